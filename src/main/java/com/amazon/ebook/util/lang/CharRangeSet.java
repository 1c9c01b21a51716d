package com.amazon.ebook.util.lang;

import java.text.ParseException;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * A range set of characters represented by integers. It stores only the
 * boundaries of the ranges. This allows it to be very space efficient. The code
 * does not handle surrogate pairs in any special fashion, but uses only code
 * unit boundaries in calculations.
 */
public class CharRangeSet {
    /**
     * Each Character is a boundary. Sorted boundaries alternate start (inclusive) and end
     * (exclusive), so {0x41, 0x44} holds 0x41..0x43. The set is synchronized per call, but
     * compound updates lock on it explicitly.
     */
    private SortedSet ranges = Collections.synchronizedSortedSet( new TreeSet() );

    public static final int INVALID_CHAR = -1;

    public static final int INVALID_INDEX = -1;

    public static final char MIN_CHAR = 0x0000;

    public static final char MAX_CHAR = 0xFFFF;

    /**
     * Constructs an empty set.
     * 
     */
    public CharRangeSet() {

    }

    /**
     * Constructs a char range set containing each of the given chars.
     * 
     * @param intRanges
     * @throws IllegalArgumentException
     *             if any value is negative.
     */
    public CharRangeSet( int[] intRanges ) {
        // Each value is added one by one; a negative value throws, leaving earlier values already
        // added.
        this();
        int range;
        int numRanges = intRanges.length;
        for ( int i = 0; i < numRanges; ++i ) {
            range = intRanges[i];
            if ( range >= 0 ) {
                toggle( intRanges[i] );
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Constructs a CharRange Set.
     * 
     * @param s
     *            A set of character ranges represented as Character.
     */
    protected CharRangeSet( Set s ) {
        this();
        // The boundaries are copied as given, so the caller must pass an even-or-odd boundary set
        // with the same alternating meaning.
        ranges.addAll( s );
    }

    /**
     * @return A new CharRangeSet, which includes all characters in the min to
     *         max range, not in the original.
     */
    public CharRangeSet complement() {
        CharRangeSet returnSet;
        // Complement flips the parity of every boundary. A leading MIN_CHAR boundary is dropped;
        // otherwise one is added in front. An empty set takes the second branch and yields the
        // full range.
        if ( !ranges.isEmpty() && ( (Character) ranges.first() ).charValue() == MIN_CHAR ) {
            // Drop the boundary at MIN_CHAR; all later boundaries are kept.
            returnSet = new CharRangeSet( ranges.tailSet( new Character( (char) ( MIN_CHAR + 1 ) ) ) );
        } else {
            // Example: boundaries {0x41, 0x44} become {0x00, 0x41, 0x44}, covering 0x00..0x40 and
            // 0x44 upward.
            returnSet = new CharRangeSet( ranges );
            returnSet.ranges.add( new Character( MIN_CHAR ) );
        }
        return returnSet;
    }

    /**
     * @param c
     * @return True if the index is contained in the set.
     */
    public boolean contains( int c ) {
        if ( ranges.isEmpty() ) {
            return false;
        }
        if ( c < 0 || c > MAX_CHAR ) {
            return false;
        }
        Character mkr = new Character( (char) c );
        // The parity of the number of boundaries below c decides membership. An even count with c
        // itself a boundary means c opens a range; an odd count with no boundary at c means c lies
        // inside a range.
        int position = ranges.headSet( mkr ).size() % 2;
        // For {0x41, 0x44}: 0x42 has one boundary below and is not a boundary, so it is contained.
        // 0x44 has one below and is a boundary, so it is excluded.
        if ( ranges.contains( mkr ) ) {
            return ( position == 0 );
        } else {
            return ( position != 0 );
        }
    }

    /**
     * @param c
     * @return True if the index is not contained in the set.
     */
    public boolean excludes( int c ) {
        return ( !contains( c ) );
    }

    /**
     * @param c
     * @return True if the set has an endpoint with the value c.
     */
    private boolean isBoundary( int c ) {
        if ( c < 0 || c > MAX_CHAR ) {
            return false;
        }
        Character mkr = new Character( (char) c );
        return ranges.contains( mkr );
    }

    private boolean isRangeEnd( int c ) {
        if ( c < 0 || c > MAX_CHAR ) {
            return false;
        }
        // This is an exclusive end boundary, because an odd number of boundaries come before it.
        return ranges.contains( new Character( (char) c ) )
                && ranges.headSet( new Character( (char) c ) ).size() % 2 == 1;
    }

    /**
     * Adds a char to the range set if it is not already present.
     * 
     * @param i
     */
    public void toggle( int i ) {
        if ( i < 0 )
            throw new IllegalArgumentException();
        synchronized ( ranges ) {
            // Values already present are left unchanged. In practice this method only adds and
            // never removes.
            if ( !contains( i ) ) {
                // If i is the exclusive end of the range before it, dropping that end extends the
                // range to cover i. Otherwise i starts a new range.
                if ( this.isRangeEnd( i ) ) {
                    ranges.remove( new Character( (char) i ) );
                } else {
                    ranges.add( new Character( (char) i ) );
                }
                // If i+1 opens the next range, the two ranges merge. Otherwise i+1 becomes the
                // exclusive end. At i = 0xFFFF the cast wraps i+1 to 0.
                if ( this.isBoundary( i + 1 ) ) {
                    ranges.remove( new Character( (char) ( i + 1 ) ) );
                } else {
                    ranges.add( new Character( (char) ( i + 1 ) ) );
                }
            }
        }
    }

    /**
     * Add a range to the set.
     * 
     * @param start
     * @param end
     */
    public void addRange( int start, int end ) {
        setRange( start, end, true );
    }

    /**
     * Either adds a range to the set or removes it.
     * 
     * @param start
     * @param end
     * @param inSet
     *            Whether to add or remove.
     */
    private void setRange( int start, int end, boolean inSet ) {
        if ( ( start < 0 ) || ( end < 0 ) || ( end < start ) ) {
            throw new IllegalArgumentException();
        }
        synchronized ( ranges ) {
            // Add coda to ranges and delete duplicates within.
            Character startMkr = new Character( (char) start );
            // end+1 is the exclusive end boundary. When end is 0xFFFF there is no end boundary.
            Character endMkr = new Character( (char) ( end + 1 ) );
            // If we're setting or removing the range based upon whether the
            // endpoint of the range is already either in the range or endpoint
            // set, we add the endpoint. If the start point is not part of some
            // other boundary, we add it.
            // There are four cases
            if ( end < MAX_CHAR && ( inSet ^ this.contains( endMkr.charValue() ) ) ) {
                ranges.add( endMkr );
            } else if ( end < MAX_CHAR && isBoundary( endMkr.charValue() ) ) {
                // Remove this endpoint from the set.
                ranges.remove( endMkr );
            }
            // Boundaries strictly between start and end are removed. start itself is handled after
            // the end, because contains(start) must see the old state to the left.
            SortedSet tail = ranges.tailSet( new Character( (char) start ) );
            Object[] inners = ( end < MAX_CHAR ? tail.headSet( endMkr ) : tail ).toArray();
            Character inner;
            for ( int i = 0; i < inners.length; ++i ) {
                inner = (Character) inners[i];
                if ( inner.charValue() > start ) {
                    if ( inner.charValue() > end ) {
                        break;
                    } else {
                        ranges.remove( inner );
                    }
                }
            }
            // start gets a boundary only when the state just before start differs from inSet. Here
            // contains(start) reflects the left-hand state, because the inner boundaries and any
            // old boundary at start are already gone.
            ranges.remove( startMkr );
            if ( inSet ^ this.contains( start ) ) {
                ranges.add( startMkr );
            }
        }

    }

    /**
     * Remove the specified int from the set.
     * 
     * @param i
     */
    public void remove( int i ) {
        if ( i < 0 )
            throw new IllegalArgumentException();
        synchronized ( ranges ) {
            // The same parity flip as in toggle, but applied to remove a present value: it splits
            // or shrinks the range around i.
            if ( !excludes( i ) ) {
                if ( this.isBoundary( i ) ) {
                    ranges.remove( new Character( (char) i ) );
                } else {
                    ranges.add( new Character( (char) i ) );
                }
                if ( this.isBoundary( i + 1 ) ) {
                    ranges.remove( new Character( (char) ( i + 1 ) ) );
                } else {
                    ranges.add( new Character( (char) ( i + 1 ) ) );
                }
            }
        }
    }

    /**
     * Removes a range of ints from the set.
     * 
     * @param start
     * @param end
     */
    public void removeRange( int start, int end ) {
        setRange( start, end, false );
    }

    /**
     * @return the number of ints contained in the set.
     */
    public int size() {
        if ( ranges.isEmpty() ) {
            return 0;
        }

        // Boundaries are read in start/end pairs. An odd trailing boundary, an open range, is
        // ignored by catching the exception. Example: {0x41, 0x44, 0x50} gives 3.
        Iterator it = ranges.iterator();
        int ret = 0;
        try {
            while ( it.hasNext() ) {
                int lo = ( (Character) it.next() ).charValue();
                int hi = ( (Character) it.next() ).charValue();
                ret += hi - lo;
            }
        } catch ( NoSuchElementException e ) {
        }
        return ret;
    }

    /**
     * @return The value of the next char that is immediately past the offset.
     */
    public int next( int offset ) {
        if ( ranges.isEmpty() ) {
            return INVALID_INDEX;
        }
        // iCounter is the index of the current boundary. Even indices are range starts.
        Iterator it = ranges.iterator();
        int lastEndPoint = INVALID_INDEX;
        int iCounter = INVALID_INDEX;
        while ( it.hasNext() ) {
            int nextEndPoint = ( (Character) it.next() ).charValue();
            ++iCounter;
            // Boundaries at or before offset only update lastEndPoint.
            if ( nextEndPoint <= offset ) {
                lastEndPoint = nextEndPoint;
                continue;
            }
            if ( lastEndPoint <= offset ) {
                if ( iCounter % 2 == 0 ) {
                    return nextEndPoint;
                } else {
                    // An odd index means the current boundary is an end, so offset lies inside a
                    // range and offset+1 is next if it is still below that end.
                    if ( nextEndPoint > offset + 1 ) {
                        return offset + 1;
                    }
                }
            } else {
                if ( iCounter % 2 == 0 ) {
                    return nextEndPoint;
                }
            }
            lastEndPoint = nextEndPoint;
        }
        // INVALID_INDEX is returned when nothing past offset is in the set.
        return INVALID_INDEX;
    }

    /**
     * @return If there are no ranges in the set.
     */
    public boolean isEmpty() {
        return ranges.isEmpty();
    }

    /**
     * @return Return the first element in the set.
     */
    public int first() {
        // This throws NoSuchElementException when the set is empty.
        return ( (Character) ranges.first() ).charValue();
    }

    /**
     * @return Return the last element in the set.
     */
    public int last() {
        // The last boundary is an exclusive end, so one is subtracted. An empty set throws.
        return ( (Character) ranges.last() ).charValue() - 1;
    }

    /**
     * @return A Hex representation of the boundaries in the ranges.
     */
    public String rangesToString() {
        StringBuffer sb = new StringBuffer();
        for ( Iterator it = ranges.iterator(); it.hasNext(); ) {
            int i = ( (Character) it.next() ).charValue();
            // The output has the same format that parse reads back.
            sb.append( Integer.toHexString( i ) );
            sb.append( ';' );
        }
        if ( sb.length() > 0 ) {
            return sb.substring( 0, sb.length() - 1 );
        } else {
            return "";
        }
    }

    /**
     * @return The second value in the CharRangeSet.
     */
    public int secondValue() {
        // This returns 0 for sets with fewer than two boundaries, which cannot be told apart from
        // a real value of 0.
        if ( ranges == null || ranges.size() < 2 ) {
            return 0;
        }
        Iterator it = ranges.iterator();
        it.next();
        return ( (Character) it.next() ).charValue();
    }

    /**
     * Creates a new CharRangeSet from a string representation in hexadecimal of
     * the end-points of ranges, semi colon separated. For example, the range
     * [0,1[ is 0;1 and [0x456,0xABC[ would be 456;abc.
     * 
     * @param s
     * @return A CharRangeSet
     * @throws ParseException
     *             for all errors.
     */
    public static CharRangeSet parse( String s ) throws ParseException {
        CharRangeSet crs = new CharRangeSet();
        if ( s == null || s.length() == 0 ) {
            return crs;
        }
        StringTokenizer st = new StringTokenizer( s, ";" );
        int i;
        String token;
        while ( st.hasMoreElements() ) {
            token = st.nextToken().trim();
            try {
                // Tokens are hex boundaries. Values above 0xFFFF are truncated by the char cast,
                // and a duplicate boundary is a parse error.
                i = Integer.parseInt( token, 0x10 );
                if ( !crs.ranges.add( new Character( (char) i ) ) ) {
                    throw new ParseException( token, 0 );
                }
            } catch ( NumberFormatException ex ) {
                throw new ParseException( token, 0 );
            } catch ( IllegalArgumentException ex ) {
                throw new ParseException( token, 0 );
            }
        }
        return crs;
    }

    /**
     * @param values
     * @return A Char Range Set.
     * @throws ParseException
     */
    public static CharRangeSet fromValues( final int[] values )
            throws ParseException {
        CharRangeSet crs = new CharRangeSet();
        if ( values == null ) {
            return crs;
        }
        int i = 0;
        int previous = INVALID_CHAR;
        while ( i < values.length ) {
            // Values must be strictly ascending. Negative values and duplicates raise
            // ParseException with the index as offset.
            if ( previous > values[i] ) {
                throw new ParseException( "values out of order:" + values[i],
                        i );
            }
            Character ch = new Character( (char) values[i] );
            if ( values[i] < 0 || ( crs.ranges.contains( ch ) ) ) {
                throw new ParseException( "bad input:" + values[i], i );

            }
            crs.ranges.add( ch );
            previous = values[i];
            ++i;
        }
        return crs;
    }
}
