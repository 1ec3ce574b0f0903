package payment;

import java.util.Map;

/**
 * The answer of the Alipay SDK's payV2, read from its map: resultStatus ("9000" when the SDK
 * reports the payment as done), result and memo. Whether an order is paid is still decided by the
 * server.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
