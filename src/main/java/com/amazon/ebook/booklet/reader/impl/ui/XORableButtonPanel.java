package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.event.GestureDispatcher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

/**
 * JPanel which provides feedback to user that the panel has been pressed and dispatches appropriate gestures.
 */
public class XORableButtonPanel extends XORablePanel {

    /**
     * The default length of the highlight delay.
     */
    public static final int DEFAULT_DELAY = 900;

    /** Highlight flag of this subclass; hides the one inherited from XORablePanel. */
    protected boolean highlighted;

    /**
     * PressFeedbackListener class.
     */
    private class PressFeedbackListener extends MouseAdapter {
        /**
         * Highlights the panel on a primary button press and schedules the unhighlight after the delay.
         *
         * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
         */
        @Override
        public void mousePressed(MouseEvent event) {
            // MouseAdapter's own handler does nothing, so this call has no effect on behaviour.
            super.mousePressed(event);

            // Only the primary button gives press feedback; other buttons leave the panel
            // untouched.
            if (event.getButton() != MouseEvent.BUTTON1) {
                return;
            }

            highlight();

            ActionListener timerAction = new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    unhighlight();
                }
            };

            // Every press starts its own one-shot timer, so rapid presses each unhighlight after
            // their own delay, measured from that press.
            Timer unhighlightTimer = new Timer(delay, timerAction);
            unhighlightTimer.setRepeats(false);
            unhighlightTimer.start();
        }
    }

    /** delay in ms before releasing the highlight of the button */
    private int delay = DEFAULT_DELAY;

    /** Default Constructor. */
    public XORableButtonPanel() {
        // Feedback is registered first, so the highlight happens before the gesture dispatcher
        // sees the same press, assuming listeners run in the order they were added.
        addMouseListener(new PressFeedbackListener());
        addMouseListener(new GestureDispatcher());
    }

    /**
     * Sets the delay for this button
     * @param delay delay in milliseconds
     */
    public void setDelay(int delay) {
        // Only timers started after this call use the new value; a timer already running keeps the
        // delay it was created with.
        this.delay = delay;
    }

}
