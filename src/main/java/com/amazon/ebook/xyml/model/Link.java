package com.amazon.ebook.xyml.model;

import java.awt.Image;

/**
 * A link of a page: shown name, the address and div it opens, and an optional icon.
 */
public interface Link
{
    String getName();

    String getUrl();

    String getDivId();

    /** The label the store opens the link under. */
    String getRef();

    Object getLocation();

    Image getIcon();
}
