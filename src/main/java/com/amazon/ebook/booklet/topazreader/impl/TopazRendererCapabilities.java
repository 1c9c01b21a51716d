/*
 * Reports which reader features the Topaz renderer offers. Fixed answers are returned as
 * constants, while highlighting, notes, page numbers and previous content are worked out from the
 * controller's current book, its managed Topaz object, the page number manager or the reader UI.
 * Each book-dependent answer is false when the controller has no book.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;

public class TopazRendererCapabilities extends RendererCapabilities {

	private TopazBookController bookController;
	private static final String DEFAULT_FORMAT = "tan";

	/**
	 * Constructor
	 */
	public TopazRendererCapabilities(TopazBookController bookController) {
		this.bookController = bookController;
	}

	/**
	 * The same array instance is handed to every caller of getSupportedExtensions.
	 */
	private static final String[] SUPPORTED_EXTENSIONS = new String[] { "tpz", "azw1" };

	public String getDefaultFormat() {
		return DEFAULT_FORMAT;
	}

	public String[] getSupportedExtensions() {
		return SUPPORTED_EXTENSIONS;
	}

	public int getMinimumFontSize() {
		return 0;
	}

	public boolean supportsAnnotations() {
		return false;
	}

	public boolean supportsHighlighting() {
		TopazBook topazBook = (TopazBook) bookController.getBook();
		if (null != topazBook) {
			// Highlighting is offered only for books whose managed Topaz object reports a table of
			// contents.
			return (topazBook.getManagedTopaz().hasTableOfContents());
		}
		return false;
	}

	public boolean supportsTextSelection() {
		return true;
	}

	public boolean supportsPageNumbers() {
		return bookController.getPageNumberManager().hasPageNumbers();
	}

	public boolean hasPreviousContent() {
		ReaderUI rui = bookController.getReaderSdk().getReaderUI();
		// Any view other than the book view counts as having previous content, before the book is
		// even checked.
		if (rui.getActiveView() != rui.getBookView()) {
			return true;
		}
		TopazBook topazBook = (TopazBook) bookController.getBook();
		if (null != topazBook) {
			int page = topazBook.getManagedTopaz().getPage();
			// Past the first page there is always earlier content; on page 1 the viewport start
			// decides, so page 1 at position 0 gives false and page 1 at position 250 gives true.
			if (page > 1)
				return true;
			int pos = ((TopazPosition) bookController.getBookNavigator().getViewport().getStartPosition()).getPosition();
			return pos > 0;
		}
		return false;
	}

	public boolean supportsBookmarks() {
		return true;
	}

	public boolean supportsSearch() {
		return true;
	}

	public boolean supportsNavigation() {
		return true;
	}

	public boolean supportsFontSize() {
		return true;
	}

	public boolean supportsNotes() {
		TopazBook topazBook = (TopazBook) bookController.getBook();
		if (null != topazBook) {
			// Notes follow the image viewer mode flag of the managed Topaz object.
			return topazBook.getManagedTopaz().isImageViewerMode();
		}
		return false;
	}
}
