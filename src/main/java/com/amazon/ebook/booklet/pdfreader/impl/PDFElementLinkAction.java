/*
 * Handles a tap on a PDF link element for action type 1. It publishes link metrics, sets the
 * new-window option from whether the link is external, and asks the navigator to follow it. It
 * returns true, and notifies the display, only when the navigator follows the link.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.impl.ui.MainContentMetricsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

/**
 * Follows a tapped PDF link.
 */
public class PDFElementLinkAction implements ElementActionHandler 
{
    public boolean handleAction(int actionType, Element element, ReaderSDK readerSDK)
    {
        boolean handled = false;    
        // Other action types are left to other handlers and return false.
        if (actionType == 1)
        {
            // We just tapped on a link. Publish a metric.
            PDFScreenLinkElement link = (PDFScreenLinkElement) element;
            // The cast requires the element to be a PDFScreenLinkElement.
            MainContentMetricsPublisher.publishLinkMetrics(readerSDK, link, element.getStartPosition()); 
            
            boolean openNewWindow = link.isExternal();
            // Set before followLink so the navigator sees the option when it follows the link.
            readerSDK.getLinkOptions().setOpenInNewWindow(openNewWindow);
            
            if (readerSDK.getNavigator().followLink(link)) 
            {
                readerSDK.getDisplay().onLinkFollowed();
                handled = true;
            }
        }
        return handled;
    }
}
