package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

/**
 * Wraps multiple {@link ElementClickMap} objects at different layers, and
 * allows selecting a different "real" layer for {@link #getHitType} output.
 * <p>
 * {@link #getElementAt} checks every layer until one returns non-null, and
 * {@link #collectElementsAt} gathers elements from all layers. The other
 * queries only use the active layer.
 * <p>
 * Stacking order is given by the array order in the constructor.
 */
public class LayeredClickMap {
    /**
     * An array of clickmaps, with [0] being the lowest or "deepest", and [maps.length - 1] being the
     * topmost or "shallowest".
     */
    private ElementClickMap[] maps;

    /**
     * The index within {@link #maps} of the "real" layer.
     */
    private int activeIndex;

    /**
     * Build a LayeredClickMap.
     * 
     * @param maps An array of clickmaps, with [0] being the lowest or "deepest", and
     *            [maps.length - 1] being the topmost or "shallowest".
     * @param activeIndex Which layer is considered "real", which is used for queries like getHitType
     *            and coordinate lookups. To use the top layer, set this value to the length of maps
     *            minus one.
     */
    public LayeredClickMap(ElementClickMap[] maps, int activeIndex) {
        this.maps = maps;
        this.activeIndex = activeIndex;
    }

    /**
     * Build a LayeredClickMap whose top layer is the active one.
     * 
     * @param maps The clickmaps to wrap as one element.
     */
    public LayeredClickMap(ElementClickMap[] maps) {
        // An empty array gives -1, which throws on the first active-layer query.
        this(maps, maps.length - 1);
    }

    /**
     * Build a LayeredClickMap with one map.
     * 
     * @param map The clickmap to wrap with a layered interface.
     */
    public LayeredClickMap(ElementClickMap map) {
        this(new ElementClickMap[] { map });
    }

    /**
     * Build a LayeredClickMap with two maps.
     * 
     * @param deepmap The clickmap to use first
     * @param shallowMap The clickmap to use second
     */
    public LayeredClickMap(ElementClickMap deepmap, ElementClickMap shallowMap) {
        this(new ElementClickMap[] { deepmap, shallowMap });
    }

    /**
     * Return the element for the first layer to return non-null at the given coordinate.
     * 
     * @param x X pixel coordinate to query at
     * @param y Y pixel coordinate to query at
     * @return The first valid Element reported by any layer.
     */
    public Element getElementAt(int x, int y) {
        Element result = null;
        // Layers are searched from index 0, the deepest, so a deeper layer takes precedence over a
        // shallower one at the same point.
        for (int i = 0; i < maps.length; ++i) {
            result = maps[i].getElementAt(x, y);
            if (result != null) {
                break;
            }
        }

        return result;
    }

    /**
     * Return the hit type for the active layer at the given coordinate.
     * 
     * @param x X pixel coordinate to query at
     * @param y Y pixel coordinate to query at
     * @return The hit type reported by the active layer.
     */
    public int getHitType(int x, int y) {
        // activeIndex is not range-checked; an out-of-range value only fails here, when a query is
        // made.
        return maps[activeIndex].getHitType(x, y);
    }

    /**
     * Return all elements matching the coordinate on all maps.
     * 
     * @param x X pixel coordinate to query at
     * @param y Y pixel coordinate to query at
     * @return All Elements matching that point, from any layers.
     */
    public Element[] collectElementsAt(int x, int y) {
        // Results are gathered first so the total size is known before a single array is
        // allocated.
        Element[][] elements = new Element[maps.length][];
        int totalLength = 0;
        for (int i = 0; i < maps.length; ++i) {
            elements[i] = maps[i].collectElementsAt(x, y);
            // Each layer must return an array, possibly empty, never null, or this throws.
            totalLength += elements[i].length;
        }

        Element[] result = new Element[totalLength];
        int index = 0;
        for (int i = 0; i < maps.length; ++i) {
            // The combined array keeps layer order, deepest first, with each layer's own order
            // inside it.
            System.arraycopy(elements[i], 0, result, index, elements[i].length);
            index += elements[i].length;
        }

        return result;
    }

    /**
     * Return the coordinates reported by the active layer at the given coordinate.
     * 
     * @param x X pixel coordinate to query at
     * @param y Y pixel coordinate to query at
     * @return The coordinates reported by the active layer.
     */
    public int[] getCoordsAt(int x, int y) {
        return maps[activeIndex].getCoordsAt(x, y);
    }

    /**
     * Return the coordinates reported by the active layer at the given coordinate, using
     * its filtered lookup.
     * 
     * @param x X pixel coordinate to query at
     * @param y Y pixel coordinate to query at
     * @param filter Flag passed on to the active layer's filtered lookup
     * @return The coordinates reported by the active layer.
     */
    public int[] getCoordsAtFiltered(int x, int y, boolean filter) {
        return maps[activeIndex].getCoordsAtFiltered(x, y, filter);
    }

    /**
     * Return the targets for that point on the active layer.
     * 
     * @return The targets reported by the active layer for that point.
     */
    public Element[] getTargetsAt(int x, int y) {
        return maps[activeIndex].getTargetsAt(x, y);
    }

    public int[] getIndicesAt(int x, int y) { return getCoordsAt(x, y); }
    public Element[] getElementsAt(int x, int y) { return collectElementsAt(x, y); }
    public int[] getNearest(int x, int y, boolean filter) { return getCoordsAtFiltered(x, y, filter); }
}
