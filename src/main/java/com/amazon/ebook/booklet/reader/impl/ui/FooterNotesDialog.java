/*
 * Builds and shows a dismissible footnote popup whose content is drawn by an
 * IFooterDrawActionHandler. The content pane stacks a top panel (title and close button), a
 * content panel and a bottom panel (goto button) vertically. Every size and position is read from
 * a resource bundle by orientation and by half- or full-page mode. The controller must set the
 * draw handler, panel info and actions before postDialog, which appends the content and bottom
 * panels; closeDialog removes them again. Each paint draws the footer, adds a page counter for
 * multi-page notes and updates the whisper-touch mode, while widget lookups expose the parts to
 * accessibility and UI tests.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.GlobalKeyEventDispatcher;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.action.IFooterDrawActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.FooterPanelInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Implements MultipleAccessibilityWidgetData so accessibility code can list its widgets and look
 * them up by name.
 */
public class FooterNotesDialog extends KDialog implements MultipleAccessibilityWidgetData {
    private final JPanel topPanel;
    private final JPanel contentPanel;
    private final JPanel bottomPanel;
    private final JButton closeButton;
    private final JButton gotoButton;
    private final JLabel titleLabel;
    private final ReaderSDK readerSdk;
    /**
     * Fixed at construction: true only when right-to-left is supported and the book itself is
     * right-to-left; it decides which swipe direction means next.
     */
    private final boolean rightToLeft;
    /**
     * Set by the controller before postDialog; postDialog, closeDialog, paint and the widget
     * lookups all dereference it.
     */
    private IFooterDrawActionHandler drawActionHandler;
    /**
     * Shared with the draw handler; paint and updateWhisperTouchMode read the page count and
     * position from it.
     */
    private FooterPanelInfo panelInfo;
    private static final String WINDOW_ID = "FooterNotes";
    private static Log LOG = Log.getLogger("FooternotesDialog");
    /**
     * Switches paint to the full-page rendering bounds; only expandToFullPage sets it.
     */
    private boolean fullPage = false;
    /**
     * Registered on the frame in the constructor, so closing the window from outside runs the same
     * cleanup as the close button and records its own outside-close metric.
     */
    private final KDialog.CloseDialogListener windowCloseListener = new KDialog.CloseDialogListener(this) {
        @Override
        public void windowClosing(WindowEvent we) {
            FooterNotesDialog.this.closeDialog();
            FootNotesMetricsPublisher.publishOutsideClose();
        }
    };
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources";
    private static final String ORIENTATION_PORTRAIT = "portrait";
    private static final String ORIENTATION_LANDSCAPE = "landscape";
    private static final String MODE_HALF = "half";
    private static final String MODE_FULL = "full";
    private static final String SEPARATOR = ".";

    /**
     * The dialog is named after the booklet context and created as dismissible.
     */
    public FooterNotesDialog(ReaderSDK readerSdk) {
        super(((BookletContext)readerSdk.getContext()).getName(), "dismissible");
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources");
        this.readerSdk = readerSdk;
        this.topPanel = new JPanel();
        this.contentPanel = new JPanel();
        this.bottomPanel = new JPanel();
        // The close button comes from KDialog and is only resized here; its action and icon arrive
        // through setCloseAction.
        this.closeButton = this.getCloseButton();
        this.closeButton.setPreferredSize((Dimension)resourceBundle.getObject("footnotes.close.size"));
        this.closeButton.setMaximumSize((Dimension)resourceBundle.getObject("footnotes.close.size"));
        this.closeButton.setBorder((Border)null);
        this.gotoButton = new JButton(resourceBundle.getString("footnotes.goto.text"));
        this.titleLabel = new JLabel(resourceBundle.getString("dialog.title"));
        this.rightToLeft = ReaderUtils.isRightToLeftSupported() && ReaderUtils.isRightToLeft(this.readerSdk.getBook());
        this.setName("FooterNotesDialog");
        this.initUI();
        // The close listener is added only after initUI has laid out the frame.
        this.getFrame().addWindowListener(this.windowCloseListener);
    }

    /**
     * Lays out the half-page form, which expandToFullPage later resizes. Only padding and the top
     * panel go into the content pane here, because postDialog appends the content and bottom
     * panels.
     */
    private void initUI() {
        boolean iSLandscape = FrameworkUtil.isLandscape(this.readerSdk);
        this.addMouseListener(new GestureDispatcher());
        this.setAutoCenteredEnabled(false);
        this.setAutoBordersEnabled(false);
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources");
        String orientation = iSLandscape ? "landscape" : "portrait";
        Point point = (Point)resourceBundle.getObject((new StringBuffer("footnotes.halfpage.bounds.topleftcorner.point.")).append(orientation).toString());
        Integer num = (Integer)resourceBundle.getObject((new StringBuffer("footnotes.halfpage.bounds.height.")).append(orientation).toString());
        // The width is always the full screen width; the top-left point and height come from
        // half-page keys for the current orientation, such as
        // footnotes.halfpage.bounds.height.portrait.
        Rectangle bounds = new Rectangle(point, new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, num));
        this.setDialogBounds(bounds);
        this.setBorder((Border)resourceBundle.getObject("footnotes.panel.border"));
        // BoxLayout axis 1 is Y_AXIS, stacking the panels top to bottom; the inner panels use axis
        // 0, X_AXIS, which lays their children left to right.
        this.getContentPane().setLayout(new BoxLayout(this.getContentPane(), 1));
        this.topPanel.setLayout(new BoxLayout(this.topPanel, 0));
        this.topPanel.setBorder((Border)null);
        this.contentPanel.setLayout(new BoxLayout(this.contentPanel, 0));
        this.bottomPanel.setLayout(new BoxLayout(this.bottomPanel, 0));
        this.titleLabel.setFont((Font)resourceBundle.getObject("title.term.font"));
        // Top panel order is left padding, the title with a fixed per-orientation size, then the
        // close button.
        this.topPanel.add(Box.createRigidArea((Dimension)resourceBundle.getObject("footnotes.toppanel.padding.left")));
        this.topPanel.add(this.titleLabel);
        Dimension dimension = (Dimension)resourceBundle.getObject((new StringBuffer("footnotes.toppanel.title.dimension.")).append(iSLandscape ? "landscape" : "portrait").toString());
        this.titleLabel.setPreferredSize(dimension);
        this.titleLabel.setMaximumSize(dimension);
        this.topPanel.add(this.closeButton);
        // Bottom panel order is a leading rigid area, the goto button, then a centre rigid area.
        this.bottomPanel.add(Box.createRigidArea((Dimension)resourceBundle.getObject((new StringBuffer("footnotes.bottompanel.portrait.rigidarea.bounds.")).append(iSLandscape ? "landscape" : "portrait").toString())));
        this.bottomPanel.setBorder((Border)resourceBundle.getObject("footnotes.bottomPanel.border"));
        this.gotoButton.setAlignmentY(1.0F);
        Font font = this.gotoButton.getFont();
        // Style 0 is Font.PLAIN, so the button keeps its font size but drops any bold or italic.
        this.gotoButton.setFont(font.deriveFont(0, font.getSize()));
        this.bottomPanel.add(this.gotoButton);
        this.bottomPanel.add(Box.createRigidArea((Dimension)resourceBundle.getObject((new StringBuffer("footnotes.bottompanel.rigidarea.center.bounds.")).append(iSLandscape ? "landscape" : "portrait").toString())));
        // The half-page panel sizes are applied now; expandToFullPage replaces them with the
        // full-page ones.
        this.applyLayoutSizes(false);
        this.gotoButton.setBorder((Border)null);
        this.getContentPane().add(Box.createRigidArea((Dimension)resourceBundle.getObject("footnotes.panel.verticalPadding.portrait")));
        this.getContentPane().add(this.topPanel);
        String type = (new StringBuffer("footnotes.toppanel.verticalPadding.")).append(iSLandscape ? "landscape" : "portrait").toString();
        this.getContentPane().add(Box.createRigidArea((Dimension)resourceBundle.getObject(type)));
        this.setCommandBarPosition(-1);
    }

    @Override
    public void postDialog() {
        // When the handler reports that it draws the footer itself, the content panel is left out.
        // The bottom panel is always added after it, so the goto row stays last.
        if (!this.drawActionHandler.shouldDrawFooter(this)) {
            this.getContentPane().add(this.contentPanel);
        }

        this.getContentPane().add(this.bottomPanel);
        // The panels are added before the superclass posts the dialog, so the first layout already
        // includes them.
        super.postDialog();
    }

    @Override
    public void closeDialog() {
        // Removing the content and bottom panels is needed because postDialog appends them.
        // Without it, a later postDialog would add them again.
        this.getContentPane().remove(this.contentPanel);
        this.getContentPane().remove(this.bottomPanel);
        // Next the handler's footer state is cleared and the frame's key listener, registered by
        // the controller, is removed, before the dialog itself closes.
        this.drawActionHandler.clear();
        GlobalKeyEventDispatcher.getinstance().removeKeyEventListner(this.getFrame());
        super.closeDialog();
    }

    /**
     * Keys combine mode and orientation, so half mode in portrait reads
     * footnotes.toppanel.bounds.height.half.portrait, while the bottom panel size depends on
     * orientation only. The top and content panels get equal preferred and maximum sizes at screen
     * width, so BoxLayout does not stretch them beyond that.
     */
    private void applyLayoutSizes(boolean isFullPage) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources");
        boolean iSLandscape = FrameworkUtil.isLandscape(this.readerSdk);
        String half = isFullPage ? "full" : "half";
        // Full mode also makes the frame modal through its window parameters; half mode leaves
        // them as they are.
        if (half.equals("full")) {
            KindleFrameFactory.WindowParameters windowParameters = KindleFrameFactory.getWindowParameters(this.getFrame());
            windowParameters.setModality("true");
            KindleFrameFactory.setWindowParameters(this.getFrame(), windowParameters);
        }

        String orientation = iSLandscape ? "landscape" : "portrait";
        int width = Toolkit.getDefaultToolkit().getScreenSize().width;
        int num1 = (Integer)resourceBundle.getObject((new StringBuffer("footnotes.toppanel.bounds.height.")).append(half).append(".").append(orientation).toString());
        int num2 = (Integer)resourceBundle.getObject((new StringBuffer("footnotes.contentpanel.bounds.height.")).append(half).append(".").append(orientation).toString());
        String type = (new StringBuffer("footnotes.bottompanel.bounds.")).append(orientation).toString();
        this.topPanel.setPreferredSize(new Dimension(width, num1));
        this.topPanel.setMaximumSize(new Dimension(width, num1));
        this.contentPanel.setPreferredSize(new Dimension(width, num2));
        this.contentPanel.setMaximumSize(new Dimension(width, num2));
        this.bottomPanel.setPreferredSize((Dimension)resourceBundle.getObject(type));
        this.bottomPanel.setMaximumSize((Dimension)resourceBundle.getObject(type));
    }

    /**
     * Moves the dialog to a fixed top-left point with an orientation-specific height, switches to
     * the full-mode panel sizes and sets fullPage so paint uses the full rendering bounds.
     */
    public void expandToFullPage() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources");
        boolean iSLandscape = FrameworkUtil.isLandscape(this.readerSdk);
        Point point = (Point)resourceBundle.getObject("footnotes.fullpanel.bounds.topleftcorner.point");
        Integer num = (Integer)resourceBundle.getObject((new StringBuffer("footnotes.fullpanel.bounds.height.")).append(iSLandscape ? "landscape" : "portrait").toString());
        Rectangle bounds = new Rectangle(point, new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, num));
        this.setDialogBounds(bounds);
        this.applyLayoutSizes(true);
        this.fullPage = true;
        // In full mode the panel border moves from the dialog to the content panel.
        this.topPanel.setBorder((Border)null);
        this.contentPanel.setBorder((Border)resourceBundle.getObject("footnotes.panel.border"));
        this.setBorder((Border)null);
    }

    public void setGotoAction(AbstractAction action) {
        this.gotoButton.setAction(action);
    }

    /**
     * In left-to-right books next is bound to a west swipe and previous to an east one;
     * right-to-left books swap the two.
     */
    public void setNextAction(AbstractAction action) {
        if (this.rightToLeft) {
            this.getActionMap().put("east", action);
        } else {
            this.getActionMap().put("west", action);
        }

    }

    public void setPreviousAction(AbstractAction action) {
        if (this.rightToLeft) {
            this.getActionMap().put("west", action);
        } else {
            this.getActionMap().put("east", action);
        }

    }

    public void setTapAction(AbstractAction action) {
        this.getActionMap().put("tap", action);
    }

    public void setPanelInfo(FooterPanelInfo panelInfo) {
        this.panelInfo = panelInfo;
    }

    public void setCloseAction(AbstractAction action) {
        ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources");
        // The icon is set after setAction, so the button ends up with the close icon whatever
        // properties the action carries.
        this.closeButton.setAction(action);
        this.closeButton.setIcon(this.getCloseIcon());
    }

    public void setDrawActionHandler(IFooterDrawActionHandler drawActionHandler) {
        this.drawActionHandler = drawActionHandler;
    }

    @Override
    protected KindleFrameFactory.WindowParameters createFrameParameters() {
        KindleFrameFactory.WindowParameters windowParameters = super.createFrameParameters();
        windowParameters.setFlashOnHide("S");
        return windowParameters;
    }

    @Override
    public void paint(Graphics g) {
        // The superclass paints first, so the footer text and page counter are drawn on top of the
        // panels.
        super.paint(g);
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources");
        boolean iSLandscape = FrameworkUtil.isLandscape(this.readerSdk);
        // The rendering bounds follow mode and orientation, for example
        // footnotes.rendering.bounds.full.landscape after expandToFullPage on a landscape screen.
        Rectangle bounds = (Rectangle)resourceBundle.getObject((new StringBuffer("footnotes.rendering.bounds.")).append(this.fullPage ? "full" : "half").append(".").append(iSLandscape ? "landscape" : "portrait").toString());
        this.drawActionHandler.drawFooter(this, bounds);
        // The counter is shown only for notes with more than one page.
        if (this.panelInfo.getPageCount() > 1) {
            String str1 = MessageFormat.format(resourceBundle.getString("footnotes.pagenumber.format"), new Integer(this.panelInfo.getCurrentPage()), new Integer(this.panelInfo.getPageCount()));
            int height = Toolkit.getDefaultToolkit().getScreenSize().height;
            int width = Toolkit.getDefaultToolkit().getScreenSize().width;
            Shape shape1 = g.getClip();
            int num1 = g.getFontMetrics().stringWidth(str1);
            int num2 = (Integer)resourceBundle.getObject("footnotes.pagenumber.padding.right");
            int num3 = (Integer)resourceBundle.getObject("footnotes.pagenumber.height");
            int num4 = (Integer)resourceBundle.getObject("footnotes.pagenumber.padding.bottom");
            // Positions use the screen size rather than the dialog's, which right-aligns the text:
            // on a 600-pixel-wide screen with right padding 20 and text width 40, the clip and the
            // text start at x=540. The clip is narrowed to the text box and restored afterwards,
            // so later painting is not clipped.
            g.setClip(width - num2 - num1, height - num3, num1, num3);
            g.drawString(str1, width - num2 - num1, height - num4);
            g.setPaintMode();
            g.setClip(shape1);
        }

        // Runs on every paint, so the mode follows page changes, which repaint the dialog.
        this.updateWhisperTouchMode();
    }

    /**
     * Checks run in order: a single page disables paging, no next page allows only previous, no
     * previous page allows only next, and otherwise both are allowed. With three pages while on
     * page 1 there is no previous page, so the mode is NEXT_ONLY.
     */
    private void updateWhisperTouchMode() {
        WhisperTouchModesEnum mode;
        if (this.panelInfo.getPageCount() == 1) {
            mode = WhisperTouchModesEnum.MODE_NONE;
        } else if (!this.panelInfo.hasNextPage()) {
            mode = WhisperTouchModesEnum.PREVIOUS_ONLY;
        } else if (!this.panelInfo.hasPreviousPage()) {
            mode = WhisperTouchModesEnum.NEXT_ONLY;
        } else {
            mode = WhisperTouchModesEnum.MODE_NEXT_AND_PREV;
        }

        // The mode is set for this dialog's frame through the view manager's whisper-touch
        // controller.
        this.readerSdk.getViewManager().getWhisperTouchController().setMode(this.getFrame(), mode);
    }

    public String getWindowId() {
        return "FooterNotes";
    }

    /**
     * Recognises six widget names: two are resolved from the draw handler's footer items and the
     * rest are built from this dialog's own components. Any other name is logged and returns null.
     */
    public ReaderUIWidgetData findWidget(String widgetName) {
        ReaderUIWidgetData readerUIWidgetData = null;
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources");
        if (widgetName.equals("Endnotes_Pane_Text")) {
            readerUIWidgetData = this.findWidgetByName("Endnotes_Pane_Text");
            // markAccessible is called on the looked-up item directly, so the name must be among
            // the handler's footer items.
            readerUIWidgetData.markAccessible();
        } else if (widgetName.equals("GotoButton")) {
            readerUIWidgetData = WidgetUtils.createWidgetData(widgetName, this.gotoButton.getText(), this.gotoButton);
            readerUIWidgetData.setRole("link");
            readerUIWidgetData.setProperty("actionMap", ReaderAccessibilityUtils.DEFAULT_ACTION_MAP);
            readerUIWidgetData.markAccessible();
        } else if (widgetName.equals("CloseButton")) {
            // The close button shows no text, so its accessible label comes from the
            // footnotes.close.text resource.
            readerUIWidgetData = WidgetUtils.createWidgetData(widgetName, null, this.closeButton);
            readerUIWidgetData.setAccessibilityInfo(Boolean.TRUE, "button", resourceBundle.getString("footnotes.close.text"), ReaderAccessibilityUtils.DEFAULT_ACTION_MAP);
        } else if (widgetName.equals("FooterNotesDialog")) {
            readerUIWidgetData = WidgetUtils.createWidgetData(widgetName, this.getTitle(), this);
            // The dialog itself is exposed with the alertdialog role and flagged as not supporting
            // ASR.
            readerUIWidgetData.setAccessibilityInfo(Boolean.TRUE, "alertdialog", resourceBundle.getString("footnotes.dialog.aria_label.accessible"), null);
            readerUIWidgetData.setProperty("isASRSupported", Boolean.FALSE);
        } else if (widgetName.equals("ScrollBar")) {
            readerUIWidgetData = this.findWidgetByName("ScrollBar");
            readerUIWidgetData.markAccessible();
        } else if (widgetName.equals("FooterNotesTitle")) {
            readerUIWidgetData = WidgetUtils.createWidgetData(widgetName, this.titleLabel.getText(), this.titleLabel);
            readerUIWidgetData.markAccessible();
        }

        if (readerUIWidgetData == null) {
            LOG.error(WidgetUtils.incorrectTypeMessage("GotoButton or Endnotes_Pane_Text", widgetName));
        }

        return readerUIWidgetData;
    }

    @Override
    public List getWidgetNames() {
        // Footer item names come first, then GotoButton only while it is showing, then the close
        // button, dialog and title, which are always listed.
        List arrayList = new ArrayList();
        Iterator iterator = this.drawActionHandler.getFooterItems().iterator();

        while(iterator.hasNext()) {
            ReaderUIWidgetData readerUIWidgetData = (ReaderUIWidgetData)iterator.next();
            arrayList.add(readerUIWidgetData.getName());
        }

        if (this.gotoButton.isShowing()) {
            arrayList.add("GotoButton");
        }

        arrayList.add("CloseButton");
        arrayList.add("FooterNotesDialog");
        arrayList.add("FooterNotesTitle");
        return arrayList;
    }

    /**
     * A linear scan that returns the first footer item whose name equals widgetName, or null when
     * none does.
     */
    public ReaderUIWidgetData findWidgetByName(String widgetName) {
        Iterator iterator = this.drawActionHandler.getFooterItems().iterator();

        ReaderUIWidgetData readerUIWidgetData;
        do {
            if (!iterator.hasNext()) {
                readerUIWidgetData = null;
                return readerUIWidgetData;
            }

            readerUIWidgetData = (ReaderUIWidgetData)iterator.next();
        } while(!widgetName.equals(readerUIWidgetData.getName()));

        return readerUIWidgetData;
    }

    /**
     * This and getAccessibilityWidgetInfo both delegate to findWidget, so the two lookups always
     * agree.
     */
    public UIWidgetData getWidgetInfo(String widgetName) {
        return this.findWidget(widgetName);
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        return this.findWidget(widgetName);
    }

    /**
     * No default content-pane border; borders are set explicitly on the dialog or, in full mode,
     * on the content panel.
     */
    protected Border getDefaultContentPaneBorder() {
        return null;
    }
}
