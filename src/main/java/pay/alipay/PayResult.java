/*
 * Copies the four known keys of a payment result map into fields; other keys are ignored, and a
 * null map leaves every field null.
 */
package pay.alipay;

import java.util.Map;

public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;
    public String orderInfo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        // Each key is compared with the four names; "orderInfo" is the key AlipayRunnable adds to
        // the map the SDK returns.
        for (String key : rawResult.keySet()) {
            if (key.equals("resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (key.equals("result")) {
                result = rawResult.get(key);
            } else if (key.equals("memo")) {
                memo = rawResult.get(key);
            } else if (key.equals("orderInfo")) {
                orderInfo = rawResult.get(key);
            }
        }
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // orderInfo is left out of this text.
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }
}
