/*
 * Chooses, per catalog entry, which sibling detail view factory to use and forwards both interface
 * calls to it. getModel picks the delegate and returns that delegate's model. getDetails goes to
 * the delegate chosen by the latest getModel call, so getModel must run first or delegate is still
 * null.
 */
package com.amazon.ebook.booklet.reader.impl.detail;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.apps.util.detailview.DefaultDetailViewFactory;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.swing.DetailViewPluginFactory;

import java.util.Map;

import javax.swing.JComponent;

/**
 * Picks the details view factory matching the catalog entry and delegates
 * to it.
 */
public class ReaderDetailViewFactory implements DetailViewPluginFactory {

    /**
     * Package-private bundle name that every sibling factory here loads its action labels from.
     */
    static final String RESOURCES = "com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources";

    private static final Log LOG = Log.vd("ReaderDetailViewFactory");

    /**
     * Replaced on each successful getModel call and used by the getDetails call that follows.
     */
    private DetailViewPluginFactory delegate;

    @Override
    public JComponent getDetails(BookletContext context, ContentItemModel contentItemModel, Map commonActions) {
        return delegate.getDetails(context, contentItemModel, commonActions);
    }

    @Override
    public ContentItemModel getModel(CatalogEntry item) {
        try {
            // The checks run in this order and the first match wins, so an entry accepted by
            // several checks goes to the earliest one. Anything unmatched gets
            // DefaultDetailViewFactory.
            if (MetadataUtils.ai(item)) {
                delegate = new ReceiptDetailViewFactory();
            } else if (MetadataUtils.ag(item)) {
                delegate = new NoticeDetailViewFactory();
            } else if (MetadataUtils.D(item) || MetadataUtils.C(item)) {
                delegate = new BookDetailViewFactory();
            } else if (MetadataUtils.K(item)) {
                delegate = new PDFDetailViewFactory();
            } else if (MetadataUtils.J(item)) {
                delegate = new PdocDetailViewFactory();
            } else if (MetadataUtils.ah(item)) {
                delegate = new LetterDetailViewFactory();
            } else {
                delegate = new DefaultDetailViewFactory();
            }
        } catch (IllegalArgumentException e) {
            LOG.error("Invalid book", e);
            return null;
        }
        return delegate.getModel(item);
    }
}
