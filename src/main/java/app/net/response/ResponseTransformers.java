/*
 * Provides an RxJava ObservableTransformer that checks each emitted response body and normalizes
 * failures. SuccessChecker uses reflection to find a code field and a message field declared on
 * the body's own class. It throws an ApiException unless the code is 200. ErrorHandler then
 * converts that exception, or any upstream error, through ErrorConverter and emits it again as an
 * error. To use it, apply ApiTransformer to a request Observable with compose.
 */
package app.net.response;

import android.text.TextUtils;

import common.util.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.lang.reflect.Field;

public class ResponseTransformers {

    private static class SuccessChecker<T> implements Function<T, T>{
        /**
         * @param response 具体的数据封装类，在此判断错误代码，如果{code==200}
         * 则返回{对象引用}，让外部调用客户端的observer处理
         * 错误则以状态码的形式返回给{ErrorHandler}
         */
        @Override
        public T apply(T response) throws IllegalAccessException, ApiException {
            Logger.log("ResponseTransformer","success");
            // getDeclaredFields sees only fields declared on this class, so code or message fields
            // inherited from a superclass are not found.
            Class<?> clazz = response.getClass();
            Field[] fields = clazz.getDeclaredFields();
            // A body class that declares no fields of its own passes through without any code
            // check.
            if(fields.length <=0) return response;

            // If no field is named code, -1 remains and the response is rejected below with code
            // -1.
            int code = -1;
            String msg = null;

            for (Field field : fields) {
                String fieldName = field.getName();
                field.setAccessible(true);
                if (!TextUtils.isEmpty(fieldName) && TextUtils.equals("code", fieldName)){
                    // The cast needs an Integer or int field. A null Integer throws
                    // NullPointerException when it is unboxed, and that exception then reaches
                    // ErrorHandler as an unknown error.
                    code = (Integer) field.get(response);
                }
                if (!TextUtils.isEmpty(fieldName) && TextUtils.equals("message", fieldName)){
                    msg = (String) field.get(response);
                }

            }
            Logger.log("ResponseTransformer", "code=" + code +" message=" + msg);
            // Only 200 passes. A body with code 401 and message m throws ApiException(401, m),
            // which onErrorResumeNext hands to ErrorHandler unchanged.
            if (code !=200){
                RuntimeException serverException = new RuntimeException();
                ApiException exception = new ApiException(serverException, code);
                exception.message = msg;
                throw exception;
            }
           return response;
        }
    }

    private static class ErrorHandler<T> implements Function<Throwable, Observable<T>>{
        /**
         * @param throwable 异常(包括网络错误等)
         * @return 供外部订阅处理的异常数据(new ApiException)
         */
        @Override
        public Observable<T> apply(Throwable throwable) {
            Logger.log("ResponseTransformer", "error");

            // The result is always an ApiException, because ErrorConverter either returns one it
            // was given or wraps the throwable in a new one.
            ApiException exception = ErrorConverter.toApiException(throwable);
            return Observable.error(exception);
        }
    }
    public static class ApiTransformer<T> implements ObservableTransformer<T, T>{
        /**
         * @param upstream 原始被观察者对象（action执行完毕返回的数据、线程、异常）
         * @return 前部分转换后的Observable对象
         */
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // map runs SuccessChecker on each item, and onErrorResumeNext catches both its
            // exceptions and upstream errors. As a result, subscribers receive every error as an
            // ApiException.
            return upstream.map(new SuccessChecker<T>())
                    .onErrorResumeNext(new ErrorHandler<T>());
        }
    }

}
