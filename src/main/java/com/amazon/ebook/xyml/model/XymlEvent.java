package com.amazon.ebook.xyml.model;

import java.net.URI;

/**
 * An event a page posts to the framework at a given moment of its life ("onload", ...).
 */
public interface XymlEvent
{
    /**
     * The life moment to post at, e.g. "onload".
     */
    String getWhen();

    URI getEventId();

    boolean getEventData();
}
