package com.amazon.ebook.framework.service.media.event;

import java.util.Set;

/**
 * A set of named attributes (of a voice, an audio source...).
 */
public interface AttributeSet {

    /**
     * Untyped set, so callers cast each key to the String that getValue takes.
     */
    Set getKeys();

    Object getValue(String key);
}
