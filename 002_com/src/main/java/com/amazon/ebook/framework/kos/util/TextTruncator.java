package com.amazon.ebook.framework.kos.util;

/**
 * The text truncation helpers under the name some callers use.
 */
public class TextTruncator extends TextTruncation {
}
