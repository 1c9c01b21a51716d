/*
 * Applies accessibility settings to a Swing component by passing the focus flag, role, name and
 * parameters to ReaderAccessibilityUtils, then adding an "aria-flowto" entry that names the widget
 * next in the flow. applyAccessibilityData hands a prepared AccessibilityData straight to the same
 * utility class.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views.factories;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.util.Map;

import javax.swing.JComponent;

public class DefaultAccessibilityConfigurationSetter implements AccessibilityConfigurationSetter {

    @Override
    public void applyAccessibility(JComponent component, Boolean isDefaultFocusTrigger, String role, String name, Map<String, String> parameters, String flowId) {
        ReaderAccessibilityUtils.setAccessibilityProperties(component, isDefaultFocusTrigger, role, name, parameters);

        // The flow target is stored as a separate access-data entry after the standard properties
        // have been set.
        AccessibleUtils.addAccessDataEntry(component, "aria-flowto", flowId);
    }

    @Override
    public void applyAccessibilityData(AccessibilityData accessibilityData, JComponent component) {
        ReaderAccessibilityUtils.applyAccessibilityData(accessibilityData, component);
    }
}
