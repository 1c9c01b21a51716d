/*
 * Shows a title, a password label and an editable text field, with a button to its right that
 * toggles the field between clear and masked text. The constructor reads margins and spacing from
 * resource bundles and builds both toggle buttons; paint then lays out title, label, field and
 * whichever button hidePasswordMode selects. keyPressed moves focus between field and button,
 * flips the mode on Enter, and hands page-down to the host; setFocused uses the inputFocused flag
 * saved on page-down to decide which part gets focus back. The nested WPSPasswordFeaturePanel
 * paints its action buttons above a footer with a wrapped connection message and sizes itself for
 * that footer.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Focusable;
import com.amazon.ebook.framework.gui.foundation.HintTextField;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.gui.foundation.TextField;
import com.amazon.ebook.framework.gui.foundation.UnderbarTextField;
import com.amazon.ebook.framework.gui.text.TextWrapper;
import com.amazon.ebook.framework.kos.util.TextTruncator;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.text.FontMetricsCache;
import com.amazon.ebook.util.text.TextUtils;
import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Password input overlay feature panel. Shows a titled password text field
 * together with a button that toggles between showing and hiding the password.
 * 
 */
public class PasswordOverlayPanel extends TitledFeature implements Focusable {

    /**
     * The text field for text input.
     */
    protected TextField textField;

    /**
     * Kept here as well as passed to super so key handling can reach host.getParent() for repaints
     * and host.onKey for page-down.
     */
    private OverlayFeature host;

    /**
     * The spacing between title and list panel.
     */
    protected int titleSpacing;

    /**
     * The maximum amount of lines in the text field.
     */
    protected int maxLines;

    /**
     * indicator if overlay is focused.
     */
    private boolean focused;

    // true if password is in focus, false on button focus.
    private boolean inputFocused;

    // Button for hiding password
    private UnderbarTextField hidePasswordButton;

    // Button for showing password
    private UnderbarTextField showPasswordButton;
    
    // Selects which of the two password buttons is shown.
    private boolean hidePasswordMode;
    /**
     * Bundle shared by this class and the nested panel for the button captions and font, the field
     * label and all footer settings.
     */
    private static final String WIFI_POPUP_RESOURCES = "com.amazon.ebook.framework.resources.WifiPopupResources";

    
    /**
     * The maxLines argument is clamped so stored values below 1 become 1. The text field starts
     * editable with the given text and input focus set, so the first setFocused call goes to the
     * field rather than a button.
     */
    public PasswordOverlayPanel(String title, String text, int maxLines, OverlayFeature host) {
        super(host);
        this.host = host;
        ResourceBundle bundle;
        bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.PasswordContentPanelResources");
        // Only the left and right margins come from this bundle; the top and bottom margins keep
        // the values of the superclass fields.
        marginLeft = (Integer) bundle.getObject("password.content.panel.margin.left");
        marginRight = (Integer) bundle.getObject("password.content.panel.margin.right");

        // Must run before paint or getButtonWidth, which both dereference the two buttons without
        // null checks.
        initPasswordButtons();
        bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.OverlayResources");
        titleSpacing = (Integer) bundle.getObject("text.input.content.pane.title.spacing");
        this.title = title;
        if (maxLines < 1) {
            this.maxLines = 1;
        } else {
            this.maxLines = maxLines;
        }
        this.textField = new TextField(false);
        this.textField.setParent(this);
        this.textField.setText(text);
        this.textField.setEditable(true);
        
        // The hint renderer's baseline is pushed down by leading, descent and max ascent, and its
        // preferred height is exactly one line of that size, keeping hint text vertically in line
        // with typed text.
        this.textField.setHintRenderer(new HintTextField() {
            public int getBaselineY(Graphics g) {
                FontMetricsCache fmc = FontMetricsCache.forFont(prepareMetrics(g).getFont());
                return getBounds().y + fmc.getLeading() + fmc.getDescent() + fmc.getMaxAscent() + hintYOffset;
            }
            
            public java.awt.Dimension getPreferredSize(Graphics g) {
                FontMetricsCache fmc = FontMetricsCache.forFont(prepareMetrics(g).getFont());
                
                Dimension dim = super.getPreferredSize(g);
                return new Dimension(dim.width, fmc.getLeading() + fmc.getDescent() + fmc.getMaxAscent());
            }
        });
        
        // Starting as true makes the first focus call go to the text field rather than a button.
        inputFocused = true;
    }
    
    /**
     * Both buttons share one font from the Wi-Fi bundle and differ only in caption.
     * hidePasswordMode starts true, so the hide caption is shown first and, in paint, the field
     * starts in clear text.
     */
    private void initPasswordButtons() {
        ResourceBundle bundle = ResourceBundle.getBundle(WIFI_POPUP_RESOURCES);
        String hideMessage = bundle.getString("message.hidePassword");
        Font hidePasswordFont = (Font) bundle.getObject("font.hidePassword");
        hidePasswordButton = new UnderbarTextField(hideMessage);
        hidePasswordButton.setFont(hidePasswordFont);
        hidePasswordButton.setEnabled(true);
        hidePasswordButton.setUnderlineVisible(true);

        String showMessage = bundle.getString("message.showPassword");
        showPasswordButton = new UnderbarTextField(showMessage);
        showPasswordButton.setFont(hidePasswordFont);
        showPasswordButton.setEnabled(true);
        showPasswordButton.setUnderlineVisible(true);

        hidePasswordMode = true;
    }

    /**
     * Gets the input text.
     * 
     * @return String with the text.
     */
    public String getText() {
        return textField.getText();
    }

    /**
     * Paints the text field and title into the rectangle of this component.
     */
    public void paint(Graphics g) {
        // Layout runs top to bottom: title at top plus ascent, then the password label on the next
        // baseline, the field beside it, and the toggle button at the right edge.
        Rectangle bounds = getBounds();
        Dimension dim;
        Rectangle rect;
        ResourceBundle bundle;
        
        bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.PasswordContentPanelResources");
        rect = (Rectangle) bundle.getObject("password.content.panel.bounds");
        // The x, y and width are reset from the resource rectangle on every paint, while the
        // height already set on this component is kept.
        setBounds(rect.x, rect.y, rect.width, bounds.height);
        int top, left;
        top = bounds.y + marginTop;
        left = bounds.x + marginLeft;
        bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.OverlayResources");
        Color background = (Color) bundle.getObject("overlay.background.color");
        Color foreground = (Color) bundle.getObject("overlay.foreground.color");

        g.setColor(background);
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

        g.setColor(foreground);
        Font font = textField.getFont();
        FontMetricsCache textFieldmetrics = FontMetricsCache.create(font, g.getFontMetrics(font));
        // Created lazily with the first Graphics available; getPreferredHeight fills the same
        // cache, so whichever runs first wins.
        if (textRenderer == null) {
            textRenderer = FontMetricsCache.create(titleFont, g.getFontMetrics(titleFont));
        }

        if (title != null) {
            g.setFont(titleFont);
            // The title is cut to the width between the two margins so it cannot run under the
            // right margin.
            String tTitle = TextTruncator.truncate(title, g, bounds.width - marginLeft - marginRight);
            TextMeasurer.forGraphics(g).drawString(tTitle, left, top + textRenderer.getAscent());
        }

        dim = textField.getPreferredSize(g);
        top += textRenderer.getHeight() + titleSpacing;

        ResourceBundle resources = ResourceBundle.getBundle(PasswordOverlayPanel.WIFI_POPUP_RESOURCES);
        String tabText = resources.getString("message.password");
        
        // The label baseline sits at top; its width, measured with the field font, pushes the
        // field to the right so label and field share a row.
        g.drawString(tabText, left, top);
        int tabTextWidth = textFieldmetrics.stringWidth(tabText);
        
        int buttonWidth = getButtonWidth();
        // The mode names the caption on the button, not the field state: while the hide button
        // shows, the password is in clear text, and while the show button shows, it is masked.
        if (hidePasswordMode) {
            textField.setPasswordMode(false);
        } else {
            textField.setPasswordMode(true);
        }
        // The field's top edge is raised by the max ascent so its text baseline lines up with the
        // label drawn at top.
        int textFieldOffsetY = textFieldmetrics.getMaxAscent();
        textField.setContainer(owner.getParent());
        // The field width is what remains after the label, the button and the right margin.
        // Example: bounds.x 0, width 600, marginLeft 20, marginRight 20, label 80, button 100
        // gives a field of 600-20-20-100-80 = 380 at x 100.
        textField.setBounds(left + tabTextWidth, top - textFieldOffsetY, 
                bounds.width - left - marginRight -buttonWidth - tabTextWidth, dim.height);
        textField.paint(g);
        // Drawing the Button
        int bx = bounds.x + bounds.width - buttonWidth - marginRight;
        Rectangle buttonBounds = new Rectangle(bx, top - textFieldOffsetY, buttonWidth, dim.height);

        // The button area is filled first so a wider old caption does not stay visible when the
        // mode switches to a narrower one.
        g.fillRect(buttonBounds.x, buttonBounds.y, buttonBounds.width, buttonBounds.height);

        if (hidePasswordMode == true) {
            hidePasswordButton.setBounds(buttonBounds);
            hidePasswordButton.paint(g);
        } else {
            showPasswordButton.setBounds(buttonBounds);
            showPasswordButton.paint(g);
        }
    }
    
    /**
     * Both captions are measured but only the width of the one matching the mode is returned, so
     * the field grows or shrinks when the mode flips. The font is set on the screen graphics
     * because the preferred size is measured against that context.
     */
    private int getButtonWidth() {
        ResourceBundle resources;
        int buttonWidth, hidePasswordWidth, showPasswordWidth;
        
        resources = ResourceBundle.getBundle(PasswordOverlayPanel.WIFI_POPUP_RESOURCES);
        Font hidePasswordFont = (Font) resources.getObject("font.hidePassword");
        Graphics g = ScreenHolder.getInstance().getGraphics();
        g.setFont(hidePasswordFont);
        hidePasswordWidth = hidePasswordButton.getPreferredSize(g).width;
        showPasswordWidth = showPasswordButton.getPreferredSize(g).width;
        if (hidePasswordMode == true) {
            buttonWidth = hidePasswordWidth;
        } else {
            buttonWidth = showPasswordWidth;
        }
        
        return buttonWidth;
    }

    /*
     * Handling right/left cursor, select and page-down events; all other
     * keys are forwarded to the text field.
     */
    public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        // Right moves focus to the button only while the field has focus and its cursor is at
        // the end.
        if (keyCode == KeyEvent.VK_RIGHT && textField.hasFocus() && (textField.isCursorAtEnd())) {
            // Only the button for the current mode takes focus; the other stays unfocused, so at
            // most one of them reports hasFocus at a time.
            if (hidePasswordMode == true) {
                hidePasswordButton.setFocused(true);
            } else {
                showPasswordButton.setFocused(true);
            }
            textField.setFocused(false);
            e.consume();
            host.getParent().repaint();
            return;
        } else if (keyCode == KeyEvent.VK_LEFT && !textField.hasFocus()) {
            textField.setFocused(true);
            if (hidePasswordMode == true) {
                hidePasswordButton.setFocused(false);
            } else {
                showPasswordButton.setFocused(false);
            }
            host.getParent().repaint();
            e.consume();
            return;
        } else if (keyCode == KeyEvent.VK_ENTER || keyCode == 61451 ) {
            if (hidePasswordButton.hasFocus() || showPasswordButton.hasFocus()) {
                // Example: hide caption showing and focused, Enter pressed, so the mode becomes
                // false, focus moves to the show button, and on repaint the field switches to
                // masked text.
                if (hidePasswordMode == true) {
                    hidePasswordMode = false;
                    showPasswordButton.setFocused(true);
                    hidePasswordButton.setFocused(false);
                } else {
                    hidePasswordMode = true;
                    hidePasswordButton.setFocused(true);
                    showPasswordButton.setFocused(false);
                }
                host.getParent().repaint();
                e.consume();
                return; // If hide password action recognized return
            }
        } else if (keyCode == KeyEvent.VK_PAGE_DOWN) {
            // Records where focus was before leaving, so a later setFocused(true) restores focus
            // to the field or to the button. The event is passed to the host and not consumed
            // here.
            inputFocused = textField.hasFocus();
            if (hidePasswordMode == true) {
                hidePasswordButton.setFocused(false);
            } else {
                showPasswordButton.setFocused(false);
            }
            host.getParent().repaint();
            host.onKey(e);
            return;
        } else if (KeyboardManager.isKeyboardKey(e) && (hidePasswordButton.hasFocus() || showPasswordButton.hasFocus())) {
            KeyboardManager.markOpenPending();
            e.consume();
            return;
        }

        // Arrow keys not handled above, and keys pressed while the field has focus, reach the
        // field editor here.
        if (textField != null) {
            this.textField.keyPressed(e);
        }
    }

    /**
     * Forwards a keyReleased event to the text field editor.
     * 
     * @see KeyHandler#keyReleased(KeyEvent)
     */
    public void keyReleased(KeyEvent e) {
        if (textField != null) {
            this.textField.keyReleased(e);
        }
    }

    /**
     * Forwards a keyTyped event to the text field editor.
     * 
     * @see KeyHandler#keyTyped(KeyEvent)
     */
    public void keyTyped(KeyEvent e) {
        if (textField != null) {
            this.textField.keyTyped(e);
        }
    }

    /**
     * Gets the screen height of this component.
     * 
     * @return int with the height in screen pixels.
     * 
     * @see OverlayFeaturePanel#getPreferredHeight()
     */
    public int getPreferredHeight() {
        // Prefers this component's own graphics and falls back to the screen graphics, so the
        // title metrics can be created before the panel has been attached to a visible overlay.
        Graphics g = null;
        // try to get the current graphics instance
        if ((g = getGraphics()) == null) {
            // no graphics obtained yet, try the screen holder
            g = ScreenHolder.getInstance().getGraphics();
        }
        if (textRenderer == null) {
            textRenderer = FontMetricsCache.create(titleFont, g.getFontMetrics(titleFont));
        }

        // default is for the title and the top margin
        int height = marginTop;

        if (getTitle() != null) {
            height += textRenderer.getHeight() + titleSpacing;
        }

        height += marginBottom;

        return height;
    }

    /**
     * Sets the focus state and passes it on to the text field or to the
     * currently shown password button.
     * 
     * @param focus The focus state to be applied.
     */
    public void setFocused(boolean focus) {
        focused = focus;
        // Focus goes to whichever element held it when page-down last left the panel; the button
        // choice follows the current mode.
        if (inputFocused) {
            textField.setFocused(focused);
        } else if (hidePasswordMode) {
            hidePasswordButton.setFocused(focused);
        } else {
            showPasswordButton.setFocused(focused);
        }
        host.getParent().repaint();
    }

    public boolean hasFocus() {
        return focused;
    }

    /**
     * Feature panel whose action buttons are painted above a footer that holds a separator line
     * and a wrapped connection message read from the Wi-Fi bundle.
     */
    public static class WPSPasswordFeaturePanel extends FeaturePanel {

        public WPSPasswordFeaturePanel(OverlayFeature feature) {
            super(feature);
        }

        /**
         * Overrides only to widen access to the protected base method; it adds no behavior.
         */
        public void setItems(List items, int defaultIndex) {
            super.setItems(items, defaultIndex);
        }

        /**
         * The button placement repeats the base paintItems, except that items are centered
         * vertically in the height left above the footer. The returned x is the left margin
         * position, not the edge of the last painted item.
         */
        protected int paintItems(Graphics g) {

            List itemList = getItems();
            Rectangle bounds = getBounds();

            // paint action items
            int x = bounds.x + bounds.width - getRightMargin();
            int gap = 0;
            if (isCentered()) {
                gap = (bounds.width - getRightMargin() - getLeftMargin() - measureItems(itemList, g)) / 2;
            }
            x -= gap;

            if (isRightAligned()) {
                x = bounds.x + getLeftMargin() + gap;
            }
            int footerHeight = getFooterHeight();

            for (Iterator i = itemList.iterator(); i.hasNext();) {

                Button itemButton = (Button) i.next();

                itemButton.setParent(this);
                Dimension d = itemButton.getPreferredSize(g);

                int y = bounds.y + (bounds.height - footerHeight - d.height) / 2;

                if (!isRightAligned()) {
                    x -= d.width;
                }

                itemButton.setBounds(x, y, d.width, d.height);
                itemButton.paint(g);

                if (isRightAligned()) {
                    x += d.width + getItemGap();
                } else {
                    x -= getItemGap();
                }

            }
            x = bounds.x + getLeftMargin();

            ResourceBundle bundle = ResourceBundle.getBundle(WIFI_POPUP_RESOURCES);

            int footerSpacing = (Integer) bundle.getObject("wps.footer.spacing");
            int footerAdditionalSpacing = (Integer) bundle.getObject("wps.footer.additionalSpacing");
            // The footer is the bottom footerHeight pixels; its background stops short of the
            // overlay margin at the bottom.
            int ry = bounds.y + bounds.height - footerHeight;
            int width = bounds.width - getLeftMargin() - getRightMargin();
            Color bgColor = (Color) bundle.getObject("wps.footer.bg.color");
            g.setColor(bgColor);
            g.fillRect(x, ry, width, footerHeight - getOverlay().getMargin());

            Color fgColor = (Color) bundle.getObject("wps.footer.fg.color");

            // Painting the seperator.
            g.setColor(fgColor);
            // The separator sits one additional spacing below the footer top, and the first text
            // baseline a full spacing plus another additional spacing below that.
            ry += footerAdditionalSpacing;
            g.drawLine(x, ry, bounds.x + bounds.width - getLeftMargin(), ry);
            ry += footerSpacing + footerAdditionalSpacing;

            Font footerFont = (Font) bundle.getObject("wps.font.footer");
            g.setFont(footerFont);

            TextMeasurer measurer = TextMeasurer.create(g, footerFont, TextUtils.getDefault());
            FontMetricsCache metrics = FontMetricsCache.forFont(footerFont);

            String connectionMessage = getConnectionMessage();
            // Wrapped with the same font and width as in getFooterHeight, so the painted line
            // count matches the height reserved for it.
            List lines = TextWrapper.wrapText(connectionMessage, footerFont, width, -1, true);

            for (Iterator it = lines.iterator(); it.hasNext();) {
                String line = (String) it.next();
                measurer.drawString(line, x, ry);
                // Each line advances by leading plus max ascent plus descent, the same line height
                // getFooterHeight multiplies by the line count.
                ry += metrics.getLeading() + metrics.getMaxAscent() + metrics.getDescent();
            }

            return x;
        }

        public int getPreferredHeight() {
            // A fixed 40 pixels for the button row, plus room for the footer when a connection
            // message exists.
            int h = 40;
            String t = getConnectionMessage();
            if (t != null) {
                h += getFooterHeight();
            }
            return h;
        }

        /**
         * Height is footerSpacing plus one line height per wrapped line plus two additional
         * spacings. Example: spacing 8, two lines of 20 and additional spacing 4 give 8 + 40 + 8 =
         * 56. With no message both parts stay 0 and the result is 0.
         */
        private int getFooterHeight() {
            int footerHeight = 0;
            int footerAdditionalSpacing = 0;
            String connectionMessage = getConnectionMessage();
            if (connectionMessage != null) {

                ResourceBundle bundle = ResourceBundle.getBundle(WIFI_POPUP_RESOURCES);
                int footerSpacing = (Integer) bundle.getObject("wps.footer.spacing");
                footerAdditionalSpacing = (Integer) bundle.getObject("wps.footer.additionalSpacing");
                Font f = (Font) bundle.getObject("wps.font.footer");
                Rectangle footerBounds = getBounds();
                footerHeight = footerSpacing;
                int footerWidth = footerBounds.width - getLeftMargin() - getRightMargin();
                List lines = TextWrapper.wrapText(connectionMessage, f, footerWidth, -1, true);
                FontMetricsCache metrics = FontMetricsCache.forFont(f);
                footerHeight += lines.size() * (metrics.getLeading() + metrics.getMaxAscent() + metrics.getDescent());
            }

            return footerHeight + (footerAdditionalSpacing * 2);
        }

        /**
         * The message is read from the bundle on every call, so paint, layout and height checks
         * all use the current resource value.
         */
        private String getConnectionMessage() {
            String s;
            ResourceBundle bundle = ResourceBundle.getBundle(WIFI_POPUP_RESOURCES);
            s = bundle.getString("wps.message.connection");
            return s;
        }
    }

    /** Font of the text field. */
    public void setTextFont(Font font) {
        // Changes the font used both for the field text and for measuring the password label in
        // paint.
        textField.setFont(font);
    }
}
