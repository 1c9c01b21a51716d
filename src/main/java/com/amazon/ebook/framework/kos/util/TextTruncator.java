package com.amazon.ebook.framework.kos.util;

/**
 * The text truncation helpers; see TextTruncation.
 */
public class TextTruncator extends TextTruncation {
}
