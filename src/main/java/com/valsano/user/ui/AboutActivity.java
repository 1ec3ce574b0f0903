/*
 * Activity that runs only the base onCreate, sets no layout and registers no listener; its click
 * handler reads the clicked view's id and does nothing with it.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.valsano.base.ui.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
