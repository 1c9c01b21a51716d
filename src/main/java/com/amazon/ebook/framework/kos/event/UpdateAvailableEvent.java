package com.amazon.ebook.framework.kos.event;

import java.util.List;

/**
 * Tells that the store holds a newer version of an item (by key and type).
 */
public class UpdateAvailableEvent extends UpdateEvent {

    private static final long serialVersionUID = 1L;

    private final String key;
    private final String type;
    private final String title;
    /**
     * Held exactly as given, so the caller's later changes to the list show through.
     */
    private final List options;

    public UpdateAvailableEvent(String key, String type, String title, List options) {
        // The key is also the event source, so a null key throws IllegalArgumentException.
        super(key);
        this.key = key;
        this.type = type;
        this.title = title;
        this.options = options;
    }

    public String getKey() { return key; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public List getOptions() { return options; }
}
