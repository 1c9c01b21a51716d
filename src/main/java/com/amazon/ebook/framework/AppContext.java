package com.amazon.ebook.framework;

/**
 * A booklet as seen from the services it calls: the same interface as {@link Booklet}.
 */
public interface AppContext extends Booklet {
}
