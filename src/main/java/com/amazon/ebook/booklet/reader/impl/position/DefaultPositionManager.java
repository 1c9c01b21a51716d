package com.amazon.ebook.booklet.reader.impl.position;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.position.PositionType;
import com.amazon.ebook.booklet.reader.sdk.position.TypedDisplayablePosition;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.text.NumberUtil;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Default PositionManager implementation based on location positions.
 */
public class DefaultPositionManager implements PositionManager {

    /**
     * Name of the reader resource bundle
     */
    protected static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.resources.ReaderResources"; //$NON-NLS-1$
    protected final ReaderSDK sdk;

    public DefaultPositionManager(final ReaderSDK sdk) {
        this.sdk = sdk;
    }

    public String getPageLabel(final Viewport viewport) {
        // Page label uses format 1, which falls through to position.getLabel(1) in the base
        // formatLabel.
        return formatLabel(viewport.getPosition(), 1);
    }

    public String getMaxPositionLabel(final Viewport viewport) {
        // Format 3 yields "current of maximum" built from the content's maximum position.
        return formatLabel(viewport.getPosition(), 3);
    }

    public String getPositionLabel(final Viewport viewport) {
        return getMaxPositionLabel(viewport);
    }

    public String getProgressLabel(final Viewport viewport) {
         // Capabilities are read before the null check on viewport, so the renderer capabilities
         // must be available even when no viewport is passed.
         if (!sdk.getRendererCapabilities().supportsPageNumbers() ||
              viewport == null) {
            return "";
        }
        String [] pageNames = viewport.getPageNames();
        if (pageNames == null) {
            // for content without page names viewport.getPageNames() returns null
            // Instead, default to node index number.
            // (the viewport's offsets are its node indexes)
            int [] pageIndex = viewport.getOffsets();
            // An empty array or a negative first index means there is no node to show, so the
            // progress label is empty rather than "0".
            if (pageIndex == null || pageIndex.length <= 0 || pageIndex[0] < 0) return "";
            // and make them user facing.
            pageNames = toDisplayNumbers(pageIndex);
        }
        // Can return null only if pageNames is empty, which the fallback above prevents for the
        // node index path.
        return formatPageName(pageNames);
    }

    /**
     * Convert a series of node indexes to "display" numbers
     * @param nodeIndexes zero based node indexes
     * @return the one based numbers as strings
     */
    private String [] toDisplayNumbers(int [] nodeIndexes) {

        final String [] displayNumbers = new String [nodeIndexes.length];
        for (int i = 0; i < nodeIndexes.length; i++) {
            // Node indexes are zero based; displayed numbers start at 1.
            displayNumbers[i] = NumberUtil.formatInteger(nodeIndexes[i] + 1);
        }
        return displayNumbers;
    }

    /**
     * Format a page name into the progress string with short format, i.e.,
     * only page name being displayed
     *
     * @param pageName
     *                name of the page(s)
     * @return short format of progress string for the provided page name(s)
     */
    private String formatPageName(final String[] pageName) {
        // Null or empty input gives null, not the empty string the callers return elsewhere.
        if (pageName == null || pageName.length == 0) return null;
        Object [] args = null;
        // With two names the first non-empty one wins; a range shows only its start.
        if (pageName.length == 1) {
            if (pageName[0].length() == 0) return "";
            args = new Object[] {pageName[0]};
        } else if (pageName.length == 2) {
            if (pageName[0].length() == 0) {
                if (pageName[1].length() == 0) return "";
                args = new Object[] {pageName[1]};
            } else {
                args = new Object[] {pageName[0]};
            }
        }
        // With more than two names args stays null, so the pattern is formatted with no arguments.
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        return MessageFormat.format(resources
                .getString("reader.progressbar.short.pagename"), args);
    }

    public boolean supportsNavigation() {
        return true;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.position.PositionManager#formatLabel(com.amazon.ebook.booklet.reader.sdk.content.Position, int)
     */
    public String formatLabel(final Position position, final int index) {
        switch (index) {
            // Both labels use format 0, so current and maximum are in the same unit.
            case 3:
                // current location out of the maximum location
                final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources"); //$NON-NLS-1$
                final String currentLocation = position.getLabel(0);
                final String maxLocation = sdk.getContent().getMaxPosition().getLabel(0);
                return MessageFormat.format(resources.getString("reader.progressbar.short.max.location"), //$NON-NLS-1$
                        currentLocation, maxLocation);
            // Format 4 is shown with the same label as format 1.
            case 4 :
                return position.getLabel(1);
            default:
                return position.getLabel(index);
        }
    }

    public TypedDisplayablePosition createTypedPosition(final Position position) {
        return new TypedDisplayablePosition(PositionType.LOCATION, position, this);
    };

    @Override
    public PositionType getPositionType() {
        return PositionType.LOCATION;
    }

    public String getPositionText(Position position, PositionType positionType) {
        // Only location text is produced here; any other type gives an empty string.
        if (!PositionType.LOCATION.equals(positionType)) return "";
        return position.getLabel(0);
    }

    /**
     * Default implementation returns true
     */
    public boolean supportsChromeProgress() {
        return true;
    }


    /** The position's text in the given label format (0: the location label; see formatLabel). */
    public String getPositionText(Position position, int format) {
        return formatLabel(position, format);
    }
}
