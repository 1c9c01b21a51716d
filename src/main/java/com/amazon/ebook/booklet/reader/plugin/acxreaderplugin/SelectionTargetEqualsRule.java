package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Selection;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

import java.util.List;

/**
 * Rule to determine the type of uiobjects that have been selected.
 */
class SelectionTargetEqualsRule
    extends EqualsRule
{
    /**
     * Text only selection.
     */
    private final static String TEXT_ONLY = "textOnly";

    /**
     * Image only selection.
     */
    private final static String IMAGE_ONLY = "imageOnly";

    /**
     * Unknown selection.
     */
    private final static String UNKNOWN = "unknown";

    /**
     * Mixed selection - both images and text.
     */
    private final static String MIXED = "mixed";

    /**
     * Reader SDK that can be used to access elements.
     */
    private final ReaderSDK readerSdk;

    /**
     * Cache the last start position.
     */
    private Position lastStartType = null;

    /**
     * Cache the last end position.
     */
    private Position lastEndType = null;

    /**
     * Cache the last value.
     */
    private String cachedValue = null;

    /**
     * Cache last locale used to create cached value.
     */
    private String lastLocale = null;

    /**
     * Constructor.
     * @param readerSdk ReaderSDK.
     * @param value m_value to check.
     */
    public SelectionTargetEqualsRule(final ReaderSDK readerSdk, final String value) {
        super(value);
        this.readerSdk = readerSdk;
    }

    /**
     * @return the selection key value pair.
     */
    public String key() {
        return AcxRuleFactory.TARGET_TYPES_KEY;
    }

    /**
     * {@inheritDoc}
     */
    protected String currentValue() {
        // Marks the start of this call for perf logging; both return paths that log an end mark
        // pass through it.
        EventMetrics.logMark("getCurrentValue", EventMetrics.START_SUFFIX);
        // Get the current selection
        final Selection selection = readerSdk.getSelection();
        if (selection == null) {
            // A missing selection or endpoint yields UNKNOWN without touching the cache, and no
            // end mark is logged on these paths.
            return UNKNOWN;
        }

        final Element start = selection.getStartElement();
        final Element end = selection.getEndElement();

        if (start == null || end == null) {
            return UNKNOWN;
        }

        final Position startType = start.getStartPosition();
        final Position endType = end.getEndPosition();

        final String uiObjectLocale =
            readerSdk.getContent().getLocale();

        // The cached answer is reused only when locale and both endpoint positions equal the
        // previous call.
        if (cachedValue != null &&
                uiObjectLocale.equals(lastLocale) &&
                startType.equals(lastStartType) &&
                endType.equals(lastEndType)) {

            // Cache hit, return early.
            EventMetrics.logMark("getCurrentValue", EventMetrics.END_SUFFIX);
            return cachedValue;                        
        }

        // Without a selection list the type is unknown
        final List selected = selection.getSelectedImages();
        // A null image list gives UNKNOWN, which is still cached for these positions.
        if (selected == null) {
            cachedValue = UNKNOWN;
        }
        else {

            final String uiObject = readerSdk.getContent().getText(startType, endType);

            boolean text = false;
            boolean image = false;

            // Check for images first
            if (selected.size() > 0) {
                image = true;
            }

            // If the text is not blank then there is some text in the selection
            if (uiObject != null && uiObject.trim().length() > 0) {
                text = true;
            }

            if (text && image) {
                cachedValue = MIXED;
            }
            else if (text) {
                cachedValue = TEXT_ONLY;

            }
            else if (image){
                cachedValue = IMAGE_ONLY;

            }
            else {
                cachedValue = UNKNOWN;
            }
        }

        // The cache keys are updated after the value is computed so a hit never returns a value
        // built for other positions.
        lastLocale = uiObjectLocale;
        lastEndType = endType;
        lastStartType = startType;

        EventMetrics.logMark("getCurrentValue", EventMetrics.END_SUFFIX);
        return cachedValue;
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return new StringBuffer()
            .append("SelectionTargetEqualsRule [")
            .append(super.toString())
            .append("]")
            .toString();
    }
}
