package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.ebook.util.log.Log;

import java.util.Iterator;
import java.util.List;

/**
 * Comparable is raw and compareTo casts its argument, so comparing with a non-SearchResult throws
 * ClassCastException.
 */
public interface SearchResult extends Comparable {
    List<Integer> getPositions();
    SearchResultCellProvider getCellProvider();

    /**
     * Defines a value used to sort search results.
     *
     * @return value used for sorting. By default the same as getPositions
     */
    default List<Integer> getSortKey() {
        // Overrides must return a non-null list with no null elements, because compareResults
        // iterates and unboxes it directly.
        return getPositions();
    }

    /**
     * @return the positions of the matched words, highlighted in the book; by default getPositions
     */
    default SearchResultCellProvider getCellFactory() {
        return getCellProvider();
    }

    default List<Integer> getHighlightTerms() {
        return getPositions();
    }

    /**
     * Compares this result with another for order, using the sort keys returned
     * by `getSortKey()`.
     *
     * Sort keys of equal length are compared element by element, the first differing
     * value deciding the order.
     *
     * For sort keys of different lengths, the values of the shorter key are looked up
     * in order within the longer key. If all of them are found, the results are equal;
     * otherwise the first mismatch decides the order.
     *
     * @param other the result to be compared.
     * @return a negative integer, zero, or a positive integer as this result is less than,
     * equal to, or greater than the other
     * @throws NullPointerException if the specified result is null
     */
    default int compareResults(SearchResult other) {
        if (other == null)
            throw new NullPointerException();

        if (Log.isDebugEnabled())
            Log.getLogger("SearchResult").debug("Comparing result - " + this + " with " + other);

        if (this == other)
            return 0;

        Integer keyComparison;
        List<Integer> thisKey = this.getSortKey();
        List<Integer> otherKey = other.getSortKey();

        Iterator<Integer> thisKeyIterator = thisKey.iterator();
        Iterator<Integer> otherKeyIterator = otherKey.iterator();

        // Equal lengths compare element by element, so [5, 9] sorts before [5, 12].
        if (thisKey.size() == otherKey.size()) {
            while (thisKeyIterator.hasNext() && otherKeyIterator.hasNext()) {
                int thisKeyItem = thisKeyIterator.next();
                int otherKeyItem = otherKeyIterator.next();
                if (thisKeyItem > otherKeyItem)
                    return 1;

                if (thisKeyItem < otherKeyItem)
                    return -1;
            }

            return 0;
        }

        //handle comparison of result with sort keys of different lengths.

        Iterator<Integer> smallerKeyIterator, largerKeyIterator;
        // Set when the other key is the shorter one. The result is then negated at the end so it
        // is seen from this key's side.
        boolean incompleteKeysSwapped = false;
        if (thisKey.size() < otherKey.size()) {
            smallerKeyIterator = thisKeyIterator;
            largerKeyIterator = otherKeyIterator;
        } else {
            smallerKeyIterator = otherKeyIterator;
            largerKeyIterator = thisKeyIterator;
            incompleteKeysSwapped = true;
        }

        Integer smallerValue = null;
        if (smallerKeyIterator.hasNext())
            smallerValue = smallerKeyIterator.next();

        keyComparison = null;
        // smallerValue holds the current unmatched value of the shorter key. A match advances both
        // keys; a mismatch advances only the longer one. [4, 7] against [4, 5, 7] matches 4, skips
        // 5 and matches 7, so they compare equal. [4, 8] against [4, 5, 7] ends with 8 unmatched
        // and returns 1.
        while ((smallerValue != null || smallerKeyIterator.hasNext()) && largerKeyIterator.hasNext()) {
            Integer keyForComparison = (smallerValue == null) ? smallerKeyIterator.next() : smallerValue;
            Integer largerKeyItem = largerKeyIterator.next();
            if (keyForComparison.intValue() == largerKeyItem.intValue()) {
                //move onto the next values for comparison
                smallerValue = null;
                continue;
            }

            smallerValue = keyForComparison;
            if (keyComparison == null) {
                //only the first mismatch is stored.
                if (keyForComparison < largerKeyItem)
                    keyComparison = -1;
                else
                    keyComparison = 1;
            }
        }

        // An empty shorter key compares equal to any key.
        if (smallerValue == null && !smallerKeyIterator.hasNext()) {
            //every value of the shorter key was found in the longer key
            keyComparison = Integer.valueOf(0);
        } else if (keyComparison == null)
            keyComparison = Integer.valueOf(1);

        if (incompleteKeysSwapped)
            keyComparison = -1 * keyComparison;

        return keyComparison;
    }

    @Override
    default int compareTo(Object other) {
        SearchResult o = (SearchResult)other;

        return this.compareResults(o);
    }
}
