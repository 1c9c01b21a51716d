package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.device.comm.ws.WebService;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.pl.service.DnsService;

import java.net.URL;
import java.util.Map;

/**
 * Web services implementation backed by a booklet's service.
 */
public class FrameworkWebServices implements WebService {
    

    /** The web service interface. */
    private DnsService nameService;
    
    /** 
     * Creates a new web services interface. 
     * 
     * @param booklet is the booklet whose service will back this implementation.
     */
    public FrameworkWebServices(BookletEnvironment booklet) {
        nameService = booklet.getPluginRegistry().getNameService();
    }

    /**
     * @see com.amazon.ebook.framework.device.comm.ws.WebServices#getStatus(java.lang.String, java.lang.String)
     */
    public synchronized int getStatus(String cdeKey, String filePath) {
        return nameService.getStatus(cdeKey, filePath);
    }

    /**
     * @see com.amazon.ebook.framework.device.comm.ws.WebServices#getNames()
     */
    public synchronized String[] getNames() {
        return nameService.getNames();
    }

    /*
     * A method to upload OdotData to correct urls 
     * overrides WebServices#postToUrl(java.net.URL, java.lang.String, byte[]) 
     * @param fileUrl the url where the data is to be uploaded
     * @param mimeType the type specified for the data being uploaded
     * @param content the actual data to be uploaded 
     */
    public synchronized Map postToUrl(URL fileUrl, String mimeType, byte[] content) {
        if (fileUrl == null) {
            return null;
        }
        // extract the path from the file url
        String url = fileUrl.toExternalForm();
        // keep everything from the path onward
        String endPoint = url.substring(url.indexOf(fileUrl.getPath()));
        // Delegates to the name service. A null URL returns null without contacting it.
        return nameService.post(endPoint, mimeType, content);
    }

    /*
     * A simple implementation
     * Overrides WebServices#post(java.lang.String, java.lang.String, byte[])
     */
    public synchronized Map post(String odotUrl, String mimeType, byte[] content) {
        return nameService.post(odotUrl, mimeType, content);
    }

    /**
     * Overrides WebServices#encode(byte[]) 
     */
    public synchronized String encode(byte[] text) {
        return nameService.encode(text);
    }
}
