/*
 * Builds the British English resource tables for the Word Wise dialogs: labels, message patterns,
 * fonts taken from FontCache, Swing borders, Insets, row limits and grid-bag constraints. The
 * constructor does all the work, filling one default table and four per-screen tables that it
 * inherits from KindleResourceBundle. Each row is a two-element array, key first and value second.
 * Every measured size goes through pixVal as a float before it becomes an int, a border or an
 * Insets. The screen tables are assigned after the default table, and three of them hold zero
 * rows.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * British English resources for the Word Wise dialogs. Each entry maps a key to a string, font,
 * border, inset or layout constraint, and sizes are scaled through pixVal.
 */
public class DialogResources_en_GB extends KindleResourceBundle {
    /**
     * The CONTENTS_* fields are not declared here, so they come from KindleResourceBundle. Each
     * value is created once, when the bundle is constructed, not when it is looked up. Every font
     * is fetched and every border object is built eagerly, so an exception from FontCache or
     * pixVal would make the constructor fail. The three title borders for explorer, lowconfidence
     * and override come from identical expressions, but each one is a separate object.
     */
    public DialogResources_en_GB() {
        // Heights go through Integer.valueOf, and the max_rows values are autoboxed to Integer, so
        // numeric entries share one type; row limits are 3 in portrait and 2 in landscape. The
        // select patterns treat argument 0 as a flag and show the text in braces only when it
        // equals true. For example, title.pos.label.pattern with (true, "noun") gives "(noun)",
        // and with false it gives an empty string. Likewise, definition.text.pattern with (true,
        // "A fruit", "an apple a day") gives "<html>A fruit.&nbsp;<i>“an apple a day”</i></html>".
        // The .zh variant leaves out the curly quotes around the example.
        this.CONTENTS_DEFAULT = new Object[][]{
                {"dialog.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.WHITE, pixVal(2.02f)), BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(2.02f)))},
                {"dialog.content.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(3.92f), pixVal(0.0f), pixVal(3.92f))},
                {"dialog.title.height", Integer.valueOf(pixVal(21.24f))},
                {"dialog.header.height", Integer.valueOf(pixVal(21.22f))},
                {"dialog.title.border", BorderFactory.createCompoundBorder(new SeparatorBorder(KindleColor.black, pixVal(1.02f)), BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(6.79f), pixVal(0.0f), pixVal(0.0f)))},
                {"dialog.margins.top", new Insets(pixVal(11.62f), pixVal(16.66f), pixVal(17.43f), pixVal(16.66f))},
                {"dialog.margins.bottom", new Insets(pixVal(17.43f), pixVal(16.66f), pixVal(11.62f), pixVal(16.66f))},
                {"dialog.title.name", "Word Wise"},
                {"title.term.font", FontCache.getInstance().getFont("dialog", 1, 9)},
                {"title.pos.font", FontCache.getInstance().getFont("dialog", 0, 9)},
                {"title.pos.pattern", "({0})"},
                {"title.pos.label.pattern", "{0,select,true{({1})} other{}}"},
                {"title.pos.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(3.8f), pixVal(0.0f), pixVal(0.0f))},
                {"options.footer.height", Integer.valueOf(pixVal(20.48f))},
                {"options.cell.height", Integer.valueOf(pixVal(13.42f))},
                {"explorer.max_rows", 3},
                {"explorer.max_rows.landscape", 2},
                {"explorer.title.label", "This word can also mean:"},
                {"explorer.title.font", FontCache.getInstance().getFont("dialog", 1, 8)},
                {"explorer.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)), BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f))))},
                {"fullinfo.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f))},
                {"fullinfo.scrollable_pane.border", BorderFactory.createEmptyBorder(pixVal(0.87f), pixVal(0.0f), pixVal(0.42f), pixVal(0.0f))},
                {"fullinfo.footer.height", Integer.valueOf(pixVal(23.77f))},
                {"fullinfo.footer.helpful.label", "Was this helpful?"},
                {"fullinfo.footer.thankyou.label", "Thank you for your feedback!"},
                {"fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", 1, 7)},
                {"fullinfo.footer.label.border", BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f))},
                {"simpleinfo.title.pattern", "\u201c{0}\u201d"},
                {"simpleinfo.title.font", FontCache.getInstance().getFont("dialog", 1, 9)},
                {"simpleinfo.title.border", BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f))},
                {"simpleinfo.definition.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f))},
                {"simpleinfo.footer.height", Integer.valueOf(pixVal(20.48f))},
                {"simpleinfo.footer.border", BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f))},
                {"simpleinfo.title.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.2d, 11, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)},
                {"simpleinfo.definition.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 0.9d, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)},
                {"simpleinfo.footer.constraints", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0d, 0.1d, 16, 2, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)},
                {"lowconfidence.max_rows", 3},
                {"lowconfidence.max_rows.landscape", 2},
                {"lowconfidence.title.label", "Which of these is most helpful?"},
                {"lowconfidence.none.label", "None of these"},
                {"lowconfidence.title.font", FontCache.getInstance().getFont("dialog", 1, 8)},
                {"lowconfidence.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)), BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f))))},
                {"ftux.header.label", "Multiple-Choice Hint"},
                {"ftux.header.font", FontCache.getInstance().getFont("dialog", 1, 9)},
                {"ftux.header.border", BorderFactory.createEmptyBorder(pixVal(5.1f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f))},
                {"ftux.header.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.1d, 17, 2, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)},
                {"ftux.middle.text", "Some words have more than one possible meaning. When we\u02bcre unsure of the correct meaning of a word in a given sentence, we\u02bcll show you a list of possible meanings and ask you to pick the one that is most helpful."},
                {"ftux.middle.font", FontCache.getInstance().getFont("dialog", 0, 8)},
                {"ftux.middle.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f))},
                {"ftux.middle.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 0.4d, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)},
                {"ftux.button.label", "See Meanings \u25b6"},
                {"ftux.button.font", FontCache.getInstance().getFont("dialog", 0, 8)},
                {"ftux.button.border", BorderFactory.createEmptyBorder(pixVal(5.1f), pixVal(6.8f), pixVal(5.1f), pixVal(6.8f))},
                {"ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0d, 0.1d, 14, 0, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)},
                {"override.max_rows", 3},
                {"override.max_rows.landscape", 2},
                {"override.none.label", "None of these"},
                {"override.title.label", "Which of these is most helpful?"},
                {"override.title.font", FontCache.getInstance().getFont("dialog", 1, 8)},
                {"override.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)), BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f))))},
                {"type.max_rows", 3},
                {"type.max_rows.landscape", 2},
                {"type.option.already_know.label", "I already know this word"},
                {"type.option.hard_words.label", "The hint uses difficult words"},
                {"type.option.wrong_meaning.label", "This meaning is wrong"},
                {"type.title.label", "Thank you. Can you tell us more about the problem?"},
                {"type.title.font", FontCache.getInstance().getFont("dialog", 1, 8)},
                {"type.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(0.8f), pixVal(0.0f), pixVal(0.8f)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)), BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f))))},
                {"definition.header.pattern", "{0,select,true{Definition from {1}} other{Definition}}"},
                {"definition.header.font", FontCache.getInstance().getFont("dialog", 1, 9)},
                {"definition.text.font.family", "serif"},
                {"definition.text.font.size", Integer.valueOf(8)},
                {"definition.text.pattern", "<html>{0,select,true{{1}.&nbsp;<i>\u201c{2}\u201d</i>} other{{1}.}}</html>"},
                {"definition.text.pattern.zh", "<html>{0,select,true{{1}.&nbsp;<i>{2}</i>} other{{1}.}}</html>"},
                {"similar_words.header.label", "Similar Words"},
                {"similar_words.header.font", FontCache.getInstance().getFont("dialog", 1, 9)},
                {"similar_words.text.font", FontCache.getInstance().getFont("serif", 0, 8)},
                {"similar_words.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(6.87f), pixVal(0.0f))},
                {"similar_words.placeholder.height", Integer.valueOf(pixVal(22.14f))}
        };
        // Only the 1264x1680 table overrides values here. It raises the footer label font and
        // definition text size by one point over the defaults. The other screens fall back to the
        // default table.
        this.CONTENTS_1072x1448_300 = new Object[0][];
        // This table is a zero-length array, not null, so a loop over its rows runs zero times and
        // contributes no overrides for the 758x1024 screen.
        this.CONTENTS_758x1024_212 = new Object[0][];
        // The 600x800 table is also empty, so every key for that screen comes only from
        // CONTENTS_DEFAULT.
        this.CONTENTS_600x800_167 = new Object[0][];
        // Keys here must match default keys exactly, or the override has no effect. The definition
        // size is a boxed int, 9, while the default is Integer.valueOf(8), so both values stay the
        // same type.
        this.CONTENTS_1264x1680_300 = new Object[][]{
                {"fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", 1, 8)},
                {"definition.text.font.size", 9}
        };
    }
}
