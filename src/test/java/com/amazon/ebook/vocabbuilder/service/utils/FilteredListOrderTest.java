package com.amazon.ebook.vocabbuilder.service.utils;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.service.types.comparators.VocabularyWordTimestampComparator;

import org.junit.Test;

public class FilteredListOrderTest {

    private static VocabularyWord word(String text, long timestamp) {
        VocabularyWord w = new VocabularyWord() {
            public String getValue() { return null; }
            public void setValue(String value) { }
        };
        w.setWordAndLanguage(text, "en", false);
        w.setTimestamp(timestamp);
        return w;
    }

    @Test
    public void vocabularyHomeListShowsNewestWordFirst() {
        FilteredList list = new FilteredList();
        list.setComparator(new VocabularyWordTimestampComparator());
        list.add(word("older", 100L));
        list.add(word("newest", 300L));
        list.add(word("middle", 200L));

        assertEquals(3, list.size());
        assertEquals("newest", ((VocabularyWord) list.get(0)).getWord());
        assertEquals("middle", ((VocabularyWord) list.get(1)).getWord());
        assertEquals("older", ((VocabularyWord) list.get(2)).getWord());
    }
}
