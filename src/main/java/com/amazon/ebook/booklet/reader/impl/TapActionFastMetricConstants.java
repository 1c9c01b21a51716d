/*
 * Names for the reader tap metric: the metric name, the keys for the tap action and the tap
 * coordinates, and a default value of 0.
 */
package com.amazon.ebook.booklet.reader.impl;

public class TapActionFastMetricConstants
{
    public static final String METRICS_NAME = "reader_tap_metrics";
    
    public static final int DEFAULT_VALUE = 0;
        
    public static final String TAP_ACTION_KEY = "tap_action";
    public static final String COORD_X_KEY = "coord_x";
    public static final String COORD_Y_KEY = "coord_y";        
}
