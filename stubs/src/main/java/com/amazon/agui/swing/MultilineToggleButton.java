// Stand-in for the device toolkit's toggle button whose text may take several lines.
package com.amazon.agui.swing;

import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UITestabilityUtils;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * A toggle button whose text may take several lines: the label is shown as
 * HTML, so it wraps at the button width and breaks at new lines. It is a
 * panel holding the button, of a fixed size and border.
 */
public class MultilineToggleButton extends JPanel implements MultipleWidgetData {

    private final JToggleButton button;
    private String text;

    public MultilineToggleButton(String text, Font font, Dimension size, Border border, Action action) {
        super(new BorderLayout());
        setOpaque(false);
        button = new JToggleButton(action);
        button.setFocusPainted(false);
        button.setBackground(KindleColor.WHITE);
        button.setForeground(KindleColor.BLACK);
        if (font != null) {
            button.setFont(font);
        }
        if (border != null) {
            button.setBorder(border);
        }
        if (size != null) {
            setPreferredSize(size);
        }
        add(button, BorderLayout.CENTER);
        setText(text);
    }

    public String getText() {
        return text;
    }

    public void setText(String newText) {
        text = newText;
        if (newText == null) {
            button.setText(null);
        } else {
            String escaped = newText.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
            button.setText("<html><center>" + escaped.replaceAll("\n", "<br>") + "</center></html>");
        }
    }

    public boolean isSelected() {
        return button.isSelected();
    }

    public void setSelected(boolean selected) {
        button.setSelected(selected);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    /**
     * Set how long, in milliseconds, the button shows inverted when pressed.
     */
    public void setXorTime(Integer millis) {
        putClientProperty("button.xor.time", millis);
    }

    /**
     * @return the toggle button inside
     */
    public JToggleButton getButton() {
        return button;
    }

    public List getWidgetNames() {
        List names = new ArrayList();
        if (getName() != null) {
            names.add(getName());
        }
        return names;
    }

    public UIWidgetData getWidgetInfo(String name) {
        return UITestabilityUtils.getDefaultUIWidget(this, name, text, null);
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }
}
