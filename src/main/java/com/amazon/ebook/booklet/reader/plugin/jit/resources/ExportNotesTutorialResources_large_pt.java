/*
 * Gives the Portuguese export-notes tutorial prompt under the same key as
 * ExportNotesTutorialResources_pt, writing the button name in quotes with normal casing instead of
 * upper case.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_large_pt extends KindleResourceBundle
{
    public ExportNotesTutorialResources_large_pt()
    {
        super();

        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.export.notes.goto.text",  "Exporte as notas e destaques do eBook facilmente. Para iniciar, toque em \"Ir para\" acima e escolha Notas." }
        };
    }
}
