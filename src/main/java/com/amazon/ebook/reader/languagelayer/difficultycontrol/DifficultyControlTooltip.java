/*
 * Shows the first-time Word Wise tip as a borderless caret dialog holding a text area and a close
 * button. A click on the frame, the text or the content panel closes the tip and then runs the
 * supplied action, which the controller uses to open the difficulty dialog; the close button uses
 * the dialog's own close action instead. Bounds are picked from the resource bundle for the
 * current orientation each time the tip is posted.
 */
package com.amazon.ebook.reader.languagelayer.difficultycontrol;

import com.amazon.agui.swing.CaretDialog;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.ui.DialogUtils;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * A tooltip for displaying the Word Wise first-time user experience.
 */
public class DifficultyControlTooltip extends CaretDialog {

    // the language layer
    private final LanguageLayerImpl languageLayer;

    // callback for the one-time dismissal of this tooltip
    private final MouseListener dismissListener;


    /**
     * Construct a new difficulty control tooltip.
     * @param languageLayer     the language layer
     * @param openDialogAction  the action for opening the difficulty control dialog
     */
    public DifficultyControlTooltip(final LanguageLayerImpl languageLayer, final Action openDialogAction) {
        super(languageLayer.getReaderContext().getAppId());
        this.languageLayer = languageLayer;

        // The listener has to exist before createContent runs below, since that method attaches it
        // to the text area and content panel; a null listener would be silently ignored there and
        // those clicks would not dismiss the tip.
        this.dismissListener = new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e) {
                closeDialog();
                // The action receives a null event, so it must not depend on it.
                openDialogAction.actionPerformed(null);
            }
        };

        setName("DifficultyControlTooltip");
        setAutoCenteredEnabled(false);
        setCommandBarPosition(-1);
        setCaretPosition(2);
        setCaretHorizontalOffset(-2);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(createContent(), BorderLayout.CENTER);
        getFrame().addMouseListener(dismissListener);
    }

    /** {@inheritDoc} */
    protected Border getDefaultContentPaneBorder() {
        // no border around the content pane so it looks like a tooltip
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public void postDialog() {
        final ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getReaderContext().getResourceBundleName());
        // Bounds are read on every post, so a rotation between showings is picked up; both bundle
        // entries must be Rectangles.
        setDialogBounds((Rectangle) (languageLayer.getReaderContext().isLandscape() ? bundle.getObject("ftux.landscape.bounds") : bundle.getObject("ftux.portrait.bounds")));
        super.postDialog();
    }

    /** {@inheritDoc} */
    protected KindleFrameFactory.WindowParameters createFrameParameters() {
        // Unlike the difficulty dialog, no dismiss mode is passed here and the window flashes on
        // hide as well as on show.
        final KindleFrameFactory.WindowParameters parameters =
                KindleFrameFactory.createDialogWindowParameters(appId, false, null);
        parameters.setChromeDialog(false);
        parameters.setExpectedKeyboard(null);
        parameters.setUseAutoBorders(false);
        parameters.setHidable(false);
        parameters.setFlashOnShow("S");
        parameters.setFlashOnHide("S");
        // Without an explicit window ID the simple class name is used, e.g.
        // ...difficultycontrol.DifficultyControlTooltip gives DifficultyControlTooltip; for a name
        // with no dot lastIndexOf returns -1 and the whole name is kept.
        String windowID = getWindowId();
        if (windowID == null) {
            final String className = getClass().getName();
            windowID = className.substring(className.lastIndexOf(".") + 1);
        }
        parameters.setWindowId(windowID);
        return parameters;
    }

    private JPanel createContent() {
        final ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getReaderContext().getResourceBundleName());
        final JTextArea text = GlossDialogUtil.createTextArea(
                bundle.getString("ftux.text"),
                (Font) bundle.getObject("ftux.font"),
                (Border) bundle.getObject("ftux.border"));
        // Clicks on the text area go to its own listeners rather than the panel's, so it needs the
        // dismiss listener as well.
        text.addMouseListener(dismissListener);
        text.setName("WordWiseDictionaryDownloadCompleteDialogInfo");
        // The close button gets the close action, not the dismiss listener, so closing the tip
        // this way does not open the difficulty dialog.
        final JButton button = DialogUtils.createCloseButton(getCloseAction());
        button.setPreferredSize((Dimension) bundle.getObject("ftux.button.size"));
        button.setName("WordWiseDictionaryDownloadCompleteDialogCloseButton");
        final JPanel content = new JPanel(new GridBagLayout());
        content.add(text, bundle.getObject("ftux.text.constraints"));
        content.add(button, bundle.getObject("ftux.button.constraints"));
        content.addMouseListener(dismissListener);
        return content;
    }

}
