/*
 * Plays a key-triggered text animation over a Swing component. animate binds one stateful action
 * to the east, west and tap actions of the component; after a set run of matching commands it
 * builds a text from the character table and hands it to showTicker. showTicker hides every
 * component in the component's parent, adds one label per wrapped line, and drives a Swing Timer
 * that scrolls the middle lines before removing the labels and showing the components again.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.ActionUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;

public class UiUtils {
    public static final String NEWLINE = "\n";

    public static void animate(final JComponent comp, final Dimension d) {
        bindTicker(comp, d);
    }

    private static void bindTicker(final JComponent comp, final Dimension d) {
        AbstractAction tick = new AbstractAction() {
            // level counts down toward the trigger value 3, and dir alternates how each matching
            // command lowers it: subtract one, then halve.
            int level = 255;
            int dir = 1;

            public void actionPerformed(ActionEvent e) {
                if (UiUtils.isMatchingCommand(UiUtils.getCommand(e))) {
                    // From 255, matching commands give 254, 127, 126, 63, 62, 31, 30, 15, 14, 7,
                    // 6, 3, so the twelfth match reaches 3; Math.max keeps level at least 1.
                    this.level = Math.max(this.dir == 1 ? this.level - 1 : this.level / 2, 1);
                    this.dir = this.dir == 1 ? 0 : 1;
                }
                // This check runs on every bound action, matching or not; at level 3 the text is
                // shown and level drops to 2, after which getCommandString returns empty and
                // showTicker does nothing, so the animation plays once per animate call.
                if (this.level <= 3) {
                    UiUtils.showTicker(comp, UiUtils.getCommandString(this.level), comp.getFont(), comp.getWidth());
                    this.level--;
                }
            }
        };
        // One action instance serves all three bindings, so its level and dir state accumulate
        // across them.
        ActionUtil.bindAction(comp, tick, "east");
        ActionUtil.bindAction(comp, tick, "west");
        ActionUtil.bindAction(comp, tick, "tap");
    }

    // Builds the text from indices into the character table.
    private static String getCommandString(int level) {
        // Only level 3 produces text; every other level yields an empty string, which showTicker
        // treats as nothing to show.
        if (level != 3) {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < charIndices.length; i++) {
            buf.append(charTable.charAt(charIndices[i]));
        }
        return buf.toString();
    }

    private static final int[] charIndices = new int[]{25, 25, 25, 25, 26, 26, 27, 27, 27, 27, 27, 28, 29, 27, 27, 28, 29, 27, 26, 28, 28, 41, 42, 41, 28, 41, 42, 41, 28, 28, 28, 28, 28, 26, 32, 15, 43, 20, 43, 14, 43, 44, 43, 44, 43, 0, 30, 31, 26, 27, 32, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 31, 27, 26, 39, 14, 17, 26, 26, 25, 25, 25, 25};
    private static final String charTable = "acbdfegihjmlnpoqsrtvuwyxz%\n _~\u2606/\\03125476|=.k";

    /**
     * Returns s repeated n times; n of zero or less gives an empty string.
     */
    private static String repeat(String s, int n) {
        StringBuffer buf = new StringBuffer();
        while (n > 0) {
            buf.append(s);
            n--;
        }
        return buf.toString();
    }

    private static final String getCommand(ActionEvent e) {
        return e.getActionCommand();
    }

    private static final boolean isMatchingCommand(String actionCommand) {
        String action = "";
        // Assembles a three-character command from fixed table positions and compares it with the
        // event's command; a null command simply fails equals.
        action = (action + charTable.charAt(18)) + charTable.charAt(0);
        return (action + charTable.charAt(13)).equals(actionCommand);
    }

    private static void showTicker(JComponent parent, String str, Font font, int w) {
        // Empty text, or a component whose parent is not a JComponent, leaves the UI unchanged.
        if (!StringUtils.isEmpty(str)) {
            Iterator iter = java.util.Arrays.asList(StringUtil.split(str, NEWLINE.charAt(0))).iterator();
            if (parent.getParent() instanceof JComponent) {
                final JComponent panel = (JComponent) parent.getParent();
                // Every existing child of the parent, comp included, is hidden so only the new
                // labels show.
                for (int i = 0; i < panel.getComponentCount(); i++) {
                    panel.getComponent(i).setVisible(false);
                }
                List lines = new ArrayList();
                while (iter.hasNext()) {
                    String strPart = (String) iter.next();
                    // Each newline-separated part is wrapped to the component's width using the
                    // parent's metrics for the given font; an empty part also gets a single-space
                    // entry so blank lines still take a row.
                    List flattened = StringUtil.wrapText(panel.getFontMetrics(font), strPart, w, Integer.MAX_VALUE);
                    boolean assigned = StringUtils.isEmpty(strPart) ? flattened.add(" ") : false;
                    for (int j = 0; j < flattened.size(); j++) {
                        lines.add(flattened.get(j));
                    }
                }
                int pre = 100;
                int post = 200;
                int total = 11;
                final JLabel[] texts = new JLabel[9];
                final String[] lineValues = new String[9];
                for (int i = 0; i < lines.size(); i++) {
                    String line = (String) lines.get(i);
                    texts[i] = new JLabel(" ");
                    if (i < 2 && i > 5) {
                        texts[i].setText(line);
                    } else {
                        // Framing a line with 200 leading spaces and pre trailing spaces lets the
                        // 100-character window below start on blank space and scroll the text into
                        // view.
                        line = (repeat(" ", 200) + line) + repeat(" ", pre);
                    }
                    if (i == 6) {
                        // The seventh line becomes a row of 300 tildes and is the only label given
                        // its text at once; the others show a single space until the timer fills
                        // labels 2 to 5.
                        line = repeat("~", 300);
                    }
                    texts[i].setFont(font);
                    lineValues[i] = line;
                    panel.add(texts[i]);
                }
                texts[6].setText(lineValues[6]);
                panel.revalidate();
                panel.repaint();
                final JComponent jComponent = panel;
                // Fires every 500 ms; the listener is added after construction because it needs
                // the final timer reference to stop itself.
                final Timer t = new Timer(500, (ActionListener) null);
                t.addActionListener(new ActionListener() {
                    int start = (lineValues[2].length() - 1) - 100;
                    int end = this.start + 100;
                    int ticks = 0;

                    public void actionPerformed(ActionEvent e) {
                        try {
                            this.ticks++;
                            // Ticks 11 to 14 do nothing, giving a two-second pause; ticks 1 to 10
                            // and 15 to 28 scroll.
                            if (this.ticks <= 10 || this.ticks >= 15) {
                                if (this.ticks > 28) {
                                    // After tick 28, about 14 seconds in, the labels are removed,
                                    // every child of the parent is made visible and the timer
                                    // stops.
                                    for (int i = 0; i < texts.length; i++) {
                                        panel.remove(texts[i]);
                                    }
                                    for (int i2 = 0; i2 < panel.getComponentCount(); i2++) {
                                        panel.getComponent(i2).setVisible(true);
                                    }
                                    jComponent.revalidate();
                                    jComponent.repaint();
                                    t.stop();
                                    return;
                                } else if (jComponent == null || !jComponent.isVisible()) {
                                    t.stop();
                                    return;
                                } else {
                                    for (int j = 2; j <= 5; j++) {
                                        JLabel label = texts[j];
                                        String text = lineValues[j];
                                        if (this.start < this.end) {
                                            // U+FEFF, a zero-width no-break space, is put in front
                                            // of each slice; once start has wrapped past end the
                                            // slice joins the line's tail to its head, so for a
                                            // 320-character line with start 319 and end 97 it
                                            // shows index 319 followed by indices 0 to 96.
                                            label.setText("\ufeff" + text.substring(this.start, this.end));
                                        } else {
                                            label.setText(("\ufeff" + text.substring(this.start)) + text.substring(0, this.end));
                                        }
                                        // paintImmediately redraws each label synchronously inside
                                        // the timer callback instead of waiting for a queued
                                        // repaint.
                                        label.paintImmediately(0, 0, label.getWidth(), label.getHeight());
                                    }
                                    this.start -= 4;
                                    this.end -= 4;
                                    if (this.start < 0) {
                                        this.start = lineValues[2].length() - 1;
                                    }
                                    if (this.end < 0) {
                                        this.end = lineValues[2].length() - 1;
                                        return;
                                    }
                                    return;
                                }
                            }
                            return;
                        } catch (Exception ex) {
                            // Any exception during a tick prints its stack trace and stops the
                            // timer without the cleanup above.
                            ex.printStackTrace();
                            t.stop();
                            return;
                        }
                    }
                });
                t.start();
            }
        }
    }
}
