package com.amazon.ebook.framework.kos.event;

/**
 * The queue a booklet's events wait in until the framework dispatches them.
 */
public interface EventQueue {
}
