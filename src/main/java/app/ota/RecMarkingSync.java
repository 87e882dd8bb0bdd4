package app.ota;

import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecMarkingRsp;

/**
 * Collects the paged marking replies of one recording session.
 */
public class RecMarkingSync {
    public static final RecMarkingSync instance = new RecMarkingSync();

    public GetRecMarkingRsp response;

    public static RecMarkingSync getInstance() {
        return instance;
    }

    public void start(long sessionId, int portVersion) {
        // Only clears the last response; sessionId and portVersion are not used.
        response = null;
    }

    public void receive(byte[] data) throws Exception {
        if (response == null) {
            response = new GetRecMarkingRsp(data);
        }
        // Like EyeDataSync, the first packet both builds the response and is passed to
        // findMoreMarking, here with its length.
        response.findMoreMarking(data, data.length);
    }

    public boolean isComplete() {
        // Complete once at least totals markings are gathered.
        return response != null && response.getFileList().size() >= response.getTotals();
    }

    public GetRecMarkingRsp getResponse() {
        return response;
    }
}
