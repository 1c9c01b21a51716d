package com.amazon.ebook.booklet.reader.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.util.ObjectReader;
import com.amazon.ebook.booklet.reader.sdk.content.util.ObjectWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.HashMap;

import org.junit.Test;

/**
 * The reader's app-level preferences (ReaderStateData, the "reader.state.preferences" entry of the
 * reader state) are written to the state file and read back when the reader starts: the font
 * preferences record, the margins, the typography and preset choices stored after them, and whether
 * the first-open tip was shown.
 */
public class ReaderStateDataTest {

    @Test
    public void preferencesSurviveWritingAndReadingTheStateFile() throws Exception {
        ReaderStateData saved = newPreferences();
        // Each value differs from the others and from an empty start, so a swapped or skipped
        // field shows in the asserts after reading.
        saved.setFontSize(5);
        saved.setFontFamily("Bookerly");
        saved.setMargins(11, 12, 13, 14);
        saved.setFontBoldIndex(2);
        saved.setLetterSpacing(1);
        saved.setTypeface("Bookerly Display", "Bookerly");
        saved.setActivePreset("theme3");
        saved.setCustomFontEnabled(true);
        saved.setFirstOpen(false);
        assertTrue("changes mark the preferences dirty", saved.isDirty());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectWriter writer = new ObjectWriter(new DataOutputStream(bytes));
        saved.write(writer);
        // Flush before taking the bytes, or buffered output could be missing from the array.
        writer.flush();

        // The font preferences record is read back through its factory, as the state manager does.
        HashMap factories = new HashMap();
        FontPreferencesFactory fontFactory = new FontPreferencesFactory();
        // The factory is keyed by its own getKey, the way the state manager keeps its factories.
        factories.put(fontFactory.getKey(), fontFactory);

        ReaderStateData loaded = newPreferences();
        ObjectReader reader = new ObjectReader(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        // read takes the values in the order write put them. A field added on one side only would
        // shift every later value.
        loaded.read(reader, null, factories);

        FontPreferences fonts = loaded.getFontPreferences();
        assertEquals(5, fonts.getFontSize());
        assertEquals("Bookerly", fonts.getFontFamily());
        assertEquals(11, loaded.getLeftMargin());
        assertEquals(12, loaded.getRightMargin());
        assertEquals(13, loaded.getTopMargin());
        assertEquals(14, loaded.getBottomMargin());
        assertEquals(2, loaded.getFontBoldIndex());
        // Boldness follows the bold index: both read 2 from the one value set.
        assertEquals(2, loaded.getBoldness());
        assertEquals(1, loaded.getLetterSpacing());
        assertEquals("Bookerly Display", loaded.getFontName());
        // Setting the typeface "Bookerly Display" for the family "Bookerly" makes that family
        // resolve to the face.
        assertEquals("Bookerly Display", loaded.resolveFontName("Bookerly"));
        assertEquals("the face belongs to its own family only", "Caecilia", loaded.resolveFontName("Caecilia"));
        assertEquals("theme3", loaded.getActivePreset());
        assertTrue(loaded.isCustomFontEnabled());
        assertNull("an unset sideloaded family reads back as unset", loaded.getSideloadFontFamily());
        assertFalse(loaded.isFontItalic());
        assertFalse("the first-open tip, once shown, is not shown again", loaded.isFirstOpen());
    }

    /**
     * Preferences that start from empty font preferences: the real defaults come from the reader's
     * resource bundle, which also loads the reader's images (not part of this tree).
     */
    private static ReaderStateData newPreferences() {
        return new ReaderStateData() {
            @Override
            protected void init() {
                this.fontPreferences = new FontPreferences();
            }
        };
    }
}
