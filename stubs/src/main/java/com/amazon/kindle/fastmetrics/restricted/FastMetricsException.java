// Stand-in for the device's fastmetrics host API (fastmetrics.restricted): a plain stand-in that answers empty.
package com.amazon.kindle.fastmetrics.restricted;

public class FastMetricsException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FastMetricsException() {
    }

    public FastMetricsException(String message) {
        super(message);
    }
}
