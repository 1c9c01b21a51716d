/*
 * Positions and paints an overlay built from a feature panel and an optional content panel above
 * it, centered across the screen and placed vertically by a bottom margin, by centering, or below
 * the status bar. The constructor sizes the overlay to the feature panel alone. setContent then
 * recomputes the total height and moves the feature panel under the content, and resizeOverlay
 * repeats both steps after the feature host reacts to a key. Key events go first to a
 * FocusManager, then to the feature panel for Enter, and last to the panel's host OverlayFeature
 * if still unconsumed. When the virtual keyboard is requested, drawWindow2 draws the keyboard
 * popup once and posts a request that the next requestRepaint completes.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.event.WindowEventListener;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.KeyboardPopup;
import com.amazon.ebook.framework.gui.foundation.WindowManager;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.gui.foundation.Focusable;
import com.amazon.ebook.framework.gui.foundation.FocusManager;
import com.amazon.ebook.framework.gui.foundation.InputField;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.widgets.KWSystemBar;
import com.amazon.ebook.util.kgt.DisplayManager;
import com.amazon.ebook.util.kgt.Screen;
import com.amazon.ebook.util.log.Logger;

import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicBoolean;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

public class FeatureDrivenOverlay extends Overlay {
	private static final long serialVersionUID = 1L;
	private static final Logger LOG = Logger.getInstance(
			"FeatureDrivenOverlay");
	/**
	 * True only while paintOverlay runs, so repaint requests made during painting are dropped; the
	 * single requestRepaint at the end of paintOverlay is passed on.
	 */
	private boolean inDrawWindow = false;
	private static final WindowManager WMGR = WindowManager.getInstance();

	protected OverlayFeaturePanel mFeaturePanel;
	protected OverlayContent mContentPanel;
	/**
	 * Distance in pixels from the screen bottom to the overlay's bottom edge. The constructor
	 * first stores the raw vertical argument here, and layoutOverlay overwrites it when that
	 * argument is VERTICAL_CENTER or VERTICAL_TOP.
	 */
	private int mBottomBorder = 43;
	private int mWidth = (OVERLAY_MSG_WIDTH);
	protected FocusManager mFocusMgr;
	protected boolean mVertCenter = false;
	protected boolean mVertTop = false;
	/**
	 * Keyboard handshake: showVKB asks for the keyboard, keyBoardShown records that drawWindow2
	 * has drawn it, and mVKBRequestPosted marks a popup repaint still owed by requestRepaint.
	 */
	private volatile boolean showVKB = false;
	private volatile boolean keyBoardShown = false;
	private volatile boolean mVKBRequestPosted = false;
	private boolean mFixedLayout = false;

	/**
	 * Negative width sentinels; the constructor replaces them with a width from the
	 * OverlayResources bundle.
	 */
	private static final int OVERLAY_MSG_WIDTH = (-1);
	public static final int OVERLAY_INPUT_WIDTH = (-2);

	/**
	 * Vertical sentinels; any other value passed as the vertical position is taken as a bottom
	 * margin in pixels.
	 */
	public static final int VERTICAL_CENTER = (-1);
	public static final int VERTICAL_TOP = (-2);

	/**
	 * Fraction of half the feature panel height used to inset content from the corners, e.g. a 100
	 * px panel gives round(0.293 * 50) = 15 px.
	 */
	private static final double CORNER_AVOIENCE_FACTOR = .293;

	/*
	 * Default layout values
	 */
	protected static final int DEFAULT_BORDER_BOTTOM_MARGIN = 43;
	protected static final int DEFAULT_FEATURE_BORDER = 2;

	/**
	 * Sends a key event with id 0, key code 0 and CHAR_UNDEFINED through the KeyboardManager;
	 * drawWindow2 sends it right after painting, when the keyboard is first requested.
	 */
	private static void dispatchBlankKeyEvent(Component comp){
		KeyEvent blankEvent = new KeyEvent(comp, 0, System.currentTimeMillis(), 0,  0, KeyEvent.CHAR_UNDEFINED);
		KeyboardManager.getInstance().dispatchKeyEvent(blankEvent);
	}

	/**
	 * The width must be resolved before layoutOverlay, which centers on it. OVERLAY_MSG_WIDTH
	 * reads the message width, and any other negative value reads the input width. mContentPanel
	 * is only set by setContent, so the content-focus branch applies only if
	 * featurePanel.setOverlay led to a setContent call.
	 */
	public FeatureDrivenOverlay(OverlayFeaturePanel featurePanel,
			int verticalPositi, int widthParam, boolean bFocusOnContent) {
		this.mBottomBorder = verticalPositi;
		if (widthParam < 0)
		{
			String resFile = "com.amazon.ebook.framework.resources.OverlayResources";
			ResourceBundle rBundle = ResourceBundle.getBundle(resFile);
			if ( widthParam == OVERLAY_MSG_WIDTH )
				this.mWidth = ((Integer) rBundle.getObject("featuredriven.message.overlay.width")).intValue();
			else
				this.mWidth = ((Integer) rBundle.getObject("featuredriven.input.overlay.width")).intValue();

		}else{
			this.mWidth = widthParam;
		}
		this.mFeaturePanel = featurePanel;

		if(verticalPositi == VERTICAL_CENTER ){
			mVertCenter = true;
		}
		else if ( verticalPositi == VERTICAL_TOP){
			mVertTop = true;
		}

		int featureHeight = featurePanel.getPreferredHeight();

		layoutOverlay (featureHeight);

		featurePanel.setBounds(0, 0, getWidth(), featureHeight);
		cornerSize = 40;
		// The focus manager starts with only the feature panel; setContent later supplies the
		// content component.
		mFocusMgr = new FocusManager(null, mFeaturePanel, 1, false);

		featurePanel.setOverlay(this);
		if (bFocusOnContent && mContentPanel != null) {
			if (mContentPanel instanceof Focusable) {
    			((Focusable)mContentPanel).setFocused(true);
    	        mFocusMgr.setSelectedIndex(0);
    	    }
			featurePanel.setFocused(false);
    	} else {
			featurePanel.setFocused(true);
    	}
	}

	/** Border width inside the overlay edge. */
	public int getMargin() {
		return borderSize;
	}

	public int getVerticalMargin() {
		return borderSize;
	}

	/** Marks whether the overlay still waits for a repaint. */
	public void setPending(boolean pending) {
		setNeedsRepaint(pending);
	}

	/** Content of the feature now shown (null: none). */
	public void setChildOverlay(OverlayContent content) {
		setContent(content);
	}

	public void addWindowEventListener(WindowEventListener l) {
		registerEventListener(l);
	}

	/** Keeps the position and size given at construction when the features resize. */
	public void setFixedLayout(boolean fixed) {
		mFixedLayout = fixed;
	}

	public void setFeatureEnabled(boolean enabled) {
		OverlayFeature host = mFeaturePanel.getHost();
		if (host != null)
			host.setEnabled(enabled);
	}

	public void setWidth( int width){
		this.mWidth = width;
	}

	/**
	 * x centers the overlay, e.g. a 600 px display and a 520 px width give x = 40. With
	 * VERTICAL_TOP on an 800 px screen, a 100 px panel and a visible 30 px status bar,
	 * mBottomBorder is 670 and y = 800 - 670 - 100 = 30, just below the bar.
	 */
	private void layoutOverlay(int nFeaturePanelHeight ){
		setBorderSize(DEFAULT_FEATURE_BORDER);

		Screen screen = DisplayManager.getInstance()
		.getScreen();

		int nxPosition = (screen.getDisplayWidth() - this.mWidth) /2;
		if (mVertCenter)
		{
			mBottomBorder = ((screen.getHeight() - nFeaturePanelHeight) / 2);

		} else if (mVertTop){

			KWSystemBar statusBar = KWSystemBar.getInstance();
			int sbHeight = 0;
			if (statusBar.isVisible()) {
				sbHeight = statusBar.getHeight();
			}
			mBottomBorder = screen.getHeight()
					- nFeaturePanelHeight - sbHeight;
		}

		int nyPosition = (screen.getHeight() - mBottomBorder - nFeaturePanelHeight);

		setBounds(nxPosition, nyPosition,
				mWidth, nFeaturePanelHeight);
	}

	public FeatureDrivenOverlay(OverlayFeaturePanel featurePanel,
			int verticalPositi, int widthParam) {
		this(featurePanel, verticalPositi, widthParam, false);
	}

	public FeatureDrivenOverlay(OverlayFeaturePanel featurePanel, int widthParam) {
		this (featurePanel, VERTICAL_CENTER, widthParam, false);
	}

	public FeatureDrivenOverlay(OverlayFeaturePanel featurePanel) {
		this (featurePanel, DEFAULT_BORDER_BOTTOM_MARGIN, OVERLAY_MSG_WIDTH);
	}

    public FeatureDrivenOverlay(OverlayFeaturePanel featurePanel, boolean focusOnPage) {
    	this (featurePanel, DEFAULT_BORDER_BOTTOM_MARGIN, (focusOnPage?OVERLAY_INPUT_WIDTH:OVERLAY_MSG_WIDTH), focusOnPage);
    }

	public FeatureDrivenOverlay(OverlayFeaturePanel featurePanel, boolean focusOnPage, boolean verticalCenter) {
    	this (featurePanel, (verticalCenter?VERTICAL_CENTER:DEFAULT_BORDER_BOTTOM_MARGIN), (focusOnPage?OVERLAY_INPUT_WIDTH:OVERLAY_MSG_WIDTH), focusOnPage);
    }

	/** The overlay of a content's feature (getCurrentFeature): its buttons below its view. */
	public FeatureDrivenOverlay(OverlayContent content, boolean focusOnPage, boolean verticalCenter) {
		this (new BasicFeaturePanel(content.getCurrentFeature()), focusOnPage, verticalCenter);
	}

	/**
	 * The content width leaves room for the border and the corner inset on both sides; for
	 * example, width 520, border 2 and a 100 px panel give 520 - 4 - 30 = 486.
	 */
	public void setContent(OverlayContent content) {
		Screen screen = DisplayManager.getInstance()
				.getScreen();

		Rectangle redrawRect = null;

		int nFeaturePanelHeight = mFeaturePanel.getPreferredHeight();

		int cornerAvoidance = (int) Math.round(CORNER_AVOIENCE_FACTOR
				* (nFeaturePanelHeight / 2.000));
		int nContentWidth = mWidth - borderSize
				* 2 - (2 * (cornerAvoidance));

		int xPos = (screen.getDisplayWidth() - mWidth) / 2;

		if (content != null){
			// The content gets its width first, with zero height, so that getPreferredHeight is
			// measured at that width.
			content.setBounds(0, 0, nContentWidth, 0);

			int nContentHeight = content.getPreferredHeight();

			// The overlay is resized only for new content or a height change; otherwise redrawRect
			// stays null and the content is repainted in place below.
			if (mContentPanel == null
					|| (mContentPanel.getBounds().height != nContentHeight)) {

				// E.g. a 100 px panel, 200 px of content, a 15 px inset and a 2 px border give
				// 317, and the feature panel sits at y = 317 - 100 = 217.
				int nTotalOverlayHeight = nFeaturePanelHeight + nContentHeight
						+ cornerAvoidance + borderSize;

				if (mVertCenter) {
					mBottomBorder = (screen.getHeight() - nTotalOverlayHeight) / 2;
				}

				// With VERTICAL_TOP only the panel height is subtracted, so the top edge stays
				// where layoutOverlay put it and the overlay grows downward.
				int yPos = screen.getHeight() - mBottomBorder
						- (mVertTop ? nFeaturePanelHeight : nTotalOverlayHeight);

				redrawRect = new Rectangle(xPos, yPos, mWidth, nTotalOverlayHeight);

				mFeaturePanel.setBounds(0, (nTotalOverlayHeight - nFeaturePanelHeight), mWidth, nFeaturePanelHeight);
			}

			content.setBounds(borderSize + cornerAvoidance, borderSize
					+ cornerAvoidance, nContentWidth, nContentHeight);
		}else{
			// Without content the overlay shrinks back to the feature panel alone.
			int nTotalOverlayHeight = nFeaturePanelHeight;

			if (mVertCenter) {
				mBottomBorder = (screen.getHeight() - nTotalOverlayHeight) / 2;
			}

			redrawRect = new Rectangle(xPos, screen.getHeight() - mBottomBorder - nTotalOverlayHeight, mWidth, nTotalOverlayHeight);
			mFeaturePanel.setBounds(0, 0, mWidth, nFeaturePanelHeight);
		}


		mContentPanel = content;

		mFocusMgr.setContentComponent(content);
		//redraw
		if ( redrawRect != null){
			setBounds(redrawRect);
		}else if ( isVisible() && (mContentPanel != null ) ){
			Rectangle redraw = mContentPanel.getBounds();
			Graphics g = getGraphics();
			g.setColor(getBackgroundColor());
			g.fillRect(redraw.x, redraw.y, redraw.width, redraw.height);
			g.setColor(getForegroundColor());
			mContentPanel.paint(g);
			addUpdateRect( redraw );
			requestRepaint(false);

		}
	}

	public OverlayContent getContent() {
		return mContentPanel;
	}

	public OverlayFeaturePanel getFeaturePanel() {
		return mFeaturePanel;
	}

	public void paintContent(Graphics g, Rectangle r) {
		if (this.mContentPanel != null)
			this.mContentPanel.paint(g);
	}

	/**
	 * The host is notified first so that the panel's preferred height reflects the change. With a
	 * fixed layout the outer placement is skipped, but setContent still re-places the content and
	 * the panel.
	 */
	public void resizeOverlay (int keyCode)
	{
		OverlayFeature handler = mFeaturePanel.getHost();
		if (handler != null)
		{
			handler.onFeatureChanged(this, keyCode);
		}
		int featureHeight = mFeaturePanel.getPreferredHeight();
		if (!mFixedLayout)
			layoutOverlay(featureHeight);
        setContent(mContentPanel);
	}

	public void onActivate() {
		OverlayFeature handler = mFeaturePanel.getHost();
		if (handler != null) {
			handler.activate();
		}
	}

	public void onShown() {
		onActivate();
	}

	/** Confirms the feature panel's current selection. */
	public boolean confirm() {
		return mFeaturePanel.confirm();
	}

	public boolean dismissKeyboard() {
		keyBoardShown = false;
		return mFeaturePanel.hideKeyboard();
	}

	public void onSelect(Widget2 event, int parameter) {
	}

	/**
	 * After a normal repaint, a pending keyboard request posted by drawWindow2 is served once: the
	 * popup is marked drawn and repainted, and the keyboard layout is updated.
	 */
	public void requestRepaint(boolean needGraphics) {
		if (!inDrawWindow) {
			super.requestRepaint(needGraphics);

			if (showVKB) {
				if(mVKBRequestPosted) {
					mVKBRequestPosted = false;
					KeyboardPopup keyboardPopup = KeyboardManager.getInstance().getKeyboardPopup();
					keyboardPopup.setWindowDrawn(true);
					keyboardPopup.requestRepaint(true);
					WMGR.updateKeyboardLayout( -1 );
				}
			}
		}
	}

	/**
	 * Painting order is border, content, then feature panel, so the panel draws over any overlap.
	 * The repaint asks for graphics only while a feature is active.
	 */
	public void paintOverlay(Graphics g){
		inDrawWindow = true;
		drawBorder(g);
		if (this.mContentPanel != null)
			paintContent(g, null);
		mFeaturePanel.paint(g);
		inDrawWindow = false;
		clearUpdateRects();
		requestRepaint(isFeatureActive());
	}
	public boolean isFeatureActive () {
		if (mFeaturePanel.getHost() != null)
			return mFeaturePanel.getHost().hasActiveFeature();
		return false;
	}

	/**
	 * Enter reaches the feature panel only when the focus manager has index 0 selected and left
	 * the event unconsumed.
	 */
	public void keyTyped(KeyEvent event) {
		mFocusMgr.keyTyped(event);
		if (mFocusMgr.getSelectedIndex() == 0 && !event.isConsumed()) {
			int kbd = event.getKeyChar();
			switch (kbd) {
				case KeyEvent.VK_ENTER:
					mFeaturePanel.keyTyped(event);
					break;
			}
		}
		OverlayFeature handler;
		if (!event.isConsumed() && ((handler = mFeaturePanel.getHost()) != null)) {
			handler.onKey(event);
		}
	}

	public void keyPressed(KeyEvent event) {
		int key = event.getKeyCode();
		if (!event.isConsumed()) {
			mFocusMgr.keyPressed(event);
		}

		// Key codes 65482, VK_HOME and 61441 close the overlay and are consumed, so the host never
		// sees them.
		if (!event.isConsumed()
				&& ((key == 65482) || (key == KeyEvent.VK_HOME) || (key == 61441))) {
			if (Logger.isDebugEnabled())
				LOG.debug("Dismissing and consuming event");
			dismiss();
			event.consume();
		}

		OverlayFeature handler;
		if (!event.isConsumed() && ((handler = mFeaturePanel.getHost()) != null)) {
			handler.onKey(event);
		}
	}

	public void keyReleased(KeyEvent event) {
		mFocusMgr.keyReleased(event);

		OverlayFeature handler;
		if (!event.isConsumed() && ((handler = mFeaturePanel.getHost()) != null)) {
			handler.onKey(event);
		}
	}

	/**
	 * Focus counts as held if the feature panel has it, or if the content's owning feature reports
	 * that it owns focus.
	 */
	public boolean hasFocusOwner() {
        boolean hasFocus = mFeaturePanel != null && mFeaturePanel.hasFocus();

        OverlayFeature handler;
        if (!hasFocus && mContentPanel != null && (handler = mContentPanel.getOwner()) != null){
            hasFocus = handler.ownsFocus();
        }
        return hasFocus;
    }

	public boolean isModal() {
		return false;
	}

	public void setShowVirtualKeyboard(boolean b) {
		showVKB = b;
	}

	public boolean isShowVirtualKeyboard() {
		return showVKB;
	}

	public boolean isKeyboardShown() {
		return keyBoardShown;
	}

	public void resetKeyboardShown() {
		keyBoardShown = false;
	}

	/**
	 * The keyboard is drawn only on the first draw after it is requested. dismissKeyboard or
	 * resetKeyboardShown clears keyBoardShown so that a later draw shows it again. The popup is
	 * drawn with its visible flag off, and the flag is set afterward.
	 */
	public void drawWindow2(Graphics g)
	{
		if (this.showVKB && !this.keyBoardShown) {
			paintOverlay(g);
			// dispatch a blank key event
			dispatchBlankKeyEvent(this);
			mVKBRequestPosted = true;

			KeyboardPopup keyboardPopup = KeyboardManager.getInstance()
					.getKeyboardPopup();
			keyboardPopup.setVisibleFlag(false);
			keyboardPopup.reset();
			keyboardPopup.drawWindow2(keyboardPopup.getGraphics());
			keyboardPopup.setVisibleFlag(true);

			WMGR.refreshKeyboard();

			keyBoardShown = true;
		} else {

			paintOverlay(g);
		}
	}

	/**
	 * Text field that asks for the keyboard by itself when focus returns while its overlay shows
	 * the keyboard. A focus loss sets the pending flag. The counter is decremented on the first
	 * gain whatever the later tests give, so a request can happen only on that first gain, and
	 * only if a loss came before it.
	 */
	public static class AutoVKBTextField extends InputField {
		private final AtomicBoolean pendingKeyboardRequest = new AtomicBoolean(
				false);
		private int autoRequestsLeft = 1;

		public AutoVKBTextField(boolean numField) {
			super(numField);
		}

		public void onFocusChanged(boolean gained, boolean isTraversal) {
			super.onFocusChanged(gained, isTraversal);

			if ( gained &&
				 autoRequestsLeft-- >0 &&
				 owner != null &&
				 ((FeatureDrivenOverlay) owner).isKeyboardShown() &&
				 pendingKeyboardRequest.compareAndSet(true, false))
				keyboardRequested();
			if (!gained)
				pendingKeyboardRequest.set(true);
		}

		/**
		 * Limiting owners to FeatureDrivenOverlay keeps the cast in onFocusChanged valid.
		 */
		public void attachTo(KWindow newOwner) {
			// assertion
			if (!(newOwner instanceof FeatureDrivenOverlay))
				throw new IllegalArgumentException(getClass().getName()
						+ " can only be used in FeatureDrivenOverlay");

			super.attachTo(newOwner);
		}
	}

}
