package com.velvalia.recorder_pen.data.model;

/** A failure with the pen area's code and message. */
public final class ErrorEntity {
    /**
     * Fixed once built; message may be null, nothing here checks it.
     */
    private final int code;
    private final String message;

    public ErrorEntity(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorEntity(code=" + code + ", message=" + message + ")";
    }
}
