// Stand-in for the device toolkit's bar of three texts: leading, centre and trailing.
package com.amazon.agui.swing;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A bar of three texts: one at the leading edge, one in the centre and one
 * at the trailing edge (such as a title, a page number and a date).
 */
public class HeaderBar extends JPanel {

    private final JLabel left = new JLabel();
    private final JLabel center = new JLabel();
    private final JLabel right = new JLabel();

    public HeaderBar(String leftText, String centerText, String rightText) {
        super(new BorderLayout());
        setOpaque(false);
        Font font = new Font("SansSerif", Font.PLAIN, 12);
        left.setFont(font);
        center.setFont(font);
        right.setFont(font);
        center.setHorizontalAlignment(SwingConstants.CENTER);
        right.setHorizontalAlignment(SwingConstants.TRAILING);
        add(left, BorderLayout.LINE_START);
        add(center, BorderLayout.CENTER);
        add(right, BorderLayout.LINE_END);
        left.setText(leftText);
        center.setText(centerText);
        right.setText(rightText);
    }

    /**
     * @param index 0 for the leading text, 1 for the centre one, 2 for the trailing one
     */
    public void setText(int index, String text) {
        (index == 0 ? left : index == 1 ? center : right).setText(text);
    }
}
