package com.amazon.ebook.reader.languagelayer.gloss;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.reader.languagelayer.gloss.ui.CharacterElement;

import java.util.Arrays;

import org.junit.Test;

/**
 * A pinyin entry splits its Han text into characters, each with its reading, level and count
 * from the dictionary look-up (one item per character).
 */
public class PinyinEntryTest {

    @Test
    public void characterAfterOneOutsideTheBasicPlaneGetsItsOwnReading() {
        // U+20000, a Han character stored as a surrogate pair, followed by 好
        PinyinEntry entry = new PinyinEntry(null, null, Arrays.asList(new String[] { "qiu1", "hao3" }),
                Arrays.asList(new String[] { "53" }), "\uD840\uDC00\u597D", 0,
                Arrays.asList(new String[] { "10", "20" }));

        // Three char units but two characters: the surrogate pair counts once.
        assertEquals(2, entry.getCharacterCount());
        CharacterElement second = (CharacterElement) entry.getCharacters().get(1);
        // The text is 好 alone, not the low half of the pair.
        assertEquals("\u597D", second.getText());
        assertEquals("hao3", second.getTag());
        // Level 3 is the second digit of "53", paired with the second character, not the third
        // char unit.
        assertEquals(3, second.getLevel());
    }
}
