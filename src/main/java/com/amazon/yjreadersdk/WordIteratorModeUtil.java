/*
 * Converts between WordIteratorMode and its int ordinal; any int that valueOf rejects, such as 0
 * or 7, maps to kITR_NONE.
 */
package com.amazon.yjreadersdk;

public class WordIteratorModeUtil {


    public static int getIndexFromMode(WordIteratorMode mode) {
        return mode.ordinal();
    }

    public static WordIteratorMode getModeFromIndex(int index) {
        try {
            return WordIteratorMode.valueOf(index);
        } catch (Exception ex) {
            return WordIteratorMode.kITR_NONE;
        }
    }
}
