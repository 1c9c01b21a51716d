package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Focusable;
import com.amazon.ebook.framework.gui.foundation.TextField;
import com.amazon.ebook.framework.gui.foundation.TextLabel;
import com.amazon.ebook.framework.gui.foundation.UnderbarTextField;
import com.amazon.ebook.framework.gui.overlays.FeatureDrivenOverlay;
import com.amazon.ebook.framework.gui.overlays.ListFeaturePanel;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.overlays.OverlayFeature;
import com.amazon.ebook.framework.service.media.Accessibility;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.text.FontMetricsCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Form that collects the SSID and password of a new Wi-Fi network.
 */
class WifiPasswordForm extends OverlayContent implements Focusable {
    /**
     * Labels, fields and actions are all indexed by SSID_INDEX and PASSWORD_INDEX, so focusIndex
     * selects the matching entry in each array.
     */
    private static final int FIELD_COUNT = 2;
    private static final int SSID_INDEX = 0;
    private static final int PASSWORD_INDEX = 1;

    private TextLabel header;
    private TextLabel labels[];
    private TextField fields[];
    private Actionable.Action actions[];
    private int focusIndex;
    private boolean focused;
    private boolean firstPaint;
    private UnderbarTextField hidePasswordLabel;
    private UnderbarTextField showPasswordLabel;
    private boolean passwordHidden;
    private boolean restoreFocus;
    private WifiCredentialsOverlay overlay;
    private int textFieldYOffset;

    /**
     * Constructor
     */
    public WifiPasswordForm(BookletContext booklet, WifiCredentialsOverlay parent) {
        super(parent);
        overlay = parent;
        initialize();
    }

    /**
     * Initializes the password fields.
     */
    private void initialize() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources");
        createHeader(bundle);
        createLabels(bundle);
        createFields(bundle);
        // Actions take their text from the labels, so createLabels must run before this call.
        createActions(labels);
        focusIndex = SSID_INDEX;
        focused = false;
        // firstPaint lets the first paint give the SSID field focus. restoreFocus makes the first
        // setFocus(true) land on the SSID field.
        firstPaint = true;
        restoreFocus = true;
    }

    /**
     * Creates the text fields.
     */
    private void createFields(ResourceBundle bundle) {
        fields = new TextField[FIELD_COUNT];
        for (int i = 0; i < FIELD_COUNT; i++) {
            fields[i] = new FeatureDrivenOverlay.AutoVKBTextField(false);
            fields[i].setOwner(this);
            fields[i].setFont((Font) bundle.getObject("enter.new.wifi.network.field.font"));
            fields[i].setEditable(true);
        }
        // Each field is drawn this many pixels higher than the top of its label.
        textFieldYOffset = (Integer)bundle.getObject("text.field.y.offset.from.lable.y");
    }

    /**
     * Creates the field labels.
     */
    private void createLabels(ResourceBundle bundle) {
        labels = new TextLabel[FIELD_COUNT];
        labels[SSID_INDEX] = new TextLabel(bundle.getString("enter.new.wifi.network.overlay.ssid.label"));
        labels[PASSWORD_INDEX] = new TextLabel(bundle.getString("enter.new.wifi.network.overlay.password.label"));
        for (int i = 0; i < FIELD_COUNT; i++) {
            labels[i].setFont((Font) bundle.getObject("enter.new.wifi.network.label.font"));
        }
        //Initialize the "Hide password" and "Show password" label
        String str = bundle.getString("message.hidePassword");
        Font font = (Font) bundle.getObject("font.hidePassword");
        hidePasswordLabel = new UnderbarTextField(str);
        hidePasswordLabel.setFont(font);
        hidePasswordLabel.setEnabled(true);
        hidePasswordLabel.setUnderlineVisible(true);
        str = bundle.getString("message.showPassword");
        showPasswordLabel = new UnderbarTextField(str);
        showPasswordLabel.setFont(font);
        showPasswordLabel.setEnabled(true);
        showPasswordLabel.setUnderlineVisible(true);
        // The password starts in the hidden state, so the "hide" label is the one shown and
        // measured at first.
        passwordHidden = true;
    }

    /**
     * Creates the header label.
     */
    private void createHeader(ResourceBundle bundle) {
        header = new TextLabel(bundle.getString("enter.new.wifi.network.overlay.header"));
        header.setFont((Font) bundle.getObject("enter.new.wifi.network.header.font"));
    }

    /**
     * Sets up the actions array with an action for each
     * of the text labels.
     */
    private void createActions(TextLabel labelArray[]) {
        this.actions = new Actionable.Action[labelArray.length];
        for (int i = 0; i < this.actions.length; i++) {
            this.actions[i] = new Actionable.Action(Actionable.Intent.TEXT, labelArray[i].getText(), true);
        }
    }

    /**
     * Lays out title and 2 input fields
     */
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        // Order matters. Each label is placed below the item laid out before it (header, then SSID
        // label), and each field is placed beside its label.
        layoutHeader();
        layoutSsidLabel();
        layoutSsidField();
        layoutPasswordLabel();
        layoutPasswordField();
    }

    /**
     * Lays out the password field.
     */
    private void layoutPasswordField() {
        layoutField(PASSWORD_INDEX);
    }

    /*
     * Lays out a text field to the right of its label.
     */
    private void layoutField(int index) {
        Rectangle labelBounds = labels[index].getBounds();
        Rectangle bounds = getBounds();
        // Before the first setBounds there are no bounds, so layout is skipped until a later call.
        if (bounds == null || labelBounds == null) {
            return;
        }
        TextField tf = fields[index];
        Rectangle fb = new Rectangle();
        // The field starts where the label text ends. For example, a label at x=20 with width 80
        // gives a field at x=100.
        fb.x = labelBounds.x + labelBounds.width;
        fb.y = labelBounds.y - textFieldYOffset;
        if (index == PASSWORD_INDEX) {
            int toggleWidth = getToggleLabelWidth();
            // The password field leaves room for the toggle label on its right. For example, width
            // 600 - margins 20 and 20 - label 80 - toggle 120 = 360.
            fb.width = bounds.width - getLeftMargin() - getRightMargin() - labelBounds.width - toggleWidth;
        }
        else {
            fb.width = bounds.width - getLeftMargin() - getRightMargin() - labelBounds.width;
        }

        fb.height = tf.getPreferredSize(getGraphics()).height;
        tf.setBounds(fb);
        // The field is attached again on every layout, not just on the first one.
        tf.attachTo(owner.getParent());
    }

    /**
     * Returns the width of the "hide/show password" label currently shown.
     */
    private int getToggleLabelWidth() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources");
        Graphics g = ScreenHolder.getInstance().getGraphics();
        Font font = (Font) bundle.getObject("font.hidePassword");
        g.setFont(font);
        int actual = this.hidePasswordLabel.getPreferredSize(g).width;
        int narrow = this.showPasswordLabel.getPreferredSize(g).width;
        if (this.passwordHidden) {
            return actual;
        }
        else {
            return narrow;
        }
    }

    /*
     * Lays out a text label below the anchor bounds.
     */
    private void layoutLabel(int index, Rectangle anchor) {
        // The anchor must already be laid out. A null anchor leaves this label without new bounds.
        if (getBounds() == null || anchor == null) {
            return;
        }
        TextLabel label = labels[index];
        Font f = label.getFont();
        FontMetricsCache fmc = getFontMetrics(f);
        Rectangle b = new Rectangle();
        b.x = anchor.x;
        // The label goes one line spacing below the anchor. For example, an anchor at y=10 with
        // height 30 and spacing 12 gives y=52.
        b.y = anchor.y + anchor.height + getLineSpacing();
        b.width = fmc.stringWidth(label.getText());
        // The height is one text line: ascent + descent + leading.
        b.height = fmc.getAscent() + fmc.getDescent() + fmc.getLeading();
        label.setBounds(b);
    }

    /*
     * Lays out the password label below the SSID label.
     */
    private void layoutPasswordLabel() {
        layoutLabel(PASSWORD_INDEX, labels[SSID_INDEX].getBounds());
    }

    /*
     * Lays out the SSID field.
     */
    private void layoutSsidField() {
        layoutField(SSID_INDEX);
    }

    /*
     * Lays out the SSID label below the header.
     */
    private void layoutSsidLabel() {
        layoutLabel(SSID_INDEX, header.getBounds());
    }

    /*
     * Lays out header label at top-left.
     */
    private void layoutHeader() {
        Rectangle bounds = getBounds();
        if (bounds == null) {
            return;
        }
        Font f = header.getFont();
        FontMetricsCache fmc = getFontMetrics(f);
        Rectangle b = new Rectangle();
        b.x = bounds.x + getLeftMargin();
        b.y = bounds.y + getTopMargin();
        b.width = fmc.stringWidth(header.getText());
        b.height = fmc.getAscent() + fmc.getDescent() + fmc.getLeading();
        header.setBounds(b);
    }

    /*
     * Returns a FontMetricsCache for the specified font.
     */
    private FontMetricsCache getFontMetrics(Font font) {
        // Needs a non-null Graphics from getGraphics().
        return FontMetricsCache.forFont(font, getGraphics().getFontMetrics(font));
    }

    /*
     * Returns the height of the space between labels and fields.
     */
    private int getLineSpacing() {
        // Each margin and spacing getter reads the bundle again, so changes to these resources
        // affect the next layout.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources");
        return ((Integer) bundle.getObject("enter.new.wifi.network.overlay.line.spacing")).intValue();
    }

    /*
     * Returns the width of the margin on the right side of the overlay.
     */
    private int getRightMargin() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources");
        return ((Integer) bundle.getObject("enter.new.wifi.network.overlay.right.margin")).intValue();
    }

    /*
     * Returns the height of the margin above the fields.
     */
    private int getTopMargin() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources");
        return ((Integer) bundle.getObject("enter.new.wifi.network.overlay.top.margin")).intValue();
    }

    /*
     * Returns the width of the margin on the left side of the overlay.
     */
    private int getLeftMargin() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources");
        return ((Integer) bundle.getObject("enter.new.wifi.network.overlay.left.margin")).intValue();
    }

    /*
     * Paints the header, labels and fields.
     */
    public void paint(Graphics g) {
        header.paint(g);
        // Runs only on the first paint. If nothing has focused the form yet, the SSID field (index
        // 0) gets field focus and the password field loses it.
        if (firstPaint) {
            if (!focused) {
                for (int i = 0; i < FIELD_COUNT; i++) {
                    fields[i].setFocus(i == 0);
                }
            }
            firstPaint = false;
        }
        // Password mode is set from passwordHidden on every paint, so a toggle takes effect at the
        // next repaint.
        if (this.passwordHidden) {
            this.fields[PASSWORD_INDEX].setPasswordMode(false);
        }
        else {
            this.fields[PASSWORD_INDEX].setPasswordMode(true);
        }
        for (int i = 0; i < FIELD_COUNT; i++) {
            labels[i].paint(g);
            fields[i].paint(g);
        }
        //Paint the "Hide password" or "Show password" label
        Rectangle fieldBounds = this.fields[PASSWORD_INDEX].getBounds();
        Rectangle frameBounds = this.getBounds();
        int width = getToggleLabelWidth();
        // The toggle region is right-aligned to the form width. For example, width 600 and toggle
        // 120 give x=480. It uses the password field's y and height.
        int x = frameBounds.width - width;
        Rectangle b = new Rectangle(x, fieldBounds.y, width, fieldBounds.height);
        //Fill the background of the "hide/show password" region
        g.fillRect(b.x, b.y, b.width, b.height);
        if (this.passwordHidden) {
            hidePasswordLabel.setBounds(b);
            hidePasswordLabel.paint(g);
        }
        else {
            showPasswordLabel.setBounds(b);
            showPasswordLabel.paint(g);
        }
    }

    /**
     * Returns the height of the form as given in the resources.
     */
    public int getPreferredHeight() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources");
        Integer value = (Integer) bundle.getObject("enter.new.wifi.network.overlay.height");
        return value.intValue();
    }

    /*
     * Moves focus between the fields and the show/hide password label,
     * and toggles whether the password is shown.
     */
    public void keyPressed(KeyEvent e) {
        int code = e.getKeyCode();
        char ch = e.getKeyChar();
        // An unfocused form ignores every key press.
        if (!focused) {
            return;
        }//if focus is on show/hide password
        else if (code == KeyEvent.VK_LEFT && (this.hidePasswordLabel.hasFocus() || this.showPasswordLabel.hasFocus())) {
            fields[SSID_INDEX].setFocus(false);
            fields[PASSWORD_INDEX].setFocus(true);
            if (passwordHidden) {
                hidePasswordLabel.setFocus(false);
            }
            else {
                showPasswordLabel.setFocus(false);
            }
            overlay.getParent().repaint();
            e.consume();
            return;
        }
        // The focused field sees the key first. Navigation below runs only for keys the field did
        // not consume.
        fields[focusIndex].keyPressed(e);
        if (e.isConsumed()) {
            return;
        }
        else if ((code == KeyEvent.VK_RIGHT) && fields[PASSWORD_INDEX].hasFocus()
                && !fields[PASSWORD_INDEX].hasTextAfterCaret()) {
            //caret is at the rightmost position currently
            if (passwordHidden) {
                hidePasswordLabel.setFocus(true);
            }
            else {
                showPasswordLabel.setFocus(true);
            }
            fields[PASSWORD_INDEX].setFocus(false);
            fields[SSID_INDEX].setFocus(false);
            overlay.getParent().repaint();
            e.consume();
        }
        else if ((code != KeyEvent.VK_ENTER && code != 61451)
                                           || (!hidePasswordLabel.hasFocus() && !showPasswordLabel.hasFocus())) {
            if (code == KeyEvent.VK_PAGE_DOWN) {
                //If focus is on SSID field, advance to password field.
                if (focusIndex == SSID_INDEX) {
                    focusPasswordField();
                    e.consume();
                    return;
                }
                //Save how the focus gets back to this form via the page up action.
                if (fields[PASSWORD_INDEX].hasFocus()) {
                    restoreFocus = true;
                }
                else {
                    restoreFocus = false;
                }
                //Otherwise clear the focus and let the parent
                //overlay handle the page down key.
                if (passwordHidden) {
                    hidePasswordLabel.setFocus(false);
                }
                else {
                    showPasswordLabel.setFocus(false);
                }
                fields[PASSWORD_INDEX].setFocus(false);
                fields[SSID_INDEX].setFocus(false);
                hidePasswordLabel.setFocus(false);
                overlay.getParent().repaint();
                // The event is passed on to the overlay without being consumed here.
                overlay.onKey(e);
            }
            else if (code == KeyEvent.VK_PAGE_UP) {
                //If focus is on password field, move to SSID field.
                if (focusIndex == PASSWORD_INDEX) {
                    focusSsidField();
                    if (hidePasswordLabel.hasFocus()) {
                        hidePasswordLabel.setFocus(false);
                        overlay.getParent().repaint();
                    }
                    else if (showPasswordLabel.hasFocus()) {
                        showPasswordLabel.setFocus(false);
                        overlay.getParent().repaint();
                    }
                    e.consume();
                }
            }
            else if (ch == '\n') {
                //If focus is on SSID field, advance to password field.
                if (focusIndex == SSID_INDEX) {
                    focusPasswordField();
                    e.consume();
                }
                else if (focusIndex == PASSWORD_INDEX) {
                    e.consume();
                }
            }
        }
        else {//toggle and set the password to hidden/shown
            // Flips the state and moves focus to the other label, because paint draws only the
            // label that matches passwordHidden.
            if (passwordHidden) {
                passwordHidden = false;
                hidePasswordLabel.setFocus(false);
                showPasswordLabel.setFocus(true);
            }
            else {
                passwordHidden = true;
                hidePasswordLabel.setFocus(true);
                showPasswordLabel.setFocus(false);
            }
            overlay.getParent().repaint();
            e.consume();
        }
    }

    /*
     * Consumes released RETURN keys and passes other keys to the focused field.
     */
    public void keyReleased(KeyEvent e) {
        if (focused) {
            // A released RETURN is consumed so the field never receives it.
            if (e.getKeyChar() == '\n') {
                e.consume();
            }
            else {
                fields[focusIndex].keyReleased(e);
            }
        }
    }

    /*
     * RETURN advances to the password field or submits the form;
     * other keys go to the focused field, after which the first
     * button is enabled only while an SSID is entered.
     */
    public void keyTyped(KeyEvent e) {
        if (focused) {
            if (e.getKeyChar() == '\n') {
                if (focusIndex == SSID_INDEX) {
                    focusPasswordField();
                }
                else if (focusIndex == PASSWORD_INDEX) {
                    //If focus is on password field, submit the form.
                    Button button = (Button) owner.getFeatures().get(0);
                    if (button.isEnabled()) {
                        ((WifiCredentialsOverlay) owner).submit();
                    }
                }
                e.consume();
            }
            else {
                fields[focusIndex].keyTyped(e);
                // After each typed key, button 0 is enabled exactly when the SSID is non-empty.
                // When disabled, the panel's current item becomes index 1, otherwise index 0. A
                // redraw happens only when the state changes.
                String ssid = fields[0].getText();
                List features = owner.getFeatures();
                Button button = (Button) features.get(0);
                NewWiFiNetworkFeaturePanel panel = (NewWiFiNetworkFeaturePanel) ((WifiCredentialsOverlay) owner).getBackOverlay();
                boolean redraw = false;
                if (ssid == null || ssid.length() == 0) {
                    if (button.isEnabled()) {
                        button.setEnabled(false);
                        panel.setItems(features, 1);
                        redraw = true;
                    }
                }
                else if (!button.isEnabled()) {
                    button.setEnabled(true);
                    panel.setItems(features, 0);
                    redraw = true;
                }
                if (redraw) {
                    FeatureDrivenOverlay cont = ((WifiCredentialsOverlay) owner).getContainer().getOverlay();
                    // Only the button is repainted on the container's graphics, then the container
                    // is refreshed.
                    Graphics g = cont.getGraphics();
                    button.paint(g);
                    cont.refresh(false);
                }
            }
        }
    }

    /*
     * Returns true if the form has focus.
     */
    public boolean hasFocus() {
        return focused;
    }

    /** Focusable's name for setFocus. */
    public void setFocused(boolean focus) {
        setFocus(focus);
    }

    /**
     * Grants or removes focus from the form.
     */
    public void setFocus(boolean focus) {
        focused = focus;
        // Losing focus clears both fields and the visible toggle label, but focusIndex and
        // restoreFocus are kept.
        if (!focus) {
            fields[PASSWORD_INDEX].setFocus(false);
            fields[SSID_INDEX].setFocus(false);
            if (passwordHidden) {
                hidePasswordLabel.setFocus(false);
            }
            else {
                showPasswordLabel.setFocus(false);
            }
        }
        else {
            // restoreFocus picks where focus lands on re-entry: the SSID field, or the toggle
            // label matching the current state.
            if (restoreFocus) {
                focusSsidField();
            }
            else {
                if (passwordHidden) {
                    hidePasswordLabel.setFocus(focus);
                }
                else {
                    showPasswordLabel.setFocus(focus);
                }
                overlay.getParent().repaint();
            }
        }
    }

    /*
     * Passes focus to the password field.
     */
    private void focusPasswordField() {
        focusIndex = PASSWORD_INDEX;
        fields[PASSWORD_INDEX].setFocus(true);
        fields[SSID_INDEX].setFocus(false);
        // focusIndex is set first because the announced action is looked up by it.
        Accessibility.getInstance().performAction(actions[focusIndex]);
    }

    /*
     * Passes focus to the SSID field.
     */
    private void focusSsidField() {
        focusIndex = SSID_INDEX;
        fields[SSID_INDEX].setFocus(true);
        fields[PASSWORD_INDEX].setFocus(false);
        Accessibility.getInstance().performAction(actions[focusIndex]);
    }

    /**
     * Returns the SSID entered by the user.
     */
    String getSsid() {
        return this.fields[SSID_INDEX].getText();
    }

    /**
     * Returns the password entered by the user.
     */
    String getPassword() {
        return this.fields[PASSWORD_INDEX].getText();
    }

    /**
     * Publishes accessibility actions for the header and the focused label.
     */
    public Actionable.Action[] getActions() {
        Actionable.Action current = actions[focusIndex];
        // Returns the header text first, then a copy of the focused label's action with its flag
        // set to false.
        Actionable.Action array[] = {
            new Actionable.Action(Actionable.Intent.TEXT, ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources").getString("enter.new.wifi.network.overlay.header"), true),
            new Actionable.Action(current.getIntent(), current.getSource(), false) };
        return array;
    }

    /**
     * Registers itself as the back overlay of its parent. The parent must be a
     * WifiCredentialsOverlay, or the cast throws.
     */
    public static class NewWiFiNetworkFeaturePanel extends com.amazon.ebook.framework.gui.overlays.FeaturePanel {

        public NewWiFiNetworkFeaturePanel(OverlayFeature parent) {
            super(parent);
            ((WifiCredentialsOverlay) parent).setBackOverlay(this);
        }

        public void setItems(java.util.List buttons, int current) {
            super.setItems(buttons, current);
        }

        /**
         * Draws all of the buttons, starting from the right edge.
         */
        protected int paintButtons(Graphics g) {
            java.util.List buttons = this.getItems();
            Rectangle bounds = getBounds();
            // Buttons are placed from the right edge leftwards. For example, x=0, width 600 and
            // padding 10 start at 590. Widths 100 and 80 with gap 8 put them at 490 and 402, and
            // 394 is returned.
            int x = bounds.x + bounds.width - getRightPadding();
            int i = 0;
            for (Iterator it = buttons.iterator(); it.hasNext(); i++) {
                Button button = (Button) it.next();
                button.setOwner(this);
                Dimension size = button.getPreferredSize(g);
                // Centred vertically against the panel height; bounds.y is not added.
                int y = (bounds.height - size.height) / 2;
                // Only the first two items are right-aligned. Later items restart at the left
                // padding.
                if (i < 2) {
                    x -= size.width;
                }
                else {
                    x = bounds.x + getLeftPadding();
                }
                button.setBounds(x, y, size.width, size.height);
                button.paint(g);
                x -= getButtonGap();
            }
            return x;
        }
    }
}
