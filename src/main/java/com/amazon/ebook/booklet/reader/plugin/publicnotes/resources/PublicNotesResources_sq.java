/*
 * Builds the resource table for the labels keyed public.* and the dialog keyed see.more.dialog.*.
 * It holds MessageFormat patterns whose {0} slot takes the first format argument, a title string,
 * two FontCache fonts (bold 9 and plain 7), and sizes and a border converted through pixVal.
 * Everything is assigned in the constructor to fields inherited from KindleResourceBundle, and
 * only CONTENTS_DEFAULT has rows.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class PublicNotesResources_sq extends KindleResourceBundle
{

    public PublicNotesResources_sq()
    {
        // Sizes are written as float literals and passed to pixVal, whose int result is boxed as
        // an Integer or handed to EmptyBorder, so callers read whole numbers. Before conversion,
        // the dialog is 215.827 wide in portrait and 291.607 in landscape, at most 319.25 high,
        // with 4.42 on each border side and 10.87 between notes.
        CONTENTS_DEFAULT = new Object[][]
        {
            {
                "public.highlight.label",
                new MessageFormat
                (
                "53198「{0}’s Hìghlíght」"
                )
            },

            {
                "public.note.label",
                new MessageFormat
                (
                "12576「{0}’s Nòtè」"
                )
            },

            {
                "see.more.dialog.username.font",
                FontCache.getInstance().getFont("44186「dîàlóg」", Font.BOLD, 9)
            },

            {
                "see.more.dialog.note.font",
                FontCache.getInstance().getFont("04806「dïálôg」", Font.PLAIN, 7)
            },

            {
                "see.more.dialog.highlight.headline",
                new MessageFormat
                (
                "17030「{0} hìghlíghtéd thîs pâssãgê.——」"
                )
            },

            {
                "see.more.dialog.note.headline",
                new MessageFormat
                (
                "01763「Pùblïc Nõtës fröm {0}.」"
                )
            },

            {
                "see.more.dialog.space.between.notes",
                new Integer(pixVal(10.87f))
            },

            {
                "see.more.dialog.title",
                "37495「Públìc Nøtès」"
            },

            {
                "see.more.dialog.border",
                new EmptyBorder
                (
                    pixVal(4.42f),
                    pixVal(4.42f),
                    pixVal(4.42f),
                    pixVal(4.42f)
                )
            },

            {
                "see.more.dialog.portrait.width",
                new Integer(pixVal(215.827f))
            },

            {
                "see.more.dialog.landscape.width",
                new Integer(pixVal(291.607f))
            },

            {
                "see.more.dialog.max.height",
                new Integer(pixVal(319.25f))
            },
        };

        // This table and the two after it hold no rows, so no key here gets a screen-size value
        // that differs from CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][]
        {

        };

        CONTENTS_758x1024_212 = new Object[][]
        {

        };

        CONTENTS_1072x1448_300 = new Object[][]
        {

        };

    }

}
