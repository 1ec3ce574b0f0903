// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves. It behaves
// as when no speech service can be reached.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {
    private SpeechRecognizer() {
    }

    /**
     * The recogniser itself is ready at once; the service is what cannot be reached.
     */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    /**
     * Starts, then tells the listener that the service cannot be reached.
     */
    public int startListening(RecognizerListener listener) {
        listener.onError(new SpeechError(ErrorCode.ERROR_NO_NETWORK));
        return ErrorCode.SUCCESS;
    }

    /** Nothing is listening, so there is nothing to stop. */
    public void cancel() {
    }

    public void destroy() {
    }
}
