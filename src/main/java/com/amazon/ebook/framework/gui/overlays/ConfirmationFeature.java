package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.UIComponent;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.widgets.ButtonFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature that shows a title and a message above a confirm and a cancel button; the
 * subclass acts on the button chosen (handleEvent), through its button handler.
 */
public abstract class ConfirmationFeature extends Feature
{
    /** The buttons, built once by createButtons: confirm first, cancel second. */
    protected List buttons;

    /** What the subclass runs for the chosen button, if anything. */
    protected ButtonHandler buttonHandler;

    private final MessageContentPanel message;
    private final boolean hasDefault;

    /**
     * @param title the title of the feature
     * @param body the message (wrapped inside the overlay)
     * @param handler the button handler, or null
     * @param hasDefault true if the second (cancel) button gets the default focus
     */
    public ConfirmationFeature(String title, String body, ButtonHandler handler, boolean hasDefault)
    {
        // The panel is owned by this feature before getFeaturePanel hands it out.
        message = new MessageContentPanel(title, body);
        message.setOwner(this);
        buttonHandler = handler;
        this.hasDefault = hasDefault;
    }

    public void setButtonHandler(ButtonHandler handler)
    {
        // The handler may be null; this replaces the one given to the constructor.
        buttonHandler = handler;
    }

    /** Builds the confirm and cancel buttons once and returns them. */
    public List createButtons()
    {
        // Built on the first call and kept, so every call returns the same list and buttons.
        // Confirm stays at index 0 and cancel at index 1, which getDefaultIndex relies on.
        if (buttons == null)
        {
            buttons = new ArrayList(2);
            buttons.add(0, ButtonFactory.createConfirmButton(this));
            buttons.add(1, ButtonFactory.createCancelButton(this));
        }
        return buttons;
    }

    public List getButtons()
    {
        return createButtons();
    }

    public OverlayContent getFeaturePanel()
    {
        return message;
    }

    public int getDefaultIndex()
    {
        // This is an index into the buttons list: 1 is cancel and 0 is confirm.
        return hasDefault ? 1 : 0;
    }

    /** A button was chosen: handleEvent gets it and the selection reason. */
    public void onSelect(Widget2 widget, int reason)
    {
        // The selection reason arrives in handleEvent as its index argument.
        handleEvent(widget, reason);
    }

    /**
     * Acts on the chosen button.
     * @param button the button that was chosen (one of the buttons list)
     * @param index the selection reason
     */
    public abstract void handleEvent(UIComponent button, int index);

    /**
     * What the subclass runs for the chosen button; each subclass names its own members.
     */
    public interface ButtonHandler
    {
    }
}
