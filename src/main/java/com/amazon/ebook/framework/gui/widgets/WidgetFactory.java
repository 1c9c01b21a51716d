package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Owner;

import java.util.ResourceBundle;

/**
 * WidgetFactory is a factory class to produce Buttons with predetermined text, id, and widths. The only
 * difference between the two parametrized and zero-parametrized methods is that a reference to the
 * button's owner is installed when the methods have owner parameters.
 */
public class WidgetFactory {
    /**
     * Every stock button gets one of these ids. Keep the values distinct so a caller can tell the
     * buttons apart by id; several factories deliberately share an id, e.g. submitButtonWithText
     * and wpsSubmitButton both use SUBMIT_ID.
     */
    public static final int OK_ID = 1;
    public static final int CANCEL_ID = 2;
    public static final int CLEAR_ID = 3;
    public static final int CLOSE_ID = 4;
    public static final int SUBMIT_ID = 5;
    public static final int ACTIVATE_ID = 6;
    public static final int CLOSE_SETTING_ID = 7;
    public static final int CLOSE_BOOKMARK_ID = 8;
    public static final int CLOSE_HISTORY_ID = 9;
    public static final int SAVE_ID = 10;
    public static final int YES_ID = 11;
    public static final int NO_ID = 12;
    public static final int BUTTON_ID_13 = 13;
    public static final int BUTTON_ID_14 = 14;
    public static final int JOIN_ID = 15;
    public static final int CREATE_ACCOUNT_ID = 16;
    public static final int KINDLE_EULA_ID = 17;
    public static final int UNSUBSCRIBE_ID = 18;
    /**
     * Sits outside the 1 to 18 range of the stock ids, so it can never collide with a real button;
     * no factory here uses it.
     */
    public static final int NO_BUTTON_ID = -1;

    /**
     * The widths are read once, when the class initializes. If a key is missing or its value is
     * not an Integer, the failure surfaces as ExceptionInInitializerError, and every factory
     * method becomes unusable, not just the one needing that width.
     */
    private static final int REGULAR_WIDTH = ((Integer)ResourceBundle.getBundle(
            "com.amazon.ebook.framework.resources.WidgetsResources").getObject("stock.object.regular.width")).intValue();
    /**
     * Only wpsSubmitButton, unsubscribeButton and cancelButtonMedium use the medium width.
     */
    private static final int MEDIUM_WIDTH = ((Integer)ResourceBundle.getBundle(
            "com.amazon.ebook.framework.resources.WidgetsResources").getObject("stock.object.medium.width")).intValue();
    /**
     * Only the close setting, close bookmark and close history buttons use the wide width.
     */
    private static final int WIDE_WIDTH = ((Integer)ResourceBundle.getBundle(
            "com.amazon.ebook.framework.resources.WidgetsResources").getObject("stock.object.wide.width")).intValue();

    /**
     * Create an Button with ok text and OK_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 okButton() {
        // The bundle is fetched on every call. ResourceBundle keeps its own cache, so this does
        // not reload the file each time. getString throws MissingResourceException if the key is
        // absent.
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        // The parameterless factories always pass a null owner; each owner overload below builds
        // the same button but installs the given owner instead.
        return new Button(r.getString("button.ok.text"), OK_ID, REGULAR_WIDTH, null);
    }

    /**
     * Create a Button with cancel text and CANCEL_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 cancelButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.cancel.text"), CANCEL_ID, REGULAR_WIDTH, null);
    }

    /**
     * Create a Button with yes text and YES_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 yesButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.yes.text"), YES_ID, REGULAR_WIDTH, null);
    }

    /**
     * Create a Button with no text and NO_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 noButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.no.text"), NO_ID, REGULAR_WIDTH, null);
    }

    /**
     * Create a Button with clear text and CLEAR_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 clearButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.clear.text"), CLEAR_ID, REGULAR_WIDTH, null);
    }

    /**
     * Create a Button with close text and CLOSE_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 closeButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.close.text"), CLOSE_ID, REGULAR_WIDTH, null);
    }

    /**
     * Create a label with the close text, shown by a feature whose overlay the owner dismisses.
     */
    public static com.amazon.ebook.framework.gui.foundation.TextLabel createDismissLabel(Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new com.amazon.ebook.framework.gui.foundation.TextLabel(r.getString("button.close.text"));
    }

    /**
     * Create a Button with submit text and SUBMIT_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 submitButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.submit.text"), SUBMIT_ID, REGULAR_WIDTH, null);
    }

    /**
     * Create a Button with activate text and ACTIVATE_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 activateButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.activate.text"), ACTIVATE_ID, REGULAR_WIDTH, null);
    }

    /**
     * Create a Button with save text and SAVE_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 saveButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.save.text"), SAVE_ID, REGULAR_WIDTH, null);
    }

    /**
     * Create a Button with join text and JOIN_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 joinButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.join.text"), JOIN_ID, REGULAR_WIDTH, null);
    }

    /**
     * Create a Button with close setting text and CLOSE_SETTING_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 closeSettingButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        // Uses WIDE_WIDTH rather than REGULAR_WIDTH; the owner overload of this button keeps the
        // same width.
        return new Button(r.getString("button.close.setting.text"), CLOSE_SETTING_ID, WIDE_WIDTH, null);
    }

    /**
     * Create a Button with close bookmark text and CLOSE_BOOKMARK_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 closeBookmarkButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.close.bookmark.text"), CLOSE_BOOKMARK_ID, WIDE_WIDTH, null);
    }

    /**
     * Create a Button with close history text and CLOSE_HISTORY_ID.
     *
     * @return a new Button
     */
    public static AbstractWidget2 closeHistoryButton() {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.close.history.text"), CLOSE_HISTORY_ID, WIDE_WIDTH, null);
    }

    /**
     * Create an Button with ok text and OK_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 okButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.ok.text"), OK_ID, REGULAR_WIDTH, owner);
    }

    /**
     * Create an Button with cancel text and CANCEL_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 cancelButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.cancel.text"), CANCEL_ID, REGULAR_WIDTH, owner);
    }

    /**
     * Create an Button with cancel text and CANCEL_ID, using a width of -1.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 cancelButtonNoWidth(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        // Passes -1 in place of a resource width, so this button does not depend on the stock
        // width keys; any meaning of -1 is decided by Button.
        return new Button(r.getString("button.cancel.text"), CANCEL_ID, -1, owner);
    }

    /**
     * Create an Button with yes text and YES_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 yesButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.yes.text"), YES_ID, REGULAR_WIDTH, owner);
    }

    /**
     * Create an Button with no text and NO_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 noButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.no.text"), NO_ID, REGULAR_WIDTH, owner);
    }

    /**
     * Create an Button with clear text and CLEAR_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 clearButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.clear.text"), CLEAR_ID, REGULAR_WIDTH, owner);
    }

    /**
     * Create a Button with close text and CLOSE_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 closeButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.close.text"), CLOSE_ID, REGULAR_WIDTH, owner);
    }

    /**
     * Create a Button with given text and CLOSE_ID
     *
     * @param owner to be added to the Button
     * @param text The text to be used in the button
     * @return a new Button
     */
    public static AbstractWidget2 closeButtonWithText(final Owner owner, final String text) {
        // The text is used exactly as given and no bundle lookup is made, so the caller must
        // supply an already localized string.
        return new Button(text, CLOSE_ID, REGULAR_WIDTH, owner);
    }

    /**
     * Create a Button with create account text and CREATE_ACCOUNT_ID, using a width of -1.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 createAccountButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.create_account.text"), CREATE_ACCOUNT_ID, -1, owner);
    }

    /**
     * Create a Button with kindle EULA text and KINDLE_EULA_ID, using a width of -1.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 kindleEulaButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.kindle_eula.text"), KINDLE_EULA_ID, -1, owner);
    }

    /**
     * Create an Button with submit text and SUBMIT_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 submitButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.submit.text"), SUBMIT_ID, REGULAR_WIDTH, owner);
    }
    
    /**
     * Create an Button with WPS submit text and SUBMIT_ID.
     *
     * @param owner to be added to the Button
     * @return a new WPS Button
     */
    public static AbstractWidget2 wpsSubmitButton(final Owner owner) {
        // Unlike the other labels, this one is read from WidgetsResources, the bundle that holds
        // the widths, so the key must be defined there and not in Widgets.
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
        return new Button(r.getString("button.wpssubmit.text"), SUBMIT_ID, MEDIUM_WIDTH, owner);
    }
    
    /**
     * Create a Button with text and SUBMIT_ID, using a width of -1.
     *
     * @param owner to be added to the Button
     * @param text The text to be used in the button
     * @return a new Button
     */
    public static AbstractWidget2 submitButtonWithText(final Owner owner, final String text) {
        // Combines caller text with the -1 width, so neither the label nor the width comes from a
        // resource bundle.
        return new Button(text, SUBMIT_ID, -1, owner);
    }

    /**
     * Create an Button with activate text and ACTIVATE_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 activateButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.activate.text"), ACTIVATE_ID, REGULAR_WIDTH, owner);
    }

    /**
     * Create an Button with save text and SAVE_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 saveButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.save.text"), SAVE_ID, REGULAR_WIDTH, owner);
    }

    /**
     *
     * Create an Button with close setting text and CLOSE_SETTING_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 closeSettingButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.close.setting.text"), CLOSE_SETTING_ID, WIDE_WIDTH, owner);
    }

    /**
     * Create an Button with close bookmark text and CLOSE_BOOKMARK_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 closeBookmarkButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.close.bookmark.text"), CLOSE_BOOKMARK_ID, WIDE_WIDTH, owner);
    }

    /**
     * Create an Button with close history text and CLOSE_HISTORY_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 closeHistoryButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button( r.getString("button.close.history.text"), CLOSE_HISTORY_ID, WIDE_WIDTH, owner);
    }

    /**
     * Create an Button with join text and JOIN_ID.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 joinButton(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        return new Button(r.getString("button.join.text"), JOIN_ID, REGULAR_WIDTH, owner);
    }

    /**
	 * Create an Button with unsubscribe text and UNSUBSCRIBE_ID.
	 * 
	 * @param owner to be added to the Button
	 * @return a new Button
	 */
	public static AbstractWidget2 unsubscribeButton(final Owner owner) {
		ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
		// Uses MEDIUM_WIDTH, unlike the REGULAR_WIDTH used by most single-action buttons.
		return new Button(r.getString("button.unsubscribe.text"), UNSUBSCRIBE_ID, MEDIUM_WIDTH, owner);
	}

    /**
     * Create a Button with cancel text and CANCEL_ID, using the medium width.
     *
     * @param owner to be added to the Button
     * @return a new Button
     */
    public static AbstractWidget2 cancelButtonMedium(final Owner owner) {
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.Widgets");
        // Same id and label as cancelButton(Owner); only the width differs.
        return new Button(r.getString("button.cancel.text"), CANCEL_ID, WidgetFactory.MEDIUM_WIDTH, owner);
    }

    public static AbstractWidget2 createOkButton(Owner owner) { return okButton(owner); }
    public static AbstractWidget2 createCancelButton(Owner owner) { return cancelButton(owner); }
    public static AbstractWidget2 createCloseButton(Owner owner) { return closeButton(owner); }
    public static AbstractWidget2 createYesButton(Owner owner) { return yesButton(owner); }
    public static AbstractWidget2 createNoButton(Owner owner) { return noButton(owner); }
    public static AbstractWidget2 createClearButton(Owner owner) { return clearButton(owner); }
    public static AbstractWidget2 createSubmitButton(Owner owner) { return submitButton(owner); }
    public static AbstractWidget2 createSubmitButton(Owner owner, String text) { return submitButtonWithText(owner, text); }
    public static AbstractWidget2 createActivateButton(Owner owner) { return activateButton(owner); }
    public static AbstractWidget2 createUnsubscribeButton(Owner owner) { return unsubscribeButton(owner); }
    /** The cancel button paired with unsubscribe: same label, medium width. */
    public static AbstractWidget2 createDeclineButton(Owner owner) { return cancelButtonMedium(owner); }
}
