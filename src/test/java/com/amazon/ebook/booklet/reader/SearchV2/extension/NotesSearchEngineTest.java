/*
 * Feeds three notes through a SearchTextProvider to NotesSearchEngine for the query "red car" and
 * collects the built notes and the completion data. The provider's hasNext advances the iterator
 * and stores the note in a one-slot array that getText then reads. So hasNext has to be called
 * before each getText.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultBuilder;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * The notes search of the search pane: notes holding every term are published with the indexes of
 * the matching words.
 */
public class NotesSearchEngineTest {

    // The English stop words are read as a resource bundle by name; naming the classes here has
    // them compiled along with the test.
    private static final Class<?>[] STOP_WORDS = {
        com.amazon.ebook.util.text.stopword.resources.StopWordData.class,
        com.amazon.ebook.util.text.stopword.resources.StopWordData_en.class
    };

    /**
     * Builds a position that compares by the difference of offsets. Every note here spans offsets
     * 10 to 20, so the positions play no part in which notes match.
     */
    private static IPosition at(final int offset) {
        return new IPosition() {
            public int getIntegerOffset() { return offset; }
            public int compareTo(Object o) { return offset - ((IPosition) o).getIntegerOffset(); }
        };
    }

    @Test
    public void publishesNotesWithAllTermsAndTheirWordIndexes() {
        // Only the first and third notes hold both "red" and "car". "green car" lacks "red" and is
        // expected to be dropped.
        final Iterator<String> notes = Arrays.asList("red car, blue sky", "green car", "red ball and a car").iterator();
        final String[] current = new String[1];
        SearchTextProvider provider = new SearchTextProvider() {
            public boolean hasNext() {
                if (!notes.hasNext()) {
                    return false;
                }
                current[0] = notes.next();
                return true;
            }
            public String getText() { return current[0]; }
            public IPosition getStartPosition() { return at(10); }
            public IPosition getEndPosition() { return at(20); }
        };
        final List<NotesSearchResult> found = new ArrayList<NotesSearchResult>();
        final SearchCompleteData[] done = new SearchCompleteData[1];
        SearchTaskResultsPublisher publisher = new SearchTaskResultsPublisher() {
            public void addResult(SearchResultBuilder builder) {
                found.add(((NotesSearchResult.NotesSearchResultBuilder) builder).buildNote());
            }
            public void complete(SearchCompleteData data) { done[0] = data; }
        };

        // The query is split on the single-space separator into "red" and "car", and the language
        // is passed as "en".
        new NotesSearchEngine().search("red car", " ", "en", provider, publisher);

        assertEquals(2, found.size());
        assertEquals("red car, blue sky", found.get(0).getNote());
        // Positions are word indexes. In "red car, blue sky" red is word 0 and "car," is word 1,
        // so the trailing comma does not stop the match. In "red ball and a car", car is word 4.
        assertEquals(Arrays.asList(0, 1), found.get(0).getNotePositions());
        assertEquals(Arrays.asList(0, 4), found.get(1).getNotePositions());
        // The count in the completion data equals the number of notes published, 2.
        assertEquals(2, done[0].getResultCount());
    }
}
