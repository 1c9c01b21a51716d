/*
 * Provides the Dutch theme tutorial text in the default table and sets the three resolution-named
 * tables to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/** nl localized resources */
public class FontChangeTutorialResources_nl extends KindleResourceBundle
{
    public FontChangeTutorialResources_nl()
    {
        CONTENTS_DEFAULT = new Object[][] {
            {"jitt.tutorial.font.change.text", "Maak kennis met thema\u02bcs - Met thema\u02bcs kun je in een handomdraai je "
                                                + "leeservaring op maat maken. Maak een keuze uit de bestaande thema\u02bcs of cre\u00EBer"
                                                + " er zelf een en beheer je thema\u02bcs via de instellingen voor lettertypen en "
                                                + "pagina\u02bcs."},
        };

        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
