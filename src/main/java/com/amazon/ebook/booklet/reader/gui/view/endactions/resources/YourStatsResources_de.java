/*
 * German reading-statistics texts: a header, three MessageFormat patterns and boxed Integer layout
 * values. The three body keys differ by highlight count (none, one, many), while argument {0}, the
 * note count, picks the phrase through a choice subformat with limits 0, 1 and 2. For example,
 * many_highlights formatted with {0}=5 and {1}=7 gives "Sie haben 7 Markierungen und 5 Notizen".
 * With {0}=1 it gives the singular "und 1 Notiz", and with {0}=0 the notes clause is dropped.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for YourStats class.
 */
public class YourStatsResources_de extends ListResourceBundle {

    /**
     * The array of key-value pairs for the YourStatsResources resource bundle.
     */
    static final Object[][] contents =
    {
        { "yourstats.header", "Ihre Statistik" },
        {
                "yourstats.body.no_highlights",
                new MessageFormat(
                        "{0,choice,"
                        + "0#Sie haben keine Markierungen oder Notizen|"
                        + "1#Sie haben 1 Notiz|"
                        + "2#Sie haben {0} Notizen}") },
        {
                "yourstats.body.one_highlight",
                new MessageFormat(
                        "{0,choice,"
                        + "0#Sie haben 1 Markierung|"
                        + "1#Sie haben 1 Markierung und 1 Notiz|"
                        + "2#Sie haben 1 Markierung und {0} Notizen}") },
        {
                "yourstats.body.many_highlights",
                new MessageFormat(
                        "{0,choice,"
                        + "0#Sie haben {1} Markierungen|"
                        + "1#Sie haben {1} Markierungen und 1 Notiz|"
                        + "2#Sie haben {1} Markierungen und {0} Notizen}") },
        { "font.style", new Integer(1) },
        { "header.steps.away.from.current.font.size",
                new Integer(1) },
        { "bullet.right.padding.adjustment", new Integer(-8) },
        { "bullet.steps.away.from.current.font.size", new Integer(0) }, };

    public Object[][] getContents() {
        return contents;
    }

}
