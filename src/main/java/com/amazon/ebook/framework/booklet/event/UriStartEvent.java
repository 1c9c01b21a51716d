package com.amazon.ebook.framework.booklet.event;

import java.net.URI;

/**
 * A start event that carries a URI; {@link SwitchEvent} is the one the framework sends.
 */
public abstract class UriStartEvent extends StartEvent {

    protected UriStartEvent(final EventId id) {
        super(id);
    }

    /**
     * The booklet is started on this URI.
     */
    public abstract URI getContent();
}
