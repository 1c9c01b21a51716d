package com.amazon.ebook.framework.browser;

import java.io.File;
import java.net.URI;

/**
 * The base browser handler which provides reasonable default behavior
 */
public class BrowserHandler {
    
    /**
     * Constant that indicates that the default action should be done
     */
    public static final int DECISION_DEFAULT = 0;
    
    /**
     * Constant that indicates that the action may be carried out
     */
    public static final int DECISION_ALLOW   = 1;
    
    /**
     * Constant that indicates that the action should be denied
     */
    public static final int DECISION_DENY    = 2;

    /**
     * Determine whether a navigation to the given URI is allowed
     * Any URI to be navigated to allowed by default.
     * @param b the browser that is displaying the page
     * @param uri the URI to navigate to
     * @return one of DECISION_DEFAULT, DECISION_ALLOW or DECISION_DENY
     */
    public int getNavigationPolicy(BrowserWindow b, URI uri)
    {
        // Answers DECISION_ALLOW rather than DECISION_DEFAULT, so every navigation proceeds unless
        // a subclass overrides this.
        return DECISION_ALLOW;
    }
    
    /**
     * Determine whether to download the file at the given URI
     * Any URI to be downloaded will be allowed to do so by default.
     * @param b the browser that is displaying the page
     * @param uri the URI to download
     * @param mimeType the mime type or null
     * @return one of DECISION_DEFAULT, DECISION_ALLOW or DECISION_DENY
     */
    public int getDownloadPolicy(BrowserWindow b, URI uri, String mimeType)
    {
        // Every download is allowed, whatever the mime type, including null.
        return DECISION_ALLOW;
    }
    
    /**
     * Determine where downloads should be stored
     * The default implementation always returns null.
     * @param b the browser that is displaying the page
     * @param uri the URI to download
     * @param mimeType the mime type or null if not known
     * @return the file to store the link in or null to use the default
     */
    public File getDownloadDestination(BrowserWindow b, URI uri, String mimeType)
    {
        // Null tells the browser to use its own default location.
        return null;
    }
    
    /**
     * Get the user credentials for a protected authentication scheme
     * like BASIC or DIGEST.
     * @param b the browser displaying the page
     * @param host the requesting host
     * @param realm the realm
     * @param scheme the scheme, e.g. "Basic", "Digest".
     * @param isProxy whether the authentication is required by a proxy server
     * @param isRetry whether this is a retry of a previous authentication attempt
     * @return the credentials or null
     */
    public Credentials getCredentials(
        BrowserWindow b,
        String host,
        String realm,
        String scheme,
        boolean isProxy,
        boolean isRetry) 
    {
        // No credentials are given for any host, realm, proxy or retry.
        return null;
    }

    /**
     * Indicates that the page has been refreshed or loaded
     * @param b the browser 
     * @param uri the URI of the page
     */
    public void onPageFinished(BrowserWindow b, String uri)
    {
    }
    
    /**
     * Determine whether a popup for the given URI should be suppressed
     * @param b the browser 
     * @param uri the URI of the popup
     * @return true if the popup should be suppressed
     */
    public boolean shouldSuppressPopup(BrowserWindow b, String uri)
    {
        // By default, popups are never suppressed.
        return false;
    }
    
    /**
     * Allows overriding an attribute value; by default the value is unchanged.
     * @param b the browser
     * @param attr the attribute
     * @param defaultValue the default value
     * @return the value to use
     */
    public String overrideValue(BrowserWindow b, String attr, String defaultValue)
    {
        // The default value is passed through unchanged.
        return defaultValue;
    }
    
    /**
     * Indicate whether a given cookie should be accepted or rejected.
     * 
     * @param b - the browser that is displaying the page
     * @param cc - the cookie, in the usual "x=y" format.
     * @return true if this cookie should be accepted.
     */
    public boolean shouldAcceptCookie(BrowserWindow b, String cc)
    {
        // Unlike the permissive defaults above, every cookie is rejected here. A subclass must
        // override this to accept any.
        return false;
    }   
}
