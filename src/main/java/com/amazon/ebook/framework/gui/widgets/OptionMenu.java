package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Widget2;

/**
 * A menu entry offering a list of options, one selected: an exclusive list whose moves and
 * choice go to a menu delegate.
 */
public class OptionMenu extends ExclusiveListMenuItem
{
    public OptionMenu(String label, String[] options, int selectedIndex, MenuDelegate delegate)
    {
        this(label, options, selectedIndex, ALIGN_LEFT, delegate);
    }

    protected OptionMenu(String label, String[] options, int selectedIndex, int alignment,
            MenuDelegate delegate)
    {
        // The handler has to exist before super runs, so it gets its menu only after super
        // returns; an onSelect before that point would find menu null.
        super(label, options, selectedIndex, alignment, new DelegateHandler(delegate));
        ((DelegateHandler) getOwner()).menu = this;
    }

    /**
     * Tells the delegate of each option visited (it applies them at once when it says so) and of
     * the option chosen.
     */
    private static final class DelegateHandler implements TextListSelectHandler
    {
        private final MenuDelegate delegate;
        private OptionMenu menu;

        DelegateHandler(MenuDelegate delegate)
        {
            this.delegate = delegate;
        }

        public void onItemVisited(int itemIndex)
        {
            // Every visit is reported, whether or not the delegate applies changes at once.
            delegate.selectionChanged(itemIndex);
        }

        public boolean selectsImmediately()
        {
            return delegate.appliesOnChange();
        }

        public void onSelect(Widget2 source, int param)
        {
            // source and param are ignored; the index reported is the menu's selected index at
            // activation.
            delegate.itemActivated(menu, menu.getSelectedIndex());
        }
    }
}
