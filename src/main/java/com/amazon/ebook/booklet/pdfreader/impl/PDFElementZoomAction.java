/*
 * Handles action type 2 by asking the PDF navigator to zoom to the element, telling the display it
 * zoomed and returning true only when the zoom succeeds.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

/**
 * Zooms to a PDF element.
 */
public class PDFElementZoomAction implements ElementActionHandler
{
    public boolean handleAction(int actionType, Element element, ReaderSDK readerSDK)
    {
        boolean handled = false;
        if (actionType == 2)
        {
            // The cast requires the reader's navigator to be a PDFBookNavigator.
            if (((PDFBookNavigator) readerSDK.getNavigator()).zoomToElement(element))
            {
                readerSDK.getDisplay().onZoomed();
                handled = true;
            }
        }
        return handled;
    }
}
