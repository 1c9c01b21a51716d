package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * The document's root html tag: it only holds the head and body tags.
 */
public class HTMLTag extends Tag {
}
