/*
 * Static null-tolerant equality check, handing both arguments to ObjectUtils.equalsNullSafe.
 */
package com.amazon.ebook.util.lang;

/**
 * Null-safe comparison; see ObjectUtils.
 */
public final class ObjectUtil {

    private ObjectUtil() {
    }

    public static boolean safeEquals(Object o1, Object o2) {
        return ObjectUtils.equalsNullSafe(o1, o2);
    }
}
