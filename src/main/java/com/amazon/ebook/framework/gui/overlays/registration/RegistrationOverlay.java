/*
 * Shows a sign-in form with an email field, a masked password field and a label beside the
 * password field that switches masking on and off, and it routes key events among these controls.
 * Each paint lays out the header, an optional failure message, the two labels, the two fields and
 * the toggle, reading every font, margin and spacing from one resource bundle, and then enables or
 * disables the owner's first button depending on whether both fields hold text. Focus is held
 * jointly by the focused flag, the activeField index and the focus of both fields and both toggle
 * labels. focusEmailField, focusPasswordField and setFocus update all of these together and post a
 * spoken announcement. The nested panel lays out the owner's footer buttons above a wrapped footer
 * line from the same bundle.
 */
package com.amazon.ebook.framework.gui.overlays.registration;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.gui.GuiColors;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.gui.foundation.LabelButton;
import com.amazon.ebook.framework.gui.foundation.InputField;
import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.overlays.FeatureDrivenOverlay;
import com.amazon.ebook.framework.gui.overlays.FeaturePanel;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.text.TextWrapper;
import com.amazon.ebook.util.kgt.Display;
import com.amazon.ebook.util.text.TextMetrics;
import com.amazon.ebook.util.text.TextStyle;
import com.amazon.ebook.util.unicode.UnicodeRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Lives inside an owner whose first button, index 0, acts as the submit button; the Enter handling
 * in keyTyped casts that owner to RegistrationOverlay2.
 */
public class RegistrationOverlay extends OverlayContent implements com.amazon.ebook.framework.gui.foundation.Focusable, Actionable {

    //  Field indices.
    
    private static final int FIELD_COUNT = 2;
    /**
     * Indices into the fields array, which is sized by FIELD_COUNT; activeField only ever takes
     * one of these two values.
     */
    private static final int FIELD_EMAIL = 0;
    private static final int FIELD_PASSWORD = 1;

    /**
     * Static, so it is shared by every instance and by the nested panel; most methods reload it
     * before use.
     */
    private static ResourceBundle resourceBundle;

    //  Metrics.

    private TextMetrics headerMetrics;
    /**
     * Each metrics object is built on the first paint that needs it and then reused; nothing in
     * this class clears them.
     */
    private TextMetrics errorMetrics;
    private TextMetrics labelMetrics;
    private TextMetrics fieldMetrics;

    //  Controls.

    private InputField[] fields;
    private int activeField;
    /**
     * Whether the overlay as a whole has focus; keyPressed ignores every key while this is false.
     */
    private boolean focused;

    //  State.

    private boolean initialDraw;
    private String header;
    /**
     * Chooses the layout with the failure message, the taller height in getPreferredHeight and the
     * error wording in getActions.
     */
    private boolean showError;
    /**
     * Only one of the two toggle labels is laid out and painted at a time, chosen by
     * passwordHidden.
     */
    private LabelButton hidePasswordButton;
    private LabelButton showPasswordButton;
    private boolean passwordHidden;

    //  Constructs the widget.

    public RegistrationOverlay(Booklet overlay, boolean error, String header, String userName) {
        
        //  Remember stuff.
        
        this.showError = error;
        // A null header is replaced by the bundle default on the first paint, and that value is
        // then kept.
        this.header = header;
        
        //  Create and configure fields.
        
        this.fields = new InputField[FIELD_COUNT];
        // The two fields differ only in the flag passed here, false for email and true for
        // password.
        this.fields[FIELD_EMAIL] = new FeatureDrivenOverlay.AutoVKBTextField(false);
        this.fields[FIELD_EMAIL].setOwner(this);
        this.fields[FIELD_PASSWORD] = new FeatureDrivenOverlay.AutoVKBTextField(true);
        this.fields[FIELD_PASSWORD].setOwner(this);
        this.fields[FIELD_EMAIL].setEditable(true);
        this.fields[FIELD_PASSWORD].setEditable(true);
        
        //  If the user name isn't null or empty, copy its value into the
        //  email field.
        
        if (userName != null) {
            // Both checks are needed: a null name would throw on length(), and an empty name
            // leaves the field blank.
            if (userName.length() > 0) {
                this.fields[FIELD_EMAIL].setText(userName);
            }
        }
        
        // The email field is the starting target, but keys are ignored until setFocus(true) sets
        // focused.
        this.activeField = FIELD_EMAIL;
        this.focused = false;
        // Makes the first paint explicitly unfocus both fields if the overlay has not been focused
        // by then.
        this.initialDraw = true;
        
        resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources");
        
        //  Create the password hide/reveal toggle buttons.
        
        String hidePasswordStr = resourceBundle.getString("settings.registration.hidePassword");
        // Both toggle labels use this one font, read under the hidePassword key.
        Font passwordToggleFont = (Font)resourceBundle.getObject("settings.registration.hidePassword.font");
        
        hidePasswordButton = new LabelButton(hidePasswordStr);
        hidePasswordButton.setFont(passwordToggleFont);
        hidePasswordButton.setEnabled(true);
        hidePasswordButton.setSelectable(true);
        
        String showPasswordStr = resourceBundle.getString("settings.registration.showPassword");
        
        showPasswordButton = new LabelButton(showPasswordStr);
        showPasswordButton.setFont(passwordToggleFont);
        showPasswordButton.setEnabled(true);
        showPasswordButton.setSelectable(true);
        
        // The password starts masked, so the Hide label is the one shown first.
        passwordHidden = true;
    }

    //  Paints the component.

    public   void    paint    (Graphics graphics) {

        //  Acquire the bounds.

        Rectangle bounds = getBounds();
        
        resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources");
        
        //  Get other information from the resources
        int lineSpacingOffset = (Integer)resourceBundle.getObject("settings.registration.line.spacing.offset");
        int leftMargin = (Integer)resourceBundle.getObject("settings.registration.left.margin");
        int rightMargin = (Integer)resourceBundle.getObject("settings.registration.right.margin");
        // Width left for content between the margins; for example a width of 600 with margins of
        // 30 and 30 leaves 540.
        int maxWidth = bounds.width - leftMargin - rightMargin;
        Font registrationHeaderFont = (Font)resourceBundle.getObject("settings.registration.header.font");
        Font registrationLabelFont = (Font)resourceBundle.getObject("settings.registration.label.font");
        Font registrationFailedFont = (Font)resourceBundle.getObject("settings.registration.failed.font");
        Font fieldFont = (Font)resourceBundle.getObject("settings.registration.field.font");
        String emailLabel = resourceBundle.getString("settings.registration.email");
        String pwdLabel = resourceBundle.getString("settings.registration.pwd");
                        
        //  Initialize to draw ...

        graphics.setColor((Color)resourceBundle.getObject("settings.registration.draw.color"));

        //  Acquire metrics for the header font and compute
        //  the line height.

        graphics.setFont(registrationHeaderFont);
        if (this.headerMetrics == null) {
            this.headerMetrics = TextMetrics.fromFontMetrics(registrationHeaderFont, graphics.getFontMetrics());
        }
        // Header line height plus a spacing offset, for example 2 + 20 + 5 + 4 = 31; it is used
        // only to step past the header when the error is shown.
        int headerHeight = this.headerMetrics.getLeading() + this.headerMetrics.getAscent() + this.headerMetrics.getDescent() + lineSpacingOffset;
        
        //  Configure for the line spacing ...
        int lineSpacing = (Integer)resourceBundle.getObject("settings.registration.line.spacing");

        //  Initialize the coordinate ...

        int x = bounds.x + leftMargin;
        // y is a text baseline, because drawString places text on its baseline.
        int y = bounds.y + ((Integer)resourceBundle.getObject("settings.registration.y.margin")).intValue();

        //  Default a missing header from the resources.

        if (this.header == null) {
            // The default is stored back into the field, so later paints reuse it without another
            // lookup.
            this.header = resourceBundle.getString("settings.registration.header");
        }

        graphics.drawString(this.header, x, y);

        //  If showing the error, paint it.

        if (this.showError) {

            //  Advance ...

            int deltaY = (Integer)resourceBundle.getObject("settings.registration.error.y.offset.correction");
            // The first error baseline sits below the header by the correction plus the header
            // height; for example y = 50, correction 10 and header height 31 put it at 91.
            y += deltaY + headerHeight;

            //  Set the failed font.

            graphics.setFont(registrationFailedFont);
            if (this.errorMetrics == null) {
                this.errorMetrics = TextMetrics.fromFontMetrics(registrationFailedFont, graphics.getFontMetrics());
            }

            //  Get the lines and compute the height.

            List<String> errorLines = TextWrapper.wrapLines(resourceBundle.getString("settings.registration.failed"), graphics.getFontMetrics(), maxWidth, -1, false);
            int errorHeight = this.errorMetrics.getLeading() + this.errorMetrics.getAscent() + this.errorMetrics.getDescent();

            //  Draw the lines.

            for (String line : errorLines) {
                graphics.drawString(line, x, y);
                y += errorHeight;
            }
            // Each wrapped line has already added errorHeight; the correction is added again below
            // the last line, so two lines of height 20 starting at 91 leave y at 141.
            y += deltaY;
        } else {
            // Without an error, a single lineSpacing step separates the header baseline from the
            // email label baseline.
            y += lineSpacing;
        } 

        graphics.setFont(registrationLabelFont);
        if (this.labelMetrics == null) {
            this.labelMetrics = TextMetrics.fromFontMetrics(registrationLabelFont, graphics.getFontMetrics());
        }

        int labelWidth = this.labelMetrics.stringWidth(emailLabel);
        // The field starts right after the email label and takes the rest of the width; for
        // example with maxWidth 540 and a label 90 wide, the field is 450 wide.
        x += labelWidth;
        int tfWidth = maxWidth - labelWidth;
        graphics.drawString(emailLabel, bounds.x + leftMargin, y);

        //  Compute the field font metrics.

        if (this.fieldMetrics == null) {
            this.fieldMetrics = TextMetrics.fromFontMetrics(fieldFont, graphics.getFontMetrics());
        }

        //  Configure the email text-field.
        this.fields[FIELD_EMAIL].setParentContainer(owner.getParent());
        // The top is placed so the field's text lines up with the label baseline; for example a
        // baseline of 120, a maximum ascent of 18 and an inset of 4 give a top of 98.
        this.fields[FIELD_EMAIL].setBounds(
            x,
            y - this.labelMetrics.getMaxAscent() - this.fields[FIELD_EMAIL].getTopInset(),
            tfWidth,
            this.fields[FIELD_EMAIL].getPreferredSize(graphics).height);

        //  Bump y.
        y += (Integer)resourceBundle.getObject("settings.registration.line.spacing.between.email.password");

        //  Start the password "label"
        graphics.drawString(pwdLabel, bounds.x + leftMargin, y);
        
        // The password field also leaves room for the toggle, whose width depends on which label
        // is shown; for example 540 - (90 + 70) = 380.
        labelWidth = this.labelMetrics.stringWidth(pwdLabel);
        // x is recomputed from the left margin because it was advanced by the email label width
        // above.
        x = bounds.x + leftMargin + labelWidth;
        tfWidth = maxWidth - (labelWidth + getToggleWidth());

        //  Configure the password text-field
        //  with an explicit font-selection forcing.

        graphics.setFont(fieldFont);
        this.fields[FIELD_PASSWORD].setParentContainer(owner.getParent());
        
        this.fields[FIELD_PASSWORD].setBounds(
            x,
            y - this.labelMetrics.getMaxAscent() - this.fields[FIELD_PASSWORD].getTopInset(),
            tfWidth,
            this.fields[FIELD_PASSWORD].getPreferredSize(graphics).height);

        //  If this is the initial draw, force de-activation of both
        //  text-fields.

        if (this.initialDraw) {
            if (!this.focused) {
                this.fields[FIELD_EMAIL].setFocus(false);
                this.fields[FIELD_PASSWORD].setFocus(false);
            }
            this.initialDraw = false;
        }        
       
        // Masking is reapplied on every paint, so flipping passwordHidden and repainting is enough
        // to switch it.
        if (this.passwordHidden) {
            this.fields[FIELD_PASSWORD].setTextVisible(false);
        } else {
            this.fields[FIELD_PASSWORD].setTextVisible(true);
        }
        
        this.fields[FIELD_EMAIL].paint(graphics);
        this.fields[FIELD_PASSWORD].paint(graphics);
       
        //draw the password hide/reveal toggle
        Rectangle fieldBounds = this.fields[FIELD_PASSWORD].getBounds();
        Rectangle currentBounds = getBounds();
        int buttonWidth = getToggleWidth();
        // The toggle's x comes from this component's width alone, without adding bounds.x; for
        // example a width of 600 and a toggle 70 wide give x = 530.
        int buttonX = currentBounds.width - buttonWidth;
        
        Rectangle buttonBounds = new Rectangle(buttonX, fieldBounds.y, buttonWidth, fieldBounds.height);
        // The toggle rectangle shares the password field's top and height, and it is filled in the
        // current drawing color before the label is painted over it.
        graphics.fillRect(buttonBounds.x, buttonBounds.y, buttonBounds.width, buttonBounds.height);
    
        if (this.passwordHidden) {
            this.hidePasswordButton.setBounds(buttonBounds);
            this.hidePasswordButton.paint(graphics);
        } else {
            this.showPasswordButton.setBounds(buttonBounds);
            this.showPasswordButton.paint(graphics);
        }
        
        //Enable/disable the "Register" button based on the entry boxes
        updateSubmitState();
    }
    
    /**
     * Returns the preferred width of whichever toggle label is shown; paint calls it twice with
     * the same passwordHidden value, so the field width and the toggle rectangle agree.
     */
    private int getToggleWidth() {
        resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources");
        // Measures with the display's Graphics rather than one passed in, set to the toggle font.
        Graphics g = Display.getDisplay().getGraphics();
        g.setFont((Font)resourceBundle.getObject("settings.registration.hidePassword.font"));
        
        //Because the Show/Hide text-widths differ... get the width of the one we're currently showing
        if (this.passwordHidden) {
            return this.hidePasswordButton.getPreferredSize(g).width;
        }
        return this.showPasswordButton.getPreferredSize(g).width;
        
    }

    //  Returns the preferred height.

    public   int    getPreferredHeight    () {
        
        resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources");
        
        // The heights are fixed values from the bundle, not computed from the layout that paint
        // produces.
        if (this.showError) {
            return (Integer)resourceBundle.getObject("settings.registration.height.with.error");
        } else {
            return (Integer)resourceBundle.getObject("settings.registration.height");
        }
    }

    //  Handles key-press events.

    public void keyPressed(KeyEvent event) {

        //  Bail if we're not focused.

        if (!this.focused) {
            return;
        }

        //  Find out what key was pressed.

        int keyCode=event.getKeyCode();

        // Left from a focused toggle is handled and consumed before the fields see the key,
        // because activeField still names the password field and the field would otherwise receive
        // it.
        if ((keyCode==KeyEvent.VK_LEFT) && (this.hidePasswordButton.hasFocus()||this.showPasswordButton.hasFocus())){
            
            //reactivate the password-textbox field as focused
            this.fields[FIELD_EMAIL].setFocus(false);
            this.fields[FIELD_PASSWORD].setFocus(true);
            this.hidePasswordButton.setFocus(false);
            this.showPasswordButton.setFocus(false);
                       
            owner.getParent().repaint();
            event.consume();
            return;
        } 
        //  Pass the key-press on to the active field.
        if (isFieldFocused()) {
            // The active field sees the key first and may consume it, for example when moving its
            // cursor; unconsumed keys fall through to navigation.
            fields[this.activeField].keyPressed(event);
        }
        

        //  If the event hasn't been consumed yet, handle
        //  navigation keys.

        if (event.isConsumed()) {
            return;
        }

        switch (this.activeField) {

        case FIELD_EMAIL:

            //  Move to the password field.

            if (keyCode == KeyEvent.VK_PAGE_DOWN) {
                focusPasswordField();
            	event.consume();
            }
            break;

        case FIELD_PASSWORD:

            //  Move to the email field.

            if (keyCode == KeyEvent.VK_PAGE_UP) {
                focusEmailField();
            	event.consume();
                
            } else if ((keyCode == KeyEvent.VK_RIGHT) && (!fields[FIELD_PASSWORD].canMoveRight())){
                //Enable the hide/reveal password button
                if (this.passwordHidden) {
                    this.hidePasswordButton.setFocus(true);
                } else {
                    this.showPasswordButton.setFocus(true);
                } 
              
                //make sure the password/email textboxes lose focus
                this.fields[FIELD_EMAIL].setFocus(false);
                this.fields[FIELD_PASSWORD].setFocus(false);
             
                owner.getParent().repaint();
                event.consume();
                
            } else if ((keyCode == KeyEvent.VK_ENTER  || keyCode == 61451 )&& (this.hidePasswordButton.hasFocus() || this.showPasswordButton.hasFocus())){
                //toggle the hide/reveal property
                if (this.passwordHidden) {
                    this.passwordHidden = false;
                    this.hidePasswordButton.setFocus(false);
                    this.showPasswordButton.setFocus(true);
                    
                } else {
                    this.passwordHidden = true;
                    this.hidePasswordButton.setFocus(true);
                    this.showPasswordButton.setFocus(false);
                } 
                owner.getParent().repaint();
                event.consume();
                
            } else if (keyCode == KeyEvent.VK_PAGE_DOWN) {
                this.hidePasswordButton.setFocus(false);
                this.showPasswordButton.setFocus(false);
                this.fields[FIELD_EMAIL].setFocus(false);
                this.fields[FIELD_PASSWORD].setFocus(false);
              
                owner.getParent().repaint();
                owner.handleKeyPressed(event);
            }
            break;

        // activeField is only ever assigned one of the two field indices.
        default:

            // Do nothing; can't happen.
        }
    }

    //  Handles key-release events.

    public   void   keyReleased    (KeyEvent event) {

        //  Pass the key-release to the active field.

        if (isFieldFocused()) {
            char keyCode=event.getKeyChar();
            // An Enter release is consumed and not forwarded to the field, because keyTyped
            // handles Enter itself.
            if (keyCode == KeyEvent.VK_ENTER) {
                event.consume();
                return;
            }       
            fields[this.activeField].keyReleased(event);
        }
    }

    //  Handles key-typed events.

    public   void   keyTyped    (KeyEvent event) {

        //  Pass the key-typed event to the active field.

        if (isFieldFocused()) {

            //  Capture ENTER.

            char keyCode=event.getKeyChar();
            // Enter moves from email to password; from password it submits only when both fields
            // have text, and keyboard focus is then cleared whether or not it submitted.
            if (keyCode == KeyEvent.VK_ENTER) {
                switch (this.activeField) {
                case FIELD_EMAIL:
                	
                    //  Move the password field.
                	
                    focusPasswordField();
                    break;  

                case FIELD_PASSWORD:
                    //  If both fields have entries, then the
                    //  user is attempting to sign in.

                    String email = this.fields[FIELD_EMAIL].getText();
                    String pwd = this.fields[FIELD_PASSWORD].getText();
                    if ((email != null) && (email.length() > 0) && (pwd != null) && (pwd.length() > 0)) {
                        // The owner must be a RegistrationOverlay2, or this cast throws;
                        // submitting selects its first button at index 0, the same button
                        // updateSubmitState enables.
                        RegistrationOverlay2 rof = (RegistrationOverlay2)owner;
                    	rof.onButtonSelected((Button) rof.getButtons().get(0), 0);
                    }

                    //  Clear keyboard focus.

                    KeyboardManager.getInstance().clearFocus();
                    break;

                default:

                    //  Can't happen.
                }

                //  Consume the event.

                event.consume();

            } 
            else {
                //  Have the selected field handle the callback.

                fields[this.activeField].keyTyped(event);
                // Re-checks the submit state after each typed character, so the button follows the
                // text without waiting for a repaint.
                updateSubmitState();
            }
        }
    }
    /**
     * Enables button 0 only when both fields are non-null and non-empty; for example "a" with an
     * empty password leaves it disabled.
     */
    private void updateSubmitState() {
        //Enable/disable the submit button based on empty entry boxes. 
        String email = this.fields[FIELD_EMAIL].getText();
        String pwd = this.fields[FIELD_PASSWORD].getText();
        
        if ((email != null) && (email.length() > 0) && (pwd != null) && (pwd.length() > 0)) {
            owner.setButtonEnabled(0, true);
        } else { 
            owner.setButtonEnabled(0, false);
        }
    }

    //  Gets the focused status.

    public   boolean   hasFocus    () {
        return this.focused;
    }

    //  Sets focus.

    public void setFocused(boolean focused) {
        setFocus(focused);
    }

    /**
     * Gaining focus always lands on the email field, whichever field was active before; losing
     * focus clears both fields and both toggles.
     */
    public   void   setFocus    (boolean focused) {

        //  Force focus.

        this.focused = focused;

        if (this.focused) {
            focusEmailField();
        } else {
            //  Force text-entry deactivation.
            this.fields[FIELD_EMAIL].setFocus(false);
            this.fields[FIELD_PASSWORD].setFocus(false);
            this.hidePasswordButton.setFocus(false);
            this.showPasswordButton.setFocus(false);
        }        
    }

    //  Returns true if the text input is active.

    private   boolean   isFieldFocused    () {
        // activeField only ever holds one of the two indices, so the result follows the focused
        // flag.
        return (this.focused) && ((this.activeField == FIELD_EMAIL) || (this.activeField == FIELD_PASSWORD));
    }

    //  Hands an action to the media action service.

    private   void   dispatchAction    (Action action) {
        // Posts the action to the shared media manager instance.
        com.amazon.ebook.framework.service.media.MediaManager.getInstance().post(action);
    }

    public   String   getEmail    () {
        return this.fields[FIELD_EMAIL].getText();
    }

    public   String   getPassword    () {
        return this.fields[FIELD_PASSWORD].getText();
    }

    //  Focuses the email field.

    private   void   focusEmailField    () {
        // Sets all four focus states so that only the email field holds focus, then posts an
        // announcement of its label.
        this.activeField = FIELD_EMAIL;
        this.fields[FIELD_EMAIL].setFocus(true);
        this.fields[FIELD_PASSWORD].setFocus(false);
        this.hidePasswordButton.setFocus(false);
        this.showPasswordButton.setFocus(false);
        
        dispatchAction(currentFieldAction());
    }

    //  Focuses the password field.

    private   void   focusPasswordField    () {
        // Mirrors focusEmailField, leaving only the password field focused before announcing.
        this.activeField = FIELD_PASSWORD;
        this.fields[FIELD_PASSWORD].setFocus(true);
        this.fields[FIELD_EMAIL].setFocus(false);        
        this.hidePasswordButton.setFocus(false);
        this.showPasswordButton.setFocus(false);
        
        dispatchAction(currentFieldAction());
    }

    private   Action   currentFieldAction    () {
        
        resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources");
        String type = "";
        if (this.activeField == FIELD_EMAIL)
        {
            type = resourceBundle.getString("settings.registration.email");
        } else if (this.activeField == FIELD_PASSWORD)
        {
            type = resourceBundle.getString("settings.registration.pwd");
        }
        // The announcement text is the bundle label of the active field.
        return new Action(Intent.ANNOUNCE, type, true/*readImmediately*/);
    }

    /**
     * Builds one announcement: without an error it joins the header, email label, password label
     * and forgot-password text with pause strings, and with an error only the failure text; both
     * end with the default-cursor text between long pauses.
     */
    public  Action[]   getActions    () {
        
        StringBuffer utteranceString = new StringBuffer();
        resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources");
        if (this.showError == false) {
            utteranceString.append(resourceBundle.getString("settings.registration.header"));
            utteranceString.append(resourceBundle.getString("settings.longpause.sound"));
            utteranceString.append(resourceBundle.getString("settings.registration.email"));
            utteranceString.append(resourceBundle.getString("settings.pause.sound"));
            utteranceString.append(resourceBundle.getString("settings.registration.pwd"));
            utteranceString.append(resourceBundle.getString("settings.longpause.sound"));
            utteranceString.append(resourceBundle.getString("settings.registration.forgotPassword")); 
            utteranceString.append(resourceBundle.getString("settings.longpause.sound"));
        } else {
            utteranceString.append(resourceBundle.getString("settings.registration.failed"));
        }
        utteranceString.append(resourceBundle.getString("settings.longpause.sound"));
        utteranceString.append(resourceBundle.getString("settings.registration.defaultCursor"));

        utteranceString.append(resourceBundle.getString("settings.longpause.sound"));
        
        final Action announcement = new Action(Intent.ANNOUNCE, 
                utteranceString.toString(), true );//readImmediately
        final Action actions[] = { announcement };
        return actions;
    }

    public static class NewRegistrationFeaturePanel extends FeaturePanel {

        //  Constructs the panel.

        public NewRegistrationFeaturePanel(com.amazon.ebook.framework.gui.overlays.OverlayFeature overlay) {
            // The overlay passed in must be a RegistrationOverlay2, because the panel registers
            // itself with it right after construction.
            super(overlay);
            ((RegistrationOverlay2)overlay).setOverlay(this);
        }

        //  Sets the items.

        public   void   setItems    (List items, int focusIndex) {
            super.setItems(items, focusIndex);
        }


        //  Paints all the buttons.

        protected   int   paintButtons    (Graphics g) {
            
            //  Compute the width of all the buttons. We
            //  ignore the width of any footer text.
            final List<AbstractWidget2> buttons = getFooterTextLines();
            // The widgets laid out as buttons are those returned by getFooterTextLines.
            Rectangle bounds = getBounds();
            int buttonX = 0;
            // When centered, the offset is half the unused width; for example (600 - 20 - 20 -
            // 300) / 2 = 130.
            if (isCentered()) {
                buttonX = bounds.width - getRightMargin() - getLeftMargin() - getButtonsWidth(buttons, g);
                buttonX /= 2;
            }
            // x starts at the right edge for right-to-left placement and is replaced by a
            // left-edge start when the layout is left to right.
            int x = bounds.x + bounds.width - getRightMargin() - buttonX;
                        
            if (isLeftToRight()) {
                x = bounds.x + getLeftMargin() + buttonX;
            }

            //  Deduct the height of the footer from the height
            //  of the bounds, since the buttons should be centered
            //  relative to the unobstructed viewing area.

            resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources");
            int buttonFooterSpacing = (Integer)resourceBundle.getObject("settings.registration.button.and.footer.spacing");
            // y holds the footer height here, not a coordinate.
            int y = getFooterHeight();
            

            //  Draw the buttons.

            for (AbstractWidget2 button : buttons) {
                button.setOwner(this);
                Dimension d = button.getPreferredSize(g);
                // Each button is centered in the height above the footer and then raised by the
                // spacing; for example (200 - 40 - 30) / 2 - 10 = 55.
                int buttonY = ((bounds.height - y - d.height) / 2) - buttonFooterSpacing;
                if (!isLeftToRight()) {
                    // Right to left, x is the right edge, so the width is subtracted before
                    // placing and the gap afterwards.
                    x -= d.width;
                }
                
                button.setBounds(x, buttonY, d.width, d.height);
                button.paint(g);
                
                if (isLeftToRight()) {
                    x += d.width + getButtonGap();
                } else {
                    x -= getButtonGap();
                }
            }
            
            x = bounds.x + getLeftMargin();
            // The first footer baseline sits one footer height above the bottom of the bounds.
            int title_y = bounds.y + bounds.height - y;
            int title_w = bounds.width - getLeftMargin() - getRightMargin();
            
            Font footerFont = getFooterFont();
            g.setFont(footerFont);

            UnicodeRenderer internationalGraphics = UnicodeRenderer.create(g, footerFont, TextStyle.getDefault());

            TextMetrics titleMetrics = TextMetrics.fromFontMetrics(footerFont, g.getFontMetrics());
            String title = getFooterText();

            List<String> lines = TextWrapper.wrapLinesForFont(title, footerFont, title_w, -1, true);

            Color oldColor = g.getColor();
            g.setColor(GuiColors.BACKGROUND);
            // The footer area is cleared to the background, starting at the first line's ascent
            // and spanning the footer height, before the text is drawn.
            g.fillRect(x, title_y - titleMetrics.getMaxAscent(), title_w, y);
            g.setColor(oldColor);
            for (String s : lines) {
                internationalGraphics.drawString(s, x, title_y);
                // Each line advances by the same line height that getFooterHeight multiplies, so
                // the text fills the cleared area.
                title_y += titleMetrics.getLeading() + titleMetrics.getMaxAscent() + titleMetrics.getDescent();
            }

            // Returns the footer's left x, not a position after the buttons.
            return x;
        }

        //  Returns the preferred height.

        public   int   getPreferredHeight    () {
            int height = 0;
            
            final int deltaY = 40;
            
            String title = getFooterText();
            if (title != null) {
                
                //  Acquire the footer-height and return the
                //  height.

                height = getFooterHeight();
            }

            // A fixed 40 is added to the footer height; for example two footer lines of 20 give
            // 80.
            return height + deltaY;
        }

        private   int   getFooterHeight    () {
            int height = 0;
            
            //  Get the title. If it exists, then we do some work.

            String title = getFooterText();
            if (title != null) {
                
                //  Disassemble the title into various working
                //  fragments.

                Font footerFont = getFooterFont();
                // Clamped at zero so an unsized panel does not pass a negative wrap width.
                int title_w = Math.max(getBounds().width - getLeftMargin() - getRightMargin(), 0);

                List<String> lines = TextWrapper.wrapLinesForFont(title, footerFont, title_w, -1, true);
                TextMetrics fontMetrics = TextMetrics.forFont(footerFont);

                //  Compute the height.

                height = lines.size() * (fontMetrics.getLeading() + fontMetrics.getMaxAscent() + fontMetrics.getDescent());
            }

            return height;
        }

        private   Font   getFooterFont    () {
        
            // Reads the bundle directly instead of through the shared static field.
            return (Font)ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources")
                    .getObject("settings.registration.footer.font");
        }

        private   String   getFooterText    () {
            
        
            resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources");
            // The footer text is the forgot-password string, the same one getActions speaks.
            return resourceBundle.getString("settings.registration.forgotPassword");
        }
    }
}
