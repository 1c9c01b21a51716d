package com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsConstants;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.CommonData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.BuyBookWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.BuyAndSeeInStoreLink;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.Map;

/**
 * A buy button with a "see in store" link for one book: the book being read, or the
 * recommendation under the definition's data key. The store shows the price and takes the
 * purchase.
 */
public class BuyBookWidget extends WidgetBase {

    private final String asin;
    private final String refBase;

    /**
     * Returns null when no ASIN is known for the book.
     */
    public static BuyBookWidget create(Context context, CommonData commonData, Map data, BuyBookWidgetDef def) {
        // The parser stores dataIsCurrentBook as the "preorder" flag, the data key as the "price"
        // and the ref tag partial as the "asin".
        String asin = null;
        // The ASIN comes from either the open book or a sidecar recommendation, never both.
        if (def.isPreorder()) {
            Book book = context.getBook();
            if (book != null && book.getMetadata() != null) {
                asin = book.getMetadata().getASIN();
            }
        } else if (data != null && data.get(def.getPrice()) instanceof RecommendationData) {
            asin = ((RecommendationData) data.get(def.getPrice())).getAsin();
        }
        // An empty ASIN is treated like a missing one.
        if (asin == null || asin.length() == 0) {
            return null;
        }
        return new BuyBookWidget(context, def, asin);
    }

    private BuyBookWidget(Context context, BuyBookWidgetDef def, String asin) {
        super(context, def);
        this.asin = asin;
        // This is the ref tag partial, which the definition stores under the asin name.
        this.refBase = def.getAsin();
    }

    protected Component createComponent() {
        Rectangle bounds = getContext().getContentBounds();
        // The content bounds win; the screen width is used only when they are absent.
        int width = bounds != null ? bounds.width : getContext().getScreenSize().width;
        return new BuyAndSeeInStoreLink(this, asin, width, refBase, true, true);
    }

    protected void recordDisplayMetrics() {
        ReadingStreamsDisplayedWidgetsHelper.recordWidgetDisplayed(ReadingStreamsConstants.displayedBuyBookWidget, this);
    }
}
