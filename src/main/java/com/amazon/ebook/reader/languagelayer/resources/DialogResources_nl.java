/*
 * Builds the Dutch key-and-value tables for the Word Wise dialogs: translated labels, message
 * patterns, fonts, borders, heights, row limits and grid constraints. The constructor fills
 * CONTENTS_DEFAULT with every key, then assigns one table per screen size, and only the
 * 1264x1680_300 table repeats keys, with other values. Sizes pass through the inherited pixVal,
 * fonts come from FontCache.getInstance(), and borders come from Swing's BorderFactory or Kindle
 * border classes. In the grid constraint entries the second argument orders each dialog's parts.
 * The simple info title, definition and footer use 0, 1 and 2, and the first-use hint's header,
 * text and button use 0, 1 and 3.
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
 * Dutch resources for the Word Wise dialogs. Translated labels may change, but keys, argument
 * indexes and pattern syntax must stay as they are, or lookups and formatting break.
 */
public class DialogResources_nl extends KindleResourceBundle {

    /**
     * Everything is built in this constructor rather than in static fields. Each new instance
     * therefore creates its own borders, Insets, Integer and constraint objects, calls pixVal and
     * FontCache for each entry, and reassigns the inherited table fields.
     */
    public DialogResources_nl() {
        // Each row is a two-element array of key and value. In the select patterns, argument 0
        // picks a branch. For "definition.header.pattern", arguments ("true", "x") give "Definitie
        // van x", while any other first argument gives "Definitie" and ignores {1}.
        // "definition.text.pattern" with ("true", "a", "b") gives <html>a.&nbsp;<i>“b”</i></html>,
        // and otherwise gives <html>a.</html>. The .zh variant is the same without the quotation
        // marks. Compound borders name the outer border first, so "dialog.border" draws a white
        // line outside a black one. "dialog.margins.bottom" swaps the top and bottom values of
        // "dialog.margins.top".
        CONTENTS_DEFAULT = (new Object[][] {
            { "dialog.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.WHITE, pixVal(2.02F)), BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(2.02F))) },
            { "dialog.content.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(3.92F), pixVal(0.0F), pixVal(3.92F)) },
            { "dialog.title.height", new Integer(pixVal(21.24F)) },
            { "dialog.header.height", new Integer(pixVal(21.22F)) },
            { "dialog.title.border", BorderFactory.createCompoundBorder(new SeparatorBorder(KindleColor.black, pixVal(1.02F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.79F), pixVal(0.0F), pixVal(0.0F))) },
            { "dialog.margins.top", new Insets(pixVal(11.62F), pixVal(16.66F), pixVal(17.43F), pixVal(16.66F)) },
            { "dialog.margins.bottom", new Insets(pixVal(17.43F), pixVal(16.66F), pixVal(11.62F), pixVal(16.66F)) },
            { "dialog.title.name", "Word Wise" },
            { "title.term.font", FontCache.getInstance().getFont("dialog", 1, 9) },
            { "title.pos.font", FontCache.getInstance().getFont("dialog", 0, 9) },
            { "title.pos.pattern", "({0})" },
            { "title.pos.label.pattern", "{0,select,true{({1})} other{}}" },
            { "title.pos.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(3.8F), pixVal(0.0F), pixVal(0.0F)) },
            { "options.footer.height", new Integer(pixVal(20.48F)) },
            { "options.cell.height", new Integer(pixVal(13.42F)) },
            { "explorer.max_rows", new Integer(3) },
            { "explorer.max_rows.landscape", new Integer(2) },
            { "explorer.title.label", "Dit woord kan ook de volgende betekenis hebben:" },
            { "explorer.title.font", FontCache.getInstance().getFont("dialog", 1, 8) },
            { "explorer.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) },
            { "fullinfo.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)) },
            { "fullinfo.scrollable_pane.border", BorderFactory.createEmptyBorder(pixVal(0.87F), pixVal(0.0F), pixVal(0.42F), pixVal(0.0F)) },
            { "fullinfo.footer.height", new Integer(pixVal(23.77F)) },
            { "fullinfo.footer.helpful.label", "Was dit nuttig?" },
            { "fullinfo.footer.thankyou.label", "Bedankt voor je feedback!" },
            { "fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", 1, 7) },
            { "fullinfo.footer.label.border", BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)) },
            { "simpleinfo.title.pattern", "\u201C{0}\u201D" },            
            { "simpleinfo.title.font", FontCache.getInstance().getFont("dialog", 1, 9) },
            { "simpleinfo.title.border", BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)) },
            { "simpleinfo.definition.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)) },
            { "simpleinfo.footer.height", new Integer(pixVal(20.48F)) },
            { "simpleinfo.footer.border", BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)) },
            { "simpleinfo.title.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.2D, 11, 1, 
                                   new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) },
            { "simpleinfo.definition.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 0.9D, 10, 1, 
                                   new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) },
            { "simpleinfo.footer.constraints", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0D, 0.1D, 16, 2, 
                                   new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) },
            { "lowconfidence.max_rows", new Integer(3) },
            { "lowconfidence.max_rows.landscape", new Integer(2) },
            { "lowconfidence.title.label", "Welke van deze helpt het meest?" },
            { "lowconfidence.none.label", "Geen van deze" },
            { "lowconfidence.title.font", FontCache.getInstance().getFont("dialog", 1, 8) },
            { "lowconfidence.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) },
            { "ftux.header.label", "Meerkeuzehint" },
            { "ftux.header.font", FontCache.getInstance().getFont("dialog", 1, 9) },
            { "ftux.header.border", BorderFactory.createEmptyBorder(pixVal(5.1F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)) },
            { "ftux.header.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.1D, 17, 2, 
                                    new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) },
            { "ftux.middle.text", "Sommige woorden hebben meer dan \u00e9\u00e9n mogelijke betekenis. " +
                                "Wanneer we niet zeker zijn van de juiste betekenis van een woord in een bepaalde zin, " +
                                "tonen we je een lijst van mogelijke betekenissen en vragen je de betekenis te kiezen " +
                                "die het meest helpt." },
            { "ftux.middle.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            { "ftux.middle.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)) },
            { "ftux.middle.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 0.4D, 10, 1, 
                                   new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) },
            { "ftux.button.label", "Betekenissen bekijken \u25b6" },
            { "ftux.button.font", FontCache.getInstance().getFont("dialog", 0, 8) },            
            { "ftux.button.border", BorderFactory.createEmptyBorder(pixVal(5.1F), pixVal(6.8F), pixVal(5.1F), pixVal(6.8F)) },
            { "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0D, 0.1D, 14, 0, 
                                    new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) },
            { "override.max_rows", new Integer(3) },
            { "override.max_rows.landscape", new Integer(2) },
            { "override.none.label", "Geen van deze" },
            { "override.title.label", "Welke van deze helpt het meest?" },
            { "override.title.font", FontCache.getInstance().getFont("dialog", 1, 8) },
            { "override.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) },
            { "type.max_rows", new Integer(3) },
            { "type.max_rows.landscape", new Integer(2) },
            { "type.option.already_know.label", "Ik ken dit woord al" },
            { "type.option.hard_words.label", "In de hint worden moeilijke woorden gebruikt" },                    
            { "type.option.wrong_meaning.label", "Deze betekenis is onjuist" },
            { "type.title.label", "Bedankt. Kun je ons meer vertellen over het probleem?" },            
            { "type.title.font", FontCache.getInstance().getFont("dialog", 1, 8) },
            { "type.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.8F), pixVal(0.0F), pixVal(0.8F)), BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) },
            { "definition.header.pattern", "{0,select,true{Definitie van {1}} other{Definitie}}" },
            { "definition.header.font", FontCache.getInstance().getFont("dialog", 1, 9) },
            { "definition.text.font.family", "serif" },
            { "definition.text.font.size", new Integer(8) },
            
            { "definition.text.pattern", "<html>{0,select,true{{1}.&nbsp;<i>\u201C{2}\u201D</i>} other{{1}.}}</html>" },
            { "definition.text.pattern.zh", "<html>{0,select,true{{1}.&nbsp;<i>{2}</i>} other{{1}.}}</html>" },            
            { "similar_words.header.label", "Vergelijkbare woorden" },
            { "similar_words.header.font", FontCache.getInstance().getFont("dialog", 1, 9) },
            { "similar_words.text.font", FontCache.getInstance().getFont("serif", 0, 8) },            
            { "similar_words.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(6.87F), pixVal(0.0F)) },
            { "similar_words.placeholder.height", new Integer(pixVal(22.14F)) }
        });                        
        // The empty tables add no entries for these screen sizes.
        CONTENTS_1072x1448_300 = (new Object[][] {

        });                        
        // This field is separate from the 1072x1448_300 table above and the 600x800_167 table
        // below, and it is filled with its own empty array rather than sharing one.
        CONTENTS_758x1024_212 = (new Object[][] {

        });                        
        // After this empty table, CONTENTS_1264x1680_300 is the last field assigned. It is the
        // only screen-size table in this constructor that holds rows.
        CONTENTS_600x800_167 = (new Object[][] {

        });                        
        // This screen size changes only two keys. The footer label font gets 8 as its third
        // argument instead of 7, and the definition text size becomes 9 instead of 8. Every other
        // key is left out here.
        CONTENTS_1264x1680_300 = (new Object[][] {
            { "fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", 1, 8) },
            { "definition.text.font.size", new Integer(9) }
        });                        
    }
}
