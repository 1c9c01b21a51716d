package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

import javax.swing.AbstractButton;
import javax.swing.Icon;

/**
 * An action intended to be displayed in the chrome.
 *
 */
public abstract class ReaderChromeAction extends ReaderAction implements Comparable<AbstractReaderAction>
{
    /** The chrome hands over the button it made for the action (to style it); nothing by default. */
    public void initButton(javax.swing.AbstractButton button)
    {
    }

    public interface Order
    {
        /**
         * First position of an alignment.
         */
        public static final int FIRST = 1;

        /**
         * Second position of an alignment.
         */
        public static final int SECOND = 2;

        /**
         * Third position of an alignment.
         */
        public static final int THIRD = 3;

        /**
         * Fourth position of an alignment.
         */
        public static final int FOURTH = 4;

        /**
         * Fifth position of an alignment.
         */
        public static final int FIFTH = 5;

        /**
         * HEAD and LEAD both equal FIRST, and SECOND_ALT and THIRD_ALT equal SECOND and THIRD.
         * compareOrder therefore treats each alias and its base value as the same position.
         */
        public static final int HEAD = 1;

        public static final int LEAD = 1;

        public static final int SECOND_ALT = 2;

        public static final int THIRD_ALT = 3;
    }

    public interface Alignment
    {
        /**
         * To the left.
         */
        public static final int LEFT = 0;
        /**
         * To the right.
         */
        public static final int RIGHT = 1;

        /**
         * NONE is 2 here and in Separator, but 0 in ChromeBarType, so the NONE values are not
         * interchangeable across these groups.
         */
        public static final int NONE = 2;
    }

    public interface Separator
    {
        /**
         * Adds a separator to the left.
         */
        public static final int LEFT = 0;
        /**
         * Adds a separator to the right.
         */
        public static final int RIGHT = 1;

        public static final int NONE = 2;
    }
    
    public interface ChromeBarType
    {
        public static final int NONE = 0;
        public static final int TOP = 1;
        public static final int BOTTOM = 2;
        public static final int SIDE = 3;
    }
    
    

    /**
     * Each field is set once by a constructor and never changed; chromeBarType takes the icontType
     * argument, a ChromeBarType value.
     */
    private final int order;
    private final int alignment;
    private final int separator;
    private final int chromeBarType;
    

    /**
     * Creates a <code>ReaderChromeAction</code> with the specified name.
     *
     * @param theName the name (Action.NAME) for the action; can be
     *             <code>null</code>
     */
    public ReaderChromeAction(final String theName, final int theOrder, final int theAlignment, final int theSeparator,  final int icontType)
    {
        super(theName);
        order = theOrder;
        alignment = theAlignment;
        separator = theSeparator;
        chromeBarType = icontType;
    }
    
    /**
     * Calls ReaderAction's no-argument constructor, so no name is given.
     */
    public ReaderChromeAction(final int theOrder, final int theAlignment, final int theSeparator,  final int icontType)
    {
        order = theOrder;
        alignment = theAlignment;
        separator = theSeparator;
        chromeBarType = icontType;
    }

    /**
     * Creates a ReaderChromeAction with an icon and a name.
     *
     * @param theName the name (Action.NAME) for the action.
     * @param theIcon the icon (Action.SMALL_ICON) for the action.
     */
    public ReaderChromeAction(final String theName, final Icon theIcon, final int theOrder, final int theAlignment, final int theSeparator,  final int icontType)
    {
        super(theName,theIcon);
        order = theOrder;
        alignment = theAlignment;
        separator = theSeparator;
        chromeBarType = icontType;
    }

    /**
     * @return Compares the order of this action against <code>theAction</code>;
     *         0 if <code>theAction</code> is <code>null</code>.
     */
    public int compareOrder(final ReaderChromeAction theAction)
    {
        if (theAction != null)
        {
            // Negative when this action comes earlier: order 1 against 3 gives -2, and equal
            // orders give 0.
            return getOrder() - theAction.getOrder();
        }
        else
        {
            // A null argument also gives 0, the same as an equal order.
            return 0;
        }
    }

    /**
     * @return The order of the action.
     */
    public int getOrder()
    {
        return order;
    }

    /**
     * @return The alignment of the action.
     */
    public int getAlignment()
    {
        return alignment;
    }

    /**
     * @return The separator of the action.
     */
    public int getSeparator()
    {
        return separator;
    }
    
    public int getChromeBarType()
    {
        return chromeBarType;
    }
    
    
    /**
     * Allow actions to configure the button.
     * 
     * @param button
     */
    public void configureButton(AbstractButton button)
    {
        
    }
    

    /** Binds the chrome button to this action (its text, icon and enabled state follow the action). */
    public void bindButton(javax.swing.AbstractButton button) {
        if (button.getAction() != this) {
            button.setAction(this);
        }
        customizeButton(button);
    }

    /** Lets the action style its chrome button (font, icon size); nothing by default. */
    public void customizeButton(javax.swing.AbstractButton button) {
    }
}
