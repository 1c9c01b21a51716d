/*
 * Supplies SharingLimits stores under the key "sharing.limits". Each new store starts with an
 * accumulated count of zero, the preferences passed to configure are ignored, and no default
 * values are offered.
 */
package com.amazon.ebook.readersharing.limits;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.util.log.Log;

import java.util.HashMap;

/**
 * The factory to create the SharingLimits data store
 */
public class SharingLimitsDataFactory implements DataStoreFactory
{
	private static final Log LOG = Log.getLogger("SharingLimitsDataFactory");
	public static final String storeKey = "sharing.limits";
	
	public void configure(HashMap prefs) 
	{
	}

	public DataStoreObject createDataStore(Object prototype) 
	{
		// The prototype argument is ignored, so every created store is a fresh zero-count
		// instance.
		return new SharingLimits(0);
	}

	public HashMap getDefaultValues() 
	{
		return null;
	}

	public String getKey() 
	{
		return storeKey;
	}
}
