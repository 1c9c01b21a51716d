package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resources for the Export Notes Tutorial.
 * These text strings include basic information on how to use export notes feature.
 */
public class ExportNotesTutorialResources_ru extends KindleResourceBundle
{
    /**
     * Key for the tutorial text to display
     */
    public final static String JITT_TUTORIAL_EXPORT_NOTES_GOTO_TEXT = "jitt.tutorial.export.notes.goto.text";

    
    /**
     * The Russian text names the «ПЕРЕЙТИ» and «Заметки» menu items, so it must match their
     * Russian labels.
     */
    public ExportNotesTutorialResources_ru()
    {
        // One entry only; the row's trailing comma is legal Java and adds no element.
        CONTENTS_DEFAULT = new Object[][] {
            {
                JITT_TUTORIAL_EXPORT_NOTES_GOTO_TEXT,
                "С легкостью экспортируйте заметки и выделенные отрывки из этой книги. Коснитесь «ПЕРЕЙТИ» и выберите «Заметки».",
            }
        };
    }
}
