// Stand-in for the zxing camera scanner screen (com.google.zxing.activity), which no registry
// serves. It scans nothing and finishes at once with no result.
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
