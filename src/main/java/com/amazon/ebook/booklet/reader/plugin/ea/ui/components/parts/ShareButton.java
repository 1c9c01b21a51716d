/*
 * A share button that hands the open book to the framework's ReaderSharingService. The constructor
 * looks up the service once, styles the button from resource values, attaches the click listener
 * and runs updateEnabled. updateEnabled disables the button when the service is absent, sharing is
 * unsupported or the book fails isBookShareable. isBookShareable builds a catalog entry from the
 * book's metadata, and both the entry and the book must pass the service's checks. On a click the
 * listener records metrics and a reading-streams event, then passes the booklet, book and ref tag
 * to the service; any exception is counted and logged, not thrown.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.RefTag;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.SharedContentTypeKey;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ShareButton extends JButton {

    private static final Log LOG = Log.getLogger("ShareButton");

    private Context context;

    /**
     * Can be null when the framework has no such service; updateEnabled and the click listener
     * check for that first.
     */
    private ReaderSharingService sharingService;

    /**
     * Sent as a string under SharedContentTypeKey.REF_TAG with each share.
     */
    private RefTag refTag;

    public ShareButton(final Context context, final RefTag refTag) {
        super();
        this.context = context;
        this.refTag = refTag;

        sharingService = Framework.getService(ReaderSharingService.class);

        context.getResourceLoader();
        int paddingLeft = ResourceLoader.getInt("share.button.padding.left");
        // Only the left side gets padding; the other sides of the empty border are 0.
        setBorder(BorderFactory.createEmptyBorder(0, paddingLeft, 0, 0));

        context.getResourceLoader();
        String shareButtonText = ResourceLoader.getString("share.button.text");
        setText(shareButtonText);
        context.getResourceLoader();
        setFont(ResourceLoader.getFont("booklist.listitem.subtitle.font"));

        Class<?> clazz = getClass();
        Context localContext = context;
        localContext.getResourceLoader();
        // The default, pressed and disabled icons are loaded as class resources from paths held in
        // resource strings.
        setIcon(new ImageIcon(clazz.getResource(ResourceLoader.getString("sharebutton.icon.default"))));
        clazz = getClass();
        localContext = context;
        localContext.getResourceLoader();
        setPressedIcon(new ImageIcon(clazz.getResource(ResourceLoader.getString("sharebutton.icon.pressed"))));
        clazz = getClass();
        localContext = context;
        localContext.getResourceLoader();
        setDisabledIcon(new ImageIcon(clazz.getResource(ResourceLoader.getString("sharebutton.icon.disabled"))));
        localContext = context;
        localContext.getResourceLoader();
        setIconTextGap(ResourceLoader.getInt("share.button.icon.gap"));

        // action listener
        addActionListener(new ShareClickListener());
        // Puts the text to the left of the icon.
        setHorizontalTextPosition(LEFT);

        // set the shareable state
        updateEnabled();
    }

    /**
     * This method only ever calls setEnabled(false); when every check passes, the current enabled
     * state is left as it is.
     */
    public void updateEnabled() {
        if (sharingService == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Share validation failed. Sharing Service not available");
            }
            setEnabled(false);
        } else {
            // Short-circuit: isBookShareable runs only when sharing is supported. The debug
            // message then calls both checks again.
            if (!sharingService.isSharingSupported() || !isBookShareable()) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Share validation failed. Is sharing supported:" +
                            sharingService.isSharingSupported() + " isBookSharable:" + isBookShareable());
                }
                setEnabled(false);
            }
        }
    }

    /**
     * Returns whether the book can be shared or not.
     * @return true if the book is shareable otherwise false
     */
    public boolean isBookShareable() {

        // Get catalog entry
        CatalogService catalogService = Framework.getService(CatalogService.class);

        // Depends on the reader SDK having a current book with metadata.
        Book book = context.getReaderSDK().getBook();
        BookMetadata metadata = book.getMetadata();
        CatalogEntry entry = CatalogEntryFactory.getCatalogEntry(catalogService,
                metadata.getASIN(), metadata.getCdeType(), null, true);

        // Both checks must hold; the book check is skipped when the entry check fails.
        return sharingService.isEntryShareable(entry) && sharingService.isBookShareable(book);
    }

    private class ShareClickListener implements ActionListener {
        @Override
        public void actionPerformed(final ActionEvent e) {
            if (sharingService == null) {
                LOG.info("Service failed to load");
                return;
            }

            final Metric metric = context.getMetric();

            // DidAnything is set to 1, not incremented, so it stays 1 after repeated clicks, while
            // ClickedShareButton counts each click.
            metric.setCounter("DidAnything", 1);
            metric.incrementCounter("ClickedShareButton");
            ReadingStreams.logEvent("StartActions", "ClickedShareButton");

            try {
                final Map sharedObjectMap = new HashMap<>();
                sharedObjectMap.put(SharedContentTypeKey.REF_TAG, refTag.toString());

                // Passes SHARE_BUTTON to tell the service where the share started.
                sharingService.share((Booklet) context.getReaderSDK().getBooklet(), context.getReaderSDK().getBook(), sharedObjectMap, ShareEntryPointEnum.SHARE_BUTTON);
                // Counted only when share returns without throwing.
                metric.incrementCounter("ShareCompleted");
            } catch (final Exception ex) {
                // Every exception stops here, so a failed share never leaves the click handler; it
                // only adds to ShareError and writes an error log entry.
                metric.incrementCounter("ShareError");
                LOG.error("Failed to share book due to Exception:", ex);
            }
        }
    }
}
