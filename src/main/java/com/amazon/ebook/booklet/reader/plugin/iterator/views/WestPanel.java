/*
 * Shows the back-to text in a clickable bordered panel and keeps its accessibility description
 * matched to that text. Callers choose page or location wording by calling showBackToPage or
 * showBackToLocation. Each of these formats its argument into the label, then refreshes
 * accessibility from the label.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views;

import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorController;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelResourceProvider;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.AccessibilityConfigurationSetter;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.IteratorComponentFactory;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class WestPanel extends JPanel {
    private final JLabel label;
    private final String locationFormat;
    private final String pageFormat;

    private final AccessibilityConfigurationSetter accessibilitySetter;
    private final ResultIteratorPanelResourceProvider resourceProvider;

    public WestPanel(AccessibilityConfigurationSetter setter,
                     IteratorComponentFactory componentFactory,
                     IteratorController<?> controller,
                     ResultIteratorPanelResourceProvider resourceProvider) {
        setLayout(new BorderLayout());
        this.accessibilitySetter = setter;
        this.resourceProvider = resourceProvider;

        // The label holds the factory's placeholder until one of the show methods sets real text.
        label = componentFactory.createPlaceholderLabel(controller);
        setName(WidgetNameConstants.backToName);
        setBorder(this.resourceProvider.getLayoutResources().getBackToPanelBorder());
        add(label, BorderLayout.CENTER);
        locationFormat = this.resourceProvider.getLanguageResources().getBackToLocationText();
        pageFormat = this.resourceProvider.getLanguageResources().getBackToPageText();
        // The dismiss listener is on the whole panel, so clicks on its border area are handled as
        // well.
        addMouseListener(componentFactory.createDismissListener(controller));
    }

    public void showBackToPage(String previousPageLocation) {
        // With a format like "Back to page %s", an argument of "42" yields "Back to page 42".
        label.setText(String.format(pageFormat, previousPageLocation));
        updateAccessibility();
    }

    public void showBackToLocation(String previousLocation) {
        label.setText(String.format(locationFormat, previousLocation));
        updateAccessibility();
    }

    /**
     * Reads the label's current text, so it must run after setText; called earlier, it would
     * describe the old text.
     */
    public void updateAccessibility() {
        accessibilitySetter.configureComponent(this,
                true,
                "link",
                label.getText(),
                ReaderAccessibilityUtils.DEFAULT_HINT,
                WidgetNameConstants.previousButtonName
        );
    }
}
