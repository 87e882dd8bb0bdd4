/*
 * Reacts to the status of an open-Wi-Fi request made during file sync: a failed request tells the
 * sync listener to stop and releases the latch it was given.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

import java.util.concurrent.CountDownLatch;

public final class OpenWifiCallback implements AgentCallback.OnRequest {

    public final PenFileManager manager;
    public final CountDownLatch latch;


    public OpenWifiCallback(PenFileManager manager, CountDownLatch latch) {
        this.manager = manager;
        this.latch = latch;
    }


    @Override
    public final void onCallback(boolean status) {
        // With a true status nothing happens here and the latch is left untouched.
        if (!status) {
             FileSyncListener listener = manager.getListener();
             if(listener != null) {
                 listener.onSyncStop();
             }

            latch.countDown();

        }

    }


}
