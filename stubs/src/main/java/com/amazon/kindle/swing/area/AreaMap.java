// Stand-in for the library app's detail view area map: the text attributes of each area of a detail view.
package com.amazon.kindle.swing.area;

import java.util.HashMap;

/**
 * Maps each area of a detail view (title, author, description, ...) to its text attributes.
 */
public class AreaMap extends HashMap {
}
