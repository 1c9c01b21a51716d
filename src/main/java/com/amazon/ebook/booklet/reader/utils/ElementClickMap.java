/*
 * Answers tap and selection queries over an array of page elements, each of which covers one or
 * more rectangles. The constructor builds a quadtree over the union of all element rectangles,
 * grown by the tolerance. A hit query descends that tree to one leaf of candidate indices and
 * tests only those elements, either for a single best hit or for every hit. findNeighborIndices
 * instead binary-searches the element array for the selectable elements on each side of a point,
 * using the trailing column and header/footer elements to order points across columns. All state
 * is fixed at construction, and queries only read it.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Column;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.HeaderOrFooter;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;

public class ElementClickMap {

    /**
     * Maps each index to its element in the same slot, and a -1 index yields null there, so {-1,
     * 5} becomes {null, elements[5]}.
     */
    private static Element[] selectElements(Element[] elements, int[] indices) {
        Element[] result = new Element[indices.length];
        for (int i = 0; i < indices.length; i++) {
            result[i] = elementAt(elements, indices[i]);
        }
        return result;
    }

    /**
     * Copies the first rectangle found and then grows that copy to cover every rectangle of every
     * element, so add changes the copy and not the rectangle that getBounds returned; the result
     * is null when no element has any rectangle.
     */
    private static Rectangle unionBounds(Element[] elements) {
        Rectangle result = null;
        for (int i = 0; i < elements.length; i++) {
            for (int j = 0, k = elements[i].getRectangleCount(); j < k; j++) {
                Rectangle rect = elements[i].getBounds(j);
                if (result == null) result = new Rectangle(rect);
                else result.add(rect);
            }
        }
        return result;
    }

    /**
     * True when any rectangle of e, widened by tolerance on every side, contains the point.
     * Example: bounds (10,10,20,20) with tolerance 3 become (7,7,26,26), so (8,8) hits and (5,5)
     * does not. A tolerance of 0 gives a precise test.
     */
    public static boolean hitsElement(Element e, int x, int y, int tolerance) {
        Rectangle rect = new Rectangle();
        for (int i = 0, n = e.getRectangleCount(); i < n; i++) {
            rect.setBounds(e.getBounds(i));
            rect.grow(tolerance, tolerance);
            if (rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only a negative index, such as the -1 that queries return for no hit, maps to null; any
     * other index must lie within the array.
     */
    private static Element elementAt(Element[] elements, int index) {
        return (index < 0) ? null : elements[index];
    }

    /**
     * Returns the run of Column and HeaderOrFooter elements at the end of the array, in their
     * original order. The first pass sizes the result and the second copies backwards into it.
     * Example: [text, Column, HeaderOrFooter] gives N = 2 and [Column, HeaderOrFooter]. If the
     * last element is neither type, the result is empty.
     */
    private static Element[] trailingColumnsOf(Element[] elements) {
        int N = 0;
        for (int i = (elements.length - 1); i >= 0; i--) {
            if (!((elements[i] instanceof Column) || (elements[i] instanceof HeaderOrFooter))) {
                break;
            }
            N++;
        }

        Element[] result = new Element[N];
        for (int i = (elements.length - 1), j = (N - 1); i >= 0; i--) {
            if (!((elements[i] instanceof Column) || (elements[i] instanceof HeaderOrFooter))) {
                break;
            }
            result[j--] = elements[i];
        }

        return result;
    }
    
    /**
     * One level of the quadtree. A node keeps no bounds of its own, so lookups recompute every
     * quadrant from the root bounds, using the same split that construction used.
     */
    private static class QuadNode {
        
        /**
         * Scratch holder for one node's four quadrant rectangles and the element indices that
         * overlap each of them.
         */
        private static class Quadrants {
            
            public int topLeftCount = 0, topRightCount = 0, bottomLeftCount = 0, bottomRightCount = 0;
            public int[] topLeftIndices, topRightIndices, bottomLeftIndices, bottomRightIndices;
            public Rectangle topLeftBounds = new Rectangle(), topRightBounds = new Rectangle(),
                    bottomLeftBounds = new Rectangle(), bottomRightBounds = new Rectangle();

            /**
             * Splits the bounds at half the width and half the height, rounded down, and the right
             * and bottom quadrants take the remainder, so the four tile the parent with no gap or
             * overlap. Example: (0,0,101,60) gives a left width of 50 at x 0, a right width of 51
             * at x 50, and heights of 30 and 30. A width of 1 leaves an empty left half that
             * contains no point.
             */
            public void setBounds (Rectangle bounds) {
                int x = bounds.width >> 1, y = bounds.height >> 1;
                topLeftBounds.setBounds(bounds.x, bounds.y, x, y);
                topRightBounds.setBounds(bounds.x + x, bounds.y, bounds.width - x, y);
                bottomLeftBounds.setBounds(bounds.x, bounds.y + y, x, bounds.height - y);
                bottomRightBounds.setBounds(bounds.x + x, bounds.y + y, bounds.width - x, bounds.height - y);
            }
        }
        
        /**
         * A quadrant that overlaps this many elements or fewer becomes a leaf instead of being
         * split again.
         */
        private final static int SPLIT_THRESHOLD = 10;
        
        /**
         * Each child holds either an int[] leaf of element indices or a nested QuadNode, and
         * leafIndicesAt tells them apart with instanceof.
         */
        private final Object childTopLeft, childTopRight, childBottomLeft, childBottomRight;
        
        /**
         * Assigns each listed element to every quadrant that any of its tolerance-grown rectangles
         * intersects, so an element that straddles a split appears in more than one quadrant. The
         * first pass counts to size the arrays exactly, and the second fills them with the same
         * test. The two loops must stay identical, or the fill would overrun or leave unfilled
         * slots. Indices keep the order of the input list.
         */
        private void partitionElements (Element[] elements, int[] indices, Rectangle bounds,
                Quadrants q, int tolerance) {
            q.setBounds(bounds);

            q.topLeftCount = 0;
            q.topRightCount = 0;
            q.bottomLeftCount = 0;
            q.bottomRightCount = 0;

            Rectangle elBounds = new Rectangle();

            for (int index = 0; index < indices.length; index++) {
                // Working on one entire (pagination) element here. Does the element overlap the quadrants?
                int i = indices[index], N = elements[i].getRectangleCount();
                boolean filteredTL = false, filteredTR = false, filteredBL = false,
                        filteredBR = false;
                for (int j = 0; j < N; j++) {
                    elBounds.setBounds(elements[i].getBounds(j));
                    // Growing by the tolerance keeps an element in any quadrant it comes within
                    // tolerance of, so a near tap that lands in that quadrant can still reach it.
                    elBounds.grow(tolerance, tolerance);
                    filteredTL = filteredTL || elBounds.intersects(q.topLeftBounds);
                    filteredTR = filteredTR || elBounds.intersects(q.topRightBounds);
                    filteredBL = filteredBL || elBounds.intersects(q.bottomLeftBounds);
                    filteredBR = filteredBR || elBounds.intersects(q.bottomRightBounds);
                }

                // Count the element once per overlapped quadrant.
                if (filteredTL) q.topLeftCount++;
                if (filteredTR) q.topRightCount++;
                if (filteredBL) q.bottomLeftCount++;
                if (filteredBR) q.bottomRightCount++;
            }
            
            q.topLeftIndices = new int[q.topLeftCount];
            q.topRightIndices = new int[q.topRightCount];
            q.bottomLeftIndices = new int[q.bottomLeftCount];
            q.bottomRightIndices = new int[q.bottomRightCount];

            int tlIndex = 0, trIndex = 0, blIndex = 0, brIndex = 0;

            for (int index = 0; index < indices.length; index++) {
                // Working on one entire (pagination) element here. Does the element overlap the quadrants?
                int i = indices[index], N = elements[i].getRectangleCount();
                boolean filteredTL = false, filteredTR = false, filteredBL = false,
                        filteredBR = false;
                for (int j = 0; j < N; j++) {
                    elBounds.setBounds(elements[i].getBounds(j));
                    elBounds.grow(tolerance, tolerance);
                    filteredTL = filteredTL || elBounds.intersects(q.topLeftBounds);
                    filteredTR = filteredTR || elBounds.intersects(q.topRightBounds);
                    filteredBL = filteredBL || elBounds.intersects(q.bottomLeftBounds);
                    filteredBR = filteredBR || elBounds.intersects(q.bottomRightBounds);
                }

                // Add the individual indices.
                if (filteredTL) q.topLeftIndices[tlIndex++] = i;
                if (filteredTR) q.topRightIndices[trIndex++] = i;
                if (filteredBL) q.bottomLeftIndices[blIndex++] = i;
                if (filteredBR) q.bottomRightIndices[brIndex++] = i;
            }
        }

        private int[] collectIntersecting (Element[] elements, int totalSize, Rectangle bounds,
                int tolerance) {
            int[] indices = new int[totalSize];
            int n = 0;
            Rectangle elBounds = new Rectangle();
            for (int i = 0; i < elements.length; i++) {
                for (int j = 0, N = elements[i].getRectangleCount(); j < N; j++) {
                    elBounds.setBounds(elements[i].getBounds(j));
                    elBounds.grow(tolerance, tolerance);
                    if (elBounds.intersects(bounds)) {
                        indices[n++] = i;
                        break;
                    }
                }
            }
            return indices;
        }
        
        /**
         * Partitions the given indices and recurses into each quadrant that holds more than
         * SPLIT_THRESHOLD elements. A quadrant that received every element of this node also
         * becomes a leaf, because splitting it made no progress; this stops a group that cannot be
         * separated, such as many elements overlapping one spot, from being split again at every
         * smaller level. Example: of 30 indices, a quadrant with 12 recurses, and a quadrant with
         * 8 stores its 8 indices directly.
         */
        public QuadNode (Element[] elements, int[] indices, Rectangle bounds, int tolerance) {
            Quadrants quadrants = new Quadrants();

            partitionElements(elements, indices, bounds, quadrants, tolerance);

            // One scratch rectangle serves all four children, because each child reads it only at
            // the start of its own constructor, before the next quadrant overwrites it.
            Rectangle subBounds = new Rectangle();

            if ((quadrants.topLeftCount == indices.length) || (quadrants.topLeftCount <= SPLIT_THRESHOLD)) {
                childTopLeft = quadrants.topLeftIndices;
            } else {
                subBounds.setBounds(quadrants.topLeftBounds);
                childTopLeft = new QuadNode(elements, quadrants.topLeftIndices, subBounds, tolerance);
            }

            if ((quadrants.topRightCount == indices.length) || (quadrants.topRightCount <= SPLIT_THRESHOLD)) {
                childTopRight = quadrants.topRightIndices;
            } else {
                subBounds.setBounds(quadrants.topRightBounds);
                childTopRight = new QuadNode(elements, quadrants.topRightIndices, subBounds, tolerance);
            }

            if ((quadrants.bottomLeftCount == indices.length) || (quadrants.bottomLeftCount <= SPLIT_THRESHOLD)) {
                childBottomLeft = quadrants.bottomLeftIndices;
            } else {
                subBounds.setBounds(quadrants.bottomLeftBounds);
                childBottomLeft = new QuadNode(elements, quadrants.bottomLeftIndices, subBounds, tolerance);
            }

            if ((quadrants.bottomRightCount == indices.length) || (quadrants.bottomRightCount <= SPLIT_THRESHOLD)) {
                childBottomRight = quadrants.bottomRightIndices;
            } else {
                subBounds.setBounds(quadrants.bottomRightBounds);
                childBottomRight = new QuadNode(elements, quadrants.bottomRightIndices, subBounds, tolerance);
            }
        }
        
        /**
         * Entry point of the tree. It stores the root bounds, the tolerance and the elements so
         * that queries can pass them down, because inner nodes keep none of them.
         */
        private static class RootNode extends QuadNode {
            
            /**
             * Builds the identity list 0..length-1 so that the root considers every element; a
             * length of 3 gives {0, 1, 2}.
             */
            private static int[] makeArray (int length) {
                int[] result = new int[length];
                for (int i = 0; i < length; i++) {
                    result[i] = i;
                }
                return result;
            }

            public final Rectangle bounds;
            public final int tolerance;
            public final Element[] elements;
            
            public RootNode (Element[] elements, Rectangle bounds, int tolerance) {
                // Java requires super to run first, so these fields are assigned only after the
                // whole tree is built, and the tree-building code does not read them.
                super(elements, makeArray(elements.length), bounds, tolerance);
                this.bounds = bounds;
                this.tolerance = tolerance;
                this.elements = elements;
            }
            
            /**
             * Returns null when nothing is hit, because elementAt maps the -1 to null.
             */
            public Element getElementAt (int x, int y) {
                return elementAt(elements, hitIndexAt(bounds, elements, x, y, tolerance));
            }
            
            public int getIndexAt (int x, int y) {
                return hitIndexAt(bounds, elements, x, y, tolerance);
            }
            
            public Element[] getElementsAt (int x, int y) {
                return selectElements(elements, queryHits(bounds, elements, x, y, tolerance));
            }
            
            public int[] getIndicesAt (int x, int y) {
                return queryHits(bounds, elements, x, y, tolerance);
            }
        }
        
        /**
         * Walks from this node down to the leaf whose quadrant contains the point, recomputing the
         * quadrant rectangles at each level with the constructor's split. bounds must therefore be
         * the rectangle the tree was built with. The method returns null when the point lies
         * outside bounds, since then no quadrant contains it. The clone lets currentBounds narrow
         * without changing the caller's rectangle.
         */
        private int[] leafIndicesAt (Rectangle bounds, int x, int y) {
            Object subTree = this;
            Quadrants quadrants = new Quadrants();
            Rectangle currentBounds = (Rectangle) bounds.clone();
            while (subTree instanceof QuadNode) {
                QuadNode node = (QuadNode) subTree;
                quadrants.setBounds(currentBounds);
                if (quadrants.topLeftBounds.contains(x, y)) {
                    currentBounds.setBounds(quadrants.topLeftBounds);
                    subTree = node.childTopLeft;
                } else if (quadrants.topRightBounds.contains(x, y)) {
                    currentBounds.setBounds(quadrants.topRightBounds);
                    subTree = node.childTopRight;
                } else if (quadrants.bottomLeftBounds.contains(x, y)) {
                    currentBounds.setBounds(quadrants.bottomLeftBounds);
                    subTree = node.childBottomLeft;
                } else if (quadrants.bottomRightBounds.contains(x, y)) {
                    currentBounds.setBounds(quadrants.bottomRightBounds);
                    subTree = node.childBottomRight;
                } else {
                    return null;
                }
            }
            return (int[]) subTree;
        }

        /**
         * Returns one index, or -1. A precise hit (tolerance 0) wins first, and it is the lowest
         * such index in the leaf, because leaves keep ascending order. Only when there is no
         * precise hit does the tolerance apply: the element with the smallest squared distance is
         * picked, and a tie keeps the earlier index. Example: with no precise hit, a tap 2 pixels
         * from element 4 and 5 pixels from element 7 with tolerance 6 returns 4 (4 against 25).
         */
        int hitIndexAt (Rectangle bounds, Element[] elements, int x, int y, int tolerance) {
            int[] leaf = leafIndicesAt(bounds, x, y);
            
            // First, consider precise hits.
            if (leaf != null) {
                for (int i = 0; i < leaf.length; i++) {
                    if (hitsElement(elements[leaf[i]], x, y, 0)) {
                        return leaf[i];
                    }
                }

                // If no precise hit is found, find the nearest hit. Note that the tolerance applies to this stage.
                int nearestIndex = -1, nearestDistance = -1;
                for (int i = 0; i < leaf.length; i++) {
                    if (hitsElement(elements[leaf[i]], x, y, tolerance)) {
                        int distance = squaredDistanceToElement(elements[leaf[i]], x, y);
                        if ((nearestIndex == -1) || (distance < nearestDistance)) {
                            nearestIndex = leaf[i];
                            nearestDistance = distance;
                        }
                    }
                }
                
                return nearestIndex;
            }
            
            return -1;
        }
        
        /**
         * Precise hits only, meaning every element in the leaf whose rectangles contain the point
         * exactly.
         */
        private int[] hitIndices (Rectangle bounds, Element[] elements, int x, int y) {
            return hitIndicesWithin(bounds, elements, x, y, 0);
        }
        
        /**
         * Returns every element in the point's leaf that lies within tolerance, in ascending index
         * order, or an empty array when the point is outside the tree. Partitioning grew the
         * rectangles by the same tolerance, so any element this test accepts overlaps the point's
         * quadrant and is therefore in the leaf.
         */
        private int[] hitIndicesWithin (Rectangle bounds, Element[] elements, int x, int y,
                int tolerance) {
            int[] leaf = leafIndicesAt(bounds, x, y);
            if (leaf == null) {
                return new int[0];
            }
            
            // Collect every element hit within the tolerance.
            ArrayList<Integer> hits = new ArrayList<Integer>(leaf.length);
            for (int i : leaf) {
                if (hitsElement(elements[i], x, y, tolerance)) {
                    hits.add(i);
                }
            }
            
            int[] result = new int[hits.size()];
            for (int i = 0; i < hits.size(); i++) {
                result[i] = hits.get(i);
            }
            
            return result;
        }

        /**
         * Squared distances are compared directly, which orders them the same way as the true
         * distances without needing a square root.
         */
        private static int squaredDistance (int x0, int y0, int x1, int y1) {
            int dx = x0 - x1, dy = y0 - y1;
            return (dx*dx) + (dy*dy);
        }
        
        /**
         * Gives 0 inside the rectangle. A point inside the rectangle's column or row uses the
         * nearer of the two parallel edges, and any other point uses the nearest corner, with the
         * far edges taken at x + width and y + height. Example: rectangle (10,10,20,20) and point
         * (15,40) give dY = min(30, 10) = 10, so the result is 100.
         */
        private static int squaredDistanceToRect (Rectangle r, int x, int y) {
            if (r.contains(x, y)) {
                return 0;
            } else if ((x >= r.x) && (x < (r.x + r.width))) {
                // Perpendicular distance to a horizontal edge of the rectangle.
                int dY = Math.min(Math.abs(r.y - y), Math.abs(r.y + r.height - y));
                return dY * dY;
            } else if ((y >= r.y) && (y < (r.y + r.height))) {
                // Perpendicular distance to a vertical edge of the rectangle.
                int dX = Math.min(Math.abs(r.x - x), Math.abs(r.x + r.width - x));
                return dX * dX;
            }
            
            // Otherwise the point lies diagonally outside the rect; use the nearest corner.
            int d0 = squaredDistance(x, y, r.x, r.y);
            int d1 = squaredDistance(x, y, r.x + r.width, r.y);
            int d2 = squaredDistance(x, y, r.x, r.y + r.height);
            int d3 = squaredDistance(x, y, r.x + r.width, r.y + r.height);
            return Math.min(Math.min(d0, d1), Math.min(d2, d3));
        }
        
        /**
         * Takes the minimum over all of the element's rectangles, read through getRectangle.
         * Rectangle 0 is read without a check, so the element needs at least one rectangle.
         */
        private static int squaredDistanceToElement (Element e, int x, int y) {
            int result = squaredDistanceToRect(e.getRectangle(0), x, y);
            for (int i = 1; i < e.getRectangleCount(); i++) {
                result = Math.min(squaredDistanceToRect(e.getRectangle(i), x, y), result);
            }
            return result;
        }

        /**
         * Returns at most one index: the nearest element within tolerance, chosen by the same rule
         * as the second stage of hitIndexAt. The result is an empty array when no element
         * qualifies or the point lies outside the tree.
         */
        private int[] nearestHitIndices (Rectangle bounds, Element[] elements, int x, int y,
                int tolerance) {
            int[] leaf = leafIndicesAt(bounds, x, y);
            
            // If no precise hit is found, find the nearest hit. Note that the tolerance applies to this stage.
            int nearestIndex = -1, nearestDistance = -1;
            if (leaf != null) {
                for (int i = 0; i < leaf.length; i++) {
                    if (hitsElement(elements[leaf[i]], x, y, tolerance)) {
                        int distance = squaredDistanceToElement(elements[leaf[i]], x, y);
                        if ((nearestIndex == -1) || (distance < nearestDistance)) {
                            nearestIndex = leaf[i];
                            nearestDistance = distance;
                        }
                    }
                }
            }
            
            if (nearestIndex != -1) {
                return new int[] { nearestIndex };
            }
            return new int[0];
        }
        
        /**
         * When the ReaderSDK service is present and its extension controller does not prefer exact
         * hits, every element within tolerance is returned. Otherwise, including when no service
         * is found, precise hits come first, and the single nearest hit within tolerance is used
         * only when there are none. Example: a tap inside element 2 and 3 pixels from element 5,
         * with tolerance 4, gives {2, 5} in the first mode and {2} in the second.
         */
        public int[] queryHits (Rectangle bounds, Element[] elements, int x, int y,
                int tolerance) {
            ReaderSDK rdsk = Framework.getService(ReaderSDK.class);
            if (rdsk != null && !rdsk.getExtensionController().prefersExactHits()) {
                return hitIndicesWithin(bounds, elements, x, y, tolerance);
            }
            
            // Exact hits first, then the nearest hit within the tolerance.
            int[] result = hitIndices(bounds, elements, x, y);
            if (result.length == 0) {
                result = nearestHitIndices(bounds, elements, x, y, tolerance);
            }
            return result;
        }
    }
    
    /**
     * The array passed to the constructor, which may be null; the ordered neighbor search walks it
     * by index.
     */
    private final Element[] elements;
    /**
     * Null exactly when the element array was null or empty, and every public hit query checks it
     * first.
     */
    private final QuadNode.RootNode clickIndex;
    /**
     * Holds only the trailing column and header/footer elements, and is null under the same
     * condition as clickIndex.
     */
    private final ElementNearestNeighborMap nearestNeighborMap;

    /**
     * Uses a tolerance of 0, so only precise hits count.
     */
    public ElementClickMap (Element[] elements) {
        this(elements, 0);
    }
    
    public ElementClickMap (Element[] elements, int tolerance) {
        this.elements = elements;
        if (elements != null && elements.length > 0) {
            Rectangle bounds = unionBounds(elements);
            // Growing the root bounds lets a point that lies outside the outermost element, but
            // within tolerance of it, still fall inside the tree and reach a leaf.
            bounds.grow(tolerance, tolerance);
            clickIndex = new QuadNode.RootNode(elements, bounds, tolerance);
            
            // The trailing Column and HeaderOrFooter elements are used for nearest-element calculation.
            nearestNeighborMap = new ElementNearestNeighborMap(trailingColumnsOf(elements));
        } else {
            clickIndex = null;
            nearestNeighborMap = null;
        }
    }

    /**
     * Returns null for an empty map or when nothing is hit.
     */
    public Element getElementAt (int x, int y) {
        if (clickIndex != null) {
            return clickIndex.getElementAt(x, y);
        }
        return null;
    }
    
    public int getIndexAt (int x, int y) {
        if (clickIndex != null) {
            return clickIndex.getIndexAt(x, y);
        }
        return -1;
    }
    
    public Element[] getElementsAt (int x, int y) {
        if (clickIndex != null) {
            return clickIndex.getElementsAt(x, y);
        }
        return new Element[0];
    }
    
    public int[] getIndicesAt (int x, int y) {
        if (clickIndex != null) {
            return clickIndex.getIndicesAt(x, y);
        }
        return new int[0];
    }
    
    /**
     * Compares the point with e along one reading direction, taking e's first rectangle as its
     * start and its last rectangle as its end. Codes 1 and 2 work on x, with content advancing
     * toward larger x for 1 and toward smaller x for 2; codes 3 and 4 do the same on y. The result
     * is -1 before the start, 1 past the end, and 0 in between or for any other code. Example for
     * code 1: with a start at x 100 and an end at x 300, x 50 gives -1, x 300 gives 1 and x 200
     * gives 0.
     */
    private int compareAxis (int x, int y, Element e, int alignment) {
        Rectangle begin = e.getRectangle(0), end = e.getRectangle(e.getRectangleCount() - 1);
        switch (alignment) {
        case 1:
            if (x < begin.x) {
                return -1;
            } else if (x >= (end.x + end.width)) {
                return 1;
            }
            return 0;
        case 2:
            if (x >= (begin.x + begin.width)) {
                return -1;
            } else if (x < end.x) {
                return 1;
            }
            return 0;
        case 3:
            if (y < begin.y) {
                return -1;
            } else if (y >= (end.y + end.height)) {
                return 1;
            }
            return 0;
        case 4:
            if (y >= (begin.y + begin.height)) {
                return -1;
            } else if (y < end.y) {
                return 1;
            }
            return 0;
        }
        return 0;
    }
    
    /**
     * Orders by column first, as the difference between the index of the trailing column nearest
     * the point and the index of the one nearest the center of e's first rectangle. Example: a
     * point nearest column 2 and an element nearest column 0 give 2. When both lookups match,
     * including when there are no trailing columns and both give -1, the primary direction
     * decides, and then the secondary.
     */
    private int compareToElement (int x, int y, Element e) {
        // Negative --> (x,y) lies before e
        // Zero     --> (x,y) lies within e
        // Positive --> (x,y) lies after e.
        
        int nearIdx0 = nearestNeighborMap.nearestIndex(x, y);
        Rectangle r = e.getRectangle(0);
        int nearIdx1 = nearestNeighborMap.nearestIndex(r.x + (r.width / 2), r.y + (r.height / 2));
        int idxDiff = (nearIdx0 - nearIdx1);
        if (idxDiff != 0) {
            return idxDiff;
        }
        
        int alignA = e.getPrimaryDirection();
        int result = compareAxis(x, y, e, alignA);
        if (result != 0) {
            return result;
        }
        
        int alignB = e.getSecondaryDirection();
        return compareAxis(x, y, e, alignB);
    }
    
    /**
     * Returns {before, after}, the selectable elements on each side of the point, with -1 for no
     * element on that side. It assumes the array is sorted in the order that compareToElement
     * defines. After skipping non-selectable elements at both ends, there are three cases: the
     * point is at or before the first element, it lies between first and last and a binary search
     * runs, or it is at or after the last. The binary search puts the same index in both slots
     * when it lands on an element.
     */
    public int[] findNeighborIndices (int x, int y, boolean filter) {
        int[] indices = {-1, -1};
        if ((elements != null) && (elements.length != 0)) {
            int first = 0, last = elements.length - 1;
            // The first < last guards keep the two ends from crossing, so an array with no
            // selectable element ends with both on one index.
            while (!elements[first].isSelectable() && (first < last)) {
                first++;
            }
            while (!elements[last].isSelectable() && (last > first)) {
                last--;
            }
            if (compareToElement(x, y, elements[first]) <= 0) {
                indices[1] = first; // >= elements[first]
            } else if (compareToElement(x, y, elements[last]) < 0) {
                // Invariant: the point lies after elements[first] and before elements[last]. Each
                // step halves the range until the two are adjacent. A middle element that is hit
                // within tolerance, or that compares equal, collapses both ends to middle.
                // Example: first 0 and last 8 give middle 4; if the point lies before element 4,
                // last becomes 4 and the next middle is 2.
                do {
                    int middle = (first + last) / 2;
                    Element element = elements[middle];
                    int cmp;
                    // clickIndex is non-null here because elements is non-empty, and its tolerance
                    // is the one passed to the constructor.
                    if (hitsElement(element, x, y, clickIndex.tolerance)) {
                        first = middle;
                        last = first;
                        break;
                    } else {
                        cmp = compareToElement(x, y, element);
                        if (cmp < 0) {
                            last = middle;
                        } else if (cmp > 0) {
                            first = middle;
                        } else {
                            first = middle;
                            last = first;
                            break;
                        }
                    }
                } while (first < last - 1);
                indices[0] = first; // >= elements[first]
                indices[1] = last; // < elements[last]
            } else {
                indices[0] = last; // >= elements[last]
            }
            
            // Selection filtering: if the point lies outside the default delta around a found element,
            // the nearest element within the optimal delta is selected instead.
            
            indices = normalizeIndices(indices);
            // Filtering runs on the normalized pair, after each side has moved past the
            // non-selectable elements that the binary search does not skip.
            if (filter) {
                return filterSelection(indices, new Point(x, y));
            }
        }
        
        return indices;
    }

    /**
     * Reads the default delta from the reader resources and tests each found index against a
     * rectangle built from its element's first rectangle and that delta. If any found element's
     * rectangle misses the point, the whole pair is replaced by nearestOptimalIndex. A pair of two
     * -1 entries is returned unchanged.
     */
    private int[] filterSelection(int[] indices, Point point) {
        if ((elements == null) || (elements.length == 0)) {
            return indices;
        }
        
        int delta = (Integer) KindleResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources")
                .getObject("selection.filtering.default.delta");
        
        for (int i = 0; i < indices.length; i++) {
            if (indices[i] == -1) {
                continue;
            }
            Rectangle bounds = elements[indices[i]].getRectangle(0);
            if (!new Rectangle(Math.max(0, bounds.x - delta), Math.max(0, bounds.y - delta), 
                                bounds.width + delta, bounds.height + delta).contains(point)) {
                // If click point is far away from established selections (incl. lonely click point)
                // Generate a new selection
                return nearestOptimalIndex(point);
            }
        }
        
        // Original selections with nearby point will be returned unmodified
        return indices;
    }

    /**
     * Scans every selectable element whose first rectangle is non-empty and keeps those whose
     * rectangle, built with the optimal delta, contains the point. Of these it picks the one whose
     * first rectangle's center is nearest by Euclidean distance, and a tie keeps the lower index.
     * The chosen index goes in both slots, or the result is {-1, -1} when no element qualifies.
     */
    private int[] nearestOptimalIndex(Point point) {
        
        int[] indices = {-1, -1};
        // The screen height serves as the starting bound, so a candidate must be closer than that
        // to be chosen.
        double distance = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        int index = -1;
        
        int delta = (Integer) KindleResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources")
                .getObject("selection.filtering.optimal.delta");
        
        for (int i = 0; i < elements.length; i++) {
            Element element = elements[i];
            if (!element.isSelectable() || element.getRectangle(0).isEmpty()) {
                continue;
            }
            
            Rectangle bounds = element.getRectangle(0);
            Rectangle possSelection = new Rectangle(Math.max(0, bounds.x - delta), 
                                                        Math.max(0, bounds.y - delta),
                                                        bounds.width + delta,
                                                        bounds.height + delta);
            if (possSelection.contains(point)) {
                double centerX = bounds.getCenterX();
                double pointX = point.x;
                double centerY = bounds.getCenterY();
                double pointY = point.y;
                double compDistance = Math.sqrt((centerX - pointX) * (centerX - pointX) 
                                            + (centerY - pointY) * (centerY - pointY));
                if (compDistance < distance) {
                    distance = compDistance;
                    index = i;
                }
            }
        }
        indices[0] = indices[1] = index;
        return indices;
    }
    
    /**
     * Walks before backward and after forward past non-selectable elements, and -1 still means
     * none. An after that runs off the end becomes -1, and before can reach -1 the same way.
     * Example: if elements 3 and 4 are not selectable and 2 and 5 are, {4, 4} becomes {2, 5}. An
     * empty map, or an input shorter than two, gives {-1, -1}.
     */
    private int[] normalizeIndices (int[] indices) {
        int[] result = {-1, -1};
        if ((elements == null) || (elements.length == 0)
                || (indices == null) || (indices.length < 2)) {
            return result;
        }
        int before = indices[0], after = indices[1];
        while ((before >= 0) && !elements[before].isSelectable()) {
            before--;
        }
        while ((after >= 0) && (after < elements.length) && !elements[after].isSelectable()) {
            after++;
        }

        if (after >= elements.length) {
            after = -1;
        }
        result[0] = before;
        result[1] = after;
        
        return result;
    }
    
    /**
     * Returns the unfiltered neighbor pair as elements, with null on a side whose index is -1.
     */
    public Element[] getNearestElements (int x, int y) {
        return selectElements(elements, findNeighborIndices(x, y, false));
    }

    /**
     * Each of these delegates directly to the method it calls, with the same arguments and result.
     */
    public static boolean hits(Element e, int x, int y, int tolerance) { return hitsElement(e, x, y, tolerance); }
    public int getHitType(int x, int y) { return getIndexAt(x, y); }
    public Element[] collectElementsAt(int x, int y) { return getElementsAt(x, y); }
    public int[] getCoordsAt(int x, int y) { return getIndicesAt(x, y); }
    public int[] getCoordsAtFiltered(int x, int y, boolean filter) { return findNeighborIndices(x, y, filter); }
    public Element[] getTargetsAt(int x, int y) { return getNearestElements(x, y); }
}
