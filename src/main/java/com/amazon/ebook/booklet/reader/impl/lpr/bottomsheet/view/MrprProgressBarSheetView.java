package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprSheetMetrics;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.ModelChangeType;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModel;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModelState;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetViewUtils;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.util.ColorInversionUtils;
import com.ibm.icu.text.MessageFormat;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * This dialog is presented during MRPR as a bottom sheet to provide goto
 * functionality.
 */
public class MrprProgressBarSheetView extends MrprSheetView {
    /**
     * Log instance.
     */
    private static final Log LOG = Log.getLogger(MrprProgressBarSheetView.class.getSimpleName());
    /**
     * Resource bundle ID
     */
    private static final String RESOURCES = "com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources" + ".MrprSheetResources";

    private final MrprSheetModel model;
    private final ReaderSDK readerSdk;
    private final MrprSheetCallback callback;
    private JButton gotoButton;
    private JLabel positionDiffLabel;
    private JLabel currentPositionLabel;
    private JLabel subheaderLabel;
    private MrprSheetProgressBar progressBar;

    public MrprProgressBarSheetView(ReaderSDK readerSdk, MrprSheetModel model, MrprSheetCallback callback) {
        // The reader SDK's booklet context must be a BookletContext; its name is passed to the
        // superclass.
        super(((BookletContext) readerSdk.getBookletContext()).getName());

        this.setName("MrprBottomSheet");
        this.readerSdk = readerSdk;
        this.model = model;
        this.callback = callback;

        // the dialog is positioned explicitly, so auto centering stays disabled
        setAutoCenteredEnabled(false);
        // The outer border comes from the resource bundle in buildLayout, so automatic borders
        // stay off.
        setAutoBordersEnabled(false);

        // disable modality
        setModality("false");
    }

    /**
     * Creates and adds the layout elements to this view
     */
    private void buildLayout() {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);

        // set dialog size
        setDialogBounds(computeDialogBounds());

        // Set the border
        setBorder((Border) res.getObject("bottomsheet.outerborder"));

        JPanel content = new JPanel();
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
        content.setBorder((Border) res.getObject("bottomsheet.innerBorder"));

        // header content
        content.add(createHeaderPanel());

        // subheader content
        content.add(createSubheaderPanel());

        // body progress content
        content.add(createProgressPanel());

        // footer content
        content.add(createFooterPanel());

        // add the content to the dialog
        add(content);

        // set the specified accessibility aware modality
        if (ReaderAccessibilityUtils.isAccessibilityEnabled()) {
            // When accessibility is on, the sheet becomes modal. This is applied at layout time,
            // so it is evaluated again on each post.
            setModality("true");
        }
    }

    /**
     * Create the panel containing header elements including the goto button
     * and the close icon button.
     *
     * @return the header panel
     */
    private JPanel createHeaderPanel() {
        JPanel result = new JPanel();

        gotoButton = createGotoButton();

        result.setLayout(new BoxLayout(result, BoxLayout.X_AXIS));
        result.add(gotoButton);
        // The glue keeps the close button at the right edge, whatever the width of the goto text.
        result.add(Box.createHorizontalGlue());
        result.add(getCloseIconButton());

        return result;
    }

    /**
     * Create the panel containing subheader label that displays the last device
     * name, time stamp and possible actions associated with this label.
     *
     * @return the subheader panel
     */
    private JPanel createSubheaderPanel() {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);

        JPanel result = new JPanel();
        result.setLayout(new BoxLayout(result, BoxLayout.X_AXIS));

        // create the subheader label and set the mouse input (tap) handler
        subheaderLabel = new JLabel();
        subheaderLabel.addMouseListener(new GestureDispatcher());
        // Each tappable widget gets its own map, so the only action bound to it is "tap".
        ActionMap actionMap = new ActionMap();
        actionMap.put("tap", new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent ae) {
                // log metrics for tap on label
                MrprSheetMetrics.logEvent("goto_subheader_action", model.getState());

                // The subheader, the progress bar and the goto button all lead to the same goto
                // callback; only the metric event name tells them apart.
                callback.handleGotoAction();
            }
        });
        subheaderLabel.setActionMap(actionMap);

        Font subheaderFont = (Font) res.getObject("bottomsheet.subheader.font");
        subheaderLabel.setFont(subheaderFont);

        Border border = (Border) res.getObject("bottomsheet.subheader.border");
        subheaderLabel.setBorder(border);

        // add the subheader label to the result panel
        result.add(subheaderLabel);

        // fill the remaining horizontal space after the label
        result.add(Box.createHorizontalGlue());

        return result;
    }

    /**
     * Create the panel containing progress elements.
     *
     * @return the progress panel
     */
    private JPanel createProgressPanel() {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);

        JPanel result = new JPanel();
        result.setLayout(new BoxLayout(result, BoxLayout.X_AXIS));
        result.setBorder((Border) res.getObject("bottomsheet.progressbar.innerBorder"));

        // create the progress bar
        progressBar = new MrprSheetProgressBar();
        // The bar's direction follows the reading direction, so right to left content draws
        // mirrored progress.
        progressBar.setForward(MrprSheetViewUtils.isLeftToRight(readerSdk));

        // set the mouse input (tap) handler
        progressBar.addMouseListener(new GestureDispatcher());
        ActionMap actionMap = new ActionMap();
        actionMap.put("tap", new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent ae) {
                // log metrics for tap on progress bar
                MrprSheetMetrics.logEvent("goto_progressbar_action", model.getState());

                callback.handleGotoAction();
            }
        });
        progressBar.setActionMap(actionMap);

        result.add(progressBar);

        // fill the remaining horizontal space after the bar
        result.add(Box.createHorizontalGlue());

        return result;
    }

    /**
     * Create the panel containing labels that describe the difference in
     * position from the current position and the last position on another
     * device, and the current position.
     *
     * @return the footer panel
     */
    private JPanel createFooterPanel() {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);
        final Font footerFont = (Font) res.getObject("bottomsheet.footer.font");

        JPanel result = new JPanel();
        result.setLayout(new BoxLayout(result, BoxLayout.X_AXIS));

        // create the label to display the position diff
        positionDiffLabel = new JLabel();
        positionDiffLabel.setFont(footerFont);

        // create the label to display the current position
        currentPositionLabel = new JLabel();
        currentPositionLabel.setFont(footerFont);

        // add the position diff label, current position label, and horizontal
        // padding between them
        result.add(positionDiffLabel);
        // The glue pushes the current position label to the right edge, with the difference label
        // on the left.
        result.add(Box.createHorizontalGlue());
        result.add(currentPositionLabel);

        return result;
    }

    /**
     * Create the goto button
     * @return the goto button
     */
    private JButton createGotoButton() {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);

        JButton result = new JButton(new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent ae) {
                // log metrics for tap on goto link
                MrprSheetMetrics.logEvent("goto_header_action", model.getState());

                callback.handleGotoAction();
            }
        });

        // set up the border
        Border outerBorder = (Border) res.getObject("bottomsheet.gotolabel.outer.border");
        Border innerBorder = (Border) res.getObject("bottomsheet.gotolabel.inner.border");
        Border border = new CompoundBorder(outerBorder, innerBorder);
        Font buttonFont = (Font) res.getObject("bottomsheet.gotolink.font");

        result.setFont(buttonFont);
        result.setBorder(border);
        return result;
    }

    /**
     * Build the goto message.
     *
     * @param forward true if goto forward motion
     * @param pageBased true if should be page based
     * @return the formatted goto message
     */
    private String buildGotoMessage(boolean forward, boolean pageBased) {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);
        StringBuffer bundleID = new StringBuffer("bottomsheet.goto.msg.format");
        String msg;
        int labelArg;

        // check for local state
        if (model.getState() == MrprSheetModelState.AT_LOCAL) {
            // The resource key is built by appending segments in a fixed order: state, direction,
            // optional ".rtl", then unit. For example, AT_MRPR, backward, right to left and page
            // based give "bottomsheet.goto.msg.format.return.backward.rtl.page". In any other
            // state no direction segment is added, so that key must exist in the bundle too.
            bundleID = forward ? bundleID.append(".forward") : bundleID.append(".backward");
        }

        // check for mrpr state
        else if (model.getState() == MrprSheetModelState.AT_MRPR) {
            bundleID.append(".return");

            // check if we're forward or backwards
            bundleID = forward ? bundleID.append(".forward") : bundleID.append(".backward");
        }

        // The ".rtl" segment goes after the direction and before the unit, so the bundle keys must
        // follow that order.
        if (!MrprSheetViewUtils.isLeftToRight(readerSdk)) {
            bundleID.append(".rtl");
        }

        bundleID = pageBased ? bundleID.append(".page") : bundleID.append(".location");

        // Only the last position is shown in the goto text, in the same unit that was chosen for
        // the key.
        labelArg = MrprSheetViewUtils.getDisplayPosition(model.getLastPosition(), pageBased, readerSdk);

        msg = MessageFormat.format(res.getString(bundleID.toString()), new Object[] {
                labelArg
        });

        return msg;
    }

    /**
     * Creates the sub header text.
     *
     * @return the formatted info label text
     */
    private String buildInfoText() {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);
        String msg;
        String name;
        String time;

        // An empty device name falls back to a state specific default. The missing name metric is
        // only logged in the AT_LOCAL state.
        if (StringUtils.isEmpty(model.getDeviceName())) {
            // fall back to a default device name
            if (model.getState() == MrprSheetModelState.AT_LOCAL) {
                // log the metrics for the missing device name
                MrprSheetMetrics.logEvent("no_device_name_info", MrprSheetModelState.AT_LOCAL);

                name = res.getString("bottomsheet.info.default.localstate.devicename");
            } else {
                name = res.getString("bottomsheet.info.default.mrprstate.devicename");
            }
        } else {
            name = model.getDeviceName();
        }

        Date date = model.getDate();
        time = MrprSheetViewUtils.formatTimeAgo(date);

        // Without a formatted time, the message uses a format that takes only the name as argument
        // {0}. With a time, the time is {0} and the name is {1}.
        if (StringUtil.isEmpty(time)) {
            // log the metrics for no time applied
            MrprSheetMetrics.logEvent("no_time_info", model.getState());

            // format the no time message
            Object[] args = new Object[] { name };
            msg = MessageFormat.format(res.getString("bottomsheet.info.format"), args);
        } else {
            // format the msg
            Object[] args = new Object[] { time, name };
            msg = MessageFormat.format(res.getString("bottomsheet.info.time.format"), args);
        }

        // Truncate the message if it does not fit the dialog requirements
        EmptyBorder emptyBorder = (EmptyBorder) res.getObject("bottomsheet.innerBorder");
        Insets margin = emptyBorder.getBorderInsets();
        // The subheader may use at most the dialog width minus the inner border's left and right
        // insets. For example, a width of 600 with insets of 20 and 20 leaves 560. The cast
        // requires the "bottomsheet.innerBorder" resource to be an EmptyBorder; any other Border
        // type throws here.
        int maxWidth = getDialogBounds().width - (margin.left + margin.right);
        final Font infoFont = (Font) res.getObject("bottomsheet.subheader.font");
        // The subheader font is measured here, so it must stay the same font that
        // createSubheaderPanel sets on the label.
        msg = StringUtil.truncate(getFontMetrics(infoFont), msg, maxWidth);

        return msg;
    }

    /**
     * Builds the message text to place on the left side of the footer based
     * on the current motion (forward/backward) and unit (location/page based).
     * @param forward true if forward motion
     * @param pageBased true if page based
     * @return the text to present on the left side of the footer
     */
    private String buildLeftFooterMessage(boolean forward, boolean pageBased) {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);
        StringBuffer bundleID = new StringBuffer("bottomsheet.leftfooter.msg.format");
        String msg;
        int labelArg;

        bundleID = forward ? bundleID.append(".forward") : bundleID.append(".backward");
        bundleID = pageBased ? bundleID.append(".page") : bundleID.append(".location");

        int currentPos = MrprSheetViewUtils.getDisplayPosition(model.getCurrentPosition(), pageBased, readerSdk);
        int lastPos = MrprSheetViewUtils.getDisplayPosition(model.getLastPosition(), pageBased, readerSdk);
        // the distance between the two positions
        labelArg = pageBased ? (currentPos - lastPos) : (lastPos - currentPos);
        labelArg = Math.abs(labelArg);
        msg = MessageFormat.format(res.getString(bundleID.toString()), new Object[] {
                labelArg
        });

        return msg;
    }

    /**
     * Builds the message text to place on the right side of the footer based
     * on the current unit (location/page based).
     * @param pageBased true if page based
     * @return the text to present on the right side of the footer
     */
    private String buildRightFooterMessage(boolean pageBased) {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);
        StringBuffer bundleID = new StringBuffer("bottomsheet.rightfooter.msg.format");
        String msg;
        int currentPos;
        int lastPos;

        bundleID = pageBased ? bundleID.append(".page") : bundleID.append(".location");
        currentPos = MrprSheetViewUtils.getDisplayPosition(model.getCurrentPosition(), pageBased, readerSdk);
        lastPos = MrprSheetViewUtils.getDisplayPosition(model.getLastPosition(), pageBased, readerSdk);
        msg = MessageFormat.format(res.getString(bundleID.toString()),
                new Object[] {
                        currentPos,
                        lastPos
                });
        return msg;
    }

    /**
     * Calculates the bounds for the dialog.
     *
     * @return the dialog bounds
     */
    private Rectangle computeDialogBounds() {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenDimensions = toolkit.getScreenSize();
        int height = (Integer) res.getObject("bottomsheet.height");
        int x = 0;
        // The sheet is anchored to the bottom edge at full screen width. For example, a screen 800
        // high with a sheet 200 high gives y = 600.
        int y = screenDimensions.height - height;

        return new Rectangle(x, y, screenDimensions.width, height);
    }

    /**
     * Update the content of the widgets based on the model
     */
    private void refreshContent() {
        final boolean pageBased = MrprSheetViewUtils.isPageBased(model.getCurrentPosition(), model.getLastPosition(),
                readerSdk);
        // The last position lies ahead of the current one when the current position compares
        // lower, so this is the direction a goto would move; equal positions count as backward.
        final boolean forward = (model.getCurrentPosition().compareTo(model.getLastPosition()) < 0);

        gotoButton.setText(buildGotoMessage(forward, pageBased));
        subheaderLabel.setText(buildInfoText());
        positionDiffLabel.setText(buildLeftFooterMessage(forward, pageBased));
        currentPositionLabel.setText(buildRightFooterMessage(pageBased));
        // The bar shows the current position as progress and the last position as its target, both
        // as percentages.
        progressBar.setProgress(model.getCurrentPosition().getPercentage());
        progressBar.setTarget(model.getLastPosition().getPercentage());
    }

    @Override
    public void postDialog() {
        // The layout is built on every post because tearDown removes all subcomponents, so a
        // dialog that is posted again gets fresh widgets.
        buildLayout();

        // set the WhisperTouch mode for this dialog's frame
        readerSdk.getUIManager().getWhisperTouchManager().setMode(getFrame(), WhisperTouchModesEnum.DISABLED);

        // if the flash optimizations are turned on, force the flash on hide
        if (ColorInversionUtils.isFlashOptimizationsEnabled(false)) {
            forceFlashOnHideDialog(true);
        }

        // The content must be refreshed after buildLayout, which creates the widgets this fills,
        // and before super.postDialog, so the sheet first appears with its text already set.
        refreshContent();

        super.postDialog();
    }

    @Override
    public void closeDialog() {
        // log close metrics
        MrprSheetMetrics.logDismissEvent("mrpr_dialog_dimiss", model.getState(), model.getCloseReason());

        // tear down the view
        tearDown();

        // call back to process any model state
        callback.onClose();
    }

    @Override
    public void tearDown() {
        // This calls the superclass close directly, not this class's closeDialog, so tearing down
        // logs no dismiss metrics and does not invoke the callback.
        super.closeDialog();

        // remove all sub components
        this.removeAll();
    }

    /**
     * Called when a model property changes. This signals that the content
     * of the view needs to change.
     *
     * @param type - change type
     */
    @Override
    public void onModelChanged(final ModelChangeType type) {
        // nothing to do if the dialog is not showing
        if (!this.isShowing()) {
            // The widgets exist only after postDialog has built the layout, so model changes are
            // ignored while the dialog is not showing.
            return;
        }

        if (type == ModelChangeType.CURRENT_POSITION) {
            refreshContent();
        } else if (type == ModelChangeType.CURRENT_STATE) {
            // check if the model has been reset, in which case
            // simply process the close
            if (model.getState() == MrprSheetModelState.NOT_INITIALIZED) {
                // nothing to do. just process the close action
                closeDialog();
            }
            // content change without a change in position
            else {
                refreshContent();

                // state changes may change the view content, so repaint
                this.repaint();
            }
        }
    }

    // ----------------------------------------------------------------------
    // Accessibility widget content
    // ----------------------------------------------------------------------

    public UIWidgetData getWidgetInfo(String widgetId) {
        return createWidgetData(widgetId);
    }

    @Override
    public List getWidgetNames() {
        // These names must match the ids handled in createWidgetData; any id not handled there
        // yields null.
        List remove = new ArrayList();
        remove.add("MrprBottomSheet");
        remove.add("GotoButton");
        remove.add("InfoLabel");
        remove.add("PositionDiffLabel");
        remove.add("CurrentPositionLabel");
        remove.add("CloseButton");
        return remove;
    }

    public boolean shouldEnumerateChildren() {
        // Children are not enumerated, so the list in getWidgetNames is the complete set of
        // widgets that are exposed.
        return false;
    }

    /**
     * Get the accessibility data reflecting each component
     * currently being presented within the dialog.
     * @param widgetId The widget ID
     * @return accessibility data for the specified widget, or null if unknown
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetId) {
        return createWidgetData(widgetId);
    }

    /**
     * Create Accessibility UI widget data for the selected widget
     * @param widgetId The widget ID
     * @return UI widget data for the specified widget
     */
    private ReaderUIWidgetData createWidgetData(String widgetId) {
        final ResourceBundle res = ResourceBundle.getBundle(RESOURCES);

        ReaderUIWidgetData result = null;
        if ("GotoButton".equals(widgetId)) {
            result = WidgetUtils.createWidgetData(widgetId, gotoButton.getText(), gotoButton);
            result.setAccessibleInfo(Boolean.TRUE, "link", gotoButton.getText(),
                            ReaderAccessibilityUtils.ACTIVATE_ACTION);
        } else if ("InfoLabel".equals(widgetId)) {
            result = WidgetUtils.createWidgetData(widgetId, subheaderLabel.getText(), subheaderLabel);
            result.setAccessibleInfo(Boolean.TRUE, "label", subheaderLabel.getText(), null);
        } else if ("PositionDiffLabel".equals(widgetId)) {
            result = WidgetUtils.createWidgetData(widgetId, positionDiffLabel.getText(), positionDiffLabel);
            result.setAccessibleInfo(Boolean.TRUE, "label", positionDiffLabel.getText(), null);
        } else if ("CurrentPositionLabel".equals(widgetId)) {
            result = WidgetUtils.createWidgetData(widgetId, currentPositionLabel.getText(), currentPositionLabel);
            result.setAccessibleInfo(Boolean.TRUE, "label", currentPositionLabel.getText(), null);
            // This points reading order from the last footer label to the close button.
            result.setAttribute("aria-flowto", "CloseButton");
        } else if ("CloseButton".equals(widgetId)) {
            result = WidgetUtils.createWidgetData(widgetId, getCloseIconButton().getText(), getCloseIconButton());
            result.setAccessibleInfo(Boolean.TRUE, "button", res
                            .getString("bottomsheet.asr.close.text"), ReaderAccessibilityUtils.ACTIVATE_ACTION);
        } else if ("MrprBottomSheet".equals(widgetId)) {
            // The sheet itself is reported as an alertdialog whose spoken title comes from the
            // bundle, not from getTitle.
            result = WidgetUtils.createWidgetData(widgetId, getTitle(), this);
            result.setAccessibleInfo(Boolean.TRUE, "alertdialog", res
                            .getString("bottomsheet.asr.title.text"), ReaderAccessibilityUtils.ACTIVATE_ACTION);
        }

        return result;
    }
}
