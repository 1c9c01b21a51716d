/*
 * Supplies the en_GB dialog texts, layout integers and release-notes font used when updating
 * active content. Together they cover the update prompt, the no-wireless and connection-error
 * dialogs, and the on-screen and spoken "Now updating" messages. Callers fetch each value by exact
 * key through ListResourceBundle, so a renamed key here stops being found.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class UpdatingActiveContentResources_en_GB extends ListResourceBundle {
    /**
     * The wireless-required body is stored under a key prefixed "am.", but its title is not, so
     * callers look the two up by different prefixes. The spoken updating message is a separate key
     * from the displayed one, so wording changed in one does not reach the other. Integer and font
     * entries must be read with getObject, because getString would throw ClassCastException.
     */
    final static Object[][] CONTENTS = {
            {"update.dialog.title.application",                         "Update"},
            {"update.dialog.text.application",                          "Do you wish to update to the latest version?"},
            {"update.dialog.additionalheight",                          new Integer(33)},
            {"update.dialog.releasenotes",                              "see details"},
            {"update.dialog.releasenotes.highlight.height",             new Integer(4)},
            {"update.dialog.releasenotes.font",                         FontProvider.getInstance().getFontWithFlags(273, true, true)},
            {"update.dialog.releasenotes.margin.top",                   new Integer(173)},
            {"update.dialog.releasenotes.margin.left",                  new Integer(28)},

            {"update.connect.disallowed.dialog.title",                  "Wireless connection required"},
            {"am.update.connect.disallowed.dialog.text",                "Active content cannot be updated without a wireless connection. Turn off Aeroplane Mode and try again."},
            {"update.connect.error.dialog.title",                       "Unable to connect"},
            {"update.connect.error.dialog.text",                        "Your Kindle is unable to connect at this time. Please try again later."},

            {"updating.message.header",                                 "Now updating..."},
            {"updating.message.full",                                   "You will not be able to access this item until the update is complete. You may return to Home, or, if you choose to stay on this page, the updated item will open automatically."},
            {"updating.view.spoken",                                    "Now updating the selected item. You will not be able to open this item from Home until the update is complete. You may return to Home, or, if you choose to stay on this page, the updated item will open automatically."},
    };

    public Object[][] getContents() {return CONTENTS;}
}
