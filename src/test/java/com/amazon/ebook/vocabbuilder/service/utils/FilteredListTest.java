/*
 * Checks that FilteredList shows only the words its filter accepts, in comparator order, and that
 * adds, removes and a changed filter all update that view.
 */
package com.amazon.ebook.vocabbuilder.service.utils;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.vocabbuilder.service.types.filters.Filter;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

/**
 * The vocabulary builder keeps its words in a filtered, sorted list that follows later adds.
 */
public class FilteredListTest {

    private static final Comparator ALPHABETICAL = new Comparator() {
        public int compare(Object a, Object b) {
            return ((String) a).compareTo((String) b);
        }
    };

    /**
     * A leading "~" marks a word that this filter hides.
     */
    private static final Filter NOT_MASTERED = new Filter() {
        public boolean accept(Object word) {
            return !((String) word).startsWith("~");
        }
    };

    @Test
    public void wordsAreFilteredAndSortedAndLaterAddsAreSortedIn() {
        FilteredList words = new FilteredList();
        // The words are added before the filter and comparator are set; setting those re-sorts the
        // words already held.
        words.addAll(Arrays.asList(new String[] { "zeal", "~mastered", "apple" }));
        words.setFilter(NOT_MASTERED);
        words.setComparator(ALPHABETICAL);
        // "~mastered" is hidden and the other two are sorted.
        assertEquals(Arrays.asList(new String[] { "apple", "zeal" }), words.toList());

        words.add("mango");
        assertEquals(3, words.size());
        // "mango" sorts between "apple" and "zeal" at index 1, and size counts only the visible
        // words.
        assertEquals("mango", words.get(1));
    }

    @Test
    public void removedWordLeavesTheViewAndChangingTheFilterBringsBackHiddenWords() {
        FilteredList words = new FilteredList();
        words.addAll(Arrays.asList(new String[] { "apple", "~mastered", "zeal" }));
        words.setFilter(NOT_MASTERED);
        assertEquals(2, words.size());
        words.remove("apple");
        // A removed word leaves the held words, not just the view.
        assertEquals(Arrays.asList(new String[] { "zeal" }), words.toList());
        words.setFilter(null);
        // With no filter the hidden word returns; no comparator is set, so the remaining two keep
        // the order they were added in.
        assertEquals(Arrays.asList(new String[] { "~mastered", "zeal" }), words.toList());
    }
}
