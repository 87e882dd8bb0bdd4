package app.ota;

import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncEyeDataRsp;

/**
 * Collects the paged replies of one eye-data query.
 */
public class EyeDataSync {
    /**
     * One shared collector, so only one query can be gathered at a time.
     */
    public static final EyeDataSync instance = new EyeDataSync();

    public SyncEyeDataRsp response;
    public long startTime;

    public static EyeDataSync getInstance() {
        return instance;
    }

    public void start(int portVersion) {
        // Start time in seconds; portVersion is not used.
        startTime = System.currentTimeMillis() / 1000;
        response = null;
    }

    public long getStartTime() {
        return startTime;
    }

    public void receive(byte[] data) throws Exception {
        // The first packet builds the response; that packet, too, then goes to findMoreData with
        // the count gathered so far.
        if (response == null) {
            response = new SyncEyeDataRsp(data);
        }
        response.findMoreData(data, response.getFileList().size());
    }

    public boolean isComplete() {
        // Complete only when the count equals totals exactly.
        return response != null && response.getTotals() == response.getFileList().size();
    }

    public SyncEyeDataRsp getResponse() {
        return response;
    }
}
