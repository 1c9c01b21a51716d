package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.toolbar;

/**
 * Makes an ACX toolbar button and handles its press.
 */
public interface ButtonFactory {

    /** Called when the toolbar button is pressed. */
    void onButtonAction();
}
