package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.util.file.FileAccess;

/**
 * The device's services as a booklet reaches them: the web services and the dynamic configuration.
 */
public interface ServiceManager {

    public WebServices getWebServices();

    public FileAccess getAmazonServices();

    public FileAccess getPreferences();
}
