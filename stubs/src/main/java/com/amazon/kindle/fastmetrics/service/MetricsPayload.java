// Stand-in for the device's fastmetrics host API (fastmetrics.service): a plain stand-in that answers empty.
package com.amazon.kindle.fastmetrics.service;

public class MetricsPayload {
}
