package com.amazon.ebook.pl.service;

/** 
 * Defines an interface to the AmznDHA service
 */
public interface AmznDHA {

	/**
	* Sign data with device private key.
	*
	* @param data data to sign
	* @return signed data.
	*/
	public byte[] signData(byte[] data);
	
	/**
	* Get device public key used with DHA
	*
	* @return the public key.
	*/	
	public byte[] getPublicKey();
	
	/**
	 * Returns the device X.509 certificates used with DHA
	 * 
	 * @return X509 certificates as a String
	 */
	public String getx509Certificates();
}
