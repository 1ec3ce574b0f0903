/*
 * Activity that only inflates the activity_bankcard layout; it extends AppCompatActivity directly
 * rather than BaseActivity and has no fields, listeners or network calls.
 */
package com.valsano.user.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valsano.user.R;

public class BankcardActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);
    }

    }
