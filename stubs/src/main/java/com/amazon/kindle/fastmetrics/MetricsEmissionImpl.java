// Stand-in: TODO
package com.amazon.kindle.fastmetrics;

public class MetricsEmissionImpl {
}
