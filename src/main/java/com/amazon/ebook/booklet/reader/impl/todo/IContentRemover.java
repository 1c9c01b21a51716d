/*
 * Declares removing all content or one keyed item, plus a completion check.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

public interface IContentRemover {
    boolean removeContent();
    boolean isRemovalComplete();
    boolean removeContentFor(String key);
}
