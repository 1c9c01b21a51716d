/*
 * Records the two flags that SharingManager.shareBookText hands to shareInterval. An anonymous
 * subclass turns sharing on, stores those flags in shared from shareInterval, and leaves the other
 * sharing hooks empty.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Sharing a book's text with bookmarks or notes included shares it as a plain (non-selection) interval. */
public class SharingManagerTest {

    /**
     * Null until shareInterval runs; after that it holds isSelection then shouldShrinkHighlight.
     */
    private List shared;

    private final SharingManager manager = new SharingManager() {
        public boolean isSharingEnabled(Book book) {
            return true;
        }

        public void shareInterval(Book book, Interval interval, boolean isSelection, boolean shouldShrinkHighlight,
                AnnotationManager annotationManager) {
            shared = Arrays.asList(Boolean.valueOf(isSelection), Boolean.valueOf(shouldShrinkHighlight));
        }

        public void shareBookEvent(Book book, String eventType, Position position, String eventData) {
        }

        public void shareMessageAboutBook(Book book, String message) {
        }
    };

    @Test
    public void bookmarkAndNoteFlagsAreNotSelectionFlags() {
        // Both flag arguments are true, yet both recorded flags must be false. The null book,
        // interval and manager are passed straight through, and the override here ignores them.
        manager.shareBookText(null, null, true, true, null);
        assertEquals(Arrays.asList(Boolean.FALSE, Boolean.FALSE), shared);
    }
}
