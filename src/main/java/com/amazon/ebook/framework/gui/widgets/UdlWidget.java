package com.amazon.ebook.framework.gui.widgets;

/**
 * The widget of an item reached through a content link (title and author).
 */
public class UdlWidget extends Widget {
}
