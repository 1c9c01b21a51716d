/*
 * Supplies the German strings, close icons and portrait and landscape geometry for the footnote
 * panel, its dialog and its rendering area, as key/value rows in the inherited CONTENTS_DEFAULT
 * table. Sizes come from floats passed through pixVal and are stored as Integer, Dimension, Point,
 * Rectangle or Border values. Most geometry keys come in portrait/landscape pairs, and many also
 * in half/full pairs. The resolution-named tables are left empty.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.MatteBorder;

/**
 * Has no members beyond its constructor; the tables it fills are inherited.
 */
public class FooterNotesUIResources_de extends KindleResourceBundle {

	/**
	 * Some height rows store pixVal's int directly, which Java autoboxes to Integer inside an
	 * Object array, while others wrap it in Integer.valueOf; both yield Integer values. The panel
	 * border is a compound of a black 1.442 matte top line outside a 5.4 empty top gap. The bottom
	 * panel border is a white 4.08 matte top edge. Line spacing is stored as a Double 3.0, not an
	 * int.
	 */
	public FooterNotesUIResources_de() {

		// Rendering bounds share their width with the matching width row, 251.94 for portrait and
		// 342.76 for landscape, so change them together. The page-number pattern uses ###0, which
		// in DecimalFormat syntax has no grouping separator, so page 1234 of 2000 shows as
		// 1234/2000. The go-back rows hold triangle characters: U+25C0 pointing left for
		// left-to-right, U+25B6 pointing right for right-to-left, and U+25BC pointing down for
		// vertical right-to-left. The go-back font size list has 14 non-decreasing entries, from 7
		// to 14.
		CONTENTS_DEFAULT = new Object  []  []   {

				{ "footnotes.goto.text" ,"Zu Fußnoten wechseln \uF838"  	},
				{ "footnotes.close.icon", 
					createImageIcon( "/com/amazon/ebook/reader/assets/close_icon_inverted.png" ) },
				{ "footnotes.close.xor.icon", 
					createImageIcon( "/com/amazon/ebook/reader/assets/close_icon.png" ) },
				{ "footnotes.close.size" , new Dimension( pixVal(17.2F), pixVal(17.2F) ) },
				{ "footnotes.close.text" ,"Schließen"  	},
				{ "footnotes.bottomPanel.border", new MatteBorder( pixVal(4.08F), 0, 0, 0, KindleColor.WHITE ) 	},
				
				{ "footnotes.halfpage.bounds.topleftcorner.point.portrait", new Point( 0, pixVal(220.14F) ) 	},
				{ "footnotes.halfpage.bounds.height.portrait", pixVal(130.42F)	},
				{ "footnotes.fullpanel.bounds.topleftcorner.point", new Point( 0, 0 ) 	},
				{ "footnotes.fullpanel.bounds.height.portrait", pixVal(349.76F)	},
				{ "footnotes.fullpanel.bounds.height.landscape", pixVal(258.94F)	},
				{ "footnotes.halfpage.bounds.topleftcorner.point.landscape", new Point( 0, pixVal(158.0F) ) },
				{ "footnotes.halfpage.bounds.height.landscape", pixVal(108.72F)	},
				
				{ "footnotes.toppanel.bounds.height.half.portrait", pixVal(18.2F) },
				{ "footnotes.toppanel.bounds.height.full.portrait", pixVal(21.2F) },
				{ "footnotes.toppanel.title.dimension.portrait", new Dimension( pixVal( 208.58F ), pixVal( 12.0F ) ) },
				{ "footnotes.toppanel.title.dimension.landscape", new Dimension( pixVal( 298.76F ), pixVal( 12.0F ) ) },
				{ "footnotes.contentpanel.bounds.height.half.portrait", pixVal(85.19F)	},
				{ "footnotes.contentpanel.bounds.height.full.portrait", pixVal(303.53F) },
				
				{ "footnotes.toppanel.bounds.height.half.landscape", pixVal(19.2F) },
				{ "footnotes.toppanel.bounds.height.full.landscape", pixVal(21.2F) },
				{ "footnotes.contentpanel.bounds.height.half.landscape", pixVal(56.16F)	},
				{ "footnotes.contentpanel.bounds.height.full.landscape", pixVal(210.1F) },
				
				{ "footnotes.bottompanel.bounds.portrait", new Dimension( pixVal( 258.94F ), pixVal( 26.07F ) ) },
				{ "footnotes.bottompanel.bounds.landscape", new Dimension( pixVal( 333.94F ), pixVal( 36.07F ) ) },
				{ "footnotes.toppanel.verticalPadding.portrait", new Dimension( pixVal(174.438F), pixVal(2.094F) ) },
				{ "footnotes.toppanel.verticalPadding.landscape", new Dimension( pixVal( 254.438F ), pixVal( 0.07F ) ) },
				{ "footnotes.panel.verticalPadding.portrait", new Dimension( pixVal(174.438F), pixVal(1.094F) ) },
				{ "footnotes.toppanel.portrait.rigidarea.bounds.portrait", new Dimension( pixVal( 170.04F ), pixVal( 10.07F ) ) },
				{ "footnotes.toppanel.portrait.rigidarea.bounds.landscape", new Dimension( pixVal( 259.438F ), pixVal( 10.07F ) ) },
				{ "footnotes.toppanel.padding.left", new Dimension( pixVal( 15.962F ), pixVal( 10.07F ) ) },
				{ "footnotes.bottompanel.portrait.rigidarea.bounds.portrait", new Dimension( pixVal( 14.88F ), pixVal( 24.15F ) ) },
				{ "footnotes.bottompanel.portrait.rigidarea.bounds.landscape", new Dimension( pixVal( 8.88F ), pixVal( 24.15F ) ) },
				{ "footnotes.halfpage.rendering.height.portrait", Integer.valueOf(pixVal(77.94F)) },
				{ "footnotes.fullpage.rendering.height.portrait", Integer.valueOf(pixVal(300.11F)) },
				{ "footnotes.halfpage.rendering.height.landscape", Integer.valueOf(pixVal(56.16F)) },
				{ "footnotes.fullpage.rendering.height.landscape", Integer.valueOf(pixVal(208.94F)) },
				{ "footnotes.rendering.width.portrait", Integer.valueOf(pixVal(251.94F)) },
				{ "footnotes.rendering.bounds.half.portrait", new Rectangle( 0, pixVal(30.49F), pixVal( 251.94F ), pixVal( 69.12F ) ) },
				{ "footnotes.rendering.bounds.full.portrait", new Rectangle( 0, pixVal(29.49F), pixVal( 251.94F ), pixVal( 69.12F ) ) },
				{ "footnotes.rendering.width.landscape", Integer.valueOf(pixVal(342.76F)) },
				{ "footnotes.rendering.bounds.half.landscape", new Rectangle( 0, pixVal(25.49F), pixVal( 342.76F ), pixVal( 56.16F ) ) },
				{ "footnotes.rendering.bounds.full.landscape", new Rectangle( 0, pixVal(25.09F), pixVal( 342.76F ), pixVal( 50.16F ) ) },
				{ "footnotes.linespacing", Double.valueOf( 3.0D ) },
				{ "footnotes.pagenumber.format",    "{0,number,###0}/{1,number,###0}" }, 
				{ "footnotes.bottompanel.rigidarea.center.bounds.portrait", new Dimension( pixVal( 125.0F ), pixVal( 24.15F ) ) },
				{ "footnotes.bottompanel.rigidarea.center.bounds.landscape", new Dimension( pixVal( 221.0F ), pixVal( 24.15F ) ) },
				{ "footnotes.panel.border", 
					BorderFactory.createCompoundBorder( 
						BorderFactory.createMatteBorder(
								pixVal(1.442F), 0, 0, 0, KindleColor.black ), 
						BorderFactory.createEmptyBorder( pixVal( 5.4F ), 0, 0, 0 ) ) 
				},
						
				{ "footnotes.section.go.back.label.font.size.list", new int[] { 7, 7, 8, 9, 10, 11, 12, 12, 13, 13, 13, 13, 14, 14 } },
				{ "footnotes.section.go.back.label.font.name", "dialog" },
				{ "footnotes.section.go.back.label.horizontal.ltr", "\u25C0" },
				{ "footnotes.section.go.back.label.horizontal.rtl", "\u25B6" },
				{ "footnotes.section.go.back.label.vertical.rtl", "\u25BC" },
				{ "title.term.font", FontCache.getInstance().getFont("dialog", 1, 11) }, 
				
				{ "dialog.title", "Fußnote" },
				{ "footnotes.pagenumber.padding.right", Integer.valueOf(pixVal(24F)) },
				{ "footnotes.pagenumber.padding.bottom", Integer.valueOf(pixVal(12.0F)) },
				{ "footnotes.pagenumber.height", Integer.valueOf(pixVal(64.5F)) },
				{ "footnotes.dialog.aria_label.accessible","Fußnoten"}

				                             			               
		};

		// Empty, like the two tables after it, so every footnote key here lives only in
		// CONTENTS_DEFAULT.
		CONTENTS_600x800_167 = new Object[][]{
			
		};
		
		// Left empty as well.
		CONTENTS_758x1024_212 = new Object[][]{
			
		};
		
		// Also empty; any row added here must keep the {key, value} shape.
		CONTENTS_1072x1448_300 = new Object[][]{
				
		};
	}
}
