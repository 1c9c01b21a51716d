/*
 * Holds one span of text between two positions with its readings, glosses and a letters string,
 * each giving one value per grapheme cluster. The constructor splits the text with an ICU
 * character break iterator and pairs each cluster with its reading, letter and gloss into a list
 * of character elements. The setters do not rebuild that list, so callers must call
 * refreshCharacters after changing the data. When the counts disagree or any part is missing, the
 * list is empty.
 */
package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.reader.languagelayer.gloss.ui.CharacterElement;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.BreakIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PinyinEntry {
    private final Position start;
    private final Position end;
    private List readings;
    /**
     * Only the first string is read, and it holds one letter per grapheme cluster.
     */
    private List letters;
    // a list of translations, one per character
    private List glosses;
    private final String text;
    // offset of the entry's first character within its element
    private final int offset;

    private List characters;

    public PinyinEntry(final Position start, final Position end,
        final List readings, final List letters, final String text, final int offset,
        final List glosses) {
        this.start = start;
        this.end = end;
        this.readings = readings;
        this.letters = letters;
        this.text = text;
        this.glosses = glosses;
        // Built once here from the data passed in, and stale after any setter until it is rebuilt.
        characters = buildCharacters();
        this.offset = offset;
    }

    public Position getStart() {
        return start;
    }

    public Position getEnd() {
        return end;
    }

    public List getReadings() {
        return readings;
    }

    public void setReadings(final List list) {
        readings = list;
    }

    public List getLetters() {
        return letters;
    }

    public void setLetters(final List list) {
        letters = list;
    }

    public void setGlosses(final List list) {
        glosses = list;
    }

    public List getGlosses() {
        return glosses;
    }

    public String getText() {
        return text;
    }

    public List getCharacters() {
        return characters;
    }

    /**
     * Zero whenever the data failed validation, which makes callers skip the entry.
     */
    public int getCharacterCount() {
        return characters.size();
    }

    public int getOffset() {
        return offset;
    }

    private List buildCharacters() {
        if (!isValid()) {
            return Collections.EMPTY_LIST;
        }
        List list = new ArrayList();
        BreakIterator breakiterator = BreakIterator
            .getCharacterInstance(Locale.CHINESE);
        breakiterator.setText(text);
        int first = breakiterator.first();
        int index = 0;
        // For a two-cluster text the breaks are 0, 1 and 2, so the pairs (0,1) and (1,2) yield
        // elements at index 0 and 1. The index counts clusters, not chars, so a cluster made of
        // several chars still takes a single reading, letter and gloss.
        for (int next = breakiterator.next(); next != -1; next = breakiterator.next()) {
            // The reading, gloss and letter are indexed by the grapheme count, which isValid
            // checks against the size of each list.
            list.add(new CharacterElement(text.substring(first, next),
                (String) readings.get(index), Character.toString(((String) letters
                    .get(0)).charAt(index)), (String) glosses.get(index)));
            first = next;
            index++;
        }

        return list;
    }

    public void refreshCharacters() {
        characters = buildCharacters();
    }

    /**
     * Check that all members are set and hold one entry per character of the text.
     */
    private boolean isValid() {
        if (StringUtil.isNullOrEmpty(text)
            || (readings == null) || readings.isEmpty() || (letters == null)
            || letters.isEmpty() || (glosses == null) || glosses.isEmpty()) {
            return false;
        }
        // A blank letters string would make every charAt call fail.
        if (StringUtil.isNullOrEmpty((String) letters.get(0))) {
            return false;
        }

        BreakIterator bi = BreakIterator.getCharacterInstance(Locale.CHINESE);
        bi.setText(text);
        int count = 0;
        bi.first();
        int breakPosition = bi.next();
        // Counts grapheme clusters, which is the same walk buildCharacters makes, so the counts
        // checked below match its indexes.
        while (breakPosition != BreakIterator.DONE) {
            count++;
            breakPosition = bi.next();
        }

        // Each list, and the letters string measured in chars, must have exactly one item per
        // cluster, or buildCharacters could read past the end.
        if ((readings.size() != count) || ((String) letters.get(0)).length() != count || glosses.size() != count) {
            return false;
        }
        
        return true;
    }
}
