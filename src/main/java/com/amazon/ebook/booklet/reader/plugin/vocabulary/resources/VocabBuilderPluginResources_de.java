/*
 * Holds the German strings for the vocabulary-builder menu item and its dialog as key/value pairs.
 * Only CONTENTS_DEFAULT has entries; the other three tables are set to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabBuilderPluginResources_de extends KindleResourceBundle {
    public VocabBuilderPluginResources_de() {
        CONTENTS_DEFAULT = new Object[][] {
            {"vocabulary.menu.item.title", "Vokabeltrainer"},
            {"vocabulary.dialog.button.label", "VOKABELTRAINER ÖFFNEN"},
            {
                "vocabulary.dialog.text",
                "W\u00f6rter, die Sie w\u00e4hrend des Lesens nachschlagen, werden automatisch in den Vokabeltrainer aufgenommen. Tippen Sie auf der Startseite oder w\u00e4hrend des Lesens das Vokabeltrainer-Men\u00fcelement an, um eine Liste der W\u00f6rter aufzurufen."
            },
            {"vocabulary.dialog.title", "Vokabeltrainer"}
        };
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
