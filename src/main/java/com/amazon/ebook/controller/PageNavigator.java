/*
 * Keeps focus on one of a page's GUI items and moves it with arrow-key offsets and the mouse
 * wheel. setItems must run first. It compares the bounds of every pair of items, using edge
 * segments modelled by HorizontalLine and VerticalLine, and stores each item's nearest neighbour
 * left, right, up and down in a SelectableDirectionMap. moveFocus then only looks these maps up,
 * and setSelectedIndex repaints focus on the old and new item. The booklet's keyboard-shown flag
 * is shared state: while it is set, focus neither moves nor paints. With a search bar, moving down
 * past the last row or up from the keyboard toggles it.
 */
package com.amazon.ebook.controller;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.gui.GuiFramework;
import com.amazon.ebook.framework.gui.input.FocusRenderable;
import com.amazon.ebook.framework.gui.input.Navigable;
import com.amazon.ebook.framework.gui.input.NavigationListener;
import com.amazon.ebook.framework.gui.foundation.GuiItem;
import com.amazon.ebook.metrics.UserAction;
import com.amazon.ebook.xyml.model.XymlElement;

import java.awt.Graphics;

public class PageNavigator implements Navigable, FocusRenderable {
    /**
     * Items from the last setItems call; null before any call and an empty array after a null or
     * empty list.
     */
    protected GuiItem[] items;
    /**
     * Index into items of the focused item; setItems resets it.
     */
    protected int selectedIndex;
    protected NavigationListener listener;
    /**
     * Parallel to items: directionMaps[i] holds the neighbour indexes of items[i].
     */
    protected SelectableDirectionMap[] directionMaps;
    protected StoreBooklet booklet;

    public PageNavigator(final StoreBooklet booklet){
        this.booklet = booklet;
    }

    public void setListener(final NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored while the keyboard is shown; otherwise records a SELECT action and lets the focused
     * item's own wheel handler act on the amount.
     */
    public synchronized void onMouseWheel(final int amount) {
        if (booklet.isKeyboardShown()){
            return;
        }
        if (items != null && items.length >= 1) {
            StoreBooklet.metrics.recordAction(UserAction.SELECT);
            items[selectedIndex].getWheelHandler().handleWheel(items[selectedIndex], amount);
        }
    }

    /**
     * Runs in O(n²): each item is compared with every other item, so every direction map is final
     * only after the loops end.
     */
    public synchronized void setItems(final GuiItem[] newItems) {
        // Empty input leaves empty arrays, so moveFocus, onMouseWheel and getSelectedItem see no
        // items and do nothing.
        if (newItems == null || newItems.length == 0) {
            items = new XymlElement[0];
            directionMaps = new SelectableDirectionMap[0];
            return;
        }
        items = newItems;
        directionMaps = null;
        directionMaps = new SelectableDirectionMap[newItems.length];
        for (int i = 0; i < newItems.length; i++) {
            directionMaps[i] = new SelectableDirectionMap();
        }

        // Compare every item with every other item to find its nearest neighbour in each direction.
        for (int currentIndex = 0; currentIndex < newItems.length; currentIndex++) {
            GuiItem currentItem = newItems[currentIndex];
            // Each edge is a segment: a VerticalLine sits at an x and spans the item's y range, a
            // HorizontalLine sits at a y and spans its x range.
            VerticalLine currentLeft = new VerticalLine(currentItem.getBounds().x, currentItem.getBounds().y, currentItem.getBounds().y + currentItem.getBounds().height);
            VerticalLine currentRight = new VerticalLine(currentItem.getBounds().x + currentItem.getBounds().width, currentItem.getBounds().y, currentItem.getBounds().y + currentItem.getBounds().height);
            HorizontalLine currentTop = new HorizontalLine(currentItem.getBounds().y, currentItem.getBounds().x, currentItem.getBounds().x + currentItem.getBounds().width);
            HorizontalLine currentBottom = new HorizontalLine(currentItem.getBounds().y + currentItem.getBounds().height, currentItem.getBounds().x, currentItem.getBounds().x + currentItem.getBounds().width);

            // MAX_VALUE means no candidate yet, so the first qualifying candidate in each
            // direction always wins.
            int shortestLeftDistance = Integer.MAX_VALUE;
            int shortestRightDistance = Integer.MAX_VALUE;
            int shortestUpPositionDistance = Integer.MAX_VALUE;
            int shortestUpDistance = Integer.MAX_VALUE;
            int shortestDownPositionDistance = Integer.MAX_VALUE;
            int shortestDownDistance = Integer.MAX_VALUE;

            for (int subIndex=0; subIndex < newItems.length; subIndex++) {
                if (currentIndex == subIndex){
                    continue;
                }
                // From here currentItem refers to the candidate; the current item's edges were
                // already captured above, so nothing below reads it as the current item.
                currentItem = newItems[subIndex];
                VerticalLine subLeft = new VerticalLine(currentItem.getBounds().x, currentItem.getBounds().y, currentItem.getBounds().y + currentItem.getBounds().height);
                VerticalLine subRight = new VerticalLine(currentItem.getBounds().x + currentItem.getBounds().width, currentItem.getBounds().y, currentItem.getBounds().y + currentItem.getBounds().height);
                HorizontalLine subTop = new HorizontalLine(currentItem.getBounds().y, currentItem.getBounds().x, currentItem.getBounds().x + currentItem.getBounds().width);
                HorizontalLine subBottom = new HorizontalLine(currentItem.getBounds().y + currentItem.getBounds().height, currentItem.getBounds().x, currentItem.getBounds().x + currentItem.getBounds().width);

                // Right: candidate's left side lies after the current item's left side.
                if (currentLeft.isBefore(subLeft) && currentLeft.overlaps(subLeft)) {
                    // Distance between left edges, squared. For a current item at x 0..100, y
                    // 0..50 and a candidate at x 120..220, y 10..40, the y spans overlap, giving
                    // (0-120)² = 14400.
                    final int distance = currentLeft.distance(subLeft);
                    if (distance < shortestRightDistance) {
                        shortestRightDistance = distance;
                        directionMaps[currentIndex].right = subIndex;
                    } else if (distance == shortestRightDistance) {
                        // Distances tie.  Use the item who is bottom-most.
                        final GuiItem prevItem = newItems[directionMaps[currentIndex].right];
                        final HorizontalLine prevBottom = new HorizontalLine(prevItem.getBounds().y + prevItem.getBounds().height, prevItem.getBounds().x, prevItem.getBounds().x + prevItem.getBounds().width);
                        // On a tie the candidate replaces the earlier pick only if its bottom is
                        // lower than that pick's bottom but not lower than the current item's
                        // bottom.
                        if (currentBottom.isAtOrAfter(subBottom) && subBottom.isAfter(prevBottom)) {
                            shortestRightDistance = distance;
                            directionMaps[currentIndex].right = subIndex;
                        }
                    }
                }

                // Left: candidate's right side lies before the current item's right side.
                else if (currentRight.isAfter(subRight) && currentRight.overlaps(subRight)) {
                    // Right and left are an if/else pair, so one candidate can only be tested for
                    // one of the two directions; the distance here is between right edges.
                    final int distance = currentRight.distance(subRight);
                    if (distance < shortestLeftDistance) {
                        shortestLeftDistance = distance;
                        directionMaps[currentIndex].left = subIndex;
                    } else if (distance == shortestLeftDistance) {
                        // Distances tie.  Use the item who is bottom-most.
                        final GuiItem prevItem = newItems[directionMaps[currentIndex].left];
                        final HorizontalLine prevBottom = new HorizontalLine(prevItem.getBounds().y + prevItem.getBounds().height, prevItem.getBounds().x, prevItem.getBounds().x + prevItem.getBounds().width);
                        // Same bottom-most tie rule as for the right neighbour.
                        if (currentBottom.isAtOrAfter(subBottom) && subBottom.isAfter(prevBottom)) {
                            shortestLeftDistance = distance;
                            directionMaps[currentIndex].left = subIndex;
                        }
                    }
                }

                // Down: candidate's top lies below the current item's top.
                if (currentTop.isBefore(subTop) && (!currentLeft.overlaps(subLeft) || currentTop.overlaps(subTop))) {
                    // The candidate qualifies if its y span is disjoint from the current item's,
                    // so it lies wholly lower, or if the two share some x range. Items overlapping
                    // in rows but off to the side are left to left/right. positionDistance
                    // compares tops only; distance also adds the squared horizontal gap.
                    final int positionDistance = currentTop.positionDistance(subTop);
                    final int distance = currentTop.distance(subTop);

                    GuiItem prevItem = null;
                    VerticalLine prevLeft = null;
                    HorizontalLine prevBottom = null;

                    // prevItem is the down neighbour chosen so far; -1 means none yet.
                    if (directionMaps[currentIndex].down >= 0) {
                        prevItem = newItems[directionMaps[currentIndex].down];
                        prevLeft = new VerticalLine(prevItem.getBounds().x, prevItem.getBounds().y, prevItem.getBounds().y + prevItem.getBounds().height);
                        prevBottom = new HorizontalLine(prevItem.getBounds().y + prevItem.getBounds().height, prevItem.getBounds().x, prevItem.getBounds().x + prevItem.getBounds().width);
                    }

                    // Skew left: a candidate in the same row as the previous pick (overlapping y
                    // spans) replaces it outright if it sits under the current item horizontally
                    // and the pick does not. The else branch skips the reverse case. Example:
                    // current at x 0..100, y 0..50; B at x 150..250, y 60..110 and A at x 0..100,
                    // y 60..110. Both have positionDistance 3600, while distance is 6100 for B and
                    // 3600 for A, so A wins in either order.
                    if (prevItem != null && subLeft.overlaps(prevLeft) && currentBottom.overlaps(subBottom) && !currentBottom.overlaps(prevBottom)) {
                        // Skew left to keep items in a line.
                        shortestDownPositionDistance = positionDistance;
                        shortestDownDistance = distance;
                        directionMaps[currentIndex].down = subIndex;
                    } else if (!(prevItem != null && subLeft.overlaps(prevLeft) && !currentBottom.overlaps(subBottom) && currentBottom.overlaps(prevBottom))) {
                        // If the current item's bottom doesn't overlap the item but the candidate overlaps the item, don't bother.
                        if (positionDistance < shortestDownPositionDistance) {
                            // Position is better.
                            shortestDownPositionDistance = positionDistance;
                            shortestDownDistance = distance;
                            directionMaps[currentIndex].down = subIndex;

                        } else if (positionDistance == shortestDownPositionDistance) {
                            // Positions tie.
                            if (distance < shortestDownDistance) {
                                // Positions tie, <distance> wins.
                                shortestDownPositionDistance = positionDistance;
                                shortestDownDistance = distance;
                                directionMaps[currentIndex].down = subIndex;
                            } else if (distance == shortestDownDistance && subLeft.isBefore(prevLeft)) {
                                // Positions and distances tie, maintain the left-ness.
                                shortestDownPositionDistance = positionDistance;
                                shortestDownDistance = distance;
                                directionMaps[currentIndex].down = subIndex;
                            }
                        }
                    }
                }

                // Up: candidate's bottom lies above the current item's bottom.
                else if (currentBottom.isAfter(subBottom) && (!currentLeft.overlaps(subLeft) || currentTop.overlaps(subTop))) {
                    // Up mirrors down but measures between bottoms, so a taller item above is
                    // judged by where it ends.
                    final int positionDistance = currentBottom.positionDistance(subBottom);
                    final int distance = currentBottom.distance(subBottom);

                    GuiItem prevItem = null;
                    VerticalLine prevLeft = null;
                    HorizontalLine prevBottom = null;

                    if (directionMaps[currentIndex].up >= 0) {
                        prevItem = newItems[directionMaps[currentIndex].up];
                        prevLeft = new VerticalLine(prevItem.getBounds().x, prevItem.getBounds().y, prevItem.getBounds().y + prevItem.getBounds().height);
                        prevBottom = new HorizontalLine(prevItem.getBounds().y + prevItem.getBounds().height, prevItem.getBounds().x, prevItem.getBounds().x + prevItem.getBounds().width);
                    }
                    // Same skew-left rule as for down; the skip below additionally needs the
                    // candidate's and previous pick's x spans to be disjoint.
                    if (prevItem != null && subLeft.overlaps(prevLeft) && currentBottom.overlaps(subBottom) && !currentBottom.overlaps(prevBottom)) {
                        // Skew left to keep items in a line.
                        shortestUpPositionDistance = positionDistance;
                        shortestUpDistance = distance;
                        directionMaps[currentIndex].up = subIndex;
                    } else if (!(prevItem != null && subLeft.overlaps(prevLeft) && !currentBottom.overlaps(subBottom) && currentBottom.overlaps(prevBottom) && !subBottom.overlaps(prevBottom))) {
                        // If the current item's bottom doesn't overlap the item but the candidate overlaps the item, don't bother.
                        if (positionDistance < shortestUpPositionDistance) {
                            // Position is better.
                            shortestUpPositionDistance = positionDistance;
                            shortestUpDistance = distance;
                            directionMaps[currentIndex].up = subIndex;
                        } else if (positionDistance == shortestUpPositionDistance) {
                            // Positions tie.
                            if (distance < shortestUpDistance) {
                                // Positions tie, distance wins.
                                shortestUpPositionDistance = positionDistance;
                                shortestUpDistance = distance;
                                directionMaps[currentIndex].up = subIndex;
                            } else if (distance == shortestUpDistance && subLeft.isBefore(prevLeft)) {
                                // Positions and distances tie, maintain the left-ness for scrolling up.
                                shortestUpPositionDistance = positionDistance;
                                shortestUpDistance = distance;
                                directionMaps[currentIndex].up = subIndex;
                            }
                        }
                    }
                }
                else if (currentTop.isAfter(subTop) && currentLeft.overlaps(subLeft) && currentTop.overlaps(subTop)) {
                    // Candidate starts above and overlaps the current item.
                    // Measure from the current item's bottom to the candidate's top.
                    final int positionDistance = currentBottom.positionDistance(subTop);
                    // This case covers a candidate that overlaps the current item in both axes and
                    // starts higher; distances run from the current bottom to its top. For a
                    // current item at y 50..150 and a candidate at y 0..200 with shared x range:
                    // (150-0)² = 22500.
                    final int distance = currentBottom.distance(subTop);

                    if (positionDistance < shortestUpPositionDistance) {
                        // Position is better.
                        shortestUpPositionDistance = positionDistance;
                        shortestUpDistance = distance;
                        directionMaps[currentIndex].up = subIndex;
                    } else if (positionDistance == shortestUpPositionDistance && distance <= shortestUpDistance) {
                        // The <= lets a later candidate win when both distances tie.
                        shortestUpPositionDistance = positionDistance;
                        shortestUpDistance = distance;
                        directionMaps[currentIndex].up = subIndex;
                    }
                }
            }
        }
        // Initial focus is the first selectable item; if none is selectable, index 0 is used
        // anyway.
        selectedIndex = 0;
        for (int i = 0; i < newItems.length; i++) {
            if (newItems[i].isSelectable()) {
                selectedIndex = i;
                break;
            }
        }
    }

    /**
     * -1 in any direction means no neighbour there, and moveFocus then leaves focus where it is.
     */
    protected static class SelectableDirectionMap {
        public int left = -1,
                   right = -1,
                   up = -1,
                   down = -1;
    }

    /**
     * A segment at a fixed position on one axis spanning start..end on the other; HorizontalLine
     * uses a y position and an x span.
     */
    protected static class HorizontalLine {
        private int position, start, end;

        /**
         * Endpoints are normalised so start <= end; HorizontalLine(5, 30, 10) stores start 10 and
         * end 30.
         */
        public HorizontalLine(int position, int startX, int endX) {
            this.position = position;
            if (startX > endX) {
                this.start = endX;
                this.end = startX;
            } else {
                this.start = startX;
                this.end = endX;
            }
        }

        /**
         * Returns squared distance so no square root is needed for comparisons. If the spans
         * overlap only the position gap counts; otherwise the gap between the spans is added.
         * Positions 10 and 40 with spans [0,20] and [30,50]: 30² + 10² = 1000.
         */
        public int distance(HorizontalLine other) {
            if (overlaps(other)) {
                return new Double(Math.pow(position - other.position, 2)).intValue();
            } else {
                if (end < other.start) {
                    return new Double(Math.pow(position - other.position, 2) + Math.pow(other.start - end, 2)).intValue();
                } else if (other.end < start) {
                    return new Double(Math.pow(position - other.position, 2) + Math.pow(start - other.end, 2)).intValue();
                } else {
                    return new Double(Math.pow(position - other.position, 2)).intValue();
                }
            }
        }

        /**
         * Squared gap between positions alone, ignoring the spans.
         */
        public int positionDistance(HorizontalLine other) {
            return new Double(Math.pow(position - other.position, 2)).intValue();
        }

        public boolean isAfter(HorizontalLine other) {
            if (position > other.position) {
                return true;
            } else {
                return false;
            }
        }

        public boolean isAtOrAfter(HorizontalLine other) {
            if (position >= other.position) {
                return true;
            } else {
                return false;
            }
        }

        public boolean isBefore(HorizontalLine other) {
            if (position < other.position) {
                return true;
            } else {
                return false;
            }
        }

        public boolean isAtOrBefore(HorizontalLine other) {
            if (position <= other.position) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Inclusive endpoints: spans that merely touch, such as [0,10] and [10,20], count as
         * overlapping.
         */
        public boolean overlaps(HorizontalLine other) {
            if ((start <= other.start && other.start <= end) ||
                (start <= other.end && other.end <= end) ||
                (other.start <= start && start <= other.end) ||
                (other.start <= end && end <= other.end)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Reuses HorizontalLine with the axes swapped: position is an x coordinate and the span runs
     * over y.
     */
    protected static class VerticalLine {
        private HorizontalLine line;

        public VerticalLine(int position, int start, int end) {
            this.line = new HorizontalLine(position, start, end);
        }

        public int distance(VerticalLine other) {
            return this.line.distance(other.line);
        }

        public int positionDistance(VerticalLine other) {
            return this.line.positionDistance(other.line);
        }

        public boolean isBefore(VerticalLine other) {
            return this.line.isBefore(other.line);
        }

        public boolean isAtOrBefore(VerticalLine other) {
            return this.line.isAtOrBefore(other.line);
        }

        public boolean isAfter(VerticalLine other) {
            return this.line.isAfter(other.line);
        }

        public boolean isAtOrAfter(VerticalLine other) {
            return this.line.isAtOrAfter(other.line);
        }

        public boolean overlaps(VerticalLine other) {
            return this.line.overlaps(other.line);
        }
    }

    /**
     * Returns true in every case, whether or not focus moved; with no items nothing else happens.
     */
    public synchronized boolean moveFocus(final int xOffset, final int yOffset, final int keyCode) {
        if (items != null && items.length >= 1) {
            // With a search bar, moving down from an item with no down neighbour shows the
            // keyboard. Moving up while it is shown hides it and hands focus back through the
            // listener, which setListener must already have set.
            if (yOffset != 0 && booklet.getSearchBar() != null){
                if (!booklet.isKeyboardShown()){
                    if (yOffset > 0 && directionMaps[selectedIndex].down < 0) {
                        booklet.setKeyboardShown(true);
                        return true;
                    }
                } else if (yOffset < 0){
                    booklet.setKeyboardShown(false);
                    listener.onFocusReturned(getGraphics());
                    return true;
                }
            }
            // While the keyboard is shown, arrow moves are absorbed without changing focus.
            if (booklet.isKeyboardShown()){
                return true;
            }
            int newSelectedIndex = -1;
            if (xOffset < 0) {
                newSelectedIndex = directionMaps[selectedIndex].left;
            } else if (xOffset > 0) {
                newSelectedIndex = directionMaps[selectedIndex].right;
            }
            // The vertical offset is read after the horizontal one, so a diagonal move only goes
            // up or down; if that direction has no neighbour, focus stays put even when a
            // horizontal neighbour exists.
            if (yOffset < 0) {
                newSelectedIndex = directionMaps[selectedIndex].up;
            } else if (yOffset > 0) {
                newSelectedIndex = directionMaps[selectedIndex].down;
            }

            if (newSelectedIndex >= 0){
                setSelectedIndex(newSelectedIndex);
            }
            return true;
        }
        return true;
    }

    public synchronized void selectItem(final int index) {
        // An empty array is skipped too, since items.length - 1 would be -1, which throws in
        // setSelectedIndex.
        if (items == null || items.length == 0) {
            return;
        }
        // Out-of-range indexes are clamped: with 5 items, 7 selects index 4 and -3 selects index
        // 0.
        int fixedIndex;
        if (index < 0){
            fixedIndex = 0;
        } else if (index >= items.length){
            fixedIndex = items.length - 1;
        } else{
            fixedIndex = index;
        }

        setSelectedIndex(fixedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Null when there are no items, either before setItems or after an empty list.
     */
    public GuiItem getSelectedItem(){
        if(items != null && items.length >= 1){
            return items[selectedIndex];
        }
        return null;
    }

    /**
     * Paints focus off the old item and onto the new one before updating selectedIndex, each call
     * passing the other item. There are no bounds checks and no lock here: index must lie within a
     * non-empty items array. moveFocus and selectItem only pass valid indexes.
     */
    public void setSelectedIndex(final int index) {
        final GuiItem currentItem = items[selectedIndex];
        final GuiItem newItem = items[index];
        final Graphics g = getGraphics();
        drawFocusOut(g, currentItem, newItem);
        drawFocusIn(g, newItem, currentItem);
        selectedIndex = index;
    }

    public void paintFocused(final Graphics g, final GuiItem item) {
        drawFocusIn(g, item, null);
    }

    public void paintUnfocused(final Graphics g, final GuiItem item) {
        drawFocusOut(g, item, null);
    }

    /**
     * No focus is painted while the keyboard is shown, and only XymlElement items are painted at
     * all.
     */
    protected void drawFocusIn(final Graphics g, final GuiItem item, final GuiItem toHideFocus){
        if (booklet.isKeyboardShown()){
            return;
        }
        if (item != null && item instanceof XymlElement) {
            ((XymlElement)item).paintFocus(g, true, (XymlElement)toHideFocus);
        }
    }

    /**
     * Unlike drawFocusIn, removing focus is painted even while the keyboard is shown.
     */
    protected void drawFocusOut(final Graphics g, final GuiItem item, final GuiItem toShowFocus){
        if (item != null && item instanceof XymlElement) {
            ((XymlElement)item).paintFocus(g, false, (XymlElement)toShowFocus);
        }
    }

    /**
     * Fetches the display component's Graphics on every call rather than caching it.
     */
    protected Graphics getGraphics(){
        return GuiFramework.getInstance().getDisplayComponent().getGraphics();
    }

    public void onIndexChanged(final int index) {
    }

    /**
     * Navigation indexes map one-to-one onto positions in items.
     */
    public int translateIndex(final int index) {
       return index;
    }
}
