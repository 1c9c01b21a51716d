/*
 * Builds and runs a non-modal bottom sheet docked to the bottom of the screen, with a header and
 * close button, a subheader naming page or location numbering, and two buttons for the local and
 * MRPR positions. Construction only records its collaborators and registers for font changes; the
 * Swing layout is built in postDialog, which then fills the text through refreshContent before the
 * dialog is shown. Later model changes and font changes refresh the labels and both buttons, and a
 * model that returns to NOT_INITIALIZED closes the sheet. Closing publishes a dismiss metric,
 * tears the view down (unregistering the font handler) and then notifies the callback.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprSheetMetrics;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MRPRSheetStateInfo;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.ModelChangeType;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModel;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModelState;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetViewUtils;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.FontChangeEvent;
import com.amazon.ebook.booklet.reader.sdk.event.FontChangeEventHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.util.ColorInversionUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * The MrprImageSheetView class is the GUI implementation for Image transition.
 * The GUI consists of a header with a close button, a subheader and two buttons for the local and the MRPR position.
 */
public class MrprImageSheetView extends MrprSheetView implements FontChangeEventHandler {

    private static final Log LOG = Log.getLogger("MrprImageSheetView");
    private static final String RESOURCES = "com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources.MrprSheetResources";

    /**
     * The model, SDK and callback are passed on to each MrprSheetButton, so the buttons read the
     * same model state as this view.
     */
    private final MrprSheetModel model;
    private final ReaderSDK readerSdk;
    private final MrprSheetCallback callback;
    /**
     * The labels and buttons stay null until postDialog runs buildLayout; refreshContent and
     * buildWidgetData dereference them, so they depend on postDialog having run first.
     */
    private JLabel headerLabel;
    private JLabel subheaderLabel;
    private MrprSheetButton leftButton;
    private MrprSheetButton rightButton;

    /**
     * @param readerSdk - The reference of ReaderSDK
     * @param model - The {@link MrprSheetModel}
     * @param callback - The {@link MrprSheetCallback}
     */
    public MrprImageSheetView(final ReaderSDK readerSdk, final MrprSheetModel model, final MrprSheetCallback callback) { // SUPPRESS CHECKSTYLE
        // Registering as a FontChangeEventHandler here ties this instance to the event manager
        // until tearDown unregisters it.
        super(((BookletContext) readerSdk.getContext()).getName());
        setName("MrprImageBottomSheet");
        this.readerSdk = readerSdk;
        this.model = model;
        this.callback = callback;
        setAutoCenteredEnabled(false);
        setAutoBordersEnabled(false);
        // The sheet starts non-modal; buildLayout switches it to modal only when accessibility is
        // enabled.
        setModality("false");
        ((ReaderSDKImpl)readerSdk).getEventManager().registerHandler((FontChangeEventHandler) this);
    }

    private void buildLayout() {
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        // Bounds come from getDialogBounds, so the sheet spans the full screen width at the bottom
        // edge.
        this.setDialogBounds(getDialogBounds());
        setBorder((Border) rb.getObject("imagebottomsheet.outerborder"));
        
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder((Border) rb.getObject("imagebottomsheet.innerBorder"));
        panel.add(createHeaderPanel());
        panel.add(createSubheaderPanel());
        panel.add(createButtonPanel());
        add(panel);
        
        // Overrides the non-modal setting from the constructor when accessibility is on.
        if (ReaderAccessibilityUtils.isAccessibilityEnabled()) {
            setModality("true");
        }
    }

    private JPanel createButtonPanel() {
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        int gap = (Integer) rb.getObject("imagebottomsheet.button.gap");
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        // createButtons assigns leftButton and rightButton, so it has to run before they are added
        // to the panel.
        createButtons();
        buttonPanel.add(leftButton);
        buttonPanel.add(Box.createHorizontalStrut(gap));
        buttonPanel.add(rightButton);
        return buttonPanel;
    }

    private void createButtons() {
        Map<MrprSheetModelState, MRPRSheetStateInfo> stateInfos = model.getStateInfos();
        MrprSheetButton localButton = new MrprSheetButton(stateInfos.get(MrprSheetModelState.AT_LOCAL), this.model, this.readerSdk, this.callback, this);
        MrprSheetButton mrprButton = new MrprSheetButton(stateInfos.get(MrprSheetModelState.AT_MRPR), this.model, this.readerSdk, this.callback, this);
        // The button whose position has the smaller int value comes first; for example, local at
        // 120 and MRPR at 450 puts the local button first, and equal values put the MRPR button
        // first.
        if (localButton.getStateInfo().getPosition().getIntValue() < mrprButton.getStateInfo().getPosition().getIntValue()) {
            assignButtons(localButton, mrprButton);
        } else {
            assignButtons(mrprButton, localButton);
        }

    }

    private void assignButtons(final MrprSheetButton btn1, final MrprSheetButton btn2) {
        // In a left-to-right book the earlier position goes on the left; in a right-to-left book
        // the pair is swapped so the earlier position sits on the right.
        if (this.readerSdk.getCurrentBook().isLeftToRight()) {
            this.leftButton = btn1;
            this.rightButton = btn2;
        } else {
            this.leftButton = btn2;
            this.rightButton = btn1;
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("Left Button : " + leftButton + " Right Button : " + rightButton);
        }
    }

    private JPanel createHeaderPanel() {
        final JPanel headerPanel = new JPanel();
        this.headerLabel = createHeaderLabel();
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));
        headerPanel.add(this.headerLabel);
        headerPanel.add(Box.createHorizontalGlue());
        // Horizontal glue pushes the close button to the far edge, away from the header text.
        headerPanel.add(this.getCloseIconButton());
        return headerPanel;
    }

    private JPanel createSubheaderPanel() {
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        final JPanel subheaderPanel = new JPanel();
        subheaderPanel.setLayout(new BoxLayout(subheaderPanel, BoxLayout.X_AXIS));
        this.subheaderLabel = new JLabel();
        this.subheaderLabel.setFont((Font) rb.getObject("imagebottomsheet.subheader.font"));
        subheaderPanel.setBorder((Border) rb.getObject("imagebottomsheet.button.subheader.border"));
        subheaderPanel.add(this.subheaderLabel);
        subheaderPanel.add(Box.createHorizontalGlue());
        return subheaderPanel;
    }

    private JLabel createHeaderLabel() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        final JLabel label = new JLabel();
        label.setFont((Font) resourceBundle.getObject("imagebottomsheet.header.font"));
        return label;
    }

    /**
     * For a screen of 1072 by 1448 and a configured height of 400, this gives x 0, y 1048, width
     * 1072 and height 400.
     */
    public Rectangle getDialogBounds() {
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        final int dialogHeight = (Integer) rb.getObject("imagebottomsheet.height");
        final int x = 0;
        final int y = screenSize.height - dialogHeight;
        return new Rectangle(x, y, screenSize.width, dialogHeight);
    }

    /**
     * The header text is fixed, while the subheader is recomputed on every refresh because
     * page-number availability depends on the current position.
     */
    private void refreshContent(final ModelChangeType modelChange) {
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        headerLabel.setText(rb.getString("imagebottomsheet.header.message"));
        subheaderLabel.setText(getSubheaderText());
        leftButton.refresh(modelChange);
        rightButton.refresh(modelChange);
    }

    private String getSubheaderText() {
        // canShowPageNumbers is true only when the renderer supports page numbers, a position type
        // exists and both positions yield a nonzero numeric page label; otherwise the location
        // wording is used.
        boolean showPageNumbers = MrprSheetViewUtils.canShowPageNumbers(model.getCurrentPosition(), model.getTargetPosition(), readerSdk);
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        return showPageNumbers ? rb.getString("imagebottomsheet.subheader.message") : rb.getString("imagebottomsheet.subheader.message.location");
    }

    @Override
    public void postDialog() {
        // Layout is built before refreshContent, which needs the labels and buttons, and
        // super.postDialog comes last so the sheet is shown with its text already filled in.
        this.buildLayout();
        this.readerSdk.getUIManager().getWhisperTouchManager().setMode(getFrame(), WhisperTouchModesEnum.DIALOG);
        // When flash optimizations are enabled, the sheet forces a screen flash when it is hidden.
        if (ColorInversionUtils.isFlashOptimizationsEnabled(false)) {
            this.forceFlashOnHideDialog(true);
        }
        refreshContent(ModelChangeType.CURRENT_STATE);
        super.postDialog();
    }

    @Override
    protected KindleFrameFactory.WindowParameters createFrameParameters() {
        final KindleFrameFactory.WindowParameters windowParameters = super.createFrameParameters();
        // Overrides the parent's flash-on-show setting for this sheet.
        windowParameters.setFlashOnShow("S");
        return windowParameters;
    }

    @Override
    public void closeDialog() {
        // The metric is published before tearDown, while the model still holds the state and
        // offset being dismissed.
        MrprSheetMetrics.publishActionPerformed("mrpr_dialog_dimiss", this.model.getState(), this.model.getOffset());
        this.tearDown();
        this.callback.onClose();
    }


    /**
     * tearDown hides the dialog through the parent's closeDialog, so it skips the dismiss metric
     * and the onClose callback that this class's closeDialog adds.
     */
    @Override
    public void tearDown() {
        super.closeDialog();
        this.removeAll();
        ((ReaderSDKImpl)this.readerSdk).getEventManager().unregisterHandler(this);
    }

    @Override
    public void onModelChanged(final ModelChangeType modelChange) {
        // Changes arriving while the sheet is hidden are dropped, which also keeps refreshContent
        // away from labels that are not yet built; change types other than the two below are
        // ignored.
        if (!this.isShowing()) {
            return;
        }
        if (modelChange == ModelChangeType.CURRENT_POSITION) {
            refreshContent(modelChange);
        } else if (modelChange == ModelChangeType.CURRENT_STATE) {
            // A model reset to NOT_INITIALIZED has no positions left to offer, so the sheet runs
            // the full close path, including the metric and callback.
            if (this.model.getState() == MrprSheetModelState.NOT_INITIALIZED) {
                this.closeDialog();
            } else {
                refreshContent(modelChange);
            }
        }
    }

    public UIWidgetData getWidgetInfo(final String widgetName) {
        return buildWidgetData(widgetName);
    }

    /**
     * Each name here matches a branch in buildWidgetData; no name is listed for the subheader,
     * because its text is folded into SheetHeader.
     */
    @Override
    public List getWidgetNames() {
        final List widgetNames = new ArrayList();
        widgetNames.add("MrprImageBottomSheet");
        widgetNames.add("SheetHeader");
        widgetNames.add("LeftButton");
        widgetNames.add("RightButton");
        widgetNames.add("CloseButton");
        return widgetNames;
    }


    public boolean shouldEnumerateChildren() {
        return false;
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(final String widgetName) {
        return buildWidgetData(widgetName);
    }

    /**
     * A name that matches no branch returns null.
     */
    private ReaderUIWidgetData buildWidgetData(final String widgetName) {
        ReaderUIWidgetData uiWidgetData = null;
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        if ("SheetHeader".equals(widgetName)) {
            uiWidgetData = WidgetUtils.createWidgetData(widgetName, headerLabel.getText(), headerLabel);
            // The spoken label joins header and subheader text so both are read as one
            // announcement.
            uiWidgetData.setAccessibilityData(Boolean.TRUE, "label", headerLabel.getText() + subheaderLabel.getText(), null);
        } else if ("LeftButton".equals(widgetName)) {
            uiWidgetData = WidgetUtils.createWidgetData(widgetName, leftButton.getButtonText(), leftButton);
            uiWidgetData.setAccessibilityData(Boolean.TRUE, "button", leftButton.getButtonText(), ReaderAccessibilityUtils.DEFAULT_ACTIONS);
        } else if ("RightButton".equals(widgetName)) {
            uiWidgetData = WidgetUtils.createWidgetData(widgetName, rightButton.getButtonText(), rightButton);
            uiWidgetData.setAccessibilityData(Boolean.TRUE, "button", rightButton.getButtonText(), ReaderAccessibilityUtils.DEFAULT_ACTIONS);
            // aria-flowto sends accessibility navigation from the right button on to the close
            // button.
            uiWidgetData.addAttribute("aria-flowto", "CloseButton");
        } else if ("CloseButton".equals(widgetName)) {
            uiWidgetData = WidgetUtils.createWidgetData(widgetName, getCloseIconButton().getText(), getCloseIconButton());
            uiWidgetData.setAccessibilityData(Boolean.TRUE, "button", rb.getString("bottomsheet.asr.close.text"), ReaderAccessibilityUtils.DEFAULT_ACTIONS);
        } else if ("MrprImageBottomSheet".equals(widgetName)) {
            uiWidgetData = WidgetUtils.createWidgetData(widgetName, getTitle(), this);
            uiWidgetData.setAccessibilityData(Boolean.TRUE, "alertdialog", rb.getString("imagebottomsheet.asr.title.text"), ReaderAccessibilityUtils.DEFAULT_ACTIONS);
        }
        return uiWidgetData;
    }

    @Override
    public void onFontChange(final FontChangeEvent e) {
        // Font events can arrive between construction and postDialog, before the buttons exist, so
        // the refresh is skipped then.
        if (leftButton == null || rightButton == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Font Change Event occured before buttons created");
            }
            return;
        }
        // The buttons are refreshed as if the position changed, so their contents are redrawn
        // under the new font.
        leftButton.refresh(ModelChangeType.CURRENT_POSITION);
        rightButton.refresh(ModelChangeType.CURRENT_POSITION);
    }
}
