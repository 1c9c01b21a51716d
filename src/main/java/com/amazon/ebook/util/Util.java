package com.amazon.ebook.util;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.gui.GuiFramework;
import com.amazon.ebook.framework.gui.foundation.FocusableComponent;
import com.amazon.ebook.util.log.Logger;

import java.awt.Rectangle;
import java.io.File;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Util
{

    public static final String HTTP_PREFIX = "http://";
    public static final String HTTPS_PREFIX = "https://";

    private static Logger LOG = Logger.getInstance("ebook.util.Util");

    
    /* Returns the URL for accessing the store  */
    public static String getStoreUrl(BookletContext context) {
        // Returns null when the "url.store" setting is absent. getStoreDomain passes that value to
        // XymlLocation unchanged.
        return context.getPlatform().getAmazonServices().getSetting( "url.store", null );
    }
    
    /* Returns the website configured for the store services.
     */
    public static String getWebsiteUrl(BookletContext context) {
        return context.getPlatform().getAmazonServices().getSetting( "url.website", null );
    }

    /**
     * If the given <code>url</code> is "http://...", this will return a "https://..." equivalent.
     * 
     * Otherwise <code>url</code> is returned unchanged.
     */
    public static String secureUrl(String url)
    {
        if( url != null && url.length() > 0 && url.startsWith( HTTP_PREFIX ) ) {
            if( Logger.isDebugEnabled() ) LOG.debug( "Securing insecure url: " + url );
            return HTTPS_PREFIX + url.substring( HTTP_PREFIX.length() );
        }
        return url;
    }
    

    
    /* Returns domain only, i.e. without the http:// or any path beyond
     * the domain.
     */
    public static String getStoreDomain(BookletContext context) {
        String storeUrl = getStoreUrl(context);
        XymlLocation xymlLoc = new XymlLocation(storeUrl);
        String storeDomain = xymlLoc.getDomain();
        return storeDomain;
    }

    /**
     * Delete all files and directories under the {@code path} directory recursively.
     * 
     * @param path The directory to delete recursively. Works only if it is a directory
     * 
     */
    public static void deleteRecursively(String path)
    {
        if (path == null)
        {
            return;
        }
        File directory = new File(path);
        if (directory != null && directory.isDirectory())
        {
            // list() returns null when the directory cannot be read, which would make this loop
            // throw.
            String[] files = directory.list();
            for (int i = 0; i < files.length; i++)
            {
                String fileName = path + File.separator + files[i];
                File fileToDelete = new File(fileName);
                if (fileToDelete.isFile())
                {
                    fileToDelete.delete();
                }
                else if (fileToDelete.isDirectory())
                {
                    deleteRecursively(fileName);
                }
            }
            directory.delete();
        }
    }

    /**
     * Extract the session ID from URL connection
     * @param urlCon
     *      The URL connection to extract session ID from
     * @return
     *      Returns a session id, if it's present in responses' cookie header, null otherwise
     */
    public static String extractSessionId(URLConnection urlCon) {
        
        // look for the session-id value in a Set-cookie header
        String sessionId = null;
        String header = null;
        String sessionIdName = "session-id=";
        // Every value of each Set-Cookie header is examined. The first header
        // containing "session-id=" stops the search.
        for (Iterator iter = urlCon.getHeaderFields().entrySet().iterator(); iter.hasNext();) {
            Map.Entry field = (Map.Entry)iter.next();
            header = (String)field.getKey();
            if (header == null || !header.equalsIgnoreCase("Set-cookie")) continue;
            List values = (List)field.getValue();
            for (int v = 0; values != null && v < values.size(); v++) {
            String value = (String)values.get(v);
            if (value != null) {
                int sessionIdStart = value.indexOf(sessionIdName);
                int sessionIdEnd = -1;
                if (sessionIdStart >= 0) {
                    sessionId = null;
                    sessionIdEnd = value.indexOf(";", sessionIdStart);
                    // The value runs up to the next ";" or to the end of the header. For example,
                    // "session-id=123-45; path=/" yields "123-45".
                    if (sessionIdEnd > 0 && sessionIdEnd > sessionIdStart) {
                        sessionId = value.substring(sessionIdStart+sessionIdName.length(), sessionIdEnd);
                    } else {
                        sessionId = value.substring(sessionIdStart+sessionIdName.length());
                    }
                    return sessionId;
                }
            }
            }
        }
        
        return sessionId;
    }
    
    /**
     * Build the user agent string sent by storelet.
     * 
     * User Agent string is of the form:
     * {@code <kindle-version>} (screen {@code <screen-size>}; build {@code <system-version>}) Browser/Store {@code <storelet-version>} (xyml {@code <xyml-version>})
     */
    public static String buildUserAgent(AppContext context, Properties properties){
        StringBuffer sb = new StringBuffer();
        
        // Prepend the kindle version number
        sb.append(properties.getProperty("KINDLE_VERSION"));
        
        // Append screen-size
        sb.append(" (screen ");
        GuiFramework gui = GuiFramework.getInstance();
        Rectangle r = gui.getRootWindow().getBounds();
        String screenSizeStr = r.width + "x" + r.height;
        sb.append(screenSizeStr);

        sb.append("; ");
        
        // Append system-version
        sb.append("build ");
        sb.append(context.getBookletContext().getPlatform().getVersionInfo().getBuildNumber());
        sb.append(") ");
        
        // Append storelet-version
        sb.append("Browser/Store ");
        sb.append(properties.getProperty("STORE_VERSION"));
        
        sb.append(" ");
        sb.append("(xyml ");
        sb.append(properties.getProperty("XYML_VERSION"));
        sb.append(")");
        
        return sb.toString();
    }
    
    /**
     * Sets {@code component}'s focus to false if it is currently part of the focus path. May change the focused component.
     * @param component The component to clear focus on. If null, this method is a noop.
     * @return True if focus path was changed.
     */
    public static boolean clearFocus(FocusableComponent component) {
        if (component != null && component.hasFocus()) {
            component.setFocus( false);
            return true;
        } else {
            return false;
        }
    }

}
