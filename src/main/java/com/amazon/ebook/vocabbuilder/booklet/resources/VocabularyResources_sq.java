/*
 * Holds the main vocabulary screen's key/value table: grid row and column counts, breadcrumb
 * header patterns and indices, font entries, borders, insets, sizes, navigation glyph strings and
 * button colors. CONTENTS_DEFAULT carries every key. Of the four resolution-named tables, only
 * CONTENTS_1264x1680_300 has rows: it supplies the three CrumbBar font keys again with a last
 * argument of 8 instead of 7. Which table a lookup reads first is left to KindleResourceBundle2.
 * The pixVal results feed int parameters directly, and the Integer rows box them so the Object[][]
 * can hold them.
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
 * Fills the CONTENTS_* fields inherited from KindleResourceBundle2, including
 * CONTENTS_1264x1680_300.
 */
public class VocabularyResources_sq extends KindleResourceBundle2 {

    /**
     * Builds every table here, so all Border, Insets, Dimension and color values exist as soon as
     * the bundle does.
     */
    public VocabularyResources_sq() {
    	// vocab.rows.in.word.view is 10 but drops to 8 under the .filtered key, and the book view
    	// pairs 8 rows with 1 column. Each plain/bold font pair, such as vocab.usage.home.font and
    	// its .bold key, differs only in the second argument, 0 versus 1. The button colors mirror
    	// each other: the background is WHITE with a BLACK xor value, and the foreground is the
    	// reverse. The word and book view content sizes share the 232.3f width and differ in
    	// height, 251.32f versus 201.06f. The trailing comma after the last row is legal Java and
    	// adds no empty row.
    	this.CONTENTS_DEFAULT = new Object[][] {

			{"vocab.rows.in.word.view", new Integer(10)},
			{"vocab.rows.in.word.view.filtered", new Integer(8)},
			{"vocab.rows.in.book.view", new Integer(8)},
			{"vocab.columns.in.word.view", new Integer(3)},
			{"vocab.columns.in.book.view", new Integer(1)},
			{"crum.header.learning", "28319\u300cL\u00e9\u00e2rn\u00edng ({0,number,integer})\u300d"},
			{"crum.header.mastered", "64657\u300cM\u00e3st\u00ear\u00ebd ({0,number,integer})\u300d"},
			{"crum.learning.pattern", "04441\u300c{0,select,true {Learning ({1,number,integer}) \uf816} false {Learning ({1,number,integer})} other {}}\u300d"},    	
			{"crum.mastered.pattern", "11922\u300c{0,select,true {Mastered ({1,number,integer}) \uf816} false {Mastered ({1,number,integer})} other {}}\u300d"},    	
			{"crum.header.words","05529\u300cW\u00f6rds\u300d"},
			{"crum.header.words.forChild","03716\u300cW\u00f8rds\u300d"},
			{"crum.header.books","24805\u300cB\u00f2\u00f3ks\u300d"},
			{"crum.header.separator.border",BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, KindleColor.lightGray)},
			{"crum.learning.index", new Integer(0)},
			{"CrumbBar.font.tab", FontCache.getInstance().getFont("46331\u300cd\u00ee\u00e4l\u00f4g\u300d", 0, 7)},      
			{"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("40970\u300cd\u00ef\u00e5l\u00f5g\u300d", 1, 7)},      
			{"CrumbBar.font.default", FontCache.getInstance().getFont("15919\u300cd\u00ec\u00e0l\u00f6g\u300d", 1, 7)},  
			{"crum.mastered.index", new Integer(1)},
			{"vocab.usage.home.font", FontCache.getInstance().getFont("53113\u300cd\u00ed\u00e1l\u00f8g\u300d", 0, 8)},
			{"vocab.usage.home.font.bold", FontCache.getInstance().getFont("56178\u300cd\u00ee\u00e2l\u00f2g\u300d", 1, 8)},
			{"vocab.usage.home.maxlines", new Integer(2)},
			{"vocab.usage.home.margins", new Insets(pixVal(8.49f), 0, 0, 0)},
			{"vocab.usage.dialog.margins", new Insets(pixVal(8.49f), 0, pixVal(6.79f), pixVal(6.79f))},
			{"vocab.usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0)},
			{"vocab.usage.dialog.component.borders", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f))},
			{"vocab.book.title.icon", "\u25b6"},			
			{"vocab.book.title.label.border", BorderFactory.createEmptyBorder(0, 0, pixVal(5.09f), pixVal(3.4f))},
			{"vocab.book.title.label.dialog.font", FontCache.getInstance().getFont("48756\u300cd\u00ef\u00e3l\u00f3g\u300d", 0, 6)},
			{"vocab.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), pixVal(10.19f))},
			{"vocab.home.cell.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f))},
			{"vocab.home.view.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(3.4f), 0)},
			{"vocab.home.panel.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK)},
			{"vocab.home.word.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
			{"vocab.word.home.font", FontCache.getInstance().getFont("21866\u300cd\u00ec\u00e4l\u00f4g\u300d", 1, 9)},
			{"vocab.home.grid.font", FontCache.getInstance().getFont("00316\u300cd\u00ed\u00e5l\u00f5g\u300d", 0, 10)},
			{"vocab.home.grid.separator.vgap", new Integer(5)},
			{"vocab.home.navigation.panel.size", new Dimension(pixVal(15.97f), pixVal(18.97f))},
			{"vocab.home.navigation.arrow.right", "\uf83d"},
			{"vocab.home.navigation.arrow.left", "\uf83b"},			
			{"vocab.filter.header.text", "07104\u300c\uf839 \u00c1ny B\u00f6\u00f8k\u300d"},			
			{"vocab.filter.header.font", FontCache.getInstance().getFont("16778\u300cd\u00ee\u00e0l\u00f2g\u300d", 1, 8)},
			{"vocab.filter.book.title.font", FontCache.getInstance().getFont("24320\u300cd\u00ef\u00e1l\u00f3g\u300d", 0, 10)},
			{"vocab.filter.book.title.border", BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, 0)},
			{"vocab.filter.book.author.font", FontCache.getInstance().getFont("60759\u300cd\u00ec\u00e2l\u00f4g\u300d", 0, 7)},
			{"vocab.filter.book.author.border", BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, 0)},
			{"vocab.filter.header.border", BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(13.58f), 0, pixVal(22.08f))},
			{"vocab.filter.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK)},
			{"vocab.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0)},
			{"flashcards.header.mastered", "57074\u300cW\u00f5rds m\u00e3st\u00e8r\u00e9d: {0}\u300d"},
			{"vocab.home.footer.flashcards.name", "26547\u300cFl\u00e4shc\u00e5rds\u300d"},
			{"vocab.menu.action.name", "51932\u300c\u00c2b\u00f6\u00fbt V\u00f8c\u00e0b\u00fbl\u00e1ry B\u00f9\u00edld\u00ear\u2014\u2014\u300d"},
			{"vocab.chrome.title.name", "55404\u300cV\u00f2c\u00e2b\u00fal\u00e3ry B\u00fb\u00eeld\u00ebr\u300d"},
			{"vocab.chrome.title.name.forChild", "29585\u300cV\u00f3c\u00e4b\u00fbl\u00e5ry B\u00f9\u00efld\u00e8r\u300d"},			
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
    	
		// Left empty, like the next two tables, so these resolutions add no keys of their own.
		this.CONTENTS_600x800_167 = new Object[][] {
    	};
    	
		this.CONTENTS_758x1024_212 = new Object[][] {
    	};
    	
        this.CONTENTS_1072x1448_300 = new Object[][] {
    	};
    	
        // Repeats the CrumbBar.font.tab, .tab.selected and .default keys. The name strings start
        // with the same digits as in CONTENTS_DEFAULT and the second arguments are the same 0, 1,
        // 1; only the last argument changes, from 7 to 8.
        this.CONTENTS_1264x1680_300 = new Object[][] {
        	{"CrumbBar.font.tab", FontCache.getInstance().getFont("46331\u300cd\u00ec\u00e0l\u00f4g\u300d", 0, 8)},          
        	{"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("40970\u300cd\u00ed\u00e1l\u00f5g\u300d", 1, 8)},
    		{"CrumbBar.font.default", FontCache.getInstance().getFont("15919\u300cd\u00ee\u00e2l\u00f6g\u300d", 1, 8)}
    	};
    }
}
