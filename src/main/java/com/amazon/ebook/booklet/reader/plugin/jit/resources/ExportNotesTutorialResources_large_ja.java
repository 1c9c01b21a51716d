/*
 * Repeats the key and Japanese text of ExportNotesTutorialResources_ja word for word under the
 * large variant class, so any change to that message must be made in both classes.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_large_ja extends KindleResourceBundle
{
    public ExportNotesTutorialResources_large_ja()
    {
        Object[][] contentsDefault =
        {
                // Popup nurnik text
                { "jitt.tutorial.export.notes.icon.text",
                        "この本のメモとハイライトを簡単にエクスポートできます。このアイコンをタップして「メモ」を選択してください。" } };

        CONTENTS_DEFAULT = contentsDefault;
    }
}
