/*
 * Supplies the Spanish-locale resources for the periodical article list view: message templates
 * for counters, status bar and accessibility text, layout integers, fonts, colors and
 * per-font-size lookup tables. Unlike the section list bundle, every text is a plain pattern
 * String, so a caller gets the raw pattern and must run it through MessageFormat itself. The size
 * tables come in four variants selected by a numeric key suffix (800, 600, 1200, 824), and the
 * title line counts repeat those suffixes with an index from 0 to 7. Every value is created once,
 * in the static array, when the class is initialized.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.articlelistview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The counter templates use their first argument in different ways. In the blog count pattern {0}
 * is both printed and used as the choice key, so 0 gives "0 Artículos", 1 gives "1 Artículo" and 5
 * gives "5 Artículos". In the newsmag page pattern {0} only acts as a switch: (0, 3, 3, 10) gives
 * "Artículo 3 de 10", and any positive value adds the range, so (1, 3, 5, 10) gives "Artículos 3 -
 * 5 de 10". The spoken variant puts "a" in place of the dash and begins with "Mostrando".
 */
public class ArticlesListViewResources_es extends ListResourceBundle
{

	/**
	 * Public and argument-free because ResourceBundle.getBundle creates the bundle by reflection
	 * through this constructor.
	 */
	public ArticlesListViewResources_es()
	{
	}

	/**
	 * Public here, while the sibling bundles keep it protected, so other classes can call it and
	 * receive the same static array the bundle reads, not a copy.
	 */
	public Object[][] getContents()
	{
		// The article accessibility template uses arguments 1 and 3 as flags. A positive argument
		// 1 appends ". " and then argument 2, and a positive argument 3 appends ". Resumen del
		// artículo, " and then argument 4. When both are zero, only argument 0 remains. For
		// example ("Título", 1, "Autor", 0, "") gives "Título. Autor".
		return contents;
	}

	/**
	 * Each size table is an int[] stored under a key ending in 800, 600, 1200 or 824. The
	 * preview-height and default-rows tables hold eight entries, indexes 0 to 7, while the image
	 * width and height tables hold only four, indexes 0 to 3. The title line counts are separate
	 * Integer keys formed from the same suffix plus an index from 0 to 7, mirroring the eight
	 * table indexes. The shasta font-size table has eight entries and no suffix. Lookups return
	 * the stored arrays themselves, so writing into one changes it for every later lookup.
	 */
	static final Object contents[][] = {
		new Object[] {
			"articleCountInfo.template.blogType", "{0} {0,choice,0#Art\355culos|1#Art\355culo|1<Art\355culos}"
		}, new Object[] {
			"articlepreview.ellipsis", "..."
		}, new Object[] {
			"articlesList.close.label", "Cerrar"
		}, new Object[] {
			"section.list.button.label", "Ver secciones y art\355culos"
		}, new Object[] {
			"pageInfo.template.blogType", "P\341gina {0} de {1}"
		}, new Object[] {
			"pageInfo.template.newsmagType", "{0,choice,0#Art\355culo|0<Art\355culos} {1} {0,choice,0#|0<- {2} }de {3}"
		}, new Object[] {
			"currentItemAccessibilityText.template", "Elemento {0} de {1}"
		}, new Object[] {
			"pageInfo.accessibilityText.newsmag.template", "Mostrando {0,choice,0#Art\355culo|0<Art\355culos} {1} {0,choice,0#|0<a {2} }de {3}"
		}, new Object[] {
			"pageInfo.accessibilityText.newsmag.addon", " in {0}"
		}, new Object[] {
			"pageInfo.accessibilityText.blog.template", "Mostrando p\341gina {0} de {1}"
		}, new Object[] {
			"viewOpening.accessibilityText.template", "Lista de art\355culos"
		}, new Object[] {
			"articlesList.systemStatusBar.text", "Lista de art\355culos \u2022 {0}"
		}, new Object[] {
			"masthead.height", new Integer(75)
		}, new Object[] {
			"masthead.articlesList.padding", new Integer(24)
		}, new Object[] {
			"pageInfo.height", new Integer(40)
		}, new Object[] {
			"footer.height", new Integer(50)
		}, new Object[] {
			"margin.left", new Integer(40)
		}, new Object[] {
			"margin.right", new Integer(40)
		}, new Object[] {
			"footer.line.separator.distance", new Integer(3)
		}, new Object[] {
			"footer.line.separator.thickness", new Integer(2)
		}, new Object[] {
			"footer.cursor.gap", new Integer(5)
		}, new Object[] {
			"footer.margin", new Integer(40)
		}, new Object[] {
			"footer.cursorHeight", new Integer(5)
		}, new Object[] {
			"footer.pageInfo.distance", new Integer(11)
		}, new Object[] {
			"footer.textHeight.from.bottom", new Integer(18)
		}, new Object[] {
			"markerImage.sectionName.gap", new Integer(10)
		}, new Object[] {
			"footerText.sectionName.gap", new Integer(25)
		}, new Object[] {
			"masthead.lineSeparator.height", new Integer(2)
		}, new Object[] {
			"masthead.margin", new Integer(40)
		}, new Object[] {
			"masthead.maxHeight", new Integer(45)
		}, new Object[] {
			"masthead.line.subTitle.gap", new Integer(25)
		}, new Object[] {
			"subTitle.baseLine.from.masthead.line", new Integer(55)
		}, new Object[] {
			"masthead.maxWidth", new Integer(500)
		}, new Object[] {
			"masthead.font", FontProvider.getInstance().getFontWithFlags(292, true, true)
		}, new Object[] {
			"pageInfo.font", FontProvider.getInstance().getFontWithFlags(17, true, true)
		}, new Object[] {
			"article.title.font", FontProvider.getInstance().getFontWithFlags(273, true, false)
		}, new Object[] {
			"article.summary.font", FontProvider.getInstance().getFontWithFlags(17, true, false)
		}, new Object[] {
			"article.summary.color.foreground", Colors.f
		}, new Object[] {
			"article.summary.color.background", Colors.K
		}, new Object[] {
			"footer.mainText.font", FontProvider.getInstance().getFontWithFlags(273, true, true)
		}, new Object[] {
			"footer.sideText.font", FontProvider.getInstance().getFontWithFlags(17, true, true)
		}, new Object[] {
			"article.padding.bottom", new Integer(10)
		}, new Object[] {
			"article.padding.top", new Integer(15)
		}, new Object[] {
			"article.image.text.padding", new Integer(15)
		}, new Object[] {
			"article.title.cursor.clearance", new Integer(1)
		}, new Object[] {
			"article.previewHeightPerFontSize.800", new int[] {
				142, 142, 190, 190, 285, 285, 570, 570
			}
		}, new Object[] {
			"article.previewHeightPerFontSize.600", new int[] {
				193, 193, 193, 193, 370, 370, 370, 370
			}
		}, new Object[] {
			"article.previewHeightPerFontSize.1200", new int[] {
				191, 191, 191, 191, 325, 325, 975, 975
			}
		}, new Object[] {
			"article.previewHeightPerFontSize.824", new int[] {
				198, 198, 198, 198, 295, 295, 594, 594
			}
		}, new Object[] {
			"article.image.maxWidthPerFontSize.800", new int[] {
				154, 154, 154, 154
			}
		}, new Object[] {
			"article.image.maxHeightPerFontSize.800", new int[] {
				107, 107, 155, 155
			}
		}, new Object[] {
			"article.image.maxWidthPerFontSize.600", new int[] {
				231, 231, 231, 231
			}
		}, new Object[] {
			"article.image.maxHeightPerFontSize.600", new int[] {
				158, 158, 158, 158
			}
		}, new Object[] {
			"article.image.maxWidthPerFontSize.1200", new int[] {
				227, 227, 227, 227
			}
		}, new Object[] {
			"article.image.maxHeightPerFontSize.1200", new int[] {
				156, 156, 156, 156
			}
		}, new Object[] {
			"article.image.maxWidthPerFontSize.824", new int[] {
				265, 265, 265, 265
			}
		}, new Object[] {
			"article.image.maxHeightPerFontSize.824", new int[] {
				163, 163, 163, 163
			}
		}, new Object[] {
			"article.titleLines.gap", new Integer(3)
		}, new Object[] {
			"article.textArea.leading", new Integer(4)
		}, new Object[] {
			"article.authorNames.maxFontIndex", new Integer(4)
		}, new Object[] {
			"article.summary.maxFontIndex", new Integer(5)
		}, new Object[] {
			"article.images.maxFontIndex", new Integer(3)
		}, new Object[] {
			"article.title.fontType", new Integer(1)
		}, new Object[] {
			"article.summary.fontType", new Integer(0)
		}, new Object[] {
			"article.fontName", "Serif-aa"
		}, new Object[] {
			"article.title.fontSize", new Integer(1)
		}, new Object[] {
			"article.maxFontSize", new Integer(95)
		}, new Object[] {
			"article.minFontSize", new Integer(14)
		}, new Object[] {
			"article.default.rowHeight", new Integer(140)
		}, new Object[] {
			"article.default.numRows", new Integer(4)
		}, new Object[] {
			"article.title.default.numLines", new Integer(2)
		}, new Object[] {
			"article.title.numLines.800.0", new Integer(2)
		}, new Object[] {
			"article.title.numLines.800.1", new Integer(2)
		}, new Object[] {
			"article.title.numLines.800.2", new Integer(2)
		}, new Object[] {
			"article.title.numLines.800.3", new Integer(2)
		}, new Object[] {
			"article.title.numLines.800.4", new Integer(2)
		}, new Object[] {
			"article.title.numLines.800.5", new Integer(2)
		}, new Object[] {
			"article.title.numLines.800.6", new Integer(3)
		}, new Object[] {
			"article.title.numLines.800.7", new Integer(5)
		}, new Object[] {
			"article.title.numLines.600.0", new Integer(2)
		}, new Object[] {
			"article.title.numLines.600.1", new Integer(2)
		}, new Object[] {
			"article.title.numLines.600.2", new Integer(2)
		}, new Object[] {
			"article.title.numLines.600.3", new Integer(2)
		}, new Object[] {
			"article.title.numLines.600.4", new Integer(2)
		}, new Object[] {
			"article.title.numLines.600.5", new Integer(2)
		}, new Object[] {
			"article.title.numLines.600.6", new Integer(4)
		}, new Object[] {
			"article.title.numLines.600.7", new Integer(3)
		}, new Object[] {
			"article.title.numLines.1200.0", new Integer(2)
		}, new Object[] {
			"article.title.numLines.1200.1", new Integer(2)
		}, new Object[] {
			"article.title.numLines.1200.2", new Integer(2)
		}, new Object[] {
			"article.title.numLines.1200.3", new Integer(2)
		}, new Object[] {
			"article.title.numLines.1200.4", new Integer(2)
		}, new Object[] {
			"article.title.numLines.1200.5", new Integer(2)
		}, new Object[] {
			"article.title.numLines.1200.6", new Integer(3)
		}, new Object[] {
			"article.title.numLines.1200.7", new Integer(5)
		}, new Object[] {
			"article.title.numLines.824.0", new Integer(2)
		}, new Object[] {
			"article.title.numLines.824.1", new Integer(2)
		}, new Object[] {
			"article.title.numLines.824.2", new Integer(2)
		}, new Object[] {
			"article.title.numLines.824.3", new Integer(2)
		}, new Object[] {
			"article.title.numLines.824.4", new Integer(2)
		}, new Object[] {
			"article.title.numLines.824.5", new Integer(2)
		}, new Object[] {
			"article.title.numLines.824.6", new Integer(4)
		}, new Object[] {
			"article.title.numLines.824.7", new Integer(3)
		}, new Object[] {
			"article.accessibility.template", "{0}{1,choice,0#|0<. {2}}{3,choice,0#|0<. Resumen del art\355culo, {4}}"
		}, new Object[] {
			"article.accessibilityText.template", "{0}\n{1}"
		}, new Object[] {
			"default.num.rows.per.fontsize.periodical.articlelistview.800", new int[] {
				4, 4, 3, 3, 2, 2, 1, 1
			}
		}, new Object[] {
			"default.num.rows.per.fontsize.periodical.articlelistview.600", new int[] {
				2, 2, 2, 2, 1, 1, 1, 1
			}
		}, new Object[] {
			"default.num.rows.per.fontsize.periodical.articlelistview.1200", new int[] {
				5, 5, 5, 5, 3, 3, 1, 1
			}
		}, new Object[] {
			"default.num.rows.per.fontsize.periodical.articlelistview.824", new int[] {
				3, 3, 3, 3, 2, 2, 1, 1
			}
		}, new Object[] {
			"default.fontsize.articlecount.shasta", new int[] {
				16, 16, 16, 19, 21, 25, 25, 33
			}
		}
	};

}
