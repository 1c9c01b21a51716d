// Stand-in: TODO
package com.amazon.kindle.fastmetrics.restricted;

public class FastMetricsException extends Exception {
}
