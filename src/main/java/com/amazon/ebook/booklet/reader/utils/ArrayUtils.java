/*
 * Null-tolerant membership tests and bracketed string rendering for arrays; deepToString and
 * elementToString call each other to flatten nested Object arrays.
 */
package com.amazon.ebook.booklet.reader.utils;

/**
 * This utility class provides supports for common but gaps in JVM
 * <code>java.util.Arrays</code>
 */
public class ArrayUtils {

    /**
     * Linear scan; a null array counts as empty and returns false.
     */
    public static boolean containsInt(int num, int[] array) {
        if (array == null) {
            return false;
        }
        for (int i = 0; i < array.length; i++) {
            if (num == array[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null str or array returns false; null elements never match, because equals(null) is false.
     */
    public static boolean containsString(String str, String[] array) {
        if (str == null || array == null) {
            return false;
        }

        for (int i = 0; i < array.length; i++) {
            if (str.equals(array[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renders {"a","b"} as "[ a b ]" and an empty array as "[ ]"; the array and each element must
     * be non-null.
     */
    public static String toString(Object[] array) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < array.length; i++) {
            buffer.append(" ");
            buffer.append(array[i].toString());
        }
        buffer.append(" ]");
        return buffer.toString();
    }

    public static String deepToString(Object[] array) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < array.length; i++) {
            buffer.append(" ");
            buffer.append(elementToString(array[i]));
        }
        buffer.append(" ]");
        return buffer.toString();
    }

    /**
     * Nested elements must be Object arrays, since a primitive array such as int[] fails the cast.
     */
    private static String elementToString(Object e) {
        if (e.getClass().isArray()) {
            return deepToString((Object[]) e);
        } else {
            return e.toString();
        }
    }

    public static boolean contains(int num, int[] array) { return containsInt(num, array); }
}
