// Stand-in for the device's metrics host API: a metric to send when an action happens.
package com.amazon.kindle.fastmetrics;

public interface MetricsEmission {
    /** Sends the metric. */
    void emit();
}
