package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.model.address.City;
import com.velvalia.aicloud_speech_transcriber.model.data.model.address.Province;
import app.home.viewmodel.PersonalCenterViewModel;
import app.home.viewmodel.PersonalCenterViewModelFactory;
import app.dialog.EditTextDialog;
import app.dialog.ListDialog;
import com.velvalia.aicloud_speech_transcriber.view.widget.addressselector.AddressSelector;
import com.velvalia.aicloud_speech_transcriber.view.widget.addressselector.BottomDialog;
import com.velvalia.aicloud_speech_transcriber.view.widget.addressselector.OnAddressSelectedListener;
import app.ui.base.BaseActivity;
import com.velvalia.common.model.UserData;
import app.common.util.DensityUtil;

import java.util.List;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.ArraysKt;
import app.ui.callback.DialogDismissListener;
import app.ui.callback.DialogCancelClickListener;
import app.ui.callback.PersonalInfoObserver;
import app.ui.callback.PersonalCenterObserver;
import app.ui.callback.PersonalCenterItemSelectListener;
import app.ui.callback.NicknameClickListener;
import app.ui.callback.CompanyNameClickListener;

@Metadata(bv = {1, 0, 3}, d1 = "\0r\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\r\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u00032\u00020\u00042\u00020\u0005:\u00018B\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0010\u001a\u00020\u0011H\u0017J\b\u0010\u0012\u001a\u00020\u0011H\u0016J\b\u0010\u0013\u001a\u00020\bH\u0002J\b\u0010\u0014\u001a\u00020\bH\u0002J\b\u0010\u0015\u001a\u00020\u0011H\u0002J\b\u0010\u0016\u001a\u00020\u0011H\u0016J\b\u0010\u0017\u001a\u00020\u0011H\u0016J\u001c\u0010\u0018\u001a\u00020\u00112\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016J\b\u0010\u001d\u001a\u00020\u0011H\u0016J\u0012\u0010\u001e\u001a\u00020\u00112\b\u0010\u001f\u001a\u0004\u0018\u00010 H\u0016J\u0012\u0010!\u001a\u00020\u00112\b\u0010\"\u001a\u0004\u0018\u00010#H\u0014J\u0018\u0010$\u001a\u00020\u00112\u0006\u0010%\u001a\u00020&2\u0006\u0010'\u001a\u00020(H\u0002J\u0010\u0010)\u001a\u00020\u00112\u0006\u0010'\u001a\u00020(H\u0002J\u0010\u0010*\u001a\u00020\u00112\u0006\u0010'\u001a\u00020(H\u0002J(\u0010+\u001a\u00020\u00112\u0006\u0010,\u001a\u00020\n2\u0006\u0010-\u001a\u00020\n2\u0006\u0010.\u001a\u00020\n2\u0006\u0010/\u001a\u00020\nH\u0016J\u001a\u00100\u001a\u00020\u00112\u0006\u00101\u001a\u0002022\b\u0010'\u001a\u0004\u0018\u00010\bH\u0002J\u001a\u00103\u001a\u00020\u00112\u0006\u00101\u001a\u0002022\b\u0010'\u001a\u0004\u0018\u00010\bH\u0002J\b\u00104\u001a\u00020\u0011H\u0002J\b\u00105\u001a\u00020\u0011H\u0002J\b\u00106\u001a\u00020\u0011H\u0002J\u0010\u00107\u001a\u00020\u00112\u0006\u0010%\u001a\u00020&H\u0002R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u00069", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/activity/PersonalCenterActivity;", "Lcom/velvalia/common/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "Lcom/velvalia/aicloud_speech_transcriber/view/widget/addressselector/OnAddressSelectedListener;", "Lcom/velvalia/aicloud_speech_transcriber/view/widget/addressselector/AddressSelector$OnDialogCloseListener;", "Lcom/velvalia/aicloud_speech_transcriber/view/widget/addressselector/AddressSelector$onSelectorAreaPositionListener;", "()V", "cityName", "", "currentUpdate", "", "districtSelectDialog", "Lcom/velvalia/aicloud_speech_transcriber/view/widget/addressselector/BottomDialog;", "proinceName", "viewModel", "Lcom/velvalia/aicloud_speech_transcriber/ui/home/PersonalCenterViewModel;", "bindViewModel", "", "dialogclose", "getLastCompanyName", "getLastNickName", "initAddrDialog", "initData", "initView", "onAddressSelected", "province", "Lcom/velvalia/aicloud_speech_transcriber/model/data/model/address/Province;", "city", "Lcom/velvalia/aicloud_speech_transcriber/model/data/model/address/City;", "onBackPressed", "onClick", "v", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDialogSelected", "dialogType", "Lcom/velvalia/aicloud_speech_transcriber/view/activity/PersonalCenterActivity$DialogType;", "text", "", "onIndustryUpdate", "onProfessionUpdate", "selectorAreaPosition", "provincePosition", "cityPosition", "countyPosition", "streetPosition", "setTextForFillTextview", "textView", "Landroid/widget/TextView;", "setTextForSelectTextview", "showCompanyDialog", "showNickNameDialog", "showSelectAreaDialog", "showSingleSelectDialog", "DialogType", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class PersonalCenterActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {
    public PersonalCenterViewModel viewModel;
    // Which profile field the pending update request belongs to
    public int currentUpdate;
    public String provinceName;
    public String cityName;
    public BottomDialog districtSelectDialog;

    public static final int getCurrentUpdate(PersonalCenterActivity $this) {
        return $this.currentUpdate;
    }

    public static final PersonalCenterViewModel getViewModel(PersonalCenterActivity $this) {
        PersonalCenterViewModel personalCenterViewModel = $this.viewModel;
        if (personalCenterViewModel != null) {
            return personalCenterViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public static final void onLoadingHidden(PersonalCenterActivity $this) {
        $this.hideLoading();
    }

    public static final void onLoadingShown(PersonalCenterActivity $this) {
        $this.showLoading();
    }

    public static final void setCurrentUpdate(PersonalCenterActivity $this, int i) {
        $this.currentUpdate = i;
    }

    public static final void setViewModel(PersonalCenterActivity $this, PersonalCenterViewModel personalCenterViewModel) {
        $this.viewModel = personalCenterViewModel;
    }

    private final void showCompanyDialog() {
        EditTextDialog editTextDialog = new EditTextDialog(this);
        String string = getString(R.string.company_name);
        Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.company_name)");
        editTextDialog.setTitle(string);
        editTextDialog.setContent(getLastCompanyName());
        editTextDialog.setMaxLength(30);
        editTextDialog.getContentEditText().setSelection(editTextDialog.getContent().length());
        editTextDialog.setConfirmListener(new CompanyNameClickListener(this, editTextDialog));
        editTextDialog.setCancelListener(new DialogCancelClickListener(editTextDialog));
        editTextDialog.show();
    }

    private final void showNickNameDialog() {
        EditTextDialog editTextDialog = new EditTextDialog(this);
        String string = getString(R.string.nick_name);
        Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.nick_name)");
        editTextDialog.setTitle(string);
        editTextDialog.setContent(getLastNickName());
        editTextDialog.setMaxLength(12);
        editTextDialog.getContentEditText().setSelection(editTextDialog.getContent().length());
        editTextDialog.setConfirmListener(new NicknameClickListener(this, editTextDialog));
        editTextDialog.setCancelListener(new DialogDismissListener(editTextDialog));
        editTextDialog.show();
    }

    private final void showSelectAreaDialog() {
        Dialog dialog = this.districtSelectDialog;
        if (dialog != null) {
            if (dialog != null) {
                dialog.show();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            this.districtSelectDialog = new BottomDialog(this);
            BottomDialog bottomDialog = this.districtSelectDialog;
            if (bottomDialog != null) {
                bottomDialog.setOnAddressSelectedListener((OnAddressSelectedListener) this);
                BottomDialog bottomDialog2 = this.districtSelectDialog;
                if (bottomDialog2 != null) {
                    bottomDialog2.setOnDialogCloseListener((AddressSelector.OnDialogCloseListener) this);
                    BottomDialog bottomDialog3 = this.districtSelectDialog;
                    if (bottomDialog3 != null) {
                        bottomDialog3.setTextSize(14.0f);
                        BottomDialog bottomDialog4 = this.districtSelectDialog;
                        if (bottomDialog4 != null) {
                            bottomDialog4.setIndicatorColor((int) R.color.addr_bottom_dialog_indicator_color);
                            BottomDialog bottomDialog5 = this.districtSelectDialog;
                            if (bottomDialog5 != null) {
                                bottomDialog5.setSelectedTextColor((int) R.color.addr_bottom_dialog_indicator_color);
                                BottomDialog bottomDialog6 = this.districtSelectDialog;
                                if (bottomDialog6 != null) {
                                    bottomDialog6.setNormalTextColor((int) R.color.addr_bottom_dialog_text_color_nomal);
                                    BottomDialog bottomDialog7 = this.districtSelectDialog;
                                    if (bottomDialog7 != null) {
                                        bottomDialog7.setOnSelectorAreaPositionListener((AddressSelector.onSelectorAreaPositionListener) this);
                                        Dialog dialog2 = this.districtSelectDialog;
                                        if (dialog2 != null) {
                                            dialog2.show();
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bindViewModel() {
        ViewModel provided = ViewModelProviders.of(this, new PersonalCenterViewModelFactory()).get(PersonalCenterViewModel.class);
        Intrinsics.checkNotNullExpressionValue((Object) provided, "ViewModelProviders.of(th\u2026terViewModel::class.java)");
        this.viewModel = (PersonalCenterViewModel) provided;
        PersonalCenterViewModel personalCenterViewModel = this.viewModel;
        if (personalCenterViewModel != null) {
            personalCenterViewModel.getUserInfo().observe(this, new PersonalInfoObserver<>(this));
            PersonalCenterViewModel personalCenterViewModel2 = this.viewModel;
            if (personalCenterViewModel2 != null) {
                personalCenterViewModel2.getUserInfoResult().observe(this, new PersonalCenterObserver<>(this));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void initData() {
        initAddressSelectorStyle();
        PersonalCenterViewModel personalCenterViewModel = this.viewModel;
        if (personalCenterViewModel != null) {
            personalCenterViewModel.loadLocalUserInfo();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    private final void onProfessionUpdate(CharSequence text) {
        currentUpdate = 2;
        UserData $this$apply = new UserData();
        $this$apply.setProfession(text.toString());
        PersonalCenterViewModel personalCenterViewModel = this.viewModel;
        if (personalCenterViewModel != null) {
            personalCenterViewModel.updateUserInfo($this$apply);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    private final void onIndustryUpdate(CharSequence text) {
        currentUpdate = 3;
        UserData $this$apply = new UserData();
        $this$apply.setIndustry(text.toString());
        PersonalCenterViewModel personalCenterViewModel = this.viewModel;
        if (personalCenterViewModel != null) {
            personalCenterViewModel.updateUserInfo($this$apply);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    private final String getLastNickName() {
        TextView textView = (TextView) findViewById(R.id.tv_nick_name);
        Intrinsics.checkNotNullExpressionValue((Object) textView, "tv_nick_name");
        String text = textView.getText().toString();
        if (Intrinsics.areEqual((Object) getString(R.string.please_fill), (Object) text)) {
            return "";
        }
        return text;
    }

    private final String getLastCompanyName() {
        TextView textView = (TextView) findViewById(R.id.tv_company);
        Intrinsics.checkNotNullExpressionValue((Object) textView, "tv_company");
        String text = textView.getText().toString();
        if (Intrinsics.areEqual((Object) getString(R.string.please_fill), (Object) text)) {
            return "";
        }
        return text;
    }

    private final void setTextForFillTextview(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(getResources().getString(R.string.please_fill));
            textView.setTextColor(getResources().getColor(R.color.color_999999));
            return;
        }
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.personal_center_item_content_text_color));
    }

    private final void setTextForSelectTextview(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(getResources().getString(R.string.please_select));
            textView.setTextColor(getResources().getColor(R.color.color_999999));
            return;
        }
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.personal_center_item_content_text_color));
    }

    private final void showSingleSelectDialog(DialogType dialogType) {
        int dataResId;
        String text;
        switch (dialogType) {
            case PROFESSION: {
                dataResId = R.array.professions;
                TextView textView = (TextView) findViewById(R.id.tv_occupation);
                Intrinsics.checkNotNullExpressionValue((Object) textView, "tv_occupation");
                text = textView.getText().toString();
                break;
            }
            case INDUSTRY: {
                dataResId = R.array.industries;
                TextView textView2 = (TextView) findViewById(R.id.tv_industry);
                Intrinsics.checkNotNullExpressionValue((Object) textView2, "tv_industry");
                text = textView2.getText().toString();
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        String[] stringArray = getResources().getStringArray(dataResId);
        int pre = -1;
        Intrinsics.checkNotNullExpressionValue((Object) stringArray, "stringArray");
        int length = stringArray.length;
        for (int i2 = 0; i2 < length; i2++) {
            if (Intrinsics.areEqual((Object) stringArray[i2], (Object) text)) {
                pre = i2;
                break;
            }
        }
        List items = ArraysKt.toList(stringArray);
        ListDialog listDialog = new ListDialog(this, items);
        listDialog.setOnItemClick(new PersonalCenterItemSelectListener(this, dialogType, stringArray, listDialog)).setWideDivider(DensityUtil.dpToPx(12.0f));
        listDialog.show();
        listDialog.setSelect(pre);
    }

    private final void dispatchSelection(DialogType dialogType, CharSequence text) {
        switch (dialogType) {
            case PROFESSION:
                onProfessionUpdate(text);
                break;
            case INDUSTRY:
                onIndustryUpdate(text);
                break;
            default:
                break;
        }
    }

    private final void initAddressSelectorStyle() {
        AddressSelector selector = new AddressSelector(this);
        selector.setTextSize(14.0f);
        selector.setIndicatorColor(android.R.color.holo_orange_light);
        selector.setSelectedTextColor(android.R.color.holo_orange_light);
        selector.setNormalTextColor(android.R.color.holo_blue_light);
    }

    @Override
    public void initView() {
        ((Button) findViewById(R.id.btn_modify_login_pwd)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.cl_nick_name)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.cl_occupation)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.cl_industry)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.cl_area)).setOnClickListener(this);
        ((ConstraintLayout) findViewById(R.id.cl_company)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        initLoadingView2();
    }

    @Override
    public void onAddressSelected(@Nullable Province province, @Nullable City city) {
        String str;
        StringBuilder sb = new StringBuilder();
        if (province == null) {
            str = "";
        } else {
            str = province.name;
        }
        sb.append(str);
        sb.append(city == null ? "" : city.name);
        sb.toString();
        this.provinceName = province == null ? "" : province.name;
        this.cityName = city == null ? "" : city.name;
        Dialog dialog = this.districtSelectDialog;
        if (dialog != null) {
            if (dialog != null) {
                dialog.dismiss();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {
        this.currentUpdate = 4;
        UserData userData = new UserData();
        userData.setProvince(this.provinceName);
        userData.setCity(this.cityName);
        PersonalCenterViewModel personalCenterViewModel = this.viewModel;
        if (personalCenterViewModel != null) {
            personalCenterViewModel.updateUserInfo(userData);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void dialogclose() {
        Dialog dialog = this.districtSelectDialog;
        if (dialog != null) {
            if (dialog != null) {
                dialog.dismiss();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(@Nullable View v) {
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.btn_modify_login_pwd) {
            Bundle bundle = new Bundle();
            bundle.putString("from", PersonalCenterActivity.class.getName());
            openActivity(ModifyOrForgetPwdActivity.class, bundle);
        } else if (valueOf != null && valueOf.intValue() == R.id.cl_nick_name) {
            showNickNameDialog();
        } else if (valueOf != null && valueOf.intValue() == R.id.cl_occupation) {
            showSingleSelectDialog(DialogType.PROFESSION);
        } else if (valueOf != null && valueOf.intValue() == R.id.cl_industry) {
            showSingleSelectDialog(DialogType.INDUSTRY);
        } else if (valueOf != null && valueOf.intValue() == R.id.cl_company) {
            showCompanyDialog();
        } else if (valueOf != null && valueOf.intValue() == R.id.cl_area) {
            showSelectAreaDialog();
        } else if (valueOf != null && valueOf.intValue() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
    }

    public static final void dispatchSelectionFor(PersonalCenterActivity $this, DialogType dialogType, CharSequence text) {
        $this.dispatchSelection(dialogType, text);
    }

    public static final void applyFillText(PersonalCenterActivity $this, TextView textView, String text) {
        $this.setTextForFillTextview(textView, text);
    }

    public static final void applySelectText(PersonalCenterActivity $this, TextView textView, String text) {
        $this.setTextForSelectTextview(textView, text);
    }

    public enum DialogType {
        PROFESSION,
        INDUSTRY
    }
}
