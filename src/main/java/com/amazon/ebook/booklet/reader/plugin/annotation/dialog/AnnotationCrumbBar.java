/*
 * Crumb bar for the annotation dialog. It measures the horizontal offset and width of individual
 * crumb texts from the inherited font metrics, gaps and separator span. It reads its fonts from
 * the dialog resource bundle and marks itself as not accessible.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.apps.util.crumb.CrumbBar;

import java.awt.Font;
import java.awt.Insets;
import java.util.ResourceBundle;

public class AnnotationCrumbBar extends CrumbBar {

    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources";

    public AnnotationCrumbBar(final int leadingSelectionMore, final int endSelectionMore) {
        super(leadingSelectionMore, endSelectionMore);
    }
    /**
     * Returns the x offset of the leading crumb at index current. Only tab 0 is measured; any
     * other tab returns 0.
     */
    public int getOffset(final int tab, final int current) {
        final Insets insets = getInsets();
        int offset = insets.left;
        switch (tab) {
            case 0:
                // Starts half a gap left of the inset. With inset 10 and gap 8, one unselected
                // preceding crumb 40 wide and a separator of 5, the offset is 10 - 4 + 40 + 8 + 5
                // = 59.
                offset = offset - (mTextGaps[0] / 2);
                for (int i = 0; i < current; ++i) {
                    if (StringUtil.isNotEmpty((mLeadingTexts[i].getText()))) {
                        // Empty crumbs are skipped. A selected crumb adds only its bold text
                        // width; an unselected one adds its regular width plus the text gap and
                        // the separator span.
                        offset += mLeadingTexts[i].isSelected() ? mLeadingFontMetricsBold.stringWidth(mLeadingTexts[i]
                                .getText()) : mFontMetrics[0].stringWidth(mLeadingTexts[i].getText())
                                + mTextGaps[0] + mLeadingSeparatorSpan;
                    }
                }
                break;
            default:
                offset = 0;
        }
        return offset;
    }
    /**
     * Returns a crumb's text width plus its gap, using bold metrics when selected. Tab 0 reads the
     * leading texts, tab 3 the end texts, and any other tab gives 0.
     */
    public int getTextWidth(final int tab, final int current) {
        int textWidth = 0;
        switch (tab) {
            case 0:
                if (!mLeadingTexts[current].isSelected()) {
                    textWidth = mFontMetrics[0].stringWidth(mLeadingTexts[current].getText()) + mTextGaps[0];
                } else {
                    textWidth = mLeadingFontMetricsBold.stringWidth(mLeadingTexts[current].getText()) + mTextGaps[0];
                }
                break;
            // End texts pair font metrics index 3 with gap index 4.
            case 3:
                if (!mEndTexts[current].isSelected()) {
                    textWidth = mFontMetrics[3].stringWidth(mEndTexts[current].getText()) + mTextGaps[4];
                } else {
                    textWidth = mEndFontMetricsBold.stringWidth(mEndTexts[current].getText()) + mTextGaps[4];
                }
                break;

            default:
                textWidth = 0;
                break;
        }
        return textWidth;
    }
    
    /**
     * Assumes the parent returns non-null data, or this throws a NullPointerException.
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        final AccessibleWidgetData widget = super.getAccessibilityWidgetInfo(widgetName);
        widget.getAccessDataTable().put("accessible", Boolean.FALSE);
        return widget;
    }

    /**
     * Fonts are looked up on every call. A missing key throws MissingResourceException, and a
     * non-Font value throws ClassCastException.
     */
    protected Font getDefaultCrumbarFont() {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        return (Font) bundle.getObject("CrumbBar.font.default");
    }
    protected Font getSelectedCrumbarFont() {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        return (Font) bundle.getObject("CrumbBar.font.tab.selected");
    }
    protected Font getTabCrumbarFont() {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        return (Font) bundle.getObject("CrumbBar.font.tab");
    }

}
