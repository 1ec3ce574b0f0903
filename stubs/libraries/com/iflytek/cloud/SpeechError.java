// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves. It behaves
// as when no speech service can be reached.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) {
        super("Speech service cannot be reached");
        this.errorCode = errorCode;
    }

    /**
     * The message shown to the user ("cannot reach the speech service"), with the code if asked.
     */
    public String getPlainDescription(boolean showCode) {
        return "无法连接语音服务" + (showCode ? "(错误码:" + errorCode + ")" : "");
    }
}
