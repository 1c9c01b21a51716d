package com.amazon.ebook.booklet.reader.plugin.xray.util;

/**
 * The natural order looks only at start, so compareTo can return 0 for ranges that equals treats
 * as different. Ranges are half-open: [start, start+length).
 */
public class PositionRange implements Comparable
{
    public int start;

    public int length;

    public static class SortOrder
    {
        public static final int UNORDERED = 0;

        public static final int ASCENDING = 1;

        public static final int DESCENDING = -1;
    }

    /**
     * Constructs a range of text positions.
     * 
     * @param start
     *            location of start position
     * @param length
     *            number of positions
     */
    public PositionRange(int start, int length)
    {
        if (start < 0)
        {
            throw new IllegalArgumentException("location must not be negative");
        }
        if (length < 0)
        {
            throw new IllegalArgumentException("length must not be negative");
        }
        this.start = start;
        this.length = length;
    }

    public int getEnd()
    {
        // Can overflow to a negative value when start + length exceeds Integer.MAX_VALUE.
        return start + length;
    }

    /**
     * Determines if this range overlaps the given range.
     * 
     * @param range
     *            the range
     * @return true if the given range overlaps this range
     */
    public boolean overlaps(PositionRange range)
    {
        // Touching ranges do not overlap; [0,5) and [5,8) give max 5 < min 5, which is false. A
        // range of length 0 never overlaps anything.
        return Math.max(start, range.start) < Math.min(start + length, range.start + range.length);
    }

    /**
     * Checks if this PositionRange contains the given pos.
     * 
     * @param pos
     *            position
     * @return true if position is in [start, start+length)
     */
    public boolean contains(int pos)
    {
        return pos >= start && pos < getEnd();
    }

    public int compareTo(Object o)
    {
        PositionRange range = (PositionRange) o;
        if (this.start > range.start)
        {
            return 1;
        }
        else if (this.start < range.start)
        {
            return -1;
        }
        else
        {
            return 0;
        }
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Uses a class-equality check, so a subclass instance never equals a PositionRange.
        if ((obj == null) || (obj.getClass() != this.getClass()))
        {
            return false;
        }

        PositionRange that = (PositionRange) obj;
        return (this.start == that.start) && (this.length == that.length);
    }

    @Override
    public int hashCode()
    {
        // Hash-based collections such as HashMap or HashSet throw on this type.
        throw new UnsupportedOperationException("hashCode() not implemented for PositionRange");
    }
}
