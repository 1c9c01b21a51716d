/*
 * Stores clipped spans in a TreeSet and keeps a running count of the positions they cover. add
 * merges a new interval with every stored interval it overlaps or touches. It also remembers the
 * absorbed intervals and the gain, so undoLast or shrinkLast can roll back or trim that single
 * addition. countNewPositions runs the same merge scan without changing anything. writeTo and
 * readFrom store the set as a count followed by start/end int pairs.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.clippings;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Data structure for a tree of Clippings. Will handle adding, removing, and updating of
 * clippings in a tree data structure. And will know how to write and load a tree from a 
 * binary stream.
 */
public class SocialClippingsTree implements Cloneable {
	private TreeSet intervals;

	/**
	 * Sum of the gains of each add, less any positions trimmed by shrinkLast.
	 */
	private int totalCount;

	/**
	 * Stored intervals absorbed by the latest add, in ascending order. undoLast and shrinkLast put
	 * them back.
	 */
	private ArrayList mergedIntervals;

	private SocialClippingInterval lastInterval;

	private int lastCount;

	public SocialClippingsTree() {
		this.intervals = new TreeSet();
		this.totalCount = 0;
		this.mergedIntervals = new ArrayList();
		this.lastInterval = null;
		this.lastCount = 0;
	}

	public Iterator iterator() {
		return intervals.iterator();
	}

	public void clear() {
		intervals.clear();
		this.totalCount = 0;
		mergedIntervals.clear();
		this.lastInterval = null;
		this.lastCount = 0;
	}

	public SocialClippingInterval getLastInterval() {
		return lastInterval;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int size() {
		return intervals.size();
	}

	/**
	 * Predicts add's gain without changing the tree. The scan starts at the closest stored
	 * interval below the argument, because that one may reach over the argument's start. With
	 * {[0,9]} stored, [5,14] merges into [0,14] of length 15; minus the 10 already covered, that
	 * gives 5.
	 */
	public int countNewPositions(SocialClippingInterval interval) {
		SocialClippingInterval result = null;
		int startMerge = interval.getStart();
		int endMerge = interval.getEnd();
		Iterator tailSet = null;
		int totalRemoved = 0;
		SortedSet head = intervals.headSet(interval);
		if (head.size() > 0) {
			tailSet = intervals.tailSet(head.last()).iterator();
		} else {
			tailSet = intervals.tailSet(interval).iterator();
		}

		// Go through the list of intervals
		if (tailSet != null) {
			while (tailSet.hasNext()) {
				SocialClippingInterval currentInterval = (SocialClippingInterval) tailSet.next();

				// See if two intervals overlap
				if (currentInterval.overlaps(startMerge, endMerge)) {
					if (currentInterval.getStart() < startMerge) {
						startMerge = currentInterval.getStart();
					}

					if (currentInterval.getEnd() > endMerge) {
						endMerge = currentInterval.getEnd();
					}

					totalRemoved += currentInterval.length();
				} else if (currentInterval.getStart() > endMerge) {
					// Intervals are sorted by start, so none further on can reach the merged span.
					break;
				}
			}
		}

		result = new SocialClippingInterval(startMerge, endMerge);
		return result.length() - totalRemoved;
	}

	/**
	 * Rolls back only the most recent add: the merged interval is removed, the absorbed intervals
	 * are restored and lastCount is subtracted. A second call returns 0.
	 */
	public int undoLast() {
		if (lastInterval != null) {
			// remove the last interval from the tree
			intervals.remove(lastInterval);
			// get the size of the collection that has all of the merged intervals
			int size = mergedIntervals.size();
			for (int i = 0; i < size; ++i) {
				// add them back into the main tree
				SocialClippingInterval interval = (SocialClippingInterval) mergedIntervals.get(i);
				intervals.add(interval);
			}
			// keep the value of the last count
			int result = lastCount;
			mergedIntervals.clear();
			lastInterval = null;
			lastCount = 0;
			// decrement the total tree count
			totalCount -= result;
			return result;
		}
		return 0;
	}

	/**
	 * Adds the interval but keeps at most reservedSpace new positions, cutting the excess from the
	 * end of the merged interval. Absorbed intervals above the cut are put back whole. With
	 * {[0,9]} stored, [5,14] with reservedSpace 3 gains 5, so 2 are cut and the result is [0,12].
	 */
	public int shrinkLast(SocialClippingInterval interval, int reservedSpace) {
		if (reservedSpace < 1) {
			return 0;
		}
		int result = add(interval);
		if (result <= reservedSpace) {
			return result;
		}
		int end = lastInterval.getEnd();
		int toRemove = result - reservedSpace;
		totalCount -= toRemove;
		lastCount -= toRemove;
		// Walks the absorbed intervals from the highest down. The gap between each one and the
		// current end holds only new positions.
		for (int i = mergedIntervals.size() - 1; i >= 0 && toRemove > 0; i--) {
			SocialClippingInterval subInterval = (SocialClippingInterval) mergedIntervals.get(i);
			if (subInterval.getEnd() < end) {
				if (end - subInterval.getEnd() >= toRemove) {
					end -= toRemove;
					toRemove = 0;
					break;
				} else {
					// Drops the gap plus the new position just below the absorbed interval, then
					// restores that interval. Ending at start - 2 leaves a one-position gap, so
					// the two stay apart.
					toRemove = toRemove - (end - subInterval.getEnd()) - 1;
					end = subInterval.getStart() - 2;
					intervals.add(subInterval);
					mergedIntervals.remove(i);
				}
			} else {
				// The absorbed interval reaches the end, so only the position just below it is
				// new. With [10,19] absorbed into [0,19], end becomes 8.
				toRemove--;
				end = subInterval.getStart() - 2;
				intervals.add(subInterval);
				mergedIntervals.remove(i);
			}
		}
		// Any excess that remains is cut below every absorbed interval. In the example above with
		// reservedSpace 4, end goes from 8 to 3, leaving [0,3] and [10,19].
		if (toRemove > 0) {
			end -= toRemove;
		}
		intervals.remove(lastInterval);
		lastInterval = new SocialClippingInterval(lastInterval.getStart(), end);
		intervals.add(lastInterval);
		return reservedSpace;
	}

	/**
	 * Returns the positions gained. With {[0,9]} stored, adding [10,14] merges into [0,14],
	 * because touching counts as overlap, and gains 5.
	 */
	public int add(SocialClippingInterval interval) {
		SocialClippingInterval result = null;
		int startMerge = interval.getStart();
		int endMerge = interval.getEnd();
		Iterator tailSet = null;
		int totalRemoved = 0;
		mergedIntervals.clear();
		SortedSet head = intervals.headSet(interval);
		if (head.size() > 0) {
			tailSet = intervals.tailSet(head.last()).iterator();
		} else {
			tailSet = intervals.tailSet(interval).iterator();
		}

		// Go through the list of intervals
		if (tailSet != null) {
			while (tailSet.hasNext()) {
				SocialClippingInterval currentInterval = (SocialClippingInterval) tailSet.next();

				// See if two intervals overlap
				if (currentInterval.overlaps(startMerge, endMerge)) {
					if (currentInterval.getStart() < startMerge) {
						startMerge = currentInterval.getStart();
					}

					if (currentInterval.getEnd() > endMerge) {
						endMerge = currentInterval.getEnd();
					}

					totalRemoved += currentInterval.length();
					mergedIntervals.add(currentInterval);
					// Removing through the iterator keeps the scan valid while the set shrinks.
					tailSet.remove();
				} else if (currentInterval.getStart() > endMerge) {
					break;
				}
			}
		}

		lastInterval = new SocialClippingInterval(startMerge, endMerge);
		lastCount = lastInterval.length() - totalRemoved;
		intervals.add(lastInterval);
		totalCount += lastCount;
		return lastCount;
	}

	public void remove(int position) {
		final SocialClippingInterval intervalAt = getIntervalAt(position);
		if (intervalAt != null) {
			intervals.remove(intervalAt);
		}
	}

	/**
	 * Returns the stored interval covering position, or null. The probe [p+1,p+1] makes headSet
	 * hold every interval starting at or below p, and the last of them is checked. With {[0,9]},
	 * position 9 finds [0,9] and position 10 finds nothing.
	 */
	public SocialClippingInterval getIntervalAt(int position) {
		SocialClippingInterval result = new SocialClippingInterval(position + 1, position + 1);
		SortedSet head = intervals.headSet(result);

		if (head.size() > 0) {
			result = (SocialClippingInterval) head.last();
			if (result.getEnd() >= position) {
				return result;
			}
		}

		return null;
	}

	public void writeTo(DataOutputStream out) throws IOException {
		out.writeInt(size());
		for (Iterator iterator = iterator(); iterator.hasNext();) {
			SocialClippingInterval interval = (SocialClippingInterval) iterator.next();
			out.writeInt(interval.getStart());
			out.writeInt(interval.getEnd());
		}
	}

	/**
	 * Rebuilding through add recomputes totalCount and re-merges touching records. It leaves
	 * lastInterval set to the final record read.
	 */
	public void readFrom(DataInputStream in) throws IOException {
		clear();
		int size = in.readInt();
		for (int i = 0; i < size; ++i) {
			int start = in.readInt();
			int end = in.readInt();
			this.add(new SocialClippingInterval(start, end));
		}
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		Iterator ii = intervals.iterator();
		buf.append('(');
		while (ii.hasNext()) {
			buf.append(ii.next());
		}
		buf.append(')');
		return buf.toString();
	}

	public int hashCode() {
		int result = 0;
		result = result + 347 * (result + (intervals == null ? 0 : intervals.hashCode()));
		result = result + 347 * (result + (mergedIntervals == null ? 0 : mergedIntervals.hashCode()));
		result = result + 347 * (result + (lastInterval == null ? 0 : lastInterval.hashCode()));
		result = result + 347 * (result + totalCount);
		result = result + 347 * (result + lastCount);
		return result;
	}

	/**
	 * Equal when both hold the same intervals in order and the same totalCount; the undo state is
	 * not compared.
	 */
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof SocialClippingsTree) {
			SocialClippingsTree other = (SocialClippingsTree) o;

			if (other.size() == this.size() && other.getTotalCount() == this.getTotalCount()) {
				Iterator ii = this.iterator();
				Iterator otherii = other.iterator();
				while (ii.hasNext() && otherii.hasNext()) {
					SocialClippingInterval nextElement = (SocialClippingInterval) ii.next();
					SocialClippingInterval otherNextElement = (SocialClippingInterval) otherii.next();

					if (!nextElement.equals(otherNextElement)) {
						return false;
					}
				}

				if (!ii.hasNext() && !otherii.hasNext()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Copies the set and totalCount while sharing the interval objects. The clone starts with no
	 * undo state.
	 */
	public Object clone() {
		SocialClippingsTree result = new SocialClippingsTree();
		result.totalCount = this.totalCount;
		result.intervals = (TreeSet) this.intervals.clone();
		return result;
	}
}
