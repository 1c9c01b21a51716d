package com.amazon.ebook.booklet.reader.plugin.ea.reftag;

import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.ramp.utils.RAMPUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;

/**
 * This class encapsulates a single metrics ref tag, providing the logic required to build it.
 *
 * The purpose of the ref tag is to identify a given widget.
 *
 */
public class RefTag {

    /**
     * The {@link Log} instance for this class
     */
    @SuppressWarnings("boxing")
    private static final Log LOG = Log.getLog(RefTag.class.getName());

    /**
     * Arguments fill the slots in this order: prefix, refTagCode, layoutCode, clickLocationCode,
     * widgetId. This is not the constructor's parameter order.
     */
    private static final MessageFormat refTagFormat = new MessageFormat("{0}_{1}_{2}_{3}_{4}");
    public static final MessageFormat refTagPairFormat = new MessageFormat("{0}_{1}");

    public static final String EA_TAG_PREFIX = "r_ea";
    public static final String SA_TAG_PREFIX = "r_sa";
    public static final String LN_TAG_PREFIX = "r_ln";

    public static final String LN_TYPE_A = "ln";
    /**
     * B and C share A's value.
     */
    public static final String LN_TYPE_B = LN_TYPE_A;
    public static final String LN_TYPE_C = LN_TYPE_A;

    public static final String D_CODE = "d";

    public static final String PADDING_SUFFIX = "ZZZ";

    /**
     * RAMP Constants
     */
    public static final String DEFAULT_TYPE_CODE="A";
    public static final String FLAG_SET_CODE="Q";
    public static final String FLAG_UNSET_CODE="A";
    public static final String EBSP_TYPE_CODE="C";

    /**
     * The ref tag.
     */
    private final String refTag;

    /**
     * Constructor
     * @param prefixTag is what gets placed in the front of the refTag.
     * @param widgetId is the id associated with the widget.
     * @param refTagCode is the code placed after the prefix.
     * @param layoutCode is the unique identifier for the layout.
     * @param clickLocationCode is a string placed in front of the widget id to identify a button on the layout.
     */
    RefTag(String prefixTag, String widgetId, String refTagCode, String layoutCode, String clickLocationCode) {

        Validate.notEmpty(prefixTag);
        Validate.notEmpty(widgetId);
        Validate.notEmpty(refTagCode);
        Validate.notEmpty(layoutCode);
        Validate.notEmpty(clickLocationCode);

        // Only the widget id is normalized. The other segments are used exactly as passed.
        widgetId = normalizeSegment(widgetId);

        // Without RAMP, ("r_ea", "ABCDEFGH", "x", "L1", "c") gives "r_ea_x_L1_c_ABCDEFGH".
        refTag = refTagFormat.format( new Object[] { prefixTag, refTagCode, layoutCode, clickLocationCode, widgetId });

        if ( Log.isDebugEnabled() ) {
            LOG.debug( "Built Ref Tag: " + refTag );
        }
    }

    /**
     * Accessor for the ref tag value.
     * @return the ref tag value.
     */
    public String getRefTag() {
        if ( Log.isDebugEnabled() ) {
            LOG.debug( "Got refTag: " + refTag );
        }
        return refTag;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return refTag;
    }

    /**
     * When RAMP is enabled, replaces the first two and last three characters of the segment
     * with type and flag codes and padding.
     *
     * @param segment the segment to normalize
     * @return the normalized segment, or the segment unchanged
     */
    public String normalizeSegment(String segment) {

        if ( ! RAMPUtils.isRampEnabled() ) {
            return segment;
        }

        Book book = EndActionsPluginController.readerSdk.getCurrentBook();

        if ( book == null ) {
            return segment;
        }

        // Two-character prefix: C for EBSP and A otherwise, followed by Q when the RAMP flag is
        // set and A when it is not.
        String prefix = "EBSP".equals(book.getBookInfo().getCdeType()) ? EBSP_TYPE_CODE : DEFAULT_TYPE_CODE;
        prefix += RAMPUtils.isRampFlagSet() ? FLAG_SET_CODE : FLAG_UNSET_CODE;

        String normalized;

        // Segments shorter than 5 characters are returned unchanged. Longer ones keep their
        // length: "ABCDEFGH" becomes "AA" + "CDE" + "ZZZ" = "AACDEZZZ", and a 5-character segment
        // becomes just prefix + "ZZZ".
        if ( segment.length() >= 5 ) {
            normalized = prefix + segment.substring(2, segment.length()-3)+PADDING_SUFFIX;
        }
        else {
            // no normalization
            normalized = segment;
        }

        return normalized;
    }

}
