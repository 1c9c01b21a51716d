package com.amazon.ebook.framework.impl.browser;

import com.amazon.ebook.framework.browser.BrowserHandler;
import com.amazon.ebook.framework.browser.ClickRegion;
import com.amazon.ebook.framework.browser.Credentials;
import com.amazon.ebook.framework.browser.HistoryEntry;
import com.amazon.ebook.framework.browser.FocusElement;
import com.amazon.ebook.framework.browser.HistoryItem;
import com.amazon.ebook.framework.browser.PolicyHandler;
import com.amazon.ebook.framework.browser.BrowserView;
import com.amazon.ebook.framework.browser.event.DownloadEvent;
import com.amazon.ebook.framework.browser.event.LinkFocusEvent;
import com.amazon.ebook.framework.browser.event.PageLoadEvent;
import com.amazon.ebook.framework.browser.event.DownloadListener;
import com.amazon.ebook.framework.browser.event.LinkFocusListener;
import com.amazon.ebook.framework.browser.event.PageLoadListener;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.ad.AdPageLoadListener;
import com.amazon.ebook.pl.service.WebCore;
import com.amazon.ebook.util.log.Logger;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * The implementation of the browser package, this wraps the IPC client implementation.
 */
public class BrowserViewImpl extends BrowserView {
    private static final Logger log = Logger.getInstance("BrowserViewImpl");
    private static WebCore engine;

    private static final int MODE_MUTE = 1;
    private static final int MODE_RESUME_IN_FOCUS = 2;
    private static final int MODE_RESUME_OUT_OF_FOCUS = 3;
    private static final int MODE_SUSPENDED = 4;
    private static final int ENGINE_RESTART_WINDOW_MS = 60000;
    private static final int MODE_ACTIVE = 0;
    private static final int MAX_WAIT_ATTEMPTS = 40;

    private Client ipcClient;
    private int viewId = -1;

    /** Registered page load listeners */
    private List pageLoadListeners = new LinkedList();

    /** Registered key listeners */
    private List keyListeners = new LinkedList();

    /** Registered link focus listeners */
    private List linkFocusListeners = new LinkedList();

    /** Registered download listeners */
    private List downloadListeners = new LinkedList();

    /** Attached policy handler */
    private PolicyHandler policyHandler = new PolicyHandler();

    /** Latest known current URI from onLoadXyz() or onLocationWithinPageChanged() */
    private URI currentUri;

    /** Latest known current title from onLoadStarted() or onLoadProgress() */
    private String title;
    private int minBackIndex = 0;
    private int maxForwardIndex = 0;
    private boolean ready = false;
    private volatile boolean loading = false;
    private boolean loadFailed = false;
    private Properties properties;
    private String viewName;
    private String appId;
    private int mode = MODE_ACTIVE;
    private static HashMap instances = new HashMap();
    private long lastRestartTime = 0;

    /**
     * Gets a BrowserView instance given a view name and application id, creating it if needed.
     * Instances are cached per application id and view name.
     */
    public synchronized static BrowserView getView(String viewName, String appId) {
        BrowserView view;
        String cacheKey = cacheKey(viewName, appId);

        if ((view = (BrowserView) instances.get(cacheKey)) == null) {
            view = new BrowserViewImpl(viewName, appId);
            instances.put(cacheKey, view);
        }

        return view;
    }

    /**
     * Creates a BrowserView instance given a view name and application id and waits until the engine is connected.
     */
    private BrowserViewImpl(String viewName, String appId) {
        this.viewName = viewName;
        this.appId = appId;
        // The IPC client has to be started before the engine, so the client is already listening
        // when the engine's "connected" event arrives.
        ipcClient = new Client();
        ipcClient.start();
        // The engine is held in a static field, so all views share it. Suspending any one view
        // stops it for every view.
        engine = Framework.getInstance().getServiceManager().getWebEngine();
        engine.start();

        try {
            int attempts = 0;

            // Waits for the "connected" event, which onConnected() answers by setting ready. The
            // wait polls every second for at most MAX_WAIT_ATTEMPTS rounds, so a view that never
            // connects fails after about 40 seconds.
            synchronized (this) {
                while (!ready) {
                    wait(1000);

                    if (++attempts > MAX_WAIT_ATTEMPTS) {
                        throw new RuntimeException("Opening WebView timed out");
                    }
                }
            }

            // Added only after the view is connected, so this listener is the first one registered
            // on every new instance.
            addPageLoadListener(new AdPageLoadListener());
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while constructing a view");
        }
    }

    /**
     * Closes the view releasing any associated resources.
     */
    public void close() {
        BrowserIpcEvent event;
        // Closing is addressed to id 0 and names the view in the event, so the request does not
        // depend on the view's own channel.
        event = new BrowserIpcEvent("closeView", 0, false);
        event.putInt("viewId", viewId);
        ipcClient.dispatch(event);
        ipcClient.stop();

        // Uses the same class lock as getView(), so removing an instance from the cache cannot
        // interleave with creating it.
        synchronized (getClass()) {
            instances.remove(cacheKey(viewName, appId));
        }
    }

    /**
     * Closing when the object is finalized sends the close request and stops the IPC client, even
     * if close() was already called.
     */
    public void finalize() {
        close();
    }

    /**
     * Example: appId "reader" and viewName "main" give the key "reader/main". A null part is
     * appended as the text "null".
     */
    private static String cacheKey(String viewName, String appId) {
        return new StringBuffer().append(appId).append("/").append(viewName).toString();
    }

    /**
     * Handles the engine connection: opens the view, restores mode and properties, and
     * reloads the current page if the engine restarted.
     */
    protected void onConnected(BrowserIpcEvent event) {
        // Opening the view assigns viewId. Every later request carries that id, so this must run
        // before setMode() or setProperties().
        String engineUri = open();

        // A suspended view stays suspended. Calling setMode() with any other mode restarts the
        // engine if needed and sends the mode to the engine again after a reconnect.
        if (mode != MODE_SUSPENDED)
            setMode(mode);

        // Properties set through setProperty() are kept locally so they survive an engine restart
        // and are sent again here.
        if (properties != null)
            setProperties(properties);

        // A reconnect whose engine reports a different URI than the last one known here is treated
        // as an engine restart, and the page the user was on is restored.
        if ((currentUri !=  null) && !currentUri.toString().equals(engineUri)) {
            // Restarts more than a minute apart reload the current page. A second restart inside
            // that window shows an error page instead, so a page that keeps bringing the engine
            // down is not reloaded in a loop. Coming back from suspension always reloads.
            if ((mode == MODE_SUSPENDED) || ((System.currentTimeMillis() - lastRestartTime) > ENGINE_RESTART_WINDOW_MS)) {
                log.info("Engine restarted, reloading current page");
                log.debug(new StringBuffer().append("currUri=").append(currentUri).append("; engineUri=").append(engineUri).toString());
                loadUri(currentUri);
            } else {
                log.warn("Second engine restarted in a short time, loading error page");

                loadData(ResourceBundle.getBundle("com.amazon.ebook.framework.impl.resources.WebViewResources")
                                       .getString("messages.error.too_many_engine_restarts"), "text/html", "utf8", null);
            }

            // Recorded only when a restart was detected outside a resume from suspension, so the
            // one-minute window is measured between restarts, not between ordinary connections.
            if (mode != MODE_SUSPENDED)
                lastRestartTime = System.currentTimeMillis();
        }

        // Set last, after the view is opened and its mode and properties are restored. The
        // constructor and setMode() wait on this flag, so they only continue once the view is
        // fully set up again.
        synchronized (this) {
            ready = true;
            notifyAll();
        }
    }

    /**
     * Position/size the view.
     */
    public void setBounds(int x, int y, int width, int height) {
        BrowserIpcEvent event;
        // The current display orientation is sent with every bounds change, so the engine lays the
        // view out for that orientation.
        event = new BrowserIpcEvent("setBounds", viewId, true);
        event.putInt("x", x);
        event.putInt("y", y);
        event.putInt("width", width);
        event.putInt("height", height);
        event.putInt("orientation", Framework.getInstance().getUIManager().getDisplay().getOrientation());
        ipcClient.dispatch(event);
    }

    /**
     * Load URI.
     */
    public synchronized void loadUri(URI uri) {
        // loading is set before the request goes out, so waitForLoad() called right after this
        // method waits for this load rather than returning the result of an earlier one.
        loading = true;
        loadFailed = false;

        BrowserIpcEvent event;
        event = new BrowserIpcEvent("loadUri", viewId, false);
        event.putString("uri", uri.toString());
        ipcClient.dispatch(event);
    }

    /**
     * Load data into the view, given the MIME type and encoding, with an optional base URI.
     */
    public synchronized void loadData(String data, String mime, String encoding, URI baseUri) {
        loading = true;
        loadFailed = false;

        BrowserIpcEvent event;
        event = new BrowserIpcEvent("loadData", viewId, false);
        event.putString("data", data);
        event.putString("mime", mime);
        event.putString("encoding", encoding);
        // No base URI is sent as an empty string, not left out.
        event.putString("baseUri", ((baseUri != null) ? baseUri.toString() : ""));
        ipcClient.dispatch(event);
    }

    /**
     * Stops loading the current page.
     */
    public void stopLoading() {
        ipcClient.dispatch(new BrowserIpcEvent("stopLoading", viewId, false));
    }

    /**
     * Reloads a document internally within the view.
     */
    public synchronized void reload() {
        loading = true;
        loadFailed = false;
        ipcClient.dispatch(new BrowserIpcEvent("reload", viewId, false));
    }

    /**
     * Reloads a document internally within the view bypassing the cache.
     */
    public synchronized void reloadBypassCache() {
        loading = true;
        loadFailed = false;
        ipcClient.dispatch(new BrowserIpcEvent("reloadBypassCache", viewId, false));
    }

    /**
     * Returns true if the view is loading.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Synchronously waits for the pending load request to complete.
     * This method blocks the calling thread.
     * Returns true if the load failed, false otherwise.
     */
    public synchronized boolean waitForLoad() throws InterruptedException {
        // Only loadRequestDeclined and loadCompleted clear loading and call notifyAll(). Until one
        // of them arrives, this call blocks the calling thread.
        while (loading) {
            wait();
        }

        return loadFailed;
    }

    /**
     * Synchronously waits for the pending load request to complete, at most for the given time.
     * This method blocks the calling thread.
     * Returns false if the timeout was reached; otherwise true if the load failed, false if not.
     */
    public synchronized boolean waitForLoadTimeout(long timeoutMs) throws InterruptedException {
        // Returns false when more than timeoutMs has passed since the call started, even if
        // loading has ended in the meantime. Otherwise it returns loadFailed.
        long startTime = System.currentTimeMillis();

        while (loading) {
            wait(timeoutMs);
            if ((System.currentTimeMillis() - startTime) > timeoutMs) {
                return false;
            }
        }

        return loadFailed;
    }

    /**
     * Returns the title of the page.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Returns the current URI of the page.
     */
    public URI getUri() {
        return currentUri;
    }
    public void goBackOrForward(int index) {
        BrowserIpcEvent event;
        event = new BrowserIpcEvent("goBackOrForward", viewId, false);
        event.putInt("index", index);
        ipcClient.dispatch(event);
    }

    /**
     * Returns the history item at the given back or forward index from the current location.
     * A negative index means a back item and a positive index a forward item. Returns null if
     * the index is outside the known range or no page is loaded.
     */
    public synchronized HistoryItem getBackOrForwardItem(int index) {
        // Indices outside the range last reported by the engine, or a view that has never loaded a
        // page, return null without an IPC round trip. Index 0 is the current page.
        if ((index < minBackIndex) || (index > maxForwardIndex) || (currentUri == null)) {
            return null;
        }

        BrowserIpcEvent event;
        event = new BrowserIpcEvent("getBackOrForwardItem", viewId, true);
        event.putInt("index", index);
        ipcClient.dispatch(event);
        // The last-visited time arrives as an int in seconds and is converted to milliseconds for Date.
        return new HistoryItem(event.getUri("uri"), event.getString("title"), event.getString("altTitle"),
                               new Date(event.getInt("lastVisitedTime") * 1000L));
    }

    /**
     * Returns the minimum back or forward index for this BrowserView instance. A negative value means a back navigation.
     */
    public int getMinBackIndex() {
        return minBackIndex;
    }

    /**
     * Returns the maximum back or forward index for this BrowserView instance. A positive value means a forward navigation.
     */
    public int getMaxForwardIndex() {
        return maxForwardIndex;
    }

    /**
     * Returns true if this BrowserView instance can navigate backwards to the previous location.
     */
    public boolean canGoBack() {
        return getMinBackIndex() < 0;
    }

    /**
     * Returns true if this BrowserView instance can navigate forward.
     */
    public boolean canGoForward() {
        return getMaxForwardIndex() > 0;
    }

    /**
     * Clears the browser history.
     */
    public void clearHistory() {
        ipcClient.dispatch(new BrowserIpcEvent("clearHistory", viewId, false));
        // The indices are reset locally right away instead of waiting for the engine to report
        // them, so canGoBack() and canGoForward() return false at once.
        minBackIndex = 0;
        maxForwardIndex = 0;
    }

    /**
     * Clears all Cookies in the browser engine.
     */
    public void clearCookies() {
        ipcClient.dispatch(new BrowserIpcEvent("clearCookies", viewId, false));
    }

    /**
     * Highlights the supplied text in the current document.
     * Returns the total number of text matches.
     */
    public int highlightTextMatches(String searchText, boolean caseSensetive, int limit) {
        BrowserIpcEvent event;
        event = new BrowserIpcEvent("highlightTextMatches", viewId, true);
        event.putString("searchText", searchText);
        event.putBoolean("caseSensetive", caseSensetive);
        event.putInt("limit", limit);
        ipcClient.dispatch(event);
        return event.getInt("matches");
    }

    /**
     * Clears all highlighted text matches in the current document.
     */
    public void clearTextMatches() {
        ipcClient.dispatch(new BrowserIpcEvent("clearTextMatches", viewId, false));
    }

    /**
     * Executes the supplied javascript code.
     * Returns result as a String.
     */
    public String executeScript(String code) {
        BrowserIpcEvent event;
        event = new BrowserIpcEvent("executeScript", viewId, true);
        event.putString("code", code);
        ipcClient.dispatch(event);
        return event.getString("result");
    }

    /**
     * Sets zoom level of the page displayed on top of the view.
     * Level 1.0 is 100%
     */
    public void setZoomLevel(double zoomLevel) {
        BrowserIpcEvent event;
        event = new BrowserIpcEvent("setZoomLevel", viewId, false);
        // The engine takes whole percent. Example: 1.255 becomes 126 percent, and 0.004 rounds to
        // 0.
        event.putInt("percent", (int) Math.round(zoomLevel * 100));
        ipcClient.dispatch(event);
    }

    /**
     * Gets the current zoom level of the page displayed on top of the view.
     * Level 1.0 is 100%
     */
    public double getZoomLevel() {
        BrowserIpcEvent event = new BrowserIpcEvent("getZoomLevel", viewId, true);
        ipcClient.dispatch(event);
        // Values read back are whole percent, so a level set with more precision comes back
        // rounded. Example: 126 reads as 1.26.
        return event.getInt("percent") / 100.0;
    }

    /**
     * Returns the zoom level that will fit the page to the view width.
     */
    public double getFitToWidthZoomLevel() {
        BrowserIpcEvent event = new BrowserIpcEvent("getFitToWidthZoomLevel", viewId, true);
        ipcClient.dispatch(event);
        return event.getInt("percent") / 100.0;
    }

    /**
     * Returns the rectangle and tag name of the element with current focus within the document, or null if none.
     */
    public FocusElement getFocusElement() {
        BrowserIpcEvent event = new BrowserIpcEvent("getFocusElement", viewId, true);
        ipcClient.dispatch(event);

        // The engine leaves out tagName when no element has focus. That case returns null.
        if (event.hasParam("tagName")) {
            return new FocusElement(event.getInt("x"), event.getInt("y"), event.getInt("width"), event.getInt("height"),
                                    event.getString("tagName"));
        } else {
            return null;
        }
    }

    /**
     * Clears the cache for all resources.
     */
    public void clearCache() {
        ipcClient.dispatch(new BrowserIpcEvent("clearCache", viewId, false));
    }

    /**
     * Scrolls the view to the specified location.
     */
    public void scrollTo(int x, int y) {
        BrowserIpcEvent event;
        event = new BrowserIpcEvent("scrollTo", viewId, false);
        event.putInt("x", x);
        event.putInt("y", y);
        ipcClient.dispatch(event);
    }

    /**
     * Scrolls the view by the specified offset from the current position.
     */
    public void scrollBy(int x, int y) {
        BrowserIpcEvent event;
        event = new BrowserIpcEvent("scrollBy", viewId, false);
        event.putInt("x", x);
        event.putInt("y", y);
        ipcClient.dispatch(event);
    }

    /**
     * Returns the character encoding of the current document.
     */
    public String getEncoding() {
        BrowserIpcEvent event = new BrowserIpcEvent("getEncoding", viewId, true);
        ipcClient.dispatch(event);
        return event.getString("encoding");
    }

    /**
     * Returns the client-specified character encoding.
     */
    public String getCustomEncoding() {
        BrowserIpcEvent event = new BrowserIpcEvent("getCustomEncoding", viewId, true);
        ipcClient.dispatch(event);
        return event.getString("encoding");
    }

    /**
     * Sets the preferred character encoding to use for documents loaded into this view.
     */
    public void setCustomEncoding(String encoding) {
        BrowserIpcEvent event;
        event = new BrowserIpcEvent("setCustomEncoding", viewId, false);
        event.putString("encoding", encoding);
        ipcClient.dispatch(event);
    }

    /**
     * Adds a key listener to the listener list.
     */
    public synchronized void addKeyListener(KeyListener listener) {
        if (!keyListeners.contains(listener)) {
            keyListeners.add(listener);
        }
    }

    /**
     * Removes a key listener from the listener list.
     */
    public synchronized void removeKeyListener(KeyListener listener) {
        keyListeners.remove(listener);
    }

    /**
     * Adds a download listener to the listener list.
     */
    public synchronized void addDownloadListener(DownloadListener listener) {
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
    }

    /**
     * Removes a download listener from the listener list.
     */
    public synchronized void removeDownloadListener(DownloadListener listener) {
        downloadListeners.remove(listener);
    }

    /**
     * Adds a page load listener to the listener list.
     */
    public synchronized void addPageLoadListener(PageLoadListener listener) {
        if (!pageLoadListeners.contains(listener)) {
            pageLoadListeners.add(listener);
        }
    }

    /**
     * Removes a page load listener from the listener list.
     */
    public synchronized void removePageLoadListener(PageLoadListener listener) {
        pageLoadListeners.remove(listener);
    }

    /**
     * Adds a link focus listener to the listener list.
     */
    public synchronized void addLinkFocusListener(LinkFocusListener listener) {
        if (!linkFocusListeners.contains(listener)) {
            linkFocusListeners.add(listener);
        }
    }

    /**
     * Removes a link focus listener from the listener list.
     */
    public synchronized void removeLinkFocusListener(LinkFocusListener listener) {
        linkFocusListeners.remove(listener);
    }

    /**
     * Sets the policy handler that is consulted for credentials, downloads, page loads and script dialogs.
     */
    public void setPolicyHandler(PolicyHandler handler) {
        policyHandler = handler;
    }

    /**
     * Sets a configuration property for the view.
     * Properties are also kept locally so they can be restored after the engine reconnects.
     */
    public void setProperty(String key, String value) {
        // The property is stored locally even when the view has no viewId yet, so onConnected()
        // can send it to the engine later.
        if (properties == null) {
            properties = new Properties();
        }

        properties.setProperty(key, value);

        BrowserIpcEvent event;
        event = new BrowserIpcEvent("setProperty", viewId, false);
        event.putString("key", key);
        event.putString("value", value);
        ipcClient.dispatch(event);
    }

    /**
     * Returns the current configuration properties for the view.
     */
    public Properties getProperties() {
        Properties result = new Properties();

        try {
            BrowserIpcEvent event = new BrowserIpcEvent("getProperties", viewId, true);
            ipcClient.dispatch(event);
            // Any failure, including a missing "properties" value, is logged and produces an empty
            // Properties object, not an exception.
            result.load(new ByteArrayInputStream(event.getString("properties").getBytes("UTF-8")));
        } catch (Exception e) {
            log.error("Failed to get properties", e);
        }

        return result;
    }

    /**
     * Returns true if the view is muted.
     */
    public boolean isMuted() {
        return mode == MODE_MUTE;
    }

    /**
     * Mute this view.
     */
    public void mute() {
        setMode(MODE_MUTE);
    }

    /**
     * Resume this view out of mute mode to be the in-focus view.
     */
    public void resumeInFocus() {
        setMode(MODE_RESUME_IN_FOCUS);
    }

    /**
     * Resume this view out of mute mode to not be the in-focus view.
     */
    public void resumeOutOfFocus() {
        setMode(MODE_RESUME_OUT_OF_FOCUS);
    }

    /**
     * Suspend this view.
     */
    public void suspend() {
        setMode(MODE_SUSPENDED);
    }

    private String open() {
        BrowserIpcEvent event;

        event = new BrowserIpcEvent("openView", 0, true);
        // The view is opened on id 0, before it has an id of its own. The reply carries the new
        // viewId, the engine's current URI and the history indices.
        event.putString("name", viewName);
        event.putString("appId", appId);
        event.putInt("orientation", Framework.getInstance().getUIManager().getDisplay().getOrientation());
        ipcClient.dispatch(event);
        viewId = event.getInt("viewId");
        updateHistoryIndices(event);

        return event.getString("uri");
    }

    /**
     * Any mode except suspended first makes sure the engine is running. Coming back from
     * suspension also restarts the IPC client and blocks until onConnected() has reopened the
     * view, which can take up to about 40 seconds.
     */
    private void setMode(int newMode) {
        if (newMode != MODE_SUSPENDED) {
            engine.start();

            if (mode == MODE_SUSPENDED) {
                ipcClient.start();

                try {
                    int attempts = 0;

                    // onConnected() calls setMode() again on the IPC thread once the view
                    // reconnects. By then mode still holds the suspended value, so that nested
                    // call skips this wait.
                    synchronized (this) {
                        while (!ready) {
                            wait(1000);

                            if (++attempts > MAX_WAIT_ATTEMPTS) {
                                throw new RuntimeException("Restarting IPC client after coming out of suspended mode timed out");
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    throw new RuntimeException("Interrupted while connect to view");
                }
            }
        }

        BrowserIpcEvent event = null;

        switch (newMode) {
        case MODE_MUTE:
            event = new BrowserIpcEvent("mute", viewId, true);

            break;

        case MODE_RESUME_IN_FOCUS:
            event = new BrowserIpcEvent("resumeInFocus", viewId, true);

            break;

        case MODE_RESUME_OUT_OF_FOCUS:
            event = new BrowserIpcEvent("resumeOutOfFocus", viewId, true);

            break;

        // Suspension stops the client before clearing ready and stopping the engine, and no event
        // is sent, because the view cannot receive one once the client is stopped.
        case MODE_SUSPENDED:
            ipcClient.stop();

            synchronized (this) {
                ready = false;
            }

            engine.stop();

            break;

        default:
            break;
        }

        // The mode is stored before the event is dispatched, so onConnected() restores the latest
        // requested mode even if it runs again while this call is in progress.
        mode = newMode;

        if (event != null) {
            ipcClient.dispatch(event);
        }
    }

    /**
     * Force the view to repaint.
     */
    public void repaint(boolean doIoctl) {
        BrowserIpcEvent event;
        event = new BrowserIpcEvent("repaint", viewId, true);
        event.putBoolean("doIoctl", doIoctl);
        ipcClient.dispatch(event);
    }

    /**
     * Force a region of the view to repaint.
     */
    public void repaintRegion(int x, int y, int width, int height, boolean doIoctl) {
        BrowserIpcEvent event;
        event = new BrowserIpcEvent("repaint", viewId, true);
        event.putInt("x", x);
        event.putInt("y", y);
        event.putInt("width", width);
        event.putInt("height", height);
        event.putBoolean("doIoctl", doIoctl);
        ipcClient.dispatch(event);
    }

    /**
     * Forwards left, right and back key presses to the view and consumes them if the view did.
     */
    public void keyPressed(KeyEvent e) {
        boolean consumed;

        switch (e.getKeyCode()) {
        case KeyEvent.VK_LEFT:
            consumed = sendKeyEvent(1, "LEFT", null);

            break;

        case KeyEvent.VK_RIGHT:
            consumed = sendKeyEvent(1, "RIGHT", null);

            break;

        // This key code is forwarded to the view as "BACK".
        case 61441:
            consumed = sendKeyEvent(1, "BACK", null);

            break;

        // Other keys are neither forwarded to the view nor consumed.
        default:
            return;
        }

        if (consumed) {
            e.consume();
        }
    }

    /**
     * Key releases are not forwarded to the view.
     */
    public void keyReleased(KeyEvent e) {
    }

    /**
     * Forwards typed characters to the view and consumes the event if the view did.
     */
    public void keyTyped(KeyEvent e) {
        char keyChar;

        // Characters with no defined value are not sent. A typed character is consumed only when
        // the view reports it handled the key.
        if ((keyChar = e.getKeyChar()) != KeyEvent.CHAR_UNDEFINED && sendKeyEvent(1, null, Character.toString(keyChar))) {
            e.consume();
        }
    }

    /**
     * Sends a key event to the view.
     * @param type The key event type sent to the engine.
     * @param keyCode The key code literal, or null.
     * @param text Text to be inserted at the current cursor position, or null.
     * @return true if consumed by the view.
     */
    private boolean sendKeyEvent(int type, String keyCode, String text) {
        BrowserIpcEvent event;
        event = new BrowserIpcEvent("keyEvent", viewId, true);
        event.putInt("type", type);

        if (keyCode != null) {
            event.putString("keyCode", keyCode);
        }

        if (text != null) {
            event.putString("text", text);
        }

        ipcClient.dispatch(event);
        // Each key press is a blocking round trip. The event is consumed only if the engine sets
        // "consumed".
        return event.getBoolean("consumed");
    }

    /**
     * Sets article-mode for the view.
     */
    public void setArticleMode(boolean enabled) {
        setBooleanProperty("article-mode", enabled);
    }

    /**
     * Returns the current article-mode for the view
     */
    public boolean isArticleMode() {
        // Article mode counts as on only when the engine reports exactly "Y". A missing property
        // counts as off.
        return getProperties().getProperty("article-mode", "N").equals("Y");
    }

    protected void onGetCredentials(BrowserIpcEvent event) {
        Credentials credentials;

        // A null result from the policy handler leaves the reply empty, with no username or
        // password.
        if ((credentials = policyHandler.getCredentials(this, event.getString("host"), event.getString("realm"), event.getString("scheme"),
                                                event.getBoolean("isForProxy"), event.getBoolean("isRetrying"))) != null) {
            event.putString("username", credentials.getUsername());
            event.putString("password", credentials.getPassword());
        }
    }

    protected void onGetDownloadPolicy(BrowserIpcEvent event) {
        File destination;

        // Without a destination from the policy handler, no destinationUri is put into the reply.
        if ((destination = policyHandler.getDownloadDestination(this, event.getUri("sourceUri"), event.getString("suggestedFilename")))
                    != null) {
            event.putString("destinationUri", destination.toURI().toString());
        }
    }

    /**
     * New windows are never opened. Each request is turned into a declined page load with error
     * code 7.
     */
    protected void onGetNewWindowPolicy(BrowserIpcEvent event) {
        // New windows are always suppressed and reported as a declined load request.
        event.putInt("errorCode", 7);
        event.putString("errorMessage", "new window suppressed");
        onLoadRequestDeclined(event);
    }

    protected synchronized void onDownloadStarted(BrowserIpcEvent event) {
        DownloadEvent downloadEvent;
        downloadEvent = new DownloadEvent(this, 1, event.getInt("downloadId"), event.getUri("sourceUri"),
                                             new File(event.getUri("destinationUri")), 0, event.getInt("bytesTotal"));

        // Listeners are called while the view's lock is held, so a listener that blocks also
        // delays other synchronized calls on this view.
        for (ListIterator i = downloadListeners.listIterator(); i.hasNext();) {
            ((DownloadListener) i.next()).downloadStarted(downloadEvent);
        }
    }

    protected synchronized void onDownloadCompleted(BrowserIpcEvent event) {
        DownloadEvent downloadEvent;
        downloadEvent = new DownloadEvent(this, event.getInt("status"), event.getInt("downloadId"), event.getUri("sourceUri"),
                                             new File(event.getUri("destinationUri")), event.getInt("bytesDownloaded"),
                                             event.getInt("bytesTotal"));

        for (ListIterator i = downloadListeners.listIterator(); i.hasNext();) {
            ((DownloadListener) i.next()).downloadCompleted(downloadEvent);
        }
    }

    protected synchronized void onDownloadProgress(BrowserIpcEvent event) {
        DownloadEvent downloadEvent;
        downloadEvent = new DownloadEvent(this, 2, event.getInt("downloadId"), event.getUri("sourceUri"),
                                             new File(event.getUri("destinationUri")), event.getInt("bytesDownloaded"),
                                             event.getInt("bytesTotal"));

        for (ListIterator i = downloadListeners.listIterator(); i.hasNext();) {
            ((DownloadListener) i.next()).downloadProgress(downloadEvent);
        }
    }

    protected void onGetPageLoadPolicy(BrowserIpcEvent event) {
        int policyDecision;

        if (!event.hasParam("mime")) {
            policyDecision = policyHandler.getPageLoadPolicy(this, event.getUri("uri"));
        } else {
            policyDecision = policyHandler.getPageLoadPolicyForMime(this, event.getUri("uri"), event.getString("mime"));
        }

        event.putInt("policyDecision", policyDecision);
    }

    /**
     * A history index is updated only when the event carries it. If an index is absent, the last
     * value is kept.
     */
    private void updateHistoryIndices(BrowserIpcEvent event) {
        if (event.hasParam("goBackMinIndex")) {
            minBackIndex = event.getInt("goBackMinIndex");
        }

        if (event.hasParam("goForwardMaxIndex")) {
            maxForwardIndex = event.getInt("goForwardMaxIndex");
        }
    }

    protected synchronized void onLoadStarted(BrowserIpcEvent event) {
        // Set here as well, so loads that start inside the engine, such as clicked links, also
        // block waitForLoad().
        loading = true;
        loadFailed = false;
        currentUri = event.getUri("uri");
        // The title is cleared at load start and filled in from later progress events, so
        // listeners see a null title in the started event.
        title = null;
        updateHistoryIndices(event);

        PageLoadEvent pageLoadEvent;
        pageLoadEvent = new PageLoadEvent(this, 1, currentUri, title, 0, 0, "");

        for (ListIterator i = pageLoadListeners.listIterator(); i.hasNext();) {
            ((PageLoadListener) i.next()).pageLoadStarted(pageLoadEvent);
        }
    }

    protected synchronized void onLoadRequestDeclined(BrowserIpcEvent event) {
        updateHistoryIndices(event);
        loading = false;
        // A declined request is not reported as a failure: waitForLoad() returns false.
        loadFailed = false;
        notifyAll();

        PageLoadEvent pageLoadEvent;
        pageLoadEvent = new PageLoadEvent(this, 4, event.getUri("uri"), null, 0, event.getInt("errorCode"),
                                             event.getString("errorMessage"));

        for (ListIterator i = pageLoadListeners.listIterator(); i.hasNext();) {
            ((PageLoadListener) i.next()).pageLoadRequestDeclined(pageLoadEvent);
        }
    }

    protected synchronized void onLoadProgress(BrowserIpcEvent event) {
        currentUri = event.getUri("uri");

        if (event.hasParam("title")) {
            title = event.getString("title");
        }

        updateHistoryIndices(event);
        // remove article mode property
        if (properties != null) {
            properties.remove("article-mode");
        }

        PageLoadEvent pageLoadEvent;
        pageLoadEvent = new PageLoadEvent(this, 2, currentUri, title, event.getInt("percent"), 0, "");

        for (ListIterator i = pageLoadListeners.listIterator(); i.hasNext();) {
            ((PageLoadListener) i.next()).pageLoadProgress(pageLoadEvent);
        }
    }

    protected synchronized void onLoadCompleted(BrowserIpcEvent event) {
        currentUri = event.getUri("uri");
        updateHistoryIndices(event);
        int status = event.getInt("status");
        loading = false;
        // Only status 3 counts as a failed load for waitForLoad(). The status value is also passed
        // unchanged to the listeners as the event type.
        loadFailed = status == 3;
        notifyAll();

        PageLoadEvent pageLoadEvent;
        pageLoadEvent = new PageLoadEvent(this, status, currentUri, title, 100, event.getInt("errorCode"),
                                             event.getString("errorMessage"));

        for (ListIterator i = pageLoadListeners.listIterator(); i.hasNext();) {
            ((PageLoadListener) i.next()).pageLoadCompleted(pageLoadEvent);
        }
    }

    protected synchronized void onLocationWithinPageChanged(BrowserIpcEvent event) {
        currentUri = event.getUri("uri");
        updateHistoryIndices(event);

        for (ListIterator i = pageLoadListeners.listIterator(); i.hasNext();) {
            ((PageLoadListener) i.next()).locationWithinPageChanged(currentUri);
        }
    }

    protected synchronized void onUploadDeclined(BrowserIpcEvent event) {
        updateHistoryIndices(event);

        for (ListIterator i = pageLoadListeners.listIterator(); i.hasNext();) {
            ((PageLoadListener) i.next()).fileUploadDeclined();
        }
    }

    protected synchronized void onPrintDeclined(BrowserIpcEvent event) {
        for (ListIterator i = pageLoadListeners.listIterator(); i.hasNext();) {
            ((PageLoadListener) i.next()).printDeclined();
        }
    }

    protected synchronized void onSetLinkFocus(BrowserIpcEvent event) {
        Point point = null;

        if (event.hasParam("x") && event.hasParam("y")) {
            point = new Point(event.getInt("x"), event.getInt("y"));
        }

        // The point is null unless the engine sends both x and y.
        LinkFocusEvent linkFocusEvent = new LinkFocusEvent(this, event.getInt("status"), event.getUri("linkUri"), point);

        for (ListIterator i = linkFocusListeners.listIterator(); i.hasNext();) {
            // The status picks which listener method is called. The same status applies to every
            // listener in the list.
            switch (linkFocusEvent.getStatus()) {
            case 0:
                ((LinkFocusListener) i.next()).relativeLinkFocused(linkFocusEvent);

                break;

            case 1:
                ((LinkFocusListener) i.next()).fragmentLinkFocused(linkFocusEvent);

                break;

            case 2:
                ((LinkFocusListener) i.next()).absoluteLinkFocused(linkFocusEvent);

                break;

            case 3:
                ((LinkFocusListener) i.next()).otherLinkFocused(linkFocusEvent);

                break;

            case 10:
                ((LinkFocusListener) i.next()).blankLinkFocused(linkFocusEvent);

                break;

            case 11:
                ((LinkFocusListener) i.next()).emailLinkFocused(linkFocusEvent);

                break;

            default:
                log.info(new StringBuffer().append("unknown LinkFocusEvent's status value ").append(linkFocusEvent.getStatus())
                                          .toString());

                return;
            }
        }
    }

    protected void onScriptAlert(BrowserIpcEvent event) {
        policyHandler.showAlert(this, event.getString("message"));
        // Alerts are always reported as confirmed once the handler returns.
        event.putBoolean("didConfirm", true);
    }

    protected void onScriptConfirm(BrowserIpcEvent event) {
        boolean confirmed = policyHandler.showConfirm(this, event.getString("message"));
        event.putBoolean("didConfirm", confirmed);
    }

    protected void onScriptPrompt(BrowserIpcEvent event) {
        String value;

        // A null result from the prompt counts as cancelled, and no value is sent back.
        if ((value = policyHandler.showPrompt(this, event.getString("message"), event.getString("defaultValue"))) == null) {
            event.putBoolean("didConfirm", false);
        } else {
            event.putBoolean("didConfirm", true);
            event.putString("value", value);
        }
    }

    protected void onSslException(BrowserIpcEvent event) {
        boolean confirmed = policyHandler.acceptSslException(this, event.getString("host"));
        event.putBoolean("didConfirm", confirmed);
    }

    /**
     * Routes engine events by name to the matching on...() method of the enclosing view. Handlers
     * are registered once, in the constructor.
     */
    private class Client extends BrowserIpcChannel {
        HashMap handlers = new HashMap();

        protected void onEvent(BrowserIpcEvent event) {
            BrowserEventHandler handler;

            // Events whose name has no registered handler are only logged, and nothing is sent
            // back.
            if ((handler = (BrowserEventHandler) handlers.get(event.getName())) != null) {
                handler.handleEvent(event);
            } else {
                log.warn(new StringBuffer().append("Could not get handler for ").append(event).toString());
            }
        }

        Client() {
            // The "connected" event drives view setup and restart recovery through onConnected().
            handlers.put("connected", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onConnected(event);
                }
            });

            handlers.put("getCredentials", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onGetCredentials(event);
                }
            });

            handlers.put("getDownloadPolicy", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onGetDownloadPolicy(event);
                }
            });

            handlers.put("getNewWindowPolicy", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onGetNewWindowPolicy(event);
                }
            });

            handlers.put("getPageLoadPolicy", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onGetPageLoadPolicy(event);
                }
            });

            handlers.put("downloadStarted", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onDownloadStarted(event);
                }
            });

            handlers.put("downloadCompleted", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onDownloadCompleted(event);
                }
            });

            handlers.put("downloadProgress", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onDownloadProgress(event);
                }
            });

            handlers.put("loadStarted", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onLoadStarted(event);
                }
            });

            handlers.put("loadProgress", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onLoadProgress(event);
                }
            });

            handlers.put("loadCompleted", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onLoadCompleted(event);
                }
            });

            handlers.put("loadRequestDeclined", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onLoadRequestDeclined(event);
                }
            });

            handlers.put("locationWithinPageChanged", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onLocationWithinPageChanged(event);
                }
            });

            handlers.put("uploadDeclined", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onUploadDeclined(event);
                }
            });

            handlers.put("printDeclined", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onPrintDeclined(event);
                }
            });

            handlers.put("setLinkFocus", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onSetLinkFocus(event);
                }
            });

            handlers.put("scriptAlert", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onScriptAlert(event);
                }
            });

            handlers.put("scriptConfirm", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onScriptConfirm(event);
                }
            });

            handlers.put("scriptPrompt", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onScriptPrompt(event);
                }
            });

            handlers.put("sslException", new BrowserEventHandler() {
                public void handleEvent(BrowserIpcEvent event) {
                    BrowserViewImpl.this.onSslException(event);
                }
            });
        }
    }

    // The members of BrowserWindow, on the view's engine calls.

    private BrowserHandler browserHandler;
    private boolean shown = true;
    private boolean focused;
    private boolean interactive = true;

    public void stop() {
        stopLoading();
    }

    public void goBack() {
        goBackOrForward(-1);
    }

    public void goForward() {
        goBackOrForward(1);
    }

    public boolean waitForLoadWithTimeout(long maxWaitDuration) throws InterruptedException {
        return waitForLoadTimeout(maxWaitDuration);
    }

    public void setZoomLevel(int level) {
        setZoomLevel((double) level);
    }

    public void setZoomFactor(double factor) {
        setZoomLevel(factor);
    }

    public double getZoomFactor() {
        return getZoomLevel();
    }

    /** History entries are numbered from the oldest (0); the current one is getCurrentIndex(). */
    public HistoryEntry getHistoryEntry(int index) {
        return getBackOrForwardItem(index + getMinBackIndex());
    }

    public int getHistorySize() {
        return getMaxForwardIndex() - getMinBackIndex() + 1;
    }

    public int getCurrentIndex() {
        return -getMinBackIndex();
    }

    public void refresh() {
        reload();
    }

    /** Runs the script; its result as a number when asked for and readable, else the default. */
    public int executeScript(String code, boolean getValueFlag, int defaultReturnValue) {
        String result = executeScript(code);
        if (getValueFlag && result != null) {
            try {
                return Integer.parseInt(result.trim());
            } catch (NumberFormatException e) {
                // not a number
            }
        }
        return defaultReturnValue;
    }

    /** The value of a cookie of the current page, read through the page's script. */
    public String getCookie(String key) {
        String cookies = executeScript("document.cookie");
        if (cookies == null || key == null) return null;
        String[] parts = cookies.split(";");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.startsWith(key + "=")) return part.substring(key.length() + 1);
        }
        return null;
    }

    /** The engine draws at the display's own resolution. */
    public double getDevicePixelRatio() {
        return 1.0;
    }

    /** The engine reports no click regions. */
    public ClickRegion getClickRegion() {
        return null;
    }

    public void clearSelection() {
        clearTextMatches();
    }

    public String getUserAgent() {
        Properties p = getProperties();
        return p == null ? null : p.getProperty("user-agent");
    }

    public void setUserAgent(String userAgent) {
        setProperty("user-agent", userAgent);
    }

    /** The page's markup, read through the page's script. */
    public String getSource() {
        return executeScript("document.documentElement.outerHTML");
    }

    public void addKeyHandler(KeyListener handler) {
        addKeyListener(handler);
    }

    public void removeKeyHandler(KeyListener handler) {
        removeKeyListener(handler);
    }

    public void setBrowserHandler(BrowserHandler handler) {
        browserHandler = handler;
    }

    public boolean isShown() {
        return shown;
    }

    public void show() {
        shown = true;
        resumeInFocus();
    }

    public void hide() {
        shown = false;
        suspend();
    }

    public void requestFocus() {
        focused = true;
        resumeInFocus();
    }

    public boolean isFocused() {
        return focused;
    }

    public void dispose() {
        close();
    }

    public void setRepaintVisible(boolean visible) {
        if (visible) repaint(true);
    }

    public void setInteractive(boolean enable) {
        interactive = enable;
    }
}
