package com.amazon.ebook.pl.service;

/**
 * An interface for resolver status
 */
public interface DNSResolverService {

	/**
	 * Returns a boolean instead of declaring exceptions, so callers must check it.
	 */
	public boolean resInit();
}
