/*
 * An immutable book cover item, built only through the nested builder: build() passes the builder
 * to the private constructor, which copies every builder field. The constructor then serializes
 * title, authors, image path, the template name and the maximum width and height into one JSON
 * string. That string is computed once and returned unchanged by getUIString. The builder setters
 * return the builder so calls can be chained, and two of them forward to other setters under
 * another name.
 */
package com.amazon.ebook.kindlecurator.bookcover.impl;

import com.amazon.ebook.kindlecurator.bookcover.BookCoverItem;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverTemplate;

import java.awt.Dimension;
import java.io.Serializable;

import org.json.simple.JSONObject;

public class BookCoverItemImpl implements BookCoverItem,Serializable{
	private static final long serialVersionUID = 1L; 
	private final String uuid;
	private final String mCdeKey;
	private final String mCdeType;
	private final String mBookTitle;
	private final String mAuthorList;
	private final String mImagePath;
	/**
	 * Maximum image size; when null, the JSON string carries no width or height keys.
	 */
	private final Dimension mImageMaxSize;

	private final BookCoverTemplate mBookCoverTemplate;
	
	/**
	 * JSON form of this item, built once in the constructor from the final fields, so it always
	 * matches them.
	 */
	private final String mUIData;

	private BookCoverItemImpl(BookCoverItemBuilder builder)
	{
		this.mCdeType = builder.cdeType;
		this.uuid = builder.uuid;
		this.mCdeKey= builder.cdeKey;
		this.mBookTitle = builder.bookTitle;
		this.mAuthorList = builder.authorList;
		this.mImagePath = builder.imagePath;
		this.mImageMaxSize = builder.imageMaxSize;
		this.mBookCoverTemplate = builder.bookCoverTemplate;
		// Must stay after all other assignments, because constructUIData reads the fields through
		// the getters and would see nulls if it ran earlier.
		this.mUIData = constructUIData();
	}

	/**
	 * The keys bookTitle, bookAuthor and imagePath are always written, even when their values are
	 * null. The keys bookCoverTemplate, imageMaxWidth and imageMaxHeight are only added when their
	 * source is present. For example, a 600x800 size adds imageMaxWidth 600 and imageMaxHeight
	 * 800.
	 */
	@SuppressWarnings("unchecked")
	private String constructUIData()
	{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("bookTitle", getBookTitle());
		jsonObject.put("bookAuthor", getAuthors());
		jsonObject.put("imagePath", getImagePath());
		if (getBookCoverTemplate() != null)
		{
			// Only the template's name goes into the JSON, not the template object.
			jsonObject.put("bookCoverTemplate", getBookCoverTemplate().getName());
		}
		final Dimension imageMaxSize = getImageMaxSize();
		if (imageMaxSize != null)
		{
			jsonObject.put("imageMaxWidth", imageMaxSize.width);
			jsonObject.put("imageMaxHeight", imageMaxSize.height);
		}
		return jsonObject.toJSONString();
	}
	
	/**
	 * @return the booktitle
	 */
	@Override
	public String getBookTitle()
	{
		return mBookTitle;
	}

	/**
	 * @return the list of authors
	 */
	@Override
	public String getAuthors()
	{
		return mAuthorList;
	}

	/**
	 * @return the imagePath (path of the image in local system)
	 */
	@Override
	public String getImagePath()
	{
		return mImagePath;
	}

	/**
	 * @return the image maximum size (width/height)
	 */
	@Override
	public Dimension getImageMaxSize()
	{
		return mImageMaxSize;
	}
	
	/**
	 * @return String representing the UI data as a JSON object
	 */
	@Override
	public String getUIString()
	{
		return mUIData;
	}

	/**
	 *@return the cde key associated with the given book cover item
	 */
	@Override
	public String getCdeKey() {
		return mCdeKey;
	}

	/**
	 * @return the cde Type associated with the given book cover item
	 */
	@Override
	public String getCdeType() {
		return mCdeType;
	}

	@Override
	public String getUUID() {
		return uuid;
	}

	@Override
	public BookCoverTemplate getBookCoverTemplate() {
		return mBookCoverTemplate;
	}

	/**
	 * A builder class to build book cover items.
	 */
	public static class BookCoverItemBuilder
	{
		private String uuid;
		private String cdeKey;
		private String cdeType;
		private String bookTitle;
		private String authorList;
		private String imagePath;
		private Dimension imageMaxSize;
		private BookCoverTemplate bookCoverTemplate;

		public BookCoverItemBuilder setUuid(String uuid) {
			this.uuid = uuid;
			return this;
		}
		
		public BookCoverItemBuilder setCdeKey(String cdeKey) {
			this.cdeKey = cdeKey;
			return this;
		}
		
		public BookCoverItemBuilder setCdeType(String cdeType) {
			this.cdeType = cdeType;
			return this;
		}

		public BookCoverItemBuilder setBookTitle(String bookTitle)
		{
			this.bookTitle = bookTitle;
			return this;
		}

		public BookCoverItemBuilder setAuthorList(String authorList)
		{
			this.authorList = authorList;
			return this;
		}

		public BookCoverItemBuilder setImagePath(String imagePath)
		{
			this.imagePath = imagePath;
			return this;
		}

		/**
		 * Alias of setImageMaxSize; both write the same field, so the last call wins.
		 */
		public BookCoverItemBuilder setImageSize(Dimension imageSize) { return setImageMaxSize(imageSize); }

		/**
		 * Alias of setAuthorList; both write the same field, so the last call wins.
		 */
		public BookCoverItemBuilder setBookAuthor(String authors) { return setAuthorList(authors); }

		public BookCoverItemBuilder setImageMaxSize(Dimension imageMaxSize)
		{
			this.imageMaxSize = imageMaxSize;
			return this;
		}

		public BookCoverItemBuilder setBookCoverTemplate(BookCoverTemplate bookCoverTemplate)
		{
			this.bookCoverTemplate = bookCoverTemplate;
			return this;
		}

		/**
		 * Does no validation, so any setter that was never called leaves that field null in the
		 * item; each call returns a new item.
		 */
		public BookCoverItemImpl build()
		{
			return new BookCoverItemImpl(this);
		}
	}
	
}
