package com.amazon.ebook.framework.gui.foundation;

/**
 * A focusable text button of the search overlays: speaks its text and can be marked as the
 * selected one.
 */
public class lb extends TextLabel implements w
{
    private boolean focused;
    private boolean selected;

    public lb(String text)
    {
        super(text);
    }

    /** The button's text, to speak. */
    public Actionable.Action[] jF()
    {
        // A new array is built on each call from the current text, so a changed text is spoken as
        // it reads now.
        return new Actionable.Action[] { new Actionable.Action(getText()) };
    }

    /** The focus moved to (true) or away from (false) the button. */
    public void jG(boolean hasFocus)
    {
        // Only records the state; nothing is repainted here.
        focused = hasFocus;
    }

    public boolean hasFocus()
    {
        return focused;
    }

    /** Marks the button as the selected one. */
    public void eg(boolean selected)
    {
        // Kept apart from the focus flag, so a button can be selected without having the focus.
        this.selected = selected;
    }

    public boolean isSelected()
    {
        return selected;
    }
}
