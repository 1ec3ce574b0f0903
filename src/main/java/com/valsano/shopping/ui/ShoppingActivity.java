/*
 * Hosts the shopping fragment declared in its layout and turns on that fragment's top back
 * control.
 */
package com.valsano.shopping.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.valsano.base.ui.BaseActivity;
import com.valsano.shopping.R;

import androidx.annotation.NonNull;

public class ShoppingActivity extends BaseActivity {

    private ShoppingFragment shoppingFragment;

    private void initView(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment exists only after setContentView inflates the layout. The cast assumes the
        // layout declares a ShoppingFragment under this id.
        shoppingFragment = (ShoppingFragment) fragmentManager.findFragmentById(R.id.shoppingFragment);
        // Passing false keeps the fragment's top back control visible inside this activity.
        shoppingFragment.setTopBackHidden(false);
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_activity_layout);
        ButterKnife.bind(this);
        initView();
    }

}
