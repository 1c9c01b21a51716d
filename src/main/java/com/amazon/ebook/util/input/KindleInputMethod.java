/*
 * Connects AWT text input to an on-screen keyboard that runs as a separate process and is reached
 * over lipc. Commands go one way: open and close with a mode and flags, surrounding text, and
 * reads of the preedit and bounds. Events come back the other way: the keyboard writes commit,
 * preedit, delete, replace and get-surround properties on the exported source, and
 * setProperty(String, String) turns these into InputMethodEvents or direct edits posted onto the
 * client component's AppContext queue. Before each open, the keyboard mode and flags are
 * recomputed from client properties on the focused component. The lipc source and target are
 * static, created lazily by init and shared by all instances. The context used for dispatch is
 * stored only by setInputMethodContextInner, which the static refreshInputMethodContext reaches
 * through the newest instance.
 */
package com.amazon.ebook.util.input;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.kindle.keyboard.KeyboardEvent;
import com.amazon.kindle.keyboard.KeyboardListener;
import com.amazon.kindle.keyboard.KeyboardUtils;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.awt.AWTEvent;
import java.awt.AWTException;
import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputMethodEvent;
import java.awt.event.InvocationEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.awt.font.TextHitInfo;
import java.awt.im.InputMethodHighlight;
import java.awt.im.InputMethodRequests;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.CharacterIterator;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import sun.awt.AppContext;
import sun.awt.SunToolkit;
import sun.awt.im.InputMethod;
import sun.awt.im.InputMethodAdapter;
import sun.awt.im.InputMethodContext;
import sun.awt.im.InputMethodDescriptor;

/**
 * Implementation of InputMethod that delegates to the Kindle
 * platform.
 */
public class KindleInputMethod extends InputMethodAdapter 
    implements LipcPropertyProvider,
               InputMethodDescriptor  {

    private static final Log LOG = Log.getLog("KindleInputMethod");

    /**
     * Logged with the lipc error code as its single "err-code" argument when creating the source,
     * opening the keyboard or closing it fails.
     */
    private static final LogMessage lipcErrorMessage = new LogMessage("LipcError", new String[] {
        "err-code"
    });

    /**
     * Logged with the component's toString when runInComponentContext finds no AppContext; the
     * runnable is then dropped rather than run.
     */
    private static final LogMessage appContextNotFoundMessage = new LogMessage("AppContextNotFound", new String[] {
        "component"
    });

    // keyboard commands
    private static final String openProperty = "open";
    private static final String closeProperty = "close";
    /**
     * Its value has the form "offset:text", where text is a window of up to 16 characters on each
     * side of the cursor and offset is the cursor's index inside that window.
     */
    private static final String setSurroundProperty = "setSurround";
    /**
     * Read in endComposition and getPreeditString to get the text the keyboard is currently
     * composing.
     */
    private static final String preeditProperty = "preedit";
    private static final String languageProperty = "language";
    private static final String keyboardLanguageProperty = "keyboard_language";
    private static final String languagesProperty = "languages";
    /**
     * Read in getKeyboardBounds as four colon-separated integers in x:y:width:height order.
     */
    private static final String boundsProperty = "bounds";

    // keyboard commands this class listens for
    private static final String keyboardReplaceProperty = "keyboardReplace";
    /**
     * Its value is "before:after", the number of characters to remove on each side of the cursor.
     */
    private static final String keyboardDeleteProperty = "keyboardDelete";
    /**
     * Its value is "cursor:text"; text may itself contain colons because only the first colon
     * splits.
     */
    private static final String keyboardSetPreeditStringProperty = "keyboardSetPreeditString";
    /**
     * The whole value is the text to commit, colons included.
     */
    private static final String keyboardCommitProperty = "keyboardCommit";
    /**
     * Its value is not read; a write makes this class push the current surround back to the
     * keyboard.
     */
    private static final String keyboardGetSurroundProperty = "keyboardGetSurround";

    /**
     * Name the exported source registers under; it is also the prefix of the open command and the
     * whole argument of the close command.
     */
    private static final String inputMethodServiceName = "com.amazon.kindle.inputMethod";
    /**
     * Service looked up as the keyboard target that receives every outgoing command.
     */
    private static final String keyboardServiceName = "com.torvolor.keyboard";

    // registered keyboard listeners, mapped to the time they registered
    private Map keyboardListenerTimes = Collections.synchronizedMap(new WeakHashMap());

    // numbers are passed around as strings, so do things locale-neutral
    private static final NumberFormat integerFormat = NumberFormat.getIntegerInstance(Locale.US);

    /**
     * Only stored by setLocale and returned by getLocale; it does not affect what is sent to the
     * keyboard.
     */
    private Locale locale = Locale.getDefault();

    /**
     * Receives every dispatchInputMethodEvent call. It stays null until setInputMethodContextInner
     * runs, and while it is null haveActiveClient reports false.
     */
    private InputMethodContext inputMethodContext;

    /**
     * Created at most once by init. If creation throws, it stays null and a later init tries
     * again.
     */
    private static LipcSource lipcSource;
    /**
     * Stays null while the source cannot be created, so the call sites that check it for null also
     * call init again.
     */
    private static LipcTarget keyboardTarget;
    // most recently created instance, used by the static refresh methods
    private static KindleInputMethod instance = null;

    // keyboard state
    private boolean keyboardOpen = false;
    /**
     * Reset to this value by updateKeyboardState, then replaced by a valid "kindle.keyboard.mode"
     * client property. It is appended directly after the service name in the open command.
     */
    private String keyboardMode = ":abc:";
    /**
     * Set from value 2 of the client's keyboard property flags and sent as bit 2 of the open
     * flags.
     */
    private boolean keyboardSecondaryFlag;
    /**
     * Overwritten by updateKeyboardState on each open, so a value stored by setCompositionEnabled
     * lasts only until the next open recomputes it.
     */
    private boolean compositionEnabled;
    /**
     * True for text components by default; when the client flags are present, value 4 in them
     * turns it off. openKeyboard refuses to open while it is false.
     */
    private boolean keyboardEnabledForClient;
    
    /**
     * activate compares this by reference with the client component, so the keyboard opens only
     * for the component AWT last reported as focused.
     */
    private Component focusedComponent;

    /**
     * Creates the input method and records it as the current instance.
     */
    public KindleInputMethod() {
        // Each construction replaces the static instance, so the static refresh methods always act
        // on the newest object.
        instance = this;
    }
    
    /**
     * Sets the input method context on the current instance.
     * 
     * @param ctx
     *            The input method context to set for the calling app.
     */
    public static void refreshInputMethodContext(InputMethodContext ctx) {
    	// Silently does nothing before any instance exists or for a null context, leaving any
    	// earlier context in place.
    	if(ctx == null || instance == null)
    		return;
        instance.setInputMethodContextInner(ctx);
    }
    
    /**
     * Refresh the keyboard if it is open.
     */
    public static void refreshKeyboard() {
        // Dereferences the newest instance and reopens its keyboard only if it is currently open.
        instance.refreshKeyboardIfOpen();
    }
    
    /**
     * Initialize communication with the keyboard.
     */
    private void init() {
        // The source is made once per process. Once it is non-null, the exports below are not
        // repeated even if one of them failed earlier.
        if (lipcSource == null) {
            try {
                lipcSource = LipcService.getInstance().createSource(inputMethodServiceName);
                // Each export registers this object as the provider, so keyboard writes to these
                // names arrive in setProperty(String, String).
                lipcSource.exportStringProperty(keyboardGetSurroundProperty, this, 2);
                lipcSource.exportStringProperty(keyboardCommitProperty, this, 2);
                lipcSource.exportStringProperty(keyboardSetPreeditStringProperty, this, 2);
                lipcSource.exportStringProperty(keyboardDeleteProperty, this, 2);
                lipcSource.exportStringProperty(keyboardReplaceProperty, this, 2);
            } catch (LipcException e) {
                LOG.logError(lipcErrorMessage, new String[] {
                    Integer.toString(e.getErrorCode())
                }, null);
                // Returns with the target still unset, so the next caller that finds
                // keyboardTarget null retries the whole setup.
                return;
            }
        }
        if (keyboardTarget == null) {
            // Looked up once and then shared by every instance through the static field.
            keyboardTarget = lipcSource.getTarget(keyboardServiceName);
        }
    }

    /**
     * Listeners are weak keys mapped to their registration time. Adding the same listener again
     * only refreshes its time, and a listener no longer referenced elsewhere can drop out of the
     * map.
     */
    public void addKeyboardListener(KeyboardListener listener) {
        if (listener == null) {
            return;
        }
        this.keyboardListenerTimes.put(listener, new Long(System.currentTimeMillis()));
    }

    public void removeKeyboardListener(KeyboardListener listener) {
        if (listener == null) {
            return;
        }
        // Locks on the synchronized map itself, the same lock notifyKeyboardListeners holds while
        // it copies the keys, so the check and the removal happen as one step.
        synchronized (this.keyboardListenerTimes) {
            if (this.keyboardListenerTimes.containsKey(listener)) {
                this.keyboardListenerTimes.remove(listener);
            }
        }
    }
    
    /**
     * Opens the keyboard when the client component is the focused component.
     */
    public void activate() {
        if (Log.isLoggingEnabled()) LOG.debug("activate");
        // A client that does not hold AWT focus leaves the keyboard in whatever state it is in.
        if (focusedComponent == getClientComponent()) {
            openKeyboard();
        }
    }

    /**
     * Closes the keyboard unless the deactivation is temporary.
     */
    @Override
    public void deactivate(boolean isTemporary) {
        if (Log.isLoggingEnabled()) LOG.debug("deactivate:temp:" + isTemporary);
        // A temporary deactivation, such as a brief focus loss, keeps the keyboard open; only a
        // permanent one closes it.
        if (!isTemporary) {
            closeKeyboard();
        }
    }

    /**
     * Only records the component; the comparison with it happens later in activate.
     */
    protected void setAWTFocussedComponent(Component component) {
        if (Log.isLoggingEnabled()) LOG.debug("setAWTFocussedComponent");
        
        focusedComponent = component;
    }

    protected void stopListening() {
        if (Log.isLoggingEnabled()) LOG.debug("received call on stop listening");
    }

    /**
     * Key and input method events are ignored. A mouse release inside an editable text client,
     * while the keyboard is open, sends the text around the caret to the keyboard so its
     * suggestions match the tapped spot.
     */
    public void dispatchEvent(AWTEvent event) {
        if (Log.isLoggingEnabled()) LOG.debug("dispatchEvent");

        if (event instanceof KeyEvent || event instanceof InputMethodEvent) {
            return;
        } else if (event instanceof MouseEvent) {
            // haveActiveClient also refreshes the keyboard state fields as a side effect for
            // non-text clients.
            if (keyboardTarget == null || !haveActiveClient() || keyboardOpen == false) {
                return;
            }
            MouseEvent me = (MouseEvent) event;
            // Only the release is used, so a single tap sends the surround once rather than on
            // both press and release.
            if (me.getID() != MouseEvent.MOUSE_RELEASED) {
                return;
            }
            Component cmtJtc = this.getClientComponent();
            if (cmtJtc == null) {
                return;
            }
            if (!(cmtJtc instanceof JTextComponent)) {
                return;
            }
            // While the placeholder is showing, its text would be read as content, so no surround
            // is sent at all.
            if (cmtJtc instanceof PlaceHolderTextFieldInterface) {
                if (((PlaceHolderTextFieldInterface)cmtJtc).isPlaceHolderShown()) {
                    LOG.info("Tapped on empty search text field. Skipping keyboard suggestions.");
                    return;
                }
            }
            JTextComponent cmt = (JTextComponent) cmtJtc;
            String s = cmt.getText();
            StringBuffer sb = new StringBuffer();
            int i = cmt.getSelectionStart();
            if (i == cmt.getSelectionEnd()) {
                // A pending preedit is committed first. The caret is then moved to the model
                // position under the tap, because the commit has changed the text and the earlier
                // caret index no longer matches the tap.
                if (getPreeditString().length() > 0) {
                    endComposition();
                    i = cmt.viewToModel(new Point(me.getX(), me.getY()));
                    cmt.select(i, i);
                }
                // Example: caret 40 in a 100-character text gives j=24 and k=56, so "16:" plus
                // characters 24 to 55 is sent. Caret 5 gives j=0 and the offset 5.
                int j = Math.max(0, i - 16);
                int k = Math.min(i + 16, s.length());
                sb.append(Integer.toString(i - j));
                sb.append(':');
                sb.append(s.substring(j, k));
            } else {
                // With a non-empty selection only an offset of 0 with no text is sent.
                sb.append("0:");
            }

            try {
                keyboardTarget.setProperty(setSurroundProperty, sb.toString());
            } catch (LipcException e) {
                LOG.error("Unable to set keyboard surround.", e);
            }
        } else {
            if (Log.isLoggingEnabled()) LOG.debug("unrecognized event:" + event.toString());
        }
    }

    public void dispose() {
    }

    /**
     * Commits whatever the keyboard is still composing: the preedit is dispatched with a committed
     * count equal to its full length and the caret after its end. The keyboard's surround is then
     * reset.
     */
    public void endComposition() {
        try {
            String s = keyboardTarget.getStringProperty(preeditProperty);
            AttributedString as = new AttributedString(s);
            int length = s.length();
            TextHitInfo thi = TextHitInfo.afterOffset(length);
            // A committed count equal to the text length leaves no composed part, so the client
            // inserts the string as ordinary text.
            inputMethodContext.dispatchInputMethodEvent(InputMethodEvent.INPUT_METHOD_TEXT_CHANGED, as
                    .getIterator(), length, thi, null);
        } catch (LipcException e) {
            LOG.error("Error ending preedit.", e);
        }
        resetKeyboardSurround();
    }

    /**
     * Returns "" when the read fails, so callers that test length() treat a failure as no preedit.
     */
    private String getPreeditString() {
        try {
            return keyboardTarget.getStringProperty(preeditProperty);
        } catch (LipcException e) {
            LOG.error("Error retrieving preedit.", e);
        }
        return "";
    }

    public Object getControlObject() {
        if (Log.isLoggingEnabled()) LOG.debug("getControlObject");

        // The input method itself serves as its control object, so callers can reach its public
        // keyboard methods through it.
        return this;
    }

    public Locale getLocale() {
        return this.locale;
    }

    public void hideWindows() {
        if (Log.isLoggingEnabled()) LOG.debug("hideWindows");

        // Hiding the input method's windows means closing the external keyboard, because the input
        // method has no windows of its own.
        closeKeyboard();
    }

    public boolean isCompositionEnabled() {
        return this.compositionEnabled;
    }

    /**
     * Only logs; the keyboard is not moved or resized when the client window changes.
     */
    public void notifyClientWindowChange(Rectangle rect) {
        if (Log.isLoggingEnabled()) {
            LOG.debug("notifyClientWindowChange");
            if (rect != null)
                LOG.debug(Integer.toString(rect.x) + ':' + rect.y + ':' + rect.width + ':' + rect.height);
        }
    }

    /**
     * Sends the client's current selection back as composed, uncommitted text with a committed
     * count of 0. A non-empty selection is highlighted as selected raw text; no client or no
     * selection gives empty composed text.
     */
    public void reconvert() {
        if (Log.isLoggingEnabled()) LOG.debug("reconvert");

        InputMethodRequests ir = getInputMethodRequests();
        if (ir == null) {
            return;
        }
        String s = "";
        // getSelectedText is called twice: once for the null test and once for the copy.
        if (ir.getSelectedText(null) != null) {
            String t = iteratorToString(ir.getSelectedText(null));
            if (t != null) {
                s = t;
            }
        }
        AttributedString as = new AttributedString(s);
        if (s.length() > 0) {
            as.addAttribute(TextAttribute.INPUT_METHOD_HIGHLIGHT, InputMethodHighlight.SELECTED_RAW_TEXT_HIGHLIGHT);
        }
        inputMethodContext.dispatchInputMethodEvent(InputMethodEvent.INPUT_METHOD_TEXT_CHANGED, as
                .getIterator(), 0, null, null);
    }

    public void removeNotify() {
        if (Log.isLoggingEnabled()) LOG.debug("removeNotify");
    }

    public void setCharacterSubsets(Character.Subset[] subsets) {
    }

    public void setCompositionEnabled(boolean enable) {
        if (Log.isLoggingEnabled()) LOG.debug("setCompositionEnabled:" + enable);

        // Stored, then pushed to the keyboard by reopening it, but only when it is already open.
        this.compositionEnabled = enable;
        refreshKeyboardIfOpen();
    }

    public void setInputMethodContext(InputMethodContext aContext) {
        // Only logs; the context that events go to is set through setInputMethodContextInner.
        if (Log.isLoggingEnabled()) LOG.debug("setInputMethodContext");
    }

    public void setInputMethodContextInner(InputMethodContext aContext) {
        if (Log.isLoggingEnabled()) LOG.debug("setInputMethodContextInner");

        this.inputMethodContext = aContext;
    }

    public boolean setLocale(Locale aLocale) {
        this.locale = aLocale;
        // Every locale is accepted and reported as set.
        return true;
    }

    /**
     * A client is active only with a context and a component. Text components count when they are
     * editable. Other JComponents count when updateKeyboardState leaves keyboardEnabledForClient
     * true, and that call also rewrites the mode and the other flags. Any other component never
     * counts.
     */
    public boolean haveActiveClient() {
        if (this.inputMethodContext == null) {
            return false;
        }
        Component jtc = getClientComponent();
        if (jtc == null) {
            return false;
        }

        if (jtc instanceof JTextComponent) {
            return ((JTextComponent) jtc).isEditable();
        } else if (jtc instanceof JComponent) {
            // non-text component
            updateKeyboardState();

            if (Log.isLoggingEnabled()) LOG.debug("non-text component, enabled:" + this.keyboardEnabledForClient);

            return keyboardEnabledForClient;
        } else {
            return false;
        }
    }
    
    /**
     * Sends close with the service name, clears the open flag and tells listeners with event type
     * 2. It does nothing when the keyboard is already closed or the target was never found.
     */
    private void closeKeyboard() {
        if (keyboardTarget == null || !keyboardOpen) {
            return;
        }
        try {
            keyboardTarget.setProperty(closeProperty, inputMethodServiceName);
            keyboardOpen = false;
            // Listeners are told only after the close command succeeded; getKeyboardBounds runs
            // inside the same try, so a bounds failure is logged like a lipc failure.
            notifyKeyboardListeners(new KeyboardEvent(2, System
                    .currentTimeMillis(), keyboardMode, compositionEnabled, keyboardSecondaryFlag,
                    keyboardEnabledForClient, this.getKeyboardBounds()));
        } catch (LipcException e) {
            LOG.logError(lipcErrorMessage, new String[] {
                Integer.toString(e.getErrorCode())
            }, null);
        }
    }

    /**
     * Starts from defaults: composition on, secondary off, mode ":abc:", and enabled only for text
     * components. The client properties are then applied. The integer "kindle.keyboard.properties"
     * is tested for the values 1 (composition), 2 (secondary) and 4 (disable), and a mode string
     * replaces the default only when KeyboardUtils accepts it.
     */
    private void updateKeyboardState() {
        compositionEnabled = true;
        keyboardSecondaryFlag = false;
        keyboardMode = ":abc:";
        Component jtc = getClientComponent();
        keyboardEnabledForClient = (jtc instanceof JTextComponent);
        if (jtc instanceof JComponent) {
            JComponent jc = (JComponent) jtc;
            Integer i = (Integer) jc.getClientProperty("kindle.keyboard.properties");
            if (i != null) {
                int flags = i.intValue();
                compositionEnabled = KeyboardUtils.isFlagSet(flags, 1);
                // When the flags property is present, a non-text JComponent is enabled unless
                // value 4 is set, so the flags decide instead of the component type.
                keyboardEnabledForClient = !KeyboardUtils.isFlagSet(flags, 4);
                keyboardSecondaryFlag = KeyboardUtils.isFlagSet(flags, 2);
            }
            String modeValue = (String) jc.getClientProperty("kindle.keyboard.mode");
            if (modeValue != null && KeyboardUtils.isValidMode(modeValue)) {
                keyboardMode = modeValue;
            }
        }
    }

    /**
     * Checks the client, recomputes state, then sends service name, mode and flags as one string.
     * Synchronized on this, so it cannot overlap refreshKeyboardIfOpen.
     */
    private synchronized void openKeyboard() {
        // With no active client the flag is cleared without sending close, so isKeyboardVisible
        // turns false even if the keyboard is still showing.
        if (!haveActiveClient()) {
            keyboardOpen = false;
            return;
        }
        updateKeyboardState();
        if (!keyboardEnabledForClient) {
            keyboardOpen = false;
            return;
        }
        if (keyboardTarget == null) {
            init();
        }
        // Example: composition on and secondary off give flags 1, so the command is the service
        // name followed by ":abc:" and "1". Both on give 3.
        int flags = (this.compositionEnabled ? 1 : 0)
                | (this.keyboardSecondaryFlag ? 2 : 0);

        try {
            keyboardTarget.setProperty(openProperty, inputMethodServiceName + keyboardMode
                    + Integer.toString(flags));
            // Set only after the command succeeded; a lipc failure leaves the earlier value in
            // place.
            keyboardOpen = true;
            // Event type 1 marks an open and carries the same mode, flags and bounds the keyboard
            // was given.
            notifyKeyboardListeners(new KeyboardEvent(1, System.currentTimeMillis(),
                    keyboardMode, compositionEnabled, keyboardSecondaryFlag, keyboardEnabledForClient,
                    this.getKeyboardBounds()));
        } catch (LipcException e) {
            LOG.logError(lipcErrorMessage, new String[] {
                Integer.toString(e.getErrorCode())
            }, null);
        }
    }
    
    // reopens the keyboard so changed settings take effect
    private synchronized void refreshKeyboardIfOpen() {
        // A closed keyboard stays closed; an open one is reopened so changed mode or flags take
        // effect.
        if (!keyboardOpen) {
            return;
        }
        openKeyboard();
    }

    /**
     * Returns the client's entire committed text, "" when there is no requests object, or null
     * when the client returns no iterator.
     */
    private String getCommittedText() {
        InputMethodRequests ir = getInputMethodRequests();
        if (ir == null) {
            return "";
        }
        return iteratorToString(ir.getCommittedText(0, ir.getCommittedTextLength(), null));
    }

    private int getCursor() {
        InputMethodRequests ir = getInputMethodRequests();
        if (ir == null) {
            return 0;
        }
        // Insert position within the committed text, taken from the client's InputMethodRequests;
        // 0 when it has none.
        int cPos = ir.getInsertPositionOffset();
        return cPos;
    }

    private void resetKeyboardSurround() {
        if (Log.isLoggingEnabled()) LOG.debug("resetKeyboard");

        // init runs even when the keyboard is closed, so a later open finds the target ready.
        if (keyboardTarget == null) {
            init();
        }
        if (!keyboardOpen) {
            return;
        }
        try {
            // A fixed value; it is sent only while the keyboard is marked open.
            keyboardTarget.setProperty(setSurroundProperty, ":0");
        } catch (LipcException e) {
            LOG.error("Unable to reset keyboard surround.", e);
        }
    }

    private InputMethodRequests getInputMethodRequests() {
        Component jtc = this.getClientComponent();
        if (jtc == null) {
            return null;
        }
        // Null for a missing client or for a client that does not support input method requests.
        return jtc.getInputMethodRequests();
    }

    /**
     * Serves only the three language names, each by reading the same-named property from the
     * keyboard target. Every other name, and any failure, is caught below, so callers always see a
     * LipcException with code 102.
     */
    @Override
    public String getStringProperty(final String s) throws LipcException {
        if (keyboardTarget == null) {
            init();
        }
        try {
            if (s.equals(languageProperty)) {
                return keyboardTarget.getStringProperty(languageProperty);
            } else if (s.equals(languagesProperty)) {
                return keyboardTarget.getStringProperty(languagesProperty);
            } else if (s.equals(keyboardLanguageProperty)) {
                return keyboardTarget.getStringProperty(keyboardLanguageProperty);
            } else {
                //we don't handle any other properties
                throw new LipcException("", 8);
            }
        } catch (Exception e) {
            LOG.logError(Log.EXCEPTION_CAUGHT, null, "", e);
            throw new LipcException("Exception getting value", 102);
        }
    }

    /**
     * Split a colon-separated string up into at most the given number of components.
     * 
     * @param v
     * @param maxComponents
     * @return List of components, or null for a null or empty value.
     */
    private String[] splitPropertyValue(final String v, final int maxComponents) {
        // Callers must handle null: an empty or null value yields no array at all.
        if (v == null || v.length() == 0) {
            return null;
        }
        int max = maxComponents;
        // A limit below 1 means no limit, so every colon splits.
        if (max < 1) {
            max = Integer.MAX_VALUE;
        }
        // First pass counts colons plus one. "a:b:" gives 3, because a trailing colon makes one
        // empty last component.
        int nComponents = 1;
        for (int i = 0; i < v.length();) {
            int j = v.indexOf(':', i);
            if (j < 0) {
                i = v.length();
            } else {
                nComponents++;
                i = j + 1;
            }
        }
        String[] components = new String[Math.min(nComponents, max)];
        int componentIdx = 0;
        for (int i = 0; i < v.length();) {
            int j = v.indexOf(':', i);
            // Once only the last slot is left, it takes the rest of the string, colons included.
            // "3:ab:c" with limit 2 gives "3" and "ab:c"; "x:y" with limit 1 gives "x:y".
            if (j < 0 || componentIdx + 1 >= components.length) {
                components[componentIdx++] = v.substring(i);
                i = v.length();
            } else {
                components[componentIdx++] = v.substring(i, j);
                i = j + 1;
            }
        }
        // Fills slots a trailing colon left unset: "a:" with limit 2 gives "a" and "".
        while (componentIdx < components.length) {
            components[componentIdx++] = "";
        }
        return components;
    }

    /**
     * Parses with a US integer format, so the result does not depend on the device locale. A null
     * or empty string throws NullPointerException rather than LipcException.
     */
    private int parseIntProperty(String s) throws LipcException {
        if (s == null || s.length() == 0) {
            throw new NullPointerException("property");
        }
        ParsePosition pp = new ParsePosition(0);
        int i = integerFormat.parse(s, pp).intValue();
        // An error index at or above 0 means nothing could be parsed. Parsing stops at the first
        // character that cannot belong to the number, so trailing text is ignored.
        if (pp.getErrorIndex() >= 0) {
            throw new LipcException("integer property malformed", 12);
        }
        return i;
    }

    /**
     * Handles the properties the keyboard writes. Writes are dropped without error when there is
     * no active client. Values are parsed on the calling thread, but the edits themselves are
     * posted to the client's event queue, so this returns before they are applied. Any exception
     * comes back as code 102.
     */
    @Override
    public void setProperty(final String key, String value) throws LipcException {
        if (!haveActiveClient()) {
            if (Log.isLoggingEnabled()) {
                LOG.debug("no active client");
                if (this.getClientComponent() != null) {
                    LOG.debug("client:" + this.getClientComponent().getName());
                }
            }
            return;
        }
        final Component client = getClientComponent();
        try {
            if (key.equals(keyboardSetPreeditStringProperty)) {
                // Example: "2:hello" gives cursor 2 and preedit "hello"; the cursor value is only
                // logged, and the caret is placed after offset 5.
                String[] components = splitPropertyValue(value, 2);
                if (components == null || components.length != 2) {
                    throw new LipcException("Cannot parse property value:" + value);
                }
                final int cursorPos = parseIntProperty(components[0]);
                final String preedit = components[1];
                if (Log.isLoggingEnabled()) LOG.debug("set preedit:" + cursorPos + ':' + preedit);
                final TextHitInfo thi = TextHitInfo.afterOffset(preedit.length());
                // The preedit goes out with a committed count of 0, so the client shows it as
                // composed text that replaces any earlier preedit.
                runInComponentContext(client, new Runnable() {
                    public void run() {
                        AttributedString as = new AttributedString(preedit);
                        if (preedit.length() > 0) {
                            as.addAttribute(TextAttribute.INPUT_METHOD_HIGHLIGHT,
                                    InputMethodHighlight.SELECTED_RAW_TEXT_HIGHLIGHT);
                        }
                        inputMethodContext.dispatchInputMethodEvent(InputMethodEvent.INPUT_METHOD_TEXT_CHANGED, as
                                .getIterator(), 0, thi, null);
                    }
                });
            } else if (key.equals(keyboardCommitProperty)) {
                // A limit of 1 keeps the whole value, so "a:b" commits "a:b". An empty value gives
                // null here, which fails below and reaches the caller as code 102.
                String[] components = splitPropertyValue(value, 1);
                if (Log.isLoggingEnabled()) {
                    LOG.debug("commit '" + value + '\'');
                }
                final String commitString = components[0];
                // The committed count equals the text length, so the whole string is committed and
                // any composed text is replaced by it.
                runInComponentContext(client, new Runnable() {
                    public void run() {
                        AttributedString as = new AttributedString(commitString);
                        int commitPosition = commitString.length();
                        TextHitInfo thi = TextHitInfo.afterOffset(commitPosition);
                        inputMethodContext.dispatchInputMethodEvent(InputMethodEvent.INPUT_METHOD_TEXT_CHANGED, as
                                .getIterator(), commitPosition, thi, null);
                    }
                });
            } else if (key.equals(keyboardDeleteProperty)) {
                // Example: caret 10 with no selection and "2:1" selects 8 to 11 and cuts it. With
                // a selection, the selection is cut and the counts are ignored. Non-text clients
                // get no edit.
                String[] components = splitPropertyValue(value, 2);
                if (components.length != 2) {
                    throw new LipcException("Malformed property value:" + value);
                }
                final int nCharsBeforeCursor = parseIntProperty(components[0]);
                final int nCharsAfterCursor = parseIntProperty(components[1]);
                if (Log.isLoggingEnabled()) LOG.debug("delete:" + nCharsBeforeCursor + ':' + nCharsAfterCursor);
                if (client instanceof JTextComponent) {
                    runInComponentContext(client, new Runnable() {
                        public void run() {
                            InputMethodRequests ir = getInputMethodRequests();
                            int cursorPos = ir.getInsertPositionOffset();
                            JTextComponent clientText = (JTextComponent) client;
                            int start;
                            int end;
                            if (clientText.getSelectionStart() == clientText.getSelectionEnd()) {
                                start = cursorPos - nCharsBeforeCursor;
                                end = cursorPos + nCharsAfterCursor;
                            } else {
                                start = clientText.getSelectionStart();
                                end = clientText.getSelectionEnd();
                            }
                            // JTextComponent.select clamps both ends to the document, so counts
                            // that reach past either end cut only what exists. cut() also places
                            // the removed text on the clipboard.
                            clientText.select(start, end);
                            clientText.cut();
                            // The caret goes to the start of the removed range, clamped to 0 and
                            // the new committed length, since start can be negative when the count
                            // exceeds the text before the cursor.
                            int setDot = start;
                            if (setDot < 0) {
                                setDot = 0;
                            } else if (setDot > ir.getCommittedTextLength()) {
                                setDot = ir.getCommittedTextLength();
                            }
                            clientText.setCaretPosition(setDot);
                        }
                    });
                }
                if (Log.isLoggingEnabled()) LOG.debug("delete fired:" + nCharsBeforeCursor + ':'
                        + nCharsAfterCursor);
            } else if (key.equals(keyboardReplaceProperty)) {
                // Value "before:after:text"; the text keeps any colons. Example: caret 10 with no
                // selection and "3:0:cat" cuts 7 to 10 and commits "cat" in its place. When the
                // selection starts at the caret, the cut also extends before characters to its
                // left.
                String[] components = splitPropertyValue(value, 3);
                if (components.length != 3) {
                    throw new LipcException("Malformed property value:" + value);
                }
                final int kBefore = parseIntProperty(components[0]);
                final int kAfter = parseIntProperty(components[1]);
                final String replaceText = components[2];
                final int replaceLen = replaceText.length();
                runInComponentContext(client, new Runnable() {
                    public void run() {
                        // Without a requests object nothing is removed and nothing is committed.
                        InputMethodRequests ir = getInputMethodRequests();
                        if (ir == null) {
                            if (Log.isLoggingEnabled()) LOG.debug("client does not support input method requrests");
                            return;
                        }

                        if (client instanceof JTextComponent) {
                            int cursorPos = ir.getInsertPositionOffset();
                            JTextComponent clientText = (JTextComponent) client;
                            int start;
                            int end;
                            if (clientText.getSelectionStart() == clientText.getSelectionEnd()) {
                                start = cursorPos - kBefore;
                                end = cursorPos + kAfter;
                            } else {
                                start = clientText.getSelectionStart();
                                if (clientText.getSelectionStart() == cursorPos) {
                                    start -= kBefore;
                                }
                                end = clientText.getSelectionEnd();
                            }
                            clientText.select(start, end);
                            clientText.cut();
                        }

                        // Dispatched fully committed, with the caret after the new text, whether
                        // or not a cut happened.
                        AttributedString as = new AttributedString(replaceText);
                        inputMethodContext.dispatchInputMethodEvent(InputMethodEvent.INPUT_METHOD_TEXT_CHANGED, as
                                .getIterator(), replaceText.length(), TextHitInfo.afterOffset(replaceLen), null);
                    }
                });
            } else if (key.equals(keyboardGetSurroundProperty)) {
                // Reads text and cursor on the client's own queue, then sends the same
                // 16-character window used in dispatchEvent. A selection moves the anchor to its
                // start.
                runInComponentContext(client, new Runnable() {
                    public void run() {
                        String committedText = getCommittedText();
                        if (committedText == null) {
                            if (Log.isLoggingEnabled()) LOG.debug("null surround");

                            committedText = "";
                        }
                        int cursorPos = getCursor();
                        if (client instanceof JTextComponent) {
                            JTextComponent clientText = (JTextComponent) client;
                            if (clientText.getSelectionStart() != clientText.getSelectionEnd()) {
                                cursorPos = clientText.getSelectionStart();
                            }
                        }
                        // Example: cursor 3 in 50 characters gives left 0 and right 19, so "3:"
                        // plus characters 0 to 18 is sent.
                        int left = Math.max(0, cursorPos - 16);
                        int right = Math.min(cursorPos + 16, committedText.length());
                        String surroundPropertyValue = Integer.toString(cursorPos - left) + ':'
                                + committedText.substring(left, right);
                        try {
                            keyboardTarget.setProperty(setSurroundProperty, surroundPropertyValue);
                        } catch (LipcException e) {
                            LOG.error("Unable to set keyboard surround.", e);
                        }
                        if (Log.isLoggingEnabled()) LOG.debug("getSurroundProperty:" + surroundPropertyValue);
                    }
                });
            } else {
                LOG.info("lipc not handled " + key);
                // Code 8 marks an unknown name, but the catch below turns it into 102 like every
                // other failure.
                throw new LipcException("", 8);
            }
        } catch (Exception e) {
            LOG.logError(Log.EXCEPTION_CAUGHT, null, "", e);
            throw new LipcException("Exception getting value", 102);
        }
    }

    /**
     * Returns the AppContext of the given component. Subclasses may override
     * this behavior.
     * 
     * @param c
     *            the component for which we want an appcontext
     * @return the appcontext for the given component, or null if we shouldn't
     *         fire the event at all
     */
    protected AppContext getComponentAppContext(Component c) {
        return SunToolkit.targetToAppContext(c);
    }

    /**
     * Wraps the runnable in an InvocationEvent whose source is the client and posts it to the
     * client's AppContext. The work then runs on that context's event dispatch thread, in order
     * with the client's other events.
     */
    private void runInComponentContext(final Component client, Runnable r) {
        AppContext componentAppContext = getComponentAppContext(client);
        if (componentAppContext != null) {

            final InvocationEvent ie = new InvocationEvent(client, r);
            SunToolkit.postEvent(componentAppContext, ie);
        } else {
            LOG.logError(appContextNotFoundMessage, new String[] {
                client.toString()
            }, "No target AppContext was found for the given component");
        }
    }

    @Override
    public void setProperty(String key, int v) {
        // Integer writes from the keyboard are only logged.
        if (Log.isLoggingEnabled()) LOG.debug("setProperty:" + key + ' ' + v);
    }

    @Override
    public int getIntProperty(String s) throws LipcException {
        if (Log.isLoggingEnabled()) LOG.debug("getIntProperty:" + s);
        // Not caught here, so callers see code 8, unlike the string getter, which reports 102.
        throw new LipcException("", 8);
    }

    @Override
    public List accessHashArrayProperty(String s, List l) throws LipcException {
        if (Log.isLoggingEnabled()) LOG.debug("accessHashArrayProperty:" + s);
        // Hash-array properties are not served and always fail with code 8.
        throw new LipcException("", 8);
    }

    public void deactivate() {
        // Treated as a permanent deactivation, so an open keyboard is closed.
        deactivate(false);
    }

    /**
     * Copies every character from first() until DONE; returns null for a null iterator so callers
     * can tell a missing one apart from empty text.
     */
    private String iteratorToString(AttributedCharacterIterator it) {
        if (it == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (char c = it.first(); c != CharacterIterator.DONE; c = it.next()) {
            sb.append(c);
        }
        return sb.toString();
    }
    
    @Override
    public InputMethod createInputMethod() throws Exception {
        // The descriptor and the input method are one object, so every call returns this same
        // instance.
        return this;
    }

    @Override
    public Locale[] getAvailableLocales() throws AWTException {
        try {
            String rawLocales = getStringProperty(languagesProperty);
            String[] splitLocales = splitPropertyValue(rawLocales, 0);
            Locale[] availableLocales = new Locale[splitLocales.length];
            for (int i = 0; i < splitLocales. length; i++) {
                availableLocales[i] = LanguageTag.toLocale(splitLocales[i]);
            }
            return availableLocales;
        } catch (LipcException e) {
            LOG.error("keyboard languages error", e);
        }
        return Locale.getAvailableLocales();
    }

    @Override
    public String getInputMethodDisplayName(Locale inputLocale,
            Locale displayLanguage) {
        return "KindleInputMethod";
    }

    @Override
    public Image getInputMethodIcon(Locale inputLocale) {
        return null;
    }

    @Override
    public boolean hasDynamicLocaleList() {
        // The locale list is reported as fixed even though it comes from the keyboard.
        return false;
    }

    @Override
    public void disableInputMethod() {
        // Only an open keyboard is closed; closeKeyboard repeats the same test.
        if (keyboardOpen) {
            closeKeyboard();
        }
    }

    @Override
    public String getNativeInputMethodInfo() {
        // A failed language read leaves the info as "KindleInputMethod:" with nothing after it.
        String lang;
        try {
            lang = getStringProperty(languageProperty);
        } catch(LipcException e) {
            lang = "";
        }
        return "KindleInputMethod:" + lang;
    }

    @Override
    public Component getClientComponent () {
        // Widens access to the inherited lookup so other code can call it directly.
        return super.getClientComponent();
    }

    /**
     * Notify all registered keyboard listeners.
     * 
     * @param e
     *            the event to send
     */
    private final void notifyKeyboardListeners(KeyboardEvent e) {
        // Copies the keys under the map lock and calls each listener while still holding it. A
        // listener that throws is logged, and the rest still get the event.
        synchronized (this.keyboardListenerTimes) {
            KeyboardListener[] listeners = (KeyboardListener[]) this.keyboardListenerTimes.keySet().toArray(
                    new KeyboardListener[this.keyboardListenerTimes.size()]);
            for (int i = 0; i < listeners.length; i++) {
                if (listeners[i] != null) {
                    try {
                        listeners[i].onKeyboardEvent(e);
                    } catch (Exception ex) {
                        LOG.logError(Log.EXCEPTION_CAUGHT, null, "sendEvent", ex);
                    }
                }
            }
        }
    }

    public final Rectangle getKeyboardBounds() throws LipcException{ 
        try {
            // Example: "0:600:758:424" becomes a Rectangle at x 0 and y 600, 758 wide and 424
            // high. Fewer than four parts is rejected, and every LipcException is rethrown with
            // code 102.
            String rawBounds = this.keyboardTarget.getStringProperty(boundsProperty);
            String[] splitBounds = this.splitPropertyValue(rawBounds, 4);
            if (splitBounds == null || splitBounds.length != 4) {
                throw new LipcException("Cannot parse property value: " + rawBounds);
            }
            return new Rectangle(parseIntProperty(splitBounds[0]),
                                 parseIntProperty(splitBounds[1]),
                                 parseIntProperty(splitBounds[2]),
                                 parseIntProperty(splitBounds[3]));
        } catch (LipcException e) {
            LOG.logError(Log.EXCEPTION_CAUGHT, null, "", e);
            throw new LipcException("Exception getting value", 102);
        }
    }

    /**
     * Reports the locally kept flag and does not ask the keyboard.
     */
    public boolean isKeyboardVisible() {
        return this.keyboardOpen;
    }
}
