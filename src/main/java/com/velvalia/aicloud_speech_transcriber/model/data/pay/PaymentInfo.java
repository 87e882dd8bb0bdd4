package com.velvalia.aicloud_speech_transcriber.model.data.pay;

/**
 * 订单支付信息（本地）：时长卡抵扣、应付金额、转写耗时、结算时长、可否选卡、支付状态（1 不可支付）、优惠时长和说明
 */
public final class PaymentInfo {
    public final long durationCost;
    public final float totalPay;
    public final long spendTime;
    public final long accountTime;
    public final boolean durationCardCanSelect;
    /**
     * 1 means the order cannot be paid; no other values are named in this class.
     */
    public final int payStatus;
    public final long deDuration;
    public final String remark;

    /**
     * Argument order matters: longs, a float, a boolean and an int are mixed, so two swapped
     * durations still compile.
     */
    public PaymentInfo(long durationCost, float totalPay, long spendTime, long accountTime, boolean durationCardCanSelect, int payStatus, long deDuration, String remark) {
        this.durationCost = durationCost;
        this.totalPay = totalPay;
        this.spendTime = spendTime;
        this.accountTime = accountTime;
        this.durationCardCanSelect = durationCardCanSelect;
        this.payStatus = payStatus;
        this.deDuration = deDuration;
        this.remark = remark;
    }

    public long getDurationCost() { return durationCost; }

    public float getTotalPay() { return totalPay; }

    public long getSpendTime() { return spendTime; }

    public long getAccountTime() { return accountTime; }

    public boolean getDurationCardCanSelect() { return durationCardCanSelect; }

    public int getPayStatus() { return payStatus; }

    public long getDeDuration() { return deDuration; }

    public String getRemark() { return remark; }
}
