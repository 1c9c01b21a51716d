/*
 * Provides the flashcard screen's fonts, labels, borders, spacing struts and size values as
 * key-value rows. The constructor fills CONTENTS_DEFAULT and sets the three other inherited tables
 * to empty arrays. Fonts come from FontCache.getInstance().getFont with a name string, a Font
 * style and a point size. Most lengths pass through the inherited pixVal, while the struts and
 * usage counts use literal numbers.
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
 * Extends KindleResourceBundle and only assigns its inherited tables from the constructor.
 */
public class FlashCardResources_sq extends KindleResourceBundle 
{

    /**
     * All values, including the three Box.createVerticalStrut components, are created once here.
     * The struts have literal heights of 30, 5 and 0 pixels and are not passed through pixVal, so
     * they keep those heights whatever pixVal returns. The panel, tip, shadow and model sizes are
     * boxed Integers, because each value slot is an Object.
     */
    public FlashCardResources_sq() 
    {
        // The word uses BOLD 13, definition and usage text PLAIN 8, and the arrows PLAIN 20. The
        // arrow border puts pixVal(50.94f) above and below and pixVal(3.4f) at the sides. The
        // mastered-button separator is a matte border with only a top width, pixVal(0.34f). The
        // usage area has 1 row and up to 5 lines, where the dialog uses 3 and 3. The progress
        // header has no numeric prefix or bracket wrapper, so arguments 3 and 10 give 3/10. In
        // flashcards.action.name, argument 0 picks learning or mastered, and any other value gives
        // the empty other branch.
        CONTENTS_DEFAULT = new Object[][] {            
            {"flashcard.definition.font", FontCache.getInstance() .getFont(  "07921\u300cd\u00ef\u00e1l\u00f5g\u300d",Font.PLAIN,8)        },
            {"flashcard.definition.label", "48866\u300cS\u00ea\u00eb D\u00e8f\u00ecn\u00edt\u00ee\u00f6n\u300d" },
            {"flashcard.definition.border" , BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"flashcard.word.font", FontCache.getInstance() .getFont( "56552\u300cd\u00ef\u00e2l\u00f8g\u300d",Font.BOLD,13)        },
            {"flashcard.word.border" , BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0)},
            {"flashcard.header.border" , BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0)},
            {"flashcard.usage.font", FontCache.getInstance() .getFont( "56423\u300cd\u00ec\u00e3l\u00f2g\u300d",Font.PLAIN,8)        },
            {"flashcard.book.title.font", FontCache.getInstance() .getFont( "64113\u300cd\u00ed\u00e4l\u00f3g\u300d",Font.PLAIN,6)        },
            {"flashcard.mastered.button.font", FontCache.getInstance() .getFont( "43329\u300cd\u00ee\u00e5l\u00f4g\u300d",Font.BOLD,8)        },
            {"flashcard.mastered.button.border" , BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(1.7f), pixVal(6.79f), pixVal(1.7f))},
            {"flashcard.mastered.button.separator.border" , BorderFactory.createMatteBorder(pixVal(0.34f), 0, 0, 0, Color.BLACK)},
            {"flashcard.exit.button.font", FontCache.getInstance() .getFont( "24420\u300cd\u00ef\u00e0l\u00f5g\u300d",Font.PLAIN,9)        },
            {"flashcard.exit.button.label", "49713\u300c\uf839 \u00cbx\u00ect Fl\u00e1shc\u00e2rds\u300d" },
            // flash card usage area
            { "flashcard.usage.rows", new Integer(1) },
            { "flashcard.usage.maxlines", new Integer(5) },
            { "flashcard.back.arrow", "\uf83f" },
            { "flashcard.forward.arrow", "\uf83e" },
            {"flashcard.arrow.font", FontCache.getInstance() .getFont( "01231\u300cd\u00ed\u00e3l\u00f6g\u300d",Font.PLAIN,20)        },
            {"flashcard.arrow.border" , BorderFactory.createEmptyBorder(pixVal(50.94f), pixVal(3.4f), pixVal(50.94f), pixVal(3.4f))},
            {"flashcard.arrow.tap.border" , BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, pixVal(6.79f))},
            
            {"flashcard.progress.header", "{0}/{1}" },
            {"flashcard.progress.font", FontCache.getInstance() .getFont( "48271\u300cd\u00ee\u00e4l\u00f8g\u300d",Font.PLAIN,8)        },
            {"flashcard.progress.border" , BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), 0)},
            
            {"flashcard.mastered.header", "28579\u300cW\u00f2rds m\u00e5st\u00e9r\u00ead: {0}\u300d" },
            {"flashcard.mastered.header.font", FontCache.getInstance() .getFont( "49852\u300cd\u00ef\u00e0l\u00f3g\u300d",Font.PLAIN,9)        },
            {"flashcards.action.name", "47215\u300c{0,select,learning {Mark as Learning} mastered {Mark as Mastered} other {}}\u300d" },
            {"flashcard.view.dimension" , new Dimension( pixVal(203.77f), pixVal( 169.81f))},
            {"flashcard.view.header.border" , BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(11.89f), pixVal(0.68f), pixVal(11.89f))},
            {"flashcard.view.header.separator.border" , BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK)},
            {"flashcard.view.header.tap.border" , BorderFactory.createEmptyBorder(pixVal(2.72f), pixVal(1.7f), pixVal(2.72f), pixVal(1.7f))},
            {"flashcard.view.body.border" , BorderFactory.createEmptyBorder(pixVal(74.72f), pixVal(3.4f), pixVal(88.3f), pixVal(3.4f))},
            {"flashcard.back.usage.label", "33983\u300cS\u00eb\u00e8 \u00dbs\u00e1g\u00e9\u300d" },
            {"flashcard.back.usage.border" , BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"flashcard.back.usage.font", FontCache.getInstance() .getFont( "39928\u300cd\u00ec\u00e2l\u00f4g\u300d",Font.PLAIN,8)        },
            {"flashcard.back.header.border" , BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f), pixVal(1.7f), pixVal(3.4f))},
            {"flashcard.front.header.border" , BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f), pixVal(1.7f), pixVal(3.4f))},
            {"flashcard.front.header.min.vertical.spacing" , Box.createVerticalStrut( 30 )},
            {"flashcard.front.word.min.vertical.spacing" , Box.createVerticalStrut( 5 )},
            {"flashcard.front.usage.min.vertical.spacing" , Box.createVerticalStrut( 0 )},
                        
            {"flashcard.panel.border" , BorderFactory.createEmptyBorder( 0, pixVal(3.4f), pixVal(3.4f), pixVal(3.4f))},
            {"flashcard.panel.tip.size" , new Integer( pixVal(10.19f) )},
            {"flashcard.panel.border.size" , new Integer( pixVal(1.02f) )},
            {"flashcard.panel.shadow.size" , new Integer( pixVal(0.68f) )},
            {"flashcard.tip.border.size" , new Integer( pixVal(1.02f) )},
            {"flashcard.model.size" , new Integer( pixVal(3.4f) )},
        };
        
        // Empty tables, adding no flashcard keys.
        CONTENTS_600x800_167 = new Object[][] { 
        };
                
        CONTENTS_758x1024_212 = new Object[][] { 
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {                
         };
    }
}
