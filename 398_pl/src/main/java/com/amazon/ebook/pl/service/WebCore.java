package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.WebCoreListener;

/**
 * Events from the device's web rendering core.
 */
public interface WebCore {

    void addWebCoreListener(WebCoreListener listener);
    void removeWebCoreListener(WebCoreListener listener);
}
