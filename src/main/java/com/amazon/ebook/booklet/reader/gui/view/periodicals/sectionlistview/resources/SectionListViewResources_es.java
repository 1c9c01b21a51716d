/*
 * Supplies the Spanish-locale resources for the section and article list view: layout integers,
 * fonts, colors, navigation labels, and the formats for its status bar, page counters and spoken
 * accessibility text. Most texts are stored as prebuilt MessageFormat objects, while the
 * open-view, navigation control and footer labels are plain Strings. All entries sit in one static
 * array, built at class initialization, which getContents returns for ResourceBundle to index.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.sectionlistview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SectionListViewResources_es extends ListResourceBundle
{

	/**
	 * ResourceBundle.getBundle creates bundles through this public no-argument constructor, so it
	 * has to stay public and argument-free.
	 */
	public SectionListViewResources_es()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Entries built as MessageFormat must be read with getObject and cast, because getString would
	 * throw ClassCastException on them. The counter formats treat argument 0 as a switch. A value
	 * of 0 gives the singular with one number, so (0, 4, 4, 12) gives "Sección 4 de 12", while any
	 * positive value adds the range, so (1, 4, 6, 12) gives "Secciones 4 - 6 de 12". The
	 * accessibility variants use "a" instead of the dash. The title info format has no space
	 * between {1} and "Elemento", so any separator must be part of argument 1.
	 */
	static final Object contents[][] = {
		new Object[] {
			"widget.masthead.height", new Integer(75)
		}, new Object[] {
			"widget.masthead.image.height", new Integer(55)
		}, new Object[] {
			"widget.masthead.image.width", new Integer(500)
		}, new Object[] {
			"widget.masthead.font", FontProvider.getInstance().getFontWithFlags(292, true, true)
		}, new Object[] {
			"widget.footer.margin.top", new Integer(15)
		}, new Object[] {
			"widget.footer.height", new Integer(50)
		}, new Object[] {
			"widget.margin.table.footer", new Integer(10)
		}, new Object[] {
			"widget.table.margin.top", new Integer(16)
		}, new Object[] {
			"widget.table.section.margin.right", new Integer(15)
		}, new Object[] {
			"widget.table.article.margin.left", new Integer(0)
		}, new Object[] {
			"widget.sectionIndicator.margin.right", new Integer(0)
		}, new Object[] {
			"widget.articleInfo.font", FontProvider.getInstance().getFontWithFlags(17, true, true)
		}, new Object[] {
			"widget.sectionInfo.font", FontProvider.getInstance().getFontWithFlags(17, true, true)
		}, new Object[] {
			"widget.articleInfo.height", new Integer(34)
		}, new Object[] {
			"widget.sectionInfo.height", new Integer(34)
		}, new Object[] {
			"widget.articleInfo.cursor.clearance", new Integer(1)
		}, new Object[] {
			"widget.sectionInfo.cursor.clearance", new Integer(1)
		}, new Object[] {
			"view.margin.right", new Integer(40)
		}, new Object[] {
			"view.margin.left", new Integer(40)
		}, new Object[] {
			"view.systemStatusBar.text", new MessageFormat("Secciones y art\355culos  \u2022  {0}")
		}, new Object[] {
			"view.articleInfo.text", new MessageFormat("{0,choice,0#Art\355culo|0<Art\355culos} {1} {0,choice,0#|0<- {2} }de {3}")
		}, new Object[] {
			"view.sectionInfo.text", new MessageFormat("{0,choice,0#Secci\363n|0<Secciones} {1} {0,choice,0#|0<- {2} }de {3}")
		}, new Object[] {
			"view.accessibility.article.itemInfo.format", new MessageFormat("Elemento {0} de {1}")
		}, new Object[] {
			"view.accessibility.article.countInfo.format", new MessageFormat("Mostrando art\355culo {0,choice,0#titular|0<titulares} {1} {0,choice,0#|0<a {2} }de {3}")
		}, new Object[] {
			"view.accessibility.section.countInfo.format", new MessageFormat("Mostrando {0,choice,0#secci\363n|0<secciones} {1} {0,choice,0#|0<a {2} }de {3}")
		}, new Object[] {
			"view.accessibility.section.titleInfo.format", new MessageFormat("Secci\363n {0} {1}Elemento {2} de {3}")
		}, new Object[] {
			"view.accessibility.viewOpen", "Ver secciones y art\355culos"
		}, new Object[] {
			"widget.sectionControl.height", new Integer(30)
		}, new Object[] {
			"view.sectionControl.previous.title", "ant."
		}, new Object[] {
			"view.sectionControl.next.title", "sig."
		}, new Object[] {
			"view.sectionControl.accessibility.prev.title", "secciones anteriores"
		}, new Object[] {
			"view.sectionControl.accessibility.next.title", "secciones siguientes"
		}, new Object[] {
			"view.articleControl.accessibility.prev.title", "art\355culos anteriores"
		}, new Object[] {
			"view.articleControl.accessibility.next.title", "art\355culos siguientes"
		}, new Object[] {
			"view.color.background", Colors.K
		}, new Object[] {
			"view.color.foreground", Colors.f
		}, new Object[] {
			"footer.label", "Ver lista de art\355culos"
		}, new Object[] {
			"max.nonflashing.article.pane.updates", new Integer(10)
		}, new Object[] {
			"max.nonflashing.section.pane.updates", new Integer(10)
		}
	};

}
