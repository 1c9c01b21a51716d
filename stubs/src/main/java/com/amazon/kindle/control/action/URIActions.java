// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.action;

public class URIActions {
    /**
     * The action that opens the device page of the given request id (VIEW_REQUEST_ID_STORAGE_MANAGER,
     * ...). The device's application switcher is absent here, so performing it changes nothing.
     */
    public static javax.swing.Action createAction(final String requestId) {
        return new javax.swing.AbstractAction(requestId) {
            private static final long serialVersionUID = 1L;
            public void actionPerformed(java.awt.event.ActionEvent e) { }
        };
    }
    /** The store page URI of an item; the stand-in has no store, so it is empty. */
    public static String eD(String asin, String refTag) { return ""; }
    public static String zx(String p0) { return null; }
}
