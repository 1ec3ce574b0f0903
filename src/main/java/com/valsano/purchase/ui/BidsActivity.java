/*
 * Shows the activity_bids layout inside the app's shared BaseActivity and has no other behaviour.
 */
package com.valsano.purchase.ui;

import android.os.Bundle;

import com.valsano.base.ui.BaseActivity;
import com.valsano.purchase.R;

public class BidsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bids);
    }
}
