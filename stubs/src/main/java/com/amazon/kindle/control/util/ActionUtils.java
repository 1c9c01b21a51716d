// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.util;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.control.DCBooklet;

public class ActionUtils {
    public static void Am(String p0) { }
    /** The shared action of the name (SWITCH_TO_SETTINGS_ACTION, ...), or null. */
    public static javax.swing.Action c(DCBooklet booklet, String name) { return booklet.getActionManager().get(name); }
    public static void closeBooklet(BookWizardBooklet p0) { }
    public static void completeWizard(BookWizardBooklet p0, boolean p1) { }
    public static void finish(BookWizardBooklet p0) { }
    public static void goHome(BookWizardBooklet p0) { }
    public static Object launchFeature(BookWizardBooklet p0, String p1, String p2) { return null; } // TODO ?ARG ActionUtils.launchFeature(BookWizardBooklet.getInstance
    public static void launchHome(BookWizardBooklet p0) { }
    public static void openCatalogItem(CatalogItem p0) { }
    public static void performAction(BookWizardBooklet p0, String p1, String p2) { }
}
