package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * Base class for actions that relate to end user configurable display settings.
 */
public abstract class DisplaySettingActions extends ReaderAction {

    /**
     * An interface containing the action types that relate to end user
     * settings affecting aspects related to the display.
     */
    public interface ActionType {
        /**
         * Value for actions that relate to display properties.
         */
        public static final int DISPLAY = 1;
    }

    private int settingType;

    /**
     * @param name
     * @param theSettingType value from {@link ActionType}
     */
    public DisplaySettingActions(final String name, final int theSettingType) {
        super(name);
        // Stored unchecked, so any int is accepted; ActionType.DISPLAY (1) is the only value
        // defined here. No setter exists, so the value is fixed after construction.
        settingType = theSettingType;
    }

    /**
     * @return Returns the settingType.
     */
    public int getSettingType() {
        return settingType;
    }

    /** The setting's scope: an ActionType value. */
    public int getScope() {
        return getSettingType();
    }
}
