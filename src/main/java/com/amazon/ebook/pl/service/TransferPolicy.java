package com.amazon.ebook.pl.service;

/**
 * The network policy a transfer runs under (for example WIFI_ONLY_DOWNLOAD).
 */
public interface TransferPolicy {

    /**
     * The name is all a policy exposes, for example WIFI_ONLY_DOWNLOAD.
     */
    String getName();
}
