/*
 * Lets the user type a redemption code and exchange it for rights. Tapping the exchange button
 * logs and tracks the tap, trims the typed code and sends it to ExchangeRightsViewModel as an
 * ExchangeRightRequest. The result comes back through the view model's LiveData to an
 * ExchangeRightsHolder that holds this activity. A text watcher on the input also receives the
 * activity. showExchangeSuccessDialog builds the result dialog, wiring its back-key, outside-touch
 * and confirm actions to listeners that are also given this activity. bindViewModel has to run
 * before any exchange tap, because onClick uses the view-model field directly.
 */
package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.velvalia.aicloud_speech_transcriber.R;
import app.core.UmengAnalytics;
import app.home.viewmodel.ExchangeRightsViewModelFactory;
import com.velvalia.aicloud_speech_transcriber.model.exchangerights.ExchangeRightRequest;
import app.ui.callback.DialogDismissListener4;
import app.ui.callback.ExchangeCodeClearCallback;
import app.ui.callback.ExchangeCodeClearClickListener;
import app.ui.callback.ExchangeCodeClearKeyListener;
import app.ui.callback.ExchangeRateTextWatcher;
import app.ui.callback.ExchangeRightsHolder;
import app.dialog.ExchangeCallbacks;
import app.viewmodel.ExchangeRightsViewModel;
import app.ui.base.BaseActivity;
import app.common.util.FastClickGuard;
import common.util.Logger;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @des 兑换权益界面
 */
public final class ExchangeRightsActivity extends BaseActivity implements View.OnClickListener {
    @NotNull
    private final Context mContext = this;

    @NotNull
    public final Context getMContext() {
        return mContext;
    }

    /**
     * Null until bindViewModel assigns it. The getter throws while it is still null, and onClick
     * dereferences the field directly.
     */
    @NotNull
    public ExchangeRightsViewModel mExchangeRightsViewmodel;

    @Override
    public void bindViewModel() {
        mExchangeRightsViewmodel = ViewModelProviders.of(this, new ExchangeRightsViewModelFactory()).get(ExchangeRightsViewModel.class);
        // The holder receives the activity so it can act on this screen when a result arrives.
        mExchangeRightsViewmodel.getResultData().observe(ExchangeRightsActivity.this, new ExchangeRightsHolder(ExchangeRightsActivity.this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((ImageView) findViewById(R.id.iv_actionbar_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText(getResources().getString(R.string.exchange_rights));
        ((Button) findViewById(R.id.btn_exchange_now)).setOnClickListener(this);
        ((EditText) findViewById(R.id.edit_exchange_code)).addTextChangedListener(new ExchangeRateTextWatcher(this));
        initLoadingView1();
    }

    @Override
    public void onClick(@Nullable View view) {
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        // The condition is inverted. Any id other than back, including null, enters this block,
        // while back falls through to finish. The exchange runs only for the exchange button and
        // only when isFastClick returns false; otherwise the click does nothing.
        if (num == null || num.intValue() != R.id.iv_actionbar_back) {
            if (num != null && num.intValue() == R.id.btn_exchange_now && !FastClickGuard.isFastClick()) {
                Logger.log(getTAG(), "btn_exchange_now");
                // The tap is tracked before the request is sent, so the event counts each accepted
                // tap whatever the exchange result.
                UmengAnalytics.INSTANCE.trackEvent("btn_exchange_now", this);
                // Kotlin's trim removes leading and trailing whitespace, so "  AB12 " is sent as
                // "AB12". No emptiness check is made here, so a blank field is sent as an empty
                // code.
                mExchangeRightsViewmodel.exchangeRight(new ExchangeRightRequest(StringsKt.trim(((EditText) findViewById(R.id.edit_exchange_code)).getText()).toString()));
                return;
            }
            return;
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exchange_rights);
    }

    // Accessors used by the listener classes.
    public static final String getActivityTag(ExchangeRightsActivity exchangeRightsActivity) {
        return exchangeRightsActivity.getTAG();
    }

    public static final void hideActivityLoading(ExchangeRightsActivity exchangeRightsActivity) {
        exchangeRightsActivity.hideLoading();
    }

    public static final void setActivityTag(ExchangeRightsActivity exchangeRightsActivity, String str) {
        exchangeRightsActivity.setTAG(str);
    }

    public static final void showActivityLoading(ExchangeRightsActivity exchangeRightsActivity) {
        exchangeRightsActivity.showLoading();
    }

    @NotNull
    public final ExchangeRightsViewModel getMExchangeRightsViewmodel() {
        // The field is copied to a local once so the null check and the return see the same value.
        // The throw after the intrinsic is never reached, because the intrinsic always throws.
        final ExchangeRightsViewModel exchangeRightsViewModel = this.mExchangeRightsViewmodel;
        if (exchangeRightsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mExchangeRightsViewmodel");
            throw null;
        }
        return exchangeRightsViewModel;
    }

    public final void setMExchangeRightsViewmodel(@NotNull ExchangeRightsViewModel exchangeRightsViewModel) {
        // Kotlin's parameter check rejects null before the field is replaced.
        Intrinsics.checkParameterIsNotNull(exchangeRightsViewModel, "<set-?>");
        this.mExchangeRightsViewmodel = exchangeRightsViewModel;
    }

    public final void showExchangeSuccessDialog(@NotNull SpannableString spannableString) {
        // A null message is rejected before any dialog is built.
        Intrinsics.checkParameterIsNotNull(spannableString, "target");
        ExchangeCallbacks exchangeSuccessDialog = new ExchangeCallbacks(mContext);
        exchangeSuccessDialog.setContent(spannableString);
        // The back key, an outside touch and the confirm button each get their own listener bound
        // to this activity. The outside-touch handler also takes a second listener,
        // DialogDismissListener4, which is built with no arguments.
        exchangeSuccessDialog.setKeyBackListener(new ExchangeCodeClearKeyListener(this));
        exchangeSuccessDialog.setDialogOuterClickListener(new ExchangeCodeClearCallback(this), new DialogDismissListener4());
        exchangeSuccessDialog.setConfirmOnClick(new ExchangeCodeClearClickListener(this));
        exchangeSuccessDialog.show();
    }
}
