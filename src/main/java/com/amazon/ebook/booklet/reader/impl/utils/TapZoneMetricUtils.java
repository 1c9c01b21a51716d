package com.amazon.ebook.booklet.reader.impl.utils;

import com.amazon.ebook.booklet.reader.impl.TapZoneInterpreter;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.swing.JComponent;

public final class TapZoneMetricUtils {
    private TapZoneMetricUtils() {}

    /**
     * Publish the metrics of a tap event. The coordinate of the tap is stored
     * as a percentage of the width and height of the reader's root component.
     *
     * @param sdk
     * Reference to {@code ReaderSDK}.
     *
     * @param x
     * X coordinate in pixels.
     *
     * @param y
     * Y coordinate in pixels.
     *
     * @param action
     * Action of the tap zone.
     */
    public static void publishTapMetric(ReaderSDK sdk, int x, int y, TapZoneInterpreter.TapAction action) {
        // A null sdk or action skips publishing silently, but a null UI or root component throws.
        if (Objects.isNull(sdk) || Objects.isNull(action)) { return; }

        ReaderUI ui = Objects.requireNonNull(sdk.getReaderUI());
        JComponent rootContainer = Objects.requireNonNull(ui.getRootComponent());
        Map<String, Object> attributes = new HashMap<>();

        // The coordinates are a percentage of the root size; for example, x 300 on a width of 600
        // gives 50.0. A zero width gives Infinity or NaN rather than an exception.
        double coordinateX = ((double) x / (double) rootContainer.getWidth()) * 100.0;
        double coordinateY = ((double) y / (double) rootContainer.getHeight()) * 100.0;

        attributes.put("coord_x", coordinateX);
        attributes.put("coord_y", coordinateY);
        attributes.put("tap_action", action.toString());

        MetricsPublisherUtils.publishMetric("reader_tap_metrics", 0, attributes);
    }

    public static void reportTap(ReaderSDK sdk, int x, int y, TapZoneInterpreter.TapAction action) { recordTap(sdk, x, y, action); }

    public static void recordTap(ReaderSDK sdk, int x, int y, TapZoneInterpreter.TapAction action) {
        publishTapMetric(sdk, x, y, action);
    }
}
