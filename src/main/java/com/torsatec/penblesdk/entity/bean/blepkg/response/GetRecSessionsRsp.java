/*
 * Builds the device's list of recorded sessions (confirm type 0x1a) from several packets. The
 * constructor reads the total at offset 7. Each later packet goes through findMoreFiles, which
 * decodes fixed-size records into BleFile entries whose layout depends on the client version
 * passed in.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.ArrayList;
import java.util.Locale;

public class GetRecSessionsRsp extends BaseRspPkgBean {

    public final int totals;
    public final ArrayList<BleFile> fileList;

    public GetRecSessionsRsp(byte[] data) throws Exception {
        super(data);
        this.totals = TntBleCommUtils.getInstance().read2ByteInt(data, 7);
        fileList = new ArrayList<>(totals);
    }

    /**
     * @param data 蓝牙数据
     */
    public void findMoreFiles(byte[] data, int appBleClientVer) {
        int offset = 9;
        // Here seq is the index of the packet's first record, and it is accepted only when it
        // equals the number of files already collected. For example, after a packet adds 3 files,
        // the next packet must carry seq 3.
        int seq = TntBleCommUtils.getInstance().read2ByteInt(data, offset);
        if (seq == this.fileList.size()) {
            offset = 11;
            int count, packSize;
            // The record count is the bytes after offset 11 divided by the record size, with any
            // remainder ignored. With version 7, a 45-byte packet gives 34 / 10 = 3 records.
            packSize = (data.length - offset);

            if (appBleClientVer >= 2) {
                if (appBleClientVer >= 7) {
                    //10个字节一组，含笔记标记和场景
                    packSize /= 10;
                } else {
                    //9个字节一组，含场景
                    packSize /= 9;
                }
            } else {
                //8个字节一组
                packSize /= 8;
            }
            count = packSize;
            if (count > 0) {
                // Each record is a session id (4 bytes) and a size (4). A note byte follows from
                // version 7 and a scene byte from version 2; older clients get 0 for both.
                for (int i = 0; i < count; i++) {
                    long sessionId = TntBleCommUtils.getInstance().read4ByteLong(data, offset);
                    offset += 4;
                    long sz = TntBleCommUtils.getInstance().read4ByteLong(data, offset);
                    offset += 4;

                    int noteApp = 0;
                    int scene = 0;
                    if (appBleClientVer >= 2) {
                        if (appBleClientVer >= 7) {
                            noteApp = TntBleCommUtils.getInstance().read1ByteInt(data, offset);
                            offset += 1;
                        }

                        scene = TntBleCommUtils.getInstance().read1ByteInt(data, offset);
                        offset += 1;
                    }

                    BleFile bean = new BleFile(sessionId, sz, noteApp, scene);
                    fileList.add(bean);
                }
            }
        }

    }

    public ArrayList<BleFile> getFileList() {
        return fileList;
    }

    public int getTotals() {
        return totals;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "GetRecSessionsRsp{" +
                "totals=%d, " +
                "fileListSize=%d}", totals, fileList.size());
    }

    @Override
    public int getBleConfirmType() {
        return 0x1a;
    }
}
