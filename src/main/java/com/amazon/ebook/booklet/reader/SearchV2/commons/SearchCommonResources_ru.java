/*
 * Supplies the Russian-language strings, message templates, pixel sizes, borders and a font used
 * by the search screens, as a table of keys and values. The constructor fills CONTENTS_DEFAULT
 * with these pairs and sets four other tables to empty arrays. Some entries work together. One
 * MessageFormat builds a key name that is then looked up in the same table. The HTML snippet
 * templates expect argument arrays whose indexes match their numbered placeholders.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Declares no fields of its own. It assigns the CONTENTS_ tables it inherits from
 * KindleResourceBundle, so all of its work happens in the constructor.
 */
public class SearchCommonResources_ru extends KindleResourceBundle {

    /**
     * Each pixVal call, border, MessageFormat and FontCache lookup runs once, when the bundle is
     * constructed. Each resulting object is stored directly in the table, so values reflect the
     * state those calls read at construction time.
     */
    public SearchCommonResources_ru() {
        // Each row is a key followed by its value. pixVal must return an int, because its results
        // feed EmptyBorder's int constructor. Rows wrapped in new Integer and bare pixVal rows
        // therefore both hold Integer values through autoboxing. Formatting max.notes.format with
        // portrait and small gives max.notes.portrait.small, whose row holds 3. Formatting
        // footer.results.format with 1, 10 and 42 gives Результаты 1–10 из 42. The dnt.notes
        // templates take the colour at {7} and the text at {8}. dnt.highlight takes the colour at
        // {8} and the minimum and maximum at {9} and {10}, so the two need different argument
        // orders.
        CONTENTS_DEFAULT = new Object[][] {
            {"search.tab.text.books", "КНИГА"},
            {"search.tab.text.notes", "ЗАМЕТКИ"},
            {"search.tab.text.highlights", "ВЫДЕЛЕННЫЕ ОТРЫВКИ"},
            {"search.tab.text.periodicals", "ВЫПУСК"},
            {"search.tab.all.text", "ВСЕ"},
            {"search.tab.accessibility.text.results", "Результаты"},
            {"search.tab.accessibility.text.results.no", "Нет результатов"},
            {"search.tab.accessibility.text.result", "Результат"},
            {"search.tabbedpanel.height",  new Integer( pixVal(25.80f)) },
            {"snippet.rewind.notes.small", new Integer(10)},
            {"snippet.rewind.notes.medium", new Integer(10)},
            {"snippet.rewind.notes.large", new Integer(6)},
            {"footer.border", new EmptyBorder(pixVal(2.5f), pixVal(0f), pixVal(7.6f), pixVal(10.8f))},
            {"snippet.location.format", new MessageFormat("Место {0}")},
            {"snippet.page.format", new MessageFormat("Страница {0}")},
            {"snippet.location.with.result.type.format", new MessageFormat("{0} {1} {2}")},
            {"snippet.result.type.note", "Заметка"},
            {"snippet.result.type.highlight", "Выделенный отрывок"},
            {"snippet.format.dnt.notes",
                new MessageFormat("<html>"
                + " <head><title>x-snippet</title></head> <body>"
                + "  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">"
                + "   <p id=\"location\"> {2} <br/> </p>"
                + "  </font>"
                + "  <x-textsnippet id=\"snippet\""
                + "   textpositions=\"{3}\""
                + "   maxwords=\"{4}\""
                + "   rewind=\"{5}\""
                + "   path=\"{6}\""
                + "   text=\"{8}\" dir=\"{9}\""
                + " /> </body></html>")},
            {"snippet.format.dnt.notes.no.linebreak",
                new MessageFormat("<html>"
                + " <head><title>x-snippet</title></head> <body>"
                + "  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">"
                + "   <p id=\"location\"> {2}&nbsp;</p>"
                + "  </font>"
                + "  <x-textsnippet id=\"snippet\""
                + "   textpositions=\"{3}\""
                + "   maxwords=\"{4}\""
                + "   rewind=\"{5}\""
                + "   path=\"{6}\""
                + "   text=\"{8}\" dir=\"{9}\""
                + " /> </body></html>")},
            {"snippet.format.dnt.highlight",
                new MessageFormat("<html>"
                + " <head><title>x-snippet</title></head> <body>"
                + "  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">"
                + "   <p id=\"location\"> {2}  <br/> </p>"
                + "  </font>"
                + "  <x-boundedsnippet id=\"snippet\""
                + "   positions=\"{3}\""
                + "   maxwords=\"{4}\""
                + "   rewind=\"{5}\""
                + "   decorate=\"{6}\""
                + "   path=\"{7}\""
                + "   minimum=\"{9}\""
                + "   maximum=\"{10}\""
                + " /> </body></html>")},
            {"search.font.cellHeight.notes.small", pixVal(43.27f)},
            {"search.font.cellHeight.notes.medium", pixVal(47.77f)},
            {"search.font.cellHeight.notes.large", pixVal(73.96f)},
            {"location.title.margin", Integer.valueOf( 1)},
            {"search.font.cellHeight.notes.no.linebreak.small", pixVal(31.90f)},
            {"search.font.cellHeight.notes.no.linebreak.medium", pixVal(34.47f)},
            {"search.font.cellHeight.notes.no.linebreak.large", pixVal(57.60f)},
            {"scrollpane.height.port", new Integer( pixVal(279.54f))},
            {"scrollpane.height.land", new Integer( pixVal(180.04f))},
            {"search.composite.cell.indentation", new Integer( pixVal(10.90f))},
            {"snippet.margin.top.small", new Integer( pixVal(5.30f))},
            {"snippet.margin.top.medium", new Integer( pixVal(5.30f))},
            {"snippet.margin.top.large", new Integer( pixVal(7.80f))},
            {"snippet.margin.bottom.small", new Integer( pixVal(5.30f))},
            {"snippet.margin.bottom.medium", new Integer( pixVal(5.30f))},
            {"snippet.margin.bottom.large", new Integer( pixVal(5.80f))},
            {"max.notes.format", new MessageFormat("max.notes.{0}.{1}")},
            {"max.notes.landscape.small", Integer.valueOf(3)},
            {"max.notes.landscape.medium", Integer.valueOf(2)},
            {"max.notes.landscape.large", Integer.valueOf(1)},
            {"max.notes.portrait.small", Integer.valueOf(3)},
            {"max.notes.portrait.medium", Integer.valueOf(3)},
            {"max.notes.portrait.large", Integer.valueOf(2)},
            {"empty.label.search.notes.noResult.books",
                    new MessageFormat("Поиск в заметках и выделенных отрывках "
                    + "по запросу \"{0}\" не дал результатов.\n\n "
                    + "Вы можете выделять отрывки и делать заметки "
                    + "в любом месте книги Kindle, "
                    + "а затем искать их здесь.")},
            {"empty.label.search.notes.noResult.periodicals",
                    new MessageFormat("Поиск в заметках и выделенных отрывках "
                    + "по запросу \"{0}\" не дал результатов.\n\n "
                    + "Вы можете выделять отрывки и делать заметки "
                    + "в любом месте выпуска, "
                    + "а затем искать их здесь.")},
            {"empty.label.search.books.noResult", new MessageFormat("По запросу \"{0}\" книги не найдены.")},
            {"empty.label.search.periodicals.noResult",
                    new MessageFormat("Поиск в выпусках по запросу \"{0}\" не дал результатов.")},
            {"empty.label.search.noResult", new MessageFormat("По запросу \"{0}\" результаты не найдены.")},
            {"search.font.cellHeight.highlights.small", pixVal(54.80f)},
            {"search.font.cellHeight.highlights.medium",  pixVal(58.69f)},
            {"search.font.cellHeight.highlights.large",  pixVal( 100.69f)},
            {"search.font.cellHeight.highlights.indic.small", pixVal(56.80f)},
            {"search.font.cellHeight.highlights.indic.medium",  pixVal( 63.69f)},
            {"search.font.cellHeight.highlights.indic.large",  pixVal( 109.69f)},
            {"search.font.cellHeight.small",  pixVal(54.80f)},
            {"search.font.cellHeight.medium", pixVal( 58.69f)},
            {"search.font.cellHeight.large", pixVal( 100.69f)},
            {"search.font.cellHeight.indic.small", pixVal(56.80f)},
            {"search.font.cellHeight.indic.medium", pixVal( 63.69f)},
            {"search.font.cellHeight.indic.large",  pixVal(109.69f)},
            {"tabbed.filter.underline.border",
                BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)), BorderFactory.createEmptyBorder(pixVal(8.50f), pixVal(6.30f), pixVal(6.50f), pixVal(6.30f)))},
            {"vertical.line.horizontal.offset.small", pixVal(5.30f)},
            {"vertical.line.horizontal.offset.medium", pixVal(5.30f)},
            {"vertical.line.horizontal.offset.large", pixVal(7.80f)},
            {"vertical.line.vertical.offset.small", pixVal(2.70f)},
            {"vertical.line.vertical.offset.medium", pixVal(2.70f)},
            {"vertical.line.vertical.offset.large", pixVal(5.50f)},
            {"chapter.label.padding.small",  new Integer( pixVal(8.17f)) },
            {"chapter.label.padding.medium", new Integer( pixVal(6.20f)) },
            {"chapter.label.padding.large",  new Integer( pixVal(8.17f)) },
            {"search.highlight.min.lines", Integer.valueOf(3)},
            {"search.highlight.max.lines", Integer.valueOf(7)},
            {"search.note.standalone.min.lines", Integer.valueOf(3)},
            {"search.note.standalone.max.lines", Integer.valueOf(7)},
            {"search.note.related.min.lines", Integer.valueOf(2)},
            {"search.note.related.max.lines", Integer.valueOf(6)},
            {"footer.font.size", Integer.valueOf(7)},
            {"snippet.page.display.text", "Страница "},
            {"empty.message.label.border", BorderFactory.createEmptyBorder(pixVal(8.17f), pixVal(12.91f), pixVal(4.42f), pixVal(12.91f))},
            {"empty.message.label.font", FontCache.getInstance().getFont("Amazon Ember Regular", 0, 9)},
            {"footer.results.format",
                new MessageFormat("Результаты {0,number,integer}–{1,number,integer} из {2,number,integer}")},
            {"footer.results.singular.format",
                new MessageFormat("Результат {0,number,integer}–{1,number,integer} из {2,number,integer}")},
            {"footer.results.accessible.format",
                new MessageFormat("Результаты от {0,number,integer} до {1,number,integer} из {2,number,integer}")},
            {"footer.results.singular.accessible.format",
                new MessageFormat("Результат от {0,number,integer} до {1,number,integer} из {2,number,integer}")},
            {"tab.header.count.format", new MessageFormat("{0} ({1,number,integer})")},
            {"tab.header.count.asr.format", new MessageFormat("{0} {1}")},
            {"notes.highlight.mode.title", "Заметки и выдел. отрывки"}
        };

        // A zero-length array rather than an unassigned field, so this table has no rows. Every
        // key in this class lives only in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];

        // Likewise empty: this class gives CONTENTS_758x1024_212 no rows.
        CONTENTS_758x1024_212 = new Object[0][];

        // Likewise empty: this class gives CONTENTS_1072x1448_300 no rows.
        CONTENTS_1072x1448_300 = new Object[0][];

        // Likewise empty: this class gives CONTENTS_1264x1680_300 no rows.
        CONTENTS_1264x1680_300 = new Object[0][];
    }
}
