/*
 * Chinese prompt for exporting notes and highlights via Go To; its key and text match
 * ExportNotesTutorialResources_zh exactly.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_large_zh extends KindleResourceBundle
{
    public ExportNotesTutorialResources_large_zh()
    {
        CONTENTS_DEFAULT = new Object[][] {
        	{"jitt.tutorial.export.notes.goto.text", "轻松导出您在本书中的笔记和标注。在上方点击“前往”并选择【笔记】即可开始操作。"}
        };
    }

}
