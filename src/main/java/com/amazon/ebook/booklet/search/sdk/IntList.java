package com.amazon.ebook.booklet.search.sdk;

import java.util.Arrays;

/**
 * A growable list of primitive ints.
 */
public class IntList {

    private int[] values;
    private int size;

    public IntList() {
        this(8);
    }

    /** An empty list with room for initialCapacity values. */
    public IntList(int initialCapacity) {
        // At least one slot, so append's doubling never turns a zero capacity into zero again.
        values = new int[Math.max(initialCapacity, 1)];
    }

    /** A list holding the given values (the array is copied); an empty list for null. */
    public IntList(int[] initial) {
        if (initial == null) {
            values = new int[1];
        } else {
            // An empty array still gets one slot, for the same reason as the capacity constructor.
            values = new int[Math.max(initial.length, 1)];
            System.arraycopy(initial, 0, values, 0, initial.length);
            size = initial.length;
        }
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int get(int index) {
        checkIndex(index);
        return values[index];
    }

    public void set(int index, int value) {
        checkIndex(index);
        values[index] = value;
    }

    public void append(int value) {
        if (size == values.length) {
            // Doubling keeps appends amortized constant time; capacity is never zero, so this
            // always grows.
            int[] grown = new int[values.length * 2];
            System.arraycopy(values, 0, grown, 0, size);
            values = grown;
        }
        values[size++] = value;
    }

    /** Removes the value at index and returns it. */
    public int remove(int index) {
        checkIndex(index);
        int old = values[index];
        // Shifts the tail left one slot; the stale last value stays beyond size and is ignored.
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        return old;
    }

    /**
     * Searches a list sorted ascending, as Arrays.binarySearch does.
     * @return the index of key, or (-(insertion point) - 1)
     */
    public int binarySearch(int key) {
        // Only the first size values are searched; slots past size hold leftovers.
        return Arrays.binarySearch(values, 0, size, key);
    }

    /**
     * Sorts the values in ascending order.
     */
    public void sort() {
        Arrays.sort(values, 0, size);
    }

    /** A copy of the values, in order. */
    public int[] toArray() {
        int[] copy = new int[size];
        System.arraycopy(values, 0, copy, 0, size);
        return copy;
    }

    private void checkIndex(int index) {
        // Valid indices are 0 to size - 1, whatever the capacity.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
    }
}
