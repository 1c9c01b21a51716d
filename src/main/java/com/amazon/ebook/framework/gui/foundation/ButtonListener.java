package com.amazon.ebook.framework.gui.foundation;

/**
 * Told when a button is pressed; a button takes it as its Owner.
 */
public interface ButtonListener extends Owner {

    /**
     * button is the pressed widget; buttonId is its id.
     */
    void onButtonClicked(Widget button, int buttonId);
}
