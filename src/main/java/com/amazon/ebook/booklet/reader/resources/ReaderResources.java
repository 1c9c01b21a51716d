/*
 * Builds four key-to-value tables in the bundle's constructor. One is a full default table. The
 * other three are smaller tables named by screen size and density, and they hold font size
 * mappings and, in one of them, margin lists. Values mix literal strings and placeholder patterns
 * such as {0} with objects built at construction time: most sizes pass through pixVal, and fonts
 * come from the shared FontCache instance. Keys are grouped by the dialog or widget they serve.
 * Several entries only make sense together, such as a default index and the array it indexes.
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
 * Reader UI resource bundle. It maps string keys to strings, fonts, borders, sizes, icons, numbers
 * and lookup arrays. Many values are parallel arrays, so changing the length of one usually means
 * changing the others and any count or default index that refers to it.
 */
public class ReaderResources extends KindleResourceBundle {

    /**
     * Every table is filled in the constructor rather than in static initializers. Fonts, icons
     * and pixVal results are therefore computed each time a bundle instance is created.
     */
    public ReaderResources() {
        // Every key in the three override tables also appears in this default table. Some entries
        // line up by position. font.contrast.default is 2, and index 2 is "default" in
        // font.contrast.list and 0 in font.contrast.value.list. font.size.slider.levels is 14,
        // which matches the 14 entries of the inner font.menu.size.list array and of each
        // font.size.mapping array. Index 4, the value of font.menu.size.default, is 10.53 in
        // font.size.mapping. font.wordsperline.default is 2, the last of three margins,
        // pixVal(16.98f). The whisperTouch delta multiplies pixVal(257.28f) by 0.7, and the int
        // cast then truncates the result toward zero.
        CONTENTS_DEFAULT = new Object[][]{
            // ContentPanel
            {"ContentPanel.manual.spinner.ring.height", new Integer(pixVal(3.4f))},
            {"ContentPanel.spinner.gap", new Integer(pixVal(5.77f))},
            {"ContentPanel.manual.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f))},
            {"ContentPanel.manual.progressbar.size", new Dimension(pixVal(100), pixVal(5))},

            {"menu.dialog.title", "Menu"},
            {"menu.dialog.rows.portrait", new Integer(10)},
            {"menu.dialog.rows.landscape", new Integer(6)},
            {"menu.button.text", "Menu"},
            {"toolbar.button.same_width", Boolean.FALSE},
            {"toolbar.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, KindleColor.GRAY_06)},
            {"toolbar.button.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(5.1f), pixVal(3.4f), pixVal(5.1f))},
            {"toolbar.button.size.width", new Integer(pixVal(23.75f))},
            {"toolbar.button.size.height", new Integer(pixVal(23.75f))},
            {"toolbar.button.padding", new Integer(pixVal(11f))},
            {"toolbar.separator.size", new Dimension(pixVal(0.68f), pixVal(6.0f))},
            {"toolbar.separator.thickness", new Integer(pixVal(0.68f))},
            {"toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(4.45f))},
            {"toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(8.75f))},
            {"toolbar.panel.rigidarea.left", new Dimension(pixVal(0.0f), pixVal(0.0f))},
            {"toolbar.panel.rigidarea.right", new Dimension(pixVal(0.0f), pixVal(0.0f))},

            // MainMenu
            {"menu.button.store.text", "Shop Kindle Store"},
            {"menu.button.buy.text", "Buy This Book Now"},
            {"menu.button.details.text", "Book Description"},
            {"menu.button.viewstore.text", "View in Store"},
            {"menu.button.settings.text", "Settings"},

            {"mobireader.default.font.size.list", new int[]{7, 8, 9, 11, 13, 14, 16, 17, 19, 20, 25, 27, 28, 30, 37, 39, 40, 43}},

            // FontDialog
            {"vertical.separator.min.size", new Dimension(pixVal(0.68f), pixVal(10.0f))},
            {"fontdialog.title.border", new EmptyBorder(pixVal(1.35f), pixVal(10.1f), pixVal(1.5f), pixVal(2.5f))},
            {"fontdialog.filter.height", new Integer(pixVal(22.1f))},
            {"fontdialog.close_icon.size", new Dimension(pixVal(11.37f), pixVal(11.37f))},
            {"fontdialog.close_icon.margin", new Insets(pixVal(2.0f), pixVal(2.0f), pixVal(2.0f), pixVal(2.0f))},
            {"fontdialog.close_icon.border", new EmptyBorder(0, pixVal(10.19f), pixVal(2.68f), pixVal(10.19f))},
            {"fontdialog.no_title.close_icon.border", new EmptyBorder(0, 0, pixVal(2.50f), 0)},
            {"fontdialog.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
            {"fontdialog.title.height", new Integer(pixVal(23.77f))},
            {"fontdialog.title.close.gap", new Integer(pixVal(8.49f))},
            {"tabbed.filter.font.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"tabbed.filter.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"tabbed.filter.underline.border", BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)), BorderFactory.createEmptyBorder(pixVal(5.5f), pixVal(6.3f), pixVal(4.5f), pixVal(6.3f)))},
            {"tabbed.filter.disabled.color", KindleColor.GRAY_06},
            {"tabbed.filter.padding", new Integer(pixVal(4.9f))},
            {"tabbed.margin.small", new Integer(pixVal(3.4f))},
            {"tabbed.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))},
            {"configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.68f), pixVal(6.8f))},
            {"configure.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"configure.button.horizontal.alignment", new Integer(SwingConstants.LEADING)},

            {"chrome.font.button.aria.label", "Page Display"},

            {"font.Aa.error.title", "Initialize Software"},
            {"font.Aa.error.text", "System Error - You selected Aa Menu Dialog but it is not working.  Please restart the device and try again."},

            // Aa Menu Dialog
            {"font.dropdown.title", "Font Menu Drop Down Dialog"},
            {"font.dropdown.label.compact", "Compact"},
            {"font.dropdown.label.standard", "Standard"},
            {"font.dropdown.label.large", "Large"},
            {"font.dropdown.label.lowVision", "Low Vision"},
            {"font.dropdown.label.dyslexic", "Dyslexic"},
            {"font.dropdown.label.custom", "Custom"},
            {"font.dropdown.label.fontSettings", "Font & Page Settings"},
            {"font.dropdown.label.fontSettings.spacer", new Integer(pixVal(20.0f))},
            {"font.dropdown.border", BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.BLACK, FragmentBorder.ALL, pixVal(0.64f)), BorderFactory.createEmptyBorder(pixVal(5.5f), 0, pixVal(5.5f), 0))},

            {"font.menu.label.embedded", "Publisher Font"},
            {"font.menu.button.horizontal.gap", new Integer(pixVal(0.50f))},
            {"font.menu.label.linespacing", "Spacing"},
            {"font.menu.label.wordsperline", "Margins"},
            {"font.menu.label.pageorientation", "Orientation"},
            {"font.menu.label.alignment", "Alignment"},
            {"font.menu.label.contrast", "Contrast"},
            {"font.menu.typeface.hgap", new Integer(pixVal(0.0f))},
            {"font.menu.typeface.vgap", new Integer(pixVal(6.02f))},
            {"font.menu.button.vgap.fixedlayout", new Dimension(pixVal(0.0f), pixVal(5.7f))},
            {"font.menu.vgap.fixedlayout", new Dimension(pixVal(0.0f), pixVal(9.0f))},
            {"font.menu.contentpanel.size", new Dimension(pixVal(235.2f), pixVal(230.32f))},
            {"font.menu.contentpanel.size.pdf", new Dimension(pixVal(235.2f), pixVal(130.0f))},
            {"font.menu.contentpanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(180.28f))},
            {"font.menu.titlepanel.size", new Dimension(pixVal(235.2f), pixVal(43.8f))},
            {"font.menu.titlepanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(37.1f))},

            {"font.menu.typeface.button.size", new Dimension(pixVal(108.56f), pixVal(15f))},
            {"font.menu.bold.default", new Integer(0)},
            {"font.menu.size.default", new Integer(4)},
            {"font.linespacing.default", new Integer(1)},
            {"font.orientation.default", new Integer(1)},
            {"font.textalignment.button.default", new Integer(0)},
            {"font.justification.index.mapping", new int[]{1, 0}},
            {"font.default.linespacing.values", new int[]{1, 2, 3}},
            {"font.html.linespacing.values", new int[]{1, 2, 3}},
            {"font.topaz.linespacing.values", new int[]{0, 1, 2}},
            {"font.mobi.linespacing.values", new int[]{1, 2, 3}},
            {"font.wordsperline.default", new Integer(2)},
            {"font.contrast.list", new String[]{"lightest", "lighter", "default", "darker", "darkest"}},
            {"font.contrast.value.list", new int[]{2, 1, 0, -1, -2}},
            {"font.contrast.default", new Integer(2)},
            {"font.radio.button.size", new Integer(9)},

            {"fontdialog.text.fixedlayout", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"fontdialog.text.fixedlayout.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},

            {"font.menu.action.animate", "Animation"},
            {"font.menu.action.virtualpanel", "Virtual Panel"},
            {"font.menu.action.cropmargin", "Fit To Screen"},
            {"font.menu.action.autocrop", "Crop Margins"},
            {"font.menu.action.pagerefresh", "Page Refresh"},
            {"font.menu.action.dualpagespread", "Preview Double Page Spread"},
            {"font.menu.fontsize.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(3.0f), pixVal(3.0f), pixVal(3.0f))},

            {"font.menu.tab.font", "FONT"},
            {"font.menu.tab.page", "PAGE"},
            {"font.menu.tab.readingprogress", "READING"},
            {"font.menu.readingprogress.title", "Reading Progress"},
            {"font.menu.readingprogress.bottom.border", new Integer(pixVal(0.48f))},

            {"font.menu.toggle.dimension", new Dimension(pixVal(72.29f), pixVal(20.74f))},
            {"font.menu.toggle.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

            // GoTo Menu Dialog
            {"goto.dialog.title", "Go To"},
            {"goto.dialog.toc.title", "Table of Contents"},
            {"goto.menu.text", "Go to..."},
            {"goto.menu.toc.text", "Table of Contents..."},
            {"goto.menu.button.text", "GO TO"},
            {"goto.menu.label.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},
            {"goto.menu.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"goto.menu.action.cover", "Cover"},
            {"goto.menu.action.beginning", "Beginning"},
            {"goto.menu.action.toc", "Table of Contents"},
            {"goto.menu.action.ending", "End"},
            {"goto.menu.action.input.title", "Go to Page or Location"},
            {"goto.menu.action.input", "Page or Location"},
            {"goto.menu.action.button.same_width", Boolean.TRUE},
            {"goto.menu.action.page", "PAGE"},
            {"goto.menu.action.location", "LOCATION"},
            {"goto.menu.action.cancel", "CANCEL"},
            {"goto.menu.input.label.pagerange_location", "Enter a page ({0}) or location ({1} - {2})"},
            {"goto.menu.input.label.pagemax_location", "Enter a page (1 - {0}) or location ({1} - {2})"},
            {"goto.menu.input.label.pageempty_location", "Enter a page or location ({1} - {2})"},
            {"goto.menu.input.label.pagerange", "Enter a page ({0})"},
            {"goto.menu.input.label.pagemax", "Enter a page (1 - {0})"},
            {"goto.menu.input.label.pageempty", "Enter a page"},
            {"goto.menu.input.label.location", "Enter a location ({0} - {1})"},

            {"goto.menu.input.commandbar.border", new EmptyBorder(pixVal(17.28f), pixVal(0.0f), pixVal(7.20f), pixVal(0.0f))},
            {"goto.menu.action.button.border", new CompoundBorder(new ThinBorder(pixVal(2.20f), pixVal(2.20f)), new EmptyBorder(pixVal(8.64f), pixVal(5.24f), pixVal(8.64f), pixVal(5.24f)))},
            {"goto.menu.action.buttonPreferredSize", new Dimension(pixVal(94.42f), pixVal(27.17f))},

            // Notes cards
            {"annotation.dialog.public.note.goto.text", "View Notes"},
            {"notescard.view.annotation.text", "View Notes"},
            {"clipping.file", "My Clippings.txt"},

            {"link.panel.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

            {"search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},

            {"select.dialog.border.radius", new Integer(pixVal(0))},
            {"select.dialog.border.thickness", new Integer(pixVal(.72f))},

            {"reader.text.ellipses", new Character((char)0x2026)},
            {"reader.progressbar.pattern", "{0} · {1}"},
            {"reader.progressbar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6)},

            {"reader.progressbar.percentage", NumberFormat.getPercentInstance()},
            {"reader.progressbar.short.location", "Loc {0}"},
            {"reader.progressbar.short.pagename", "Page {0}"},
            {"reader.progressbar.short.max.location", "Loc {0} of {1}"},
            {"reader.progressbar.short.max.page", "Page {0} of {1}"},
            {"reader.progressbar.color.background", KindleColor.white},
            {"reader.progressbar.scrubber.text", "▲"},
            {"reader.progressbar.color.gray", KindleColor.darkGray},
            {"reader.progressbar.color.default", KindleColor.black},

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

            // SelectMenu Dialog.
            {"select.command.button.same_width", Boolean.TRUE},

            {"select.more.label", "More"},
            {"select.more.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more.png")},
            {"select.more.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_active.png")},
            {"select.more.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_disabled.png")},

            {"select.more.portrait.size", new java.awt.Rectangle(0, 0, pixVal(215.817f), pixVal(235.7f))},
            {"select.more.landscape.size", new java.awt.Rectangle(0, 0, pixVal(291.607f), pixVal(235.7f))},
            {"select.more.dialog.title", "More Options"},
            {"select.more.dialog.title.border", new EmptyBorder(pixVal(8.7f), pixVal(4.326f), pixVal(3.3f), pixVal(12))},

            {"select.note.label", "Add Note"},
            {"select.note.edit", "EDIT"},
            {"select.note.edit.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"select.note.delete", "DELETE"},

            {"select.highlight.label", "Highlight"},

            {"select.highlight.remove", "Delete"},

            {"select.dialog.maxtabs", new Integer(3)},

            {"smartcard.dialog.padding", new Integer(pixVal(10.19f))},
            {"selection.filtering.default.delta", new Integer(pixVal(20.0f))},
            {"selection.filtering.optimal.delta", new Integer(pixVal(12.0f))},
            {"selection.panel.bounds", new Rectangle(0,0,1,1)},
            {"selection.underline.height", new Integer(pixVal(1.50f))},
            {"selection.underline.marker.side.width", new Integer(pixVal(3.0f))},
            {"selection.underline.marker.side.margin", new Integer(pixVal(3.0f))},
            {"selection.underline.marker.top.width", new Integer(pixVal(2.0f))},
            {"selection.underline.marker.top.margin", new Integer(pixVal(5.0f))},

            {"header.height", new Integer(pixVal(19.7f))},

            // SyncLPR
            {"sync.lpr.menu.text", "{0,select,mrpr{Sync to Most Recent Page Read} other{Sync to Furthest Page Read}}"},
            {"sync.lpr.button.text", "Sync"},

            // Password dialog
            {"passworddialog.prompt.enterpassword", "Enter Password"},

            {"passworddialog.buttontext.cancel", "CANCEL"},
            {"passworddialog.buttontext.ok", "OK"},

            {"passworddialog.portrait.size", new Rectangle(0, 0, pixVal(215.827f), pixVal(144.845f))},
            {"passworddialog.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(132.379f))},

            {"passworddialog.panel.border", new EmptyBorder(0, pixVal(10.8f), 0, pixVal(10.8f))},
            {"passworddialog.panel.passwordfield.size", new Dimension(pixVal(237.74f), pixVal(17.746f))},
            {"passworddialog.panel.passwordfield.border", new CompoundBorder(new LineBorder(Color.BLACK, 2), new EmptyBorder(pixVal(1.481f), pixVal(3.837f), pixVal(1.481f), 0))},
            {"passworddialog.panel.gap", new Integer(pixVal(8.49f))},
            {"passworddialog.enterpasswordfield.length", new Integer(10)},

            // NoteEditor Dialog
            {"noteeditor.button.same_width", Boolean.TRUE},
            {"noteeditor.title", "Note"},
            {"noteeditor.save", "SAVE"},
            {"noteeditor.cancel", "CANCEL"},
            {"noteeditor.delete", "DELETE"},
            {"noteeditor.dialog.dimension", new Dimension(pixVal(24.0f), pixVal(24.0f))},

            {"reader.commandbar.button.border",
                    new CompoundBorder(
                            new ThinBorder(pixVal(2.20f), pixVal(2.20f)),
                            new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f), pixVal(6.955f))
                    )
            },
            {"reader.commandbar.button.border.ru",
                    new CompoundBorder(
                            new RoundBorder(pixVal(1.19f), pixVal(1.19f), 1, KindleColor.white, KindleColor.white),
                            new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f))
                    )
            },
            {"reader.commandbar.landscape.border", new EmptyBorder(pixVal(13.430f), pixVal(12.0f), pixVal(6.236f), pixVal(12.0f))},
            {"noteeditor.commandbar.button.border",
                    new CompoundBorder(
                            new ThinBorder(pixVal(2.20f), pixVal(2.20f)),
                            new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))
                    )
            },

            // Caret Dialog
            {"caretdialog.caret.padding", new Integer(pixVal(2.4f))},

            {"reader.state.global", "reader.glb"},

            // Rotation lock
            {"menu.common.action.rotation.lock.text", "Lock Rotation"},
            {"menu.common.action.rotation.unlock.text", "Unlock Rotation"},

            {"pdf.lightest.text", "LIGHTEST"},
            {"pdf.darkest.text", "DARKEST"},
            {"pdf.normal.text", "NORMAL"},
            {"pdf.contrast.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},

            // Disk Space Alerts
            {"gui.alert.low_disk_space_for_annotation.text", "There is not enough Kindle memory to add or edit notes or marks on this " +
                    "document. Please make more Kindle memory available by removing content from Home."},
            {"gui.alert.low_disk_space_for_annotation.title", "Low Memory"},
            {"gui.alert.low_disk_space_for_annotation.log.dnt", "CannotAddOrEditNotesOrMarksLowMemory"},

            {"sharing.dialog.button.text", "Share"},
            {"sharing.dialog.button.aria.label", "Share"},
            {"sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share.png")},
            {"sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled.png")},
            {"sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR.png")},
            {"sharing.dialog.title", "Shared Notes & Highlights"},
            {"sharing.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"sharing.button.text", "Share"},

            {"aamenu.button.text.kpp", "Aa"},
            {"aamenu.button.font.kpp", FontCache.getInstance().getFont("dialog", Font.PLAIN, 13)},

            {"platform.screen.dpi", new Integer(pixVal(72))},

            // Font size and margins
            {"font.menu.size.list", new int[][]{{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}},
            {"font.size.mapping.indic", new float[]{8.49f,9.17f,10.53f,11.55f,12.57f,13.07f,13.58f,14.71f,15.85f,16.98f,19,22,25, 29.21f}},
            {"font.size.mapping.cjk", new float[]{7.13f,8.15f,8.83f,9.51f,10.19f,11.03f,11.88f,13.58f,15.28f,16.98f,19,22,25, 29.2f}},
            {"font.size.mapping", new float[]{7.13f,7.81f,8.49f,9.17f,10.53f,11.545f,12.56f,14.03f,15.5f,16.98f,19,22,25, 29.2f}},
            {"font.wordsperline.margin.list", new int[]{pixVal(50.94f), pixVal(33.96f), pixVal(16.98f)}},
            {"font.wordsperline.margin.list.pdf", new int[]{pixVal(16.9811f), pixVal(11.8868f), pixVal(6.7925f)}},

            // Font sliders
            {"font.boldandsize.label.size", new Dimension(pixVal(41.58f), pixVal(25.87f))},
            {"font.slider.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"font.slider.label.size", new Dimension(0, pixVal(17.25f))},
            {"font.slider.height", new Integer(pixVal(25.87f))},
            {"font.bold.slider.levels", new Integer(5)},
            {"font.size.slider.levels", new Integer(14)},
            {"font.size.slider.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},
            {"font.size.label", "Size"},
            {"font.size.label.accessibility", "Size Control Slider use plus and minus buttons"},
            {"font.menu.panel.size.onlySize", new Rectangle(0, pixVal(23.77f), pixVal(215.66f), pixVal(64.53f))},
            {"font.resize.menu.panel.border", new EmptyBorder(0, 0, 0, 0)},
            {"font.resize.dialog.label.size", new Dimension(pixVal(150.0f), pixVal(25.87f))},
            {"font.size.label.resize.dialog", "FONT SIZE"},
            {"font.minusPlus.button.size", new Dimension(pixVal(20.5f), pixVal(20.5f))},
            {"font.plus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus.png")},
            {"font.plus.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_disabled.png")},
            {"font.plus.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_inverted.png")},
            {"font.minus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus.png")},
            {"font.minus.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_disabled.png")},
            {"font.minus.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_inverted.png")},
            {"font.minusPlus.button.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 16)},
            {"font.minusPlus.border.insets", new Insets(pixVal(4.0f), pixVal(8.0f), pixVal(6.4f), pixVal(8.0f))},
            {"font.plus.button.text", "+"},
            {"font.bold.plus.button.accessibility", "Increase boldness now "},
            {"font.size.plus.button.accessibility", "Increase size now "},
            {"font.button.accessibility.of", " of "},
            {"font.minus.button.text", "\u2012"},
            {"font.bold.minus.button.accessibility", "Decrease boldness now "},
            {"font.size.minus.button.accessibility", "Decrease size now "},

            {"goto.menu.panel.size", new Rectangle(0, 0, pixVal(156.23f), pixVal(196.98f))},
            {"goto.menu.panel.guide.size", new Rectangle(0, 0, pixVal(203.77f), pixVal(237.74f))},
            {"goto.menu.panel.border", new EmptyBorder(pixVal(4.42f), pixVal(4.42f), pixVal(4.42f), pixVal(4.42f))},

            {"reader.progressbar.height", new Integer(pixVal(8.49f))},
            {"reader.progressbar.footer.height", new Integer(pixVal(13.58f))},
            {"reader.progressbar.footer.tap.padding", new Integer(pixVal(6.8f))},
            {"reader.progressbar.gap", new Integer(pixVal(4.42f))},
            {"reader.progressbar.margin", new Integer(pixVal(13.58f))},
            {"reader.progressbar.padding", new Integer(pixVal(6.79f))},
            {"reader.progressbar.filler", new Integer(pixVal(44.15f))},
            {"reader.progressbar.page.margin", new Integer(pixVal(84.91f))},
            {"reader.progressbar.name.margin", new Integer(pixVal(42.45f))},

            {"goto.menu.label.border", new EmptyBorder(pixVal(1.7f), pixVal(2.72f), pixVal(1.7f), pixVal(0.0f))},
            {"goto.menu.input.panel.size", new Rectangle(0, 0, pixVal(224.15f), pixVal(122.26f))},

            {"reader.progressbar.height", new Integer(pixVal(8.49f))},
            {"reader.progressbar.footer.height", new Integer(pixVal(13.58f))},
            {"reader.progressbar.gap", new Integer(pixVal(4.42f))},
            {"reader.progressbar.margin", new Integer(pixVal(13.58f))},
            {"reader.progressbar.padding", new Integer(pixVal(6.79f))},
            {"reader.progressbar.filler", new Integer(pixVal(44.15f))},
            {"reader.progressbar.page.margin", new Integer(pixVal(84.91f))},
            {"reader.progressbar.name.margin", new Integer(pixVal(42.45f))},

            {"scrubber.tap.width", new Integer(pixVal(101.89f))},

            {"snippet.widget.label.height", new Integer(pixVal(13.58f))},
            {"snippet.widget.gap", new Integer(pixVal(8.49f))},
            {"snippet.widget.dialog.gap", new Integer(pixVal(6.79f))},
            {"snippet.widget.margin", new Integer(pixVal(13.58f))},
            {"snippet.widget.gap.cjk", new int[]{pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(5.09f), pixVal(5.09f), pixVal(6.79f), pixVal(6.79f)}},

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

            {"noteeditor.border",
                    new CompoundBorder(
                            new FragmentBorder(KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2),
                            new EmptyBorder(pixVal(8.634f), pixVal(11.99f), pixVal(0.0f), pixVal(11.99f))
                    )
            },
            {"noteeditor.gap", new Integer(pixVal(4.42f))},
            {"noteeditor.panel.portrait.size", new Dimension(pixVal(215.827f), pixVal(173.623f))},
            {"noteeditor.panel.landscape.size", new Dimension(pixVal(291.607f), pixVal(129.06f))},

            // View note
            {"viewnote.contentpanel.border",
                    new CompoundBorder(
                            new FragmentBorder(KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2),
                            new EmptyBorder(pixVal(7.634f), pixVal(11.99f), pixVal(0.0f), pixVal(11.99f))
                    )
            },
            {"viewnote.allnotes.button.border",
                    new CompoundBorder(
                            new EmptyBorder(pixVal(7.674f), pixVal(7.195f), pixVal(7.674f), pixVal(6.955f)),
                            new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM)
                    )
            },
            {"viewnote.allnotespanel.border", new EmptyBorder(0, pixVal(4.797f), 0, 0)},
            {"viewnote.scrollpane.scrollbar.border", new EmptyBorder(0, pixVal(7.195f), pixVal(3.837f), 0)},
            {"viewnote.panel.portrait.size", new Dimension(pixVal(215.827f), pixVal(171.51f))},
            {"viewnote.panel.landscape.size", new Dimension(pixVal(291.607f), pixVal(127.003f))},
            {"viewnote.commandbar.border.landscape", new EmptyBorder(pixVal(5.516f), pixVal(12.0f), pixVal(5.516f), pixVal(12.0f))},
            {"viewnote.commandbar.border.portrait", new EmptyBorder(pixVal(7.195f), pixVal(10.0f), pixVal(7.195f), pixVal(10.0f))},
            {"viewnote.commandbar.button.prefsize", new Dimension(pixVal(47.962f), pixVal(24.138f))},

            {"font.contrast.panel.size", new Rectangle(0, 0, pixVal(210.57f), pixVal(74.72f))},
            {"pdfconrast.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},
            {"pdfconrast.panel.size", new Dimension(pixVal(230.0f), pixVal(26.88f))},

            {"chrome.footer.insets", new Insets(pixVal(0.68f), 0, 0, 0)},
            {"chrome.footer.border.thickness", new Integer(pixVal(0.68f))},
            {"chrome.footer.border.color", KindleColor.GRAY_06},

            // More menu
            {"moremenu.icon.normal", "/com/amazon/ebook/reader/assets/rightArrow.png"},
            {"moremenu.icon.disabled", "/com/amazon/ebook/reader/assets/rightArrow_disabled.png"},
            {"moremenu.icon.pressed", "/com/amazon/ebook/reader/assets/rightSelectedArrow.png"},
            {"moremenu.backbutton.iconchar", "<"},
            {"moremenu.backbutton.iconchar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 16)},
            {"moremenu.backbutton.width", new Integer(pixVal(23.77f))},
            {"moremenu.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

            // Tabbed dialog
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

            // Launch more bar
            {"launchmore.bar.height", new Integer(pixVal(30.57f))},
            {"launchmore.bar.border.size", new Integer(pixVal(0.34f))},
            {"launchmore.bar.inner.margin.border", new EmptyBorder(pixVal(1.02f), 0, pixVal(1.02f), 0)},
            {"launchmore.bar.button.middle.margin.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
            {"launchmore.bar.button.right.margin.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(3.4f))},
            {"launchmore.bar.button.left.margin.border", new EmptyBorder(0, pixVal(3.4f), 0, pixVal(10.19f))},
            {"launchmore.bar.empty.border", new FragmentBorder(KindleColor.WHITE, FragmentBorder.LEFT | FragmentBorder.RIGHT, pixVal(6.79f))},
            {"launchmore.bar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

            // Table viewer
            {"table.header.close.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png")},
            {"table.header.close.xor.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png")},
            {"table.header.close.size", new Dimension(pixVal(17.2f), pixVal(17.2f))},
            {"table.header.bounds.portrait", new Rectangle(0, 0, pixVal(258.94f), pixVal(20.0f))},
            {"table.header.bounds.landscape", new Rectangle(0, 0, pixVal(349.76f), pixVal(21.0f))},
            {"table.viewer.panning.selection.min.bounds", new Integer(pixVal(25.0f))},
            {"table.viewer.panning.selection.max.x.bounds", new Integer(pixVal(232.0f))},
            {"table.viewer.panning.selection.max.y.bounds", new Integer(pixVal(323.0f))},
            {"table.viewer.panning.selection.positive", new Integer(pixVal(25.0f))},
            {"table.viewer.panning.selection.negative", new Integer(pixVal(25.0f))},
            {"table.viewer.panning.selection.neutral", new Integer(pixVal(0.0f))},
            {"table.viewer.panning.selection.min.pan.value", new Integer(pixVal(4.5f))},
            {"table.viewer.pan.whisperTouch.deltax", new Integer((int) (pixVal(257.28f) * 0.7))},

            {"viewer.closebutton.icon", createImageIcon("/com/amazon/ebook/reader/assets/iconClose.png")},
            {"viewer.closebutton.icon.portrait.point.topLeft", new Point(pixVal(229.2f), pixVal(10.56f))},
            {"viewer.closebutton.icon.landscape.point.topLeft", new Point(pixVal(319.44f), pixVal(10.56f))},
            {"viewer.closebutton.tapzone.portrait.rectangle", new Rectangle(pixVal(229.2f), pixVal(10.56f), pixVal(16.98f), pixVal(16.98f))},
            {"viewer.closebutton.tapzone.landscape.rectangle", new Rectangle(pixVal(319.44f), pixVal(10.56f), pixVal(16.98f), pixVal(16.98f))},
            {"table.viewer.screen.start.coordinate", new Integer(pixVal(0.0f))},
            {"table.viewer.static.cab.position.start", new Integer(pixVal(24.0f))},

            // Confirmation dialog
            {"ReaderConfirmationDialog.width", new Integer(pixVal(214.64f))},
            {"ReaderConfirmationDialog.insets", new Insets(pixVal(21.4f), pixVal(21.74f), pixVal(21.4f), pixVal(21.74f))},
            {"ReaderConfirmationDialog.border.insets", new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"ReaderConfirmationDialog.content.insets", new Insets(pixVal(8.49f), pixVal(8.83f), pixVal(8.49f), pixVal(8.83f))},
            {"ReaderConfirmationDialog.description.insets", new Insets(pixVal(3.4f), 0, 0, 0)},
            {"ReaderConfirmationDialog.message.border.insets", new Insets(pixVal(6.8f), pixVal(10.19f), pixVal(5.44f), pixVal(10.19f))},

            // Clock
            {"reader.clock.width", new Integer(pixVal(31.2f))},
            {"reader.clock.heigth", new Integer(pixVal(9.6f))},
            {"reader.clock.top.margin", new Integer(pixVal(1.2f))},
            {"reader.clock.label.text", "Show Clock While Reading"},
            {"reader.clock.toggle.dimension", new Dimension(pixVal(58.56f), pixVal(18.24f))},
            {"reader.clock.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6)},
            {"reader.clock.height.inset", new Integer(pixVal(2.4f))},
        };


        // Overrides for the 600x800 / 167 table. Only the three font size mappings are listed
        // here. Each array must keep the same 14-entry length as the base table, because the size
        // slider index selects from whichever mapping applies.
        CONTENTS_600x800_167 = new Object[][]{
            {"font.size.mapping.indic", new float[]{9.05f,9.92f, 10.78f,11.64f,12.50f,13.15f,13.80f,15.09f,16.38f,17.68f,19.83f,22.42f,25.87f, 29.75f}},
            {"font.size.mapping.cjk", new float[]{7.00f,8.00f,9.00f,11.00f,13.00f,14.50f,16.00f,19.00f,22.00f,25.00f,28.00f,31.00f,34.00f, 37.00f}},
            {"font.size.mapping", new float[]{7.33f,8.19f,9.05f,9.92f,10.78f,11.64f,12.93f,14.23f,15.95f,17.68f,19.83f,22.42f,25.87f, 29.75f}},
        };

        // Overrides for the 758x1024 / 212 table. Its font size mappings are identical to the base
        // table's. The margin lists are plain integers rather than pixVal values. They keep the
        // 3-entry order of the base lists, widest margin first: 150, 100, 50 for reflowable text
        // and 50, 35, 20 for PDF.
        CONTENTS_758x1024_212 = new Object[][]{
            {"font.size.mapping.indic", new float[]{8.49f,9.17f,10.53f,11.55f,12.57f,13.07f,13.58f,14.71f,15.85f,16.98f,19,22,25, 29.21f}},
            {"font.size.mapping.cjk", new float[]{7.13f,8.15f,8.83f,9.51f,10.19f,11.03f,11.88f,13.58f,15.28f,16.98f,19,22,25, 29.2f}},
            {"font.size.mapping", new float[]{7.13f,7.81f,8.49f,9.17f,10.53f,11.545f,12.56f,14.03f,15.5f,16.98f,19,22,25, 29.2f}},
            {"font.wordsperline.margin.list", new int[]{150,100,50}},
            {"font.wordsperline.margin.list.pdf", new int[]{50,35,20}},
        };


        // Overrides for the 1072x1448 / 300 table. It contains only font size mappings, each of 14
        // entries to match the slider levels. In this table the cjk mapping equals the plain
        // mapping except for the last entry, which is 29.04 instead of 29.28.
        CONTENTS_1072x1448_300 = new Object[][]{
            {"font.size.mapping.indic", new float[]{8.4f,9.36f,10.56f,11.52f,12.48f,12.96f,13.44f,14.64f,15.84f,17.04f,19.68f,22.56f,25.92f, 29.28f}},
            {"font.size.mapping.cjk", new float[]{6.96f,7.92f,8.40f,9.36f,10.56f,11.52f,12.48f,13.92f,15.36f,17.04f,19.2f,22.08f,25.2f, 29.04f}},
            {"font.size.mapping", new float[]{6.96f,7.92f,8.40f,9.36f,10.56f,11.52f,12.48f,13.92f,15.36f,17.04f,19.2f,22.08f,25.2f, 29.28f}},
        };
    }

}
