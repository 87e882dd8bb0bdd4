/*
 * Collects a session's marking values over several packets with confirm type 0x23. The constructor
 * reads the session id, status and expected total. findMoreMarking is then called for each packet
 * and appends that packet's 4-byte markings to fileList, keeping only packets that arrive in
 * sequence.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 字节数：3+4+1+1
 */
public class GetRecMarkingRsp extends BaseRspPkgBean {

    public long sessionId;
    public int status;
    public int totals;

    /**
     * Holds the next expected packet sequence number, starting at 0; it also equals the number of
     * packets accepted.
     */
    public int lastCount = 0;//已接收包数

    public ArrayList<Long> fileList;

    public GetRecMarkingRsp(byte[] data) throws Exception {
        super(data);
        this.sessionId = TntBleCommUtils.getInstance().read4ByteLong(data, 3);
        this.status = TntBleCommUtils.getInstance().read1ByteInt(data, 7);
        this.totals = TntBleCommUtils.getInstance().read1ByteInt(data, 8);
        fileList = new ArrayList<>(totals);
    }

    /**
     * 字节数：1+1+4*x
     *
     * @param data 蓝牙数据
     */
    public void findMoreMarking(byte[] data, int packSize) {
        //包序号
        int seq = TntBleCommUtils.getInstance().read1ByteInt(data, 9);
        //包含数目
        int count = TntBleCommUtils.getInstance().read1ByteInt(data, 10);

        // Repeated or out-of-order packets are dropped whole: after seq 0 and 1, lastCount is 2
        // and another seq 1 adds nothing.
        if (seq == lastCount) {
            lastCount++;
            int offset = 11;
            if (count > 0) {

                for (int i = 0; i < count; i++) {
                    // Markings start at offset 11, four bytes each, so count 3 reads offsets 11,
                    // 15 and 19 and needs 23 bytes.
                    long marking = TntBleCommUtils.getInstance().read4ByteLong(data, offset);
                    offset += 4;
                    fileList.add(marking);
                }
            }
        }
    }

    public ArrayList<Long> getFileList() {
        return fileList;
    }

    public int getLastCount() {
        return lastCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTotals() {
        return totals;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "GetRecMarkingRsp{" +
                        "sessionId=%d," +
                        "status=%d, " +
                        "markingListSize=%d," +
                        "markingList=%s}", sessionId,
                status,
                fileList.size(),
                fileList.toString());
    }

    @Override
    public int getBleConfirmType() {
        return 0x23;
    }
}
