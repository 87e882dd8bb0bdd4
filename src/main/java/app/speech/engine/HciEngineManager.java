/*
 * Lazily created singleton that starts and stops the cloud SDK system layer. init stores the
 * context in EngineUtils, which buildInitParam and getResourceString then read. It then builds the
 * config string from resources, creates the log and auth directories, calls hciInit and keeps the
 * returned code in initStatus. Codes 0 and 101 count as started, and any other code throws
 * HciInitFailedException. release calls hciRelease only when initStatus holds one of those two
 * codes.
 */
package app.speech.engine;

import android.content.Context;
import android.util.Log;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.AuthExpireTime;
import com.velvalia.hcicloudsdk.common.CapabilityItem;
import com.velvalia.hcicloudsdk.common.CapabilityResult;
import com.velvalia.hcicloudsdk.common.InitParam;

import app.asr.error.CodeMessage;
import app.asr.error.HciInitFailedException;

import app.speech.common.DebugConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import com.velvalia.aicloud_speech_transcriber.R;

public class HciEngineManager {
    public static final String TAG = "f.j.c.a.g";
    /**
     * Last code returned by hciInit; release checks it to decide whether to call hciRelease.
     */
    public int initStatus;


    public static HciEngineManager instance;

    /**
     * Creates the manager on the first call and returns that same object on every later call.
     */
    public static HciEngineManager getInstance() {
        if (instance == null) {
            instance = new HciEngineManager();
        }
        return instance;
    }

    /**
     * 检查有效期的接口
     */
    private int checkAuth() {
        // Returns -2 for SDK code 111 and for any other nonzero code. It returns -1 when the
        // expiry is less than a day away, and 0 otherwise.
        AuthExpireTime objExpireTime = new AuthExpireTime();
        int nRet = HciCloudSys.hciGetAuthExpireTime(objExpireTime);

        if (nRet == 111) { // 文件不存在
            return -2;

        } else if (nRet == 0) {
            // This format is used only for the debug log line below.
            SimpleDateFormat s = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
            long currTime = System.currentTimeMillis();

            // The SDK gives the expiry in seconds; multiplying by 1000 puts it in the same
            // milliseconds unit as currentTimeMillis.
            long nTime = objExpireTime.getExpireTime() * 1000L;

            Log.d(TAG, "checkAuth: currTime=" + s.format(currTime) + ",expireTime=" + s.format(nTime));

            // 剩余有效期不足一天
            if (nTime - currTime < 86400000L) {
                return -1;
            }

            CapabilityResult capabilityResult = new CapabilityResult();
            HciCloudSys.hciGetCapabilityList(null, capabilityResult);
            ArrayList<CapabilityItem> capabilitys = capabilityResult.getCapabilityList();
            if (null != capabilitys && capabilitys.size() > 0) {
                for (CapabilityItem c : capabilitys) {
                }
            } else {
                System.out.println("no capability found!");
            }
            return 0;
        } else {
            return -2;
        }
    }

    /**
     * 复制永久授权文件
     */
    private boolean copyForeverAuthFile() {
        // Copies the raw hci_auth_forever resource into the app files directory as
        // HCI_AUTH_FOREVER and returns false on any I/O error.
        try {
            InputStream foreverInputStream = EngineUtils.context.getResources().openRawResource(R.raw.hci_auth_forever);
            int size = foreverInputStream.available();
            File file = new File(EngineUtils.context.getFilesDir(), "HCI_AUTH_FOREVER");
            // The copy is skipped when a file of the same length already exists, with available()
            // taken as the resource size.
            if (file.exists() && file.length() == size) {
                foreverInputStream.close();
                return true;
            }
            // openFileOutput writes to the same files directory as the File checked above, and
            // MODE_PRIVATE replaces any older content.
            FileOutputStream fos = EngineUtils.context.openFileOutput("HCI_AUTH_FOREVER", Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = foreverInputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            foreverInputStream.close();
            fos.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除应用的files目录
     */
    private void deleteFilesDir() {
        File file = new File(EngineUtils.context.getFilesDir().getAbsolutePath());
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 获取Sdk支持的能力列表
     */
    private void listCapabilities() {
        CapabilityResult capabilityResult = new CapabilityResult();
        HciCloudSys.hciGetCapabilityList(null, capabilityResult); // 调用接口获取全部能力
        ArrayList<CapabilityItem> capabilitys = capabilityResult.getCapabilityList();
        if (null != capabilitys && capabilitys.size() > 0) {
            for (CapabilityItem c : capabilitys) {
            }
        }
    }


    /**
     * 引擎反初始化
     *
     * @return true 反初始化成功, false 反初始化失败
     */
    public boolean release() {
        // 0: 成功, 101: 已初始化
        if (initStatus == 0 || initStatus == 101) {
            // Returns true only when hciRelease reports 0.
            int error = HciCloudSys.hciRelease();
            if (error != 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    private InitParam buildInitParam(Context context) {
        // The debug flag decides whether logs go to external storage or to the app files
        // directory.
        EngineUtils.initLogPath(DebugConfig.isDebug());
        String logPath = EngineUtils.getLogPath();

        String authDirPath = EngineUtils.getAuthPath(context);

        File demoFilePath = new File(authDirPath);
        if (!demoFilePath.exists()) {
            demoFilePath.mkdirs();
        }

        // 初始化服务
        InitParam initparam = new InitParam();

        // The directory created just above; the SDK looks for authorization files here.
        initparam.addParam("authPath", authDirPath);

        // Automatic cloud authorization is turned off, so the SDK relies on the files in authPath.
        initparam.addParam("autoCloudAuth", "no");

        initparam.addParam("cloudUrl", getResourceString(R.string.cloud_url));
        initparam.addParam("appKey", getResourceString(R.string.app_key));
        initparam.addParam("developerKey", getResourceString(R.string.developer_key));
        // Log file settings are added only in debug builds, so release builds pass no log
        // configuration.
        if (DebugConfig.isDebug()) {
            initparam.addParam("logFileCount", getResourceString(R.string.log_count));
            initparam.addParam("logFilePath", logPath);
            initparam.addParam("logFileSize", getResourceString(R.string.log_file_size));
            initparam.addParam("logLevel", getResourceString(R.string.log_level));
        }
        return initparam;
    }

    /**
     * 引擎初始化
     */
    public boolean init(Context context) throws HciInitFailedException {
        // Must come before buildInitParam, which reads EngineUtils.context through initLogPath and
        // getResourceString.
        EngineUtils.context = context;
        InitParam initparam = buildInitParam(context);
        Log.d(TAG, "initHciCloudSys: 配置:" + initparam.getStringConfig());
        /*
         * 在使用引擎时，需要首先调用init方法初始化引擎，之后才可以其他的接口。 引擎使用完毕后，需要调用release方法进行反初始化。
         */
        this.initStatus = HciCloudSys.hciInit(initparam.getStringConfig(), context);

        // 0: 成功, 101: 已初始化
        if (initStatus != 0 &&
                initStatus != 101) {
            // The exception carries the SDK code and the SDK's error text for that code.
            throw new HciInitFailedException(new CodeMessage(initStatus, HciCloudSys.hciGetErrorInfo(initStatus)));
        } else {
            listCapabilities();
            return true;
        }
    }

    /**
     * Depends on EngineUtils.context, so it works only after init has set it.
     */
    private String getResourceString(int id) {
        return EngineUtils.context.getString(id);
    }
}
