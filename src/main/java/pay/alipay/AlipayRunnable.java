/*
 * Runs on a worker thread: it asks the Alipay SDK to pay the given order, adds the order string to
 * the returned map under "orderInfo", and sends that map to the manager's main-thread handler.
 */
package pay.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayRunnable implements Runnable {
    public final AlipayManager manager;
    public final String orderInfo;
    public AlipayRunnable(AlipayManager manager, String orderInfo){
        this.manager = manager;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(AlipayManager.getActivity(manager));
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        result.put("orderInfo", orderInfo);
        msg.obj = result;
        AlipayManager.getHandler(manager).sendMessage(msg);
    }
}
