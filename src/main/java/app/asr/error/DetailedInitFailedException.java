/*
 * A separate init-failure type that keeps the parent's fields and construction unchanged.
 */
package app.asr.error;

public class DetailedInitFailedException extends HciInitFailedException {
    public DetailedInitFailedException() {
    }

    public DetailedInitFailedException(CodeMessage value) {
        super(value);
    }
}
