package com.amazon.ebook.util.event;

/**
 * An action applied to each listener of a ListenerList (see ListenerList.dispatch).
 */
public abstract class ListenerAction implements ListenerList.Distributor {

    public abstract void apply(Object listener);

    /**
     * Final, so subclasses hook in only through apply.
     */
    public final void accept(Object listener) {
        apply(listener);
    }
}
