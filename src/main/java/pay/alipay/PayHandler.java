package pay.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

/**
 * Turns the Alipay payV2 result map posted by AlipayRunnable into AlipayManager's callback.
 */
public class PayHandler extends Handler {
    public final AlipayManager manager;

    public PayHandler(AlipayManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be the Map<String, String> from payV2, because the cast is unchecked.
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        AlipayManager.AlipayCallback callback = AlipayManager.getCallback(manager);
        // With no callback registered, the result is dropped.
        if (callback == null) return;
        // String.valueOf turns a null status into "null", which falls through to onError.
        String status = String.valueOf(payResult.getResultStatus());
        int state;
        switch (status) {
            // Only 9000 counts as success. The listed codes go to onFailure with a state and the
            // memo, and any other code goes to onError.
            case "9000": callback.onSuccess(payResult.orderInfo); return;
            case "8000": state = AlipayManager.STATE_PROCESSING; break;
            case "6004": state = AlipayManager.STATE_PENDING; break;
            case "5000": state = AlipayManager.STATE_DONE; break;
            case "4000": state = AlipayManager.STATE_FAILED; break;
            case "6001": state = AlipayManager.STATE_CANCELLED; break;
            case "6002": state = AlipayManager.STATE_RETRY; break;
            default: callback.onError(payResult.orderInfo); return;
        }
        callback.onFailure(state, String.valueOf(payResult.getMemo()), payResult.orderInfo);
    }
}
