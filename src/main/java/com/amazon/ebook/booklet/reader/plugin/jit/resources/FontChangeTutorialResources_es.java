/*
 * Holds the single Spanish text for the font change tutorial, which introduces themes.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontChangeTutorialResources_es extends KindleResourceBundle
{
    public FontChangeTutorialResources_es()
    {
        // The text has no placeholders, so it needs no formatting arguments.
        CONTENTS_DEFAULT = new Object[][]{
        		{"jitt.tutorial.font.change.text", "Te presentamos los temas. Personaliza con facilidad la forma en la que lees usando temas. Selecciona alguno de los temas configurados en el dispositivo o crea y gestionalos tuyos propios usando la Configuraci\u00f3n de fuentes y p\u00e1gina."}
        };

        // The three size-named tables hold no rows.
        CONTENTS_600x800_167 = new Object[0][0];

        CONTENTS_758x1024_212 = new Object[0][0];

        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
