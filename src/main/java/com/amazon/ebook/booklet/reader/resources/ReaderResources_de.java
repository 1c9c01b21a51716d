/*
 * Supplies the German-language reader resources: localized UI text, message patterns, fonts,
 * icons, borders, sizes and numeric defaults, all keyed by dotted string names. The constructor
 * fills one default table and three screen-specific tables that are keyed by resolution and ratio;
 * these reuse keys such as font.size.mapping with other values. Pixel sizes are written as float
 * design values and passed through pixVal, which yields the int used by each Integer, Dimension,
 * Insets, Rectangle or border. Fonts come from the shared FontCache and icons from
 * createImageIcon. The inherited KindleResourceBundle fields CONTENTS_DEFAULT and the CONTENTS_*
 * tables hold the results.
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
 * Only a constructor is declared here, and it assigns inherited table fields. Lookup by key, and
 * any choice between the default and screen-specific tables, belong to KindleResourceBundle. Keys
 * should match those of the other locale bundles so that the same lookups succeed for each
 * language. Values are mixed types (String, Integer, Boolean, Dimension, arrays, borders, fonts,
 * icons), so callers must cast to the type stored under each key.
 */
public class ReaderResources_de extends KindleResourceBundle {

    /**
     * Every value is built eagerly when the constructor runs. That includes each
     * FontCache.getInstance().getFont call and each createImageIcon asset load, so creating the
     * bundle already touches fonts and image resources. Four tables are assigned in turn: the
     * default one first, then those for 600x800, 758x1024 and 1072x1448. The three later tables
     * mostly override the 14-step font size mappings. The 758x1024 table holds the same float
     * arrays as the default, but its word-per-line margin lists are plain ints (150, 100, 50 and
     * 50, 35, 20) rather than pixVal results.
     */
    public ReaderResources_de() {
    	// Several entries stay in step with one another. font.size.slider.levels is 14, and the
    	// inner font.menu.size.list array and each font.size.mapping array, plain, indic or cjk,
    	// have 14 entries in every table. font.menu.size.default and
    	// reader.content.font_size_index are 4, which falls in 0..13; index 4 of the default
    	// font.size.mapping is 10.53. The five contrast labels pair by position with the values 2,
    	// 1, 0, -1, -2, and position 2, the value of font.contrast.default, holds "Standard" with
    	// 0. The goto pageempty_location pattern skips {0} but keeps {1} and {2}, so it takes the
    	// same arguments as pagerange_location. whisperTouch.deltax multiplies pixVal(257.28f) by
    	// .7 and truncates it, so a pixVal result of 100 gives 70.
    	CONTENTS_DEFAULT = new Object[][] {

			// content panel	
			{"ContentPanel.manual.spinner.ring.height", new Integer(pixVal(3.4f))},
			{"ContentPanel.spinner.gap", new Integer(pixVal(5.77f))},
			{"ContentPanel.manual.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f))},
			{"ContentPanel.manual.progressbar.size", new Dimension(pixVal(100f), pixVal(5f))},

			// tool bar
			{"toolbar.button.same_width", false},
			{"toolbar.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, KindleColor.GRAY_06)},
			{"toolbar.button.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(5.1f), pixVal(3.4f), pixVal(5.1f))},
			{"toolbar.button.size.width", new Integer(pixVal(23.75f))},
			{"toolbar.button.size.height", new Integer(pixVal(23.75f))},
			{"toolbar.button.padding", new Integer(pixVal(11f))},
			{"toolbar.separator.size", new Dimension(pixVal(0.68f), pixVal(6f))},
			{"toolbar.separator.thickness", new Integer(pixVal(0.68f))},
			{"toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(4.45f))},
			{"toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(8.75f))},
			{"toolbar.panel.rigidarea.left", new Dimension(pixVal(0f), pixVal(0f))},
			{"toolbar.panel.rigidarea.right", new Dimension(pixVal(0f), pixVal(0f))},

			// back button menu
			{"menu.button.store.text", "Im Kindle-Shop einkaufen"},
			{"menu.button.buy.text", "Buch jetzt kaufen"},
			{"menu.button.details.text", "Buchbeschreibung"},
			{"menu.button.viewstore.text", "Zum Shop"},
			{"menu.button.settings.text", "Einstellungen"},


			// font		
			{"mobireader.default.font.size.list", new int[] {7, 8, 9, 11, 13, 14, 16, 17, 19, 20, 25, 27, 28, 30, 37, 39, 40, 43}},


			// font dialogs
			{"vertical.separator.min.size", new Dimension(pixVal(0.68f), pixVal(10f))},
			{"fontdialog.title.border", new EmptyBorder(pixVal(1.35f), pixVal(10.1f), pixVal(1.5f), pixVal(2.5f))},
			{"fontdialog.filter.height", new Integer(pixVal(22.1f))},
			{"fontdialog.close_icon.size", new Dimension(pixVal(11.37f), pixVal(11.37f))},
			{"fontdialog.close_icon.margin", new Insets(pixVal(2f), pixVal(2f), pixVal(2f), pixVal(2f))},
			{"fontdialog.close_icon.border", new EmptyBorder(0, pixVal(10.19f), pixVal(2.68f), pixVal(10.19f))},
			{"fontdialog.no_title.close_icon.border", new EmptyBorder(0, 0, pixVal(2.5f), 0)},	
			{"fontdialog.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
			{"fontdialog.title.height", new Integer(pixVal(23.77f))},
			{"fontdialog.title.close.gap", new Integer(pixVal(8.49f))},
			{"tabbed.filter.font.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
			{"tabbed.filter.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
			{"tabbed.filter.underline.border", BorderFactory.createCompoundBorder(
			      new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)),
			      BorderFactory.createEmptyBorder(pixVal(5.5f), pixVal(6.3f), pixVal(4.5f), pixVal(6.3f)))},		
			{"tabbed.filter.disabled.color", KindleColor.GRAY_06},
			{"tabbed.filter.padding", new Integer(pixVal(4.9f))},
			{"tabbed.margin.small", new Integer(pixVal(3.4f))},
			{"tabbed.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))},
			{"configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.68f), pixVal(6.8f))},
			{"configure.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
			{"configure.button.horizontal.alignment", new Integer(SwingConstants.LEADING)},


			// font dialog
			{"chrome.font.button.aria.label", "Seitenanzeige"},
			{"backbutton.dialog.aria.label", "Im Buch zurückblättern"},
			{"font.Aa.error.title", "Software initialisieren"},
			{"font.Aa.error.text", "Systemfehler: Das ausgewählte Menüdialogfeld \u201eAa\u201c funktioniert nicht. Bitte starte das Gerät neu und versuche es erneut."},
			{"font.dropdown.title", "Drop-down-Dialog für das Schriftmenü"},
			{"font.dropdown.label.compact", "Kompakt"},
			{"font.dropdown.label.standard", "Standard"},
			{"font.dropdown.label.large", "Groß"},
			{"font.dropdown.label.lowVision", "Sehbehinderung"},
			{"font.dropdown.label.dyslexic", "Legastheniker"},
			{"font.dropdown.label.custom", "Benutzerdefiniert"},
			{"font.dropdown.label.fontSettings", "Einstellungen für Schrift und Seite"},
			{"font.dropdown.label.fontSettings.spacer", new Integer(pixVal(20f))},
			{"font.dropdown.border", BorderFactory.createCompoundBorder(
					new FragmentBorder(KindleColor.BLACK, FragmentBorder.ALL, pixVal(0.64f)),
					BorderFactory.createEmptyBorder(pixVal(5.5f),0,pixVal(5.5f),0))
			},

			{"font.menu.label.embedded", "Verleger-Schriftart"},
			{"font.menu.button.horizontal.gap", new Integer(pixVal(.5f))},
			{"font.menu.label.linespacing", "Abstand"},
			{"font.menu.label.wordsperline", "Ränder"},
			{"font.menu.label.pageorientation", "Format"},
			{"font.menu.label.alignment", "Ausrichtung"},
			{"font.menu.label.contrast", "Kontrast"},
			{"font.menu.typeface.hgap", new Integer(pixVal(0f))},
			{"font.menu.typeface.vgap", new Integer(pixVal(6.02f))},
			{"font.menu.button.vgap.fixedlayout", new Dimension(pixVal(0f), pixVal(5.7f))},
			{"font.menu.vgap.fixedlayout", new Dimension(pixVal(0f), pixVal(9f))},
			{"font.menu.contentpanel.size", new Dimension(pixVal(235.2f), pixVal(230.32f))},
			{"font.menu.contentpanel.size.pdf", new Dimension(pixVal(235.2f), pixVal(130f))},
			{"font.menu.contentpanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(180.28f))},
			{"font.menu.titlepanel.size", new Dimension(pixVal(235.2f), pixVal(43.8f))},
			{"font.menu.titlepanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(37.1f))},
			{"font.menu.typeface.button.size", new Dimension(pixVal(108.56f), pixVal(15f))},
			{"font.menu.bold.default", new Integer(0)},
			{"font.menu.size.default", new Integer(4)},
			{"font.linespacing.default", new Integer(1)},
			{"font.orientation.default", new Integer(1)},
			{"font.textalignment.button.default", new Integer(0)},
			{"font.justification.index.mapping", new int[] {1, 0}},
			{"font.default.linespacing.values", new int[] {1, 2, 3}},
			{"font.html.linespacing.values", new int[] {1, 2, 3}},
			{"font.topaz.linespacing.values", new int[] {0, 1, 2}},
			{"font.mobi.linespacing.values", new int[] {1, 2, 3}},
			{"font.wordsperline.default", new Integer(2)},
			{"font.contrast.list", new String[] {"Ganz hell", "heller", "Standard", "dunkler", "Ganz dunkel"}},
			{"font.contrast.value.list", new int[] {2, 1, 0, -1 , -2}},
			{"font.contrast.default", new Integer(2)},	
			{"font.radio.button.size", new Integer(9)},
			{"fontdialog.text.fixedlayout", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
			{"fontdialog.text.fixedlayout.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
			{"font.menu.action.animate", "Animation"},
			{"font.menu.action.virtualpanel", "Virtuelles Panel"},
			{"font.menu.action.cropmargin", "Vollbild"},
			{"font.menu.action.autocrop", "Ränder zuschneiden"},
			{"font.menu.action.pagerefresh", "Seite aktualisieren"},
			{"font.menu.action.dualpagespread", "Vorschau für doppelseitige Anzeige"},
			{"font.menu.fontsize.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(3f), pixVal(3f), pixVal(3f))},


			// font menu tab
			{"font.menu.tab.font", "SCHRIFTART"},
			{"font.menu.tab.page", "SEITE"},
			{"font.menu.tab.readingprogress", "LESEN"},
			{"font.menu.readingprogress.title", "Lesefortschritt"},
			{"font.menu.readingprogress.bottom.border", new Integer(pixVal(.48f))},
			{"font.menu.toggle.dimension", new Dimension(pixVal(72.29f), pixVal(20.74f))},
			{"font.menu.toggle.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)}, 


			// goto menu
			{"goto.dialog.title", "Gehe zu"},
			{"goto.dialog.toc.title", "Inhaltsverzeichnis"},
			{"goto.menu.text", "Gehe zu..."},
			{"goto.menu.toc.text", "Inhaltsverzeichnis..."},
			{"goto.menu.button.text", "Gehe zu"},
			{"goto.menu.label.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},
			{"goto.menu.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
			{"goto.menu.action.cover", "Cover"},
			{"goto.menu.action.beginning", "Anfang"},
			{"goto.menu.action.toc", "Inhaltsverzeichnis"},
			{"goto.menu.action.ending", "Ende"},
			{"goto.menu.action.input.title", "Zu Seite oder Position wechseln"},
			{"goto.menu.action.input", "Seite oder Position"},
			{"goto.menu.action.button.same_width", true},
			{"goto.menu.action.page", "SEITE"},
			{"goto.menu.action.location", "POSITION"},
			{"goto.menu.action.cancel", "ABBRECHEN"},
			{"goto.menu.input.label.pagerange_location", "Seite ({0}) bzw. Position ({1} - {2}) eingeben"},
			{"goto.menu.input.label.pagemax_location", "Seite (1 - {0}) bzw. Position ({1} - {2}) eingeben"},
			{"goto.menu.input.label.pageempty_location", "Seite bzw. Position ({1} - {2}) eingeben"},
			{"goto.menu.input.label.pagerange", "Seite eingeben ({0})"},
			{"goto.menu.input.label.pagemax", "Seite eingeben (1 - {0})"},
			{"goto.menu.input.label.pageempty", "Seite eingeben"},
			{"goto.menu.input.label.location", "Position eingeben ({0} - {1})"},
			{"goto.menu.input.commandbar.border", new EmptyBorder(pixVal(17.28f), pixVal(0f), pixVal(7.2f), pixVal(0f))},


			// go to menu
			{"goto.menu.action.button.border",
			new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)), new EmptyBorder(pixVal(8.64f), pixVal(5.24f), pixVal(8.64f), pixVal(5.24f)))},
			{"goto.menu.action.buttonPreferredSize", new Dimension(pixVal(94.42f), pixVal(27.17f))},	


			// notescard view
			{"annotation.dialog.public.note.goto.text", "Notizen"},
			{"notescard.view.annotation.text", "Notizen"},
			{"link.panel.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},


			// search view
			{"search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},


			// select menu
			{"select.dialog.border.radius", new Integer(pixVal(0f))},
			{"select.dialog.border.thickness", new Integer(pixVal(.72f))},


			// progress bar
			{"reader.text.ellipses", new Character('\u2026')},
			{"reader.progressbar.pattern", "{0} \u00b7 {1}"},
			{"reader.progressbar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6)},
			{"reader.progressbar.percentage", NumberFormat.getPercentInstance()},
			{"reader.progressbar.short.location", "Pos. {0}"},
			{"reader.progressbar.short.pagename", "Seite {0}"},
			{"reader.progressbar.short.max.location", "Pos. {0} von {1}"},
			{"reader.progressbar.short.max.page", "Seite {0} von {1}"},
			{"reader.progressbar.color.background", KindleColor.white},
			{"reader.progressbar.scrubber.text", "\u25b2"},
			{"reader.progressbar.color.gray", KindleColor.darkGray},
			{"reader.progressbar.color.default", KindleColor.black},


			// font
			{"snippet.widget.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},	
			{"snippet.widget.snippet.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7)},
			{"snippet.widget.snippet.linespacing", new Integer(0)},
			{"reader.content.font_size_index", new Integer(4)},
			{"reader.content.line_spacing", new Integer(1)},
			{"reader.content.letter_spacing", new Integer(1)},
			{"reader.content.contrastLevel", new Integer(0)},
			{"reader.content.justification", new Integer(1)},
			{"reader.content.fontBoldIndex", new Integer(0)},
			{"reader.content.zeroMargin.leftMargin", new Integer(0)},
			{"reader.content.zeroMargin.rightMargin", new Integer(0)},
			{"reader.content.zeroMargin.topMargin", new Integer(0)},
			{"reader.content.zeroMargin.bottomMargin", new Integer(0)},
			{"topaz.line.spacing.default", new Integer(0)},


			// select menu 
			{"select.command.button.same_width", Boolean.TRUE},
			{"select.more.label", "Mehr"},
			{"select.more.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more.png")},
			{"select.more.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_active.png")},
			{"select.more.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_disabled.png")},
			{"select.more.portrait.size", new Rectangle(0, 0, pixVal(215.817f), pixVal(235.7f))},	
			{"select.more.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(235.7f))},
			{"select.more.dialog.title", "Weitere Optionen"},
			{"select.more.dialog.title.border", new EmptyBorder(pixVal(8.7f), pixVal(4.326f), pixVal(3.3f), pixVal(12f))},
			{"select.note.label", "Notiz hinzufügen"},
			{"select.note.edit", "BEARBEITEN"},
			{"select.note.edit.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
			{"select.note.delete", "LÖSCHEN"},
			{"select.highlight.label", "Markieren"},
			{"select.highlight.remove", "Löschen"},
			{"select.dialog.maxtabs", new Integer(3)},
			{"smartcard.dialog.padding", new Integer(pixVal(10.19f))},


			// selection constants
			{"selection.filtering.default.delta", new Integer(pixVal(20f))},
			{"selection.filtering.optimal.delta", new Integer(pixVal(12f))},
			{"selection.panel.bounds", new Rectangle(0, 0, 1, 1)},
			{"selection.underline.height", new Integer(pixVal(1.5f))},
			{"selection.underline.marker.side.width", new Integer(pixVal(3f))},
			{"selection.underline.marker.side.margin", new Integer(pixVal(3f))},
			{"selection.underline.marker.top.width", new Integer(pixVal(2f))},
			{"selection.underline.marker.top.margin", new Integer(pixVal(5f))},


			// toolbar header text
			{"header.height", new Integer(pixVal(19.7f))},


			// sync last reached page
			{"sync.lpr.menu.text", "{0,select,mrpr{Zuletzt gelesene Seite synchronisieren} other{Letzte bereits gelesene Seite synchronisieren}}"},
			{"sync.lpr.button.text", "Sync"},

			// password dialog
			{"passworddialog.prompt.enterpassword", "Passwort eingeben"},
			{"passworddialog.buttontext.cancel", "ABBRECHEN"},
			{"passworddialog.buttontext.ok", "OK"},
			{"passworddialog.portrait.size", new Rectangle(0, 0, pixVal(215.827f), pixVal(144.845f))},	
			{"passworddialog.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(132.379f))},
			{"passworddialog.panel.border", new EmptyBorder(0, pixVal(10.8f), 0, pixVal(10.8f))},
			{"passworddialog.panel.passwordfield.size", new Dimension(pixVal(237.74f), pixVal(17.746f))},
			{"passworddialog.panel.passwordfield.border", new CompoundBorder(new LineBorder(Color.BLACK, 2), new EmptyBorder(pixVal(1.481f), pixVal(3.837f), pixVal(1.481f), 0))},
			{"passworddialog.panel.gap", new Integer(pixVal(8.49f))},
			{"passworddialog.enterpasswordfield.length", new Integer(10)},


			// notes and marks
			{"noteeditor.button.same_width", true},
			{"noteeditor.title", "Notiz"},
			{"noteeditor.save", "SPEICHERN"},
			{"noteeditor.cancel", "ABBRECHEN"},
			{"noteeditor.delete", "LÖSCHEN"},
			{"noteeditor.dialog.dimension", new Dimension(pixVal(24), pixVal(24))},
			{"reader.commandbar.button.border",
			new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)), new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f), pixVal(6.955f)))},
			{"reader.commandbar.button.border.ru", new CompoundBorder(new RoundBorder(pixVal(1.19f), pixVal(1.19f), 1, KindleColor.white, KindleColor.white), new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f)))},
			{"reader.commandbar.landscape.border", new EmptyBorder(pixVal(13.43f), pixVal(12f), pixVal(6.236f), pixVal(12f))},
			{"noteeditor.commandbar.button.border",
			new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)), new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f)))},

			{"caretdialog.caret.padding", new Integer(pixVal(2.4f))},

			// reader state
			{"reader.state.global", "reader.glb"},	

			// rotation lock
			{"menu.common.action.rotation.lock.text", "Bildschirmausrichtung fixieren"},
			{"menu.common.action.rotation.unlock.text", "Bildschirmausrichtung entsperren"},

			// pdf
			{"pdf.lightest.text", "MAXIMALE HELLIGKEIT"},
			{"pdf.darkest.text", "GERINGSTE HELLIGKEIT"},
			{"pdf.normal.text", "NORMAL"},
			{"pdf.contrast.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},

			// Low disk space alerts 
			{"gui.alert.low_disk_space_for_annotation.text" , "Es ist nicht genügend Speicherplatz vorhanden, um Notizen oder Markierungen hinzuzufügen oder zu bearbeiten. Bitte entferne Inhalte von der Startseite, um Speicherplatz freizugeben." },
			{"gui.alert.low_disk_space_for_annotation.title" , "Geringer Speicherplatz" },
			{"gui.alert.low_disk_space_for_annotation.log.dnt", "CannotAddOrEditNotesOrMarksLowMemory" },

			// sharing clippings
			{"sharing.dialog.button.text", "Teilen"},
			{"sharing.dialog.button.aria.label", "Teilen"},
			{"sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share.png")},
			{"sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled.png")},
			{"sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR.png")},
			{"sharing.dialog.title", "Geteilte Notizen und Markierungen"},
			{"sharing.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
			{"sharing.button.text", "Teilen"},

			// font size button menu
			{"aamenu.button.text.kpp", "Aa"},
			{"aamenu.button.font.kpp", FontCache.getInstance().getFont("dialog", Font.PLAIN, 13)},

			// platform constants
			{"platform.screen.dpi", new Integer(pixVal(72f))},
			{"font.menu.size.list", new int[][] {{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}},
			{"font.size.mapping.indic", new float[] {8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19.00f, 22f, 25f, 29.21f}},
			{"font.size.mapping.cjk", new float[] {7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19.00f, 22f, 25f, 29.2f}},
			{"font.size.mapping", new float[] {7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.5f, 16.98f, 19.00f, 22f, 25f, 29.2f}},
			{"font.wordsperline.margin.list", new int[] {pixVal(50.94f), pixVal(33.96f), pixVal(16.98f)}},
			{"font.wordsperline.margin.list.pdf", new int[] {pixVal(16.9811f), pixVal(11.8868f), pixVal(6.7925f)}},


			// font menu main stage
			{"font.boldandsize.label.size", new Dimension(pixVal(41.58f), pixVal(25.87f))},
			{"font.slider.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
			{"font.slider.label.size", new Dimension(0, pixVal(17.25f))},
			{"font.slider.height", new Integer(pixVal(25.87f))},	
			{"font.bold.slider.levels", new Integer(5)},
			{"font.size.slider.levels", new Integer(14)},
			{"font.size.slider.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},
			{"font.size.label", "Größe"},
			{"font.size.label.accessibility", "Schieberegler zur Größeneinstellung, Plus- und Minus-Tasten verwenden"},
			{"font.menu.panel.size.onlySize", new Rectangle(0, pixVal(23.77f), pixVal(215.66f), pixVal(64.53f))},
			{"font.resize.menu.panel.border", new EmptyBorder(0, 0, 0, 0)},
			{"font.resize.dialog.label.size", new Dimension(pixVal(150f), pixVal(25.87f))},
			{"font.size.label.resize.dialog", "SCHRIFTGRÖSSE"},

			// font menu resize stage
			{"font.minusPlus.button.size", new Dimension(pixVal(20.5f), pixVal(20.5f))},
			{"font.plus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus.png")},
			{"font.plus.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_disabled.png")},
			{"font.plus.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_inverted.png")},
			{"font.minus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus.png")},
			{"font.minus.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_disabled.png")},
			{"font.minus.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_inverted.png")},
			{"font.minusPlus.button.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 16)},
			{"font.minusPlus.border.insets", new Insets(pixVal(4f), pixVal(8f), pixVal(6.4f), pixVal(8f))},


			// verbose descriptions
			{"font.plus.button.text", "+"},
			{"font.bold.plus.button.accessibility", "Grad der Fettformatierung erhöhen "},
			{"font.size.plus.button.accessibility", "Jetzt vergrößern "},
			{"font.button.accessibility.of", " von "},
			{"font.minus.button.text", "\u2012"},
			{"font.bold.minus.button.accessibility", "Grad der Fettformatierung reduzieren "},
			{"font.size.minus.button.accessibility", "Jetzt verkleinern "},


			// menu constants			
			{"goto.menu.panel.size", new Rectangle(0, 0, pixVal(156.23f), pixVal(196.98f))},
			{"goto.menu.panel.guide.size", new Rectangle(0, 0, pixVal(203.77f), pixVal(237.74f))},
			{"goto.menu.panel.border", new EmptyBorder(pixVal(4.42f), pixVal(4.42f), pixVal(4.42f), pixVal(4.42f))},
			{"reader.progressbar.height", new Integer(pixVal(8.49f))},
			{"reader.progressbar.footer.height", new Integer(pixVal(13.58f))},
			{"reader.progressbar.footer.tap.padding", new Integer(pixVal(6.80f))},
			{"reader.progressbar.gap", new Integer(pixVal(4.42f))},
			{"reader.progressbar.margin", new Integer(pixVal(13.58f))},
			{"reader.progressbar.padding", new Integer(pixVal(6.79f))},
			{"reader.progressbar.filler", new Integer(pixVal(44.15f))},
			{"reader.progressbar.page.margin", new Integer(pixVal(84.91f))},
			{"reader.progressbar.name.margin", new Integer(pixVal(42.45f))},
			{"goto.menu.label.border", new EmptyBorder(pixVal(1.7f), pixVal(2.72f), pixVal(1.7f), pixVal(0f))},
			{"goto.menu.input.panel.size", new Rectangle(0, 0, pixVal(224.15f), pixVal(122.26f))},	

			// reading progress constants
			{"reader.progressbar.height", new Integer(pixVal(8.49f))},
			{"reader.progressbar.footer.height", new Integer(pixVal(13.58f))},
			{"reader.progressbar.gap", new Integer(pixVal(4.42f))},
			{"reader.progressbar.margin", new Integer(pixVal(13.58f))},
			{"reader.progressbar.padding", new Integer(pixVal(6.79f))},
			{"reader.progressbar.filler", new Integer(pixVal(44.15f))},
			{"reader.progressbar.page.margin", new Integer(pixVal(84.91f))},
			{"reader.progressbar.name.margin", new Integer(pixVal(42.45f))},
			{"scrubber.tap.width", new Integer(pixVal(101.89f))},

			// chrome constants
			{"snippet.widget.label.height", new Integer(pixVal(13.58f))},
			{"snippet.widget.gap", new Integer(pixVal(8.49f))},
			{"snippet.widget.dialog.gap", new Integer(pixVal(6.79f))},
			{"snippet.widget.margin", new Integer(pixVal(13.58f))},
			{"snippet.widget.gap.cjk", new int[] {pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(5.09f), pixVal(5.09f), pixVal(6.79f), pixVal(6.79f) }},
			{"reader.content.leftMargin.pdf", new Integer(pixVal(6.7925f))}, 
			{"reader.content.rightMargin.pdf", new Integer(pixVal(6.7925f))},
			{"reader.content.topMargin.pdf", new Integer(pixVal(6.7925f))},
			{"reader.content.bottomMargin.pdf", new Integer(pixVal(13.58f))},
			{"reader.content.leftMargin", new Integer(pixVal(16.98f))}, 
			{"reader.content.rightMargin", new Integer(pixVal(16.98f))},
			{"reader.content.topMargin", new Integer(pixVal(13.58f))},
			{"reader.content.topMarginOffset", new Integer(pixVal(4.08f))},
			{"reader.content.bottomMargin", new Integer(pixVal(13.58f))},
			{"reader.content.yMargin", new Integer(pixVal(6.79f))},
			{"select.insets", new Insets(pixVal(8.49f), pixVal(8.49f), pixVal(8.49f), pixVal(8.49f))},
			{"select.insets.tableviewer", new Insets(pixVal(1.2f), pixVal(1.2f), pixVal(1.2f), pixVal(1.2f))},
			{"select.minimum.height", new Integer(pixVal(132.45f))},
			{"select.minimum.width", new Integer(pixVal(222.452f))},
			{"select.minimum.width.mini", new Integer(pixVal(120.452f))},
			{"select.caret.height", new Integer(pixVal(5.77358f))},
			{"select.no.commandbar.border", new EmptyBorder(0, 0, pixVal(8.49f), 0)},
			{"select.dialog.percentage", new Integer(70)},
			{"select.dialog.handle.offset", new Integer(pixVal(13.58f))},
			{"select.dialog.handle.offset.vertical", new Integer(pixVal(6.79f))},
			{"select.dialog.padding", new Integer(pixVal(1.7f))},
			{"select.commandbar.height", new Integer(pixVal(33.84f))},

			// notes and marks
			{"noteeditor.border", 
			new CompoundBorder(new FragmentBorder(KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2), 
					new EmptyBorder(pixVal(8.634f), pixVal(11.99f), pixVal(0f), pixVal(11.99f)))},

					{"noteeditor.gap", new Integer(pixVal(4.42f))},
					{"noteeditor.panel.portrait.size", new Dimension(pixVal(215.827f), pixVal(173.623f))},
					{"noteeditor.panel.landscape.size", new Dimension(pixVal(291.607f), pixVal(129.060f))},

					{"viewnote.contentpanel.border", 
					new CompoundBorder(new FragmentBorder(KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2), 
							new EmptyBorder(pixVal(7.634f), pixVal(11.99f), pixVal(0f), pixVal(11.99f)))},

							{"viewnote.allnotes.button.border", 
							new CompoundBorder(new EmptyBorder(pixVal(7.674f), pixVal(7.195f), pixVal(7.674f), pixVal(6.955f)), 
									new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM))},

									{"viewnote.allnotespanel.border", new EmptyBorder(0, pixVal(4.797f), 0, 0)},
									{"viewnote.scrollpane.scrollbar.border", new EmptyBorder(0, pixVal(7.195f), pixVal(3.837f), 0)},
									{"viewnote.panel.portrait.size", new Dimension(pixVal(215.827f), pixVal(171.510f))},
									{"viewnote.panel.landscape.size", new Dimension(pixVal(291.607f), pixVal(127.003f))},
									{"viewnote.commandbar.border.landscape", new EmptyBorder(pixVal(5.516f), pixVal(12f), pixVal(5.516f), pixVal(12f))},
									{"viewnote.commandbar.border.portrait", new EmptyBorder(pixVal(7.195f), pixVal(10f), pixVal(7.195f), pixVal(10f))},
									{"viewnote.commandbar.button.prefsize", new Dimension(pixVal(47.962f), pixVal(24.138f))},

									{"font.contrast.panel.size", new Rectangle(0, 0, pixVal(210.57f), pixVal(74.72f))},
									{"pdfconrast.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},
									{"pdfconrast.panel.size", new Dimension(pixVal(230f), pixVal(26.88f))},

									{"chrome.footer.insets", new Insets(pixVal(0.68f), 0, 0, 0)},
									{"chrome.footer.border.thickness", new Integer(pixVal(0.68f))},
									{"chrome.footer.border.color", KindleColor.black},

									//more menu
									{"moremenu.icon.normal", "/com/amazon/ebook/reader/assets/rightArrow.png"},
									{"moremenu.icon.disabled", "/com/amazon/ebook/reader/assets/rightArrow_disabled.png"},
									{"moremenu.icon.pressed", "/com/amazon/ebook/reader/assets/rightSelectedArrow.png"},
									{"moremenu.backbutton.iconchar", "<"},
									{"moremenu.backbutton.iconchar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 16)},
									{"moremenu.backbutton.width", new Integer(pixVal(23.77f))},
									{"moremenu.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

									// TabbedDialog constants
									{"tabbeddialog.tabbutton.height", new Integer(pixVal(22.42f))},
									{"tabbeddialog.preffered.width", new Integer(0)},
									{"tabbeddialog.preffered.height", new Integer(0)},
									{"tabbeddialog.nonselectedborder.size", new Integer(pixVal(0.68f))},
									{"tabbeddialog.selectedborder.size", new Integer(pixVal(1.36f))},
									{"tabbeddialog.border.color", KindleColor.BLACK},
									{"tabbeddialog.inactive.tab.color", KindleColor.GRAY_05},
									{"tabbeddialog.vertical.inset", new Integer(pixVal(13.58f))},
									{"tabbeddialog.horizontal.inset", new Integer(pixVal(3.4f))},
									{"tabbeddialog.selected.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
									{"tabbeddialog.unselected.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},

									// launch more bar constants
									{"launchmore.bar.height", new Integer(pixVal(30.57f))},	
									{"launchmore.bar.border.size", new Integer(pixVal(0.34f))},
									{"launchmore.bar.inner.margin.border", new EmptyBorder(pixVal(1.02f), 0, pixVal(1.02f), 0)},
									{"launchmore.bar.button.middle.margin.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
									{"launchmore.bar.button.right.margin.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(3.4f))},
									{"launchmore.bar.button.left.margin.border", new EmptyBorder(0, pixVal(3.4f), 0, pixVal(10.19f))},	
									{"launchmore.bar.empty.border", new FragmentBorder(KindleColor.WHITE, FragmentBorder.LEFT | FragmentBorder.RIGHT, pixVal(6.79f))},
									{"launchmore.bar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

									// table viewer constants
									{"table.header.close.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png")},
									{"table.header.close.xor.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png")},
									{"table.header.close.size", new Dimension(pixVal(17.2f), pixVal(17.2f))},
									{"table.header.bounds.portrait", new Rectangle(0, 0, pixVal(258.94f), pixVal(20))},
									{"table.header.bounds.landscape", new Rectangle(0, 0, pixVal(349.76f), pixVal(21))},
									{"table.viewer.panning.selection.min.bounds", new Integer(pixVal(25f))},
									{"table.viewer.panning.selection.max.x.bounds", new Integer(pixVal(232f))},
									{"table.viewer.panning.selection.max.y.bounds", new Integer(pixVal(323f))},
									{"table.viewer.panning.selection.positive", new Integer(pixVal(25f))},
									{"table.viewer.panning.selection.negative", new Integer(pixVal(25f))},
									{"table.viewer.panning.selection.neutral", new Integer(pixVal(0f))},
									{"table.viewer.panning.selection.min.pan.value", new Integer(pixVal(4.5f))},
									{"table.viewer.pan.whisperTouch.deltax", new Integer((int) ((double) pixVal(257.28f) * .7))},
									
									{"viewer.closebutton.icon", createImageIcon("/com/amazon/ebook/reader/assets/iconClose.png")},
									{"viewer.closebutton.icon.portrait.point.topLeft", new Point(pixVal(229.2f),pixVal(10.56f))},
									{"viewer.closebutton.icon.landscape.point.topLeft", new Point(pixVal(319.44f),pixVal(10.56f))},
									{"viewer.closebutton.tapzone.portrait.rectangle",  new Rectangle(pixVal(229.2f),pixVal(10.56f),pixVal(16.98f),pixVal(16.98f))},
									{"viewer.closebutton.tapzone.landscape.rectangle",  new Rectangle(pixVal(319.44f),pixVal(10.56f),pixVal(16.98f),pixVal(16.98f))},

									{"table.viewer.screen.start.coordinate", new Integer(pixVal(0.0f))},
									{"table.viewer.static.cab.position.start", new Integer(pixVal(24f))},

									// Confirmation Dialog constants
									{"ReaderConfirmationDialog.width",  new Integer(pixVal(214.64f))},
									{"ReaderConfirmationDialog.insets", new Insets(pixVal(21.4f), pixVal(21.74f), pixVal(21.4f), pixVal(21.74f))},
									{"ReaderConfirmationDialog.border.insets", new Insets(pixVal(1.70f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
									{"ReaderConfirmationDialog.content.insets", new Insets(pixVal(8.49f), pixVal(8.83f), pixVal(8.49f), pixVal(8.83f))},
									{"ReaderConfirmationDialog.description.insets", new Insets(pixVal(3.40f), 0, 0, 0)},
									{"ReaderConfirmationDialog.message.border.insets", new Insets(pixVal(6.80f), pixVal(10.19f), pixVal(5.44f), pixVal(10.19f))},

									// reading clock
									{"reader.clock.width", new Integer(pixVal(31.2f))},
									{"reader.clock.heigth", new Integer(pixVal(9.6f))},
									{"reader.clock.top.margin", new Integer(pixVal(1.2f))},
									{"reader.clock.label.text", "Uhr beim Lesen anzeigen"},
									{"reader.clock.toggle.dimension", new Dimension(pixVal(58.56f), pixVal(18.24f))},
									{"reader.clock.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6)}, 
									{"reader.clock.height.inset", new Integer(pixVal(2.4f))},
									
    	};	

    	
		// 600x800 ratio = 16.7
    	CONTENTS_600x800_167 = new Object[][] { 
    			{"font.size.mapping.indic", new float[] {9.05f, 9.92f, 10.78f, 11.64f, 12.50f, 13.15f, 13.80f, 15.09f, 16.38f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f}},
    			{"font.size.mapping.cjk", new float[] {7, 8, 9, 11, 13, 14.50f, 16, 19, 22, 25, 28, 31, 34, 37}},
    			{"font.size.mapping", new float[] {7.33f, 8.19f, 9.05f, 9.92f, 10.78f, 11.64f, 12.93f, 14.23f, 15.95f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f}},		
    	};

    	//758 x 1024 ratio = 21.2
    	CONTENTS_758x1024_212 = new Object[][] {
    			{"font.size.mapping.indic", new float[] {8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19.00f, 22f, 25f, 29.21f}},
    			{"font.size.mapping.cjk", new float[] {7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19.00f, 22f, 25f, 29.2f}},
    			{"font.size.mapping", new float[] {7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.5f, 16.98f, 19.00f, 22f, 25f, 29.2f}},
    			{"font.wordsperline.margin.list", new int[] {150, 100, 50}},
    			{"font.wordsperline.margin.list.pdf", new int[] {50, 35, 20}},				
    	};
    	
    	// 1072 x 1448 ratio = 30.0
    	CONTENTS_1072x1448_300 = new Object[][] {
    			{"font.size.mapping.indic", new float[] {8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 12.96f, 13.44f, 14.64f, 15.84f, 17.04f, 19.68f, 22.56f, 25.92f, 29.28f}},
    			{"font.size.mapping.cjk", new float[] {6.96f, 7.92f, 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 13.92f, 15.36f, 17.04f, 19.2f, 22.08f, 25.2f, 29.04f}},
    			{"font.size.mapping", new float[] {6.96f, 7.92f, 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 13.92f, 15.36f, 17.04f, 19.2f, 22.08f, 25.2f, 29.28f}},				
    	};
    }
}
