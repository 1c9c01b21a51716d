package com.amazon.ebook.action;

import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.xyml.model.XymlEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for notifying listeners and the booklet that the page is loading, loaded and loaded and painted.
 */
public class PageManager {
	/** Logger */
	private static final Logger log = Logger.getInstance( "PageManager" );

	
	/** Possible phases during page loading. */
	private static final int PHASE_LOADED = 0;

	private static final int PHASE_PAINTED = 1;

	/**
	 * Phase values are private codes used only to select the listener callback; their numbers
	 * carry no ordering.
	 */
	private static final int PHASE_LOADING = 2;

	/**
	 * The list of {@link PageLoadListener} to be notified when the page load
	 * phase changes.
	 */
	private final ArrayList listeners = new ArrayList();

	/**
	 * Trigger of the events posted after the page has been loaded and painted.
	 */
	private static final String onload_and_painted = "onload_and_painted";

	/**
	 * Add a {@link PageLoadListener}.
	 * 
	 * @param listener
	 *            the listener to add
	 */
	public void addPageLoadListener( final IPageLoadListener listener ) {
		synchronized ( listeners ) {
			listeners.add( listener );
		}
	}

	/**
	 * Remove a {@link PageLoadListener}.
	 * 
	 * @param listener
	 *            the listener to remove
	 */
	public void removePageLoadListener( final IPageLoadListener listener ) {
		synchronized ( listeners ) {
			listeners.remove( listener );
		}
	}

	void reset() { notifyPageLoading(); }

	void beforeTransition(final List events, BookletServices services) { notifyPageLoaded(events, services); }

	void afterTransition(final List events, BookletServices services) { notifyPageLoadedAndPainted(events, services); }

	/*
	 * Notifies the listeners that the page is loading.
	 */
	void notifyPageLoading() {
		log.info("pageLoading");
		notifyListeners( PHASE_LOADING );
	}

	/*
	 * Posts the 'onload' events and notifies the listeners that the page is
	 * loaded.
	 */
	void notifyPageLoaded(final List events, BookletServices services) {
		log.info("pageLoaded");
		// Events are posted before listeners are told, so listeners see the phase after its events
		// are queued.
		postBookletEvents(events, "onload", services);
		notifyListeners( PHASE_LOADED );
	}

	/*
	 * Posts the 'onload_and_painted' events and notifies the listeners that
	 * the page is loaded and painted.
	 */
	void notifyPageLoadedAndPainted( final List events, BookletServices services) {
		log.info("pageLoadedAndPainted");
		postBookletEvents(events, onload_and_painted, services);
		notifyListeners( PHASE_PAINTED );
	}

	
	private void postBookletEvents(final List events, String when, BookletServices services) {
		// Emit the events whose trigger matches 'when'.
		for (Iterator i = events.iterator(); i.hasNext();) {
			final XymlEvent event = (XymlEvent) i.next();
			if (when.equals(event.getWhen())) {
				// Every matching event is posted as a booklet event of type 104, in list order.
				BookletEvent e = services.createEvent( 104,
						                              event.getEventId(), event.getEventData());
				try {
					if (Logger.isDebugEnabled()) {
						StringBuffer sb = new StringBuffer("Posting BookletEvent:");
						sb.append(e);
						log.debug(sb.toString());
					}
					services.postEvent(e);
				} catch (BookletException be) {
					log.error(LogLevel.ERROR, new String[] {e.toString()}, "Exception when posting BookletEvent.", be);
				}
			}
		}
	}

	/**
	 * Notify the listeners.
	 * 
	 * @param phase
	 *            the phase, one of the PHASE_* constants above.
	 */
	private void notifyListeners( final int phase )
	{
		// Listeners are called while holding the list lock, so a listener that adds or removes
		// listeners from another thread blocks until notification ends; one doing so on this
		// thread breaks the iteration.
		synchronized ( listeners ) {
			for ( Iterator i = listeners.iterator(); i.hasNext(); ) {
				final IPageLoadListener listener = (IPageLoadListener) i.next();
				switch ( phase ) {
				case PHASE_LOADING:
					listener.onPageLoading();
					break;
				case PHASE_LOADED:
					listener.onPageLoaded();
					break;
				case PHASE_PAINTED:
					listener.onPageLoadedAndPainted();
					break;
				// Only the three phase constants are passed in, so other values are ignored.
				default: // Do nothing here - this should not happen!
				}
			}
		}
	}
	
	/**
	 * Callbacks for the page load phases.
	 */
	public interface IPageLoadListener {
		void onPageLoading();
		void onPageLoaded();
		void onPageLoadedAndPainted();
	}

    /**
     * Listener with empty callbacks.
     */
    public abstract static class PageLoadListener implements IPageLoadListener
    {
        /**
         * Subclasses override only the phases they need.
         */
        public void onPageLoading() {
        }

        public void onPageLoaded() {
        }
        
        public void onPageLoadedAndPainted() {
        }
    }
}
