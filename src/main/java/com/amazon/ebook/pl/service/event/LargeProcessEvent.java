/*
 * An immutable report that a named service process has grown beyond its limit, carrying its size
 * and that limit as the sender gave them.
 */
package com.amazon.ebook.pl.service.event;

/**
 * A service process has grown past its memory limit.
 */
public class LargeProcessEvent {

    private final String process;
    private final int size;
    private final int maxSize;

    public LargeProcessEvent(String process, int size, int maxSize) {
        this.process = process;
        this.size = size;
        this.maxSize = maxSize;
    }

    public String getProcess() {
        return process;
    }

    public int getSize() {
        return size;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
