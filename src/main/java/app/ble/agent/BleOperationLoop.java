package app.ble.agent;

import app.request.BleRequest;

import com.torsatec.penblesdk.utils.TntBleLog;

/**
 * Polls the owner's queue every 30 ms and hands out at most one request at a time.
 */
public class BleOperationLoop implements Runnable{
    public final BleOperation  owner;

    public BleOperationLoop(BleOperation operation) {
        owner = operation;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used
     * to create a thread, starting the thread causes the object's
     * <code>run</code> method to be called in that separately executing
     * thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may
     * take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public void run() {
        for (;;) {
            try {
                // This is the only exit: the loop ends once the owner's executor is null or shut
                // down.
                if (BleOperation.getExecutor(owner) == null || BleOperation.getExecutor(owner).isShutdown()) {
                    break;
                }
                if (owner.isConnected() && !BleOperation.getRequestQueue(owner).isEmpty()) {
                    if (BleOperation.getCurrentRequest(owner) == null) {
                        BleRequest operation;
                        operation = (BleRequest) BleOperation.getRequestQueue(owner).take();
                        // After a successful dispatch, the sleep is skipped so queued requests go
                        // out back to back.
                        if (BleOperation.dispatchRequestOf(owner, operation)) {
                            continue;
                        }

                    } else {

                        // While a request is in flight nothing new is taken; each pass only checks
                        // its timeout.
                        if (BleOperation.getCurrentRequest(owner).isTimeout()) {
                            BleOperation.failCurrentRequestOf(owner, null,-98);

                        }

                    }

                }
                Thread.sleep(30);
            } catch (Exception e) {
                TntBleLog.e("BluetoothLeOperation", e);
            }
        }
    }
}
