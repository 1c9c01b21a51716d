package com.amazon.ebook.pl.config;

/**
 * A configuration exception is thrown in response to anomalous 
 * kindle configuration.
 * 
 */
public class ConfigurationException extends RuntimeException {

	private static final long serialVersionUID = -5880141332299673936L;

	/**
	 * Unchecked, so callers are not forced to catch configuration errors.
	 */
	public ConfigurationException(String msg) {
		super(msg);
	}

}
