/*
 * Supplies Dutch display strings for the vocabulary feature: the constructor fills the inherited
 * default table with four key and text pairs and leaves the three size-named tables empty.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class VocabBuilderPluginResources_nl extends KindleResourceBundle
{

    public VocabBuilderPluginResources_nl()
    {
        // Each row is a two-element array holding the key, then its text; the menu item and dialog
        // title keys map to the same string.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "vocabulary.menu.item.title", "Vocabulary Builder"
            }, {
                "vocabulary.dialog.button.label", "VOCABULARY BUILDER OPENEN"
            }, {
                "vocabulary.dialog.text", "Woorden die je opzoekt in het woordenboek terwijl je leest worden automatisch aan Vocabulary Builder toegevoegd. Tik voor een lijst van de woorden op de menuoptie Vocabulary Builder in het Home-scherm of tijdens het lezen."
            }, {
                "vocabulary.dialog.title", "Vocabulary Builder"
            }
        });
        // These tables are set to zero-length arrays rather than null, so they hold no entries.
        CONTENTS_600x800_167 = new Object[0][0];
        CONTENTS_758x1024_212 = new Object[0][0];
        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
