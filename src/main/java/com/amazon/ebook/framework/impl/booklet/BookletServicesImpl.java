/*
 * Serves a booklet's framework requests by delegating to its BookletState, which holds the
 * booklet, its current event view, its content source and its event service. Events are posted
 * through EventManager with the state's booklet, and service events go to the BookletState that
 * BookletManager finds under the booklet's name. Plugins are kept per ContentType and content
 * handlers per HandlerKey, both in shared tables. Plugin lookup by file uses the file path's
 * extension, while content handler lookup falls back to the whole string when there is no
 * extension. Catalog lookups go to the ContentCatalog instance, and several interface methods do
 * nothing or return null.
 */
package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.impl.EventManager;
import com.amazon.ebook.framework.impl.BookletEventImpl;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.BookletState;
import com.amazon.ebook.framework.impl.FrameworkEventHolder;
import com.amazon.ebook.framework.kos.content.ContentHandler;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentPlugin;
import com.amazon.ebook.framework.kos.content.ContentSource;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.HandlerKey;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.BookletEventHandler;
import com.amazon.ebook.framework.kos.event.EventHandler;
import com.amazon.ebook.framework.kos.event.EventService;
import com.amazon.ebook.framework.service.event.ServiceEvent;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.kos.content.ContentListener;
import com.amazon.ebook.framework.kos.content.ContentTypes;
import com.amazon.ebook.framework.kos.content.ContentUri;
import com.amazon.ebook.framework.kos.content.catalog.ContentCatalog;
import com.amazon.ebook.framework.kos.event.EventQueue;
import com.amazon.ebook.framework.kos.event.UriEventListener;
import com.amazon.ebook.framework.service.event.RegionListener;

import java.net.URI;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * The plugin and handler tables are static, so every instance shares them.
 */
public class BookletServicesImpl implements BookletServices
{
  private static final Logger log = Logger.getInstance("BookletServicesImpl");
  /**
   * Also used for the warning in setBooklet.
   */
  private static final LogEvent registerInvalidPluginKey = new LogEvent("RegisterInvalidPlugin", null);
  private static final LogEvent registeringPluginKey = new LogEvent("RegisteringPlugin", new String[] { "type", "class" });

  /**
   * Most methods dereference this without a null check; only dispatchEvent and openUri allow null,
   * and they pass a null booklet on.
   */
  private BookletState service = null;

  /**
   * Lookups build a new ContentType from a name, so they only hit when ContentType equality
   * matches the registered key.
   */
  private static final Hashtable pluginsByType = new Hashtable();

  /**
   * addHandler, removeHandler and getHandler all lock this table, so removal's key enumeration
   * does not interleave with their puts.
   */
  private static final Hashtable handlersByKey = new Hashtable();

  public BookletServicesImpl(BookletState service)
  {
    this.service = service;
  }

  /**
   * Null when no view is installed, for example before sendEvent or after clearEventHandler.
   */
  public EventHandler getEventHandler() {
    FrameworkEventHolder view = this.service.getView();
    return view == null ? null : view.getEvent();
  }

  public ContentSource getContentSource() {
    return this.service.getContentSource();
  }

  public EventService getEventService() {
    return this.service.getEventHandler();
  }

  public void sendEvent(EventHandler eventHandler) {
    // Replaces any previous view, so only one handler is held at a time; the handler must be a
    // BookletEventHandler for the cast.
    this.service.setView(new FrameworkEventHolder(this.service.getBooklet(), (BookletEventHandler) eventHandler));
  }

  public void setContentHandler(ContentSource source) {
    this.service.setContentSource(source);
  }

  public BookletEvent createEvent(int eventType, Object target, boolean consumable)
  {
    return new BookletEventImpl(eventType, target, consumable);
  }

  public void dispatchEvent(BookletEvent event) throws BookletException {
    Booklet framework = null;

    if (this.service != null) {
      framework = this.service.getBooklet();
    }

    EventManager.postBookletEvent(framework, event);
  }

  public void registerPlugin(ContentPlugin p)
  {
    if (p == null) {
      log.warn(registerInvalidPluginKey, null, "You cannot register a null plugin");
      return;
    }

    // A null array is rejected with a warning, while an empty array registers nothing and logs
    // nothing.
    ContentType[] types = p.getSupportedTypes();

    if (types == null) {
      log.warn(registerInvalidPluginKey, null, "Plugin content types are null, this is not a valid plugin");
      return;
    }

    for (int i = 0; i < types.length; i++)
    {
      // Each type maps to one plugin; registering a later plugin for the same type replaces the
      // earlier one.
      pluginsByType.put(types[i], p);
    }

  }

  public void clearContentHandler()
  {
    this.service.setContentSource(null);
  }

  public void openUri(URI uri) throws BookletException
  {
    Booklet framework = null;

    if (this.service != null) {
      framework = this.service.getBooklet();
    }
    // The URI goes out as a search result event for this booklet.
    EventManager.sendSearchResult(framework, uri);
  }

  public Booklet getFramework()
  {
    // Returns whatever booklet BookletManager marks as active, which need not be this state's
    // booklet.
    return BookletManager.getActiveBookletFramework();
  }

  public void postServiceEvent(ServiceEvent serviceEvent) {
    // Requires a booklet manager registered under this booklet's name.
    BookletState fwMgr = BookletManager.get(this.service.getBooklet().getName());


    fwMgr.postEvent(serviceEvent);
  }

  public void handleServiceEvent(ServiceEvent serviceEvent)
  {
  }

  /**
   * The argument is ignored; whatever view is installed is removed.
   */
  public void clearEventHandler(EventHandler eventHandler) {
    this.service.setView(null);
  }

  public ContentPlugin findPluginByFile(ContentItem mea)
  {
    if (mea == null) {
      return null;
    }
    // For a path such as "books/novel.azw" the extension is "azw", which then becomes the
    // ContentType name.
    String extension = extractExtension(mea.getFilePath());
    if (extension == null) {
      return null;
    }
    return findPluginByName(extension);
  }

  public ContentPlugin findPluginByPath(String relPath)
  {
    if (relPath == null) {
      return null;
    }
    // The whole path is used as the type name; no extension is extracted.
    return findPluginByName(relPath);
  }

  public ContentPlugin findPluginByName(String typeExt) {
    return findPluginByType(new ContentType(typeExt));
  }

  public ContentPlugin findPluginByType(ContentType contentType)
  {
    return (ContentPlugin)pluginsByType.get(contentType);
  }

  /**
   * The values of the shared table; a plugin registered for three types appears three times.
   */
  public Collection getPlugins()
  {
    return pluginsByType.values();
  }

  /**
   * Only public types are listed, given as their type strings.
   */
  public synchronized Set getContentTypes()
  {
    HashSet types = new HashSet();

    for (Iterator iter = pluginsByType.keySet().iterator(); iter.hasNext(); ) {
      ContentType contentType = (ContentType)iter.next();
      if (contentType.isPublic()) {
        types.add(contentType.getType());
      }
    }
    return types;
  }

  public void addHandler(ContentHandler handler)
  {
    // A later handler with the same key replaces the earlier one, and null keys are skipped.
    HandlerKey[] keys = handler.getKeys();
    if (keys != null)
      synchronized (handlersByKey) {
        for (int i = 0; i < keys.length; i++)
          if (keys[i] != null)
            handlersByKey.put(keys[i], handler);
      }
  }

  public void removeHandler(ContentHandler handler)
  {
    // When the handler now reports null keys, nothing is removed, even if it is still mapped.
    if (handler.getKeys() != null)
      synchronized (handlersByKey) {
        for (Enumeration e = handlersByKey.keys(); e.hasMoreElements(); ) {
          Object key = e.nextElement();
          // Removes every key that maps to this exact handler, whatever keys it reports now; the
          // keys are only checked for null.
          if (handler == handlersByKey.get(key))
            handlersByKey.remove(key);
        }
      }
  }

  public ContentHandler getHandler(HandlerKey key)
  {
    ContentHandler handler = null;
    // A null key gives null without touching the table.
    if (key != null)
      synchronized (handlersByKey) {
        handler = (ContentHandler)handlersByKey.get(key);
      }
    return handler;
  }


  public Booklet getBooklet() {
    return this.service.getBooklet();
  }

  /** The booklet is fixed by its state; only the same booklet is accepted. */
  public void setBooklet(Booklet booklet) {
    if (booklet != null && booklet != this.service.getBooklet()) {
      log.warn(registerInvalidPluginKey, null, "The booklet of these services cannot change");
    }
  }

  /** Booklet events go straight to the booklet's handler: there is no queue. */
  public EventQueue getEventQueue() {
    return null;
  }

  /** The foreground item is the booklet's own business; nothing is kept here. */
  public void setContentItem(ContentItem ci) {
  }

  /**
   * Same single-slot view as sendEvent, so adding a listener replaces the previous one.
   */
  public void addEventListener(EventHandler listener) {
    sendEvent(listener);
  }

  /**
   * Clears the view whichever listener is passed.
   */
  public void removeEventListener(EventHandler listener) {
    clearEventHandler(listener);
  }

  public AppContext getBookletContext() {
    Booklet b = getBooklet();
    // Null when the booklet is not also an AppContext.
    return b instanceof AppContext ? (AppContext) b : null;
  }

  public EventHandler getEventDispatcher() {
    return getEventHandler();
  }

  /** The framework keeps no regions of its own. */
  public void reload() {
  }

  public void addServiceListener(RegionListener l) {
  }

  public void removeServiceListener(RegionListener l) {
  }

  public ContentItem findContentItem(ContentUri uri) {
    ContentCatalog catalog = ContentCatalog.getInstance();
    // Null when either the URI or the catalog instance is missing; otherwise the lookup uses the
    // URI's underlying value.
    return (uri == null || catalog == null) ? null : catalog.findItemByUri(uri.getUri());
  }

  public ContentItem findContentItemById(String id) {
    ContentCatalog catalog = ContentCatalog.getInstance();
    if (id == null || catalog == null) return null;
    // Linear scan: the first ContentItem with an equal content id wins, and catalog entries of
    // other kinds are skipped.
    for (Iterator i = catalog.catalogItemIterator(); i.hasNext(); ) {
      Object item = i.next();
      if (item instanceof ContentItem && id.equals(((ContentItem) item).getContentId())) {
        return (ContentItem) item;
      }
    }
    return null;
  }

  public void addContentListener(ContentListener handler) {
    // Listeners that are not ContentHandlers are ignored without a warning.
    if (handler instanceof ContentHandler) addHandler((ContentHandler) handler);
  }

  public void removeContentListener(ContentListener handler) {
    if (handler instanceof ContentHandler) removeHandler((ContentHandler) handler);
  }

  public ContentListener getContentByType(ContentTypes.ContentType type) {
    // The handler key is the type's display name, so this only finds handlers registered under
    // that name.
    return type == null ? null : getHandler(new HandlerKey(type.getDisplayName()));
  }

  public ContentHandler getContentHandler(ContentItem item) {
    return item == null ? null : getContentHandler(item.getFilePath());
  }

  public ContentHandler getContentHandler(String uriOrExtension) {
    if (uriOrExtension == null) return null;
    // "file.pdf" gives key "pdf", and "pdf" gives key "pdf" too, since no extension falls back to
    // the whole string. "book." has a trailing dot, so the key is "book.".
    String ext = extractExtension(uriOrExtension);
    return getHandler(new HandlerKey(ext == null ? uriOrExtension : ext));
  }

  /** The booklet's registered event handler, when it also opens the URIs the booklet is switched to. */
  public ViewHandler getViewHandler() {
    FrameworkEventHolder view = this.service.getView();
    return view != null && view.getEvent() instanceof ViewHandler ? (ViewHandler) view.getEvent() : null;
  }

  public UriEventListener getUriEventListener() {
    return null;
  }

  private static String extractExtension(String fn) {
    if (fn == null) {
      return null;
    }
    String ext = null;
    // The last dot counts, so "a.b.txt" gives "txt".
    int lastdot = fn.lastIndexOf('.');
    // A trailing dot or no dot gives null, so "book." and "book" find no plugin.
    if ((lastdot > -1) && (lastdot + 1 < fn.length())) {
      ext = fn.substring(lastdot + 1);
    }
    return ext;
  }
}
