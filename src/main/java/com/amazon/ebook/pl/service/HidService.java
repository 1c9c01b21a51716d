package com.amazon.ebook.pl.service;

/**
 * The platform service told when the downloaded HID database is in place (or gone).
 */
public interface HidService {

    /**
     * Pass true once the database is in place and false when it is gone.
     */
    void setHidDatabaseReady(boolean ready);
}
