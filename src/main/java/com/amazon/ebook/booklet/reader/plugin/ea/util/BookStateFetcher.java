/*
 * Caches ReadNow state handlers for recommended books, keyed by Recommendation in a concurrent map
 * owned by one lazily created singleton. getHandler reads the cache and fetches on the calling
 * thread when a handler is missing or in UNKNOWN state. onRecommendationLoaded and refresh fetch
 * instead on a pool of up to five threads. Closing a book, low heap and certain memory warnings
 * clear the cache; closing also shuts down the pool, so the next loadAsync builds a new one.
 * unregisterListeners undoes the registrations made in the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.util;

import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.controller.StaleBookStateRefresher;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Recommendation;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.RecommendationLoadedListener;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.content.readnow.ContentState;
import com.amazon.kindle.content.readnow.ReadNowService;
import com.amazon.kindle.content.readnow.ReadNowStateHandler;
import com.amazon.kindle.device.HeapListener;
import com.amazon.kindle.device.HeapSpaceLowEvent;
import com.amazon.kindle.device.MemoryEventType;
import com.amazon.kindle.device.MemoryListener;
import com.amazon.kindle.device.MemoryService;
import com.amazon.kindle.device.MemoryWarningEvent;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.readNow.ReadNowRecord;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BookStateFetcher implements StaleBookStateRefresher, RecommendationLoadedListener {

	private static final Log LOG = Log.ue("BookStateFetcher");
	private HandlerCache handlerCache;
	private CloseBookHandler<Book> closeBookHandler;
	private HeapListener heapListener;
	private MemoryListener memoryListener;
	private ExecutorService executor = null;

	private static final String CONTENT_TYPE = "eink-end-actions";
	private static final int THREAD_POOL_SIZE = 5;

	/**
	 * The holder class is initialized, and the constructor run with its registrations, only on the
	 * first getInstance call.
	 */
	private static class SingletonHolder
	{
		private static BookStateFetcher INSTANCE =
				  new BookStateFetcher();
	}

	public static BookStateFetcher getInstance()
	{
		return SingletonHolder.INSTANCE;
	}

	private BookStateFetcher()
	{
		handlerCache = new HandlerCache();

		closeBookHandler = new CloseBookHandler<Book>()
		{

			@Override
			public void b(IBook book, boolean result)
			{
				a((Book)book, result);
			}

			public void a(Book book, boolean result)
			{
				LOG.info("Clearing cache");
				// Closing any book drops every cached handler and stops pending loads; shutdownNow
				// interrupts running tasks, and clearing executor makes loadAsync create a fresh
				// pool.
				handlerCache.delete();

				if (null != executor) {
					executor.shutdownNow();
				}

				executor = null;
			}
		};

		EndActionsPluginController.readerSdk.getRegistry().a(closeBookHandler);

		heapListener = new HeapListener()
		{

			@Override
			public void a(HeapSpaceLowEvent warning)
			{
				LOG.warning("received low heap event, clearning cache");
				handlerCache.delete();
			}
		};

		memoryListener = new MemoryListener()
		{

			@Override
			public void a(MemoryWarningEvent warning)
			{
				MemoryEventType eventType = warning.bNw();
				MemoryEventType.EventType event = eventType.bNp();

				// Only these three memory event types clear the cache; other warnings are ignored.
				if(event == MemoryEventType.EventType.hzO || event == MemoryEventType.EventType.hzM
						|| event == MemoryEventType.EventType.hzN)
				{
					LOG.warning("received low memory event, clearning cache");
					handlerCache.delete();
				}
			}
		};

		final MemoryService memoryService =
				(MemoryService) EndActionsPluginController.readerSdk.getService(MemoryService.class);

		// Without a MemoryService, the cache is cleared only when a book closes.
		if (memoryService != null) {
			memoryService.a(heapListener);
			memoryService.a(memoryListener);
		}
	}

	public ReadNowStateHandler getHandler(String asin, String cdeType)
	{
		Recommendation book = new Recommendation(asin, cdeType);
		ReadNowStateHandler handler = handlerCache.get(book);
		if (Log.beU())
			LOG.debug("Getting handler for asin " + asin + " cdeType " + cdeType);

		// A cached handler in UNKNOWN state counts as a miss, so it is fetched again on the
		// calling thread and replaces the cache entry.
		if (handler == null || handler.bzs() == ContentState.UNKNOWN)
		{
			LOG.warning("cache miss in end actions");
			handler = fetchHandler(book);
		}
		// handler can be null here when no ReadNowService is available.
		if (handler != null)
			LOG.info("current state is " + handler.bzs());
		return handler;
	}

	@Override
	public void onRecommendationLoaded(Recommendation book)
	{
		// Only uncached books are loaded here, whereas refresh loads even when an entry exists.
		if (handlerCache.get(book) == null)
		{
			loadAsync(book);
		}
	}

	/**
	 * Synchronized so that concurrent callers share one pool instead of each creating its own
	 * while executor is null.
	 */
	public synchronized void loadAsync(final Recommendation book)
	{
		if (null == executor) {
			executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
		}

		executor.execute(() -> {
			if (Log.beU())
				LOG.debug("Loading handler for asin " + book.getCdeKey() + " cdeType " + book.getCdeType());

			fetchHandler(book);
		});
	}

	/**
	 * Fetches the book's handler and caches it. Without a ReadNowService this returns null;
	 * ConcurrentHashMap rejects null values, so only a non-null handler is cached.
	 */
	private ReadNowStateHandler fetchHandler(final Recommendation book)
	{
		ReadNowService rns = Framework
				.getService(ReadNowService.class);
		if (rns == null)
		{
			return null;
		}
		// The request combines the book's key and type with the fixed content type and the active
		// household profile; getServiceOrThrowException throws when no HouseholdService exists.
		ReadNowRecord.ReadNowRecordBuilder builder = new ReadNowRecord.ReadNowRecordBuilder(
				book.getCdeKey(), book.getCdeType());
		builder.Rr(CONTENT_TYPE);
		HouseholdService householdService = Framework
				.getServiceOrThrowException(HouseholdService.class);
		String profile = householdService.getActiveProfileId();
		builder.Rs(profile);
		ReadNowStateHandler handler = rns.a(builder.cUj());
		if (handler != null)
			handlerCache.put(book, handler);
		return handler;
	}

	private class HandlerCache
	{
		/**
		 * Lookups use fresh Recommendation objects built from asin and cdeType, so cache hits
		 * depend on Recommendation's equals and hashCode for those values.
		 */
		private Map<Recommendation, ReadNowStateHandler> cache = new ConcurrentHashMap<Recommendation, ReadNowStateHandler>();

        public void put(final Recommendation book, final ReadNowStateHandler handler)
		{
			cache.put(book, handler);
		}

        public ReadNowStateHandler get(final Recommendation book)
		{
			return cache.get(book);
		}

        public void delete()
		{
			cache.clear();
		}
	}

	/**
	 * Lets outside code seed the cache; ConcurrentHashMap rejects a null handler with a
	 * NullPointerException.
	 */
	@Override
	public void putHandler(String asin, String cdeType, ReadNowStateHandler handler) {
		Recommendation book = new Recommendation(asin, cdeType);
		handlerCache.put(book, handler);
	}

	/**
	 * The constructor runs only once, so after this call the singleton's listeners stay
	 * unregistered for the rest of its life.
	 */
	public void unregisterListeners() {
		EndActionsPluginController.readerSdk.getRegistry().unregister(closeBookHandler);
		final MemoryService memoryService =
				(MemoryService) EndActionsPluginController.readerSdk.getService(MemoryService.class);
		if (memoryService != null) {
			memoryService.b(heapListener);
			memoryService.b(memoryListener);
		}
	}

	@Override
	public void refresh(Recommendation book)
	{
		loadAsync(book);
	}
}
