/*
 * Builds the dialog in which a user adds a note to a shared passage or book and picks further
 * social networks before sharing. Construction builds every panel and adds each one's height to
 * contentHeight. It then sizes the dialog from dialogWidth and that total, and only after that
 * registers the dialog with the SharingDialogModel. From then on, every note edit and network
 * check-box click goes through refreshState, which writes the note into the model and redraws the
 * count, the info message and the share button from model state. The share button hands the note
 * and the selected networks to ShareActionHandler, together with a close action that reports
 * dismissal metrics.
 */
package com.amazon.ebook.readersharing.dialog;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.ReaderConfirmationDialog;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.selection.SelectionReadingStreamsPublisherState;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ReaderSharingUtil;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.SharedContentTypeKey;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharingPerfMetricsManager;
import com.amazon.ebook.readersharing.service.SharingUserFlowStage;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.readersharing.serviceimpl.ShareActionHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;
import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.lang.UProperty;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SharingDialog extends ReaderKDialog
{
    private static final Log LOG = Log.uf("SharingDialog");
    /**
     * Log message descriptor with a single "Message" parameter, filled in when the share button
     * fires.
     */
    private static final LogMessage SHARE_BUTTON_CLICKED_MESSAGE = new LogMessage("ShareButtonClicked", new String[] {"Message"});

    private static final String EMPTY_STRING = "";
    private static final String SELECTED_TEXT_PANEL_NAME = "Selected_Text_Panel";
    /**
     * Name given to the note text area; the accessibility flow-to entries of the close button, the
     * selected text and the content panel point at this name, so they depend on it staying the
     * same.
     */
    protected static final String NOTE_TEXT_AREA_NAME = "Note_Text_Area";
    protected static final String NOTE_SCROLL_PANE_NAME = "Note_Scroll_Pane";
    private static final String USER_IMAGE_NAME = "User_Image";
    private static final String NOTE_CHARACTER_COUNT_NAME = "Note_Character_Count";
    private static final String INFO_MESSAGE_NAME = "Info_Message";
    private static final String NETWORK_LABEL_NAME = "Network_Label";
    /**
     * This prefix plus the network's enum name gives each text check box its name, which
     * addNetworkCheckBoxes uses as the flow-to target from one network to the next.
     */
    private static final String NETWORK_CHECK_BOX_PREFIX = "Network_Check_Box_";
    private static final String NETWORK_ICON_PREFIX = "Network_Icon_";
    /**
     * Used both as the share action's test ID and as the flow-to target of the last network check
     * box, so both uses refer to the same string.
     */
    private static final String SHARE_ACTION_NAME = "Share_Action";
    /**
     * assetKey joins this prefix, a network's enum name and one of the two suffixes below to form
     * the bundle key of that network's icon.
     */
    private static final String ASSET_KEY_PREFIX = "share.dialog.asset.";
    private static final String ENABLED_SUFFIX = ".enabled";
    private static final String DISABLED_SUFFIX = ".disabled";
    private static final char NEWLINE_CHAR = '\n';

    /**
     * Returned by getWindowId as this dialog's window id.
     */
    private static final String KEY_WINDOWID = "SharingDialog";

    /**
     * Joined with a network's enum name by socialNetworkLabel to find that network's display label
     * in the bundle.
     */
    private static final String SOCIAL_NETWORK_LABEL_PREFIX = "share.dialog.social_network.label.";

    /**
     * Source of the dialog's texts, networks, limits and messages; the dialog reads it on each
     * refresh and writes the note back in updateCharacterCount.
     */
    protected final SharingDialogModel model;
    protected final ShareActionHandler shareActionHandler;
    protected final ReaderSDK readerSdk;
    protected final String language;

    /**
     * Running total of the dialog's content height: reset in the constructor, raised by each panel
     * builder as it runs, and read once at the end of initUI to size the dialog.
     */
    protected int contentHeight;
    /**
     * Content width, set by initUI before any panel is built; every section width below is derived
     * from it.
     */
    protected int dialogWidth;
    protected final BookMetadata bookMetadata;

    /**
     * Editable note field; its document listener drives all refreshes caused by typing.
     */
    protected JTextArea noteTextArea;
    private JLabel characterCountLabel;
    protected JTextArea infoArea;
    /**
     * Maps each displayed SocialNetworkType to its SocialNetworkPanel; stays null when the model
     * offers no networks, and keeps only networks that appear in the bundle's display order.
     */
    private Map networkCheckBoxes;

    /**
     * The single command-bar action; updateView enables it from model.canShare().
     */
    protected AbstractAction shareAction;

    /** The share action as the content panels of the dialogs name it, and the info message area. */
    protected AbstractAction shareButton;
    /**
     * Assigned only by createPanelC, which points it at a newly built info area.
     */
    protected JTextArea statusLabel;
    private JLabel userImageLabel;
    /**
     * Taken from booklet.aPI() in the constructor and returned by this class's own aPI().
     */
    protected final BookletContext bookletContext;
    protected final Booklet booklet;

    /**
     * Receives the share record from sendShareMetadata and the dismissal reports from
     * SharingCloseAction.
     */
    protected final SharingPerfMetricsManager perfMetricsManager;
    protected final ShareEntryPointEnum entryPoint;

    /**
     * Set to true when the share action fires; SharingCloseAction reads it to choose which flow
     * stage it reports.
     */
    private boolean shareInProgress = false;

    public SharingDialog(Booklet booklet, String title, SharingDialogModel model, ShareActionHandler shareActionHandler, ReaderSDK readerSdk, String language, String appId, BookMetadata bookMetadata, ShareEntryPointEnum entryPoint)
    {
        super(title, true, appId);
        KindleFrameFactory.setShowEventMode(getFrame(), true);
        // Metrics manager fetched from the framework's ReaderSharingService through aVJ().
        perfMetricsManager = Framework.getService(ReaderSharingService.class).aVJ();

        this.booklet = booklet;
        this.bookletContext = booklet.aPI();
        this.model = model;
        this.shareActionHandler = shareActionHandler;
        this.readerSdk = readerSdk;
        this.language = language;
        this.bookMetadata = bookMetadata;
        this.entryPoint = entryPoint;
        // Reset before initUI, whose builders each add their own height to it.
        this.contentHeight = 0;

        // The UI is built before registerWithModel, so the dialog handed to the model already
        // holds the components that refresh and updateView use.
        initUI();
        registerWithModel();
    }

    /**
     * Register the Dialog as a listener for events from the Model
     */
    public void registerWithModel()
    {
        // Hands this dialog to the model; the constructor calls this only after initUI.
        model.setDialog(this);
    }

    /** Reports the dialog's selection state (updateReadingState, which dialogs override). */
    protected void reportSelectionState()
    {
        updateReadingState();
    }

    /**
     * Publishes a share-dialog state through the selection dialog's RJ() object: dFB when there is
     * no shared text or its text is null, otherwise null.
     */
    protected void updateReadingState()
    {
        SelectionReadingStreamsPublisherState state = null;

        if ((model.getSharedText() == null) || (model.getSharedText().getText() == null))
        {
            state = SelectionReadingStreamsPublisherState.dFB;
        }

        readerSdk.getReaderUI().getSelectionDialog().RJ().publishShareDialog(state);
    }

    /** Reports the dialog closed (stopReadingState, which dialogs override). */
    protected void reportDialogClosed()
    {
        stopReadingState();
    }

    /**
     * Clears the published share-dialog state, but only while the dialog is showing.
     */
    protected void stopReadingState()
    {
        if (isShowing())
        {
            readerSdk.getReaderUI().getSelectionDialog().RJ().clearShareDialog();
        }
    }

    public void postDialog()
    {
        // The reading state is published before the superclass displays the dialog.
        reportSelectionState();
        super.postDialog();
    }

    public void closeDialog()
    {
        // Runs before super.closeDialog, so the isShowing() check in stopReadingState is made
        // before the superclass closes the dialog.
        reportDialogClosed();
        super.closeDialog();
    }

    /**
     * Public refresh entry point; it does the same work as refreshNetworkSelection.
     */
    public void refresh() { refreshNetworkSelection(); }

    /**
     * Refresh the UI with the network UI objects which reflect the interior model
     */
    public void refreshNetworkSelection()
    {
        // With no network set from the model, returns without touching the check boxes and without
        // calling refreshState.
        Set networks = model.getAvailableNetworkTypes();
        if (networks == null)
        {
            return;
        }

        // Update what is selected
        for (SocialNetwork.SocialNetworkType socialNetwork : (Set<SocialNetwork.SocialNetworkType>)networks)
        {
            // A network from aUu() that was dropped from the display order has no panel, so the
            // lookup returns null and that network is skipped.
            SocialNetworkPanel socialNetworkPanel = (SocialNetworkPanel)networkCheckBoxes.get(socialNetwork);
            if (socialNetworkPanel == null)
            {
                continue;
            }
            // Only networks with a recorded dialog state get their check mark set from it; the
            // others keep their current selection.
            if (model.getDialogStates().containsKey(socialNetwork))
            {
                SharingDialogModel.SocialNetworkDialogState state =
                        (SharingDialogModel.SocialNetworkDialogState)model.getDialogStates().get(socialNetwork);
                socialNetworkPanel.setSelected(state.isSelected());
            }
            // Enablement comes from model.aUA() for every displayed network, so panels disabled in
            // SocialNetworkPanel.actionPerformed change again only when this runs.
            socialNetworkPanel.setEnabled(model.aUA());
        }

        // Runs after the check boxes are updated, so the info message and the share button reflect
        // the new selection.
        refreshState();
    }

    /**
     * Same effect as setUserImage.
     */
    public void setProfileIcon(ImageIcon icon) { setUserImage(icon); }

    public void setUserImage(ImageIcon icon)
    {
        userImageLabel.setIcon(icon);
    }

    /**
     * The dialog has the following layout:
     *
     * -------------------------------------------
     * |    |   Selected Text                    |
     * |User|-------------------------------------
     * |Pic |   Note                             |
     * |    |   _________________________        |
     * |    |   |                       |        |
     * |    |   |                       |        |
     * |    |   |                       |        |
     * |    |                                    |
     * |    |   characters left                  |
     * |    |                                    |
     * |    |   Information Message              |
     * |    |   ___ sharing_icon                 |
     * |    |   | |                              |
     * |    |   |_|                              |
     * -------------------------------------------
     */
    private void initUI()
    {
        Container pane = getContentPane();
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        // Stacks the selected-text panel, when present, above the note panel.
        pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
        ((JPanel)pane).setBorder((EmptyBorder)bundle.getObject("share.dialog.border"));

        // Set the face dimensions
        contentHeight += ((Integer)bundle.getObject("share.dialog.global.padding")).intValue();
        // The width comes from the reader content panel minus the width padding when that panel
        // exists and has a positive width; for example, 640 wide with padding 40 gives 600.
        // Otherwise the fixed share.dialog.width is used.
        if ((readerSdk.getReaderUI().getContentPanel() != null) && (readerSdk.getReaderUI().getContentPanel().getBounds().width > 0))
        {
            dialogWidth = readerSdk.getReaderUI().getContentPanel().getBounds().width - ((Integer)bundle.getObject("share.dialog.width.padding")).intValue();
        }
        else
        {
            dialogWidth = ((Integer)bundle.getObject("share.dialog.width")).intValue();
        }

        // Header and command bar come first: they add their heights to contentHeight and create
        // shareAction, which updateView later enables or disables.
        initHeaderAndCommandBar();

        JComponent selectedText = createSelectedTextComponent();
        // Null means no selected text is shown, so nothing is added and no height was counted for
        // it.
        if (selectedText != null)
        {
            pane.add(selectedText);
        }
        pane.add(createNotePanel());

        // Must follow the panel builders: unless the model has no network set, this ends in
        // updateView, which uses the note area, count label, info area and share action created
        // above.
        refreshNetworkSelection();

        // By this point every builder has added its height, so contentHeight is the full content
        // height.
        setDialogBounds(new Dimension(dialogWidth, contentHeight));
    }

    private void initHeaderAndCommandBar()
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        setTitleBarEnabled(true);
        setCloseIconButtonEnabled(true);
        // Sets the title, and the network icon when the model provides one.
        setTitleAndIcon(model.getTitle(), model.getNetworkIcon());
        // Header height is the first fixed height added here; the command bar height follows
        // below.
        contentHeight += ((Integer)bundle.getObject("share.dialog.header.height")).intValue();

        // Initialize the button subsystem
        setCommandBarPosition(2);

        // Create the button instances and add them to the UI
        CommandBar commandBar = getCommandBar();

        String shareLabelResource = bundle.getString("share.dialog.share.button.label");
        // shareAction and shareButton are assigned the same instance, so both names refer to the
        // one command-bar button.
        this.shareAction = this.shareButton = new AbstractAction(shareLabelResource)
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The profiler measures from the click to p.dump at the end, covering metrics, the
                // handler call and the publish step.
                Profiler p = new Profiler("perfScenario ShareMessageAction", LOG);
                LOG.logDebug(SHARE_BUTTON_CLICKED_MESSAGE, new String[]{"Share button clicked to start sharing the message."}, null);

                // Set before the handler runs, so if the close action passed below fires,
                // SharingCloseAction reports the stage for a started share (fdd) rather than fdc.
                setShareInProgress(true);

                // Send analytics data
                sendShareMetadata();

                // Perform sharing
                shareActionHandler.a(booklet,
                        (model.getSharedNote() == null) ? null : model.getSharedNote().getText(),
                        getCloseAction(), model.getSelectedNetworks(), model.getSocialNetworkType(), entryPoint);

                // Report analytics
                if ((model.getSharedText() == null) ||
                    (model.getSharedText().getText() == null))
                {
                    // When there is no shared text, publishShareAction is called; when text is
                    // present, publishShareActionDialog is called instead.
                    readerSdk.getReaderUI().getSelectionDialog().RJ().publishShareAction();
                }
                else
                {
                    readerSdk.getReaderUI().getSelectionDialog().RJ().publishShareActionDialog();
                }

                p.dump();
            }
        };

        // Test ID for the share action
        shareAction.putValue("lab126TestID", SHARE_ACTION_NAME);

        // Layout is set before the share action is added as the bar's only button.
        commandBar.setButtonLayout(3);
        commandBar.add(shareAction);
        // Command bar height is added to contentHeight here, alongside the header height above.
        contentHeight += ((Integer)bundle.getObject("share.dialog.commandbar.height")).intValue();
    }

    protected void sendShareMetadata()
    {
        // Only non-null shared text (key fcV) and a non-null note (key fcU) enter the map; with
        // neither, the metadata carries an empty map.
        Map contentMap = new HashMap();
        if (model.getSharedText() != null)
        {
            contentMap.put (SharedContentTypeKey.fcV, model.getSharedText());
        }

        if (model.getSharedNote() != null)
        {
            contentMap.put (SharedContentTypeKey.fcU, model.getSharedNote());
        }

        ShareMetadata shareMetadata = new ShareMetadata(bookMetadata, contentMap, entryPoint);
        // The dialog's own network is added as a target first, then each network from
        // getSelectedNetworks in list order.
        shareMetadata.addTargetNetwork(SocialSharingAppEnum.fromNetworkType(model.getSocialNetworkType()));

        for (SocialNetwork.SocialNetworkType socialNetwork : (List<SocialNetwork.SocialNetworkType>)model.getSelectedNetworks())
        {
            shareMetadata.addTargetNetwork(SocialSharingAppEnum.fromNetworkType(socialNetwork));
        }

        // One share record per share click, built from the book, the content map and the entry
        // point.
        perfMetricsManager.recordShare(shareMetadata);
    }

    protected boolean isShareInProgress()
    {
        // Read by SharingCloseAction when it reports the flow stage.
        return shareInProgress;
    }

    protected void setShareInProgress(boolean shareInProgress)
    {
        this.shareInProgress = shareInProgress;
    }

    /**
     * Add the Selection component if it's available and required
     *
     * @return a JComponent
     */
    private JComponent createSelectedTextComponent()
    {
        // No selected-text panel is built when ReaderSharingUtil.a reports true for the shared
        // text or the device is in landscape; the close button's flow-to then skips straight to
        // the note.
        if (ReaderSharingUtil.a(model.getSharedText()) ||
            FrameworkUtil.isLandscape(readerSdk))
        {
            AccessibleUtils.addAccessDataEntry(getCloseButton(), "aria-flowto", NOTE_TEXT_AREA_NAME);
            return null;
        }

        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        // Get the font to draw the text component
        Font selectedTextFont = FontCache.getInstance().getFont(readerSdk.getReaderUI().getFontFamily(),
                                                                            ((Integer)bundle.getObject("share.dialog.selected_text.font.style")).intValue(),
                                                                            ((Integer)bundle.getObject("share.dialog.selected_text.font.size")).intValue());

        // Create the text component and set its properties
        JTextArea selectedText = new JTextArea();
        // Read-only, unfocusable, word-wrapped display; its text and fixed size are set by
        // layoutSelectedText.
        selectedText.setName(SELECTED_TEXT_PANEL_NAME);
        selectedText.setFont(selectedTextFont);
        selectedText.setFocusable(false);
        selectedText.setEditable(false);
        selectedText.setLineWrap(true);
        selectedText.setWrapStyleWord(true);

        // Set Accessibility TTS data
        AccessibleUtils.addAccessDataEntry(getCloseButton(), "aria-flowto", SELECTED_TEXT_PANEL_NAME);
        // The accessibility chain here runs from the close button to this panel and on to the note
        // area; an empty actionMap is registered for this label.
        AccessibleUtils.addAccessDataEntry(selectedText, "aria-role", "label");
        AccessibleUtils.addAccessDataEntry(selectedText, "actionMap", new HashMap());
        AccessibleUtils.addAccessDataEntry(selectedText, "aria-flowto", NOTE_TEXT_AREA_NAME);

        // Perform layout of the text
        FontMetrics fontMetrics = selectedText.getFontMetrics(selectedTextFont);
        // Layout also adds this panel's height to contentHeight, so it must run while initUI is
        // still adding up heights.
        layoutSelectedText(fontMetrics, selectedText);

        return selectedText;
    }

    private void layoutSelectedText(FontMetrics fontMetrics, JTextArea selectedText)
    {
        // Based on the metrics and the note panel, determine a reasonable number of lines
        // in order to set the reader selection panel height correctly for wrapping of
        // the selected text.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        // Two bundles are used: the default one for sizes, and a localized one, picked from the
        // language through LanguageTag.vp, for quote marks and format patterns.
        ResourceBundle localizedBundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources", LanguageTag.vp(language));
        int padding = ((Integer)bundle.getObject("share.dialog.global.padding")).intValue();
        // The usable width leaves out padding on both sides; for example, dialogWidth 600 and
        // padding 10 give 580.
        int textWidth = dialogWidth - 2 * padding;

        // Get the parts for the quotes
        String closingQuote = localizedBundle.getString("share.dialog.selected_text.quote.close");
        String openingQuote = localizedBundle.getString("share.dialog.selected_text.quote.open");

        // Determine the width of each of them
        int closingWidth = fontMetrics.stringWidth(closingQuote);
        int openingWidth = fontMetrics.stringWidth(openingQuote);

        // Determine the maximum width needed for each of the lines if quotes are applied
        int lastLineWidth = textWidth - 2 * closingWidth;
        // The last line leaves room for two closing-quote widths and the first line for two
        // opening-quote widths; with textWidth 580 and a 12-pixel opening quote, firstLineWidth is
        // 556.
        int firstLineWidth = textWidth - 2 * openingWidth;

        // Generate the text to be placed in the reading selection panel
        int lineCount = ((Integer)bundle.getObject("share.dialog.selected_text.lines.count")).intValue();
        // Leading quote marks are stripped and newlines replaced. The result, both widths and the
        // configured line count then go to StringUtil.b, whose list of lines drives the rest of
        // this method.
        List strings = StringUtil.b(fontMetrics, StringUtil.replaceNewlines(new StringBuffer(stripLeadingSymbols(model.getSharedText().getText()))).toString(), firstLineWidth, lastLineWidth, lineCount);

        // Determine the minimum height for the selected text area
        int paddingHeight = ((Integer)bundle.getObject("share.dialog.global.padding")).intValue();
        // Starts at the padding that the bottom EmptyBorder, set at the end, takes up; it then
        // grows by one font height per line, plus line padding between lines.
        int selectedTextAreaHeight = paddingHeight;
        // The RTL path applies only when bidi display is supported and the current book's
        // direction is RTL.
        boolean isSelectedTextRTLFit =
                ReaderUtils.isBidiDisplaySupported() && (ReaderBidiUtils.getBookDirection(readerSdk.getCurrentBook()) == BidiUtil.Direction.RTL);

        // Add quotation marks
        if ((isSelectedTextRTLFit) && (strings != null) && !strings.isEmpty())
        {
            // In RTL mode the quotes go per line: the leading format wraps the first line, and the
            // trailing format wraps the last line after its trailing quote marks are stripped.
            // With a single line both apply to the same element, leading first.
            strings.set(0, MessageFormat.format(localizedBundle.getString("share.dialog.selected_text.format.leading"), new Object[] {strings.get(0)}));
            strings.set(strings.size() - 1, MessageFormat.format(localizedBundle.getString("share.dialog.selected_text.format.trailing"), new Object[] {stripTrailingSymbols((String)strings.get(strings.size() - 1))}));

            // The quoted lines then pass through ReaderBidiUtils.g with the reader registry, and
            // its result replaces the list.
            strings = ReaderBidiUtils.g(strings, readerSdk.getRegistry());
        }

        // Add each line to the string
        StringBuffer buffer = new StringBuffer();
        // Height example: three lines, font height 20, line padding 4 and padding 10 give 10 +
        // 3*20 + 2*4 = 78; the last line gets no line padding and no trailing newline.
        for (Iterator iter = strings.iterator(); iter.hasNext();)
        {
            selectedTextAreaHeight += fontMetrics.getHeight();
            String string = (String)iter.next();
            if (iter.hasNext())
            {
                buffer.append(string);
                buffer.append(NEWLINE_CHAR);
                selectedTextAreaHeight += ((Integer)bundle.getObject("share.dialog.selected_text.line.padding")).intValue();
            }
            else
            {
                // Outside RTL mode only the last line loses its trailing quote marks, here; RTL
                // mode already stripped them above.
                if (!isSelectedTextRTLFit)
                {
                    string = stripTrailingSymbols(string);
                }
                buffer.append(string);
            }
        }
        String stringToDisplay = buffer.toString();

        // RTL text gets right-to-left orientation and base direction and keeps its per-line
        // quotes; other text is wrapped as a whole by the share.dialog.selected_text.format
        // pattern.
        if (isSelectedTextRTLFit)
        {
            KindleSwingBidiUtilities.setComponentOrientation(selectedText, BidiUtil.Direction.RTL);
            KindleSwingBidiUtilities.setBaseDirection(selectedText, BidiUtil.Direction.RTL);
        }
        else
        {
            // Apply global quotes around the selected text
            stringToDisplay = MessageFormat.format(localizedBundle.getString("share.dialog.selected_text.format"), new Object[] {stringToDisplay});
        }

        // Apply the U.I. sizes to the text component
        selectedText.setMaximumSize(new Dimension(dialogWidth, selectedTextAreaHeight));
        selectedText.setMinimumSize(new Dimension(dialogWidth, selectedTextAreaHeight));
        selectedText.setPreferredSize(new Dimension(dialogWidth, selectedTextAreaHeight));

        // Set the Total Content height with the selected text area included
        contentHeight += selectedTextAreaHeight;
        // The bottom border equals the padding already counted at the start of
        // selectedTextAreaHeight.
        selectedText.setBorder(new EmptyBorder(0, 0, paddingHeight, 0));
        selectedText.setText(stringToDisplay);
    }

    /**
     * Counts quote-mark characters (the Unicode Quotation_Mark property) from the start, but only
     * while more than two characters would remain. A 6-character text of two quote marks then abc
     * and a quote loses the first two; a text of three quote marks stops after one and returns
     * two.
     */
    private String stripLeadingSymbols(String text)
    {
        int length = 0;
        String intermediate = text;

        while ((text.length() - length > 2) && (UCharacter.hasBinaryProperty(text.charAt(length), UProperty.QUOTATION_MARK)))
        {
            length++;
        }

        if (length > 0)
        {
            intermediate = text.substring(length);
        }

        return intermediate;
    }

    /**
     * Works like stripLeadingSymbols but from the end: abc followed by two quote marks (5
     * characters) loses both and returns abc. A text of two characters or fewer is returned
     * unchanged.
     */
    private String stripTrailingSymbols(String text)
    {
        int length = 0;
        String intermediate = text;

        while ((text.length() - length > 2) && (UCharacter.hasBinaryProperty(text.charAt(text.length() - 1 - length), UProperty.QUOTATION_MARK)))
        {
            length++;
        }

        if (length > 0)
        {
            intermediate = text.substring(0, text.length() - length);
        }

        return intermediate;
    }

    /**
     * The user image and the note area are shown side by side
     * @return
     */
    private JPanel createNotePanel()
    {
        // Delegates to createContentPanel.
        return createContentPanel();
    }

    /** The dialog's content under the selected text: the profile picture and the note panel. */
    protected JPanel createContentPanel()
    {
        // A horizontal row: the profile image panel on the left, then the column built by
        // createRightPanel.
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(createUserImagePanel());
        panel.add(createRightPanel());

        // Set after createRightPanel, because noteTextArea exists only once that column is built;
        // the note then flows to the character count.
        AccessibleUtils.addAccessDataEntry(noteTextArea, "aria-flowto", NOTE_CHARACTER_COUNT_NAME);
        return panel;
    }

    /**
     * The user's personalized image is shown based on the selected network
     * @return
     */
    private JPanel createUserImagePanel()
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        // The first image shown comes from the model; setUserImage can replace it later.
        ImageIcon icon = model.getProfileIcon();
        userImageLabel = new JLabel(icon);
        userImageLabel.setName(USER_IMAGE_NAME);
        // The image is hidden from accessibility.
        AccessibleUtils.addAccessDataEntry(userImageLabel, "accessible", Boolean.FALSE);

        JPanel userImage = new JPanel();
        userImage.setLayout(new BorderLayout(0, 0));

        // The panel's preferred width is the profile width plus one padding, matching the right
        // EmptyBorder of that same padding.
        Dimension dimension = (Dimension)bundle.getObject("share.dialog.asset.profile.dimensions");
        int padding = ((Integer)bundle.getObject("share.dialog.global.padding")).intValue();
        userImage.setPreferredSize(new Dimension(dimension.width + padding, dimension.height));

        // North anchors the profile image to the top of the panel
        userImage.add(userImageLabel, BorderLayout.NORTH);
        userImage.setBorder(new EmptyBorder(0, 0, 0, padding));

        return userImage;
    }

    /**
     * The note, character counting and additional networks are layed out vertically
     * @return
     */
    protected JPanel createRightPanel()
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        // Determine space available for note, character count and info
        int profileWidth = ((Dimension)bundle.getObject("share.dialog.asset.profile.dimensions")).width;
        int padding = ((Integer)bundle.getObject("share.dialog.global.padding")).intValue();
        // For example, dialogWidth 600, profile width 80 and padding 10 give 600 - 80 - 30 = 490,
        // used by every section in the column.
        int width = dialogWidth - profileWidth - padding * 3; // left-right margin + right of userImagePanel

        JPanel rightPanel = new JPanel();
        rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));

        // Create each of the panels and add them to the panel
        // Character count is below the note area
        rightPanel.add(createNoteScrollPane(width));
        // Builder order sets both the vertical order and the order in which heights are added. The
        // count label and info area are created after the note area, which is why the note's
        // listener is registered only after its preset text.
        rightPanel.add(createCharacterCountPanel(width));

        // Info message
        rightPanel.add(createInfoArea(width));

        // Networks selection
        rightPanel.add(createNetworkPanel(width));

        return rightPanel;
    }

    /** The sections of the note panel under the note: characters left, information, networks. */
    protected JPanel createPanelB(int width)
    {
        // Same panel as createCharacterCountPanel; createRightPanel calls the builders directly
        // rather than through these.
        return createCharacterCountPanel(width);
    }

    protected JTextArea createPanelC(int width)
    {
        // Unlike the other two, this also stores the new info area in statusLabel; createInfoArea
        // replaces infoArea as well.
        statusLabel = createInfoArea(width);
        return statusLabel;
    }

    protected JPanel createPanelD(int width)
    {
        return createNetworkPanel(width);
    }

    /** Sets the title bar's title and icon from the model. */
    protected void createTitleBar()
    {
        setTitleAndIcon(model.getTitle(), model.getNetworkIcon());
    }

    /**
     * The note text area is drawn into a scroll panel to allow for additional text after
     * the space is exhausted
     * @param width
     * @return
     */
    protected JScrollPane createNoteScrollPane(int width)
    {
        // Construct the note component and set its properties
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        // Rows, font and scroll height below each switch between a landscape and a portrait value
        // from the bundle.
        int rows = FrameworkUtil.isLandscape(readerSdk) ?
                ((Integer)bundle.getObject("share.dialog.note.area.rows.landscape")).intValue() :
                    ((Integer)bundle.getObject("share.dialog.note.area.rows.portrait")).intValue();
                    noteTextArea = new JTextArea(rows, ((Integer)bundle.getObject("share.dialog.note.area.columns")).intValue());
                    noteTextArea.setName(NOTE_TEXT_AREA_NAME);
                    noteTextArea.setEditable(true);
                    noteTextArea.setLineWrap(true);
                    noteTextArea.setWrapStyleWord(true);
                    noteTextArea.setFont(FrameworkUtil.isLandscape(readerSdk) ?
                            (Font)bundle.getObject("share.dialog.note.font.landscape") :
                                (Font)bundle.getObject("share.dialog.note.font.portrait"));
                    noteTextArea.setBorder(new EmptyBorder(0, 0, 0, 0));

                    // With bidi display supported, the note area sets its orientation
                    // automatically from what is typed.
                    if(ReaderUtils.isBidiDisplaySupported())
                    {
                        KindleSwingBidiUtilities.enableAutoOrientation(noteTextArea, true);
                    }

                    // Preset text comes first from an existing note, when ReaderSharingUtil.a
                    // reports false for it. Otherwise, only for network type lPa, it is a book
                    // text or a quote default; for other networks the area starts empty.
                    if (!ReaderSharingUtil.a(model.getSharedNote()))
                    {
                        noteTextArea.setText(model.getSharedNote().getText());
                    } else if (SocialNetwork.SocialNetworkType.lPa.equals(model.getSocialNetworkType()))
                    {
                        // When ReaderSharingUtil.a is true for the shared text, the preset names
                        // the book; otherwise the quote default is used.
                        if (ReaderSharingUtil.a(model.getSharedText()))
                        {
                            // if book title is not available, use the default text.
                            if (StringUtil.pU(bookMetadata.getTitle()))
                            {
                                noteTextArea.setText(bundle.getString("share.dialog.twitter.book.default.text"));
                            }
                            else
                            {
                                // The title's budget is the limit minus the length of the title
                                // template formatted with an empty title; for example, limit 100
                                // and a 20-character template leave 80 for StringUtil.a.
                                int limit = ((Integer) bundle.getObject("share.dialog.code_point.limit.twitter")).intValue();
                                String ellipsis = MessageFormat.format(bundle.getString("share.dialog.twitter.book.text.title"),
                                        new Object[] { "" });
                                // Ellipsis is possibly appended to the end of the title by truncation.
                                String possibleBookTitle = StringUtil.a(bookMetadata.getTitle(), limit - ellipsis.length(), Locale.getDefault());

                                // Display in LTR for RTL content that is truncated
                                if (ReaderUtils.isBidiDisplaySupported() && (ReaderBidiUtils.getFirstStrongDirection(possibleBookTitle) == BidiUtil.Direction.RTL) &&
                                        possibleBookTitle.endsWith(StringUtil.getEllipsis()))
                                {
                                    possibleBookTitle = ReaderBidiUtils.appendDirectionMark(possibleBookTitle);
                                }

                                noteTextArea.setText(MessageFormat.format(bundle.getString("share.dialog.twitter.book.text.title"),
                                        new Object[] { possibleBookTitle }));
                            }
                        }
                        else
                            // Use the default quote text since there is selected text
                            noteTextArea.setText(bundle.getString("share.dialog.twitter.quote.default.text"));
                    }

                    // Registered only after the preset text is set, so setText does not fire
                    // refreshState while the count label and info area, built later in
                    // createRightPanel, are still null.
                    noteTextArea.getDocument().addDocumentListener(new MessageKeyListener());

                    JScrollPane scrollPane = new JScrollPane(noteTextArea);
                    scrollPane.setName(NOTE_SCROLL_PANE_NAME);
                    scrollPane.setBorder((LineBorder)bundle.getObject("share.dialog.note.scroll.border"));
                    scrollPane.setBorder((LineBorder)bundle.getObject("share.dialog.note.scroll.border"));
                    // Horizontal scrolling is off; with line wrapping on, long notes scroll
                    // vertically instead.
                    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                    AccessibleUtils.addAccessDataEntry(scrollPane, "accessible", Boolean.FALSE);

                    int height = FrameworkUtil.isLandscape(readerSdk) ?
                            ((Integer)bundle.getObject("share.dialog.note.scroll.height.landscape")).intValue() :
                                ((Integer)bundle.getObject("share.dialog.note.scroll.height.portrait")).intValue();
                                // Preferred, minimum and maximum sizes are the same, so the
                                // BoxLayout column cannot stretch or shrink the note.
                                scrollPane.setPreferredSize(new Dimension(width, height));
                                scrollPane.setMinimumSize(new Dimension(width, height));
                                scrollPane.setMaximumSize(new Dimension(width, height));
                                // Adds the note's scroll height to the dialog total.
                                contentHeight += height;

                                // Focus the note and move the caret to the end of any preset text
                                SwingUtilities.invokeLater(new Runnable(){
                                    // Runs later on the event thread, after the current task,
                                    // which includes the rest of construction, so focus is not
                                    // requested on a half-built dialog.
                                    public void run()
                                    {
                                        noteTextArea.requestFocusInWindow();
                                        if (StringUtil.vI(noteTextArea.getText()))
                                        {
                                            noteTextArea.setCaretPosition(noteTextArea.getText().length());
                                        }
                                    }
                                });

                                return scrollPane;
    }

    /**
     * Construct the panel which wraps the character count and update it
     * appropriately as the note text changes
     * @param width
     * @return
     */
    protected JPanel createCharacterCountPanel(int width)
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        // This label's text and spoken message are set by updateCharacterCount on every refresh.
        characterCountLabel = new JLabel();
        characterCountLabel.setFont((Font)bundle.getObject("share.dialog.character_count.font"));

        JPanel characterCountPanel = new JPanel();
        characterCountLabel.setName(NOTE_CHARACTER_COUNT_NAME);
        // Text focus moves to the info message
        AccessibleUtils.addAccessDataEntry(characterCountLabel, "aria-flowto", INFO_MESSAGE_NAME);

        characterCountPanel.setLayout(new BorderLayout(0, 0));

        // Top padding, bottom padding and height each have a landscape and a portrait value.
        int topPadding = FrameworkUtil.isLandscape(readerSdk) ?
                ((Integer)bundle.getObject("share.dialog.character_count.format.padding.top.landscape")).intValue() :
                    ((Integer)bundle.getObject("share.dialog.character_count.format.padding.top.portrait")).intValue();
                    int bottomPadding = FrameworkUtil.isLandscape(readerSdk) ?
                            ((Integer)bundle.getObject("share.dialog.character_count.format.padding.bottom.landscape")).intValue() :
                                ((Integer)bundle.getObject("share.dialog.character_count.format.padding.bottom.portrait")).intValue();
                                int height = FrameworkUtil.isLandscape(readerSdk) ?
                                        ((Integer)bundle.getObject("share.dialog.character_count.format.height.landscape")).intValue() :
                                            ((Integer)bundle.getObject("share.dialog.character_count.format.height.portrait")).intValue();

                                            // Fixed size, so the column keeps the count row at
                                            // exactly this height.
                                            characterCountPanel.setMaximumSize(new Dimension(width, height));
                                            characterCountPanel.setMinimumSize(new Dimension(width, height));
                                            characterCountPanel.setPreferredSize(new Dimension(width, height));
                                            // Adds the count row's height to the dialog total.
                                            contentHeight += height;

                                            // Placed EAST, so the count sits at the right edge of
                                            // the column.
                                            characterCountPanel.add(characterCountLabel, BorderLayout.EAST);
                                            characterCountPanel.setBorder(new EmptyBorder(topPadding, 0, bottomPadding, 0));

                                            return characterCountPanel;
    }

    /**
     * Construct the panel which wraps the information message
     * @param width
     * @return
     */
    protected JTextArea createInfoArea(int width)
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        // Each call replaces infoArea with a new text area.
        infoArea = new JTextArea();
        infoArea.setName(INFO_MESSAGE_NAME);
        infoArea.setEditable(false);
        // Neither editable nor focusable: it only shows model.getInfoMessage(), set by updateView.
        infoArea.setFocusable(false);
        infoArea.setLineWrap(true);
        infoArea.setWrapStyleWord(true);
        infoArea.setFont((Font)bundle.getObject("share.dialog.info.font"));

        // Set Accessibility TTS data
        AccessibleUtils.addAccessDataEntry(infoArea, "aria-role", "label");
        AccessibleUtils.addAccessDataEntry(infoArea, "actionMap", new HashMap());

        // The info height also depends on orientation and is fixed on all three sizes below.
        int height = FrameworkUtil.isLandscape(readerSdk) ?
                ((Integer)bundle.getObject("share.dialog.info.height.landscape")).intValue() :
                    ((Integer)bundle.getObject("share.dialog.info.height.portrait")).intValue();

                    infoArea.setMaximumSize(new Dimension(width, height));
                    infoArea.setMinimumSize(new Dimension(width, height));
                    infoArea.setPreferredSize(new Dimension(width, height));
                    // Adds the info area's height to the dialog total.
                    contentHeight += height;

                    infoArea.setBorder(new EmptyBorder(0, 0, 0, 0));

                    return infoArea;
    }

    /**
     * Construct the panel which wraps the social network check boxes
     * @param width
     * @return
     */
    protected JPanel createNetworkPanel(int width)
    {
        // If there are no networks there is no need to draw the labels or check boxes
        Set networks = model.getAvailableNetworkTypes();
        // With a null or empty network set, an empty JPanel is returned, nothing is added to
        // contentHeight and networkCheckBoxes stays null.
        if ((networks == null) || (networks.size() < 1))
        {
            return new JPanel();
        }

        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        JPanel networkPanel = new JPanel();
        networkPanel.setLayout(new BoxLayout(networkPanel, BoxLayout.X_AXIS));

        // Add the label which shows the selected networks to the panel
        JLabel networkLabel = new JLabel();
        networkLabel.setName(NETWORK_LABEL_NAME);
        Font labelFont = (Font) bundle.getObject("share.dialog.social_network.label.font");
        networkLabel.setFont(labelFont);
        // Label text comes from the model, and its width is measured from that same text just
        // below.
        networkLabel.setText(model.getNetworkLabel());

        FontMetrics metrics = getFontMetrics(labelFont);
        // The label is taller than one font height by the ascent plus the descent.
        int labelHeight = metrics.getHeight() + metrics.getAscent() + metrics.getDescent();
        int labelWidth = metrics.stringWidth(model.getNetworkLabel());
        networkLabel.setPreferredSize(new Dimension(labelWidth, labelHeight));
        AccessibleUtils.addAccessDataEntry(networkLabel, "accessible", Boolean.FALSE);

        int checkBoxOffsetY = ((Integer)bundle.getObject("share.dialog.checkbox.offset.y")).intValue();
        // The label is pushed down by the same share.dialog.checkbox.offset.y that
        // SocialNetworkPanel uses for its icon check box.
        networkPanel.add(wrapWithOffset(networkLabel, checkBoxOffsetY));

        int padding = FrameworkUtil.isLandscape(readerSdk) ?
                ((Integer)bundle.getObject("share.dialog.social_network.padding.landscape")).intValue() :
                    ((Integer)bundle.getObject("share.dialog.social_network.padding.portrait")).intValue();
                    Dimension iconDimension = (Dimension)bundle.getObject("share.dialog.asset.network.dimensions");
                    Dimension checkBoxDimension = (Dimension)bundle.getObject("share.dialog.checkbox.dimensions");

                    // Height example: icon height 40 and padding 10 give 60; offset 4 gives
                    // topOffset 6; check box height 30 and label height 25 give usedHeight 30;
                    // bottomOffset = 60 - 6 - 30 = 24.
                    int availableHeight = iconDimension.height + 2 * padding;
                    int topOffset = Math.max(0, padding - checkBoxOffsetY);
                    int usedHeight = Math.max(checkBoxDimension.height, labelHeight);
                    int bottomOffset = Math.max(0, availableHeight - topOffset - usedHeight);

                    // networksToAdd is a separate set because addNetworkCheckBoxes removes entries
                    // from the set it receives; the model's set is not changed.
                    networkCheckBoxes = new HashMap();
                    Set networksToAdd = new HashSet();

                    for (Iterator iter = networks.iterator(); iter.hasNext();)
                    {
                        SocialNetwork.SocialNetworkType socialNetwork = (SocialNetwork.SocialNetworkType)iter.next();

                        String enabledAsset = assetKey(socialNetwork, true);
                        String disabledAsset = assetKey(socialNetwork, false);
                        // Each network needs both an .enabled and a .disabled icon key in the
                        // bundle.
                        ImageIcon enabledIcon = (ImageIcon)bundle.getObject(enabledAsset);
                        ImageIcon disabledIcon = (ImageIcon)bundle.getObject(disabledAsset);

                        // The text check box's spoken label joins the model's network label with
                        // this network's own label.
                        String accessLabel = networkDisplayName(socialNetwork.name());
                        SocialNetworkPanel checkBox = new SocialNetworkPanel(socialNetwork, enabledIcon, disabledIcon, accessLabel);
                        networkCheckBoxes.put(socialNetwork, checkBox);
                        networksToAdd.add(socialNetwork);
                    }

                    if (networksToAdd.size() > 0)
                    {
                        addNetworkCheckBoxes(networksToAdd, networkPanel);
                    }

                    JPanel overall = new JPanel();
                    overall.setLayout(new BorderLayout(0, 0));

                    // networkPanel sits on the east edge, so the label and check boxes are
                    // right-aligned.
                    overall.add(networkPanel, BorderLayout.EAST);
                    overall.setMinimumSize(new Dimension(width, availableHeight));
                    overall.setPreferredSize(new Dimension(width, availableHeight));
                    overall.setMaximumSize(new Dimension(width, availableHeight));
                    // The network row adds availableHeight to the total, while topOffset and
                    // bottomOffset split that height around the check boxes.
                    contentHeight += availableHeight;
                    overall.setBorder(new EmptyBorder(topOffset, 0, bottomOffset, 0));

                    return overall;
    }

    /**
     * Formats the share.progress.dialog.social_network.text.messageformat pattern with the model's
     * network label as argument 0 and the network's own label as argument 1.
     */
    private String networkDisplayName(String socialNetworkName)
    {
        ResourceBundle bundle =  ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        MessageFormat mf =
            (MessageFormat) bundle.getObject("share.progress.dialog.social_network.text.messageformat");
        String networkLabel = socialNetworkLabel(socialNetworkName);
        Object[] args = {model.getNetworkLabel(), networkLabel};
        return mf.format(args);
    }
    /**
     * Looks up SOCIAL_NETWORK_LABEL_PREFIX plus the enum name; ResourceBundle.getString throws
     * MissingResourceException when a network has no such key.
     */
    private String socialNetworkLabel(String socialNetworkName)
    {
        StringBuffer key = new StringBuffer(SOCIAL_NETWORK_LABEL_PREFIX).append(socialNetworkName);
        ResourceBundle bundle =  ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return bundle.getString(key.toString());
    }
    /**
     * Add the check boxes to the display panel based on their required order
     * @param networks
     * @param networkPanel
     */
    private void addNetworkCheckBoxes(Set networks, JPanel networkPanel)
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        // The display order comes from the bundle, not from the set, so the set's own iteration
        // order does not matter.
        SocialNetwork.SocialNetworkType[] sorted = (SocialNetwork.SocialNetworkType[])bundle.getObject("share.dialog.social_network.display.order");

        // Ensure that the space is only added to the "middle" networks
        boolean spaceRequired = false;
        SocialNetworkPanel previousSocialNetworkPanel = null;
        for (int i = 0; i < sorted.length; ++i)
        {
            SocialNetwork.SocialNetworkType socialNetwork = sorted[i];

            if (networks.contains(socialNetwork))
            {
                // Spacing goes before every shown network except the first, so no gap sits at
                // either end.
                if ((spaceRequired))
                {
                    networkPanel.add(Box.createRigidArea(new Dimension(((Integer)bundle.getObject("share.dialog.checkbox.padding.x")).intValue(), 0)));
                }

                spaceRequired = true;
                SocialNetworkPanel checkBox = (SocialNetworkPanel)networkCheckBoxes.get(socialNetwork);
                networkPanel.add(checkBox);
                // Removing the network means a repeated entry in the display order is not added
                // twice, and what remains afterwards is exactly the networks missing from the
                // order.
                networks.remove(socialNetwork);

                // Set Accessibility TTS data
                if (previousSocialNetworkPanel == null)
                {
                    // Accessibility chain: the info area leads to the first check box, each check
                    // box to the next, and the last one to the share action.
                    AccessibleUtils.addAccessDataEntry(infoArea, "aria-flowto", checkBox.getTextCheckBox().getName());
                }
                else
                {
                    AccessibleUtils.addAccessDataEntry(previousSocialNetworkPanel.getTextCheckBox(), "aria-flowto", 
                                                       checkBox.getTextCheckBox().getName());
                }
                previousSocialNetworkPanel = checkBox;
            }
        }

        // Set the focus on Share Action
        if (previousSocialNetworkPanel != null)
        {
            AccessibleUtils.addAccessDataEntry(previousSocialNetworkPanel.getTextCheckBox(), "aria-flowto",
                                               SHARE_ACTION_NAME);
        }

        // Remove networks which could not be found from the management structures
        for (Iterator iter = networks.iterator(); iter.hasNext();)
        {
            SocialNetwork.SocialNetworkType socialNetwork = (SocialNetwork.SocialNetworkType)iter.next();
            // Their panels were never added, so they are dropped from networkCheckBoxes, and
            // refreshNetworkSelection skips them.
            networkCheckBoxes.remove(socialNetwork);
        }
    }

    /**
     * Stacks a rigid strip of the given height above the component and glue below it, so the
     * component moves down by offset and any extra height collects underneath.
     */
    private JPanel wrapWithOffset(JComponent component, int offset)
    {
        JPanel offsetPanel = new JPanel();
        offsetPanel.setLayout(new BoxLayout(offsetPanel, BoxLayout.Y_AXIS));

        offsetPanel.add(Box.createRigidArea(new Dimension(0, offset)));
        offsetPanel.add(component);
        offsetPanel.add(Box.createVerticalGlue());
        offsetPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

        return offsetPanel;
    }

    // Store the note in the model and update the remaining character count
    protected void updateCharacterCount()
    {
        // The stored note takes the area's current text and keeps the previous note's position, or
        // null when there was no note.
        model.a(new SharedNote(
                noteTextArea.getText(),
                (model.getSharedNote() == null) ? null : model.getSharedNote().getPosition()));

        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        // Give a reasonable message based on the state of the note and the max length
        if (model.getCodePointLimit() != -1)
        {
            // Update the block character count based on the note text
            int count = model.getCodePointLimit() - model.getNoteLength();

            // A limit of -1 means no count is shown. Otherwise the count can go negative; for
            // example, limit 100 and note length 112 give -12, shown through the format pattern.
            characterCountLabel.setText(MessageFormat.format(bundle.getString("share.dialog.character_count.format"), new Object[]{new Integer(count)}));

            // The spoken message gets the magnitude and a flag for being over the limit: 12 and
            // true in the example above.
            String message = MessageFormat.format(bundle.getString("share.dialog.character_count.message"),
                    new Object[]{new Integer(Math.abs(count)), Boolean.valueOf(count < 0)});

            // Specify the spoken message for the count
            AccessibleUtils.addAccessDataEntry(characterCountLabel, "aria-label", message);
            AccessibleUtils.addAccessDataEntry(characterCountLabel, "accessible", Boolean.TRUE);
        }
        else
        {
            // Without a limit, the label shows the bundle's empty string and is hidden from
            // accessibility.
            characterCountLabel.setText(bundle.getString("share.dialog.empty_string"));

            AccessibleUtils.addAccessDataEntry(characterCountLabel, "aria-label", bundle.getString("share.dialog.empty_string"));
            AccessibleUtils.addAccessDataEntry(characterCountLabel, "accessible", Boolean.FALSE);
        }
    }

    // Refresh the state of the UI (updateView, which dialogs override)
    protected void refreshState()
    {
        // Every model-driven refresh passes through here, from check boxes, note edits and
        // refreshNetworkSelection.
        updateView();
    }

    protected void updateView()
    {
        // The note is stored first, so the model already holds the current text when
        // getInfoMessage() and canShare() are read.
        updateCharacterCount();
        infoArea.setText(model.getInfoMessage());
        shareAction.setEnabled(model.canShare());

        // Keep the focus on the note text
        noteTextArea.requestFocusInWindow();
    }

    /**
     * Set the top level title and icon for the dialog
     * @param title
     * @param icon
     */
    private void setTitleAndIcon(String title, ImageIcon icon)
    {
        setTitle(title);

        // Without an icon only the title is set; the gap from the bundle is applied only together
        // with an icon, on the inherited titleLabel.
        if (icon != null)
        {
            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

            // Set the icon and gap between it and the title
            titleLabel.setIcon(icon);
            titleLabel.setIconTextGap(((Integer)bundle.getObject("share.dialog.title.icon.space")).intValue());
        }
    }

    /**
     * Sends insertions, removals and attribute changes in the note document to refreshState, so
     * each edit stores the note again and recounts.
     */
    public class MessageKeyListener implements DocumentListener
    {
        public void changedUpdate(DocumentEvent e)
        {
            refreshState();
        }

        public void insertUpdate(DocumentEvent e)
        {
            refreshState();
        }

        public void removeUpdate(DocumentEvent e)
        {
            refreshState();
        }
    }

    /**
     * Internal class for offsetting the social network image from the text checkbox
     * which is associated with it
     * 
     */
    private class SocialNetworkPanel extends JPanel implements ActionListener
    {
        /**
         * The network this panel stands for, passed to the model when the user checks or unchecks
         * it.
         */
        private final SocialNetwork.SocialNetworkType networkType;
        private final JCheckBox textCheckBox;
        private final JCheckBox iconCheckBox;

        /**
         * Puts a text check box on the west side and an icon check box on the east side, pushed
         * down by share.dialog.checkbox.offset.y; both report to this panel's actionPerformed.
         */
        public SocialNetworkPanel(SocialNetwork.SocialNetworkType networkType, Icon enabledIcon, Icon disabledIcon, String accessText)
        {
            this.networkType = networkType;

            setLayout(new BorderLayout());

            textCheckBox = new JCheckBox();
            // Gives the check box the name that addNetworkCheckBoxes uses as a flow-to target.
            textCheckBox.setName(NETWORK_CHECK_BOX_PREFIX + networkType.name());
            textCheckBox.addActionListener(this);
            AccessibleUtils.addAccessDataEntry(textCheckBox, "aria-label", accessText);

            iconCheckBox = new JCheckBox();
            iconCheckBox.setName(NETWORK_ICON_PREFIX + networkType.name());
            iconCheckBox.addActionListener(this);
            // The disabled icon shows once setEnabled(false) disables this box.
            iconCheckBox.setIcon(enabledIcon);
            iconCheckBox.setDisabledIcon(disabledIcon);
            // Only the text check box is spoken; this icon box is hidden from accessibility.
            AccessibleUtils.addAccessDataEntry(iconCheckBox, "accessible", Boolean.FALSE);

            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
            int checkBoxOffsetY = ((Integer)bundle.getObject("share.dialog.checkbox.offset.y")).intValue();
            Dimension checkBoxDimension = (Dimension)bundle.getObject("share.dialog.checkbox.dimensions");
            Dimension iconDimension = (Dimension)bundle.getObject("share.dialog.asset.network.dimensions");

            // Create a panel which will contain the check box
            JPanel iconPanel = new JPanel();
            iconPanel.setLayout(new BorderLayout());
            iconPanel.add(textCheckBox, BorderLayout.NORTH);

            // Get the social network image spaced as needed away from the checkbox
            add(iconPanel, BorderLayout.WEST);
            // The preferred size set next is the check box width plus the icon width plus
            // padding.x, by the check box height; for example, 30 + 40 + 6 gives 76 wide.
            add(wrapWithOffset(iconCheckBox, checkBoxOffsetY), BorderLayout.EAST);

            // Adjust the Width so that the centering looks OK
            setPreferredSize(new Dimension(checkBoxDimension.width + iconDimension.width + ((Integer)bundle.getObject("share.dialog.checkbox.icon.padding.x")).intValue(),
                    checkBoxDimension.height));
        }

        public JCheckBox getTextCheckBox()
        {
            return textCheckBox;
        }

        /**
         * Overrides JPanel.setEnabled so both check boxes follow the panel's state.
         */
        public void setEnabled(boolean enabled)
        {
            super.setEnabled(enabled);
            textCheckBox.setEnabled(enabled);
            iconCheckBox.setEnabled(enabled);
        }

        /**
         * Changes only the text check box; the icon box's own selection is left as it is.
         */
        private void setSelected(boolean selected)
        {
            textCheckBox.setSelected(selected);
        }

        /**
         * Either check box triggers this, but the decision reads only the text check box.
         */
        public void actionPerformed(ActionEvent e)
        {
            if (textCheckBox.isSelected())
            {
                // When model.a(networkType) returns false the selection is refused, and the check
                // mark is removed again.
                if (!model.a(networkType))
                {
                    setSelected(false);
                    DevicePolicyUtils.ControlStatus status = DevicePolicyUtils
                            .getControlStatusForAction("isBrowserDisabled");

                    // When the isBrowserDisabled action is under device control, the policy's
                    // message appears in a confirmation dialog. Otherwise every network panel is
                    // disabled until refreshNetworkSelection sets enablement again from
                    // model.aUA().
                    if (DevicePolicyUtils.ControlStatus.NO_CONTROLS != status)
                    {
                        ResourceBundle bundle = ResourceBundle
                                .getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

                        ReaderConfirmationDialog.showDialog(appId,
                                DevicePolicyUtils.getUserActionDisabledMessage(status,
                                        "isBrowserDisabled"),
                                bundle
                                        .getString("share.dialog.social.connect.web.blocked.title"),
                                4);
                    }
                    else
                    {
                        // Disable all network selections
                        for (Iterator iter = networkCheckBoxes.entrySet().iterator(); iter.hasNext();)
                        {
                            Map.Entry entry = (Map.Entry)iter.next();
                            SocialNetworkPanel checkBoxPanel = (SocialNetworkPanel)entry.getValue();
                            checkBoxPanel.setEnabled(false);
                        }
                    }
                }
                else
                {
                    setSelected(true);
                }
            }
            else
            {
                // Remove the deselected network from the model
                model.deselectNetwork(networkType);
                // The model is updated first, and then the check mark is cleared to match it.
                setSelected(false);
            }

            // Runs for every outcome, so the count, the info message and the share button follow
            // each click.
            refreshState();
        }
    }

    /**
     * Close action which also records the sharing metrics
     */
    private class SharingCloseAction extends KDialog.CloseAction
    {
        /**
         * Binds the superclass close behaviour to this enclosing dialog.
         */
        public SharingCloseAction()
        {
            super(SharingDialog.this);
        }

        public void actionPerformed(ActionEvent e)
        {
            Profiler p = new Profiler("perfScenario SharingDialogCloseAction", LOG);
            // The model is closed and the reader view refreshed before the superclass close runs.
            model.close();
            readerSdk.getReaderUI().refreshReaderView(true);
            super.actionPerformed(e);
            // The profile ends here, so the metric calls that follow fall outside it.
            p.dump();

            perfMetricsManager.reportDialogDismissed();
            // The stage is fdd once the share action has fired and fdc otherwise.
            perfMetricsManager.a(SocialSharingAppEnum.fromNetworkType(model.getSocialNetworkType()),
                                             isShareInProgress() ? SharingUserFlowStage.fdd : SharingUserFlowStage.fdc);
        }
    }

    public Action getCloseAction()
    {
        // Returns a new SharingCloseAction on each call; the share action passes one to the
        // handler.
        return new SharingCloseAction();
    }

    /**
     * For example, enabled true and a network named NAME give share.dialog.asset.NAME.enabled.
     */
    private String assetKey(SocialNetwork.SocialNetworkType socialNetwork, boolean enabled)
    {
        StringBuffer key = new StringBuffer(ASSET_KEY_PREFIX);
        key.append(socialNetwork.name());
        key.append(enabled ? ENABLED_SUFFIX : DISABLED_SUFFIX);

        return key.toString();
    }

    /**
     *
     * @return the unique window id that dialog represents.
     */
    public String getWindowId()
    {
        // The same constant id for every instance of this dialog.
        return KEY_WINDOWID;
    }

    public BookletContext aPI()
    {
        // Returns the context taken from the booklet at construction.
        return bookletContext;
    }

}
