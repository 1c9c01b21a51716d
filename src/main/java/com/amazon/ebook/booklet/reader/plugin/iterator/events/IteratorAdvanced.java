/*
 * Captures one move in the search result iterator as an immutable event, reading the result index,
 * the result count and the position from a progress object once, at construction. Equality and
 * hashing both use exactly those three fields, so two events describing the same move compare
 * equal and hash alike.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.events;

import com.amazon.ebook.booklet.reader.plugin.iterator.controller.state.PositionIterationProgress;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.Objects;

/**
 * Representation of the information that is emitted each time
 * the user advances to a different result.
 */
public class IteratorAdvanced implements IteratorEvent {

	public final int currentResultIndex;
	public final int totalResults;
	public final Position position;
	
	public IteratorAdvanced(PositionIterationProgress progress) {
		// Fails before any getter is called, so a null progress never gets as far as reading the
		// index or total.
		Validate.notNull(progress, "Cannot have null progress");
		this.currentResultIndex = progress.getIndex();
		this.totalResults = progress.getTotal();
		this.position = progress.position;
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(currentResultIndex, totalResults, position);
	}
	
	@Override
	public boolean equals(Object obj) {
		// Any object that is not an IteratorAdvanced, including null, leaves result at false.
		boolean result = false;
		if (obj instanceof IteratorAdvanced) {
			IteratorAdvanced val = (IteratorAdvanced) obj;
			result = val.currentResultIndex == currentResultIndex &&
					val.totalResults == totalResults &&
					val.position.equals(position);
		}
		return result;
	}
	
	@Override
	public String toString() {
		final StringBuilder info = new StringBuilder("SearchIteratorAdvanced - ")
				.append("total results: ").append(totalResults).append(", ")
				.append("current result ").append(currentResultIndex).append(", ")
				.append("position ").append(position);
		return info.toString();
	}
}
