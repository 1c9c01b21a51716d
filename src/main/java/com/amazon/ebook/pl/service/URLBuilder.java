package com.amazon.ebook.pl.service;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * This class adds global parameters and headers for Kindle Defined Network Operations
 */
public interface URLBuilder {

	/**
	 * params is a raw Map, so callers must supply String names and values themselves.
	 */
	public URL getUrl(String url, Map params);
	public String appendGlobalParamsToUrl(String url);
	/**
	 * Both update methods return a boolean that callers should check.
	 */
	public boolean updateGlobalParam(String name, String value);
	public boolean updateHeader(String name, String value);
	/**
	 * Return all the headers defined by Amazon (X-AMZN headers)
	 */
	public Map getAllAmazonHeaders();
	/**
	 * Return the headers from the collection of header names sent in
	 */
	public Map getHeaders(List headerNames);
}
