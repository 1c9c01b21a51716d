package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Implements an interval between two positions in a document.
 *
 * The interval is related to the HasInterval interface, which is for objects that cover the same
 * interval and can compare themselves to each other to order by position.  Therefore, the HasInterval's
 * comparator function must do overlap checks if a normal child should be sorting within it's interval
 * without that child's position necessarily being retrievable.
 *
 *
 */
public final class Interval implements Comparable {
    /**
     * Implements both Comparable and a method to get the Interval for the object.
     */
    public interface HasInterval extends Comparable {
        Interval getInterval();
    }
    private final Position start;
    private final Position end;

    /**
     * Create a new Interval.
     *
     * @param  start  Interval start
     * @param  end  Interval end
     * @return the new interval
     */
    public static Interval create(Position start, Position end) {
        // A null bound yields null and reversed bounds are swapped, so every Interval keeps start
        // <= end.
        if ((start == null) || (end == null)) {
            return null;
        }

        if (start.compareTo(end) > 0) {
            return new Interval(end, start);
        } else {
            return new Interval(start, end);
        }
    }

    public static Interval of(Position start, Position end) { return create(start, end); }

    /**
     * Builds an interval from the lower bound and upper bound of an array of intervals.
     */
    public static Interval createContainingIntervals(Interval[] intervals) {
        // Null entries are skipped, and a null or all-null array yields null. Example: [5,9] and
        // [2,6] give [2,9].
        Position intsLowest = null, intsHighest = null;

        if (intervals != null) {
            for (int i = 0; i < intervals.length; i++) {
                Interval current = intervals[i];

                if (null != current) {
                    if ((null == intsLowest) || (intsLowest.compareTo(current.start) > 0)) {
                        intsLowest = current.start;
                    }

                    if ((null == intsHighest) || (intsHighest.compareTo(current.end) < 0)) {
                        intsHighest = current.end;
                    }
                }
            }
        }

        return Interval.create(intsLowest, intsHighest);
    }

    /**
     * Rejects null bounds and start > end; create has already ordered them.
     */
    private Interval(Position start, Position end) throws IllegalArgumentException {
        if ((start == null) || (end == null) || (start.compareTo(end) > 0)) {
            throw new IllegalArgumentException("null Position in Interval creation");
        }

        this.start = start;
        this.end = end;
    }

    /**
     * Gets the start.
     *
     * @return   the start
     */
    public Position getStartPosition() {
        return this.start;
    }

    /**
     * Gets the end.
     *
     * @return   the end
     */
    public Position getEndPosition() {
        return this.end;
    }

    public Position getStart() { return getStartPosition(); }
    public Position getBegin() { return getStartPosition(); }
    public Position getEnd() { return getEndPosition(); }

    /**
     * String interval description.
     *
     * @return a string representation of the object.
     */
    public String toString() {
        return new StringBuffer().append('[').append(this.start.toString()).append(',').append(end.toString())
                .append(']').toString();
    }

    /**
     * Equals matches exactly--must be the same start and end positions.
     *
     * @param   object  object to compare
     * @return  true or false
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof Interval) {
            return (this.start.equals(((Interval) object).start) && this.end.equals(((Interval) object).end));
        } else {
            return false;
        }
    }

    /**
     * Hash code.
     *
     * @return integer hash value
     */
    public int hashCode() {
        // Uses the same two fields as equals, so equal intervals hash alike.
        return 31 * this.start.hashCode() + this.end.hashCode();
    }

    /**
     * Overlaps return true if this interval's boundaries touch or intersect the boundaries of the signature
     * interval.
     *
     * @param  other Other interval
     * @return boolean
     */
    public boolean overlaps(Interval other) {
        if (other == null) {
            return false;
        }

        // Bounds are closed: [1,3] and [3,5] overlap because they share 3.
        return ((this.start.compareTo(other.end) <= 0) && (this.end.compareTo(other.start) >= 0));
    }

    /**
     * Get whether this Interval contains the other.
     *
     * @return contains
     */
    public boolean contains(Interval other) {
        if (other == null) {
            return false;
        }

        // Equal endpoints count, so an interval contains itself.
        return ((this.start.compareTo(other.start) <= 0) && (this.end.compareTo(other.end) >= 0));
    }

    /**
     * Get whether this Interval is contained by the other.
     *
     * @return containedBy
     */
    public boolean containedBy(Interval other) {
        if (other == null) {
            return false;
        }

        return ((this.start.compareTo(other.start) >= 0) && (this.end.compareTo(other.end) <= 0));
    }

    /**
     * Return true if this interval could overlap at some later point.
     *
     * @return may overlap later
     */
    public boolean mightOverlapAfter(Interval other) {
        // Only this end and the other start are compared.
        if (other == null) {
            return false;
        }

        // Next elements always start beyond this one and are of undefined length.
        return (this.end.compareTo(other.start) >= 0);
    }

    /**
     * Is this interval entirely greater than the other.
     *
     * @return is entirely greater than the other
     */
    public boolean isEntirelyGreaterThan(Interval other) {
        if (other == null) {
            return false;
        }

        // Strict: [4,6] is not entirely greater than [1,4].
        return this.start.compareTo(other.end) > 0;
    }

    public int compareTo(Object other) {
        if (other instanceof Interval) {
            Interval intOther = (Interval) other;
            // Intervals order by start, then by end: [1,5] before [2,3], and [1,3] before [1,5].
            int result = start.compareTo(intOther.start);

            if (result == 0) {
                // Intervals with the same start are ordered by end.
                result = end.compareTo(intOther.end);
            }

            return result;
        } else {
            throw new ClassCastException(other.getClass().toString() + ' ' + other.toString());
        }
    }
}
