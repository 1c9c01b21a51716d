package com.amazon.ebook.framework.kos.event;

/**
 * The handler a booklet's events are delivered to.
 */
public interface EventService extends EventHandler {
}
