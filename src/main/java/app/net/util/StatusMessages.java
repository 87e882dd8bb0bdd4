/*
 * Picks a user-facing Chinese message from an HTTP status. When the status is 200, it picks from
 * an application code carried in the body instead. The constants name the statuses and codes that
 * the method switches on. The same status values also appear in ErrorConverter.
 */
package app.net.util;

public class StatusMessages {
    public static final int statusOk = 200;
    public static final int statusUnauthorized = 401;
    public static final int statusForbidden = 403;
    public static final int statusNotFound = 404;
    public static final int statusTimeout = 408;
    public static final int statusServerError = 500;
    public static final int statusUnavailable = 503;
    public static final int codeOk = 200;
    public static final int codeBadRequest = 400;
    public static final int codeUnauthorized = 401;
    public static final int codeMethodNotAllowed = 405;

    /**
     * Status 200 with code 200 or 405 returns the empty string. Status 200 with code 400 returns
     * the caller's own message unchanged, which may be null.
     */
    public static String messageFor(int status, int code, String message) {
        switch (status) {
            case statusOk:
                switch (code) {
                    case codeOk:
                        return "";
                    case codeBadRequest:
                        return message;
                    case codeMethodNotAllowed:
                        return "";
                    // Code 401 inside a status-200 response gets the same signed-out text as HTTP
                    // status 401.
                    case codeUnauthorized:
                        return "已下线";
                    // Any other code under status 200, such as 500, returns the unknown-error
                    // text.
                    default:
                        return "未知错误";
                }
            case statusUnauthorized:
                return "已下线";
            case statusForbidden:
                return "请求被拒绝";
            case statusNotFound:
                return "资源不存在";
            case statusTimeout:
                return "服务器执行超时";
            case statusServerError:
                return "服务器内部错误";
            case statusUnavailable:
                return "服务器不可用";
            // Any unlisted status, such as 502 or 0, returns the check-network-and-retry text.
            default:
                return "请检查网络后重试";
        }
    }
}
