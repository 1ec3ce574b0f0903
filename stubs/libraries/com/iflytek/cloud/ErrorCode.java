// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves. It behaves
// as when no speech service can be reached.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_NETWORK = 20001;

    private ErrorCode() {
    }
}
