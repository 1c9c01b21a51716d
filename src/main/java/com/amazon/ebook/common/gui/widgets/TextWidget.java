/*
 * Widget that keeps its own label string beside what it hands its superclass, and reports that
 * label as its single action. The four-argument constructor passes the spoken label up and stores
 * the text label. The three-argument one stores the fallback only when it is non-empty, otherwise
 * null.
 */
package com.amazon.ebook.common.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.w;
import com.amazon.ebook.framework.gui.widgets.rb;

/**
 * A text widget that carries a spoken label.
 */
public class TextWidget extends rb implements w {

    /**
     * Construct a text widget
     */
    public TextWidget(String description, String status, String spokenLabel,
            String textLabel) {
        super(description, status, spokenLabel, null);
        this.label = textLabel;
    }

    /**
     * Construct a text widget
     */
    public TextWidget(String spokenText, String visibleText,
            String fallbackSpoken) {
        super(null, spokenText, null, visibleText, true, false, false, null);
        if (fallbackSpoken != null && fallbackSpoken.length() > 0) {
            this.label = fallbackSpoken;
        } else {
            this.label = null;
        }
    }

    public String getLabel() {
        return label;
    }

    protected String label;

    public Actionable.Action[] jF() {
        Actionable.Action[] spokens = new Actionable.Action[1];

        // The label is null here when the three-argument constructor got a null or empty fallback.
        spokens[0] = new Actionable.Action(label);

        return spokens;
    }
}
