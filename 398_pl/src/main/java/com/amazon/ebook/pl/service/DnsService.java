package com.amazon.ebook.pl.service;

/**
 * Re-initialises the device's DNS resolver.
 */
public interface DnsService {

    boolean resInit();
}
