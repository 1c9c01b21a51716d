/*
 * Supplies the single Japanese message for the export-notes tutorial, which asks the user to tap
 * an icon and choose the notes option.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_ja extends KindleResourceBundle
{
    public ExportNotesTutorialResources_ja()
    {
        Object[][] contentsDefault =
        {
                // Popup nurnik text
                { "jitt.tutorial.export.notes.icon.text",
                        "この本のメモとハイライトを簡単にエクスポートできます。このアイコンをタップして「メモ」を選択してください。" } };

        CONTENTS_DEFAULT = contentsDefault;
    }
}
