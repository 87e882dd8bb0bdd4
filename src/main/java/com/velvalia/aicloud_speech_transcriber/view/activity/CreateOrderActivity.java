package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResult;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.Domain;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.LangBean;

import java.util.List;

import app.core.Constant;
import app.core.NotificationHelper;
import app.dialog.EditTextDialog;
import app.dialog.LangSelectDialog;
import app.dialog.ProfessionalFieldSelectDialog;
import app.dialog.TransPreviewDialog;
import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;
import app.ui.callback.CreateOrderClickListener;
import app.ui.callback.CreateOrderClickListener2;
import app.ui.callback.CreateOrderCloseListener2;
import app.ui.callback.CreateOrderCloseListener3;
import app.ui.callback.CreateOrderConfirmClickListener;
import app.ui.callback.CreateOrderConfirmObserver;
import app.ui.callback.CreateOrderDomainObserver;
import app.ui.callback.CreateOrderDomainSelectListener;
import app.ui.callback.CreateOrderDurationObserver;
import app.ui.callback.CreateOrderLangObserver;
import app.ui.callback.CreateOrderProgressObserver;
import app.ui.callback.CreateOrderSubmitClickListener;
import app.ui.callback.DialogDismissClickListener3;
import app.ui.callback.DismissClickListener;
import app.ui.callback.LanguageSelectListener;
import app.ui.callback.OrderNameObserver;
import app.ui.callback.PreviewDataObserver;
import app.ui.callback.UploadFileResultObserver;
import app.viewmodel.CreateOrderViewModel;
import app.viewmodel.CreateOrderViewModelFactory;

/** Uploads the chosen audio file, lets the user pick language, field and name, and creates the transcription order. */
public final class CreateOrderActivity extends BaseActivity {
    /**
     * Created in bindViewModel; initData and every click handler use it, so they depend on
     * bindViewModel having run first.
     */
    private CreateOrderViewModel viewModel;
    private String filePath;
    private String fileName;
    private String fileDuration;
    private int audioSource;
    /**
     * The language capkey sent with the preview, the domain fetch and the order; the static setter
     * replaces it when another language is picked.
     */
    private String capkey = "asr.cloud.freetalk";
    /**
     * Starts as a copy of capkey's initial value; after that the two are set independently.
     */
    private String defaultCapkey = capkey;
    /**
     * Used when no domain list has arrived; confirmOrder parses it with Integer.parseInt, so it
     * must stay a decimal integer.
     */
    private final String defaultDomainCode = "0";
    private String audioUid;
    private List<LangBean> langListData;
    /**
     * Index into langListData; 0 until a language is picked, and the dialog reopens at it.
     */
    private int langListDataSelectPosition;
    private List<Domain> professionalFieldData;
    /**
     * Index into professionalFieldData; confirmOrder reads the code at this index, so it must stay
     * within the list.
     */
    private int professionalFieldDataSelectPosition;
    private EditTextDialog orderNameEditDialog;
    private TransPreviewDialog transPrewDialog;
    private boolean retryLoad;
    private boolean langClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras arrive as one Bundle stored under KEY_FILE_PATH, the same key that holds the
        // path inside it; the activity must be started with that bundle or the next line throws.
        Bundle bundle = getIntent().getBundleExtra(Constant.KEY_FILE_PATH);
        filePath = bundle.getString(Constant.KEY_FILE_PATH);
        fileName = bundle.getString(Constant.KEY_FILE_NAME);
        fileDuration = bundle.getString(Constant.KEY_FILE_DURATION);
        // A missing flag reads as false, so the source is then SOURCE_PHONE.
        audioSource = bundle.getBoolean(Constant.KEY_FILE_FROM_PEN) ? Constant.SOURCE_PEN : Constant.SOURCE_PHONE;
        setContentView(R.layout.activity_create_order);
    }

    @Override
    public void initView() {
        initLoadingView1();
        findViewById(R.id.btn_upload_retry).setOnClickListener(new CreateOrderClickListener(this, true, filePath));
        findViewById(R.id.tv_trans_language_value).setOnClickListener(v -> {
            // Marks the coming language list as asked for by a tap; the fetch in initCreateConfig
            // leaves the flag untouched. The flag is read and reset through isLangClick and
            // setLangClick.
            langClick = true;
            viewModel.fetchLangList();
        });
        // The fields offered depend on the current capkey, so picking another language changes
        // this list.
        findViewById(R.id.rl_professional_field).setOnClickListener(v -> viewModel.fetchDomainList(capkey));
        findViewById(R.id.rl_trans_preview).setOnClickListener(v -> showTransPreview());
        findViewById(R.id.tv_order_name_value).setOnClickListener(v -> showOrderNameDialog());
        findViewById(R.id.btn_order_submit).setOnClickListener(v -> submitOrder());
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    /** Leaving asks first; its confirm dismisses the dialog and finishes. */
    @Override
    public void onBackPressed() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContentText(getString(R.string.create_order_leave_tip)).setLaterText(getString(R.string.cancel));
        dialog.setConfirmClickListener(new CreateOrderConfirmClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new CreateOrderViewModelFactory()).get(CreateOrderViewModel.class);
        viewModel.getUploadProgress().observe(this, new CreateOrderProgressObserver(this));
        viewModel.getUploadResult().observe(this, new UploadFileResultObserver(this));
        viewModel.getLangList().observe(this, new CreateOrderLangObserver(this));
        viewModel.getDomainList().observe(this, new CreateOrderDomainObserver(this));
        viewModel.getPreviewData().observe(this, new PreviewDataObserver(this));
        viewModel.getDurationCardCanUse().observe(this, new CreateOrderDurationObserver(this));
        viewModel.getConfirmOrderResult().observe(this, new CreateOrderConfirmObserver(this));
        viewModel.getOrderName().observe(this, new OrderNameObserver(this));
    }

    @Override
    public void initData() {
        // The order name starts as the file name; the name dialog is filled from this value and
        // confirmOrder sends it.
        viewModel.getOrderName().setValue(fileName);
        initCreateConfig();
        // The upload starts after the language and duration-card requests, so all three run at
        // once.
        viewModel.uploadFile(filePath, audioSource);
    }

    private void initCreateConfig() {
        viewModel.fetchLangList();
        viewModel.fetchDurationCardCanUse();
    }

    private void showTransPreview() {
        // audioUid is set only through setAudioUid; until then a tap on the preview does nothing.
        if (audioUid == null) return;
        transPrewDialog = new TransPreviewDialog(this);
        transPrewDialog.setConfirmListener(new CreateOrderCloseListener3(this));
        transPrewDialog.show();
        // The dialog is shown before the data is asked for; the preview observer reaches it
        // through getTransPrewDialog.
        viewModel.fetchTransPreviewData(audioUid, capkey);
    }

    private void showOrderNameDialog() {
        orderNameEditDialog = new EditTextDialog(this);
        orderNameEditDialog.setContent(viewModel.getOrderName().getValue());
        orderNameEditDialog.setConfirmListener(new CreateOrderClickListener2(this));
        orderNameEditDialog.setCancelListener(new CreateOrderCloseListener2(this));
        orderNameEditDialog.show();
    }

    private void showLangSelectDialog() {
        // Passing the stored position lets the dialog open at the current choice.
        LangSelectDialog dialog = new LangSelectDialog(this, langListData, langListDataSelectPosition);
        dialog.setCancelOnClick(new DismissClickListener(dialog));
        dialog.setOnItemClick(new LanguageSelectListener(this, dialog));
        dialog.show();
    }

    private void professionalFieldSelect() {
        ProfessionalFieldSelectDialog dialog = new ProfessionalFieldSelectDialog(this, professionalFieldData, professionalFieldDataSelectPosition);
        dialog.setCancelClickListener(new DialogDismissClickListener3(dialog));
        dialog.setOnItemClickListener(new CreateOrderDomainSelectListener(this, dialog));
        dialog.show();
    }

    /** With notifications off the user is offered their settings first (to hear when the transcription is done); "not now" submits. */
    private void submitOrder() {
        if (!NotificationHelper.isNotificationEnabled(this)) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setContentText(getString(R.string.create_order_notification_tip)).setConfirmText(getString(R.string.go_to_open)).setLaterText(getString(R.string.not_open_now));
            dialog.setConfirmClickListener(new CreateOrderSubmitClickListener(this, dialog));
            dialog.setLaterClickListener(v -> confirmOrder());
            dialog.show();
            return;
        }
        confirmOrder();
    }

    private void confirmOrder() {
        // Disabled first so a second tap cannot send the order twice; nothing here enables it
        // again.
        findViewById(R.id.btn_order_submit).setEnabled(false);
        // Example: the selected Domain has code "3", so domain 3 is sent; with no list fetched it
        // is 0. A non-numeric code makes parseInt throw NumberFormatException.
        String domain = professionalFieldData == null ? defaultDomainCode : professionalFieldData.get(professionalFieldDataSelectPosition).getCode();
        viewModel.confirmOrder(audioUid, viewModel.getOrderName().getValue(), capkey, Integer.parseInt(domain));
    }

    private void changeUploadViews(boolean failed) {
        // INVISIBLE rather than GONE keeps the space of each hidden block, so the layout does not
        // shift on failure or retry.
        findViewById(R.id.rl_trans).setVisibility(failed ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.rl_trans_fail).setVisibility(failed ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.btn_upload_retry).setVisibility(failed ? View.VISIBLE : View.INVISIBLE);
    }

    private void confirmPayment(ConfirmOrderResult result) {
        ConfirmOrderResultData data = result.getData();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.KEY_FILE_NAME, fileName);
        bundle.putString(Constant.KEY_FILE_DURATION, fileDuration);
        bundle.putString(Constant.KEY_TASK_LAN, data.capkeyStr);
        bundle.putString(Constant.KEY_TASK_DOMAIN, data.domainStr);
        bundle.putString(Constant.KEY_TASK_ID, data.uid);
        // The whole result goes along as well as its separate fields.
        bundle.putSerializable(Constant.KEY_TASK_INFO, data);
        openActivity(OrderPaymentActivity.class, Constant.KEY_AUDIO_ORDER_INFO, bundle);
        // Finishing keeps this screen out of the back stack, so back from payment does not reopen
        // it.
        finish();
    }

    public final CreateOrderViewModel getViewModel() { return viewModel; }
    public final EditTextDialog getOrderNameEditDialog() { return orderNameEditDialog; }
    /**
     * Static accessors below let the listener and observer classes reach this activity's private
     * state and methods.
     */
    public static CreateOrderViewModel getViewModel(CreateOrderActivity a) { return a.viewModel; }
    public static int getAudioSource(CreateOrderActivity a) { return a.audioSource; }
    public static String getCapkey(CreateOrderActivity a) { return a.capkey; }
    public static void setCapkey(CreateOrderActivity a, String capkey) { a.capkey = capkey; }
    public static String getDefaultCapkey(CreateOrderActivity a) { return a.defaultCapkey; }
    public static void setDefaultCapkey(CreateOrderActivity a, String capkey) { a.defaultCapkey = capkey; }
    public static String getDefaultDomainCode(CreateOrderActivity a) { return a.defaultDomainCode; }
    public static List<LangBean> getLangListData(CreateOrderActivity a) { return a.langListData; }
    public static void setLangListData(CreateOrderActivity a, List<LangBean> list) { a.langListData = list; }
    public static void setLangListDataSelectPosition(CreateOrderActivity a, int position) { a.langListDataSelectPosition = position; }
    public static List<Domain> getProfessionalFieldData(CreateOrderActivity a) { return a.professionalFieldData; }
    public static void setProfessionalFieldData(CreateOrderActivity a, List<Domain> list) { a.professionalFieldData = list; }
    public static int getProfessionalFieldDataSelectPosition(CreateOrderActivity a) { return a.professionalFieldDataSelectPosition; }
    public static void setProfessionalFieldDataSelectPosition(CreateOrderActivity a, int position) { a.professionalFieldDataSelectPosition = position; }
    public static EditTextDialog getOrderNameEditDialog(CreateOrderActivity a) { return a.orderNameEditDialog; }
    public static TransPreviewDialog getTransPrewDialog(CreateOrderActivity a) { return a.transPrewDialog; }
    public static void setAudioUid(CreateOrderActivity a, String audioUid) { a.audioUid = audioUid; }
    public static boolean isRetryLoad(CreateOrderActivity a) { return a.retryLoad; }
    public static void setRetryLoad(CreateOrderActivity a, boolean retryLoad) { a.retryLoad = retryLoad; }
    public static boolean isLangClick(CreateOrderActivity a) { return a.langClick; }
    public static void setLangClick(CreateOrderActivity a, boolean langClick) { a.langClick = langClick; }
    public static void invokeShowLoading(CreateOrderActivity a) { a.showLoading(); }
    public static void invokeHideLoading(CreateOrderActivity a) { a.hideLoading(); }
    public static void invokeShowLangSeletDialog(CreateOrderActivity a) { a.showLangSelectDialog(); }
    public static void invokeProfessionalFieldSelect(CreateOrderActivity a) { a.professionalFieldSelect(); }
    public static void invokeInitCreateConfig(CreateOrderActivity a) { a.initCreateConfig(); }
    public static void invokeChangeViewBecaseUploadFail(CreateOrderActivity a) { a.changeUploadViews(true); }
    public static void invokeChangeViewBecaseRetryLoad(CreateOrderActivity a) { a.changeUploadViews(false); }
    public static void invokeConfirmPayment(CreateOrderActivity a, ConfirmOrderResult result) { a.confirmPayment(result); }
}
