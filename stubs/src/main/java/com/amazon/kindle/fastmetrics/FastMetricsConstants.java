// Stand-in for the device's fastmetrics host API (fastmetrics): a plain stand-in that answers empty.
package com.amazon.kindle.fastmetrics;

public class FastMetricsConstants {
    public static final Object LABELS = null;
}
