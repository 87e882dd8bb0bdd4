/*
 * Holds the order screens' state: one result LiveData and one list per order-status tab, plus
 * event channels for order actions and detail loads. Each request method builds an Rx chain on the
 * repository, with the call subscribed on io, delivery on the main thread and ApiTransformer in
 * between, and passes the outcome to an observer or consumer pair built with this view model and
 * usually the status. The ...ForStatus methods map a status Integer to its channel or list, so
 * callers pick outputs by status. Consumer-based requests register their Disposable here;
 * Observer-based ones can register through bindSubscription.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.BasicResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.GetOrdersResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderEvaluationRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrdersRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.SingleLiveEvent;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;

import app.core.Constant;
import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import common.util.Logger;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class OrdersViewModel extends BaseViewModel {

    /**
     * Source of every network call below; set once in the constructor.
     */
    public final OrdersRepository orderRepository;

    /**
     * Result channel for the all-orders tab; resultsForStatus also falls back to it for any status
     * it does not match.
     */
    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> allOrdersResult = new MutableLiveData<>();

    /**
     * Orders for the all-orders tab. The getter and ordersForStatus hand out this same list
     * object, so any change made through one reference is seen through the others.
     */
    @NotNull
    public final ArrayList<OrderDetailBean> allOrders = new ArrayList<OrderDetailBean>();

    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> pendingOrdersResult = new MutableLiveData<>();

    @NotNull
    public final ArrayList<OrderDetailBean> pendingOrders = new ArrayList<OrderDetailBean>();

    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> unpaidOrdersResult = new MutableLiveData<>();

    @NotNull
    public final ArrayList<OrderDetailBean> unpaidOrders = new ArrayList<OrderDetailBean>();

    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> shippedOrdersResult = new MutableLiveData<>();

    @NotNull
    public final ArrayList<OrderDetailBean> shippedOrders = new ArrayList<OrderDetailBean>();

    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> receivedOrdersResult = new MutableLiveData<>();

    @NotNull
    public final ArrayList<OrderDetailBean> receivedOrders = new ArrayList<OrderDetailBean>();

    /**
     * resultsForStatus never returns this channel, and ordersForStatus never returns
     * evaluatedOrders; both are reached only through their getters.
     */
    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> evaluatedOrdersResult = new MutableLiveData<>();

    @NotNull
    public final ArrayList<OrderDetailBean> evaluatedOrders = new ArrayList<OrderDetailBean>();

    /**
     * Action-result channels. actionEventForStatus picks among the seven from cancelActionEvent to
     * evaluateActionEvent, with cancelActionEvent as its fallback; defaultActionEvent is returned
     * only by orderPaidEventForStatus.
     */
    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> cancelActionEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> payActionEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> deliverActionEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> confirmActionEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> refundActionEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> refundDoneActionEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> evaluateActionEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> defaultActionEvent = new SingleLiveEvent<>();

    /**
     * Channels chosen by orderPaidEventForStatus, one per matched status; null and unmatched
     * statuses go to defaultActionEvent instead.
     */
    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> orderPaidEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> orderShippedEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> orderReceivedEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> orderEvaluatedEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> orderRefundEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> orderRefundDoneEvent = new SingleLiveEvent<>();

    /**
     * Detail-load channels chosen by detailEventForStatus; detailCancelEvent is both the
     * statusNull match and the fallback for unmatched statuses.
     */
    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> detailCancelEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> detailPendingEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> detailUnpaidEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> detailShippedEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> detailReceivedEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> detailEvaluatedEvent = new SingleLiveEvent<>();

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> detailRefundEvent = new SingleLiveEvent<>();

    /**
     * Not final: setDetailResult can swap in another instance, and observers registered on the old
     * LiveData do not see values posted to the new one.
     */
    @NotNull
    public MutableLiveData<Result<OrderDetailBean>> detailResult = new MutableLiveData<>();

    /**
     * Replaceable through setNoDataResult, with the same effect on observers of the old instance
     * as detailResult.
     */
    @NotNull
    public MutableLiveData<Result<NoDataResult>> noDataResult = new MutableLiveData<>();

    /**
     * Maps a status to its tab's result channel: statusNull gives allOrdersResult, statusMinusOne
     * pendingOrdersResult, statusOne unpaidOrdersResult, statusTwo shippedOrdersResult,
     * statusThree receivedOrdersResult, and anything else allOrdersResult. Only the first test
     * uses Intrinsics.areEqual, which accepts null; each later test checks for null before
     * unboxing. A null status therefore ends at allOrdersResult whether or not it matched the
     * first test.
     */
    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> resultsForStatus(@Nullable Integer status) {
        return Intrinsics.areEqual(status, Constant.OrderStatus.INSTANCE.getStatusNull()) ? allOrdersResult :
                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusMinusOne() ? pendingOrdersResult :
                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusOne() ? unpaidOrdersResult :
                                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusTwo() ? shippedOrdersResult :
                                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusThree() ? receivedOrdersResult : allOrdersResult))));
    }

    /**
     * Same first five matches as resultsForStatus, each mapped to its detail event, with
     * statusNull giving detailCancelEvent. After those, statusMinusThree gives
     * detailEvaluatedEvent and statusMinusFour detailRefundEvent. For example, a status equal to
     * statusMinusFour fails the five equality tests, is not statusMinusThree, so the inner
     * areEqual picks detailRefundEvent; a non-null status matching nothing reaches
     * detailCancelEvent.
     */
    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> detailEventForStatus(@Nullable Integer status) {
        return Intrinsics.areEqual(status, Constant.OrderStatus.INSTANCE.getStatusNull()) ? detailCancelEvent :
                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusMinusOne() ? detailPendingEvent :
                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusOne() ? detailUnpaidEvent :
                                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusTwo() ? detailShippedEvent :
                                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusThree() ? detailReceivedEvent :
                                                !Intrinsics.areEqual(status, Constant.OrderStatus.INSTANCE.getStatusMinusThree()) ? (Intrinsics.areEqual(status, Constant.OrderStatus.INSTANCE.getStatusMinusFour()) ? detailRefundEvent : detailCancelEvent) :
                                                        detailEvaluatedEvent))));
    }

    /**
     * List counterpart of resultsForStatus with the same tests, order and allOrders fallback, so a
     * tab's result channel and its list are chosen by the same rule.
     */
    @NotNull
    public final ArrayList<OrderDetailBean> ordersForStatus(@Nullable Integer status) {
        return Intrinsics.areEqual(status, Constant.OrderStatus.INSTANCE.getStatusNull()) ? allOrders :
                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusMinusOne() ? pendingOrders :
                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusOne() ? unpaidOrders :
                                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusTwo() ? shippedOrders :
                                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusThree() ? receivedOrders :
                                                allOrders))));
    }


    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> getAllOrdersResult() {
        return allOrdersResult;
    }

    @NotNull
    public final ArrayList<OrderDetailBean> getAllOrders() {
        return allOrders;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getCancelActionEvent() {
        return cancelActionEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getRefundDoneActionEvent() {
        return refundDoneActionEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getEvaluateActionEvent() {
        return evaluateActionEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getRefundActionEvent() {
        return refundActionEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getConfirmActionEvent() {
        return confirmActionEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getDeliverActionEvent() {
        return deliverActionEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getPayActionEvent() {
        return payActionEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getDefaultActionEvent() {
        return defaultActionEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getOrderRefundEvent() {
        return orderRefundEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getOrderRefundDoneEvent() {
        return orderRefundDoneEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getOrderEvaluatedEvent() {
        return orderEvaluatedEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getOrderReceivedEvent() {
        return orderReceivedEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getOrderShippedEvent() {
        return orderShippedEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> getOrderPaidEvent() {
        return orderPaidEvent;
    }

    @NotNull
    public final MutableLiveData<Result<OrderDetailBean>> getDetailResult() {
        return detailResult;
    }

    @NotNull
    public final MutableLiveData<Result<NoDataResult>> getNoDataResult() {
        return noDataResult;
    }

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailCancelEvent() {
        return detailCancelEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailEvaluatedEvent() {
        return detailEvaluatedEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailRefundEvent() {
        return detailRefundEvent;
    }

    public final void setDetailResult(@NotNull MutableLiveData<Result<OrderDetailBean>> liveData) {
        detailResult = liveData;
    }

    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> getReceivedOrdersResult() {
        return receivedOrdersResult;
    }

    @NotNull
    public final ArrayList<OrderDetailBean> getReceivedOrders() {
        return receivedOrders;
    }

    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> getShippedOrdersResult() {
        return shippedOrdersResult;
    }

    @NotNull
    public final ArrayList<OrderDetailBean> getShippedOrders() {
        return shippedOrders;
    }

    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> getUnpaidOrdersResult() {
        return unpaidOrdersResult;
    }

    @NotNull
    public final ArrayList<OrderDetailBean> getUnpaidOrders() {
        return unpaidOrders;
    }

    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> getPendingOrdersResult() {
        return pendingOrdersResult;
    }

    @NotNull
    public final ArrayList<OrderDetailBean> getPendingOrders() {
        return pendingOrders;
    }

    public final void setNoDataResult(@NotNull MutableLiveData<Result<NoDataResult>> liveData) {
        noDataResult = liveData;
    }

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailReceivedEvent() {
        return detailReceivedEvent;
    }

    @NotNull
    public final MutableLiveData<Result<GetOrdersResBean>> getEvaluatedOrdersResult() {
        return evaluatedOrdersResult;
    }

    @NotNull
    public final ArrayList<OrderDetailBean> getEvaluatedOrders() {
        return evaluatedOrders;
    }

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailShippedEvent() {
        return detailShippedEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailUnpaidEvent() {
        return detailUnpaidEvent;
    }

    @NotNull
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailPendingEvent() {
        return detailPendingEvent;
    }

    /**
     * Unlike the other mappers, null is tested first and yields defaultActionEvent without any
     * comparison against statusNull. After that, statusMinusOne gives orderPaidEvent, statusOne
     * orderShippedEvent, statusTwo orderReceivedEvent, statusThree orderEvaluatedEvent,
     * statusMinusThree orderRefundEvent and statusMinusFour orderRefundDoneEvent; any other value
     * gives defaultActionEvent.
     */
    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> orderPaidEventForStatus(@Nullable Integer status) {
        // Local holder for each constant in turn before it is compared with the unboxed status.
        int INSTANCE;
        if (status == null) {
            return defaultActionEvent;
        } else {
            INSTANCE = Constant.OrderStatus.INSTANCE.getStatusMinusOne();
            if (status.intValue() == INSTANCE) {
                return orderPaidEvent;
            } else {
                INSTANCE = Constant.OrderStatus.INSTANCE.getStatusOne();
                if (status.intValue() == INSTANCE) {
                    return orderShippedEvent;
                } else {
                    INSTANCE = Constant.OrderStatus.INSTANCE.getStatusTwo();
                    if (status.intValue() == INSTANCE) {
                        return orderReceivedEvent;
                    } else {
                        INSTANCE = Constant.OrderStatus.INSTANCE.getStatusThree();
                        if (status.intValue() == INSTANCE) {
                            return orderEvaluatedEvent;
                        } else if (Intrinsics.areEqual(status, Constant.OrderStatus.INSTANCE.getStatusMinusThree())) {
                            return orderRefundEvent;
                        } else {
                            return Intrinsics.areEqual(status, Constant.OrderStatus.INSTANCE.getStatusMinusFour()) ?
                                    orderRefundDoneEvent : defaultActionEvent;
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests one page of 20 orders filtered by a list of statuses. The observer is given the
     * caller's status and page, not the expanded list.
     */
    public final void loadOrders(int page, @Nullable Integer status) {
        ArrayList<Integer> list = new ArrayList<>();
        int shippedStatus = Constant.OrderStatus.INSTANCE.getStatusTwo();
        // The shipped status is requested together with two further statuses.
        if (status != null && status.intValue() == shippedStatus) {
            list.add(Constant.OrderStatus.INSTANCE.getStatusTwo());
            list.add(Constant.OrderStatus.INSTANCE.getStatusFour());
            list.add(Constant.OrderStatus.INSTANCE.getStatusFive());
        } else {
            // Any other status, including null, is sent as a one-element list; ArrayList accepts
            // null, so a null status produces [null].
            list.add(status);
        }

        // subscribe with an Observer returns nothing, so no subscription is added to this view
        // model here.
        this.orderRepository.getOrderList(page, 20, list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new OrdersObserver(this, status, page));
    }

    /**
     * Uses a success and error consumer pair, both built with this view model and the status; that
     * form of subscribe returns a Disposable, which is stored through addSubscribe.
     */
    public final void deleteOrder(@Nullable String orderId, @Nullable Integer status) {
        Logger.log(new Object[0]);
        Disposable subscription = this.orderRepository.deleteOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new SecondaryOrderSuccessConsumer(OrdersViewModel.this, status),
                        new SecondaryOrderErrorConsumer(OrdersViewModel.this, status));
        // Throws if subscribe returned null, before the Disposable is stored; the message text is
        // only used in that exception.
        Intrinsics.checkNotNullExpressionValue(subscription, "ordersRepository.deleteO\u2026or(it)\n                })");
        addSubscribe(subscription);
    }

    /**
     * Same chain shape as deleteOrder, but uid must be non-null and the outcome goes to the Basic
     * consumer pair rather than the Secondary one.
     */
    public final void cancelOrder(@NotNull String uid, @Nullable Integer status) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Disposable subscription = this.orderRepository.cancelOrder(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new BasicOrderSuccessConsumer(OrdersViewModel.this, status),
                        new BasicOrderErrorConsumer(OrdersViewModel.this, status));
        Intrinsics.checkNotNullExpressionValue(subscription, "ordersRepository.cancelO\u2026or(it)\n                })");
        addSubscribe(subscription);
    }

    /**
     * Fetches one order's detail; OrderDetailObserver receives the status as well as the view
     * model.
     */
    public final void loadOrderDetail(@NotNull String uid, @Nullable Integer status) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.orderRepository.getOrderDetail(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new OrderDetailObserver(this, status));
    }

    /**
     * Maps a status to its action channel: statusNull gives cancelActionEvent, statusMinusOne
     * payActionEvent, statusOne deliverActionEvent, statusTwo confirmActionEvent, statusThree
     * refundActionEvent, statusMinusThree refundDoneActionEvent and statusMinusFour
     * evaluateActionEvent. A non-null status matching none of these gives cancelActionEvent, as in
     * detailEventForStatus.
     */
    @NotNull
    public final SingleLiveEvent<Result<BasicResBean>> actionEventForStatus(@Nullable Integer status) {
        return Intrinsics.areEqual(status, Constant.OrderStatus.INSTANCE.getStatusNull()) ? cancelActionEvent :
        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusMinusOne() ? payActionEvent :
                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusOne() ? deliverActionEvent :
                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusTwo() ? confirmActionEvent :
                                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusThree() ? refundActionEvent :
                                        !Intrinsics.areEqual(status, Constant.OrderStatus.INSTANCE.getStatusMinusThree()) ? (Intrinsics.areEqual(status, Constant.OrderStatus.INSTANCE.getStatusMinusFour()) ? evaluateActionEvent : cancelActionEvent) :
                                                refundDoneActionEvent))));
    }

    /**
     * Same repository request as loadOrderDetail; only the observer differs, and
     * OrderDetailDataObserver receives no status.
     */
    public final void reloadOrderDetail(@NotNull String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.orderRepository.getOrderDetail(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new OrderDetailDataObserver(this));
    }

    /**
     * Sends the evaluation request and hands the reply to SubmitNoDataObserver; the request bean
     * must be non-null or checkNotNullParameter throws before any call is made.
     */
    public final void submitEvaluation(@NotNull OrderEvaluationRequestBean orderEvaluationRequestBean) {
        Intrinsics.checkNotNullParameter(orderEvaluationRequestBean, "orderEvaluationRequestBean");
        this.orderRepository.confirmEvaluation(orderEvaluationRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new SubmitNoDataObserver(this));
    }

    /**
     * Searches by task name with the same page size of 20 as loadOrders; no status is involved, so
     * OrdersPageObserver gets only the view model and page.
     */
    public final void searchOrders(int page, @NotNull String taskName) {
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        this.orderRepository.searchOrder(page, 20, taskName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new OrdersPageObserver(this, page));
    }

    /**
     * Every LiveData, event and list is created by its field initializer, so only the repository
     * is set here.
     */
    public OrdersViewModel(@NotNull OrdersRepository ordersRepository) {
        this.orderRepository = ordersRepository;
    }

    // Lets observers outside this class register their subscriptions.
    public static final void bindSubscription(OrdersViewModel viewModel, Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }
}
