/*
 * Caches the responses to one file-list or recording-sessions query as they are built up from
 * incoming packets. reset clears both responses and stamps the current epoch seconds as the query
 * id. updateFileList and updateRecSessions then merge only packets whose id equals that stamp, so
 * packets from an earlier query are dropped. The completeness checks compare the announced total
 * with the files gathered so far, so callers reset first, feed packets, then poll them.
 */
package app.ota;

import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.GetFileListRsp;
import com.torsatec.penblesdk.utils.TntBleCommUtils;

public class FileListCache {
    public static FileListCache instance = null;

    /**
     * Lazily creates the single shared cache, using double-checked locking on the class.
     */
    public static FileListCache getInstance() {
        if (instance == null) {
            synchronized (FileListCache.class) {
                if (instance == null) {
                    instance = new FileListCache();
                }
            }
        }

        return instance;
    }

    public GetRecSessionsRsp recSessionsRsp;

    public GetFileListRsp fileListRsp;

    public long lastUpdateTime;

    public int sessionType;

    public void reset(long time, int sessionType) {
        // The stamp is in seconds, not milliseconds, because the update methods compare packet ids
        // against it.
        lastUpdateTime = System.currentTimeMillis() / 1000;
        this.recSessionsRsp = null;
        this.fileListRsp = null;
        this.sessionType  = sessionType;
    }

    public void updateFileList(byte[] data) throws Exception {
        // The first packet builds the response; later ones only refresh its header, so the uid
        // check below sees this packet's id.
        if (fileListRsp == null) {
            fileListRsp = new GetFileListRsp(data);
        }else {
            fileListRsp.refreshPkgHead(data);
        }

        // only collect files that belong to the current query
        if (fileListRsp.getUid() == getLastUpdateTime()){
            fileListRsp.findMoreFiles(data);
        }
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public boolean isRecSessionsComplete() {
        return recSessionsRsp != null && recSessionsRsp.getTotals() == recSessionsRsp.getFileList().size();
    }

    public boolean isFileListComplete() {
        return fileListRsp != null && fileListRsp.getCount() == fileListRsp.getFileList().size();
    }

    public void updateRecSessions(byte[] data) throws Exception{
        // For session packets the query id is the unsigned 32-bit value at byte offset 3 of the
        // raw data.
        if (TntBleCommUtils.getInstance().readUInt32(data, 3) == getLastUpdateTime()) {
            if (recSessionsRsp == null)
                recSessionsRsp = new GetRecSessionsRsp(data);
            recSessionsRsp.findMoreFiles(data, sessionType);
        }
    }

    public GetRecSessionsRsp getRecSessionsRsp() {
        return recSessionsRsp;
    }

    public GetFileListRsp getFileListRsp() {
        return fileListRsp;
    }
}
