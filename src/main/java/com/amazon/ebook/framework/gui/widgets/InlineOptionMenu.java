package com.amazon.ebook.framework.gui.widgets;

/**
 * An option menu whose options stand on the entry's own row, aligned by a justification.
 */
public class InlineOptionMenu extends OptionMenu
{
    /**
     * With no justification the options are left-aligned.
     */
    public InlineOptionMenu(String label, String[] options, int selectedIndex, MenuDelegate delegate)
    {
        super(label, options, selectedIndex, delegate);
    }

    /** @param justification the options' alignment (MenuItem ALIGN_*); null for left */
    public InlineOptionMenu(String label, String[] options, int selectedIndex, Integer justification,
            MenuDelegate delegate)
    {
        // A null justification falls back to ALIGN_LEFT, the same as the four-argument
        // constructor.
        super(label, options, selectedIndex,
                justification == null ? ALIGN_LEFT : justification.intValue(), delegate);
    }

    /**
     * @param fitAxes the axes the fitting options fit to; the options offered stay the same
     */
    public InlineOptionMenu(String label, String[] options, boolean[] fitAxes, int selectedIndex,
            Integer justification, MenuDelegate delegate)
    {
        // fitAxes is not passed on, so this builds the same menu as the constructor without it.
        this(label, options, selectedIndex, justification, delegate);
    }
}
