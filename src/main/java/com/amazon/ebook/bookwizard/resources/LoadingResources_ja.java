/*
 * Supplies sizes, paddings, a font and Japanese text for two loading screens: a panel with a
 * progress spinner and a KuPayOff panel with a message label and a loading icon. The constructor
 * fills one key/value table and stores it in the inherited CONTENTS_DEFAULT. Lengths pass through
 * pixVal, while the font size 10 and the row count 1 stay literal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class LoadingResources_ja extends KindleResourceBundle {
	public LoadingResources_ja() {
		// The widget is 347.52 high, and the spinner's top padding of 161.03 equals (347.52 −
		// 25.47) / 2 rounded to two places, which centres the 25.47 spinner vertically. Changing
		// the widget height or the spinner size means recomputing this padding.
		Object contents[][] = {
			// Widget dims and padding.
	        {ExtendedKeys.WIDGET_DIM,
	                new Dimension(pixVal(257.28f), pixVal(347.52f))},
	        {ExtendedKeys.TOP_SPINNER_PADDING,
	                new Integer(pixVal(161.03f))},
	        {ExtendedKeys.TOP_SPINNER_DIM,
	                new Dimension(pixVal(25.47f), pixVal(25.47f))},
	        {ExtendedKeys.TOP_SPINNER_HEIGHT,
	                new Integer(pixVal(3.40f))},
	        {ExtendedKeys.TOP_SPINNER_GAP,
	                new Integer(pixVal(5.77f))},
	        {ExtendedKeys.SPINNER_ALT_TEXT,
	                "読み込み中"},
	        // KuPayOff Loading Panel.
	        {ExtendedKeys.PAY_OFF_PADDING, 
	            new Integer(pixVal(128.7f))},
	        {ExtendedKeys.PAY_OFF_MESSAGE_LABEL_DIM, 
	            new Dimension(pixVal(257.28f), pixVal(21.60f))},
	        {ExtendedKeys.PAY_OFF_MESSAGE_LABEL_TEXT, 
	            "おすすめを読み込み中..."},
	        {ExtendedKeys.PAY_OFF_MESSAGE_LABEL_FONT, 
	            FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
	        {ExtendedKeys.PAY_OFF_MESSAGE_LABEL_MAX_WIDTH, 
	            new Integer(pixVal(188.88f))},
	        {ExtendedKeys.PAY_OFF_MESSAGE_LABEL_MAX_ROWS, 
	            new Integer(1)},
	        {ExtendedKeys.PAY_OFF_LOADING_ICON_PADDING, 
	            new Integer(pixVal(12.96f))},
	        {ExtendedKeys.PAY_OFF_LOADING_ICON_DIM, 
	            new Dimension(pixVal(24f), pixVal(24f))}
		};
		CONTENTS_DEFAULT = contents;
	}
    /**
     * Non-static inner class; it may declare these static fields only because each one is a String
     * compile-time constant.
     */
    private final class ExtendedKeys {
        public final static String WIDGET_DIM =
            "LoadingPanel.top.widget.dim";
        public final static String TOP_SPINNER_PADDING =
                "LoadingPanel.progress.spinner.padding.top";
        public final static String TOP_SPINNER_DIM =
                "LoadingPanel.progress.spinner.size";
		public final static String TOP_SPINNER_HEIGHT =
                "LoadingPanel.progress.spinner.height";
		public final static String TOP_SPINNER_GAP = 
                "LoadingPanel.progress.spinner.gap";
        public final static String SPINNER_ALT_TEXT =
                "LoadingPanel.progress.spinner.accessibility.label";

        /**
         * Unscaled value 128.7, with a message row 257.28 wide and 21.60 high.
         */
        public final static String PAY_OFF_PADDING
                        = "KuPayOffLoadingPanel.top.widget.message.padding.top";
        public final static String PAY_OFF_MESSAGE_LABEL_DIM
                        = "KuPayOffLoadingPanel.top.widget.message.dim";
        public final static String PAY_OFF_MESSAGE_LABEL_TEXT
                        = "KuPayOffLoadingPanel.top.widget.message.text";
        public final static String PAY_OFF_MESSAGE_LABEL_FONT
            = "KuPayOffLoadingPanel.top.widget.message.font";
        /**
         * The 188.88 width is the same as the description label width in the subscription
         * resources.
         */
        public final static String PAY_OFF_MESSAGE_LABEL_MAX_WIDTH =
            "KuPayOffLoadingPanel.top.widget.message.maxWidth";
        /**
         * A literal count of 1, not passed through pixVal.
         */
        public final static String PAY_OFF_MESSAGE_LABEL_MAX_ROWS =
            "KuPayOffLoadingPanel.top.widget.message.maxRows";
        public final static String PAY_OFF_LOADING_ICON_PADDING
                        = "KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top";
        /**
         * The icon is a 24 by 24 square, offset by 12.96.
         */
        public final static String PAY_OFF_LOADING_ICON_DIM
                        = "KuPayOffLoadingPanel.top.widget.loadingIcon.dim";
    }

}
