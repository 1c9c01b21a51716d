package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.event.OverlayListener;
import com.amazon.ebook.framework.gui.event.WindowEventListener;
import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.foundation.Focusable;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.LineBreaker;
import com.amazon.ebook.framework.gui.foundation.TextField;
import com.amazon.ebook.framework.gui.foundation.TextWidget;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.util.log.Logger;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

/**
 * Shared functionality for features that must support manual text entry.
 * Selection and focusing the manual entry field are treated as two
 * separate events.
 * <p>
 * Conceptually, everything about this class is relative to the
 * element's overlay's current host feature, which can have multiple
 * items (features) which can be selected.  The panel features a text
 * field for manual text entry.
 * <p>
 * Text entry is implemented here.  Based on whether the user enters
 * a string that matches one of the input features, the panel transfers
 * control to that item, and processes activity on the text field
 * otherwise.  The host's selection handlers are called for some of the
 * events.
 * <p>
 * There is a number of user interface scenarios that are enabled
 * by this class:
 * <dl>
 *
 * <dt> Search by example</dt>
 * <dd> The user can enter a search string, and as long as it matches
 *      one of the input features, that feature gets selected.
 * </dd>
 *
 * <dt> Manual entry and reuse of text </dt>
 * <dd> Text that matches no feature is handed to the host together
 *      with this panel, so the host can read it.
 * </dd>
 *
 * </dl>
 */
public class TextEntryMultiFeaturePanel
    extends MultiFeaturePanel
    implements WindowEventListener, OverlayListener
{
    private static final Logger log =
        Logger.getInstance("TextEntryMultiFeaturePanel");

    private static final String resourcesBaseName =
        "com.amazon.ebook.framework.resources.UIResources";

    /** Additional text features that are checked against the entered text. */
    private List features2 = null;

	private LineBreaker textField = null;

	private int mode;

	private boolean compact;
	private int savedIndex2;
	
	private boolean editing = false;

	private OverlayContent content;
	
	private int defaultSelection = -1;

    /**
     * Uses mode 1, so the panel is built in compact form with a single-line text field.
     */
    public TextEntryMultiFeaturePanel(OverlayFeature[] items, int defaultSelection) {
    	this(items, defaultSelection, 1);
    }

    public TextEntryMultiFeaturePanel(OverlayFeature[] items, TextFeature[] textItems, int defaultSelection) {
        this(items, textItems, defaultSelection, 1);
    }

    /**
     * Text features are added after the main constructor has run, so each one is bound to this
     * fully built panel through setInput.
     */
    public TextEntryMultiFeaturePanel(OverlayFeature[] items, TextFeature[] textItems, int defaultSelection, int mode) {
        this(items, defaultSelection, mode);
        for (int i = 0, n = textItems.length; i < n; i++) {
            addInputFeature(textItems[i]);
        }
    }

    public TextEntryMultiFeaturePanel(OverlayFeature[] items, int defaultSelection, int mode)
    {
        // Passes -1 so the parent selects nothing; the real default is applied below through
        // setActiveIndex, after the text field exists.
        super(items, -1);

        // The panel stays registered until onWindowFocused sees its own overlay's window focused,
        // which is when it removes itself again.
        UiManager.getInstance().addOverlayListener(this);  // Receives the overlay events

        this.mode = mode;
        // Only mode 1 is compact; any other mode builds the multi-line TextWidget and shows it
        // through overlay content instead of painting it inline.
        this.compact = mode == 1;

        ResourceBundle bundle = ResourceBundle.getBundle(resourcesBaseName);
        Font font = (Font)bundle.getObject("textfield.default.font");

        if (compact) {
            textField = new TextField() {
            	// Returns false whenever the panel lacks focus, so a hidden or unfocused compact
            	// panel never takes the keyboard.
            	public boolean keyboardRequested() { // reclaims the keyboard unless another overlay holds it
            		if (!TextEntryMultiFeaturePanel.this.hasFocus()) {
            			// we don't want focus anyway
            			return false;
            		}
            		
            		boolean super_handled_it;
                    // The parent's answer is kept, and it is asked a second time only after focus
                    // has been moved back, so a refusal caused by lost focus can still turn into a
                    // grant.
                    if ((super_handled_it = super.keyboardRequested())
                    		|| UiManager.getInstance().getActiveOverlay() == null
                    		|| UiManager.getInstance().getActiveOverlay() == TextEntryMultiFeaturePanel.this.getOverlay()) {
                    	// no other overlay holds the keyboard, so take the focus back
                    	forwardFocusRequest(TextEntryMultiFeaturePanel.this, this);
                    	if (!super_handled_it) {
                    		super_handled_it = super.keyboardRequested();
                    	}
                    }
                    return super_handled_it;
            	}
            };
        } else {
            textField = new TextWidget() {
            	public boolean keyboardRequested() {
            		boolean super_handled_it;
            		if ((super_handled_it = super.keyboardRequested())
            			    || UiManager.getInstance().getActiveOverlay() == null
            				|| UiManager.getInstance().getActiveOverlay() == TextEntryMultiFeaturePanel.this.getOverlay()) {
            			// no other overlay holds the keyboard, so take the focus back
            			forwardFocusRequest(TextEntryMultiFeaturePanel.this, this);
            			if (!super_handled_it) {
            				super_handled_it = super.keyboardRequested();
            			}
            		}
            		return super_handled_it;
            	}
            };
            // In the non-compact form the panel starts in edit mode, so the field is not shown as
            // focused when the panel gains focus.
            editing = true;
        }

        textField.setContainer(this);
        textField.setFrameVisible(false);

        textField.setFont(font);
        textField.setEditable(true);
        textField.setFocused(true);

        // This must come after textField is assigned, because the override writes the host's
        // initial text into the field.
        setActiveIndex(defaultSelection);
        this.defaultSelection = defaultSelection;

        // savedIndex2 is the selector index restored on entering edit mode; keyPressed resets it
        // to 0 when nothing is selected.
        if (getHost() != null)
        	savedIndex2 = getHost().getDefaultIndex(); // preset to default

    }

    /**
     * Besides changing the active feature, this preloads the field with an InputFeature host's
     * initial text.
     */
    public void setActiveIndex(int activeIndexIn) {
    	super.setActiveIndex(activeIndexIn);

    	OverlayFeature f = getHost();
        if (f instanceof InputFeature) {
            textField.setInitialText(((InputFeature)f).getInitialText());
        }
    }

    public void setHost(OverlayFeature feature)
    {
        super.setHost(feature);

        if (!compact)
        	attachContent(getOverlay());
    }

    public void setOverlay(FeatureDrivenOverlay overlay)
    {
        super.setOverlay(overlay);

        if (overlay == null) {
            return;
        }

        try {
            // Removing before adding keeps a repeated setOverlay from registering this panel
            // twice; the exception only means it was not registered yet.
            overlay.removeWindowEventListener(this);
        }
        catch (NoSuchElementException exception) { // not added
        }
        overlay.addWindowEventListener(this);

        if (!compact)
        	attachContent(getOverlay());

    }

    /**
     * Installs the text area only when the overlay has no content, and never replaces content that
     * belongs to another party; when its own content is already installed, only the owner is
     * updated.
     */
    private void attachContent(final FeatureDrivenOverlay overlay) {
        if (overlay != null) {
            final OverlayContent overlayContent = overlay.getContent();
            if (overlayContent == null) {
                if (content == null) {
                    // Created once and reused, so entered text survives host changes; the cast
                    // holds because only the non-compact form calls this.
                    content = new TextInputArea((TextWidget)textField, mode);
                }
                content.setOwner(getHost());
                overlay.setContent(content);
            }
            else if (overlayContent == content){
                overlayContent.setOwner(getHost());
            }
        }
    }

    /**
     * Features added here are checked before the regular features in handleEntry, so they win when
     * both accept the same text.
     */
    public void addInputFeature(TextFeature textFeature) {
        if (features2 == null) {
            features2 = new LinkedList();
        }
        textFeature.setInput(this);
        features2.add(textFeature);
    }

    /**
     * The suggestion is the label shown for a matched feature; null clears it.
     */
    void applyText(String s, boolean repaint) {
        textField.setSuggestion(s);
        if (repaint) {
            repaintPanel();
        }
    }

    private String getTextValue() {
        return textField.getSuggestion();
    }

    void setDisplayedText(String s, boolean repaint) {
        textField.setInitialText(s);
        if (repaint) {
            repaintPanel();
        }
    }

    public String getText() {
        return textField.getText();
    }

    /** Replaces the text and puts the caret at its end. */
    public void setText(String text) {
        updateText(text, false, text == null ? 0 : text.length());
    }

    /** The box the text is typed in. */
    public com.amazon.ebook.framework.gui.text.TextBox getTextBox() {
        return new com.amazon.ebook.framework.gui.text.TextBox(textField);
    }

    private final FeatureSelector featureSelector = new FeatureSelector();

    /** The panel's feature selector: its focus, activity and size. */
    public FeatureSelector getFeatureSelector() {
        return featureSelector;
    }

    /** The selector over the panel's features (its focus, whether it is active and expanded). */
    public class FeatureSelector {
        private boolean refreshNeeded;

        public boolean isFocused() {
            return hasFocus();
        }

        public void setRefreshNeeded(boolean needed) {
            refreshNeeded = needed;
        }

        /** Gives the panel focus or takes it away; repaints when animated or when asked to. */
        public void setActive(boolean active, boolean animated) {
            setFocused(active);
            if (animated || refreshNeeded) {
                refreshNeeded = false;
                repaintPanel();
            }
        }

        public void reset() {
            TextEntryMultiFeaturePanel.this.reset();
        }

        /** The full panel is expanded; the compact one is not. */
        public boolean isExpanded() {
            return !compact;
        }
    }

    /**
     * Throws ClassCastException in the non-compact form, where the field is a TextWidget;
     * getTextWidget has the same issue in compact form.
     */
    public TextField getTextField() {
        return (TextField)textField;
    }

    protected TextWidget getTextWidget() {
        return (TextWidget)textField;
    }

    public void replaceText(String text) {
    	updateText(text, false, -1);
    }

    public void appendText(String stuff) {
    	updateText(stuff, true, -1);
    }

    /**
     * cursorPos of -1 leaves the cursor where it is; a position past the end of the text is
     * ignored as well.
     */
    protected void updateText(String text, boolean add, int cursorPos)
    {
        if (add)
            textField.appendText(text);
        else
            textField.setText(text);

        if (cursorPos != -1 && cursorPos <= (text == null ? 0 : text.length()))
            textField.setCursorPosition(cursorPos);

        // Every change to the text is run through confirmed matching, so the label suggestion
        // stays in step with the content.
        handleEntry(add ? textField.getText() : text, true);

		if (compact)
		    repaintPanel();
		else if (content != null) {
            Rectangle bounds = content.getBounds();
            repaint(0, bounds.x, bounds.y, bounds.width, bounds.height);
		}
    }

    /**
     * <code>paintItems()</code> is overridden to paint the text field.
     * The parent's code does nearly all of the work of drawing the items.
     */
    protected int paintItems(Graphics g)
    {
        int leftMargin = super.paintItems(g);

		// The field is painted here only in compact form with a host and no overlay content;
		// otherwise the content draws it.
		if (getOverlay().getContent() != null || getHost() == null || !compact)
			return leftMargin;

        Rectangle super_bounds = getBounds();
        int vMargin = getOverlay().getVerticalMargin();
        int textFieldX = super_bounds.x + getLeftMargin();
        // The field fills the gap between the left margin and the point where the parent's items
        // begin.
        int textFieldWidth = leftMargin - textFieldX;

        textField.setBounds(textFieldX, vMargin,
                textFieldWidth, super_bounds.height - vMargin * 2);
        textField.setParentComponent(getOverlay());
        textField.paint(g);

        // redraw the current item according to the edit state
        if (editing)
	        getItemSelector().paintCurrent();
        else
        	getItemSelector().updateCurrent();

        // Returns the left margin rather than the parent's value, so callers treat the field area
        // as occupied.
        return getLeftMargin();
    }

    /**
     * Check the contents of the text field against the real features
     * they'd like to select and take action based on the result.
     *
     * <p> When confirmed, the label of the matching feature is shown in
     * the text field; otherwise the matching feature is activated.
     *
     * @return <code>true</code> if an input feature matches the
     *      text.
     */
    protected boolean handleEntry(String entryInput, boolean confirmed)    {
        // Empty or null input brings back the host's initial text and clears the suggestion, and
        // it never counts as a match.
        if ((entryInput == null) || (entryInput.length() == 0)) {
            // no text so clean up
            OverlayFeature f = getHost();
            if (f instanceof InputFeature) {
                textField.setInitialText(((InputFeature)f).getInitialText());
            }
        	applyText(null, false);
            return false;
        }

        Iterator iter;

        if (features2 != null) {
            // Check for matches against the added text features.
            for (iter = features2.iterator(); iter.hasNext() ;) {
                TextFeature f = (TextFeature)iter.next();
                if (f.isValidText(entryInput)) {
                    if (confirmed)
                    {
                        String s = f.getLabel(true);
                        // Repaints only when the label actually changes; a null label always
                        // repaints.
                        boolean mustChange = (s == null) || (!s.equals(getTextValue()));
                        applyText(s, mustChange);
                    }
                    else { // forward the event
                        // On an unconfirmed entry the text feature gets the text itself instead of
                        // becoming active.
                        f.dispatchText(0);
                    }
                    return true;
                }
            }
        }

        // For all the features (other than the host)
        // which are InputFeatures, give them a chance.
        for (iter = features.iterator(); iter.hasNext() ;) {
            OverlayFeature f = (OverlayFeature)iter.next();
            // The host is skipped, so text can only move the selection to some other feature.
            if ((f instanceof InputFeature) && (f != getHost())) {
                InputFeature inputFeature = (InputFeature)f;
                if (inputFeature.isValidText(entryInput)) {
                    if (confirmed)
                    {
                        String s = inputFeature.getLabel(true);
                        boolean mustChange = (s == null) || (!s.equals(getTextValue()));
                        applyText(s, mustChange);
                    }
                    else { // set new active target
                    	setActiveFeature(inputFeature);
                        repaintPanel();
                    }
                    return true;
                }
            }
        }

        // No match: clear any label shown in the field.
        if (confirmed)
        	applyText(null, getTextValue() != null);

        return false;
    }

	/**
	 * In compact form, any key pressed while the first item is selected returns focus to the field
	 * instead of moving the selection.
	 */
	public boolean handleKeyPressed(int key) {
    	if (getHost() != null && compact && getItemSelector().getSelectedIndex() == 0) { // leaving the first item returns to the field
			getItemSelector().getCurrentItem().setFocused(false);
			getItemSelector().setSelectedIndex(-1);
			editing = false;
			textField.setFocused(true);
    		repaintPanel();
    		return true;
    	}

		return super.handleKeyPressed(key);
	}

    /** Gives the focus back to the text field when it does not have it. */
    private void onFocusLost(Focusable w)
    {
    	if (!w.hasFocus()) {
    		if (showBeforeArrow && getHost() != null && compact) {
				editing = false;
				textField.setFocused(true);
			}

    		// The saved feature is restored before the selector is cleared, so the selection is
    		// reset against the right host.
    		restoreSavedFeature();

			Widget2 item = getItemSelector().getCurrentItem();
			if (item != null) {
				item.setFocused(false);
				getItemSelector().updateCurrent();
			}

			getItemSelector().setSelectedIndex(-1);

			w.setFocused(true); // hasn't focus go to reset mode with unfocused selector

    		editing = false;
    	}
    }

    public void keyTyped(KeyEvent evt) {
        if (getHost() == null) { // no host, nothing to edit
        	return;
        }

        // The field handles the key first; oldText is read after typing, so on Enter it is the
        // text that gets submitted.
        textField.keyTyped(evt);
        String oldText = textField.getText();

        // Ask the text field if it has focus and act according.  Key
        // events go through this method and <code>keyPressed()</code>
        // on the way to the right receivers.
        Focusable w = textField;
        // A printable key always returns focus to the field and clears the item selection before
        // the text is matched.
        if (evt.getKeyChar() != '\n') {
            if (!w.hasFocus()) {
                Widget2 item = getItemSelector().getCurrentItem();
                if (item != null) {
                    getItemSelector().updateCurrent();
                    getItemSelector().setSelectedIndex(-1);
                }
                w.setFocused(true); // hasn't focus: go to reset mode with unfocused selector
    			editing = false;
                evt.consume();
            }
            String text = textField.getText();
            // Text that matches no feature goes to the host only when the host implements
            // TextHandler.
            if (! handleEntry(text, true) && getHost() instanceof TextInput) {
				((TextInput)getHost()).onTextChanged(text);
			}
        }
        else {
            Widget2 item = getItemSelector().getCurrentItem();
            if (w.hasFocus()) {
                // Enter on text that matches no feature passes this panel to the host's canSelect,
                // so the host can read the raw text.
                if (!handleEntry(oldText, false)) {
                    // No match, so the user has pressed Enter on a bogus
                    // string.  Treat the text as a user selection.
                	getHost().canSelect(this, evt.getModifiers());
                }
            }
            else { // no focus
                // With no field focus, Enter activates the item currently selected in the
                // selector.
                getHost().onSelect(item, evt.getModifiers());
            }
            evt.consume();
        }
    }


    public void keyPressed(KeyEvent keyEvent)
    {
        Focusable w = textField;
        // The field sees the key first; if it uses the key, edit mode ends so the selector loses
        // its highlight.
        if (!keyEvent.isConsumed()
        		&& getHost() != null
        		&& w.hasFocus()) {
            textField.keyPressed(keyEvent);
            if (keyEvent.isConsumed()) {
                // the field used the key, so leave edit mode
            	if (editing) {
	                editing = false;
	                getItemSelector().updateCurrent();
	                getItemSelector().setSelectedIndex(-1);
            	}
            }
        }

        if (!keyEvent.isConsumed() && w.hasFocus()
        	&& (keyEvent.getKeyCode() == 39
        			|| (keyEvent.getKeyCode() == 34 && !compact))) {
            w.setFocused(false); // go to edit mode
        	editing = true;
            getItemSelector().setSelectedIndex(savedIndex2);
            getItemSelector().getCurrentItem().setFocused(true);
            keyEvent.consume();
            repaintPanel();
        }

        // This key makes the matching feature, or else the host,
        // handle the entered text.
        if (!keyEvent.isConsumed() && w.hasFocus() && keyEvent.getKeyCode() == 61451) {
        	String text = textField.getText();
            if (!handleEntry(text, false)) {
                OverlayFeature feature = getHost();
                if (feature != null) {
                    feature.canSelect(this, keyEvent.getModifiers());
                    keyEvent.consume();
                }
            }
            else {
                keyEvent.consume();
            }
        }

        if (!keyEvent.isConsumed()) {
            super.keyPressed(keyEvent);
        }

        // Runs after every key; a selector with no selection leaves edit mode and stores index 0
        // for the next entry.
        savedIndex2 = getItemSelector().getSelectedIndex();
        if (savedIndex2 < 0) {
        	editing = false;
        	savedIndex2 = 0;
        }
    }


    public void keyReleased(KeyEvent keyEvent)
    {
        Focusable w = textField;
        if (!keyEvent.isConsumed() && getHost() != null && w.hasFocus()) {
            textField.keyReleased(keyEvent);
        }

        if (!keyEvent.isConsumed()) {
            super.keyReleased(keyEvent);
        }
    }


    /**
     * Updates the focus of the panel, the text field and the host's
     * features.
     *
     * @param focused  New state of focus.
     */
    public void setFocused(boolean focused)
    {
        // Returns early when the state is unchanged, so the text update and repaint below run only
        // on real changes.
        if (hasFocus() == focused) {
            return;
        }
        this.focused = focused;

        // The field takes focus only when the panel has focus and is not in edit mode; in edit
        // mode the items hold it.
        textField.setFocused(focused && !editing);
        // Rewrites the current text and cursor so matching and the repaint follow the new focus
        // state.
        updateText(textField.getText(), false, textField.getCursorPosition());

        MenuController selector = getItemSelector();

        if (focused && editing) {
            selector.setSelectedIndex(savedIndex2);
            Widget2 currentItem = selector.getCurrentItem();
            if (currentItem != null)
                currentItem.setFocused(true);
            selector.paintCurrent();
        }
        else {
        	if (getHost() != null) {
	            for (Iterator iter = getHost().getFeatures().iterator(); iter.hasNext();)
	            {
	            	AbstractWidget2 abstractWidget2 = (AbstractWidget2)iter.next();
	            	abstractWidget2.setFocused(false);
	            }
        	}
        	selector.updateCurrent();
            selector.setSelectedIndex(-1);
        }

        repaintPanel();
    }

    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        if (compact) {
            textField.updateLayout();
        }
    }

    /**
     * Clears focus on all items and features, restores the default selection and empties the text;
     * edit mode is on again only in the non-compact form.
     */
    public void reset()
    {
        super.reset();

        for (Iterator iter = getItems().iterator(); iter.hasNext();)
        {
            AbstractWidget2 abstractWidget2 = (AbstractWidget2)iter.next();
            abstractWidget2.setFocused(false);
        }
        setActiveIndex(defaultSelection);

        Focusable w = textField;
        w.setFocused(true);
        for (Iterator iter = features.iterator(); iter.hasNext();)
        {
            OverlayFeature f = (OverlayFeature)iter.next();
            for (Iterator iter2 = f.getFeatures().iterator(); iter2.hasNext();)
            {
                AbstractWidget2 widget = (AbstractWidget2)iter2.next();
                widget.setFocused(false);
            }
        }
        editing = !compact;
        replaceText("");

        MenuController selector = getItemSelector();

        selector.updateCurrent();
        selector.setSelectedIndex(-1);
    }

    public void setFont(Font font)
    {
        textField.setFont(font);
    }

	/**
	 * When another overlay is hidden, the field is enabled again only if no overlay is active any
	 * more.
	 */
	public void onOverlayToggled(Overlay parentOverlay, boolean shown) {
		boolean enabled = getOverlay() == parentOverlay && shown;
		if (getOverlay() != parentOverlay && !shown) {
			enabled = UiManager.getInstance().getActiveOverlay() == null;
		}
		updateFieldEnabled(enabled);
	}

	public void onWindowShown(KWindow window) {}

	public void onWindowHidden(KWindow window) {}

	public void onWindowFocused(KWindow window) {
		// another window: re-enable the field when no overlay holds the keyboard
		if (getOverlay() != window) {
			if (UiManager.getInstance().getActiveOverlay() == null)
				updateFieldEnabled(true);
			return;
		}

		// Focusing this panel's own window ends both registrations; a missing listener is ignored.
		try {
		    window.removeWindowEventListener(this);
		}
		catch (NoSuchElementException e) { // not added
		}
	    
		UiManager.getInstance().removeOverlayListener(this);
	}

	private void updateFieldEnabled(boolean enabled) {
		boolean edit = false;
		// In compact edit mode the field stays disabled while the items hold focus.
		if (compact) {
			edit = editing;
		}
		textField.setEnabled(enabled && !edit, false);
		textField.refresh();
	}
	
	/**
	 * Static entry point used by the anonymous field classes to reach the private onFocusLost.
	 */
	static void forwardFocusRequest(TextEntryMultiFeaturePanel panel, Focusable w) {
		panel.onFocusLost(w);
	}


}
