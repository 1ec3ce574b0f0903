/*
 * A BaseMsgFragment tab built with an empty argument bundle; getMsgType reports message type 1.
 */
package fragments;

import android.os.Bundle;

import com.valsano.home.fragment.BaseMsgFragment;

public class TabFragmentOne extends BaseMsgFragment {

    public static TabFragmentOne newInstance() {
        Bundle args = new Bundle();

        TabFragmentOne fragment = new TabFragmentOne();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMsgType() {
        return 1;
    }
}
