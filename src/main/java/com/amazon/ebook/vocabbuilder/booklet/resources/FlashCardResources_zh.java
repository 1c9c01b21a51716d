/*
 * Builds the Chinese-language table of flash card settings: fonts, empty and matte borders, a view
 * size, integer counts and sizes, arrow glyph strings, and label and message patterns, each stored
 * under a string key. All the work happens in the constructor, which fills the inherited
 * CONTENTS_DEFAULT table and sets the three screen-specific tables empty. Fractional measurements
 * go through the inherited pixVal before use. Nothing here reads input or branches, so editing a
 * row changes only the value returned for that key.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;

/**
 * Supplies data only; it adds no lookup logic of its own and depends on the inherited pixVal
 * method and CONTENTS_ fields.
 */
public class FlashCardResources_zh extends KindleResourceBundle {

    /**
     * Every entry is built once here: pixVal results, fonts, borders and the three struts are
     * fixed when the bundle is created, not on each lookup. Each strut is a single Swing
     * component, and Swing keeps a component in only one container at a time.
     */
    public FlashCardResources_zh() {
        // Each row pairs a key with its value. pixVal turns fractional sizes into the ints that
        // BorderFactory, Dimension and Integer take, while literal ints such as 0 and the strut
        // heights stay raw pixels. Border arguments run top, left, bottom, right, so the view body
        // has more space below (88.3) than above (74.72). Each matte border draws one black line:
        // on the top edge for the mastered-button separator, and on the bottom edge under the view
        // header. In MessageFormat terms "{0}/{1}" with 3 and 12 yields "3/12", and the select
        // patterns pick a branch for "learning" or "mastered" and yield empty text otherwise.
        CONTENTS_DEFAULT = (new Object[][] { 
            { 
                "flashcard.definition.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            },
            { 
                "flashcard.definition.label", "\u67E5\u770B\u91CA\u4E49" 
            },
            { 
                "flashcard.definition.border", BorderFactory.createEmptyBorder(pixVal( 1.7f ), pixVal( 1.7f ), pixVal( 1.7f ), pixVal( 1.7f )) 
            },
            { 
                "flashcard.word.font", FontCache.getInstance().getFont("dialog", 1, 13) 
            },
            { 
                "flashcard.word.border", BorderFactory.createEmptyBorder(pixVal( 3.4f ), 0, pixVal( 3.4f ), 0) 
            },
            { 
                "flashcard.header.border", BorderFactory.createEmptyBorder(pixVal( 3.4f ), 0, pixVal( 3.4f ), 0) 
            },
            { 
                "flashcard.usage.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            },
            { 
                "flashcard.book.title.font", FontCache.getInstance().getFont("dialog", 0, 6) 
            },
            { 
                "flashcard.mastered.button.font", FontCache.getInstance().getFont("dialog", 1, 8) 
            },
            { 
                "flashcard.mastered.button.border", BorderFactory.createEmptyBorder(pixVal( 6.79f ), pixVal( 1.7f ), pixVal( 6.79f ), pixVal( 1.7f )) 
            },
            { 
                "flashcard.mastered.button.separator.border", 
                    BorderFactory.createMatteBorder(pixVal(0.34f), 0, 0, 0, Color.BLACK)
            },
            { 
                "flashcard.exit.button.font", FontCache.getInstance().getFont("dialog", 0, 9) 
            },
            { 
                "flashcard.exit.button.label", "\uF839 \u9000\u51FA\u751F\u8BCD\u5361" 
            },
            { 
                "flashcard.usage.rows", new Integer( 1 ) 
            },
            { 
                "flashcard.usage.maxlines", new Integer( 5 ) 
            },
            { 
                "flashcard.back.arrow", "\uF83F" 
            },
            { 
                "flashcard.forward.arrow", "\uF83E" 
            },
            {
                "flashcard.arrow.font", FontCache.getInstance().getFont("dialog", 0, 20)
            },
            { 
                "flashcard.arrow.border", 
                BorderFactory.createEmptyBorder(pixVal(50.94f), pixVal(3.4f), pixVal(50.94f), pixVal(3.4f)) 
            },
            { 
                "flashcard.arrow.tap.border", 
                BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, pixVal(6.79f)) 
            },
            { 
                "flashcard.progress.header", "{0}/{1}" 
            },
            { 
                "flashcard.progress.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            },
            { 
                "flashcard.progress.border", 
                BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), 0) 
            },
            { 
                "flashcard.mastered.header", "\u5DF2\u638C\u63E1\u5355\u8BCD\uFF1A{0}" 
            },
            { 
                "flashcard.mastered.header.font", FontCache.getInstance().getFont("dialog", 0, 9) 
            },
            //
            // FLASH card actions
            //
            { 
                "flashcards.action.name", 
                "{0,select,learning {\u6807\u8BB0\u4E3A\u5B66\u4E60\u4E2D} mastered {\u6807\u8BB0\u4E3A\u5DF2\u638C\u63E1} other {}}" 
            },
            //
            // Flashcard viewer
            //
            { 
                "flashcard.view.dimension", 
                    new Dimension(pixVal(203.77f), pixVal(169.81f)) 
            },
            { 
                "flashcard.view.header.border", 
                BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(11.89f), pixVal(0.68f), pixVal(11.89f)) 
            },
            { 
                "flashcard.view.header.separator.border", 
                BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK) 
            },
            { 
                "flashcard.view.header.tap.border", 
                BorderFactory.createEmptyBorder(pixVal(2.72f), pixVal(1.7f), pixVal(2.72f), pixVal(1.7f)) 
            },
            { 
                "flashcard.view.body.border", 
                BorderFactory.createEmptyBorder(pixVal(74.72f), pixVal(3.4f), pixVal(88.3f), pixVal(3.4f)) 
            },
            //
            // Flashcard backview  
            // 
            { 
                "flashcard.back.usage.label", "\u67E5\u770B\u7528\u6CD5" 
            },
            { 
                "flashcard.back.usage.border", 
                BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)) 
            },
            { 
                "flashcard.back.usage.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            },
            { 
                "flashcard.back.header.border", 
                BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f), pixVal(1.7f), pixVal(3.4f)) 
            },
            //
            // Flashcard frontview
            //
            { 
                "flashcard.front.header.border", 
                BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f), pixVal(1.7f), pixVal(3.4f)) 
            },
            {
                "flashcard.front.header.min.vertical.spacing", Box.createVerticalStrut(30)
            },
            {
                "flashcard.front.word.min.vertical.spacing", Box.createVerticalStrut(5)
            },
            { 
                "flashcard.front.usage.min.vertical.spacing", Box.createVerticalStrut(0)
            },
            //
            // Flashcard panel 
            //
            { 
                "flashcard.panel.border", 
                    BorderFactory.createEmptyBorder(0, pixVal(3.4f), pixVal(3.4f), pixVal(3.4f)) 
            },
            { 
                "flashcard.panel.tip.size", new Integer(pixVal(10.19f)) 
            },
            { 
                "flashcard.panel.border.size", new Integer(pixVal(1.02f)) 
            },
            { 
                "flashcard.panel.shadow.size", new Integer(pixVal(0.68f)) 
            },
            { 
                "flashcard.tip.border.size", new Integer(pixVal(1.02f)) 
            },
            {
                "flashcard.model.size", new Integer(pixVal(3.4f))
            }
        });
        // The three screen-specific tables get zero rows, so they add no keys, and every key this
        // class defines lives in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
