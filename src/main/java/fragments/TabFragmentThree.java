/*
 * A BaseMsgFragment tab built with an empty argument bundle; getMsgType reports message type 3.
 */
package fragments;

import android.os.Bundle;

import com.valsano.home.fragment.BaseMsgFragment;

public class TabFragmentThree extends BaseMsgFragment {

    public static TabFragmentThree newInstance() {
        Bundle args = new Bundle();

        TabFragmentThree fragment = new TabFragmentThree();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMsgType() {
        return 3;
    }
}
