// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves. It behaves
// as when no speech service can be reached.
package com.iflytek.cloud;

/**
 * Text of a recognition result. The stand-in recogniser never has one.
 */
public class RecognizerResult {
    private String resultString;

    public String getResultString() {
        return resultString;
    }
}
