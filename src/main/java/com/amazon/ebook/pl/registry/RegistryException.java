package com.amazon.ebook.pl.registry;

public class RegistryException extends Exception {

	/**
	 * Set only by the two-argument constructor; stays 0 otherwise.
	 */
	private int errorCode;

	public RegistryException() {
	}
    public RegistryException(String msg, int code)
    {
        super(msg);
           errorCode = code;
    }

}
