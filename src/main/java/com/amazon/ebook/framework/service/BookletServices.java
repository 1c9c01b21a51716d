package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.kos.content.ContentHandler;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentListener;
import com.amazon.ebook.framework.kos.content.ContentTypes;
import com.amazon.ebook.framework.kos.content.ContentUri;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.EventHandler;
import com.amazon.ebook.framework.kos.event.EventQueue;
import com.amazon.ebook.framework.kos.event.UriEventListener;
import com.amazon.ebook.framework.service.event.RegionListener;

import java.net.URI;

/**
 * This interface provides access to Booklet resources and services.  It
 * provides methods to receive and dispatch events.
 */
public interface BookletServices {

    /**
     * Gets the runtime Booklet.
     * @return Booklet
     */
    public Booklet getBooklet();

    /**
     * Gets the EventQueue instance.
     * @return EventQueue
     */
    public EventQueue getEventQueue();

    /**
     * Sets the current foreground content item.
     * @param ci The content item to set.
     */
    public void setContentItem (ContentItem ci);

    /**
     * Creates a new BookletEvent instance.
     * @param type The event type.
     * @param data The data associated with the event.
     * @param isSticky Is the event 'sticky'?
     * @return BookletEvent instance.
     */
    public BookletEvent createEvent(int type, Object data, boolean isSticky);

    /** Dispatches an event.
     *
     * @param event The event to dispatch.
     * @throws BookletException Will be thrown if there is an error
     * with the event.
     */
    public void dispatchEvent (BookletEvent event) throws BookletException;

    /** Same as createEvent and dispatchEvent. */
    default BookletEvent sL(int type, Object data, boolean isSticky) { return createEvent(type, data, isSticky); }
    default void Fl(BookletEvent event) throws BookletException { dispatchEvent(event); }

    /**
     *  Adds an event listener to receive events.
     *  @param listener The event listener to add.
     */
    public void addEventListener(EventHandler listener);

    /**
     * Removes an event listener.
     * @param listener The event listener to remove.
     */
    public void removeEventListener(EventHandler listener);

    /**
     * Open the content at the URI.
     * @param uri Uri to open.
     *
     * @throws BookletException Will be thrown if there is an error processing
     * the URI.
     */
    public void openUri(URI uri) throws BookletException;

    /**
     * Get the AppContext associated with this BookletServices instance.
     * @return AppContext
     */
    public AppContext getBookletContext();

    /**
     * Sets the runtime Booklet.
     * @param booklet Booklet
     */
    public void setBooklet(Booklet booklet);

    /**
     * Gets the EventHandler used to dispatch events.
     * @return EventHandler
     */
    public EventHandler getEventDispatcher();

    /**
     * Causes all Regions within the content to be reloaded.
     */
    public void reload();

   /**
    * Add a RegionListener.
    */
    public void addServiceListener(RegionListener l);
   
    /**
    * Remove a RegionListener.
    * @see #addServiceListener
    */ 
    public void removeServiceListener(RegionListener l);

   /**
    * Find a content item from a URI
    * @return ContentItem instance referred to in a URI.
    */
    public ContentItem findContentItem( ContentUri uri);

   /**
    * Find a content item from an ID.
    * @return ContentItem instance referred to by ID.
    */
    public ContentItem findContentItemById( String id );

   /**
    * register a ContentListener
    * @see #removeContentListener
    */
    public void addContentListener( ContentListener handler);
    
    /**
    * remove a ContentListener registration.
    * @see #addContentListener
    */
    public void removeContentListener( ContentListener handler);
    
    /**
    * Retrieve a registered ContentListener.
    * @see #addContentListener
    */
    public ContentListener getContentByType( ContentTypes.ContentType type);

    /** The handler of the item's content type. */
    public ContentHandler getContentHandler( ContentItem item );

    /** The handler of the content at a URI, or of a file extension. */
    public ContentHandler getContentHandler( String uriOrExtension );

    /** Opens the URIs a booklet is switched to. */
    public interface ViewHandler {
        void openUri(URI uri);
    }

    public ViewHandler getViewHandler();

    /** The listener that takes URIs the booklet navigates back to, or null. */
    public UriEventListener getUriEventListener();

    default Booklet getActiveBooklet() { return getBooklet(); }
    /** Routes key input to the booklet (its key listener). */
    default com.amazon.ebook.framework.gui.event.InputManager getInputManager() { return new com.amazon.ebook.framework.gui.event.InputManager(getBooklet()); }
    default BookletEvent createBookletEvent(int type, Object data, boolean isSticky) { return createEvent(type, data, isSticky); }
    default void registerContentHandler(ContentHandler handler) { addContentListener(handler); }
    /** @return the content type of files with the extension, when a handler or plug-in takes them; else null */
    default com.amazon.ebook.framework.kos.content.ContentType getContentType(String extension) {
        boolean plugin = this instanceof com.amazon.ebook.framework.impl.booklet.BookletServices
            && ((com.amazon.ebook.framework.impl.booklet.BookletServices) this).getContentTypes().contains(extension);
        return getContentHandler(extension) == null && !plugin ? null : new com.amazon.ebook.framework.kos.content.ContentType(extension);
    }
    default void registerBooklet(Booklet booklet) { setBooklet(booklet); }

    /** Registers the booklet's library controller; one that handles events is added as a listener. */
    default void registerLibraryController(Object controller) {
        if (controller instanceof com.amazon.ebook.framework.kos.event.EventHandler) {
            addEventListener((com.amazon.ebook.framework.kos.event.EventHandler) controller);
        }
    }
    default EventHandler getEventHandler() { return getEventDispatcher(); }
    default void postBookletEvent(BookletEvent event) throws BookletException { dispatchEvent(event); }
    default void fireEvent(BookletEvent event) throws BookletException { dispatchEvent(event); }
    default void sendEvent(BookletEvent event) throws BookletException { dispatchEvent(event); }
    default void dispatch(BookletEvent event) throws BookletException { dispatchEvent(event); }
    default void execute(BookletEvent event) throws BookletException { dispatchEvent(event); }
    default void launch(BookletEvent event) throws BookletException { dispatchEvent(event); }
    default void openBooklet(BookletEvent event) throws BookletException { dispatchEvent(event); }
    /** Registers the booklet's event controller (addEventListener). */
    default void registerNavigator(EventHandler handler) { addEventListener(handler); }
    /** The booklet these services belong to (getBooklet). */
    default Booklet getCurrentBooklet() { return getBooklet(); }
    /** Registers a content handler (addContentListener). */
    default void addListener(ContentHandler handler) { addContentListener(handler); }
    /** Dispatches a framework event; only booklet events are dispatched. */
    default void dispatchEvent(com.amazon.ebook.framework.kos.event.KosEvent event) throws BookletException {
        if (event instanceof BookletEvent) dispatchEvent((BookletEvent) event);
    }
    /** Posts a framework event; only booklet events are dispatched. */
    default void postEvent(com.amazon.ebook.framework.kos.event.KosEvent event) throws BookletException {
        if (event instanceof BookletEvent) dispatchEvent((BookletEvent) event);
    }
}
