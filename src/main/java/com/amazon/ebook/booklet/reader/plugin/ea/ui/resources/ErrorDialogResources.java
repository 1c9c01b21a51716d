/*
 * Supplies the default text for error dialogs. This covers titles, messages and message templates
 * with {0} and {1} placeholders, label arrays for two-button dialogs, and integer indices into
 * those arrays. All of these are filled into the inherited CONTENTS_DEFAULT table.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Each key maps to a String, a String array or an Integer, so the caller must cast each value
 * according to its key.
 */
public class ErrorDialogResources extends KindleResourceBundle {

    /**
     * Default constructor.
     */
    public ErrorDialogResources() {
        // The index entries point into the label arrays. cancel.index 0 is "CANCEL" in both
        // arrays, purchase.index 1 is "PURCHASE", and defer.insufficientspace.storage.index 1 is
        // "SETTINGS". Reordering an array therefore means updating these indices as well.
        CONTENTS_DEFAULT = new Object[][] {
            { "cancel.index", new Integer(0) },
            { "purchase.index", new Integer(1) },
            { "error.message.template", "\"{0}\"\n\n{1}" },
            { "fail.licenseexceeds.labels", new String[] { "CANCEL", "PURCHASE" } },
            { "defer.insufficientspace.title", "Insufficient Space" },
            { "defer.insufficientspace.message.template",
                "There is not enough available storage space to download \"{0}\". You can manage storage in Settings." },
            { "defer.insufficientspace.cancel.labels", new String[] { "CANCEL", "SETTINGS" } },
            { "defer.insufficientspace.storage.index", new Integer(1) },
            { "home.content.unavailable.title", "Book unavailable" },
            { "home.content.unavailable.message",
                "The book is currently unavailable. Please try again at a later time. If the problem persists, please contact Kindle Customer Service at www.amazon.com/devicesupport." },
            { "detailDialog.generic.error.Message",
                "Please try again at a later time. If the problem persists, please contact Kindle Customer Service at www.amazon.com/devicesupport." },
            {"detailDialog.generic.error.Message.title", "An Error Occurred"}
        };
    }
}
