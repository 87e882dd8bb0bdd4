package com.velvalia.recorder_pen.data.model;

/** EventBus event: the pen connection changed. */
public final class BleEvent {
    /**
     * Fixed once built, so one instance can reach several subscribers unchanged.
     */
    public final BLEEVENTTYPE eventType;

    public BleEvent(BLEEVENTTYPE eventType) {
        this.eventType = eventType;
    }

    public BLEEVENTTYPE getEventType() {
        return eventType;
    }
}
