package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprSheetMetrics;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MRPRSheetStateInfo;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.ModelChangeType;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModel;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModelState;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetModelUtils;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetViewUtils;
import com.amazon.ebook.booklet.reader.impl.ui.XORablePanel;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.MessageFormat;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Panel acting as a button that represents one reading state in the sheet.
 */
@SuppressWarnings("serial")
public class MrprSheetButton extends XORablePanel {    
    private static final Log LOG = Log.getLogger("MrprSheetButton");

    private static final String RESOURCES = "com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources.MrprSheetResources";
    
    /** Label of goto text field. */
    private final JLabel headerLabel;
    /** Label of subheader text field.*/
    private final JLabel subheaderLabel;
    /** Label of footer text field. */
    private final JLabel footerLabel;
    /** Text to be shown in goto text field in local state.*/
    private final String localText;
    /** Text to be shown in goto text field in non local state.*/
    private final String gotoText;
    /** Max width of the text to be shown in the subheader.*/
    private final int textWidth;
    /** ActionMap for Goto button.*/
    private final ActionMap gotoActionMap;
    /** ActionMap for Reset button.*/
    private final ActionMap resetActionMap;
    /** {@link MrprSheetModel} of the associated sheet.*/
    private final MrprSheetModel model;
    /** {@link ReaderSDK} handler.*/
    private final ReaderSDK readerSdk;
    /** {@link MrprSheetView} of the associated button.*/
    private final MrprSheetView sheetView;
    
    /**
     * Whether the button is selected, i.e. the position of its state matches the
     * current position.
     */
    private boolean isSelected = false;
    
    /** Information about the state of the button.*/
    private final MRPRSheetStateInfo stateInfo;
    
    /**
     * Constructor. Initializes the instance with state information
     * and prepares it for painting.
     *
     * @param info
     *    Information about the state which this button represents.
     * @param callback
     *    {@link MrprSheetCallback} Callback to be invoked on goto button action.
     */
    public MrprSheetButton(final MRPRSheetStateInfo info, final MrprSheetModel model,
                    final ReaderSDK readerSdk, final MrprSheetCallback callback, final MrprSheetView sheetView) {
        // Setup handlers and initialization
        stateInfo = info;
        this.readerSdk = readerSdk;
        this.model = model;
        this.sheetView = sheetView;
        // Prepare labels
        this.headerLabel = new JLabel();
        this.subheaderLabel = new JLabel();
        this.footerLabel = new JLabel();
        // Header texts are built once here, so the page-or-location choice and the displayed
        // number are fixed at construction and do not follow later model changes.
        this.localText = buildHeaderText(".local");
        this.gotoText = buildHeaderText(".goto");
        // Must run after sheetView is assigned, since the width is derived from the sheet dialog
        // bounds; the subheader truncation later depends on this value.
        this.textWidth = computeTextWidth();
        // initUI is called before the action maps exist, so no action map is installed on the
        // panel until refresh is first called.
        initUI();

        // Setup Goto button Action Map
        gotoActionMap = new ActionMap();
        gotoActionMap.put("tap", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The goto callback runs before the metric is recorded, so a callback that throws
                // leaves the action unrecorded.
                callback.onGoto();
                MrprSheetMetrics.recordAction("goto_button_action", stateInfo
                        .getState());
            }
        });

        // Setup Reset button Action Map
        resetActionMap = new ActionMap();
        resetActionMap.put("tap", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only when the callback reports a reset is the button redrawn as CURRENT_STATE;
                // on "stay" the selection and texts are left unchanged.
                if(callback.shouldReset()) {
                    if(Log.isDebugEnabled()) {
                        LOG.debug("Button reseted to State : " + stateInfo.getState());
                    }
                    MrprSheetMetrics.recordAction("reset_button_action", stateInfo
                            .getState());
                    // Passing CURRENT_STATE makes selection compare this state's position with the
                    // model's current position instead of the reader's live reading position.
                    refresh(ModelChangeType.CURRENT_STATE);
                } else {
                    MrprSheetMetrics.recordAction("stay_button_action", stateInfo
                            .getState());
                }
            }
        });
    }
    
    /**
     * Setup GUI.
     */
    private void initUI() {
        final GestureDispatcher gestureDispatcher = new GestureDispatcher();
        
        // Getting the dimensions of the button
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        // The bundle entries must be Integer objects; any other type fails here with a
        // ClassCastException during construction.
        final int height = (Integer) resourceBundle.getObject("imagebottomsheet.button.height");
        final int width = (Integer) resourceBundle.getObject("imagebottomsheet.button.width");
        
        Dimension preferredSize = new Dimension(width, height);
        
        addMouseListener(gestureDispatcher);
        setPreferredSize(preferredSize);
        // This border must be an EmptyBorder, because computeTextWidth casts the same key to
        // EmptyBorder.
        setBorder((Border)resourceBundle.getObject("imagebottomsheet.button.innerBorder"));
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setAlignmentY(Component.TOP_ALIGNMENT);
        setEnabled(true);

        // Create and add goto icon to the button
        this.add(createIconLabel(stateInfo.getDeviceName()));
        // Create and add text panel to the button.
        this.add(createTextColumn());
    }
    
    /**
     * @return Information about the state which this button represents.
     */
    public MRPRSheetStateInfo getStateInfo() {
        return stateInfo;
    }
    
    /**
     * @return {@link JPanel} Containing all the labels
     */
    private JPanel createTextColumn() {
        final JPanel textPanel = new JPanel();
        textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
        textPanel.add(getHeaderPanel());
        textPanel.add(createSubheaderPanel());
        textPanel.add(createFooterPanel());
        return textPanel;
    }
    
    /**
     * @return {@link JPanel} Containing header label.
     */
    private JPanel getHeaderPanel() {
        return createLabelPanel (headerLabel, true);
    }
    
    /**
     * @return {@link JPanel} Containing sub-header label.
     */
    private JPanel createSubheaderPanel() {
        return createLabelPanel (subheaderLabel, false);
    }
    
    /**
     *  @return  {@link JPanel} Containing footer label.
     */
    private JPanel createFooterPanel() {
        return createLabelPanel(footerLabel, false);
    }
    
    /**
     * Create a panel with the label component
     * @param label
     *      The label
     * @param isHeader
     *      True if the label is a header and false otherwise
     * @return A JPanel that wraps the component
     */
    private JPanel createLabelPanel(final JLabel label, final boolean isHeader) {
        // Set the font and the text of the sub header
        ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        StringBuffer property = new StringBuffer("imagebottomsheet.button.");
        
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
        // Get the right font for the label, whether it is a header or sub head
        property = property.append(isHeader ? "header" : "subheader").append(".font");
        label.setFont((Font) resourceBundle.getObject(property.toString()));
        labelPanel.add(label);
        labelPanel.add(Box.createHorizontalGlue());
        
        return labelPanel;
    }

    /**
     * Refresh can be invoked by {@link MrprSheetView} to ask to toggle
     * reset/goto action
     */
    public void refresh(final ModelChangeType type) {
        // Selection has to be updated first, because the header text, highlight and action map
        // below all depend on isSelected.
        updateSelected(type);
        // Set the text in the text sub panel
        headerLabel.setText(getHeaderText());
        subheaderLabel.setText(buildSubheaderText());
        footerLabel.setText(buildFooterText());

        // If default state is selected and toggle between reset and goto action
        if(isSelected) {
            applyHighlight();
            // A selected button taps into reset, letting the user confirm or undo the move to this
            // state.
            setActionMap(resetActionMap);
        } else {
            clearHighlight();
            /*
             * Disable the action for the highlighted button, which is the
             * current state. It means the button state is MRPR state, that no
             * action can be performed
             */
            if (model.getCurrentState() != stateInfo.getState()) {
                setActionMap(gotoActionMap);
            }
        }
    }

    /**
     * Update Button selection status.
     * @param type
     * {@link ModelChangeType} The value of the type parameter.
     */
    private void updateSelected(final ModelChangeType type) {
        // Button will be selected if there is state change only (No Position change).
        if(type == ModelChangeType.CURRENT_STATE) {
            // Position-only comparison; the reader's real reading position is not consulted on
            // this path.
            isSelected = stateInfo.getPosition().matches(model.getCurrentPosition());
        } else {
        	// Button will be selected if the reader is at the position of this state
            isSelected =  MrprSheetModelUtils.isAtPosition(readerSdk.getNavigator().getReadingPosition(), 
            		getStateInfo().getPosition(), readerSdk);
        }
        if(Log.isDebugEnabled()) {
            LOG.debug("Button : " + stateInfo + " Selected Status : " + isSelected);
        }
    }

    /**
     * Get concatenated button text.
     * @return Header, sub header and footer text joined together.
     */
    public String getButtonText() {
        return getHeaderText() + buildSubheaderText() + buildFooterText();
    }

    /**
     * @return Text to be shown in Goto text field.
     */
    private String getHeaderText() {
        // Selected buttons show the ".local" header variant, others the ".goto" variant.
        return isSelected ? localText : gotoText;
    }
    
    /**
     * Build text for goto filed. Multiple text will be built depending on the suffix passed.
     * @param suffix
     *      Suffix of the resource key selecting the text variant.
     */
    private String buildHeaderText(final String suffix) {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        // Page numbers or locations are chosen from the current and MRPR positions together, so
        // both buttons use the same unit.
        final boolean isPageNumber = MrprSheetViewUtils.usePageNumbers(model.getCurrentPosition(), model.getMrprPosition(), readerSdk);
        // For example, suffix ".goto" with page numbers gives the key
        // "imagebottomsheet.button.header.msg.format.goto.page".
        StringBuffer property = new StringBuffer("imagebottomsheet.button.header.msg.format").append(suffix)
                .append(isPageNumber ? ".page" : ".location");
        final int index = MrprSheetViewUtils.getDisplayNumber(stateInfo.getPosition(), isPageNumber,
                readerSdk);
        
        return MessageFormat.format(resourceBundle.getString(property.toString()), new Object[]{index});
    }
    
    /**
     * @return Sub header text of the button.
     */
    private String buildSubheaderText() {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        
        String deviceName = stateInfo.getDeviceName();

        // An empty device name falls back to a default label that depends on whether this button
        // is the MRPR state or the local state.
        if(StringUtils.isEmpty(deviceName)) {
            if(stateInfo.getState() == MrprSheetModelState.AT_MRPR) {
                deviceName = resourceBundle.getString("imagebottomsheet.info.default.mrprstate.devicename");
            } else {
                deviceName = resourceBundle.getString("imagebottomsheet.info.default.localstate.devicename");
            }
        }
        final String text =
            MessageFormat.format(resourceBundle.getString("imagebottomsheet.button.subheader.msg.format"), new Object[]{deviceName});

        // The text is truncated using the subheader font's metrics to textWidth, so it fits beside
        // the icon in half of the sheet.
        final String shortenText = 
                StringUtil.truncateToWidth(this.getFontMetrics((Font) resourceBundle.getObject("imagebottomsheet.button.subheader.font")),
                        text,
                        textWidth);
        
        if(Log.isDebugEnabled()) {
            LOG.debug("Original Text : " + text + " Shorten : " + shortenText);
        }
        
        return shortenText;
    }
    
    /**
     * Return the maximum allowed width for the text in the button
     * Return the max width available text to be shown in the button
     * @return The max text width
     */    
    private int computeTextWidth() {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        // The dialog bounds must already be set when the button is constructed, otherwise the
        // width is computed from a stale or zero value.
        final int pageWidth = sheetView.getDialogBounds().width;
        
        // Get all the parameters
        final int gap = (Integer) resourceBundle.getObject("imagebottomsheet.button.gap");
        
        // Get the base borders 
        final EmptyBorder sheetBorder = (EmptyBorder)resourceBundle.getObject("imagebottomsheet.innerBorder");
        final EmptyBorder buttonBorder =
            (EmptyBorder) resourceBundle.getObject("imagebottomsheet.button.innerBorder");
        final int iconWidth = (Integer) resourceBundle.getObject("imagebottomsheet.button.icon.width");
        
        // Get tha available width to display text in the bottomsheet button
        final Insets sheetBorderInsets = sheetBorder.getBorderInsets();
        final Insets buttonBorderInsets = buttonBorder.getBorderInsets();
        // Each button gets half of the sheet's inner width less the gap, minus its own horizontal
        // insets and the icon. For example, with a 600 px page, 20+20 sheet insets, a gap of 10,
        // 10+10 button insets and a 60 px icon: (560/2 - 10) - 80 = 190 px. A narrow page can make
        // this negative.
        return (((pageWidth - (sheetBorderInsets.left + sheetBorderInsets.right)) / 2) - gap) - 
                           (buttonBorderInsets.left + buttonBorderInsets.right + iconWidth);
    }
       
    /**
     * @return Footer text of the button.
     */
    private String buildFooterText() {
        return MrprSheetViewUtils.formatDate(stateInfo.getDate());
    }
    
    /**
     * Create and get JLabel with the image icon of this button
     * @param iconString
     *              The icon String
     * @return The JLabel with the icon
     */
    private JLabel createIconLabel(final String iconString) {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        final int height = (Integer) resourceBundle.getObject("imagebottomsheet.button.icon.height");
        final int width = (Integer) resourceBundle.getObject("imagebottomsheet.button.icon.width");
        
        final Dimension iconSize = new Dimension(width, height);
        
        final Icon icon = 
            ImageUtils.createScaledIcon(MrprSheetViewUtils.getStateIcon(iconString, stateInfo.getState()).getImage(), iconSize);

        final JLabel jlabel = new JLabel(icon);
        jlabel.setBorder ((Border)resourceBundle.getObject("imagebottomsheet.button.icon.border"));
        return jlabel;
    }
    
    private void applyHighlight() {
        // In ASR mode the XOR highlight flag is left untouched, so the visual inversion is skipped
        // entirely.
        if (ReaderAccessibilityUtils.isAsrEnabled()) {
            if(Log.isDebugEnabled()) {
                LOG.debug("In ASR mode, skiping Xoring button");
            }   
            return;
        }
        highlighted = true;
        repaint();
    }
    
    private void clearHighlight() {
        if (ReaderAccessibilityUtils.isAsrEnabled()) {
            if(Log.isDebugEnabled()) {
                LOG.debug("In ASR mode, skiping unXoring button");
            }   
            return;
        }
        highlighted = false;
        repaint();
    }
    
    /**
     * @param g
     *            {@inheritDoc}
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        int arcValue = (Integer) resourceBundle.getObject("imagebottomsheet.button.border.arc") ; 
        
        Shape oldClip = null;
        Stroke oldStroke = null;
        
        int width = getWidth();
        int height = getHeight();
        Graphics2D g2d = (Graphics2D)g;
        oldClip = g2d.getClip();
        oldStroke = g2d.getStroke();
        g2d.setRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON));
        // The black background behind a selected button is also skipped in ASR mode, matching
        // applyHighlight.
        if (isSelected && (!ReaderAccessibilityUtils.isAsrEnabled())) {
            g2d.setColor(KindleColor.BLACK);
            g2d.fillRect(0, 0, width, height);
        }
        g2d.setColor(KindleColor.WHITE);
        // The size is reduced by one so the rounded outline stays inside the component's bounds.
        g2d.fillRoundRect(0, 0, width - 1, height - 1, arcValue, arcValue);
        g2d.setColor(KindleColor.BLACK);
        g2d.setStroke(new BasicStroke(3.0f));
        g2d.drawRoundRect(0, 0, width - 1, height - 1, arcValue, arcValue);
        // The clip and stroke are restored because the Graphics object is shared with the child
        // painting that follows.
        g2d.setClip(oldClip);
        g2d.setStroke(oldStroke);
    }
}
