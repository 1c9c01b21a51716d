/*
 * Follows a link of a clicked TopazElement. Action 1 selects plain links, any other action with
 * bit 2 or 4 set selects zoom links, and every other action is refused. Only the first link whose
 * zoom flag matches is tried: metrics are published for it, a plain link reports its dynamic flag
 * to the navigation manager, and the book navigator jumps to it, forcing a repaint and logging a
 * performance event on success.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.impl.ui.MainContentMetricsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.util.log.PerformanceLog;

/**
 * Implements the Topaz version of clicking on
 * element text, and following the first link associated
 * with it that matches the requested action.
 */
public class TopazElementLinkAction implements ElementActionHandler
{
    /**
     * @see com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler#performAction(int, Element, ReaderSDK)
     */
    public boolean performAction(int actionID, Element element, ReaderSDK sdk)
    {
        // action 1 follows plain links, actions with bits 2 or 4 follow zoom links
        boolean isZoom = true;
        // The exact value 1 is tested before the bitmask. For example, action 3 counts as zoom
        // because 3 & 6 is 2, and action 8 is refused because 8 & 6 is 0.
        if (actionID == 1)
        {
            isZoom = false;
        } else if ((actionID & 6) == 0)
        {
            return false;
        }

        // The element must be a TopazElement and its links TopazLinks, or the casts throw.
        TopazElement pdfElement = (TopazElement) element;

        Link[] links = pdfElement.getLinks();
        if (links != null)
        {
            for (int i = 0; i < links.length; i++)
            {
                TopazLink link = (TopazLink) links[i];
                if (link.isZoom() == isZoom)
                {
                    MainContentMetricsPublisher.publishLinkMetrics(sdk, link, element.getStartPosition());
                    if (!link.isZoom())
                    {
                        sdk.getNavigationManager().setFollowingDynamicLink(link.isDynamic());
                    }
                    if (sdk.getBookNavigator().gotoLink(link))
                    {
                        sdk.getReaderUI().forceRepaint();
                        if (isZoom)
                        {
                            PerformanceLog.logEvent("ImageZoom_PaintEnd");
                        }
                        else
                        {
                            PerformanceLog.logEvent("GotoLink_PaintEnd");
                        }
                        return true;
                    }
                    // A failed jump returns false without trying any later link that also matches.
                    return false;
                }
            }
        }
        return false;
    }

}
