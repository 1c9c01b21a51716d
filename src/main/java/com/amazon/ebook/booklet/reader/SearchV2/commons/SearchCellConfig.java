package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.ebook.util.text.LanguageTag;

import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Configuration for a search result cell
 */
public class SearchCellConfig {
    private int index;
    private List<Integer> positions;
    private boolean visible;
    private boolean interactive;
    private boolean ellipsized;
    private int maxLines;
    private List<MouseListener> mouseListeners;
    private LanguageTag.TextDirection textDirection;
    // Where the cell stands in the result block: first of its section / of the block, whether it
    // is a composite and how many children it has, and its place in the current section.
    private boolean firstInSection;
    private boolean firstInBlock;
    private boolean composite;
    private int childCount;
    private int sectionPosition = -1;

    public boolean isEllipsized() {
        return ellipsized;
    }

    public void setEllipsized(boolean ellipsized) {
        this.ellipsized = ellipsized;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * Positions start empty, never null, so toKey and the position methods need no null check.
     */
    public SearchCellConfig() {
        index = 0;
        positions = new ArrayList<>();
    }

    /**
     * @return item index to be displayed in the list
     */
    public int getIndex() {
        return index;
    }

    /**
     * sets the index and returns it
     */
    public int setIndex(int index) {
        this.index = index;
        return this.index;
    }

    /**
     * @return `true` if the item is interactive, `false` if not.
     */
    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    // Key made of the index followed by the positions, separated by "_".
    public String toKey() {
        // Index 3 with positions [10, 25] gives the key "3_10_25"; with no positions the key is
        // just "3".
        StringBuffer key = new StringBuffer();
        key.append(index);
        positions.forEach((Integer pos)-> key.append("_").append(pos));

        return key.toString();
    }

    public void addPosition(int position) {
        positions.add(position);
    }

    /**
     * Adds delta to the last position only, so [10, 25] with delta 5 becomes [10, 30]. Does
     * nothing when there are no positions.
     */
    public void incrementLastPosition(int delta) {
        if (!positions.isEmpty()) {
            // The int argument selects remove-by-index, not remove-by-value.
            Integer position = positions.remove(positions.size() - 1);
            position += delta;
            positions.add(position);
        }
    }

    public void removeLastPosition() {
        if (!positions.isEmpty()) {
            positions.remove(positions.size() - 1);
        }
    }

    /**
     * Null until set; returns the stored list itself.
     */
    public List<MouseListener> getMouseListeners() {
        return mouseListeners;
    }

    public void setMouseListeners(List<MouseListener> mouseListeners) {
        this.mouseListeners = mouseListeners;
    }

    public LanguageTag.TextDirection getTextDirection() {
        return textDirection;
    }

    public void setTextDirection(LanguageTag.TextDirection textDirection) {
        this.textDirection = textDirection;
    }

    public void setFirstInSection(boolean firstInSection) {
        this.firstInSection = firstInSection;
    }

    public void setFirstInBlock(boolean firstInBlock) {
        this.firstInBlock = firstInBlock;
    }

    public void setComposite(boolean composite) {
        this.composite = composite;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setSectionPosition(int sectionPosition) {
        this.sectionPosition = sectionPosition;
    }

    public void advanceSectionPosition(int delta) {
        this.sectionPosition += delta;
    }

    /** Leaves the current section: no section position until the next one starts. */
    public void endSection() {
        this.sectionPosition = -1;
    }
}
