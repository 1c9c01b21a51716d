package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.Random;

/**
 * PDF metadata: the title comes from the file name, and font preferences are read from the reader
 * context rather than a sidecar.
 */
public class PDFBookMetaData extends BookMetadata {

	private static final Log LOG = Log.getLogger("PDFBookMetaData");

	// Instance variables
	private PDFBook _book;

	/** 
	 * Once clipping has been disabled for this book, it cannot be turned on again. 
	 */
	private boolean clippingDisabled = false;
	/**
	 * Filled on the first successful lookup. While the book has no path, null is returned and
	 * nothing is cached, so the lookup is retried.
	 */
	private String cachedTitle = null;

	/** Constant to provide file name extension for PDF documents */
	public static final String PDF_EXTENSION = ".pdf";

	// Filename marker preceding a key value of 10 to 32 characters
	private static final String CDE_KEY_MARKER = "-cdeKey_";
	private static final int MIN_KEY_LENGTH = 10;
	private static final int MAX_KEY_LENGTH = 32;
	
	private final PDFBookController controller;

	/**
	 * Construct a metadata object for the PDFBook.
	 * 
	 * @param book The book to construct
	 */
	public PDFBookMetaData(final Book book, final PDFBookController controller) {
		super(book, controller.getReaderContentSDK());
		this._book = (PDFBook)book;
		this.controller = controller;
	}

	@Override
    protected String getLogDirectory() {
		return null;
	}
	
	/**
	 * Picks a random page on each call, and returns "und" when there is no document or it has no
	 * pages.
	 */
	public String getRandomPageLanguage() {
		PDFDocument document = _book.getDocument();
		if (document != null && !document.isEmpty()) {
			return document.getPage(new Random().nextInt(document
					.getPageCount())).getLanguage();
		}
		return "und";
	}

	/**
	 * Helper method to decode the filename.
	 *
	 * @param fileName file name - URL Encoded value
	 * @return decoded file name
	 */
	private String decodeFileName(String fileName) {
		String decoded = fileName;
		try {
			decoded = URLDecoder.decode(fileName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// if can't decode this way, return the string
		}
		catch (IllegalArgumentException e) {
			// in case the file is encoded with ISO-8859-1 or untransformed
			try {
				decoded = URLDecoder.decode(fileName, "ISO-8859-1");
			}
			catch (UnsupportedEncodingException ue) {
				// if can't decode this way, return the string
			}
			catch (IllegalArgumentException ie) {
				// if can't decode this way, return the string
			}
		}
		return decoded;
	}

	private String getTitleFromFileName() {
			if(cachedTitle == null) {
			if(_book.getPath() == null) {
				return null;
			}
			cachedTitle = stripKeyAndExtension(decodeFileName(new File(_book.getPath()).getName()));
		}
		return cachedTitle;
	}

	/**
	 * With a valid key, the name is cut at the last key marker; otherwise a trailing ".pdf" is
	 * removed, ignoring case. A ".pdf" left before the marker is removed too, so
	 * "Notes.pdf-cdeKey_ABCDEFGHIJ.pdf" and "Notes.PDF" both give "Notes".
	 */
	private static String stripKeyAndExtension(String filename) {
		int endIndex = filename.length();
		if (extractKey(filename) != null) {
			endIndex = filename.lastIndexOf(CDE_KEY_MARKER);
		} else {
			if (filename.toLowerCase(Locale.US).endsWith(PDF_EXTENSION)) {
				endIndex = filename.length() - PDF_EXTENSION.length();
			}
		}
		String newName = filename.substring(0, endIndex);
		if (newName.toLowerCase(Locale.US).endsWith(PDF_EXTENSION)) {
			newName = newName.substring(0, newName.length() - PDF_EXTENSION.length());
		}

		return newName;
	}

	/**
	 * Returns null unless the marker is followed by 10 to 32 alphanumeric characters. A marker at
	 * index 0 is not treated as a key. The key ends at the last ".pdf" after the marker, or at the
	 * end of the name.
	 */
	private static String extractKey(String filename) {
		int keyIndex = filename.lastIndexOf(CDE_KEY_MARKER);
		if (keyIndex <= 0) {
			return null;
		}
		int startIndex = keyIndex + CDE_KEY_MARKER.length();
		int endIndex = filename.toLowerCase(Locale.US).lastIndexOf(PDF_EXTENSION);
		if (endIndex < startIndex) {
			endIndex = filename.length();
		}
		String key = filename.substring(startIndex, endIndex);
		return (key.length() < MIN_KEY_LENGTH || key.length() > MAX_KEY_LENGTH
				|| !StringUtil.isAlphanumeric(key)) ? null : key;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
    public String getTitle() {
		// The title is taken from the file name.
		return getTitleFromFileName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public String getDisplayTitle() {
		return getTitle();
	}

	/*
	 * (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#getAuthors()
	 */
	@Override
	public String getAuthors() {
		// TODO - we need to extract the authors somehow else
		return "";
	}

	/*
	 * (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#getContentType()
	 */
	@Override
	public int getContentType() {
		return 5;
	}	
	
	/*
	 * (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#getPublisher()
	 */
	@Override
	public String getPublisher() {
		// TODO: we need to extract information about publisher somehow
		return "";
	}

	/*
	 * (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#getDescription()
	 */
	@Override
	public String getDescription() {
		// TODO: we need to extract information about description and include
		// where the content is from somehow
		return "";
	}

	/*
	 * (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#getClippingLimit()
	 */
	@Override
	public int getClippingLimit() {
		// Once disableClipping has been called, the limit is 0 whatever the book's own limit is.
		return (clippingDisabled ? 0 : _book.getClippingLimit());
	}

	/*
	 * (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#disableClipping()
	 */
	@Override
	public void disableClipping() {
		this.clippingDisabled = true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#isClippingDisabled()
	 */
	@Override
	public boolean isClippingDisabled() {
		return clippingDisabled;
	}

	/**
	 * Will no longer store in sidecar but keep in the cache values preferences tracking in ReaderContext
	 * 
	 * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#setFontPreferences(com.amazon.ebook.booklet.reader.sdk.content.FontPreferences)
	 */
	@Override
	public boolean setFontPreferences(FontPreferences preferences) {
		// Stores nothing and always returns false; preferences are kept in the reader context.
		if(Log.isDebugEnabled()) LOG.debug("FONTMENU - setFontPreferences() are no longer in a sidecar. With K++ they are in cache values = "+((ReaderSDKImpl)controller.getReaderSDK()).getReaderContext().getFontPreferences());
		return false; 
	}

	/**
	 * Gets a copy FontPreferences for this book.
	 * 
	 * @see com.amazon.ebook.booklet.reader.sdk.content.BookMetadata#getFontPreferences()
	 */
	@Override
	public FontPreferences getFontPreferences() {
		// Returns a new object on every call with only margin and contrast copied from the reader
		// context. Changing it does not change the reader context.
		FontPreferences prefs = new FontPreferences();
		FontPreferences currentPrefs = ((ReaderSDKImpl)controller.getReaderSDK()).getReaderContext().getFontPreferences();
        prefs.setMargin(currentPrefs.getMargin());
        prefs.setContrast(currentPrefs.getContrast());
		return prefs;
	}
	
}
