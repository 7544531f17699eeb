/*
 * Emptiness checks for lists and object arrays in which null counts as empty. The Not variants
 * just negate the Empty checks.
 */
package com.selmenex.utils.kit;

import java.util.List;

public class ArraysUtils {

    public static boolean isListEmpty(List list) {
        boolean ok = false;

        if ((list == null) || list.isEmpty())
            ok = true;

        return ok;
    }

    public static boolean isArrayNotEmpty(Object[] arr) {
        return !isArrayEmpty(arr);
    }

    public static boolean isListNotEmpty(List list) {
        return !isListEmpty(list);
    }

    public static boolean isArrayEmpty(Object[] arr) {
        boolean ok = false;

        if ((arr == null) || (arr.length == 0))
            ok = true;

        return ok;
    }

    /**
     * List 为null 、 size==0 返回true ，其他返回 false
     *
     * @param list
     * @return
     */
    public static boolean isListSizeZero(List<?> list) {
        // Gives the same result as isListEmpty, since both treat null and size 0 as empty.
        return list == null || list.size() == 0;
    }

}
