/*
 * Supplies the reader's Dutch-language strings together with the sizes, borders, fonts, colors,
 * number formats and icons the reader looks up by key, each stored as a two-element key/value row.
 * The constructor builds every value eagerly. Icons load through createImageIcon, fonts come from
 * the shared FontCache instance, and design-unit sizes are converted with pixVal, all at the
 * moment the bundle is created. It fills a broad base table first, then three small tables named
 * by screen resolution and density that repeat selected keys with other values. All four tables
 * are assigned to inherited fields instead of being returned.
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

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Dutch resource bundle for the reader UI. It holds translated strings and the layout values,
 * fonts, borders and icons the reader looks up by key. Every text value is Dutch. Every key has to
 * match the key used in the other locale bundles, or a lookup will not find its entry.
 */
public class ReaderResources_nl extends KindleResourceBundle
{
    /**
     * Fills one default table and three tables named by screen size and density. Most sizes go
     * through pixVal, so the numbers written here are design units, not device pixels. Values
     * written as plain ints, without pixVal, are not converted.
     */
    public ReaderResources_nl()
    {
        // Several rows in this table are read together by position, so their lengths and order
        // must stay in step. For example, font.contrast.default is 2, which picks "standaard" from
        // font.contrast.list and 0 from font.contrast.value.list, since both arrays hold five
        // entries. font.size.mapping has 14 entries, matching font.size.slider.levels and
        // font.menu.size.list. The {0}, {1} and {2} placeholders in the goto and progress texts
        // are filled by position, so translations must keep their numbering.
        // table.viewer.pan.whisperTouch.deltax multiplies the converted pixel value by 0.7 and
        // then drops the fraction with the int cast.
        CONTENTS_DEFAULT = new Object[][]
        {

            { "ContentPanel.manual.spinner.ring.height", new Integer(pixVal(3.4f)) },
            { "ContentPanel.spinner.gap", new Integer(pixVal(5.77f)) },
            { "ContentPanel.manual.spinner.size", new Dimension(pixVal(25.47f),pixVal(25.47f)) },


            { "ContentPanel.manual.progressbar.size", new Dimension(pixVal(100), pixVal(5)) },
            { "toolbar.button.same_width", false },
            { "toolbar.border", BorderFactory.createMatteBorder( 0, 0, pixVal(0.68f), 0, KindleColor.GRAY_06 ) },
            { "toolbar.button.border", BorderFactory.createEmptyBorder( pixVal(3.4f), pixVal(5.1f), pixVal(3.4f), pixVal(5.1f) ) },
            { "toolbar.button.size.width", new Integer(pixVal(23.75f)) },
            { "toolbar.button.size.height", new Integer(pixVal(23.75f)) },
            { "toolbar.button.padding", new Integer(pixVal(11f)) },
            { "toolbar.separator.size", new Dimension(pixVal(0.68f), pixVal(6)) },
            { "toolbar.separator.thickness", new Integer(pixVal(0.68f)) },
            { "toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(4.45f)) },
            { "toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(8.75f)) },
            { "toolbar.panel.rigidarea.left", new Dimension(pixVal(0),pixVal(0)) },
            { "toolbar.panel.rigidarea.right", new Dimension(pixVal(0),pixVal(0)) },
            { "menu.button.store.text", "Winkelen in de Kindle Store" },
            { "menu.button.buy.text", "Dit boek nu kopen" },
            { "menu.button.details.text", "Boekbeschrijving" },
            { "menu.button.viewstore.text", "Bekijken in Store" },
            { "menu.button.settings.text", "Instellingen" },
            { "mobireader.default.font.size.list", new int[] {7,8,9,11,13,14,16,17,19,20,25,27,28,30,37,39,40,43} },
            { "vertical.separator.min.size", new Dimension( pixVal(0.68f), pixVal(10) ) },
            { "fontdialog.title.border",  new EmptyBorder( pixVal(1.35f), pixVal(10.1f), pixVal(1.5f), pixVal(2.5f) ) },
            { "fontdialog.filter.height", new Integer(pixVal(22.1f)) },
            { "fontdialog.close_icon.size", new Dimension(pixVal(11.37f),pixVal(11.37f)) },
            { "fontdialog.close_icon.margin", new Insets(pixVal(2),pixVal(2),pixVal(2),pixVal(2)) },
            { "fontdialog.close_icon.border", new EmptyBorder( 0, pixVal(10.19f), pixVal(2.68f), pixVal(10.19f) ) },
            { "fontdialog.no_title.close_icon.border", new EmptyBorder( 0, 0, pixVal(2.5f), 0 ) },
            { "fontdialog.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "fontdialog.title.height", new Integer(pixVal(23.77f)) },
            { "fontdialog.title.close.gap", new Integer(pixVal(8.49f)) },
            { "tabbed.filter.font.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "tabbed.filter.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "tabbed.filter.underline.border", BorderFactory.createCompoundBorder(
                new FragmentBorder( KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f) ),
                BorderFactory.createEmptyBorder( pixVal(5.5f), pixVal(6.3f), pixVal(4.5f), pixVal(6.3f) ) ) },
            { "tabbed.filter.disabled.color", KindleColor.GRAY_06 },
            { "tabbed.filter.padding", new Integer(pixVal(4.9f)) },
            { "tabbed.margin.small", new Integer(pixVal(3.4f)) },
            { "tabbed.title.border.outer",
                new FragmentBorder( KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f) )
            },
            { "configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.68f), pixVal(6.8f)) },
            { "configure.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "configure.button.horizontal.alignment", new Integer(AbstractButton.LEADING) },
            { "chrome.font.button.aria.label", "Paginaweergave" },
            { "backbutton.dialog.aria.label", "Terug navigeren in boek" },
            { "font.Aa.error.title", "Software initialiseren" },
            { "font.Aa.error.text", "Systeemfout: je hebt het dialoogvenster Aa-menu geselecteerd, maar het werkt niet. Start het apparaat opnieuw op en probeer het nogmaals." },
            { "font.dropdown.title", "Dialoogvenster met lettertypemenu" },
            { "font.dropdown.label.compact", "Compact" },
            { "font.dropdown.label.standard", "Standaard" },
            { "font.dropdown.label.large", "Groot" },
            { "font.dropdown.label.lowVision", "Lage visie" },
            { "font.dropdown.label.dyslexic", "Dyslexic" },
            { "font.dropdown.label.custom", "Aangepast" },
            { "font.dropdown.label.fontSettings", "Instellingen lettertypen en pagina" },
            { "font.dropdown.label.fontSettings.spacer", new Integer(pixVal(20)) },
            { "font.dropdown.border", BorderFactory.createCompoundBorder(
                new FragmentBorder( KindleColor.BLACK, FragmentBorder.ALL, pixVal(0.64f) ),
                BorderFactory.createEmptyBorder(pixVal(5.5f),0,pixVal(5.5f),0) ) },
            { "font.menu.label.embedded", "Lettertype uitgever" },
            { "font.menu.button.horizontal.gap", new Integer(pixVal(0.5f)) },
            { "font.menu.label.linespacing", "Regelafstand" },
            { "font.menu.label.wordsperline", "Marges" },
            { "font.menu.label.pageorientation", "Oriëntatie" },
            { "font.menu.label.alignment", "Uitlijning" },
            { "font.menu.label.contrast", "Contrast" },
            { "font.menu.typeface.hgap", new Integer(pixVal(0)) },
            { "font.menu.typeface.vgap", new Integer(pixVal(6.02f)) },
            { "font.menu.button.vgap.fixedlayout", new Dimension(pixVal(0),pixVal(5.7f)) },
            { "font.menu.vgap.fixedlayout", new Dimension(pixVal(0),pixVal(9)) },
            { "font.menu.contentpanel.size", new Dimension(pixVal(235.2f),pixVal(230.32f)) },
            { "font.menu.contentpanel.size.pdf", new Dimension(pixVal(235.2f),pixVal(130.0f)) },
            { "font.menu.contentpanel.size.fixedlayout", new Dimension(pixVal(235.2f),pixVal(180.28f)) },
            { "font.menu.titlepanel.size", new Dimension(pixVal(235.2f),pixVal(43.8f)) },
            { "font.menu.titlepanel.size.fixedlayout", new Dimension(pixVal(235.2f),pixVal(37.1f)) },

            { "font.menu.typeface.button.size", new Dimension(pixVal(108.56f),pixVal(15)) },
            { "font.menu.bold.default", new Integer(0) },
            { "font.menu.size.default", new Integer(4) },
            { "font.linespacing.default", new Integer( 1 ) },
            { "font.orientation.default", new Integer( 1 ) },
            { "font.textalignment.button.default", new Integer( 0 ) },
            { "font.justification.index.mapping", new int[] { 1, 0 } },
            { "font.default.linespacing.values", new int[] { 1, 2, 3 } },
            { "font.html.linespacing.values", new int[] { 1, 2, 3 } },
            { "font.topaz.linespacing.values", new int[] { 0, 1, 2 } },
            { "font.mobi.linespacing.values", new int[] { 1, 2, 3 } },
            { "font.wordsperline.default", new Integer(2) },
            { "font.contrast.list",        new String [] { "lichtst", "lichter", "standaard", "donkerder", "donkerst" } },
            { "font.contrast.value.list",  new int [] { 2, 1, 0, -1, -2 } },
            { "font.contrast.default",     new Integer( 2 ) },
            { "font.radio.button.size", new Integer(9) },
            { "fontdialog.text.fixedlayout", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "fontdialog.text.fixedlayout.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "font.menu.action.animate", "Animatie" },
            { "font.menu.action.virtualpanel", "Virtueel paneel" },
            { "font.menu.action.cropmargin", "Aanpassen aan scherm" },
            { "font.menu.action.autocrop", "Marges bijsnijden" },
            { "font.menu.action.pagerefresh", "Pagina vernieuwen" },
            { "font.menu.action.dualpagespread", "Voorbeeld verdeling twee pagina\u02bcs" },

            { "font.menu.fontsize.border",BorderFactory.createEmptyBorder(pixVal(0), pixVal(3), pixVal(3), pixVal(3)) },
            { "font.menu.tab.font", "LETTERTYPE" },
            { "font.menu.tab.page", "PAGINA" },
            { "font.menu.tab.readingprogress", "GELEZEN" },
            { "font.menu.readingprogress.title", "Leesvoortgang" },
            { "font.menu.readingprogress.bottom.border", new Integer(pixVal(0.48f)) },
            { "font.menu.toggle.dimension", new Dimension(pixVal(72.29f),pixVal(20.74f)) },
            { "font.menu.toggle.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "goto.dialog.title", "Ga naar" },
            { "goto.dialog.toc.title", "Inhoudsopgave" },
            { "goto.menu.text", "Ga naar..." },
            { "goto.menu.toc.text", "Inhoudsopgave..." },
            { "goto.menu.button.text", "Ga naar" },
            { "goto.menu.label.font", FontCache.getInstance().getFont(Font.SERIF, Font.BOLD, 8) },
            { "goto.menu.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "goto.menu.action.cover", "Omslag" },
            { "goto.menu.action.beginning", "Begin" },
            { "goto.menu.action.toc", "Inhoudsopgave" },
            { "goto.menu.action.ending", "Einde" },
            { "goto.menu.action.input.title", "Ga naar pagina of locatie" },
            { "goto.menu.action.input", "Pagina of locatie" },
            { "goto.menu.action.button.same_width", true },
            { "goto.menu.action.page", "PAGINA" },
            { "goto.menu.action.location", "LOCATIE" },
            { "goto.menu.action.cancel", "ANNULEREN" },

            { "goto.menu.input.label.pagerange_location", "Voer een pagina ({0}) of locatie in ({1} t/m {2})"},
            { "goto.menu.input.label.pagemax_location", "Voer een pagina (1 t/m {0}) of locatie ({1} t/m {2}) in"},
            { "goto.menu.input.label.pageempty_location", "Voer een pagina of locatie in ({1} t/m {2})"},
            { "goto.menu.input.label.pagerange", "Voer een pagina in ({0})"},
            { "goto.menu.input.label.pagemax", "Voer een pagina in (1 t/m {0})"},
            { "goto.menu.input.label.pageempty", "Voer een pagina in"},
            { "goto.menu.input.label.location", "Voer een locatie in ({0} t/m {1})"},

            { "goto.menu.input.commandbar.border",   new EmptyBorder( pixVal(17.28f), pixVal(0), pixVal(7.2f), pixVal(0) ) },
            { "goto.menu.action.button.border",      new CompoundBorder(new ThinBorder( pixVal(2.2f), pixVal(2.2f) ), new EmptyBorder( pixVal(8.64f), pixVal(5.24f), pixVal(8.64f), pixVal(5.24f) ) ) },
            { "goto.menu.action.buttonPreferredSize", new Dimension(pixVal(94.42f), pixVal(27.17f)) },
            { "annotation.dialog.public.note.goto.text", "Notities weergeven" },
            { "notescard.view.annotation.text", "Notities weergeven" },
            { "link.panel.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "search.menu.selected.icon", createImageIcon ("/com/amazon/ebook/reader/assets/search_box_active.png") },
            { "select.dialog.border.radius", new Integer(pixVal(0)) },
            { "select.dialog.border.thickness", new Integer(pixVal(0.72f)) },
            { "reader.text.ellipses", new Character('…')  },
            { "reader.progressbar.pattern", "{0} · {1}" },
            { "reader.progressbar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6) },
            { "reader.progressbar.percentage", NumberFormat.getPercentInstance() },
            { "reader.progressbar.short.location", "Locatie {0}" },
            { "reader.progressbar.short.pagename", "Pagina {0}" },
            { "reader.progressbar.short.max.location", "Locatie {0} van {1}" },
            { "reader.progressbar.short.max.page", "Pagina {0} van {1}" },

            { "reader.progressbar.color.background", KindleColor.white },
            { "reader.progressbar.scrubber.text", "▲" },
            { "reader.progressbar.color.gray", KindleColor.darkGray },
            { "reader.progressbar.color.default", KindleColor.black },

            { "snippet.widget.font", FontCache.getInstance().getFont(Font.SERIF, Font.BOLD, 8) },
            { "snippet.widget.snippet.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7) },
            { "snippet.widget.snippet.linespacing", new Integer(0) },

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

            { "select.command.button.same_width", true },
            { "select.more.label", "Meer" },
            { "select.more.icon", createImageIcon ("/com/amazon/ebook/reader/assets/cab_more.png") },
            { "select.more.selected.icon", createImageIcon ("/com/amazon/ebook/reader/assets/cab_more_active.png") },
            { "select.more.disabled.icon", createImageIcon ("/com/amazon/ebook/reader/assets/cab_more_disabled.png") },
            { "select.more.portrait.size", new Rectangle(0,0,pixVal(215.817f),pixVal(235.7f)) },
            { "select.more.landscape.size", new Rectangle(0,0,pixVal(291.607f),pixVal(235.7f)) },
            { "select.more.dialog.title", "Meer opties" },
            { "select.more.dialog.title.border", new EmptyBorder(pixVal(8.7f),pixVal(4.326f),pixVal(3.3f),pixVal(12f)) },
            { "select.note.label", "Notitie toevoegen" },
            { "select.note.edit", "BEWERKEN" },
            { "select.note.edit.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "select.note.delete", "VERWIJDEREN" },
            { "select.highlight.label", "Highlighten" },
            { "select.highlight.remove", "Verwijderen"},
            { "select.dialog.maxtabs", new Integer(3) },
            { "smartcard.dialog.padding", new Integer(pixVal(10.19f)) },

            { "selection.filtering.default.delta", new Integer(pixVal(20)) },
            { "selection.filtering.optimal.delta", new Integer( pixVal(12) ) },
            { "selection.panel.bounds", new Rectangle( 0, 0, 1, 1 ) },

            { "selection.underline.height", new Integer( pixVal(1.5f) ) },
            { "selection.underline.marker.side.width", new Integer( pixVal(3) ) },
            { "selection.underline.marker.side.margin", new Integer( pixVal(3) ) },
            { "selection.underline.marker.top.width", new Integer( pixVal(2) ) },
            { "selection.underline.marker.top.margin", new Integer( pixVal(5) ) },

            { "header.height", new Integer(pixVal(19.7f)) },

            { "sync.lpr.menu.text", "{0,select,mrpr{Synchroniseren tot meest recent gelezen pagina} other{Synchroniseren tot verst gelezen pagina}}" },
            { "sync.lpr.button.text", "Synchroniseren" },

            { "passworddialog.prompt.enterpassword", "Wachtwoord invoeren" },
            { "passworddialog.buttontext.cancel", "ANNULEREN" },
            { "passworddialog.buttontext.ok", "OK" },
            { "passworddialog.portrait.size", new Rectangle(0,0,pixVal(215.827f),pixVal(144.845f)) },
            { "passworddialog.landscape.size", new Rectangle(0,0,pixVal(291.607f),pixVal(132.379f)) },
            { "passworddialog.panel.border", new EmptyBorder(0,pixVal(10.8f),0,pixVal(10.8f)) },
            { "passworddialog.panel.passwordfield.size", new Dimension(pixVal(237.74f),pixVal(17.746f)) },
            { "passworddialog.panel.passwordfield.border", new CompoundBorder(new LineBorder(Color.BLACK,2),new EmptyBorder(pixVal(1.481f),pixVal(3.837f),pixVal(1.481f),0 )) },
            { "passworddialog.panel.gap", new Integer(pixVal(8.49f)) },
            { "passworddialog.enterpasswordfield.length", new Integer( 10 ) },


            { "noteeditor.button.same_width", true },
            { "noteeditor.title", "Notitie" },
            { "noteeditor.save", "OPSLAAN" },
            { "noteeditor.cancel", "ANNULEREN" },
            { "noteeditor.delete", "VERWIJDEREN" },
            { "noteeditor.dialog.dimension", new Dimension( pixVal(24), pixVal(24) ) },

            { "reader.commandbar.button.border", new CompoundBorder( new ThinBorder( pixVal(2.2f), pixVal(2.2f) ), new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f), pixVal(6.955f)) ) },
            { "reader.commandbar.button.border.ru", new CompoundBorder( new RoundBorder( pixVal(1.19f), pixVal(1.19f), 1, KindleColor.white, KindleColor.white ), new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f)) ) },
            { "reader.commandbar.landscape.border", new EmptyBorder( pixVal(13.43f), pixVal(12), pixVal(6.236f), pixVal(12) ) },
            { "noteeditor.commandbar.button.border", new CompoundBorder( new ThinBorder( pixVal(2.2f), pixVal(2.2f) ), new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f)) ) },

            { "caretdialog.caret.padding", new Integer( pixVal(2.4f) ) },

            { "reader.state.global", "reader.glb"},

            { "menu.common.action.rotation.lock.text", "Rotatie vergrendelen" },

            { "menu.common.action.rotation.unlock.text", "Rotatie ontgrendelen" },

            { "pdf.lightest.text", "HELDERST" },
            { "pdf.darkest.text", "DONKERST" },
            { "pdf.normal.text", "NORMAAL" },
            { "pdf.contrast.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },

            { "gui.alert.low_disk_space_for_annotation.text", "Er is niet genoeg Kindle-geheugen om notities of markeringen toe te voegen of te bewerken in dit document. Maak meer Kindle-geheugen vrij door content te verwijderen van Home." },
            { "gui.alert.low_disk_space_for_annotation.title", "Weinig geheugen" },
            { "gui.alert.low_disk_space_for_annotation.log.dnt", "CannotAddOrEditNotesOrMarksLowMemory" },
            { "sharing.dialog.button.text", "Delen" },
            { "sharing.dialog.button.aria.label", "Delen" },
            { "sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share.png") },
            { "sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled.png") },
            { "sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR.png") },
            { "sharing.dialog.title", "Gedeelde notities en highlights" },
            { "sharing.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "sharing.button.text", "Delen" },
            { "aamenu.button.text.kpp", "Aa" },
            { "aamenu.button.font.kpp", FontCache.getInstance().getFont("dialog", Font.PLAIN, 13) },
            { "platform.screen.dpi", new Integer(pixVal(72)) }, /* Points per inch */
            { "font.menu.size.list", new int[][] { { 7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43 } } },
            { "font.size.mapping.indic", new float [] { 8.49F, 9.17F, 10.53F, 11.55F, 12.57F, 13.07F, 13.58F, 14.71F, 15.85F, 16.98F, 19.0F, 22.0F, 25.0F, 29.21F } },
            { "font.size.mapping.cjk", new float [] { 7.13F, 8.15F, 8.83F, 9.51F, 10.19F, 11.03F, 11.88F, 13.58F, 15.28F, 16.98F, 19.0F, 22.0F, 25.0F, 29.2F } },
            { "font.size.mapping", new float [] { 7.13F, 7.81F, 8.49F, 9.17F, 10.53F, 11.545F, 12.56F, 14.03F, 15.5F, 16.98F, 19.0F, 22.0F, 25.0F, 29.2F } },

            /* Margin values for default / custom styles */
            { "font.wordsperline.margin.list", new int [] { pixVal(50.94F), pixVal(33.96F), pixVal(16.98F) } },
            { "font.wordsperline.margin.list.pdf", new int [] { pixVal(16.9811f), pixVal(11.8868f), pixVal(6.7925f) } },

            { "font.boldandsize.label.size", new Dimension(pixVal(41.58F), pixVal(25.87F)) },
            { "font.slider.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "font.slider.label.size", new Dimension(0, pixVal(17.25F)) },
            { "font.slider.height", new Integer(pixVal(25.87F)) },
            { "font.bold.slider.levels", new Integer(5) },
            { "font.size.slider.levels", new Integer(14) },
            { "font.size.slider.panel.border", new EmptyBorder( 0, pixVal(1.7F), 0, 0 )  },
            { "font.size.label", "Grootte" },
            { "font.size.label.accessibility", "De schuifregelaar voor grootte gebruikt plus- en minknoppen" },

            { "font.menu.panel.size.onlySize", new Rectangle(0, pixVal(23.77F), pixVal(215.66F), pixVal(64.53F)) },
            { "font.resize.menu.panel.border", new EmptyBorder(0,0,0,0) },
            { "font.resize.dialog.label.size", new Dimension(pixVal(150),pixVal(25.87F)) },
            { "font.size.label.resize.dialog", "LETTERGROOTTE" },
            { "font.minusPlus.button.size", new Dimension(pixVal(20.5F),pixVal(20.5F)) },
            { "font.plus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus.png") },
            { "font.plus.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_disabled.png") },
            { "font.plus.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_inverted.png") },
            { "font.minus.button.icon",  createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus.png") },
            { "font.minus.button.icon.disabled",  createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_disabled.png") },
            { "font.minus.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_inverted.png") },

            { "font.minusPlus.button.font", FontCache.getInstance().getFont(Font.SERIF, Font.BOLD, 16) },
            { "font.minusPlus.border.insets", new Insets( pixVal(4), pixVal(8), pixVal(6.4F), pixVal(8) ) },
            { "font.plus.button.text", "+" },
            { "font.bold.plus.button.accessibility", "Nu vetter maken" },
            { "font.size.plus.button.accessibility", "Nu groter maken" },
            { "font.button.accessibility.of", " van " },
            { "font.minus.button.text", "\u2012" },
            { "font.bold.minus.button.accessibility", "Nu minder vet maken" },
            { "font.size.minus.button.accessibility", "Nu minder groot maken" },

            { "goto.menu.panel.size", new Rectangle(0,0,pixVal(156.23f),pixVal(196.98f)) },
            { "goto.menu.panel.guide.size", new Rectangle(0,0,pixVal(203.77f),pixVal(237.74f)) },
            { "goto.menu.panel.border", new EmptyBorder(pixVal(4.42f),pixVal(4.42f),pixVal(4.42f),pixVal(4.42f)) },

            { "reader.progressbar.height", new Integer(pixVal(8.49f)) },
            { "reader.progressbar.footer.height", new Integer( pixVal(13.58f) ) },

            { "reader.progressbar.footer.tap.padding", new Integer( pixVal(6.8F) ) },
            { "reader.progressbar.gap", new Integer(pixVal(4.42f)) },
            { "reader.progressbar.margin", new Integer(pixVal(13.58f)) },
            { "reader.progressbar.padding", new Integer(pixVal(6.79f)) },
            { "reader.progressbar.filler", new Integer(pixVal(44.15f)) },
            { "reader.progressbar.page.margin", new Integer(pixVal(84.91F)) },
            { "reader.progressbar.name.margin", new Integer(pixVal(42.45F)) },

            { "goto.menu.label.border", new EmptyBorder(pixVal(1.7f),pixVal(2.72f),pixVal(1.7f), pixVal(0) ) },
            { "goto.menu.input.panel.size", new Rectangle(0,0,pixVal(224.15f),pixVal(122.26f)) },

            { "reader.progressbar.height", new Integer(pixVal(8.49f)) },
            { "reader.progressbar.footer.height", new Integer( pixVal(13.58f) ) },
            { "reader.progressbar.gap", new Integer(pixVal(4.42f)) },
            { "reader.progressbar.margin", new Integer(pixVal(13.58f)) },
            { "reader.progressbar.padding", new Integer(pixVal(6.79f)) },
            { "reader.progressbar.filler", new Integer(pixVal(44.15f)) },
            { "reader.progressbar.page.margin", new Integer(pixVal(84.91f)) },
            { "reader.progressbar.name.margin", new Integer(pixVal(42.45f)) },
            { "scrubber.tap.width", new Integer(pixVal(101.89f)) }, //This value is used to control the scrubber tap area, make it bigger to easy grab

            { "snippet.widget.label.height", new Integer(pixVal(13.58f)) },
            { "snippet.widget.gap", new Integer(pixVal(8.49f)) },
            { "snippet.widget.dialog.gap", new Integer(pixVal(6.79f)) },
            { "snippet.widget.margin", new Integer(pixVal(13.58f)) },
            { "snippet.widget.gap.cjk",   new int[] { pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f),
                                                      pixVal(5.09f), pixVal(5.09f), pixVal(6.79f), pixVal(6.79f) } },

            { "reader.content.leftMargin.pdf", new Integer(pixVal(6.7925F)) },
            { "reader.content.rightMargin.pdf", new Integer(pixVal(6.7925F)) },
            { "reader.content.topMargin.pdf", new Integer(pixVal(6.7925F)) },
            { "reader.content.bottomMargin.pdf", new Integer(pixVal(13.58F)) },

            { "reader.content.leftMargin", new Integer(pixVal(16.98F)) },
            { "reader.content.rightMargin", new Integer(pixVal(16.98F)) },
            { "reader.content.topMargin", new Integer(pixVal(13.58F)) },
            { "reader.content.topMarginOffset", new Integer(pixVal(4.08f)) },
            { "reader.content.bottomMargin", new Integer(pixVal(13.58F)) },
            { "reader.content.yMargin", new Integer(pixVal(6.79F)) },

            { "select.insets", new Insets( pixVal(8.49f), pixVal(8.49f), pixVal(8.49f), pixVal(8.49f) ) },
            { "select.insets.tableviewer", new Insets( pixVal(1.2f), pixVal(1.2f), pixVal(1.2f), pixVal(1.2f) ) },

            { "select.minimum.height", new Integer(pixVal(132.45f)) },
            { "select.minimum.width", new Integer(pixVal(222.452f)) },
            { "select.minimum.width.mini", new Integer(pixVal(120.452f)) },

            { "select.caret.height", new Integer( pixVal(5.77358f) ) },
            { "select.no.commandbar.border", new EmptyBorder( 0, 0, pixVal(8.49f), 0) },

            { "select.dialog.percentage", new Integer(70) },
            { "select.dialog.handle.offset", new Integer(pixVal(13.58f)) },
            { "select.dialog.handle.offset.vertical", new Integer(pixVal(6.79f)) },
            { "select.dialog.padding", new Integer(pixVal(1.7f)) },
            { "select.commandbar.height", new Integer(pixVal(33.84f)) },

            { "noteeditor.border", new CompoundBorder( new FragmentBorder( KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2 ), new EmptyBorder( pixVal(8.634f), pixVal(11.99f), pixVal(0), pixVal(11.99f) ) ) },
            { "noteeditor.gap", new Integer( pixVal(4.42f) ) },
            { "noteeditor.panel.portrait.size", new Dimension(pixVal(215.827f),pixVal(173.623f)) },
            { "noteeditor.panel.landscape.size", new Dimension(pixVal(291.607f),pixVal(129.06f)) },

            { "viewnote.contentpanel.border", new CompoundBorder( new FragmentBorder( KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2 ), new EmptyBorder( pixVal(7.634f), pixVal(11.99f), pixVal(0), pixVal(11.99f) ) ) },
            { "viewnote.allnotes.button.border", new CompoundBorder( new EmptyBorder( pixVal(7.674f), pixVal(7.195f), pixVal(7.674f), pixVal(6.955f) ), new FragmentBorder( KindleColor.BLACK, FragmentBorder.BOTTOM ) ) },
            { "viewnote.allnotespanel.border", new EmptyBorder( 0, pixVal(4.797f), 0, 0 ) },
            { "viewnote.scrollpane.scrollbar.border", new EmptyBorder( 0, pixVal(7.195f), pixVal(3.837f), 0 ) },
            { "viewnote.panel.portrait.size", new Dimension(pixVal(215.827f),pixVal(171.51f)) },
            { "viewnote.panel.landscape.size", new Dimension(pixVal(291.607f),pixVal(127.003f)) },
            { "viewnote.commandbar.border.landscape", new EmptyBorder( pixVal(5.516f), pixVal(12), pixVal(5.516f), pixVal(12) ) },
            { "viewnote.commandbar.border.portrait", new EmptyBorder( pixVal(7.195f), pixVal(10), pixVal(7.195f), pixVal(10) ) },
            { "viewnote.commandbar.button.prefsize", new Dimension(pixVal(47.962f), pixVal(24.138f)) },

            { "font.contrast.panel.size", new Rectangle(0,0,pixVal(210.57f),pixVal(74.72f)) },
            { "pdfconrast.panel.border", new EmptyBorder(0,pixVal(1.7f),0,0) },
            { "pdfconrast.panel.size", new Dimension(pixVal(230),pixVal(26.88f)) },

            { "chrome.footer.insets", new Insets( pixVal(0.68f), 0, 0, 0 ) },
            { "chrome.footer.border.thickness", new Integer(pixVal(0.68f)) },
            { "chrome.footer.border.color", KindleColor.black },
            { "moremenu.icon.normal", "/com/amazon/ebook/reader/assets/rightArrow.png" },
            { "moremenu.icon.disabled", "/com/amazon/ebook/reader/assets/rightArrow_disabled.png"},
            { "moremenu.icon.pressed", "/com/amazon/ebook/reader/assets/rightSelectedArrow.png"},
            { "moremenu.backbutton.iconchar", "<" },
            { "moremenu.backbutton.iconchar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 16 ) },
            { "moremenu.backbutton.width", new Integer(pixVal(23.77f)) },
            { "moremenu.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },

            { "tabbeddialog.tabbutton.height", new Integer( pixVal(22.42f) ) },
            { "tabbeddialog.preffered.width", new Integer( 0 ) },
            { "tabbeddialog.preffered.height",new Integer( 0 ) },
            { "tabbeddialog.nonselectedborder.size", new Integer( pixVal(0.68f) ) },
            { "tabbeddialog.selectedborder.size", new Integer( pixVal(1.36f) ) },
            { "tabbeddialog.border.color", KindleColor.BLACK },
            { "tabbeddialog.inactive.tab.color", KindleColor.GRAY_05  },
            { "tabbeddialog.vertical.inset", new Integer( pixVal(13.58f)) },
            { "tabbeddialog.horizontal.inset", new Integer( pixVal(3.4f) ) },
            { "tabbeddialog.selected.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "tabbeddialog.unselected.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },

            { "launchmore.bar.height", new Integer( pixVal( 30.57f ) ) },
            { "launchmore.bar.border.size", new Integer( pixVal( 0.34f ) ) },
            { "launchmore.bar.inner.margin.border", new EmptyBorder(pixVal(1.02f), 0,pixVal(1.02f), 0 ) },
            { "launchmore.bar.button.middle.margin.border", new EmptyBorder( 0, pixVal(10.19f), 0, pixVal(10.19f) ) },
            { "launchmore.bar.button.right.margin.border", new EmptyBorder( 0, pixVal(10.19f), 0, pixVal(3.4f) ) },
            { "launchmore.bar.button.left.margin.border", new EmptyBorder( 0, pixVal(3.4f), 0, pixVal(10.19f) ) },
            { "launchmore.bar.empty.border", new FragmentBorder( KindleColor.WHITE, FragmentBorder.LEFT | FragmentBorder.RIGHT, pixVal(6.79f) ) },
            { "launchmore.bar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },

            { "table.header.close.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png") },
            { "table.header.close.xor.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png") },
            { "table.header.close.size", new Dimension( pixVal(17.2f), pixVal(17.2f) ) },
            { "table.header.bounds.portrait", new Rectangle( 0, 0, pixVal(258.94f), pixVal(20) ) },
            { "table.header.bounds.landscape", new Rectangle( 0, 0, pixVal(349.76f), pixVal(21) ) },
            { "table.viewer.panning.selection.min.bounds", new Integer( pixVal( 25 ) ) },
            { "table.viewer.panning.selection.max.x.bounds", new Integer( pixVal( 232 ) ) },
            { "table.viewer.panning.selection.max.y.bounds", new Integer( pixVal( 323 ) ) },
            { "table.viewer.panning.selection.positive", new Integer( pixVal( 25 ) ) },
            { "table.viewer.panning.selection.negative", new Integer( pixVal( 25 ) ) },
            { "table.viewer.panning.selection.neutral", new Integer( pixVal( 0 ) ) },
            { "table.viewer.panning.selection.min.pan.value", new Integer( pixVal( 4.5f ) ) },
            { "table.viewer.pan.whisperTouch.deltax", new Integer( (int) ( pixVal(257.28f) * 0.7 ) ) },

            { "viewer.closebutton.icon", createImageIcon("/com/amazon/ebook/reader/assets/iconClose.png") },
            { "viewer.closebutton.icon.portrait.point.topLeft", new Point( pixVal( 229.2f ), pixVal( 10.56f ) ) },
            { "viewer.closebutton.icon.landscape.point.topLeft", new Point( pixVal( 319.44f ), pixVal( 10.56f ) ) },
            { "viewer.closebutton.tapzone.portrait.rectangle", new Rectangle( pixVal( 229.2f ), pixVal( 10.56f ), pixVal( 16.98f ), pixVal( 16.98f ) ) },
            { "viewer.closebutton.tapzone.landscape.rectangle", new Rectangle( pixVal( 319.44f ), pixVal( 10.56f ), pixVal( 16.98f ), pixVal( 16.98f ) ) },
            { "table.viewer.screen.start.coordinate", new Integer(pixVal(0)) },
            { "table.viewer.static.cab.position.start", new Integer( pixVal(24) ) },

            { "ReaderConfirmationDialog.width", new Integer(pixVal(214.64F))},
            { "ReaderConfirmationDialog.insets", new Insets(pixVal(21.4F),pixVal(21.74F),pixVal(21.4F),pixVal(21.74F))},

            { "ReaderConfirmationDialog.border.insets",  new Insets(pixVal(1.7F),pixVal(1.7F),pixVal(1.7F),pixVal(1.7F)) },
            { "ReaderConfirmationDialog.content.insets", new Insets(pixVal(8.49F),pixVal(8.83F),pixVal(8.49F),pixVal(8.83F)) },
            { "ReaderConfirmationDialog.description.insets",  new Insets(pixVal(3.4F),0,0,0)},
            { "ReaderConfirmationDialog.message.border.insets",  new Insets(pixVal(6.8F),pixVal(10.19F),pixVal(5.44F),pixVal(10.19F))},

            { "reader.clock.width", new Integer( pixVal( 31.2f ) ) },
            { "reader.clock.heigth", new Integer( pixVal( 9.6f ) ) },
            { "reader.clock.top.margin", new Integer( pixVal( 1.2F) ) },
            { "reader.clock.label.text", "Toon klok tijdens lezen" },
            { "reader.clock.toggle.dimension", new Dimension(pixVal(58.56f),pixVal(18.24f)) },
            { "reader.clock.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6) },
            { "reader.clock.height.inset", new Integer( pixVal( 2.4f ) ) }

        };


        /********* Font Size Mapping ********/
        CONTENTS_600x800_167 = new Object [][]
        {

             { "font.size.mapping.indic", new float [] { 9.05f, 9.92f, 10.78f, 11.64f, 12.50f, 13.15f, 13.80f, 15.09f, 16.38f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f } },
             { "font.size.mapping.cjk", new float [] { 7.0f, 8.0f, 9.0f, 11.0f, 13.0f, 14.5f, 16.0f, 19.0f, 22.0f, 25.0f, 28.0f, 31.0f, 34.0f, 37.0f } },
             { "font.size.mapping", new float [] { 7.33f, 8.19f, 9.05f, 9.92f, 10.78f, 11.64f, 12.93f, 14.23f, 15.95f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f } },

        };

        // Overrides for the 758x1024 screen at density 212. Its three font size tables hold the
        // same numbers as the defaults. Its margin lists are raw pixel counts: 150/100/50 for text
        // and 50/35/20 for PDF, with 3 entries each like the defaults. This keeps
        // font.wordsperline.default (2) valid as an index.
        CONTENTS_758x1024_212 = new Object [][]
        {

             { "font.size.mapping.indic", new float [] { 8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19.0f, 22.0f, 25.0f, 29.21f } },
             { "font.size.mapping.cjk", new float [] { 7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19.0f, 22.0f, 25.0f, 29.2f } },
             { "font.size.mapping", new float [] { 7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.5f, 16.98f, 19.0f, 22.0f, 25.0f, 29.2f } },

             { "font.wordsperline.margin.list", new int [] { 150, 100, 50 } },
             { "font.wordsperline.margin.list.pdf", new int [] { 50, 35, 20}},

        };

        // Font size tables for the 1072x1448 screen at density 300. Each table keeps 14 entries so
        // it still lines up with the size slider levels. This table has no margin lists, so the
        // margin values come from elsewhere.
        CONTENTS_1072x1448_300 = new Object [][]
        {

             { "font.size.mapping.indic", new float [] { 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 12.96f, 13.44f, 14.64f, 15.84f, 17.04f, 19.68f, 22.56f, 25.92f, 29.28f } },
             { "font.size.mapping.cjk", new float [] { 6.96f, 7.92f, 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 13.92f, 15.36f, 17.04f, 19.2f, 22.08f, 25.2f, 29.04f } },
             { "font.size.mapping", new float [] { 6.96f, 7.92f, 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 13.92f, 15.36f, 17.04f, 19.2f, 22.08f, 25.2f, 29.28f } },

        };
    }
}
