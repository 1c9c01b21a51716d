/*
 * Declares the navigation history contract: navigate to a URI, go back one step, clear all
 * entries, and push a context with an item id.
 */
package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.kos.event.HistoryException;

import java.net.URI;
import java.net.URISyntaxException;

public interface History {
	
	public void navigate(URI uri) throws HistoryException, URISyntaxException;
	
	public void back();
	
	public void clearHistory();
	
	public void push(AppContext context, String itemId) throws HistoryException;
}
