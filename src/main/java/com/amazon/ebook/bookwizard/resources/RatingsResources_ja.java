/*
 * Builds the Japanese resource table for the ratings step. The constructor pairs each key string
 * from the nested ExtendedKeys class with a size, border, font or text, and assigns the array to
 * the inherited CONTENTS_DEFAULT field. The values cover the header texts, the bottom panel with
 * the rated-books count and the show-more button, each rating cell, the confirmation dialog and
 * two accessibility labels. Sizes, insets and border widths pass through pixVal, while font point
 * sizes are written as literals.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Japanese layout and text for the ratings step, which is step 2 of 2 in the wizard.
 */
public class RatingsResources_ja extends KindleResourceBundle {
	/**
	 * Every value is built once, when the bundle is constructed. Each Font row comes from
	 * FontCache.getInstance() with a literal size of 8 or 6 and is not passed through pixVal.
	 */
	public RatingsResources_ja() {
		// Strings containing {0} are message patterns that are filled in at run time. The braces
		// and the argument numbers must survive any translation edit.
		Object contents[][] = {
	            // Description
	            {ExtendedKeys.DESCRIPTION_LABEL_DIM,
	                new Dimension(pixVal(257.28f), pixVal(45.12f))},
	            {ExtendedKeys.DESCRIPTION_LABEL_TEXT_BORDER, 
	                new EmptyBorder(pixVal(7.68f), pixVal(11.04f), 0, pixVal(11.04f))},

	            // Header
	            {ExtendedKeys.HEADER_STEP_LABEL_TEXT, 
	                "ステップ2/2"},
	            {ExtendedKeys.HEADER_DESCRIPTION_LABEL_TEXT,
	            	"これまでに読んだ本を評価したり、興味のある本を「読みたい本」に指定してください。精度の高いおすすめを表示するには10冊以上の本を評価してください。"},


	            // Bottom Panel
	            {ExtendedKeys.BOTTOM_PANEL_DIM, 
	                new Dimension(pixVal(257.28f), 
	                        pixVal(64.4f))},
	            {ExtendedKeys.TOP_PANEL_DIM, 
	                new Dimension(pixVal(257.28f), 
	                        pixVal(23.76f))},
	            {ExtendedKeys.TOP_PANEL_BORDER, 
	                new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
	            {ExtendedKeys.BOOKS_RATED_LABEL_TEXT, 
	                "評価した本: {0, number, integer}冊"},
	            {ExtendedKeys.BOOKS_RATED_LABEL_FONT, 
	                FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
	            {ExtendedKeys.FILLER_SPACING, 
	                new Integer(pixVal(14.40f))},                                
	            {ExtendedKeys.SHOW_MORE_BOOKS_BUTTON_TEXT, 
	                "次の3冊を表示"},                      
	            {ExtendedKeys.SHOW_MORE_BOOKS_BUTTON_FONT,
	                FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
	            {ExtendedKeys.SHOW_MORE_BOOKS_BUTTON_SPACE,
	                new Integer(pixVal(4.80f))},
	            {ExtendedKeys.SHOW_MORE_BOOKS_BUTTON_BORDER,
	                BorderFactory.createCompoundBorder(
	                                    BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)),
	                                    BorderFactory.createEmptyBorder(pixVal(5f),
	                                            pixVal(6f), pixVal(5f), pixVal(6f)))},
	                        
	            {ExtendedKeys.CELL_STAR_RATING_PANEL_DIM, 
	                new Dimension(pixVal(82f), 
	                        pixVal(14.98f))},
	            {ExtendedKeys.CELL_COVER_IMAGE_FILLER_DIM, 
	                new Dimension(0, pixVal(7.68f))},
	            {ExtendedKeys.CELL_STAR_RATING_FILLER_DIM, 
	                new Dimension(0, pixVal(10.08f))},
	            {ExtendedKeys.CELL_WANTTOREAD_BUTTON_DIM,
	                    new Dimension(pixVal(72f), pixVal(21.12f))},
	            {ExtendedKeys.CELL_WANTTOREAD_BUTTON_BORDER, 
	                    BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f))},
	            {ExtendedKeys.CELL_WANTTOREAD_BUTTON_FONT, 
	                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
	            {ExtendedKeys.CELL_WANTTOREAD_BUTTON_TEXT, 
	                    "読みたい本"},

	            // Next action
	            {ExtendedKeys.CONFIRMATION_DIALOG_TITLE, 
	                        "評価を終了しますか?"},
	            {ExtendedKeys.CONFIRMATION_DIALOG_MESSAGE, 
	                      "評価した本の数が10冊未満です。評価した本の数が多いほど、おすすめの精度が向上します。"},
	            {ExtendedKeys.CONFIRMATION_DIALOG_YES_LABEL, "完了"},
	            {ExtendedKeys.CONFIRMATION_DIALOG_NO_LABEL, "続行"},
	            
	            // Cover Image
	            {ExtendedKeys.COVER_IMAGE_DIM,
	                new Dimension(pixVal(72f), pixVal(120f))},
	            {ExtendedKeys.CELL_COVER_IMAGE_ACCESSIBILITY_LABEL,
	                    "『{0}』（{1} 著）"},
	            {ExtendedKeys.CELL_STAR_RATING_WIDGET_ACCESSIBILITY_LABEL, 
	            		"{0,plural,=0 {星{0, number,integer}個} one {星{0, number,integer} 個} other {星{0, number,integer}個 }}"},
		};
		// Publishes the table as this bundle's contents.
		CONTENTS_DEFAULT = contents;

	}
	
    /**
     * These key strings are what the ratings views look up, so keep them unchanged.
     */
    private final class ExtendedKeys {
        /**
         * Paired with a 257.28 by 45.12 size, which is the full panel width. If the text border
         * sits inside that size, its 11.04 side insets leave 235.2 across for the text.
         */
        public final static String DESCRIPTION_LABEL_DIM =
        		"RatingsScreen.header.description.dim";

        public final static String DESCRIPTION_LABEL_TEXT_BORDER =
        		"RatingsScreen.header.description.text.border";

        /**
         * Its value has no placeholders, so it needs no arguments.
         */
        public final static String HEADER_STEP_LABEL_TEXT =
        		"RatingsScreen.header.step.text";

        /**
         * The key string says top.header while the constant says HEADER_DESCRIPTION. Its value
         * names the threshold of 10 books, and CONFIRMATION_DIALOG_MESSAGE repeats that number, so
         * a change to the count has to go into both strings.
         */
        public final static String HEADER_DESCRIPTION_LABEL_TEXT =
        		"RatingsScreen.top.header.text";

        public final static String BOTTOM_PANEL_DIM = 
            "RatingsBottomPanel.dim";

        /**
         * The key sits under RatingsBottomPanel. Its value is 257.28 by 23.76, against the bottom
         * panel's height of 64.4.
         */
        public final static String TOP_PANEL_DIM = 
            "RatingsBottomPanel.topPanel.dim";

        public final static String TOP_PANEL_BORDER = 
            "RatingsBottomPanel.topPanel.border";

        /**
         * Argument 0 uses the number,integer style, so a count of 12 yields 評価した本: 12冊.
         */
        public final static String BOOKS_RATED_LABEL_TEXT = 
            "RatingsBottomPanel.books_rated.text";

        public final static String BOOKS_RATED_LABEL_FONT =
            "RatingsBottomPanel.books_rated.text.font";

        /**
         * Holds a single Integer from pixVal(14.40), not a Dimension.
         */
        public final static String FILLER_SPACING = 
            "RatingsBottomPanel.component.padding";

        /**
         * The count 3 is written into the text rather than passed as an argument.
         */
        public final static String SHOW_MORE_BOOKS_BUTTON_TEXT = 
            "RatingsBottomPanel.showMoreBooks.text";

        public final static String SHOW_MORE_BOOKS_BUTTON_FONT = 
            "RatingsBottomPanel.showMoreBooks.text.font";

        /**
         * The key string names the space between an icon and the text. The value is pixVal(4.80).
         */
        public final static String SHOW_MORE_BOOKS_BUTTON_SPACE =
                "RatingsBottomPanel.showMoreBooks.icon_text.space";

        /**
         * Its value is a black line border of width 1.1 around an empty border that pads 5 at top
         * and bottom and 6 at left and right.
         */
        public final static String SHOW_MORE_BOOKS_BUTTON_BORDER = 
            "RatingsBottomPanel.showMoreBooks.border";

        public final static String CELL_STAR_RATING_PANEL_DIM = 
            "RatingsCell.starRating.dim";

        /**
         * The Dimension has width 0, so only the 7.68 height carries spacing.
         */
        public final static String CELL_COVER_IMAGE_FILLER_DIM =
                "RatingsCell.coverImage.vfiller.dim";

        /**
         * Like the cover filler, it has width 0 and a height of 10.08.
         */
        public final static String CELL_STAR_RATING_FILLER_DIM = 
            "RatingsCell.starRating.vfiller.dim";

        /**
         * Its value is 72 wide, the same width as COVER_IMAGE_DIM in this bundle.
         */
        public final static String CELL_WANTTOREAD_BUTTON_DIM =
                "RatingsCell.wantToReadbutton.dim";

        /**
         * A plain 1.1 line border with no inner padding, unlike the show-more button border.
         */
        public final static String CELL_WANTTOREAD_BUTTON_BORDER = 
            "RatingsCell.wantToReadbutton.border";

        public final static String CELL_WANTTOREAD_BUTTON_FONT =
            "RatingsCell.wantToReadbutton.label.font";

        public final static String CELL_WANTTOREAD_BUTTON_TEXT =
                "RatingsCell.wantToReadbutton.text";

        public final static String CONFIRMATION_DIALOG_TITLE =
        		"RatingsNextAction.ConfirmationDialog.title";

        /**
         * Repeats the 10-book threshold from the header description.
         */
        public final static String CONFIRMATION_DIALOG_MESSAGE = 
        		"RatingsNextAction.ConfirmationDialog.message";

        /**
         * Its value is 完了 (finish); CONFIRMATION_DIALOG_NO_LABEL holds 続行 (continue).
         */
        public final static String CONFIRMATION_DIALOG_YES_LABEL =
        		"RatingsNextAction.ConfirmationDialog.yes.text";

        public final static String CONFIRMATION_DIALOG_NO_LABEL =
        		"RatingsNextAction.ConfirmationDialog.no.text";
        
        /**
         * This key is shared in name with KuSubscriptionResources_ja, which gives it a different
         * size, 30.72 by 46.32.
         */
        public final static String COVER_IMAGE_DIM =
            "coverImage.dim";
        
        /**
         * Two arguments: argument 0 goes inside the 『』 brackets and argument 1 goes before 著. A
         * caller that swaps them swaps the title and the author.
         */
        public final static String CELL_COVER_IMAGE_ACCESSIBILITY_LABEL =
        		"RatingsCell.coverImage.accessibility.label";
        /**
         * This pattern uses plural selection on argument 0. It has =0, one and other branches, and
         * each branch prints the same count.
         */
        public final static String CELL_STAR_RATING_WIDGET_ACCESSIBILITY_LABEL =
        		"star.widget.accessibility.label";
    }

}
