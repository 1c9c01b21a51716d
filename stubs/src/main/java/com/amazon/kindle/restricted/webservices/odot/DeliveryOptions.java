// Stand-in for the device's metrics message (odot) service: how a message is delivered.
package com.amazon.kindle.restricted.webservices.odot;

public class DeliveryOptions {
    private FlushOptions flushOptions;

    public void setFlushOptions(FlushOptions flushOptions) { this.flushOptions = flushOptions; }
    public FlushOptions getFlushOptions() { return flushOptions; }
}
