package com.amazon.ebook.kindlecurator.bookcover;

import java.awt.Dimension;

/***
 * A book cover item.
 *
 */
public interface BookCoverItem {


	/**
	 * Gets the UUID for this book cover item
	 * @return UUID used to identify this item
	 */
	public String getUUID();

	/**
	 * Gets the cdekey for this book cover item
	 * @return cdekey used to identify this item
	 */
	public String getCdeKey();
	
	/**
	 * Gets the cdetype for this book cover item
	 * @return cdetype used to identify this item
	 */
	public String getCdeType();

	/**
	 * Gets the book title string for this book cover item
	 * @return Text book title
	 */
	public String getBookTitle();
	
	/**
	 * Gets the authors string for this book cover item
	 * @return Text authors
	 */
	public String getAuthors();
	
	/**
	 * Gets the image path string for this book cover item
	 * @return path to image
	 */
	public String getImagePath();

	
	/**
	 * Gets the maximum image size used for images.
	 * Dimension size in pixels, 
	 * maximum width and height of book cover image.
	 * 
	 */
	public Dimension getImageMaxSize();

	/**
	 * Gets the book cover template type
	 * @return BookCoverTemplate param
	 */
	public BookCoverTemplate getBookCoverTemplate();
	
	/**
	 * Gets the string used for display
	 * @return Returns the string used for display
	 */
	public String getUIString();

}
