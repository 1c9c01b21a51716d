/*
 * Supplies the default English strings for the touch-control plugin as key and text pairs in
 * CONTENTS_DEFAULT, which ReaderTouchControlPlugin reads by loading this class's fully qualified
 * name as a resource bundle. The two dialog messages differ by how pages turn while the
 * touchscreen is off, one for physical buttons and one for swiping, and the plugin picks between
 * them from the device's bath-mode setting.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Contains localized strings for labels used in the ReaderTouchControlPlugin.
 */
public class ReaderTouchControlResources extends KindleResourceBundle {
    public ReaderTouchControlResources() {
        // Keys must match the ones the plugin passes to getString, since a key that is absent
        // makes getString throw MissingResourceException.
        this.CONTENTS_DEFAULT = new Object[][] {
                {"reader.touch.control.dialog.title",
                        "Disable Touchscreen"},
                {"reader.touch.control.physicalbutton.dialog.message",
                        "Choose this setting to temporarily disable the "
                                + "touchscreen. You can turn the page using "
                                + "the physical buttons on your Kindle. To "
                                + "enable the touchscreen again, press the "
                                + "power button once to put your Kindle in "
                                + "sleep mode and once more to wake it back up."},
                {"reader.touch.control.dialog.message",
                        "Choose this setting to temporarily disable the touchscreen. "
                                + "You can still turn the page by swiping on your "
                                + "Kindle screen. To enable the touchscreen again, "
                                + "press the power button once to put your Kindle "
                                + "in sleep mode and once more to wake it up."},
                {"reader.touch.control.cancel.label", "CANCEL"}, {"reader.touch.control.confirm.label", "OK"},
                {"reader.touch.control.menuitem.name", "Disable Touchscreen"} };
    }
}
