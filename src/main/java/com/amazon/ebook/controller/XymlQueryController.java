package com.amazon.ebook.controller;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.kos.content.ContentHandler;
import com.amazon.ebook.framework.kos.content.ContentType;

import java.net.URI;

public class XymlQueryController implements ContentHandler {
	 private StoreBooklet booklet;
	 private ContentType[] contentTypes;

	 /**
	  * Constructs a XymlQueryController for the specified booklet.
	  * 
	  * @param store
	  *          the StoreBooklet for this controller
	  */
	 public XymlQueryController(StoreBooklet store) {
	     this.booklet = store;
	     ContentType type = new ContentType("xyml");
	     // This is a single-element array, and getContentTypes returns it directly, so every
	     // caller shares the same instance.
	     this.contentTypes = new ContentType[1];
	     this.contentTypes[0] = type;
	 }

	 /**
	  * Searches for the query part of the given URI if the state is ready.
	  * 
	  * @param u
	  *          target location
	  */
	 public void open(URI u) {
	     	// The URI is dropped rather than queued when the booklet is not ready. Only the query
	     	// part is passed on, and it is null for a URI without one.
	     	if (!this.booklet.getState().isReady()) {
	         return;
	     }
	     this.booklet.getState().getActionHandler().searchKeyword(u.getQuery());
	 }

	 /**
	  * Returns the ContentTypes that this controller supports, specifically the "xyml" content type.
	  * 
	  * @return a ContentType array that supports "xyml"
	  */
	 public ContentType[] getContentTypes() {
	     return this.contentTypes;
	 }
	}
