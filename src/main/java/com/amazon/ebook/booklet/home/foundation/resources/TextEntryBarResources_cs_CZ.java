package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Encapsulates the locale-specific properties for the TextEntryBar.
 * 
 */
public class TextEntryBarResources_cs_CZ extends ListResourceBundle
{

    /**
     * Declared before the array, but it is only called after static initialisation finishes, so
     * contents is never null here.
     */
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {

            // Add Collection bar text
            {"teb.addcollection.button.label", "vytvořit"},

            {"teb.addcollection.bar.shortcut.text",
             "Začněte psát pro vytvoření nové kolekce"},

            // Alert dialog shown when a collection already exists with the provided name
            {"teb.addcollection.already.added.alert.title",
             "Kolekce s tímto názvem již existuje"},

            {"teb.addcollection.already.added.alert.body",
             "Zadané jméno kolekce je již použito. Zadejte prosím jiné jméno."},

            {"teb.addcollection.prefill.title", ""},

            // - - - - - - - - - - - - - - - - - - - BUTTONS --
            {"teb.editcollection.button.label", "uložit"},

            // Alert dialog shown when a collection already exists with this name
            {"teb.editcollection.already.added.alert.title",
             "Kolekce s tímto názvem již existuje"},

            {"teb.editcollection.already.added.alert.body",
             "Zadané jméno kolekce je již použito. Zadejte prosím jiné jméno."},

            // Setup TextEntryBar text font
            {"teb.font", FontProvider.getInstance()
                .getFontWithAntialias(279, true)},

            {"teb.prefill.title", ""},

    };
}
