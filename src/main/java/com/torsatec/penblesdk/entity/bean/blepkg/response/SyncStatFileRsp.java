/*
 * Parses one chunk of a statistics file reply. A nonzero date read from offset 3 marks a data
 * chunk: total and index come from bytes 7 and 8, a length from byte 9, and that many bytes are
 * copied from offset 10 into datas. A date of 0 means only the reason byte at 7 is read, leaving
 * datas null and total, index and dataLength at 0.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.utils.TntBleCommUtils;
import com.torsatec.penblesdk.utils.TntBleLog;

public class SyncStatFileRsp extends BaseRspPkgBean {


    public int date = 0;
    public int total;
    public int index;
    public int dataLength;
    public byte[] datas;
    /**
     * reason stays -1 for a data chunk, so -1 means no reason was sent.
     */
    public int reason = -1;

    // date为0时表示出错，后面只带有原因
    public SyncStatFileRsp(byte[] data) throws Exception {
        super(data);
        try {
            // If this read throws NumberFormatException, date keeps its initial 0 and the reply is
            // then parsed as an error.
            date = (int) TntBleCommUtils.getInstance().readUInt32(data, 3);
        } catch (NumberFormatException e) {
            TntBleLog.w(className, e);
        }
        if (date == 0) {
            reason = TntBleCommUtils.getInstance().readUInt8(data, 7);
        } else {
            total = TntBleCommUtils.getInstance().readUInt8(data, 7);
            index = TntBleCommUtils.getInstance().readUInt8(data, 8);
            dataLength = TntBleCommUtils.getInstance().readUInt8(data, 9);
            // dataLength is one unsigned byte, so a chunk holds at most 255 bytes. If the packet
            // is shorter than 10 + dataLength, the copy fails and is logged, and datas stays
            // allocated at full length filled with zeros.
            datas = new byte[dataLength];
            try {
                System.arraycopy(data, 10, datas, 0, dataLength);
            } catch (Exception e) {
                TntBleLog.e(className, e);
            }
        }
    }

    public int getDataLength() {
        return dataLength;
    }

    public byte[] getDatas() {
        return datas;
    }

    public int getDate() {
        return date;
    }

    public int getIndex() {
        return index;
    }

    public int getReason() {
        return reason;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int getBleConfirmType() {
        return 61;
    }

    @Override
    public String toString() {
        return "SyncStatFileRsp{" +
                "date=" + date +
                ", total=" + total +
                ", index=" + index +
                ", dataLength=" + dataLength +
                ", reason=" + reason +
                '}';
    }
}
