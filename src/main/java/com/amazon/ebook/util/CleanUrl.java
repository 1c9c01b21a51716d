package com.amazon.ebook.util;

import com.amazon.ebook.util.log.Logger;

/**
 * This class contains url. It basically just removes password from url for the cases cleaned url is meant for displaying
 * of logging.
 */
public class CleanUrl 
{
    private final String originalUrl;
    private final String cleanedUrl;
    private final boolean hasPassword;
    private static final Logger LOG = Logger.getInstance( "CleanUrl" );
    
    private static final String PASSWORD_PARAM = "password=";
    private static final String MASK = "****";
    
    /**
     * Initializes a new CleanUrl object.
     * 
     * @param url url string to store and clean
     */
    public CleanUrl(String url)
    {
        originalUrl = url;
        
        StringBuffer sb = new StringBuffer();
        int passwordIndex = -1;
        int prevPasswordEndIndex = 0;
        
        // The url must not be null. A match anywhere in the string counts, including inside longer
        // names such as "oldpassword=".
        if( (passwordIndex=url.indexOf(PASSWORD_PARAM)) != -1 ) {
            hasPassword = true;
        }
        else {
            hasPassword = false;
        }

        // scans url to find password parameters, hashes traverse from
        // current prePassword index, to each occurrence of PASSWORD_PARAM
        // such that the number of passwords being hashed in the URL is not limited.
        
        for( ; passwordIndex != -1 && prevPasswordEndIndex != -1; ) {
            // write out everything up to and including 'password='
            sb.append((CharSequence) url, prevPasswordEndIndex, passwordIndex);
            sb.append(PASSWORD_PARAM);
            sb.append(MASK);
            prevPasswordEndIndex = url.indexOf('&', passwordIndex);
            // Searching from the "&" means the next match is only looked for after the current
            // parameter ends.
            passwordIndex = url.indexOf(PASSWORD_PARAM, prevPasswordEndIndex);
        }
        if( prevPasswordEndIndex != -1 ) {  // no more password params so copy rest of url
            sb.append(url.substring(prevPasswordEndIndex));
        }
        cleanedUrl = sb.toString();
    }
        
    /**
     * @return clean version of url.
     *         All passwords value are replaced by a mask
     *         in order to display url in logs and on screen.
     */
    public String getCleanedUrl()
    {
        return cleanedUrl;
    }

    /**
     * @return original url.
     */
    public String getOriginalUrl()
    {
        return originalUrl;
    }

    /**
     * @return true if url contains password query parameters.
     */
    public boolean containsPassword()
    {
        return hasPassword;
    }

    public String getCleanUrl() { return getCleanedUrl(); }
}
