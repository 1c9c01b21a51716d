/*
 * Shows the dictionary card and the usage list of a vocabulary cell's word as two tabs of one
 * dismissible dialog, with a command bar holding delete and move actions for that word. showWord
 * drives each display: it asks the booklet's dictionary card provider for the card, rebuilds the
 * command bar and content pane, reuses one UsageCardView across calls, sizes the dialog to the
 * screen minus insets, then closes any showing instance and posts again. The tabbedDialog and
 * usageTapped fields are replaced or reset on every showWord call and read by postDialog and the
 * tab change listener.
 */
package com.amazon.ebook.vocabbuilder.booklet.view;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.impl.ui.TabbedDialog;
import com.amazon.ebook.booklet.reader.plugin.systemcards.DictionaryCardProvider;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.vocabbuilder.booklet.VocabBuilderBooklet;
import com.amazon.ebook.vocabbuilder.booklet.action.DeleteWordAction;
import com.amazon.ebook.vocabbuilder.booklet.action.DictionaryMoveWordAction;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyModel;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This dialog shows the dictionary card of a word together with its usages
 * in a tabbed dialog.
 */
public class DictionaryCardView extends ReaderKDialog {
    private static final Log LOG = Log.vd("DictionaryCardView");

    private static final String KEY_WINDOWID = "DictionaryCardView";
    private static final String BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyDialogResources";
    /**
     * Filled by the constructor's cast, so the booklet passed in must be a VocabBuilderBooklet or
     * construction fails with ClassCastException.
     */
    private VocabBuilderBooklet vocabBooklet;
    private TabbedDialog tabbedDialog;
    private UsageCardView usageCardView;
    /**
     * Becomes true the first time the usage tab is selected after a showWord call, so the usage
     * metric is counted at most once per word shown.
     */
    private boolean usageTapped;

    /**
     * Constructor to instantiate the dialog
     * 
     * @param booklet Booklet used for data services
     */
    public DictionaryCardView(Booklet booklet) {
        super(booklet.getBookletContext().getName());
        vocabBooklet = (VocabBuilderBooklet) booklet;
        getContentPane().setLayout(new BorderLayout());
        setModality("dismissible");
    }

    public String getWindowId() {
        return KEY_WINDOWID;
    }

    public void postDialog() {
        // tabbedDialog is only set by showWord, so this must run after showWord; when
        // selectFirstEnabledTab returns false the first tab is selected instead.
        if (!tabbedDialog.selectFirstEnabledTab()) {
            tabbedDialog.selectFirstTab();
        }
        super.postDialog(vocabBooklet.getBookletContext().getName());
    }

    public void show(VocabularyCell cell, Dimension size, Point centerPoint, double relativeDepth) { showWord(cell, size, centerPoint, relativeDepth); }

    /**
     * Show the definition and usages of the word of a cell
     * 
     * @param cell The cell holding the word to look up
     */
    public void showWord(VocabularyCell cell, Dimension size, Point centerPoint, double relativeDepth) {
        // Get the definition word
        VocabularyWord word = cell.getCurrentWord();
        String wordStr = word.oN();
        String language = word.getLanguage();
        ResourceBundle res = ResourceBundle.getBundle(BUNDLE_NAME);

        DictionaryCardProvider dictionaryCardProvider = vocabBooklet.getDictionaryCardProvider();
        dictionaryCardProvider.a(wordStr, language, null);

        SelectionDialogCard cardView = dictionaryCardProvider.dJ(true);

        // The command bar is rebuilt for every word because both actions hold the current cell and
        // word.
        configureCommandBar(cell);

        // Clears the previous word's tabbed dialog so repeated calls do not stack tab sets in the
        // content pane.
        getContentPane().removeAll();

        // Reset before the new listener is added so the first usage tap for this word is counted.
        usageTapped = false;
        tabbedDialog = new TabbedDialog();
        tabbedDialog.a(res.getString("dictionary.dialog.title"), cardView, true, true);
        // The usage view is built once with rows and max lines from the bundle and 4 columns;
        // later calls only swap the word, so those sizes stay fixed for the dialog's life.
        if (usageCardView == null) {
            usageCardView = new UsageCardView(word, ((Integer) res.getObject("usage.dialog.rows")).intValue(),
                    ((Integer) res.getObject("usage.dialog.maxlines")).intValue(), 4);
        } else {
            usageCardView.setWord(word);
        }
        // Needed after setWord, which only stores the word; triggerUI rebuilds the usage cells for
        // it.
        usageCardView.triggerUI();
        tabbedDialog.a(res.getString("usage.dialog.title"), usageCardView, true, true);
        // A new TabbedDialog is created on each call, so this listener goes away with the
        // discarded dialog rather than piling up.
        tabbedDialog.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                JComponent panel = tabbedDialog.getSelectedComponent();
                if (!usageTapped && panel != null && panel == usageCardView) {
                    usageTapped = true;
                    ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
                    // The flag is already set even when no ReaderSDK service is found, so no
                    // metric is sent for this word later.
                    if (readerSDK != null) {
                        DeviceMetricsCapture.a(readerSDK, "RdrVocab", "RdrVocabWordUsageTap", 1, false);
                    }
                }

            }
        });

        getContentPane().add(tabbedDialog, BorderLayout.CENTER);

        setDialogSize();

        // A dialog already showing for an earlier word is dismissed through its close action
        // before being posted with the new content.
        closeIfShowing();
        postDialog();
    }

    private void configureCommandBar(VocabularyCell cell) {
        ResourceBundle res = ResourceBundle.getBundle(BUNDLE_NAME);

        CommandBar commandBar = getCommandBar();
        // Removing old buttons first keeps actions from accumulating across words.
        commandBar.removeAll();
        commandBar.setStyle(2);
        commandBar.add(new DeleteWordAction(cell, this));
        commandBar.add(createMoveAction(cell));
        commandBar.setButtonLayout(3);
        commandBar.doLayout();
        setCommandBarPosition(2);
    }

    private Action createMoveAction(VocabularyCell cell) {
        ResourceBundle res = ResourceBundle.getBundle(BUNDLE_NAME);
        VocabularyWord word = cell.getCurrentWord();
        // A word whose category is Category.ggn gets "mastered", any other category "learning";
        // the text fills the placeholder of move.word.action.name.
        Object[] args = {word.getCategory() == Category.ggn ? "mastered" : "learning"};
        String actionString = MessageFormat.format(res.getString("move.word.action.name"), args);
        // The cell's list model is cast, so it must be a VocabularyModel.
        return new DictionaryMoveWordAction(actionString, word, (VocabularyModel) cell.getListModel(), this);
    }

    public void closeIfShowing(){
        if (isShowing()){

            getCloseAction().actionPerformed(null);
        }
    }

    private void setDialogSize(){
        ResourceBundle res = ResourceBundle.getBundle(BUNDLE_NAME);
        // The bundle entry must hold an Insets object.
        final Insets insets = (Insets) res.getObject("dialog.insets");
        final Rectangle bounds = new Rectangle();

        bounds.x = insets.left;
        bounds.y = insets.top;
        final Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        // For a 600x800 screen with insets of 10 on every side, bounds become x 10, y 10, width
        // 580, height 780.
        bounds.width = dimension.width - insets.left - insets.right;
        bounds.height = dimension.height - insets.top - insets.bottom;
        setDialogBounds(bounds);
        // Auto-centering is turned off so the explicit bounds above are kept.
        setAutoCenteredEnabled(false);
    }
}
