/*
 * Exception that carries a numeric code and a message field, which callers set after constructing
 * it.
 */
package app.net.response;

public class ApiException extends Exception {
    public int code;
    public String message;
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
