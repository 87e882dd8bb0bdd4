/*
 * Builds the device file list from several frames with confirm code 11. The constructor reads uid,
 * status and the reported count from the first frame's JSON and starts an empty list. For each
 * later frame, refreshPkgHead re-parses the header and JSON, and findMoreFiles appends the 10-byte
 * file records that follow the JSON. findMoreFiles relies on the json, totalLength and pkgLength
 * left by the last parse, so every frame must be parsed first, through the constructor or
 * refreshPkgHead, and then passed as the same bytes to findMoreFiles.
 */
package com.torsatec.penblesdk.entity.bean.wifipkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;

/**
 * 文件列表响应包
 */
public class GetFileListRsp extends BaseRspPkgBean {

    public long uid;
    public int status;
    /**
     * count is the total reported by the device; it is never compared with fileList.size() in this
     * class.
     */
    public int count = 0;

    /**
     * 文件列表
     */
    public ArrayList<BleFile> fileList;

    public GetFileListRsp(byte[] data) throws Exception {
        super(data);
        if (json != null) {
            if (json.has("uid")) {
                uid = json.getLong("uid");
            }
            if (json.has("status")) {
                status = json.getInt("status");
            }
            if (json.has("count")) {
                count = json.getInt("count");
            }
        }

        // 创建一个 List 对象
        fileList = new ArrayList<BleFile>();
    }

    @Override
    public int getBleConfirmType() {
        return 11;
    }

    public long getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<BleFile> getFileList() {
        return fileList;
    }

    /**
     * 刷新包头
     */
    public void refreshPkgHead(byte[] data) throws Exception {
        // Fields missing from the new frame's JSON keep their values from earlier frames, and
        // fileList is not cleared.
        parse(data);
        if (json != null) {
            if (json.has("uid")) {
                uid = json.getLong("uid");
            }
            if (json.has("status")) {
                status = json.getInt("status");
            }
            if (json.has("count")) {
                count = json.getInt("count");
            }
        }
    }

    /**
     * 寻找更多的文件
     */
    public void findMoreFiles(byte[] data) throws JSONException {
        // A frame is accepted only when its offset equals the number of files already held, so a
        // repeated or out-of-order frame is skipped silently. For example, after 5 files, offset 5
        // is appended and offset 0 is ignored.
        if (json != null && json.has("offset") &&
                json.getInt("offset") == fileList.size()) {
            // The record area size comes from the header: totalLength minus the JSON and the 8
            // header bytes. For example, a total of 128 with 20 bytes of JSON gives 100 bytes,
            // which is 10 records.
            long fileListLen = totalLength - pkgLength - 8;
            if (fileListLen < 0 || fileListLen > data.length - 8 - pkgLength) {
                throw new IndexOutOfBoundsException(className + " fileList len:" + fileListLen + " Mismatch data length");
            }
            int fileListPkgLen = (int) fileListLen;
            byte[] fileListPkg = new byte[fileListPkgLen];
            System.arraycopy(data, 8 + pkgLength, fileListPkg, 0, fileListPkg.length);

            int sum = 0;
            // Each record is a 4-byte file uid, a 4-byte size and a 2-byte length, so sum advances
            // by 10 per file and the area is expected to hold whole records.
            while (sum < fileListPkgLen) {
                long fileUid = TntBleCommUtils.getInstance().readUInt32(fileListPkg, sum);
                sum += 4;
                long fileSize = TntBleCommUtils.getInstance().readUInt32(fileListPkg, sum);
                sum += 4;
                int margePkgLen = TntBleCommUtils.getInstance().readUInt16(fileListPkg, sum);
                sum += 2;

                BleFile bleFile = new BleFile(fileUid, fileSize, 0, margePkgLen);

                fileList.add(bleFile);
            }
        }
    }

    @Override
    @NonNull
    public String toString() {
        return String.format(Locale.getDefault(), "GetFileListRsp{uid=%d, status=%d, count=%d, fileListSize=%d} %s",
                uid, status, count, fileList.size(), super.toString());
    }
}
