/*
 * Groups SelectableElement buttons under one name and takes as its value the value of the first
 * checked button. The constructor makes the group the owner of every button. It also builds one
 * rounded LinkRegion per button, grown on each side by margins read from a resource bundle, so
 * each button is reached through its own region.
 */
package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.framework.gui.ScreenManager;
import com.amazon.ebook.xyml.instructions.NamedInstruction;
import com.amazon.ebook.xyml.model.LinkRegion;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class RadioGroup extends NamedInstruction {
    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.xyml.resources.RadioResources";
    private SelectableElement[] buttons;
    private List elements;

    public RadioGroup(String name, String instruction_type, SelectableElement[] buttons) {
        // Position -1, -1: the group has no place of its own; only its buttons do.
        super(-1, -1, name, instruction_type);
        this.buttons = buttons;
        this.elements = new ArrayList();
        if (buttons != null) {
            ResourceBundle radioResources = ResourceBundle.getBundle(RESOURCE_BUNDLE);
            // The bundle must hold Integer objects under these keys; any other type fails the
            // cast.
            int horiz_margin = ((Integer) radioResources.getObject("button.horizontal.margin")).intValue();
            int vert_margin = ((Integer) radioResources.getObject("button.vertical.margin")).intValue();
            int doubleHMargin = horiz_margin * 2;
            int doubleVMargin = vert_margin * 2;
            for (int cnt = 0; cnt < buttons.length; cnt++) {
                buttons[cnt].setOwner(this);
                LinkRegion.Style style = new LinkRegion.Style();
                style.shadowWidth = 2;
                style.rounded = true;
                // Example: with a horizontal margin of 4, a button at x 10 with width 20 gets a
                // region from x 6 with width 28.
                this.elements.add(new LinkRegion(buttons[cnt].getX() - horiz_margin, buttons[cnt].getY() - vert_margin, buttons[cnt].getWidth() + doubleHMargin, buttons[cnt].getHeight() + doubleVMargin, false, buttons[cnt], null, style));
            }
        }
    }

    /**
     * Left empty: the regions name the buttons, not the group, as their targets.
     */
    public void activate() {
    }

    public void setAllSelected(boolean selected) {
        for (int cnt = 0; cnt < this.buttons.length; cnt++) {
            this.buttons[cnt].setChecked(selected);
        }
    }

    /**
     * Returns "" when no button is checked.
     */
    public String getValue() {
        for (int cnt = 0; cnt < this.buttons.length; cnt++) {
            if (this.buttons[cnt].isChecked()) {
                return this.buttons[cnt].getValue();
            }
        }
        return "";
    }

    public List getChildren() {
        return this.elements;
    }

    /**
     * Paints every button, then refreshes the screen once for the whole group.
     */
    public void paint(Graphics g) {
        for (int cnt = 0; cnt < this.buttons.length; cnt++) {
            this.buttons[cnt].paint(g);
        }
        ScreenManager.getInstance().getScreen().refresh(false);
    }
}
