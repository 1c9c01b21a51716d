/*
 * Base for the tooltip, card and dialog tutorial configs. It keeps the tutorial's id, app id and
 * type, which are either read from a properties resource or passed in directly, and offers checks
 * on the type.
 */
package com.amazon.ebook.util.tutorialconfig;

import com.amazon.ebook.util.KindlePropertiesResource;

public abstract class TutorialConfig {
    public static final String TUTORIAL_ID_KEY = "tutorial.id";
    public static final String TUTORIAL_APP_ID_KEY = "tutorial.app.id";
    public static final String TUTORIAL_TYPE_KEY = "tutorial.type";
    public static final String TUTORIAL_RESOURCE_BUNDLE = "tutorial.resource.bundle";

    // Values of TUTORIAL_TYPE_KEY
    public static final String TOOLTIP_TYPE = "tooltip";
    public static final String CARD_TYPE = "card";
    public static final String DIALOG_TYPE = "dialog";

    private String id;
    private String appId;
    private String type;

    public TutorialConfig( String resourceName ) {
        KindlePropertiesResource res =
                new KindlePropertiesResource( resourceName );
        // All three values come from the same resource that the subclasses' loadConfig methods
        // open again for their own keys.
        id = res.getString( TUTORIAL_ID_KEY );
        appId = res.getString( TUTORIAL_APP_ID_KEY );
        type = res.getString( TUTORIAL_TYPE_KEY );
    }

    public TutorialConfig(String id, String appId, String type) {
        this.id = id;
        this.appId = appId;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }
    
    public String getType() {
        return type;
    }

    /**
     * Comparisons are exact and case-sensitive, and a null type makes all three checks return
     * false.
     */
    public boolean isTooltip(){
        return TOOLTIP_TYPE.equals( type );
    }

    public boolean isCard(){
        return CARD_TYPE.equals( type );
    }

    public boolean isDialog(){
        return DIALOG_TYPE.equals( type );
    }

}
