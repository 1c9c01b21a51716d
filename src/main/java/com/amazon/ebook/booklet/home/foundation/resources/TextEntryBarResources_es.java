/*
 * Spanish-locale button labels, alert text and the entry font for the bars that create or edit a
 * collection name.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * getContents sits above the CONTENTS declaration. This works because the static array is filled
 * during class initialisation, before any instance exists to call the method.
 */
public class TextEntryBarResources_es extends ListResourceBundle{

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() { return CONTENTS; }

    /**
     * The add and edit bars keep their own copies of the duplicate-name alert text, so changing
     * one leaves the other as it is. The font is built with antialiasing once, at class load. The
     * two prefill keys are present, so lookups for them find a value here.
     */
    static final Object[][] CONTENTS = {
            // Add collection bar
            { "teb.addcollection.button.label",                      "crear" },
            { "teb.addcollection.bar.shortcut.text",                "Comienza a escribir para crear una colección nueva"  },
            { "teb.addcollection.already.added.alert.title",          "Ese nombre de colección ya existe"},
            { "teb.addcollection.already.added.alert.body",          "El nombre de colección introducido ya existe. Escribe uno distinto."},
            { "teb.addcollection.prefill.title", ""},

            //edit collection bar
            { "teb.editcollection.button.label",                      "guardar" },
            { "teb.editcollection.already.added.alert.title",          "Ese nombre de colección ya existe"},
            { "teb.editcollection.already.added.alert.body",          "El nombre de colección introducido ya existe. Escribe uno distinto."},
                    
            { "teb.font",                                    FontProvider.getInstance().getFontWithAntialias(279,true) },
            { "teb.prefill.title", ""},
            };
}
