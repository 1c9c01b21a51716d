/*
 * Base booklet that stores the host context on create and routes start events to host services. A
 * SwitchEvent with VIEW opens its URI through the view handler, and one with HISTORY_BACK passes
 * its URI to the URI event listener. A HandleEvent passes its BookletEvent to the event handler;
 * other start events only mark the booklet started. create must run before start, since start
 * reads the context to reach those services.
 */
package com.amazon.ebook.framework.booklet;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.booklet.event.HandleEvent;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.EventHandler;
import com.amazon.ebook.framework.kos.event.UriEventListener;

import java.awt.Container;
import java.net.URI;

public abstract class BookletBase implements AppContext
{
    protected String name;
    protected BookletContext context;
    private boolean started;
    
    protected void setName(String id) {
        this.name = id;
    }
    
    @Override
    public void create(final BookletContext ctx) {
        this.context = ctx;
        // Resets started, so a reused instance begins in the stopped state.
        this.started = false;
    }
    
    public void destroy() {
    }
    
    @Override
    public void start(final StartEvent ev) {
        // started only records state, and routing below runs on every call, so repeated start
        // calls deliver each event again.
        if (!this.started) {
            this.started = true;
        }
        if (ev instanceof SwitchEvent) {
            final SwitchEvent switchEvent = (SwitchEvent)ev;
            final URI uri = switchEvent.getContent();
            // Compared by identity, so only the shared SwitchId constants match; any other id
            // falls through and nothing happens.
            if (switchEvent.getEvent() == SwitchEvent.SwitchId.VIEW) {
                this.context.getBookletServices().getViewHandler().openUri(uri);
            }
            else if (switchEvent.getEvent() == SwitchEvent.SwitchId.HISTORY_BACK) {
                final UriEventListener listener = this.context.getBookletServices().getUriEventListener();
                // A missing listener is skipped silently, so the URI is dropped rather than
                // causing an exception.
                if (listener != null) {
                    listener.onUri(uri);
                }
            }
        }
        else if (ev instanceof HandleEvent) {
            final BookletEvent ctnt = ((HandleEvent)ev).getContent();
            final EventHandler eh = this.context.getBookletServices().getEventHandler();
            // With no event handler, the BookletEvent is dropped without error.
            if (eh != null) {
                eh.bookletEventHandler(ctnt);
            }
        }
    }
    
    @Override
    public void stop(final StopEvent ev) {
        // Only clears started; the context stays set, so start works again without another create.
        this.started = false;
    }
    
    public String getName() {
        return this.name;
    }
    
    @Override
    public final BookletContext getBookletContext() {
        return this.context;
    }
    
    @Override
    public synchronized Container getMainWindow() {
        // Always null here, so callers must cope with a booklet that has no main window.
        return null;
    }
    
    public static int getBookletEvent(final String name) {
        // Names match case-insensitively; for example "go-home" returns 20. Null, empty or
        // unrecognised names return Integer.MIN_VALUE as a not-found marker.
        if (name != null && name.length() > 0) {
            if ("OPEN-BROWSER".equalsIgnoreCase(name)) {
                return 33;
            }
            if ("OPEN-REGISTRATION".equalsIgnoreCase(name)) {
                return 46;
            }
            if ("GO-HOME".equalsIgnoreCase(name)) {
                return 20;
            }
            if ("OPEN-SETTINGS".equalsIgnoreCase(name)) {
                return 26;
            }
            if ("OPEN-SETUP-KINDLE".equalsIgnoreCase(name)) {
                return 45;
            }
        }
        return Integer.MIN_VALUE;
    }
}
