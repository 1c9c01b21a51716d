/*
 * Supplies the Czech values that the annotation display looks up by key: pixel margins, labels,
 * message patterns, page-range choice tables and two fonts. Both font entries call
 * FontProvider.getInstance() while the class initializes, so the bundle can only load once that
 * font singleton is available.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * The resources used by the PrettyAnnotationWidget class. These resources
 * have been separated from the UIResources for testability and modularity.
 * 
 */
public class PrettyAnnotationWidgetResources_cs_CZ extends ListResourceBundle
{
    /**
     * <p>
     * {@inheritDoc}
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call, so anything that changes its rows changes
        // them for every later lookup.
        return contents;
    }

    /**
     * Each page_range limits array matches its choices array by index, three entries each, with
     * limits ascending 0, 1, 2. Adding a choice therefore needs a limit at the same position.
     */
    static final Object[][] contents = new Object[][]
    {
            {"margin.left", new Integer(40)}, {"margin.top", new Integer(44)},
            {"location.margin", new Integer(4)}, {"length.dog.ear", new Integer(20)},
            {"horizontal_gap", new Integer(5)},
            {"label.bookmark", "Vaše záložka"}, {"label.note", "Vaše poznámka"},
            {"label.highlight", "Vaše zvýraznění"}, {"label.subscribed.note", "Poznámka"},
            {"label.subscribed.highlight", "Zvýraznění"},
            {"format.subscribed_note", "Poznámka: {0}"},
            {"format.subscribed_highlight", "Zvýraznění: {0}"},
            {"format.location", "Pozice {0}"},
            {"format.popular.highlight.contributor",
                    "{0,number,integer} Zvýrazňujících"},
            {"format.page", "Strana {0}"},
            {"format.page_range.limits", new double[] {0, 1, 2}},
            {"format.page_range.limits.spoken", new double[] {0, 1, 2}},
            {"font.main", FontProvider.getInstance().getFont(275)},
            {
                    "format.page_range.choices",
                    new String[] {"Neočíslovaná strana (pozice {1})",
                            "Strana {1}", "Strany {1}–{2}"}},
            {
                    "format.page_range.choices.spoken",
                    new String[] {"Neočíslovaná strana (pozice {1})",
                            "Strana {1}", "Strany {1} až {2}"}},
            {"font.captions", FontProvider.getInstance().getFont(273),}
    };
}
