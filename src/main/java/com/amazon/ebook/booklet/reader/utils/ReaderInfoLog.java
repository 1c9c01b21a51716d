/*
 * Writes one info-level log entry describing a book: metadata, file size and modification time,
 * content type name, languages, positions, flags and file extension. logBookInfo fills a string
 * array in the order of BOOK_INFO_MESSAGE's field names, replaces nulls with "unknown" and hands
 * the array to the logger. logBookOpenFailure logs the same entry.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Utility class related to logging info level log messages
 * 
 */
public class ReaderInfoLog {

	private static final Log LOG = Log.getLogger("ReaderInfoLog");

	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss Z", Locale.US);

	/**
	 * The field names fix the array length and order, so logBookInfo must fill its fields in
	 * exactly this sequence.
	 */
	private static final LogMessage BOOK_INFO_MESSAGE = new LogMessage("BookInformation",
			new String[] { "book asin", "file size", "file last mod date","content type", "language", "length", "access", "last read position", "isEncrypted", "isSample", "isNew",  "isTTSMetdataPresent", "isTTSMetadataAllowed", "fileExtn"});
		
	public static void logBookInfo(final Book book){

		if ( null == book ){
			return;
		}

	    final BookMetadata bookMetadata = book.getMetadata();

		// Codes 1 to 5 map to names, and any other code is logged as "unknown".
		int contentType = bookMetadata.getContentType();
		String bookType = "unknown";
		if (contentType == 1) {
			bookType = "newspaper";
		} else if (contentType == 2) {
			bookType = "magazine";
		} else if (contentType == 3) {
			bookType = "feed";
		} else if (contentType == 4) {
			bookType = "dictionary";
		} else if (contentType == 5) {
			bookType = "ebook";
		}
		
		Position lastReadPosition = null;
		final LastPageRead lastPageRead = book.getLastPageRead();
		if (lastPageRead != null) {
			lastReadPosition = lastPageRead.getPosition();
		}

		Position firstContentPosition = bookMetadata.getEndPosition();
		
		// TTS counts as allowed when no TTS metadata is present; the book's own flag decides only
		// when metadata exists.
		boolean isTTSAllowed = true;
		if(bookMetadata.isTTSMetadataPresent()) {			
			isTTSAllowed = bookMetadata.isTTSAllowed();
		}
		
		String bookPath = book.getPath();
		String fileExt = "unknown";
		// The extension is the text after the last '.', lowercased, so "/books/Title.AZW3" gives
		// "azw3". With no dot, or a trailing dot, the value stays "unknown".
		int extDelimeterIndex = bookPath.lastIndexOf('.');
		if (extDelimeterIndex >= 0 && (extDelimeterIndex + 1) < bookPath.length()) {
			fileExt = bookPath.substring(extDelimeterIndex + 1).toLowerCase(Locale.US);
		}

		String[] fields = new String[BOOK_INFO_MESSAGE.getFieldNames().length];
		int i=0;
		File bookFile = new File(book.getPath());
		fields[i++] = bookMetadata.getASIN();
		// File.length and lastModified return 0 for a missing file, so the size logs as 0 and the
		// date as the epoch.
		fields[i++] = String.valueOf(bookFile.length());
		fields[i++] = DATE_FORMAT.format(new Date(bookFile.lastModified()));
		fields[i++] = bookType;
		// Concatenation turns a null language into the text "null", so this field never gets the
		// "unknown" replacement below.
		fields[i++] = bookMetadata.getLanguage(false) + "/" + bookMetadata.getLanguage(true);
		fields[i++] = (firstContentPosition == null ? null : firstContentPosition.toString());
		fields[i++] = DATE_FORMAT.format(new Date(book.getMetadata().getLastAccessTime()));
		fields[i++] = (lastReadPosition == null ? null : lastReadPosition.toString());
		fields[i++] = String.valueOf(bookMetadata.isEncrypted());		
		fields[i++] = String.valueOf(bookMetadata.isSample());		
		fields[i++] = String.valueOf(bookMetadata.isNew());
		fields[i++] = String.valueOf(bookMetadata.isTTSMetadataPresent());
		fields[i++] = String.valueOf(isTTSAllowed);
		fields[i++] = fileExt;	
		
		// Any remaining null, such as a missing ASIN or position, is logged as "unknown".
		for (int j=0; j<fields.length; j++) {
			if (fields[j] == null) {
				fields[j] = "unknown";
			}
		}

		LOG.logInfo(BOOK_INFO_MESSAGE, fields, "");
	}

    public static void logBookOpenFailure(final Book book) { logBookInfo(book); }
}
