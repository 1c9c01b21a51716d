/*
 * Supplies Chinese resources for the public notes feature, including one-argument message formats
 * for highlight and note labels, dialog fonts, and dialog layout values. The constructor fills
 * three tables inherited from KindleResourceBundle: a default table and two tables for different
 * display densities, which share the same keys.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class PublicNotesResources_zh extends KindleResourceBundle {
    public PublicNotesResources_zh() {
        // Each MessageFormat here has a single {0} placeholder that the caller fills in.
        CONTENTS_DEFAULT = new Object[][] {
                {"public.highlight.label", new MessageFormat("{0}的标注")},
                {"public.note.label", new MessageFormat("{0}的笔记")},
                {"see.more.dialog.username.font", FontFactory.getInstance().createFont("SansSerif", 1, 9)},
                {"see.more.dialog.note.font", FontFactory.getInstance().createFont("SansSerif", 0, 7)},
                {"see.more.dialog.highlight.headline", new MessageFormat("{0}标注此段。")},
                {"see.more.dialog.note.headline", new MessageFormat("{0}的公开笔记。")}
        };

        CONTENTS_DPI_167 = new Object[][] {
                {"see.more.dialog.space.between.notes", new Integer(25)},
                {"see.more.dialog.title", "公开笔记"},
                {"see.more.dialog.border", new EmptyBorder(10, 10, 10, 10)},
                {"see.more.dialog.width", new Integer(500)},
                {"see.more.dialog.max.height", new Integer(740)}
        };

        // These values are the 167 ones scaled by about 212/167 (1.27) and rounded, so 500 becomes
        // 635, 740 becomes 940, 25 becomes 32 and 10 becomes 13.
        CONTENTS_DPI_212 = new Object[][] {
                {"see.more.dialog.space.between.notes", new Integer(32)},
                {"see.more.dialog.title", "公开笔记"},
                {"see.more.dialog.border", new EmptyBorder(13, 13, 13, 13)},
                {"see.more.dialog.width", new Integer(635)},
                {"see.more.dialog.max.height", new Integer(940)}
        };
    }
}
