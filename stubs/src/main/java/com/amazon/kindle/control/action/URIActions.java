// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.action;

public class URIActions {
    public static Object createAction(String p0) { return null; } // TODO ?ARG ActionUtils.performAction(URIActions.createAction("VIEW
    /** The store page URI of an item; the stand-in has no store, so it is empty. */
    public static String eD(String asin, String refTag) { return ""; }
    public static String zx(String p0) { return null; }
}
