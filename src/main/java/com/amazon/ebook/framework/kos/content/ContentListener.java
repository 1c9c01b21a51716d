package com.amazon.ebook.framework.kos.content;

/**
 * A handler a booklet registers for the content of one type.
 */
public interface ContentListener {
}
