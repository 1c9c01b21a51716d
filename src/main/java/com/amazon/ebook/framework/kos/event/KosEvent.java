package com.amazon.ebook.framework.kos.event;

/**
 * An event of the framework's event system, as booklets receive them.
 */
public interface KosEvent {

    int getId();

    /**
     * The payload; this interface does not fix its type.
     */
    Object getData();
}
