package com.amazon.ebook.framework.kos.event;

/**
 * Thrown by a listener that refuses the removal of an item.
 */
public class VetoRemoveException extends Exception {
    /**
     * Checked and without a message; throwing it is the veto.
     */
    public VetoRemoveException() {
        super();
    }
}
