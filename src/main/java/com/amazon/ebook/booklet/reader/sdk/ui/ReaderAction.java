package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;
import com.amazon.kindle.reader.commons.ui.ReaderOverflowMenuAction;

import javax.swing.Icon;

/**
 * Represents a request for which the user expects immediate action.
 * Extends {@link AbstractReaderAction}.
 *
 * <h1>Usage Semantics</h1>
 * <ul>
 * <li>The {@link #getPriority()} getter is used to order actions.</li>
 * <li>An {@link #isCompact} flag indicates whether the action is compact.</li>
 * <li>Extra space can be provided via {@link #getSpacing}.</li>
 * <li>A {@link #isSeparated} method indicates whether the action is separated.</li>
 * </ul>
 */
public abstract class ReaderAction extends AbstractReaderAction {

    public static final int FLAG_NONE = 0;

    /**
     * FLAG values are distinct powers of two, so they combine as a bit mask with | (or +, which
     * gives the same result for distinct bits).
     */
    public static final int FLAG_VISIBLE = 1;

    public static final int FLAG_ENABLED = 2;
    
    public static final int FLAG_CHECKED = 4;
    
    public static final int FLAG_SELECTABLE = 8;
    
    public static final int FLAG_TOGGLEABLE = 16;
    
    public static final int FLAG_REPEATABLE = 32;
    
    public static final int FLAG_DISMISSIBLE = 64;
    
    public static final int FLAG_PINNED = 128;
    
    public static final int FLAG_LOCKED = 256;
    
    public static final int FLAG_EXPANDABLE = 512;
    
    public static final int FLAG_PERSISTENT = 1024;
    
    public static final int FLAG_ADVANCED = 2048;
    
    /**
     * 1 + 2 + 4 + 512 + 1024 = 1543, which sets visible, enabled, checked, expandable and
     * persistent and clears all other flags.
     */
    public static final int FLAG_DEFAULT_MASK = FLAG_VISIBLE + FLAG_ENABLED + FLAG_CHECKED + FLAG_EXPANDABLE + FLAG_PERSISTENT;

	public static final int MODE_SINGLE = 1;
	public static final int MODE_MULTIPLE = 2;
	public static final int MODE_NONE = 0;

	/**
	 * Declared out of size order; by value TINY 50 < SMALL 100 < MEDIUM 140 < LARGE 200.
	 */
	public static final int SIZE_SMALL = 100;
	public static final int SIZE_MEDIUM = 140;
	public static final int SIZE_TINY = 50;
	public static final int SIZE_LARGE = 200;

	public static final int DELAY_SHORT = 1250;

	public static final int CODE_2007 = 2007;
	public static final int CODE_3003 = 3003;
	public static final int CODE_3007 = 3007;
	public static final int CODE_3010 = 3010;
	public static final int CODE_3020 = 3020;
	public static final int CODE_3050 = 3050;
	public static final int CODE_6007 = 6007;
	public static final int CODE_4000 = 4000;
	public static final int CODE_5000 = 5000;
	public static final int CODE_6000 = 6000;
	public static final int CODE_7000 = 7000;

	public static final int WIDTH_DEFAULT = 100;

	public static final int CODE_8200 = 8200;
	public static final int CODE_8300 = 8300;
	public static final int CODE_8400 = 8400;


	@Deprecated
	public int getMenuCategory() {
		// Always reports the app category unless a subclass overrides it.
		return ReaderOverflowMenuAction.MenuCategory.CATEGORY_APP.getType();
	}

	@Override
	public int getMenuGroup() {
		return getMenuCategory();
	}

	/**
	 * Returns the type of the action.
	 * 
	 * @return integer type
	 */
	public int getType() {
		return getKind();
	}

	/** Brings the action's state up to date before the chrome shows it; true to show it. */
	public boolean zC() {
		return true;
	}

	/** Styles the chrome button that shows this action; by default the button keeps its font. */
	public void applyButtonFont(javax.swing.AbstractButton button) {
	}

	/** Refreshes what the action shows (enabled, checked, label); actions with such state override this. */
	public void updateState() {
	}

	/** Brings the action up to date: its value (updateValue), then what it shows (updateState). */
	public void refresh() {
		updateValue();
		updateState();
	}

	/** Recomputes the action's value (enabled state); true when it changed. Nothing by default. */
	public boolean updateValue() {
		return false;
	}

	/** The action's type; 0 when an action implements neither. */
	public int getKind() {
		return 0;
	}


	/**
	 * Integer.MAX_VALUE, the highest priority an int can express.
	 */
	public static final int	PRIORITY_MAX = Integer.MAX_VALUE;

	/**
	 * Returns the priority of the action, which can be used to guide how a
	 * menu would arrange a collection of actions.
	 * 
	 * @return Priority of the action.
	 */
    public abstract int getPriority();

	/**
	 * Defaults are not compact, no extra spacing and not separated; subclasses override these
	 * layout hints, which are named in the class comment.
	 */
	public boolean isCompact() {
		return false;
	}
    
    public int getSpacing() {
        return 0;
    }
    
    public boolean isSeparated() {
        return false;
    }

    /** Whether the menu shows the action with an indicator (an arrow to a further menu); no by default. */
    public boolean hasIndicator() {
        return false;
    }

    /** Whether the action shows a different icon per state (on/off); no by default. */
    public boolean hasStateIcons() {
        return false;
    }

    /**
     * Key of the accessibility property.
     */
    public static final String ACCESSIBILITY_PROPERTY_KEY = "accessibility_property";

    /**
     * The key to the property which specifies the Icon that is used
     * to show action being performed.
     */
    public static final String ACTION_PERFORMING_ICON_KEY = "action_performing_icon";

    /**
     * Key of the property indicating the selected state of the action.
     */
    public static final String SELECTED_KEY = "selected_key";

    /**
     * The key to the Icon used when the action is disabled.
     */
    public static final String DISABLED_ICON_KEY = "disabled_image_icon";
    
   /**
	 * Create an empty <code>ReaderAction</code>.
	 */
    public ReaderAction() {
        super();
    }

    /**
     * Creates a <code>ReaderAction</code> with the specified name.
     *
     * @param theName The name (Action.NAME) for the action; can be
     *             <code>null</code>
     */
    public ReaderAction(final String theName) {
        super(theName);
    }

    /**
     * Creates a ReaderAction with an icon and a name.
     *
     * @param theName The name (Action.NAME) for the action.
     * @param theIcon The icon (Action.SMALL_ICON) for the action.
     */
    public ReaderAction(final String theName, final Icon theIcon) {
        super(theName,theIcon);
    }

    /** Whether the action can be offered now (it is enabled). */
    public boolean isAvailable() {
        return isEnabled();
    }

    /** Where the menu should place the action; 0: no preference. */
    public int getMenuHint() {
        return 0;
    }

    /** The value of a stepped (toolbar) action, between 0 and getLimit(); plain actions have none. */
    public int getValue() {
        return 0;
    }

    public void setValue(int value) {
    }

    public int getLimit() {
        return 0;
    }
}
