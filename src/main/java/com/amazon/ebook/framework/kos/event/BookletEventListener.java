package com.amazon.ebook.framework.kos.event;

/**
 * A booklet's handler of booklet events.
 */
public interface BookletEventListener extends BookletEventHandler {
}
