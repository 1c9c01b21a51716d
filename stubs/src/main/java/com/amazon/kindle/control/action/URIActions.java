// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.action;

public class URIActions {
    public static Object createAction(String p0) { return null; } // TODO ?ARG ActionUtils.performAction(URIActions.createAction("VIEW
    public static Object eD(String p0, String p1) { return null; } // TODO ?ARG uri = new URI( URIActions.eD( element.getAsin(), "BookM
    public static String zx(String p0) { return null; }
}
