/*
 * Holds the en_GB button labels, duplicate-name alert texts, prefill titles and font for the
 * text-entry bar that creates and renames collections, looked up by key through
 * ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class TextEntryBarResources_en_GB extends ListResourceBundle {
    /**
     * Both prefill keys map to empty strings, so getString returns "" for them instead of falling
     * back to a parent bundle or throwing MissingResourceException. The font entry is not a String
     * and must be read with getObject, because getString would throw ClassCastException.
     */
    final static Object[][] CONTENTS = {
            {"teb.addcollection.button.label", "create"},
            {"teb.addcollection.bar.shortcut.text", "Start typing to create a new collection"},
            {"teb.addcollection.already.added.alert.title", "Collection Name Already Exists"},
            {"teb.addcollection.already.added.alert.body", "The collection name you entered already exists. Please enter a different name."},
            {"teb.addcollection.prefill.title", ""},

            {"teb.editcollection.button.label", "save"},
            {"teb.editcollection.already.added.alert.title", "Collection Name Already Exists"},
            {"teb.editcollection.already.added.alert.body", "The collection name you entered already exists. Please enter a different name."},

        {"teb.font", FontProvider.getInstance().getFontWithAntialias(279, true)},
            {"teb.prefill.title", ""},
    };

    public Object[][] getContents() {return CONTENTS;}
}
