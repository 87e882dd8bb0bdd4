package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import app.core.Constant;
import app.core.NotificationHelper;
import app.support.TimeFormatter;
import com.velvalia.aicloud_speech_transcriber.view.adapter.AudioFileAdapter;
import app.ui.callback.DialogDismissListener5;
import app.ui.callback.OpenDurationCardListener;
import app.ui.callback.OrderCancelClickListener;
import app.ui.callback.OrderCancelObserver;
import app.ui.callback.OrderConfirmClickListener;
import app.ui.callback.OrderDeleteObserver2;
import app.ui.callback.OrderDetailActionClickListener;
import app.ui.callback.OrderDetailAudioItemClickListener;
import app.ui.callback.OrderDetailBeanClickListener;
import app.ui.callback.OrderDetailClickListener;
import app.ui.callback.OrderDetailCloseListener;
import app.ui.callback.OrderDetailContactClickListener;
import app.ui.callback.OrderDetailObserver;
import app.ui.callback.OrderDetailPayListener;
import app.ui.callback.OrderDetailPushTipClickListener;
import app.ui.callback.OrderDetailRefreshListener;
import app.ui.callback.OrderDetailRefundClickListener;
import app.ui.callback.OrderDetailResultObserver;
import app.ui.callback.OrderDetailSecondActionClickListener;
import app.ui.callback.OrderIdCopyClickListener;
import app.ui.callback.RefreshStopRunnable;
import app.dialog.ListDialog;
import app.viewmodel.OrdersViewModel;
import app.viewmodel.OrdersViewModelFactory;
import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;
import app.net.util.NetworkUtil;
import app.common.util.AppContext;
import app.common.util.DensityUtil;
import common.util.Logger;
import app.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.Nullable;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0000P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0006H\u0002J\u0010\u0010\u0015\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0006H\u0002J\b\u0010\u0016\u001a\u00020\u0013H\u0016J\b\u0010\u0017\u001a\u00020\u0013H\u0002J\b\u0010\u0018\u001a\u00020\u0013H\u0002J\u0010\u0010\u0019\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0006H\u0002J\b\u0010\u001a\u001a\u00020\u0013H\u0016J\u0010\u0010\u001b\u001a\u00020\u00132\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\u001c\u001a\u00020\u00132\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\u001d\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0006H\u0002J\u0010\u0010\u001e\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0006H\u0002J\u0010\u0010\u001f\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0006H\u0002J\u0010\u0010 \u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0006H\u0002J\b\u0010!\u001a\u00020\u0013H\u0016J\b\u0010\"\u001a\u00020\u0013H\u0002J\u0012\u0010#\u001a\u00020\u00132\b\u0010$\u001a\u0004\u0018\u00010%H\u0014J\u0012\u0010&\u001a\u00020\u00132\b\u0010'\u001a\u0004\u0018\u00010(H\u0014J\b\u0010)\u001a\u00020\u0013H\u0014J\b\u0010*\u001a\u00020\u0013H\u0002J\u0010\u0010+\u001a\u00020\u00132\u0006\u0010,\u001a\u00020\u000fH\u0002J\u0012\u0010-\u001a\u00020\u00132\b\u0010.\u001a\u0004\u0018\u00010\u0006H\u0002J\b\u0010/\u001a\u00020\u0013H\u0002J\b\u00100\u001a\u00020\u0013H\u0002J\b\u00101\u001a\u00020\u0013H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e¢\u0006\u0002\n\u0000R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\bX\u0082.¢\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004¢\u0006\u0002\n\u0000R\u0012\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e¢\u0006\u0004\n\u0002\u0010\rR\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082.¢\u0006\u0002\n\u0000¨\u00062"},
   d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/activity/OrderDetailActivity;", "Lcom/velvalia/common/base/BaseActivity;", "()V", "alreadyAutoRefreshForTransing", "", "currentOrderDetail", "Lcom/velvalia/aicloud_speech_transcriber/model/data/orders/OrderDetailBean;", "deleteDialog", "Lcom/velvalia/common/base/CommonDialog;", "mContext", "Landroid/content/Context;", "mPreOrderStatus", "", "Ljava/lang/Integer;", "taskUid", "", "syleRioViewModel", "Lcom/velvalia/aicloud_speech_transcriber/viewmodel/SyleRioViewModel;", "adjustUI", "", "orderDetailBean", "autoRefreshForTransing", "bindViewModel", "checkBeforePayNow", "checkNotificationPermission", "hideViewsWhenDataEmpty", "initData", "initPaymentDetail", "initPriceDetail", "initTranscribeCancelledViews", "initTranscribeDoneViews", "initTranscribeFailureViews", "initTranscribingViews", "initView", "initWaitForPaymentViews", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onNewIntent", "intent", "Landroid/content/Intent;", "onResume", "payOrder", "refreshOrderDetail", "task_uid", "selectFileOrGotoEditPage", "order", "showCancelDialog", "showDeleteDialog", "showInvoiceDialog", "app_YingyongbaoRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public final class OrderDetailActivity extends BaseActivity {
   public final Context mContext = (Context)this;
   public Integer mPreOrderStatus = -2;
   public String taskUid;
   public OrderDetailBean currentOrderDetail;
   public OrdersViewModel syleRioViewModel;
   public CommonDialog deleteDialog;
   public boolean alreadyAutoRefreshForTransing;

   // The static access$ methods below are used by the listener and observer classes.
   public static final CommonDialog getDeleteDialog(OrderDetailActivity $this) {
      CommonDialog dialog = $this.deleteDialog;
      if (dialog != null) {
         return dialog;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("deleteDialog");
         throw null;
      }
   }

   private final void autoRefreshForTransing(OrderDetailBean orderDetailBean) {
      if (this.currentOrderDetail != null) {
         int status = orderDetailBean.getStatus();
         if ((status == Constant.OrderStatus.INSTANCE.getStatusOne() || status == Constant.OrderStatus.INSTANCE.getStatusZero()) && !this.alreadyAutoRefreshForTransing) {
            ((SmartRefreshLayout)this.findViewById(R.id.refreshLayout)).autoRefresh();
            (new Handler()).postDelayed(new RefreshStopRunnable(this), 400L);
         }
      }

   }

   private final void checkBeforePayNow() {
      if (!NetworkUtil.isNetworkAvailable(this.mContext)) {
         ToastUtils.showToast(this.mContext, this.getResources().getString(R.string.please_check_network));
      } else {
         OrderDetailBean detail = this.currentOrderDetail;
         if (detail == null) {
            Intrinsics.throwNpe();
         }

         if (detail.getAudioVoList().size() > 1) {
            ToastUtils.showToast(this.mContext, this.getString(R.string.please_pay_on_pc));
         } else {
            OrdersViewModel viewModel = this.syleRioViewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
            }

            detail = this.currentOrderDetail;
            if (detail == null) {
               Intrinsics.throwNpe();
            }

            String uid = detail.getUid();
            Intrinsics.checkExpressionValueIsNotNull(uid, "currentOrderDetail!!.uid");
            viewModel.loadOrderDetail(uid, Constant.OrderStatus.INSTANCE.getStatusMinusThree());
         }
      }

   }

   private final void hideViewsWhenDataEmpty(OrderDetailBean orderDetailBean) {
      TextView view;
      if (orderDetailBean.getDiscountDuration() <= 0L) {
         view = (TextView)this.findViewById(R.id.tv_discount_time_title);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_discount_time_title");
         view.setVisibility(8);
         view = (TextView)this.findViewById(R.id.tv_discount_time);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_discount_time");
         view.setVisibility(8);
      } else {
         view = (TextView)this.findViewById(R.id.tv_discount_time_title);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_discount_time_title");
         view.setVisibility(0);
         view = (TextView)this.findViewById(R.id.tv_discount_time);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_discount_time");
         view.setVisibility(0);
      }

      if (orderDetailBean.getTimeLicenseDuration() <= 0L) {
         view = (TextView)this.findViewById(R.id.tv_card_used);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_card_used");
         view.setVisibility(8);
         view = (TextView)this.findViewById(R.id.tv_card_used_title);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_card_used_title");
         view.setVisibility(8);
      } else {
         view = (TextView)this.findViewById(R.id.tv_card_used);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_card_used");
         view.setVisibility(0);
         view = (TextView)this.findViewById(R.id.tv_card_used_title);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_card_used_title");
         view.setVisibility(0);
      }

      if (orderDetailBean.getMoney() <= 0) {
         view = (TextView)this.findViewById(R.id.tv_order_payment_method);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_payment_method");
         view.setVisibility(8);
         view = (TextView)this.findViewById(R.id.tv_order_payment_method_title);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_payment_method_title");
         view.setVisibility(8);
         view = (TextView)this.findViewById(R.id.tv_order_payment_time_title);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_payment_time_title");
         view.setVisibility(8);
         view = (TextView)this.findViewById(R.id.tv_order_payment_time);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_payment_time");
         view.setVisibility(8);
      } else {
         view = (TextView)this.findViewById(R.id.tv_order_payment_method);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_payment_method");
         view.setVisibility(0);
         view = (TextView)this.findViewById(R.id.tv_order_payment_method_title);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_payment_method_title");
         view.setVisibility(0);
         view = (TextView)this.findViewById(R.id.tv_order_payment_time_title);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_payment_time_title");
         view.setVisibility(0);
         view = (TextView)this.findViewById(R.id.tv_order_payment_time);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_payment_time");
         view.setVisibility(0);
      }

   }

   private final void initPaymentDetail(OrderDetailBean orderDetailBean) {
      TextView view = (TextView)this.findViewById(R.id.tv_order_id);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_id");
      view.setText((CharSequence)orderDetailBean.getOrderNo());
      view = (TextView)this.findViewById(R.id.tv_order_create_date);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_create_date");
      view.setText((CharSequence)orderDetailBean.getCreatedDt());
      String payType = orderDetailBean.getPayType();
      String payTypeText;
      if (Intrinsics.areEqual(payType, Constant.INSTANCE.getALI_PAY())) {
         payTypeText = "支付宝支付";
      } else if (Intrinsics.areEqual(payType, Constant.INSTANCE.getWX_PAY())) {
         payTypeText = "微信支付";
      } else {
         payTypeText = "";
         if (Intrinsics.areEqual(payType, Constant.INSTANCE.getUNION_PAY())) {
            payTypeText = "银联支付";
         }
      }

      view = (TextView)this.findViewById(R.id.tv_order_payment_method);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_payment_method");
      view.setText((CharSequence)payTypeText);
      view = (TextView)this.findViewById(R.id.tv_order_payment_time);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_payment_time");
      view.setText((CharSequence)orderDetailBean.getPaymentDt());
      view = (TextView)this.findViewById(R.id.tv_order_complete_time);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_complete_time");
      view.setText((CharSequence)orderDetailBean.getFinishDt());
   }

   private final void initPriceDetail(OrderDetailBean orderDetailBean) {
      TextView view = (TextView)this.findViewById(R.id.tv_record_amount);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_record_amount");
      view.setText((CharSequence)String.valueOf(orderDetailBean.getAudioVoList().size()));
      view = (TextView)this.findViewById(R.id.tv_record_length);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_record_length");
      view.setText((CharSequence)TimeFormatter.INSTANCE.formatDuration(orderDetailBean.getAudioLength()));
      view = (TextView)this.findViewById(R.id.tv_discount_time);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_discount_time");
      view.setText((CharSequence)("-" + TimeFormatter.INSTANCE.formatDuration(orderDetailBean.getDiscountDuration())));
      view = (TextView)this.findViewById(R.id.tv_card_used);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_card_used");
      view.setText((CharSequence)("-" + TimeFormatter.INSTANCE.formatDuration(orderDetailBean.getTimeLicenseDuration())));
      view = (TextView)this.findViewById(R.id.tv_real_time);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_real_time");
      view.setText((CharSequence)TimeFormatter.INSTANCE.formatDuration(orderDetailBean.getPaymentDuration()));
      view = (TextView)this.findViewById(R.id.tv_order_price);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_price");
      view.setText((CharSequence)("¥" + orderDetailBean.getMoney()));
   }

   private final void initTranscribeCancelledViews(OrderDetailBean orderDetailBean) {
      TextView view = (TextView)this.findViewById(R.id.tv_transcribing_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_transcribing_tip");
      view.setVisibility(8);
      view = (TextView)this.findViewById(R.id.tv_get_receipt);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_get_receipt");
      view.setVisibility(8);
      view = (TextView)this.findViewById(R.id.tv_titlebar_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_titlebar_btn_right");
      view.setVisibility(0);
      view = (TextView)this.findViewById(R.id.tv_titlebar_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_titlebar_btn_right");
      view.setText((CharSequence)this.getString(R.string.delete_order));
      ((TextView)this.findViewById(R.id.tv_titlebar_btn_right)).setOnClickListener(new OrderDetailClickListener(this));
      ((ConstraintLayout)this.findViewById(R.id.cl_bg)).setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.order_detail_cancelled_bg_color));
      view = (TextView)this.findViewById(R.id.tv_order_detail_status);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_status");
      view.setText((CharSequence)this.getString(R.string.transcribe_canceled));
      view = (TextView)this.findViewById(R.id.tv_order_detail_wait_payment_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_wait_payment_tip");
      view.setVisibility(8);
      ((ImageView)this.findViewById(R.id.iv_order_detail_icon)).setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.icon_order_canceled));
      view = (TextView)this.findViewById(R.id.tv_order_detail_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_btn_right");
      view.setVisibility(8);
      ConstraintLayout container = (ConstraintLayout)this.findViewById(R.id.cl_price_detail_child_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_price_detail_child_container");
      container.setVisibility(8);
      container = (ConstraintLayout)this.findViewById(R.id.cl_payment_detail_child_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_payment_detail_child_container");
      container.setVisibility(8);
      container = (ConstraintLayout)this.findViewById(R.id.cl_cancel_time_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_cancel_time_container");
      container.setVisibility(0);
      view = (TextView)this.findViewById(R.id.tv_order_cancel_time);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_cancel_time");
      view.setText((CharSequence)orderDetailBean.getCancelDt());
      view = (TextView)this.findViewById(R.id.tv_order_detail_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_tip");
      view.setVisibility(8);
   }

   private final void initTranscribeDoneViews(OrderDetailBean orderDetailBean) {
      TextView view = (TextView)this.findViewById(R.id.tv_transcribing_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_transcribing_tip");
      view.setVisibility(8);
      view = (TextView)this.findViewById(R.id.tv_get_receipt);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_get_receipt");
      view.setVisibility(0);
      view = (TextView)this.findViewById(R.id.tv_titlebar_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_titlebar_btn_right");
      view.setVisibility(0);
      view = (TextView)this.findViewById(R.id.tv_titlebar_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_titlebar_btn_right");
      view.setText((CharSequence)this.getString(R.string.delete_order));
      ((ConstraintLayout)this.findViewById(R.id.cl_bg)).setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.main_blue));
      view = (TextView)this.findViewById(R.id.tv_order_detail_status);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_status");
      view.setText((CharSequence)this.getString(R.string.transcribe_complete));
      view = (TextView)this.findViewById(R.id.tv_order_detail_wait_payment_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_wait_payment_tip");
      view.setVisibility(8);
      ((ImageView)this.findViewById(R.id.iv_order_detail_icon)).setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.icon_order_finish));
      view = (TextView)this.findViewById(R.id.tv_order_detail_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_btn_right");
      view.setVisibility(0);
      view = (TextView)this.findViewById(R.id.tv_order_detail_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_btn_right");
      view.setText((CharSequence)this.getString(R.string.review_transcribe_result));
      view = (TextView)this.findViewById(R.id.tv_order_detail_btn_left);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_btn_left");
      view.setVisibility(0);
      ((TextView)this.findViewById(R.id.tv_order_detail_btn_right)).setOnClickListener(new OrderDetailPayListener(this));
      ConstraintLayout container = (ConstraintLayout)this.findViewById(R.id.cl_price_detail_child_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_price_detail_child_container");
      container.setVisibility(0);
      container = (ConstraintLayout)this.findViewById(R.id.cl_payment_detail_child_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_payment_detail_child_container");
      container.setVisibility(0);
      container = (ConstraintLayout)this.findViewById(R.id.cl_cancel_time_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_cancel_time_container");
      container.setVisibility(8);
      this.hideViewsWhenDataEmpty(orderDetailBean);
      view = (TextView)this.findViewById(R.id.tv_order_detail_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_tip");
      view.setVisibility(8);
   }

   private final void initTranscribeFailureViews(OrderDetailBean orderDetailBean) {
      TextView view = (TextView)this.findViewById(R.id.tv_transcribing_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_transcribing_tip");
      view.setVisibility(8);
      view = (TextView)this.findViewById(R.id.tv_get_receipt);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_get_receipt");
      view.setVisibility(0);
      view = (TextView)this.findViewById(R.id.tv_order_detail_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_tip");
      view.setVisibility(0);
      view = (TextView)this.findViewById(R.id.tv_titlebar_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_titlebar_btn_right");
      view.setVisibility(0);
      ((ConstraintLayout)this.findViewById(R.id.cl_bg)).setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.main_blue));
      view = (TextView)this.findViewById(R.id.tv_order_detail_status);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_status");
      view.setText((CharSequence)this.getString(R.string.transcribe_failure));
      view = (TextView)this.findViewById(R.id.tv_order_detail_wait_payment_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_wait_payment_tip");
      view.setVisibility(8);
      ((ImageView)this.findViewById(R.id.iv_order_detail_icon)).setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.icon_order_fault));
      view = (TextView)this.findViewById(R.id.tv_order_detail_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_btn_right");
      view.setVisibility(0);
      int status = orderDetailBean.getStatus();
      if (status == Constant.OrderStatus.INSTANCE.getStatusFour()) {
         view = (TextView)this.findViewById(R.id.tv_order_detail_btn_right);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_btn_right");
         view.setText((CharSequence)this.getString(R.string.review_my_card));
         ((TextView)this.findViewById(R.id.tv_order_detail_btn_right)).setOnClickListener(new OpenDurationCardListener(this));
      } else if (status == Constant.OrderStatus.INSTANCE.getStatusFive()) {
         view = (TextView)this.findViewById(R.id.tv_order_detail_btn_right);
         Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_btn_right");
         view.setText((CharSequence)this.getString(R.string.review_transcribe_result));
         ((TextView)this.findViewById(R.id.tv_order_detail_btn_right)).setOnClickListener(new OrderDetailBeanClickListener(this, orderDetailBean));
      }

      ConstraintLayout container = (ConstraintLayout)this.findViewById(R.id.cl_price_detail_child_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_price_detail_child_container");
      container.setVisibility(0);
      container = (ConstraintLayout)this.findViewById(R.id.cl_payment_detail_child_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_payment_detail_child_container");
      container.setVisibility(0);
      container = (ConstraintLayout)this.findViewById(R.id.cl_cancel_time_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_cancel_time_container");
      container.setVisibility(8);
      this.hideViewsWhenDataEmpty(orderDetailBean);
   }

   private final void initTranscribingViews(OrderDetailBean orderDetailBean) {
      TextView view = (TextView)this.findViewById(R.id.tv_get_receipt);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_get_receipt");
      view.setVisibility(8);
      view = (TextView)this.findViewById(R.id.tv_titlebar_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_titlebar_btn_right");
      view.setVisibility(4);
      ((ConstraintLayout)this.findViewById(R.id.cl_bg)).setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.main_blue));
      view = (TextView)this.findViewById(R.id.tv_order_detail_status);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_status");
      view.setText((CharSequence)this.getString(R.string.transcribing));
      view = (TextView)this.findViewById(R.id.tv_order_detail_wait_payment_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_wait_payment_tip");
      view.setVisibility(0);
      String rawTip = AppContext.Companion.getInstance().getContext().getString(R.string.order_detail_transcribing_tip);
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      Intrinsics.checkExpressionValueIsNotNull(rawTip, "rawTip");
      Object[] formatArgs = new Object[]{orderDetailBean.getTransSpendTime()};
      String tip = String.format(rawTip, Arrays.copyOf(formatArgs, formatArgs.length));
      Intrinsics.checkNotNullExpressionValue(tip, "java.lang.String.format(format, *args)");
      view = (TextView)this.findViewById(R.id.tv_order_detail_wait_payment_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_wait_payment_tip");
      view.setText((CharSequence)tip);
      ((ImageView)this.findViewById(R.id.iv_order_detail_icon)).setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.icon_order_printing));
      this.hideViewsWhenDataEmpty(orderDetailBean);
      view = (TextView)this.findViewById(R.id.tv_transcribing_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_transcribing_tip");
      view.setVisibility(0);
      view = (TextView)this.findViewById(R.id.tv_order_detail_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_btn_right");
      view.setVisibility(8);
      ConstraintLayout container = (ConstraintLayout)this.findViewById(R.id.cl_price_detail_child_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_price_detail_child_container");
      container.setVisibility(0);
      container = (ConstraintLayout)this.findViewById(R.id.cl_payment_detail_child_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_payment_detail_child_container");
      container.setVisibility(8);
      container = (ConstraintLayout)this.findViewById(R.id.cl_cancel_time_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_cancel_time_container");
      container.setVisibility(8);
      view = (TextView)this.findViewById(R.id.tv_order_detail_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_tip");
      view.setVisibility(8);
   }

   private final void initWaitForPaymentViews() {
      TextView view = (TextView)this.findViewById(R.id.tv_transcribing_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_transcribing_tip");
      view.setVisibility(8);
      view = (TextView)this.findViewById(R.id.tv_get_receipt);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_get_receipt");
      view.setVisibility(8);
      view = (TextView)this.findViewById(R.id.tv_titlebar_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_titlebar_btn_right");
      view.setVisibility(0);
      ((ConstraintLayout)this.findViewById(R.id.cl_bg)).setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.main_blue));
      view = (TextView)this.findViewById(R.id.tv_order_detail_status);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_status");
      view.setText((CharSequence)this.getString(R.string.wait_for_payment));
      view = (TextView)this.findViewById(R.id.tv_order_detail_wait_payment_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_wait_payment_tip");
      view.setText((CharSequence)this.getString(R.string.order_detail_wait_payment_tip));
      view = (TextView)this.findViewById(R.id.tv_order_detail_wait_payment_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_wait_payment_tip");
      view.setVisibility(0);
      ((ImageView)this.findViewById(R.id.iv_order_detail_icon)).setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.icon_order_tbpaid));
      view = (TextView)this.findViewById(R.id.tv_titlebar_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_titlebar_btn_right");
      view.setText((CharSequence)this.getString(R.string.cancel_order));
      ((TextView)this.findViewById(R.id.tv_titlebar_btn_right)).setOnClickListener(new OrderDetailActionClickListener(this));
      view = (TextView)this.findViewById(R.id.tv_order_detail_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_btn_right");
      view.setVisibility(0);
      view = (TextView)this.findViewById(R.id.tv_order_detail_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_btn_right");
      view.setText((CharSequence)this.getString(R.string.pay_now));
      ((TextView)this.findViewById(R.id.tv_order_detail_btn_right)).setOnClickListener(new OrderDetailSecondActionClickListener(this));
      ConstraintLayout container = (ConstraintLayout)this.findViewById(R.id.cl_price_detail_child_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_price_detail_child_container");
      container.setVisibility(8);
      container = (ConstraintLayout)this.findViewById(R.id.cl_payment_detail_child_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_payment_detail_child_container");
      container.setVisibility(8);
      container = (ConstraintLayout)this.findViewById(R.id.cl_cancel_time_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_cancel_time_container");
      container.setVisibility(8);
      view = (TextView)this.findViewById(R.id.tv_order_detail_tip);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_order_detail_tip");
      view.setVisibility(8);
   }

   private final void goToOrderPayment() {
      Bundle bundle = new Bundle();
      OrderDetailBean detail = this.currentOrderDetail;
      if (detail == null) {
         Intrinsics.throwNpe();
      }

      OrderDetailBean.AudioVoListBean voListBean = (OrderDetailBean.AudioVoListBean)detail.getAudioVoList().get(0);
      Intrinsics.checkExpressionValueIsNotNull(voListBean, "voListBean");
      bundle.putString("key_file_name", voListBean.getOriginalName());
      bundle.putString("key_file_duration", String.valueOf(detail.getAudioLength()));
      bundle.putString("key_task_lan", detail.getCapkeyStr());
      bundle.putString("key_task_domain", detail.getDomainStr());
      bundle.putString("key_task_id", detail.getUid());
      String uid = detail.getUid();
      Intrinsics.checkExpressionValueIsNotNull(uid, "currentOrderDetail!!.uid");
      String taskNo = detail.getTaskNo();
      Intrinsics.checkExpressionValueIsNotNull(taskNo, "currentOrderDetail!!.taskNo");
      String orderUid = detail.getOrderUid();
      Intrinsics.checkExpressionValueIsNotNull(orderUid, "currentOrderDetail!!.orderUid");
      int channel = detail.getChannel();
      String userUid = detail.getUserUid();
      Intrinsics.checkExpressionValueIsNotNull(userUid, "currentOrderDetail!!.userUid");
      String name = detail.getName();
      Intrinsics.checkExpressionValueIsNotNull(name, "currentOrderDetail!!.name");
      String capkey = detail.getCapkey();
      Intrinsics.checkExpressionValueIsNotNull(capkey, "currentOrderDetail!!.capkey");
      String capkeyStr = detail.getCapkeyStr();
      Intrinsics.checkExpressionValueIsNotNull(capkeyStr, "currentOrderDetail!!.capkeyStr");
      int domain = detail.getDomain();
      String domainStr = detail.getDomainStr();
      Intrinsics.checkExpressionValueIsNotNull(domainStr, "currentOrderDetail!!.domainStr");
      long audioLength = detail.getAudioLength();
      int status = detail.getStatus();
      String cancelReason = detail.getCancelReason();
      String createdDt = detail.getCreatedDt();
      Intrinsics.checkExpressionValueIsNotNull(createdDt, "currentOrderDetail!!.createdDt");
      String updateDt = detail.getUpdateDt();
      Intrinsics.checkExpressionValueIsNotNull(updateDt, "currentOrderDetail!!.updateDt");
      String cancelDt = detail.getCancelDt();
      String finishDt = detail.getFinishDt();
      bundle.putSerializable("key_task_info", new ConfirmOrderResultData(uid, taskNo, orderUid, channel, userUid, name, capkey, capkeyStr, domain, domainStr, audioLength, status, cancelReason, createdDt, updateDt, cancelDt, finishDt));
      Context context = AppContext.Companion.getInstance().getContext();
      Intent intent = new Intent(context, OrderPaymentActivity.class);
      intent.putExtra("key_audio_order_info", bundle);
      intent.setFlags(268435456);
      context.startActivity(intent);
   }

   private final void selectFileOrGotoEditPage(OrderDetailBean order) {
      List<OrderDetailBean.AudioVoListBean> audioVoList;
      if (order != null) {
         audioVoList = order.getAudioVoList();
      } else {
         audioVoList = null;
      }

      (new Intent(this.mContext, EditRecordActivity.class)).putExtra("key_intent_order_id", order != null ? order.getUid() : null);
      if (audioVoList != null) {
         ArrayList<OrderDetailBean.AudioVoListBean> successFiles = new ArrayList<>();
         ArrayList<String> listFileNames = new ArrayList<>();

         for (OrderDetailBean.AudioVoListBean file : audioVoList) {
            Intrinsics.checkExpressionValueIsNotNull(file, "file");
            if (file.getJobStatus() == 4) {
               successFiles.add(file);
               listFileNames.add(file.getOriginalName());
            }
         }

         if (successFiles.isEmpty()) {
            return;
         }

         if (successFiles.size() <= 1) {
            Intent intent1 = new Intent(this.mContext, EditRecordActivity.class);
            OrderDetailBean.AudioVoListBean firstFile = successFiles.get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstFile, "successFiles[0]");
            intent1.putExtra("job_uid", firstFile.getJobUid());
            this.startActivity(intent1);
         } else {
            ListDialog listDialog = new ListDialog(this.mContext, listFileNames);
            ListDialog dialogWithListener = listDialog.setOnItemClick(new OrderDetailAudioItemClickListener(this, successFiles));
            String title = this.mContext.getResources().getString(R.string.audio_choose);
            Intrinsics.checkExpressionValueIsNotNull(title, "mContext.resources.getSt…ng(R.string.audio_choose)");
            dialogWithListener.setTitle(title).showCancelBtn().setWideDivider(DensityUtil.dpToPx(12.0F));
            listDialog.show();
         }
      }

   }

   private final void showCancelDialog() {
      CommonDialog dialog = new CommonDialog(this.mContext);
      dialog.setTitleText(this.getString(R.string.cancel_order));
      dialog.setContentText((CharSequence)this.getString(R.string.cancel_order_dialog_content));
      dialog.setContentTextStyle(13, ContextCompat.getColor(this.mContext, R.color.orders_dialog_content_color), false);
      dialog.setConfirmText(this.getString(R.string.confirm));
      dialog.setLaterText(this.getString(R.string.stop_cancel_for_the_moment));
      dialog.setConfirmClickListener(new OrderConfirmClickListener(this, dialog));
      dialog.show();
   }

   private final void showDeleteDialog() {
      CommonDialog dialog = (new CommonDialog(this.mContext)).setTitleText(this.mContext.getString(R.string.delete_order)).setContentText((CharSequence)this.mContext.getString(R.string.delete_order_dialog_content)).setContentTextStyle(13, ContextCompat.getColor(this.mContext, R.color.orders_dialog_content_color), false).setConfirmText(this.mContext.getString(R.string.delete)).setLaterText(this.mContext.getString(R.string.cancel)).setConfirmClickListener(new OrderCancelClickListener(this));
      Intrinsics.checkExpressionValueIsNotNull(dialog, "CommonDialog(mContext).s…g.dismiss()\n            }");
      this.deleteDialog = dialog;
      CommonDialog shownDialog = this.deleteDialog;
      if (shownDialog != null) {
         shownDialog.show();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("deleteDialog");
      }

   }

   private final void showInvoiceDialog() {
      SpannableString invoiceTip = new SpannableString(this.getResources().getString(R.string.invoice_tip));
      invoiceTip.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.main_title_color)), 28, 37, 33);
      invoiceTip.setSpan(new StyleSpan(1), 28, 37, 33);
      CommonDialog dialog = (new CommonDialog(this.mContext)).setTitleText(this.getResources().getString(R.string.how_to_invoice)).setTitleTextStyle(15, this.getResources().getColor(R.color.main_title_color), true).setContentTextStyle(13, this.getResources().getColor(R.color.set_pwd_skip_textcolor), false).setContentText((CharSequence)invoiceTip).setConfirmText(this.getResources().getString(R.string.i_know)).setLaterText((String)null);
      dialog.setConfirmClickListener(new DialogDismissListener5(dialog));
      dialog.show();
   }

   private final void updatePushTip() {
      if (this.currentOrderDetail != null) {
         OrderDetailBean detail = this.currentOrderDetail;
         if (detail == null) {
            Intrinsics.throwNpe();
         }

         // The push tip is only relevant while the order is being transcribed.
         if (detail.getStatus() != Constant.OrderStatus.INSTANCE.getStatusOne()) {
            detail = this.currentOrderDetail;
            if (detail == null) {
               Intrinsics.throwNpe();
            }

            if (detail.getStatus() != Constant.OrderStatus.INSTANCE.getStatusZero()) {
               RelativeLayout pushTip = (RelativeLayout)this.findViewById(R.id.rl_push_tip);
               Intrinsics.checkExpressionValueIsNotNull(pushTip, "rl_push_tip");
               pushTip.setVisibility(8);
               return;
            }
         }

         RelativeLayout pushTip;
         if (NotificationHelper.isNotificationEnabled((Context)this)) {
            pushTip = (RelativeLayout)this.findViewById(R.id.rl_push_tip);
            Intrinsics.checkExpressionValueIsNotNull(pushTip, "rl_push_tip");
            pushTip.setVisibility(8);
         } else {
            pushTip = (RelativeLayout)this.findViewById(R.id.rl_push_tip);
            Intrinsics.checkExpressionValueIsNotNull(pushTip, "rl_push_tip");
            pushTip.setVisibility(0);
         }
      }

   }

   private final void refreshOrderDetail(String task_uid) {
      OrdersViewModel viewModel = this.syleRioViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
      }

      viewModel.reloadOrderDetail(task_uid);
   }

   private final void adjustUI(OrderDetailBean orderDetailBean) {
      Logger.info(new Object[]{this.getTAG(), String.valueOf(orderDetailBean)});
      int status = orderDetailBean.getStatus();
      if (status == Constant.OrderStatus.INSTANCE.getStatusMinusOne()) {
         this.initWaitForPaymentViews();
      } else if (status == Constant.OrderStatus.INSTANCE.getStatusOne() || status == Constant.OrderStatus.INSTANCE.getStatusZero()) {
         this.initTranscribingViews(orderDetailBean);
      } else if (status == Constant.OrderStatus.INSTANCE.getStatusTwo()) {
         this.initTranscribeDoneViews(orderDetailBean);
      } else if (status == Constant.OrderStatus.INSTANCE.getStatusThree()) {
         this.initTranscribeCancelledViews(orderDetailBean);
      } else if (status == Constant.OrderStatus.INSTANCE.getStatusFour() || status == Constant.OrderStatus.INSTANCE.getStatusFive()) {
         this.initTranscribeFailureViews(orderDetailBean);
      }

      this.updatePushTip();
      List<OrderDetailBean.AudioVoListBean> infos = orderDetailBean.getAudioVoList();
      RecyclerView fileNames = (RecyclerView)this.findViewById(R.id.rv_file_names);
      Intrinsics.checkExpressionValueIsNotNull(fileNames, "rv_file_names");
      fileNames.setAdapter(new AudioFileAdapter(orderDetailBean));

      try {
         Intrinsics.checkExpressionValueIsNotNull(infos, "infos");
         if (!infos.isEmpty()) {
            ((RecyclerView)this.findViewById(R.id.rv_file_names)).removeItemDecorationAt(infos.size() - 1);
         }
      } catch (Exception e) {
         Logger.error(new Object[]{this.getTAG(), "移除分割线失败,日志:" + e});
      }

      this.initPriceDetail(orderDetailBean);
      this.initPaymentDetail(orderDetailBean);
   }

   @Override
   public void bindViewModel() {
      ViewModel viewModel = ViewModelProviders.of(this, new OrdersViewModelFactory()).get(OrdersViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ersViewModel::class.java)");
      this.syleRioViewModel = (OrdersViewModel)viewModel;
      OrdersViewModel ordersViewModel = this.syleRioViewModel;
      if (ordersViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
      }

      ordersViewModel.getDetailResult().observe(this, new OrderDetailResultObserver<>(this));
      ordersViewModel = this.syleRioViewModel;
      if (ordersViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
      }

      ordersViewModel.getRefundDoneActionEvent().observe(this, new OrderCancelObserver<>(this));
      ordersViewModel = this.syleRioViewModel;
      if (ordersViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
      }

      ordersViewModel.getOrderRefundEvent().observe(this, new OrderDeleteObserver2<>(this));
      ordersViewModel = this.syleRioViewModel;
      if (ordersViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
      }

      ordersViewModel.getDetailEvaluatedEvent().observe(this, new OrderDetailObserver<>(this));
   }

   @Override
   public void initData() {
      this.currentOrderDetail = (OrderDetailBean)this.getIntent().getSerializableExtra("order_detail");
      this.mPreOrderStatus = this.getIntent().getIntExtra("task_status", -2);
      this.taskUid = this.getIntent().getStringExtra("task_uid");
      if (!TextUtils.isEmpty((CharSequence)this.taskUid)) {
         String uid = this.taskUid;
         if (uid == null) {
            Intrinsics.throwNpe();
         }

         this.refreshOrderDetail(uid);
      } else {
         OrderDetailBean detail = this.currentOrderDetail;
         if (detail != null) {
            this.taskUid = detail.getUid();
            detail = this.currentOrderDetail;
            if (detail == null) {
               Intrinsics.throwNpe();
            }

            this.adjustUI(detail);
         }

         // Only orders that are unpaid or still being transcribed are reloaded.
         Integer preStatus = this.mPreOrderStatus;
         if (preStatus == null || preStatus.intValue() != Constant.OrderStatus.INSTANCE.getStatusMinusOne()) {
            preStatus = this.mPreOrderStatus;
            if (preStatus == null || preStatus.intValue() != Constant.OrderStatus.INSTANCE.getStatusZero()) {
               preStatus = this.mPreOrderStatus;
               if (preStatus == null || preStatus.intValue() != Constant.OrderStatus.INSTANCE.getStatusOne()) {
                  return;
               }
            }
         }

         String uid = this.taskUid;
         if (uid == null) {
            Intrinsics.throwNpe();
         }

         this.refreshOrderDetail(uid);
      }

   }

   @Override
   public void initView() {
      this.initLoadingView1();
      ((ImageView)this.findViewById(R.id.iv_back)).setOnClickListener(new OrderDetailCloseListener(this));
      TextView view = (TextView)this.findViewById(R.id.tv_title);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_title");
      view.setText((CharSequence)this.getString(R.string.order_detail));
      view = (TextView)this.findViewById(R.id.tv_titlebar_btn_right);
      Intrinsics.checkExpressionValueIsNotNull(view, "tv_titlebar_btn_right");
      view.setText((CharSequence)this.getString(R.string.delete_order));
      view = (TextView)this.findViewById(R.id.tv_titlebar_btn_right);
      Context context = this.mContext;
      if (context == null) {
         Intrinsics.throwNpe();
      }

      view.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
      ((TextView)this.findViewById(R.id.tv_titlebar_btn_right)).setOnClickListener(new OrderDetailClickListener(this));
      ((SmartRefreshLayout)this.findViewById(R.id.refreshLayout)).setOnRefreshListener(new OrderDetailRefreshListener(this));
      RecyclerView fileNames = (RecyclerView)this.findViewById(R.id.rv_file_names);
      Intrinsics.checkExpressionValueIsNotNull(fileNames, "rv_file_names");
      fileNames.setLayoutManager(new LinearLayoutManager(this.mContext));
      DividerItemDecoration divider = new DividerItemDecoration(this.mContext, 1);
      ((RecyclerView)this.findViewById(R.id.rv_file_names)).addItemDecoration(divider);
      ((TextView)this.findViewById(R.id.tv_copy)).setOnClickListener(new OrderIdCopyClickListener(this));
      ((TextView)this.findViewById(R.id.tv_order_detail_btn_left)).setOnClickListener(new OrderDetailContactClickListener(this));
      ((TextView)this.findViewById(R.id.tv_get_receipt)).setOnClickListener(new OrderDetailRefundClickListener(this));
      ((RelativeLayout)this.findViewById(R.id.rl_push_tip)).setOnClickListener(new OrderDetailPushTipClickListener(this));
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_order_detail);
   }

   @Override
   public void onNewIntent(@Nullable Intent intent) {
      super.onNewIntent(intent);
      this.setIntent(intent);
      this.initData();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.updatePushTip();
   }

   public static final OrdersViewModel getSyleRioViewModel(OrderDetailActivity $this) {
      OrdersViewModel viewModel = $this.syleRioViewModel;
      if (viewModel != null) {
         return viewModel;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
         throw null;
      }
   }

   public static final OrderDetailBean getCurrentOrderDetail(OrderDetailActivity $this) {
      return $this.currentOrderDetail;
   }

   public static final void autoRefreshForTransingOf(OrderDetailActivity $this, OrderDetailBean orderDetailBean) {
      $this.autoRefreshForTransing(orderDetailBean);
   }

   public static final void goToOrderPaymentOf(OrderDetailActivity $this) {
      $this.goToOrderPayment();
   }

   public static final Integer getMPreOrderStatus(OrderDetailActivity $this) {
      return $this.mPreOrderStatus;
   }

   public static final void showInvoiceDialogOf(OrderDetailActivity $this) {
      $this.showInvoiceDialog();
   }

   public static final Context getMContext(OrderDetailActivity $this) {
      return $this.mContext;
   }

   public static final void payOrderOf(OrderDetailActivity $this) {
      $this.checkBeforePayNow();
   }

   public static final void selectFileOrGotoEditPageOf(OrderDetailActivity $this, OrderDetailBean orderDetailBean) {
      $this.selectFileOrGotoEditPage(orderDetailBean);
   }

   public static final void showDeleteDialogOf(OrderDetailActivity $this) {
      $this.showDeleteDialog();
   }

   public static final String getOrderId(OrderDetailActivity $this) {
      return $this.taskUid;
   }

   public static final void loadOrderDetail(OrderDetailActivity $this, String task_uid) {
      $this.refreshOrderDetail(task_uid);
   }

   public static final boolean access$getAlreadyAutoRefreshForTransing$p(OrderDetailActivity $this) {
      return $this.alreadyAutoRefreshForTransing;
   }

   public static final void setAlreadyAutoRefreshForTransing(OrderDetailActivity $this, boolean value) {
      $this.alreadyAutoRefreshForTransing = value;
   }

   public static final void showCancelDialogOf(OrderDetailActivity $this) {
      $this.showCancelDialog();
   }

   public static final void adjustUIOf(OrderDetailActivity $this, OrderDetailBean orderDetailBean) {
      $this.adjustUI(orderDetailBean);
   }

   public static final String getTagOf(OrderDetailActivity $this) {
      return $this.getTAG();
   }

   public static final void access$setTAG$p(OrderDetailActivity $this, String tag) {
      $this.setTAG(tag);
   }

   public static final void hideLoadingOf(OrderDetailActivity $this) {
      $this.hideLoading();
   }

   public static final void showLoadingOf(OrderDetailActivity $this) {
      $this.showLoading();
   }

   public static final void startActivityWithBundle(OrderDetailActivity $this, Class clazz, Bundle bundle) {
      $this.openActivity(clazz, bundle);
   }

   public static final void setCurrentOrderDetail(OrderDetailActivity $this, OrderDetailBean orderDetailBean) {
      $this.currentOrderDetail = orderDetailBean;
   }

   public static final void access$setTaskUid$p(OrderDetailActivity $this, String taskUid) {
      $this.taskUid = taskUid;
   }

   public static final void access$setDeleteDialog$p(OrderDetailActivity $this, CommonDialog dialog) {
      $this.deleteDialog = dialog;
   }

   public static final void setMPreOrderStatus(OrderDetailActivity $this, Integer status) {
      $this.mPreOrderStatus = status;
   }

   public static final void access$setSyleRioViewModel$p(OrderDetailActivity $this, OrdersViewModel viewModel) {
      $this.syleRioViewModel = viewModel;
   }
}
