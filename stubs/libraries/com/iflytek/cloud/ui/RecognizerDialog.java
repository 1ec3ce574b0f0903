// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves. It behaves
// as when no speech service can be reached.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

/**
 * The SDK's listening dialog. With no service to listen for, showing it only reports the error.
 */
public class RecognizerDialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onError(new SpeechError(ErrorCode.ERROR_NO_NETWORK));
        }
    }

    /** Showing reported at once, so no dialog stays open. */
    public void dismiss() {
    }
}
