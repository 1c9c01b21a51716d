package com.amazon.ebook.pl.service;

/**
 * The kind of network a transfer went over.
 */
public enum NetworkType {
    /**
     * There are only these two values; an unknown network is null rather than a constant.
     */
    WAN, WIFI
}
