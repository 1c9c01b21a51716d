/*
 * Supplies the Japanese text, HTML templates and layout measurements for a Wikipedia lookup dialog
 * as key and value pairs. The constructor fills two tables. One is a default table. The other is
 * labelled for a 1264x1680, 300 dpi display and lists only the five HTML font keys again. Pixel
 * sizes go through pixVal before they are boxed as Integer, Dimension or Insets. The tables are
 * built here but never read in this code.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * The only code in this subclass of KindleResourceBundle2 is its constructor. The two table fields
 * it assigns, CONTENTS_DEFAULT and CONTENTS_1264x1680_300, are inherited and not declared here.
 */
public class WikipediaResources_ja extends KindleResourceBundle2 {
	/**
	 * Every value, including the font taken from FontCache and the empty Swing border, is created
	 * eagerly here when the bundle is constructed.
	 */
	public WikipediaResources_ja() {
		// Each row is a key followed by its value. Each three-element font array lists family,
		// size and style in the order of the {0}, {1} and {2} placeholders in html.tag.style.font.
		// For html.content.font the filled attribute would read font-family:dialog, serif;
		// font-size:9pt; font-style:normal. The html.tag.body template puts {0} in the head and
		// {1} in the body, and marks the page as lang ja. The 300 dpi table repeats the five font
		// keys with each size one point larger: 9pt becomes 10pt and 5pt becomes 6pt.
		CONTENTS_DEFAULT = new Object[][] {
			/**
			 * Dialog resources 
			 */
			//shared
			{"selection.action.name", "Wikipedia"},
			{"dialog.title", "Wikipedia"},
			//tabarea
			{"dialog.tabarea.tabbutton.height", new Integer(pixVal( 34.000f ))},
			{"dialog.titlebar.disabled.yPadding", new Integer(pixVal(18.480f ))},
			{"CommandBar.dialog.buttonPreferredSize", new Dimension( pixVal(94.420f), pixVal(27.170f))},
		
			//scrolling area
			{"dialog.scrolling.repeated.height", new Integer(pixVal(15.000f))},
			//textarea		
			{"dialog.textarea.dimension.portrait", new Dimension(pixVal(216f), pixVal(110f))},
			{"dialog.textarea.dimension.landscape", new Dimension(pixVal(328f), pixVal(90f))},
			{"dialog.textarea.border.insets", new Insets(pixVal(5.000f), pixVal(5.000f), pixVal(5.000f), pixVal(2.000f))},
			{"dialog.textarea.doc.border.insets", new Insets(pixVal(7.000f), pixVal(7.000f), pixVal(10.000f), pixVal(10.000f))},	
			{"dialog.textarea.padding.hardcoded", new Insets(pixVal(4.000f), pixVal(1.000f), pixVal(4.000f), pixVal(1.000f))},
			{"dialog.textarea.fading.height", new Integer(pixVal(12.000f))},
			{"dialog.textarea.repeated.height", new Integer(50)},
			{"dialog.textarea.left.offset", new Integer(pixVal(23.774f))},
			
			//scrollbar
			{"dialog.scrollbar.vertical.dimension", new Dimension(pixVal(7.000f),0)},
			{"dialog.scrollbar.vertical.border.padding", new Insets(pixVal(10.000f),pixVal(10.000f),pixVal(10.000f),pixVal(10.000f))},		
			/**
			 * html resources
			 */
			
			{"html.tag.style.font",  " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; "},
			{"html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>"},
			{"html.tag.header.style", "<style type=\"text/css\">h2 {font-size: 10pt; line-height:60%;} h3 {font-size: 9pt; line-height: 60%}</style>"},
			{"html.tag.body", "<html lang=\"ja\"><head>{0}</head><body>{1}</body></html>"},
			{"html.tab.open.wikipedia.component", "<br/><strong><a href=\"{0}\" style=\"text-decoration:none;\" xor=\"true\" title=\"Open Wikipedia \u25B6\">Wikipediaを開く▶</a></strong>"},
			{"html.content.font", new Object[] {"dialog, serif", "9pt", "normal"}},
			{"html.license.font", new Object[] {"dialog, serif", "5pt", "normal"}},
			{"html.wikilink.font", new Object[] {"dialog, sans-serif", "9pt", "bold"}},
			{"html.message.searching.font", new Object[] {"dialog, serif", "9pt", "italic"}},
			{"html.message.errors.font", new Object[] {"dialog, serif", "9pt", "normal"}},
			
			/**
			 * shared message
			 */
			{"searching.message", "Wikipediaで検索しています..."},
			
			/**
			 * wikipedia dialog in freetime mode
			 */
			{"wikipedia.disabled.in.freetime", "Amazon Kidsでは、Wikipediaで検索できません。"},
			{"wikipedia.freetime.text.panel.font", FontCache.bip().s("dialog", Font.PLAIN,9)},
			{"wikipedia.freetime.dialog.border", BorderFactory.createEmptyBorder(pixVal(10.000f),pixVal(10.000f),pixVal(10.000f),pixVal(10.000f))},
			
			/**
			 * no selection dialogs
			 */
			{"wikipedia.no.selection.title", "何も選択されていません"},
			{"wikipedia.no.selection", "選択部分に関するWikipediaのページが見つかりません。"},
			
			
			
			/**
			 * dialogs to handle airplane mode status
			 */
			{"network.disable.airplane.mode.message", "この機能を使用するには機内モードをオフにしてください。"},
			{"network.disable.airplane.mode.button", "機内モードをオフにする"},
			
			{"network.turn.on.wireless.message", "この機能を使用するにはワイヤレス接続をオンにしてください。"},
			{"network.turn.on.wireless.button", "ワイヤレスをオンにする"},
			
			/**
			 * related with downloading network status
			 */
			{"network.waiting.for.connection", "接続を確立中..."},
			{"network.not.detected", "ネットワークが検出されませんでした。接続を確認してもう一度お試しください。"},    
			{"response.cannot.contact.server", "サーバーに接続できません。後でもう一度お試しください。"},        
			{"response.generic.error", "エラーが発生しました。もう一度お試しください。"},
	
		};
		
		// 1264x1680 @ 300 dpi specific resources
				CONTENTS_1264x1680_300 = new Object[][] {

					/**
					 * html resources
					 */
					{"html.content.font", new Object[] {"dialog, serif", "10pt", "normal"}},
					{"html.license.font", new Object[] {"dialog, serif", "6pt", "normal"}},
					{"html.wikilink.font", new Object[] {"dialog, sans-serif", "10pt", "bold"}},
					{"html.message.searching.font", new Object[] {"dialog, serif", "10pt", "italic"}},
					{"html.message.errors.font", new Object[] {"dialog, serif", "10pt", "normal"}},
				};
	}
}
