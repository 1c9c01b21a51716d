/*
 * Declares a hook that supplies an array of ReaderAction entries for a menu.
 */
package com.amazon.ebook.booklet.reader.sdk.ui;

public interface MenuInserter
{
    public ReaderAction[] getMenuActions();
}
