package com.amazon.agui.swing;

/**
 * A pop-up menu of choices of which one is selected (shown with a check mark).
 */
public class KindleSelectionMenu extends KindleMenu {

    public KindleSelectionMenu(String owner, boolean modal) {
        super(owner, modal, false);
    }
}
