/*
 * Drives the home screen: a banner carousel filtered by login state, one promotional ad image,
 * shortcuts into live recording and file import, and the recording pen's Bluetooth connection and
 * file-sync dialogs. Most data arrives as LiveData from an activity-scoped HomeViewModel observed
 * in bindViewModel, plus EventBus events for login changes, ad refreshes and a chosen BLE device.
 * A connection goes from a BleDeviceEvent to connectToBleDevice, then to status callbacks: a
 * confirm request opens a 20-second prompt, and CONNECTED starts WorkManager sync work whose
 * WorkInfo feeds handleSyncWork. The device, dialogs, timer, search flag and banner lists are
 * shared across these callbacks, so bleDevice must be set before the connected handler runs.
 */
package app.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.work.WorkInfo
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager
import com.velvalia.aicloud_speech_transcriber.model.data.home.CheckSnBundResBean
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.GetBannerImgsResBean
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginMsgEvent
import com.velvalia.aicloud_speech_transcriber.model.data.main.Ad
import com.velvalia.aicloud_speech_transcriber.model.event.AdRefreshEvent
import app.prefs.AdPrefs
import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.HomeViewModelFactory
import app.core.PageRouter
import app.core.StatusBarUtils
import app.core.UmengAnalytics
import app.core.SpKeys
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity
import app.sylerio.adapter.BannerAdapter
import app.dialog.FileTransDialog
import app.dialog.WifiSyncRemainDialog
import app.payment.dialog.BluetoothDialog
import app.ui.base.BaseFragment
import app.ui.base.BaseFragment.PermissionResultListener
import com.velvalia.aicloud_speech_transcriber.model.data.Result
import app.ui.base.CommonDialog
import com.velvalia.common.base.SimpleDialog
import app.common.util.AppContext
import app.common.util.DensityUtil
import common.util.Logger
import app.common.util.PermissionUtils
import app.common.util.SpUtils
import app.common.util.SpUtils2
import app.common.util.ToastUtils
import com.velvalia.hcicloud_translater.utils.NavigationUtils
import com.velvalia.mtlangselector.R
import app.pen.sync.PenRecordManager
import com.velvalia.recorder_pen.data.model.BLEEVENTTYPE
import com.velvalia.recorder_pen.data.model.BleDeviceEvent
import com.velvalia.recorder_pen.data.model.BleEvent
import com.velvalia.recorder_pen.data.model.ErrorEntity
import com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity
import com.velvalia.recorder_pen.ui.search_device.SearchDeviceActivity
import com.torsatec.penblesdk.entity.BleDevice
import com.torsatec.penblesdk.entity.BluetoothStatus
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.ArrayList

class HomeFragment : BaseFragment(), FileTransDialog.FileSyncListener {
    /**
     * Set only by the BleDeviceEvent handler; later handlers (connected, bind dialog) dereference
     * it with !!, so they assume a device event came first.
     */
    private var bleDevice: BleDevice? = null
    private lateinit var homeViewModel : HomeViewModel
    /**
     * Filled in onCreate from the fragment's context, or the activity's application context as a
     * fallback; used only to build the data directory path.
     */
    lateinit var mContext: Context
    /**
     * Created once by initTransDialog and reused; handleSyncWork and the visibility listener only
     * act on it when it is non-null.
     */
    var transSyncDialog: FileTransDialog? = null
    /**
     * Recreated each time the user defers to WiFi sync in onLaterDismiss; handleSyncWork updates
     * it only for WiFi work.
     */
    var wifiSyncRemainDialog: WifiSyncRemainDialog? = null
    private var connectingBleDialog: SimpleDialog? = null
    /**
     * The 20-second confirm countdown; cancelled on successful connection, on onStop and when the
     * confirm dialog is cancelled, so the reconnect prompt appears only if none of these happen in
     * time.
     */
    var connectBleTimer: CountDownTimer? = null
    /**
     * Compared against the int stored under "key_ble_connect_stauts" in handleBleConnectOvertime;
     * only BLE_STATUS_CONNECTED is actually checked.
     */
    private val BLE_STATUS_DISCONNECTED = 0
    private val BLE_STATUS_CONNECTED = 1
    /**
     * Set when the user agrees to turn Bluetooth on, and cleared by handleBleOn only once the
     * Bluetooth state is ready, so every later ON status retries until then.
     */
    private var needGotoSearchPage = false
    private val TAG = "HomeFragment"

    /** 全部轮播图数据 */
    private var allBannerData: List<GetBannerImgsResBean.DataBean> = mutableListOf()

    /** 当前处于登陆/未登录可用的轮播图数据 */
    private var currentBannerData: List<GetBannerImgsResBean.DataBean> = mutableListOf()

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun createContentView(inflater: LayoutInflater): View =inflater.inflate(com.velvalia.aicloud_speech_transcriber.R.layout.fragment_home, container,false)

    override fun initView() {
        addListener()
        with(StatusBarUtils) { addMarginTopEqualStatusBarHeight(tv_home_title) }
        initBleViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d(TAG, "-----------onActivityResult:$requestCode  $resultCode  ${data?.extras}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so the three @Subscribe
        // handlers receive events for the fragment's whole lifetime, even while its view is gone.
        EventBus.getDefault().register(this)
        mContext = context ?: activity!!.applicationContext
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Re-filters the cached banner list for the new login state without a network call; if nothing
     * is cached yet, it fetches again and the result comes back through getImgResult.
     */
    @Subscribe
    fun onMessageEvent(event: LoginMsgEvent) {
        Logger.debug(TAG, "收到消息:$event")
        if (allBannerData.isNotEmpty()){
            filterImgByLoginStatus(allBannerData)
        }else{
            homeViewModel.getBannerImgsRes()
        }
    }

    private fun addListener() {
        // Both shortcuts first ensure the external data directory exists, then open their page (or
        // the login page when logged out).
        cv_real_time_recog.setClickActionWithInterval {
            createDataPath(mContext)
            goAsr()
        }

        cv_import_record_recog.setClickActionWithInterval {
            createDataPath(mContext)
            goOut()
        }

        iv_add_device.setOnClickListener { handleBleIsReady() }
    }

    @Subscribe
    fun onMessageEvent(event: AdRefreshEvent) {
        Logger.debug(TAG, "收到消息:$event")
        checkAd()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onResume() {
        super.onResume()
        // Re-attaches the BLE listener on every resume and resyncs the device icon with the
        // current connection state, since the connection may have changed while another page was
        // in front.
        homeViewModel.setBleListener()
        if (homeViewModel.isBleConnected()){
            iv_add_device.setImageDrawable(resources.getDrawable(com.velvalia.aicloud_speech_transcriber.R.drawable.icon_device_connected))
        }else{
            iv_add_device.setImageDrawable(resources.getDrawable(R.drawable.icon_device_add))
        }
    }

    /**
     * Shows the ad of type 200 from the stored ad list, if its login and VIP flags allow it for
     * the current user; otherwise the image is hidden.
     */
    private fun checkAd() {
        val adBean = AdPrefs.INSTANCE.getAdList(AppContext.getInstance().getContext())
        var mAd: Ad? = null
        val isShow =  if (adBean != null) {
            val data = adBean.data
            if (data != null && data.isNotEmpty()) {
                // The loop keeps overwriting mAd, so when several ads have type 200 the last one
                // wins.
                for (ad in data) {
                    if (ad.adType == 200) {
                        mAd = ad
                    }
                }
                // Traced per flag: needLogin 3 always shows; 1 shows only when logged out; 2 with
                // needVip 3 only when logged in; 2 with needVip 2 only for a logged-in VIP; 2 with
                // needVip 1 only for a logged-in non-VIP. Any other needLogin value hides it.
                // Example: needLogin 2, needVip 1, logged in, not VIP gives an inner value of
                // false, so isShow is true.
                !(mAd == null || mAd!!.needLogin != 3 && (
                        if (mAd!!.needLogin == 1) {
                            UserInfoManager.getInstance().isLogin
                        } else if (mAd!!.needLogin == 2 && mAd!!.needVip == 3) {
                            !UserInfoManager.getInstance().isLogin
                        } else if (mAd!!.needLogin == 2 && mAd!!.needVip == 2) {
                            (!UserInfoManager.getInstance().isLogin
                                    || !UserInfoManager.getInstance().isVip)
                        } else {
                            (mAd!!.needLogin != 2 || mAd!!.needVip != 1 || !UserInfoManager.getInstance().isLogin
                                    || UserInfoManager.getInstance().isVip)
                        }
                        ))
            }else{
                false
            }
        }else{
            false
        }

        if (isShow && mAd != null) {
            iv_ad.visibility = View.VISIBLE
            // With an empty image URL the view is still made visible but gets no image and no
            // click handler.
            if (!TextUtils.isEmpty(mAd!!.image)) {
                Glide.with(AppContext.getInstance().getContext())
                    .load(mAd!!.image)
                    .into(iv_ad)
                // Clicking does nothing if checkUrl is empty. A logged-out user goes to login with
                // checkUrl as the target. A logged-in user navigates to url, which is a different
                // field.
                iv_ad.setOnClickListener {
                    val u = mAd!!.checkUrl
                    if (TextUtils.isEmpty(u)) {
                        return@setOnClickListener
                    }
                    if (!UserInfoManager.getInstance().isLogin) {
                        PageRouter.getInstance()
                            .openLogin(activity,u,false)
                        return@setOnClickListener
                    }
                    PageRouter.getInstance()
                        .navigate(context, mAd!!.url)
                }
            }
        } else {
            iv_ad.visibility = View.GONE
        }
    }

    /**
     * Restores the Bluetooth sync dialog when the page becomes visible. Without a pen connection
     * it cancels any Bluetooth transfer work instead. Otherwise it awaits the current WorkInfo
     * future on the main thread and replays it through handleSyncWork.
     */
    fun checkFileSyncDialog(){
        if(!homeViewModel.isBleConnected()){
            PenFileTransTask.get().cancelBlueTransWork()
            return
        }
        val currentBlueSyncWorkInfo = PenFileTransTask.get().getCurrentBlueSyncWorkInfo()
        GlobalScope.launch(Dispatchers.Main) {
            // Restoring the dialog passes isWifi = false, since this is the Bluetooth sync work.
            currentBlueSyncWorkInfo?.await()?.run {
                handleSyncWork(this,false)
            }
        }
    }

    /**
     * Maps a sync work's state onto the dialogs. CANCELLED dismisses the transfer dialog. RUNNING
     * pushes progress and, for WiFi, keeps the remain dialog shown. SUCCEEDED forwards only output
     * that carries the "file_sync_data" string. FAILED forwards the failure. ENQUEUED and BLOCKED
     * are ignored.
     */
    fun handleSyncWork(it: WorkInfo, isWifi: Boolean = false) {
        when (it.state) {
            WorkInfo.State.CANCELLED -> {
                transSyncDialog?.dismiss()
            }
            WorkInfo.State.RUNNING -> {
                transSyncDialog?.handleTaskData(it, isWifi)
                if (isWifi) {
                    if (wifiSyncRemainDialog != null && !wifiSyncRemainDialog!!.isShowing) {
                        wifiSyncRemainDialog?.show()
                    }
                    wifiSyncRemainDialog?.onWorkInfoChanged(it)
                }
                // The transfer dialog is only popped up while the fragment is user-visible and the
                // progress actually has a "file_sync_data" string, so an early RUNNING update with
                // no data does not show an empty dialog.
                if (transSyncDialog != null && !transSyncDialog!!.isShowing && userVisibleHint
                    && it.progress.hasKeyWithValueOfType("file_sync_data", String::class.java)) {
                    transSyncDialog?.show()
                }
            }
            WorkInfo.State.SUCCEEDED -> {
                if (it.outputData.hasKeyWithValueOfType("file_sync_data", String::class.java)) {
                    transSyncDialog?.handleTaskData(it, isWifi)
                    if (isWifi) {
                        wifiSyncRemainDialog?.onWorkInfoChanged(it)
                    }
                }
            }
            WorkInfo.State.FAILED -> {
                transSyncDialog?.handleTaskData(it, isWifi)
            }
            else -> {
            }
        }
    }

    /**
     * Called again on every filter pass, so each login change or banner reload sets a fresh
     * adapter over currentBannerData. Both built-in indicator colours are transparent because the
     * dots in ll_dots_container are drawn separately.
     */
    private fun initBanner() {
        banner.addBannerLifecycleObserver(this) //添加生命周期观察者
            .setAdapter(BannerAdapter(currentBannerData))
            .setIndicator(CircleIndicator(activity))
            .setOnBannerListener(onBannerListener())
            .setBannerRound(DensityUtil.dpToPxFloat(9.6f) )
            .addOnPageChangeListener(onPageChangeListener())
            .setIndicatorNormalColor(Color.TRANSPARENT)
            .setIndicatorSelectedColor(Color.TRANSPARENT)

        banner?.start()
    }

    inner class onBannerListener : OnBannerListener<GetBannerImgsResBean.DataBean> {
        /**
         * The analytics event name has the position appended, e.g. position 2 sends
         * "banner_click2". Navigation happens only for a non-empty url. jumpLogin 1 navigates
         * directly, 2 requires login first, and any other value does nothing.
         */
        override fun OnBannerClick(bean: GetBannerImgsResBean.DataBean?, position: Int) {
            Logger.debug(TAG, "banner click $position" )
            UmengAnalytics.trackEvent("banner_click$position",requireContext())
            val u = bean?.url
            if (!TextUtils.isEmpty(u)) {
                when (bean!!.jumpLogin) {
                    1 -> {
                        PageRouter.getInstance()
                            .navigate(requireContext(), u)
                    }
                    2 -> {
                        if(!UserInfoManager.getInstance().isLogin){
                            PageRouter.getInstance()
                                .openLogin(requireContext(),u,false)
                        }else{
                            PageRouter.getInstance()
                                .navigate(requireContext(), u)
                        }
                    }
                }
            }
        }

    }

    inner class onPageChangeListener : OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Moves the highlight of the custom dots; the modulo wraps positions that exceed the
            // dot count. Example with 3 dots and position 4: below half a page, dot 4 % 3 = 1 is
            // selected; from 0.5 onward, dot (1 + 1) % 3 = 2 is selected. The highlight therefore
            // jumps once the swipe passes the halfway point.
            if (ll_dots_container == null) return
            val childCount = ll_dots_container.childCount
            for (i in 0 until childCount) {
                if (positionOffset < 0.5) {
                    ll_dots_container.getChildAt(i).isSelected = i == position % childCount
                } else {
                    ll_dots_container.getChildAt((i + 1) % childCount).isSelected = i == position % childCount
                }
            }
        }

        override fun onPageSelected(position: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Refreshes the Bluetooth state first, then opens device management when connected or the
     * device search page when not.
     */
    private fun handleBleIsReady(){
        homeViewModel.checkBleState()
        if (homeViewModel.isBleConnected()){
            gotoDeviceManagePage()
        }else{
            gotoFindDevicePage()
        }
    }


    /**
     * Delivered on the main thread. The BLE listener is re-attached even for a null event.
     * Otherwise the chosen device is stored before connecting, because the connected handler and
     * bind dialog read bleDevice later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BleDeviceEvent?) {
        Logger.d(TAG, event)
        homeViewModel.setBleListener()
        if (event == null)  return
        bleDevice = event.bleDevice
        homeViewModel.connectToBleDevice(bleDevice!!)
        refreshBleStatusViews()
    }

    private fun handleCheckSnBundSuccess(checkSnBundResBean: CheckSnBundResBean) {
        // A true result ends here; only a false result prompts the user to bind the device.
        if (checkSnBundResBean.data.result) return
        showBindDialog()
    }

    /**
     * Falls back to the banner JSON saved by handleGetBannerSuccess. A parse exception is
     * swallowed, which leaves the previous list in place. A toast appears only when no banners are
     * available at all.
     */
    private fun handleGetBannerError(exception: Throwable) {
        val bannerJson = SpUtils.getString(activity, SpKeys.getBannerDataKey())
        try {
            allBannerData = Gson().fromJson(
                bannerJson, object : TypeToken<List<GetBannerImgsResBean.DataBean>>() {}.type
            )
        } catch (e:Exception) {}

        if(allBannerData.isNotEmpty()){
            filterImgByLoginStatus(allBannerData)
        }else{
            ToastUtils.showToast(context,resources.getString(com.velvalia.aicloud_speech_transcriber.R.string.banner_get_error))
        }
    }

    private fun handleGetBannerSuccess(getBannerImgsResBean: GetBannerImgsResBean) {
        // An empty or missing list is ignored, so the cached copy and the current carousel stay as
        // they were.
        if (getBannerImgsResBean.data == null || getBannerImgsResBean.data.isEmpty()) return
        allBannerData = getBannerImgsResBean.data
        SpUtils.putString(activity,
            SpKeys.getBannerDataKey(),Gson().toJson(allBannerData))

        filterImgByLoginStatus(getBannerImgsResBean.data)
    }

    /**
     * needLogin 3 appears for everyone, 2 only when logged in, and 1 only when logged out.
     * Example: items with needLogin [1, 2, 3] give [2, 3] for a logged-in user and [1, 3] for a
     * logged-out one. The carousel and dots are then rebuilt from the result.
     */
    private fun filterImgByLoginStatus(bannerImgsBeans: List<GetBannerImgsResBean.DataBean>){
        Logger.debug(TAG, "banner list before filter$bannerImgsBeans")
        val resultList = ArrayList<GetBannerImgsResBean.DataBean>()
        val isLogin = UserInfoManager.getInstance().isLogin
        for(dataBean in bannerImgsBeans){
            if(isLogin){
                if(dataBean.needLogin == 2 || dataBean.needLogin == 3){
                    resultList.add(dataBean)
                }
            }else{
                if(dataBean.needLogin == 1 || dataBean.needLogin == 3){
                    resultList.add(dataBean)
                }
            }
        }
        Logger.debug(TAG, "banner list after filter$resultList")
        currentBannerData = resultList
        initBanner()
        initBannerIndicater(resultList)
    }

    /**
     * Builds the app's folder path under external storage and creates any missing parent folders.
     * The callers ignore the returned path and use this only to make sure the folder exists.
     */
    private fun createDataPath(context: Context): String {
        val external = Environment.getExternalStorageDirectory()
        var absolutePath = external.absolutePath + File.separator + context.resources
            .getString(R.string.dataPath)
        val file = File(absolutePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return absolutePath
    }

    /**
     * Only CONNECTED, CONNECTING, DISCONNECTED and ON trigger handlers; the remaining statuses are
     * just logged.
     */
    private fun handleBleConnectNormal(it: BluetoothStatus) {
        Log.d(TAG, "-------------handleBleConnectNormal:BluetoothStatus:$it")
        when (it) {
            BluetoothStatus.CONNECTED -> { //连接成功
                handleBleConnected()
            }
            BluetoothStatus.CONNECTING -> { //连接中
                handleBleConnecting()
            }
            BluetoothStatus.DISCONNECTING -> { //断开连接中
                Logger.debug(TAG, "断开连接中...")
            }
            BluetoothStatus.DISCONNECTED -> { //连接断开
                handleBleDisconnected()
            }
            BluetoothStatus.NONE-> {
                Logger.debug(TAG, "录音笔连接状态为${BluetoothStatus.NONE}")
            }
            BluetoothStatus.TURNING_ON ->{
                Logger.debug(TAG, "蓝牙正在开启")
            }
            BluetoothStatus.TURNING_OFF ->{
                Logger.debug(TAG, "蓝牙正在关闭")
            }
            BluetoothStatus.ON ->{ //蓝牙开启
                handleBleOn()
            }
            else ->{

            }
        }
    }

    private fun handleBleOn() {
        if (needGotoSearchPage) {
            if (isBleStateReady()) {
                hideConnectingBleDialog()
                // The navigation is switched onto the main thread, and the flag is cleared right
                // after the launch, so a single ON status opens the search page once.
                GlobalScope.launch {
                    withContext(Dispatchers.Main) {
                        gotoFindDevicePage()
                    }
                }

                needGotoSearchPage = false
            }
        }
    }

    private fun handleBleConnectError(exception: Throwable) {
        hideConnectingBleDialog()
        if (connectingBleDialog != null && connectingBleDialog!!.isShowing) {
            connectingBleDialog!!.dismiss()
        }
        exception.printStackTrace()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun handleBleConnected() {
        Log.d(TAG, "handleBleConnected: ---------")
        hideConnectingBleDialog()
        connectBleTimer?.cancel()
        ToastUtils.showToast(activity, getString(com.velvalia.aicloud_speech_transcriber.R.string.connect_success))
        iv_add_device.setImageDrawable(resources.getDrawable(com.velvalia.aicloud_speech_transcriber.R.drawable.icon_device_connected))
        homeViewModel.saveDeviceInfo(bleDevice!!)
        homeViewModel.checkIfSnBund(bleDevice!!)
        PenFileTransTask.get().init(context!!)
        PenFileTransTask.get().startBlueTransWork() //开始蓝牙文件同步work
        initTransDialog()
        // Live WorkInfo updates go through handleSyncWork with the default isWifi = false.
        PenFileTransTask.get().getBlueSyncWorkInfo()?.observe(this, Observer { handleSyncWork(it) })
        homeViewModel.getPenStatus()

        connectingBleDialog?.dismissAndNotify()
    }

    private fun handleBleConnecting() {
        Logger.d(TAG,"---------handleBleConnecting--------")
    }

    private fun handleBleDisconnected() {
        hideConnectingBleDialog()
        // Other screens learn about the lost pen connection through the posted BleEvent, not
        // through this fragment.
        iv_add_device.setImageDrawable(activity!!.getDrawable(R.drawable.icon_device_add))
        EventBus.getDefault().post(BleEvent(BLEEVENTTYPE.DISCONNECTED))
    }

    private fun handleBleConnectFailed() {
        ToastUtils.showToast(activity, "连接失败,请重试")
        if (connectingBleDialog != null && connectingBleDialog!!.isShowing) {
            connectingBleDialog?.dismiss()
        }
    }

    /**
     * Error code 3 shows a retry toast and 1001 goes to the timeout path; any other code only
     * hides the connecting dialog.
     */
    private fun handleBleConnectFailure(errorEntity: ErrorEntity) {
        hideConnectingBleDialog()
        when (errorEntity.code) {
            3 -> {
                handleBleConnectFailed()
            }

            1001 -> {
                handleBleConnectOvertime()
            }
        }
    }

    private fun gotoFindDevicePage() {
        val intent = Intent(context, SearchDeviceActivity::class.java)
        // Started for a result, but onActivityResult here only logs; the chosen device comes back
        // as a BleDeviceEvent.
        startActivityForResult(intent, SearchDeviceActivity.companion.requestCode)
    }

    private fun gotoDeviceManagePage(){
        val intent = Intent(context, DeviceManagementActivity::class.java)
        startActivity(intent)
    }

    /**
     * The prompt is created before the countdown starts, so both stay in step with the 20 seconds
     * named in its text.
     */
    private fun handleBleConfirm() {
        Log.d(TAG, "handleBleConfirm: ----------")
        hideConnectingBleDialog()
        showNeedConfirmDialog()
        Log.d(TAG, "showNeedConfirmDialog()调完了 ")
        startCountdown()
    }

    /**
     * The reconnect prompt is skipped when the stored connection status already equals
     * BLE_STATUS_CONNECTED, so a late timeout does not contradict a connection that succeeded.
     */
    private fun handleBleConnectOvertime() {
        if (SpUtils2.getInstance(context)
                .getInt("key_ble_connect_stauts") != BLE_STATUS_CONNECTED
        ) {
            connectingBleDialog?.dismiss()
            showReconnectDialog()
        }
    }

    private fun handleBleSnUploadSuccess() {
        ToastUtils.showToast(activity,"设备绑定成功!")
    }

    private fun handleBleSnUploadError(exception: Throwable) {
        Logger.e(TAG, exception)
        ToastUtils.showToast(activity,"设备绑定失败")
    }

    /**
     * The ViewModel is scoped to the activity, so its LiveData and BLE state outlive this
     * fragment's view. Each Result variant is routed to one handler. Success and Error carry data
     * or an exception, Subscribe means the pen asks for confirmation, and Failure carries an
     * ErrorEntity.
     */
    override fun bindViewModel() {
        homeViewModel = activity!!.run {
            ViewModelProviders.of(this, HomeViewModelFactory()).get(HomeViewModel::class.java)
        }
        homeViewModel.getImgResult().observe(this, Observer { when (it) { is Result.Success -> handleGetBannerSuccess(it.data); is Result.Error -> handleGetBannerError(it.exception) } })
        homeViewModel.getBlueStatus().observe(this, Observer { when (it) { is Result.Success -> handleBleConnectNormal(it.data)
            is Result.Subscribe -> handleBleConfirm(); is Result.Failure -> handleBleConnectFailure(it.error); is Result.Error -> handleBleConnectError(it.exception) } })
        homeViewModel.getPenConnect().observe(this, CancelTransObserver<Any>(this))
        homeViewModel.getPenState().observe(this, DeviceStateObserver<Any>(this))
        homeViewModel.getPenUsbMode().observe(this, UsbModeObserver<Any>(this))
        homeViewModel.getUploadBleSnResult().observe(this, Observer { when (it) { is Result.Success -> handleBleSnUploadSuccess(); is Result.Error -> handleBleSnUploadError(it.exception) } })
        // Only the Success case is handled for the binding check; errors are dropped silently.
        homeViewModel.getCheckIfSnBund().observe(this, Observer { if (it is Result.Success) handleCheckSnBundSuccess(it.data) })
        homeViewModel.getWifiDeviceConnect().observe(this, WifiConnectionObserver<Boolean>(this))
        homeViewModel.getBluetoothNotOpen().observe(this, Observer { showBlueToothDialog() })
        homeViewModel.getOnStartPress().observe(this, RecordStartObserver<Any>(this))
        homeViewModel.getOnStopPress().observe(this, RecordStopObserver<Any>(this))
    }

    /**
     * Banner loading and the BLE setup start here. Device scanning waits on permissions inside
     * checkPermissionAndScan.
     */
    override fun initData() {
        homeViewModel.initBleManager()
        homeViewModel.getBannerImgsRes()
        setOnVisibilityChangedListener(MyOnFragmentVisibilityChangedListener())
        checkPermissionAndScan()
    }

    /**
     * Scanning starts right away when permissions are already held, or after the request callback
     * reports them granted. A denial leaves no scan and no retry.
     */
    private fun checkPermissionAndScan() {
        if(PermissionUtils.hasPermissions(requireContext()))
        {
            homeViewModel.initBleManager()
            startScanDevice() //进行设备搜索
        }else{
            PermissionUtils.requestPermissions(this) { granted ->
                if (granted) {
                    homeViewModel.initBleManager()
                    startScanDevice()
                }
            }
        }
    }

    /**
     * The boolean passed in reflects the fragment's visibility change. True refreshes the ad and
     * restores the sync dialog, and false hides the transfer dialog.
     */
    inner class MyOnFragmentVisibilityChangedListener : PermissionResultListener {
        override fun onVisibilityChanged(granted: Boolean) {
            if (granted) {
                checkAd()
                checkFileSyncDialog()
            } else  {
                hideFileSyncDialog()
            }
        }
    }

    private fun startScanDevice() {
        // Scans only when the ViewModel reports the Bluetooth status as ready.
        if ( homeViewModel.checkBluStatusReady() ){
            homeViewModel.startScanDevice()
        }
    }

    fun startRecordContinue() {
        PenRecordManager.getInstance().continueRecord()
    }

    /**
     * Starting Bluetooth sync from the dialog cancels any WiFi transfer so only one sync work
     * runs.
     */
    override fun onFileSyncStart() {
        PenFileTransTask.get().cancelWifiTransWork()
    }

    /**
     * openWifi returns false when it had to request WiFi on. In that case the transfer dialog is
     * shown again with a hint, and a second tap, once WiFi is on, takes the first branch: it
     * cancels Bluetooth work and starts the WiFi connection.
     */
    override fun onLaterDismiss() {
        val wifiEnabled = openWifi()
        if (wifiEnabled){
            PenFileTransTask.get().cancelBlueTransWork()
            initWifiTransDialog()
            refreshBleStatusViews()
            ToastUtils.showShort(activity, com.velvalia.aicloud_speech_transcriber.R.string.wifi_connecting)
            homeViewModel.startWifiConnect()
        }else{
            transSyncDialog?.show()
            ToastUtils.showShort(activity, com.velvalia.aicloud_speech_transcriber.R.string.wifi_not_open)
        }
    }

    fun initTransDialog() {
        // The dialog is reused when it already exists; its position and listener are set each
        // time, so it always sits above the navigation bar and reports back here.
        if (transSyncDialog == null) {
            transSyncDialog = FileTransDialog(context!!)
        }
        transSyncDialog!!.setWindowY(dialogBottom())
        transSyncDialog!!.setFileSyncListener(this)
    }

    private fun initWifiTransDialog() {
        wifiSyncRemainDialog = WifiSyncRemainDialog(context!!)
    }

    /**
     * Returns true both when WiFi is already on and when no WifiManager is available. It only
     * returns false after asking the system to enable WiFi.
     */
    private fun openWifi() : Boolean{
        val wifiManager = ContextCompat.getSystemService(activity!!.applicationContext,
            WifiManager::class.java)
        if (wifiManager != null && !wifiManager.isWifiEnabled ) {
            wifiManager.isWifiEnabled = true
            return false
        }else{
            return true
        }
    }

    private fun showBindDialog(){
        CommonDialog(activity).apply {
            setTitleText("检测到首次激活该设备")
            setTitleTextStyle(15,Color.parseColor("#333333"),true)
            setContentTextStyle(13,Color.parseColor("#999999"),false)
            // The confirm button uploads the stored device's SN; the outcome is reported through
            // the getUploadBleSnResult observer as a toast.
            setContentText("绑定当前用户后,每日赠送24小时转写时长卡,绑定后不可换绑.\n\n是否绑定用户${UserInfoManager.getInstance().userInfo.data.mobile}?")
            setContentAlignment(4)
            setLaterText("再想想")
            setConfirmText("确定")
            setConfirmClickListener { dialog, _ ->  //确定绑定
                homeViewModel.uploadBleSn(bleDevice!!)
                dialog.cancel()
            }
            show()
        }
    }

    /**
     * 文件同步主dialog
     */
    private fun showBlueSyncDialog() {
        FileTransDialog(context!!).show()
    }

    private fun showNeedConfirmDialog(){
        //设置请在{20}秒内确认录音笔上的连接请求 部分的红色样式
        val count = SpannableString("20")
        count.setSpan(ForegroundColorSpan(activity!!.resources.getColor(com.velvalia.aicloud_speech_transcriber.R.color.color_FF5F57)), 0, count.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        count.setSpan(StyleSpan(Typeface.NORMAL), 0, count.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE )

        val ss = SpannableStringBuilder().apply {
            append("请在")
            append(count)
            append("秒内确认录音笔上的连接请求")
        }
        connectingBleDialog = SimpleDialog(activity)
        connectingBleDialog?.run{
            setMessage(ss)
            setOnDismissListener(DialogInterface.OnDismissListener { })

            // Cancelling the prompt stops the countdown, so closing it by hand does not lead to a
            // reconnect prompt 20 seconds later.
            setOnCancelListener(DialogInterface.OnCancelListener {
                connectBleTimer?.cancel()
            })

            show()
        }
    }

    private fun showReconnectDialog(){
        CommonDialog(activity).apply {
            setContentText("未收到确认的连接请求,\n请重试")
            setContentTextStyle(16,Color.parseColor("#333333"),true)
            setContentAlignment(4)
            setLaterText("不用了")
            setConfirmText("重试")
            setConfirmClickListener { dialog, _ ->
                gotoFindDevicePage()
                dialog.cancel()
            }
            show()
        }
    }

    private fun showBlueToothDialog() {
        val dialog = BluetoothDialog()
        dialog.showDialog(object : BluetoothDialog.BluetoothDialogListener {
            // Agreeing sets needGotoSearchPage before asking for the Bluetooth state, so the later
            // ON status in handleBleOn knows to open the search page.
            override fun onRightClick() {
                needGotoSearchPage = true
                homeViewModel.isBluStatusReady()
                dialog.dismiss()
            }
            override fun onLeftClick() = dialog.dismiss()
        }, fragmentManager!!,getString(
            com.velvalia.aicloud_speech_transcriber.R.string.open_bluetooth_or_not))
    }

    private fun startCountdown(){
        // Runs for 20000 ms with 1000 ms ticks; onTick does nothing, and only onFinish acts,
        // swapping the confirm prompt for the reconnect dialog.
        connectBleTimer = object : CountDownTimer(20000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                connectingBleDialog?.dismiss()
                showReconnectDialog()
            }
        }
        connectBleTimer?.start()
    }

    override fun onStop() {
        // Stopping the timer here keeps the reconnect dialog from appearing after the page leaves
        // the screen.
        super.onStop()
        connectBleTimer?.cancel()
    }

    /**
     * Adds one selector-backed dot per visible banner. Every dot after the first gets a 9 dp left
     * margin, through a single shared LayoutParams instance. For three banners that gives dots 0,
     * 1 and 2, with margins before 1 and 2.
     */
    private fun initBannerIndicater(list: MutableList<GetBannerImgsResBean.DataBean>) {
        if (ll_dots_container == null) return
        ll_dots_container.removeAllViews()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        Logger.debug(TAG, "banner indicater " + list.size)
        for (i in list.indices) { //加载轮播背景占位点
            val indicator = ImageView(activity).apply {
                setBackgroundResource(com.velvalia.aicloud_speech_transcriber.R.drawable.banner_indicator_bg_selector)
            }

            if (i > 0) {
                params.leftMargin = DensityUtil.dpToPx(9f)
                indicator.layoutParams = params
            }

            ll_dots_container.addView(indicator)
        }
    }

    /**
     * Returns the dialog's vertical offset: 47 dp, plus the navigation bar height when one is
     * present. For example, at density 2 with no navigation bar it returns 94 px.
     */
    private fun dialogBottom() : Int{
        return if(NavigationUtils.hasNavigationBar(context!!)){
            DensityUtil.dpToPx(47f) + NavigationUtils.getNavigationBarHeight(context!!)
        }else{
            DensityUtil.dpToPx(47f)
        }
    }

    /**
     * 隐藏传输页面
     */
    private fun hideFileSyncDialog() {
        transSyncDialog?.run { if(transSyncDialog!!.isShowing) transSyncDialog!!.dismiss() }
    }

    private fun initBleViews() = iv_add_device.setImageResource(R.drawable.icon_device_add)

    /**
     * Picks the connected or add icon from the ViewModel's current connection state, the same
     * check onResume uses.
     */
    private fun refreshBleStatusViews() = iv_add_device.setImageResource(if (homeViewModel.isBleConnected())
        com.velvalia.aicloud_speech_transcriber.R.drawable.icon_device_connected else R.drawable.icon_device_add)

    private fun isBleStateReady() = homeViewModel.checkBluStatusReady()

    private fun hideConnectingBleDialog() { connectingBleDialog?.dismiss() }

    /**
     * Live recording first cancels any Bluetooth file transfer. Logged-out users are sent to login
     * with the recorder's class name as the destination.
     */
    private fun goAsr() {
        if(UserInfoManager.getInstance().isLogin) {
            PenFileTransTask.get().cancelBlueTransWork()
            startActivity(Intent(activity, AudioRecorderActivity::class.java))
        } else PageRouter.getInstance().openLogin(activity, AudioRecorderActivity::class.java.name,false)
    }

    /**
     * Same login gate as goAsr, but file import leaves any running transfer work alone.
     */
    private fun goOut() {
        if(UserInfoManager.getInstance().isLogin) startActivity(Intent(activity, AudioTransActivity::class.java))
        else PageRouter.getInstance().openLogin(activity, AudioTransActivity::class.java.name,false)
    }

}
