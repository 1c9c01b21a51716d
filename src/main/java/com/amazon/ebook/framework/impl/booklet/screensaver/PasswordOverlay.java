/*
 * Paints a centred password band with a text field, an OK button and a top prompt that reflects
 * the attempt count and device state. Below the field it shows either a hint line or, in a taller
 * layout, customer service text. A caller blocks in getPasswordAttempt2 on mKeyEntryLock until
 * submitPassword stores the field text or abortPasswordAttempt releases it. submitPassword runs on
 * a typed newline, or on the select key while the OK button has focus. keyPressed routes keys:
 * PAGE_DOWN and PAGE_UP switch between the large and small bounds, left and right move focus
 * between field and button, and other keys go to the field. The constructor reads the layout sizes
 * from the base bundle before initLayout, which depends on them.
 */
package com.amazon.ebook.framework.impl.booklet.screensaver;

import com.amazon.ebook.framework.security.DeviceState;
import com.amazon.ebook.framework.security.PasswordManager;
import com.amazon.ebook.framework.gui.event.OverlayContainer;
import com.amazon.ebook.framework.gui.event.OverlayListener;
import com.amazon.ebook.framework.gui.foundation.ActionHandler;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Component;
import com.amazon.ebook.framework.gui.foundation.KeyboardOverlay;
import com.amazon.ebook.framework.gui.foundation.KeyboardPopup;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.foundation.SpeechItem;
import com.amazon.ebook.framework.gui.foundation.KTextArea;
import com.amazon.ebook.framework.gui.foundation.TextField;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.gui.UIManagerImpl;
import com.amazon.ebook.framework.kos.util.ListUtil;
import com.amazon.ebook.framework.kos.util.Separator;
import com.amazon.ebook.framework.service.CustomerServiceConfig;
import com.amazon.ebook.framework.service.media.MediaManager;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.TextUtil;
import com.amazon.ebook.util.unicode.TextMetrics;

import edu.emory.mathcs.backport.java.util.Arrays;
import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicBoolean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Overlay displaying a text box for entering a password.
 */
public class PasswordOverlay extends Overlay implements OverlayContainer, ActionHandler
{

    /**
     * Passed to the TextField as its character limit.
     */
    private int mMaxPasswordCharacters;

    /**
     * Height of the small band. drawWindow and getTextEntryBounds centre with this height even
     * when the large bounds are active, so the entry band stays at the same place and the extra
     * large-mode height lies below it.
     */
    private int mWindowHeightSmall;

    /**
     * Also used as the diameter of the circular end caps drawn at each side of the entry
     * rectangle.
     */
    private int mTextEntryRectHeight;

    private int mTextEntryRectWidth;

    /**
     * Baseline y of the top prompt, measured from the overlay's top edge.
     */
    private int mTopTextMargin;

    /**
     * Distance from the bottom of the small band up to the baseline of a single-line hint and of
     * the large-mode password hint.
     */
    private int mBottomTextMargin2;

    private static final Logger LOG = Logger.getInstance("PasswordOverlay");
    /**
     * Carries two fields, the overlay's string form and whether it gained focus.
     */
    private static final LogEvent FOCUS_CHANGE = new LogEvent("FOCUS_CHANGE",
            new String[]{"overlay", "hasFocus"});

    /**
     * Width shared by the bottom hint area and the customer service area, both centred on the
     * screen's horizontal middle.
     */
    private int mCustomerServiceWidth;

    /**
     * Drawn only in large mode. Its wrapped text height sets how much taller mLargeWindowBounds is
     * than the small band.
     */
    private KTextArea mCustomerServiceTextArea = null;

    /**
     * Gap added to the large window height between the small band and the customer service text.
     */
    private int mCustomerServiceTextBorder;

    /**
     * Inset of the rounded frame from every edge of the current bounds; the frame shrinks by twice
     * this in width and height.
     */
    private int mRoundRectInset;

    private int mRoundRectCorners;

    private static final String RESOURCES =
        "com.amazon.ebook.framework.impl.resources.PasswordResources";

    private static final String BASERESOURCES =
        "com.amazon.ebook.framework.impl.resources.PasswordBaseResources";

    /**
     * Registered once for the class in the static block, so it sees focus changes of every
     * overlay, not only this one. It logs each change and warns when a visible PasswordOverlay
     * loses focus and the UI manager's overlay implementation can no longer find it. The booklet
     * lookup is reached only for a PasswordOverlay instance, whose constructor has already set the
     * static booklet.
     */
    private static OverlayListener globalOverlayListener = new OverlayListener()
    {

        public void focusChanged(Overlay o, boolean gainedFocus)
        {
            LOG.infoEvent(FOCUS_CHANGE, new String[]{o.toString(), Boolean
                .toString(gainedFocus)}, null);

            // warn if a visible password overlay lost focus and is not found
            // among the overlays of the UI manager
            if (o.isVisible() && o instanceof PasswordOverlay &&
                    !gainedFocus && (((UIManagerImpl)PasswordOverlay
                    .booklet.getBookletContext().getUIManager())
                    .getOverlayImpl().findOverlay(o) == null))
            {
                LOG.warnEvent(FOCUS_CHANGE, new String[]{o.toString(), Boolean
                        .toString(gainedFocus)},
                        "Password overlay not reset to top");
            }

        }
    };

    /**
     * Static, so each new overlay replaces the booklet seen by all instances and by the focus
     * listener.
     */
    private static ScreenSaverBooklet booklet = null;

    static {
        // register for overlay focus changes
        Framework.getBookletManager().getUIManager()
                .addOverlayListener(globalOverlayListener);
    }

    private PasswordManager mPasswordManager;
    private TextField mTextField;
    /**
     * Word-wrapped hint area. It is drawn only in small mode when the hint wraps to more than one
     * line; a single line is drawn centred by hand instead.
     */
    private KTextArea bottomTextArea;
    /**
     * Its focus state decides whether key events reach the text field and whether the select key
     * submits.
     */
    private Button okButton;

    /**
     * Holds the submitted text. It is null while waiting, set by submitPassword, and cleared both
     * by abort and at the start of each getPasswordAttempt2.
     */
    private String mPasswordAttempt = null;
    private boolean mPasswordAttemptAborted = false;
    /**
     * Monitor for the handoff of mPasswordAttempt and mPasswordAttemptAborted between the key
     * handling and the thread blocked in getPasswordAttempt2.
     */
    private Object mKeyEntryLock = new Object();
    /**
     * Selects the prompt wording in drawWindow, together with the device's maximum attempt count.
     */
    private int mNumberOfAttempts = 0;

    // these variable used for switching between the different modes
    private Rectangle mSmallWindowBounds;
    /**
     * Same x, y and width as the small bounds, but taller by the customer service text height plus
     * its border.
     */
    private Rectangle mLargeWindowBounds;
    /**
     * True shows the hint below the field. False shows the large layout with the password hint and
     * customer service text.
     */
    private boolean mSmallWindowMode = true;

    // the string for the concider tts action.
    private SpeechItem[] mAccessableAction = null;
    /**
     * Gate for getAccessibleActions. It is set when the overlay is shown, when the attempt count
     * changes or when the mode switches, and it is cleared at the end of each drawWindow, so the
     * speech items are offered for only one paint after such a change.
     */
    private boolean mOkToSpeak = false;

    /**
     * Set when PAGE_UP disables flashing. The next drawWindow clears it with compareAndSet and
     * re-enables flashing exactly once.
     */
    private AtomicBoolean suppressFlash = new AtomicBoolean(false);

    // flag for when showing vkb for the first time
    private boolean showVKB = true;

    /**
     * Constructor.
     */
    protected PasswordOverlay(ScreenSaverBooklet bookletParam, PasswordManager passwordManagerParam) {
        // Overwrites the static booklet shared by all instances.
        booklet = bookletParam;
        mPasswordManager = passwordManagerParam;

        setTraversalMode(2);

        // Each getObject below is cast to Integer. A missing key throws MissingResourceException
        // and a value of another type throws ClassCastException, so construction fails in either
        // case.
        ResourceBundle resources = ResourceBundle
                .getBundle(BASERESOURCES);

        // params defining password overlay layouts
        mMaxPasswordCharacters =
            ((Integer) resources.getObject("max.password.characters")).intValue();
        mWindowHeightSmall = ((Integer) resources.getObject("window.height")).intValue();
        mCustomerServiceTextBorder =
            ((Integer) resources.getObject("customer.service.text.border")).intValue();
        mTextEntryRectHeight =
                ((Integer) resources.getObject("text.entry.height")).intValue();
        mTextEntryRectWidth =
                ((Integer) resources.getObject("text.entry.width")).intValue();
        mTopTextMargin = ((Integer) resources.getObject("top.text.margin")).intValue();
        mBottomTextMargin2 = 
               ((Integer) resources.getObject("bottom.text.margin2")).intValue();
        mCustomerServiceWidth =
                ((Integer) resources.getObject("customer.service.width")).intValue();
        mRoundRectInset =
            ((Integer) resources.getObject("round.rect.inset")).intValue();
        mRoundRectCorners =
            ((Integer) resources.getObject("round.rect.corners")).intValue();

        // setup TextFields here
        initLayout();
    }

    /**
     * Reports this overlay as opaque.
     */
    public boolean isOpaque()
    {
        return true;
    }

    /**
     * Resets the traversal mode.
     */
    public void resetWindow() {
        // Restores the same traversal mode value that the constructor sets.
        setTraversalMode(2);
    }

    /**
     * Ignores component actions.
     */
    public void handleAction(Component c, int action) {}

    /** The overlay's content is the password window (drawWindow). */
    public void paintContent(Graphics g, Rectangle area)
    {
        drawWindow(g, area);
    }

    /**
     * Draws the password overlay.
     */
    public void drawWindow(Graphics g, Rectangle clip)
    {
        if (Logger.isDebugEnabled())
        {
            LOG.debug("drawWindow");
        }

        MediaManager mediaManager = MediaManager.getInstance();

        ResourceBundle resources = ResourceBundle
            .getBundle(RESOURCES);
        ResourceBundle baseResources = ResourceBundle
                .getBundle(BASERESOURCES);

        Font passwordWindowFont = (Font)baseResources
                .getObject("password.window.font");
        Font passwordWindowFont2 = (Font)baseResources
                .getObject("password.window.font2");
        Font symbolsHintFont = (Font)baseResources
            .getObject("symbols.hint.font");
        Color windowBackgroundColor = (Color)baseResources
                .getObject("window.background.color");
        Color windowPasswordAreaColor = (Color)baseResources
                .getObject("window.password.area.color");

        TextMetrics metrics = TextMetrics.forGraphics(g);
        // Only the height is forced to the small band, so the centre computed below matches
        // getTextEntryBounds in both modes.
        Rectangle windowBounds = getBounds();
        windowBounds.height = mWindowHeightSmall;

        // paint background of entire window
        g.setColor(windowBackgroundColor);
        // The actual current size, small or large, used for the background fill and the frame.
        Rectangle currentWindowBounds = new Rectangle(0,0,getBounds().width, 
                                                      getBounds().height);

        g.fillRect(0, 0, currentWindowBounds.width, currentWindowBounds.height);

        // calculate center of window bounds to render text around
        int boundsY = windowBounds.height / 2;
        int boundsX = windowBounds.width / 2;

        Rectangle textEntryBounds = getTextEntryBounds();
        // The entry rectangle is filled one pixel taller than its bounds.
        g.setColor(windowPasswordAreaColor);
        g.fillRect(textEntryBounds.x, textEntryBounds.y, 
                   textEntryBounds.width, textEntryBounds.height + 1);
        
        // fill the ends of the password window
        g.fillArc(boundsX - (mTextEntryRectWidth / 2) - mTextEntryRectHeight / 2,
                boundsY - mTextEntryRectHeight / 2,
                mTextEntryRectHeight,
                mTextEntryRectHeight,
                0,
                360);

        // fill the ends of the password window
        g.fillArc(boundsX + (mTextEntryRectWidth / 2) - mTextEntryRectHeight / 2,
                boundsY - mTextEntryRectHeight / 2,
                mTextEntryRectHeight,
                mTextEntryRectHeight,
                0,
                360);

        // draw top message
        g.setFont(passwordWindowFont);
        metrics.setFont(passwordWindowFont);

        String message = null;
        DeviceState state = Framework.getBookletManager().getDeviceState();
        // Example: a maximum of 10 with 9 attempts leaves remaining 1, so with warnings enabled
        // the warnings format is given 1. With 5 attempts, remaining is 5 and the choices format
        // is given the attempt count 5. A remaining of zero or less also takes the warnings
        // branch.
        int remaining = (state.getMaxAttempts() - mNumberOfAttempts);
        if(state.isWarningEnabled() && remaining <= 1) {
            ChoiceFormat choice = 
                (ChoiceFormat)resources.getObject("enter.password.warnings");
            message = choice.format(remaining);
        }
        else {
            ChoiceFormat choice = 
                (ChoiceFormat)resources.getObject("enter.password.choices");
            message = choice.format(mNumberOfAttempts);
        }
        // A bricked device overrides either prompt.
        if(state.isBricked()) {
            message = resources.getString("device.bricked.message");
        }

        // The speech item is marked active only when getAccessibleActions returns it, which
        // happens only while mOkToSpeak is set.
        setAccessibleText(message);
        SpeechItem[] actions = getAccessibleActions();
        if (actions != null)
        {
            actions[0].setActive(true);
        }
        
        // flush speech up to this point
        mediaManager.flushSpeech(this);

        // Centred horizontally on the overlay's middle, with its baseline at mTopTextMargin.
        metrics.drawString(message, boundsX - metrics.stringWidth(message) / 2, mTopTextMargin);

        // The keyboard pops up only on the first paint. showKeyboard runs while the flag is still
        // true, so the field's keyboardRequested override does not repaint during this paint;
        // later requests do.
        if (showVKB)
        {
            showKeyboard();
            showVKB = false;
        }

        // The hint text depends on whether the keyboard is visible, so it is recomputed on every
        // paint rather than kept from initLayout.
        drawBottomArea: {  // if viewing in small mode, show the hint text
            g.setColor(windowPasswordAreaColor);
            g.setFont(passwordWindowFont2);
            metrics.setFont(passwordWindowFont2);
            String bottomText;
            if (mSmallWindowMode) {
                if(state.isBricked()) {
                    bottomText =
                        resources.getString("move.five.way.string.bricked");
                }
                else {
                    bottomText = getHintText();
                }
                bottomTextArea.setText(bottomText);            
                // A wrapped hint is drawn by the area at the bounds initLayout centred below the
                // entry band. One line is centred by hand at mBottomTextMargin2 above the band's
                // bottom.
                if(bottomTextArea.getLineCount() > 1) { 
                    bottomTextArea.draw(g);
                }
                else {
                    int leftX = boundsX - metrics.stringWidth(bottomText) / 2;
                    int bottomY = windowBounds.height - mBottomTextMargin2;
                    metrics.drawString(bottomText, leftX, bottomY);
                }

                // Replaces the single speech item with the bottom text.
                setAccessibleText(bottomText);
                mediaManager.flushSpeech(this);
                
            } else {         // draw the customerService text area

                // draw the password hint in large bounds
                if(!state.isBricked()) {
                    // Hint index 0. A null or empty hint draws no hint line and leaves the speech
                    // item unchanged.
                    String hintString = mPasswordManager.getHint(0);
                    if (hintString != null && hintString.length() != 0) {
                        MessageFormat tempMessageFormat = 
                                new MessageFormat(resources.getString
                                                     ("password.hint.header.pattern"));
                        Object[] args = {hintString};
                        String hintText = tempMessageFormat.format(args);
                        
                        g.drawString(hintText,
                                      boundsX - (metrics.stringWidth(hintText) / 2),
                                      windowBounds.height - mBottomTextMargin2);
                        setAccessibleText(hintText);
                        mediaManager.flushSpeech(this);
                    }
                }

                // initLayout placed this area at y = mWindowHeightSmall, directly below the small
                // band, so it shows only once the large bounds are set.
                mCustomerServiceTextArea.draw(g);
                setAccessibleText(mCustomerServiceTextArea.getText());
                mediaManager.flushSpeech(this);
            }
        }

        // draw the password field and the ok button
        mTextField.drawField(g);

        // Passing false draws into this paint's graphics without a separate area refresh.
        drawOkButton(g, false);

        // draw hint text when empty field and keyboard not showing
        if (mTextField.getText().length() == 0 && !KeyboardOverlay.getInstance().isVisible())
        {
            g.setFont(symbolsHintFont);
            metrics.setFont(symbolsHintFont);

            TextUtil textUtil = 
                TextUtil.getInstance(symbolsHintFont, g.getFontMetrics());

            g.setColor((Color) baseResources.getObject("hint.textcolor"));
            String close = KeyboardOverlay.getInstance().getSymbolsHint();
            // The symbols hint is centred between this x and the OK button's left edge. For
            // example, x 110, button x 410 and hint width 100 give 110 + (410 - 110 - 100) / 2 =
            // 210.
            int x = textEntryBounds.x +
                ((Integer) resources.getObject("hint.xoffset")).intValue();
                                                                           
            // The baseline sits at the entry rectangle's bottom minus half the hint font height,
            // shifted by hint.yoffset.
            metrics.drawString(close, x +
                    ((okButton.getBounds().x - x  -
                      metrics.stringWidth(close)) / 2),
                            textEntryBounds.y + (textEntryBounds.height - 
                            textUtil.getHeight() / 2) +
                            ((Integer) resources.getObject("hint.yoffset")).intValue());
        }

        // draw the window frame
        g.setColor(windowPasswordAreaColor);
        g.drawRoundRect(mRoundRectInset,
                        mRoundRectInset,
                        currentWindowBounds.width - mRoundRectInset * 2,
                        currentWindowBounds.height - mRoundRectInset * 2,
                        mRoundRectCorners,
                        mRoundRectCorners);

        // disable speech for all actions
        mOkToSpeak = false;

        // compareAndSet consumes the flag, so flashing is re-enabled on only the first paint after
        // PAGE_UP disabled it.
        if (suppressFlash.compareAndSet(true, false))
        {
            OverlayManager.getInstance().enableFlash();
        }
    }

    /**
     * realGraphics true means g is the overlay's own graphics outside a paint, so only the button
     * area is refreshed and the overlay is then marked clean. The field's textChanged override
     * calls this, and the field exists before initLayout creates the button, so okButton can still
     * be null here.
     */
    private void drawOkButton(Graphics g, boolean realGraphics)
    {
        if (okButton == null)
        {
            return;
        }

        okButton.draw(g);

        if (realGraphics)
        {
            // refresh only the ok button area
            refreshArea(okButton.getBounds());
            setDirty(false);
        }
    }

    /**
     * Returns the entry rectangle in overlay coordinates, centred in the small band. For example,
     * width 600, small height 120 and an entry size of 400x40 give (100, 40, 400, 40).
     */
    private Rectangle getTextEntryBounds()
    {
        Rectangle windowBounds = getBounds();
        windowBounds.height = mWindowHeightSmall;

        int boundsX = windowBounds.width / 2;
        int boundsY = windowBounds.height / 2;

        Rectangle textEntryBounds = 
            new Rectangle(boundsX - mTextEntryRectWidth / 2,
                          boundsY - mTextEntryRectHeight / 2,
                          mTextEntryRectWidth,
                          mTextEntryRectHeight);

        return textEntryBounds;
    }

    /*
     * Setup the layout for the window.
     */
    private void initLayout()
    {
        ResourceBundle resources = ResourceBundle
            .getBundle(RESOURCES);
        ResourceBundle baseResources = ResourceBundle
            .getBundle(BASERESOURCES);

        Font passwordFont = (Font)baseResources
            .getObject("password.text.font");
        Font passwordWindowFont = (Font)baseResources
            .getObject("password.window.font");
        Color windowBackgroundColor = 
            (Color)baseResources.getObject("window.background.color");
        Color windowPasswordAreaColor = (Color)baseResources
            .getObject("window.password.area.color");

        // the screen height and width
        Rectangle displayBounds = DisplayInfo.getInstance().getScreenInfo().getBounds();
        int boundsY = displayBounds.height / 2;
        int boundsX = displayBounds.width / 2;
        
        mSmallWindowBounds = new Rectangle(0, 
                boundsY - mWindowHeightSmall / 2, 
                displayBounds.width,
                mWindowHeightSmall);

        // setup window bounds
        setBounds(mSmallWindowBounds);
        mSmallWindowMode = true;

        /*
         * Set up the password TextField in small bounds.
         */
        mTextField =
            new TextField(true, mMaxPasswordCharacters)
                {
                    // After each text change, this repaints just the OK button area on the
                    // overlay's live graphics.
                    public void textChanged()
                    {
                        super.textChanged();

                        drawOkButton(PasswordOverlay.this.getGraphics(), true);
                    }

                    // The first request comes from drawWindow while showVKB is still true and is
                    // not repainted here. Later requests repaint the whole overlay so that
                    // keyboard-dependent hint text is redrawn.
                    public boolean keyboardRequested() 
                    {
                        boolean success = super.keyboardRequested();
                        // redraw once the keyboard has been shown for the first time
                        if (!showVKB)
                        {
                            PasswordOverlay.this.repaint();
                        }
                        return success;
                    }

                };
        mTextField.setFont(passwordFont);
        mTextField.setEditable(true);
        mTextField.setFocused(true);
        mTextField.setText(null);

        // Computed after setBounds above, so it uses the small band's width.
        Rectangle textEntryBounds = getTextEntryBounds();

        okButton = new Button(ResourceBundle.getBundle
            ("com.amazon.ebook.framework.resources.WidgetsResources").
            getString("button.ok.text"))
        {
            // The field's focus is always kept opposite to the button's, and the field is redrawn
            // to show the change.
            public void setFocused(boolean hasFocus)
            {
                super.setFocused(hasFocus);
                // disable text field when button has focus
                mTextField.setFocused(!hasFocus);
                mTextField.redraw(false, false);
            }
        };

        // the ok button uses the hint font
        Font symbolsHintFont = (Font)baseResources
            .getObject("symbols.hint.font");
        okButton.setFont(symbolsHintFont);

        // The preferred size is taken with the overlay's graphics and then widened to at least
        // ok.button.width.
        Dimension preferredSize = okButton.getPreferredSize(getGraphics());

        // enforce a minimum button width
        preferredSize.width = Math.max(preferredSize.width, 
            ((Integer)baseResources.getObject("ok.button.width")).intValue());

        // The button is right-aligned in the entry rectangle and centred vertically, and the field
        // takes the remaining width on the left. For example, an entry rectangle at x 100, y 40
        // with size 400x40 and a button of 80x30 puts the button at (420, 45) and gives the field
        // width 320.
        Rectangle okButtonRect =
            new Rectangle(textEntryBounds.x + textEntryBounds.width - preferredSize.width,
                textEntryBounds.y + (textEntryBounds.height - preferredSize.height) / 2,
                preferredSize.width,
                preferredSize.height);
        okButton.setBounds(okButtonRect);

        Rectangle textFieldRect =
            new Rectangle(textEntryBounds.x,
                textEntryBounds.y,
                textEntryBounds.width - preferredSize.width,
                textEntryBounds.height);

        mTextField.setActionHandler(this);
        mTextField.setBounds(textFieldRect);

        int displayHeight = 
            DisplayInfo.getInstance().getScreenInfo().getHeight();

        // text area for hint text
        bottomTextArea = new KTextArea();
        bottomTextArea.setWordWrap(true);
        bottomTextArea.setFont((Font)baseResources.
             getObject("password.window.font2"));
        // y starts at 0 because the text must be set before getTextHeight is known. The y is then
        // recomputed below.
        Rectangle bottomTextRect = new Rectangle(boundsX - mCustomerServiceWidth / 2, 0,
                 mCustomerServiceWidth, displayHeight / 2);
        bottomTextArea.setBounds(bottomTextRect);
        bottomTextArea.setText(getHintText());
     
        // This centres the hint text in the space between the entry rectangle's bottom and the
        // small band's bottom. For example, band 120, entry bottom 80 and text height 20 give a
        // gap of (120 - 80 - 20) / 2 = 10, so y = 90.
        int tempHeight = (textEntryBounds.y + textEntryBounds.height);
        tempHeight = (mSmallWindowBounds.height - tempHeight -
                       bottomTextArea.getTextHeight()) / 2;
        bottomTextRect.y = textEntryBounds.y + textEntryBounds.height + tempHeight;
        bottomTextArea.setBounds(bottomTextRect);
        bottomTextArea.setFilled(true);
        bottomTextArea.setForegroundColor(windowPasswordAreaColor);
        bottomTextArea.setBackgroundColor(windowBackgroundColor);

        /*
         * Set up the customer service text area.
         */
        mCustomerServiceTextArea = new KTextArea();
        mCustomerServiceTextArea.setWordWrap(true);

        // The area starts at the small band's height, directly below it, and is centred
        // horizontally like the bottom hint.
        Rectangle boundsTextRect = new Rectangle();
        boundsTextRect.x = boundsX - mCustomerServiceWidth / 2;
        boundsTextRect.y = mWindowHeightSmall;
        boundsTextRect.height = displayHeight / 2;
        boundsTextRect.width = mCustomerServiceWidth;
        mCustomerServiceTextArea.setBounds(boundsTextRect);

        mCustomerServiceTextArea.setFont(passwordWindowFont);
        mCustomerServiceTextArea.setFilled(false);

        // Falls back to the phone numbers in the resource bundle when the config has no list or an
        // empty one.
        List phoneList =
            CustomerServiceConfig.getInstance()
            .getStringList("customer.service.phone");
        if (phoneList == null || phoneList.size() == 0)
        {
            LOG.warn("Missing CS phone numbers for market=" +
                        CustomerServiceConfig.getMarket() +
                        ", using default phone numbers.");
            String[] array =
                (String[])resources.getObject
                ("password.dialog.default.phone.array.dnt");
            phoneList = Arrays.asList(array);
        }

        String body;
        // The bricked state is read only here, at layout time, so this body text does not change
        // if the state changes after construction.
        if (Framework.getBookletManager().getDeviceState().isBricked())
        {
            body = resources.getString("password.bricked.body.pattern");
        }
        else
        {
            body = resources.getString("password.dialog.body.pattern");
        }
        // The phone numbers are joined into one string and given to the pattern as argument 0.
        Object[] messageArgs = {ListUtil.join(phoneList, Separator.DEFAULT)};
        mCustomerServiceTextArea.setText(MessageFormat.format(body, messageArgs));
        mCustomerServiceTextArea.setFilled(true);
        mCustomerServiceTextArea.setForegroundColor(windowPasswordAreaColor);
        mCustomerServiceTextArea.setBackgroundColor(windowBackgroundColor);

        // large window bounds leave room for the customer service text
        int tempWindowHeight = mCustomerServiceTextArea.getTextHeight() +
                                 mCustomerServiceTextBorder + 
                                 mSmallWindowBounds.height;
        // For example, a small band of 120, a border of 10 and text 200 high give a large height
        // of 330.
        mLargeWindowBounds = new Rectangle(mSmallWindowBounds);
        mLargeWindowBounds.height = tempWindowHeight;
    }

    /**
     * Depends on keyboard visibility at the moment of the call.
     */
    private String getHintText() 
    {
        ResourceBundle resources = ResourceBundle
                .getBundle(RESOURCES);

        return KeyboardOverlay.getInstance().isVisible() ?
         resources.getString("close.keyboard.for.hint.string") :
         resources.getString("move.five.way.string");
    }

    /**
     * Keys are ignored and not consumed while the overlay is hidden.
     */
    public void keyPressed(KeyEvent keyEvent)
    {
        if (!isVisible())
        {
            return;
        }

        switch (keyEvent.getKeyCode())
        {
        // Consumed only in large mode. In small mode PAGE_UP falls through to the focus and field
        // handling below. Flashing stays disabled until the next drawWindow re-enables it.
        case KeyEvent.VK_PAGE_UP:
        {
            if (!mSmallWindowMode) // only switch if large window is shown
            {
                keyEvent.consume();
                mSmallWindowMode = true;
                mOkToSpeak = true;
                OverlayManager.getInstance().disableFlash();
                suppressFlash.set(true);
                setBounds(mSmallWindowBounds);
                return;
            }
        }
        break;
        case KeyEvent.VK_PAGE_DOWN:
        {
            // PAGE_DOWN in large mode is not consumed here and falls through to the field
            // handling.
            if (mSmallWindowMode)
            {
                keyEvent.consume();
                mSmallWindowMode = false;
                mOkToSpeak = true;
                setBounds(mLargeWindowBounds);
                return;
            }
        }
        break;
        default:
            break;
        }

        int keyCode = keyEvent.getKeyCode();

        // Right moves focus to the button only when the field has text. With an empty field, Right
        // is neither consumed nor passed to the field.
        if (!okButton.hasFocus())
        {
            if (keyCode == KeyEvent.VK_RIGHT &&
                    mTextField.getText().length() > 0)
            {
                // show focus for ok button
                okButton.setFocused(true);
                drawOkButton(getGraphics(), true);
                keyEvent.consume();
                return;
            }
        }
        else
        {
            // While the button has focus, Left returns focus to the field and the select key
            // submits. Other keys, except left and right, still reach the field below.
            switch (keyCode)
            {
            case KeyEvent.VK_LEFT:
                // remove focus from ok button
                okButton.setFocused(false);
                drawOkButton(getGraphics(), true);
                keyEvent.consume();
                return;
            case 61451: // device select key submits the password
                keyEvent.consume();
                submitPassword();
                return;
            }
        }

        // left and right only move focus between the field and the ok button
        if (keyCode != KeyEvent.VK_RIGHT &&
            keyCode != KeyEvent.VK_LEFT)
        {
            mTextField.keyPressed(keyEvent);
        }
    }

    /**
     * Releases are forwarded only while the field, not the button, has focus.
     */
    public void keyReleased(KeyEvent keyEvent)
    {
        if (!isVisible())
        {
            return;
        }

        if (!okButton.hasFocus())
        {
            mTextField.keyReleased(keyEvent);
        }
    }

    public void keyTyped(KeyEvent keyEvent)
    {
        if (!isVisible())
        {
            return;
        }
        
        // A newline submits whichever control has focus, before any field handling.
        if ( keyEvent.getKeyChar() == '\n' )
        {
            keyEvent.consume();
            submitPassword();
            return;
        }

        if (!okButton.hasFocus())
        {
            mTextField.keyTyped(keyEvent);
        }
    }

    /**
     * A correct password in large mode first shrinks the overlay back to the small bounds. The
     * field text is then stored under the lock and every waiter is woken. An empty string is
     * non-null, so it also ends the wait.
     */
    private void submitPassword()
    {
        if (mPasswordManager.verifyPassword(0, mTextField.getText()) &&
            !mSmallWindowMode)
        {
            setBounds(mSmallWindowBounds);
            mSmallWindowMode = true;
        }
            
        synchronized (mKeyEntryLock)
        {
            mPasswordAttempt = mTextField.getText();
            mKeyEntryLock.notifyAll();
        }
    }

    /**
     * The field requests the keyboard, and the popup's size is then recalculated with validity
     * cleared and set around it. Only the keyboard's area is refreshed before the popup is marked
     * clean, with flashing disabled.
     */
    private void showKeyboard() 
    {
        KeyboardPopup keyboard =
            KeyboardOverlay.getInstance().getKeyboardPopup();

        mTextField.keyboardRequested();

        // Force size recalc
        keyboard.setSizeValid(false);
        keyboard.calculateSize(keyboard.getGraphics());
        keyboard.setSizeValid(true);
        
        // Update the area of the keyboard overlay
        refreshArea(keyboard.getBounds());

        OverlayManager.getInstance().disableFlash();
        keyboard.setDirty(false);
    }

    // Blocks until a password is submitted or the attempt is aborted.
    public String getPasswordAttempt2()
    {
        // Clears the previous result and the abort flag, empties the field and removes button
        // focus, then refreshes the overlay before waiting.
        mPasswordAttempt = null;
        mPasswordAttemptAborted = false;

        mTextField.reset();
        mTextField.setText(null);
        okButton.setFocused(false);
        
        OverlayManager.getInstance().refresh(getBounds());
        
        synchronized (mKeyEntryLock)
        {
            try
            {
                // The loop rechecks both conditions after every wake. On interruption it logs and
                // returns whatever mPasswordAttempt holds, which may be null.
                while (mPasswordAttempt == null && !mPasswordAttemptAborted)
                {
                    mKeyEntryLock.wait();
                }
            }
            catch (InterruptedException ie)
            {
                LOG.error("getPasswordAttempt() interrupted. ", ie);
            }
        }
        // Null means the wait ended through abort or interruption, not a submission.
        return mPasswordAttempt;
    }

    /**
     * Wakes the waiter in getPasswordAttempt2, which then returns null.
     */
    public void abortPasswordAttempt()
    {
        synchronized (mKeyEntryLock)
        {
            mPasswordAttempt = null;
            mPasswordAttemptAborted = true;
            mKeyEntryLock.notifyAll();
        }
    }

    /**
     * Stays true from an abort until the next getPasswordAttempt2 clears it.
     */
    public boolean isPasswordAttemptAborted()
    {
        return mPasswordAttemptAborted;
    }

    protected ScreenSaverBooklet getBooklet()
    {
        return booklet;
    }

    /**
     * Also enables speech, so the prompt built for the new count is offered on the next paint.
     */
    public void setNumberOfAttempts(int attempts)
    {
        mNumberOfAttempts = attempts;
        mOkToSpeak = true;
    }

    /**
     * Showing clears the field text and its default text and enables speech; hiding disables
     * speech.
     */
    public void setVisible(boolean visible)
    {
        if (visible)
        {
            mTextField.setText(null);
            mTextField.setDefaultText(null);
            mOkToSpeak = true;
        }
        else
        {
            mOkToSpeak = false;
        }

        super.setVisible(visible);
    }

    /**
     * Sets the text to be spoken.
     * @param text the text to convert.
     */

    private void setAccessibleText(String text)
    {
        // Replaces any earlier speech item with a single item for this text.
        mAccessableAction = new SpeechItem[] { new SpeechItem(text) };
    }

    /**
     * Returns null unless mOkToSpeak is set, which drawWindow clears after each paint.
     */
    public SpeechItem[] getAccessibleActions()
    {
        if (!mOkToSpeak)
        {
            return null;
        }

        return mAccessableAction;
    }

    public boolean isTransparent()
    {
       return false;
    }

    public boolean isFocusable()
    {
        return true;
    }
}
