package com.amazon.ebook.readingtime.badge.booklet.model;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

/** Saving the view states keeps the live cursors of the books and the badges lists. */
public class AsinInfoViewStateTest {

    @Test
    public void saveKeepsTheCursors() {
        AsinInfoViewState books = new AsinInfoViewState(null, "ASIN_INFO");
        BadgeViewState badges = new BadgeViewState(books, "BADGE");
        books.setCursor(5);
        badges.setCursor(3);
        HashMap saved = new HashMap();
        books.ap(saved);
        assertEquals("5", saved.get("AsinInfoViewStateKey"));
        assertEquals(5, books.getCursor());
        assertEquals(3, badges.getCursor());
    }
}
