/*
 * Turns any throwable from a request pipeline into an ApiException that has a code and a
 * user-facing Chinese message. An HTTP error keeps its status as the code and gets a message
 * chosen by that status. An existing ApiException passes through unchanged. Every other throwable
 * becomes code 1000 with the unknown-error message. ResponseTransformers' error handler calls this
 * for each error in its stream.
 */
package app.net.response;

import common.util.Logger;

import retrofit2.HttpException;

public class ErrorConverter {

    /**
     * HTTP status values that get their own message in toApiException.
     */
    public static final int unauthorized = 401;
    public static final int forbidden = 403;
    public static final int notFound = 404;
    public static final int requestTimeout = 408;
    public static final int serverError = 500;
    public static final int serviceUnavailable = 503;

    /**
     * 错误代码
     */
    class ErrorCodes {
        /**
         * Of these codes, only unknownError is used in this class, for throwables that are neither
         * HTTP errors nor ApiException.
         */
        public static final int unknownError = 1000;// 未知错误
        public static final int parseError = 1001;
        public static final int networkError = 1002;
        public static final int protocolError = 1003;
        public static final int requestCancelled = 1005;
        public static final int requestError = 1006;

        public ErrorCodes() {}
    }

    public static ApiException toApiException(Throwable e) {
        Logger.log("ResponseTransformer", e.toString());
        if (e instanceof HttpException) {
            // The code is the HTTP status itself, so a 404 response gives code 404 and the
            // resource-not-found message.
            ApiException apiException = new ApiException(e, ((HttpException) e).code());
            switch (((HttpException) e).code()) {
                case unauthorized:
                    apiException.message = "操作未授权";
                    break;
                case forbidden:
                    apiException.message = "请求被拒绝";
                    break;
                case notFound:
                    apiException.message = "资源不存在";
                    break;
                case requestTimeout:
                    apiException.message = "服务器执行超时";
                    break;
                case serverError:
                    apiException.message = "服务器内部错误";
                    break;
                case serviceUnavailable:
                    apiException.message = "服务器不可用";
                    break;
                // Any other status, such as 502, keeps that status as its code but gets the
                // generic network-error text.
                default:
                    apiException.message = "网络错误";  //均视为网络错误
                    break;
            }
            return apiException;
        } else if (e instanceof ApiException) {//在SuccessChecker中生成
            return ((ApiException) e);
        } else {
            // Exceptions such as I/O failures or ClassCastException end up here, and the original
            // exception is kept only as the cause.
            ApiException ex = new ApiException(e, ErrorCodes.unknownError);
            ex.message = "未知错误";      //未知错误
            return ex;
        }
    }

}
