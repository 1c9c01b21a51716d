/*
 * Keeps a list of history handlers and routes history events and history URIs to them.
 * handleHistory passes data to the installed contextual marker when there is one, and otherwise
 * records it through FrameworkUtil. handleUri reads a numeric handler id from the metadata, finds
 * the matching registered handler and delegates the URI to it. A marker from
 * createContextualMarker only takes effect after setContextualMarker, and stays in effect until
 * clearContextualMarker.
 */
package com.amazon.ebook.booklet.reader.impl.history;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.exception.BookIsGoneException;
import com.amazon.ebook.booklet.reader.sdk.history.ContextualReaderHistoryMarker;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryManager;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.util.log.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReaderHistoryManagerImpl implements ReaderHistoryManager {
	
	private final static Log LOG = Log.getLog(ReaderHistoryManagerImpl.class.getSimpleName());
	
	private static final int INIT_SIZE = 20;
	private List handlers;
	private ReaderSDK sdk;
	private ContextualReaderHistoryMarker contextualMarker=null;
	
	public ReaderHistoryManagerImpl(ReaderSDK sdk)
	{
		handlers = new ArrayList(INIT_SIZE);
		this.sdk = sdk;
	}
	
	@Override
	public void addHandler(ReaderHistoryHandler handler)
	{
		// Duplicates are ignored, so a handler is registered at most once, as judged by its equals
		// method.
		if (handlers.contains(handler)) return;
		handlers.add(handler);
	}

	@Override
	public void removeHandler(ReaderHistoryHandler handler)
	{
		handlers.remove(handler);
	}

	/**
	 * A linear scan that returns the first handler whose getID matches, skips null entries, and
	 * returns null when none matches.
	 */
	public ReaderHistoryHandler findHandlerById(int id)
	{
		for (int i = 0; i < handlers.size(); i++)
		{
			ReaderHistoryHandler rhh = (ReaderHistoryHandler)handlers.get(i);
			if (rhh != null && rhh.getID() == id)
			{
					return rhh;
			}
		}
		return null;
	}
	
	@Override
	public synchronized boolean handleHistory(int id, Map data)
	{
		
		// While a marker is installed, every history event goes through it, so the marker can note
		// that it was used before forwarding to the framework.
		if (contextualMarker != null)
		{
			return contextualMarker.handleHistory(id, data);
		}
		return handleViaFramework(id, data);
	}

    private boolean handleViaFramework(int id, Map data) {
		return FrameworkUtil.recordHistory(sdk, id, data);
	}
    
	public boolean handleUri(URI uri, Map metaData) throws BookException
	{   
		 if (metaData == null)
		 {
			 return false;
		 }
		 String handlerIdStr = (String) metaData.get("readerHandlerId");
		 if (handlerIdStr == null) {
			 LOG.error(" can not find history handler id ");
			 return false;
		 }
		 // The id is stored as a string under "readerHandlerId"; new Integer throws
		 // NumberFormatException on non-numeric text. For example "3" selects the handler whose
		 // getID() is 3.
		 ReaderHistoryHandler handler = findHandlerById(new Integer(handlerIdStr));
		 if (handler == null) {
			 LOG.error(" can not find history handler");
			 return false;
		 }
		 try {
			 return handler.handleUri(uri, metaData);
		 } catch (BookIsGoneException e) {
			// When the book is gone, the app switches to home first and the failure then reaches
			// the caller as a BookException.
			SwitchAppUtils.switchToHome();
			throw new BookException(131072, e.getLocalizedMessage());
		}
	}
	
	@Override
	public synchronized ContextualReaderHistoryMarker createContextualMarker()
	{
		// The marker is only returned, not installed. Its flag turns true on the first
		// handleHistory and never resets. It calls handleViaFramework directly, so it does not
		// route back through the manager's own handleHistory.
		return new ContextualReaderHistoryMarker(){
			boolean marked = false;
			@Override
			public synchronized boolean handleHistory(int id, Map data) {
				marked = true;
				return handleViaFramework(id, data);
			}
			@Override
			public synchronized boolean isMarked()
			{
				return marked;
			}
		};
	}
	
	@Override
	public synchronized void setContextualMarker(ContextualReaderHistoryMarker marker)
	{
		contextualMarker = marker;
	}
	
	public synchronized ContextualReaderHistoryMarker getContextualMarker()
	{
		return contextualMarker;
	}

	@Override
	public synchronized void clearContextualMarker()
	{
		contextualMarker = null;
	}

}
