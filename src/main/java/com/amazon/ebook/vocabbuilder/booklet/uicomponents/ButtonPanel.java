package com.amazon.ebook.vocabbuilder.booklet.uicomponents;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * A panel which represents a button. The button is drawn as pressed for a
 * short time when tapped.
 */
public class ButtonPanel extends JPanel {
    /**
     * Represents the amount of time that the button will appear as 'pressed'
     * when tapped.
     */
    private static final int DELAY = 400;
    
    /**
     * The same resource bundle supplies the four button colours loaded in the constructor.
     */
    private static final String BUNDLE_NAME =
            "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources"; //$NON-NLS-1$
    
    private Timer releaseTimer;
    private boolean pressed;
    private JLabel label;
    /**
     * Must be non-null, because every enabled tap or hold calls it directly.
     */
    private AbstractAction action;
    
    /**
     * These colours are static, so each new ButtonPanel reloads them from the bundle and all
     * instances share the last loaded values.
     */
    private static Color backgroundColor;
    private static Color pressedBackgroundColor;
    private static Color foregroundColor;
    private static Color pressedForegroundColor;
    
    public ButtonPanel(AbstractAction action) {
        this.action = action;
        ActionMap am = getActionMap();
        // Tap and hold get identical behaviour: a hold is handled exactly like a tap.
        am.put("tap", createGestureAction());
        am.put("hold", createGestureAction());
        setActionMap(am);
        setLayout(new BorderLayout());
        
        label = new JLabel();
        if (ReaderUtils.isBidiDisplaySupported()) {
            KindleSwingBidiUtilities.enableAutoBaseDirection(label, true);
        }
        // The label fills the panel through BorderLayout.CENTER, so gestures are received through
        // the label rather than the panel itself.
        label.addMouseListener(new GestureDispatcher());
        add(label, BorderLayout.CENTER);
        
        // The timer will remove the pressed state after the set delay
        releaseTimer = new Timer(DELAY, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                setPressed(false);
            }
        });
        // One-shot timer, so each press schedules a single release and the panel does not toggle
        // repeatedly.
        releaseTimer.setRepeats(false);
        
        // Get the colors used for drawing the component
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        backgroundColor = (Color)bundle.getObject(
                "button.background.color");
        pressedBackgroundColor = (Color)bundle.getObject(
                "button.background.xor.color");
        foregroundColor = (Color)bundle.getObject(
                "button.foreground.color");
        pressedForegroundColor = (Color)bundle.getObject(
                "button.foreground.xor.color");
    }
    
    /**
     * Set the button state to pressed or released, and initiate the timer
     * to set the state to released after the set delay.
     */
    private void setPressed(boolean pressed) {
        this.pressed = pressed;
        // Repaint immediately, so that the pressed state is immediately visible
        paintImmediately(getVisibleRect());
        // The release callback passes false, so only a press starts the timer and a release never
        // restarts it.
        if (pressed) {
            releaseTimer.start();
        }
    }
    
    /**
     * Invert the button colors when pressed, to draw it as a pressed button
     */
    @Override
    public Color getBackground() {
        return pressed ? pressedBackgroundColor : backgroundColor;
    }
 
    /**
     * Invert the text colors when pressed, to draw it as a pressed button
     */
    @Override
    public Color getForeground() {
        return pressed ? pressedForegroundColor : foregroundColor;
    }
    
    /**
     * Render the component and its label with the appropriate colors,
     * depending on whether the button is appearing in the 'pressed' state,
     * or not.
     */
    @Override
    protected void paintComponent(Graphics g) {
        Color foreground = getForeground();
        Color background = getBackground();
        // The state colours are pushed to the label on every paint, because the label keeps its
        // own colours and does not read them from this panel.
        label.setForeground(foreground);
        label.setBackground(background);
        setForeground(foreground);
        setBackground(background);
        
        // If the pressed version of the button will be drawn, disable the text
        // antialiasing.
        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                pressed ? RenderingHints.VALUE_TEXT_ANTIALIAS_OFF :
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        
        // Let super class render the component with the correct colors
        super.paintComponent(g);
    }
    
    /**
     * @return An action to be used as delegate for the gesture so that
     *  it renders the component as 'pressed' and then follow the default
     *  set behavior
     */
    private Action createGestureAction() {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // When either the panel or its label is disabled, gestures are ignored entirely:
                // there is no pressed feedback and no action.
                if (isEnabled() && label.isEnabled()) {
                    setPressed(true);
                    action.actionPerformed(e);
                }
            }
        };
    }
    
    /**
     * Set the text displayed by the button
     * @param text Text
     */
    public void setText(String text) {
        label.setText(text);
    }
    
    /**
     * Set the horizontal alignment of the label
     * @param alignment Alignment
     */
    public void setHorizontalAlignment(int alignment) {
        label.setHorizontalAlignment(alignment);
    }
    
    /**
     * Set the font of the label
     * @param font Font
     */
    public void setLabelFont(Font font) {
        label.setFont(font);
    }

    /**
     * Set enabled status of the panel and its label
     */
    @Override
    public void setEnabled(boolean enabled){
        super.setEnabled(enabled);
        // The label is kept in step because the gesture action checks both enabled flags.
        label.setEnabled(enabled);
    }
}
