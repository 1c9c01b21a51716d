// Stand-in for the device's detail view layouts: which text areas (cells of the item model, keyed by cell
// position: 0 title, 1 authors, 2 narrators, 4 length) a detail view shows, in order, with their attributes.
package com.amazon.kindle.apps.util.detailview;

import com.amazon.kindle.swing.area.AreaMap;
import java.util.HashMap;
import java.util.Map;
import javax.swing.text.SimpleAttributeSet;

public class Areas {
    private static final Integer TITLE = new Integer(0);
    private static final Integer AUTHORS = new Integer(1);
    private static final Integer NARRATORS = new Integer(2);
    private static final Integer LENGTH = new Integer(4);

    /** The areas in the given order, each with empty attributes (the view's defaults). */
    private static AreaMap layout(Integer[] cells) {
        AreaMap map = new AreaMap();
        for (int i = 0; i < cells.length; i++) {
            map.put(cells[i], new SimpleAttributeSet());
        }
        return map;
    }

    private static AreaMap titleAndAuthors() { return layout(new Integer[] { TITLE, AUTHORS }); }

    /** The key of the title area. */
    public static Integer getTitleArea() { return TITLE; }

    /** The information areas of a detail view: title and authors. */
    public static AreaMap getInfoAreas() { return titleAndAuthors(); }

    /** The action maps of a detail view: the common actions by name (a copy). */
    public static Map getActionAreas(Map commonActions) {
        return commonActions == null ? new HashMap() : new HashMap(commonActions);
    }

    /** Dictionary layout. */
    public static AreaMap bvK() { return titleAndAuthors(); }
    /** Letter layout. */
    public static AreaMap bvL() { return titleAndAuthors(); }
    /** Personal document layout. */
    public static AreaMap bvN() { return titleAndAuthors(); }
    /** PDF layout. */
    public static AreaMap bvP() { return titleAndAuthors(); }
    /** Mentioned-book layout. */
    public static AreaMap boL() { return titleAndAuthors(); }
    /** Shelf-marking layout (the flag is not known to change the areas). */
    public static AreaMap hm(boolean compact) { return titleAndAuthors(); }

    /** Book layout (archived, sample and read-state flags are not known to change the areas). */
    public static AreaMap f(boolean archived, boolean sample, boolean readState) { return titleAndAuthors(); }

    /** Layout of a book with an audio companion: adds narrators and length. */
    public static AreaMap g(boolean archived, boolean sample, boolean readState) {
        return layout(new Integer[] { TITLE, AUTHORS, NARRATORS, LENGTH });
    }
}
