/*
 * Drives the pen's Wi-Fi link, and the blocking file operations over it, from one lazily created
 * singleton. init must run first: it takes the Wi-Fi and BLE controllers from PenManager and
 * registers this object as the Wi-Fi connect listener, so the override methods can forward each
 * event to the optional listener set by setListener. File list, download and delete each start an
 * asynchronous agent request with a callback object, then wait on a CountDownLatch that the
 * callback, a stop request or reset releases. Those operations and the speed test first fetch the
 * controller through getWifiController and report wifiConnectFail when Wi-Fi is not connected.
 */
package app.pen.sync;

import app.speech.util.LogUtil;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.WifiStatus;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.GetFileListRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PenWifiConnectManager implements PenWifiConnectListener {

    public static final String TAG = "PenWifiConnectManager";

    /**
     * Both stay null until init succeeds; connectWifi, isWifiReady, openWifi, disConnect,
     * getWifiController and getCurrentWifiState dereference them without a check.
     */
    public PenWifiAgent wifiController;
    public PenOtaDevice bleController;

    /**
     * Optional downstream listener; every forwarded event and failure report is skipped while it
     * is null.
     */
    public PenWifiConnectListener listener;
    /**
     * Set by connectWifi and connectDevice, cleared by disConnect and reset.
     */
    public BleDevice currentConnectDevice;



    /*通过WiFi获取文件列表*/
    @Nullable
    public final GetFileListRsp getFileListWifi() {
        try {
            // Goes through the singleton and gets null unless Wi-Fi is connected, so an
            // unconnected link returns at once instead of waiting.
            PenWifiAgent wifiController = companion.getInstance().getWifiController();
            if (wifiController == null) {
                if(listener != null)
                    listener.wifiConnectFail();
                return null;
            }
            Ref.ObjectRef<GetFileListRsp> fileListHolder = new Ref.ObjectRef<>();
            fileListHolder.element = null;
            // One count, released by GetFileListCallback when the response arrives.
            final CountDownLatch latch = new CountDownLatch(1);

            wifiController.getFileList(0L, new GetFileListCallback(fileListHolder, latch));
            // Waits without a timeout until the callback has run.
            latch.await();
            return fileListHolder.element;
        } catch (InterruptedException e) {
            // rethrow throws the InterruptedException unchanged without a checked declaration, so
            // callers receive it as thrown from here.
            throw rethrow(e);
        }
    }


    /*连接WiFi*/
    public final void connectWifi() {
        // Nothing happens unless the Wi-Fi side is enabled and a BLE device is currently
        // connected.
        if (wifiController.isWifiEnabled()) {
            BleDevice bleDevice = PenConnectManager.Companion.getInstance().getCurrentConnectDevice();
            if (bleDevice != null) {
                // The pen's Wi-Fi is opened over BLE before the agent connects with the BLE
                // connection's token.
                openWifi();
                wifiController.connectWifi(PenConnectManager.Companion.getInstance().getToken(), bleDevice);
                currentConnectDevice = bleDevice;
            }
        }
    }

    /*判断Wifi是否可用*/
    public final boolean isWifiReady() {
        return wifiController.isWifiEnabled();
    }

    /*打开Wifi*/
    public final void openWifi() {
        // open wifi
        bleController.openWiFi(NoOpOpenWifiCallback.instance, new OpenWifiCallback2(this));
    }

    /*断开WiFi*/
    public final void disConnect() {
        // Closes Wi-Fi on the pen over BLE with callbacks that discard the outcome, then
        // disconnects the local agent; neither step is waited on.
        bleController.closeWiFi(NoOpRequestCallback.INSTANCE, NoOpCloseWifiCallback.instance);
        wifiController.disconnect();
        currentConnectDevice = null;
    }


    /**
     * Releases a thread blocked in syncFileWifiSync first, even when Wi-Fi turns out to be
     * unconnected, then asks the agent to stop the transfer for this file and its scene.
     */
    public final void syncFileWifiStop(@NotNull BleFile bleFile) {
        if (fileSyncCountDown != null) {
            fileSyncCountDown.countDown();
        }

        PenWifiAgent wifiController = companion.getInstance().getWifiController();
        if (wifiController == null) {
            if(listener != null)
                listener.wifiConnectFail();
            return;
        }
        wifiController.fileSyncStop(bleFile, bleFile.getScene(), FileSyncStopCallback.instance);
    }

    /*Wifi已连接时返回控制器, 否则返回null*/
    @Nullable
    public final PenWifiAgent getWifiController() {
        // Connection gate for the blocking operations: callers get null rather than an unconnected
        // controller.
        return wifiController.isWifiConnected() ? wifiController : null;
    }

    /**
     * Returns false and logs, leaving both controllers unset, when PenManager has no Wi-Fi
     * controller yet.
     */
    public final boolean init() {
        boolean isInitSuccess = false;

        if (PenManager.Companion.getInstance().getWifiController() != null) {

            wifiController = PenManager.Companion.getInstance().getWifiController();
            // Registering this object routes the agent's connection events through the override
            // methods below.
            wifiController.setConnectListener(this);

            bleController = PenManager.Companion.getInstance().getBleController();
            isInitSuccess = true;

        } else {
            LogUtil.debug("Please init PenManager First");

        }

        return  isInitSuccess;
    }

    /*客户端断开连接*/
    @Override
    public void clientDisconnect() {

        // Each connection event from the agent is passed on unchanged, and dropped when no
        // listener is set.
        if (listener != null) {
            listener.clientDisconnect();
        }
    }


    @Override
    public void clientConnected() {

        if (listener != null)
            listener.clientConnected();
    }

    @Override
    public void wifiConnectFail() {

        if (listener != null)
            listener.wifiConnectFail();
    }

    @Override
    public void wifiStatusChange() {

        if (listener != null)
            listener.wifiStatusChange();
    }

    @Nullable
    public final BleDevice getCurrentConnectDevice() {

        return PenWifiConnectManager.this.currentConnectDevice;

    }

    /*记录当前连接的设备*/
    public final void connectDevice(@NotNull BleDevice bleDevice, @NotNull String token) {

        // The token is not stored; only the device is recorded, and no connection is made.
        currentConnectDevice = bleDevice;

    }

    /*获取Wifi状态*/
    @NotNull
    public final WifiStatus getCurrentWifiState() {

        return wifiController.getWifiStatus();
    }


    /*Wifi连接成功*/
    @Override
    public void wifiConnected() {

        if (listener != null)
            listener.wifiConnected();
    }

    /*Wifi断开*/
    @Override
    public void wifiDisconnected() {

        if (listener != null)
            listener.wifiDisconnected();
    }

    @Override
    public void onWifiConnectLoss() {

        if (listener != null) {
            listener.onWifiConnectLoss();
        }
    }

    @Override
    public void onWifiOpenResult(boolean result) {

        if (listener != null) {
            listener.onWifiOpenResult(result);
        }
    }


    /**
     * Runs the agent's speed test for about two seconds and returns the last average rate
     * SpeedTestCallback computed, in kilobytes per second; returns 0 when Wi-Fi is not connected
     * or no rate was computed within that window.
     */
    public final long getWifiSpeed() throws InterruptedException {
        PenWifiAgent wifiController = companion.getInstance().getWifiController();
        if (wifiController == null) {
            if(listener != null)
                listener.wifiConnectFail();
            return 0L;
        }
        Ref.LongRef bytesSinceLastTick = new Ref.LongRef();
        bytesSinceLastTick.element = 0L;
        final Ref.LongRef lastTickTime = new Ref.LongRef();
        // -1 marks that no packet has arrived yet; the first packet sets both times.
        lastTickTime.element = -1L;
        final Ref.LongRef startTime = new Ref.LongRef();
        startTime.element = -1L;
        final Ref.LongRef totalBytes = new Ref.LongRef();
        totalBytes.element = 0L;
        final Ref.LongRef speedKbps = new Ref.LongRef();
        speedKbps.element = 0L;
        final CountDownLatch latch = new CountDownLatch(1);
        wifiController.speedTest(new SpeedTestCallback(bytesSinceLastTick ,totalBytes, lastTickTime, startTime, speedKbps));
        // The latch is not handed to the callback, so this await returns after the two-second
        // timeout, which is how long the test runs; an interrupt propagates to the caller.
        latch.await(2, TimeUnit.SECONDS);

        // Example: 512000 bytes received 2 s after the first packet gives 512000 / 1024 / 2 = 250.
        return speedKbps.element;
    }


    /*
	 * 下载文件
	 */
    public final boolean syncFileWifiSync(@NotNull BleFile bleFile, @NotNull String syncPath) {
        try {
            PenWifiAgent wifiController = companion.getInstance().getWifiController();
            if (wifiController == null) {
                if(listener != null)
                    listener.wifiConnectFail();
                return false;
            }

            // A fresh latch for each download, kept in the field so syncFileWifiStop and reset can
            // end this wait.
            fileSyncCountDown = new CountDownLatch(1);
            // The flag goes to FileSyncContentCallback; the method returns whatever it holds once
            // the wait ends.
            Ref.BooleanRef success = new Ref.BooleanRef();
            success.element = false;


            PenWifiAgent.fileSyncStart$default(wifiController, bleFile, bleFile.getScene(),
                    0, 0,
                    new FileSyncStatusCallback(PenWifiConnectManager.this, bleFile, syncPath),
                    new FileSyncContentCallback(PenWifiConnectManager.this, success),
                    12, null);


            if (fileSyncCountDown != null) {
                // Waits without a timeout until the sync latch is released.
                fileSyncCountDown.await();
            }

            return success.element;
        } catch (InterruptedException e) {
            throw rethrow(e);
        }
    }

    /*
		 *  删除远程存储文件
		 * */
    public final boolean deleteFileWifi(@NotNull BleFile bleFile) {
        try {
            PenWifiAgent wifiController = companion.getInstance().getWifiController();
            if (wifiController == null) {
                if(listener != null)
                    listener.wifiConnectFail();
                return false;
            }

            // The flag turns true only when FileDeleteCallback receives status 0; the latch is
            // released for any response.
            Ref.BooleanRef success = new Ref.BooleanRef();
            success.element = false;

            final CountDownLatch latch = new CountDownLatch(1);
            wifiController.fileDelete(bleFile, bleFile.getScene(), new FileDeleteCallback(success, latch));

            latch.await();
            return success.element;
        } catch (InterruptedException e) {
            throw rethrow(e);
        }
    }

    /* 不声明地重新抛出受检异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets the original exception be thrown as is;
        // the RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }

    public static final Companion companion = new Companion();

    /**
     * Created on the first getInstance call.
     */
    public static PenWifiConnectManager instance;

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final synchronized PenWifiConnectManager getInstance() {
            return this.ensureInstance();
        }

        private void setInstance(PenWifiConnectManager manager) {
            PenWifiConnectManager.instance = manager;
        }

        /* 首次使用时创建实例 */
        @Nullable
        private PenWifiConnectManager ensureInstance() {
            // Lazily creates the singleton; it is safe only under the lock taken by getInstance.
            if (PenWifiConnectManager.instance == null) {
                PenWifiConnectManager.instance = new PenWifiConnectManager();
            }

            return PenWifiConnectManager.instance;
        }
    }

    public static PenWifiConnectManager getInstance() {
        return companion.getInstance();
    }

    /**
     * Static accessors that let other classes read a given manager's listener and sync latch.
     */
    public static PenWifiConnectListener getListener(PenWifiConnectManager manager) {
        return manager.listener;
    }

    public static CountDownLatch getFileSyncCountDown(PenWifiConnectManager manager) {
        return manager.fileSyncCountDown;
    }

    /**
     * Releases any thread waiting in syncFileWifiSync before dropping the listener and the device,
     * so that wait ends rather than outlasting the reset.
     */
    public final void reset() {
        if (fileSyncCountDown != null) fileSyncCountDown.countDown();
        listener = null;
        currentConnectDevice = null;
    }

    public final void setListener(@NotNull PenWifiConnectListener listener) {
        this.listener = listener;
    }


    /**
     * Latch for the current download: created by syncFileWifiSync, counted down by
     * syncFileWifiStop and reset, and null until the first download.
     */
    public CountDownLatch fileSyncCountDown;


    public final CountDownLatch getFileSyncCountDown() {

        return fileSyncCountDown;

    }



}
