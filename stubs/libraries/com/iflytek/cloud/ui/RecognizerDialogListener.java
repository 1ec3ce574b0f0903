// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves. It behaves
// as when no speech service can be reached.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
