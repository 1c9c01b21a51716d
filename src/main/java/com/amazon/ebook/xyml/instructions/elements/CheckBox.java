/*
 * A named form instruction that holds an on/off state and draws it through a CheckBoxControl. The
 * control uses its own fixed width and height, and one LinkRegion over the same rectangle lets the
 * page select it.
 */
package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.framework.gui.ScreenManager;
import com.amazon.ebook.framework.gui.foundation.CheckBoxControl;
import com.amazon.ebook.xyml.instructions.NamedInstruction;
import com.amazon.ebook.xyml.model.LinkRegion;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class CheckBox extends NamedInstruction {
    private boolean checked;
    private CheckBoxControl control;
    private List elements;

    public CheckBox(int x, int y, String name, String value) {
        super(x, y, name, value);
        this.elements = new ArrayList();
        this.control = new CheckBoxControl();
        int width = CheckBoxControl.getWidth();
        int height = CheckBoxControl.getHeight();
        this.control.setBounds(new Rectangle(x, y, width, height));
        LinkRegion.Style style = new LinkRegion.Style();
        style.shadowWidth = 2;
        style.fillBackground = true;
        // The region takes this instruction as its target and uses a shadow width of 2 with a
        // filled background.
        this.elements.add(new LinkRegion(getX(), getY(), width, height, false, this, null, style));
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Reports the state as "on" or "off", never null.
     */
    public String getValue() {
        return this.checked ? "on" : "off";
    }

    public void paint(Graphics g) {
        this.control.paint(g);
    }

    public List getChildren() {
        return this.elements;
    }

    /**
     * Each call flips the state, passes it to the control, and repaints the control straight onto
     * the screen graphics before refreshing, so the change shows without a full page paint.
     */
    public void activate() {
        this.checked = !this.checked;
        this.control.setChecked(this.checked);
        this.control.paint(ScreenManager.getInstance().getScreen().getGraphics());
        ScreenManager.getInstance().getScreen().refresh(false);
    }
}
