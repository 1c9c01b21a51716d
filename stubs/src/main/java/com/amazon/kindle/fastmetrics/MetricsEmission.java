// Stand-in for the device's fastmetrics host API (fastmetrics): a plain stand-in that answers empty.
package com.amazon.kindle.fastmetrics;

public class MetricsEmission {
    public void emit() { }
}
