package com.amazon.ebook.pl.service;

/**
 * System information such as the uptime.
 */
public interface SystemInfo {

    /**
     * The uptime is a float, so fractions of its unit are kept.
     */
    float getUptime();
}
