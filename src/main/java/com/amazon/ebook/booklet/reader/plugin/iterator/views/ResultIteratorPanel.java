/*
 * Builds the iterator bar as a BorderLayout panel, with a back-to panel and a stay-here panel on
 * either side and the result navigation panel in the center. Position updates go to the navigation
 * panel and back-to text goes to the back-to panel, so this class mostly delegates. The
 * constructor assigns the factory, setter and resource provider before the child panels are built,
 * because the builder methods read those fields.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views;

import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorController;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelResourceProvider;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.AccessibilityConfigurationSetter;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.IteratorComponentFactory;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.ramp.utils.Validate;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The panel that shows the result of the current position
 * of the result iterator, as well as if the user can go back
 * to the previous place they were.
 */

public class ResultIteratorPanel extends JPanel implements IteratorView {

    private final ResultNavigationPanel navigationPanel;
    private final JPanel stayHerePanel;
    private final IteratorComponentFactory componentFactory;
    private final AccessibilityConfigurationSetter accessibilitySetter;
    private final WestPanel westPanel;
    private final ResultIteratorPanelResourceProvider resourceProvider;

    public ResultIteratorPanel(int currentlyOnResult, int totalResults,
            IteratorController<?> controller,
            IteratorComponentFactory factory,
            AccessibilityConfigurationSetter setter,
            ResultIteratorPanelResourceProvider resourceProvider) {
        // A null factory, setter or resource provider is rejected here, before any child panel is
        // built.
        Validate.notNull(factory, "Must have a non null factory");
        Validate.notNull(setter, "Must have a non null accessibility configuration setter");
        Validate.notNull(resourceProvider, "Must have a non null resource provider");
        componentFactory = factory;
        accessibilitySetter = setter;
        this.resourceProvider = resourceProvider;
        setLayout(new BorderLayout());
        this.setName(resourceProvider.getAccessibilityResources().getPanelName());
        westPanel = new WestPanel(setter, factory, controller, resourceProvider);
        navigationPanel = createNavigationPanel(controller);
        stayHerePanel = createStayHerePanel(controller);
        // The sides of the back-to and stay-here panels depend on whether the book is open
        if (controller.isBookOpen()) {
            add(westPanel, BorderLayout.WEST);
            add(stayHerePanel, BorderLayout.EAST);
        } else {
            add(westPanel, BorderLayout.EAST);
            add(stayHerePanel, BorderLayout.WEST);
        }

        add(navigationPanel, BorderLayout.CENTER);
        // This runs after navigationPanel is assigned, because setResultPosition forwards to it.
        // It gives the label its first text: index 0 of 5 becomes result 1 of 5.
        setResultPosition(currentlyOnResult, totalResults);
        setupAccessibility();
    }

    /**
     * Wraps the factory's title label in a bordered panel whose mouse listener comes from
     * createCloseListener, so a click anywhere in the stay-here area is handled by that listener,
     * not just a click on the text.
     */
    JPanel createStayHerePanel(IteratorController<?> controller) {
        JPanel stayHereOuterPanel = new JPanel();
        stayHereOuterPanel.setLayout(new BorderLayout());
        stayHereOuterPanel.add(componentFactory.createTitleLabel(controller), BorderLayout.CENTER);
        stayHereOuterPanel.setBorder(resourceProvider.getLayoutResources().getStayHerePanelBorder());
        stayHereOuterPanel.addMouseListener(componentFactory.createCloseListener(controller));
        stayHereOuterPanel.setName(WidgetNameConstants.stayHereName);
        return stayHereOuterPanel;
    }

    ResultNavigationPanel createNavigationPanel(final IteratorController<?> controller) {
        return ResultNavigationPanel.create(controller, componentFactory, accessibilitySetter, resourceProvider);
    }

    /**
     * Registers the accessibility data of this panel and its
     * interactive elements.
     */
    public void setupAccessibility() {
        // Marks the panel focusable and clickable and lists the result label's widget name as its
        // only interactive element, then has the setter apply this data to the panel.
        AccessibilityData data = new AccessibilityData();

        data.setFocusable(true);
        data.setClickable(true);
        data.setAccessibleName(resourceProvider.getAccessibilityResources().getPanelName());
        //Interactive elements
        data.addInteractiveElement(WidgetNameConstants.resultLabelName);

        accessibilitySetter.applyAccessibilityData(data, this);
    }

    @Override
    public void setResultPosition(int currentlyOnResult, int totalResults) {
        // Indices are zero-based here; the navigation panel adds one when it formats them.
        navigationPanel.updateResult(currentlyOnResult, totalResults);
    }

    @Override
    public void showBackToPage(String previousPageLocation) {
        westPanel.showBackToPage(previousPageLocation);
    }

    @Override
    public void showBackToLocation(String previousLocation) {
        westPanel.showBackToLocation(previousLocation);
    }

    @Override
    public JComponent asComponent() {
        // Returns the panel itself, so callers add this very instance to their container.
        return this;
    }
}
