/*
 * Holds a tooltip tutorial's text and the side of the bubble its notch sits on. Both are either
 * read from a properties resource or, through the id/appId constructors, given directly.
 */
package com.amazon.ebook.util.tutorialconfig;

import com.amazon.ebook.util.KindlePropertiesResource;
import com.amazon.ebook.util.ResourceBundleUtil;

import java.util.ResourceBundle;

public class ToolTipTutorialConfig extends TutorialConfig {

    public static final String TOOLTIP_NOTCH_ORIENTATION_KEY = "tooltip.notch.orientation";
    public static final String TOOLTIP_TEXT_KEY = "tooltip.text.key";
    public static final String NOTCH_TOP = "top";
    public static final String NOTCH_BOTTOM = "bottom";
    /**
     * Used when the resource has no orientation property, and by the two-argument constructor.
     */
    private static final String DEFAULT_NOTCH_ORIENTATION = NOTCH_TOP;

    private String notchOrientation;
    private String toolTipText;

    public ToolTipTutorialConfig( String resourceName ) {
        super( resourceName );
        loadConfig( resourceName );
    }

    /**
     * The tooltip text stays null here until setToolTipText is called.
     */
    public ToolTipTutorialConfig(String id, String appId){
        this(id, appId, DEFAULT_NOTCH_ORIENTATION);
    }

    public ToolTipTutorialConfig(String id, String appId, String notchOrientation) {
        super(id, appId, TOOLTIP_TYPE);
        this.setNotchOrientation(notchOrientation);
    }

    /**
     * Loads the tool tip notch orientation and text
     */
    private void loadConfig( String resourceName ) {
        KindlePropertiesResource res = new KindlePropertiesResource( resourceName );
        // Orientation is set before the text is read, so an unsupported value in the resource
        // throws from the constructor even when the text would have loaded.
        setNotchOrientation(KindlePropertiesResource.getStringOr(res, TOOLTIP_NOTCH_ORIENTATION_KEY, DEFAULT_NOTCH_ORIENTATION));
        String bundle = KindlePropertiesResource.getStringOr(res, TutorialConfig.TUTORIAL_RESOURCE_BUNDLE, (String)null);
        String txtKey = KindlePropertiesResource.getStringOr(res, TOOLTIP_TEXT_KEY, (String)null);
        // Without a bundle name or a text key, the tooltip text stays null.
        if (bundle != null && txtKey != null) {
            ResourceBundle bundl = ResourceBundleUtil.getBundle(bundle);
            toolTipText = bundl.getString(txtKey);
        }
    }

    public String getToolTipText() {
        return toolTipText;
    }

    public void setToolTipText(String text) {
        toolTipText = text;
    }
    
    public String getNotchOrientation() {
    	return notchOrientation;
    }

	/**
	 * Only the exact, case-sensitive values "top" and "bottom" are accepted. "Top", null or any
	 * other value throws IllegalArgumentException and leaves the previous orientation in place.
	 */
	public void setNotchOrientation(String orientation) {
		if (NOTCH_TOP.equals(orientation) || NOTCH_BOTTOM.equals(orientation))
			this.notchOrientation = orientation;
		else {
			throw new IllegalArgumentException("Un-Supported Notch Orientation");
		}
	}

}
