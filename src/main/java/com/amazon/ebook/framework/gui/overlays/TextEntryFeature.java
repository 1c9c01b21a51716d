package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.TextLabel;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature of a text entry panel: a label for the full and the compact panel, a hint for the
 * empty field, and what to do with the text the user submits.
 */
public abstract class TextEntryFeature extends Feature
{
    private final TextLabel label;
    private final TextLabel compactLabel;

    protected TextEntryFeature(TextLabel label, TextLabel compactLabel)
    {
        this.label = label;
        this.compactLabel = compactLabel;
    }

    /** The user submitted the text; searchType tells which kind of entry it was. */
    public abstract void submit(String text, int searchType);

    /** A button with the label's text is the feature's only button (the panels lay out Buttons). */
    public List getButtons()
    {
        // A new list and a new Button are made on each call, so no call shares them. With no label
        // the list is empty.
        List buttons = new ArrayList();
        if (label != null) {
            buttons.add(new Button(label.getText()));
        }
        return buttons;
    }

    public OverlayContent getFeaturePanel()
    {
        // There is no view above the buttons and no secondary button.
        return null;
    }

    public Button getSecondaryButton()
    {
        return null;
    }

    public void onSelect(Widget2 widget, int selectionId)
    {
        // Only a selection from a TextEntryMultiFeaturePanel submits; selectionId is passed on as
        // the search type.
        if (widget instanceof TextEntryMultiFeaturePanel) {
            submit(((TextEntryMultiFeaturePanel) widget).getText(), selectionId);
        }
    }
}
