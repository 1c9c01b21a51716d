package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.kos.event.BookletEventHandler;

/**
 * Holds an event together with the framework object it belongs to.
 */
public final class FrameworkEventHolder {

	/**
	 * Event to be dispatched
	 */
	private BookletEventHandler event = null;

	/**
	 * Framework object
	 */
	private Booklet framework = null;

	/**
	 * Constructor
	 * 
	 * @param framework		a framework to carry with the object
	 * @param event		an event to carry with the object
	 */
	public FrameworkEventHolder(final Booklet framework, final BookletEventHandler event) {
		// Both values are stored as given, and null is accepted for either.
		this.framework = framework;
		this.event = event;
	}


	/**
	 * Returns the encapsulated framework
	 * 
	 * @return Booklet	the encapsulated framework
	 */
	Booklet getFramework() {
		// Package-private, unlike getEvent, so only classes in this package can read the booklet.
		return framework;
	}

	/**
	 * Returns the encapsulated event.
	 * 
	 * @return Event the encapsulated event
	 */
	public BookletEventHandler getEvent() {
		return event;
	}

	
}
