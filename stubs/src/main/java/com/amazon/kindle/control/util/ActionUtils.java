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
    /** Closes the booklet: the home comes to the front. */
    public static void closeBooklet(DCBooklet booklet) { goHome(booklet); }
    /** Ends the booklet's wizard: the home comes to the front. */
    public static void completeWizard(DCBooklet booklet, boolean p1) { goHome(booklet); }
    /** Ends the booklet's flow: the home comes to the front. */
    public static void finish(DCBooklet booklet) { goHome(booklet); }
    /** Switches to the home through the booklet's shared home action. */
    public static void goHome(DCBooklet booklet) { performAction(c(booklet, "SWITCH_TO_HOME_ACTION")); }
    /** Opens a feature (the sign-in/upsell flow) from a booklet; sign-in has no host here, so nothing opens. */
    public static void launchFeature(DCBooklet booklet, String feature, String source) { }
    public static void launchHome(DCBooklet booklet) { goHome(booklet); }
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
