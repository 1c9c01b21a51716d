/*
 * Supplies the Russian strings and the layout values of the reader as four key-to-value tables,
 * all assigned by the one constructor of the class below. The large default table holds every key
 * of the file. The three smaller tables are named after screen geometries, and each redefines only
 * keys that the default table also holds: the font size mappings and, in one case, the
 * words-per-line margins. Sizes pass through the inherited pixVal before they are wrapped in
 * Integer, Dimension, Insets, Rectangle or border objects. Fonts come from the shared FontCache
 * instance, and message strings carry numbered placeholders such as {0} to {2}.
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
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Resource bundle for the Russian reader UI. It fills the inherited content tables in its
 * constructor rather than through static data. Every Dimension, Border, Font, icon and
 * NumberFormat in those tables is therefore built anew each time an instance is created. The keys
 * match the other locale bundles of the reader, so a key renamed or dropped here has to change in
 * the code that looks it up as well.
 */
public class ReaderResources_ru extends KindleResourceBundle
{

   /**
    * All of the layout and text tables are filled here, in one pass. createImageIcon and pixVal
    * are called while the arrays are built, so any failure inside them, such as a missing asset
    * path, shows up while this bundle is being constructed and not later on first lookup.
    */
   public ReaderResources_ru()
   {
      // Some entries are index-aligned and have to change together. font.contrast.list and
      // font.contrast.value.list both hold five entries, so the third label, средне, pairs with 0.
      // font.size.slider.levels is 14, which matches the 14 floats in each font.size.mapping array
      // and in the inner font.menu.size.list array; with font.menu.size.default at 4, the default
      // mapping gives 10.53f. The reader.progressbar height, footer.height, gap, margin, padding,
      // filler, page.margin and name.margin keys each appear twice with identical values, so both
      // copies must be edited together. The whisperTouch delta multiplies pixVal(257.28f) by 0.7
      // and truncates the result toward zero.
      CONTENTS_DEFAULT = new Object[][]
      {
        { "ContentPanel.manual.spinner.ring.height",  new Integer(pixVal( 3.40f)) },
        { "ContentPanel.spinner.gap",                 new Integer(pixVal( 5.77f)) },
        { "ContentPanel.manual.spinner.size",         new Dimension(pixVal( 25.47f), pixVal( 25.47f)) },
        { "ContentPanel.manual.progressbar.size",     new Dimension(pixVal( 100f), pixVal( 5f)) },

        { "toolbar.button.same_width",                false },
        { "toolbar.border",                           BorderFactory.createMatteBorder( 0, 0, pixVal( 0.68f), 0, KindleColor.GRAY_06) },
        { "toolbar.button.border",                    BorderFactory.createEmptyBorder( pixVal( 3.4f), pixVal( 5.1f), pixVal( 3.4f), pixVal( 5.1f)) },
        { "toolbar.button.size.width",                new Integer( pixVal( 23.75f)) },
        { "toolbar.button.size.height",               new Integer( pixVal( 23.75f)) },
        { "toolbar.button.padding",                   new Integer( pixVal( 11f)) },
        { "toolbar.separator.size",                   new Dimension( pixVal( 0.68f), pixVal( 6f)) },
        { "toolbar.separator.thickness",              new Integer( pixVal( 0.68f)) },
        { "toolbar.leftpanel.horizontalstrut.width",  new Integer( pixVal( 4.45f)) },
        { "toolbar.rightpanel.horizontalstrut.width", new Integer( pixVal( 8.75f)) },
        { "toolbar.panel.rigidarea.left",             new Dimension( pixVal( 0f), pixVal( 0f)) },
        { "toolbar.panel.rigidarea.right",            new Dimension( pixVal( 0f), pixVal( 0f)) },

        { "menu.button.store.text",                   "В магазин Kindle" },
        { "menu.button.buy.text",                     "Купить эту книгу сейчас" },
        { "menu.button.details.text",                 "Описание книги" },
        { "menu.button.viewstore.text",               "Посмотреть в магазине" },
        { "menu.button.settings.text",                "Настройки" },

        { "mobireader.default.font.size.list",        new int[] { 7,8,9,11,13,14,16,17,19,20,25,27,28,30,37,39,40,43 } },

        { "vertical.separator.min.size",              new Dimension( pixVal( 0.68f), pixVal( 10f)) },

        { "fontdialog.title.border",                  new EmptyBorder( pixVal( 1.35f), pixVal( 10.10f), pixVal( 1.5f), pixVal( 2.5f)) },
        { "fontdialog.filter.height",                 new Integer( pixVal( 22.1f)) },
        { "fontdialog.close_icon.size",               new Dimension( pixVal( 11.37f), pixVal( 11.37f)) },
        { "fontdialog.close_icon.margin",             new Insets( pixVal( 2f), pixVal( 2f), pixVal( 2f), pixVal( 2f)) },
        { "fontdialog.close_icon.border",             new EmptyBorder( 0, pixVal( 10.19f), pixVal( 2.68f), pixVal( 10.19f)) },
        { "fontdialog.no_title.close_icon.border",    new EmptyBorder( 0, 0, pixVal( 2.5f), 0) },
        { "fontdialog.title.font",                    FontCache.getInstance().getFont( "dialog", 1, 10) },
        { "fontdialog.title.height",                  new Integer( pixVal( 23.77f)) },
        { "fontdialog.title.close.gap",               new Integer( pixVal( 8.49f)) },

        { "tabbed.filter.font.selected",              FontCache.getInstance().getFont( "dialog", 1, 8) },
        { "tabbed.filter.font",                       FontCache.getInstance().getFont( "dialog", 0, 8) },
        { "tabbed.filter.underline.border",           BorderFactory.createCompoundBorder(
                                                      new FragmentBorder( KindleColor.black, FragmentBorder.BOTTOM, pixVal( 2.02f)),
                                                      BorderFactory.createEmptyBorder( pixVal( 5.5f),  //top
                                                      pixVal( 6.3f),  //left
                                                      pixVal( 4.5f),  //bottom
                                                      pixVal( 6.3f))) }, //right
        { "tabbed.filter.disabled.color",             KindleColor.GRAY_06 },
        { "tabbed.filter.padding",                    new Integer( pixVal( 4.9f)) },
        { "tabbed.margin.small",                      new Integer( pixVal( 3.4f)) },
        { "tabbed.title.border.outer",                new FragmentBorder( KindleColor.black, FragmentBorder.BOTTOM, pixVal( 1.02f)) },

        { "configure.button.insets",                  new Insets( 0, //top
                                                      pixVal( 6.8f), //left
                                                      pixVal( 7.68f), //bottom
                                                      pixVal( 6.8f)) }, //right
        { "configure.button.font",                    FontCache.getInstance().getFont( "dialog", 0, 8) },
        { "configure.button.horizontal.alignment",    new Integer( JLabel.LEADING) },

        { "chrome.font.button.aria.label",           "Отображение страницы" },
        { "backbutton.dialog.aria.label",           "Обратная навигация по книге" },

        { "font.Aa.error.title",                      "Инициализация программного обеспечения" },
        { "font.Aa.error.text",                       "Системная ошибка: вы выбрали меню Aa, но оно не работает. Перезапустите устройство и повторите попытку." },
        { "font.dropdown.title",                      "Раскрывающееся диалоговое окно в меню шрифтов" },
        { "font.dropdown.label.compact",              "Компактный" },
        { "font.dropdown.label.standard",             "Стандартный" },
        { "font.dropdown.label.large",                "Крупный" },
        { "font.dropdown.label.lowVision",            "Слабое зрение" },
        { "font.dropdown.label.dyslexic",             "Дислексия" },
        { "font.dropdown.label.custom",               "Пользовательский" },
        { "font.dropdown.label.fontSettings",         "Настройки шрифта и страницы" },
        { "font.dropdown.label.fontSettings.spacer",  new Integer( pixVal( 20f)) },
        { "font.dropdown.border",                     BorderFactory.createCompoundBorder(
                                                      new FragmentBorder( KindleColor.BLACK, FragmentBorder.ALL, pixVal( .64f)),
                                                      BorderFactory.createEmptyBorder( pixVal( 5.5f), 0, pixVal( 5.5f), 0)) },
        { "font.menu.label.embedded",                 "Шрифт издателя" },
        { "font.menu.button.horizontal.gap",          new Integer( pixVal( 0.5f)) },
        { "font.menu.label.linespacing",              "Интервал" },
        { "font.menu.label.wordsperline",             "Поля" },
        { "font.menu.label.pageorientation",          "Ориентация" },
        { "font.menu.label.alignment",                "Выравнивание" },
        { "font.menu.label.contrast",                 "Контрастность" },
        { "font.menu.typeface.hgap",                  new Integer( pixVal( 0f)) },
        { "font.menu.typeface.vgap",                  new Integer( pixVal( 6.02f)) },
        { "font.menu.button.vgap.fixedlayout",        new Dimension( pixVal( 0f), pixVal( 5.7f)) },
        { "font.menu.vgap.fixedlayout",               new Dimension( pixVal( 0f), pixVal( 9f)) },
        { "font.menu.contentpanel.size",              new Dimension( pixVal( 235.20f), pixVal( 230.32f)) },
        { "font.menu.contentpanel.size.pdf",          new Dimension( pixVal( 235.20f), pixVal( 130f)) },
        { "font.menu.contentpanel.size.fixedlayout",  new Dimension( pixVal( 235.20f), pixVal( 180.28f)) },

        { "font.menu.titlepanel.size",                new Dimension( pixVal( 235.20f), pixVal( 43.80f)) },
        { "font.menu.titlepanel.size.fixedlayout",    new Dimension( pixVal( 235.20f), pixVal( 37.10f)) },

        { "font.menu.typeface.button.size",           new Dimension( pixVal( 108.56f), pixVal( 15f)) },
        { "font.menu.bold.default",                   new Integer( 0) },
        { "font.menu.size.default",                   new Integer( 4) },
        { "font.linespacing.default",                 new Integer( 1) },
        { "font.orientation.default",                 new Integer( 1) },
        { "font.textalignment.button.default",        new Integer( 0) },

        // Maps alignment button indices to justification modes
        { "font.justification.index.mapping",         new int[] { 1, 0 } },

        // Line spacing constants for documents, per-viewer.
        { "font.default.linespacing.values",          new int[] { 1, 2, 3 } },
        { "font.html.linespacing.values",             new int[] { 1, 2, 3 } },
        { "font.topaz.linespacing.values",            new int[] { 0, 1, 2 } },
        { "font.mobi.linespacing.values",             new int[] { 1, 2, 3 } },


        { "font.wordsperline.default",                new Integer( 2) },

        { "font.contrast.list",                       new String[] { "ярко", "ярче", "средне", "темнее", "темно" } },
        { "font.contrast.value.list",                 new int[] { 2, 1, 0, -1, -2 } },
        { "font.contrast.default",                    new Integer( 2) },
        { "font.radio.button.size",                   new Integer( 9) },
        { "fontdialog.text.fixedlayout",              FontCache.getInstance().getFont( "dialog", 0, 9) },
        { "fontdialog.text.fixedlayout.bold",         FontCache.getInstance().getFont( "dialog", 1, 9) },

        { "font.menu.action.animate",                 "Анимация" },
        { "font.menu.action.virtualpanel",            "Временная панель" },
        { "font.menu.action.cropmargin",              "По размеру экрана" },
        { "font.menu.action.autocrop",                "Без полей" },

        { "font.menu.action.pagerefresh",             "Обновление страницы" },
        { "font.menu.action.dualpagespread",          "Просмотр разворота" },

        { "font.menu.fontsize.border",                BorderFactory.createEmptyBorder(
                                                      pixVal( 0f), //top
                                                      pixVal( 3f), //left
                                                      pixVal( 3f), //bottom
                                                      pixVal( 3f)) }, //right

        { "font.menu.tab.font",                       "ШРИФТ" },
        { "font.menu.tab.page",                       "СТРАНИЦА" },
        { "font.menu.tab.readingprogress",            "ЧТЕНИЕ" },
        { "font.menu.readingprogress.title",          "Прогресс чтения" },
        { "font.menu.readingprogress.bottom.border",  new Integer( pixVal( .48f)) },

        { "font.menu.toggle.dimension",               new Dimension( pixVal( 72.29f), pixVal( 20.74f)) },
        { "font.menu.toggle.font",                    FontCache.getInstance().getFont( "dialog", 1, 8) },

        { "goto.dialog.title",                        "Перейти" },
        { "goto.dialog.toc.title",                    "Содержание" },

        // "Go to" menu item
        { "goto.menu.text",                           "Перейти..." },

        // "Table of Contents" menu item
        { "goto.menu.toc.text",                       "Содержание..." },

        // "Go To" COMMAND BAR items
        { "goto.menu.button.text",                    "Перейти" },
        { "goto.menu.label.font",                     FontCache.getInstance().getFont( "Serif", 1, 8) },
        { "goto.menu.button.font",                    FontCache.getInstance().getFont( "dialog", 0, 8) },

        // Command Bar Actions for Navigation Dialog
        { "goto.menu.action.cover",                   "Обложка" },
        { "goto.menu.action.beginning",               "Начало" },
        { "goto.menu.action.toc",                     "Содержание" },
        { "goto.menu.action.ending",                  "Конец" },
        { "goto.menu.action.input.title",             "Перейти на страницу или к месту" },
        { "goto.menu.action.input",                   "Страница или место" },
        { "goto.menu.action.button.same_width",       Boolean.TRUE },
        { "goto.menu.action.page",                    "СТРАНИЦА" },
        { "goto.menu.action.location",                "МЕСТО" },
        { "goto.menu.action.cancel",                  "ОТМЕНА" },
        { "goto.menu.input.label.pagerange_location", "Введите номер страницы ({0}) или места ({1}–{2})" },
        { "goto.menu.input.label.pagemax_location",   "Введите номер страницы (1–{0}) или места ({1}–{2})" },
        { "goto.menu.input.label.pageempty_location", "Введите номер страницы или места ({1}–{2})" },
        { "goto.menu.input.label.pagerange",          "Введите номер страницы {0})" },
        { "goto.menu.input.label.pagemax",            "Введите номер страницы (1–{0})" },
        { "goto.menu.input.label.pageempty",          "Введите номер страницы" },
        { "goto.menu.input.label.location",           "Введите номер места ({0}–{1})" },
        { "goto.menu.input.commandbar.border",        new EmptyBorder( pixVal(17.28f), pixVal(0f), pixVal(7.2f), pixVal(0f)) },

        { "goto.menu.action.button.border",           new CompoundBorder(new ThinBorder( pixVal( 2.2f), pixVal(2.2f)),
                                                      new EmptyBorder(pixVal( 8.64f), //top inset
                                                      pixVal( 5.24f), //left
                                                      pixVal( 8.64f), //bottom
                                                      pixVal( 5.24f))) },

        { "goto.menu.action.buttonPreferredSize",     new Dimension( pixVal( 94.42f), pixVal( 27.17f)) },

        { "annotation.dialog.public.note.goto.text",  "Посмотреть заметки" },
        { "notescard.view.annotation.text",           "Посмотреть заметки" },

        { "link.panel.button.font",                   FontCache.getInstance().getFont( "dialog", 1, 10) },

        { "search.menu.selected.icon",                createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png") },

        { "select.dialog.border.radius",              new Integer( pixVal( 0f)) },
        { "select.dialog.border.thickness",           new Integer( pixVal( 0.72f)) },

        { "reader.text.ellipses",                     new Character( '\u2026') },
        { "reader.progressbar.pattern",               "{0} \u00b7 {1}" }, // '·' is unicode B7
        { "reader.progressbar.font",                  FontCache.getInstance().getFont( "dialog", 1, 6) },

        // Format for progress indicator
        { "reader.progressbar.percentage",            NumberFormat.getPercentInstance() },
        { "reader.progressbar.short.location",        "Место {0}" },
        { "reader.progressbar.short.pagename",        "Страница {0}" },
        { "reader.progressbar.short.max.location",    "Место {0} из {1}" },
        { "reader.progressbar.short.max.page",        "Страница {0} из {1}" },

        // Color Values
        { "reader.progressbar.color.background",      KindleColor.white },
        { "reader.progressbar.scrubber.text",         "▲"},// unicode BLACK UP-POINTING TRIANGLE
        { "reader.progressbar.color.gray",            KindleColor.darkGray },
        { "reader.progressbar.color.default",         KindleColor.black },

        { "snippet.widget.font",                      FontCache.getInstance().getFont( "Serif", 1, 8) },
        { "snippet.widget.snippet.font",              FontCache.getInstance().getFont( "Palatino", 0, 7) },
        { "snippet.widget.snippet.linespacing",       new Integer( 0) },

        { "reader.content.font_size_index",           new Integer( 4) },
        { "reader.content.line_spacing",              new Integer( 1) },
        { "reader.content.letter_spacing",            new Integer( 1) },
        { "reader.content.contrastLevel",             new Integer( 0)},
        { "reader.content.justification",             new Integer( 1)},
        { "reader.content.fontBoldIndex",             new Integer( 0)},


        { "reader.content.zeroMargin.leftMargin",     new Integer( 0)},
        { "reader.content.zeroMargin.rightMargin",    new Integer( 0)},
        { "reader.content.zeroMargin.topMargin",      new Integer( 0)},
        { "reader.content.zeroMargin.bottomMargin",   new Integer( 0)},

        { "topaz.line.spacing.default",               new Integer( 0)},

        /*
         * Selection dialog definitions
         */
        { "select.command.button.same_width", Boolean.TRUE },
        { "select.more.label", "Еще" },
        { "select.more.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more.png") },
        { "select.more.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_active.png") },
        { "select.more.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_disabled.png") },
        { "select.more.portrait.size",  new Rectangle(0, 0, pixVal( 215.817f), pixVal( 235.7f)) },
        { "select.more.landscape.size",  new Rectangle(0, 0, pixVal( 291.607f), pixVal( 235.7f) ) },
        { "select.more.dialog.title", "Еще" },
        { "select.more.dialog.title.border",  new EmptyBorder( pixVal(8.7f), pixVal(4.326f), pixVal(3.3f), pixVal(12.0f))},
        { "select.note.label", "Добавить заметку" },
        { "select.note.edit", "РЕДАКТИРОВАТЬ" },
        { "select.note.edit.font", FontCache.getInstance().getFont( "dialog", 0, 9) },
        { "select.note.delete", "УДАЛИТЬ" },
        { "select.highlight.label", "Отрывок" },
        { "select.highlight.remove", "Удалить" },
        { "select.dialog.maxtabs", new Integer( 3) },

        { "smartcard.dialog.padding",                 new Integer( pixVal( 10.19f)) },
        { "selection.filtering.default.delta",        new Integer( pixVal( 20f)) },
        { "selection.filtering.optimal.delta",        new Integer( pixVal( 12f)) },
        { "selection.panel.bounds",                   new Rectangle( 0, 0, 1, 1) },
        { "selection.underline.height",               new Integer( pixVal( 1.5f)) },
        { "selection.underline.marker.side.width",    new Integer( pixVal( 3f)) },
        { "selection.underline.marker.side.margin",   new Integer( pixVal( 3f)) },
        { "selection.underline.marker.top.width",     new Integer( pixVal( 2f)) },
        { "selection.underline.marker.top.margin",    new Integer( pixVal( 5f)) },

        { "header.height",                            new Integer( pixVal( 19.7f)) },
        { "sync.lpr.menu.text",  "{0,select,mrpr{Синхронизация недавней стр.} other{Синхронизация последней стр.}}"},
        { "sync.lpr.button.text", "Синхронизировать"},
        { "passworddialog.prompt.enterpassword", "Введите пароль" },
        { "passworddialog.buttontext.cancel", "ОТМЕНА" },
        { "passworddialog.buttontext.ok", "OK" },
        { "passworddialog.portrait.size", new Rectangle(0, 0, pixVal( 215.827f), pixVal( 144.845f)) },
        { "passworddialog.landscape.size", new Rectangle(0, 0, pixVal( 291.607f), pixVal( 132.379f)) },
        { "passworddialog.panel.border", new EmptyBorder( 0, pixVal(10.8f), 0, pixVal(10.8f)) },
        { "passworddialog.panel.passwordfield.size", new Dimension( pixVal( 237.74f), pixVal( 17.746f)) },
        { "passworddialog.panel.passwordfield.border", new CompoundBorder(new LineBorder( Color.BLACK, 2 ), new EmptyBorder( pixVal(1.481f), pixVal(3.837f), pixVal(1.481f), 0)) },
        { "passworddialog.panel.gap", new Integer( pixVal(8.49f)) },
        { "passworddialog.enterpasswordfield.length", new Integer( 10) },
        { "noteeditor.button.same_width", Boolean.TRUE },
        { "noteeditor.title", "Заметка" },
        { "noteeditor.save", "СОХРАНИТЬ" },
        { "noteeditor.cancel", "ОТМЕНА" },
        { "noteeditor.delete", "УДАЛИТЬ" },
        { "noteeditor.dialog.dimension", new Dimension( pixVal(24.0f), pixVal(24.0f)) },

        { "reader.commandbar.button.border", new CompoundBorder(
                                                      new RoundBorder( pixVal( 1.19f), pixVal( 1.19f), 1,
                                                      KindleColor.white, KindleColor.white),
                                                      new EmptyBorder(pixVal( 6.955f), //top
                                                      pixVal( 2.17f), //left
                                                      pixVal( 6.955f), //bottom
                                                      pixVal( 2.17f)))}, //right
        // Localized command bar borders
        { "reader.commandbar.button.border.ru", new CompoundBorder(
                                                      new RoundBorder( pixVal( 1.19f), pixVal( 1.19f), 1,
                                                      KindleColor.white, KindleColor.white),
                                                      new EmptyBorder(pixVal( 6.955f), //top
                                                      pixVal( 2.17f), //left
                                                      pixVal( 6.955f), //bottom
                                                      pixVal( 2.17f)))},  //right

        { "reader.commandbar.landscape.border",       new EmptyBorder( pixVal( 13.43f), //top
                                                      pixVal( 12f), //left
                                                      pixVal( 6.236f), //bottom
                                                      pixVal( 12f) ) }, //right

        { "noteeditor.commandbar.button.border",      new CompoundBorder(new ThinBorder( pixVal( 2.2f), pixVal(2.2f)),
                                                      new EmptyBorder(pixVal( 6.955f), //top
                                                      pixVal( 4.055f), //left
                                                      pixVal( 6.955f), //bottom
                                                      pixVal( 4.055f)))}, //right


        { "caretdialog.caret.padding",                new Integer( pixVal( 2.4f)) },

        { "reader.state.global",                      "reader.glb" },
        /*
         *  Menu items available from the Overflow Menu.
         */

         { "menu.common.action.rotation.lock.text",  "Заблокировать ориентацию"},
         { "menu.common.action.rotation.unlock.text",  "Разблокировать ориентацию"},
         { "pdf.lightest.text", "ЯРКО" },
         { "pdf.darkest.text", "ТЕМНО" },
         { "pdf.normal.text", "СРЕДНЕ" },
         { "pdf.contrast.text.font", FontCache.getInstance().getFont( "dialog", 0, 6 ) },

         { "gui.alert.low_disk_space_for_annotation.text", "На Kindle недостаточно памяти для добавления или редактирования заметок или отметок в этом документе. Освободите место на Kindle, удалив содержимое с домашнего экрана."},
         { "gui.alert.low_disk_space_for_annotation.title", "Недостаточно памяти"},
         { "gui.alert.low_disk_space_for_annotation.log.dnt", "CannotAddOrEditNotesOrMarksLowMemory"},
         { "sharing.dialog.button.text", "Поделиться"},
         { "sharing.dialog.button.aria.label", "Поделиться" },
         { "sharing.dialog.button.icon", createImageIcon( "/com/amazon/ebook/reader/assets/share.png" ) },
         { "sharing.dialog.button.icon.disabled", createImageIcon( "/com/amazon/ebook/reader/assets/share_disabled.png") },
         { "sharing.dialog.button.icon.xor", createImageIcon( "/com/amazon/ebook/reader/assets/shareXOR.png") },
         { "sharing.dialog.title", "Опубликованные заметки и выделенные отрывки" },
         { "sharing.button.font", FontCache.getInstance().getFont( "dialog", 1, 9 ) },
         { "sharing.button.text", "Поделиться" },

         //constants for Aa text menu
         { "aamenu.button.text.kpp", "Aa" },
         { "aamenu.button.font.kpp", FontCache.getInstance().getFont( "dialog", 0, 13 ) },

         { "platform.screen.dpi", new Integer( pixVal( 72.f )) },

         { "font.menu.size.list", new int[][] { { 7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43 } } },
         { "font.size.mapping.indic", new float[]{ 8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19f, 22f, 25f, 29.21f } },
         { "font.size.mapping.cjk", new float[]{ 7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19f, 22f, 25f, 29.20f } },
         { "font.size.mapping", new float[]{ 7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.5f, 16.98f, 19f, 22f, 25f, 29.20f } },

         // Page margins for each words-per-line setting.
         { "font.wordsperline.margin.list", new int[]{ pixVal(50.94f), pixVal(33.96f),  pixVal(16.98f) } },
         { "font.wordsperline.margin.list.pdf", new int[]{ pixVal(16.9811f), pixVal(11.8868f),  pixVal(6.7925f) } },


        { "font.boldandsize.label.size",              new Dimension( pixVal( 41.58f), pixVal( 25.87f)) },
        { "font.slider.text.font",                    FontCache.getInstance().getFont( "dialog", 0, 6) },
        { "font.slider.label.size",                   new Dimension( 0, pixVal( 17.25f)) },
        { "font.slider.height",                       new Integer( pixVal( 25.87f)) },
        { "font.bold.slider.levels",                  new Integer( 5) },
        { "font.size.slider.levels",                  new Integer( 14) },

        { "font.size.slider.panel.border",            new EmptyBorder( 0, pixVal( 1.7f), 0, 0) },
        { "font.size.label",                          "Размер" },
        { "font.size.label.accessibility",  "Ползунок управления размером шрифта, используйте кнопки плюс и минус" },

        { "font.menu.panel.size.onlySize",            new Rectangle(0, pixVal( 23.77f), pixVal( 215.66f), pixVal( 64.53f)) },
        { "font.resize.menu.panel.border",            new EmptyBorder( 0, 0, 0, 0) },
        { "font.resize.dialog.label.size",            new Dimension( pixVal( 150f), pixVal( 25.87f)) },
        { "font.size.label.resize.dialog",            "РАЗМЕР ШРИФТА" },
        { "font.minusPlus.button.size",               new Dimension( pixVal( 20.5f ), pixVal( 20.5f ) ) },
        { "font.plus.button.icon",                    createImageIcon( "/com/amazon/ebook/reader/assets/font_slider_plus.png" ) },
        { "font.plus.button.icon.disabled",           createImageIcon( "/com/amazon/ebook/reader/assets/font_slider_plus_disabled.png" ) },
        { "font.plus.button.icon.pressed",            createImageIcon( "/com/amazon/ebook/reader/assets/font_slider_plus_inverted.png" ) },
        { "font.minus.button.icon",                   createImageIcon( "/com/amazon/ebook/reader/assets/font_slider_minus.png" ) },
        { "font.minus.button.icon.disabled",          createImageIcon( "/com/amazon/ebook/reader/assets/font_slider_minus_disabled.png" ) },
        { "font.minus.button.icon.pressed",           createImageIcon( "/com/amazon/ebook/reader/assets/font_slider_minus_inverted.png" ) },
        { "font.minusPlus.button.font",               FontCache.getInstance().getFont( "Serif", 1, 16 ) },
        { "font.minusPlus.border.insets",             new Insets( pixVal( 4f), pixVal( 8f), pixVal( 6.4f), pixVal( 8f)) },
        { "font.plus.button.text",                    "+" },
        { "font.bold.plus.button.accessibility",      "Сделать более жирным" },
        { "font.size.plus.button.accessibility",      "Увеличить размер шрифта" },
        { "font.button.accessibility.of",             " из" },
        { "font.minus.button.text",                   "‒" }, //signify unicode figure dash (2012)
        { "font.bold.minus.button.accessibility",      "Сделать менее жирным" },
        { "font.size.minus.button.accessibility",      "Уменьшить размер шрифта" },

        { "goto.menu.panel.size",                      new Rectangle( 0, 0, pixVal( 156.23f), pixVal( 196.98f) ) },
        { "goto.menu.panel.guide.size",                new Rectangle( 0, 0, pixVal( 203.77f), pixVal( 237.74f) ) },
        { "goto.menu.panel.border",                    new EmptyBorder( pixVal( 4.42f), pixVal( 4.42f), pixVal( 4.42f), pixVal( 4.42f))},

        { "reader.progressbar.height",                new Integer( pixVal( 8.49f)) },
        { "reader.progressbar.footer.height",         new Integer( pixVal( 13.58f)) },
        { "reader.progressbar.footer.tap.padding",    new Integer( pixVal( 6.8f)) },
        { "reader.progressbar.gap",                   new Integer( pixVal( 4.42f)) },
        { "reader.progressbar.margin",                new Integer( pixVal( 13.58f)) },
        { "reader.progressbar.padding",               new Integer( pixVal( 6.79f)) },
        { "reader.progressbar.filler",                new Integer( pixVal( 44.15f)) },
        { "reader.progressbar.page.margin",           new Integer( pixVal( 84.91f)) },
        { "reader.progressbar.name.margin",           new Integer( pixVal( 42.45f)) },

        { "goto.menu.label.border",                   new EmptyBorder( pixVal( 1.7f), pixVal( 2.72f), pixVal( 1.7f), pixVal( 0f))},
        { "goto.menu.input.panel.size",               new Rectangle( 0, 0, pixVal( 224.15f), pixVal( 122.26f) ) },

        { "reader.progressbar.height",   new Integer( pixVal(8.49f) ) },
        { "reader.progressbar.footer.height",         new Integer( pixVal( 13.58f) ) },
        { "reader.progressbar.gap",                   new Integer( pixVal( 4.42f) ) },
        { "reader.progressbar.margin",                new Integer( pixVal( 13.58f) ) },
        { "reader.progressbar.padding",               new Integer( pixVal( 6.79f) ) },
        { "reader.progressbar.filler",                new Integer( pixVal( 44.15f) ) },
        { "reader.progressbar.page.margin",           new Integer( pixVal( 84.91f) ) },
        { "reader.progressbar.name.margin",           new Integer( pixVal( 42.45f) ) },

        { "scrubber.tap.width",                       new Integer( pixVal( 101.89f ) ) },

        { "snippet.widget.label.height",              new Integer( pixVal( 13.58f)) },
        { "snippet.widget.gap",                       new Integer( pixVal( 8.49f)) },
        { "snippet.widget.dialog.gap",                new Integer( pixVal( 6.79f)) },
        { "snippet.widget.margin",                    new Integer( pixVal( 13.58f)) },
        { "snippet.widget.gap.cjk", new int[] {
                                                      pixVal( 3.4f),
                                                      pixVal( 3.4f),
                                                      pixVal( 3.4f),
                                                      pixVal( 3.4f),
                                                      pixVal( 5.09f),
                                                      pixVal( 5.09f),
                                                      pixVal( 6.79f),
                                                      pixVal( 6.79f) } },

        //PDF content margins
        { "reader.content.leftMargin.pdf",            new Integer( pixVal( 6.7925f)) },
        { "reader.content.rightMargin.pdf",           new Integer( pixVal( 6.7925f)) },
        { "reader.content.topMargin.pdf",             new Integer( pixVal( 6.7925f)) },
        { "reader.content.bottomMargin.pdf",          new Integer( pixVal( 13.58f)) },

        //Content margins
        { "reader.content.leftMargin",                new Integer( pixVal( 16.98f)) },
        { "reader.content.rightMargin",               new Integer( pixVal( 16.98f)) },
        { "reader.content.topMargin",                 new Integer( pixVal( 13.58f)) },
        { "reader.content.topMarginOffset",           new Integer( pixVal( 4.08f)) },
        { "reader.content.bottomMargin",              new Integer( pixVal( 13.58f)) },
        { "reader.content.yMargin",                   new Integer( pixVal( 6.79f)) },

        { "select.insets",                            new Insets( pixVal( 8.49f), pixVal( 8.49f), pixVal( 8.49f), pixVal( 8.49f)) },
        { "select.insets.tableviewer",                new Insets( pixVal( 1.2f), pixVal( 1.2f), pixVal( 1.2f), pixVal( 1.2f)) },
        { "select.minimum.height",                    new Integer( pixVal( 132.45f)) },
        { "select.minimum.width",                     new Integer( pixVal( 222.452f)) },
        { "select.minimum.width.mini",                new Integer( pixVal( 120.452f)) }, // minimum for small text
        { "select.caret.height",                      new Integer( pixVal( 5.77358f)) },

        { "select.no.commandbar.border",              new EmptyBorder( 0, 0, pixVal(8.49f), 0)},

        { "select.dialog.percentage", new Integer( 70) },
        { "select.dialog.handle.offset", new Integer( pixVal( 13.58f)) },
        { "select.dialog.handle.offset.vertical", new Integer( pixVal( 6.79f)) },
        { "select.dialog.padding", new Integer( pixVal( 1.7f)) },

        { "select.commandbar.height", new Integer(pixVal( 33.84f )) },

        { "noteeditor.border",                        new CompoundBorder(
                                                      new FragmentBorder( KindleColor.GRAY_05, FragmentBorder.TOP | FragmentBorder.BOTTOM, 2 ),
                                                      new EmptyBorder( pixVal(8.634f), //top
                                                      pixVal(11.99f), //left
                                                      pixVal(0.0f), //bottom
                                                      pixVal(11.99f)//right
                                                      ))},
        { "noteeditor.gap",                           new Integer( pixVal( 4.42f)) },
        { "noteeditor.panel.portrait.size",           new Dimension( pixVal( 215.827f), pixVal( 173.623f)) },
        { "noteeditor.panel.landscape.size",          new Dimension( pixVal( 291.607f), pixVal( 129.060f)) },

        {"viewnote.contentpanel.border",              new CompoundBorder(
                                                      new FragmentBorder( KindleColor.GRAY_05,  FragmentBorder.TOP | FragmentBorder.BOTTOM , 2 ),
                                                      new EmptyBorder( pixVal(7.634f), //top
                                                      pixVal(11.99f), //left
                                                      pixVal(0.0f), //bottom
                                                      pixVal(11.99f)//right
                                                      ))},

        { "viewnote.allnotes.button.border",          new CompoundBorder(
                                                      new EmptyBorder( pixVal(7.674f), //top
                                                      pixVal(7.195f), //left
                                                      pixVal(7.674f), //bottom
                                                      pixVal(6.955f)), //right
                                                      new FragmentBorder( KindleColor.BLACK, FragmentBorder.BOTTOM )
                                                      )},
        { "viewnote.allnotespanel.border",            new EmptyBorder( 0, //top
                                                      pixVal(4.797f), //left
                                                      0,//bottom
                                                      0//right
                                                      )},

        { "viewnote.scrollpane.scrollbar.border",     new EmptyBorder( 0, //top
                                                      pixVal(7.195f), //left
                                                      pixVal(3.837f),//bottom
                                                      0//right
                                                      )},

        { "viewnote.panel.portrait.size",             new Dimension( pixVal( 215.827f), pixVal( 171.51f)) },
        { "viewnote.panel.landscape.size",            new Dimension( pixVal( 291.607f), pixVal( 127.003f)) },
        { "viewnote.commandbar.border.landscape",     new EmptyBorder( pixVal(5.516f), pixVal(12.0f), pixVal(5.516f), pixVal(12.0f) ) },
        { "viewnote.commandbar.border.portrait",      new EmptyBorder( pixVal(7.195f), pixVal(8.16f), pixVal(7.195f), pixVal(7.68f) )},
        { "viewnote.commandbar.button.prefsize",             new Dimension( pixVal( 47.962f), pixVal( 24.138f ) ) },

        { "font.contrast.panel.size",                 new Rectangle( 0, 0, pixVal( 210.57f), pixVal( 74.72f)) },
        { "pdfconrast.panel.border",                  new EmptyBorder( 0, pixVal( 1.7f), 0, 0)},
        { "pdfconrast.panel.size",                    new Dimension( pixVal( 230f), pixVal( 26.88f))},

        { "chrome.footer.insets",                     new Insets( pixVal( 0.68f), 0, 0, 0) },
        { "chrome.footer.border.thickness",           new Integer( pixVal( 0.68f)) },
        { "chrome.footer.border.color",               KindleColor.black },

        { "moremenu.icon.normal",                     "/com/amazon/ebook/reader/assets/rightArrow.png" },
        { "moremenu.icon.disabled",                   "/com/amazon/ebook/reader/assets/rightArrow_disabled.png" },
        { "moremenu.icon.pressed",                    "/com/amazon/ebook/reader/assets/rightSelectedArrow.png" },

        { "moremenu.backbutton.iconchar",             "<" },
        { "moremenu.backbutton.iconchar.font",        FontCache.getInstance().getFont( "dialog", 1, 16) },
        { "moremenu.backbutton.width",                new Integer( pixVal( 23.77f)) },
        { "moremenu.title.font",                      FontCache.getInstance().getFont( "dialog", 1, 10 ) },

        { "tabbeddialog.tabbutton.height",            new Integer( pixVal( 22.42f)) },
        { "tabbeddialog.preffered.width",             new Integer( 0) },
        { "tabbeddialog.preffered.height",            new Integer( 0) },
        { "tabbeddialog.nonselectedborder.size",      new Integer( pixVal( .68f)) },
        { "tabbeddialog.selectedborder.size",         new Integer( pixVal( 1.36f)) },
        { "tabbeddialog.border.color",                KindleColor.BLACK },
        { "tabbeddialog.inactive.tab.color",          KindleColor.GRAY_05 },
        { "tabbeddialog.vertical.inset",              new Integer( pixVal( 13.58f)) },
        { "tabbeddialog.horizontal.inset",            new Integer( pixVal( 3.4f)) },
        { "tabbeddialog.selected.font",               FontCache.getInstance().getFont( "dialog", 1, 10) },
        { "tabbeddialog.unselected.font",             FontCache.getInstance().getFont( "dialog", 0, 10) },

        { "launchmore.bar.height",                    new Integer( pixVal( 30.57f) ) },
        { "launchmore.bar.border.size",               new Integer( pixVal( 0.34f) ) },
        { "launchmore.bar.inner.margin.border",       new EmptyBorder( pixVal( 1.02f), 0, pixVal( 1.02f), 0) },
        { "launchmore.bar.button.middle.margin.border", new EmptyBorder( 0, pixVal( 10.19f), 0, pixVal( 10.19f)) },
        { "launchmore.bar.button.right.margin.border", new EmptyBorder( 0, pixVal( 10.19f), 0, pixVal( 3.4f)) },
        { "launchmore.bar.button.left.margin.border", new EmptyBorder( 0, pixVal( 3.4f), 0, pixVal( 10.19f)) },
        { "launchmore.bar.empty.border",              new FragmentBorder( KindleColor.WHITE, FragmentBorder.LEFT | FragmentBorder.RIGHT, pixVal( 6.79f)) },
        { "launchmore.bar.font",                      FontCache.getInstance().getFont( "dialog", 1, 10) },

        { "table.header.close.icon",               createImageIcon( "/com/amazon/ebook/reader/assets/close_icon.png" ) },
        { "table.header.close.xor.icon",               createImageIcon( "/com/amazon/ebook/reader/assets/close_icon_inverted.png" ) },
        { "table.header.close.size",      new Dimension( pixVal( 17.2f), pixVal( 17.2f)) },

        { "table.header.bounds.portrait",         new Rectangle( 0, 0, pixVal( 258.94f), pixVal( 20.0f)) },
        { "table.header.bounds.landscape",        new Rectangle( 0, 0, pixVal( 349.76f), pixVal( 21.0f)) },

        { "table.viewer.panning.selection.min.bounds", new Integer( pixVal(25f) ) },
        { "table.viewer.panning.selection.max.x.bounds", new Integer( pixVal(232f) ) },
        { "table.viewer.panning.selection.max.y.bounds", new Integer( pixVal(323f) ) },
        { "table.viewer.panning.selection.positive", new Integer( pixVal( 25f ) ) },
        { "table.viewer.panning.selection.negative", new Integer( pixVal( 25f ) ) },
        { "table.viewer.panning.selection.neutral", new Integer( pixVal( 0f ) ) },
        { "table.viewer.panning.selection.min.pan.value", new Integer( pixVal( 4.5f ) ) },

        { "table.viewer.pan.whisperTouch.deltax", new Integer((int)( pixVal( 257.28f ) * 0.7 ) ) },

        { "viewer.closebutton.icon",               createImageIcon( "/com/amazon/ebook/reader/assets/iconClose.png" ) },

        { "viewer.closebutton.icon.portrait.point.topLeft",  new Point(pixVal( 229.2f),pixVal( 10.56f))},
        { "viewer.closebutton.icon.landscape.point.topLeft", new Point(pixVal( 319.44f),pixVal( 10.56f))},

        { "viewer.closebutton.tapzone.portrait.rectangle",  new Rectangle(pixVal( 229.2f),pixVal( 10.56f), pixVal( 16.98f),pixVal( 16.98f))},
        { "viewer.closebutton.tapzone.landscape.rectangle", new Rectangle(pixVal( 319.44f),pixVal( 10.56f), pixVal( 16.98f),pixVal( 16.98f))},

        { "table.viewer.screen.start.coordinate", new Integer( pixVal( 0f ) ) },
        { "table.viewer.static.cab.position.start", new Integer( pixVal( 24f ) ) },

        // Modal confirmation dialog
        { "ReaderConfirmationDialog.width",                 new Integer(pixVal (214.64f)) },
        { "ReaderConfirmationDialog.insets",                new Insets(pixVal( 21.4f),pixVal( 21.74f),pixVal( 21.4f),pixVal( 21.74f)) },
        { "ReaderConfirmationDialog.border.insets",         new Insets(pixVal( 1.7f),pixVal( 1.7f),pixVal( 1.7f),pixVal( 1.7f)) },
        { "ReaderConfirmationDialog.content.insets",        new Insets(pixVal( 8.49f),pixVal( 8.83f),pixVal( 8.49f),pixVal( 8.83f)) },
        { "ReaderConfirmationDialog.description.insets",    new Insets(pixVal( 3.4f),0,0,0) },
        { "ReaderConfirmationDialog.message.border.insets", new Insets(pixVal( 6.8f), pixVal( 10.19f), pixVal(5.44f), pixVal( 10.19f)) },

        // Reader Clock Constants
        { "reader.clock.width",                             new Integer(pixVal (31.2f)) },
        { "reader.clock.heigth",                            new Integer(pixVal (9.6f)) },
        { "reader.clock.top.margin",                        new Integer(pixVal (1.2f)) },
        { "reader.clock.label.text",                        "Часы во время чтения" },
        { "reader.clock.toggle.dimension",                  new Dimension( pixVal(58.56f), pixVal( 18.24f)) },
        { "reader.clock.label.font",                        FontCache.getInstance().getFont( "dialog", 1, 6) },
        { "reader.clock.height.inset",                      new Integer( pixVal( 2.4f)) }
  };


   // Table for the 600x800_167 name. It defines only the three font size mapping keys. Each array
   // keeps the same 14-entry length as its default counterpart, so a size index that is valid for
   // the default table is also valid here.
   CONTENTS_600x800_167 = new Object[][]
   {
           { "font.size.mapping.indic", new float[]{ 9.05f, 9.92f, 10.78f, 11.64f, 12.50f, 13.15f, 13.80f, 15.09f, 16.38f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f } },
           { "font.size.mapping.cjk", new float[]{ 7.0f, 8.0f, 9.0f, 11.0f, 13.0f, 14.5f, 16.0f, 19.0f, 22.0f, 25.0f, 28.0f, 31.0f, 34.0f, 37.0f } },
           { "font.size.mapping", new float[]{ 7.33f, 8.19f, 9.05f, 9.92f, 10.78f, 11.64f, 12.93f, 14.23f, 15.95f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f } }
       };

   // Table for the 758x1024_212 name. Its three font size mappings repeat the default values
   // exactly. Its word-per-line margins, 150, 100 and 50, and the PDF margins, 50, 35 and 20, are
   // raw integers that do not go through pixVal, unlike the default margins. They still keep three
   // entries each, ordered from widest to narrowest, so an index that is valid for the default
   // lists stays valid here.
   CONTENTS_758x1024_212 = new Object[][]
       {
           { "font.size.mapping.indic", new float[]{ 8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19f, 22f, 25f, 29.21f } },
           { "font.size.mapping.cjk", new float[]{ 7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19f, 22f, 25f, 29.20f } },
           { "font.size.mapping", new float[]{ 7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.5f, 16.98f, 19f, 22f, 25f, 29.20f } },

           // Page margins for each words-per-line setting.
           { "font.wordsperline.margin.list", new int[] {
                                   150,
                                   100,
                                    50 }
                                   },
            { "font.wordsperline.margin.list.pdf", new int[] {
                   50,
                   35,
                   20 }
                  }
       };

   // Table for the 1072x1448_300 name. Like the 600x800 table it defines only the three font size
   // mappings, each with 14 ascending entries matching the length of the default arrays.
   CONTENTS_1072x1448_300 = new Object[][]
   {
           { "font.size.mapping.indic", new float[]{ 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 12.96f, 13.44f, 14.64f, 15.84f, 17.04f, 19.68f, 22.56f, 25.92f, 29.28f } },
           { "font.size.mapping.cjk", new float[]{ 6.96f, 7.92f, 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 13.92f, 15.36f, 17.04f, 19.2f, 22.08f, 25.2f, 29.04f } },
           { "font.size.mapping", new float[]{ 6.96f, 7.92f, 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 13.92f, 15.36f, 17.04f,19.2f,22.08f,25.2f,29.28f } }
       };
   }

}
