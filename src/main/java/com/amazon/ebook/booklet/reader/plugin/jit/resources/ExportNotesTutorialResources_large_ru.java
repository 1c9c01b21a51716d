/*
 * Supplies the Russian export-notes tutorial text under one key in CONTENTS_DEFAULT; the string
 * matches the one in ExportNotesTutorialResources_ru word for word.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_large_ru extends KindleResourceBundle
{
    public ExportNotesTutorialResources_large_ru()
    {
        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.export.notes.icon.text", "С легкостью экспортируйте заметки и выделенные отрывки из этой книги. Коснитесь значка выше и выберите «Заметки»." },
            };
    }

}
