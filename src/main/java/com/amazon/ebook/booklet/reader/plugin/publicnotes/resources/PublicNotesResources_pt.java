/*
 * Supplies Portuguese text and layout values for the public notes dialog, keyed by string. Labels
 * and headlines are MessageFormat patterns whose {0} is filled by the caller. Fonts come from the
 * shared FontCache, and sizes, gaps and borders are passed through the inherited pixVal. The
 * constructor fills every table, all of them inherited.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * Public Notes Resource Bundle.
 */
public class PublicNotesResources_pt extends KindleResourceBundle {
    public PublicNotesResources_pt() {
        CONTENTS_DEFAULT = new Object[][]{

            {"public.highlight.label", new MessageFormat("Destaque de {0}")},
            {"public.note.label", new MessageFormat("Nota de {0}")},
            {"see.more.dialog.username.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"see.more.dialog.note.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"see.more.dialog.highlight.headline", new MessageFormat("{0} destacou este trecho.")},
            {"see.more.dialog.note.headline", new MessageFormat("Notas p\u00fablicas de {0}.")},
            {"see.more.dialog.space.between.notes", new Integer(pixVal(10.87f))},
            {"see.more.dialog.title", "Notas p\u00fablicas"},
            {"see.more.dialog.border", new EmptyBorder(pixVal(4.42f), pixVal(4.42f), pixVal(4.42f), pixVal(4.42f))},
            {"see.more.dialog.portrait.width", new Integer(pixVal(215.827f))},
            {"see.more.dialog.landscape.width", new Integer(pixVal(291.607f))},
            {"see.more.dialog.max.height", new Integer(pixVal(319.25f))}

        };
        // These three tables get no entries here, so only the default table carries values for
        // this bundle.
        CONTENTS_600x800_167 =  new Object[][]{};

        CONTENTS_758x1024_212 =  new Object[][]{};

        CONTENTS_1072x1448_300 =  new Object[][]{};


    }
}
