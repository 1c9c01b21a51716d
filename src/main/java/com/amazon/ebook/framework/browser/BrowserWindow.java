package com.amazon.ebook.framework.browser;

import com.amazon.ebook.framework.browser.event.DownloadListener;
import com.amazon.ebook.framework.browser.event.LinkFocusListener;
import com.amazon.ebook.framework.browser.event.PageLoadListener;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URI;
import java.util.Enumeration;
import java.util.Properties;

/**
 * A window capable of displaying HTML documents.
 */
public abstract class BrowserWindow implements KeyListener {
    
    /**
     * Stops the loading of the page that the <code>BrowserWindow</code> object is loading
     */
    public abstract void stop();
    
    /**
     * Sets the current location and size of browser window.
     */
    public abstract void setBounds(int x, int y, int width, int height);
    
    /**
     * Sets the current location and size of browser window.
     */
    public void setBounds(Rectangle bounds) {
        // Subclasses only implement the four-int form. A null bounds throws NullPointerException
        // here.
        setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    } 
    
    /**
     * Loads and displays a web page from the specified location.
     * @param uri the URI
     */
    public abstract void loadUri(URI uri);
    
    /**
     * Loads and displays a web page directly from an html string.
     * @param html the html string
     */
    public void loadHtml(String html) {
        // Always loaded as text/html in UTF-8 with no base URI, so relative links have nothing to
        // resolve against. Use the two-argument form for that.
        loadData(html, "text/html", "UTF-8", null);
    }
    
    /**
     * Loads and displays a web page directly from an html string.
     * Links will be resolved from the base URI
     * @param html the html string
     * @param baseUri the base uri for this html string
     */
    public void loadHtml(String html, URI baseUri) {
        // Same encoding and type as above. Here relative links resolve against baseUri.
        loadData(html, "text/html", "UTF-8", baseUri);
    }
    
    /**
     * Loads and displays a web page directly from a data string.
     * 
     * @param html the html string
     * @param mime the mime type
     * @param charset the character set
     * @param baseUri the base URI to use to resolve relative links
     */
    public abstract void loadData(
        String html,
        String mime,
        String charset,
        URI baseUri);
    
    /**
     * Go to previous page 
     */
    public abstract void goBack();

    /**
     * Go to next page
     */
    public abstract void goForward();
    
    /**
     * Check whether we can go to previous page
     * @return True if there is previous page available
     */
    public abstract boolean canGoBack();
    
    /**
     * Wait for the current page to finish loading and render
     * @throws InterruptedException if another thread has interrupted the current thread
     * @return True if the page finished successfully
     */
    public abstract boolean waitForLoad() throws InterruptedException;
    
    /**
    * Wait for the current page to finish loading and render
    * @param maxWaitDuration max wait duration in ms
    * @throws InterruptedException if another thread has interrupted the current thread
    * @return True if the page finished successfully
    */
    public abstract boolean waitForLoadWithTimeout(long maxWaitDuration) throws InterruptedException;
    
    /**
     * Reloads the current page
     */
    public abstract void reload();
    
    /**
     * @return the title
     */
    public abstract String getTitle();
    
    /**
     * @return the uri
     */
    public abstract URI getUri();
    
    /**
     * Set the zoom level for the browser.
     *          
     * @param level zoom level
     */
    public abstract void setZoomLevel(int level);

        
    /**
     * Get a specific history entry
     * @param index index of the entry to get
     */
    public abstract HistoryEntry getHistoryEntry(int index);
    
    /**
     * @return the number of history entries
     */
    public abstract int getHistorySize();

    /**
     * @return the current position in the browsing history
     */
    public abstract int getCurrentIndex();
    
    /**
     * Check whether we can go to next page
     * @return True if there is next page available
     */
    public abstract boolean canGoForward();
    
    /**
     * Check if the current page is loading
     * @return true if the page is loading, false otherwise
     */
    public abstract boolean isLoading();
   
    /**
     * Refresh the current page
     **/
    public abstract void refresh();
    
    /**
     * Clears the browser's history so far
     **/
    public abstract void clearHistory();
    
    /**
     * Execute a script
     * @param code the script to execute
     * @param getValueFlag if true, use the returned value from the script.
     * @param defaultReturnValue the default value to return
     * @return the value returned from the script, or defaultReturnValue.
     */
    public abstract int executeScript(
        String code,
        boolean getValueFlag,
        int defaultReturnValue);

    /**
     * Clear the browser's resource cache.
     */
    public abstract void clearCache();

    
    /**
     * Get a cookie
     * @param key the cookie key
     * @return cookie string
     */
    public abstract String getCookie(String key);
    
    /**
     * Sets the 'zoom' factor for the contents of the browser.  Values lower than 1.0 will 
     *    reduce the size of the content.  Values higher than 1.0 will enlarge
     *    the content.
     *          
     * @param factor zoom factor
     */
    public abstract void setZoomFactor(double factor);

    
    /**
     * Gets the 'zoom' factor for the contents of the browser.
     *          
     * @return factor zoom factor
     */
    public abstract double getZoomFactor();

    /**
     * Returns conversion factor from css pixels to device pixels.
     */
    public abstract double getDevicePixelRatio();
    
    
    /**
     * @return the click region
     */
    public abstract ClickRegion getClickRegion();
    
    /**
     * Clear selection (if any)
     */
    public abstract void clearSelection();
    
    /**
     * Scroll to the specified location
     * @param x the x location in pixel coordinates
     * @param y the y location in pixel coordinates
     */
    public abstract void scrollTo(int x, int y);
    
    /**
     * Scroll within the page
     * @param x the x increment in pixel coordinates
     * @param y the y increment in pixel coordinates
     */
    public abstract void scrollBy(int x, int y);
    
    /**
     * @return the user agent string
     */
    public abstract String getUserAgent();
    
    /**
     * @return the source of the current page
     */
    public abstract String getSource();
    
    
    /**
     * Set the user agent string
     * @param userAgent the user agent
     */
    public abstract void setUserAgent(String userAgent);

    /**
     * Register a key handler
     * @param handler the handler
     */
    public abstract void addKeyHandler(KeyListener handler);

    /**
     * UnRegister a key handler
     * @param handler the handler
     */
    public abstract void removeKeyHandler(KeyListener handler);
    
    /**
     * Register handler for listening to download events 
     * @param listener the listener
     */
    public abstract void addDownloadListener(DownloadListener listener);

    /**
     * UnRegister handler for listening to download events
     * @param listener the listener
     */
    public abstract void removeDownloadListener(DownloadListener listener);

    /**
     * Register handle for listening to page load events 
     * @param listener the listener
     */
    public abstract void addPageLoadListener(PageLoadListener listener);
    
    /**
     * UnRegister handler for listening to page load events
     * @param listener the listener
     */
    public abstract void removePageLoadListener(PageLoadListener listener);
    
    /**
     * Register handler for listening to link focus events 
     * @param listener the listener
     */
    public abstract void addLinkFocusListener(LinkFocusListener listener);

    /**
     * UnRegister handler for listening to link focus events
     * @param listener the listener
     */
    public abstract void removeLinkFocusListener(LinkFocusListener listener);
    
    /**
     * Set the handler for controlling the browser.
     * @param handler the handler
     */
    public abstract void setBrowserHandler(BrowserHandler handler);

    /**
     * Set the text property
     * @param key the key
     * @param value the value
     */
    public abstract void setProperty(String key, String value);
    
    /**
     * Set the boolean property
     * @param key the key
     * @param value the true or false value
     */
    public void setBooleanProperty(String key, boolean value){
    	// Booleans travel as the strings "Y" and "N", not "true" and "false". Anything reading
    	// these properties back must compare against those two letters.
    	setProperty(key, value ? "Y" : "N");
    }

    /**
     * Set the properties
     * @param values the properties
     */
    public void setProperties(Properties values) {
        // propertyNames also walks the defaults of values, so inherited defaults are pushed as
        // well. Each key is sent through setProperty one at a time.
        for (Enumeration<?> names = values.propertyNames();
            names.hasMoreElements();) {
                // propertyNames throws if any key is not a String, so this cast cannot fail once
                // enumeration has begun.
                String name = (String) names.nextElement();
                
                // getProperty returns null when a value is not a String, and that null is passed
                // on to setProperty unchanged.
                setProperty(name, values.getProperty(name));
        }
    }

    /**
     * Get the properties.
     */
    public abstract Properties getProperties();
    
    /**
     * Check if the view is shown
     * @return true if the view is shown
     */
    public abstract boolean isShown();
    
    /**
     * Show the view
     */
    public abstract void show();
    
    /**
     * Hide the view
     */
    public abstract void hide();
    
    
    /**
     * Request focus for the view
     */
    public abstract void requestFocus();
    
    /**
     * Dispose the view
     */
    public abstract void dispose();
    
    /**
     * Paint the entire view
     */
    public void repaint()
    {
        // A whole-view repaint goes through setRepaintVisible(true). Subclasses override that
        // method, not this one.
        setRepaintVisible(true);
    }
    
    /**
     * Paint the view
     * @param visible visible
     */
    public abstract void setRepaintVisible(boolean visible);

    /**
     * Paint the specified region
     * @param x the x location in pixel coordinate
     * @param y the y location in pixel coordinate
     * @param w the width
     * @param h the height
     */
    public void repaint(int x, int y, int w, int h)
    {
        // This form always repaints at once. Call repaintRegion with false to defer painting.
        repaintRegion(x, y, w, h, true);
    }
    
    /**
     * Paint the specified region
     * @param x the x location in pixel coordinate
     * @param y the y location in pixel coordinate
     * @param w the width
     * @param h the height
     * @param immediate immediate
     */
    public abstract void repaintRegion(int x, int y, int w, int h, boolean immediate);

    /**
     * Forward keyPressed event
     */
    public abstract void keyPressed(KeyEvent event);

    /**
     * Forward keyReleased event
     */    
    public abstract void keyReleased(KeyEvent event);
    
    /**
     * Forward keyTyped event
     */
    public abstract void keyTyped(KeyEvent event);
    
    /**
     * Enable/disable interactive mode for the browser.
     * 
     * @param enable - enable/disable interactive mode for this browser.
     */
    public abstract void setInteractive(boolean enable);
    
    /**
     * Whether the browser view is currently focused
     * 
     * @return whether this browser is currently focused.
     */
    public abstract boolean isFocused();
}
