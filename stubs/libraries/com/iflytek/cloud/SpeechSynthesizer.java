// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves. It behaves
// as when no speech service can be reached.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {
    private SpeechSynthesizer() {
    }

    /**
     * The synthesiser itself is ready at once; the service is what cannot be reached.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    /**
     * Starts, then ends at once with the error that the service cannot be reached.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        listener.onCompleted(new SpeechError(ErrorCode.ERROR_NO_NETWORK));
        return ErrorCode.SUCCESS;
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public void stopSpeaking() {
    }

    public boolean destroy() {
        return true;
    }
}
