package com.amazon.ebook.framework.browser.event;

import com.amazon.ebook.framework.browser.BrowserWindow;
import java.net.URI;

/**
 * Indicates that a page load event occurred
 */
public class PageLoadEvent extends Event {
    /** Loading started */
    public static final int STATUS_STARTED     = 1;
    /** Loading in progress */
    public static final int STATUS_IN_PROGRESS = 2;
    /** Loading succeded */
    public static final int STATUS_SUCCEEDED   = 3;
    /** Loading failed */
    public static final int STATUS_FAILED      = 4;
    /** Loading interrupted */
    public static final int STATUS_INTERRUPTED = 5;

    /** No error */
    public static final int ERROR_NONE = 0;
    /** wan off */
    public static final int ERROR_WAN_OFF = 1;
    /** loading was interrupted */
    public static final int ERROR_INTERRUPTED = 2;
    /** invalid protocol */
    public static final int ERROR_INVALID_PROTOCOL = 3;
    /** bad download type */
    public static final int ERROR_BAD_DOWNLOAD_TYPE = 4;
    /** SSL authentication failed */
    public static final int ERROR_SSL_FAILED = 5;
    /** Could not get a connection */
    public static final int ERROR_ENSURE_CONNECTION_FAILED = 6;
    /** The new window request was suppressed */
    public static final int NEW_WINDOW_SUPPRESSED = 7;
    /** Low memory condition 1 */
    public static final int ERROR_OUT_OF_MEMORY1 = 8;
    /** Low memory condition 2 */
    public static final int ERROR_OUT_OF_MEMORY2 = 9; 
    /** Magic return requested */
    public static final int MAGIC_RETURN_REQUESTED = 10;
    /** Device is not registered */
    public static final int ERROR_DEVICE_NOT_REGISTERED = 11;
    /** Other error */
    public static final int ERROR_OTHER = -1;
    
    private URI uri;
    private String title;
    private int progress;
    /**
     * The status values 1 to 5 match those of DownloadEvent.
     */
    private int status;
    private boolean isSecurePage;
    /**
     * ERROR_NONE is 0 and ERROR_OTHER is -1. NEW_WINDOW_SUPPRESSED and MAGIC_RETURN_REQUESTED
     * share this code space even though they lack the ERROR_ prefix.
     */
    private int errorCode;
    private String errorMessage;
    
    private static final long serialVersionUID = 1L;

    /** 
     * @param source the event source
     * @param status the status
     * @param uri the current uri
     * @param title the title
     * @param progress the progress for the current resource that is loading
     * @param errorCode the error code
     * @param errorMessage the error message
     */
    public PageLoadEvent(
        BrowserWindow source,
        int status,
        URI uri,
        String title,
        int progress,
        int errorCode,
        String errorMessage)
    {
        super(source);
        this.title = title;
        this.progress = progress;
        this.status = status;
        this.uri = uri;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;

        
        //only an https page is treated as secure
        if (null != uri)
        {
            String scheme = uri.getScheme();
            isSecurePage = scheme != null && scheme.toLowerCase().equals("https");
        }
        else
        {
            // With no URI at all, the page is reported as not secure.
            isSecurePage = false;
        }
    }

    /**
     * @return the uri
     */
    public URI getUri()
    {
        return uri;
    }

    /**
     * @return the title
     */
    public String getTitle()
    {
        return title;
    }
    
    /**
     * @return the progress
     */
    public int getProgress()
    {
        return progress;
    }
    
    /**
     * @return the status
     */
    public int getStatus()
    {
        return status;
    }
    
    /**
     * @return the isSecurePage
     */
    public boolean isSecure()
    {
        return isSecurePage;
    }
    
    /**
     * @return the errorCode
     */
    public int getErrorCode()
    {
        return errorCode;
    }
    
    /**
     * @return the errorMessage
     */
    public String getErrorMessage()
    {
        return errorMessage;
    }
}
