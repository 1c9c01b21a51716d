/*
 * Builds the Japanese resource tables for the reader's UI. The tables map string keys to labels,
 * message patterns, fonts, borders, sizes, icons and numeric defaults. The constructor fills one
 * large default table and three small tables named for screen sizes, which only carry font size
 * mappings and, in one case, margin lists. Most pixel values pass through the inherited pixVal,
 * and icons come from the inherited createImageIcon, so the results depend on that superclass
 * state at construction time. Message patterns carry numbered placeholders and one select choice,
 * which callers fill in when they format them.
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
 * Declares only a constructor and adds no lookup methods of its own. Any lookup of these keys, and
 * any choice between the default table and a screen table, must come from the superclass. Each
 * value is stored as a specific type, such as Integer, Dimension, Insets, Rectangle, Border, Font,
 * int[], float[] or String. Callers must cast to that same type.
 */
public class ReaderResources_ja extends KindleResourceBundle {

    /**
     * All tables are built in the constructor rather than as static fields, so every instance
     * creates its own fonts, borders and icons. The pixVal calls run once per construction.
     */
    public ReaderResources_ja() {
        // Each row is a two-element {key, value} pair. Several entries are meant to be read
        // together by index. The single row of font.menu.size.list, each font.size.mapping array
        // and font.size.slider.levels all hold 14 levels. The default font.menu.size.default of 4
        // therefore picks 13 from the size list and 10.53 from font.size.mapping. The five
        // contrast labels line up with {2, 1, 0, -1, -2}, so the default index 2 gives value 0.
        // The Topaz line spacing values start at 0 where the others start at 1. For whisperTouch
        // deltax, a pixVal result of 300 times 0.7 is truncated to 210.
        CONTENTS_DEFAULT = new Object[][] {

            // ContentPanel
            {"ContentPanel.manual.spinner.ring.height", new Integer(pixVal(3.4f))}, // regular spinner
            {"ContentPanel.spinner.gap", new Integer(pixVal(5.77f))}, // space between spinner and text
            {"ContentPanel.manual.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f))},
            {"ContentPanel.manual.progressbar.size", new Dimension(pixVal(100.0f), pixVal(5.0f))},

            // Toolbar
            {"toolbar.button.same_width", Boolean.FALSE},
            {"toolbar.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, KindleColor.GRAY_06)},
            {"toolbar.button.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(5.1f), pixVal(3.4f), pixVal(5.1f))},
            {"toolbar.button.size.width", new Integer(pixVal(23.75f))},
            {"toolbar.button.size.height", new Integer(pixVal(23.75f))},
            {"toolbar.button.padding", new Integer(pixVal(11.0f))},
            {"toolbar.separator.size", new Dimension(pixVal(0.68f), pixVal(6.0f))},
            {"toolbar.separator.thickness", new Integer(pixVal(0.68f))},
            {"toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(4.45f))},
            {"toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(8.75f))},
            {"toolbar.panel.rigidarea.left", new Dimension(pixVal(0.0f), pixVal(0.0f))},
            {"toolbar.panel.rigidarea.right", new Dimension(pixVal(0.0f), pixVal(0.0f))},

            // Sample Menu
            {"menu.button.store.text", "Kindle\u30B9\u30C8\u30A2\u3092\u958B\u304F"},
            {"menu.button.buy.text", "\u3053\u306E\u672C\u3092\u4ECA\u3059\u3050\u8CB7\u3046"},
            {"menu.button.details.text", "\u672C\u306E\u8A73\u7D30"},
            {"menu.button.viewstore.text", "\u30B9\u30C8\u30A2\u3067\u898B\u308B"},
            {"menu.button.settings.text", "\u8A2D\u5B9A"},

            {"mobireader.default.font.size.list", new int[]{7, 8, 9, 11, 13, 14, 16, 17, 19, 20, 25, 27, 28, 30, 37, 39, 40, 43}},

            // Vertical Separator
            {"vertical.separator.min.size", new Dimension(pixVal(0.68f), pixVal(10.0f))},

            //Font Menu
            {"fontdialog.title.border", new EmptyBorder(pixVal(1.35f), pixVal(10.1f), pixVal(1.5f), pixVal(2.5f))},
            {"fontdialog.filter.height", new Integer(pixVal(22.1f))},
            {"fontdialog.close_icon.size", new Dimension(pixVal(11.37f), pixVal(11.37f))},
            {"fontdialog.close_icon.margin", new Insets(pixVal(2.0f), pixVal(2.0f), pixVal(2.0f), pixVal(2.0f))},
            {"fontdialog.close_icon.border", new EmptyBorder(0, pixVal(10.19f), pixVal(2.68f), pixVal(10.19f))},
            {"fontdialog.no_title.close_icon.border", new EmptyBorder(0, 0, pixVal(2.5f), 0)},
            {"fontdialog.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)}, // Title and tabs
            {"fontdialog.title.height", new Integer(pixVal(23.77f))}, // Title and tabs
            {"fontdialog.title.close.gap", new Integer(pixVal(8.49f))}, // Title and tabs
            {"tabbed.filter.font.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"tabbed.filter.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"tabbed.filter.underline.border",
                    BorderFactory.createCompoundBorder(
                            new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)),
                            BorderFactory.createEmptyBorder(pixVal(5.5f), pixVal(6.3f), pixVal(4.5f), pixVal(6.3f)))},
            {"tabbed.filter.disabled.color", KindleColor.GRAY_06},
            {"tabbed.filter.padding", new Integer(pixVal(4.9f))},
            {"tabbed.margin.small", new Integer(pixVal(3.4f))},
            {"tabbed.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))},
            {"configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.68f), pixVal(6.8f))},
            {"configure.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"configure.button.horizontal.alignment", new Integer(SwingConstants.LEADING)},
            {"chrome.font.button.aria.label", "ページの表示"},
            {"backbutton.dialog.aria.label", "本の「戻る」ナビゲーション"},

            {"font.Aa.error.title",         "ソフトウェアの初期化"},
            {"font.Aa.error.text",
            "システムエラー - 選択された「Aa」メニューは機能していません。端末を再起動してもう一度試してください。"},
            {"font.dropdown.title",          "フォントメニュードロップダウンダイアログ"},
            {"font.dropdown.label.compact",  "コンパクト"},
            {"font.dropdown.label.standard", "標準"},
            {"font.dropdown.label.large",    "拡大"},
            {"font.dropdown.label.lowVision", "弱視"},
            {"font.dropdown.label.dyslexic", "ディスレクシア"},
            {"font.dropdown.label.custom",   "カスタム"},
            {"font.dropdown.label.fontSettings", "フォントとページの設定"},
            {"font.dropdown.label.fontSettings.spacer", new Integer(pixVal(20f))},
            {"font.dropdown.border",
                   BorderFactory.createCompoundBorder(
                                new FragmentBorder(KindleColor.BLACK, FragmentBorder.ALL, pixVal(0.64f)),
                   BorderFactory.createEmptyBorder(pixVal(5.5f), 0, pixVal(5.5f), 0))
            },

            // Font Menu
            {"font.menu.label.embedded", "出版者のフォント"},
            {"font.menu.button.horizontal.gap", new Integer(pixVal(0.5f))},
            {"font.menu.label.linespacing", "行間"},
            {"font.menu.label.wordsperline", "余白"},
            {"font.menu.label.pageorientation", "方向"},
            {"font.menu.label.alignment", "配置"},
            {"font.menu.label.contrast", "コントラスト"},
            {"font.menu.typeface.hgap", new Integer(pixVal(0.0f))},
            {"font.menu.typeface.vgap", new Integer(pixVal(6.02f))},
            {"font.menu.button.vgap.fixedlayout", new Dimension(pixVal(0.0f), pixVal(5.7f))},
            {"font.menu.vgap.fixedlayout", new Dimension(pixVal(0.0f), pixVal(9.0f))},
            {"font.menu.contentpanel.size", new Dimension(pixVal(235.2f), pixVal(230.32f))},
            {"font.menu.contentpanel.size.pdf", new Dimension(pixVal(235.2f), pixVal(130.0f))},
            {"font.menu.contentpanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(180.28f))},
            {"font.menu.titlepanel.size", new Dimension(pixVal(235.2f), pixVal(43.8f))},
            {"font.menu.titlepanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(37.1f))},
            {"font.menu.typeface.button.size", new Dimension(pixVal(108.56f), pixVal(15.0f))},
            {"font.menu.bold.default", new Integer(0)},  // The default bold setting for fonts.
            {"font.menu.size.default", new Integer(4)},
            {"font.linespacing.default", new Integer(1)},
            {"font.orientation.default", new Integer(1)},
            {"font.textalignment.button.default", new Integer(0)},

            // align button index to spinner index
            {"font.justification.index.mapping", new int[] {1, 0}},

            // Line spacing values for the line spacing pref options, per document format.
            {"font.default.linespacing.values", new int[] {1, 2, 3}},
            {"font.html.linespacing.values", new int[] {1, 2, 3}},
            {"font.topaz.linespacing.values", new int[] {0, 1, 2}},
            {"font.mobi.linespacing.values", new int[] {1, 2, 3}},

            {"font.wordsperline.default", new Integer(2)},

            {"font.contrast.list", new String[] {"最も明るい", "明るい", "標準", "暗い", "最も暗い"}},
            {"font.contrast.value.list", new int[] {2, 1, 0, -1, -2}},
            {"font.contrast.default", new Integer(2)},

            {"font.radio.button.size", new Integer(9)},
            {"fontdialog.text.fixedlayout",            FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"fontdialog.text.fixedlayout.bold",       FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"font.menu.action.animate", "アニメーション"},
            {"font.menu.action.virtualpanel", "バーチャルパネル"},
            {"font.menu.action.cropmargin", "画面に合わせる"},
            {"font.menu.action.autocrop", "余白を狭める"},
            {"font.menu.action.pagerefresh", "ページの更新"},
            {"font.menu.action.dualpagespread", "見開きページのプレビュー"},
            {"font.menu.fontsize.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(3f), pixVal(3f), pixVal(3f))},
            {"font.menu.tab.font", "フォント"},
            {"font.menu.tab.page", "ページ"},
            {"font.menu.tab.readingprogress", "進捗"},
            {"font.menu.readingprogress.title", "読書の進捗状況"},

            {"font.menu.readingprogress.bottom.border", new Integer(pixVal(0.48f))},
            {"font.menu.toggle.dimension", new Dimension(pixVal(72.29f), pixVal(20.74f))},
            {"font.menu.toggle.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            // --- "Go To" section ---
            {"goto.dialog.title", "移動"},
            {"goto.dialog.toc.title", "目次"},
            {"goto.menu.text", "移動..."},
            {"goto.menu.toc.text", "目次..."},
            {"goto.menu.button.text", "移動"},
            {"goto.menu.label.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},
            {"goto.menu.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"goto.menu.action.cover", "カバー"},
            {"goto.menu.action.beginning", "最初のページ"},
            {"goto.menu.action.toc", "目次"},
            {"goto.menu.action.ending", "最後のページ"},
            {"goto.menu.action.input.title", "ページまたは位置No.に移動"},
            {"goto.menu.action.input", "ページまたは位置No."},
            {"goto.menu.action.button.same_width", Boolean.TRUE},
            {"goto.menu.action.page", "ページ"},
            {"goto.menu.action.location", "位置No."},
            {"goto.menu.action.cancel", "キャンセル"},
            {"goto.menu.input.label.pagerange_location", "ページ（{0}）または位置No.（{1}～{2}）を入力"},
            {"goto.menu.input.label.pagemax_location", "ページ（1～{0}）または位置No.（{1}～{2}）を入力"},
            {"goto.menu.input.label.pageempty_location", "ページまたは位置No.({1}～{2})を入力"},
            {"goto.menu.input.label.pagerange", "ページ（{0}）を入力"},
            {"goto.menu.input.label.pagemax", "ページ番号（1～{0}）を入力"},
            {"goto.menu.input.label.pageempty", "ページ番号を入力"},
            {"goto.menu.input.label.location", "位置No.（{0}～{1}）を入力"},
            {"goto.menu.input.commandbar.border", new EmptyBorder(pixVal(17.28f), pixVal(0f), pixVal(7.2f), pixVal(0f))},
            {"goto.menu.action.button.border", new CompoundBorder(
                new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
                new EmptyBorder(pixVal(8.64f), pixVal(5.24f), pixVal(8.64f), pixVal(5.24f)))},
            {"goto.menu.action.buttonPreferredSize", new Dimension(pixVal(94.42f), pixVal(27.17f))},

            {"annotation.dialog.public.note.goto.text", "メモを表示"},
            {"notescard.view.annotation.text", "メモを表示"},
            {"link.panel.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
            // --- Search ---
            {"search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},
            {"select.dialog.border.radius", new Integer(pixVal(0f))},
            {"select.dialog.border.thickness", new Integer(pixVal(0.72f))},

            // --- Progress Bar (Location, etc.) ---
            {"reader.text.ellipses", new Character('\u2026')},

            {"reader.progressbar.pattern", "{0} \u00B7 {1}"},
            {"reader.progressbar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6)},
            {"reader.progressbar.percentage", NumberFormat.getPercentInstance()},
            {"reader.progressbar.short.location", "\u4F4D\u7F6ENo. {0}"},
            {"reader.progressbar.short.pagename", "{0}\u30DA\u30FC\u30B8"},
            {"reader.progressbar.short.max.location", "\u4F4D\u7F6ENo.{0}/{1}"},
            {"reader.progressbar.short.max.page", "{0}\u30DA\u30FC\u30B8/{1}"},
            {"reader.progressbar.color.background", KindleColor.white},
            {"reader.progressbar.scrubber.text", "\u25B2"},
            {"reader.progressbar.color.gray", KindleColor.darkGray},
            {"reader.progressbar.color.default", KindleColor.black},
            {"snippet.widget.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},
            {"snippet.widget.snippet.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7)},
            {"snippet.widget.snippet.linespacing", new Integer(0)},

            // -- Content defaults --
            {"reader.content.font_size_index", new Integer(4)},
            {"reader.content.line_spacing",    new Integer(1)},
            {"reader.content.letter_spacing",  new Integer(1)},
            {"reader.content.contrastLevel",   new Integer(0)},
            {"reader.content.justification",          new Integer(1)},
            {"reader.content.fontBoldIndex",          new Integer(0)},
            {"reader.content.zeroMargin.leftMargin",  new Integer(0)},
            {"reader.content.zeroMargin.rightMargin", new Integer(0)},
            {"reader.content.zeroMargin.topMargin",   new Integer(0)},
            {"reader.content.zeroMargin.bottomMargin",new Integer(0)},
            {"topaz.line.spacing.default", new Integer(0)},

            {"select.command.button.same_width", Boolean.TRUE},
            {"select.more.label", "その他"},
            {"select.more.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more.png")},
            {"select.more.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_active.png")},
            {"select.more.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_disabled.png")},
            {"select.more.portrait.size", new Rectangle(0, 0, pixVal(215.817f), pixVal(235.7f))},
            {"select.more.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(235.7f))},
            {"select.more.dialog.title", "その他のオプション"},
            {"select.more.dialog.title.border", new EmptyBorder(pixVal(8.7f), pixVal(4.326f), pixVal(3.3f), pixVal(12f))},
            {"select.note.label", "メモを追加"},
            {"select.note.edit", "編集"},
            {"select.note.edit.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"select.note.delete", "削除"},
            {"select.highlight.label", "ハイライト"},
            {"select.highlight.remove", "削除"},
            {"select.dialog.maxtabs", new Integer(3)},
            {"smartcard.dialog.padding", new Integer(pixVal(10.19f))},
            {"selection.filtering.default.delta", new Integer(pixVal(20f))},
            {"selection.filtering.optimal.delta", new Integer(pixVal(12f))},
            {"selection.panel.bounds", new Rectangle(0, 0, 1, 1)},
            {"selection.underline.height", new Integer(pixVal(1.5f))}, // height of line that typically underlines a selected word
            {"selection.underline.marker.side.width", new Integer(pixVal(3.0f))}, // width of marker lines to side of line that underlines a selected word
            {"selection.underline.marker.side.margin", new Integer(pixVal(3.0f))}, // margin of side markers to underlined word

            {"selection.underline.marker.top.width", new Integer(pixVal(2.0f))},// width of marker lines on top of line that underlines a selected word
            {"selection.underline.marker.top.margin", new Integer(pixVal(5.0f))},// margin of top markers to underlined text

            {"header.height", new Integer(pixVal(19.7f))},

            // Synch to last page read / Last page read positioning
            {"sync.lpr.menu.text", "{0,select,mrpr{前回読んでいたページに同期} other{読み進めた最後のページに同期}}"},
            {"sync.lpr.button.text", "同期"},

            // Password dialog
            {"passworddialog.prompt.enterpassword", "パスワードを入力"},
            {"passworddialog.buttontext.cancel", "キャンセル"},
            {"passworddialog.buttontext.ok", "OK"},
            {"passworddialog.portrait.size", new Rectangle(0, 0, pixVal(215.827f), pixVal(144.845f))},
            {"passworddialog.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(132.379f))},
            {"passworddialog.panel.border", new EmptyBorder(0, pixVal(10.8f), 0, pixVal(10.8f))},
            {"passworddialog.panel.passwordfield.size", new Dimension(pixVal(237.74f), pixVal(17.746f))},
            {"passworddialog.panel.passwordfield.border", new CompoundBorder(new LineBorder(Color.BLACK, 2),
                                                        new EmptyBorder(pixVal(1.481f), pixVal(3.837f), pixVal(1.481f), 0))},
            {"passworddialog.panel.gap", new Integer(pixVal(8.49f))},
            {"passworddialog.enterpasswordfield.length", new Integer(10)},

            // Note editor
            {"noteeditor.button.same_width", Boolean.TRUE},
            {"noteeditor.title", "メモ"},
            {"noteeditor.save", "保存"},
            {"noteeditor.cancel", "キャンセル"},
            {"noteeditor.delete", "削除"},
            {"noteeditor.dialog.dimension", new Dimension(pixVal(24f), pixVal(24f))},
            // Reader CAB buttons
            {"reader.commandbar.button.border", new CompoundBorder(
                   new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
                   new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f), pixVal(6.955f)))},
           {"reader.commandbar.button.border.ru", new CompoundBorder(
                   new RoundBorder(pixVal(1.19f), pixVal(1.19f), 1, KindleColor.white, KindleColor.white),
                   new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f)))},
           {"reader.commandbar.landscape.border", new EmptyBorder(pixVal(13.43f), pixVal(12f), pixVal(6.236f), pixVal(12f))},

            // Note editor
            {"noteeditor.commandbar.button.border", new CompoundBorder(
                        new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
                        new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f)))},
            {"caretdialog.caret.padding", new Integer(pixVal(2.4f))},
            // Persistent packet names
            {"reader.state.global", "reader.glb"},

            // Rotation lock menu items
            {"menu.common.action.rotation.lock.text", "画面の回転をロック"},
            {"menu.common.action.rotation.unlock.text", "画面の回転のロックを解除" },

            // PDF contrast settings
            {"pdf.lightest.text", "最も明るい"},
            {"pdf.darkest.text", "最も暗い"},
            {"pdf.normal.text", "標準"},
            {"pdf.contrast.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},

            //Annotation DNT Alert
            {"gui.alert.low_disk_space_for_annotation.text",
                    "Kindleのメモリ不足のため、このドキュメントでメモ、ブックマークを追加または編集できません。ホームからコンテンツを削除してKindleのメモリを増やしてください。"},
            {"gui.alert.low_disk_space_for_annotation.title", "メモリ不足です"},
            {"gui.alert.low_disk_space_for_annotation.log.dnt", "CannotAddOrEditNotesOrMarksLowMemory"},

            // Sharing UI
            {"sharing.dialog.button.text", "シェア"},
            {"sharing.dialog.button.aria.label", "シェア"},
            {"sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share.png")},
            {"sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled.png")},
            {"sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR.png")},
            {"sharing.dialog.title", "シェアしたメモとハイライト"},
            {"sharing.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"sharing.button.text", "シェア"},

            //Aa Menu
            {"aamenu.button.text.kpp", "Aa"},
            {"aamenu.button.font.kpp", FontCache.getInstance().getFont("dialog", Font.PLAIN, 13)},

            {"platform.screen.dpi", new Integer(pixVal(72.0f))},

            // Font sizes
            {"font.menu.size.list", new int[][] {{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}},
            {"font.size.mapping.indic",          new float[]{8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19f, 22f, 25f, 29.21f}},
            {"font.size.mapping.cjk",            new float[]{7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19f, 22f, 25f, 29.2f}},
            {"font.size.mapping",                new float[]{7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.5f, 16.98f, 19f, 22f, 25f, 29.2f}},
            {"font.wordsperline.margin.list",    new int[]{pixVal(50.94f), pixVal(33.96f), pixVal(16.98f)}},
            {"font.wordsperline.margin.list.pdf", new int[]{pixVal(16.9811f), pixVal(11.8868f), pixVal(6.7925f)}},

            // Font sliders
            {"font.boldandsize.label.size", new Dimension(pixVal(41.58f), pixVal(25.87f))},
            {"font.slider.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"font.slider.label.size", new Dimension(0, pixVal(17.25f))},
            {"font.slider.height", new Integer(pixVal(25.87f))},
            {"font.bold.slider.levels", new Integer(5)},
            {"font.size.slider.levels", new Integer(14)},
            {"font.size.slider.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},
            {"font.size.label", "\u30B5\u30A4\u30BA"},
            {"font.size.label.accessibility",
                    "\u30B5\u30A4\u30BA\u8A2D\u5B9A\u30B9\u30E9\u30A4\u30C0\u30FC\u306F\u3001\u30D7\u30E9\u30B9\u30DC\u30BF\u30F3\u3068\u30DE\u30A4\u30CA\u30B9\u30DC\u30BF\u30F3\u3067\u8ABF\u7BC0\u3057\u307E\u3059"},
            {"font.menu.panel.size.onlySize", new Rectangle(0, pixVal(23.77f), pixVal(215.66f), pixVal(64.53f))},
            {"font.resize.menu.panel.border", new EmptyBorder(0, 0, 0, 0)},
            {"font.resize.dialog.label.size", new Dimension(pixVal(150.0f), pixVal(25.87f))},
            {"font.size.label.resize.dialog", "\u30D5\u30A9\u30F3\u30C8\u30B5\u30A4\u30BA"},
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
            {"font.bold.plus.button.accessibility", "\u592A\u5B57\u3092\u592A\u304F\u3059\u308B"},
            {"font.size.plus.button.accessibility", "\u30D5\u30A9\u30F3\u30C8\u30B5\u30A4\u30BA\u3092\u62E1\u5927\u3059\u308B"},
            {"font.button.accessibility.of", " /"},
            {"font.minus.button.text", "\u2012"},
            {"font.bold.minus.button.accessibility", "\u592A\u5B57\u3092\u7D30\u304F\u3059\u308B"},
            {"font.size.minus.button.accessibility", "\u30D5\u30A9\u30F3\u30C8\u30B5\u30A4\u30BA\u3092\u7E2E\u5C0F\u3059\u308B"},

            // Go To panel
            {"goto.menu.panel.size", new Rectangle(0, 0, pixVal(156.23f), pixVal(196.98f))},
            {"goto.menu.panel.guide.size", new Rectangle(0, 0, pixVal(203.77f), pixVal(237.74f))},
            {"goto.menu.panel.border", new EmptyBorder(pixVal(4.42f), pixVal(4.42f), pixVal(4.42f), pixVal(4.42f))},

            // Progress bar layout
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

            // Snippet widget
            {"snippet.widget.label.height", new Integer(pixVal(13.58f))},
            {"snippet.widget.gap", new Integer(pixVal(8.49f))},
            {"snippet.widget.dialog.gap", new Integer(pixVal(6.79f))},
            {"snippet.widget.margin", new Integer(pixVal(13.58f))},
            {"snippet.widget.gap.cjk", new int[]{pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f),
                    pixVal(5.09f), pixVal(5.09f), pixVal(6.79f), pixVal(6.79f)}},

            // Content margins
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

            // Selection dialog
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

            // Note editor and note viewer
            {"noteeditor.border", new CompoundBorder(
                    new FragmentBorder(KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2),
                    new EmptyBorder(pixVal(8.634f), pixVal(11.99f), pixVal(0.0f), pixVal(11.99f)))},
            {"noteeditor.gap", new Integer(pixVal(4.42f))},
            {"noteeditor.panel.portrait.size", new Dimension(pixVal(215.827f), pixVal(173.623f))},
            {"noteeditor.panel.landscape.size", new Dimension(pixVal(291.607f), pixVal(129.06f))},
            {"viewnote.contentpanel.border", new CompoundBorder(
                    new FragmentBorder(KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2),
                    new EmptyBorder(pixVal(7.634f), pixVal(11.99f), pixVal(0.0f), pixVal(11.99f)))},
            {"viewnote.allnotes.button.border", new CompoundBorder(
                    new EmptyBorder(pixVal(7.674f), pixVal(7.195f), pixVal(7.674f), pixVal(6.955f)),
                    new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM))},
            {"viewnote.allnotespanel.border", new EmptyBorder(0, pixVal(4.797f), 0, 0)},
            {"viewnote.scrollpane.scrollbar.border", new EmptyBorder(0, pixVal(7.195f), pixVal(3.837f), 0)},
            {"viewnote.panel.portrait.size", new Dimension(pixVal(215.827f), pixVal(171.51f))},
            {"viewnote.panel.landscape.size", new Dimension(pixVal(291.607f), pixVal(127.003f))},
            {"viewnote.commandbar.border.landscape", new EmptyBorder(pixVal(5.516f), pixVal(12.0f), pixVal(5.516f), pixVal(12.0f))},
            {"viewnote.commandbar.border.portrait", new EmptyBorder(pixVal(7.195f), pixVal(10.0f), pixVal(7.195f), pixVal(10.0f))},
            {"viewnote.commandbar.button.prefsize", new Dimension(pixVal(47.962f), pixVal(24.138f))},

            // Contrast panels
            {"font.contrast.panel.size", new Rectangle(0, 0, pixVal(210.57f), pixVal(74.72f))},
            {"pdfconrast.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},
            {"pdfconrast.panel.size", new Dimension(pixVal(230.0f), pixVal(26.88f))},

            // Chrome footer
            {"chrome.footer.insets", new Insets(pixVal(0.68f), 0, 0, 0)},
            {"chrome.footer.border.thickness", new Integer(pixVal(0.68f))},
            {"chrome.footer.border.color", KindleColor.black},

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
            {"launchmore.bar.empty.border",
                    new FragmentBorder(KindleColor.WHITE, FragmentBorder.LEFT | FragmentBorder.RIGHT, pixVal(6.79f))},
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
            {"viewer.closebutton.tapzone.portrait.rectangle",
                    new Rectangle(pixVal(229.2f), pixVal(10.56f), pixVal(16.98f), pixVal(16.98f))},
            {"viewer.closebutton.tapzone.landscape.rectangle",
                    new Rectangle(pixVal(319.44f), pixVal(10.56f), pixVal(16.98f), pixVal(16.98f))},
            {"table.viewer.screen.start.coordinate", new Integer(pixVal(0.0f))},
            {"table.viewer.static.cab.position.start", new Integer(pixVal(24.0f))},

            // Confirmation dialog
            {"ReaderConfirmationDialog.width", new Integer(pixVal(214.64f))},
            {"ReaderConfirmationDialog.insets", new Insets(pixVal(21.4f), pixVal(21.74f), pixVal(21.4f), pixVal(21.74f))},
            {"ReaderConfirmationDialog.border.insets", new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"ReaderConfirmationDialog.content.insets", new Insets(pixVal(8.49f), pixVal(8.83f), pixVal(8.49f), pixVal(8.83f))},
            {"ReaderConfirmationDialog.description.insets", new Insets(pixVal(3.4f), 0, 0, 0)},
            {"ReaderConfirmationDialog.message.border.insets",
                    new Insets(pixVal(6.8f), pixVal(10.19f), pixVal(5.44f), pixVal(10.19f))},

            // Reader clock
            {"reader.clock.width", new Integer(pixVal(31.2f))},
            {"reader.clock.heigth", new Integer(pixVal(9.6f))},
            {"reader.clock.top.margin", new Integer(pixVal(1.2f))},
            {"reader.clock.label.text", "\u8AAD\u66F8\u4E2D\u306B\u6642\u8A08\u3092\u8868\u793A"},
            {"reader.clock.toggle.dimension", new Dimension(pixVal(58.56f), pixVal(18.24f))},
            {"reader.clock.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6)},
            {"reader.clock.height.inset", new Integer(pixVal(2.4f))},
        };

        // This table only overrides the three font size mappings, and each keeps the 14 entries
        // the size slider expects. Here the CJK row uses whole and half point steps from 7.0 to
        // 37.0. It grows far faster at the top than the general row, which ends at 29.75. As a
        // result, slider level 14 gives 37.0 for CJK text but 29.75 for other text. Keys absent
        // from this table are not defined by it.
        CONTENTS_600x800_167 = new Object[][] {
            {"font.size.mapping.indic",          new float[]{9.05f, 9.92f, 10.78f, 11.64f, 12.50f, 13.15f, 13.80f, 15.09f, 16.38f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f}},
            {"font.size.mapping.cjk",            new float[]{7.0f, 8.0f, 9.0f, 11.0f, 13.0f, 14.5f, 16.0f, 19.0f, 22.0f, 25.0f, 28.0f, 31.0f, 34.0f, 37.0f}},
            {"font.size.mapping",                new float[]{7.33f, 8.19f, 9.05f, 9.92f, 10.78f, 11.64f, 12.93f, 14.23f, 15.95f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f}},
        };

        // This table repeats the default font mappings exactly and adds word-per-line margins as
        // raw ints instead of pixVal results. The margin lists keep three entries ordered widest
        // first, 150/100/50 and 50/35/20 for PDF. The default index 2 still picks the narrowest
        // margin, 50 or 20. Because these ints bypass pixVal, they must be given already in this
        // table's pixel units.
        CONTENTS_758x1024_212 = new Object[][] {
            {"font.size.mapping.indic",          new float[]{8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19f, 22f, 25f, 29.21f}},
            {"font.size.mapping.cjk",            new float[]{7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19f, 22f, 25f, 29.2f}},
            {"font.size.mapping",                new float[]{7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.5f, 16.98f, 19f, 22f, 25f, 29.2f}},

            {"font.wordsperline.margin.list",    new int[]{150, 100, 50}},
            {"font.wordsperline.margin.list.pdf", new int[]{50, 35, 20}},

        };

        // This table overrides only the three font size mappings, again with 14 entries each so
        // slider levels still index them directly. The CJK and general rows are identical except
        // for the last step, 29.04 against 29.28. The indic row also reaches 29.28 at level 14.
        // Its step from 12.48 to 12.96 is smaller than its neighbours', so adjacent levels 5 and 6
        // differ by less than half a point.
        CONTENTS_1072x1448_300 = new Object[][] {
            {"font.size.mapping.indic",          new float[]{8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 12.96f, 13.44f, 14.64f, 15.84f, 17.04f, 19.68f, 22.56f, 25.92f, 29.28f}},
            {"font.size.mapping.cjk",            new float[]{6.96f, 7.92f, 8.40f, 9.36f, 10.56f, 11.52f, 12.48f, 13.92f, 15.36f, 17.04f, 19.20f, 22.08f, 25.20f, 29.04f}},
            {"font.size.mapping",                new float[]{6.96f, 7.92f, 8.40f, 9.36f, 10.56f, 11.52f, 12.48f, 13.92f, 15.36f, 17.04f, 19.20f, 22.08f, 25.20f, 29.28f}},
        };
    }
}
