/*
 * Supplies the public-notes labels, headline formats, fonts and "see more" dialog sizes as key and
 * value pairs that the resource bundle looks up by key.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class PublicNotesResources extends KindleResourceBundle {
    public PublicNotesResources() {
        // Each row is a key followed by its value; the MessageFormat values take one argument that
        // fills {0}, and every size passes through pixVal instead of being a fixed pixel count.
        CONTENTS_DEFAULT = new Object [][] {
            {"public.highlight.label", new MessageFormat("{0}’s Highlight")},
            {"public.note.label", new MessageFormat("{0}’s Note")},
            {"see.more.dialog.username.font", FontCache.getInstance().getFont("dialog", 1, 9)},
            {"see.more.dialog.note.font", FontCache.getInstance().getFont("dialog", 0, 7)},
            {"see.more.dialog.highlight.headline", new MessageFormat("{0} highlighted this passage.")},
            {"see.more.dialog.note.headline", new MessageFormat("Public Notes from {0}.")},
            {"see.more.dialog.space.between.notes", new Integer(pixVal(10.87f))},
            {"see.more.dialog.title", "Public Notes"},
            {"see.more.dialog.border", new EmptyBorder(pixVal(4.42f), pixVal(4.42f), pixVal(4.42f), pixVal(4.42f))},
            {"see.more.dialog.portrait.width", new Integer(pixVal(215.827f))},
            {"see.more.dialog.landscape.width", new Integer(pixVal(291.607f))},
            {"see.more.dialog.max.height", new Integer(pixVal(319.25f))},
        };

        // The three resolution-specific tables are created empty, so they add no entries of their
        // own beyond the defaults.
        CONTENTS_600x800_167 = new Object [0][];

        CONTENTS_758x1024_212 = new Object [0][];

        CONTENTS_1072x1448_300 = new Object [0][];
    }

}
