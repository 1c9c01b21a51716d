package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.widgets.WidgetFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an overlay feature containing the view for a text input overlay.
 */
public class TextInputContent extends OverlayFeature
{
	/**
	 * The interface implemented by anyone who processes overlay results.
	 */
	public interface OkCancelHandler
	{
		/**
		 * Called with what the user hit on the overlay.
		 * 
		 * @param okHit Whether or not the OK button was hit.
		 * @param userName The user name.
		 * @param password The password.
		 */
		public void onSubmit(boolean okHit, String userName, String password);
	}

	/**
	 * The OK-Cancel handler.
	 */
	protected OkCancelHandler okCancelHandler;

	/**
	 * The list of sub-features that make up this one.
	 */
	protected List items;

	/**
	 * Holds our actual credentials.
	 */
	protected CredentialsPanel credentials;

	/**
	 * The label of the extra labelled button
	 */
	private String label;

	/**
	 * Whether user desires extra button
	 */
	private boolean hasExtraButton;

	/**
	 * The labelled button
	 */
	private Button inputField;

	/**
	 * Constructs a new TextInputContent object for a standard password entry
	 * dialog, where the user will only enter a password, not a username.
	 * 
	 * @param passwordLabel The feature's text label
	 * @param okCancelHandler The feature's OK/Cancel handler
	 */
	public TextInputContent(String passwordLabel, boolean hasExtraButton, OkCancelHandler okCancelHandler)
	{
		// A password-only panel with no username field.
		this(new CredentialsPanel(passwordLabel), hasExtraButton, okCancelHandler);
	}

	/**
	 * Constructs a new username/password entry dialog.
	 * 
	 * @param usernameLabel The text label for the username field
	 * @param username The default value for the username field
	 * @param passwordLabel The text label for the password field
	 * @param password The default value for the password field
	 * @param okCancelHandler The feature's OK/Cancel handler
	 */
	public TextInputContent(String usernameLabel, String username, String passwordLabel, String password,
			boolean hasExtraButton, OkCancelHandler okCancelHandler)
	{
		this(new CredentialsPanel(usernameLabel, username, passwordLabel, password), hasExtraButton, okCancelHandler);
	}

	/**
	 * Constructs a new text input content object with the given credentials object.
	 * 
	 * @param credentials The credentials object
	 * @param okCancelHandler The OK/Cancel handler
	 */
	public TextInputContent(CredentialsPanel credentials, boolean hasExtraButton, OkCancelHandler okCancelHandler)
	{
		this.okCancelHandler = okCancelHandler;
		this.credentials = credentials;
		// The panel reports to this feature as its owner.
		this.credentials.setOwner(this);
		this.hasExtraButton = hasExtraButton;
	}

	/**
	 * Sets the OK-or-Cancel handler for this text feature container. The Boolean that onSubmit will be called
	 * with is true if the user hit the OK button.
	 * 
	 * @param okCancelHandler The OK-Cancel handler, or null to remove the handler.
	 */
	public void setOkCancelHandler(OkCancelHandler okCancelHandler)
	{
		// With a null handler, getFeatures builds no buttons and onSelect submits nothing.
		this.okCancelHandler = okCancelHandler;
	}

	/** Returns the overlay content of this feature. */
	public OverlayContent getChildOverlay()
	{
		return credentials;
	}

	/**
	 * Sets the label of the labelled button
	 * 
	 * @param label String value for button
	 */
	public void setLabel(String label)
	{
		this.label = label;
	}

	/**
	 * Gets all of the features associated with the user widget panel.
	 * 
	 * @return The list of feature objects descending from this one.
	 */
	public List getFeatures()
	{
		// If we haven't initialized yet, then do so.
		if (items == null && okCancelHandler != null)
		{
			// Set up
			items = new ArrayList(1);

			// OK is always at index 0. onSelect compares against items.get(0) to decide okHit. The
			// list grows past its initial capacity of 1 when more buttons are added.
			items.add(0, WidgetFactory.okButton(this));
			if (hasExtraButton)
			{
				// The clear button sits between OK and Cancel.
				items.add(WidgetFactory.clearButton(this));
			}
			items.add(WidgetFactory.cancelButton(this));
		}

		// Return the built-up list.
		return items;
	}

	/**
	 * {@inheritDoc}
	 */
	public void onSelect(Widget2 itemview, int itemcode)
	{
		// Ignore the labelled button
		if (itemview == inputField && itemview != null) return;

		// If the event comes from clear button we do not want to trigger a state change
		// for the overlay ... just clear out the text field
		if (itemview != null && ((Button) itemview).getActionCode() == 3)
		{
			// Action code 3 only clears the text and never calls the handler. Any non-null view
			// reaching this test must be a Button, or the cast fails.
			credentials.clear();
			return;
		}

		// Troll for the OK-Cancel handler
		if (okCancelHandler != null)
		{
			// The credentials are read at the moment of selection, not when the overlay was built.
			String username = credentials.getUsername();
			String password = credentials.getPassword();

			// Call through.
			okCancelHandler.onSubmit(itemview == items.get(0), username, password);
		}
	}

	/**
	 * The labelled button, if any, associated with this feature.
	 */

	public Button getButtonPanel()
	{
		// The button is created once, on the first call after a label is set. Later setLabel calls
		// do not change it.
		if (label != null && inputField == null)
		{
			inputField = new Button(label, 100);

		}
		return inputField;
	}

	/**
	 * Returns whether or not this object is enabled.
	 */
	public boolean isEnabled()
	{
		// Always enabled.
		return true;
	}
}
