/*
 * Holds the result of one download: the local file path, response headers, a source string,
 * content type, version, catalog entry and two lengths, all fixed by the constructor. Only delete
 * changes state, by removing the file and clearing the path.
 */
package com.amazon.ebook.framework.impl.ws.model;

import com.amazon.ebook.framework.kos.content.ContentItem;

import java.io.File;
import java.util.Map;

public class DownloadedContent {
	private String path = null;
	private Map headers = null;
	private String url = null;
	private String contentType = null;
	private int version = 0;
	private ContentItem content = null;
	private int contentLength = 0;
	private int expectedLength = 0;

	public DownloadedContent() {
		// Leaves every reference null and every number 0, so hasExpectedLength returns true for
		// this form.
		this(null, null, null, null, 0, null, 0, 0);
	}

	public DownloadedContent(String path, Map headers, String url, String contentType, int version, ContentItem content, int contentLength, int expectedLength) {
		this.path = path;
		this.headers = headers;
		this.url = url;
		this.contentType = contentType;
		this.version = version;
		this.content = content;
		this.contentLength = contentLength;
		this.expectedLength = expectedLength;
	}

	/**
	 * Compares the two lengths exactly. For example, 1024 read against 2048 expected gives false.
	 */
	public boolean hasExpectedLength() { 
		return this.contentLength == this.expectedLength;
	}

	public void delete()	{
		// 	we can delete the file
		if (this.path != null)
		{
			File f;
			f = new File(this.path);
			try	{
				// File.delete reports failure by returning false, and that result is ignored here.
				// The path is cleared whether or not the file was removed.
				f.delete();
			} catch	(Exception ex){
			}

			// Clearing the path makes getPath return null and makes a second delete do nothing.
			this.path = null;
		}
	}

	public String getPath() {
		return this.path;
	}

	public Map getHeaders() {
		return this.headers;
	}

	public String getUrl() {
		return this.url;
	}

	public String getContentType() {
		return this.contentType;
	}

	public int getVersion() {
		return this.version;
	}

	public ContentItem getContent() {
		return this.content;
	}

	public int getContentLength() {
		return this.contentLength;
	}

	public int getExpectedLength() {
		return this.expectedLength;
	}

	/** The file's extension (the third constructor argument). */
	public String getExtension() { return getUrl(); }

	public ContentItem getCatalogEntry() { return getContent(); }

	/**
	 * Reads expectedLength, the eighth constructor argument.
	 */
	public int getBytesRead() { return getExpectedLength(); }
}
