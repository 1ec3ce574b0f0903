// Stand-in for the Alipay SDK (com.alipay.sdk), which no registry serves. No payment can be made
// here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the answer that payV2 gives from now on; null restores "not paid".
     */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /**
     * Answers with resultStatus "4000": the payment was not made.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "payment was not made");
        return result;
    }
}
