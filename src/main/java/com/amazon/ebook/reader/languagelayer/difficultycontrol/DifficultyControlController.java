package com.amazon.ebook.reader.languagelayer.difficultycontrol;

import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.util.Metrics;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;

/**
 * A controller for showing and hiding dialogs for manipulating the difficulty
 * level.  While the dialogs are managed by this class, the level itself is
 * managed by the {@link LanguageLayerImpl}.
 */
public class DifficultyControlController {

    private static DifficultyControlController instance;


    // LanguageLayer used for obtaining state
    private final LanguageLayerImpl languageLayer;

    // metrics object for recording user actions
    private final Metrics metrics;

    // callback for dismissing tooltip
    private final MouseListener tooltipCloseListener;

    // the difficulty control dialog
    private DifficultyControlDialog dialog;

    // the difficulty control tooltip
    private DifficultyControlTooltip tooltip;


    /**
     * Construct a new difficulty control controller.
     * @param languageLayer    the language layer
     */
    private DifficultyControlController(final LanguageLayerImpl languageLayer) {
        this.languageLayer = languageLayer;
        this.metrics = languageLayer.getMetrics();
        // Clicking anywhere in the reader closes the tooltip; this listener is added while the
        // tooltip shows and removed once its window closes.
        tooltipCloseListener = new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent e) {
                if (tooltip != null) {
                    tooltip.closeDialog();
                }
            }
        };
    }

    /**
     * Utility to obtain an instance of this class.  A new instance is created
     * whenever the language layer changes.
     * @param languageLayer   the language layer
     * @return the instance
     */
    public synchronized static DifficultyControlController getInstance(final LanguageLayerImpl languageLayer) {
        // A new controller is built whenever a different language layer is passed, so a dialog or
        // tooltip made for an earlier layer is never reused.
        if ((instance == null) || (languageLayer != instance.languageLayer)) {
            instance = new DifficultyControlController(languageLayer);
        }
        return instance;
    }

    /**
     * Show the tooltip (first time user helper) for manipulating the Word Wise hints.
     */
    public void showTooltip() {
        if (tooltip == null) {
            tooltip = new DifficultyControlTooltip(languageLayer, new AbstractAction() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    openDialog(true);
                }
            });
        }
        // The close listener is added on every call, and a new window listener is attached on
        // every call as well, so each showing adds one more windowClosed handler.
        languageLayer.getReaderContext().addMouseListener(tooltipCloseListener);
        tooltip.postDialog();
        tooltip.getFrame().addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // The tooltip counts as shown only after its window has closed, not when it is
                // first posted.
                languageLayer.setTooltipShown(true);
                languageLayer.getReaderContext().removeMouseListener(tooltipCloseListener);
            }
        });
    }

    /**
     * Show the dialog for manipulating the Word Wise hint level.  If another
     * dialog is showing, it is closed instead.
     */
    public void showDialog() {
        openDialog(false);
    }


    private void openDialog(final boolean showFeedback) {
        if (dialog == null) {
            dialog = new DifficultyControlDialog(languageLayer, new HideAction(), new ShowAction());
        }
        // If any dialog is already showing, this call closes it and returns without opening this
        // one, so calling it a second time acts as a toggle.
        if ((languageLayer != null) && (languageLayer.getReaderContext() != null)
                && languageLayer.getReaderContext().isDialogShowing()) {
            languageLayer.getReaderContext().closeDialogs();
            return;
        }
        // The level and visibility are captured before posting so the close metric can compare the
        // state before the dialog opened with the state after it closed.
        final int originalHintLevel = languageLayer.getHintLevel();
        final boolean originallyShown = languageLayer.isVisible();
        metrics.recordDialogShown(showFeedback);
        dialog.postDialog();
        // Each opening adds another windowClosed listener, and each listener holds the values
        // captured for that opening.
        dialog.getFrame().addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(final WindowEvent e) {
                metrics.recordDialogClosed(originallyShown, languageLayer.isVisible(), originalHintLevel,
                        languageLayer.getHintLevel());
            }
        });
    }


    // action class for showing hints
    private class ShowAction extends AbstractAction {
        @Override
        public void actionPerformed(final ActionEvent e) {
            // The visibility flag is set before the dialog is enabled and the display is
            // refreshed, so the redraw sees the new state.
            languageLayer.setVisible(true);
            if (dialog != null) {
                // enable all of the interactive widgets in the dialog since we are turning hints ON
                dialog.setEnabled(true);
            }
            languageLayer.getReaderContext().refreshDisplay();
            metrics.recordHintsShown();
        }
    }


    // action class for hiding hints
    private class HideAction extends AbstractAction {
        @Override
        public void actionPerformed(final ActionEvent e) {
            // Turning hints off leaves the hint level unchanged; only visibility and the enabled
            // state of the widgets change.
            languageLayer.setVisible(false);
            if (dialog != null) {
                // disable all of the interactive widgets in the dialog since we are turning hints OFF
                dialog.setEnabled(false);
            }
            languageLayer.getReaderContext().refreshDisplay();
            metrics.recordHintsHidden();
        }
    }

}
