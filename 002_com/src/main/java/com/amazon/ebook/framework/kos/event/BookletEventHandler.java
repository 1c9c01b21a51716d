package com.amazon.ebook.framework.kos.event;

/**
 * The handler a booklet registers for the booklet events sent to it.
 */
public interface BookletEventHandler extends EventHandler {
}
