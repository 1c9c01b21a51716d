/*
 * Italian-locale text and styling for the reading statistics section: a header, three sentence
 * patterns chosen by how many highlights exist, a bold font, a header size one step away from the
 * current font, and bullet spacing values.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class YourStatsResources_it extends ListResourceBundle
{
    /**
     * Argument {0} is the note count and picks the branch for 0, for 1, or for 2 and above. In the
     * many-highlights pattern {1} is the highlight count, so arguments 3 and 5 give Sono state
     * inserite 5 evidenziazioni e 3 note.
     */
    static final Object[][] contents =
    {
        { "yourstats.header", "Statistiche" },
        { "yourstats.body.no_highlights", new MessageFormat("{0,choice,0#Non sono state inserite evidenziazioni o note|1#È stata inserita 1 nota|2#Sono state inserite {0} note}") },
        { "yourstats.body.one_highlight", new MessageFormat("{0,choice,0#È stata inserita 1 evidenziazione|1#Sono state inserite 1 evidenziazione e 1 nota|2#Sono state inserite 1 evidenziazione e {0} note}") },
        { "yourstats.body.many_highlights", new MessageFormat("{0,choice,0#Sono state inserite {1} evidenziazioni|1#Sono state inserite {1} evidenziazioni e 1 nota|2#Sono state inserite {1} evidenziazioni e {0} note}") },
        { "font.style",                            new Integer(Font.BOLD) },
        { "header.steps.away.from.current.font.size",   new Integer(1)},
        { "bullet.right.padding.adjustment",                     new Integer(-8) },
        { "bullet.steps.away.from.current.font.size", new Integer(0) },
    };
    
	@Override
    public Object[][] getContents()
    {
        return contents;
    }
}
