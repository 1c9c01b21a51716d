/*
 * Drives DefaultSearchIterativeModel through iterators that start at the front, at the end and at
 * the saved cursor. Checks that the completion data decides whether the model is empty. Also
 * checks that NotesHighlightModel's size follows a notes model whose data is replaced after the
 * model was attached.
 */
package com.amazon.ebook.booklet.reader.SearchV2.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.extension.HighlightSearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.extension.NotesSearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The search pane's list model, reached through the iterator and completion names the pane and the
 * iterator controller use.
 */
public class DefaultSearchIterativeModelTest {

    /**
     * Collects every remaining item in iteration order. It never calls close on the iterator.
     */
    private static List<String> drain(ModelIterator<String> it) {
        List<String> out = new ArrayList<String>();
        while (it.hasNext()) {
            out.add(it.next());
        }
        return out;
    }

    @Test
    public void iteratesFromEitherEndAndFromTheCursor() {
        SearchIterativeModel<String> model = new DefaultSearchIterativeModel<String>(Arrays.asList("a", "b", "c"));

        assertEquals(Arrays.asList("a", "b", "c"), drain(model.iteratorFromStart()));
        // Iterating from the end gives the items in reverse order.
        assertEquals(Arrays.asList("c", "b", "a"), drain(model.iteratorFromEnd()));

        // Reading two items and closing the iterator moves the cursor; the next forward iterator
        // starts there.
        ModelIterator<String> it = model.forwardIterator(true);
        it.next();
        it.next();
        it.close();
        // Two reads and then close leave the cursor after "b", so only "c" remains. size still
        // counts all three items.
        assertEquals(Arrays.asList("c"), drain(model.forwardIterator(true)));
        assertEquals(3, model.size());
    }

    @Test
    public void completionDataSetsTheEmptyFlag() {
        SearchIterativeModel<String> model = new DefaultSearchIterativeModel<String>(Arrays.asList("a"));
        // isEmpty follows the result count in the completion data, not the list: with a count of 0
        // it is true even though the list holds "a".
        model.onSearchComplete(new SearchCompleteData(true, 0));
        assertTrue(model.isEmpty());
        model.onSearchComplete(new SearchCompleteData(true, 1));
        assertFalse(model.isEmpty());
    }

    @Test
    public void notesAndHighlightsCountFollowsNotesThatArriveLater() {
        NotesHighlightModel model = new NotesHighlightModel();
        DefaultSearchIterativeModel<NotesSearchResult> notes = new DefaultSearchIterativeModel<NotesSearchResult>(new ArrayList<NotesSearchResult>());
        model.setNotesModel(notes);
        model.setHighlightsModel(new DefaultSearchIterativeModel<HighlightSearchResult>(new ArrayList<HighlightSearchResult>()));
        // Both attached models start with empty lists, so the combined size is 0.
        assertEquals(0, model.size());

        // Replacing the notes list after setNotesModel changes the combined size to 1, so the
        // combined model does not keep the count it had when the model was attached.
        notes.setData(Arrays.asList(new NotesSearchResult.NotesSearchResultBuilder().setNote("a note").buildNote()));
        assertEquals(1, model.size());
    }
}
