// Stand-in for the library app's detail view area map: the text attributes of each area of a detail view.
package com.amazon.kindle.swing.area;

import java.util.LinkedHashMap;

/**
 * Maps each area of a detail view (title, author, description, ...) to its text attributes, in display order.
 */
public class AreaMap extends LinkedHashMap {
}
