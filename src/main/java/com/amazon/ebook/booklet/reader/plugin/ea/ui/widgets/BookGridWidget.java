/*
 * Turns the recommendations found under a definition's data key into a horizontal row of covers,
 * each with a tap action that opens a detail dialog for that book and its position. create returns
 * null when there is no data, and toList accepts two data shapes for this class and
 * BookListWidget. createComponent builds the row. showDetails keeps at most one dialog open
 * through the static activeDialog field, which every grid shares.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsConstants;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.CommonData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationListData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.BookGridWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.DetailDialog;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.GridRecCover;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.FeaturedRecommendationData;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;

/**
 * A row of book covers from one recommendation list; tapping a cover opens the book's detail
 * dialog.
 */
public class BookGridWidget extends WidgetBase {

    /** The detail dialog a cover tap opened, while it is open; the plug-in closes it on exit. */
    public static DetailDialog activeDialog;

    /**
     * Its items are cast to RecommendationData when the row is built.
     */
    private final List recommendations;

    /**
     * Returns null when the sidecar holds no recommendations under the definition's data key.
     */
    public static BookGridWidget create(Context context, CommonData commonData, Map data, BookGridWidgetDef def) {
        // The parser stores the data key as the definition's collection name.
        List recs = toList(data == null ? null : data.get(def.getCollectionName()));
        // Null from toList (missing data or an unknown data shape) and an empty list both mean no
        // widget.
        if (recs == null || recs.isEmpty()) {
            return null;
        }
        return new BookGridWidget(context, def, recs);
    }

    /**
     * Accepts a RecommendationListData or an array of FeaturedRecommendationData; any other value,
     * including null, gives null. BookListWidget uses it too.
     */
    static List toList(Object data) {
        if (data instanceof RecommendationListData) {
            return ((RecommendationListData) data).getRecommendations();
        }
        if (data instanceof FeaturedRecommendationData[]) {
            // The array is wrapped without copying; the constructor then copies it into its own
            // list.
            return Arrays.asList((Object[]) data);
        }
        return null;
    }

    private BookGridWidget(Context context, BookGridWidgetDef def, List recommendations) {
        super(context, def);
        // The copy keeps the row's items fixed even if the caller's list changes later.
        this.recommendations = new ArrayList(recommendations);
    }

    protected Component createComponent() {
        StretchyBoxPanel panel = new StretchyBoxPanel(BoxLayout.X_AXIS);
        // The size resource may be absent; covers then keep their own preferred size.
        Dimension size = getContext().getResourceLoader().getDimension("bookgrid.images.size");
        for (int i = 0; i < recommendations.size(); i++) {
            final RecommendationData rec = (RecommendationData) recommendations.get(i);
            // Final copies of the item and its index for the anonymous tap action.
            final int position = i;
            GridRecCover cover = new GridRecCover(rec, getContext().getResourceLoader());
            cover.setIndex(i);
            if (size != null) {
                cover.setPreferredSize(size);
            }
            cover.setTapAction(new AbstractAction() {
                public void actionPerformed(ActionEvent event) {
                    showDetails(rec, position);
                }
            });
            // Each cover starts loading its image as the row is built.
            cover.loadCover();
            panel.add(cover);
            // Glue after each cover spreads the spare width between the covers.
            panel.add(Box.createHorizontalGlue());
        }
        return panel;
    }

    private void showDetails(RecommendationData rec, int position) {
        // Because activeDialog is static, a dialog still showing from any grid is closed before
        // the new one opens.
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.closeDialog();
        }
        // The width is 0 when the context reports no screen size.
        int width = getContext().getScreenSize() != null ? getContext().getScreenSize().width : 0;
        DetailDialog dialog = new DetailDialog(getContext(), rec.getTitle(), width);
        // A plain recommendation is wrapped in the featured type that the dialog takes.
        FeaturedRecommendationData featured = rec instanceof FeaturedRecommendationData
                ? (FeaturedRecommendationData) rec : new FeaturedRecommendationData(rec);
        dialog.showDetails(featured, position, this, getSubtitle(), true);
        // The field is set before postDialog, so it already refers to this dialog when the dialog
        // is posted.
        activeDialog = dialog;
        dialog.postDialog();
    }

    protected void recordDisplayMetrics() {
        ReadingStreamsDisplayedWidgetsHelper.recordWidgetDisplayed(ReadingStreamsConstants.anyActionsBookGridWidget, this);
    }
}
