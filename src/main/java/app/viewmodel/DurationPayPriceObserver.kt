/*
 * Turns a price-query result into a PaymentInfo and posts it to the payment view model's LiveData.
 * It combines the fetched price with the duration data already held in payInfo. Errors are posted
 * as Result.Error instead. On subscribe, the Disposable is registered with the payment view model
 * through bindDisposable.
 */
package app.viewmodel

import com.velvalia.aicloud_speech_transcriber.model.data.Result
import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayInfo
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentInfo
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PricePayInfo
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 订单价格查询回调处理
 */
class DurationPayPriceObserver(
        private val viewModel: DurationPayInfoObserver,
        private val payInfo: DurationPayInfo
) : Observer<PricePayInfo> {
    /**
     * postValue can be called off the main thread, and observers then receive the error.
     */
    override fun onError(e: Throwable) {
        viewModel.paymentViewModel.paymentInfoData.postValue(Result.Error(e))
    }

    override fun onNext(pricePayinfo: PricePayInfo) {
        val message = pricePayinfo.message
        // An exact match on this server message ("order not payable") sets the sixth PaymentInfo
        // argument to 1, and any other message sets it to 0. The two branches differ only in that
        // value.
        if (message.contentEquals("当前订单不可支付")) {
            // The recommended duration is included only when withRecommend is set, otherwise 0.
            // The fifth argument is true when lockedList is null or empty.
            viewModel.paymentViewModel.paymentInfoData.postValue(Result.Success(PaymentInfo(
                if (viewModel.withRecommend) payInfo.data.recomendedDuration else 0,
                pricePayinfo.data.spendMoney,
                pricePayinfo.data.spendTime,
                pricePayinfo.data.payDuration,
                payInfo.data.lockedList.isNullOrEmpty(),
                1,
                pricePayinfo.data.deDuration,
                pricePayinfo.data.remark
            )))
        } else {
            viewModel.paymentViewModel.paymentInfoData.postValue(Result.Success(PaymentInfo(
                if (viewModel.withRecommend) payInfo.data.recomendedDuration else 0,
                pricePayinfo.data.spendMoney,
                pricePayinfo.data.spendTime,
                pricePayinfo.data.payDuration,
                payInfo.data.lockedList.isNullOrEmpty(),
                0,
                pricePayinfo.data.deDuration,
                pricePayinfo.data.remark
            )))
        }
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        PaymentViewModel.bindDisposable(viewModel.paymentViewModel, d)
    }
}
