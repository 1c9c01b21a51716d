// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.util;

import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.control.DCBooklet;

public class ActionUtils {
    public static void Am(String p0) { }
    /** The shared action of the name (SWITCH_TO_SETTINGS_ACTION, ...), or null. */
    public static javax.swing.Action c(DCBooklet booklet, String name) { return booklet.getActionManager().get(name); }
    /** The action of the name in a booklet's action manager, or null. */
    public static javax.swing.Action a(com.amazon.kindle.swing.actions.ActionManager manager, String name) { return manager.get(name); }
    public static void closeBooklet(DCBooklet p0) { }
    public static void completeWizard(DCBooklet p0, boolean p1) { }
    public static void finish(DCBooklet p0) { }
    public static void goHome(DCBooklet p0) { }
    /** Opens a feature (the sign-in/upsell flow) from a booklet; sign-in has no host here, so nothing opens. */
    public static void launchFeature(DCBooklet booklet, String feature, String source) { }
    public static void launchHome(DCBooklet p0) { }
    public static void openCatalogItem(CatalogItem p0) { }
    public static void performAction(DCBooklet p0, String p1, String p2) { }
    /** Performs the action now (null is ignored). */
    public static void performAction(javax.swing.Action action) {
        if (action != null) {
            action.actionPerformed(new java.awt.event.ActionEvent(ActionUtils.class, java.awt.event.ActionEvent.ACTION_PERFORMED,
                    String.valueOf(action.getValue(javax.swing.Action.NAME))));
        }
    }
}
