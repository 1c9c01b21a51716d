package com.amazon.ebook.booklet.reader.utils;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contains static utility methods that operate on Rectangle objects
 */

public class RectangleUtils
{


    /**
     * Keeps only the rectangles of pointsIn that intersect any element in elements.
     *
     * @param pointsIn, an array of rectangles to filter
     * @param elements, an array of elements to test the rectangles against
     * @return an array of the rectangles of pointsIn that intersect any element
     *
     */
    public static Rectangle[] filterIntersecting(Rectangle pointsIn[], Rectangle elements[])
    {
        // Input order is kept; an empty pointsIn or elements array gives an empty result.
        List filtered = new ArrayList();
        for (int i = 0; i < pointsIn.length; i++)
        {
            // The high bound is inclusive, so length-1 covers the whole array; with no elements it
            // is -1 and nothing matches.
            if (intersectsAny(elements, 0, elements.length-1, pointsIn[i]))
            {
                filtered.add(pointsIn[i]);
            }
        }
        return (Rectangle[])filtered.toArray(new Rectangle[filtered.size()]);
    }


    /**
     * Method check if any of a range of elements in the {@code rectangles} array intersects with {@code testRect}.
     * <p>
     * The {@code boundsIndexLow} parameter must be greater than or equal to 0 and the {@code boundsIndexHigh} parameter must be strictly less
     * than the length of the {@code rectangles} array.
     * 
     * @param rectangles - Rectangle array to use the range defined by {@code boundsIndexLow} and {@code boundsIndexHigh} on.
     * @param boundsIndexLow - the inclusive low index to start the range at
     * @param boundsIndexHigh - the inclusive high index to end the range at
     * @param testRect - the rectangle to test against
     * @return true if any of the rectangles in range defined by {@code boundsIndexLow} and {@code boundsIndexHigh} intersect with {@code testRect}.
     */
    public static boolean intersectsAny(Rectangle rectangles[], int boundsIndexLow, int boundsIndexHigh, Rectangle testRect)
    {
        for (int i = boundsIndexLow; i <= boundsIndexHigh; i++)
        {
            if (rectangles[i].intersects(testRect))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes elements that are equal to the element directly before them.
     * @param is list of Rectangle
     * @return List of Rectangle without consecutive duplicates
     */
    public static List removeConsecutiveDuplicates(List is)
    {
        Iterator iter = is.iterator();
        Rectangle last = null;
        // An empty list leaves last null, so the loop and the final add are skipped and an empty
        // list comes back.
        if (iter.hasNext())
        {
            last = (Rectangle) iter.next();
        }
       
        List result = new ArrayList();
        while (iter.hasNext())
        {
            Rectangle rect = (Rectangle) iter.next();
            // Only neighbours are merged: [A, A, B, A] gives [A, B, A].
            if (!rect.equals(last))
            {
                result.add(last);
                last = rect;
            }
        }
        // The last run is only written when a different rectangle follows it, so it has to be
        // added here.
        if (last != null)
        {
            result.add(last);
        }
        return result;
    }


    /**
     * Compares a point with a rectangle and. Returns a negative integer, zero,
     * or a positive integer as the provided point object's location is above,
     * inside, or below the bounding rectangle.
     *
     * @param r1 the rectangle
     * @param x the x coordinate of the point
     * @param y the y coordinate of the point
     * @return a negative integer, zero, or a positive integer as the provided
     *         point object's location is above, inside, or below the bounding
     *         rectangle.
     */
    public static int comparePointToRectangle(Rectangle r1, int x, int y)
    {
        // y is tested first, so a point left or right of the rectangle only ranks by x when it
        // lies within the vertical band. Edges count as inside: for (10,10,20,5), y=15 is inside,
        // y=16 returns 1, and (5,12) returns -1.
        if (y < r1.y)
            return -1;
        if (y > r1.y + r1.height)
            return 1;
        if (x < r1.x)
            return -1;
        if (x > r1.x + r1.width)
            return 1;
        return 0;
    }
}
