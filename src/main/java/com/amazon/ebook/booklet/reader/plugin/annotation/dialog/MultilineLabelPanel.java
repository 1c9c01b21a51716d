/*
 * Shows text as a vertical stack of labels, one per wrapped line. StringUtil.wrapText splits the
 * text using the given font's metrics and maxWidth, and each resulting line becomes a borderless
 * JLabel in that font. When centered is true, vertical glue added before and after the labels
 * places the stack in the middle of any extra height.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.util.text.StringUtil;

import java.awt.Component;
import java.awt.Font;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MultilineLabelPanel extends JPanel {
    String text;
    Font font;
    int maxWidth;
    boolean centered;
    public MultilineLabelPanel(String text, Font font, int maxWidth, boolean isCentered) {
        this.text = text;
        this.font = font;
        this.maxWidth = maxWidth;
        this.centered = isCentered;

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The glue added here and the glue added after the loop share any extra height equally,
        // which centers the labels vertically; without centering, the labels sit at the top.
        if (centered) {
            add(Box.createVerticalGlue());
        }
        JLabel measurementLabel = new JLabel();
        // The fresh JLabel serves only as a source of FontMetrics for the given font;
        // Integer.MAX_VALUE is passed as the last bound.
        List lines = StringUtil.wrapText(measurementLabel.getFontMetrics(this.font), this.text, this.maxWidth, Integer.MAX_VALUE);
        StringBuffer revisedText = new StringBuffer();

        Iterator it = lines.iterator();
        while (it.hasNext()) {
            String s = (String) it.next();
            revisedText = revisedText.append(s);
            if (it.hasNext()) {
                revisedText = revisedText.append("\n");
            }

            JLabel label = new JLabel(s);
            label.setBorder(BorderFactory.createEmptyBorder());
            label.setFont(font);
            // Text is centered inside each label, while LEFT_ALIGNMENT keeps the labels lined up
            // along one edge in the vertical BoxLayout.
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setAlignmentX(Component.LEFT_ALIGNMENT);
            add(label);
        }
        if (centered) {
            add(Box.createVerticalGlue());
        }

    }

}
