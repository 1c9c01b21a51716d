package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.KButton;

import java.util.ResourceBundle;

/**
 * Builds the standard alert buttons, labelled from the Widgets bundle.
 */
public class ButtonFactory {

    private static final String BUNDLE = "com.amazon.ebook.framework.resources.WidgetsResources";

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
}
