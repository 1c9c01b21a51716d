/*
 * Holds the Spanish text, message patterns, fonts, borders, colors, grid counts and sizes for the
 * vocabulary word and book lists, the crumb bar tabs, the usage dialog and the book filter. The
 * constructor fills the inherited CONTENTS_DEFAULT table and four tables named for screen sizes,
 * and only the 1264x1680 table has rows. Each row pairs a String key with an already built value,
 * so callers must cast to the stored type. Fractional sizes pass through pixVal to get the int
 * that the BorderFactory, Insets and Dimension constructors take. Font sizes, the grid gap and the
 * row and column counts are literal ints.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Spanish strings, fonts and layout sizes for the main vocabulary screens. Keys must match the
 * names the view code looks up.
 */
public class VocabularyResources_es extends KindleResourceBundle2
{
    /**
     * Builds the default table plus per-screen tables. Only the 1264x1680 table overrides any
     * keys.
     */
    public VocabularyResources_es()
    {
        // The word view counts give 10 rows by 3 columns, or 30 cells; the filtered word view uses
        // 8 rows, and the book view 8 rows by 1 column. In both crum patterns, argument 0 is the
        // text true or false and argument 1 is a count formatted as an integer. So true with 12
        // yields Aprendiendo (12) followed by the marker glyph, and false with 12 yields just
        // Aprendiendo (12). Any other first argument gives an empty string. Insets follow the same
        // top, left, bottom, right order as the border factories. The two xor colors are the
        // normal button colors swapped.
        CONTENTS_DEFAULT = new Object[][] {
            {"vocab.rows.in.word.view", new Integer(10)},
            {"vocab.rows.in.word.view.filtered", new Integer(8)},
            {"vocab.rows.in.book.view", new Integer(8)},
            {"vocab.columns.in.word.view", new Integer(3)},
            {"vocab.columns.in.book.view", new Integer(1)},
            {"crum.header.learning", "Aprendiendo ({0,number,integer})"},
            {"crum.header.mastered", "Aprendido ({0,number,integer})"},
            {"crum.learning.pattern",
                "{0,select," +
                    "true {Aprendiendo ({1,number,integer}) \uF816} " +
                    "false {Aprendiendo ({1,number,integer})} " +
                "other {}}"},                
            {"crum.mastered.pattern",
                "{0,select," +
                    "true {Aprendido ({1,number,integer}) \uF816} " +
                    "false {Aprendido ({1,number,integer})} " +
                "other {}}"},
            {"crum.header.words", "Palabras"},
            {"crum.header.words.forChild", "Palabras"},
            {"crum.header.books", "Libros"},
            {"crum.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, KindleColor.lightGray)},
            {"crum.learning.index", new Integer(0)},
            {"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"crum.mastered.index", new Integer(1)},
            {"vocab.usage.home.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"vocab.usage.home.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"vocab.usage.home.maxlines", new Integer(2)},
            {"vocab.usage.home.margins", new Insets(pixVal(8.49f), 0, 0,0)},
            {"vocab.usage.dialog.margins", new Insets(pixVal(8.49f), 0, pixVal(6.79f),pixVal(6.79f))},
            {"vocab.usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f),
                                                                          pixVal(11.89f),
                                                                          0,
                                                                          0)},
            {"vocab.usage.dialog.component.borders", BorderFactory.createEmptyBorder(pixVal(6.79f),
                                                                                     pixVal(6.79f),
                                                                                     pixVal(6.79f),
                                                                                     pixVal(6.79f))},

            {"vocab.book.title.icon", "\u25b6"},
            {"vocab.book.title.label.border", BorderFactory.createEmptyBorder(0,
                                                                              0,
                                                                              pixVal(5.09f),
                                                                              pixVal(3.40f))},
            {"vocab.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"vocab.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0,
                                                                       0,
                                                                       pixVal(6.79f),
                                                                       pixVal(10.19f))},
            {"vocab.home.cell.border", BorderFactory.createEmptyBorder(0,
                                                                       pixVal(13.58f),
                                                                       0,
                                                                       pixVal(10.19f))},
            {"vocab.home.view.border", BorderFactory.createEmptyBorder(pixVal(1.70f),
                                                                       pixVal(1.70f),
                                                                       pixVal(3.40f),
                                                                       0)},
            {"vocab.home.panel.border", BorderFactory.createMatteBorder(0,
                                                                        0,
                                                                        pixVal(0.34f),
                                                                        0,
                                                                        Color.BLACK)},
            {"vocab.home.word.border", BorderFactory.createEmptyBorder(pixVal(1.70f),
                                                                       pixVal(1.70f),
                                                                       pixVal(1.70f),
                                                                       pixVal(1.70f))},
            {"vocab.word.home.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"vocab.home.grid.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"vocab.home.grid.separator.vgap", new Integer(5)},
            {"vocab.home.navigation.panel.size", new Dimension(pixVal(15.97f),
                                                               pixVal(18.97f))},
            {"vocab.home.navigation.arrow.right", "\uf83d"},
            {"vocab.home.navigation.arrow.left", "\uf83b"},
            {"vocab.filter.header.text", "\uf839 Cualquier libro"},
            {"vocab.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"vocab.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"vocab.filter.book.title.border", BorderFactory.createEmptyBorder(0,
                                                                               pixVal(6.79f),
                                                                               0,
                                                                               0)},
            {"vocab.filter.book.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"vocab.filter.book.author.border", BorderFactory.createEmptyBorder(0,
                                                                                pixVal(6.79f),
                                                                                0,
                                                                                0)},
            {"vocab.filter.header.border", BorderFactory.createEmptyBorder(pixVal(5.09f),
                                                                           pixVal(13.58f),
                                                                           0,
                                                                           pixVal(22.08f))},
            {"vocab.filter.separator.border", BorderFactory.createMatteBorder(0,
                                                                              0,
                                                                              pixVal(0.34f),
                                                                              0,
                                                                              Color.BLACK)},
            {"vocab.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.70f),
                                                                               pixVal(3.40f),
                                                                               pixVal(6.79f),
                                                                               0)},
            {"flashcards.header.mastered", "Palabras aprendidas: {0}"},
            {"vocab.home.footer.flashcards.name", "Tarjetas memo"},
            {"vocab.menu.action.name", "Acerca de Repasar vocabulario"},
            {"vocab.chrome.title.name", "Repasar vocabulario"},
            {"vocab.chrome.title.name.forChild", "Repasar vocabulario"},
            {"vocab.list.menu.notch.dimension", new Dimension(pixVal(220.75f), pixVal(67.92f))},
            {"button.background.color", KindleColor.WHITE},
            {"button.background.xor.color", KindleColor.BLACK},
            {"button.foreground.color", KindleColor.BLACK},
            {"button.foreground.xor.color", KindleColor.WHITE},
            {"vocab.home.word.view.content.dimension", new Dimension(pixVal(232.3f), pixVal(251.32f))},
            {"vocab.home.book.view.content.dimension", new Dimension(pixVal(232.3f), pixVal(201.06f))},
            {"vocab.home.book.view.textarea.width", new Integer(pixVal(220.75f))},
            {"vocab.home.word.view.preferred.width", new Integer(pixVal(203.77f))},
        };

        // Left empty, so this screen size takes every value from the default table.
        CONTENTS_600x800_167 = new Object[][]
        {
        };

        // Has no rows, so this screen size has no value of its own for any key. An override would
        // take the same key and value row form used in the 1264x1680 table below.
        CONTENTS_758x1024_212 = new Object[][]
        {
        };

        // Also empty, even though its name shares the 300 with the 1264x1680 table. The size 8
        // CrumbBar fonts are set only in that later table, so none of them appear here, and this
        // table keeps the size 7 fonts from the default table.
        CONTENTS_1072x1448_300 = new Object[][]
        {
        };

        // Overrides only the three CrumbBar fonts, raising them from size 7 to size 8. All other
        // keys still come from the default table, and any CrumbBar font key added later needs its
        // own entry here to be resized on this screen.
        CONTENTS_1264x1680_300 = new Object[][]
        {

            {"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            
        };                

    }
}
