package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.Owner;

/**
 * A text widget with a spoken form of its text. It shows
 * its label, else its text, and speaks its spoken text, else its text. Description, flags and
 * owner are taken for the callers' sake; a text label uses none of them.
 */
public class rb extends com.amazon.ebook.framework.gui.foundation.TextLabel
{
    private final String spoken;

    public rb(String description, String text, String spoken, Owner owner)
    {
        this(description, text, spoken, null, true, false, false, owner);
    }

    public rb(String description, String text, String spoken, String label, boolean enabled,
            boolean selectable, boolean wrap, Owner owner)
    {
        // The shown text is never null: label, else text, else "".
        super(label != null ? label : (text != null ? text : ""));
        // Falls back to text, so it is null only when both are null.
        this.spoken = spoken != null ? spoken : text;
    }

    /** The spoken text. */
    public Actionable.Action[] jF()
    {
        // Always exactly one action, holding the spoken text.
        return new Actionable.Action[] { new Actionable.Action(spoken) };
    }
}
