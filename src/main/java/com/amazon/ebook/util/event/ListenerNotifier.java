package com.amazon.ebook.util.event;

/**
 * A notification applied to each listener of a ListenerList; see ListenerAction.
 */
public abstract class ListenerNotifier extends ListenerAction {
}
