/*
 * Keeps one process-wide map from displayed-widget metric names to Boolean flags, and reports each
 * widget display as an AnyActionsAvailableWidgets metric. Callers seed the map with FALSE through
 * one of the reset methods or initialize. Each display then sets its key to TRUE through
 * recordWidgetDisplayed or one of its three aliases, which behave identically. getDisplayedWidgets
 * hands out the live map, so whoever holds it sees later updates. All state is static, so every
 * caller in the process shares the same flags until the next reset.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper used to stash info about which widgets were displayed.
 *
 */
public class ReadingStreamsDisplayedWidgetsHelper {
    /**
     * Raw map keyed by metric name. A value is Boolean.TRUE once recorded and Boolean.FALSE if the
     * key was only seeded.
     */
    private static final Map displayedWidgets = new HashMap();

    // So no one instantiates.
    private ReadingStreamsDisplayedWidgetsHelper() { }

    /**
     * Records a widget which has been displayed.
     * @param metricKey Name of displayedX metric corresponding to Widget.
     * @param widget Widget that was displayed.
     */
    public static void recordWidgetDisplayed(String metricKey, Widget widget) {
        // The flag is stored before the widget is read, so a null widget still marks the key TRUE
        // and then fails on getSubtitle.
        displayedWidgets.put(metricKey, Boolean.TRUE);

        // Add a metric describing which widgets were shown and in which layouts
        Map map = new HashMap(2);
        map.put(metricKey, widget.getSubtitle());
        map.put(ReadingStreamsConstants.widgetPlacement, widget.getRefTagPrefix());
        ReadingStreams.recordMetric(ReadingStreamsConstants.anyActionsAvailableWidgets, map);
    }

    public static void recordDisplayed(String metricKey, Widget widget) { recordWidgetDisplayed(metricKey, widget); }

    public static void recordDisplayedWidget(String metricKey, Widget widget) { recordWidgetDisplayed(metricKey, widget); }

    public static void markDisplayed(String metricKey, Widget widget) { recordWidgetDisplayed(metricKey, widget); }

    /**
     * Returns the shared map itself, not a copy. Changes made through it are seen by every later
     * caller, and the reset methods clear it in place under any holder.
     */
    public static Map getDisplayedWidgets() {
        return displayedWidgets;
    }

    public static void resetListWidgetsDisplayed() {
        // Clearing first drops every earlier flag, including TRUE ones and keys seeded by a detail
        // reset, before the five list-widget keys are seeded with FALSE.
        displayedWidgets.clear();
        displayedWidgets.put(ReadingStreamsConstants.displayedBookListWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedBuyBookWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedFollowAuthorWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedRatingWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedGoodreadsShelfComponent, Boolean.FALSE);
    }

    /**
     * Seeds FALSE for each end-actions list widget not recorded yet; keys already recorded keep
     * their value.
     */
    public static void initialize() {
        String[] keys = { ReadingStreamsConstants.displayedBookListWidget, ReadingStreamsConstants.displayedBuyBookWidget,
                ReadingStreamsConstants.displayedFollowAuthorWidget, ReadingStreamsConstants.displayedRatingWidget,
                ReadingStreamsConstants.displayedGoodreadsShelfComponent };
        // Example: right after resetDetailWidgetsDisplayed the map holds 12 keys. initialize adds
        // these 5 as FALSE for 17 in total, and any of them already TRUE stays TRUE.
        for (int i = 0; i < keys.length; i++) {
            if (!displayedWidgets.containsKey(keys[i])) {
                displayedWidgets.put(keys[i], Boolean.FALSE);
            }
        }
    }

    public static void resetDetailWidgetsDisplayed() {
        // Same clear-then-seed pattern as the list reset, applied to the twelve detail-widget
        // keys.
        displayedWidgets.clear();
        displayedWidgets.put(ReadingStreamsConstants.displayedAuthorBioWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedBookDetailWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedGoodreadsTeaserWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedHeaderWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedMarkAsReadingWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedPositionInSeriesWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedReaderSettingsWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedSendFeedbackWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedShovelerWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedSimpleTextWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedTimeToReadWidget, Boolean.FALSE);
        displayedWidgets.put(ReadingStreamsConstants.displayedGoodreadsShelfWidget, Boolean.FALSE);
    }
}
