package com.amazon.ebook.readersharing.limits;

/**
 * Checks one selected text against a per-selection word limit and a per-book share quota. commit
 * adds the selection's length to the stored total.
 */
public interface SharingLimitsManager {
	/**
	 * Check if the selected text exceeded word count limit.
	 * @return true if exceeded, false otherwise.
	 */
	public boolean isOverWordLimit();

	/**
	 * Check if the selected text exceeded remaining quota limit.
	 * @return true if exceeded, false otherwise.
	 */
	public boolean isOverRemainingLimit();

	/**
	 * Update and save the accumulated sharing char count
	 * in the book state
	 */
	public void commit();
}
