package com.amazon.ebook.booklet.reader.sdk.content;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The renderer's font face index of the chosen family comes from the reader's font list.
 */
public class FontPreferencesFaceTest {

    @Test
    public void faceIndexIsThePositionInTheFontList() {
        FontPreferences prefs = new FontPreferences();
        prefs.setFontFamily("Helvetica");
        // Helvetica gives 1, not 0: the face index is its place in the list, and another family
        // comes first.
        assertEquals(1, prefs.getFontFaceIndex());
        prefs.setFontFamily("Caecilia Condensed");
        assertEquals(2, prefs.getFontFaceIndex());
    }

    @Test
    public void familyOutsideTheListHasNoIndex() {
        FontPreferences prefs = new FontPreferences();
        // A family not in the list, such as a user font, gives -1 rather than a fallback index.
        prefs.setFontFamily("user_MyFont");
        assertEquals(-1, prefs.getFontFaceIndex());
    }
}
