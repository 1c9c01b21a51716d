/*
 * Static equality test that accepts null arguments, passing both to ObjectUtils.equalsNullSafe.
 */
package com.amazon.ebook.util.lang;

/**
 * Null-safe comparison; see ObjectUtils.
 */
public final class ObjectComparer {

    private ObjectComparer() {
    }

    public static boolean areEqual(Object o1, Object o2) {
        return ObjectUtils.equalsNullSafe(o1, o2);
    }
}
