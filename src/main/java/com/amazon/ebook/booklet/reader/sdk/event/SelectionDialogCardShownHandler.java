/*
 * Event handler whose one callback gets the viewport, an untyped set of selected items, and the
 * start and end text elements when the card is shown.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.events.EventHandler;

import java.util.Set;

public interface SelectionDialogCardShownHandler extends EventHandler {
    void onSelectionDialogCardShown(Viewport viewport, Set selectedItems, Element startTextElement, Element endTextElement);
}
