package com.amazon.ebook.framework.kos.content;

/**
 * Content property keys under the name some callers use.
 */
public final class ContentProperty {

    public static final ContentKeys.Key TITLE = ContentKeys.TITLE;

    private ContentProperty() {
    }
}
