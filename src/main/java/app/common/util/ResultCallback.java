package app.common.util;

/**
 * <pre>
 *     通用回调
 * </pre>
 */

public interface ResultCallback<T> {

    /**
     * Single-method callback that receives one value of type T.
     */
    void onValue(T value);

}
