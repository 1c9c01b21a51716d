package com.amazon.ebook.pl.service.event;

/**
 * Listeners to framework services implement this interface for receiving service
 * specific callbacks.
 * 
 */
public interface Listener {
}
