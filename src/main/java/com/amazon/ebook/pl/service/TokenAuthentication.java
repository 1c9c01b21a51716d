package com.amazon.ebook.pl.service;

import java.util.Map;

/**
 * Access to token authentication operations
 */
public interface TokenAuthentication {
	/**
	 * Only two result constants are defined. Credentials are stored, read and removed by
	 * deviceName. The anonymous credentials have their own separate get and remove calls, and
	 * removeAllCredentails is a separate call from both.
	 */
	public static final int TOKEN_RESULT_0 = 0;
	public static final int TOKEN_RESULT_1 = 1;

	/** 
     * Saves device credentials
     *
     * @param deviceName        The device name.
     * @param adpToken          Access token
     * @param devicePrivateKey  Private key
     *
     * @return    status code
     */
	public int saveDeviceCredentials(String deviceName, String adpToken, String devicePrivateKey);
 
	/**
	*
	* Retrieve Device Credentials
	*
	* @param deviceName     The device name.
	*
	* @return     the device credentials
	 */
	public String[] getDeviceCredentials(String deviceName);
 
	/**
     * Retrieve the anonymous device credentials
     *
     * @return     the anonymous device credentials
	 */
	public String[] getAnonDeviceCredentials();
	/**
	*
	* Returns Map of header values for use in network proxy operations
	*
	* @param urlSpec           Location to which request is made
	*
	* @param httpMethod        The request method
	*
	* @param content           request content
	*
	* @param contentType       The media type of the request content
	*
	* @return     Map
	 */
	public Map getProxyHeaders(String urlSpec, String httpMethod, byte[] content, String contentType);
	/**
	*
	* Returns signed digest of the input
	*
	* @param input         Input data
	*
	* @param digestAlgo    digest algorithm
	*
	* @return  String      Signed digest of input data
	 */	
	public String getSignedDigest(byte[] input, String digestAlgo);

	/**
     * Remove All User Credentials
	 */
	public void removeAllCredentails();

	/**
     * Remove User Credential
	 */
	public void removeCredentials(String deviceName);

	/**
     * Remove Anonymous Credentials
	 */
	public void removeAnonCredentials();
}
