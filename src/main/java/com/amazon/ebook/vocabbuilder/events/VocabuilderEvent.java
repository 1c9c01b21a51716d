package com.amazon.ebook.vocabbuilder.events;

/**
 * Event handling interface.
 * Should be implemented in VocabuilderEvent classes
 */
public interface VocabuilderEvent {    
    public void handle(Object data);
    /**
     * The manager files the listener under this name, so it must not change while the listener is
     * registered, or deregister searches the wrong list.
     */
    public String getEventName();
}
