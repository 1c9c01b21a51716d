package com.amazon.ebook.pl.service;

/**
 * Provides access to platform dynamic config service
 * which is a set of key-values.
 */
public interface DynamicConfigService {

	/**
	 * Given a key, retrieve the corresponding value for this key
	 * @param key - String
	 * @return value String indexed by Key 
	 */
	public String getDynamicConfigValue(String key);
	
	/**
	 * Sets the value for a given key. 
	 * @param key - String
	 * @param value - String
	 * @return status - boolean
	 */
	public boolean setDynamicConfigValue(String key, String value);
	/**
	 * Given a key, retrieve the corresponding value for this key.
	 * @param key - String
	 * @param forceQuery - boolean option to query for latest value
	 * @return value String indexed by Key
	 */
	public String getDynamicConfigValue(String key, boolean forceQuery);
}
