package com.amazon.ebook.util.input;

/**
 * A text field that can show a place-holder (hint) text while it is empty.
 */
public interface PlaceHolderTextFieldInterface {

    /** @return true while the hint, not typed text, is shown */
    boolean isPlaceHolderShown();
}
