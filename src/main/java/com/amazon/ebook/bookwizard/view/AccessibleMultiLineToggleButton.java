/*
 * Toggle button that also reports accessibility data. At construction its name is set to its text.
 * When asked for accessibility info, it returns the default widget data built from its current
 * text, marked accessible, with the aria role "button".
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.MultilineToggleButton;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UITestabilityUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.border.Border;

/**
 * MultilineToggleButton extension to provide accessibility info
 *  
 */
public class AccessibleMultiLineToggleButton extends MultilineToggleButton implements MultipleAccessibilityWidgetData {

    public AccessibleMultiLineToggleButton(String text, Font font, Dimension size, Border border,
            Action action) {
        super(text, font, size, border, action);
        // The button's name is set to its label, so it can be looked up by that text.
        setName(text);
    }
    
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
    	// These extra entries are passed to the default builder alongside the text.
    	Map accessData = new HashMap();
    	accessData.put("accessible", Boolean.TRUE);
    	accessData.put("aria-role", "button");
        return UITestabilityUtils.getDefaultAccessibleWidget(this, name, getText(),
                null, true, accessData);
    }

}
