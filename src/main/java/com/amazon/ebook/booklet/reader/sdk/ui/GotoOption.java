package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Represents the logic for doing each individual open/goto action.
 */
public abstract class GotoOption extends AbstractAction {

    private final ReaderSDK sdk;
    /**
     * Only a flag kept for the dialog; this class never reads it when performing.
     */
    private boolean selected;
    
    /**
     * Constructs an option with the given label and link to the SDK.
     * 
     * @param label Label for the configurable name of the option.
     * @param theSdk The SDK instance where the option was configured.
     */
    public GotoOption(final String label, final ReaderSDK theSdk) {
        super(label);

        // Not checked for null, but actionPerformed dereferences it, so it must be set before the
        // option is triggered.
        sdk = theSdk;
    }

    /**
     * Resets periodical state when reading a periodical, records the current
     * position in the page history and then performs the option.
     */
    @Override
    public void actionPerformed(final ActionEvent theEvent) {
        // The order matters. Periodical state is reset and the current position saved before
        // perform runs, so the history holds the position the user leaves, not the target.
        if (PeriodicalsUtil.isPeriodical(sdk.getCurrentBook())) {
            sdk.getReaderUI().getPeriodicalHandler().reset();
        }
        sdk.getPageHistoryManager().savePosition();
        perform(theEvent);
    }

    /**
     * Sets whether this is the currently selected option
     */
    public void setSelected(final boolean value) {
        selected = value;
    }
    
    /**
     * Returns true if this is the currently selected option
     */
    public boolean isSelected() {
        return selected;
    }
    
    /**
     * Performs the action.
     */
    protected abstract void perform(final ActionEvent theEvent);

    /**
     * Returns true if the option is available.
     */
    public abstract boolean isAvailable();

    /** Whether the option is shown in bold (a current or featured entry). */
    public boolean isBold() {
        return false;
    }

    /**
     * Returns true if there should be a separator between this option and the
     * one following it.
     */
    public boolean isSeparated() {
        return false;
    }

    /**
     * Returns the name that can be used for labelling this option. By default, 
     * returns the empty string.
     * 
     * @return the name of the option
     */
    public String getLabel() {
        // The constructor's label is kept as the Action.NAME value and is not returned here;
        // subclasses override this to give a label.
        return "";
    }
    
    /**
     * Returns a label for the page. By default, returns the empty string.
     * 
     * @param numberOfPages total number of pages in the current document
     * @return the page label for the option
     */
    public String getPageLabel(final int numberOfPages) {
        return "";
    }

    /** The option's position as text in the given format; none by default. */
    public String getPositionLabel(final int format) {
        return "";
    }

    /** Whether the option's button shows an arrow (it opens a further page); none by default. */
    public boolean hasArrowIcon() {
        return false;
    }
 }
