/*
 * Supplies the reader UI's resource tables: note-marker decoration text, colors, fonts and pixel
 * sizes, messages for when annotating or bookmarking is disabled, fixed-layout hint texts, and
 * tutorial image paths. The constructor fills CONTENTS_DEFAULT with every entry. It then fills
 * three further CONTENTS_ tables that each repeat only fixedlayout.hint.lineGap. No value is
 * produced lazily: every font and pixVal size is computed when the bundle object is built.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

/**
 * Only the four inherited CONTENTS_ arrays are assigned here, and no lookup method is overridden,
 * so reading values is left entirely to KindleResourceBundle.
 */
public class UIResources_sq extends KindleResourceBundle
{
	/**
	 * Each construction calls FontCache.getInstance() three times, once for each of the three font
	 * keys, and builds new boxed Integer sizes from pixVal.
	 */
	public UIResources_sq()
	{
		// Sizes are pixVal results boxed as Integer; for example, the horizontal touch padding
		// pixVal(4.3962F) and the vertical pixVal(3.3962F) have literals that differ by 1, and
		// both fudge.horizontal keys share pixVal(0.68F). The .log.dnt entries hold plain
		// identifiers, unlike the displayed texts. image.icon.firstOpen.img is a bare file name,
		// while the other image keys are paths starting with a slash, one of them under
		// locales/en_US. fixedlayout.hint.lineGap is pixVal(0.0F) here and in every other table.
		this.CONTENTS_DEFAULT = new Object[][] { 
		{ "annotation.decoration.public.note.marker.text", "@" }, { "annotation.decoration.note.marker.color", KindleColor.WHITE }, { "annotation.decoration.note.marker.border.color", KindleColor.BLACK }, { "annotation.decoration.note.marker.text.color", KindleColor.BLACK }, { "annotation.decoration.note.marker.font", FontCache.getInstance().getFont("30655\u300cd\u00ec\u00e0l\u00f2g\u300d", 1, 5) }, 
		{ "annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("37204\u300cd\u00ed\u00e1l\u00f3g\u300d", 0, 5) }, 
		{ "annotation.disabled.reason.samplebook", "21908\u300c\u00c0nn\u00f4t\u00e2t\u00eeng \u00efs d\u00ecs\u00e3bl\u00e8d f\u00f5r s\u00e4mpl\u00e9 c\u00f6nt\u00eant.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" }, { "annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent." }, { "annotation.disabled.alert.title", "20497\u300c\u00c1nn\u00f8t\u00e5t\u00edng D\u00ees\u00e0bl\u00ebd\u300d" }, 
		{ "annotation.disabled.bookmark.reason.samplebook", "30390\u300cB\u00f2\u00f3km\u00e1rks \u00e2r\u00e8 d\u00efs\u00e3bl\u00e9d f\u00f4r s\u00e4mpl\u00ea c\u00f5nt\u00ebnt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" }, { "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" }, { "annotation.disabled.bookmark.alert.title", "10848\u300cB\u00f6\u00f8km\u00e5rk\u00ecng D\u00eds\u00e0bl\u00e8d\u300d" }, 
		{ "annotation.decoration.note.touchbounds.padding.horizontal", new Integer(pixVal(4.3962F)) }, { "annotation.decoration.note.touchbounds.offset.horizontal", new Integer(pixVal(0.5F)) }, { "annotation.decoration.note.touchbounds.padding.vertical", new Integer(pixVal(3.3962F)) }, { "table.panning.exit.button", "23734\u300cD\u00f2n\u00e9\u300d" }, { "image.icon.firstOpen.img", "tipsAndTricksEN.gif" }, 
		{ "fixedlayout.hint.text.v2", "19688\u300cD\u00f3\u00f9bl\u00ea t\u00e1p \u00f4p\u00ebns K\u00eendl\u00e8 P\u00e2n\u00e9l V\u00ef\u00eaw. Sw\u00ecp\u00eb t\u00f5 t\u00farn t\u00f6 th\u00e8 n\u00e9xt p\u00e3g\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" }, { "fixedlayout.hint.text.yjff.comic", "54741\u300cT\u00e4p \u00e5nd h\u00f8ld f\u00f2r f\u00e0st c\u00f3nt\u00edn\u00fb\u00f4\u00fbs p\u00e1g\u00eb t\u00f9rns. Dr\u00e2g l\u00e8ft \u00e3nd r\u00eeght t\u00f5 ch\u00e4ng\u00e9 sp\u00ea\u00ebd \u00e5nd d\u00efr\u00e8ct\u00ec\u00f6n.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" }, { "fixedlayout.hint.text.M8.negative.FPF", "21939\u300cTh\u00eds b\u00f8\u00f2k d\u00f3\u00e9sn\u2019t s\u00fapp\u00f4rt t\u00e0p-\u00e1nd-h\u00f5ld f\u00f6r f\u00e2st c\u00f8nt\u00een\u00fb\u00f2\u00fbs p\u00e3g\u00ea t\u00f9rns y\u00ebt, b\u00fat y\u00f3\u00fb c\u00e4n st\u00efll p\u00ecnch t\u00f4 z\u00f5\u00f6m \u00edn \u00e5nd \u00f8\u00fbt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" }, { "fixedlayout.hint.color", KindleColor.BLACK }, { "fixedlayout.hint.font", FontCache.getInstance().getFont("52095\u300cd\u00ee\u00e0l\u00f2g\u300d", 0, 9) }, 
		{ "tipsAndTricks.view.label.accessibility", "40308\u300cSk\u00efp t\u00f9t\u00f3r\u00ec\u00e1l\u300d" }, { "annotation.decoration.note.marker.rounding.arc", new Integer(pixVal(1.7F)) }, { "annotation.decoration.note.marker.fudge.horizontal", new Integer(pixVal(0.68F)) }, { "annotation.decoration.note.marker.fudge.vertical", new Integer(pixVal(2.04F)) }, { "annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(pixVal(0.68F)) }, 
		{ "annotation.decoration.note.marker.padding.horizontal", new Integer(pixVal(1.02F)) }, { "annotation.decoration.note.marker.padding.vertical", new Integer(pixVal(0.34F)) }, { "image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif" }, { "image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/reader/assets/locales/en_US/fixedLayoutChildrenTips.png" }, { "image.icon.firstOpen.fixedlayout.yj.comic", "/com/amazon/ebook/reader/assets/yjffComicTips.png" }, 
		{ "image.tutorial.M8.negative.FPF", "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png" }, { "fixedlayout.hint.height", new Integer(pixVal(39.4F)) }, { "fixedlayout.hint.margin", new Integer(pixVal(13.58F)) }, { "fixedlayout.hint.lineGap", new Integer(pixVal(0.0F)) } };

		// Holds a single lineGap entry equal to the default one, so this table changes no value
		// relative to CONTENTS_DEFAULT; every other key appears only in the default table.
		this.CONTENTS_600x800_167 = new Object[][] { { "fixedlayout.hint.lineGap", new Integer(pixVal(0.0F)) } };

		// Same single lineGap entry as the table above, with the same pixVal(0.0F) value.
		this.CONTENTS_758x1024_212 = new Object[][] { { "fixedlayout.hint.lineGap", new Integer(pixVal(0.0F)) } };

		// Third copy of the lineGap entry; the four tables are independent literals, so changing
		// the gap for one of them means editing that table's own entry.
		this.CONTENTS_1072x1448_300 = new Object[][] { { "fixedlayout.hint.lineGap", new Integer(pixVal(0.0F)) } };
	}
}
