/*
 * A BaseMsgFragment tab built with an empty argument bundle; getMsgType reports message type 2.
 */
package fragments;

import android.os.Bundle;

import com.valsano.home.fragment.BaseMsgFragment;

public class TabFragmentTwo extends BaseMsgFragment {

    public static TabFragmentTwo newInstance() {
        Bundle args = new Bundle();

        TabFragmentTwo fragment = new TabFragmentTwo();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getMsgType() {
        return 2;
    }
}
