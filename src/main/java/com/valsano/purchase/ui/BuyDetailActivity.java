/*
 * Shows the activity_buy_detail layout and extends AppCompatActivity directly, so it skips
 * whatever BaseActivity adds.
 */
package com.valsano.purchase.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valsano.purchase.R;

public class BuyDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_detail);
    }
}
