package com.amazon.ebook.util.text;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class SortFriendlyTitleFormatTest {

    /** Without the article flag the leading article stays; punctuation is still stripped. */
    @Test
    public void removingSkipArticlesKeepsTheArticle() {
        SortFriendlyTitleFormat f = SortFriendlyTitleFormat.forLocale(Locale.ENGLISH);
        f.setSortFriendly(true);
        f.removeFlags(SortFriendlyTitleFormat.FLAG_SKIP_ARTICLES);
        assertEquals("The Cat", f.transform("The Cat!"));
    }
}
