package com.amazon.ebook.scorecard.store.data;

/**
 * Book title with the time it was last modified.
 */
public class ReadingDataMetadata {

	/**
	 * Modification time, stored as given.
	 */
	private long lastModified;
	private String bookTitle;

	public String getBookTitle() {
		return bookTitle;
	}

	public void setBookTitle(String bookTitle) {
		this.bookTitle = bookTitle;
	}

	public long getLastModified() {
		return lastModified;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

}
