package com.velvalia.recorder_pen.data.model;

/** Kind of a pen connection event posted on the EventBus. */
public enum BLEEVENTTYPE {
    /**
     * Sole constant, so every BleEvent carries DISCONNECTED as its type.
     */
    DISCONNECTED
}
