package com.amazon.ebook.booklet.reader.gotodialog;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.kindle.reader.commons.providers.Provider;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

/**
 * Base for go-to dialog cards. Subclasses supply the text, view, priority and actions. By default
 * a card is active and visible and has no accessibility data.
 */
public abstract class GotoCardProvider implements Provider
{
	abstract public String getTitle();

	abstract public String getSubtitle();

	abstract public int getPriority();

	abstract public JComponent getView();

	public boolean isActive()
	{
		return true;
	}

	public boolean isVisible()
	{
		return true;
	}

	public AccessibilityData getAccessibilityData()
	{
		// Null means no accessibility data. Subclasses override this to supply some.
		return null;
	}

	abstract public void setPrimaryAction(AbstractAction action);

	abstract public void setSecondaryAction(AbstractAction action);

	abstract public void setTertiaryAction(AbstractAction action);

	/** The name of the card's tab (for tests and accessibility); the title by default. */
	public String getCardName()
	{
		return getTitle();
	}

	/** Whether the card's tab can be chosen while the card is not active; not by default. */
	public boolean isEnabledWhenInactive()
	{
		return false;
	}
}
