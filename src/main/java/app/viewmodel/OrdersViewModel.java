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
import app.util.Logger;
import k.l.b.K;
import p.e.a.d_2;
import p.e.a.e_2;

import java.util.ArrayList;

/**
 * Holds order lists, their load results and one-shot action events, keyed by order status; each
 * status maps to its own list and live result so tabs do not overwrite each other.
 */
public final class OrdersViewModel extends BaseViewModel {

    public final OrdersRepository orderRepository;

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> allOrdersResult = new c.v.da<>();

    @d_2
    public final ArrayList<OrderDetailBean> allOrders = new ArrayList<OrderDetailBean>();

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> pendingOrdersResult = new c.v.da<>();

    @d_2
    public final ArrayList<OrderDetailBean> pendingOrders = new ArrayList<OrderDetailBean>();

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> unpaidOrdersResult = new c.v.da<>();

    @d_2
    public final ArrayList<OrderDetailBean> unpaidOrders = new ArrayList<OrderDetailBean>();

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> shippedOrdersResult = new c.v.da<>();

    @d_2
    public final ArrayList<OrderDetailBean> shippedOrders = new ArrayList<OrderDetailBean>();

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> receivedOrdersResult = new c.v.da<>();

    @d_2
    public final ArrayList<OrderDetailBean> receivedOrders = new ArrayList<OrderDetailBean>();

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> evaluatedOrdersResult = new c.v.da<>();

    @d_2
    public final ArrayList<OrderDetailBean> evaluatedOrders = new ArrayList<OrderDetailBean>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> cancelActionEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> payActionEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> deliverActionEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> confirmActionEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> refundActionEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> refundDoneActionEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> evaluateActionEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> defaultActionEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> orderPaidEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> orderShippedEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> orderReceivedEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> orderEvaluatedEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> orderRefundEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> orderRefundDoneEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> detailCancelEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> detailPendingEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> detailUnpaidEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> detailShippedEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> detailReceivedEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> detailEvaluatedEvent = new SingleLiveEvent<>();

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> detailRefundEvent = new SingleLiveEvent<>();

    @d_2
    public c.v.da<Result<OrderDetailBean>> detailResult = new c.v.da<>();

    @d_2
    public c.v.da<Result<NoDataResult>> noDataResult = new c.v.da<>();

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> resultsForStatus(@e_2 Integer status) {
        // A status equal to the null status picks the all-orders result; any status not matched
        // below also falls back to it, so evaluated orders share that result here.
        return K.a(status, Constant.OrderStatus.INSTANCE.getStatusNull()) ? allOrdersResult :
                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusMinusOne() ? pendingOrdersResult :
                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusOne() ? unpaidOrdersResult :
                                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusTwo() ? shippedOrdersResult :
                                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusThree() ? receivedOrdersResult : allOrdersResult))));
    }

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> detailEventForStatus(@e_2 Integer status) {
        // Unlike the list lookups, this also routes the minus-three status to the evaluated event
        // and minus-four to the refund event; any other unmatched status, like the null status,
        // goes to the cancel event.
        return K.a(status, Constant.OrderStatus.INSTANCE.getStatusNull()) ? detailCancelEvent :
                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusMinusOne() ? detailPendingEvent :
                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusOne() ? detailUnpaidEvent :
                                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusTwo() ? detailShippedEvent :
                                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusThree() ? detailReceivedEvent :
                                                !K.a(status, Constant.OrderStatus.INSTANCE.getStatusMinusThree()) ? (K.a(status, Constant.OrderStatus.INSTANCE.getStatusMinusFour()) ? detailRefundEvent : detailCancelEvent) :
                                                        detailEvaluatedEvent))));
    }

    @d_2
    public final ArrayList<OrderDetailBean> ordersForStatus(@e_2 Integer status) {
        // Same mapping as resultsForStatus: unmatched statuses, including evaluated, fill
        // allOrders, so two tabs with such statuses would share one list.
        return K.a(status, Constant.OrderStatus.INSTANCE.getStatusNull()) ? allOrders :
                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusMinusOne() ? pendingOrders :
                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusOne() ? unpaidOrders :
                                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusTwo() ? shippedOrders :
                                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusThree() ? receivedOrders :
                                                allOrders))));
    }


    @d_2
    public final c.v.da<Result<GetOrdersResBean>> getAllOrdersResult() {
        return allOrdersResult;
    }

    @d_2
    public final ArrayList<OrderDetailBean> getAllOrders() {
        return allOrders;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getCancelActionEvent() {
        return cancelActionEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getRefundDoneActionEvent() {
        return refundDoneActionEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getEvaluateActionEvent() {
        return evaluateActionEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getRefundActionEvent() {
        return refundActionEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getConfirmActionEvent() {
        return confirmActionEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getDeliverActionEvent() {
        return deliverActionEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getPayActionEvent() {
        return payActionEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getDefaultActionEvent() {
        return defaultActionEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getOrderRefundEvent() {
        return orderRefundEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getOrderRefundDoneEvent() {
        return orderRefundDoneEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getOrderEvaluatedEvent() {
        return orderEvaluatedEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getOrderReceivedEvent() {
        return orderReceivedEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getOrderShippedEvent() {
        return orderShippedEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> getOrderPaidEvent() {
        return orderPaidEvent;
    }

    @d_2
    public final c.v.da<Result<OrderDetailBean>> getDetailResult() {
        return detailResult;
    }

    @d_2
    public final c.v.da<Result<NoDataResult>> getNoDataResult() {
        return noDataResult;
    }

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailCancelEvent() {
        return detailCancelEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailEvaluatedEvent() {
        return detailEvaluatedEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailRefundEvent() {
        return detailRefundEvent;
    }

    /**
     * Replacing this instance leaves observers of the old instance without updates, so they must
     * resubscribe.
     */
    public final void setDetailResult(@d_2 c.v.da<Result<OrderDetailBean>> liveData) {
        detailResult = liveData;
    }

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> getReceivedOrdersResult() {
        return receivedOrdersResult;
    }

    @d_2
    public final ArrayList<OrderDetailBean> getReceivedOrders() {
        return receivedOrders;
    }

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> getShippedOrdersResult() {
        return shippedOrdersResult;
    }

    @d_2
    public final ArrayList<OrderDetailBean> getShippedOrders() {
        return shippedOrders;
    }

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> getUnpaidOrdersResult() {
        return unpaidOrdersResult;
    }

    @d_2
    public final ArrayList<OrderDetailBean> getUnpaidOrders() {
        return unpaidOrders;
    }

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> getPendingOrdersResult() {
        return pendingOrdersResult;
    }

    @d_2
    public final ArrayList<OrderDetailBean> getPendingOrders() {
        return pendingOrders;
    }

    public final void setNoDataResult(@d_2 c.v.da<Result<NoDataResult>> liveData) {
        noDataResult = liveData;
    }

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailReceivedEvent() {
        return detailReceivedEvent;
    }

    @d_2
    public final c.v.da<Result<GetOrdersResBean>> getEvaluatedOrdersResult() {
        return evaluatedOrdersResult;
    }

    @d_2
    public final ArrayList<OrderDetailBean> getEvaluatedOrders() {
        return evaluatedOrders;
    }

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailShippedEvent() {
        return detailShippedEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailUnpaidEvent() {
        return detailUnpaidEvent;
    }

    @d_2
    public final SingleLiveEvent<Result<OrderDetailBean>> getDetailPendingEvent() {
        return detailPendingEvent;
    }

    /**
     * Maps a list status to the event for the next step of the order, e.g. minus-one (pending) to
     * paid and one to shipped. A null status goes to the default event without comparing to the
     * null status.
     */
    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> orderPaidEventForStatus(@e_2 Integer status) {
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
                        } else if (K.a(status, Constant.OrderStatus.INSTANCE.getStatusMinusThree())) {
                            return orderRefundEvent;
                        } else {
                            return K.a(status, Constant.OrderStatus.INSTANCE.getStatusMinusFour()) ?
                                    orderRefundDoneEvent : defaultActionEvent;
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests one page of up to 20 orders filtered by status. A null status is sent as a single
     * null entry, not an empty list.
     */
    public final void loadOrders(int page, @e_2 Integer status) {
        ArrayList<Integer> list = new ArrayList<>();
        int shippedStatus = Constant.OrderStatus.INSTANCE.getStatusTwo();
        // The shipped status is requested together with two further statuses.
        if (status != null && status.intValue() == shippedStatus) {
            list.add(Constant.OrderStatus.INSTANCE.getStatusTwo());
            list.add(Constant.OrderStatus.INSTANCE.getStatusFour());
            list.add(Constant.OrderStatus.INSTANCE.getStatusFive());
        } else {
            list.add(status);
        }

        // This subscription is not handed to addSubscribe here, so it is only disposed if
        // OrdersObserver registers it itself.
        this.orderRepository.getOrderList(page, 20, list)
                .observeOn(j.a.a.b.b_2.a())
                .subscribeOn(j.a.m.b_2.b())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new OrdersObserver(this, status, page));
    }

    public final void deleteOrder(@e_2 String orderId, @e_2 Integer status) {
        // Logs with an empty argument array, so no order id or status is recorded.
        Logger.log(new Object[0]);
        j.a.c.c_2 subscription = this.orderRepository.deleteOrder(orderId)
                .subscribeOn(j.a.m.b_2.b())
                .observeOn(j.a.a.b.b_2.a())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new SecondaryOrderSuccessConsumer(OrdersViewModel.this, status),
                        new SecondaryOrderErrorConsumer(OrdersViewModel.this, status));
        // Checks the subscription against null; the string is only the message used if it is null.
        K.a(subscription, "ordersRepository.deleteO\u2026or(it)\n                })");
        // Registered so the request is disposed with the view model.
        addSubscribe(subscription);
    }

    public final void cancelOrder(@d_2 String uid, @e_2 Integer status) {
        // Throws if uid is null, before any request is made.
        K.f(uid, "uid");
        j.a.c.c_2 subscription = this.orderRepository.cancelOrder(uid)
                .subscribeOn(j.a.m.b_2.b())
                .observeOn(j.a.a.b.b_2.a())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new BasicOrderSuccessConsumer(OrdersViewModel.this, status),
                        new BasicOrderErrorConsumer(OrdersViewModel.this, status));
        K.a(subscription, "ordersRepository.cancelO\u2026or(it)\n                })");
        addSubscribe(subscription);
    }

    public final void loadOrderDetail(@d_2 String uid, @e_2 Integer status) {
        K.f(uid, "uid");
        this.orderRepository.getOrderDetail(uid)
                .subscribeOn(j.a.m.b_2.b())
                .observeOn(j.a.a.b.b_2.a())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new OrderDetailObserver(this, status));
    }

    /**
     * Maps a list status to the action button event: null status to cancel, minus-one to pay, one
     * to deliver, two to confirm, three to refund, minus-three to refund-done, minus-four to
     * evaluate, anything else to cancel.
     */
    @d_2
    public final SingleLiveEvent<Result<BasicResBean>> actionEventForStatus(@e_2 Integer status) {
        return K.a(status, Constant.OrderStatus.INSTANCE.getStatusNull()) ? cancelActionEvent :
        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusMinusOne() ? payActionEvent :
                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusOne() ? deliverActionEvent :
                        (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusTwo() ? confirmActionEvent :
                                (status != null && status.intValue() == Constant.OrderStatus.INSTANCE.getStatusThree() ? refundActionEvent :
                                        !K.a(status, Constant.OrderStatus.INSTANCE.getStatusMinusThree()) ? (K.a(status, Constant.OrderStatus.INSTANCE.getStatusMinusFour()) ? evaluateActionEvent : cancelActionEvent) :
                                                refundDoneActionEvent))));
    }

    /**
     * Unlike loadOrderDetail, the result goes to OrderDetailDataObserver, which takes no status
     * and so picks no per-status event.
     */
    public final void reloadOrderDetail(@d_2 String uid) {
        K.f(uid, "uid");
        this.orderRepository.getOrderDetail(uid)
                .subscribeOn(j.a.m.b_2.b())
                .observeOn(j.a.a.b.b_2.a())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new OrderDetailDataObserver(this));
    }

    public final void submitEvaluation(@d_2 OrderEvaluationRequestBean orderEvaluationRequestBean) {
        K.f(orderEvaluationRequestBean, "orderEvaluationRequestBean");
        this.orderRepository.confirmEvaluation(orderEvaluationRequestBean)
                .subscribeOn(j.a.m.b_2.b())
                .observeOn(j.a.a.b.b_2.a())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new SubmitNoDataObserver(this));
    }

    /**
     * Search uses the same page size of 20 as loadOrders; page numbering is passed through
     * unchanged.
     */
    public final void searchOrders(int page, @d_2 String taskName) {
        K.f(taskName, "taskName");
        this.orderRepository.searchOrder(page, 20, taskName)
                .observeOn(j.a.a.b.b_2.a())
                .subscribeOn(j.a.m.b_2.b())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new OrdersPageObserver(this, page));
    }

    public OrdersViewModel(@d_2 OrdersRepository ordersRepository) {
        this.orderRepository = ordersRepository;
    }

    // Lets observers outside this class register their subscriptions.
    public static final void bindSubscription(OrdersViewModel viewModel, j.a.c.c_2 disposable) {
        viewModel.addSubscribe(disposable);
    }
}
