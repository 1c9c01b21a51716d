package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

import java.util.Collection;

/**
 * Contains positions that ACX requested. Clients can look through the
 * collection of positions to see when the reader transitions and when to launch
 * ACXs. Clients can also add and remove positions. The lifetime of the actual
 * cache is determined by the implementing class.
 */
public interface RegisteredPositionCache
{
	/**
	 * Clears all old position callbacks for the book and sets a new set
	 * 
	 * @param positions
	 *            callbacks to set.
	 */
	void addAllCallbacks(Collection positions);

	/**
	 * Adds a callback to the book cache.
	 * 
     * @param position callback to add.
	 */
	void addCallback(NavigationCallbackInfo position);
	
	/**
	 * Removes one callback equal to the one given; nothing happens if none matches.
	 */
	void removeCallback(NavigationCallbackInfo callback);

	/**
	 * Clears all positions from the book cache.
	 */
	void clearCallbacks();

	/**
	 * Gets a list of all positions in the book cache.
	 * 
     * @return List of positional callbacks.
	 */
	Collection getCallbacks();

	/**
	 * Removes all callbacks registered for an ACX.
	 * 
     * @param acxId
     *            ACX to remove callbacks for.
	 */
	void removeCallbacksForAcx(String acxId);
}
