package app.common.util;

/**
 * <pre>
 *     通用接口
 * </pre>
 */

public interface ResultConsumer<T> {

    /**
     * Single-method callback that receives one result of type T.
     */
    void onResult(T t);

}
