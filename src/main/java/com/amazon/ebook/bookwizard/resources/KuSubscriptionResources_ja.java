/*
 * Supplies the sizes, borders, fonts and Japanese button labels for a subscription screen made of
 * a top description panel and a bottom panel holding buttons and legal text. The constructor
 * builds one key/value table and stores it in the inherited CONTENTS_DEFAULT, so every value is
 * reached by its key string. Several settings use two-element key arrays: the index 0 key ends in
 * MONTHLY and the index 1 key in FREE_PREVIEW, so a caller picks the variant by index. Lengths go
 * through the inherited pixVal, which yields the int that Dimension and Integer need, while font
 * sizes and row counts stay literal numbers.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Declares no fields of its own; all its state is the inherited table.
 */
public class KuSubscriptionResources_ja extends KindleResourceBundle {
	/**
	 * The whole table is built here, font lookups from FontCache included, so it is complete once
	 * the constructor returns.
	 */
	public KuSubscriptionResources_ja() {
		// Each row is {key, value}, and no key appears twice. Both panels, the banner and the
		// legal panel share the 257.28 width. In each variant the top and bottom panel heights add
		// to the same unscaled total: 216 + 106.06 = 322.06 for MONTHLY and 187.98 + 134.08 =
		// 322.06 for FREE_PREVIEW.
		Object contents[][] = {
	            // Top Panel.
	            {ExtendedKeys.TOP_PANEL_DIM[0], 
	                    new Dimension(pixVal(257.28f), pixVal(216f))},
	             {ExtendedKeys.TOP_PANEL_DIM[1],
	                    new Dimension(pixVal(257.28f), pixVal(187.98f))},
	             {ExtendedKeys.TOP_PANEL_BORDER,
	                    new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
	             {ExtendedKeys.TOP_PANEL_BANNER_DIM,
	                    new Dimension(pixVal(257.28f), pixVal(13.04f))},
	             {ExtendedKeys.TOP_PANEL_LOGO_TOP_PADDING,
	                    new Integer(pixVal(47.58f))},
	             {ExtendedKeys.DESCRIPTION_PANEL_DIM,
	                    new Dimension(pixVal(188.88f), pixVal(89.25f))},
	             {ExtendedKeys.DESCRIPTION_LABEL_DIM,
	                    new Dimension(pixVal(188.88f), pixVal(89.25f))},
	             {ExtendedKeys.DESCRIPTION_LABEL_MAX_WIDTH,
	                    new Integer(pixVal(188.88f))},
	             {ExtendedKeys.DESCRIPTION_LABEL_MAX_ROWS, new Integer(5)},
	             {ExtendedKeys.DESCRIPTION_LABEL_FILLER, 
	                    new Integer(pixVal(10.8f))},
	             {ExtendedKeys.DESCRIPTION_LABEL_TOP_PADDING, 
	                    new Integer(pixVal(16.81f))},
	             {ExtendedKeys.DESCRIPTION_LABEL_FONT,
	                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

	            // Bottom Panel.
	            {ExtendedKeys.BOTTOM_PANEL_DIM[0],
	                    new Dimension(pixVal(257.28f), pixVal(106.06f))},
	            {ExtendedKeys.BOTTOM_PANEL_DIM[1],
	                    new Dimension(pixVal(257.28f), pixVal(134.08f))},
	            {ExtendedKeys.BOTTOM_PANEL_BORDER,
	                    new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f))},

	            {ExtendedKeys.SUBSCRIBE_BUTTON_TOP_PADDING[0],
	                    new Integer(pixVal(22f))},
	            {ExtendedKeys.SUBSCRIBE_BUTTON_TOP_PADDING[1],
	                    new Integer(pixVal(6.96f))},
	            {ExtendedKeys.SUBSCRIBE_BUTTON_DIM[0],
	                    new Dimension(pixVal(152.68f), pixVal(21.13f))},
	            {ExtendedKeys.SUBSCRIBE_BUTTON_DIM[1],
	                    new Dimension(pixVal(156.68f), pixVal(21.13f))},
	            {ExtendedKeys.SUBSCRIBE_BUTTON_TEXT[0],
	                    "無料体験期間を開始"},
	            {ExtendedKeys.SUBSCRIBE_BUTTON_TEXT[1],
	                    "無料で読書を試す"},
	            {ExtendedKeys.SUBSCRIBE_BUTTON_BORDER[0],
	                    BorderFactory.createCompoundBorder(
	                            new RoundBorderWithCaret(pixVal(0.96f),
	                            pixVal(0.96f), pixVal(0.96f),
	                            KindleColor.BLACK,
	                            KindleColor.BLACK, 0,
	                            0),
	                            BorderFactory.createEmptyBorder(
	                            pixVal(7.68f), pixVal(7.68f),
	                            pixVal(7.68f), pixVal(7.68f)))
	            },
	            {ExtendedKeys.SUBSCRIBE_BUTTON_BORDER[1],
	                    BorderFactory.createCompoundBorder(
	                            new RoundBorderWithCaret(pixVal(1.10f),
	                                    pixVal(1.10f), pixVal(1.10f),
	                                    KindleColor.BLACK,
	                                    KindleColor.BLACK, 0,
	                                    0),
	                                    BorderFactory.createEmptyBorder(
	                                    pixVal(7.68f), pixVal(7.68f),
	                                    pixVal(7.68f), pixVal(7.68f)))
	            },
	            {ExtendedKeys.MAY_LATER_BUTTON_BORDER,
	                    BorderFactory.createEmptyBorder(
	                            pixVal(12.28f), 0,
	                            pixVal(12.28f), 0)
	            },
	            {ExtendedKeys.MAY_LATER_BUTTON_DIM,
	                    new Dimension(pixVal(75f), pixVal(6f))},
	            {ExtendedKeys.MAY_LATER_BUTTON_TOP_PADDING[0],
	                    new Integer(pixVal(13.15f))},
	            {ExtendedKeys.MAY_LATER_BUTTON_TOP_PADDING[1],
	                    new Integer(pixVal(22.02f))},
	            {ExtendedKeys.MAY_LATER_BUTTON_TEXT,
	                    "後で試す"},
	            {ExtendedKeys.LEGAL_PANEL_DIM[0],
	                    new Dimension(pixVal(257.28f), pixVal(40.24f))},
	            {ExtendedKeys.LEGAL_PANEL_DIM[1],
	                    new Dimension(pixVal(257.28f), pixVal(26.24f))},
	            {ExtendedKeys.LEGAL_PANEL_TOP_PADDING[0],
	                    new Integer(pixVal(61.17f))},
	            {ExtendedKeys.LEGAL_PANEL_TOP_PADDING[1],
	                    new Integer(pixVal(105.1f))},
	            {ExtendedKeys.LEGAL_PANEL_BOTTOM_PADDING,
	                    new Integer(pixVal(4.74f))},
	            {ExtendedKeys.LEGAL_LABEL_FONT,
	                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
	            {ExtendedKeys.LEGAL_LABEL_MAX_WIDTH,
	                    new Integer(pixVal(236.26f))},
	            {ExtendedKeys.LEGAL_LABEL_MAX_ROWS, new Integer(7)},

	            // Cover Image
	            {ExtendedKeys.COVER_IMAGE_DIM,
	                    new Dimension(pixVal(30.72f), pixVal(46.32f))},
		};
		// This assignment is the only link between the local array and the inherited table.
		CONTENTS_DEFAULT = contents;

	}

	/**
	 * Must be static: it declares String array fields, which are not compile-time constants, and a
	 * non-static inner class may not declare such static fields before Java 16. Being private, its
	 * keys are reachable only from this outer class.
	 */
	private static final class ExtendedKeys {
        /**
         * The FREE_PREVIEW top panel is 28.02 shorter than MONTHLY (216 − 187.98), and
         * BOTTOM_PANEL_DIM grows by the same 28.02, so changing one height means changing the
         * matching bottom height.
         */
        public final static String TOP_PANEL_DIM[] = {
            "KuSubscriptionTopPanel.dim.MONTHLY",           // 0
            "KuSubscriptionTopPanel.dim.FREE_PREVIEW"       // 1
        };

        /**
         * Pads only the left and right by 11.04, leaving 257.28 − 22.08 = 235.2 of inner width
         * before scaling.
         */
        public final static String TOP_PANEL_BORDER = "KuSubscriptionTopPanel.border";

        /**
         * Value is the full 257.28 width by 13.04 high.
         */
        public final static String TOP_PANEL_BANNER_DIM = 
            "KuSubscriptionTopPanel.logo.dim";

        public final static String TOP_PANEL_LOGO_TOP_PADDING =
                "KuSubscriptionTopPanel.logo.padding.top";

        /**
         * The panel and DESCRIPTION_LABEL_DIM are both 188.88 by 89.25, so the label fills the
         * panel exactly.
         */
        public final static String DESCRIPTION_PANEL_DIM = 
            "KuSubscriptionTopPanel.descriptionPanel.dim";

        public final static String DESCRIPTION_LABEL_DIM =
                "KuSubscriptionTopPanel.description.dim";

        /**
         * Repeats the 188.88 label width as a plain Integer.
         */
        public final static String DESCRIPTION_LABEL_MAX_WIDTH =
                "KuSubscriptionTopPanel.description.maxWidth";
        
        /**
         * A literal count of 5, not passed through pixVal.
         */
        public final static String DESCRIPTION_LABEL_MAX_ROWS =
                "KuSubscriptionTopPanel.description.maxRows";

        public final static String DESCRIPTION_LABEL_FILLER =
                "KuSubscriptionTopPanel.description.filler";

        public final static String DESCRIPTION_LABEL_TOP_PADDING =
                "KuSubscriptionTopPanel.description.padding.top";

        /**
         * Size 8 is passed to FontCache as is, not scaled like the lengths.
         */
        public final static String DESCRIPTION_LABEL_FONT = 
            "KuSubscriptionTopPanel.description.text.font";

        /**
         * Index 0 (MONTHLY) is 106.06 high and index 1 (FREE_PREVIEW) is 134.08 high, both 257.28
         * wide.
         */
        public final static String BOTTOM_PANEL_DIM[] = {
            "KuSubscriptionBottomPanel.dim.MONTHLY",        // 0
            "KuSubscriptionBottomPanel.dim.FREE_PREVIEW"    // 1
        };

        /**
         * Side padding of 7.04 is narrower than the top panel's 11.04, leaving 257.28 − 14.08 =
         * 243.2, which holds the 236.26 legal text width.
         */
        public final static String BOTTOM_PANEL_BORDER = "KuSubscriptionBottomPanel.border";

        /**
         * 22 for MONTHLY against 6.96 for FREE_PREVIEW.
         */
        public final static String SUBSCRIBE_BUTTON_TOP_PADDING[] = {
            "KuSubscriptionBottomPanel.subscribeButton.padding.top.MONTHLY",        // 0
            "KuSubscriptionBottomPanel.subscribeButton.padding.top.FREE_PREVIEW"    // 1
        };

        /**
         * The FREE_PREVIEW button is 4 wider (156.68 against 152.68); both are 21.13 high.
         */
        public final static String SUBSCRIBE_BUTTON_DIM[] = {
            "KuSubscriptionBottomPanel.subscribeButton.dim.MONTHLY",        // 0
            "KuSubscriptionBottomPanel.subscribeButton.dim.FREE_PREVIEW"    // 1
        };

        /**
         * Both values are literal strings with different wording per variant.
         */
        public final static String SUBSCRIBE_BUTTON_TEXT[] = {
            	"KuSubscriptionBottomPanel.subscribeButton.text.MONTHLY",       // 0
            	"KuSubscriptionBottomPanel.subscribeButton.text.FREE_PREVIEW"	// 1
        };

        /**
         * Each value is a compound border with RoundBorderWithCaret outside and a 7.68 empty
         * border inside on all four sides, so the padding sits within the outline. The two
         * variants differ only in the first three RoundBorderWithCaret arguments, 0.96 against
         * 1.10.
         */
        public final static String SUBSCRIBE_BUTTON_BORDER[] = {
            "KuSubscriptionBottomPanel.subscribeButton.border.MONTHLY",     // 0
            "KuSubscriptionBottomPanel.subscribeButton.border.FREE_PREVIEW" // 1
        };

        /**
         * Pads 12.28 above and below and nothing at the sides.
         */
        public final static String MAY_LATER_BUTTON_BORDER =
                "KuSubscriptionBottomPanel.mayBeLaterButton.border";

        public final static String MAY_LATER_BUTTON_DIM =
                "KuSubscriptionBottomPanel.mayBeLaterButton.dim";

        /**
         * 13.15 for MONTHLY, 22.02 for FREE_PREVIEW.
         */
        public final static String MAY_LATER_BUTTON_TOP_PADDING[] = {
            "KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.MONTHLY",        // 0
            "KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.FREE_PREVIEW"    // 1
        };

        /**
         * One string serves both variants.
         */
        public final static String MAY_LATER_BUTTON_TEXT =
                "KuSubscriptionBottomPanel.mayBeLaterButton.text";

        /**
         * 40.24 high for MONTHLY, 26.24 for FREE_PREVIEW, both full width.
         */
        public final static String LEGAL_PANEL_DIM[] = {
                "KuSubscriptionBottomPanel.legalPanel.dim.MONTHLY",      // 0
                "KuSubscriptionBottomPanel.legalPanel.dim.FREE_PREVIEW"  // 1
        };

        /**
         * 61.17 for MONTHLY against 105.1 for FREE_PREVIEW.
         */
        public final static String LEGAL_PANEL_TOP_PADDING[] = {
            "KuSubscriptionBottomPanel.legalPanel.padding.top.MONTHLY",        // 0
            "KuSubscriptionBottomPanel.legalPanel.padding.top.FREE_PREVIEW"    // 1
        };

        public final static String LEGAL_PANEL_BOTTOM_PADDING =
                "KuSubscriptionBottomPanel.legalPanel.padding.bottom";

        /**
         * Size 5 is literal, like the description font.
         */
        public final static String LEGAL_LABEL_FONT = 
                "KuSubscriptionBottomPanel.legalText.font";

        public final static String LEGAL_LABEL_MAX_WIDTH =
                "KuSubscriptionBottomPanel.legalTextPanel.maxWidth";

        /**
         * A literal count of 7, two more than the description label's 5.
         */
        public final static String LEGAL_LABEL_MAX_ROWS =
                "KuSubscriptionBottomPanel.legalTextPanel.maxRows";

        /**
         * Unlike every other key here, this one has no KuSubscription prefix; its value is 30.72
         * by 46.32.
         */
        public final static String COVER_IMAGE_DIM =
            "coverImage.dim";
    }
}
