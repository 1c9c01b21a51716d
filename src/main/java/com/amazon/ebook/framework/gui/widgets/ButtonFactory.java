/*
 * Makes the standard close, OK and cancel buttons in two forms: plain buttons whose labels are
 * read from the widgets resource bundle on each call, and owner-notifying widgets built by
 * WidgetFactory.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.KButton;

import java.util.ResourceBundle;

/**
 * Builds the standard alert buttons, labelled from the Widgets bundle.
 */
public class ButtonFactory {

    private static final String BUNDLE = "com.amazon.ebook.framework.resources.WidgetsResources";

    /**
     * Looks the bundle up again on every call; a missing bundle or key throws
     * MissingResourceException.
     */
    private static KButton create(String key) {
        return new KButton(ResourceBundle.getBundle(BUNDLE).getString(key));
    }

    public static KButton createCloseButton() {
        return create("button.close.text");
    }

    public static KButton createOkButton() {
        return create("button.ok.text");
    }

    public static KButton createCancelButton() {
        return create("button.cancel.text");
    }

    /** The close, cancel and confirm (OK) buttons that tell their owner when pressed. */
    public static com.amazon.ebook.framework.gui.foundation.AbstractWidget2 createCloseButton(com.amazon.ebook.framework.gui.foundation.Owner owner) {
        return WidgetFactory.closeButton(owner);
    }

    public static com.amazon.ebook.framework.gui.foundation.AbstractWidget2 createCancelButton(com.amazon.ebook.framework.gui.foundation.Owner owner) {
        return WidgetFactory.cancelButton(owner);
    }

    public static com.amazon.ebook.framework.gui.foundation.AbstractWidget2 createOkButton(com.amazon.ebook.framework.gui.foundation.Owner owner) {
        return WidgetFactory.okButton(owner);
    }

    /**
     * Confirm gives the same OK widget as createOkButton(owner); there is no separate confirm
     * form.
     */
    public static com.amazon.ebook.framework.gui.foundation.AbstractWidget2 createConfirmButton(com.amazon.ebook.framework.gui.foundation.Owner owner) {
        return WidgetFactory.okButton(owner);
    }
}
