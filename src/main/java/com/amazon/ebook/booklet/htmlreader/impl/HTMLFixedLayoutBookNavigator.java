/*
 * Drives page and panel navigation for fixed-layout books, sending every move to the static
 * HTMLRendererFixedLayout calls and adding two panel modes, panel view and virtual panel, on top
 * of ordinary page turns. openDocument opens the book URI, clears both panel flags and both
 * pending-direction flags, and builds the HTMLVirtualPanelPage that tracks panel positions for
 * later turns. nextPage and previousPage choose a branch from the mix of pendingForward,
 * pendingBackward, panelViewActive and virtualPanelActive, and most branches clear the pending
 * flags through enterPanelMode or enterVirtualPanelMode. Pan and zoom start a timer-driven flash,
 * which most panel moves and page turns cancel through stopFlash or refreshDrawMode. Animated
 * moves between panels on one page run a stepped transition that detaches the content panel's
 * input and restores it afterwards.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.device.ScreenRotationService;

import java.awt.Point;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

/**
 * panelViewActive and virtualPanelActive change only through setPanelViewActive and
 * setVirtualPanelActive, which log a message only when the value actually changes.
 */
public class HTMLFixedLayoutBookNavigator extends
		HTMLBookNavigator {

	private static final Log LOG = Log
			.getLog("HTMLFixedLayoutBookNavigator");

	/**
	 * Logged once per openDocument; the seven field names match, in order, the seven values passed
	 * there.
	 */
	private static final LogMessage fixedLayoutSettingMessage = new LogMessage(
			"FixedLayoutSetting", new String[] { "Animate", "FitToScreen",
					"PageRefresh", "Orientation", "RegionMag",
					"PanelViewMode", "VirtualPanelMode" });
	/**
	 * Emitted by setPanelViewActive; shares its event name with the virtual panel message and
	 * differs only in the field.
	 */
	private static final LogMessage panelViewModeMessage = new LogMessage(
			"SettingModified", new String[] { "PanelViewMode" });
	private static final LogMessage virtualPanelModeMessage = new LogMessage(
			"SettingModified", new String[] { "VirtualPanelMode" });

	/**
	 * Passed to the renderer when the metadata orientation is neither "landscape" nor "portrait",
	 * including when it is null.
	 */
	private static final String unlockedOrientation = "unlocked";

	/**
	 * Read once when the class loads; the bundle must hold an Integer under this key or class
	 * initialisation fails with a cast error. Used as the crop margin while fit-to-screen is on.
	 */
	private static final int maxStretchedRatio = ((Integer) ResourceBundle
			.getBundle("com.amazon.ebook.booklet.htmlreader.impl.resources.HTMLReaderImplResources")
			.getObject("html.fixedlayout.max.stretched.ratio")).intValue();
	/**
	 * Crop margin used while fit-to-screen is off.
	 */
	private static final int defaultCropMargin = 100;

	/**
	 * Set from the region-magnification metadata; while true, page and panel turns and
	 * updatePageInfo leave virtualPanelPage untouched.
	 */
	private boolean standalonePage = false;
	private boolean panelViewActive = false;
	private boolean virtualPanelActive = false;
	/**
	 * Rebuilt by each openDocument call; most navigation methods use it without a null check, so
	 * openDocument must run first.
	 */
	private HTMLVirtualPanelPage virtualPanelPage;
	private final double overlapScale;
	/**
	 * Copied from book.isAnimated() on open; when true, forward turns set pendingForward and turn
	 * the page instead of stepping the renderer through panels directly.
	 */
	private boolean animate = true;
	private final boolean useVirtualBounds = false;
	/**
	 * The pending flags mark a page turn that should continue in a panel mode on the next nextPage
	 * or previousPage call. enterPanelMode, enterVirtualPanelMode, gotoOffset, exitPanel and
	 * openDocument clear them.
	 */
	private boolean pendingForward = false;
	private boolean pendingBackward = false;

	final private boolean alwaysEnabled = true;

	/**
	 * Non-null from startFlash until cancelFlash; refreshDrawMode uses its presence to decide
	 * whether to cancel the flash and turn dithering off.
	 */
	private FlashTimerTask flashTask = null;

	public HTMLFixedLayoutBookNavigator(final Book book,
			final BookController controller) {
		super(book, controller);
		// Worked: a ratio of 0.5 gives 2 / 1.5 ≈ 1.333, a ratio of 0 gives 2.0 and a ratio of 1
		// gives 1.0. The division is done in double because readOverlapRatio returns a double.
		this.overlapScale = 2 / (1 + readOverlapRatio());
	}

	@Override
	public Element getElementAt(Point point) {
		// Always null, so no element is found at any point.
		return null;
	}

	@Override
	public boolean isElementOnScreen(Element element) {
		return false;
	}

	@Override
	public void openDocument(final String pageName, final Position position) {
		// jump to specified position or location in book
		final int pos = getClampedOffset(position);
		// Worked: "landscape" and "portrait" pass through unchanged; any other value, or null,
		// becomes "unlocked".
		final boolean refreshPage = book.isPageRefreshEnabled();
		final String orientation = book.getMetadata().getOrientation();
		final String localOrientation = "landscape".equals(orientation)
				|| "portrait".equals(orientation) ? orientation
				: unlockedOrientation;
		this.standalonePage = book.getMetadata().isRegionMagnification();

		// Set before the open call, from the fit-to-screen flag as it stands now.
		applyCropMargins();

		String imageContainer = FileNameGenerator.getImageContainerPath(book.getPath());
		// When an image container file exists beside the book, both paths go to the renderer as
		// file URIs; otherwise only the book URI is sent.
		if (new File(imageContainer).exists()) {
			imageContainer = toFileUri(imageContainer);
			if (Log.isDebugEnabled()) {
				LOG.debug("Loading the image container from "
						+ imageContainer);
			}
			HTMLRendererFixedLayout.openUriWithContainer(toFileUri(book
					.getPath()), imageContainer, pageName, pos, refreshPage,
					localOrientation);
		} else {
			HTMLRendererFixedLayout.openUri(
					toFileUri(book.getPath()), pageName, pos, refreshPage,
					localOrientation);
		}

		this.animate = book.isAnimated();
		// Any panel mode left from a previously opened document is dropped, and the pending flags
		// are cleared below.
		setPanelViewActive(false);
		setVirtualPanelActive(false);
		virtualPanelPage = new HTMLVirtualPanelPage(controller, book, book
				.getMetadata().getLayout(), book.getMetadata().getOrientation());
		this.pendingForward = false;
		this.pendingBackward = false;

		// Snapshot of the stored fixed-layout settings used only for the log line; orientation2 is
		// the device's current rotation from ScreenRotationService, not the book's metadata
		// orientation.
		final FixedLayoutDataObjectV3 spr = ReaderUtils.getFixedLayoutData(book);
		final String animationString = Boolean.toString(spr.isAnimate());
		final String ftsString = Boolean.toString(spr.isFitToScreen());
		final String prString = Boolean.toString(spr.isPageRefresh());
		final ScreenRotationService.Orientation orientation2 = ((ScreenRotationService) controller
				.getReaderSDK().getService(ScreenRotationService.class))
				.getOrientation(
						(BookletContext) controller.getReaderSDK()
								.getBookletContext());

		// The two panel flags logged here are always false, because both were just reset above.
		LOG.logMessage(HTMLFixedLayoutBookNavigator.fixedLayoutSettingMessage,
				new String[] { animationString, ftsString, prString,
						orientation2.toString(),
						Boolean.toString(this.standalonePage),
						Boolean.toString(this.panelViewActive),
						Boolean.toString(this.virtualPanelActive) }, null);

	}

	private String toFileUri(String uri) {
		final StringBuffer fileUri = new StringBuffer("file://");
		fileUri.append(uri);
		return fileUri.toString();
	}

	@Override
	public void close() {
		// The flash is stopped before the renderer closes; a failure to close is logged and not
		// rethrown.
		stopFlash();
		try {
			HTMLRendererFixedLayout.closeUri();
		} catch (Exception e) {
			// failures on close are only logged
			LOG.warning("Failure to acknowledge close book", e);
		}
	}

	@Override
	protected void gotoOffset(final int offset) {
		// A direct jump always lands in plain page view: the overlay is hidden, both panel modes
		// are left, the selection is cleared and the pending flags are reset.
		HTMLRendererFixedLayout.gotoPosition(offset);
		this.controller.getReaderSDK().getReaderUI().setOverlayVisible(false);
		setPanelViewActive(false);
		setVirtualPanelActive(false);
		this.virtualPanelPage.clearSelection();
		this.pendingForward = false;
		this.pendingBackward = false;
	}

	@Override
	protected void jumpToLink(final String offset) throws IOException {
		HTMLRendererFixedLayout.jumpToLink(offset);
	}

	@Override
	public boolean isLastPage() {
		// With no screen info yet, returns false. Otherwise returns true in panel view when the
		// screen has panels, or in virtual panel mode when a next panel exists, and falls back to
		// hasNextPage. nextPage and the advance helpers move forward only when this is true.
		if (getScreenInfo() == null) {
			return false;
		}

		if (this.panelViewActive && getScreenInfo().hasPanels()) {
			return true;
		}
		if (this.virtualPanelActive && canAdvanceVirtualPanel()) {
			return true;
		}

		return getScreenInfo().hasNextPage();
	}

	@Override
	public boolean isFirstPage() {
		// Mirror of isLastPage: null info gives false. Panel view with a panel spread, or virtual
		// mode with a previous panel, gives true; otherwise returns info.isPanelMode().
		// retreatPanel and previousPage call navigateBack when this is false.
		final HTMLFixedLayoutScreenInfo info = getScreenInfo();
		if (info == null) {
			return false;
		}
		if (this.panelViewActive && info.hasPanelSpread()) {
			return true;
		}
		if (this.virtualPanelActive && canRetreatVirtualPanel()) {
			return true;
		}

		return info.isPanelMode();
	}

	private void advancePage() {
		// The renderer turns first, then virtualPanelPage follows so its tracked page keeps step
		// with the renderer, except for standalone pages.
		HTMLRendererFixedLayout.nextPage();
		if (!this.standalonePage) {
			this.virtualPanelPage.advance();
		}
	}

	private void retreatPage() {
		HTMLRendererFixedLayout.previousPage();
		if (!this.standalonePage) {
			this.virtualPanelPage.retreat();
		}
	}

	private void advanceVirtualPanel(final String position, final double delta) {
		// Like advancePage, but the renderer also receives the target position name and the
		// overlap scale as its delta.
		HTMLRendererFixedLayout.nextPageVirtualPanel(position, delta);
		if (!this.standalonePage) {
			this.virtualPanelPage.advance();
		}
	}

	private void retreatVirtualPanel(final String position, final double delta) {
		HTMLRendererFixedLayout.previousPageVirtualPanel(position, delta);
		if (!this.standalonePage) {
			this.virtualPanelPage.retreat();
		}
	}

	private void advancePanel() {
		// Acts only in panel view and when isLastPage is true. When animated, it sets
		// pendingForward and turns the page so the next nextPage call re-enters panel mode;
		// otherwise the renderer steps one panel forward itself.
		if (this.panelViewActive) {
			if (isLastPage()) {
				if (this.animate) {
					this.pendingForward = true;
					advancePage();
				} else {
					HTMLRendererFixedLayout.nextPagePanel(1, this.book
							.isAnimated());
				}
			}
		}
	}

	private void retreatPanel() {
		if (this.panelViewActive) {
			// When isFirstPage is true the renderer steps one panel back (-1); otherwise the turn
			// goes to navigateBack.
			if (isFirstPage()) {
				HTMLRendererFixedLayout.previousPagePanel(-1, this.book
						.isAnimated());
			} else {
				navigateBack();
			}
		}
	}

	private void advancePageOrPanel() {
		// Animation takes precedence: tryAdvanceSpread is asked only when animation is off, and a
		// true result moves to the next spread through the virtual panel path instead of a full
		// page turn.
		if (isLastPage()) {
			if (this.animate) {
				this.pendingForward = true;
				this.virtualPanelPage.clearSelection();
				advancePage();
			} else if (this.virtualPanelPage.tryAdvanceSpread()) {
				advanceVirtualPanel(this.virtualPanelPage.getCurrentPositionName(), getOverlapScale());
			} else {
				this.virtualPanelPage.clearSelection();
				advancePage();
			}
		}
	}

	private void retreatPageOrPanel() {
		// A false tryRetreatSpread falls back to a plain page turn; pendingBackward is set only
		// when animated, so the next turn can resume in a panel mode.
		if (isFirstPage()) {
			if (this.virtualPanelPage.tryRetreatSpread()) {
				enterVirtualPanelMode();
				retreatVirtualPanel(this.virtualPanelPage.getCurrentPositionName(), getOverlapScale());
			} else {
				this.virtualPanelPage.clearSelection();
				retreatPage();
				if (this.animate) {
					this.pendingBackward = true;
				}
			}
		} else {
			navigateBack();
			this.virtualPanelPage.clearSelection();
		}
	}

	private void advanceInPanelView() {
		if (this.panelViewActive) {
			advancePanel();
		}
	}

	private void retreatInPanelView() {
		// Uses getScreenInfo without a null check. When animated and the page height is non-zero,
		// it sets pendingForward and leaves panel mode instead of stepping back a panel.
		if (this.animate && getScreenInfo().getPageHeight() != 0) {
			this.pendingForward = true;
			exitPanelMode();
		} else {
			retreatPanel();
		}
	}

	@Override
	protected boolean nextPage() {
		// refreshDrawMode(true) cancels any flash and always resets the draw mode to normal,
		// unless a fast turn is in progress.
		if (!HTMLFixedLayoutElement.isFastTurnActive()) {
			refreshDrawMode(true);
		}

		// Identity check: acts only while the controller still holds this exact Book object;
		// otherwise logs and returns false, the only false result.
		if (this.controller.getCurrentBook() == this.book) {

			// Branch order matters: pending turns in panel view come first, then pending turns in
			// virtual mode, then steady panel view, steady virtual mode and finally plain paging.
			// Worked: after handleTap on a page with no panels, virtualPanelActive and both
			// pending flags are true, so the pendingForward-with-virtual branch runs and
			// enterVirtualPanelMode clears both flags.
			if (this.pendingBackward && this.panelViewActive) {
				enterPanelMode();
				advancePanel();
			} else if (this.pendingForward && this.panelViewActive) {
				enterPanelMode();
				// A panel height of 0 means there is no panel to go to, so the move goes through
				// advanceInPanelView instead of gotoNextPanel.
				if (getScreenInfo().getPanelHeight() == 0) {
					advanceInPanelView();
				} else {
					gotoNextPanel();
				}
			} else if (this.pendingForward && this.virtualPanelActive) {
				enterVirtualPanelMode();
				if (this.virtualPanelPage.hasPages()) {
					moveToNextPanelPage();
				} else {
					this.virtualPanelPage.clearSelection();
					advancePageOrPanel();
				}
			} else if (this.pendingBackward && this.virtualPanelActive) {
				enterVirtualPanelMode();
				advancePageOrPanel();
			} else if (this.panelViewActive) {
				if (getScreenInfo().hasPanels()) {
					// Moves the renderer straight to the panel offsets without changing any mode
					// or pending flag.
					HTMLRendererFixedLayout.gotoPanel(getScreenInfo()
							.getPanelOffsetX(), getScreenInfo()
							.getPanelOffsetY(), this.book.isAnimated());
				} else {
					advanceInPanelView();
				}
			} else if (this.virtualPanelActive) {
				if (this.virtualPanelPage.hasNextPanel()) {
					// The source position and page are read before nextPanel moves the tracker, so
					// the transition can animate from the old panel to the new one.
					final String from = this.virtualPanelPage.getCurrentPositionName();
					final int fromPage = this.virtualPanelPage.getCurrentPage();
					this.virtualPanelPage.nextPanel();
					gotoVirtualPanel(getOverlapScale(), from, fromPage, this.virtualPanelPage
							.getCurrentPositionName(),
							this.virtualPanelPage.getCurrentPage());
				} else {
					advancePageOrPanel();
				}
			} else {
				// Plain view turns only when isLastPage reports a next page; otherwise nothing
				// moves and the method still returns true.
				if (isLastPage()) {
					advancePage();
				}
			}
		} else {
			LOG.error("Book no longer loaded");
			return false;
		}

		return true;
	}

	/**
	 * Helper method to navigate to previous page or panel
	 */
	@Override
	protected void previousPage() {
		// Mirrors nextPage with the pending checks swapped: a pending forward turn in panel view
		// steps back a panel, and a pending backward turn continues backward.
		if (!HTMLFixedLayoutElement.isFastTurnActive()) {
			refreshDrawMode(true);
		}

		if (this.controller.getCurrentBook() == this.book) {
			if (this.pendingForward && this.panelViewActive) {
				enterPanelMode();
				retreatPanel();
			} else if (this.pendingBackward && this.panelViewActive) {
				enterPanelMode();
				if (getScreenInfo().getPanelHeight() == 0) {
					retreatInPanelView();
				} else {
					gotoPreviousPanel();
				}
			} else if (this.pendingForward && this.virtualPanelActive) {
				enterVirtualPanelMode();
				retreatPageOrPanel();
			} else if (this.pendingBackward && this.virtualPanelActive) {
				enterVirtualPanelMode();
				if (this.virtualPanelPage.hasPages()) {
					moveToPreviousPanelPage();
				} else {
					this.virtualPanelPage.clearSelection();
					retreatPageOrPanel();
				}
			} else if (this.panelViewActive) {
				if (getScreenInfo().hasPanelSpread()) {
					// Here the renderer receives the panel spacing and the panel count as the two
					// panel coordinates.
					HTMLRendererFixedLayout.gotoPanel(getScreenInfo()
							.getPanelSpacing(), getScreenInfo()
							.getPanelCount(), this.book.isAnimated());
				} else {
					retreatInPanelView();
				}
			} else if (this.virtualPanelActive) {
				if (this.virtualPanelPage.hasPreviousPanel()) {
					final String from = this.virtualPanelPage.getCurrentPositionName();
					final int fromPage = this.virtualPanelPage.getCurrentPage();
					this.virtualPanelPage.previousPanel();
					gotoVirtualPanel(getOverlapScale(), from, fromPage, this.virtualPanelPage
							.getCurrentPositionName(),
							this.virtualPanelPage.getCurrentPage());
				} else if (this.animate
						&& this.virtualPanelPage.hasPages()) {
					this.pendingForward = true;
					exitPanelMode();
				} else {
					retreatPageOrPanel();
				}
			} else {
				if (isFirstPage()) {
					retreatPage();
				} else {
					navigateBack();
				}
			}
		} else {
			LOG.error("Book no longer loaded");
		}
	}

	private void enterPanelMode() {
		// Entering either mode is the main way pending turns end: both pending flags are cleared
		// here.
		setPanelViewActive(true);
		this.pendingForward = false;
		this.pendingBackward = false;
	}

	private void enterVirtualPanelMode() {
		setVirtualPanelActive(true);
		this.pendingBackward = false;
		this.pendingForward = false;
	}

	private void gotoVirtualPanel(final double overlapScale, final String from,
			final int fromPage, final String to, final int toPage) {
		// Passes the screen's pan-zoom mode on, so that while it is on the move is always a direct
		// jump.
		transitionToVirtualPanel(overlapScale, from, fromPage, to, toPage, getScreenInfo().panZoomMode);
	}

	private void transitionToVirtualPanel(final double overlapScale,
			final String from, final int fromPage, final String to,
			final int toPage, boolean hasPanZoom) {
		stopFlash();
		enterVirtualPanelMode();
		// Direct jump when pan-zoom is on or the stored animate setting is off. The stepped
		// transition runs only when a source panel is given and it sits on the same page as the
		// target; jumpToPage passes a null source, so its moves are always direct.
		if (hasPanZoom || !ReaderUtils.getFixedLayoutData(this.book).isAnimate()) {
			HTMLRendererFixedLayout.gotoPanelVirtual(toPage, to, overlapScale);
		} else {
			if (from != null && fromPage == toPage) { // same page, different panel
				startPanelTransition(overlapScale, from, fromPage, to, toPage,
						transitionSteps);
			} else {
				HTMLRendererFixedLayout.gotoPanelVirtual(toPage, to, overlapScale);
			}
		}
	}

	/**
	 * Shared by every instance and passed as maxSteps to startPanelTransition.
	 */
	private static int transitionSteps = 5;
	/**
	 * -1 means no transition is running; runPanelTransition returns at once while it is negative.
	 */
	private int transitionStep = -1;

	// Listeners detached from the content panel during a transition
	private MouseListener[] savedMouseListeners = null;
	private MouseMotionListener[] savedMotionListeners = null;
	/**
	 * Endpoints of the running transition, stored in fields so the Runnable queued by
	 * runPanelTransition can read them.
	 */
	private int fromPage;
	private int toPage;
	private String fromPanelId;
	private String toPanelId;
	private double transitionZoom;

	/**
	 * Switches to animation draw mode and suspends refresh, detaches input from the content panel,
	 * records the endpoints and starts at step 0; the restore Runnable queued by
	 * runPanelTransition undoes each of these.
	 */
	private synchronized void startPanelTransition(double overlapScale,
			String from, int fromPage, String to, int toPage, int maxSteps) {
		((BookletContext) this.controller.getReaderSDK().getBookletContext())
				.setDrawMode(BookletContext.DrawMode.ANIMATION);
		this.controller.getReaderSDK().getReaderUI().suspendRefresh();
		final ContentPanel panel = (ContentPanel) this.controller.getReaderSDK().getReaderUI().getContentPanel();
		// Preserve any non-empty array
		MouseListener[] revertedMouseListeners = panel
				.getMouseListeners();
		// When the panel has no mouse listeners now, for example because an unfinished transition
		// detached them, the earlier saved array is kept so the restore step still has listeners
		// to put back.
		savedMouseListeners = (revertedMouseListeners.length > 0 ? revertedMouseListeners
				: savedMouseListeners);

		panel.setMouseListeners(new MouseListener[0]);

		MouseMotionListener[] revertedMotionListeners = panel
				.getMouseMotionListeners();
		// Same rule as for mouse listeners, with an extra null check on the array returned by the
		// panel.
		savedMotionListeners = (((revertedMotionListeners != null) && (revertedMotionListeners.length > 0)) ? revertedMotionListeners
				: savedMotionListeners);

		if (savedMotionListeners != null) {

			for (int index = 0; index < revertedMotionListeners.length; ++index) {
				panel.removeMouseMotionListener(savedMotionListeners[index]);
			}
		}
		// Key actions are cleared and disabled for the transition; the restore Runnable calls
		// restoreActions.
		panel.getActionMap().clear();
		panel.disableActions();

		this.transitionStep = 0;
		this.transitionZoom = overlapScale;
		this.fromPage = fromPage;
		this.fromPanelId = from;
		this.toPage = toPage;
		this.toPanelId = to;
		runPanelTransition(maxSteps);
	}

	/**
	 * Queues the frame loop with invokeLater. Worked with maxSteps 5: the step goes 0 to 1, 2, 3,
	 * 4, 5, each step draws one intermediate frame, and a second queued Runnable then restores
	 * input and drawing.
	 */
	private void runPanelTransition(final int maxSteps) {
		if (this.transitionStep < 0) {
			return;
		}

		((ReaderSDKImpl) this.controller.getReaderSDK())
				.invokeLater(new Runnable() {
					@Override
					public void run() {
						final ContentPanel panel = (ContentPanel) HTMLFixedLayoutBookNavigator.this.controller
								.getReaderSDK().getReaderUI().getContentPanel();
						try {
							// The loop also stops early if the step is set negative by the restore
							// Runnable.
							while (HTMLFixedLayoutBookNavigator.this.transitionStep >= 0
									&& HTMLFixedLayoutBookNavigator.this.transitionStep < maxSteps) {
								HTMLFixedLayoutBookNavigator.this.transitionStep++;
								HTMLRendererFixedLayout
										.gotoPanelVirtualTransition(
												HTMLFixedLayoutBookNavigator.this.toPage,
												HTMLFixedLayoutBookNavigator.this.toPanelId,
												HTMLFixedLayoutBookNavigator.this.fromPage,
												HTMLFixedLayoutBookNavigator.this.fromPanelId,
												HTMLFixedLayoutBookNavigator.this.transitionZoom,
												HTMLFixedLayoutBookNavigator.this.transitionStep,
												maxSteps);
								// Paints each frame synchronously instead of waiting for a queued
								// repaint.
								panel.paintImmediately(panel.getBounds());
							}
						} finally {
							/*
							 * try-finally so that input and draw mode are
							 * restored even if the transition fails.
							 */
							((ReaderSDKImpl) (HTMLFixedLayoutBookNavigator.this.controller
									.getReaderSDK()))
									.invokeLater(new Runnable() {
										@Override
										public void run() {

											// Marks the navigator idle so a later
											// runPanelTransition call does nothing.
											HTMLFixedLayoutBookNavigator.this.transitionStep = -1;
											synchronized (this) {
												final ContentPanel panel = (ContentPanel) HTMLFixedLayoutBookNavigator.this.controller
														.getReaderSDK().getReaderUI().getContentPanel();

												panel.setMouseListeners(HTMLFixedLayoutBookNavigator.this.savedMouseListeners);

												panel.restoreActions();

												/*
												 * Re-add any motion listener
												 * removed when the transition
												 * started
												 */

												if (HTMLFixedLayoutBookNavigator.this.savedMotionListeners != null) {

													// Re-adds only the saved motion listeners the panel
													// doesn't already have, so none is registered twice.
													for (int index = 0; index < HTMLFixedLayoutBookNavigator.this.savedMotionListeners.length; ++index) {
														if (!Arrays
																.asList(
																		panel
																				.getMouseMotionListeners())
																.contains(
																		HTMLFixedLayoutBookNavigator.this.savedMotionListeners[index])) {
															panel
																	.addMouseMotionListener(HTMLFixedLayoutBookNavigator.this.savedMotionListeners[index]);
														}
													}
												}
											}

											((BookletContext) HTMLFixedLayoutBookNavigator.this.controller
													.getReaderSDK().getBookletContext())
													.setDrawMode(BookletContext.DrawMode.NORMAL);
											// Resumes refresh after the draw mode is back to
											// normal, matching the suspendRefresh in
											// startPanelTransition.
											HTMLFixedLayoutBookNavigator.this.controller
													.getReaderSDK().getReaderUI().resumeRefresh();
										}
									});
						}
					}
				});
	}

	public void resetZoom() {
		double overlapScale = 0.0;
		int offsetX = 0;
		int offsetY = 0;
		// A zoom of 0.0 at offset (0, 0) with the last argument false, then the content panel's
		// own zoom is cleared and any flash stopped.
		HTMLRendererFixedLayout.zoom(overlapScale, offsetX, offsetY, false);
		((ContentPanel) this.controller.getReaderSDK().getReaderUI().getContentPanel()).clearZoom();
		stopFlash();
	}

	public void panView(int deltaX, int deltaY, boolean flash) {
		// Ignored unless the screen is in pan-zoom mode. flash is passed as startFlash's
		// suppressFlash, so true schedules no flash; either way a running flash is cancelled
		// first.
		if (getScreenInfo().panZoomMode) {
			HTMLRendererFixedLayout.pan(deltaX, deltaY, true);
			startFlash(flash);
		}
	}

	public void zoomTo(double overlapScale, int offsetX, int offsetY,
			boolean flash) {
		// As in panView, a true flash argument suppresses the flash timer, and any running flash
		// is cancelled first.
		HTMLRendererFixedLayout.zoom(overlapScale, offsetX, offsetY, true);
		startFlash(flash);
	}

	public boolean isZoomAllowed(boolean reset, double overlapScale,
			double delta, boolean zoomIn) {
		final HTMLFixedLayoutScreenInfo info = getScreenInfo();
		if (info == null) {
			return false;
		}

		// Worked: with screen info present and pan-zoom off, delta 1.5 gives true, delta 0.8 with
		// zoomIn true gives false, and any zoom out gives true. Without screen info the result is
		// always false.
		return info.panZoomMode || delta > 1.0 || !zoomIn;
	}

	public void onPageEvent(final ReaderSDK sdk, final boolean explicitReset,
			final double mag, final double relativeDelta,
			final int newPositionX, final int newPositionY, final int panDiffX,
			final int panDiffY, final boolean isPageDrag) {
		// An explicit reset does nothing here; otherwise the relative delta and pan differences go
		// to zoomTo, and a page drag suppresses the flash.
		if (explicitReset) {
			return;
		}
		zoomTo(relativeDelta, panDiffX, panDiffY, isPageDrag);
	}

	public boolean supportsZoom() {
		return true;
	}

	public boolean supportsPan() {
		return true;
	}

	public void setAnimationEnabled(boolean animate) {
		// The argument is stored as the fit-to-screen flag, then the crop margins are reapplied
		// from it and the panel is repainted.
		ReaderUtils.getFixedLayoutData(this.book).setFitToScreen(animate);
		applyCropMargins();
		((ContentPanel) this.controller.getReaderSDK().getReaderUI().getContentPanel()).repaint();
	}

	/**
	 * Applies the engine crop-margin settings from the book's fit-to-screen
	 * state. When fit-to-screen is active, the maximum stretched ratio is used;
	 * otherwise the default margin is applied.
	 */
	private void applyCropMargins() {
		// Worked: fit-to-screen off gives a margin of 100; on gives the bundle's maximum stretched
		// ratio.
		final FixedLayoutDataObjectV3 spr = ReaderUtils.getFixedLayoutData(this.book);
		final boolean stretching = spr.isFitToScreen();
		HTMLRendererFixedLayout.setCropMargins(true,
				stretching ? maxStretchedRatio : defaultCropMargin);
	}

	/**
	 * Goto next panel
	 */
	public void gotoNextPanel() {
		// The screen info's panel X and Y feed gotoPanel, which also enters panel mode and stops
		// the flash.
		gotoPanel(getScreenInfo().getPanelX(), getScreenInfo().getPanelY());
	}

	/**
	 * Goto previous panel
	 */
	private void gotoPreviousPanel() {
		// Uses the panel width and height as the two panel coordinates.
		gotoPanel(getScreenInfo().getPanelWidth(), getScreenInfo()
				.getPanelHeight());
	}

	public void onElementTapped(Element element) {
		// Checked first; getTop goes to the panelX parameter and getLeft to panelY. Other
		// fixed-layout elements move to the next panel, and any other element is ignored.
		if (element instanceof HTMLPanelElement) {
			gotoPanel(((HTMLPanelElement) element).getTop(),
					((HTMLPanelElement) element).getLeft());
		} else if (element instanceof HTMLFixedLayoutElement) {
			gotoNextPanel();
		}
	}

	/**
	 * Goto the given panel and enter panel view
	 *
	 * @param panelX
	 *            X location in panel mode
	 * @param panelY
	 *            Y location in panel mode
	 */
	public void gotoPanel(final int panelX, final int panelY) {
		// Renderer first, then enterPanelMode clears the pending flags and the flash is stopped.
		HTMLRendererFixedLayout.gotoPanel(panelX, panelY, this.book
				.isAnimated());
		enterPanelMode();
		stopFlash();
	}

	/**
	 * Goto the position of the panel grid and enter panel view
	 */
	public void gotoPanelPosition(final int panelCount, final int panelIndex) {
		HTMLRendererFixedLayout.gotoPanelPosition(panelCount, panelIndex,
				this.book.isAnimated());
		enterPanelMode();
		stopFlash();
	}

	public void handleTap() {
		// With panels known, a tap point selects the panel under it and jumps there; without a tap
		// point the first panel of the page is shown. With no panels, virtual mode is entered with
		// both pending flags set, and the next turn resolves them.
		if (this.virtualPanelPage.hasPages()) {
			final Point panel = getTapPoint();
			if (panel != null) {
				this.virtualPanelPage.selectPanelAt(panel.x, panel.y);
				jumpToPage(this.virtualPanelPage.getCurrentPage(),
						this.virtualPanelPage.getCurrentPositionName());
			} else {
				moveToNextPanelPage();
			}
		} else {
			enterVirtualPanelMode();
			this.pendingForward = true;
			this.pendingBackward = true;
		}
	}

	private void moveToNextPanelPage() {
		// Selects the first panel of the page, then jumps straight to it.
		this.virtualPanelPage.moveToFirst();
		jumpToPage(this.virtualPanelPage.getCurrentPage(),
				this.virtualPanelPage.getCurrentPositionName());
	}

	private void moveToPreviousPanelPage() {
		// Selects the last panel of the page, used when stepping backward onto a page.
		this.virtualPanelPage.moveToLast();
		jumpToPage(this.virtualPanelPage.getCurrentPage(),
				this.virtualPanelPage.getCurrentPositionName());
	}

	private void jumpToPage(final int page, final String name) {
		// The null source forces a direct jump instead of the stepped transition.
		gotoVirtualPanel(getOverlapScale(), null, page, name, page);
	}

	private void jumpToPageVirtual(final int page, final String name) {
		enterVirtualPanelMode();
		// Passing true as hasPanZoom makes this always a direct jump, whatever the screen's
		// pan-zoom mode.
		transitionToVirtualPanel(getOverlapScale(), null, page, name, page, true);
	}

	public void exitPanel() {
		// Unlike exitPanelMode, this also clears both mode flags and both pending flags.
		exitPanelMode();
		setPanelViewActive(false);
		setVirtualPanelActive(false);
		this.pendingForward = false;
		this.pendingBackward = false;
	}

	private void exitPanelMode() {
		// Leaves the mode flags and pending flags as they are, so a pending turn can return to a
		// panel mode.
		HTMLRendererFixedLayout.exitPanel();
		this.virtualPanelPage.clearSelection();
		stopFlash();
	}

	public boolean isPanelViewActive() {
		return this.panelViewActive;
	}

	public boolean isVirtualPanelActive() {
		return this.virtualPanelActive;
	}

	private void setPanelViewActive(final boolean active) {
		// Logs only when the value changes, so repeated calls with the same value log nothing.
		if (active != this.panelViewActive) {
			this.panelViewActive = active;
			LOG.logMessage(
					HTMLFixedLayoutBookNavigator.panelViewModeMessage,
					new String[] { Boolean.toString(this.panelViewActive) }, null);
		}
	}

	private void setVirtualPanelActive(final boolean active) {
		if (active != this.virtualPanelActive) {
			this.virtualPanelActive = active;
			LOG.logMessage(HTMLFixedLayoutBookNavigator.virtualPanelModeMessage,
					new String[] { Boolean.toString(this.virtualPanelActive) }, null);
		}
	}

	private boolean isAtPanelBoundary() {
		// && binds tighter than ||: true when virtual mode is at panel position 0 or below, or
		// when isAtPanelStart holds. Worked: virtual mode at position 2 outside panel view gives
		// false.
		return isVirtualPanelActive() && virtualPanelPosition() <= 0
				|| isAtPanelStart();
	}

	int virtualPanelPosition() {
		return this.virtualPanelPage.getPanelPosition();
	}

	public int getPanelCount() {
		// Returns the screen info's pageHeight field, not a count kept by this class.
		return getScreenInfo().pageHeight;
	}

	int getPanelIndex() {
		// Returns the screen info's pageWidth field.
		return getScreenInfo().pageWidth;
	}

	boolean isAtPanelStart() {
		// true in panel view when pageHeight == 0
		return isPanelViewActive() && getScreenInfo().getPageHeight() == 0;
	}

	public boolean isInAnyPanelMode() {
		return isPanelViewActive() || isVirtualPanelActive();
	}

	public void refreshPanelState() {
		// Re-lays out the tracked panels, then, unless at a panel boundary, moves back to the
		// current panel; virtual mode is checked before panel view.
		if (!this.standalonePage) {
			this.virtualPanelPage.relayout();
		}

		if (!isAtPanelBoundary()) {
			if (isVirtualPanelActive()) {
				jumpToPageVirtual(this.virtualPanelPage.getCurrentPage(),
						this.virtualPanelPage.getCurrentPositionName());
			} else if (isPanelViewActive()) {
				gotoPanel(getScreenInfo().getPageWidth(),
						getScreenInfo().getPageHeight());
			}
		}

	}

	public void updatePageInfo(boolean oddPanelCount,
			boolean showFacingPagesFront, HTMLFixedLayoutPageInfo[] panels,
			String virtualPanel) {
		// Panel data is dropped for standalone pages, which never use virtualPanelPage.
		if (!this.standalonePage) {
			this.virtualPanelPage.loadPages(oddPanelCount, showFacingPagesFront,
					panels, virtualPanel);
		}
	}

	private boolean canAdvanceVirtualPanel() {
		return this.virtualPanelPage.hasNextPanel();
	}

	private boolean canRetreatVirtualPanel() {
		return this.virtualPanelPage.hasPreviousPanel();
	}

	protected HTMLFixedLayoutScreenInfo getScreenInfo() {
		// May return null before the book view has screen info; several callers check for that and
		// others don't.
		return (HTMLFixedLayoutScreenInfo) this.controller.getBookView()
				.getScreenInfo();
	}

	private double getOverlapScale() {
		return overlapScale;
	}

	private double readOverlapRatio() {
		// The bundle must hold a Double under this key; read once, in the constructor.
		return ((Double) ResourceBundle
				.getBundle("com.amazon.ebook.booklet.htmlreader.impl.resources.HTMLReaderImplResources")
				.getObject("html.fixedlayout.region.overlap.ratio"))
				.doubleValue();
	}

	/**
	 * Cancels the task and resets the view's flash state to 0; the field is nulled so later calls
	 * do nothing.
	 */
	private synchronized void cancelFlash() {
		if (this.flashTask != null) {
			this.flashTask.cancel();
			((HTMLBookView) this.controller.getBookView()).setFlashState(0);
			this.flashTask = null;
		}
	}

	private synchronized void stopFlash() {
		// Passes false, so the draw mode is reset to normal only when a flash was running.
		refreshDrawMode(false);
	}

	/**
	 * Worked: nextPage passes true, so the draw mode always becomes normal; stopFlash passes
	 * false, so it changes only if flashTask was set, which also cancels the flash and turns
	 * dithering off.
	 */
	private synchronized void refreshDrawMode(boolean notPanZoom) {
		if (this.flashTask != null) {
			cancelFlash();
			HTMLRendererFixedLayout.setDither(false);
			notPanZoom = true;
		}
		if (notPanZoom) {
			((BookletContext) this.controller.getReaderSDK().getBookletContext())
					.setDrawMode(BookletContext.DrawMode.NORMAL);
		}
	}

	/**
	 * Any running flash is cancelled first; unless suppressed, a new Timer runs the task at a
	 * fixed rate, with the initial delay and period in milliseconds read from the bundle.
	 */
	private synchronized void startFlash(final boolean suppressFlash) {
		cancelFlash();

		if (!suppressFlash) {
			final ResourceBundle resourceBundle = ResourceBundle
					.getBundle("com.amazon.ebook.booklet.htmlreader.impl.resources.HTMLReaderImplResources");
			final Timer timer = new Timer();
			this.flashTask = new FlashTimerTask();
			timer
					.scheduleAtFixedRate(
							this.flashTask,
							((Integer) resourceBundle
									.getObject("html.fixedlayout.flash.timer.intial"))
									.intValue(),
							((Integer) resourceBundle
									.getObject("html.fixedlayout.flash.timer.repeat"))
									.intValue());
		}
	}

	/**
	 * Worked with FLASH_LAST_STEP 5: run 1 sets the flash state to 1, runs 1 to 5 each repaint,
	 * and run 5 cancels the task and resets the counter. The navigator's flashTask stays set, so
	 * the next stopFlash or refreshDrawMode still sees it, resets the flash state to 0 and turns
	 * dithering off.
	 */
	final class FlashTimerTask extends TimerTask {

		static final int FLASH_DIM_STEP = 4;
		static final int FLASH_LAST_STEP = FLASH_DIM_STEP + 1;

		int flashStep = 0;

		@Override
		public void run() {
			flashStep++;
			if (flashStep == 1) {
				((HTMLBookView) HTMLFixedLayoutBookNavigator.this.controller
						.getBookView()).setFlashState(1);
			}
			((ContentPanel) HTMLFixedLayoutBookNavigator.this.controller
					.getReaderSDK().getReaderUI().getContentPanel()).repaint();

			if (flashStep >= FLASH_LAST_STEP) {
				cancel();
				flashStep = 0;
			}
		}
	}

	/**
	 * Each call records one or two view-mode metrics, since both panel flags can be true, plus one
	 * on or off metric for each of the three fixed-layout preferences: four or five captures in
	 * all.
	 */
	public void captureMetrics() {
		// Report current state of Panel Preferences
		// - in virtual panel
		if (isVirtualPanelActive()) {
			DeviceMetricsCapture.capture(
					(ReaderSDKImpl) this.controller.getReaderSDK(),
					"HTMLFixedLayoutBookNavigator", "RdrFixedInVirtualPanel", 1,
					false);
		}
		// - in panel view
		if (isPanelViewActive()) {
			DeviceMetricsCapture.capture(
					(ReaderSDKImpl) this.controller.getReaderSDK(),
					"HTMLFixedLayoutBookNavigator", "RdrFixedInPanelView", 1,
					false);
		}
		// - in standard view
		if (!isVirtualPanelActive() && !isPanelViewActive()) {
			DeviceMetricsCapture.capture(
					(ReaderSDKImpl) this.controller.getReaderSDK(),
					"HTMLFixedLayoutBookNavigator", "RdrFixedInStdViewer", 1,
					false);
		}

		// Report current state of FL preferences
		// - animation
		if (ReaderUtils.getFixedLayoutData(this.book).isAnimate()) {
			DeviceMetricsCapture.capture(
					(ReaderSDKImpl) this.controller.getReaderSDK(),
					"HTMLFixedLayoutBookNavigator", "RdrFixedAnimationOn", 1,
					false);
		} else {
			DeviceMetricsCapture.capture(
					(ReaderSDKImpl) this.controller.getReaderSDK(),
					"HTMLFixedLayoutBookNavigator", "RdrFixedAnimationOff", 1,
					false);
		}
		// - fit to screen
		if (ReaderUtils.getFixedLayoutData(this.book).isFitToScreen()) {
			DeviceMetricsCapture.capture(
					(ReaderSDKImpl) this.controller.getReaderSDK(),
					"HTMLFixedLayoutBookNavigator", "RdrFixedFitToScreenOn", 1,
					false);
		} else {
			DeviceMetricsCapture.capture(
					(ReaderSDKImpl) this.controller.getReaderSDK(),
					"HTMLFixedLayoutBookNavigator", "RdrFixedFitToScreenOff", 1,
					false);
		}
		// - page refresh
		if (ReaderUtils.getFixedLayoutData(this.book).isPageRefresh()) {
			DeviceMetricsCapture.capture(
					(ReaderSDKImpl) this.controller.getReaderSDK(),
					"HTMLFixedLayoutBookNavigator", "RdrFixedPageRefreshOn", 1,
					false);
		} else {
			DeviceMetricsCapture.capture(
					(ReaderSDKImpl) this.controller.getReaderSDK(),
					"HTMLFixedLayoutBookNavigator", "RdrFixedPageRefreshOff", 1,
					false);
		}
	}

	public Point getTapPoint() {
		// Returns the inherited touch point; handleTap treats null as having no tap location.
		return getTouchPoint();
	}

	public boolean isInPanel() {
		return isInAnyPanelMode();
	}

	/** Closes the fit-zoom view: back to the unzoomed page. */
	public void closeFitZoom() {
		resetZoom();
	}

	/** Reports the panel preferences in use (as captureMetrics does). */
	public void reportMetrics() {
		captureMetrics();
	}
}
