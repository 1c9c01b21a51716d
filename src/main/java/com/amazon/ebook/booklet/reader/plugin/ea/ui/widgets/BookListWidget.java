/*
 * Builds a vertical list with one row per recommendation, showing the title and a comma-separated
 * author line. Each row gets an index and a visible arrow, but no tap action is set here. The data
 * lookup and the accepted data shapes come from BookGridWidget.toList.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsConstants;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.CommonData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.BookListWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.ListRowItem;
import com.amazon.ebook.util.text.AuthorNameFormat;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;

/**
 * A list of books from one recommendation list: one row per book with its title and authors.
 */
public class BookListWidget extends WidgetBase {

    private final List recommendations;

    /**
     * Returns null when the sidecar holds no recommendations under the definition's data key.
     */
    public static BookListWidget create(Context context, CommonData commonData, Map data, BookListWidgetDef def) {
        // The parser stores the data key as the definition's collection name.
        List recs = BookGridWidget.toList(data == null ? null : data.get(def.getCollectionName()));
        // No widget is made when the data is missing, of another type, or empty.
        if (recs == null || recs.isEmpty()) {
            return null;
        }
        return new BookListWidget(context, def, recs);
    }

    private BookListWidget(Context context, BookListWidgetDef def, List recommendations) {
        super(context, def);
        // Copied, so the rows match the list as it was at creation.
        this.recommendations = new ArrayList(recommendations);
    }

    protected Component createComponent() {
        // The Y axis stacks the rows top to bottom in list order.
        StretchyBoxPanel panel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        for (int i = 0; i < recommendations.size(); i++) {
            RecommendationData rec = (RecommendationData) recommendations.get(i);
            ListRowItem row = new ListRowItem(getContext().getResourceLoader(), rec.getTitle(), formatAuthors(rec.getAuthors()));
            row.setIndex(i);
            row.setArrowVisible(true);
            panel.add(row);
        }
        return panel;
    }

    /**
     * Formats each author with AuthorNameFormat and joins them with ", ", e.g. the authors X and Y
     * give "format(X), format(Y)"; a null or empty list gives an empty string.
     */
    private static String formatAuthors(List authors) {
        if (authors == null || authors.isEmpty()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < authors.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            // String.valueOf turns a null entry into the text "null" instead of failing.
            sb.append(AuthorNameFormat.getInstance().format(String.valueOf(authors.get(i))));
        }
        return sb.toString();
    }

    protected void recordDisplayMetrics() {
        // Recorded under its own reading-streams constant, separate from the grid's.
        ReadingStreamsDisplayedWidgetsHelper.recordWidgetDisplayed(ReadingStreamsConstants.displayedBookListWidget, this);
    }
}
