/*
 * Finds the element closest to a point by scanning every rectangle of every element in a fixed
 * array, and returns early as soon as one contains the point. ElementClickMap builds one over its
 * trailing column and header/footer elements and compares the indices it returns to order points
 * across columns.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

import java.awt.Rectangle;

/** Locates the element nearest to a given point by checking every element's rectangles.
 */
public class ElementNearestNeighborMap
{

    /* Utility Functions */

    private static int squaredDistance(int x0, int y0, int x1, int y1) {
        int dx = x0 - x1, dy = y0 - y1;
        return (dx*dx) + (dy*dy);
    }

    /**
     * Measures to the rectangle's last pixel column and row, at r.x + r.width - 1 and r.y +
     * r.height - 1. Example: r (10,10,5,5) and point (20,12) give dx = 14 - 20 = -6, so the result
     * is 36.
     */
    private static int squaredDistanceToRect(int x, int y, Rectangle r) {
        // Top side
        if (y < r.y) {
            if (x < r.x) {
                return squaredDistance(x, y, r.x, r.y);
            } else if (x >= (r.x + r.width)) {
                return squaredDistance(x, y, r.x + r.width - 1, r.y);
            }
            int dy = r.y - y;
            return dy * dy;
        } else if (y >= (r.y + r.height)) {
            //  Bottom side
            if (x < r.x) {
                return squaredDistance(x, y, r.x, r.y + r.height - 1);
            } else if (x >= (r.x + r.width)) {
                return squaredDistance(x, y, r.x + r.width - 1, r.y + r.height - 1);
            }
            int dy = r.y + r.height - 1 - y;
            return dy * dy;
        } else if (x < r.x) {
            int dx = r.x - x;
            return dx * dx;
        } else if (x >= (r.x + r.width)) {
            int dx = r.x + r.width - 1 - x;
            return dx * dx;
        } else {
            // the rectangle contains the point
            return 0;
        }
    }

    private final Element[] elements;

    public static final int NONE = -1;

    public ElementNearestNeighborMap(Element[] elements) {
        this.elements = elements;
    }

    /**
     * The first element that has a rectangle containing the point is returned at once. Otherwise
     * the smallest distance wins, and a tie goes to the earlier element. A null or empty array
     * gives NONE.
     */
    public int nearestIndex(int x, int y) {
        if (elements == null) {
            return NONE;
        }
        int n = NONE;
        double distance = -1;
        for (int i = 0; i < elements.length; i++) {
            for (int j = 0, k = elements[i].getRectangleCount(); j < k; j++) {
                int d = squaredDistanceToRect(x, y, elements[i].getRectangle(j));
                if (d == 0) {
                    return i;
                } else if ((n == NONE) || (d < distance)) {
                    n = i;
                    distance = d;
                }
            }
        }
        return n;
    }

    public Element nearestElement(int x, int y) {
        int i = nearestIndex(x, y);
        return (i == NONE) ? null : elements[i];
    }

}
