/*
 * Holds the word-list screen's settings as key-value rows: grid row and column counts, crumb bar
 * labels and fonts, usage-area fonts and margins, borders, button colors, navigation characters
 * and view sizes. The constructor fills CONTENTS_DEFAULT and leaves three tables empty. It gives
 * CONTENTS_1264x1680_300 only the three CrumbBar font keys. Lengths go through the inherited
 * pixVal; row and column counts, the grid gap and font sizes are literal numbers.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Extends KindleResourceBundle and adds nothing beyond a constructor that assigns the inherited
 * tables.
 */
public class VocabularyResources_sq extends KindleResourceBundle {
    
    /**
     * Every value is built once when the constructor runs. Fonts come from FontCache.aUq().p with
     * a string, a Font style and a size, borders come from BorderFactory, and sizes are Insets,
     * Dimension or boxed Integer objects. Dimension takes width then height. Both home views are
     * pixVal(232.3f) wide, but the book view is shorter, at pixVal(201.06f) against
     * pixVal(251.32f). The book view's text area width equals the notch width, pixVal(220.75f).
     */
    public VocabularyResources_sq() {
        
        CONTENTS_DEFAULT = new Object[][] {
            {"vocab.rows.in.word.view" , new Integer(10) },
            {"vocab.rows.in.word.view.filtered" , new Integer(8) },
            {"vocab.rows.in.book.view" , new Integer(8) },            
            {"vocab.columns.in.word.view" , new Integer(3) },
            {"vocab.columns.in.book.view" , new Integer(1) },            
            // crumb bar label
            {"crum.header.learning", "28319\u300cL\u00eb\u00e2rn\u00eeng ({0,number,integer})\u300d" },
            {"crum.header.mastered", "64657\u300cM\u00e3st\u00e8r\u00e9d ({0,number,integer})\u300d" },
            {"crum.learning.pattern" , "04441\u300c{0,select,true {Learning ({1,number,integer}) \uf816} false {Learning ({1,number,integer})} other {}}\u300d" },
            {"crum.mastered.pattern" , "11922\u300c{0,select,true {Mastered ({1,number,integer}) \uf816} false {Mastered ({1,number,integer})} other {}}\u300d" },
            {"crum.header.words" , "05529\u300cW\u00f6rds\u300d"},
            {"crum.header.books" , "24805\u300cB\u00f8\u00f2ks\u300d"},
            {"crum.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, KindleColor.lightGray)},            
            
            {"crum.learning.index" , new Integer( 0 )},
            {"CrumbBar.font.tab", FontCache.aUq().p("46331\u300cd\u00ef\u00e4l\u00f3g\u300d",Font.PLAIN,7)},        
            {"CrumbBar.font.tab.selected", FontCache.aUq().p("40970\u300cd\u00ec\u00e5l\u00f4g\u300d",Font.BOLD,7)},
            {"CrumbBar.font.default" , FontCache.aUq().p("15919\u300cd\u00ed\u00e0l\u00f5g\u300d",Font.BOLD,7)},
            // crumb bar label end
            {"crum.mastered.index" , new Integer( 1 )},
            
            // word usage area
            {"vocab.usage.home.font", FontCache.aUq().p("53113\u300cd\u00ee\u00e1l\u00f6g\u300d",Font.PLAIN,8)},  
            {"vocab.usage.home.font.bold", FontCache.aUq().p("56178\u300cd\u00ef\u00e2l\u00f8g\u300d",Font.BOLD,8)},
            {"vocab.usage.home.maxlines", new Integer(2)},
            {"vocab.usage.home.margins", new Insets(pixVal(8.49f), 0, 0, 0)},            
            {"vocab.usage.dialog.margins", new Insets(pixVal(8.49f), 0, pixVal(6.79f), pixVal(6.79f))},            
            {"vocab.usage.dialog.border" , BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0,0)},            
            {"vocab.usage.dialog.component.borders",  BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f))},
            {"vocab.book.title.icon" , "\u25b6"},
            {"vocab.book.title.label.border" , BorderFactory.createEmptyBorder( 0, 0, pixVal(5.09f), pixVal(3.4f))},            
            {"vocab.book.title.label.dialog.font", FontCache.aUq().p("48756\u300cd\u00ec\u00e3l\u00f2g\u300d",Font.PLAIN,6)},            
            {"vocab.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0,  pixVal(6.79f), pixVal(10.19f))},            
            
            {"vocab.home.cell.border" , BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f))},            
            {"vocab.home.view.border" , BorderFactory.createEmptyBorder( pixVal(1.7f), pixVal(1.7f), pixVal(3.4f), 0) },            
            {"vocab.home.panel.border" , BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK)},
            {"vocab.home.word.border" , BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)) },            
            {"vocab.word.home.font" , FontCache.aUq().p("21866\u300cd\u00ed\u00e4l\u00f3g\u300d",Font.BOLD,9) },
            {"vocab.home.grid.font" , FontCache.aUq().p("00316\u300cd\u00ee\u00e5l\u00f4g\u300d",Font.PLAIN,10) },
            {"vocab.home.grid.separator.vgap" , new Integer(5) },
            {"vocab.home.navigation.panel.size" , new Dimension(pixVal(15.97f),pixVal(18.97f)) },
            {"vocab.home.navigation.arrow.right" , "\uf83d" },
            {"vocab.home.navigation.arrow.left" , "\uf83b" },
            
            {"vocab.filter.header.text", "07104\u300c\uf839 \u00c2ny B\u00f5\u00f6k\u300d" },            
            {"vocab.filter.header.font" , FontCache.aUq().p("16778\u300cd\u00ef\u00e0l\u00f8g\u300d",Font.BOLD,8)},
            {"vocab.filter.book.title.font" , FontCache.aUq().p("24320\u300cd\u00ec\u00e1l\u00f2g\u300d",Font.PLAIN,10)},            
            {"vocab.filter.book.title.border" , BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, 0) },
            {"vocab.filter.book.author.font" , FontCache.aUq().p("60759\u300cd\u00ed\u00e2l\u00f3g\u300d",Font.PLAIN,7)},            
            {"vocab.filter.book.author.border" , BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, 0) },
            {"vocab.filter.header.border" , BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(13.58f), 0, pixVal(22.08f))},            
            {"vocab.filter.separator.border" ,  BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.black)},                            
            {"vocab.filter.book.panel.border" , BorderFactory.createEmptyBorder( pixVal(1.7f),  pixVal(3.4f), pixVal(6.79f), 0)},                                
            {"flashcards.header.mastered" , "57074\u300cW\u00f4rds m\u00e3st\u00ear\u00ebd: {0}\u300d" },
            {"vocab.home.footer.flashcards.name", "26547\u300cFl\u00e4shc\u00e5rds\u300d" },
            {"vocab.menu.action.name", "51932\u300c\u00c3b\u00f5\u00fbt V\u00f6c\u00e0b\u00fbl\u00e1ry B\u00f9\u00eeld\u00e8r\u2014\u2014\u300d" },
            {"vocab.chrome.title.name" , "55404\u300cV\u00f8c\u00e2b\u00fal\u00e3ry B\u00fb\u00efld\u00e9r\u300d" },                        
            {"vocab.list.menu.notch.dimension", new Dimension(pixVal(220.75f),pixVal(67.92f)) },
            {"button.background.color", KindleColor.WHITE },
            {"button.background.xor.color", KindleColor.BLACK },
            {"button.foreground.color", KindleColor.BLACK },
            {"button.foreground.xor.color", KindleColor.WHITE },
            
            {"vocab.home.word.view.content.dimension", new Dimension(pixVal(232.3f), pixVal(251.32f)) },
            {"vocab.home.book.view.content.dimension", new Dimension(pixVal(232.3f), pixVal(201.06f)) },            
            {"vocab.home.book.view.textarea.width" , new Integer(pixVal(220.75f) )},            
            {"vocab.home.word.view.preferred.width" , new Integer(pixVal(203.77f) )},
            
                        
        };
        
        
        // These three tables are empty arrays and add no keys.
        CONTENTS_600x800_167 = new Object[][] {
        };
        
        
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        
        CONTENTS_1072x1448_300 = new Object[][] {
        };
        
    
        // Only the three CrumbBar font keys appear here. They use the same string prefixes and
        // styles as the default rows but size 8 instead of 7.
        CONTENTS_1264x1680_300 = new Object[][] {
            {"CrumbBar.font.tab", FontCache.aUq().p("46331\u300cd\u00ec\u00e4l\u00f2g\u300d",Font.PLAIN,8)},
            {"CrumbBar.font.tab.selected", FontCache.aUq().p("40970\u300cd\u00ed\u00e5l\u00f3g\u300d",Font.BOLD,8)},
            {"CrumbBar.font.default" , FontCache.aUq().p("15919\u300cd\u00ee\u00e0l\u00f4g\u300d",Font.BOLD,8)},            
        };
        
    }
}
