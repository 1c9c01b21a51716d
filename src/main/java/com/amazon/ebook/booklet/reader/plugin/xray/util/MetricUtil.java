/*
 * Sends xray usage counts and error reports to the device metric logger under one program name.
 * Each counting method funnels into logMetric, which passes the same shared property map every
 * time; reportError instead builds a message tied to the book currently open. It exposes one
 * replaceable shared instance through getInstance and setInstance.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.util.odot.ErrorOdotMessage;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.kindle.device.DeviceMetricLogger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MetricUtil {
	private static final String METRIC_PROGRAM_NAME =  "Xray_J6.1";

	private static final Map metricProperties = new HashMap();
		
	private static final String SIDECAR_ERROR_METRIC = "XrayBook.SidecarError";
	
	private static class InstanceHolder {
		private static final MetricUtil INSTANCE = new MetricUtil();
	}
	
	private static MetricUtil instance;
	
	static
	{
		instance = InstanceHolder.INSTANCE; 	
	}
	
	public static void setInstance (MetricUtil newInstance)
	{
		instance = newInstance;
	}
	
	public static MetricUtil getInstance()
	{
		return instance;
	}
	
	/**
	 * Sends an error report for the current book, keyed by "metricClassName.metricTitle".
	 */
	public void reportError( String metricClassName, String metricTitle )
	{
		// For class "Popup" and title "OpenFailed" the key is "Popup.OpenFailed"; the timestamp is
		// milliseconds since the epoch. A book must be open, since its ASIN and GUID are read
		// here.
		String errorKey = metricClassName + "." + metricTitle;
		Long timestamp = new Long( new Date().getTime() );
		BookMetadata bm = Xray.readerSdk.getCurrentBook().getMetadata();
		ErrorOdotMessage message = new ErrorOdotMessage( bm.getASIN(), bm.getGUID(), errorKey, timestamp);
		message.send();
	}
	
	/**
	 * Report an event on Xray. ie, popup opened, mode toggled, etc.
	 * @param typeMinor
	 * @param eventName
	 */
	public void countEvent(  String typeMinor, String eventName )
	{
		incrementCounter( typeMinor, eventName );
	}
	
	public void incrementCounter( String typeMinor, String title )
	{
		logMetric( typeMinor, title, 1 );
	}
	
	public void logMetric( String typeMinor, String title, int count )
	{
		DeviceMetricLogger.log( METRIC_PROGRAM_NAME,	typeMinor, title, count, metricProperties, 0, 0 );	
	}
	
	public void logMetricLong( String typeMinor, String title, long count )
	{
		/*  Values outside the int range are clamped to the max int or min int.
		 */
		int actualCount = 0;
		// For example, a count of 5,000,000,000 is sent as 2,147,483,647, and -5,000,000,000 as
		// -2,147,483,648.
		if ( count < Integer.MIN_VALUE )
		{
			actualCount = Integer.MIN_VALUE;
		} else if ( count > Integer.MAX_VALUE ) {
			actualCount = Integer.MAX_VALUE;
		} else {
			actualCount = (int)count;
		}
		
		logMetric( typeMinor, title, actualCount );
	}
	
}
