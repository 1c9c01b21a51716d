// Stand-in: TODO
package com.amazon.kindle.fastmetrics.service;

public class MetricsPayload {
}
