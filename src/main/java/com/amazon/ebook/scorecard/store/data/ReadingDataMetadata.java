/*
 * Holds metadata for one data set: a book title, a last-modified time, the data set's name and the
 * server's sync count, each kept in its own field with plain accessors.
 */
package com.amazon.ebook.scorecard.store.data;

public class ReadingDataMetadata {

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


	/** The data set the metadata is about, and the server's sync count of it. */
	private String datasetName;
	private long serverSyncCount;

	public String getDatasetName() {
		return datasetName;
	}

	public void setDatasetName(String datasetName) {
		this.datasetName = datasetName;
	}

	public long getServerSyncCount() {
		return serverSyncCount;
	}

	public void setServerSyncCount(long serverSyncCount) {
		this.serverSyncCount = serverSyncCount;
	}

	/**
	 * Reads the same field as getServerSyncCount, so a value stored through setServerSyncCount
	 * comes back from both getters.
	 */
	public long getSyncCount() {
		return getServerSyncCount();
	}
}
