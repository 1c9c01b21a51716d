// Stand-in for the device's metrics host API: a metric of a label, an action and a value, sent through FastMetricsUtils.
package com.amazon.kindle.fastmetrics;

public class MetricsEmissionImpl implements MetricsEmission {
    private final String label;
    private final String action;
    private final String value;

    public MetricsEmissionImpl(String label, String action, String value) {
        this.label = label;
        this.action = action;
        this.value = value;
    }

    public void emit() {
        FastMetricsUtils.emitMetric(label, "Reader", action, value);
    }
}
