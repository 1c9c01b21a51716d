/*
 * Builds the center row of the iterator bar: a button, a clickable result panel holding a label,
 * and another button, separated by glue. Each time the position changes, updateResult rewrites
 * both the visible label and the accessibility text from two format strings. Instances come from
 * create, since the constructor is private, and create supplies a blank label from the factory.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views;

import com.amazon.ebook.booklet.reader.impl.ui.XORableButtonPanel;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorController;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelResourceProvider;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.AccessibilityConfigurationSetter;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.factories.IteratorComponentFactory;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

class ResultNavigationPanel extends JPanel {
    /**
     * Result string is what is shown in the view that indicates
     * what result the user is currently on.
     */
    private final String resultFormat;
    /**
     * Format for the spoken description, filled with the same two numbers as resultFormat.
     */
    private final String resultAccessibilityFormat;
    private final AccessibilityConfigurationSetter accessibilitySetter;
    private final JLabel resultLabel;
    private final JPanel resultPanel;
    private final IteratorComponentFactory componentFactory;
    /**
     * Holds the last accessibility text built by updateResult and stays null until the first call.
     */
    private String resultAccessibilityText;

    private ResultNavigationPanel(IteratorController<?> controller,
                                  JLabel resultLabel,
                                  IteratorComponentFactory componentFactory,
                                  AccessibilityConfigurationSetter setter,
                                  ResultIteratorPanelResourceProvider resurceProvider) {
        this.accessibilitySetter = setter;
        this.resultFormat = resurceProvider.getLanguageResources().getResultText();
        this.resultAccessibilityFormat = resurceProvider.getAccessibilityResources().getProgressLabelText();
        this.componentFactory = componentFactory;
        this.resultLabel = resultLabel;
        this.resultPanel = new JPanel();
        this.resultPanel.setName(WidgetNameConstants.resultLabelName);
        this.resultPanel.setBorder(resurceProvider.getLayoutResources().getResultPanelBorder());
        this.resultPanel.add(this.resultLabel);
        // The listener sits on resultPanel rather than on the label, so clicks within the panel's
        // border padding also reach it.
        this.resultPanel.addMouseListener(componentFactory.createNavigateListener(controller));

        // From left to right the row holds the factory's secondary button, glue, the result panel,
        // glue, then the factory's primary button. The primary button is created first but added
        // last.
        XORableButtonPanel secondaryButton = componentFactory.createPrimaryButton(controller);
        add(componentFactory.createSecondaryButton(controller));
        add(Box.createHorizontalGlue());
        add(resultPanel);
        add(Box.createHorizontalGlue());
        add(secondaryButton);
    }

    public static ResultNavigationPanel create(final IteratorController<?> controller,
                                               IteratorComponentFactory componentFactory,
                                               AccessibilityConfigurationSetter setter,
                                               ResultIteratorPanelResourceProvider resourceProvider) {
        return new ResultNavigationPanel(controller,
                componentFactory.createBlankLabel(controller),
                componentFactory, setter, resourceProvider
        );
    }

    public void updateResult(int currentResult, int resultCount) {
        // Shifts the zero-based index to one-based. With the default format, currentResult 2 and
        // resultCount 10 give "Result 3 of 10".
        String resultText = String.format(resultFormat, (currentResult + 1), resultCount);
        resultAccessibilityText =
                String.format(resultAccessibilityFormat, (currentResult + 1), resultCount);
        resultLabel.setText(resultText);
        // The accessibility data is refreshed on every update, using the new text and passing the
        // next button's widget name as the last argument.
        accessibilitySetter.configureComponent(resultPanel,
                true,
                "link",
                resultAccessibilityText,
                ReaderAccessibilityUtils.DEFAULT_HINT,
                WidgetNameConstants.nextButtonName);
    }
}
