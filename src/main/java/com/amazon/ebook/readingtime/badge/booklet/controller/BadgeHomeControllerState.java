/*
 * Holds the badge home view's restorable position: focused badge id and title, page and item
 * index, last update time and a completed flag. Setters store values as given with no checks, and
 * the Date is kept by reference; unset fields stay null, 0 or false.
 */
package com.amazon.ebook.readingtime.badge.booklet.controller;

import java.util.Date;

public class BadgeHomeControllerState {

	private String focusedBadgeId;

	private String focusedBadgeTitle;

	private int pageIndex;
	private int itemIndex;

	private Date lastUpdated;

	private boolean completed;

	public String bbJ() {
		return focusedBadgeId;
	}

	public void tQ(String focusedBadgeId) {
		this.focusedBadgeId = focusedBadgeId;
	}

	public String bbK() {
		return focusedBadgeTitle;
	}

	public void tR(String focusedBadgeTitle) {
		this.focusedBadgeTitle = focusedBadgeTitle;
	}

	public int bbL() {
		return itemIndex;
	}

	public void iR(int index) {
		this.itemIndex = index;
	}

	public int bbM() {
		return pageIndex;
	}

	public void t(Date lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public Date bbN() {
		return lastUpdated;
	}

	public void iS(int index) {
		this.pageIndex = index;
	}

	public boolean bbO() {
		return completed;
	}

	public void gz(boolean completed) {
		this.completed = completed;
	}
}
