/*
 * Turns the view manager's current layout into a MobiScreenInfo. For each laid-out line it takes
 * the selectable words and builds one MobiElement per word, with start and end positions, link
 * objects, bounds and line offsets. It also notes whether any large image appears. setScreenUpdate
 * must be called first, because createScreenInfo reads the controller and the global x and y
 * offset from the stored MobiScreenUpdate. Every create method builds from the layout as it stands
 * at call time, so all of them give the same result.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoFactory;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.system.drawing.LineMetrics;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MobiScreenInfoFactory implements ScreenInfoFactory {

    /**
     * Set by setScreenUpdate and null until then, so createScreenInfo cannot run before that call.
     */
    MobiScreenUpdate screenUpdate;

    /**
     * An image counts as large when the area of its first rectangle is at least this: 100 by 100
     * qualifies, 99 by 100 does not.
     */
    private final static int LARGE_AREA = 10000;

    public ScreenInfo createScreenInfo() {
        MobiReflowViewport viewPort =
            (MobiReflowViewport)((MobiBookNavigator)screenUpdate.bookController
                .getNavigator()).getViewport();
        List elementList = new ArrayList();
        boolean hasLargeElement = false;
        // lineOffset counts visual lines and rowOffset counts rectangle rows. Both start at -1, so
        // the first line moves them to 0, and while they stay equal each new line advances both.
        int lineOffset = -1;
        int rowOffset = -1;

        final int x = screenUpdate.bounds.x;
        final int y = screenUpdate.bounds.y;

        // determine from properties whether or not to
        // consider lines before columns or strictly lines
        boolean lineBeforeColumn =
            ReaderUtils.isColumnModeEnabled() && ReaderUtils.isLineBeforeColumnEnabled();

        LineMetrics[] lineMetrics =
            screenUpdate.bookController.getViewManager().layout.getLineMetrics();
        if (lineMetrics != null) {
            BookViewManager_Amazon.MobiSelectable previous = null;
            boolean newLine = false;
            for (int i = 0; i < lineMetrics.length; i++) {
                // Once an element spanning several rectangles has made the counters differ, they
                // are not advanced here; newLine defers the decision to the next word.
                if (rowOffset == lineOffset) {
                    ++lineOffset;
                    ++rowOffset;
                } else {
                    newLine = true;
                }
                Vector words =
                    screenUpdate.bookController.getViewManager()
                        .getSelectablesForLine(i);
                for (int j = 0; j < words.size(); j++) {
                    BookViewManager_Amazon.MobiSelectable selectable =
                        (BookViewManager_Amazon.MobiSelectable)words.get(j);
                    // check for a large element
                    if (selectable.isImage && 
                        selectable.rects[0].width * selectable.rects[0].height >= LARGE_AREA) {
                        hasLargeElement = true;
                    }
                    if (newLine) {
                        newLine = false;
                        // The previous selectable's rectangles were already shifted by x and y
                        // further down, so this word's y gets the same shift before the
                        // comparison. A different row starts a new line, and the row counter is
                        // then set back to the line counter.
                        if (lineBeforeColumn) {
                            if (y + selectable.rects[0].y !=
                                previous.rects[previous.rects.length - 1].y) {
                                ++lineOffset;
                            }
                            rowOffset = lineOffset;
                        } else {
                            // Without line-before-column, lineOffset catches up to the row count.
                            // A line-starting word that begins left of where the previous word
                            // ended, for example at 20 after a word ending at 400, marks a wrap to
                            // a new line.
                            lineOffset = rowOffset;
                            if (selectable.lineStart
                                && (previous.rects[previous.rects.length - 1].x
                                    + previous.rects[previous.rects.length - 1].width) > (selectable.rects[0].x
                                    + x)) {
                                ++lineOffset;
                                ++rowOffset;
                            }
                        }
                    }
                    MobiPosition start =
                        MobiPosition.create(
                            selectable.startPosition,
                            screenUpdate.bookController.getBook());
                    MobiPosition end =
                        MobiPosition.create(
                            selectable.endPosition,
                            screenUpdate.bookController.getBook());
                    // check to see if selectable.links is null, if
                    // it is, create an array of size 0
                    MobiLinkObject[] linkObjects;
                    // A null link list becomes an empty array, so each element gets a non-null
                    // link array.
                    if (selectable.links != null) {
                        linkObjects =
                            new MobiLinkObject[selectable.links.length];
                        for (int k = 0;
                            k < selectable.links.length;
                            k++) {
                            linkObjects[k] =
                                new MobiLinkObject(
                                    screenUpdate.bookController,
                                    selectable.links[k].target,
                                    true);
                        }
                    } else {
                        linkObjects = new MobiLinkObject[0];
                    }
                    MobiElement element =
                        MobiElement.create(
                            start,
                            end,
                            linkObjects,
                            i,
                            selectable.isImage,
                            selectable.imageWidth,
                            selectable.imageHeight);
                    Rectangle[] bounds;
                    if (selectable.rects.length > 0) {
                        // The selectable's own rectangles are reused and shifted in place, which
                        // is why the later comparisons against previous treat its rectangles as
                        // already global.
                        bounds = selectable.rects;
                        for (int k = 0; k < bounds.length; k++) {
                            // offset the bounds by the 
                            // global x and global y offsets
                            // from the current
                            // screen viewport in the call object
                            bounds[k].x += x;
                            bounds[k].y += y;
                            // Each rectangle after the first adds a row, so a word spanning three
                            // rectangles moves rowOffset on by two.
                            if (bounds.length > 1) {
                                if (k > 0) {
                                    ++rowOffset;
                                }
                            } else {
                                // a single-line element is set here; a
                                // multi-line element is set in a batch
                                // after this loop
                                element.setOffsets(new int[] {lineOffset });
                            }
                        }
                        if (bounds.length > 1) {
                            int[] offsets = new int[bounds.length];
                            // Here a line is counted only when a rectangle's y differs from the
                            // one before. With y values 10, 10 and 30, the offsets are L, L and
                            // L+1, after which lineOffset becomes L+1 and rowOffset becomes L.
                            if (lineBeforeColumn) {
                                int saveLine = lineOffset;
                                for (int k = 0; k < bounds.length; k++) {
                                    if (k > 0) {
                                        if (bounds[k].y != bounds[k - 1].y) {
                                            ++saveLine;
                                        }
                                    }
                                    offsets[k] = saveLine;
                                }
                                if (lineOffset != saveLine) {
                                    lineOffset = saveLine;
                                    rowOffset = saveLine - 1;
                                }
                            } else {
                                // Otherwise each rectangle gets its own line: three rectangles get
                                // L, L+1 and L+2, while lineOffset stays at L.
                                for (int k = 0; k < bounds.length; k++) {
                                    offsets[k] = lineOffset + k;
                                }
                            }
                            // set in batches for a multi-line
                            // element
                            element.setOffsets(offsets);
                        }
                    } else {
                        // With no rectangles, one rectangle is built from the selectable's left,
                        // top, right and bottom, shifted by the same global offset.
                        bounds = new Rectangle[1];
                        bounds[0] =
                            new Rectangle(
                                x + selectable.left,
                                y + selectable.top,
                                selectable.right - selectable.left,
                                selectable.bottom - selectable.top);
                        // set for a single line element
                        element.setOffsets(new int[] { lineOffset });
                    }
                    element.setBounds(bounds);
                    element.setWidgetNames(selectable.widgetNames);
                    element.setText(selectable.text);
                    elementList.add(element);
                    previous = selectable;
                }
            }
        }
        return new MobiScreenInfo(elementList, viewPort, hasLargeElement);
    }

    /**
     * Stores the update for the create methods. The cast fails for any update that is not a
     * MobiScreenUpdate, and the result is always true.
     */
    public boolean setScreenUpdate(ScreenUpdate su) {
        this.screenUpdate = (MobiScreenUpdate)su;
        return true;
    }

    public ScreenInfo createCurrentScreenInfo() {
        return createScreenInfo();
    }

    public ScreenInfo createNextScreenInfo() {
        return createScreenInfo();
    }


    // ScreenInfoFactory's members under this factory's names.
    public ScreenInfo createPrimaryScreenInfo() { return createScreenInfo(); }
    public ScreenInfo createSecondaryScreenInfo() { return createNextScreenInfo(); }
    public ScreenInfo createFallbackScreenInfo() { return createCurrentScreenInfo(); }
    /**
     * Stores the update, so a refresh is always reported as needed.
     */
    public boolean isRefreshNeeded(ScreenUpdate update) { return setScreenUpdate(update); }
}
