/*
 * Adds endnote links to rendered pages when the opened book's footnote detection mode allows it.
 * initialize stores the SDK in a static field and passes the plugin to the event manager and to
 * both utils classes. onBookOpened records the detection mode, and decoratePage reads it.
 * decoratePage walks the screen's elements and asks the utils class for the element's kind to
 * build a link. registerCloseHandler installs the plugin as a page decorator and removes it again
 * when the book closes.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes;

import com.amazon.ebook.booklet.htmlreader.impl.HTMLElement;
import com.amazon.ebook.booklet.mobireader.impl.MobiElement;
import com.amazon.ebook.booklet.reader.plugin.endnotes.utils.HTMLEndnoteUtils;
import com.amazon.ebook.booklet.reader.plugin.endnotes.utils.MobiEndnoteUtils;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FootnoteDetectionMode;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.ui.IPageDecorator;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A plugin implementation for footnote functionality.
 *
 */
public class EndnotePlugin extends ReaderPlugin implements PageDecorator, OpenBookHandler<Book> {
	private static final Log LOG = Log.getLogger("EndnotePlugin");
	private static final String NAME = "Endnotes";

	/**
	 * Static and set only by initialize; dispose and registerCloseHandler dereference it, so both
	 * must run after initialize.
	 */
	private static ReaderSDK readerSdk = null;

	/**
	 * Null until a book is opened; decoratePage treats null like ENABLED.
	 */
	private FootnoteDetectionMode detectionMode;

	protected void initialize(ReaderSDK sdk) throws BookException {
		readerSdk = sdk;
		sdk.getEventManager().registerHandler((EventHandler) this);
		MobiEndnoteUtils.register(sdk, this);
		HTMLEndnoteUtils.register(sdk, this);
	}

	protected void dispose() {
		// Reads the static SDK, which throws NullPointerException if initialize never ran.
		readerSdk.getEventManager().unregisterHandler((EventHandler) this);
	}

	protected void initializeContent(ReaderContentSDK readerContentSdk)
			throws BookException {
	}

	protected void disposeContent() {
	}

	public String getName() {
		return NAME;
	}

	public boolean isExclusive() {
		return false;
	}

	public boolean isApplicable(Viewport viewPort) {
		return true;
	}

	@Override
	public List decoratePage(ScreenInfo screenInfo,Graphics2D g2d, Rectangle rect, ElementList functionalLineInfo) {
		if(screenInfo == null)
			return null;

		// Only ENABLED or a null mode goes on. DISABLED, or any other non-null mode, returns null
		// instead of an empty list. For example, before any book is opened the mode is null, so
		// links are still built.
		if(FootnoteDetectionMode.DISABLED.equals(detectionMode))
			return null;
		else if(detectionMode != null && !FootnoteDetectionMode.ENABLED.equals(detectionMode))
			return null;

		Element[] elements = screenInfo.getElements();

		// Stays empty when no element handles event 1, is of neither supported kind, or yields a
		// null link from the utils.
		List endnotes = new ArrayList();
		for (int i = 0; i < elements.length; i++) {
			Element curElement = elements[i];
			/* Only MOBI and HTML elements are turned into endnote links; the utils
			 * class matching the kind of element creates the link.
			 */
			if (curElement.handlesEvent(1)) {

				if (curElement instanceof MobiElement) {
					MobiEndnoteLink link = MobiEndnoteUtils.createEndnoteLink((MobiElement) curElement);
					if (link != null)
						endnotes.add(link);
				} else if (curElement instanceof HTMLElement) {
					HTMLEndnoteLink link = HTMLEndnoteUtils.createEndnoteLink((HTMLElement) curElement);
					if (link != null)
						endnotes.add(link);
				}

			}
		}

		return endnotes;
	}

	public List decorateAnnotation(ScreenInfo screenInfo,Graphics2D g2d, Rectangle rect, Annotation annotation, ElementList functionalLineInfo) {
		// Annotations never get endnote decoration, whatever is passed.
		return Collections.emptyList();
	}

	public void onBookOpened(Book book, boolean isHideAllInProgress) throws EventInvalidException{
		// Replaced on every book opened, so the last opened book's mode governs all later
		// decoratePage calls.
		detectionMode = book.getMetadata().getFootnoteDetectionMode();
		LOG.info("footnote detection mode for opened book is: " + detectionMode);
	}

	/** The reader's open-book event. */
	public void open(Book book, boolean isHideAllInProgress) throws EventInvalidException {
		onBookOpened(book, isHideAllInProgress);
	}

	public void registerCloseHandler(final CloseBookHandler closeHandler) {
		// The decorator is added at once, but it is removed only when the close event fires.
		readerSdk.getRegistry().addPageDecorator((IPageDecorator) this);
		readerSdk.getEventManager().registerHandler(new CloseBookHandler<Book>() {

			@Override
			public void bookClosed(Book book, boolean isHideAllInProgress) {
				// The caller's handler runs first, then the display is refreshed, and the
				// decorator is removed last.
				closeHandler.onBookClosed(book,isHideAllInProgress);
				readerSdk.refreshDisplay();
				readerSdk.getRegistry().removePageDecorator((IPageDecorator) EndnotePlugin.this);
			}
		});
	}

	public int getPriority() {
		return 400;
	}
}
