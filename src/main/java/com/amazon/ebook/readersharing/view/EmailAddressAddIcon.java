/*
 * Draws the add button of the email recipients dialog as one of three images (enabled, disabled
 * and pressed XOR) and runs the given Action on a primary-button click while the component is
 * enabled. Mouse press and release switch between the XOR and ENABLED states, and setEnabled
 * switches between ENABLED and DISABLED. Every state change goes through updateState, which stores
 * the state and paints at once through getGraphics. paintComponent then loads the image for the
 * stored state from the sharing resource bundle, fills the configured rectangle behind it and
 * draws the image at the configured insets.
 */
package com.amazon.ebook.readersharing.view;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.IconUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class EmailAddressAddIcon extends JComponent {

    /**
     * The three states the icon can show; each maps to its own image key in createIcon, and XOR
     * also selects the foreground fill color.
     */
    public static class EmailAddIconStateEnum extends AbstractEnum {
        public static final EmailAddIconStateEnum ENABLED = new EmailAddIconStateEnum("enabled");
        public static final EmailAddIconStateEnum DISABLED = new EmailAddIconStateEnum("disabled");
        public static final EmailAddIconStateEnum XOR = new EmailAddIconStateEnum("xor");

        protected EmailAddIconStateEnum(String name) {
            super(name);
        }
    }

    private static final Log LOG = Log.uf("EmailAddressAddIcon");
    protected static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    /**
     * Starts as DISABLED; only updateState changes it, and paintComponent reads it on every paint.
     */
    private EmailAddIconStateEnum state = EmailAddIconStateEnum.DISABLED;

    public EmailAddressAddIcon(final Action action) {
        // The bundle is loaded only for its side effect: a missing bundle throws
        // MissingResourceException here at construction rather than at the first paint.
        ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        setLayout(new BorderLayout());
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent me) {
                if (me.getButton() != MouseEvent.BUTTON1 || !isEnabled()) {
                    return;
                }
                // The Action gets a new ActionEvent with the mouse event's source and id, and with
                // paramString as the command string.
                action.actionPerformed(new ActionEvent(me.getSource(), me.getID(), me.paramString()));
            }

            @Override
            public void mousePressed(MouseEvent me) {
                if (me.getButton() != MouseEvent.BUTTON1) {
                    return;
                }

                if (isEnabled()) {
                    // Pressing shows the XOR (pressed) image. mouseReleased moves it back to
                    // ENABLED after a primary-button release.
                    updateState(EmailAddIconStateEnum.XOR);
                }
            }

            @Override
            public void mouseReleased(MouseEvent me) {
                // Only a primary release while enabled restores the ENABLED image.
                if (me.getButton() == MouseEvent.BUTTON1 && isEnabled()) {
                    updateState(EmailAddIconStateEnum.ENABLED);
                }
            }
        });
    }

    @Override
    public synchronized void setEnabled(boolean enabled) {
        // An unchanged value returns early, so repeated calls change no state and cause no
        // repaint.
        if (enabled == isEnabled()) {
            return;
        }
        super.setEnabled(enabled);
        if (enabled) {
            updateState(EmailAddIconStateEnum.ENABLED);
        } else {
            updateState(EmailAddIconStateEnum.DISABLED);
        }
    }

    public void updateState(final EmailAddIconStateEnum state) {
        // getGraphics returns null while the component is not displayable; in that case only the
        // state is stored, and the next normal paint uses it.
        final Graphics graphics = getGraphics();
        this.state = state;

        if (graphics != null) {
            LOG.info("Going to paint Add icon");

            // Read current rendering hint
            Object currentHint = ((Graphics2D) graphics).getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
            // Text antialiasing is switched off only for the XOR paint, and the earlier hint is
            // restored after painting.
            if (EmailAddIconStateEnum.XOR.equals(state)) {
                ((Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
            paintComponent(graphics);

            if (EmailAddIconStateEnum.XOR.equals(state)) {
                // Reset rendering hint
                ((Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, currentHint);
            }
            // Flushes this direct drawing to the screen, because it does not go through the normal
            // repaint queue.
            Toolkit.getDefaultToolkit().sync();
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The caller's color is saved here and restored at the end, so the fill color does not
        // carry over into later painting.
        Color color = g.getColor();
        Icon icon = createIcon(state);

        if (icon != null) {
            ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            Insets insets = (Insets) resourceBundle.getObject("email.recipients.dialog.add.icon.insets");
            Rectangle rectangle = (Rectangle) resourceBundle.getObject("email.recipients.dialog.add.icon.rect");

            // The fill uses the foreground in the XOR state and the background otherwise, so a
            // pressed icon sits on an inverted block.
            g.setColor(getPaintColor());
            g.fillRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);

            icon.paintIcon(this, g, insets.left, insets.top);
        }

        g.setColor(color);
    }

    protected Color getPaintColor() {
        return (EmailAddIconStateEnum.XOR.equals(state)) ? getForeground() : getBackground();
    }

    private Icon createIcon(EmailAddIconStateEnum state) {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        String icon;

        if (EmailAddIconStateEnum.DISABLED.equals(state)) {
            icon = "email.recipients.dialog.add.icon.disabled";
        } else if (EmailAddIconStateEnum.XOR.equals(state)) {
            icon = "email.recipients.dialog.add.icon.xor";
        } else if (EmailAddIconStateEnum.ENABLED.equals(state)) {
            icon = "email.recipients.dialog.add.icon.enabled";
        } else {
            // Reached only for an instance other than the three constants; paintComponent then
            // draws no image.
            LOG.error("Encountered an unknown state");
            return null;
        }

        // The bundle key yields a resource path, which is loaded relative to this class and scaled
        // to the configured dimension; the image is rebuilt on every paint.
        return IconUtils.getScaledIcon(new ImageIcon(getClass().getResource(resourceBundle.getString(icon))),
                (Dimension) resourceBundle.getObject("email.recipients.dialog.add.icon.dimension"));
    }
}
