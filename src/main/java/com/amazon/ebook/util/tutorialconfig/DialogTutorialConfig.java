/*
 * Holds a dialog tutorial's title, description and close-button text. Each is looked up by key in
 * a resource bundle, and both the bundle name and the keys come from the same properties resource
 * the superclass reads for the id, app id and type.
 */
package com.amazon.ebook.util.tutorialconfig;

import com.amazon.ebook.util.KindlePropertiesResource;
import com.amazon.ebook.util.ResourceBundleUtil;

import java.util.ResourceBundle;

public class DialogTutorialConfig extends TutorialConfig {
    public static final String DIALOG_TITLE_KEY = "dialog.title.key";
    public static final String DIALOG_DESC_KEY = "dialog.desc.key";
    public static final String DIALOG_CLOSE_KEY = "dialog.close.key";

    private String mTitle;
    private String description;
    private String closeText;

    public DialogTutorialConfig( String resourceName ) {
        super( resourceName );
        loadConfig( resourceName );
    }

    /**
     * Loads the dialog title, description and close text
     */
    private void loadConfig( String resourceName ) {
        KindlePropertiesResource res = new KindlePropertiesResource( resourceName );
        String bundle = KindlePropertiesResource.getStringOr(res, TutorialConfig.TUTORIAL_RESOURCE_BUNDLE, (String)null);
        String titleKey = KindlePropertiesResource.getStringOr(res, DIALOG_TITLE_KEY, (String)null);
        String descKey = KindlePropertiesResource.getStringOr(res, DIALOG_DESC_KEY, (String)null);
        String closeKey = KindlePropertiesResource.getStringOr(res, DIALOG_CLOSE_KEY, (String)null);

        // All four properties must be present; if any is missing, none of the three texts is
        // loaded and every getter returns null. A key absent from the bundle makes getString throw
        // MissingResourceException out of the constructor.
        if (bundle != null && titleKey != null && descKey != null && closeKey != null) {
            ResourceBundle bundl = ResourceBundleUtil.getBundle(bundle);
            mTitle = bundl.getString(titleKey);
            description = bundl.getString(descKey);
            closeText = bundl.getString(closeKey);
        }

    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getCloseText() {
        return closeText;
    }
}
