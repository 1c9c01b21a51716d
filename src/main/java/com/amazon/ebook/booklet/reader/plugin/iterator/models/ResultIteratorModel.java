package com.amazon.ebook.booklet.reader.plugin.iterator.models;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * The model used by the search iterator controller and gui panel 
 * to record and traverse results.
 * This model keeps the results in index based maps of results.
 * Within this model, a result is a single position with no beginning
 * and no end range.
 */
public class ResultIteratorModel {

	/**
	 * The two maps mirror each other: index to position and position back to index.
	 */
	public final Map<Position, Integer> indexByPosition;
	public final Map<Integer, Position> positionByIndex;
	public final int currentIndex;
	public final int totalResults;
	public final Position currentPosition;
	
	private ResultIteratorModel(final Map<Position, Integer> indexByPosition,
			final Map<Integer, Position> positionByIndex,
			final int currentIndex) {
		// Read-only views keep the shared maps from being changed through any model derived from
		// them.
		this.indexByPosition = Collections.unmodifiableMap(indexByPosition);
		this.positionByIndex = Collections.unmodifiableMap(positionByIndex);
		this.currentIndex = currentIndex;
		// Total comes from the index map, which holds one entry per iterated element even for
		// repeated positions.
		this.totalResults = this.positionByIndex.size();
		// Null when the index has no entry in the map.
		this.currentPosition = positionByIndex.get(this.currentIndex);
	}
	
	/**
	 * Create a new search result iterator model.
	 * Fails when 'currentPos' is not an element in 'results', or 'results' is null.
	 * @param results All results elements.
	 * @param currentPos Starting position of search result iterator.
	 * @return New model of search result iterator with initial current position
	 */
	public static ResultIteratorModel create(final Iterable<Position> results, final Position currentPos) {
		Validate.notNull(results, "Results must not be null.");
		final Map<Integer, Position> positionByIndex = new HashMap<>();
		final Map<Position, Integer> indexByPosition = new HashMap<>();
		int resultsIndex = 0;
		// -1 marks "not found". If currentPos occurs more than once, the last occurrence wins.
		int currentIndex = -1;
		for(Position pos : results) {
			// An element that is null makes this call throw.
			if (pos.equals(currentPos)) {
				// store so that the loop (which is already part of the way through)
				// doesn't need to be restarted.
				currentIndex = resultsIndex;
			}
			// For repeated positions, indexByPosition keeps the last index while positionByIndex
			// keeps every one.
			positionByIndex.put(resultsIndex, pos);
			indexByPosition.put(pos, resultsIndex);
			++resultsIndex;
		}
		Validate.failIf(currentIndex < 0, "Current result is not in total set of results.");
		return new ResultIteratorModel(indexByPosition, positionByIndex, currentIndex);
	}
	
    /**
     * Create a new search result iterator model with an initial result position
     * set by index.
     * Fails when 'results' is null, 'initialIndex' is larger than the number of
     * elements in the results set or 'initialIndex' is negative.
     * @param results All results elements.
     * @param initialIndex Initial index of the search result iterator position.
     * @return New model where the current result is at 'initialIndex'
     */
	public static ResultIteratorModel create(final Iterable<Position> results, final int initialIndex) {
		Validate.notNull(results, "Results must not be null.");
		// The iterable is walked twice, once here to count and once below, so it must be iterable
		// more than once.
		Validate.failIf(initialIndex > StreamSupport.stream(results.spliterator(), false).count() || initialIndex < 0,
				"Cannot set result index that is outside of total results bounds. Tried to set to " + initialIndex);
		final Map<Integer, Position> positionByIndex = new HashMap<>();
		final Map<Position, Integer> indexByPosition = new HashMap<>();
		int resultsIndex = 0;
		for(Position pos : results) {
			positionByIndex.put(resultsIndex, pos);
			indexByPosition.put(pos, resultsIndex);
			++resultsIndex;
		}
		return new ResultIteratorModel(indexByPosition, positionByIndex, initialIndex);
	}
	
	/**
	 * Create a model where the current result is set to the
	 * position specified by the arguments.
	 * @param position The position to set to.
	 * @return New model with current result on the new position.
	 * @throws NoSuchElementException when the position is not in the total result set.
	 */
	public ResultIteratorModel withPosition(final Position position) {
		if (!indexByPosition.containsKey(position)) {
			throw new NoSuchElementException("Result is not found in the result set.");
		}
		// Safe to unbox: the key was checked just above.
		int currentIndex = indexByPosition.get(position);
		return new ResultIteratorModel(indexByPosition, positionByIndex, currentIndex);
	}
	
	/**
	 * Create a model where the current result is at the index specified by the arguments.
	 * @param index The index to set to.
	 * @return New model with current result on the new index.
	 * @throws NoSuchElementException when the index is not in the total result set.
	 */
	public ResultIteratorModel withIndex(final int index) {
		if (!positionByIndex.containsKey(index)) {
			// The message lists every valid index, e.g. "0,1,2" for three results.
			throw new NoSuchElementException("Result " + index + " is outside of the allowed results of " + 
					positionByIndex.keySet().stream().map(Objects::toString).collect(Collectors.joining(",")));
		}
		return new ResultIteratorModel(indexByPosition, positionByIndex, index);
	}
}
