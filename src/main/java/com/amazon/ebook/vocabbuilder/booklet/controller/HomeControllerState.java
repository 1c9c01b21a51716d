package com.amazon.ebook.vocabbuilder.booklet.controller;

/**
 * Shared description of the home list: selected book, list mode and whether a filter is on.
 */
public class HomeControllerState
{
	public String getAuthor() {
		return author;

	}

	public String xN(String author) { setAuthor(author); return author; }

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAsin() {
		return asin;
	}

	public void setAsin(String asin) {
		this.asin = asin;
	}

	/**
	 * Mode 0 makes flashcards return to the word list; other modes return to the books list unless
	 * a filter is active.
	 */
	public int getListMode() {
		return listMode;
	}

	public void iS(int listMode) { setListMode(listMode); }

	public void setListMode(int listMode) {
		this.listMode = listMode;
	}

	public boolean isFilterActive()
	{
		return this.filterActive;
	}

	public void setFilterActive(boolean filterActive)
	{
		this.filterActive = filterActive;
	}

	private String author;
	private String title;
	private String asin;
	private int listMode;
	private boolean filterActive;

}
