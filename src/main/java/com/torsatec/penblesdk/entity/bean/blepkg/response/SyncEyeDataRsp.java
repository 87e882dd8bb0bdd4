/*
 * Collects eye data records that can arrive over several packets. The constructor reads clearCount
 * from offset 7 and the expected total from byte 11, but adds no records. Records are appended
 * only by findMoreData, and only when a packet's skip count equals the number of records already
 * held. fileList is therefore shared state built up in call order, and getFileList returns that
 * same list.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.entity.EyeData;
import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.ArrayList;
import java.util.Locale;

public class SyncEyeDataRsp extends BaseRspPkgBean {

    public final int totals;

    public final long clearCount;

    public final ArrayList<EyeData> fileList;

    public SyncEyeDataRsp(byte[] data) throws Exception {
        super(data);

        this.clearCount = TntBleCommUtils.getInstance().readUInt32(data, 7);
        this.totals = TntBleCommUtils.getInstance().readUInt8(data, 11);
        // totals only sets the initial capacity. The list starts empty and nothing here limits how
        // many records findMoreData adds.
        fileList = new ArrayList<>(totals);
    }

    public void findMoreData(byte[] data, int currentListIndex) {
        int skipCount = TntBleCommUtils.getInstance().readUInt8(data, 12);
        int fileCount = TntBleCommUtils.getInstance().readUInt8(data, 13);
        // A repeated or out-of-order packet is dropped. For example, with 5 records stored, only a
        // packet whose byte 12 is 5 is accepted.
        if (skipCount != fileList.size())
            return;
        // 每条记录占8字节：年(2) 月(1) 日(1) 时间偏移(4)
        int skipByte = 14;
        // Limits the count to whole 8-byte records after the 14-byte prefix. For example, a
        // 40-byte packet claiming 5 records yields (40 - 14) / 8 = 3.
        fileCount = Math.min((data.length - 14) / 8, fileCount);
        if (fileCount > 0) {
            for (int i = 0; i < fileCount; i++) {
                // The year is stored as an offset, so a stored value n gives the year 1970 + n.
                int yy = TntBleCommUtils.getInstance().readUInt16(data, skipByte) + 1970;
                skipByte += 2;
                int mm = TntBleCommUtils.getInstance().readUInt8(data, skipByte);
                skipByte++;
                int dd = TntBleCommUtils.getInstance().readUInt8(data, skipByte);
                skipByte++;
                long timeOffset = TntBleCommUtils.getInstance().readUInt32(data, skipByte);
                skipByte += 4;
                fileList.add(new EyeData(yy, mm, dd, timeOffset));
            }
        }
    }

    public long getClearCount() {
        return clearCount;
    }

    public ArrayList<EyeData> getFileList() {
        return fileList;
    }

    public int getTotals() {
        return totals;
    }

    @Override
    public int getBleConfirmType() {
        return 11;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "SyncEyeDataRsp{totals=%d, clearCount=%d, fileListSize=%d, data=%s}",
                totals, clearCount, fileList.size(), fileList.toString());
    }
}
