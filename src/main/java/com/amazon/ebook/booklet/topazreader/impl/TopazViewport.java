/*
 * A Topaz viewport is an immutable snapshot of one screen: start and end positions plus width and
 * height, held in final fields. The one-argument constructor copies them from the book's
 * ManagedTopaz, and the other stores the given values without checks. Containment and equality go
 * through position comparison. Page numbers come from the book controller's PageNumberManager.
 * Screen refresh goes through the reader SDK's screen manager.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

public class TopazViewport implements Viewport {

	private static final Log LOG = Log.getLogger("TopazViewport");

	/**
	 * Set once in a constructor and never changed, so a later page turn needs a new viewport.
	 */
	private final TopazBook book;
	private final TopazPosition startPosition;
	private final TopazPosition endPosition;
	private final int width;
	private final int height;

	public TopazViewport(TopazBook book) {
		this.book = book;
		ManagedTopaz mobi = book.getManagedTopaz();
		// The four reads happen under one lock, so other code synchronized on the same object
		// cannot change them midway.
		synchronized (mobi) {
			startPosition = new TopazPosition(mobi.getPosition(), book);
			endPosition = new TopazPosition(mobi.getEndPosition(), book);
			width = mobi.getWidth();
			height = mobi.getHeight();
		}
	}

	/**
	 * Nothing here checks that start comes before end, so the caller keeps that order.
	 */
	public TopazViewport(final TopazBook book, final TopazPosition startPosition, final TopazPosition endPosition,
			final int width, final int height) {
		this.book = book;
		this.startPosition = startPosition;
		this.endPosition = endPosition;
		this.width = width;
		this.height = height;
	}

	/** @inheritDoc */
	public Book getBook() {
		return this.book;
	}

	/** @inheritDoc */
	public Position getEndPosition() {
		return endPosition;
	}

	/** @inheritDoc */
	public int getHeight() {
		return height;
	}

	/** @inheritDoc */
	@Override
	public Position getStartPosition() {
		return startPosition;
	}

	/** {@inheritDoc} */
	public Position getFirstVisiblePosition() {
		return getStartPosition();
	}

	/** @inheritDoc */
	public int getWidth() {
		return width;
	}

	/**
	 * With TopazPosition arguments this is a plain int range check: a viewport from 100 to 300
	 * contains 100 and 300 but not 301.
	 */
	public boolean containsPosition(Position position) {
		// Both ends are inclusive.
		return position.compareTo(startPosition) >= 0
				&& position.compareTo(endPosition) <= 0;
	}

	/** {@inheritDoc} */
	@Override
	public boolean equals(Object o) {
		// Compares both positions and the size, but not the book.
		if (o instanceof TopazViewport) {
			TopazViewport oldTopazViewport = (TopazViewport) o;
			// TopazPosition.equals compares only the int positions, so viewports of two books with
			// equal numbers and size compare equal.
			if (oldTopazViewport.endPosition.equals(endPosition)
					&& oldTopazViewport.startPosition.equals(startPosition)
					&& oldTopazViewport.width == width
					&& oldTopazViewport.height == height) {
				if (Log.isDebugEnabled()) {
					LOG.debug("returning TopazViewport == oldTopazViewport - true");
				}
				return true;
			}
		}
		if (Log.isDebugEnabled()) {
			LOG.debug("returning TopazViewport == oldTopazViewport - false");
		}
		return false;
	}
	
	public void refreshReaderUi() {
		// Without a reader SDK instance the failure is logged and the refresh is skipped.
		try {
            ((ReaderSDKImpl) (ReaderSDK) ReaderSDKImpl.getInstance(ReaderSDK.class)).getUIManagers().getScreenManager().refresh();
        } catch (final ReaderException ex) {
            LOG.error("No instance of ReaderSDK available!");
        }
	}
	
	/** {@inheritDoc} */
	public PageNumberManager getPageNumberManager() {
		// Looked up on each call, so it follows whatever manager the controller holds at that
		// time.
		return book.getController().getPageNumberManager();
	}
	
	public int[] getHighlightOffsets() {
		// Always null.
		return null;
	}
	
	public String[] getTextSegments() {
		// These casts hold because both constructors only store TopazPosition values.
		return this.getPageNumberManager().getPageNumbers((TopazPosition) this.getStartPosition()
				, (TopazPosition) this.getEndPosition());
	}

    public IPosition getEndIPosition() {
        return getEndPosition();
    }

    public IPosition getStartIPosition() {
        return getStartPosition();
    }


	// Viewport's members under this viewport's names.
	public Position getMiddlePosition() { return getFirstVisiblePosition(); }
	/**
	 * Same inclusive range test as containsPosition.
	 */
	public boolean contains(Position position) { return containsPosition(position); }
	public void refresh() { refreshReaderUi(); }
	public String[] getTexts() { return getTextSegments(); }
	public int[] getOffsets() { return getHighlightOffsets(); }
}
