/*
 * Keeps one shared pen connection manager that takes its Bluetooth controller from PenManager,
 * registers itself as that controller's connect listener and passes most callbacks on to a single
 * outer listener. Along the way it records the devices seen in the latest scan, the device last
 * asked to connect and its token. init() must succeed before any other call, since the controller
 * is set only there.
 */
package app.pen.sync

import android.util.Log
import app.speech.util.LogUtil
import com.torsatec.penblesdk.entity.BleDevice
import com.torsatec.penblesdk.entity.BluetoothStatus
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class PenConnectManager private constructor() : PenDeviceListener {

    companion object {
        const val TAG = "PenConnectManager"

        private var instance: PenConnectManager? = null

        /**
         * Synchronized so that concurrent first calls still create only one instance.
         */
        @Synchronized
        fun getInstance(): PenConnectManager {
            if (instance == null) {
                instance = PenConnectManager()
            }
            return instance!!
        }
        /**
         * Gives static access to the private outer listener, which is null until setListener runs.
         */
        @JvmStatic fun listener(m: PenConnectManager) = m.listener
    }

    private var listener: PenDeviceListener? = null

    private lateinit var bleController: PenOtaDevice

    private var currentToken: String = ""
    private var currentConnectDevice: BleDevice? = null

    private var currentScanResult: LinkedList<BleDevice>? = null


    /**
     * Hands out the controller only while a link is up, so callers get null when disconnected.
     */
    fun getBleController(): PenOtaDevice? {
        return if (bleController.isBleConnected()) bleController else null
    }

    fun getBleList(): List<BleDevice>? {
        return currentScanResult
    }

    fun getCurrentConnectDevice(): BleDevice? {
        return currentConnectDevice
    }

    /**
     * A null status from the controller is reported as NONE, so callers never see null.
     */
    fun getCurrentConnectState(): BluetoothStatus {
        return if (bleController.getBluetoothStatus() == null) {
            BluetoothStatus.NONE
        } else {
            bleController.getBluetoothStatus()!!
        }
    }

    fun getToken(): String {
        return currentToken
    }

    /**
     * Asynchronous; the response goes to the outer listener's deviceState, and the first callback
     * is ignored.
     */
    fun getState() {
        var holder: GetStateRsp? = null
        bleController.getState(
            { },
            { rsp ->
                holder = rsp
                listener?.deviceState(holder)
            }
        )
    }

    // Waits up to one second for the device to report its state.
    fun getStateSync(): GetStateRsp? {
        var holder: GetStateRsp? = null
        val countDownLatch = CountDownLatch(1)
        bleController.getState(
            { },
            { rsp ->
                holder = rsp
                countDownLatch.countDown()
            }
        )
        // The await result is ignored, so a timeout and a response that never arrives both return
        // null.
        countDownLatch.await(1000, TimeUnit.MILLISECONDS)
        return holder
    }

    /**
     * Fails and returns false when PenManager has no controller yet; otherwise it also routes the
     * controller's callbacks to this object.
     */
    fun init(): Boolean {
        return if (PenManager.getInstance().getBleController() != null) {
            bleController = PenManager.getInstance().getBleController()!!
            bleController.setConnectListener(this)
            true
        } else {
            LogUtil.debug("Please init PenManager First")
            false
        }
    }

    fun isBlueReady(): Boolean {
        return bleController.isBluetoothEnabled()
    }

    fun openBle(): Boolean {
        return bleController.ensureBluetoothEnabled()
    }

    /**
     * Bluetooth is only asked to turn on, with no wait, and the result list is replaced, so
     * devices from earlier scans are dropped.
     */
    fun startScan(): Boolean? {
        if (!bleController.isBluetoothEnabled()) {
            bleController.ensureBluetoothEnabled()
        }

        currentScanResult = LinkedList<BleDevice>()
        return bleController.startBleScan()
    }


    fun stopScan() {
        bleController.stopBleScan()
    }


    /**
     * Unpairs as well as disconnects; the stored token stays.
     */
    fun disConnect() {
        Log.d(TAG, "disConnect: ")
        bleController.disconnect()
        bleController.unpair()
        currentConnectDevice = null
    }

    fun setListener(listener: PenDeviceListener) {
        this.listener = listener
    }

    override fun bleConnectFail() {
        listener?.bleConnectFail()
    }

    override fun bleStateChange(status: BluetoothStatus?) {
        listener?.bleStateChange(status)
        if (status != null) {
            when (status) {
                // These three states all count as a lost link, so the outer listener gets
                // bleStateChange first and then deviceConnectLoss.
                BluetoothStatus.DISCONNECTED, BluetoothStatus.TURNING_OFF, BluetoothStatus.DISCONNECTING -> {
                    currentConnectDevice = null
                    deviceConnectLoss()
                }
                else -> {

                }

            }
        }
    }

    override fun deviceConnectLoss() {
        listener?.deviceConnectLoss()
    }

    /**
     * Not forwarded; getState reaches the outer listener through its own callback.
     */
    override fun deviceState(rsp: GetStateRsp?) {
    }

    override fun needDeviceEnsureConnect(time: Long) {
        listener?.needDeviceEnsureConnect(time)
    }

    override fun recordStartPress(startRsp: RecordStartRsp) {
        listener?.recordStartPress(startRsp)
    }

    override fun recordStopPress(stopRsp: RecordStopRsp) {
        listener?.recordStopPress(stopRsp)
    }

    override fun scanFail() {
        listener?.scanFail()
    }

    /**
     * Devices are stored only after startScan has created the list, and contains skips repeats;
     * null devices are not stored but are still passed on.
     */
    override fun scanResult(bleDevice: BleDevice?) {
        currentScanResult?.let {
            if (bleDevice != null) {
                if (it.contains(bleDevice).not()) {
                    it.add(bleDevice)
                }
            }
        }

        listener?.scanResult(bleDevice)

    }

    override fun usbModeEnable() {
        listener?.usbModeEnable()
    }

    /**
     * Device and token are recorded as soon as the connect is requested, before any result, and
     * bleConnectFail does not clear them.
     */
    fun connectDevice(bleDevice: BleDevice, token: String, name: String) {
        if (bleController.isBluetoothEnabled()) {
            bleController.connectBle(bleDevice, token, name)
        } else {
            bleController.ensureBluetoothEnabled()
            bleController.connectBle(bleDevice, token, name)
        }
        currentToken = token
        currentConnectDevice = bleDevice

    }

    /**
     * Walks the last scan in order and returns the first device whose serial number equals sn, or
     * null if nothing matches or no scan has run.
     */
    fun getScanDevice(sn: String): BleDevice? {
        if (currentScanResult != null) {
            for (temp in currentScanResult!!) {
                Log.d("CustomCaptureActivity", "getScanDevice: $temp.serialNumber")
                if (temp.serialNumber.contentEquals(sn)) {
                    return temp
                }
            }
        }

        return null

    }


}
