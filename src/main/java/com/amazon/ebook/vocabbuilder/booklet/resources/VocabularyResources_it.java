/*
 * Supplies Italian values for the vocabulary views as key/value pairs: label strings and
 * MessageFormat patterns, FontCache fonts, Swing borders, Insets, Dimensions, KindleColor values
 * and integer layout counts. The constructor fills CONTENTS_DEFAULT first and then the
 * per-resolution tables, which hold only overrides, so a key missing from a resolution table is
 * expected to resolve from the default table. Sizes that should scale pass fractional values
 * through the inherited pixVal. Row and column counts, the grid vgap and the crumb indices are
 * plain integers and are not scaled.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Italian resources for the main vocabulary views, covering grid sizes, crumb bar labels, fonts,
 * borders, and navigation glyphs. This bundle is the only one of the three that sets
 * CONTENTS_1264x1680_300.
 */
public class VocabularyResources_it extends KindleResourceBundle2 {
    /**
     * All fonts, borders, Insets and Dimensions are created inside this constructor rather than in
     * static fields, so every new instance repeats each FontCache lookup and builds fresh objects.
     * The grid counts combine into cells: the word view is 9 rows by 3 columns, giving 27 cells,
     * or 8 by 3, giving 24, when filtered, and the book view is 8 by 1. The four button colors
     * form inverse pairs, so each XOR variant swaps black and white. "Parole apprese: {0}" appears
     * here under "flashcards.header.mastered" and in the flash card bundle under
     * "flashcard.mastered.header", so changing that wording means editing both.
     */
    public VocabularyResources_it() {
        // "crum.learning.index" is 0 and "crum.mastered.index" is 1, and these must match the tab
        // order the crumb bar expects. The crumb patterns take a boolean string as {0} and a count
        // as {1}. For example, "true" with 7 gives "Apprendimento (7)" followed by the marker
        // glyph, "false" omits the glyph, and any other value gives an empty string.
        // "vocab.rows.in.word.view" is 9 but drops to 8 when the view is filtered.
        CONTENTS_DEFAULT = new Object[][] {{
            "vocab.rows.in.word.view", new Integer(9)
        }, {
            "vocab.rows.in.word.view.filtered", new Integer(8)
        }, {
            "vocab.rows.in.book.view", new Integer(8)
        }, {
            "vocab.columns.in.word.view", new Integer(3)
        }, {
            "vocab.columns.in.book.view", new Integer(1)
        }, {
            "crum.header.learning",
            "Apprendimento ({0,number,integer})"
        }, {
            "crum.header.mastered",
            "Apprese ({0,number,integer})"
        }, {
            "crum.learning.pattern",
            "{0,select,true {Apprendimento ({1,number,integer}) \uF816} false {Apprendimento ({1,number,integer})} other {}}"
        }, {
            "crum.mastered.pattern",
            "{0,select,true {Apprese ({1,number,integer}) \uF816} false {Apprese ({1,number,integer})} other {}}"
        }, {
            "crum.header.words",
            "Parole"
        }, {
            "crum.header.words.forChild",
            "Parole"
        }, {
            "crum.header.books",
            "Libri"
        }, {
            "crum.header.separator.border",
            BorderFactory.createMatteBorder(0, 0, pixVal(0.68F), 0, KindleColor.lightGray)
        }, {
            "crum.learning.index", new Integer(0)
        }, {
            "CrumbBar.font.tab",
            FontCache.getInstance().getFont("dialog", 0, 7)
        }, {
            "CrumbBar.font.tab.selected",
            FontCache.getInstance().getFont("dialog", 1, 7)
        }, {
            "CrumbBar.font.default",
            FontCache.getInstance().getFont("dialog", 1, 7)
        }, {
            "crum.mastered.index", new Integer(1)
        }, {
            "vocab.usage.home.font",
            FontCache.getInstance().getFont("dialog", 0, 8)
        }, {
            "vocab.usage.home.font.bold",
            FontCache.getInstance().getFont("dialog", 1, 8)
        }, {
            "vocab.usage.home.maxlines", new Integer(2)
        }, {
            "vocab.usage.home.margins",
            new Insets(pixVal(8.49F), 0, 0, 0)
        }, {
            "vocab.usage.dialog.margins",
            new Insets(pixVal(8.49F), 0, pixVal(6.79F), pixVal(6.79F))
        }, {
            "vocab.usage.dialog.border",
            BorderFactory.createEmptyBorder(pixVal(6.79F), pixVal(11.89F), 0, 0)
        }, {
            "vocab.usage.dialog.component.borders",
            BorderFactory.createEmptyBorder(pixVal(6.79F), pixVal(6.79F), pixVal(6.79F), pixVal(6.79F))
        }, {
            "vocab.book.title.icon",
            "\u25B6"
        }, {
            "vocab.book.title.label.border",
            BorderFactory.createEmptyBorder(0, 0, pixVal(5.09F), pixVal(3.4F))
        }, {
            "vocab.book.title.label.dialog.font",
            FontCache.getInstance().getFont("dialog", 0, 6)
        }, {
            "vocab.book.title.label.dialog.border",
            BorderFactory.createEmptyBorder(0, 0, pixVal(6.79F), pixVal(10.19F))
        }, {
            "vocab.home.cell.border",
            BorderFactory.createEmptyBorder(0, pixVal(13.58F), 0, pixVal(10.19F))
        }, {
            "vocab.home.view.border",
            BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(3.4F), 0)
        }, {
            "vocab.home.panel.border",
            BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, Color.BLACK)
        }, {
            "vocab.home.word.border",
            BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(1.7F), pixVal(1.7F))
        }, {
            "vocab.word.home.font",
            FontCache.getInstance().getFont("dialog", 1, 9)
        }, {
            "vocab.home.grid.font",
            FontCache.getInstance().getFont("dialog", 0, 10)
        }, {
            "vocab.home.grid.separator.vgap", new Integer(5)
        }, {
            "vocab.home.navigation.panel.size",
            new Dimension(pixVal(15.97F), pixVal(18.97F))
        }, {
            "vocab.home.navigation.arrow.right",
            "\uF83D"
        }, {
            "vocab.home.navigation.arrow.left",
            "\uF83B"
        }, {
            "vocab.filter.header.text",
            "\uF839 Tutti i libri"
        }, {
            "vocab.filter.header.font",
            FontCache.getInstance().getFont("dialog", 1, 8)
        }, {
            "vocab.filter.book.title.font",
            FontCache.getInstance().getFont("dialog", 0, 10)
        }, {
            "vocab.filter.book.title.border",
            BorderFactory.createEmptyBorder(0, pixVal(6.79F), 0, 0)
        }, {
            "vocab.filter.book.author.font",
            FontCache.getInstance().getFont("dialog", 0, 7)
        }, {
            "vocab.filter.book.author.border",
            BorderFactory.createEmptyBorder(0, pixVal(6.79F), 0, 0)
        }, {
            "vocab.filter.header.border",
            BorderFactory.createEmptyBorder(pixVal(5.09F), pixVal(13.58F), 0, pixVal(22.08F))
        }, {
            "vocab.filter.separator.border",
            BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, Color.BLACK)
        }, {
            "vocab.filter.book.panel.border",
            BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(3.4F), pixVal(6.79F), 0)
        }, {
            "flashcards.header.mastered",
            "Parole apprese: {0}"
        }, {
            "vocab.home.footer.flashcards.name",
            "Schede della Parola"
        }, {
            "vocab.menu.action.name",
            "Arricchisci il tuo Vocabolario"
        }, {
            "vocab.chrome.title.name",
            "Arricchisci il tuo Vocabolario"
        }, {
            "vocab.chrome.title.name.forChild",
            "Arricchisci il tuo Vocabolario"
        }, {
            "vocab.list.menu.notch.dimension",
            new Dimension(pixVal(220.75F), pixVal(67.92F))
        }, {
            "button.background.color", KindleColor.WHITE
        }, {
            "button.background.xor.color", KindleColor.BLACK
        }, {
            "button.foreground.color", KindleColor.BLACK
        }, {
            "button.foreground.xor.color", KindleColor.WHITE
        }, {
            "vocab.home.word.view.content.dimension",
            new Dimension(pixVal(232.3F), pixVal(240.32F))
        }, {
            "vocab.home.book.view.content.dimension",
            new Dimension(pixVal(232.3F), pixVal(201.06F))
        }, {
            "vocab.home.book.view.textarea.width", new Integer(pixVal(220.75F))
        }, {
            "vocab.home.word.view.preferred.width", new Integer(pixVal(203.77F))
        }};
        // The middle resolution tables are empty, so those resolutions use the defaults unchanged.
        CONTENTS_600x800_167 = new Object[0][];
        // Because this table is empty, the 758x1024 layout gets every value from CONTENTS_DEFAULT,
        // including the size-7 CrumbBar fonts and the unchanged pixVal-scaled borders and
        // dimensions. Adding an entry here replaces the default value only for this resolution and
        // has no effect on the others.
        CONTENTS_758x1024_212 = new Object[0][];
        // Although this resolution shares the 300 density of the 1264x1680 table, it is empty, so
        // none of the size-8 CrumbBar fonts below apply to it. Its crumb bar keeps the size-7
        // defaults unless those three font entries are also repeated here.
        CONTENTS_1072x1448_300 = new Object[0][];
        // Only the three CrumbBar fonts change for this resolution: size 7 becomes 8, and each
        // keeps the same style as its default entry. Every other key still comes from
        // CONTENTS_DEFAULT.
        CONTENTS_1264x1680_300 = new Object[][] {{
            "CrumbBar.font.tab",
            FontCache.getInstance().getFont("dialog", 0, 8)
        }, {
            "CrumbBar.font.tab.selected",
            FontCache.getInstance().getFont("dialog", 1, 8)
        }, {
            "CrumbBar.font.default",
            FontCache.getInstance().getFont("dialog", 1, 8)
        }};
    }
}
