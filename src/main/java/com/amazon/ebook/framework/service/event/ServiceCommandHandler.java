package com.amazon.ebook.framework.service.event;

/**
 * A booklet that takes service commands (commands such as clearing its history, which the
 * framework passes on to the booklet that runs them).
 */
public interface ServiceCommandHandler {
}
