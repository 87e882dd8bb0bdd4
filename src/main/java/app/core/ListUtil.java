/*
 * Null-tolerant emptiness checks: a null list counts as empty, and the two methods always return
 * opposite results.
 */
package app.core;

import java.util.List;

/**
 * 列表工具类
 */
public class ListUtil {

    /**
     * 是否为空
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * 是否不为空
     */
    public static boolean isNotEmpty(List list) {
        return list != null && list.size() > 0;
    }
}
