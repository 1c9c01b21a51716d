/*
 * Exposes the title key under a second name; it is ContentKeys.TITLE itself.
 */
package com.amazon.ebook.framework.kos.content;

/**
 * Content property keys.
 */
public final class ContentProperty {

    public static final ContentKeys.Key TITLE = ContentKeys.TITLE;

    private ContentProperty() {
    }
}
