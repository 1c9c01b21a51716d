/*
 * Shows a pinyin annotation for one character, reusing GlossElement's bounds and child handling.
 * It passes no sidecar entry to the parent. Instead, its start, end, interval and text come from
 * the PinyinEntry and the CharacterElement's tag. Sorting is by character level and then by
 * character position.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.reader.languagelayer.gloss.PinyinEntry;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.util.List;

public class GlossPinyinElement extends GlossElement {

    private final PinyinEntry pinyinEntry;
    private final CharacterElement characterElement;


    public GlossPinyinElement(ElementActionHandler handler, CharacterElement cElement, 
            Rectangle trueBounds, Rectangle expandedBounds,
            List childElements, PinyinEntry pinyinEntry) {
        // No sidecar entry is passed, so the overrides below must supply anything the parent would
        // read from one.
        super(handler, null, trueBounds, expandedBounds, childElements);
        this.pinyinEntry = pinyinEntry;
        this.characterElement = cElement;
    }

    public PinyinEntry getPinyinEntry() {
        return pinyinEntry;
    }

    public CharacterElement getCharacterElement() {
        return characterElement;
    }

    @Override
    public Interval getInterval() {
        return Interval.create(pinyinEntry.getStart(), pinyinEntry.getEnd());
    }

    @Override
    public int compareTo(Object obj){
        GlossPinyinElement other = (GlossPinyinElement)obj;
        //Sort first by level then by position in book.
        int comparison = Integer.compare(this.getCharacterElement().getLevel(), other.getCharacterElement().getLevel());
        if(comparison ==0){
            comparison = Long.compare(other.getCharacterElement().getPosition(), this.getCharacterElement().getPosition());
        }
        return comparison;
    }


    @Override
    public Position getStart() {
        return pinyinEntry.getStart();
    }

    @Override
    public Position getEnd() {
        return pinyinEntry.getEnd();
    }

    @Override
    public String getText() {
        return this.characterElement.getTag();
    }

    @Override
    public Position getEndPosition() {
        return this.getEnd();
    }

    @Override
    public Position getStartPosition() {
        return this.getStart();
    }
  


    /** True when the rectangle shares a text row with this element (they overlap vertically). */
    public boolean isInSameRow(Rectangle other) {
        // Half-open overlap test on y: with bounds y=100 and height 20, a rectangle at y=120 is
        // not in the row, while one at y=110 is; a null rectangle gives false.
        return other != null && bounds.y < other.y + other.height && other.y < bounds.y + bounds.height;
    }
}
