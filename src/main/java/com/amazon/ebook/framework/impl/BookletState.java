package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.gui.selection.SelectionManager;
import com.amazon.ebook.framework.kos.content.ContentSource;
import com.amazon.ebook.framework.kos.event.BookletEventHandler;
import com.amazon.ebook.framework.service.event.ServiceEventListener;

/**
 * Class to hold the implementation-specific state of a Booklet
 */
final public class BookletState {

    // state constants
    final static int STATE_IDLE = 0;

    /**
     * setState accepts only the range from STATE_IDLE to STATE_CLOSED, so any new state must fall
     * inside that range or the bounds check must change.
     */
    final static int STATE_LOADING = 1;

    final static int STATE_ACTIVE = 2;

    final static int STATE_PAUSED = 3;

    final static int STATE_CLOSED = 4;

    // private fields
    private int state = STATE_IDLE;

    private Booklet booklet = null;

    // EventHandler specific to booklet
    private BookletEventHandler eventHandler = null;

    // ContentSource specific to booklet
    private ContentSource contentSource = null;

    // view (booklet and its event handler) shared by this booklet
    private FrameworkEventHolder view = null;

    // Service Event Listener related to this booklet
    private ServiceEventListener serviceEventListener = null;

    private SelectionManager screen;
    
    // constructor
    BookletState(Booklet b) {
        // The booklet is required because toString reads its name.
        if (b == null) {
            throw new IllegalArgumentException("Null Booklet!");
        }
        booklet = b;
    }

    // get the current state
    int getState() {
        return this.state;
    }

    // set the current state. raises an IllegalArgumentException if the state is
    // invalid
    void setState(int state) {
        // throws IllegalArgumentException
        if (state < STATE_IDLE || state > STATE_CLOSED)
            throw new IllegalArgumentException("Unknow State: " + state);
        this.state = state;
    }

    public Booklet getBooklet() {
        return this.booklet;
    }

    public void setServiceEventListener(ServiceEventListener listener) {
        this.serviceEventListener = listener;
    }

    /**
     * A service event for this booklet. Its service event listener takes display changes only,
     * so the event has no receiver here.
     */
    public void postEvent(com.amazon.ebook.framework.service.event.ServiceEvent event) {
    }

    public ServiceEventListener getServiceEventListener() {
        return this.serviceEventListener;
    }

    public void setEventHandler(BookletEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public BookletEventHandler getEventHandler() {
        return eventHandler;
    }

    public void setView(FrameworkEventHolder view) {
        this.view = view;
    }

    public FrameworkEventHolder getView() {
        return this.view;
    }

    public void setContentSource(ContentSource source) {
        this.contentSource = source;
    }

    public ContentSource getContentSource() {
        return contentSource;
    }

    /**
     * Prints the numeric state code rather than a state name.
     */
    public String toString() {
        return new StringBuffer().append("booklet name: ").append(
                booklet.getName()).append("  state:").append(state).toString();
    }

	public void setScreen(SelectionManager screen) {
		this.screen = screen;
	}

	public SelectionManager getScreen() {
		return screen;
	}
}
