// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.detailview;

import java.util.Map;

public class Areas {
    public static Object av(Map p0) { return null; } // TODO ?ARG detailView.setActionMaps( Areas.av( commonActions ) );
    public static <T> T boL() { return null; }
    public static Object bvK() { return null; } // TODO ?ARG AreaMap areaMap = ( catalogItem.isDictionary() ? Areas.
    public static Object bvL() { return null; } // TODO ?ARG return DialogFactory.createDetailViewDialog( model, Are
    public static Object bvN() { return null; } // TODO ?ARG Areas.bvN(),
    public static Object bvP() { return null; } // TODO ?ARG return DialogFactory.createDetailViewDialog(contentItem
    public static Object getActionAreas(Map p0) { return null; } // TODO ?ARG Areas.getActionAreas( commonActions ),
    public static Object getInfoAreas() { return null; } // TODO ?ARG Areas.getInfoAreas(),
    public static Object getTitleArea() { return null; } // TODO ?ARG areaMap.put( Areas.getTitleArea(), titleAttribs );
    public static <T> T hm(boolean p0) { return null; }
}
