// Stand-in for the device's metrics host API: the metric label table (the device's own labels are not known here; empty).
package com.amazon.kindle.fastmetrics;

import java.util.Collections;
import java.util.Map;

public class FastMetricsConstants {
    /** Resource key to metric label. */
    public static final Map LABELS = Collections.EMPTY_MAP;
}
