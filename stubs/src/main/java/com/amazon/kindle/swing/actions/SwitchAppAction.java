// Stand-in for the device's application switch: an action asking the application manager to open another app.
package com.amazon.kindle.swing.actions;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletException;
import com.amazon.kindle.booklet.BookletServices;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractAction;

/**
 * Opens another application of the device (by its id), with an optional
 * query, through the booklet launcher.
 */
public class SwitchAppAction extends AbstractAction {

    private static final Log LOG = Log.getLogger("SwitchAppAction");

    private static String lastRequest;

    private String destinationApp;
    private String query;
    private String source;

    public SwitchAppAction(String name) {
        super(name);
    }

    public SwitchAppAction(String name, String destinationApp) {
        super(name);
        this.destinationApp = destinationApp;
    }

    /**
     * @param data extra data passed to the destination, as its query
     */
    public SwitchAppAction(String name, String destinationApp, Map data) {
        this(name, destinationApp);
        setQuery(data);
    }

    /**
     * @param source who asks for the switch (for the destination's metrics)
     */
    public SwitchAppAction(String source, String destinationApp, String name) {
        super(name);
        this.source = source;
        this.destinationApp = destinationApp;
    }

    public void setDestinationApp(String app) {
        destinationApp = app;
    }

    public String getDestinationApp() {
        return destinationApp;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Sets the query from its parameters, as key=value pairs joined by '&'.
     */
    public void setQuery(Map query) {
        if (query == null) {
            this.query = null;
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (Iterator it = query.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        this.query = sb.toString();
    }

    /** Same as {@link #getDestinationApp()}. */
    public String getTargetApp() {
        return destinationApp;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Asks the booklet launcher to open app://destination?query#source; a destination no booklet
     * handles is only recorded.
     */
    public void actionPerformed(ActionEvent e) {
        lastRequest = "app://" + destinationApp + (query != null ? "?" + query : "")
            + (source != null ? "#" + source : "");
        try {
            BookletServices launcher = Framework.getService(BookletServices.class);
            launcher.launch(null, new URI("app", destinationApp, null, query, source), null);
        } catch (URISyntaxException ex) {
            LOG.warning("Cannot switch to " + destinationApp, ex);
        } catch (BookletException ex) {
            LOG.warning("Cannot switch to " + destinationApp + ": " + ex.getMessage());
        }
    }

    /**
     * @return the last switch asked for, or null
     */
    public static String getLastRequest() {
        return lastRequest;
    }
}
