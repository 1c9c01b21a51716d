package com.amazon.ebook.booklet.pdfreader.impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stable sorting of page elements: elements that compare equal keep their reading order.
 */
final class PDFMergeSort {

    private PDFMergeSort() {
    }

    /** Sorts the list in place; the sort is stable (a merge sort). */
    static void sort(List list, Comparator comparator) {
        // Null and one-element lists are left untouched.
        if (list != null && list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /** Sorts the array in place; the sort is stable (a merge sort). */
    static void sort(Object[] array, Comparator comparator) {
        if (array != null && array.length > 1) {
            // Arrays.sort on objects is stable, so equal elements keep their order.
            Arrays.sort(array, comparator);
        }
    }
}
