package com.amazon.ebook.pl.service;

/**
 * Re-initialises the device's DNS resolver.
 */
public interface DnsService {

    /**
     * The result says whether re-initialising worked. resetResolver drops it, so callers that need
     * the outcome should call this directly.
     */
    boolean resInit();

    /** Re-reads the resolver configuration. */
    default void resetResolver() { resInit(); }

    // The device's web service daemon answers these; without it nothing is sent.

    /** @return the transfer status of a file, -1 when unknown */
    default int getStatus(String cdeKey, String filePath) { return -1; }

    /** @return the names of the web service end points */
    default String[] getNames() { return new String[0]; }

    /** Posts content to an end point; null when no answer came. */
    default java.util.Map post(String url, String mimeType, byte[] content) { return null; }

    /** @return the bytes as Base64 text */
    default String encode(byte[] text) { return com.amazon.ebook.util.text.Base64.encode(text); }
}
