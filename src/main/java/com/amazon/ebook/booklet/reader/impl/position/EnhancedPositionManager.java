/*
 * Picks between page-number labels and location labels based on the renderer capabilities the SDK
 * reports. When page numbers are supported, formatLabel sends positions to formatPageLabel, which
 * reads labels from the SDK's page number manager for byte-offset positions and fills patterns
 * from the reader resource bundle. Otherwise it defers to DefaultPositionManager's location
 * labels. getPositionType and createTypedPosition repeat the same capability test, so the reported
 * type matches the labels. The chrome progress methods read the view manager's current viewport
 * and return an empty string when there is none.
 */
package com.amazon.ebook.booklet.reader.impl.position;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.position.PositionType;
import com.amazon.ebook.booklet.reader.sdk.position.TypedDisplayablePosition;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ChromeProgressProvider;
import com.amazon.ebook.util.log.Log;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Enhanced DefaultPositionManager, uses page labels for the Chrome position bar
 * when the renderer supports page numbers.
 */
public class EnhancedPositionManager extends DefaultPositionManager implements ChromeProgressProvider {


    private static final Log LOG = Log.getLogger("EnhancedPositionManager");
    private static final String EMPTY_STRING = "";

    public EnhancedPositionManager(final ReaderSDK sdk) {
        super(sdk);
    }

    /**
     * Builds the page label for the given position from the page number manager.
     * Falls back to the position's UI string if the label cannot be created.
     *
     * @param position the position to label
     * @param index the label format
     * @return page label
     */
     public String formatPageLabel(final Position position, final int index) {
        // Any exception in this block lands in the catch, which logs it and returns
        // position.getUIString(). That includes the one thrown for other position kinds, a missing
        // bundle key or a failing page number manager call.
        try {
            final ResourceBundle resources = ResourceBundle
                    .getBundle(BUNDLE_NAME);

            // Page labels are looked up by byte offset, so any other Position is forced into the
            // fallback path by throwing.
            if (! (position instanceof ByteOffsetBasedPosition)) {
                throw new RuntimeException("position is not ByteOffsetBased");
            }
            final ByteOffsetBasedPosition bobPosition = (ByteOffsetBasedPosition) position;
            final PageNumberManager pageNumberManager = sdk.getPageNumberManager();
            String pageLabel;
            switch (index) {
            // Format 0 returns the manager's label as is, possibly null or empty, without any
            // pattern around it.
            case 0:
                return pageNumberManager.getPageLabel(bobPosition);
            // Format 3 builds the "current of last page" label.
            case 3:
                pageLabel = pageNumberManager.getPageLabel(bobPosition);
                // A null label becomes empty, so java.text.MessageFormat does not print the word
                // null.
                if (pageLabel == null) {
                    pageLabel = EMPTY_STRING;
                } else if (pageLabel.isEmpty()) {
                    // Only an empty label is patched: an offset of 0 or less shows the first page
                    // label, and an offset at or past the last page label's position shows the
                    // last page label. An empty label between those points stays empty.
                    if (bobPosition.getByteOffset() <= 0) {
                        pageLabel = pageNumberManager.getFirstPageLabel();
                    } else if (bobPosition.getByteOffset()  >= pageNumberManager.getPositionForPageLabel(pageNumberManager.getLastPageLabel())) {
                        pageLabel = pageNumberManager.getLastPageLabel();
                    }
                }
                return MessageFormat.format(resources
                        .getString("reader.progressbar.short.max.page"),
                        pageLabel, pageNumberManager.getLastPageLabel());
            // Every other index, such as 1 from getCurrentPageLabel, wraps the single page label
            // in the short page-name pattern.
            default:
                pageLabel = pageNumberManager.getPageLabel(bobPosition);
                return MessageFormat
                        .format(resources
                                .getString("reader.progressbar.short.pagename"),
                                pageLabel);
            }
        } catch (final Exception ex) {
            LOG.warning("Exception while creating page label", ex);
            return position.getUIString();
        }
    }

    @Override
    public String formatLabel(final Position position, final int index) {
        // Null capabilities count as no page numbers, so labels then come from the location-based
        // superclass.
        final RendererCapabilities c = sdk.getRendererCapabilities();
        if (c != null && c.supportsPageNumbers() == true) {
            return formatPageLabel(position, index);
        }
        else {
            return super.formatLabel(position, index);

        }
    }



    @Override
    public PositionType getPositionType() {
        final RendererCapabilities c = sdk.getRendererCapabilities();
        // Like formatLabel, null capabilities mean locations are used.
        if (c != null && c.supportsPageNumbers()) {
            return PositionType.PAGE;
        } else {
            return PositionType.LOCATION;
        }
    }


    @Override
    public String getPositionText(Position position, PositionType positionType) {
        // Page text uses format 0 only for a PAGE request. Any other type goes to the superclass,
        // which gives the location label for LOCATION and an empty string otherwise.
        final RendererCapabilities c = sdk.getRendererCapabilities();
        if (PositionType.PAGE.equals(positionType) &&
            c.supportsPageNumbers()) {

            return formatLabel(position, 0);
        }
        return super.getPositionText(position, positionType);
    }


    @Override
    public TypedDisplayablePosition createTypedPosition(final Position position) {
        // Uses the same test as formatLabel, so a PAGE typed position appears exactly when labels
        // come from page numbers.
        final RendererCapabilities c = sdk.getRendererCapabilities();
        if (c != null &&
            c.supportsPageNumbers() == true) {
            return new TypedDisplayablePosition(PositionType.PAGE, position, this);
        }
        return super.createTypedPosition(position);
    }


    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.ui.provider.ChromeProgressProvider#getCurrentPageLabel()
     */
    public String getCurrentPageLabel() {
        // With no current viewport there is no position to label, so an empty string is returned.
        final Viewport v = sdk.getViewManager().getCurrentViewport();
        if (v == null) {
            return EMPTY_STRING;
        }
        // In page mode, format 1 reaches the default branch of formatPageLabel. In location mode
        // it becomes position.getLabel(1).
        return formatLabel(v.getPosition(), 1);
    }

    public String getEmptyLabel() {
        return EMPTY_STRING;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.ui.provider.ChromeProgressProvider#getCurrentMaxLabel()
     */
    public String getCurrentMaxLabel() {
        final Viewport v = sdk.getViewManager().getCurrentViewport();
        if (v == null) {
            return EMPTY_STRING;
        }
        // Format 3 gives the current-of-maximum page label in page mode; location mode uses
        // position.getLabel(2).
        return formatLabel(v.getPosition(), getPositionType() == PositionType.PAGE ? 3 : 2);
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.ui.provider.ChromeProgressProvider#isPageLabelSupported()
     */
    public boolean isPageLabelSupported() {
        return false;
    }

    public boolean isLegacyPagination() {
        return false;
    }


    // ChromeProgressProvider: the chrome's progress label is the current page label, its detail the
    // "current of maximum" label.
    @Override
    public String getDisplayText() {
        return getCurrentPageLabel();
    }

    @Override
    public String getAccessibleText() {
        return getCurrentMaxLabel();
    }
}
