package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.kindle.restricted.device.chrome.ChromeBarController;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.WordIteratorFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ToolBarStatusProvider;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchManager;
import java.beans.PropertyChangeSupport;
import java.awt.Rectangle;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The reader's user interface: its content panel, contexts, chrome, footer, fonts and dialogs.
 */
public interface ReaderUI {

    JComponent getMainPanel();

    ProgressBar getProgressBar();

    ReaderAction getGotoAction();

    ReaderAction createGotoAction(String menuText, String countText);

    ReaderUIContext getAnnotationContext();

    JPanel createNoteEditor(Interval.HasInterval pageInterval, Interval.HasInterval annotationInterval, Annotation annotation);

    void refreshReaderView(boolean show);

    ReaderUIContext getCurrentContext();

    void setCurrentContext(ReaderUIContext active);

    ReaderUIContext getActiveContext();

    JComponent getContentPanel();

    void displayContext(ReaderUIContext context);

    void setUp();

    void tearDown();

    void showContext(ReaderUIContext context, boolean show);

    default void showContext(ReaderUIContext context) { showContext(context, true); }

    default void setUIContext(ReaderUIContext context, boolean show) { showContext(context, show); }

    void showDefaultContext();

    JComponent getFooterComponent();

    boolean isFooterShown();

    boolean isFooterCollapsed();

    void setBottomComponent(JComponent component);

    JComponent getBottomComponent();

    void refreshContentPanel();

    float[] getFontSizeMapping();

    float[] getLatinFontSizes();

    float[] getCjkFontSizes();

    int[][] getFontMenuSizes();

    void setFontSize2(int newFontSize, boolean storeSetting);

    void migrateFontSizeIndex(int fontSizeIndex);

    int getFontSize();

    int getJustification();

    void setBoldness(int newBoldness, boolean storeSetting);

    int getBoldness();

    void setFontFamily(String newFontFamily, boolean storeSetting);

    String getFontFamily();

    void setFontChangeInProgress(boolean change);

    void convertEmberBoldToPlusBold();

    int getLineSpacingOffset();

    void setLineSpacing2(int newLineSpacingIndex, boolean storeSetting);

    int getLineSpacing();

    void setMargins(int marginTop, int marginLeft, int marginRight, int marginBottom, boolean storeSetting);

    int getMarginLeft();

    int getMarginRight();

    int getMarginTop();

    int getMarginBottom();

    void setContrast(int contrast);

    int getContrast();

    void updateChromeLayout(boolean enabled);

    void updateFooter(boolean progressOnly);

    void resetFooterState();

    void reattachFooter();

    JPanel getFooterPanel();

    void onChromeShown();

    void onMenuRequested();

    void setTopIndicatorBound(IndicatorBound bounds);

    void clearTopIndicatorBound();

    boolean hasTopIndicatorBound();

    IndicatorBound getTopIndicatorBound();

    void setBottomIndicatorBound(IndicatorBound bounds);

    void clearBottomIndicatorBound();

    boolean hasBottomIndicatorBound();

    IndicatorBound getBottomIndicatorBound();

    boolean isMenuShowing();

    /** Closes the menu if it is showing (none to close by default). */
    default void hideMenu() { }
    default void closeMenu() { hideMenu(); }
    /** True while a context other than the default one (the book, or the override context) is shown over it. */
    default boolean isOverlayShowing() { return getCurrentContext() != getActiveContext(); }
    default void hideOverlay() { closeOverlays(); }
    /** A context shown instead of the book content (the periodicals reading pane); null restores the book. */
    void setOverrideContext(ReaderUIContext override);
    default void setReadingPane(ReaderUIContext pane) { setOverrideContext(pane); }
    void setLayoutProvider(ChromeLayoutProvider provider);
    default void setChromeLayoutProvider(ChromeLayoutProvider provider) { setLayoutProvider(provider); }
    /** The search providers the registered inserters give for the current book, for the chrome search bar. */
    com.amazon.kindle.booklet.ChromeSearchProvider[] buildSearchProviders();
    default com.amazon.kindle.booklet.ChromeSearchProvider[] getSearchProviders() { return buildSearchProviders(); }

    ScreenInfo getScreenInfo();

    void setDualPageEnabled(boolean enabled);

    boolean isDualPageEnabled();

    void setOverlayEnabled(boolean enabled);

    boolean isOverlayEnabled();

    SnippetWidget createSnippetWidget(Viewport viewport, WordIteratorFactory wordIteratorFactory);

    PageDecorator createPageDecorator();

    SelectionDialog getSelectionDialog();

    default SelectionDialog GU() { return getSelectionDialog(); }
    default void aF(boolean show) { refreshReaderView(show); }
    /** The panel the pages are drawn in. */
    default JComponent getPageView() { return getContentPanel(); }
    /** The current page's panel (its bounds are the page's). */
    default JComponent getCurrentPage() { return getContentPanel(); }
    /** The book's own context (the content panel), as opposed to an override context shown over it. */
    default ReaderUIContext getBookView() { JComponent c = getContentPanel(); return c instanceof ReaderUIContext ? (ReaderUIContext) c : null; }
    /** Shows the page navigated to (repaints the content; LprDialogUtil after a jump). */
    default void showCurrentPage(boolean repaintParentContainer, int reason) { repaintContent(repaintParentContainer, reason); }
    default boolean isUIEnabled() { return !isInteractionBlocked(); }
    default ScreenInfo getLastScreenInfo() { return getScreenInfo(); }
    default boolean isUiEnabled() { return isUIEnabled(); }
    default void refresh(boolean showReader) { refreshReaderView(showReader); }
    default void setFont(String fontFamily, boolean storeSetting) { setFontFamily(fontFamily, storeSetting); }
    default void forceRepaint() { repaintReader(); }
    /** The viewport of the page on screen, or null. */
    default Viewport getViewport() { ScreenInfo info = getScreenInfo(); return info == null ? null : info.getViewport(); }

    default void showInserter(ReaderUIContext context) { showContext(context, true); }

    default void hideInserter() { showDefaultContext(); }

    /** The size of the page the content is laid out on. */
    default java.awt.Dimension getPageSize() { return getContentPanel().getSize(); }

    /** Draws a page turn that is still waiting, so the page is current. */
    default void processPendingPageTurn() { repaintReader(); }

    /** Tells the reader view its reading offset changed (the footer shows it). */
    default void offsetChanged() { updateFooter(true); }

    /** Tells the reader view the user did something (a tap on a chrome button). */
    default void onUserAction() { }

    /** Closes what is shown over the reading view and returns to it. */
    default void closeOverlays() { showDefaultContext(); }
    default void clearOverlays() { closeOverlays(); }
    default void closeAll() { closeOverlays(); }
    /** Sets the tool bar's status provider; returns the one it replaces. */
    default ToolBarStatusProvider setStatusProvider(ToolBarStatusProvider provider) { return setToolBarProvider(provider); }
    /** Shows the chrome bars [guess: the second argument's meaning is not known; hiding is left to the UI]. */
    default void setVisible(boolean visible, int flags) { if (visible) showChromeBars(); }
    /** The device's popups (one registry for all windows). */
    default com.amazon.ebook.framework.gui.foundation.PopupManager getPopupManager() {
        return com.amazon.ebook.framework.gui.foundation.PopupManager.getInstance();
    }
    /** Shows a view in the content area. */
    default void showContentView(ReaderUIContext context) { showContext(context, true); }
    /** The view the reader shows now. */
    default ReaderUIContext getReaderView() { return getCurrentContext(); }

    /**
     * Shows an error to the user as a message. The returned dialog reports whether it stays on
     * screen (a message does not).
     */
    default ErrorDialog showErrorDialog(com.amazon.ebook.booklet.reader.sdk.ReaderException e) {
        showMessage(e.getLocalizedMessage());
        return new ErrorDialog() {
            public boolean isVisible() { return false; }
        };
    }

    /** Resets the state a periodical's views keep (section, article) before a jump. */
    interface PeriodicalHandler {
        PeriodicalHandler NONE = new PeriodicalHandler() {
            public void reset() { }
        };

        void reset();
    }

    /**
     * Draws the decorations of annotations (highlights, note marks) over the elements of a screen
     * and adds the elements it draws for them to the given list, which it returns.
     */
    interface AnnotationRenderer {
        /** Draws nothing: for a reader UI that does not decorate annotations. */
        AnnotationRenderer NONE = new AnnotationRenderer() {
            public java.util.List render(ScreenInfo screen, java.awt.Graphics2D g, Rectangle area,
                    com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList drawn) {
                return drawn;
            }

            public java.util.List render(ScreenInfo screen, java.awt.Graphics2D g, Rectangle area,
                    Annotation annotation, com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList drawn) {
                return drawn;
            }
        };

        /** Decorates every annotation in the area. */
        java.util.List render(ScreenInfo screen, java.awt.Graphics2D g, Rectangle area,
                com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList drawn);

        /** Decorates one annotation. */
        java.util.List render(ScreenInfo screen, java.awt.Graphics2D g, Rectangle area, Annotation annotation,
                com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList drawn);

        default java.util.List a(ScreenInfo screen, java.awt.Graphics2D g, Rectangle area, Annotation annotation,
                com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList drawn) {
            return render(screen, g, area, annotation, drawn);
        }
    }

    /** The renderer of annotation decorations; the reader UI that draws them overrides this. */
    default AnnotationRenderer getRenderer() { return AnnotationRenderer.NONE; }

    default AnnotationRenderer KO() { return getRenderer(); }

    /** The periodical views' handler; NONE while no periodical view is installed. */
    default PeriodicalHandler getPeriodicalHandler() { return PeriodicalHandler.NONE; }
    /** The plug-ins' names for the shown context, the content panel and a repaint of part of it. */
    default ReaderUIContext JP() { return getCurrentContext(); }
    /** UI events reach the reading timer's display through its controller (book open and shown); nothing to keep here. */
    default void addUIEventsListener(Object listener) { }
    default JComponent JK() { return getContentPanel(); }
    default void j(Rectangle area) { getContentPanel().repaint(area); }

    void setContentEnabled(boolean enabled);

    boolean isInteractionBlocked();

    void cleanupContent();

    void setActionsEnabled(boolean enabled);

    ActionMap getContentActionMap();

    void repaintReader();

    void repaintContent(boolean repaintParentContainer, int reason);

    ChromeLayoutProvider getLayoutProvider();

    void resumeFlashing();
    /** Suspends the selection flashing (resumeFlashing restarts it). */
    void stopFlashing();
    default void stopSelectionFlashing() { stopFlashing(); }

    boolean isFlashingActive();

    void refreshFlashing();

    boolean isSplashPending();

    FontPreferences getCurrentFontPreferences();

    boolean applyFontPreferences(FontPreferences newPreset);

    boolean isBookLoading();

    int getMaxAttempts();

    long getDelay();

    ToolBarStatusProvider setToolBarProvider(ToolBarStatusProvider provider);

    ToolBarStatusProvider getToolBarProvider();

    String getProgressLabel();

    String getProgressDetail();

    String getProgressSubtitle();

    WhisperTouchManager getWhisperTouchManager();

    boolean isProgressActive();

    /** The scrubber's names for the progress texts: primary = label, secondary = subtitle, spoken = detail. */
    default String getPrimaryProgressText() { return getProgressLabel(); }
    default String getSecondaryProgressText() { return getProgressSubtitle(); }
    default String getProgressAccessibilityLabel() { return getProgressDetail(); }
    default boolean shouldHideProgress() { return !isProgressActive(); }

    boolean isChromeLocked();

    boolean isScrubberLocked();

    boolean isClockPainting();

    void setReadingPreset(String internalPresetName, FontPreferences newPreset);

    void sendBookOpenParams();

    void notifyBookClosed();

    void showMessage(String message);

    /**
     * Where a progress indicator stands on screen: its outer box, its inner (bar) box and the
     * start and end of the shown range as fractions of the whole.
     */
    class IndicatorBound {
        private final Rectangle outer;
        private final Rectangle inner;
        private final float start;
        private final float end;

        public IndicatorBound(Rectangle outer, Rectangle inner, float start, float end) {
            this.outer = outer;
            this.inner = inner;
            this.start = start;
            this.end = end;
        }

        /** The outer box. */
        public Rectangle aAr() {
            return outer;
        }

        /** The inner (bar) box. */
        public Rectangle aAs() {
            return inner;
        }

        /** The start of the range. */
        public float aAt() {
            return start;
        }

        /** The end of the range. */
        public float aAu() {
            return end;
        }
    }

    // ---- Other names callers use for the members above ----

    default int getFontSizeIndex() { return getFontSize(); }
    default int vJ() { return getFontSize(); }
    default int ov() { return getLineSpacing(); }
    default String oy() { return getFontFamily(); }
    default int Kh() { return getMarginLeft(); }
    default int Ki() { return getMarginRight(); }
    default int getLeftMargin() { return getMarginLeft(); }
    default int getRightMargin() { return getMarginRight(); }
    default int getContentLeftMargin() { return getMarginLeft(); }
    default int getContentRightMargin() { return getMarginRight(); }
    default int getContentTopMargin() { return getMarginTop(); }
    default int getContentBottomMargin() { return getMarginBottom(); }
    default int getBoldLevel() { return getBoldness(); }
    default void setFontSize(int newFontSize, boolean storeSetting) { setFontSize2(newFontSize, storeSetting); }
    default void setLineSpacing(int newLineSpacingIndex, boolean storeSetting) {
        setLineSpacing2(newLineSpacingIndex, storeSetting);
    }
    default void setFontBoldness(int newBoldness, boolean storeSetting) { setBoldness(newBoldness, storeSetting); }
    default void setBoldLevel(int newBoldness, boolean storeSetting) { setBoldness(newBoldness, storeSetting); }

    /**
     * Selects a side-loaded font by name (null: none) and its index in the font list (-1: none).
     * The reader UI that keeps the side-loaded fonts overrides these.
     */
    default void setCustomFont(String fontName) { }
    default void setCustomFontIndex(int index) { }
    default FontPreferences getFontPreferences() { return getCurrentFontPreferences(); }
    default void setReadingViewEnabled(boolean enabled) { setContentEnabled(enabled); }

    default JComponent getContentComponent() { return getContentPanel(); }
    default JComponent getContentView() { return getContentPanel(); }
    default JComponent getView() { return getContentPanel(); }
    /** True while the reader's main panel is on screen. */
    default boolean isDisplayed() { JComponent p = getMainPanel(); return p != null && p.isShowing(); }
    default JComponent getViewComponent() { return getContentPanel(); }
    default JComponent getCanvas() { return getContentPanel(); }
    default JComponent JM() { return getContentPanel(); }
    default JComponent getMainComponent() { return getMainPanel(); }
    default JComponent getRootComponent() { return getMainPanel(); }
    default JComponent JR() { return getMainPanel(); }
    default ActionMap KX() { return getContentActionMap(); }

    default ReaderUIContext getUIContext() { return getCurrentContext(); }
    default ReaderUIContext getContext() { return getCurrentContext(); }
    default void setUIContext(ReaderUIContext context) { setCurrentContext(context); }
    default void setActiveContext(ReaderUIContext context) { setCurrentContext(context); }
    default ReaderUIContext getActiveView() { return getActiveContext(); }
    default ReaderUIContext getCurrentView() { return getActiveContext(); }

    default void refresh() { repaintReader(); }
    /** Reloads the chrome (header, search, buttons) as laid out for an enabled chrome. */
    default void refreshChrome() { updateChromeLayout(true); }
    default void repaint() { repaintReader(); }
    default void refreshView() { repaintReader(); }
    default void invalidateView() { repaintReader(); }
    default void repaintPage() { repaintReader(); }
    default void refreshLayout() { repaintReader(); }

    default WhisperTouchManager getWhisperTouchController() { return getWhisperTouchManager(); }
    default ProgressBar getProgressDisplay() { return getProgressBar(); }
    default int getTopMargin() { return getMarginTop(); }
    default int getBottomMargin() { return getMarginBottom(); }
    default void refreshDisplay() { repaintReader(); }
    default void requestRepaint() { repaintReader(); }
    default ReaderUIContext getAnnotationView() { return getAnnotationContext(); }
    default JComponent getBookPanel() { return getContentPanel(); }
    default JComponent getContentArea() { return getContentPanel(); }
    default JComponent getDisplayComponent() { return getContentPanel(); }
    default JComponent getTextComponent() { return getContentPanel(); }
    default JComponent getRootPanel() { return getMainPanel(); }
    default JComponent getComponent() { return getMainPanel(); }
    default ReaderUIContext getCurrentUIContext() { return getCurrentContext(); }
    default int getLeftInset() { return getMarginLeft(); }
    default int getRightInset() { return getMarginRight(); }
    default int getTopInset() { return getMarginTop(); }
    default int getBottomInset() { return getMarginBottom(); }
    default int Ka() { return getBoldness(); }
    default float[] JV() { return getFontSizeMapping(); }
    default int JC() { return getJustification(); }
    default void updateChrome(boolean enabled) { updateChromeLayout(enabled); }
    default int getBoldIndex() { return getBoldness(); }
    default int getLineSpacingIndex() { return getLineSpacing(); }
    default void refreshFooter(boolean progressOnly) { updateFooter(progressOnly); }
    default void refreshFooter() { updateFooter(false); }
    default void relayout() { refreshContentPanel(); }
    default boolean isMenuOpen() { return isMenuShowing(); }
    default void setContentMargin(int top, int left, int right, int bottom, boolean storeSetting) {
        setMargins(top, left, right, bottom, storeSetting);
    }
    default void setJustification(int newJustification, boolean storeSetting) {
        setJustification2(newJustification, storeSetting);
    }
    /** Sets the text justification (ReaderUIImpl's name). */
    void setJustification2(int newJustification, boolean storeSetting);
    default ToolBarStatusProvider setToolBarStatusProvider(ToolBarStatusProvider provider) {
        return setToolBarProvider(provider);
    }

    /** The viewport of the screen shown, or null before anything is laid out. */
    default Viewport getCurrentViewport() {
        final ScreenInfo screenInfo = getScreenInfo();
        return screenInfo == null ? null : screenInfo.getViewport();
    }
    default Viewport getActiveViewport() { return getCurrentViewport(); }
    /** Marks whether a book is being loaded into the reader view. */
    void setBookLoading(boolean bookLoading);
    default void bb(boolean bookLoading) { setBookLoading(bookLoading); }
    default void KY() { repaintReader(); }
    default Object Lm() { return getWhisperTouchManager(); }
    /** The device chrome the reader runs under. */
    default ChromeBarController getChrome() {
        return ChromeBarController.getInstance();
    }

    /** True when a selection is drawn as a highlight, without the selection panel. */
    boolean isHighlightStyle();

    /** True while the content is shown frame by frame (panel view). */
    boolean isFrameMode();

    boolean isColumnZoomed();

    void setColumnZoomed(boolean columnZoomed);

    void setZoomChanged(boolean zoomChanged);

    /** Notes that the user just acted on the content (page turn, tap). */
    void markUserAction();

    /** Shows the chrome bars over the content. */
    void showChromeBars();

    /** True while the device chrome is shown over the reader. */
    boolean isChromeVisible();
    default boolean KW() { return isChromeVisible(); }

    /** The reader moved to another chapter. */
    void onChapterChanged();

    JComponent getChromeBarComponent();

    default JComponent getChromeBar() { return getChromeBarComponent(); }

    default void refreshView(boolean repaintParentContainer, int reason) { repaintContent(repaintParentContainer, reason); }

    /** Whether the reader shows a chrome bar (header) at all. */
    default boolean hasChromeBar() { return getChromeBarComponent() != null; }

    /** The header bar over the content: the chrome bar. */
    default JComponent getHeaderBar() { return getChromeBarComponent(); }

    /** The chrome footer under the content. */
    default JComponent getChromeFooter() { return getFooterComponent(); }

    default void refreshHeader() { refreshChrome(); }

    /** The actions the content's gestures (taps, swipes) are bound to. */
    default javax.swing.ActionMap getGestureActionMap() { return getContentActionMap(); }

    /** True while only the clock is to be repainted over the page. */
    default boolean isClockUpdatePending() { return isClockPainting(); }

    /** True while a modal menu is shown over the content (the content is not repainted then). */
    default boolean isModalShowing() { return isMenuShowing(); }

    /** A title component shown above the book, or null (none in the reader). */
    default JComponent getTitleComponent() { return null; }

    /**
     * Aa (font settings) change notifications from the reader IPC: the native side fires property
     * changes here, and the reader UI listens.
     */
    public static class AaParameterChange extends PropertyChangeSupport {
        public AaParameterChange() {
            super("Aa");
        }
    }

    default int getFontBoldness() { return getBoldness(); }

    /** Puts the margins back to their defaults and lays the book out again. */
    void resetMargins(boolean storeSetting);
}
