package com.amazon.ebook.framework.policy;

/**
 * The device policy as booklets ask it: whether a user action ("device.policy.action....disabled")
 * is disabled, and the message to show when it is.
 */
public interface PolicyService {

    boolean isUserActionDisabled(String userAction);

    /** The message telling the user the action is disabled (and whom to contact). */
    String getDisabledMessage(String userAction);

    /**
     * isEnabled, getBoolean and isPolicySet all mean "the action is disabled", so true blocks the
     * action.
     */
    default boolean isEnabled(String userAction) { return isUserActionDisabled(userAction); }

    default boolean getBoolean(String userAction) { return isUserActionDisabled(userAction); }

    default boolean isPolicySet(String userAction) { return isUserActionDisabled(userAction); }

    /**
     * getString and getText both return the disabled message, not a setting's value.
     */
    default String getString(String userAction) { return getDisabledMessage(userAction); }

    default String getText(String userAction) { return getDisabledMessage(userAction); }
}
