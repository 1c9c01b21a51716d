package com.amazon.ebook.pl.service;

import java.util.Map;

public interface DeviceMetrics {
	
	/**
	 * The interval argument of recordDeviceMetric is in seconds, so pass METRIC_INTERVAL_SEC.
	 * METRIC_INTERVAL_MS is 1000 ms, which is one second, not 120.
	 */
	public static final int METRIC_INTERVAL_SEC = 120;
	public static final int METRIC_INTERVAL_MS = 1000;
	
	/**
	 * The TYPE, OPT and CLASS groups all use 0 and 1. The compiler cannot catch a value taken from
	 * the wrong group.
	 */
	public static final int METRIC_TYPE_0 = 0;
	public static final int METRIC_TYPE_1 = 1;
	public static final int METRIC_OPT_0 = 0;
	public static final int METRIC_OPT_1 = 1;
	public static final int METRIC_CLASS_0 = 0;
	public static final int METRIC_CLASS_1 = 1;
	
	
	/**
	 * recordDeviceMetric call to record device metrics
	 * 
	 * @param feature 		(mandatory) - feature name
	 * @param metric 		(mandatory) - metric name
     * @param value 		(optional) - metric value, for counter metics, pass null
     * @param units 		(mandatory) - unit of measurement for the metric
     * @param attributes 	(optional) - user defined attributes
     * @param interval 		(optional) - interval in seconds
     * @param type 			(mandatory) - metric type (Counter or Gauge)
     *
     * @return              status code
	 */
	public int recordDeviceMetric(String feature, String metric, String value, int units, Map attributes, int interval, int type);
	
	/**
	 * recordClickstreamMetric records clickstream events
	 * 
	 * @param page 			 (mandatory) - page name
	 * @param action		 (mandatory) - action name
     * @param attributes 	 (optional) - user defined attributes
     * @param softAttributes (optional) - user defined reserved attributes
     *
     * @return               status code
	 */
	public int recordClickstreamMetric(String page, String action,  Map attributes, Map softAttributes);
	
	/**
	 * recordClickstreamMetricUserOpt records clickstream events
	 * 
	 * @param page 			 (mandatory) - page name
	 * @param action		 (mandatory) - action name
     * @param attributes 	 (optional) - user defined attributes
     * @param softAttributes (optional) - user defined reserved attributes
     *
     * @return              status code
	 */
	public int recordClickstreamMetricUserOpt(String page, String action,  Map attributes, Map softAttributes);
  
}
