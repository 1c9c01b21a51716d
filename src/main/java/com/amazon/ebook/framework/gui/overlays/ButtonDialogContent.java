package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.widgets.WidgetFactory;
import com.amazon.ebook.util.kgt.ScreenHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a Overlay content panel containing a message area
 * and one or two buttons chosen by the type of the handler
 */
public class ButtonDialogContent extends OverlayFeature
{
    /**
     * the content information for the overlay
     */
    private OverlayContent contentPanel;

    /**
     * the buttons currently in the panel
     */
    protected List buttons;

    /**
     * the event handler, if any
     */
    protected ButtonHandler handler;

    /**
     * the "help" text for the help button, if needed
     */
    private String helpText;

    /**
     * true if the second button gets the default focus
     */
    private boolean hasDefaultButton = false;

    /**
     * indicates if this overlay has its width fixed
     */
    private boolean fixedWidth = false;

    /**
     * number of pixels from each edge to place the overlay
     */
    private int widthMargin;

    /**
     * First button's text on UI
     */
    private String firstButtonText;

    /**
     * Second button's text on UI
     */
    private String secondButtonText;

    /**
     * Creates an overlay with a close button and the specified title/message text
     * @param title the title of the overlay
     * @param message the message (will be wrapped inside the overlay)
     */
    public ButtonDialogContent( String title, String message )
    {
        this(title, message, (ButtonHandler)null);
    }

    /**
     * Creates an overlay with the specified title/message text
     * @param title the title of the overlay
     * @param message the message (will be wrapped inside the overlay)
     * @param callback the button callback handler
     */
    public ButtonDialogContent(String title, String message, ButtonHandler callback)
    {
        this(title, message, callback, false);
    }

    /**
     * Creates an overlay with the specified title/message text
     * @param title the title of the overlay
     * @param message the message (will be wrapped inside the overlay)
     * @param callback the button callback handler
     * @param hasDefault true if the overlay has a default button
     */
    public ButtonDialogContent(String title, String message, ButtonHandler callback, boolean hasDefault)
    {
        this(new MessageContentPanel(title, message), callback, hasDefault);
    }

    /**
     * Creates an overlay with the specified title/message text and button texts
     * @param title the title of the overlay
     * @param message the message (will be wrapped inside the overlay)
     * @param firstButtonText the text of the first button (may be null)
     * @param secondButtonText the text of the second button (may be null)
     * @param callback the button callback handler
     * @param hasDefault true if the overlay has a default button
     */
    public ButtonDialogContent(String title, String message, String firstButtonText, String secondButtonText, ButtonHandler callback, boolean hasDefault)
    {
        this(new MessageContentPanel(title, message), callback, hasDefault);
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
    }

	/**
     * Creates an overlay with the specified content panel
     * @param content the content panel of the overlay
     * @param callback the button callback handler
     * @param hasDefault true if the overlay has a default button
     */
    public ButtonDialogContent(OverlayContent content, ButtonHandler callback, boolean hasDefault)
    {
        handler = callback;
        contentPanel = content;
        contentPanel.setOwner(this);
        this.hasDefaultButton = hasDefault;
    }

    /**
     * Resets the handler to the specified one
     * @param handler the new handler
     */
    public void setHandler(ButtonHandler handler)
	{
		this.handler = handler;
	}

	/**
     * Returns the child overlay (OverlayFeature call)
     * @return OverlayContent the feature handler
     */
    public OverlayContent getChildOverlay()
    {
        return contentPanel;
    }

    /**
     * Sets the text associated with the help button, if any
     * @param txt
     */
    public void setHelpText(String txt)
    {
        helpText = txt;
    }

    /**
     * Returns the dialog's one or two buttons
     */
    public List getFeatures()
    {
        // Buttons are built lazily once and cached. Changing the handler or texts afterwards does
        // not rebuild them.
        if(buttons == null)
        {
            // A null handler behaves like CloseHandler and gets a single close button. Order
            // matters because the interfaces extend one another.
            if(handler == null || handler instanceof CloseHandler)
            {
                buttons = new ArrayList(1);
                buttons.add(0, WidgetFactory.createCloseButton(this));
            }
            else if (handler instanceof CancelHandler)
            {
                buttons = new ArrayList(1);
                buttons.add(0, WidgetFactory.createCancelButton(this));
            }
            else if (handler instanceof OkCancelHandler)
            {
                buttons = new ArrayList(2);
                buttons.add(0, WidgetFactory.createOkButton(this));
                buttons.add(1, WidgetFactory.createCancelButton(this));
            }
            else if (handler instanceof YesNoHandler)
            {
                buttons = new ArrayList(2);
                buttons.add(0, WidgetFactory.createYesButton(this));
                buttons.add(1, WidgetFactory.createNoButton(this));
            }
            else if (handler instanceof SubmitCancelHandler)
            {
                buttons = new ArrayList(2);
                buttons.add(0, WidgetFactory.createSubmitButton(this));
                buttons.add(1, WidgetFactory.createCancelButton(this));
            }
            else if (handler instanceof UnsubscribeCancelHandler)
            {
                    buttons = new ArrayList(2);
                    buttons.add(0, WidgetFactory.createUnsubscribeButton(this));
                    buttons.add(1, WidgetFactory.createDeclineButton(this));
            }
            else
            {
                buttons = new ArrayList(2);
                buttons.add(0, WidgetFactory.createActivateButton(this));
                buttons.add(1, WidgetFactory.createCancelButton(this));
            }

            // A preferred width of -1 is set after replacing the text, so a custom label is not
            // held to the default button width.
            if(firstButtonText != null)
            {
                ((Button)buttons.get(0)).setText(firstButtonText);
                ((Button)buttons.get(0)).setPreferredWidth(-1);
            }
            // The size check keeps a second label from indexing past a one-button list.
            if(secondButtonText != null && buttons.size() == 2)
            {
                ((Button)buttons.get(1)).setText(secondButtonText);
                ((Button)buttons.get(1)).setPreferredWidth(-1);
            }
        }
        return buttons;
    }

    /**
     * Invoked when a button has been selected, polls the handler and
     * calls the appropriate method.
     * @param widget Widget2 the widget that got selected
     * @param reason int the reason for the selection (e.g. mouse/key)
     */
    public void onSelect(Widget2 widget, int reason)
    {
        if(handler == null)
            return;

        /**
         * Two-button handlers are told whether the first button was selected
         */
        if (handler instanceof CloseHandler)
            ((CloseHandler)handler).onClose();
        else if (handler instanceof CancelHandler)
            ((CancelHandler)handler).onCancel();
        else if (handler instanceof RightLeftButtonHandler)
            ((RightLeftButtonHandler)handler).onRightLeftButton(buttons != null && widget == buttons.get(0));
    }

    /**
     * Returns the default button selection index
     * @return int 1 if the second button has the default focus, else 0
     */
    public int getDefaultIndex()
    {
        // One-button dialogs always default to index 0, even if hasDefault was true.
        if(handler == null || handler instanceof CloseHandler)
            return 0;

        if(hasDefaultButton )
            return 1;
        return 0;
    }

    /**
     * Returns a help button if help text was set
     * @return Button the help button, or null
     */
    public Button getButtonPanel()
    {
        if(helpText != null)
        {
            return new Button(helpText, 100);
        }
        return null;
    }

    /**
     * Override to make sure the width always stays within specified margins
     * @param o FeatureDrivenOverlay the parent overlay
     * @param action int the change that happened
     */
	public void onFeatureChanged(FeatureDrivenOverlay o, int action)
	{
        // Only the width is forced: screen width minus both margins, so a 600 px screen with
        // margin 20 gives 560 px. The height stays as the overlay computed it.
        if(fixedWidth)
        {
            int width = ScreenHolder.getInstance().getDisplay().getWidth() - 2 * widthMargin;
            int height = o.getHeight();
            o.setSize(width, height);
        }
	}

    /**
     * Sets whether the overlay's width should be fixed
     * @param trueOrFalse boolean if true the width is fixed, the height is based on contents
     * @param widthMargin int the number pixels from each screen edge to place the overlay (only applies if trueOrFalse is true)
     */
    public void setFixedWidth(boolean trueOrFalse, int widthMargin)
    {
        this.fixedWidth = trueOrFalse;
        this.widthMargin = widthMargin;
    }

    /**
     * Returns true if this feature overlay can handle the key event,
     * typically paging or selection keys in nature.
     *
     * @return boolean false
     */
    public boolean hasActiveFeature()
    {
       return false;
    }

    /**
     * Container for a simple notification with only a close button
     */
    public static interface CloseHandler extends ButtonHandler
    {
        void onClose();
    }

    /**
     * Container for two buttons
     */
    protected interface RightLeftButtonHandler extends ButtonHandler
    {
        public void onRightLeftButton(boolean rightOrLeft);
    }

    /**
     * Container for a simple notification with only a cancel button
     */
    public static interface CancelHandler extends ButtonHandler
    {
        void onCancel();
    }

    /**
     * Container for Yes/No buttons
     */
    public static interface YesNoHandler extends RightLeftButtonHandler
    {
    }

    /**
     * Container for OK/Cancel buttons
     */
    public static interface OkCancelHandler extends RightLeftButtonHandler
    {
    }

    public static interface SubmitCancelHandler extends RightLeftButtonHandler
    {
        default void onRightLeftButton(boolean isSubmit) { onSubmitCancel(isSubmit); }

        /** Told whether submit (true) or cancel was pressed, as onRightLeftButton. */
        default void onSubmitCancel(boolean isSubmit) { }
    }

    /**
     * Container for Activate/Cancel buttons
     */
    public static interface ActivateCancelHandler extends RightLeftButtonHandler
    {
    }

    /**
     * Container for Unsubscribe/Cancel buttons
     */
    public static interface UnsubscribeCancelHandler extends RightLeftButtonHandler
    {
    }
    

    /**
     * Container for the various dialog button handlers, each derived from this marker
     * interface and individually bound
     */
    protected interface ButtonHandler
    {

    }
}
