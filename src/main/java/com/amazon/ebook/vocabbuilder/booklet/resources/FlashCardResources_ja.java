/*
 * Supplies the Japanese flash-card screen's resources as one table of key/value pairs: Japanese
 * labels and message patterns, fonts, empty and matte borders, a view size, row and line limits,
 * spacing struts and integer sizes. All work happens in the constructor. It builds each value
 * eagerly and stores the pairs in the inherited CONTENTS_DEFAULT field, then sets the three
 * resolution tables it names to empty arrays. Two of its strings match entries in the other
 * Japanese bundles: the mastered-count header and the learning/mastered select pattern appear
 * there under other keys.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;

/**
 * Platform Vocabulary Bundle - Contains visual resources
 * 
 */

public class FlashCardResources_ja extends KindleResourceBundle
{
    /**
     * Runs after the superclass constructor, as Java requires, so any state pixVal reads from the
     * base bundle is already set when the first entry is built. pixVal takes a float, and its
     * result goes straight into createEmptyBorder, Dimension and Integer, so it yields an int:
     * fractional arguments such as 1.7f or 0.34f end as whole pixels. Not every size here is
     * scaled. Font point sizes and the three vertical struts (15, 5 and 0) are passed as literals,
     * so they stay the same on each screen. Each border and strut is created once per bundle
     * instance.
     */
    public FlashCardResources_ja() 
    {
        // Every size goes through pixVal with a float argument, so one table serves each screen.
        // Fonts come from FontCache.getInstance() in the dialog family. Message patterns keep their {0}
        // and {1} placeholders, and the select pattern yields an empty label for any action other
        // than learning or mastered.
        CONTENTS_DEFAULT = new Object[][] {
            // Card definition
            { "flashcard.definition.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },  
            { "flashcard.definition.label", "辞書を見る" },  
            { "flashcard.definition.border", BorderFactory.createEmptyBorder( pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f) ) }, 
            
            // Word
            { "flashcard.word.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13) },  
            { "flashcard.word.border", BorderFactory.createEmptyBorder( pixVal(3.4f), 0, pixVal(3.4f), 0) }, 
            
            // Header
            { "flashcard.header.border", BorderFactory.createEmptyBorder( pixVal(3.4f), 0, pixVal(3.4f), 0) }, 
            
            { "flashcard.usage.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "flashcard.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },  
            
            // Learning/Mastered button
            { "flashcard.mastered.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },  
            { "flashcard.mastered.button.border", BorderFactory.createEmptyBorder( pixVal(6.79f), pixVal(1.7f), pixVal(6.79f), pixVal(1.7f)) }, 
            { "flashcard.mastered.button.separator.border", BorderFactory.createMatteBorder( pixVal(0.34f), 0, 0, 0, Color.BLACK) }, 
            { "flashcard.exit.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },  
            { "flashcard.exit.button.label", "\uf839 フラッシュカードを終了" },  
            
            // Number of usage rows
            { "flashcard.usage.rows", new Integer( 1 ) },
            { "flashcard.usage.maxlines", new Integer( 5 ) },

            // Navigation arrows
            { "flashcard.back.arrow", "\uf83f" },
            { "flashcard.forward.arrow", "\uf83e" },
            { "flashcard.arrow.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 20) },
            { "flashcard.arrow.border", BorderFactory.createEmptyBorder( pixVal(50.94f), pixVal(3.4f), pixVal(50.94f), pixVal(3.4f)) },
            { "flashcard.arrow.tap.border", BorderFactory.createEmptyBorder( 0, pixVal(6.79f), 0, pixVal(6.79f)) },

            // Review Header
            { "flashcard.progress.header", "{0}/{1}" },
            { "flashcard.progress.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },  
            { "flashcard.progress.border", BorderFactory.createEmptyBorder( pixVal(1.7f), 0, pixVal(1.7f), 0) }, 

            { "flashcard.mastered.header", "習得した単語数: {0}" }, 
            { "flashcard.mastered.header.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },  
            { "flashcards.action.name", "{0,select,learning {学習中} mastered {習得済み} other {}}" },

            { "flashcard.view.dimension", new Dimension( pixVal(203.77f), pixVal(169.81f) ) },

            { "flashcard.view.header.border", BorderFactory.createEmptyBorder( pixVal(0.68f), pixVal(11.89f), pixVal(0.68f), pixVal(11.89f) ) },
            { "flashcard.view.header.separator.border", BorderFactory.createMatteBorder( 0, 0, pixVal(0.68f), 0, Color.BLACK) }, 
            { "flashcard.view.header.tap.border", BorderFactory.createEmptyBorder( pixVal(2.72f), pixVal(1.7f), pixVal(2.72f), pixVal(1.7f) ) },

            { "flashcard.view.body.border", BorderFactory.createEmptyBorder( pixVal(74.72f), pixVal(3.4f), pixVal(88.3f), pixVal(3.4f) ) },

            // Usage label
            { "flashcard.back.usage.label", "用例を見る" },
            { "flashcard.back.usage.border", BorderFactory.createEmptyBorder( pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f) ) }, 
            { "flashcard.back.usage.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },  

            // Front and back cards
            { "flashcard.back.header.border", BorderFactory.createEmptyBorder( pixVal(1.7f), pixVal(10.19f), pixVal(1.7f), 
                pixVal(3.4f)) }, // Drawing the Header off center
            { "flashcard.front.header.border", BorderFactory.createEmptyBorder( pixVal(1.7f), pixVal(10.19f), pixVal(1.7f), 
                pixVal(3.4f)) }, // Drawing the Header off center

            // Minimum vertical space between the components that make up the flashcard front view.
            { "flashcard.front.header.min.vertical.spacing", Box.createVerticalStrut(15) },
            { "flashcard.front.word.min.vertical.spacing", Box.createVerticalStrut(5) },
            { "flashcard.front.usage.min.vertical.spacing", Box.createVerticalStrut(0) },
            
            { "flashcard.panel.border", BorderFactory.createEmptyBorder(0, pixVal(3.4f), pixVal(3.4f), pixVal(3.4f) ) }, 
            { "flashcard.panel.tip.size", new Integer(pixVal(10.19f) ) },
            { "flashcard.panel.border.size", new Integer(pixVal(1.02f) ) },
            { "flashcard.panel.shadow.size", new Integer(pixVal(0.68f) ) },
            { "flashcard.tip.border.size", new Integer(pixVal(1.02f) ) },
            { "flashcard.model.size", new Integer(pixVal(3.4f) ) },

        };

        // The 600x800 table is an empty array rather than left unset, so it adds no keys of its
        // own for that resolution.
        CONTENTS_600x800_167 = new Object[0][];
        // Likewise empty: no entries of its own for the 758x1024 table.
        CONTENTS_758x1024_212 = new Object[0][];
        // Also empty; as each of the three is assigned here, none is left at whatever value the
        // base class gives it.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
