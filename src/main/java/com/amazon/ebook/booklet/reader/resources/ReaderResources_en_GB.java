/*
 * Builds the reader's user-interface resources as three Object[][] key/value tables, which the
 * constructor assigns to the fields CONTENTS_DEFAULT, CONTENTS_DPI_167 and CONTENTS_DPI_212
 * inherited from KindleResourceBundle. The static Insets and EmptyBorder constants are created
 * once, when the class initializes and before any constructor runs, so a table row that names one
 * holds a reference to that single object. The default table mixes strings, boxed numbers,
 * parallel arrays, fonts from the FontCache singleton and a percent NumberFormat built for the
 * JVM's default locale at construction time. Each density table carries pixel sizes, borders,
 * rectangles and asset paths for one screen, and pixVal, used for the more-menu title border,
 * comes from the superclass.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.text.NumberFormat;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Resource bundle for the reader UI. It fills three key/value tables: CONTENTS_DEFAULT for values
 * that do not depend on screen density, and CONTENTS_DPI_167 and CONTENTS_DPI_212 for pixel sizes
 * tuned to each screen density. The two density tables carry the same keys. When adding a key to
 * one, add it to the other as well.
 */
public class ReaderResources_en_GB extends KindleResourceBundle {

    /**
     * Insets arguments run top, left, bottom, right. Each 212-dpi constant below is about 1.25
     * times its 167-dpi twin, close to the 212/167 ≈ 1.27 density ratio. For example, image margin
     * 10 becomes 13, and select inset 20 becomes 25. Keep that ratio when tuning a pair.
     */
    private static final Insets dpi167ImageMarginInsets = new Insets(10, 10, 0, 0);
    /**
     * Equal 12-pixel padding on all four sides, stored only under "menu.button.icon.margin" in the
     * 167 table. java.awt.Insets exposes public mutable fields, and this object is static. Any
     * caller that writes to the fields of the value it looks up changes the icon margin for every
     * instance of this bundle until the class is reloaded. Copy the Insets before adjusting it if
     * a one-off margin is needed.
     */
    private static final Insets dpi167MenuIconInsets = new Insets(12, 12, 12, 12);
    /**
     * Stored only as "select.insets" in the 167 table, next to "select.minimum.height" 306 and
     * "select.no.commandbar.border". A 20-pixel inset per side adds 40 pixels across each axis.
     * For example, against the 306 minimum height, top plus bottom take 40 of it. The Insets
     * object is shared and mutable, like the other static insets.
     */
    private static final Insets dpi167SelectInsets = new Insets(20, 20, 20, 20);
    /**
     * Only the top and left edges are padded. Bottom and right stay 0, matching the 167 twin, so
     * only the leading edges of the font-menu images shift. 10 × 1.25 = 12.5 is rounded up to 13.
     * This is the sole value for "font.menu.image.margin" in the 212 table.
     */
    private static final Insets dpi212ImageMarginInsets = new Insets(13, 13, 0, 0);
    /**
     * The 212 table's "menu.button.icon.margin". Here the 1.25 ratio is exact: 12 × 1.25 = 15 on
     * each side. The horizontal button margin in the same table likewise moves from 10 to 13.
     */
    private static final Insets dpi212MenuIconInsets = new Insets(15, 15, 15, 15);
    /**
     * The 212 table's "select.insets". 20 × 1.25 = 25 per side, so each axis loses 50 pixels
     * instead of 40. It sits beside a minimum selection height of 390, up from 306 (a ratio near
     * 1.27), so insets and height stay roughly in proportion on the denser screen.
     */
    private static final Insets dpi212SelectInsets = new Insets(25, 25, 25, 25);
    /**
     * Shared by both density tables, so PDF marker insets do not scale with density.
     */
    private static final Insets pdfMarkerBorderInsets = new Insets(0, 10, 10, 10);

    /**
     * One zero-width border instance is placed in both density tables. Anything that mutates it
     * changes the embedded-font button in both.
     */
    private static final EmptyBorder embeddedButtonBorder = new EmptyBorder(0, 0, 0, 0);

    /**
     * EmptyBorder arguments also run top, left, bottom, right. These 167-dpi borders pair
     * one-to-one with the dpi212 constants that follow.
     */
    private static final EmptyBorder dpi167GotoLabelBorder = new EmptyBorder(4, 6, 4, 0);
    /**
     * Pads only the top edge, by 6 pixels, with no side or bottom padding. The 167 table stores it
     * under "font.menu.border.spacing". Its 212 twin uses 8 because 6 × 1.25 = 7.5 is rounded up.
     */
    private static final EmptyBorder dpi167FontMenuSpacingBorder = new EmptyBorder(6, 0, 0, 0);
    /**
     * Top and bottom are 6 pixels and the sides 0, so a font-menu button gains 12 pixels of height
     * and no width. The 167 table stores it under "font.menu.border.button". The top value matches
     * the spacing border above, so a button and a spacing gap start with the same 6-pixel offset.
     */
    private static final EmptyBorder dpi167FontMenuButtonBorder = new EmptyBorder(6, 0, 6, 0);
    /**
     * Only the top edge is padded, by 12 pixels, double the spacing border's 6. The table key is
     * "font.menu.border.panel", while the similar key "font.menu.panel.border" points to
     * dpi167FontMenuPanelBorder. The field name here says PanelWrap and not Panel, so check the
     * key, not the field name, before editing either one.
     */
    private static final EmptyBorder dpi167FontMenuPanelWrapBorder = new EmptyBorder(12, 0, 0, 0);
    /**
     * Only the bottom edge is padded. It reserves space under the selection area when no command
     * bar is shown.
     */
    private static final EmptyBorder dpi167NoCommandBarBorder = new EmptyBorder(0, 0, 20, 0);
    /**
     * Uniform 10-pixel padding, stored under "goto.menu.panel.border" in the 167 table. The same
     * table defines two go-to panel rectangles, 360×460 and 480×550, and a 520×280 input panel.
     * The 212 twin uses 13, because 12.5 is rounded up.
     */
    private static final EmptyBorder dpi167GotoPanelBorder = new EmptyBorder(10, 10, 10, 10);
    /**
     * Bottom is 0 while the other three edges are 24. The editor's lower edge sits flush.
     */
    private static final EmptyBorder dpi167NoteEditorBorder = new EmptyBorder(24, 24, 0, 24);
    /**
     * The table key is "font.menu.panel.border". The left and right edges are 20 each, 40 in all,
     * against "font.menu.panel.width" 520 in the same table. The top is 0 and the bottom 6, so the
     * panel's upper edge sits flush while a small gap stays below. The 212 twin keeps this shape
     * as 0, 25, 8, 25.
     */
    private static final EmptyBorder dpi167FontMenuPanelBorder = new EmptyBorder(0, 20, 6, 20);
    /**
     * Uniform 20-pixel padding for the password dialog, stored under "passworddialog.panel.border"
     * with a 540×260 panel and a 20-pixel "passworddialog.panel.gap". The border padding and the
     * gap are the same number, so changing one alone makes the spacing uneven. The 212 table keeps
     * the two equal at 25.
     */
    private static final EmptyBorder dpi167PasswordPanelBorder = new EmptyBorder(20, 20, 20, 20);

    /**
     * 212-dpi counterparts of the block above, scaled by about 1.25. For example, 4/6 becomes 5/8,
     * and 24 becomes 30. Rounding is not uniform (6 to 8, 12 to 15), so take each value as tuned,
     * not computed.
     */
    private static final EmptyBorder dpi212GotoLabelBorder = new EmptyBorder(5, 8, 5, 0);
    /**
     * Top-only padding for "font.menu.border.spacing" in the 212 table. 6 × 1.25 = 7.5 is rounded
     * up to 8. That rounding makes this border and the button border below 8 pixels, not 7, so the
     * pair stays equal as at 167 dpi.
     */
    private static final EmptyBorder dpi212FontMenuSpacingBorder = new EmptyBorder(8, 0, 0, 0);
    /**
     * Top and bottom of 8 pixels each, sides 0, so a font-menu button gains 16 pixels of height at
     * 212 dpi instead of 12. The top matches the spacing border above, as in the 167 pair. Stored
     * under "font.menu.border.button".
     */
    private static final EmptyBorder dpi212FontMenuButtonBorder = new EmptyBorder(8, 0, 8, 0);
    /**
     * Top-only padding of 15 pixels, since 12 × 1.25 is exactly 15. It is the value for
     * "font.menu.border.panel" in the 212 table, not for "font.menu.panel.border", which uses
     * dpi212FontMenuPanelBorder.
     */
    private static final EmptyBorder dpi212FontMenuPanelWrapBorder = new EmptyBorder(15, 0, 0, 0);
    /**
     * Bottom-only padding of 25 pixels (20 × 1.25), stored under "select.no.commandbar.border".
     * The other three edges stay 0, as in the 167 twin, so only the space under the selection area
     * grows on the denser screen.
     */
    private static final EmptyBorder dpi212NoCommandBarBorder = new EmptyBorder(0, 0, 25, 0);
    /**
     * Uniform 13-pixel padding for "goto.menu.panel.border". 10 × 1.25 = 12.5 is rounded up, the
     * same rounding used for the image-margin insets. The go-to panel rectangles beside it grow to
     * 460×580 and 600×700, and the input panel to 660×360.
     */
    private static final EmptyBorder dpi212GotoPanelBorder = new EmptyBorder(13, 13, 13, 13);
    /**
     * The table key is "noteeditor.border". The bottom edge stays 0, as at 167 dpi, so only the
     * top and sides grow. The same table sizes the editor at 700×500 in portrait and 900×380 in
     * landscape, with a "noteeditor.gap" of 13. The 30-pixel side padding therefore takes 60
     * pixels of the 700 portrait width.
     */
    private static final EmptyBorder dpi212NoteEditorBorder = new EmptyBorder(30, 30, 0, 30);
    /**
     * The table key is "font.menu.panel.border". The sides grow from 20 to 25 and the bottom from
     * 6 to 8, both by the 1.25 ratio with rounding up, and the top stays 0. The horizontal padding
     * totals 50 pixels, against "font.menu.panel.width" 660 in the same table.
     */
    private static final EmptyBorder dpi212FontMenuPanelBorder = new EmptyBorder(0, 25, 8, 25);
    /**
     * Uniform 25-pixel padding (20 × 1.25) for "passworddialog.panel.border". It is paired with a
     * 690×330 panel and a "passworddialog.panel.gap" of 25, so border and gap stay equal, as in
     * the 167 table.
     */
    private static final EmptyBorder dpi212PasswordPanelBorder = new EmptyBorder(25, 25, 25, 25);

    /**
     * Not density-specific. Both tables point to this same instance, so the PDF contrast panel
     * padding is identical on both screens.
     */
    private static final EmptyBorder pdfContrastPanelBorder = new EmptyBorder(20, 5, 10, 0);

    /**
     * A uniform 30-pixel padding constant. No table entry in this class refers to it.
     */
    private static final EmptyBorder uniformEmptyBorder30 = new EmptyBorder(30, 30, 30, 30);

    /**
     * All three tables are rebuilt on every construction. The shared static borders and insets are
     * reused, not copied, across instances.
     */
    public ReaderResources_en_GB() {
        // Several entries here are parallel arrays that other entries index into, and their
        // lengths must stay aligned. "font.menu.size.list" has eight sizes, and
        // "font.menu.size.default" 3 picks its fourth entry, 11. "font.contrast.list" and
        // "font.contrast.value.list" pair by position. The default index 2 maps the label
        // "domyślnie" to contrast value 0, and "+2" maps to -2, so the label sign is inverted
        // relative to the stored value. "sync.lpr.dialog.perform.sync.date.choice.limits" (-2, -1,
        // 0, 1) and "...date.choice.formats" must both keep four entries. The first and last
        // formats reuse argument {7} as a long date. In the message patterns, argument indices are
        // fixed positions: {0} is the current page or location, {1} and {3} are percentages, {2}
        // is the furthest position, {4} is a quoted name, {5} is a time and {6} is the day phrase.
        // A translation may drop an index but must not renumber one. Values are boxed objects
        // (Integer, Boolean, Character, arrays) because each row is an Object pair.
        CONTENTS_DEFAULT = new Object[][] {


            {"menu.dialog.title", "Menu"},

            {"menu.dialog.rows.portrait", new Integer(10)},
            {"menu.dialog.rows.landscape", new Integer(6)},

            {"menu.button.text", "Menu"},


            {"toolbar.button.same_width", Boolean.FALSE},

            {"menu.button.store.text", "Zakupy w Kindle Store"},
            {"menu.button.buy.text", "Kup teraz tę książkę"},
            {"menu.button.details.text", "Opis książki"},
            {"menu.button.viewstore.text", "Pokaż w sklepie"},
            {"menu.button.settings.text", "Ustawienia"},
            {"mobireader.default.font.size.list", new int[] { 7, 8, 9, 11, 13, 14, 16, 17, 19, 20,
                    25, 27, 28, 30, 37, 39, 40, 43, } },

            {"font.menu.title", "Czcionki"},
            {"font.menu.title.pdf", "Ustawienia wyświetlania PDF"},
            {"font.toggle.contrast", "Kontrast"},
            {"font.action.cancel", "Anuluj"},
            {"font.action.ok", "OK"},
            {"font.button.text", "Aa"},
            {"font.menu.text", "Aa"},
            {"font.menu.family", "serif"},
            {"font.menu.style", new Integer(0)},
            {"font.menu.label.embedded", "Czcionka wydawcy"},
            {"font.menu.label.linespacing", "Interlinia"},
            {"font.menu.label.wordsperline", "Marginesy"},
            {"font.menu.size.list", new int[][] { {7, 8, 9, 11, 13, 16, 25, 37} }},
            {"font.menu.size.default", new Integer(3)},
            {"font.linespacing.default", new Integer(1)},
            {"font.default.linespacing.values", new int[] {1, 2, 3}},
            {"font.html.linespacing.values", new int[] {1, 2, 3}},
            {"font.topaz.linespacing.values", new int[] {0, 1, 2}},
            {"font.mobi.linespacing.values", new int[] {1, 2, 3}},
            {"font.wordsperline.default", new Integer(2)},
            {"font.contrast.list", new String[] {"-2", "-1", "domyślnie", "+1", "+2"}},
            {"font.contrast.value.list", new int[] { 2, 1, 0, -1, -2 } },
            {"font.contrast.default", new Integer(2)},
            {"font.radio.button.size", new Integer(8)},

            {"goto.dialog.title", "Idź do"},
            {"goto.dialog.toc.title", "Spis treści"},
            {"goto.menu.text", "Idź do..."},
            {"goto.menu.toc.text", "Spis treści..."},
            {"goto.menu.button.text", "Idź do"},
            {"goto.menu.label.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},
            {"goto.menu.action.cover", "Okładka"},
            {"goto.menu.action.beginning", "Początek"},
            {"goto.menu.action.toc", "Spis treści"},
            {"goto.menu.action.ending", "Koniec"},
            {"goto.menu.action.input.title", "Przejdź do strony lub lokacji"},
            {"goto.menu.action.input", "Strona lub lokacja"},
            {"goto.menu.action.button.same_width", Boolean.TRUE},
            {"goto.menu.action.page", "Strona"},
            {"goto.menu.action.location", "Lokacja"},
            {"goto.menu.action.cancel", "Anuluj"},
            {
                "goto.menu.input.label.pagerange_location",
                "Podaj stronę ({0}) lub lokację ({1} - {2})"
            },
            {
                "goto.menu.input.label.pagemax_location",
                "Podaj stronę (1 - {0}) lub lokację ({1} - {2})"
            },
            {"goto.menu.input.label.pageempty_location", "Podaj stronę lub lokację ({1} - {2})"},
            {"goto.menu.input.label.pagerange", "Podaj stronę ({0})"},
            {"goto.menu.input.label.pagemax", "Podaj stronę (1 - {0})"},
            {"goto.menu.input.label.pageempty", "Podaj stronę"},
            {"goto.menu.input.label.location", "Podaj lokację ({0} - {1})"},

            {"reader.text.ellipses", new Character('\u2026')},
            {"reader.progressbar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6)},
            { "reader.progressbar.percentage", NumberFormat.getPercentInstance() },
            { "reader.progressbar.short.location", "Lokacja {0}" },
            { "reader.progressbar.short.pagename", "Strona {0}" },
            { "reader.progressbar.short.max.location", "Lokacja {0} z {1}" },
            { "reader.progressbar.short.max.page", "Strona {0} z {1}" },
            {"reader.progressbar.color.background", KindleColor.white},
            {"reader.progressbar.scrubber.text", "\u25B2"},

            {"snippet.widget.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},
            {"snippet.widget.snippet.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7)},
            {"snippet.widget.snippet.linespacing", new Integer(0)},

            {"reader.content.font_size_index", new Integer(3)},
            {"reader.content.font_family", "Caecilia Regular"},
            {"reader.content.line_spacing", new Integer(1)},
            {"reader.content.contrastLevel", new Integer(0)},
            {"reader.content.justification", new Integer(1)},
            {"reader.content.zeroMargin.leftMargin", new Integer(0)},
            {"reader.content.zeroMargin.rightMargin", new Integer(0)},
            {"reader.content.zeroMargin.topMargin", new Integer(0)},
            {"reader.content.zeroMargin.bottomMargin", new Integer(0)},

            {"topaz.line.spacing.default", new Integer(0)},

            {"select.command.button.same_width", Boolean.TRUE},
            {"select.more.label", "Więcej"},
            {"select.more.dialog.title", "Więcej opcji"},
            {"select.note.label", "Dodaj notatkę"},
            {"select.note.view", "Zobacz notatki"},
            {"select.note.edit", "Edytuj notatkę"},
            {"select.note.delete", "Usuń notatkę"},
            {"select.highlight.label", "Zaznacz"},
            {"select.highlight.remove", "Usuń"},
            {"select.dialog.maxtabs", new Integer(3)},

            {"sync.lpr.menu.text", "Zsynchronizuj ost. czytaną stronę"},
            {"sync.lpr.button.text", "Synchronizuj"},
            {"sync.lpr.dialog.perform.sync.title", "Zsynchronizuj ost. czytaną stronę"},
            {"sync.lpr.dialog.no.perform.sync.title", "Status synchronizacji"},
            {"sync.lpr.dialog.no.perform.sync.message", "Jesteś już w ostatnio czytanej lokacji."},
            {"sync.lpr.dialog.no.perform.sync.log.dnt", "AlreadyAtFurthestReadLocation"},
            { "sync.lpr.dialog.no.annotation.backup.title", "Nie można zsynchronizować" },
            {
                "sync.lpr.dialog.no.annotation.backup.message",
                "Do synchronizacji ostatniej czytanej strony niezbędne jest włączenie kopii zapasowej adnotacji. Przejdź do menu \"Ustawienia\", wybierz \"Opcje czytania\", a następnie \"Kopia zapasowa adnotacji\"."
            },
            { "sync.lpr.dialog.no.annotation.backup.log.dnt", "ToSyncFPRAnnotationsBackupMustBeTurnedOn" },
            {
                "sync.lpr.dialog.no.perform.empty.message",
                "Nie można pobrać ostatniej czytanej lokacji. Jeśli otwarłeś tą książkę po raz pierwszy, to czytnik zaktualizuje Twoją lokację gdy zamkniesz książkę lub urządzenie zostanie uśpione."
            },
            { "sync.lpr.dialog.no.perform.empty.log.dnt", "UnableToRetrieveFurthestLocationRead" },
            {
                "sync.lpr.dialog.perform.sync.message.nodevice.location",
                "Jesteś w lokacji {0}. Najdalsza lokacja, w której byłeś to {2}. Przejść do tej lokacji?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.nodevice.page.page",
                "Jesteś na stronie {0}. Najdalsza strona, na której byłeś to {2}. Przejść do tej strony?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.nodevice.page.page.minor",
                "Jesteś teraz na stronie {0}. Już ją wcześniej czytałeś na jednym z Twoich urządzeń. Czy przejść do ostatniego czytanego miejsca?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.nodevice.percent.percent",
                "Jesteś na nienumerowanej stronie w {1,number,percent} książki. Najdalsza strona, na której byłeś to nienumerowana strona w {3,number,percent} książki. Przejść do tej strony?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.nodevice.percent.percent.minor",
                "Jesteś teraz na nienumerowanej stronie w {1,number,percent} tej książki. Na którymś z Twoich urządzeń czytałeś dalej. Czy przejść do ostatniego czytanego miejsca?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.nodevice.percent.page",
                "Jesteś na nienumerowanej stronie w {1,number,percent} książki. Najdalsza strona, na której byłeś to {2} w {3,number,percent} książki. Przejść do tej strony?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.nodevice.page.percent",
                "Jesteś na stronie {0} w {1,number,percent} książki. Najdalsza strona, na której byłeś to nienumerowana strona w {3,number,percent} książki. Przejść do tej strony?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.location",
                "Jesteś w lokacji {0}. Najdalsza lokacja, w której byłeś to {2} ({6} o godz. {5,time,short} na \"{4}\"). Przejść do tej lokacji?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.page.page",
                "Jesteś na stronie {0}. Najdalsza przeczytana strona to {2} ({6} o godz. {5,time,short} na \"{4}\"). Przejść do tej strony?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.page.page.minor",
                "Jesteś na stronie {0}. Już ją wcześniej czytałeś, {6} o godz. {5,time,short} na \"{4}\". Czy przejść do ostatniego czytanego miejsca?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.percent.percent",
                "Jesteś na nienumerowanej stronie w {1,number,percent} książki. Najdalsza strona, na której byłeś to nienumerowana strona w {3,number,percent} książki ({6} o godz. {5,time,short} na \"{4}\"). Przejść do tej strony?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.percent.percent.minor",
                "Jesteś teraz na nienumerowanej stronie w {1,number,percent} tej książki. Czytałeś dalej {6} o godz. {5,time,short} na \"{4}\". Czy przejść do ostatniej czytanej pozycji?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.percent.page",
                "Jesteś na nienumerowanej stronie, {1,number,percent} książki. Najdalsza strona, na której byłeś to {2} w {3,number,percent} książki ({6} o godz. {5,time,short} na \"{4}\"). Przejść do tej strony?"
            },
            {
                "sync.lpr.dialog.perform.sync.message.page.percent",
                "Jesteś na stronie {0} w {1,number,percent} książki. Najdalsza strona, na której byłeś to nienumerowana strona w {3,number,percent} książki ({6} o godz. {5,time,short} na \"{4}\"). Przejść do tej strony?"
            },
            { "sync.lpr.dialog.perform.sync.log.dnt", "GoToFurthestPageOrPointOrLocationRead" },
            { "sync.lpr.dialog.perform.sync.date.choice.limits", new double[] { -2, -1, 0, 1 } },
            { "sync.lpr.dialog.perform.sync.date.choice.formats", new String[] { "w dniu {7,date,long}", "wczoraj", "dzisiaj", "w dniu {7,date,long}", } },
            { "sync.lpr.dialog.perform.sync.waiting", "Pobieram ostatnio czytaną stronę..." },
            { "sync.lpr.dialog.button.close.text", "Zamknij" },

            {"passworddialog.panel.title.isprotected", "Chronione hasłem"},
            {"passworddialog.panel.title.incorrectpassword", "Nieprawidłowe hasło"},
            {"passworddialog.prompt.isprotected", "Ten PDF jest chroniony hasłem."},
            {"passworddialog.prompt.incorrectpassword", "Nieprawidłowe hasło. Spróbuj jeszcze raz."},
            {"passworddialog.prompt.enterpassword", "Wprowadź hasło: "},
            {"passworddialog.prompt.border", new LineBorder(Color.BLACK)},
            {"passworddialog.buttontext.cancel", "Anuluj"},
            {"passworddialog.buttontext.submit", "Prześlij"},
            {"passworddialog.enterpasswordfield.length", new Integer(10)},

            {"noteeditor.button.same_width", Boolean.TRUE},
            {"noteeditor.title", "Notatki"},
            {"noteeditor.save", "Zapisz"},
            {"noteeditor.cancel", "Anuluj"},
            {"noteeditor.delete", "Usuń"},
            {"reader.state.global", "reader.glb"},

            {"menu.common.action.rotation.lock.text", "Blokada rotacji"},
            {"menu.common.action.rotation.unlock.text", "Odblokowanie rotacji"},

            {"pdf.lightest.text", "Najjaśniejszy"},
            {"pdf.darkest.text", "Najciemniejszy"},
            {"pdf.normal.text", "Normalny"},
            {"pdf.makeDarker.text", "+"},
            {"pdf.makeLighter.text", "\u2012"},

            { "gui.alert.low_disk_space_for_annotation.text", "Brak wystarczającej ilości pamięci, aby dodawać lub edytować notatki i zaznaczenia w tym dokumencie. Spóbuj zwolnić pamięć usuwając ze swojego Kindle część zawartości." },
            { "gui.alert.low_disk_space_for_annotation.title", "Mało pamięci" },
            { "gui.alert.low_disk_space_for_annotation.log.dnt", "CannotAddOrEditNotesOrMarksLowMemory" },

            { "sharing.dialog.button.text", "Udostępnij"},
            { "sharing.dialog.title", "Udostępnione notatki i zaznaczenia" },
        };

        // Pixel values for the 167-dpi screen. The eight-entry arrays "font.size.mapping",
        // "font.size.mapping.cjk" and "snippet.widget.gap.cjk" line up with the eight sizes in
        // "font.menu.size.list". Here the mapping copies those sizes one-to-one, so size index 3
        // gives 11 and its CJK snippet gap is 8. "font.wordsperline.margin.list" and its ".pdf"
        // variant hold three entries each, matching the three margin images. Their first entry is
        // the widest margin (120 or 40). Assets come from the yoshi folder.
        // "tabbeddialog.preffered.width" and "tabbeddialog.preffered.height" are 0 here and in the
        // 212 table. Key spellings such as "preffered" and "pdfconrast" must stay as written,
        // because lookups match them exactly.
        CONTENTS_DPI_167 = new Object[][] {
            {"menu.button.horizontal.margin", new Integer(10)},
            {"menu.button.icon.margin", dpi167MenuIconInsets},
            {"menu.settings.enable", new Boolean(false)},
            {"menu.wifi.enable", new Boolean(true)},

            {"platform.screen.dpi", new Integer(167)},

            {"font.menu.margin.hgap", new Integer(8)},
            {"font.menu.margin.leftgap", new Integer(142)},
            {"font.menu.margin.rightgap", new Integer(173)},
            {"font.menu.panel.width", new Integer(520)},
            {"font.menu.panel.border", dpi167FontMenuPanelBorder},
            {"font.menu.horizontal.margin", new Integer(10)},
            {"font.menu.vertical.margin", new Integer(8)},
            {"font.menu.border.panel", dpi167FontMenuPanelWrapBorder},
            {"font.menu.border.spacing", dpi167FontMenuSpacingBorder},
            {"font.menu.border.button", dpi167FontMenuButtonBorder},
            {"font.menu.panel.size.onlySize", new Rectangle(0, 55, 500, 150)},
            {"font.menu.text.height", new Integer(72)},
            {"font.menu.text.width", new Integer(46)},
            {"font.menu.baseline.gap", new Integer(5)},
            {"font.menu.image.margin", dpi167ImageMarginInsets},
            {
                "font.size.mapping.cjk",
                new float[] { 7, 8, 9, 11, 13, 16, 25, 37 }
            },
            {
                "font.size.mapping",
                new float[] { 7, 8, 9, 11, 13, 16, 25, 37 }
            },
            {"font.wordsperline.margin.list", new int[] { 120, 80, 40 }},
            {"font.wordsperline.margin.list.pdf", new int[] { 40, 28, 16 }},
            {"font.embedded.button.border", embeddedButtonBorder},
            {"font.embedded.button.size", new Dimension(150, 50)},
            {
                "font.linespacing.image.list",
                new String[] {
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/lineSpace_Small.png",
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/lineSpace_Medium.png",
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/lineSpace_Large.png"
                }
            },
            {
                "font.wordsperline.image.list",
                new String[] {
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/margin_Fewest.png",
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/margin_Fewer.png",
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/margin_Default.png"
                }
            },

            {"goto.menu.panel.size", new Rectangle(0, 0, 360, 460)},
            {"goto.menu.panel.guide.size", new Rectangle(0, 0, 480, 550)},
            {"goto.menu.panel.border", dpi167GotoPanelBorder},
            {"goto.menu.label.border", dpi167GotoLabelBorder},
            {"goto.menu.input.panel.size", new Rectangle(0, 0, 520, 280)},

            {"reader.progressbar.height", new Integer(20)},
            {"reader.progressbar.footer.height", new Integer(30)},
            {"reader.progressbar.gap", new Integer(10)},
            {"reader.progressbar.margin", new Integer(30)},
            {"reader.progressbar.padding", new Integer(15)},
            {"reader.progressbar.filler", new Integer(97)},
            {"reader.progressbar.page.margin", new Integer(200)},
            {"reader.progressbar.name.margin", new Integer(100)},

            {"scrubber.tap.width", new Integer(300)},

            {"snippet.widget.label.height", new Integer(30)},
            {"snippet.widget.gap", new Integer(20)},
            {"snippet.widget.dialog.gap", new Integer(16)},
            {"snippet.widget.margin", new Integer(30)},
            {
                "snippet.widget.gap.cjk",
                new int[] { 8, 8, 8, 8, 12, 12, 16, 16}
            },
            { "reader.content.leftMargin", new Integer(40) },
            { "reader.content.leftMargin.pdf", new Integer(16) },
            { "reader.content.rightMargin", new Integer(40) },
            { "reader.content.rightMargin.pdf", new Integer(16) },
            { "reader.content.topMargin", new Integer(30) },
            { "reader.content.topMargin.pdf", new Integer(16) },
            { "reader.content.topMarginOffset", new Integer(10) },
            { "reader.content.bottomMargin", new Integer(30) },
            {"reader.content.bottomMargin.pdf", new Integer(32)},
            {"reader.content.yMargin", new Integer(16)},

            { "select.insets", dpi167SelectInsets },
            { "select.minimum.height", new Integer(306) },
            {"select.no.commandbar.border", dpi167NoCommandBarBorder},
            { "select.dialog.percentage", new Integer(70) },
            { "select.dialog.handle.offset", new Integer(36) },
            { "select.dialog.handle.offset.vertical", new Integer(18) },
            { "select.dialog.padding", new Integer(3) },
            {"passworddialog.panel.size", new Rectangle(0, 0, 540, 260)},
            {"passworddialog.panel.border", dpi167PasswordPanelBorder},
            {"passworddialog.panel.gap", new Integer(20)},

            {"noteeditor.border", dpi167NoteEditorBorder},
            {"noteeditor.gap", new Integer(10)},
            {"noteeditor.panel.portrait.size", new Dimension(540, 400)},
            {"noteeditor.panel.landscape.size", new Dimension(720, 300)},

            {"font.contrast.panel.size", new Rectangle(0, 0, 510, 170)},
            {"pdfconrast.panel.border", pdfContrastPanelBorder},
            {"pdf.marker.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 16)},
            {"pdf.marker.border.insets", pdfMarkerBorderInsets},

            { "chrome.footer.insets", new Insets(2, 0, 0, 0) },
            { "chrome.footer.border.thickness", new Integer(2) },

            { "moremenu.icon.normal", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/rightArrow.png" },
            { "moremenu.icon.pressed", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/rightSelectedArrow.png" },
            { "moremenu.backbutton.iconchar", "<" },
            { "moremenu.backbutton.iconchar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 16) },
            { "moremenu.backbutton.width", new Integer(70) },
            { "moremenu.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "moremenu.title.inner.border", new EmptyBorder(0, 3, 0, 0) },
            { "moremenu.title.outer.border", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f)) },

            { "moremenu.back.button.icon.normal", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/backArrow.png" },
            { "moremenu.back.button.icon.pressed", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/backArrow_XOR.png" },

           { "tabbeddialog.tabbutton.height", new Integer(66) },
           { "tabbeddialog.preffered.width", new Integer(0) },
           { "tabbeddialog.preffered.height", new Integer(0) },
           { "tabbeddialog.nonselectedborder.size", new Integer(2) },
           { "tabbeddialog.selectedborder.size", new Integer(4) },
           { "tabbeddialog.border.color", KindleColor.BLACK },
           { "tabbeddialog.inactive.tab.color", KindleColor.GRAY_05 },
           { "tabbeddialog.vertical.inset", new Integer(40)},
           { "tabbeddialog.horizontal.inset", new Integer(10)},
           { "tabbeddialog.selected.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
           { "tabbeddialog.unselected.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},

           { "launchmore.bar.height", new Integer(90) },
           { "launchmore.bar.border.size", new Integer(1)},
           { "launchmore.bar.inner.margin.border", new EmptyBorder( 3, 0, 3, 0 ) },
           { "launchmore.bar.button.middle.margin.border" , new EmptyBorder(0, 30, 0, 30) },
           { "launchmore.bar.button.right.margin.border", new EmptyBorder(0, 30, 0, 10) },
           { "launchmore.bar.button.left.margin.border", new EmptyBorder(0, 10, 0, 30) },
           { "launchmore.bar.empty.border", new FragmentBorder( KindleColor.WHITE, FragmentBorder.LEFT + FragmentBorder.RIGHT, 20)},
           { "launchmore.bar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) }

        };

        // Pixel values for the 212-dpi screen, with assets from the yoshime3 folder. Unlike the
        // 167 table, the font mappings are fractional and differ between Latin and CJK at indices
        // 1 to 5. For example, index 3 gives 9.17 for Latin and 9.51 for CJK, while indices 0, 6
        // and 7 match (7.13, 16.98, 29.2). Word-per-line margins shrink to 45, 35 and 25, not a
        // scaled copy of 120, 80 and 40. Content margins are likewise retuned rather than scaled
        // (left and right are 10, not 50). The same holds for "menu.settings.enable", which is
        // true here but false at 167 dpi. Entries that repeat the 167 values unchanged are the tab
        // dialog, the launch bar, the progress bar height, "scrubber.tap.width" and the chrome
        // footer. Those elements keep the same pixel size on both screens.
        CONTENTS_DPI_212 = new Object[][] {
            {"menu.button.horizontal.margin", new Integer(13)},
            {"menu.button.icon.margin", dpi212MenuIconInsets},
            {"menu.settings.enable", new Boolean(true)},
            {"menu.wifi.enable", new Boolean(true)},

            {"platform.screen.dpi", new Integer(212)},

            {"font.menu.margin.hgap", new Integer(10)},
            {"font.menu.margin.leftgap", new Integer(180)},
            {"font.menu.margin.rightgap", new Integer(220)},
            {"font.menu.panel.width", new Integer(660)},
            {"font.menu.panel.border", dpi212FontMenuPanelBorder},
            {"font.menu.horizontal.margin", new Integer(13)},
            {"font.menu.vertical.margin", new Integer(10)},
            {"font.menu.border.panel", dpi212FontMenuPanelWrapBorder},
            {"font.menu.border.spacing", dpi212FontMenuSpacingBorder},
            {"font.menu.border.button", dpi212FontMenuButtonBorder},
            {"font.menu.panel.size.onlySize", new Rectangle(0, 70, 635, 190)},
            {"font.menu.text.height", new Integer(90)},
            {"font.menu.text.width", new Integer(58)},
            {"font.menu.baseline.gap", new Integer(6)},
            {"font.menu.image.margin", dpi212ImageMarginInsets},
            {
                "font.size.mapping.cjk", new float[] { 7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.88f,
                        16.98f, 29.2f}
            },
            {
                "font.size.mapping",
                new float[] { 7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 12.56f, 16.98f, 29.2f }
            },
            {"font.wordsperline.margin.list", new int[] { 45, 35, 25 }},
            {"font.wordsperline.margin.list.pdf", new int[] { 30, 20, 10 }},
            {"font.embedded.button.border", embeddedButtonBorder},
            {"font.embedded.button.size", new Dimension(190, 64)},
            {
                "font.linespacing.image.list",
                new String[] {
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/lineSpace_Small.png",
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/lineSpace_Medium.png",
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/lineSpace_Large.png"
                }
            },
            {
                "font.wordsperline.image.list",
                new String[] {
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/margin_Fewest.png",
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/margin_Fewer.png",
                    "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/margin_Default.png"
                }
            },

            {"goto.menu.panel.size", new Rectangle(0, 0, 460, 580)},
            {"goto.menu.panel.guide.size", new Rectangle(0, 0, 600, 700)},
            {"goto.menu.panel.border", dpi212GotoPanelBorder},
            {"goto.menu.label.border", dpi212GotoLabelBorder},
            {"goto.menu.input.panel.size", new Rectangle(0, 0, 660, 360)},

            {"reader.progressbar.height", new Integer(20)},
            {"reader.progressbar.footer.height", new Integer(30)},
            {"reader.progressbar.gap", new Integer(13)},
            {"reader.progressbar.margin", new Integer(30)},
            {"reader.progressbar.padding", new Integer(20)},
            {"reader.progressbar.filler", new Integer(130)},
            {"reader.progressbar.page.margin", new Integer(250)},
            {"reader.progressbar.name.margin", new Integer(125)},

            {"scrubber.tap.width", new Integer(300)},

            {"snippet.widget.label.height", new Integer(40)},
            {"snippet.widget.gap", new Integer(25)},
            {"snippet.widget.dialog.gap", new Integer(20)},
            {"snippet.widget.margin", new Integer(40)},
            {
                "snippet.widget.gap.cjk",
                new int[] { 10, 10, 10, 10, 15, 15, 20, 20}
            },

            { "reader.content.leftMargin", new Integer(10) },
            { "reader.content.leftMargin.pdf", new Integer(10) },
            { "reader.content.rightMargin", new Integer(10) },
            { "reader.content.rightMargin.pdf", new Integer(10) },
            { "reader.content.topMargin", new Integer(25) },
            { "reader.content.topMargin.pdf", new Integer(12) },
            { "reader.content.topMarginOffset", new Integer(12) },
            { "reader.content.bottomMargin", new Integer(30) },
            { "reader.content.bottomMargin.pdf", new Integer(30) },
            {"reader.content.yMargin", new Integer(20)},

            {"select.insets", dpi212SelectInsets},
            {"select.minimum.height", new Integer(390)},
            {"select.no.commandbar.border", dpi212NoCommandBarBorder},
            {"select.dialog.percentage", new Integer(70)},
            {"select.dialog.handle.offset", new Integer(40)},
            {"select.dialog.handle.offset.vertical", new Integer(20)},
            {"select.dialog.padding", new Integer(5)},

            {"passworddialog.panel.size", new Rectangle(0, 0, 690, 330)},
            {"passworddialog.panel.border", dpi212PasswordPanelBorder},
            {"passworddialog.panel.gap", new Integer(25)},

            {"noteeditor.border", dpi212NoteEditorBorder},
            {"noteeditor.gap", new Integer(13)},
            {"noteeditor.panel.portrait.size", new Dimension(700, 500)},
            {"noteeditor.panel.landscape.size", new Dimension(900, 380)},

            {"font.contrast.panel.size", new Rectangle(0, 0, 620, 220)},
            {"pdfconrast.panel.border", pdfContrastPanelBorder},
            {"pdf.marker.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 16)},
            {"pdf.marker.border.insets", pdfMarkerBorderInsets},

            { "chrome.footer.insets", new Insets(2, 0, 0, 0) },
            { "chrome.footer.border.thickness", new Integer(2) },

            { "moremenu.icon.normal", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/rightArrow.png" },
            { "moremenu.icon.pressed", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/rightSelectedArrow.png" },
            { "moremenu.backbutton.iconchar", "<" },
            { "moremenu.backbutton.iconchar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 16) },
            { "moremenu.backbutton.width", new Integer(70) },
            { "moremenu.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "moremenu.title.inner.border", new EmptyBorder(0, 3, 0, 0) },
            { "moremenu.title.outer.border", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f)) },

            { "moremenu.back.button.icon.normal", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/backArrow.png" },
            { "moremenu.back.button.icon.pressed", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/backArrow_XOR.png" },

            { "tabbeddialog.tabbutton.height", new Integer(66) },
            { "tabbeddialog.preffered.width", new Integer(0) },
            { "tabbeddialog.preffered.height", new Integer(0) },
            { "tabbeddialog.nonselectedborder.size", new Integer(2) },
            { "tabbeddialog.selectedborder.size", new Integer(4) },
            { "tabbeddialog.border.color", KindleColor.BLACK },
            { "tabbeddialog.inactive.tab.color", KindleColor.GRAY_05 },
            { "tabbeddialog.vertical.inset", new Integer(40)},
            { "tabbeddialog.horizontal.inset", new Integer(10)},
            { "tabbeddialog.selected.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
            { "tabbeddialog.unselected.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},

           { "launchmore.bar.height", new Integer(90) },
           { "launchmore.bar.border.size", new Integer(1)},
           { "launchmore.bar.inner.margin.border", new EmptyBorder( 3, 0, 3, 0 ) },
           { "launchmore.bar.button.middle.margin.border" , new EmptyBorder(0, 30, 0, 30) },
           { "launchmore.bar.button.right.margin.border", new EmptyBorder(0, 30, 0, 10) },
           { "launchmore.bar.button.left.margin.border", new EmptyBorder(0, 10, 0, 30) },
           { "launchmore.bar.empty.border", new FragmentBorder( KindleColor.WHITE, FragmentBorder.LEFT + FragmentBorder.RIGHT, 20)},
           { "launchmore.bar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) }
        };
    }
}
