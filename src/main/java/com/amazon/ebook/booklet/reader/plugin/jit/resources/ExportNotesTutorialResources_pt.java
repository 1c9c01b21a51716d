/*
 * Supplies the Portuguese export-notes tutorial prompt as a single default entry, naming the
 * button in upper case, unlike the quoted form in the _large_pt bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_pt extends KindleResourceBundle
{
    public ExportNotesTutorialResources_pt()
    {
        super();

        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.export.notes.goto.text",  "Exporte as notas e destaques do eBook facilmente. Para iniciar, toque em IR PARA acima e escolha Notas." }
        };
    }
}
