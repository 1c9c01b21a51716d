/*
 * Builds and drives the scrubber's slider panel. The constructor lays out a chapter row (the label
 * between two NavAction buttons), a MarkedSlider and a side panel, then refresh sets the slider's
 * range from the current book's first and end positions. Callers move the slider by position
 * value, read it back as a Position, and add change listeners that removeListeners can later take
 * off. The panel also keeps a duplicate-free waypoint list, which MarkedSlider paints as ticks and
 * hasPendingMrpr compares with the slider value. Key and mouse releases on the slider both fire
 * the scrubber's KeyReleaseAction.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPoint;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeListener;

/**
 * The scrubber's slider panel: the current chapter between previous and next chapter buttons, above a
 * slider over the book's positions. The slider marks the waypoints (history, most recent page read) it was
 * given; further components (history pictures) go on the right.
 */
public class ScrubberPanel extends JPanel {

    /**
     * Supplies the fonts, sizes, borders and icon paths; each cast below assumes the bundle holds
     * that type under its key.
     */
    private static final String RESOURCE_BUNDLE =
            "com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources";

    private final ReadingScrubberUI scrubberUI;

    /**
     * A MarkedSlider rather than a plain JSlider, so that paintComponent can draw the waypoint
     * ticks.
     */
    private final MarkedSlider slider;

    private final JLabel chapterLabel;

    private final JButton previousChapterButton;

    private final JButton nextChapterButton;

    private final JPanel sidePanel;

    /**
     * Kept apart from the slider's own listener list, so removeListeners takes off only the
     * listeners added through this panel.
     */
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

    /**
     * Read by both paintComponent and hasPendingMrpr; addWayPointMarker keeps nulls and duplicates
     * out of it.
     */
    private final List<WayPoint> wayPoints = new ArrayList<WayPoint>();

    public ScrubberPanel(ReadingScrubberUI scrubberUI) {
        super(new BorderLayout());
        this.scrubberUI = scrubberUI;
        setOpaque(false);
        // A missing bundle, or a key missing from it, throws MissingResourceException here in the
        // constructor.
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);

        previousChapterButton = createChapterButton(bundle, "scrubber.dialog.left_button.icon", "<",
                ReadingScrubberUI.NavAction.NAV_PREVIOUS_CHAPTER);
        nextChapterButton = createChapterButton(bundle, "scrubber.dialog.right_button.icon", ">",
                ReadingScrubberUI.NavAction.NAV_NEXT_CHAPTER);

        chapterLabel = new JLabel("", SwingConstants.CENTER);
        chapterLabel.setFont((Font) bundle.getObject("chapter.font"));

        JPanel chapterPanel = new JPanel(new BorderLayout());
        chapterPanel.setOpaque(false);
        chapterPanel.add(previousChapterButton, BorderLayout.WEST);
        chapterPanel.add(chapterLabel, BorderLayout.CENTER);
        chapterPanel.add(nextChapterButton, BorderLayout.EAST);
        chapterPanel.setPreferredSize((Dimension) bundle.getObject("scrubber.dialog.chapterpanel.size"));

        slider = new MarkedSlider();
        slider.setOpaque(false);
        slider.setBorder((Border) bundle.getObject("scrubber.dialog.slider.border"));
        slider.setPreferredSize((Dimension) bundle.getObject("scrubber.slider.dimension"));
        // Releasing the slider (key or pointer) brings the chapter, history and preview up to date.
        final ReadingScrubberUI.KeyReleaseAction release = new ReadingScrubberUI.KeyReleaseAction(scrubberUI);
        slider.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                // The action is invoked directly with a null event rather than through a key
                // binding.
                release.actionPerformed(null);
            }
        });
        // Releasing the pointer after a drag triggers the same update as releasing a key.
        slider.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                release.actionPerformed(null);
            }
        });

        sidePanel = new JPanel();
        sidePanel.setOpaque(false);
        // Side components sit in a row, left to right, in the order addComponent adds them.
        sidePanel.setLayout(new BoxLayout(sidePanel, BoxLayout.X_AXIS));

        add(chapterPanel, BorderLayout.NORTH);
        add(slider, BorderLayout.CENTER);
        add(sidePanel, BorderLayout.EAST);
        // Runs last, once the slider exists. With no book, or a missing first or end position, the
        // slider keeps JSlider's default range of 0 to 100.
        refresh();
    }

    private JButton createChapterButton(ResourceBundle bundle, String iconKey, String text, int navType) {
        JButton button = new JButton(new ReadingScrubberUI.NavAction(scrubberUI, navType));
        // The icon path from the bundle is resolved against this class's location; when no
        // resource is found, the button shows its text, "<" or ">", instead.
        java.net.URL url = getClass().getResource(bundle.getString(iconKey));
        if (url != null) {
            button.setIcon(new ImageIcon(url));
        } else {
            button.setText(text);
        }
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        // The button draws only its icon or text and is kept out of the focus cycle.
        button.setFocusable(false);
        return button;
    }

    /** Sets the slider's bounds to the positions of the current book. */
    public void refresh() {
        Book book = scrubberUI.getReaderSDK() == null ? null : scrubberUI.getReaderSDK().getBook();
        if (book == null || book.getFirstPosition() == null || book.getEndPosition() == null) {
            return;
        }
        int min = book.getFirstPosition().getValue();
        // Math.max stops the range from being inverted: with a first position of 500 and an end of
        // 300, the range becomes 500 to 500.
        int max = Math.max(min, book.getEndPosition().getValue());
        slider.setMinimum(min);
        slider.setMaximum(max);
    }

    public int getSliderValue() {
        return slider.getValue();
    }

    /** Moves the slider; a value outside its bounds first refreshes them from the book. */
    public void setSliderValue(int value) {
        // With bounds 0 to 100 and a value of 2500, the bounds are first refreshed from the book;
        // if the value still lies outside them, JSlider clamps it into range.
        if (value < slider.getMinimum() || value > slider.getMaximum()) {
            refresh();
        }
        slider.setValue(value);
    }

    /** The position the slider points at, built from its value. */
    public Position getSliderPosition() throws InvalidObjectException, IOException {
        Book book = scrubberUI.getReaderSDK().getBook();
        int value = getSliderValue();
        // At or below the first position, the book's own first Position is returned. Any other
        // value goes to the factory as its decimal string, so 1234 becomes "1234".
        if (value <= book.getFirstPosition().getValue()) {
            return book.getFirstPosition();
        }
        return scrubberUI.getReaderSDK().getContentManager().getPositionFactory()
                .createPosition(Integer.toString(value), book);
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
        slider.addChangeListener(listener);
    }

    /** Takes off every listener added through addChangeListener. */
    public void removeListeners() {
        for (ChangeListener listener : listeners) {
            slider.removeChangeListener(listener);
        }
        // Cleared so that a second call finds nothing to remove.
        listeners.clear();
    }

    public JButton getPreviousChapterButton() {
        return previousChapterButton;
    }

    public JButton getNextChapterButton() {
        return nextChapterButton;
    }

    public void setChapterLabel(String label) {
        // A null label becomes an empty string, so the label's text is never null.
        chapterLabel.setText(label == null ? "" : label);
    }

    /** Repaints the slider once the chapter (label and buttons) has been brought up to date. */
    public void markRange() {
        slider.repaint();
    }

    public void addWayPointMarker(WayPoint wayPoint) {
        // Equality is decided by WayPoint.equals. Nothing is repainted here, so the new tick
        // appears on the slider's next repaint, for example from layoutWayPoints.
        if (wayPoint != null && !wayPoints.contains(wayPoint)) {
            wayPoints.add(wayPoint);
        }
    }

    public void removeAllWayPointMarkers() {
        wayPoints.clear();
        // Repaints at once so the old ticks disappear.
        slider.repaint();
    }

    /** Lays the waypoint markers out along the slider for its current size and bounds. */
    public void layoutWayPoints() {
        // revalidate reruns the layout after a size change, and the repaint redraws the ticks in
        // paintComponent from the current size and bounds.
        slider.revalidate();
        slider.repaint();
    }

    /** A waypoint is pending while one is marked away from the slider's value. */
    public boolean hasPendingMrpr() {
        for (WayPoint wayPoint : wayPoints) {
            // Waypoints with no record or no position are skipped. With the slider at 800, a
            // waypoint at 650 gives true; if every waypoint sits at 800, or there are none, the
            // result is false.
            if (wayPoint.getHistoryRecord() != null && wayPoint.getHistoryRecord().getPosition() != null
                    && wayPoint.getHistoryRecord().getPosition().getValue() != getSliderValue()) {
                return true;
            }
        }
        return false;
    }

    /** Adds a component (a history picture) at the side of the slider. */
    public void addComponent(JComponent component) {
        sidePanel.add(component);
        sidePanel.revalidate();
    }

    /** The slider, drawing a small mark under each waypoint. */
    private class MarkedSlider extends JSlider {
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            int span = getMaximum() - getMinimum();
            // A span of zero or less, as when the first and end positions coincide, draws no ticks
            // and also avoids dividing by zero below.
            if (span <= 0 || wayPoints.isEmpty()) {
                return;
            }
            // The left and right insets are taken off, so the ticks line up with the area inside
            // the slider's border.
            Rectangle inner = new Rectangle(getInsets().left, 0,
                    getWidth() - getInsets().left - getInsets().right, getHeight());
            g.setColor(Color.BLACK);
            for (WayPoint wayPoint : wayPoints) {
                if (wayPoint.getHistoryRecord() == null || wayPoint.getHistoryRecord().getPosition() == null) {
                    continue;
                }
                int value = wayPoint.getHistoryRecord().getPosition().getValue();
                // The long cast keeps (value - min) * width from overflowing an int. For example,
                // with min 0, span 10000, width 400 and value 2500, x is the left inset plus 100.
                int x = inner.x + (int) ((long) (value - getMinimum()) * inner.width / span);
                // Draws a tick 3 pixels wide and 4 tall, centred on x, along the bottom edge of
                // the slider.
                g.fillRect(x - 1, inner.height - 4, 3, 4);
            }
        }
    }
}
