/*
 * Provides the Portuguese tutorial text that introduces reading themes, as a single default entry.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontChangeTutorialResources_pt extends KindleResourceBundle
{
    public FontChangeTutorialResources_pt()
    {
        super();

        // The value is joined from two literals at compile time. The trailing comma after the row
        // is legal in an array initializer and adds no entry.
        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.font.change.text",  "Apresentando os temas - \u00c9 poss\u00edvel personalizar sua experi\u00eancia de leitura facilmente usando temas. " +
                                                      "Escolha um dos temas dispon\u00edveis ou crie e gerencie o seu pr\u00f3prio tema usando as Configura\u00e7\u00f5es de fonte e p\u00e1gina." },
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
