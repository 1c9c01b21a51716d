package com.amazon.ebook.pl.service.event;

/**
 * What woke the device to process its to-do list (its name is logged as the requestor type).
 */
public enum WanRingSource {
    /**
     * This is the only value; its name is what the log shows as the requestor type.
     */
    UNSPECIFIED
}
