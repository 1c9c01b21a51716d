package com.amazon.ebook.pl.service;

/**
 * Re-initialises the device's DNS resolver.
 */
public interface DnsService {

    boolean resInit();

    /** Re-reads the resolver configuration. */
    default void resetResolver() { resInit(); }
}
