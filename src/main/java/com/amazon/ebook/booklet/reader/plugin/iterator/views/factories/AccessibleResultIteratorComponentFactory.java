/*
 * Wraps another IteratorComponentFactory and passes every call straight through to it. The primary
 * and secondary buttons are the exception: after the wrapped factory builds them, accessibility
 * properties are added. For each of those buttons it first picks a spoken name from the
 * accessibility resources, based on whether the controller reports the book as open. It then hands
 * the built panel to the configuration setter with the role "button", the default reader
 * parameters and the widget name that focus should flow to. Labels and mouse listeners come back
 * unchanged from the wrapped factory.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views.factories;

import com.amazon.ebook.booklet.reader.impl.ui.XORableButtonPanel;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorController;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelResourceProvider;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.WidgetNameConstants;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.awt.event.MouseAdapter;
import java.util.function.Function;

import javax.swing.JLabel;

public class AccessibleResultIteratorComponentFactory implements IteratorComponentFactory {

    private final IteratorComponentFactory delegate;
    private final AccessibilityConfigurationSetter configurationSetter;
    private final ResultIteratorPanelResourceProvider resourceProvider;

    /**
     * Convenience constructor that builds its own ResultIteratorPanelResourceProvider for looking
     * up the spoken button names.
     */
    public AccessibleResultIteratorComponentFactory(final IteratorComponentFactory delegate, final AccessibilityConfigurationSetter configurationSetter) {
        this(delegate, configurationSetter, new ResultIteratorPanelResourceProvider());
    }

    /**
     * Delegate and setter are checked here and fail fast on null. The resource provider is not
     * checked, so it is first used when a button is built.
     */
    public AccessibleResultIteratorComponentFactory(final IteratorComponentFactory delegate, 
            final AccessibilityConfigurationSetter configurationSetter, final ResultIteratorPanelResourceProvider resourceProvider) {
        Validate.notNull(delegate, "delegate must not be null");
        Validate.notNull(configurationSetter, "configuration setter must not be null");
        this.delegate = delegate;
        this.configurationSetter = configurationSetter;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public JLabel createTitleLabel(final IteratorController<?> controller) {
        return delegate.createTitleLabel(controller);
    }

    @Override
    public MouseAdapter createCloseListener(final IteratorController<?> controller) {
        return delegate.createCloseListener(controller);
    }

    @Override
    public XORableButtonPanel createPrimaryButton(final IteratorController<?> controller) {
        // The primary button flows to the stay-here widget and the secondary button to the result
        // label, so each button gets its own flow target.
        final String primaryRolename = createAccessibleRolename(controller, true);
        return createAccessibleButton(delegate::createPrimaryButton, controller, primaryRolename, WidgetNameConstants.stayHereName);
    }

    @Override
    public XORableButtonPanel createSecondaryButton(final IteratorController<?> controller) {
        final String secondaryRolename = createAccessibleRolename(controller, false);
        return createAccessibleButton(delegate::createSecondaryButton, controller, secondaryRolename, WidgetNameConstants.resultLabelName);
    }

    @Override
    public JLabel createBlankLabel(final IteratorController<?> controller) {
        return delegate.createBlankLabel(controller);
    }

    @Override
    public MouseAdapter createNavigateListener(final IteratorController<?> controller) {
        return delegate.createNavigateListener(controller);
    }

    @Override
    public JLabel createPlaceholderLabel(final IteratorController<?> controller) {
        return delegate.createPlaceholderLabel(controller);
    }

    @Override
    public MouseAdapter createDismissListener(final IteratorController<?> controller) {
        return delegate.createDismissListener(controller);
    }

    /**
     * The spoken name depends on both the button and the book state. With the book open, the
     * primary button reads as previous result and the secondary as next; with it closed the two
     * swap. Example: isPrimaryButton true and isBookOpen false give the next-result label.
     */
    private String createAccessibleRolename(final IteratorController<?> controller, final boolean isPrimaryButton) {
        String rolename = null;
        if(isPrimaryButton) {
            rolename = controller.isBookOpen()
                    ? this.resourceProvider.getAccessibilityResources().getPreviousResultLabel()
                    : this.resourceProvider.getAccessibilityResources().getNextResultLabel();
        } else {
            rolename = controller.isBookOpen()
                    ? this.resourceProvider.getAccessibilityResources().getNextResultLabel()
                    : this.resourceProvider.getAccessibilityResources().getPreviousResultLabel();
        }
        return rolename;
    }

    /**
     * The panel is built through the given delegate method first, and accessibility is then
     * applied to that same instance. The returned panel therefore keeps the icons, listener and
     * widget name set by the wrapped factory. The true argument marks it as a default focus
     * trigger.
     */
    private XORableButtonPanel createAccessibleButton(final Function<IteratorController<?>, XORableButtonPanel> creationDelegate,
                                                      final IteratorController<?> controller,
                                                      final String rolename,
                                                      final String buttonFlowToId) {

        final XORableButtonPanel xorableButtonPanel = creationDelegate.apply(controller);
        this.configurationSetter.applyAccessibility(xorableButtonPanel, true, "button",
                rolename, ReaderAccessibilityUtils.DEFAULT_ACCESSIBILITY_PARAMETERS,
                buttonFlowToId);
        return xorableButtonPanel;
    }
}
