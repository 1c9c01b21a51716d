/*
 * Declares how accessibility metadata is applied to a Swing component, either from separate
 * arguments or from one AccessibilityData object.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views.factories;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;

import java.util.Map;

import javax.swing.JComponent;

/**
 * Applies accessibility metadata to Swing components, so factories can decorate widgets without
 * calling the reader utilities themselves.
 */
public interface AccessibilityConfigurationSetter {
    void applyAccessibility(
            JComponent component, Boolean isDefaultFocusTrigger, String role, String name, 
            Map<String, String> parameters, String flowId);
    
    default void configureComponent(
            JComponent component, boolean isDefaultFocusTrigger, String role, String name,
            Map<String, String> parameters, String flowId) {
        // Boolean.valueOf boxes the primitive flag, so this path never hands applyAccessibility a
        // null flag, unlike direct callers.
        applyAccessibility(component, Boolean.valueOf(isDefaultFocusTrigger), role, name, parameters, flowId);
    }

    /**
     * Unlike the other methods, this one takes the component second.
     */
    void applyAccessibilityData(AccessibilityData accessibilityData, JComponent component);
}
