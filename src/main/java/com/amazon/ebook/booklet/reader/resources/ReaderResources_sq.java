/*
 * Supplies the reader's resource table as key/value rows: display strings, fonts fetched from
 * FontCache, images loaded through createImageIcon, and layout sizes passed through pixVal and
 * wrapped as Integer, Dimension, Insets, Rectangle, Point or Swing border objects. The constructor
 * assigns one default table and three smaller ones whose names pair a screen resolution with a
 * density. Those three re-declare only the font-size mapping arrays and, for the 758x1024 screen,
 * the words-per-line margin lists, using the same keys as the default table. The entries under
 * moremenu.icon hold resource path strings rather than loaded images, so callers receive a String
 * for them.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.RoundBorder;
import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * SuppressWarnings has source retention, so these two checker identifiers reach only tools that
 * read the source, not the compiled class or the bundle at run time.
 */
@SuppressWarnings(value={"i18n-java:V1000","i18n-java:V1009"})
public class ReaderResources_sq extends KindleResourceBundle {
	
	// Builds every table each time the bundle is instantiated. FontCache.getInstance().getFont,
	// createImageIcon, pixVal and NumberFormat.getPercentInstance() are all called here, so their
	// cost and any exception they throw surface in this constructor. The percent format takes the
	// JVM default format locale that is current at that moment. The inherited fields hold these
	// tables only after the constructor returns. In the 758x1024 table the margin entries are
	// plain ints: 100*3/3 evaluates left to right as 300/3 = 100, giving {150, 100, 50}, while the
	// default table computes its margins through pixVal.
	public ReaderResources_sq() {
		// Each row is a {key, value} pair, and the value's runtime type (Integer, Boolean, String,
		// primitive array, Font, border, Dimension, Insets, Rectangle, Point) is what a lookup
		// returns, so changing it affects any caller that casts. Related entries match in length:
		// the font.size.mapping arrays, the single inner row of font.menu.size.list and
		// font.size.slider.levels all give 14, while font.contrast.list, font.contrast.value.list
		// and font.bold.slider.levels give 5. Topaz line spacing runs 0..2 with default 0, and the
		// other lists run 1..3 with default 1. The whisperTouch delta truncates: a pixVal result
		// of 257 gives 257*0.7 = 179.9, stored as 179.
		CONTENTS_DEFAULT = new Object[][] {
			
			{ "ContentPanel.manual.spinner.ring.height", new Integer(pixVal(3.40f)) },
            { "ContentPanel.spinner.gap", new Integer(pixVal(5.77f)) },
            { "ContentPanel.manual.spinner.size", new Dimension(pixVal(25.47f),pixVal(25.47f))},
            { "ContentPanel.manual.progressbar.size", new Dimension(pixVal(100f), pixVal(5f))},			
			
			
			/* TOOLBAR */
			{ "toolbar.button.same_width" , Boolean.FALSE },
			{ "toolbar.border" , BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, KindleColor.GRAY_06) },
			{ "toolbar.button.border" , BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(5.1f),pixVal(3.4f),pixVal(5.1f))},
			{ "toolbar.button.size.width" , new Integer (pixVal(23.75f)) },
			{ "toolbar.button.size.height" , new Integer (pixVal(23.75f)) },
			{ "toolbar.button.padding" , new Integer (pixVal(11f))},
			{ "toolbar.separator.size" , new Dimension ( pixVal(0.68f), pixVal(6f))},
			{ "toolbar.separator.thickness" , new Integer (pixVal(0.68f))},
			{ "toolbar.leftpanel.horizontalstrut.width" , new Integer(pixVal(4.45f))},
			{ "toolbar.rightpanel.horizontalstrut.width" , new Integer(pixVal(8.75f))},
			{ "toolbar.panel.rigidarea.left" , new Dimension(pixVal(0f), pixVal(0f))},
			{ "toolbar.panel.rigidarea.right" , new Dimension(pixVal(0f), pixVal(0f))},
			
			{ "menu.button.store.text", "63901\u300cSh\u00f6p K\u00edndl\u00e8 St\u00f8r\u00e9\u300d" },
			{ "menu.button.buy.text", "22119\u300cB\u00fay Th\u00ees B\u00f2\u00f3k N\u00f4w\u300d" },
			{ "menu.button.details.text", "44353\u300cB\u00f5\u00f6k D\u00eascr\u00efpt\u00ec\u00f8n\u300d" },
			{ "menu.button.viewstore.text", "05743\u300cV\u00ed\u00ebw \u00een St\u00f2r\u00e8\u300d" },
			{ "menu.button.settings.text", "06730\u300cS\u00e9tt\u00efngs\u300d" },
			
			/***********************font resize************************/
	        { "mobireader.default.font.size.list",  new int[] { 7,8,9,11,13,14,16,17,19,20,25,27,28,30,37,39,40,43}},
	        
	        
	        /***********************vertical separator************************/
	        { "vertical.separator.min.size" , new Dimension(pixVal(0.68f), pixVal(10f))},
	        
	        /***********************font dialog************************/
	        { "fontdialog.title.border" , new EmptyBorder(pixVal(1.35f), pixVal(10.1f), pixVal(1.5f), pixVal(2.5f))},
	        { "fontdialog.filter.height" , new Integer (pixVal(22.1f)) },
	        { "fontdialog.close_icon.size" , new Dimension(pixVal(11.37f),pixVal(11.37f)) },
	        { "fontdialog.close_icon.margin" , new Insets(pixVal(2.0f) ,pixVal( 2.0f),pixVal( 2.0f) ,pixVal( 2.0f)) },
	        { "fontdialog.close_icon.border" , new EmptyBorder( 0, pixVal(10.19f), pixVal(2.68f), pixVal(10.19f)) },
	        { "fontdialog.no_title.close_icon.border" , new EmptyBorder( 0, 0, pixVal(2.5f), 0) },
	        { "fontdialog.title.font" , FontCache.getInstance()
	        	.getFont( "20054\u300cd\u00ec\u00e4l\u00f3g\u300d", Font.BOLD, 10)},
	        { "fontdialog.title.height" , new Integer (pixVal(23.77f)) },
	        { "fontdialog.title.close.gap" , new Integer (pixVal(8.49f)) },
	        
	        /***********************tab font************************/
	        {"tabbed.filter.font.selected", FontCache.getInstance()
	        	.getFont("57324\u300cd\u00ed\u00e5l\u00f4g\u300d", Font.BOLD,  8)},
	        {"tabbed.filter.font", FontCache.getInstance()
	        	.getFont("34025\u300cd\u00ee\u00e0l\u00f5g\u300d", Font.PLAIN,  8)},	        
	        {"tabbed.filter.underline.border", 
	        		BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.black,
	        				FragmentBorder.BOTTOM, pixVal(2.02f)), 
	        				BorderFactory.createEmptyBorder(pixVal(5.5f), pixVal(6.3f), pixVal(4.5f), pixVal(6.3f)))},	        
	        {"tabbed.filter.disabled.color", KindleColor.GRAY_06 },
	        {"tabbed.filter.padding", new Integer(pixVal(4.9f))},	        
	        {"tabbed.margin.small", new Integer(pixVal(3.4f)) },
	        {"tabbed.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f)) },        
	        
	        /************************configure button********************/
	        { "configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.68f), pixVal(6.8f))},      
	        { "configure.button.font", FontCache.getInstance()
	        		.getFont("27145\u300cd\u00ef\u00e1l\u00f6g\u300d", Font.PLAIN,  8)},
	        { "configure.button.horizontal.alignment", new Integer(SwingConstants.LEADING)},
	        
	        /************************font button********************/
	        { "chrome.font.button.aria.label","63603\u300cP\u00e2g\u00ea D\u00ecspl\u00e3y\u300d" },
	        
	        { "backbutton.dialog.aria.label","19955\u300c\u00cdn b\u00f8\u00f2k b\u00e4ck n\u00e5v\u00edg\u00e0t\u00ee\u00f3n\u2014\u300d" },    
			{  "font.Aa.error.title", "37558\u300c\u00cen\u00eft\u00ec\u00e1l\u00edz\u00eb S\u00f4ftw\u00e2r\u00e8\u300d" },			
			{  "font.Aa.error.text", "08585\u300cSyst\u00e9m \u00c9rr\u00f5r - Y\u00f6\u00fb s\u00eal\u00ebct\u00e8d \u00c1\u00e3 M\u00e9n\u00fb D\u00ee\u00e4l\u00f8g b\u00f9t \u00eft \u00ecs n\u00f2t w\u00f3rk\u00edng.  Pl\u00ea\u00e5s\u00eb r\u00e8st\u00e0rt th\u00e9 d\u00eav\u00eec\u00eb \u00e1nd try \u00e2g\u00e3\u00efn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
			{  "font.dropdown.title", "11805\u300cF\u00f4nt M\u00e8n\u00fa Dr\u00f5p D\u00f6wn D\u00ec\u00e4l\u00f8g\u2014\u2014\u300d" },
			{ "font.dropdown.label.compact", "39178\u300cC\u00f2mp\u00e5ct\u300d" },			
			{ "font.dropdown.label.standard", "39370\u300cSt\u00e0nd\u00e1rd\u300d"  },
			{ "font.dropdown.label.large", "45882\u300cL\u00e2rg\u00e9\u300d"  },
			
			{ "font.dropdown.label.lowVision", "17138\u300cL\u00f3w V\u00eds\u00ee\u00f4n\u300d"  },
			{ "font.dropdown.label.dyslexic", "36746\u300cDysl\u00eax\u00efc\u300d"  },
			{ "font.dropdown.label.custom", "58234\u300cC\u00fbst\u00f5m\u300d"  },
			
			{ "font.dropdown.label.fontSettings", "35937\u300cF\u00f6nt & P\u00e3g\u00eb S\u00e8tt\u00ecngs\u300d"  },
			{ "font.dropdown.label.fontSettings.spacer", new Integer(pixVal(20f)) },
			
			{ "font.dropdown.border" , 
					BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.ALL, pixVal(0.64f)), BorderFactory.createEmptyBorder(pixVal(5.5f), 0, pixVal(5.5f), 0))},
			
			{ "font.menu.label.embedded", "54341\u300cP\u00fbbl\u00edsh\u00e9r F\u00f8nt\u300d"  },
			{ "font.menu.button.horizontal.gap", new Integer (pixVal(0.5f)) },
			{ "font.menu.label.linespacing", "28644\u300cSp\u00e4c\u00eeng\u300d" },			
			{ "font.menu.label.wordsperline", "38805\u300cM\u00e5rg\u00efns\u300d"  },	
			{ "font.menu.label.pageorientation", "64901\u300c\u00d4r\u00ec\u00eant\u00e0t\u00ed\u00f2n\u300d"  },	
			{ "font.menu.label.alignment", "34392\u300c\u00c2l\u00eegnm\u00ebnt\u300d"  },	
			{ "font.menu.label.contrast", "30316\u300cC\u00f3ntr\u00e1st\u300d"  },	
			{ "font.menu.typeface.hgap", new Integer (pixVal(0f)) },
			{ "font.menu.typeface.vgap", new Integer (pixVal(6.02f)) },
			{ "font.menu.button.vgap.fixedlayout", new Dimension(pixVal(0f), pixVal(5.70f)) },
			{ "font.menu.vgap.fixedlayout", new Dimension(pixVal(0f), pixVal(9.0f)) },			
			{ "font.menu.contentpanel.size", new Dimension(pixVal(235.2f), pixVal(230.32f)) },
			{ "font.menu.contentpanel.size.pdf", new Dimension(pixVal(235.2f), pixVal(130.0f)) },
			{ "font.menu.contentpanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(180.28f)) },
			{ "font.menu.titlepanel.size", new Dimension(pixVal(235.2f), pixVal(43.8f)) },
			{ "font.menu.titlepanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(37.1f)) },			
			{ "font.menu.typeface.button.size", new Dimension(pixVal(108.56f), pixVal(15f)) },
			{ "font.menu.bold.default", new Integer(0) },
	        { "font.menu.size.default", new Integer(4) },			
			{ "font.linespacing.default", new Integer(1)},
			{ "font.orientation.default", new Integer(1)},		
			{ "font.textalignment.button.default", new Integer(0) },
			{ "font.justification.index.mapping", new int[]{1,0}},
			{ "font.default.linespacing.values", new int[]{1,2,3}},
			{ "font.html.linespacing.values", new int[]{1,2,3}},
			{ "font.topaz.linespacing.values", new int[]{0,1,2}},
			{ "font.mobi.linespacing.values", new int[]{1,2,3}},
	        { "font.wordsperline.default", new Integer(2) },
	        { "font.contrast.list", 
				new String[] {
					"08313\u300cl\u00efght\u00e8st\u300d","38794\u300cl\u00ecght\u00e9r\u300d","11368\u300cd\u00eaf\u00e2\u00f9lt\u300d","55274\u300cd\u00e3rk\u00ebr\u300d","61305\u300cd\u00e4rk\u00e8st\u300d"
				}
			},	
			
								
			{ "font.contrast.value.list",  new int[]{2,1,0,-1,-2} },
			{ "font.contrast.default", new Integer(2) },
			{ "font.radio.button.size",  new Integer(9) },
			
			{ "fontdialog.text.fixedlayout", FontCache.getInstance()
				.getFont("44702\u300cd\u00ed\u00e5l\u00f4g\u300d", Font.PLAIN,  9)},
			{ "fontdialog.text.fixedlayout.bold", FontCache.getInstance()
				.getFont("24149\u300cd\u00ee\u00e0l\u00f5g\u300d", Font.BOLD,  9)},					
					
			{ "font.menu.action.animate", "36319\u300c\u00c3n\u00efm\u00e1t\u00ec\u00f6n\u300d" },		
			{ "font.menu.action.virtualpanel", "08044\u300cV\u00edrt\u00fa\u00e2l P\u00e3n\u00e9l\u300d"},	
			{ "font.menu.action.cropmargin", "07398\u300cF\u00eet T\u00f8 Scr\u00ea\u00ebn\u300d" },	
			{ "font.menu.action.autocrop", "42736\u300cCr\u00f2p M\u00e4rg\u00efns\u300d"},			
			{ "font.menu.action.pagerefresh", "31052\u300cP\u00e5g\u00e8 R\u00e9fr\u00eash\u300d"},
			{ "font.menu.action.dualpagespread", "48777\u300cPr\u00ebv\u00ec\u00e8w D\u00f3\u00fbbl\u00e9 P\u00e0g\u00ea Spr\u00eb\u00e1d\u2014\u2014\u300d" },
			
			{ "font.menu.fontsize.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(3f), pixVal(3f), pixVal(3f)) },
			{ "font.menu.tab.font", "02517\u300cF\u00d5NT\u300d" },
			{ "font.menu.tab.page", "36565\u300cP\u00c4G\u00ca\u300d" },
			{ "font.menu.tab.readingprogress", "36606\u300cR\u00cb\u00c5D\u00cfNG\u300d" },
			
			{ "font.menu.readingprogress.title", "16912\u300cR\u00e8\u00e2d\u00edng Pr\u00f4gr\u00e9ss\u300d" },
			{ "font.menu.readingprogress.bottom.border", new Integer (pixVal(0.48f))},
			
			{ "font.menu.toggle.dimension", new Dimension(pixVal(72.29f), pixVal(20.74f)) },
			{ "font.menu.toggle.font", FontCache.getInstance()
				.getFont("59315\u300cd\u00ee\u00e3l\u00f5g\u300d", Font.BOLD,  8)},			
			
			/***********************reader menu************************/
			
			{ "goto.dialog.title", "27340\u300cG\u00f6 T\u00f8\u300d" },
			{ "goto.dialog.toc.title", "01508\u300cT\u00e4bl\u00ea \u00f2f C\u00f3nt\u00ebnts\u300d" },
			
			{ "goto.menu.text", "28840\u300cG\u00f4 t\u00f5...\u300d" },
			{ "goto.menu.toc.text", "57064\u300cT\u00e5bl\u00e8 \u00f6f C\u00f8nt\u00e9nts...\u300d" },
			
			{ "goto.menu.button.text", "49684\u300cG\u00f2 T\u00f3\u300d" },
			{ "goto.menu.label.font", FontCache.getInstance()
					.getFont("Serif", Font.BOLD,  8)},
			{ "goto.menu.button.font", FontCache.getInstance()
					.getFont("48109\u300cd\u00ef\u00e0l\u00f4g\u300d", Font.PLAIN,  8)},
			
			{ "goto.menu.action.cover", "48374\u300cC\u00f5v\u00ear\u300d" },
			{ "goto.menu.action.beginning", "10678\u300cB\u00ebg\u00ecnn\u00edng\u300d" },
			{ "goto.menu.action.toc", "29255\u300cT\u00e1bl\u00e8 \u00f6f C\u00f8nt\u00e9nts\u300d" },
			{ "goto.menu.action.ending", "60674\u300c\u00c8nd\u300d" },
			{ "goto.menu.action.input.title", "18636\u300cG\u00f2 t\u00f3 P\u00e2g\u00ea \u00f4r L\u00f5c\u00e3t\u00ee\u00f6n\u2014\u300d" },
			{ "goto.menu.action.input", "43093\u300cP\u00e4g\u00eb \u00f8r L\u00f2c\u00e5t\u00ef\u00f3n\u300d" },
			{ "goto.menu.action.button.same_width" , Boolean.TRUE },
			{ "goto.menu.action.page", "12750\u300cP\u00c0G\u00c9\u300d" },
			{ "goto.menu.action.location", "00254\u300cL\u00d6C\u00c1T\u00cc\u00d8N\u300d" },
			{ "goto.menu.action.cancel", "39798\u300cC\u00c2NC\u00caL\u300d" },
			// {0} is page range text {1} is location min {2} is location max
			{ "goto.menu.input.label.pagerange_location", "50210\u300c\u00cbnt\u00e8r \u00e0 p\u00e1g\u00e9 ({0}) \u00f4r l\u00f5c\u00e2t\u00ec\u00f6n ({1} - {2})\u2014\u2014\u2014\u2014\u300d" },
			// {0} is page max text {1} is location min {2} is location max
			{ "goto.menu.input.label.pagemax_location", "31817\u300c\u00c8nt\u00ear \u00e3 p\u00e4g\u00eb (1 - {0}) \u00f8r l\u00f2c\u00e5t\u00ed\u00f3n ({1} - {2})\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
			// {1} is location min {2} is location max
			{ "goto.menu.input.label.pageempty_location", "55013\u300c\u00c9nt\u00e8r \u00e0 p\u00e1g\u00e9 \u00f4r l\u00f5c\u00e2t\u00ee\u00f6n ({1} - {2})\u2014\u2014\u2014\u300d" },
			// {0} is page range text
			{ "goto.menu.input.label.pagerange", "39697\u300c\u00cant\u00ear \u00e3 p\u00e4g\u00eb ({0})\u300d" },
			// {0} is page max text
			{ "goto.menu.input.label.pagemax", "37808\u300c\u00cbnt\u00e8r \u00e5 p\u00e0g\u00e9 (1 - {0})\u300d" },
			{ "goto.menu.input.label.pageempty", "40968\u300c\u00c8nt\u00ear \u00e1 p\u00e2g\u00eb\u300d" },
			// {0} is location min {1} is location max
			{ "goto.menu.input.label.location", "12292\u300c\u00c9nt\u00e8r \u00e3 l\u00f8c\u00e4t\u00ef\u00f2n ({0} - {1})\u2014\u300d" },
			{ "goto.menu.input.commandbar.border", new EmptyBorder(pixVal(17.28f), pixVal(0f), pixVal(7.2f), pixVal(0f)) },
			{ "goto.menu.action.button.border",
				new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
						new EmptyBorder(pixVal(8.64f), pixVal(5.24f), pixVal(8.64f), pixVal(5.24f))) },			
			{ "goto.menu.action.buttonPreferredSize", new Dimension(pixVal(94.42f), pixVal(27.17f)) },
			
			{ "annotation.dialog.public.note.goto.text", "56894\u300cV\u00ec\u00e9w N\u00f3t\u00eas\u300d" },
			
			{ "notescard.view.annotation.text", "42372\u300cV\u00ed\u00ebw N\u00f4t\u00e8s\u300d" },			

	        { "link.panel.button.font", FontCache.getInstance()
	        		.getFont("19143\u300cd\u00ee\u00e5l\u00f5g\u300d", Font.BOLD,  10)},
	        { "search.menu.selected.icon",
	        	createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},
	        { "select.dialog.border.radius", new Integer(pixVal(0)) },
	        { "select.dialog.border.thickness", new Integer(pixVal(0.72f)) },

	        
	        /*******************************************************************************/
	        /*                               Reader                                        */
	        /*******************************************************************************/
	              
	        { "reader.text.ellipses" , new Character('\u2026') },
	        { "reader.progressbar.pattern" , "{0} \u00b7 {1}"},
	        { "reader.progressbar.font" , FontCache.getInstance().getFont("65512\u300cd\u00ef\u00e0l\u00f6g\u300d", Font.BOLD,  6)},
	        { "reader.progressbar.percentage" , NumberFormat.getPercentInstance()},
	        { "reader.progressbar.short.location" , "26064\u300cL\u00f8c {0}\u300d" },
	        { "reader.progressbar.short.pagename" , "49482\u300cP\u00e1g\u00e9 {0}\u300d" },
	        { "reader.progressbar.short.max.location" , "08976\u300cL\u00f2c {0} \u00f3f {1}\u300d" },
	        { "reader.progressbar.short.max.page" , "59995\u300cP\u00e2g\u00ea {0} \u00f4f {1}\u300d" },
	        { "reader.progressbar.color.background" , KindleColor.white },
			{ "reader.progressbar.scrubber.text" , "\u25b2"},
			{ "reader.progressbar.color.gray" , KindleColor.darkGray },
			{ "reader.progressbar.color.default" , KindleColor.black },

			/*******************************************************************************/
			/*                               Snippet Widget                                */
			/*******************************************************************************/
			{ "snippet.widget.font", FontCache.getInstance().getFont("Serif", Font.BOLD,  8)},
			{ "snippet.widget.snippet.font", FontCache.getInstance().getFont("16967\u300cP\u00e3l\u00e4t\u00ecn\u00f5\u300d", Font.PLAIN,  7)},
			{ "snippet.widget.snippet.linespacing", new Integer (0)},
			{ "reader.content.font_size_index", new Integer(4) },
			{ "reader.content.line_spacing", new Integer(1) },
			{ "reader.content.letter_spacing", new Integer(1) },
			{ "reader.content.contrastLevel", new Integer(0) },
			{ "reader.content.justification", new Integer(1) },
			{ "reader.content.fontBoldIndex", new Integer(0) },
			
			{ "reader.content.zeroMargin.leftMargin", new Integer(0) },
			{ "reader.content.zeroMargin.rightMargin", new Integer(0) },
			{ "reader.content.zeroMargin.topMargin", new Integer(0) },
			{ "reader.content.zeroMargin.bottomMargin", new Integer(0) },
			
			{ "topaz.line.spacing.default", new Integer(0) },

			/* Select */
	        { "select.command.button.same_width" , Boolean.TRUE },
			{ "select.more.label", "21370\u300cM\u00f6r\u00eb\u300d" },
			{ "select.more.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more.png")},
			{ "select.more.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_active.png")},
			{ "select.more.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_disabled.png")},
			{ "select.more.portrait.size", new Rectangle(0, 0, pixVal(215.817f), pixVal(235.7f)) },
			{ "select.more.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(235.7f)) },
			{ "select.more.dialog.title", "23976\u300cM\u00f8r\u00e8 \u00d2pt\u00ed\u00f2ns\u300d" },
			{ "select.more.dialog.title.border", new EmptyBorder( pixVal(8.7f), pixVal(4.326f), pixVal(3.3f), pixVal(12.0f))},

			{ "select.note.label", "36985\u300c\u00c3dd N\u00f3t\u00e9\u300d" },
			{ "select.note.edit", "32924\u300c\u00caD\u00cdT\u300d" },
			{ "select.note.edit.font", FontCache.getInstance().getFont("40035\u300cd\u00ee\u00e5l\u00f4g\u300d", Font.PLAIN,  9)},
			{ "select.note.delete", "05244\u300cD\u00cbL\u00c8T\u00c9\u300d" },

			{ "select.highlight.label", "61214\u300cH\u00efghl\u00ecght\u300d" },
			{ "select.highlight.remove", "32121\u300cD\u00eal\u00ebt\u00e8\u300d" },
			
			/* Select - tabbed dialog */
			{ "select.dialog.maxtabs", new Integer(3)},
			
			/* Smartcard metadata */
			{ "smartcard.dialog.padding", new Integer (pixVal(10.19f))},
			
			/* Reader - selection */
			{ "selection.filtering.default.delta", new Integer (pixVal(20f)) },
			{ "selection.filtering.optimal.delta", new Integer (pixVal(12f)) },
			{ "selection.panel.bounds", new Rectangle(0, 0, 1, 1) },
			{ "selection.underline.height", new Integer (pixVal(1.5f))}, 
			{ "selection.underline.marker.side.width", new Integer (pixVal(3f)) },
			{ "selection.underline.marker.side.margin", new Integer (pixVal(3f)) },
			{ "selection.underline.marker.top.width", new Integer (pixVal(2f)) },
			{ "selection.underline.marker.top.margin", new Integer (pixVal(5f)) },
			
			/*reader chrome*/
			{ "header.height", new Integer (pixVal(19.7f))},

			/* Sync to Last Page Read Button */
			{ "sync.lpr.menu.text", "23939\u300c{0,select,mrpr{Sync to Most Recent Page Read} other{Sync to Furthest Page Read}}\u300d" },			
			{ "sync.lpr.button.text", "22831\u300cSync\u300d" },
		

			/*******************************************************************************/
			/*                   Password Dialog                                           */
			/*******************************************************************************/
			{ "passworddialog.prompt.enterpassword", "52469\u300c\u00cant\u00e9r P\u00e0ssw\u00f5rd\u300d" },
			{ "passworddialog.buttontext.cancel", "51078\u300cC\u00c4NC\u00cbL\u300d" },
			{ "passworddialog.buttontext.ok", "56190\u300c\u00d3K\u300d" },
			{ "passworddialog.portrait.size", new Rectangle(0, 0, pixVal(215.827f), pixVal(144.845f))},
			{ "passworddialog.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(132.379f))},
			{ "passworddialog.panel.border", new EmptyBorder(0, pixVal(10.8f), 0, pixVal(10.8f))},
			{ "passworddialog.panel.passwordfield.size", new Dimension(pixVal(237.74f), pixVal(17.746f))},
			{ "passworddialog.panel.passwordfield.border",
				new CompoundBorder(new LineBorder(Color.BLACK, 2),
						new EmptyBorder(pixVal(1.481f), pixVal(3.837f), pixVal(1.481f), 0)) },
			{ "passworddialog.panel.gap", new Integer(pixVal(8.49f)) },
			{ "passworddialog.enterpasswordfield.length", new Integer(10) },



	
			/* NoteEditor */
			{ "noteeditor.button.same_width" , Boolean.TRUE },
			{ "noteeditor.title", "38969\u300cN\u00f6t\u00ea\u300d" },
			{ "noteeditor.save", "50067\u300cS\u00c5V\u00c8\u300d" },
			{ "noteeditor.cancel", "18129\u300cC\u00c0NC\u00c9L\u300d" },
			{ "noteeditor.delete", "19571\u300cD\u00caL\u00cbT\u00c8\u300d" },	
			{ "noteeditor.dialog.dimension" , new Dimension(pixVal(24), pixVal(24))},
			
			{ "reader.commandbar.button.border",
				new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
						new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f), pixVal(6.955f))) },			
			{ "reader.commandbar.button.border.ru",
				new CompoundBorder(new RoundBorder(pixVal(1.19f), pixVal(1.19f), 1, KindleColor.white, KindleColor.white) ,
						new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f))) },
			
			{ "reader.commandbar.landscape.border",
				new EmptyBorder(pixVal(13.43f), pixVal(12f), pixVal(6.236f), pixVal(12f)) },

			{ "noteeditor.commandbar.button.border",
				new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
						new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))) },


			
			/* Caret dialog */
			{ "caretdialog.caret.padding", new Integer (pixVal(2.4f))},

			
			/***** Misc ******/	
			{ "reader.state.global", "reader.glb" },
			
			
			/******************** menu **************************/
			{ "menu.common.action.rotation.lock.text", "45749\u300cL\u00f8ck R\u00f2t\u00e1t\u00ed\u00f3n\u300d" },
			{ "menu.common.action.rotation.unlock.text", "27155\u300c\u00danl\u00f4ck R\u00f5t\u00e2t\u00ee\u00f6n\u300d" },
			
			/* pdf */		
	        { "pdf.lightest.text", "11773\u300cL\u00ceGHT\u00c9ST\u300d"},
	        { "pdf.darkest.text", "44853\u300cD\u00c1RK\u00caST\u300d"},
	        { "pdf.normal.text", "42109\u300cN\u00d4RM\u00c2L\u300d"},
			{ "pdf.contrast.text.font"	, FontCache.getInstance()
					.getFont("47306\u300cd\u00ef\u00e3l\u00f8g\u300d", Font.PLAIN,  6)},
			
			
			
			/* Annotation */
			
			 {"gui.alert.low_disk_space_for_annotation.text", "51363\u300cTh\u00ebr\u00e8 \u00ecs n\u00f2t \u00e9n\u00f3\u00fbgh K\u00edndl\u00ea m\u00ebm\u00f4ry t\u00f5 \u00e4dd \u00f6r \u00e8d\u00eet n\u00f8t\u00e9s \u00f2r m\u00e5rks \u00f3n th\u00efs d\u00f4c\u00f9m\u00eant. Pl\u00eb\u00e0s\u00e8 m\u00e1k\u00e9 m\u00f5r\u00ea K\u00ecndl\u00eb m\u00e8m\u00f6ry \u00e2v\u00e3\u00edl\u00e4bl\u00e9 by r\u00eam\u00f8v\u00eeng c\u00f2nt\u00ebnt fr\u00f3m H\u00f4m\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
			 {"gui.alert.low_disk_space_for_annotation.title", "58677\u300cL\u00f5w M\u00e9m\u00f6ry\u300d" },
			 { "gui.alert.low_disk_space_for_annotation.log.dnt", "CannotAddOrEditNotesOrMarksLowMemory" },

			 /* sharing */
			  { "sharing.dialog.button.text", "01096\u300cSh\u00e5r\u00ea\u300d" },
			  { "sharing.dialog.button.aria.label", "09770\u300cSh\u00e0r\u00eb\u300d" },
			  { "sharing.dialog.button.icon",
					  createImageIcon("/com/amazon/ebook/reader/assets/share.png")},
			  { "sharing.dialog.button.icon.disabled",
					  createImageIcon("/com/amazon/ebook/reader/assets/share_disabled.png")},
			  { "sharing.dialog.button.icon.xor",
					  createImageIcon("/com/amazon/ebook/reader/assets/shareXOR.png")},

			  { "sharing.dialog.title", "09237\u300cSh\u00e1r\u00e8d N\u00f8t\u00e9s & H\u00efghl\u00ecghts\u2014\u2014\u300d" },
			  { "sharing.button.font", FontCache.getInstance()
					  .getFont("58931\u300cd\u00ed\u00e2l\u00f2g\u300d", Font.BOLD,  9)},
			  { "sharing.button.text", "36394\u300cSh\u00e3r\u00ea\u300d" },
			  
			  /************************A&A menu button********************/			  
			  { "aamenu.button.text.kpp", "00565\u300c\u00c3\u00e4\u300d" },
			  { "aamenu.button.font.kpp", FontCache.getInstance()
					  .getFont("15827\u300cd\u00ee\u00e5l\u00f3g\u300d", Font.PLAIN,  13)},
	        
	        /*******menu****************/
	        { "platform.screen.dpi", new Integer (pixVal(72f))},
	        
	        { "font.menu.size.list",  new int[][] {{ 7,8,9,11,13,14,16,17,21,25,27,32,37,43}}},
	        { "font.size.mapping.indic", new float[] { 8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f,
	        		 14.71f, 15.85f, 16.98f, 19.0f, 22.0f, 25.0f, 29.21f}},
			{ "font.size.mapping.cjk", new float[] { 7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f,
				 13.58f, 15.28f, 16.98f, 19.0f, 22.0f, 25.0f, 29.2f}},
	        { "font.size.mapping", new float[] {7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f , 12.56f,
					14.03f, 15.5f, 16.98f, 19.0f, 22.0f, 25.0f, 29.2f}},
					
	        { "font.wordsperline.margin.list",  new int[] { pixVal(50.94f), pixVal(33.96f), pixVal(16.98f)}},
	        { "font.wordsperline.margin.list.pdf",  new int[] { pixVal(16.9811f), pixVal(11.8868f), pixVal(6.7925f)}},

			{ "font.boldandsize.label.size", new Dimension(pixVal(41.58f),pixVal(25.87f))},
			{ "font.slider.text.font", FontCache.getInstance()
					.getFont("44520\u300cd\u00ef\u00e0l\u00f4g\u300d", Font.PLAIN,  6)},
			{ "font.slider.label.size", new Dimension(0,pixVal(17.25f))},
			{ "font.slider.height", new Integer(pixVal(25.87f))},	        
	        
	        { "font.bold.slider.levels",  new Integer(5)},
	        { "font.size.slider.levels",  new Integer(14)},
	        { "font.size.slider.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},
			{ "font.size.label", "47205\u300cS\u00ecz\u00eb\u300d"},
			{ "font.size.label.accessibility", "26524\u300cS\u00edz\u00e8 C\u00f5ntr\u00f6l Sl\u00eed\u00e9r \u00fas\u00ea pl\u00fbs \u00e1nd m\u00efn\u00fbs b\u00f9tt\u00f8ns\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
			
			{ "font.menu.panel.size.onlySize", new Rectangle(0, pixVal(23.77f), pixVal(215.66f), pixVal(64.53f)) },
			{ "font.resize.menu.panel.border", new EmptyBorder( 0, 0, 0, 0)},

			{ "font.resize.dialog.label.size", new Dimension(pixVal(150f), pixVal(25.87f)) },			
			{ "font.size.label.resize.dialog", "48874\u300cF\u00d5NT S\u00cfZ\u00cb\u300d"},
			
			{ "font.minusPlus.button.size", new Dimension( pixVal(20.5f), pixVal(20.5f)) },
			{ "font.plus.button.icon", 
				createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus.png") },
			{ "font.plus.button.icon.disabled", 
				createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_disabled.png") },
			{ "font.plus.button.icon.pressed", 
				createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_inverted.png") },
					
			{ "font.minus.button.icon", 
				createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus.png") },
			{ "font.minus.button.icon.disabled", 
				createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_disabled.png") },
			{ "font.minus.button.icon.pressed", 
				createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_inverted.png") },			
							
							
			{ "font.minusPlus.button.font", FontCache.getInstance()
					.getFont("Serif", Font.BOLD, 16)},

			{ "font.minusPlus.border.insets",new Insets(pixVal(4), pixVal(8), pixVal(6.4f), pixVal(8))},	
			{ "font.plus.button.text", "+"},
			{ "font.bold.plus.button.accessibility", "58510\u300c\u00ccncr\u00eb\u00e2s\u00e8 b\u00f2ldn\u00e9ss n\u00f3w \u2014\u300d"},
			
			{ "font.size.plus.button.accessibility", "35953\u300c\u00cdncr\u00ea\u00e3s\u00eb s\u00ecz\u00e8 n\u00f4w \u300d"},			
			{ "font.button.accessibility.of", "42239\u300c \u00f5f \u300d"},			
			{ "font.minus.button.text", "\u2012"},
			{ "font.bold.minus.button.accessibility", "29076\u300cD\u00e9cr\u00ea\u00e4s\u00eb b\u00f6ldn\u00e8ss n\u00f8w \u2014\u300d"},
			{ "font.size.minus.button.accessibility", "22011\u300cD\u00e9cr\u00ea\u00e5s\u00eb s\u00edz\u00e8 n\u00f2w \u300d"},					

			{ "goto.menu.panel.size" , 
				new Rectangle( 0, 0, pixVal(156.23f), pixVal(196.98f) )},
			{ "goto.menu.panel.guide.size" , 
				new Rectangle( 0, 0, pixVal(203.77f), pixVal(237.74f) )},
				
			{ "goto.menu.panel.border" , new EmptyBorder( pixVal(4.42f), pixVal(4.42f), pixVal(4.42f), pixVal(4.42f) ) }, 
			
	        /*******************reader margins********************/	        
	        { "reader.progressbar.height" , new Integer(pixVal(8.49f))},
	        { "reader.progressbar.footer.height" , new Integer(pixVal(13.58f))},
	        { "reader.progressbar.footer.tap.padding" , new Integer(pixVal(6.8f))},
	        { "reader.progressbar.gap" , new Integer(pixVal(4.42f))},
	        { "reader.progressbar.margin" , new Integer(pixVal(13.58f))},
	        { "reader.progressbar.padding" , new Integer(pixVal(6.79f))},
	        { "reader.progressbar.filler" , new Integer(pixVal(44.15f))},
	        { "reader.progressbar.page.margin" , new Integer(pixVal(84.91f))},	        
	        { "reader.progressbar.name.margin" , new Integer(pixVal(42.45f))},
	        
			{ "goto.menu.label.border" , new EmptyBorder( pixVal(1.7f), pixVal(2.72f), pixVal(1.7f), pixVal(0f) ) }, 
						

			{ "goto.menu.input.panel.size" , 
			new Rectangle( 0, 0, pixVal(224.15f), pixVal(122.26f) )},
	        { "reader.progressbar.height" , new Integer(pixVal(8.49f))},
	        { "reader.progressbar.footer.height" , new Integer(pixVal(13.58f))},
	        { "reader.progressbar.gap" , new Integer(pixVal(4.42f))},
	        { "reader.progressbar.margin" , new Integer(pixVal(13.58f))},
	        { "reader.progressbar.padding" , new Integer(pixVal(6.79f))},
	        { "reader.progressbar.filler" , new Integer(pixVal(44.15f))},
	        { "reader.progressbar.page.margin" , new Integer(pixVal(84.91f))},	        
	        { "reader.progressbar.name.margin" , new Integer(pixVal(42.45f))},
	        

	        { "scrubber.tap.width", new Integer(pixVal(101.89f))},
	        
			{ "snippet.widget.label.height", new Integer (pixVal(13.58f))},
			{ "snippet.widget.gap" , new Integer(pixVal(8.49f))},
	        { "snippet.widget.dialog.gap", new Integer(pixVal(6.79f))},
			{ "snippet.widget.margin" , new Integer (pixVal(13.58f))},
			{ "snippet.widget.gap.cjk" , new int[]{ pixVal(3.4f), pixVal(3.4f), pixVal(3.4f),
				pixVal(3.4f), pixVal(5.09f), pixVal(5.09f),	pixVal(6.79f), pixVal(6.79f)}},			
			
	        { "reader.content.leftMargin.pdf" , new Integer(pixVal(6.7925f))},
	        { "reader.content.rightMargin.pdf" , new Integer(pixVal(6.7925f))},
	        { "reader.content.topMargin.pdf" , new Integer(pixVal(6.7925f))},
	        { "reader.content.bottomMargin.pdf" , new Integer(pixVal(13.58f))},
	        	        
	        { "reader.content.leftMargin" , new Integer(pixVal(16.98f))},
	        { "reader.content.rightMargin" , new Integer(pixVal(16.98f))},
	        { "reader.content.topMargin" , new Integer(pixVal(13.58f))},
	        { "reader.content.topMarginOffset" , new Integer(pixVal(4.08f))},
	        { "reader.content.bottomMargin" , new Integer(pixVal(13.58f))},
	        { "reader.content.yMargin" , new Integer(pixVal(6.79f))},
	        
	        
			{ "select.insets" , new Insets(pixVal(8.49f), pixVal(8.49f), pixVal(8.49f), pixVal(8.49f))},
			{ "select.insets.tableviewer" , new Insets(pixVal(1.2f), pixVal(1.2f), 	pixVal(1.2f) ,pixVal(1.2f) )},			
			{ "select.minimum.height" , new Integer(pixVal(132.45f)) },
	        { "select.minimum.width" , new Integer(pixVal(222.452f)) },
	        { "select.minimum.width.mini" , new Integer(pixVal(120.452f)) },
			{ "select.caret.height" , new Integer(pixVal(5.77358f))},			
			{ "select.no.commandbar.border" , new EmptyBorder(0, 0, pixVal(8.49f), 0)},

	        { "select.dialog.percentage" , new Integer(70)},
			{ "select.dialog.handle.offset" , new Integer(pixVal(13.58f))},
			{ "select.dialog.handle.offset.vertical" , new Integer(pixVal(6.79f))},
			{ "select.dialog.padding" , new Integer(pixVal(1.7f))}, 
			{ "select.commandbar.height" , new Integer(pixVal(33.84f))},
			
			{ "noteeditor.border", new CompoundBorder(new FragmentBorder( KindleColor.GRAY_05, 
					FragmentBorder.TOP | FragmentBorder.BOTTOM, 2 ), new EmptyBorder(pixVal(8.634f), pixVal(11.99f), pixVal(0f), pixVal(11.99f)) ) },
			{ "noteeditor.gap" , new Integer(pixVal(4.42f))},
			{ "noteeditor.panel.portrait.size", new Dimension(pixVal(215.827f), pixVal(173.623f)) },
			{ "noteeditor.panel.landscape.size", new Dimension(pixVal(291.607f), pixVal(129.060f)) },
			
			{ "viewnote.contentpanel.border", new CompoundBorder( new FragmentBorder( KindleColor.GRAY_05, 
					FragmentBorder.TOP | FragmentBorder.BOTTOM, 2 ), new EmptyBorder(pixVal(7.634f), pixVal(11.99f), pixVal(0f), pixVal(11.99f)) )},
			{ "viewnote.allnotes.button.border", 
				new CompoundBorder( new EmptyBorder( pixVal(7.674f), pixVal(7.195f), pixVal(7.674f), pixVal(6.955f) ),
						new FragmentBorder( KindleColor.BLACK, FragmentBorder.BOTTOM )) },
			{ "viewnote.allnotespanel.border", new EmptyBorder( 0, pixVal(4.797f), 0, 0 ) },
			{ "viewnote.scrollpane.scrollbar.border", new EmptyBorder( 0, pixVal(7.195f), pixVal(3.837f), 0 ) },
			{ "viewnote.panel.portrait.size", new Dimension(pixVal(215.827f), pixVal(171.510f)) },
			{ "viewnote.panel.landscape.size", new Dimension(pixVal(291.607f), pixVal(127.003f)) },
			{ "viewnote.commandbar.border.landscape", new EmptyBorder(pixVal(5.516f), pixVal(12f), pixVal(5.516f), pixVal(12f)) },
			{ "viewnote.commandbar.border.portrait", new EmptyBorder(pixVal(7.195f), pixVal(10f), pixVal(7.195f), pixVal(10f)) },
			{ "viewnote.commandbar.button.prefsize", new Dimension(pixVal(47.962f), pixVal(24.138f)) },
			

			
			{ "font.contrast.panel.size", new Rectangle( 0, 0, pixVal(210.570f), pixVal(74.720f) )},
			{ "pdfconrast.panel.border" , new EmptyBorder(0,  pixVal(1.7f), 0, 0)},
			{ "pdfconrast.panel.size", new Dimension(pixVal(230f), pixVal(26.880f))},
			
			{ "chrome.footer.insets" , new Insets(pixVal(0.68f), 0, 0, 0)},
			{ "chrome.footer.border.thickness" , new Integer(pixVal(0.68f))},
			{ "chrome.footer.border.color" , KindleColor.black},

			/** Right arrow for More sub menu within launch more menu **/
			{ "moremenu.icon.normal" , "/com/amazon/ebook/reader/assets/rightArrow.png"},
			{ "moremenu.icon.disabled" , "/com/amazon/ebook/reader/assets/rightArrow_disabled.png"},
			{ "moremenu.icon.pressed" , "/com/amazon/ebook/reader/assets/rightSelectedArrow.png"},
			{ "moremenu.backbutton.iconchar", "<"},
			{ "moremenu.backbutton.iconchar.font", FontCache.getInstance()
					.getFont("05497\u300cd\u00ee\u00e0l\u00f3g\u300d", Font.BOLD,  16)},
			{ "moremenu.backbutton.width", new Integer(pixVal(23.77f))},
			
			{ "moremenu.title.font" , FontCache.getInstance()
					.getFont("34773\u300cd\u00ef\u00e1l\u00f4g\u300d", Font.BOLD,  10)},
			
			/* Tabbed Dialog */
			
			{ "tabbeddialog.tabbutton.height", new Integer( pixVal(22.42f) ) },
			{ "tabbeddialog.preffered.width", new Integer(0) },
			{ "tabbeddialog.preffered.height", new Integer(0) },
			{ "tabbeddialog.nonselectedborder.size", new Integer( pixVal(0.68f) ) },
			{ "tabbeddialog.selectedborder.size", new Integer( pixVal(1.36f) ) },
			{ "tabbeddialog.border.color", KindleColor.BLACK },
			{ "tabbeddialog.inactive.tab.color", KindleColor.GRAY_05 },
			{ "tabbeddialog.vertical.inset",  new Integer( pixVal(13.58f) ) },
			{ "tabbeddialog.horizontal.inset",  new Integer( pixVal(3.40f) ) },
			{ "tabbeddialog.selected.font", FontCache.getInstance().getFont("54306\u300cd\u00ec\u00e2l\u00f5g\u300d", Font.BOLD, 10)},
			{ "tabbeddialog.unselected.font", FontCache.getInstance().getFont("15749\u300cd\u00ed\u00e3l\u00f6g\u300d", Font.PLAIN, 10)},
			
			/* Launchmore bar */			
			{ "launchmore.bar.height", new Integer(pixVal(30.57f)) },
			{ "launchmore.bar.border.size", new Integer(pixVal(0.34f)) },
			{ "launchmore.bar.inner.margin.border", new EmptyBorder(pixVal(1.02f), 0, pixVal(1.02f), 0)},
			{ "launchmore.bar.button.middle.margin.border",
				new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
			{ "launchmore.bar.button.right.margin.border",
				new EmptyBorder(0, pixVal(10.19f), 0, pixVal(3.4f)) },
			{ "launchmore.bar.button.left.margin.border",
				new EmptyBorder(0, pixVal(3.4f), 0, pixVal(10.19f)) },
			{ "launchmore.bar.empty.border",
				new FragmentBorder(KindleColor.WHITE, FragmentBorder.LEFT |FragmentBorder.RIGHT,
						pixVal(6.79f))},
			{ "launchmore.bar.font", FontCache.getInstance().getFont("04602\u300cd\u00ee\u00e4l\u00f8g\u300d", Font.BOLD, 10)},
			
			/* Scan Table Viewer */			
			{ "table.header.close.icon",
				  createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png")},
			{ "table.header.close.xor.icon",
			  createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png")},			  
			{ "table.header.close.size", new Dimension(pixVal(17.2f), pixVal(17.2f)) },
			{ "table.header.bounds.portrait", new Rectangle(0, 0, pixVal(258.94f), pixVal(20f)) },
			{ "table.header.bounds.landscape", new Rectangle(0, 0, pixVal(349.76f), pixVal(21f)) },
			{ "table.viewer.panning.selection.min.bounds" , new Integer(pixVal(25f))},
			{ "table.viewer.panning.selection.max.x.bounds" , new Integer(pixVal(232f))},
			{ "table.viewer.panning.selection.max.y.bounds" , new Integer(pixVal(323f))},
			{ "table.viewer.panning.selection.positive" , new Integer(pixVal(25f))},
			{ "table.viewer.panning.selection.negative" , new Integer(pixVal(25f))},
			{ "table.viewer.panning.selection.neutral" , new Integer(pixVal(0f))},
			{ "table.viewer.panning.selection.min.pan.value" , new Integer(pixVal(4.5f))},
			{ "table.viewer.pan.whisperTouch.deltax" , new Integer((int)((pixVal(257.28f))*0.7))},
			{ "viewer.closebutton.icon", createImageIcon("/com/amazon/ebook/reader/assets/iconClose.png")},
			{ "viewer.closebutton.icon.portrait.point.topLeft", new Point(pixVal(229.2f),pixVal(10.56f))},
			{ "viewer.closebutton.icon.landscape.point.topLeft", new Point(pixVal(319.44f),pixVal(10.56f))},
			{ "viewer.closebutton.tapzone.portrait.rectangle", new Rectangle(pixVal(229.2f),pixVal(10.56f),pixVal(16.98f),pixVal(16.98f))},
			{ "viewer.closebutton.tapzone.landscape.rectangle", new Rectangle(pixVal(319.44f),pixVal(10.56f),pixVal(16.98f),pixVal(16.98f))},
			{ "table.viewer.screen.start.coordinate", new Integer(pixVal(0f))},
			{ "table.viewer.static.cab.position.start", new Integer(pixVal(24f))},
			
			
			/* Reader Confirmation Dialog */
			{ "ReaderConfirmationDialog.width", new Integer(pixVal(214.64f)) },
			{ "ReaderConfirmationDialog.insets",
				new Insets(pixVal(21.4f), pixVal(21.74f), pixVal(21.4f), pixVal(21.74f)) },
			{ "ReaderConfirmationDialog.border.insets",
				new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)) },
			{ "ReaderConfirmationDialog.content.insets",
				new Insets(pixVal(8.49f), pixVal(8.83f), pixVal(8.49f), pixVal(8.83f))},
			{ "ReaderConfirmationDialog.description.insets", new Insets(pixVal(3.4f), 0, 0, 0) },
			{ "ReaderConfirmationDialog.message.border.insets",
				new Insets(pixVal(6.8f), pixVal(10.19f), pixVal(5.44f), pixVal(10.19f)) },
	
			{ "reader.clock.width" , new Integer(pixVal(31.200f))},
			{ "reader.clock.heigth" , new Integer(pixVal(9.600f))},
			{ "reader.clock.top.margin" , new Integer(pixVal(1.200f))},
			{ "reader.clock.label.text", "37720\u300cSh\u00f2w Cl\u00f3ck Wh\u00efl\u00e9 R\u00ea\u00e5d\u00ecng\u2014\u2014\u300d" },
			{ "reader.clock.toggle.dimension", new Dimension(pixVal(58.56f), pixVal(18.24f)) },
			{ "reader.clock.label.font", FontCache.getInstance().getFont("19166\u300cd\u00ed\u00e0l\u00f4g\u300d", Font.BOLD,  6)},
			{ "reader.clock.height.inset" , new Integer(pixVal(2.400f))},
			
		};
		
		
		// 600x800 167 dpi
		CONTENTS_600x800_167 = new Object [][] {
			
			/*font size*/
			{ "font.size.mapping.indic", new float[] {9.05f, 9.92f, 10.78f, 11.64f, 12.5f, 13.15f, 13.8f,
					15.09f, 16.38f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f}},
			{ "font.size.mapping.cjk", new float[] {7f, 8f, 9f, 11f, 13f, 14.5f, 16f,
					19f, 22f, 25f, 28f, 31f, 34f, 37f}},
			{ "font.size.mapping", new float[] {7.33f, 8.19f, 9.05f, 9.92f, 10.78f, 11.64f , 12.93f,
					14.23f, 15.95f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f}},
			
		};
		
		// 758x1024 212 DPI 
		CONTENTS_758x1024_212 = new Object [][] {
			
			/*font size*/
			{ "font.size.mapping.indic", new float[] { 8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f,
				14.71f, 15.85f, 16.98f, 19.0f, 22.0f, 25.0f, 29.21f}},
			{ "font.size.mapping.cjk", new float[] { 7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f,
					13.58f, 15.28f, 16.98f, 19.0f, 22.0f, 25.0f, 29.2f}},
			{ "font.size.mapping", new float[] {7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f , 12.56f,
					14.03f, 15.5f, 16.98f, 19.0f, 22.0f, 25.0f, 29.2f}},
					
	        { "font.wordsperline.margin.list",  new int[] { 50*3, 100*3/3, 50*1}},
	        { "font.wordsperline.margin.list.pdf",  new int[] { 50, 35, 20}},
		};
		
		// 1072x1448 300 dpi
		CONTENTS_1072x1448_300 = new Object[][] {
			
			/*font size*/
			{ "font.size.mapping.indic", new float[] { 8.40f, 9.36f, 10.56f, 11.52f, 12.48f, 12.96f, 13.44f,
				14.64f, 15.84f, 17.04f, 19.68f, 22.56f, 25.92f, 29.28f}},
			{ "font.size.mapping.cjk", new float[] { 6.96f, 7.92f, 8.40f, 9.36f, 10.56f, 11.52f, 12.48f,
					13.92f, 15.36f, 17.04f, 19.20f, 22.08f, 25.20f, 29.04f}},
			{ "font.size.mapping", new float[] {6.96f, 7.92f, 8.40f, 9.36f, 10.56f, 11.52f , 12.48f,
					13.92f, 15.36f, 17.04f, 19.20f, 22.08f, 25.20f, 29.28f}},						
		};
		
	} 
}
