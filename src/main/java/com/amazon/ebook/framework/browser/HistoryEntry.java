package com.amazon.ebook.framework.browser;

import java.net.URI;
import java.util.Date;

/**
 * Contains information about an entry in the browsing history
 */
public class HistoryEntry {
    private final URI uri;
    private final String title;
    private final String description;
    private final Date timestamp;
    
    /**
     * Title and description may be null. The Date is held by reference and returned as is by
     * getTimestamp, so a caller that changes it changes this entry.
     */
    public HistoryEntry(URI uri, String title, String description, Date timestamp)
    {
        this.uri = uri;
        this.title = title;
        this.description = description;
        this.timestamp = timestamp;
    }
    
    /**
     * @return the uri
     */
    public URI getUri()
    {
        return uri;
    }
    
    /**
     * @return the title or null
     */
    public String getTitle()
    {
        return title;
    }
    
    /**
     * Gets the description associated with the history entry.
     * 
     * @return the description or null
     */
    public String getDescription()
    {
        return description;
    }
    
    /**
     * @return the timestamp of this history entry
     */
    public Date getTimestamp()
    {
        return timestamp;
    }
}
