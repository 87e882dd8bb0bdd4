/*
 * Unchecked init failure carrying an int code and a message, filled from a CodeMessage or through
 * chainable setters.
 */
package app.asr.error;

public class HciInitFailedException extends RuntimeException {
    public static final long SERIAL_VERSION_UID = -8342427634552193107L;
    public int code;
    public String message;

    public HciInitFailedException() {

    }

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the field, not the superclass text, so it is null after the no-arg constructor and
     * follows the setters.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "HciInitFailedException{code=" + this.code + ", message=\'" + this.message + '\'' + '}';
    }

    /**
     * The superclass text is code->message, so (5, "x") gives "5->x". A null code then throws
     * NullPointerException when unboxed into the int field.
     */
    public HciInitFailedException(CodeMessage value) {
        super(value.getCode() + "->" + value.getMessage());
        this.code = value.getCode();
        this.message = value.getMessage();
    }

    public HciInitFailedException setCode(int code) {
        this.code = code;
        return this;
    }

    public HciInitFailedException setMessage(String message) {
        this.message = message;
        return this;
    }
}
