package com.amazon.ebook.booklet.reader.sdk.event;

/**
 * An event carrying a single value.
 */
public class SyncEvent<T> {

    /**
     * There is no setter, so the value is set only in the constructor. It may be null.
     */
    private T value;

    public SyncEvent(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

}
