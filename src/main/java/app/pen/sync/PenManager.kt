package app.pen.sync

import android.content.Context
import com.torsatec.penblesdk.TntAgent

/** Creates the pen SDK agent once and hands out its BLE and WiFi controllers. */
class PenManager private constructor() {

    companion object {
        private val instance = PenManager()

        fun getInstance(): PenManager = instance
    }

    private var bleController: PenOtaDevice? = null
    private var wifiController: PenWifiAgent? = null

    @Synchronized
    fun init(context: Context) {
        // Later calls return at once; @Synchronized keeps two threads from creating two agents.
        if (bleController != null) return
        // The pen SDK's app key is a vendor licence value and is not known here.
        val agent = TntAgent.init(context.applicationContext, "")
        val ble = PenOtaDevice()
        ble.setAgent(agent.bleAgent)
        // Listeners are registered before the controllers are published.
        agent.addBleAgentListeners(ble)
        val wifi = PenWifiAgent()
        wifi.setWifiAgent(agent.wiFiAgent)
        agent.addWifiAgentListeners(wifi)
        wifiController = wifi
        // Set last: init uses it as the done flag.
        bleController = ble
    }

    fun getBleController(): PenOtaDevice? = bleController

    fun getWifiController(): PenWifiAgent? = wifiController
}
