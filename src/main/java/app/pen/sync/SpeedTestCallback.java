/*
 * Adds speed-test packets to counters shared with getWifiSpeed and, at most about once a second,
 * recomputes the average rate since the first packet. getWifiSpeed creates the LongRef holders and
 * starts the test, and reads speedKbps after its wait.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.SpeedTestRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

public final class SpeedTestCallback<R extends BaseRspPkgBean>  implements AgentCallback.OnResponseWifi<SpeedTestRsp>{

     public final Ref.LongRef bytesSinceLastTick;
     public final Ref.LongRef totalBytes;
     public final Ref.LongRef lastTickTime;
     public final Ref.LongRef startTime;
     public final Ref.LongRef speedKbps;


    public SpeedTestCallback(Ref.LongRef bytesSinceLastTick,
                      Ref.LongRef totalBytes,
                      Ref.LongRef lastTickTime,
                      Ref.LongRef startTime,
                      Ref.LongRef speedKbps) {
        this.bytesSinceLastTick = bytesSinceLastTick;
        this.totalBytes = totalBytes;
        this.lastTickTime = lastTickTime;
        this.startTime = startTime;
        this.speedKbps = speedKbps;
    }

    @Override
    public final void onCallback(@Nullable SpeedTestRsp speedTestRsp) {

        byte[] packData = speedTestRsp.getPackData();
        int len = packData.length;
        long bytesSinceLastTick = this.bytesSinceLastTick.element;
        this.bytesSinceLastTick.element = bytesSinceLastTick + len;
        this.totalBytes.element = this.totalBytes.element + len;

        // The first packet only starts the clock; its bytes still count toward totalBytes.
        if (this.lastTickTime.element < 0L) {
            this.lastTickTime.element = System.currentTimeMillis();
           this.startTime.element = this.lastTickTime.element;
        } else {
            long now = System.currentTimeMillis();
            // Recomputes only when more than 1000 ms have passed since the last update, which
            // limits updates to about one per second.
            if (now - this.lastTickTime.element > 1000L) {
                long byteValue = this.bytesSinceLastTick.element;
                // Average over the whole test in KB/s: 307200 bytes 1.5 s after the first packet
                // gives 307200 / 1024 / 1.5 = 200.
                this.speedKbps.element = (long) (this.totalBytes.element/1024.0d / ((now - this.startTime.element) / 1000.0d) );
                // Starts the next one-second window.
                this.bytesSinceLastTick.element = 0L;
                this.lastTickTime.element = System.currentTimeMillis();
            }
        }


    }
}
