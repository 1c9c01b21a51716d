/*
 * Turns book open and close events into footer show and hide calls on the plugin. Both events
 * first cast the IBook to Book and then ask ReaderOwnershipUtil whether the book has timed
 * ownership. If it does not, the footer is left as it was. The preload flag is passed along with
 * each event.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.handlers;

import com.amazon.ebook.booklet.reader.plugin.ownership.timed.TimedOwnershipPlugin;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ownership.ReaderOwnershipUtil;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

/**
 * Implementation of handlers that listen for open/close events of an owned book, and show/hide the timed ownership toolbar.
 */
public class TimedOwnershipHandler implements CloseBookHandler<Book>, OpenBookHandler<Book>{
	
	private TimedOwnershipPlugin plugin;
	
	public TimedOwnershipHandler(TimedOwnershipPlugin plugin) {
		if (plugin == null) {
			throw new IllegalArgumentException("TimedOwnershipPlugin parameter cannot be null");
		}
		this.plugin = plugin;
	}
	
	public void hideForOwnedBook(Book book, boolean preload){
		// Close checks ownership again rather than remembering the open, so a book that is not
		// timed-owned never triggers hideFooter.
		if(ReaderOwnershipUtil.isTimedOwnership(book)) {
			plugin.hideFooter();
		}
	}
	
	public void showForOwnedBook(Book book, boolean preload) {
		if(ReaderOwnershipUtil.isTimedOwnership(book)) {
			plugin.showFooter();
		}
	}
	
	@Override
	public void onOpenBook(IBook book, boolean preload)
			throws EventInvalidException {
		// The cast throws ClassCastException if the event carries an IBook that is not a Book.
		showForOwnedBook((Book) book, preload);
	}

	@Override
	public void onCloseBook(IBook book, boolean preload) {
		hideForOwnedBook((Book) book, preload);
	}
}
