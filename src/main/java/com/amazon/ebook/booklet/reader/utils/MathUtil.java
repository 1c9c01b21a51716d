package com.amazon.ebook.booklet.reader.utils;

/**
 * Utility methods for numeric operations.
 */
public class MathUtil {
    private MathUtil() {
    }

    /**
     * Clamp a value to lie between {@code min} and {@code max}.
     * 
     * @param value a value
     * @param min the floor for the result
     * @param max the ceiling for the result
     * @return the value limited to the range
     */
    public static int clamp(int value, int min, int max) {
        // If min is greater than max, the result is always max.
        return Math.min(Math.max(value, min), max);
    }
}
