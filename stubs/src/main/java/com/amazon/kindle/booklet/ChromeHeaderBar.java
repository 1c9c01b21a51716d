// Stand-in for the device's header bar (the "chrome" the host draws above booklets): keeps what was asked in memory;
// its Menu button is the device's menu key, whose press it hands to the header's action listeners of the booklet in
// front as the command "menu".
package com.amazon.kindle.booklet;

import com.amazon.kindle.content.SearchSelectionListener;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChromeHeaderBar {

    /** Header styles a booklet can ask for. */
    public static final class Style {
        public static final Style STANDARD = new Style("STANDARD");
        public static final Style FULLSCREEN = new Style("FULLSCREEN");
        public static final Style gOo = STANDARD;
        public static final Style gOp = FULLSCREEN;
        public static final Style LIGHT = new Style("LIGHT");
        public static final Style DARK = new Style("DARK");
        public static final Style TRANSIENT = new Style("TRANSIENT");
        private final String name;
        private Style(String name) { this.name = name; }
        public String name() { return name; }
        public String toString() { return name; }
    }

    private final Map styles = new HashMap();
    private final Map requests = new HashMap();
    private final Map spinners = new HashMap();
    private boolean headerVisible = true;
    private boolean transientVisible;
    private boolean searchBarVisible;
    private boolean pinned;

    public Style getStyle(BookletContext context) {
        Style s = (Style) styles.get(key(context));
        return s == null ? Style.STANDARD : s;
    }
    public Style i(BookletContext context) {
        Style s = (Style) styles.get(key(context));
        return s == null ? Style.STANDARD : s;
    }

    public void setStyle(BookletContext context, Style style) { styles.put(key(context), style); }
    public void b(BookletContext context, Style style) { styles.put(key(context), style); }

    /** Shows or hides the header over the booklet. */
    public void b(BookletContext context, boolean visible) throws ChromeException { setHeaderVisible(visible); }

    public void updateHeader(BookletContext context, ChromeHeaderRequest request) throws ChromeException {
        requests.put(key(context), request);
    }
    public void a(BookletContext context, ChromeHeaderRequest request) throws ChromeException { updateHeader(context, request); }

    public void requestSearchBar(BookletContext context, ChromeSearchBarRequest request, String text, boolean show)
            throws ChromeException {
        if (request != null) {
            request.setText(text);
        }
        searchBarVisible = show;
    }
    public void a(BookletContext context, ChromeSearchBarRequest request, String text, boolean show)
            throws ChromeException {
        requestSearchBar(context, request, text, show);
    }

    public void setSearchSelectionListener(BookletContext context, SearchSelectionListener listener)
            throws ChromeException {
    }

    /** The device's menu key. */
    private static final int MENU_KEY = 65482;

    /** Each booklet's header action listeners, by booklet name. */
    private final Map actionListeners = new HashMap();
    private KeyEventDispatcher menuKey;

    public synchronized void addActionListener(BookletContext context, ActionListener listener) throws ChromeException {
        List listeners = (List) actionListeners.get(key(context));
        if (listeners == null) {
            listeners = new ArrayList();
            actionListeners.put(key(context), listeners);
        }
        listeners.add(listener);
        if (menuKey == null) {
            menuKey = new KeyEventDispatcher() {
                public boolean dispatchKeyEvent(KeyEvent e) {
                    return e.getKeyCode() == MENU_KEY && e.getID() == KeyEvent.KEY_PRESSED && !e.isConsumed()
                            && pressButton("menu");
                }
            };
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(menuKey);
        }
    }
    public synchronized void removeActionListener(BookletContext context, ActionListener listener) throws ChromeException {
        List listeners = (List) actionListeners.get(key(context));
        if (listeners != null) {
            listeners.remove(listener);
        }
    }
    /** Replaces the booklet's header action listeners (null removes them all). */
    public synchronized void setActionListener(BookletContext context, ActionListener listener) throws ChromeException {
        actionListeners.remove(key(context));
        if (listener != null) {
            addActionListener(context, listener);
        }
    }

    /**
     * A press of the header's button: its command goes to the header action listeners of the booklet in front;
     * false when that booklet has none.
     */
    boolean pressButton(String command) {
        com.amazon.ebook.framework.Booklet front = com.amazon.ebook.framework.impl.FrameworkManagerImpl.getCurrentBooklet();
        List listeners;
        synchronized (this) {
            listeners = front == null ? null : (List) actionListeners.get(front.getName());
            listeners = listeners == null ? null : new ArrayList(listeners);
        }
        if (listeners == null || listeners.isEmpty()) {
            return false;
        }
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.get(i)).actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command));
        }
        return true;
    }
    public void a(BookletContext context, ActionListener listener) throws ChromeException { setActionListener(context, listener); }
    /** Shows the booklet's search bar as its request describes. */
    public void setSearchBar(Booklet booklet, ChromeSearchBarRequest request) throws ChromeException {
        requestSearchBar(booklet.getBookletContext(), request, request == null ? null : request.getText(), true);
    }

    /** Puts the text in the booklet's search bar (shown or not). */
    public void setSearchState(BookletContext context, ChromeSearchBarRequest request, String text, boolean show)
            throws ChromeException {
        requestSearchBar(context, request, text, show);
    }

    public void setHeaderVisible(boolean visible) { headerVisible = visible; }
    public void setSearchBarVisible(boolean visible) { searchBarVisible = visible; }
    public void setTransientVisible(boolean visible) { transientVisible = visible; }
    public boolean isTransientVisible() { return transientVisible; }
    public boolean isOverlayShowing() { return false; }
    public void setPinned(boolean pinned) { this.pinned = pinned; }

    public void setHeaderLabel(String appId, String label) throws ChromeException { }
    public void showHeaderLabel(String appId, String label, boolean show) throws ChromeException { }
    /** The message each application last put in the header (there is no header to draw it on here). */
    private final java.util.Map messages = new java.util.HashMap();

    /** The message the application last put in the header, or null. */
    public String getMessage(String appId) { return (String) messages.get(appId); }

    public void setMessage(String appId, String message) throws ChromeException { messages.put(appId, message); }
    public void showMessage(String appId, int timeout, int delay, String message) throws ChromeException { messages.put(appId, message); }
    public void a(String appId, int timeout, int delay, String message) throws ChromeException { showMessage(appId, timeout, delay, message); }
    /** Shows a message for a while; the flag asks for a pinned (kept) message. */
    public void a(String appId, int timeout, int delay, String message, boolean pinned) throws ChromeException {
        showMessage(appId, timeout, delay, message);
    }
    /** Replaces the application's header message (success or failure text). */
    public void p(String appId, String message, boolean success) throws ChromeException { messages.put(appId, message); }
    public void setTitle(Booklet booklet, String title, String subTitle) throws ChromeException { }

    /** Spinner shown in the header while the named application works. */
    public void startSpinner(String appId, int timeout, int delay) throws ChromeException { spinners.put(appId, Boolean.TRUE); }
    public void startSpinner(String appId, int timeout, int delay, boolean modal) throws ChromeException { startSpinner(appId, timeout, delay); }
    public void startSpinner(String appId, int timeout, int delay, String message, boolean modal)
            throws ChromeException {
        startSpinner(appId, timeout, delay);
    }
    public void t(String appId, int timeout, int delay) throws ChromeException { spinners.put(appId, Boolean.TRUE); }
    public void w(String appId, int timeout, int delay) throws ChromeException { spinners.put(appId, Boolean.TRUE); }
    public void stopSpinner(String appId) throws ChromeException { spinners.remove(appId); }
    public void yq(String appId) throws ChromeException { spinners.remove(appId); }
    public void zA(String appId) throws ChromeException { spinners.remove(appId); }

    private static Object key(BookletContext context) {
        return context == null ? "" : (Object) context.getName();
    }
}
