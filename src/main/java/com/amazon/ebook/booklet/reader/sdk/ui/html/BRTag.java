package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * A line break: a block tag, so the text after it starts on a new line.
 */
public class BRTag extends Tag {
}
