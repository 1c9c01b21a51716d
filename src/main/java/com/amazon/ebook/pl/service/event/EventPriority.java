package com.amazon.ebook.pl.service.event;

/**
 * The priority of a scheduled event (its name is passed as the event's type).
 */
public enum EventPriority {
    /**
     * The name is passed as the event's type, so renaming a constant changes what events carry.
     */
    LOW, NORMAL, HIGH
}
