package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Strings and button offsets for the delete and remove confirmations.
 */
public class MainActionResources_en_GB extends ListResourceBundle
{
    /**
     * A y offset of -5 moves the buttons 5 pixels up; a positive value would move them down.
     */
    static final Object[][] CONTENTS = new Object[][] {

    // MainActionPreDeleteState button voice
    {"pre.delete.action.delete.button.sound", "delete"},
    {"pre.delete.action.remove.button.sound", "remove from device"},

    // delete collection strings
    // header text
    {"delete.collection.action.confirm.header", "Delete Collection"},

    // body text
    {"delete.collection.action.confirm.body",
                   "This collection will be permanently deleted, but the " +
                   "contents will not be affected and will remain on your " +
                   "Kindle. Do you wish to continue?"},

    // "Delete" button text
    {"delete.collection.action.delete.text", "delete"},

    // number of pixels to shift up both buttons for this confirmation dialog
    {"delete.collection.action.button.y.offset", new Integer(-5)},

    {"audible.content.handler.supported.file.extension.mp3", "mp3"},

    // normal delete strings
    // "Delete" button text
    {"delete.action.delete.text", "delete"},

    // "Remove" button text
    {"delete.action.remove.text", "remove from device"},

    // "Remove" button text for removing an item from a collection
    {"delete.action.remove.from.collection.text", "remove from collection"},

    // number of pixels to shift up both buttons
    {"delete.action.button.y.offset", new Integer(-5)},

    // header text
    {"delete.action.confirm.header", "Delete Item"},

    // body text
    {"delete.action.confirm.body", "This item will be deleted permanently. Do you wish to continue?"},
    {"delete.action.confirm.body.kindleapp",
    "This item and its settings will be deleted permanently. " + "Do you wish to continue?"},

    };

    /**
     * The key set here must match what callers request, because a missing key makes getObject
     * throw MissingResourceException.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
