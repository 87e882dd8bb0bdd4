/*
 * Binds a list of order beans to RecyclerView rows inflated from item_trans_orders, and picks each
 * row's button labels, colors and click handlers from the order's status. onBindViewHolder first
 * applies the status-specific setup, then fills the fields every row shares, and binds nothing
 * while the held activity has been collected. Row buttons either report a position straight to the
 * ActionEvent listener set by the host, or open a dialog first: a cancel or delete confirmation,
 * an evaluation dialog, or a file picker that leads to EditRecordActivity. The adapter keeps the
 * orders list it was given, and changeEvaluationView changes an entry in that list before
 * redrawing its row.
 */
package app.sylerio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Constant;
import app.support.TimeFormatter;
import app.dialog.EvaluationDialog;
import app.dialog.ListDialog;
import app.ui.base.CommonDialog;
import app.common.util.AppContext;
import app.common.util.DensityUtil;
import common.util.Logger;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderEvaluationRequestBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * 我的订单列表界面的数据适配器
 */
public final class SyleRioListAdapter extends RecyclerView.Adapter<SyleRioListAdapter.OrdersViewHolder> {

    /**
     * Application context taken from the activity in the constructor; only the static getContext
     * accessor reads it.
     */
    @NonNull
    private final Context mContext;

    /**
     * 事件监听器
     */
    @NonNull
    private ActionEvent actionEvent;

    /**
     * Weak reference to the host activity, so the adapter does not keep it from being collected.
     * Dialogs and intents need a live activity, so every bind and dialog path calls get() and
     * skips its work when the result is null.
     */
    private final WeakReference<Activity> contextRef;
    /**
     * Current rows, stored as passed to setOrders; null is treated as an empty list.
     */
    private List<OrderDetailBean> orders;

    /**
     * Replaced by a fresh dialog on every showCancelDialog call; the cancel confirm handler
     * dismisses whichever instance is held here when it runs.
     */
    @NonNull
    private CommonDialog cancelDialog;
    @NonNull
    private CommonDialog deleteDialog;

    /**
     * Log tag for this adapter, also returned by getTag.
     */
    private final String TAG = "SyleRioListAdapter";


    public SyleRioListAdapter(@Nullable final FragmentActivity activity) {
        contextRef = new WeakReference<>(activity);
        mContext = activity.getApplicationContext();
    }

    /**
     * Swaps the data and redraws every row; passing null makes getItemCount return 0.
     */
    public final void setOrders(@Nullable List<OrderDetailBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @NonNull
    public final CommonDialog getCancelDialog() {
        return cancelDialog;
    }

    public final void setCancelDialog(@NonNull CommonDialog cancelDialog) {
        this.cancelDialog = cancelDialog;
    }

    @NonNull
    public final CommonDialog getDeleteDialog() {
        return deleteDialog;
    }

    public final void setDeleteDialog(@NonNull CommonDialog deleteDialog) {
        this.deleteDialog = deleteDialog;
    }

    /**
     * 取消订单确认对话框
     */
    void showCancelDialog(final int position) {
        // Builds a new dialog on each call, so the position bound into its confirm handler is the
        // row whose cancel button was tapped. Nothing is shown if the activity is gone.
        final Activity activity = contextRef.get();

        if (activity != null) {
            // 取消订单对话框
            cancelDialog = new CommonDialog(activity);
            cancelDialog.setTitleText(activity.getString(R.string.cancel_order));
            cancelDialog.setContentText(activity.getString(R.string.cancel_order_dialog_content));
            cancelDialog.setContentTextStyle(13, ContextCompat.getColor(activity, R.color.orders_dialog_content_color), false);
            cancelDialog.setConfirmText(activity.getString(com.velvalia.mtlangselector.R.string.confirm));
            cancelDialog.setLaterText(activity.getString(R.string.stop_cancel_for_the_moment));
            cancelDialog.setConfirmClickListener(new OrderCommentClickListener(activity, position));
            cancelDialog.show();
        }
    }

    /**
     * 删除订单确认对话框
     */
    private void showDeleteDialog(final int position) {
        // Same flow as showCancelDialog with delete texts; confirming runs OrderShareClickListener
        // with this position.
        final Activity activity = contextRef.get();

        if (activity != null) {
            deleteDialog = new CommonDialog(activity);
            deleteDialog.setTitleText(activity.getString(R.string.delete_order));
            deleteDialog.setContentText(activity.getString(R.string.delete_order_dialog_content));
            deleteDialog.setContentTextStyle(13, ContextCompat.getColor(activity, R.color.orders_dialog_content_color), false);
            deleteDialog.setConfirmText(activity.getString(com.velvalia.mtlangselector.R.string.delete));
            deleteDialog.setLaterText(activity.getString(com.velvalia.mtlangselector.R.string.cancel));
            deleteDialog.setConfirmClickListener(new OrderShareClickListener(activity, position));
            deleteDialog.show();
        }
    }

    /**
     * Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
     * still supplies the layout params.
     */
    @NonNull
    @Override
    public OrdersViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_trans_orders, parent, false);
        return new OrdersViewHolder(view);
    }

    /**
     * 设置事件监听
     */
    public final void setOnActionEventListener(@NonNull final ActionEvent actionEvent) {
        // Must be set before any row can be clicked, because every handler that reports to the
        // host calls it without a null check.
        this.actionEvent = actionEvent;
    }

    /**
     * 组件的点击事件
     */
    public interface ActionEvent {
        /**
         * Each position passed to these callbacks is the adapter position captured when the row
         * was last bound.
         */
        void onItemClick(final int position); //订单点击事件
        void onCancelOrder(final int position); //取消订单
        void onDeleteOrder(final int position); // 删除订单
        void onPayOrder(final int position);//支付订单
        void onEvaluate(final int position, @NonNull final OrderEvaluationRequestBean requestBean);//评价订单
    }

    /**
     * 设置item的点击监听器
     */
    private class OrderActionClickListener implements View.OnClickListener {
        /**
         * Reports the position stored at bind time, not the holder's current adapter position.
         */
        @Override
        public void onClick(@NonNull View v) {
            actionEvent.onItemClick(position);
        }

        OrderActionClickListener(OrdersViewHolder holder, OrderDetailBean orderDetailBean, int position) {
            this.holder = holder;
            this.orderDetailBean = orderDetailBean;
            this.position = position;
        }

        final OrdersViewHolder holder;

        final OrderDetailBean orderDetailBean;

        final int position;
    }

    /**
     * A null list counts as zero rows, so binding never runs before setOrders supplies a list.
     */
    @Override
    public int getItemCount() {
        return (orders == null ? 0 : orders.size());
    }

    /**
     * 选择要查看的文件
     */
    private class AudioVoItemClickListener implements ListDialog.OnItemClickListener {

        /**
         * Dismisses the picker first, then starts EditRecordActivity with the chosen file's job
         * uid. When the activity reference is null, the intent is built but not started.
         */
        @Override
        public void onItemClick(@Nullable View view, int index) {
            dialog.dismiss();

            Intent intent = new Intent(context, EditRecordActivity.class);
            // The chosen index counts the files the picker offers, those whose job status is 4.
            List<OrderDetailBean.AudioVoListBean> offered = new ArrayList<>();
            for (OrderDetailBean.AudioVoListBean it : orderDetailBean.getAudioVoList()) {
                if (it.getJobStatus() == 4) {
                    offered.add(it);
                }
            }
            intent.putExtra("job_uid", offered.get(index).getJobUid());

            if (context != null) {
                context.startActivity(intent);
            }
        }

        final Activity context;

        final OrderDetailBean orderDetailBean;

        final ListDialog dialog;

        AudioVoItemClickListener(Activity context, OrderDetailBean orderDetailBean, ListDialog dialog) {
            this.dialog = dialog;
            this.context = context;
            this.orderDetailBean = orderDetailBean;
        }
    }

    /**
     * 确认取消订单
     */
    private class OrderCommentClickListener implements View.OnClickListener {
        /**
         * Closes the held cancel dialog, then passes the position to the host listener, which
         * carries out the order change.
         */
        @Override
        public void onClick(@NonNull final View v) {
            cancelDialog.dismiss();
            actionEvent.onDeleteOrder(position);
        }

        OrderCommentClickListener(Activity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        final Activity activity;

        final int position;
    }

    /**
     * 评价订单
     */
    private class OrderPayClickListener implements View.OnClickListener {
        /**
         * Opens the evaluation dialog for this row's order and position.
         */
        @Override
        public void onClick(@NonNull final View v) {
            showEvaluationDialog(orderDetailBean, position);
        }

        OrderPayClickListener(OrdersViewHolder holder, OrderDetailBean orderDetailBean, Activity activity, int position) {
            this.holder = holder;
            this.orderDetailBean = orderDetailBean;
            this.activity = activity;
            this.position = position;
        }

        final OrdersViewHolder holder;

        final OrderDetailBean orderDetailBean;

        final Activity activity;

        final int position;
    }

    /**
     * 支付订单
     */
    private class OrderViewClickListener implements View.OnClickListener {
        /**
         * Reports a pay request for the bound position to the host listener.
         */
        @Override
        public void onClick(@NonNull final View v) {
            actionEvent.onPayOrder(position);
        }

        OrderViewClickListener(int position) {
            this.position = position;
        }

        final int position;
    }

    /**
     * Set on the right button of a canceled row. Tapping it opens the delete confirmation instead
     * of acting directly.
     */
    private class OrderDeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(@NonNull final View v) {
            showDeleteDialog(position);
        }

        OrderDeleteClickListener(int position) {
            this.position = position;
        }

        final int position;
    }

    /**
     * 确认删除订单
     */
    private class OrderShareClickListener implements View.OnClickListener {
        /**
         * Confirm handler of the delete dialog; it passes the bound position to the host listener.
         */
        @Override
        public void onClick(@NonNull final View v) {
            actionEvent.onCancelOrder(position);
        }

        OrderShareClickListener(Activity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        final Activity activity;

        final int position;
    }

    /**
     * 查看转写结果
     */
    private class OrderConfirmClickListener implements View.OnClickListener {
        /**
         * Opens this order's transcription result, either directly or through a file picker.
         */
        @Override
        public void onClick(@NonNull final View v) {
            selectFileOrGotoEditPage(orderDetailBean);
        }

        OrderConfirmClickListener(OrdersViewHolder holder, OrderDetailBean orderDetailBean, Activity activity, int position) {
            this.holder = holder;
            this.orderDetailBean = orderDetailBean;
            this.activity = activity;
            this.position = position;
        }

        final OrdersViewHolder holder;

        final OrderDetailBean orderDetailBean;

        final Activity activity;

        final int position;
    }

    /**
     * Looks up every child view once, when the row is inflated, so binding only sets text, colors
     * and listeners on the cached views.
     */
    public final class OrdersViewHolder extends RecyclerView.ViewHolder {
        OrdersViewHolder(@NonNull View itemView){
            super(itemView);
            itemContainer = itemView.findViewById(R.id.cl_orders_item_container);
            title = itemView.findViewById(R.id.tv_trans_orders_item_title);
            status = itemView.findViewById(R.id.tv_order_status);
            fileName = itemView.findViewById(com.velvalia.mtlangselector.R.id.tv_file_name);
            recordAmount = itemView.findViewById(R.id.tv_orders_item_record_amount);
            timeLength = itemView.findViewById(R.id.tv_record_time_len);
            realPayed = itemView.findViewById(R.id.tv_real_payed);
            leftButton = itemView.findViewById(R.id.tv_orders_item_btn_left);
            rightButton = itemView.findViewById(R.id.tv_orders_item_btn_right);
        }

        @NonNull
        private final View itemContainer;

        @NonNull
        private final TextView title;

        @NonNull
        private final TextView status;

        @NonNull
        private final TextView fileName;

        @NonNull
        private final TextView recordAmount;

        @NonNull
        private final TextView timeLength;

        @NonNull
        private final TextView realPayed;

        @NonNull
        private final TextView leftButton;

        @NonNull
        private final TextView rightButton;

        @NonNull
        public final View getItemContainer() {
            return itemContainer;
        }

        @NonNull
        public final TextView getLeftButton() {
            return leftButton;
        }

        @NonNull
        public final TextView getRightButton() {
            return rightButton;
        }

        @NonNull
        public final TextView getFileName() {
            return fileName;
        }

        @NonNull
        public final TextView getStatus() {
            return status;
        }

        @NonNull
        public final TextView getTitle() {
            return title;
        }

        @NonNull
        public final TextView getRecordAmount() {
            return recordAmount;
        }

        @NonNull
        public final TextView getRealPayed() {
            return realPayed;
        }

        @NonNull
        public final TextView getTimeLength() {
            return timeLength;
        }
    }

    /**
     * Shared by two in-progress statuses. The left button is hidden but keeps its space as
     * INVISIBLE, and the right button shows the review text but is disabled and unselected, so it
     * cannot open the result yet. The price is "¥" plus the float as Java prints it: 12.5 shows
     * "¥12.5" and 10 shows "¥10.0".
     */
    private void initTranscribingViews(OrdersViewHolder holder, OrderDetailBean orderDetailBean) {
        holder.getLeftButton().setVisibility(View.INVISIBLE);
        holder.getRightButton().setVisibility(View.VISIBLE);
        holder.getStatus().setText(AppContext.Companion.getInstance().getContext().getString(R.string.transcribing));
        holder.getStatus().setTextColor(ContextCompat.getColor(AppContext.Companion.getInstance().getContext(), R.color.trans_orders_item_btn_normal_color));
        float money = orderDetailBean.getMoney(); //金额
        holder.getRealPayed().setText("¥" + money);
        holder.getRightButton().setEnabled(false);
        holder.getRightButton().setSelected(false);
        holder.getRightButton().setText(AppContext.Companion.getInstance().getContext().getString(R.string.review_result));

    }

    /**
     * Runs after the status-specific setup for every status, including unknown ones. It reads the
     * order again by position; with no list or a null entry, the shared fields keep whatever the
     * recycled row last showed.
     */
    private void initCommonViews(OrdersViewHolder holder, int position){

        OrderDetailBean orderDetailBean = null;
        if (orders != null) {
            orderDetailBean = orders.get(position);
        }

        if (orderDetailBean != null) {
            holder.getTitle().setText(orderDetailBean.getName());
            // Only the first file's name is shown, so this expects the audio list to hold at least
            // one entry.
            OrderDetailBean.AudioVoListBean fileName = orderDetailBean.getAudioVoList().get(0);
            holder.getFileName().setText(fileName.getOriginalName());//第一个文件名
            // The count text wraps the number of files, so three files give "共3条".
            StringBuilder str = new StringBuilder();
            str.append("共")
                    .append(orderDetailBean.getAudioVoList().size())
                    .append("条");
            holder.getRecordAmount().setText(str.toString());

            // Audio length goes through TimeFormatter for display; the row does not add the files'
            // lengths itself.
            holder.getTimeLength().setText(TimeFormatter.INSTANCE.formatDuration(orderDetailBean.getAudioLength()));
            holder.getItemContainer().setOnClickListener(new OrderActionClickListener(holder, orderDetailBean, position));
        }
    }

    /**
     * Enables and selects the right button so it opens the result through
     * OrderConfirmClickListener. The left button depends on comment status: 0 shows an evaluation
     * button, 1 hides it, and any other value leaves it as this recycled holder last had it. If
     * the activity is gone, only the enable call takes effect.
     */
    private void initCompleteViews(OrdersViewHolder holder, OrderDetailBean orderDetailBean, int position) {
        holder.getRightButton().setEnabled(true);
        Activity activity = this.contextRef.get();
        if(activity != null) {
            String s = "¥" + (orderDetailBean != null ? Float.valueOf(orderDetailBean.getMoney()) : null);

            holder.getRealPayed().setText(s);
            holder.getRealPayed().setTextColor(ContextCompat.getColor(AppContext.Companion.getInstance().getContext(), R.color.my_trans_orders_real_payed_text_color));
            holder.getStatus().setText(AppContext.Companion.getInstance().getContext().getString(R.string.transcribe_done));
            holder.getStatus().setTextColor(ContextCompat.getColor(AppContext.Companion.getInstance().getContext(), com.velvalia.mtlangselector.R.color.main_blue));

            if(orderDetailBean.getCommentStatus() == 0) {
                holder.getLeftButton().setVisibility(View.VISIBLE);
                // Full-width spaces pad the label on both sides, which widens the button.
                holder.getLeftButton().setText("　" + activity.getResources().getString(R.string.evaluation) + "　");
                holder.getLeftButton().setOnClickListener(new OrderPayClickListener(holder, orderDetailBean, activity, position));
            } else if(orderDetailBean.getCommentStatus() == 1) {
                holder.getLeftButton().setVisibility(View.INVISIBLE);
            }

            holder.getRightButton().setVisibility(View.VISIBLE);
            holder.getRightButton().setText(holder.getRightButton().getContext().getString(R.string.review_result));
            holder.getRightButton().setSelected(true);
            holder.getRightButton().setOnClickListener(new OrderConfirmClickListener(holder, orderDetailBean, activity, position));
        }
    }

    /**
     * Canceled rows offer only deletion: the right button opens the delete confirmation for this
     * position. The price is read again from the list by position.
     */
    private void initCanceledViews(OrdersViewHolder holder, int position) {
        holder.getStatus().setTextColor(ContextCompat.getColor(AppContext.Companion.getInstance().getContext(), R.color.my_trans_orders_item_status_text_color_disabled));
        holder.getStatus().setText(AppContext.Companion.getInstance().getContext().getString(R.string.transcribe_canceled));
        holder.getLeftButton().setVisibility(View.INVISIBLE);
        holder.getRightButton().setVisibility(View.VISIBLE);
        holder.getRightButton().setEnabled(true);
        holder.getRightButton().setSelected(true);
        holder.getRightButton().setText(holder.getRightButton().getContext().getString(R.string.delete_order));
        holder.getRealPayed().setText("¥" + orders.get(position).getMoney());
        holder.getRightButton().setOnClickListener(new OrderDeleteClickListener(position));
    }

    /**
     * 待支付订单的视图
     */
    private void initWaitForPaymentViews(OrdersViewHolder holder, int position) {
        // The left button leads to the cancel confirmation and the right button reports a pay
        // request. Both are enabled explicitly, so a right button left disabled by an earlier
        // transcribing bind of this recycled holder becomes clickable again.
        holder.getLeftButton().setVisibility(View.VISIBLE);
        holder.getRightButton().setVisibility(View.VISIBLE);
        holder.getRightButton().setEnabled(true);
        holder.getRightButton().setSelected(true);
        holder.getLeftButton().setText(AppContext.Companion.getInstance().getContext().getString(R.string.cancel_order));
        holder.getRightButton().setText(AppContext.Companion.getInstance().getContext().getString(R.string.pay_now));
        holder.getStatus().setText(AppContext.Companion.getInstance().getContext().getString(R.string.wait_for_payment));
        holder.getRealPayed().setText("¥" + orders.get(position).getMoney());
        holder.getStatus().setTextColor(ContextCompat.getColor(AppContext.Companion.getInstance().getContext(), R.color.trans_orders_item_btn_normal_color));
        holder.getLeftButton().setEnabled(true);
        holder.getLeftButton().setOnClickListener(new OrderCancelClickListener(position));
        holder.getRightButton().setOnClickListener(new OrderViewClickListener(position));
    }


    /**
     * 取消订单
     */
    private class OrderCancelClickListener implements View.OnClickListener {
        /**
         * Tapping cancel only opens the confirmation dialog; the host is told only after the user
         * confirms.
         */
        @Override
        public void onClick(@NonNull final View v) {
            showCancelDialog(position);
        }

        OrderCancelClickListener(int position) {
            this.position = position;
        }

        final int position;
    }

    /**
     * 评价转写结果对话框
     */
    void showEvaluationDialog(final OrderDetailBean orderDetailBean, final int position) {
        // Returns without showing anything when the activity has been collected.
        final Activity activity = contextRef.get();
        if (activity == null) return;

        // 两个评分由各自的监听器写入，提交时读取
        final Ref.ObjectRef transAccuracy = new Ref.ObjectRef();
        final Ref.ObjectRef transSpeed = new Ref.ObjectRef();
        final EvaluationDialog evaluationDialog = new EvaluationDialog(activity);
        if (orderDetailBean != null) {
            // The dialog text is the original name of the order's first file.
            evaluationDialog.setContent(orderDetailBean.getAudioVoList().get(0).getOriginalName());
        }
        evaluationDialog.setCancelListener(new DialogDismissClickListener(evaluationDialog));
        evaluationDialog.setConfirmListener(new EvaluationSubmitClickListener(transAccuracy, transSpeed,
                evaluationDialog, this, orderDetailBean, position));
        evaluationDialog.setTransAccuracyListener(new TransAccuracyRatingListener(transAccuracy, this, orderDetailBean, position));
        evaluationDialog.setTransSpeedListener(new TransSpeedRatingListener(transSpeed, this, orderDetailBean, position));
        evaluationDialog.show();
    }

    /**
     * 单个文件直接进入编辑页，多个文件先弹出文件选择框
     */
    void selectFileOrGotoEditPage(OrderDetailBean bean) {
        // Routes by file count. With at most one file, the edit page opens with the first file's
        // job uid; with more, a picker lists only files whose job status is 4. For statuses [4, 2,
        // 4] the picker shows two names, and picking index 1 opens the third file, because
        // AudioVoItemClickListener applies the same filter. A null bean or null list returns
        // without opening anything.
        Activity activity = contextRef.get();
        List<OrderDetailBean.AudioVoListBean> audioVoList = bean != null ? bean.getAudioVoList() : null;
        new Intent(activity, EditRecordActivity.class)
                .putExtra("key_intent_order_id", bean == null ? null : bean.getUid());

        if (audioVoList == null) {
            return;
        }

        if (audioVoList.size() <= 1) {
            Intent intent = new Intent(activity, EditRecordActivity.class);
            intent.putExtra("job_uid", bean.getAudioVoList().get(0).getJobUid());

            if (activity != null) {
                activity.startActivity(intent);
            }
        } else {
            ArrayList<String> data = new ArrayList<>();
            for (OrderDetailBean.AudioVoListBean it : audioVoList) {
                if (it.getJobStatus() == 4) {
                    data.add(it.getOriginalName());
                }
            }

            // Logs and stops when the activity has been collected before the picker could be
            // built.
            Activity context = contextRef.get();
            if (context == null) {
                Logger.warn(TAG, "-------TransOrderAdapter中的activity为空-------");
                return;
            }

            ListDialog listDialog = new ListDialog(context, data);
            listDialog.setOnItemClick(
                            new AudioVoItemClickListener(activity, bean, listDialog))
                    .setTitle(activity.getResources().getString(R.string.audio_choose))
                    .showCancelBtn()
                    .setWideDivider(DensityUtil.dpToPx(12.0F));
            listDialog.show();
        }
    }

    /**
     * 订单失败
     */
    private void initFailureViews(OrdersViewHolder holder, OrderDetailBean orderDetailBean) {
        // Both buttons are set to GONE, so failure rows drop the button space, unlike INVISIBLE,
        // which keeps it. With a null order the price reads "¥null".
        holder.getRightButton().setVisibility(View.GONE);
        holder.getLeftButton().setVisibility(View.GONE);
        holder.getStatus().setTextColor(ContextCompat.getColor(AppContext.Companion.getInstance().getContext(),
                R.color.my_trans_orders_item_failure_status_color));
        holder.getStatus().setText(AppContext.Companion.getInstance().getContext().getString(R.string.transcribe_failure));
        holder.getRealPayed().setText("¥" + (orderDetailBean != null ? Float.valueOf(orderDetailBean.getMoney()) : null));
    }

    /**
     * Marks the order as evaluated in the held list and redraws only that row. On rebind,
     * initCompleteViews sees comment status 1 and hides the evaluation button. It expects
     * setOrders to have supplied a list that contains this position.
     */
    public final void changeEvaluationView(int position){
        OrderDetailBean order = orders.get(position);

        order.setCommentStatus(1);
        notifyItemChanged(position);
    }

    /**
     * Compares the status with values from Constant.OrderStatus. Two of them share the
     * transcribing layout and two share the failure layout. A null order or an unmatched status
     * only logs an error, and the common fields are still filled afterwards. While the activity is
     * gone, the row is left as it was.
     */
    @Override
    public void onBindViewHolder(@NonNull OrdersViewHolder holder, int position) {

        //获取item对应的位置对应的order对象
        OrderDetailBean orderDetailBean = null;
        if (orders != null) {
            orderDetailBean = orders.get(position);
        }

        //获取 上下文context
        Activity context = contextRef.get();

        if (context != null) {
            Integer status = null;
            if (orderDetailBean != null) {
                status = orderDetailBean.getStatus();
            }


            if (status != null && status == Constant.OrderStatus.INSTANCE.getStatusMinusOne()) {

                // 待支付
                initWaitForPaymentViews(holder, position);

            }
            else if (status != null && status == Constant.OrderStatus.INSTANCE.getStatusOne()){

                //转写中
                initTranscribingViews(holder, orderDetailBean);

            }
            else if (status != null && status == Constant.OrderStatus.INSTANCE.getStatusZero()) {

                initTranscribingViews(holder, orderDetailBean);

            } else if (status != null && status == Constant.OrderStatus.INSTANCE.getStatusTwo()) {

                    //转写完成
                    initCompleteViews(holder, orderDetailBean, position);

            } else if (status != null && status == Constant.OrderStatus.INSTANCE.getStatusThree()) {

                // 取消订单
                initCanceledViews(holder, position);

            } else if (status != null && status == Constant.OrderStatus.INSTANCE.getStatusFour()){

                // 转写失败
                initFailureViews(holder, orderDetailBean);

            } else if (status != null && status == Constant.OrderStatus.INSTANCE.getStatusFive()) {

                // 转写失败
                initFailureViews(holder, orderDetailBean);

            } else {
                // Logs the status that matched none of the branches, or null when the row has no
                // order.
                Logger.error(TAG,
                        "Unknown order type:" + (orderDetailBean == null ? null : orderDetailBean.getStatus()));
            }

            // 订单共同的view设置
            initCommonViews(holder, position);
        }
    }
    /**
     * Static accessors that return private fields of the given adapter instance.
     */
    public static final Context getContext(SyleRioListAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Returns the adapter's host listener as set by setOnActionEventListener, or null if none was
     * set yet.
     */
    public static final ActionEvent getActionEvent(SyleRioListAdapter adapter) {
        return adapter.actionEvent;
    }

    public static final String getTag(SyleRioListAdapter adapter) {
        return adapter.TAG;
    }
}
