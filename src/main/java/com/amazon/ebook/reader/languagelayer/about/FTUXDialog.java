/*
 * Shows the Word Wise first-run dialog, which explains the feature and has a single command-bar
 * button. The constructor takes its size and texts from a resource bundle, makes the dialog taller
 * when a phrase is passed, and builds an FTUXPanel from formatted header, explanation, usage and
 * enable texts. Clicking the button stores any language chosen in the panel as the target
 * language. When the dialog was opened from the reader, the click also turns the layer on and logs
 * a failure if that did not work, and then the dialog closes. postDialog logs that the dialog was
 * shown. The accessibility methods expose four fixed widget ids, and getAccessibilityWidgetInfo
 * maps each id to its label and component.
 */
package com.amazon.ebook.reader.languagelayer.about;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.reader.languagelayer.WordWiseImpl;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.util.KPPUtils;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class FTUXDialog extends ReaderKDialog implements MultipleAccessibilityWidgetData
{

    private static final String bundleName = "com.amazon.ebook.reader.languagelayer.resources.FTUXResources";
    private static final Log LOG = Log.getLogger("KLL:FTUXDialog");
    private static final String orSeparator = "or";
    private static final char space = 32;
    private final WordWiseImpl wordWise;
    /**
     * True when the dialog was opened from the reader. It chooses the dialog bounds and the button
     * label, decides whether the click turns the layer on, and is logged in postDialog.
     */
    private final boolean fromReader;
    /**
     * Kept so the accessibility lookup can return the button's component.
     */
    private final JButton turnOnButton;
    /**
     * Read by the button action for the selected language and by the accessibility lookup for the
     * panel text.
     */
    private final FTUXPanel ftuxPanel;

    /**
     * Called only from the button action, and only when KPP is enabled, after the layer itself has
     * been enabled.
     */
    private void enableWordWiseService()
    {
        Framework.getService(ReaderSDK.class).getSettings().setBoolean("EnableWordWise", true);
    }

    public FTUXDialog(WordWiseImpl wordWise, String title, boolean fromReader, String phrase)
    {
        super(title);
        this.wordWise = wordWise;
        this.fromReader = fromReader;
        // Set before setName below, so the component name matches this window id.
        KEY_WINDOWID = "FTUXDialog";
        // This test id is the first name listed in getWidgetNames.
        getCloseAction().putValue("lab126TestID", "WordWiseFTUXDialogCloseButton");
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
        // Replaces the title given to the superclass with the bundle's localized title.
        setTitle(bundle.getString("dialog.title"));
        setName(KEY_WINDOWID);
        AccessibleUtils.addAccessDataEntry(getTitlePanel(), "isASRSupported", Boolean.FALSE);
        setTitleBarEnabled(true);
        // The reader-launched dialog uses its own size from the resource bundle.
        Dimension bounds = (fromReader ? ((Dimension)bundle.getObject("dialog.bounds.reader")) : ((Dimension)bundle.getObject("dialog.bounds")));
        if(StringUtil.isNotEmpty(phrase))
        {
            // The bundle's Dimension is copied before being enlarged, so the shared resource value
            // is left unchanged.
            bounds = new Dimension(bounds);
            // Extra height makes room for the language choice shown when a phrase is given.
            bounds.height += ((Integer)bundle.getObject("dialog.radio.button.height")).intValue();
        }
        // Applied after the optional enlargement, so a dialog with a phrase gets the extra height.
        setDialogBounds(bounds);
        setCommandBarPosition(2);
        String turnOnText;
        // The button reads "turn on" only when opened from the reader while the layer is off;
        // otherwise it acts as a close button.
        if(fromReader && !wordWise.isEnabled())
            turnOnText = bundle.getString("button.label");
        else
            turnOnText = bundle.getString("dialog.close.text");
        // The anonymous action reads ftuxPanel, which is assigned later in this constructor. This
        // works because the action runs only on a click, after construction has finished.
        turnOnButton = getCommandBar().add(new AbstractAction(turnOnText) {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                // A language is saved and logged only when the panel returns a non-empty
                // selection.
                if(StringUtil.isNotEmpty(ftuxPanel.getSelectedLanguage()))
                {
                    // setTargetLanguage fires its set event on every click that has a selection,
                    // and its changed event only when the language differs from the stored one.
                    wordWise.setTargetLanguage(ftuxPanel.getSelectedLanguage());
                    // Logged before the enable step below, so the metric records the enabled state
                    // from before this click.
                    wordWise.getWordWiseMetrics().logTargetLanguageSelected(wordWise.isEnabled(), ftuxPanel.getSelectedLanguage());
                }
                if(fromReader)
                {
                    // Runs whether or not a language was selected.
                    wordWise.setEnabled(true);
                    if(KPPUtils.isKppEnabled())
                        enableWordWiseService();
                    // The enabled state is read again after setEnabled, and the failure is logged
                    // if it did not take effect.
                    if(!wordWise.isEnabled())
                        wordWise.getWordWiseMetrics().logEnableFailed();
                }
                // Reached on every click, so the dialog closes even when enabling fails.
                closeDialog();
            }

        });
        // This name must match the id handled in getAccessibilityWidgetInfo and listed in
        // getWidgetNames.
        turnOnButton.setName("WordWiseFTUXTurnWordWiseOnButton");
        AccessibleUtils.addAccessDataEntry(turnOnButton, "accessible", Boolean.FALSE);
        JPanel panel = getContentPane();
        panel.setLayout(new BorderLayout());
        Border border = (Border)bundle.getObject("dialog.border");
        panel.setBorder(border);
        GlossWidgetElement glossElementDNT = (GlossWidgetElement)bundle.getObject("widget.element.dnt");
        // Kids mode and the enabled state are passed as Boolean arguments so the message patterns
        // can choose their wording.
        ftuxPanel = new FTUXPanel(wordWise, glossElementDNT, fromReader, phrase, new KLLPanelText(MessageFormat.format(bundle.getString("header.pattern"), new Object[] {
            Boolean.valueOf(wordWise.getContext().isKidsMode())
        }), MessageFormat.format(bundle.getString("explanation.text"), new Object[] {
            Boolean.valueOf(wordWise.getContext().isKidsMode())
        }), bundle.getString("how_to_use.text"), MessageFormat.format(bundle.getString("enable.text.pattern"), new Object[] {
            Boolean.valueOf(wordWise.isEnabled())
        })));
        // Added with no constraint, so BorderLayout puts the panel in the center, where it fills
        // the content pane inside the border.
        panel.add(ftuxPanel);
    }

    @Override
    public void postDialog()
    {
        super.postDialog();
        // Logged only after the superclass has posted the dialog. It records where the dialog was
        // opened from, whether the layer is enabled, and the current difficulty (hint) level.
        wordWise.getWordWiseMetrics().logFtuxDialogShown(fromReader, wordWise.isEnabled(), wordWise.getDifficultyLevel());
    }

    protected KindleFrameFactory.WindowParameters createFrameParameters()
    {
        // The dialog window can't be hidden and gets no expected keyboard.
        KindleFrameFactory.WindowParameters params = KindleFrameFactory.createDialogWindowParameters(appId, true, "true");
        params.setChromeDialog(false);
        params.setExpectedKeyboard(null);
        params.setHidable(false);
        params.setFlashOnShow("S");
        String windowId = getWindowId();
        // Without a window id, the simple class name is used, e.g. "FTUXDialog".
        if(windowId == null)
        {
            String className = getClass().getName();
            // If the name has no dot, lastIndexOf returns -1, so the substring starts at 0 and the
            // whole name is kept.
            windowId = className.substring(className.lastIndexOf(".") + 1);
        }
        params.setWindowId(windowId);
        return params;
    }

    /**
     * These names must match the ids handled in getAccessibilityWidgetInfo.
     */
    public List getWidgetNames()
    {
        // A new list is built on each call, in the same order as the branches of
        // getAccessibilityWidgetInfo.
        List widgetNames = new ArrayList();
        widgetNames.add("WordWiseFTUXDialogCloseButton");
        widgetNames.add("WordWiseFTUXTurnWordWiseOnButton");
        widgetNames.add("WordWiseFTUXDialogTitle");
        widgetNames.add("WordWiseFTUXDialogText");
        return widgetNames;
    }

    public UIWidgetData getWidgetInfo(String id)
    {
        // Both widget interfaces go through one lookup, so an id resolves the same way whichever
        // is used.
        return getAccessibilityWidgetInfo(id);
    }

    public boolean shouldEnumerateChildren()
    {
        // Child components are not walked, and only the four named widgets are reported.
        return false;
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo(String id)
    {
        ReaderUIWidgetData info = null;
        // The bundle is looked up again on each call rather than kept in a field.
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
        if("WordWiseFTUXTurnWordWiseOnButton".equals(id))
            info = WidgetUtils.createWidgetData("WordWiseFTUXTurnWordWiseOnButton", bundle.getString("button.label"), turnOnButton);
        else
        if("WordWiseFTUXDialogCloseButton".equals(id))
        {
            info = WidgetUtils.createWidgetData("WordWiseFTUXDialogCloseButton", bundle.getString("dialog.close.text"), getCloseButton());
            // Only the close button and the title get role and spoken-text information. The button
            // and panel-text entries carry only their label and component.
            info.setAccessibilityInfo(Boolean.TRUE, "button", bundle.getString("dialog.close.text"), ReaderAccessibilityUtils.CLOSE_ACTION_HINT);
        } else
        if("WordWiseFTUXDialogTitle".equals(id))
        {
            info = WidgetUtils.createWidgetData("WordWiseFTUXDialogTitle", bundle.getString("dialog.title"), getTitlePanel());
            // The title is reported with the "alertdialog" role and no action hint.
            info.setAccessibilityInfo(Boolean.TRUE, "alertdialog", bundle.getString("dialog.title"), null);
        } else
        if("WordWiseFTUXDialogText".equals(id))
            info = WidgetUtils.createWidgetData("WordWiseFTUXDialogText", ftuxPanel.getText(), ftuxPanel);
        else
            LOG.error(WidgetUtils.formatUnknownWidgetMessage((new StringBuffer()).append("WordWiseFTUXTurnWordWiseOnButton").append(' ').append("or").append(' ').append("WordWiseFTUXDialogCloseButton").append(' ').append("or").append(' ').append("WordWiseFTUXDialogTitle").append(' ').append("or").append(' ').append("WordWiseFTUXDialogText").toString(), id));
        // Any other id logs an error listing the four valid ids joined by " or ", and the method
        // returns null.
        return info;
    }


}
