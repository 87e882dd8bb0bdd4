/*
 * When a request fails during sync, tells the sync listener to stop and releases the manager's
 * sync latch so the waiting thread returns; a successful status is ignored.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

import java.util.concurrent.CountDownLatch;

public final class WifiConnectFailCallback implements AgentCallback.OnRequest {

  
    public final PenFileManager manager;

    public WifiConnectFailCallback(PenFileManager manager) {
     this.manager = manager;
    }

    @Override
    public final void onCallback(boolean status) {
        if(!status) {
              FileSyncListener listener = manager.getListener();
              if(listener != null) {
                  listener.onSyncStop();
              }

              // Released even though no data arrived, so the blocked sync wait ends.
              CountDownLatch latch = manager.getFileSyncCountDown();
              if(latch != null) {
                  latch.countDown();

              }
        }

    }


}
