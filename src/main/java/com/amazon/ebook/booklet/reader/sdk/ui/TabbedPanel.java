/*
 * Builds a horizontal row of tab buttons, one per FilterItem, and tracks which tab is selected.
 * The constructor styles each button through createFilterButton and styleButton, gives enabled
 * items an action from createSelectAction, and then calls setSelectedIndex with the starting
 * index. A click on an unselected enabled tab calls setSelectedIndex, which resets the old tab to
 * the plain font and border and gives the new one the selected font and border, and then runs the
 * item's activate. Fonts, colours, borders and sizes come from the ReaderResources bundle, and
 * selectedIndex is the state the methods share, with -1 meaning no tab.
 */
package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Panel with tabs, each tab being a simple {@link JButton}.
 */
public class TabbedPanel extends JPanel
{ 
    /** {@link Log Debug logger} */
    private static final Log LOG = Log.getLogger("TabbedPanel");

    /**
     * Buttons are kept in the same order as the filters list, so a filter's list index is also its
     * tab index. Only the constructor adds to this list.
     */
    private final List<JButton> tabs;

    /**
     * setSelectedIndex writes this field last, after restyling, so during that call it still holds
     * the previous tab.
     */
    private int selectedIndex = -1;

    /**
     * A filter for the content in the panel.
     */
    public abstract static class FilterItem
    {
        private final String label;
        /**
         * Appended to "tab." to name the button: for example, "notes" gives "tab.notes". That name
         * is also the aria-flowto target of the previous enabled tab.
         */
        private final String widgetName;
        /**
         * A disabled item still gets a button, but the button is disabled, greyed, and has no
         * action and no name.
         */
        private final boolean enabled;
        
        /**
         * Constructor of {@link FilterItem}
         * 
         * @param label label of the filter
         * @param widgetName name used for the tab widget
         * @param enabled true if the filter is enabled
         */
        public FilterItem(String label, String widgetName, boolean enabled)
        {
            this.label = label;
            this.widgetName = widgetName;
            this.enabled = enabled;
        }

        /**
         * This is called when the Filter is selected.
         * Only called for an enabled filter.
         */
        // Runs the item's DS and onSelected.
        public void activate() { DS(); onSelected(); }

        /**
         * Empty hook that activate runs before onSelected; a subclass may override either one.
         */
        public void DS() { }

        public void onSelected() { }
    }

    /**
     * filters holds FilterItem objects in a raw List, cast one at a time. titleIndex is the tab
     * selected at the start, and -1 selects none because setSelectedIndex ignores -1. fixedHeight
     * fixes the preferred, minimum and maximum height.
     */
    public TabbedPanel(List filters, int fixedHeight, int titleIndex)
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // Set before the buttons exist, so the final setSelectedIndex sees this same index as the
        // previous tab, resets it, and then styles it as selected.
        selectedIndex = titleIndex;
        
        this.setPreferredSize(new Dimension(0, fixedHeight));
        this.setMaximumSize(new Dimension(0, fixedHeight));
        this.setMinimumSize(new Dimension(0, fixedHeight));

        int margin = (Integer) bundle.getObject("tabbed.margin.small");
        // The outer title border from the bundle wraps the horizontal padding from
        // getFilterBorder.
        setBorder(BorderFactory.createCompoundBorder(getTitleBorder(), getFilterBorder()));

        tabs = new ArrayList<JButton>();

        Dimension separatorDimen = (Dimension) bundle.getObject("vertical.separator.min.size");
        int totalLocationDisplayWidth = 0;
        JButton priorFilterButton = null;

        /*
         * Every filter gets a button. Only enabled filters get an action and accessibility data;
         * priorFilterButton holds the last enabled button so that it can flow to the next one.
         */
        for (int arrayIndex = 0; arrayIndex < filters.size(); arrayIndex++)
        {
            FilterItem item = (FilterItem) filters.get(arrayIndex);
            JButton filterButton = createFilterButton(item);
            if (item.enabled)
            {
                // The action captures arrayIndex, which is the item's position in both filters and
                // tabs.
                filterButton.setAction(createSelectAction(item, arrayIndex));
                filterButton.setName(new StringBuffer("tab").append('.').append(item.widgetName).toString());
                // Every enabled tab starts as not pressed; setSelectedIndex sets the selected one
                // to TRUE.
                AccessibleUtils.addAccessDataEntry(filterButton, "aria-pressed", Boolean.FALSE);
                if (priorFilterButton != null) 
                {
                    // Disabled tabs are skipped in the flow chain: enabled A, disabled B and
                    // enabled C give A an aria-flowto of "tab.C".
                    AccessibleUtils.addAccessDataEntry(priorFilterButton, "aria-flowto", filterButton.getName());
                }
                priorFilterButton = filterButton;
            }

            // Separators are counted only between tabs, so n tabs add n-1 separator widths.
            if (arrayIndex < filters.size() - 1)
            {
                totalLocationDisplayWidth += separatorDimen.width;
            }
            totalLocationDisplayWidth += filterButton.getPreferredSize().width;
            tabs.add(filterButton);
        }
        
        // Buttons are added after all of them are built, in list order, so the row follows the
        // order of filters.
        for (int filterCollection = 0; filterCollection < tabs.size(); filterCollection ++)
        {
            this.add(tabs.get(filterCollection));
        }
        setSelectedIndex(titleIndex);
    }

    /**
     * Padding is horizontal only: tabbed.filter.padding on the left and right, and none at the top
     * or bottom.
     */
    public Border getFilterBorder()
    {
        int borderSize = (Integer) ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources")
                .getObject("tabbed.filter.padding");
        return BorderFactory.createEmptyBorder(0, borderSize, 0, borderSize);
    }
    
    public Border getTitleBorder()
    {
        return (Border) ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources")
                .getObject("tabbed.title.border.outer");
    }

    private JButton createFilterButton(FilterItem item)
    {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        // styleButton sets its own font, so the tab font set below overrides it.
        JButton filterButton = (JButton)styleButton(new JButton(item.label), bundle);
        Font font = (Font) bundle.getObject("tabbed.filter.font");
        filterButton.setHorizontalAlignment(SwingConstants.CENTER);

        filterButton.setEnabled(item.enabled);
        filterButton.setFont(font);

        if (item.enabled)
        {
            // An enabled tab takes the panel's foreground as it is during construction.
            filterButton.setForeground(this.getForeground());
        }
        else
        {
            filterButton.setForeground((Color) bundle.getObject("tabbed.filter.disabled.color"));
        }

        return filterButton;
    }

    private AbstractAction createSelectAction(final FilterItem item, final int arrayIndex)
    {
        AbstractAction action = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Clicking the tab that is already selected does nothing, so activate runs only
                // when the tab changes.
                if (selectedIndex == arrayIndex)
                {
                    return;
                }

                // The tab is restyled and selectedIndex updated before activate runs, so activate
                // already sees the new getSelectedIndex.
                setSelectedIndex(arrayIndex);
                item.activate();
            }
        };

        // setAction copies NAME into the button text, so without this line an enabled tab would
        // lose its label.
        action.putValue(Action.NAME, item.label);

        return action;
    }

    public void setSelectedIndex(int selectedIndex)
    {   
        // -1 leaves the styling and the field untouched and skips the log.
        if (selectedIndex == -1)
        {
            return;
        }
        
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        
        // styleButton wraps a new inset border around the old tab's current border, using that
        // border's insets with left and right raised to the bundle minimum. The tab then gets the
        // plain font and aria-pressed false.
        if ( ! (this.selectedIndex == -1) && isValidIndex(this.selectedIndex))
        {   
            JButton button = tabs.get(this.selectedIndex) ;
          
            //remove any previous underline
            styleTabButton((JButton)styleButton(button, bundle), 
                            (Font) bundle.getObject("tabbed.filter.font"), Boolean.FALSE);
            if (getUnselectedBorder() != null) {
                button.setBorder(getUnselectedBorder());
            }
        }

        if (isValidIndex(selectedIndex)) 
        {
            JButton button = tabs.get(selectedIndex);
            // A disabled tab gets no selected styling, but selectedIndex still moves to it below.
            if (button.isEnabled())
            {
                button.setBorder(this.getSelectedBorder());
                styleTabButton(button, (Font) bundle.getObject("tabbed.filter.font.selected"), Boolean.TRUE);
            }
        }
        // Logged before the field changes, for any index except -1.
        UserActionLog.logTabIndex(LOG,selectedIndex);
        this.selectedIndex = selectedIndex;
    }

    /** The border of the selected tab: the underline, unless a panel draws its own. */
    public Border getSelectedBorder()
    {
        return getUnderlineBorder();
    }

    /** The border of the other tabs; null keeps the styled button's own. */
    public Border getUnselectedBorder()
    {
        return null;
    }

    public Border getUnderlineBorder()
    {
        return (Border) ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources")
                .getObject("tabbed.filter.underline.border");
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    private boolean isValidIndex(int tabIndex)
    {
        return tabIndex < tabs.size();
    }

    private void styleTabButton(AbstractButton button, Font font, Boolean ariaPressed)
    {
        button.setFont(font);
        // Resized at once because the selected and plain fonts can measure differently.
        button.setSize(button.getPreferredSize());
        AccessibleUtils.addAccessDataEntry(button, "aria-pressed", ariaPressed);
        button.repaint();
    }

    /**
     * Public and static, and uses no panel state. It builds insets, installs an EmptyBorder
     * subclass that paints a black frame inside them while the button is pressed or selected, and
     * then sets the bundle's alignment and font.
     */
    public static AbstractButton styleButton(final AbstractButton button, ResourceBundle bundle)
    {   
        final Insets insets;
        if (button.getBorder() == null)
        {
            insets = (Insets) bundle.getObject("configure.button.insets");
        }
        else 
        {   
            // Takes the current border's insets and raises left and right to at least the bundle's
            // values: for example, a current left of 2 and a bundle left of 6 give 6. Top and
            // bottom keep the current border's values.
            insets = button.getBorder().getBorderInsets(button);
            Insets tempInsets =
            	(Insets) bundle.getObject("configure.button.insets");
            insets.left = Math.max(insets.left, tempInsets.left);
            insets.right = Math.max(insets.right, tempInsets.right);
        }

        // The frame fills exactly the insets, so it is drawn in the padding and not over the
        // label.
        Border proxyBorder = new EmptyBorder(insets)
        {
            public void paintBorder(Component arg0, Graphics g, int x, int y, int width, int height)
            {
                if ( button.getModel().isPressed() || button.getModel().isSelected() )
                {
                    /* Draw a black frame inside the insets while pressed or selected. */
                    Color oldColor = g.getColor();
                    g.setColor(KindleColor.black);
                    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
                    // Draws the left, top, bottom and right strips, each as thick as that side's
                    // inset.
                    g.fillRect(x, y, insets.left, height);
                    g.fillRect(x, y, width, insets.top);
                    g.fillRect(x, y + height - insets.bottom, width, insets.bottom);
                    g.fillRect(x + width - insets.right, y, insets.right, height);

                    g.setColor(oldColor);
                    // Flushes the drawing so the frame reaches the display at once.
                    Toolkit.getDefaultToolkit().sync();
                }
            }
        };

        // Any previous border is dropped; only its insets carry over.
        button.setBorder(proxyBorder);

        int configureButtonAlignment = (Integer) bundle.getObject("configure.button.horizontal.alignment");
        button.setHorizontalAlignment(configureButtonAlignment);

        Font font = (Font) bundle.getObject("configure.button.font");
        button.setFont(font);
        return button;
    }
    
    /**
     * Set the text of given tab index.
     * 
     * @param tabIndex
     *            index of the tab being set
     * @param text
     *            the new text of the tab
     */
    public void setTabText(int tabIndex, String text)
    {
        // Out-of-range indexes are ignored without any error.
        if( tabIndex < 0 || tabIndex >= tabs.size() )
        	return;
        
        tabs.get(tabIndex).setText(text);
    }	

    /**
     * Returns the collection of tabs.
     * Unmodifiable.
     * 
     * @return the list of tabs.
     */
    public List<JButton> getTabs()
    {
    	if( tabs == null )
    		return null;
    	
    	// A read-only view backed by tabs: text set through setTabText shows through, but callers
    	// cannot add or remove tabs.
    	return Collections.unmodifiableList( tabs );
    }

    public List<JButton> getTabButtons()
    {
        // Returns the same view as getTabs.
        return getTabs();
    }
}
