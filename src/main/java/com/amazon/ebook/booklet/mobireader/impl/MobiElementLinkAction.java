package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.impl.fastmetrics.FastMetricsUtils;
import com.amazon.ebook.booklet.reader.impl.ui.MainContentMetricsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.kindle.metrics.MetricsIdentifiers;

/**
 * Handles link actions for the Mobi system from the SDK concept.
 */
public class MobiElementLinkAction implements ElementActionHandler {

    /**
     * Will search for an {@link Link} and activate it.  The type of link
     * is set by the initial parameter.  If it is 4, it will handle the link
     * as if it is a tap image, if it is 1 it will handle it as a standard link.
     * @param dwType the widget type of the action
     * @param element a MobiElement
     * @param readerSDK a reference to this SDK
     * @return true if the link action was handled, else false for all other cases.
     */
    public boolean handleAction(int dwType, Element element, ReaderSDK readerSDK) {
        boolean lookForImages = false;
        // Type 4 looks only for image links and type 1 only for non-image links. Every other type
        // is rejected before the element is cast.
        switch (dwType) {
        case 4: 
            lookForImages = true;
            break;
        case 1: 
            lookForImages = false;
            break;
        default: 
            return false; // we don't handle anything else
        }
        
        MobiElement mobiElement = (MobiElement)element;
        Link[] links = mobiElement.getLinks();
        if (links != null) {
            for (int i = 0; i<links.length; i++) {
                MobiLinkObject currentObject = (MobiLinkObject)links[i];
                // Type 6 links are never followed.
                if (currentObject == null || // no real link 
                                currentObject.isImage() != lookForImages || // wrong one of the two
                                currentObject.linkType == 6) {
                    continue;
                }
                MainContentMetricsPublisher.publishLinkSelected(readerSDK, currentObject, element.getStartPosition());
                // Only internal text links record the current location in history, so that Back
                // returns here. Images and external URIs do not.
                if (!currentObject.isImage()
                        && !currentObject.isExternalUri()) {
                    readerSDK.getUIController().getNavigationHistory().addCurrentLocation();
                }
                recordLinkMetrics(currentObject, readerSDK);
                // The first link that follows successfully wins. If following fails, the loop
                // tries the next candidate, and the metrics and history entry already recorded for
                // the failed one remain.
                if (readerSDK.getBookController().getNavigator().followLink(links[i])) {
                    readerSDK.getUIController().refresh();
                    if (lookForImages) {
                        PerformanceLog.mark("ImageZoom_PaintEnd");
                    } else {
                        PerformanceLog.mark("GotoLink_PaintEnd");
                    }
                    return true;
                }
            }
        }
        return false;
    }
    
    private void recordLinkMetrics(MobiLinkObject currentObject, ReaderSDK readerSDK) {
        // External URIs are left out of the internal-navigation metric.
        if (currentObject.isExternalUri()) {
            return;
        }
        FastMetricsUtils.recordMetric(MetricsIdentifiers.READER_METRICS, "InternalLinkNavigation", 
                readerSDK.getBookController().getBook().getIdentifier(),
                currentObject.getLinkId());
    }
}
