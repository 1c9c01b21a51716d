/*
 * Gives the Russian tutorial text telling readers to export notes and highlights by tapping the
 * icon above and choosing Notes, under one key.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_ru extends KindleResourceBundle
{
    public ExportNotesTutorialResources_ru()
    {
        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.export.notes.icon.text", "С легкостью экспортируйте заметки и выделенные отрывки из этой книги. Коснитесь значка выше и выберите «Заметки»." },
            };
    }

}
