/*
 * Turns reader events in fixed-layout books into device metric counts and into published or
 * reading-stream actions, all through static methods that keep no state. recordPageTurn drops
 * turns that do not move or whose interaction type is "none", and otherwise picks a direction by
 * comparing the two pages. recordNextPage and recordPrevPage then map the interaction type to an
 * event name. They count a device metric and, only when the type was recognised, publish that
 * event with both page numbers. The other methods each record one kind of event: the four
 * fixed-layout settings, a thumbnail being shown, selected or removed, and the three percentages
 * of a fast page flip.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.fastmetrics.FastMetricsUtils;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

public class YJFixedFormatMetricsCollector {

    /**
     * Category name used for every device metric here except the page-turn counts, which go under
     * CONTENT_PANEL.
     */
    private static final String COLLECTOR_NAME = "YJFixedFormatMetricsCollector";

    private static final String CONTENT_PANEL = "ContentPanel";

    /**
     * Records a page turn as a next or previous page event for the given interaction type.
     * Nothing is recorded if the page did not change or the interaction type is "none".
     * 
     * @param currentVirtualPanelPage
     *            - the page the page turn started from
     * @param finalVirtualPanelPage
     *            - the page the page turn went to. If it's the same as the currentVirtualPanelPage, no event will be marked.
     * @param interactionType
     *            - type of interaction (tap/swipe/whispertouch/none)
     */
    public static void recordPageTurn(int currentVirtualPanelPage, int finalVirtualPanelPage, String interactionType) {
        // A null interaction type passes this check, but it matches no branch in the helpers, so
        // nothing is recorded for it either.
        if (currentVirtualPanelPage == finalVirtualPanelPage || "none".equals(interactionType)) return;
        
        // Direction comes only from comparing the pages: 4 to 5 goes to recordNextPage, and 7 to 3
        // goes to recordPrevPage.
        if (finalVirtualPanelPage > currentVirtualPanelPage) {
            recordNextPage(interactionType, currentVirtualPanelPage, finalVirtualPanelPage);
        } else {
            recordPrevPage(interactionType, currentVirtualPanelPage, finalVirtualPanelPage);
        }
    }

    private static void recordNextPage(String interactionType, int currentVirtualPanelPage, int finalVirtualPanelPage) {
        // Stays null for any type other than tap, swipe or whispertouch, for example "keyboard",
        // and that skips both publishes below.
        String eventName = null;
        
        if ("tap".equals(interactionType)) {
            eventName = "NextPageWithTap";
            // Each recognised type adds 1 to its own counter, so the device count is recorded
            // before the event is published.
            DeviceMetricsCapture.recordMetric(CONTENT_PANEL, "RdrPageNextWithTap", 1, false);
        } else if ("swipe".equals(interactionType)) {
            eventName = "NextPageWithSwipe";
            DeviceMetricsCapture.recordMetric(CONTENT_PANEL, "RdrPageNextWithSwipe", 1, false);
        } else if ("whispertouch".equals(interactionType)) {
            eventName = "NextPageWithWhisperTouch";
            DeviceMetricsCapture.recordMetric(CONTENT_PANEL, "RdrPageNextWithWhisperTouch", 1, false);
        }
        
        // The same event name goes to both channels, and only the fast-metrics call also receives
        // the from and to pages.
        if (eventName != null) {
            MetricsPublisherUtils.publishPerformAction("ereader_book_linear_page_actions", MetricsIdentifiers.BOOK_PAGE_ACTIONS_ID.intValue(), MetricsIdentifiers.READER_CONTEXT, eventName); 
            FastMetricsUtils.recordPageTurn(MetricsIdentifiers.READER_CONTEXT, eventName, currentVirtualPanelPage, finalVirtualPanelPage);
        }
    }

    private static void recordPrevPage(String interactionType, int currentVirtualPanelPage, int finalVirtualPanelPage) {
        // Mirrors recordNextPage with the Prev names, so a change to one should be made in both.
        String eventName = null;
        
        if ("tap".equals(interactionType)) {
            eventName = "PrevPageWithTap";
            DeviceMetricsCapture.recordMetric(CONTENT_PANEL, "RdrPagePrevWithTap", 1, false);
        } else if ("swipe".equals(interactionType)) {
            eventName = "PrevPageWithSwipe";
            DeviceMetricsCapture.recordMetric(CONTENT_PANEL, "RdrPagePrevWithSwipe", 1, false);
        } else if ("whispertouch".equals(interactionType)) {
            eventName = "PrevPageWithWhisperTouch";
            DeviceMetricsCapture.recordMetric(CONTENT_PANEL, "RdrPagePrevWithWhisperTouch", 1, false);
        }
        
        // Publishes only when one of the three known types matched, as in recordNextPage.
        if (eventName != null) {
            MetricsPublisherUtils.publishPerformAction("ereader_book_linear_page_actions", MetricsIdentifiers.BOOK_PAGE_ACTIONS_ID.intValue(), MetricsIdentifiers.READER_CONTEXT, eventName);
            FastMetricsUtils.recordPageTurn(MetricsIdentifiers.READER_CONTEXT, eventName, currentVirtualPanelPage, finalVirtualPanelPage);
        }
    }
    
    /**
     * Record the fixed layout properties.
     * 
     * @param fixedLayoutData the fixed layout settings, ignored if null
     */
    public static void recordFixedLayoutState(FixedLayoutDataObjectV3 fixedLayoutData) {
        // A null settings object records nothing at all, rather than recording the off counters.
        if (fixedLayoutData == null)
            return;
        
        // Virtual Panel on/off
        if (fixedLayoutData.isVirtualPanelEnabled()) {
            // Each setting records exactly one counter of its on/off pair, so a non-null call
            // always adds four counts.
            DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrFixedInVirtualPanel", 1, false);
        } else {
            DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrFixedInStdViewer", 1, false);
        }
        
        // Animation on/off
        if (fixedLayoutData.isAnimationEnabled()) {
            DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrFixedAnimationOn", 1, false);
        } else {
            DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrFixedAnimationOff", 1, false);
        }
        
        // fitToScreen on/off
        if (fixedLayoutData.isFitToScreenEnabled()) {
            DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrFixedFitToScreenOn", 1, false);
        } else {
            DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrFixedFitToScreenOff", 1, false);
        }
        
        // pageRefresh on/off
        if (fixedLayoutData.isPageRefreshEnabled()) {
            DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrFixedPageRefreshOn", 1, false);
        } else {
            DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrFixedPageRefreshOff", 1, false);
        }
        
    }
    
     /**
     * Record DPS thumbnail events.
     * 
     * @param selected whether the thumbnail was selected
     * @param removed whether the thumbnail was removed
     */
    public static void recordDpsThumbnail(boolean selected, boolean removed) {
        // The two flags are independent, so passing true for both records the selected pair and
        // then the removed pair.
        if (selected || removed) {
            if (selected) {
                DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrYjffDpsSelectedThumbnail", 1, false);
                ReadingStreams.performAction(ReadingStreamsIdentifiers.FIXED_FORMAT_CONTEXT, "YjffDpsSelectedThumbnail");
            }
            
            if (removed) {
                DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrYjffDpsRemovedThumbnail", 1, false);
                ReadingStreams.performAction(ReadingStreamsIdentifiers.FIXED_FORMAT_CONTEXT, "YjffDpsRemovedThumbnail");
            }
        } else {
            // Only when neither flag is set is the event counted as the thumbnail being shown.
            DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrYjffDpsThumbnailShown", 1, false);
            ReadingStreams.performAction(ReadingStreamsIdentifiers.FIXED_FORMAT_CONTEXT, "YjffDpsThumbnailShown");
        }
    }
    
    
    /**
     * Reading stream for Fast page flip feature.
     * 
     * @param startingPercentage
     * @param endingPercentage
     * @param deltaPercentage
     */
    public static void recordFastPageFlip(final int startingPercentage, final int endingPercentage, final int deltaPercentage) {
        
        // The keys are the metadata field names sent with the reading-stream action, and the
        // values are boxed as Integer objects.
        Map fileProps = new HashMap();
        
        fileProps.put("startPercent", new Integer(startingPercentage));
        fileProps.put("endPercent", new Integer(endingPercentage));
        fileProps.put("maxDeltaPercent", new Integer(deltaPercentage));
        
        // One reading-stream action carries all three values together, while the device metrics
        // below record them separately.
        ReadingStreams.performActionWithMetadata(ReadingStreamsIdentifiers.FIXED_FORMAT_CONTEXT, 
                "YjffFastPageFlip", 
                fileProps);
        
        
        // Here the percentages are passed as the metric value, where every other call in this
        // class passes 1.
        DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrYjffFpfStartingPercent", startingPercentage, false);
        DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrYjffFpfEndingPercent", endingPercentage, false);
        DeviceMetricsCapture.recordMetric(COLLECTOR_NAME, "RdrYjffFpfDeltaPercent", deltaPercentage, false);
    }
  
}
