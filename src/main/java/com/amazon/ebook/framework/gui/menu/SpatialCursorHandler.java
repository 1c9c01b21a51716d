package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;

/**
 * A top-level controller for a menu shown using a two-dimensional cursor.
 * 
 */
public class SpatialCursorHandler extends BaseCursorHandler {
    /**
     * See superclass method.
     * <p>
     * This method is called when a key event corresponding to a shift action
     * (eg. <i>Next</i>) occurs. Every other item is compared with the current
     * one and the candidate accepted by {@link #isNWToSW} with the smallest
     * distance becomes the current item.
     */
    public synchronized boolean moveCursor(int ex, int ey, int repeat) {
        Rectangle myRect;
        Rectangle otherRect;

        // iterate through all elements, picking the closest one in the
        // requested direction
        myRect = items[index].getBounds();
        int myY = myRect.y;
        int myEndY = myRect.y + myRect.height;
        int bestMatch = index;
        // -1 marks that no candidate has been accepted yet.
        int bestDiff = -1;
        int i;
        for (i = 0; i < items.length; i++) {
            if (i == index) {
                continue;
            }

            otherRect = items[i].getBounds();
            int otherY = otherRect.y;
            int otherEndY = otherRect.y + otherRect.height;

            // Only the distance is tested here, since the bounds 0..1 always pass the overlap test.
            if (ey > 0 && isNWToSW(0, 1, 0, 1, otherEndY - myEndY, bestDiff)) {
                bestDiff = otherEndY - myEndY;
                bestMatch = i;
            } else if (ey < 0
                    && isNWToSW(0, 1, 0, 1, myY - otherY, bestDiff)) {
                bestDiff = myY - otherY;
                bestMatch = i;
            } else if (ex < 0
                    && isNWToSW(myY, myEndY, otherY, otherEndY, myRect.x - otherRect.x, bestDiff)) {
                bestDiff = myRect.x - otherRect.x;
                bestMatch = i;
            } else if (ex > 0
                    && isNWToSW(myY, myEndY, otherY, otherEndY, otherRect.x - myRect.x, bestDiff)) {
                bestDiff = otherRect.x - myRect.x;
                bestMatch = i;
            }
        }

        // With no match, bestMatch still equals index and the cursor stays.
        index = bestMatch;
        // Always reports the event as consumed.
        return true;
    }

    /**
     * Tells whether a candidate component is a better match than the best one
     * found so far.
     * 
     * @param targetY
     *            the top of the current item
     * @param targetEndY
     *            the bottom of the current item
     * @param candY
     *            the top of the candidate item
     * @param candEndY
     *            the bottom of the candidate item
     * @param diff
     *            the distance of the candidate
     * @param bestDiff
     *            the best distance thus found, or a negative value if none
     * @return true if the distance is positive and smaller than the best one
     *         and the candidate overlaps the current item vertically
     */
    private boolean isNWToSW(int targetY, int targetEndY, int candY,
            int candEndY, int diff, int bestDiff) {
        // Accepts only a positive distance that beats the best one so far, with the candidate
        // vertically overlapping the target: e.g. target 10..30 and candidate 25..40 overlap.
        if (diff > 0 && (bestDiff < 0 || diff < bestDiff)
                && candEndY > targetY && candY < targetEndY)
            return true;
        return false;
    }

    /** See superclass method. */
    public synchronized void setItems(Widget2[] values) {
        // Set to -1 so the code can tell whether the superclass chose a selection.
        index = -1;
        super.setItems(values);

        // If none was chosen, the last item becomes current; with an empty array this gives -1.
        if (index == -1)
            index = items.length - 1;

        controller.paintCurrent();
    }

    public void onKeyEvent(KeyEvent e) {
    }
}
