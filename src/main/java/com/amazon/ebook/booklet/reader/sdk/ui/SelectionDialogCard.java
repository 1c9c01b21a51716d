package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;

import java.util.Map;

import javax.swing.JComponent;

/**
 * Cards sort by getPriority in ascending order through compareTo; the default type, action and
 * accessibility values below are meant to be overridden.
 */
public abstract class SelectionDialogCard extends JComponent implements Comparable {

    /**
     * Cards start unpinned, and only setPinned changes this.
     */
    private boolean pinned = false;

    public static final int priorityFirst = 0;
    public static final int priorityLow = 10;
    public static final int priorityMedium = 30;
    /**
     * Medium and high share the value 30, so compareTo ranks them as equal.
     */
    public static final int priorityHigh = 30;

    /**
     * At -1 this sorts ahead of priorityFirst under compareTo.
     */
    public static final int priorityNone = -1;


    public static final String defaultActionTestId = "DefaultActionTestID";

    public static final String dictionaryCardType = "DICTIONARY_CARD";
    public static final String noteCardType = "NOTE_CARD";
    public static final String acxCardType = "ACX_CARD";
    public static final String wikipediaCardType = "WIKIPEDIA_CARD";
    public static final String translatorCardType = "TRANSLATOR_CARD";
    public static final String defaultCardType = "DEFAULT_CARD";

    /**
     * @return the type of the card; DEFAULT_CARD by default.
     */
    public String getCardType() {
        return defaultCardType;
    }

    /**
     * @return a string identifying this card.
     */
    public abstract String getCardId();

    /**
     * @return true if the card is closeable.
     */
    public abstract boolean isCloseable();

    /**
     * @return the card's priority.
     */
    public abstract int getPriority();

    /**
     * @return true if the card is dismissable.
     */
    public boolean isDismissible() {
        return false;
    }

    /**
     * @return true if the card is hidden.
     */
    public boolean isHidden() {
        return false;
    }

    /**
     * @return true if not hidden.
     */
    public boolean isActive() {
        return isAvailable();
    }

    /** Whether the card is active (the translator card's); follows isHidden. */
    public boolean isAvailable() {
        // Follows isHidden, so a subclass that overrides isHidden changes this result as well.
        return !isHidden();
    }

    /** Builds the card's view when the card is shown; cards that build it lazily override this. */
    public void triggerUI() {
    }

    /** Releases what the card holds when its provider drops it. */
    public void destroy() {
    }

    /**
     * @return a map of extra properties if any.
     */
    public Map getExtras() {
        return null;
    }

    /**
     * @return an action or null.
     */
    public ReaderAction getAction() {
        return null;
    }

    /**
     * @return the default rank; default is -1.
     */
    public int getDefaultRank() {
        return -1;
    }

    /**
     * @return true if the card is selectable; false by default.
     */
    public boolean isSelectable() {
        return false;
    }

    public int compareTo(Object other) {
        // Negative when this card's priority is lower, so lower values sort first; priorities 10
        // and 30 give -20. The argument must be a SelectionDialogCard, or a ClassCastException is
        // thrown.
        return getPriority() - ((SelectionDialogCard) other).getPriority();
    }

    /**
     * @return the action test id of this selection card.
     */
    public String getActionTestId() {
        return defaultActionTestId;
    }

    /** The card's action test id (the selection dialog asks this one). */
    public String getTestId() {
        return getActionTestId();
    }

    /**
     * @return the subtitle; by default empty string.
     */
    public String getSubtitle() {
        return "";
    }
    
    /**
     * Closes the dialog; does nothing by default.
     */
    public void closeDialog() {};

    /**
     * Sets the pinned property.
     *
     * @param pinned the boolean pinned property.
     */
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * @return isPinned if the card is to be pinned.
     */
    public boolean isPinned() {
        return pinned;
    };

    private boolean selected;
    private boolean displayed;

    /** Marks the card the dialog shows in front. */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Marks that the card was put on screen (metrics report the shown cards). */
    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public boolean wasShown() {
        return displayed;
    }

    public String getId() {
        return getCardId();
    }

    /** A collapsed card is not offered in the more menu; cards are not collapsed by default. */
    public boolean isCollapsed() {
        return false;
    }

    /** Whether the card is offered in the selection dialog's more menu: unless it is collapsed. */
    public boolean isVisibleInMenu() {
        return !isCollapsed();
    }

    /** Window parameters the dialog's frame takes when this card leads; none by default. */
    public java.util.Map<String, String> getWindowParameters() {
        return null;
    }

    /**
     * @return the accessibility data; null by default.
     */
    public AccessibilityData getAccessibilityData() {
        return null;
    }

    /**
     * @return the alternate accessibility data; null by default.
     */
    public AccessibilityData getAlternateAccessibilityData() { return null; }

    /**
     * @return the search term; null by default.
     */
    public String getSearchTerm () {
        return null;
    }

    /** The component holding the card's readable content (the card itself). */
    public javax.swing.JComponent getAccessibleContent() {
        return this;
    }

    /** The name of the component the screen reader moves to after the card's title: the card. */
    public String getFlowToName() {
        return getName();
    }

    /** The id under which the card is published to reading streams. */
    public String getReadingStreamsId() {
        return getCardId();
    }

    public String ael() {
        return getReadingStreamsId();
    }

    /** The id under which the card's metrics are published. */
    public String getMetricsId() {
        return getCardType();
    }

    public String getTitle() {
        return getActionName();
    }

    /** Name of the card's action in the selection dialog; empty by default. */
    public String getActionName() {
        return "";
    }
}
