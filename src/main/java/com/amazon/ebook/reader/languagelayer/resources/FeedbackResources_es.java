/*
 * Spanish title and message text for three feedback outcomes, each kept as a title key and a text
 * key in the default table. The other three tables hold no entries, so they add nothing beyond the
 * default table.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FeedbackResources_es extends KindleResourceBundle
{
    public FeedbackResources_es()
    {
        CONTENTS_DEFAULT = new Object[][] {
            { "nohelpful.title", "No hay significados relevantes" },
            { "nohelpful.text", "Gracias. Revisaremos esta palabra con el fin de encontrar la mejor explicaci\u00F3n posible." },
            { "hardwords.title", "Comentario enviado" },
            { "hardwords.text", "Gracias. Revisaremos esta palabra con el fin de encontrar la mejor explicaci\u00F3n posible." },
            { "alreadyknown.title", "Comentario enviado" },
            { "alreadyknown.text", "Gracias. No volveremos a mostrarte explicaciones para esta palabra." }
        };

        // Left empty, like the two tables after it, so no key here differs from the default table.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_600x800_167 = new Object[][] {
        };
    }
}
