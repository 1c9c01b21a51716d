package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.ButtonListener;
import com.amazon.ebook.framework.gui.foundation.Widget;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.util.List;

/**
 * An overlay feature described by its buttons, its view and an optional secondary button;
 * a button press goes to the feature when it is a ButtonListener.
 */
public abstract class Feature extends OverlayFeature {

    /** @return the buttons of the feature: its items unless it names them otherwise */
    public List getButtons() {
        // A subclass that overrides neither getButtons nor getItems has null buttons.
        return getItems();
    }

    /** The widgets the feature shows (none by default). */
    public List getItems() {
        return null;
    }

    /** @return the view shown above the buttons (a FeatureView), or null */
    public OverlayContent getFeaturePanel() {
        return null;
    }

    /** @return the button shown apart from the others, or null */
    public Button getSecondaryButton() {
        return null;
    }

    /**
     * getFeatures, getChildOverlay and getButtonPanel map the OverlayFeature names onto the
     * Feature ones, so subclasses override only the Feature methods.
     */
    public List getFeatures() {
        return getButtons();
    }

    public OverlayContent getChildOverlay() {
        return getFeaturePanel();
    }

    public Button getButtonPanel() {
        return getSecondaryButton();
    }

    public void onSelect(Widget2 widget, int selectionId) {
        // A feature that is not a ButtonListener ignores the selection. A widget that is not a
        // Widget reaches the listener as null.
        if (this instanceof ButtonListener) {
            ((ButtonListener) this).onButtonClicked(widget instanceof Widget ? (Widget) widget : null, selectionId);
        }
    }
}
