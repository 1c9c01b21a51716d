/*
 * Shows a single-choice list of Goodreads shelves as buttons, with a checkmark on the selected
 * one, plus an update command button whose behaviour comes from listeners the caller attaches.
 * populateShelves builds one button per shelf and keeps them in a map keyed by shelf. A tap moves
 * the checkmark and stores that shelf as the selection, which getSelectedShelf returns. After the
 * dialog is shown, postDialog widens each button's icon-text gap so the checkmark lands at the
 * right edge. getPreferredHeight measures a throwaway instance once and caches the result in a
 * static field.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.GoodreadsUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.GoodreadsShelf;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class SelectShelfDialog extends KDialog
{
    /**
     * Passed to GoodreadsUtil to build each shelf's display name.
     */
    private ResourceLoader          resourceLoader;
    /**
     * The shelf selected when the list was populated; every row's display name is built relative
     * to it.
     */
    private GoodreadsShelf          initialShelf;
    private GoodreadsShelf          selectedShelf;
    private JButton                 updateButton;
    /**
     * Created in populateShelves and iterated by postDialog, so populateShelves must be called
     * before postDialog.
     */
    private Map<GoodreadsShelf, JButton>    shelfButtons;
    
    /**
     * -1 means not yet measured; being static, one measured value is shared by every instance.
     */
    private static int              cachedHeight = -1;
    
    /**
     * create a new instance with given title and resource loader
     * @param title dialog title
     * @param res resource loader instance
     */
    public SelectShelfDialog(String title, ResourceLoader res)
    {
        super(title);
        resourceLoader = res;
        initUI();
    }

    /**
     * init necessary panels and default values
     */
    private void initUI()
    {
        setTitleBarEnabled(true);
        setTitle(ResourceLoader.getString("autoshelving.title"));
        
        // The action body is empty, so a tap does nothing by itself; listeners added through
        // addUpdateListener provide the behaviour.
        updateButton = getCommandBar().add(new AbstractAction(ResourceLoader.getString("dialog.selectshelf.button.update"))
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
            }
        });
        
        Insets current = getCommandBar().getInsets();
        // Zeroes the command bar's top border while keeping its current left, bottom and right
        // insets.
        getCommandBar().setBorder(new EmptyBorder(0, current.left, current.bottom, current.right));
    }

    /**
     * populate shelves list
     * @param shelvesInfo shelves information
     * @param currentShelf shelf that is selected initially
     * @param height dialog height
     */
    public void populateShelves(final List<GoodreadsShelf> shelvesInfo, GoodreadsShelf currentShelf, int height)
    {
        selectedShelf = currentShelf;
        initialShelf = currentShelf;
        shelfButtons = new HashMap<GoodreadsShelf, JButton>();
        
        dialogBounds.height = height;
        
        setTitleBarEnabled(true);
        setTitle(ResourceLoader.getString("autoshelving.title"));
        
        Insets current = getCommandBar().getInsets();
        getCommandBar().setBorder(new EmptyBorder(0, current.left, current.bottom, current.right));
        
        JPanel contentPane = getContentPane();
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
        
        final ImageIcon checkmark = ResourceLoader.getImageIcon("dialog.selectshelf.checkmark");
        final ImageIcon checkmark_xor = ResourceLoader.getImageIcon("dialog.selectshelf.checkmark_xor");
        
        // The existing border's insets are read before it is replaced below, so the content pane
        // must already have a border.
        Insets insets = contentPane.getBorder().getBorderInsets(contentPane);
        // Text may use the dialog width minus the content pane's side insets.
        final int buttonTextWidth = dialogBounds.width - insets.left - insets.right;
        final int padding = ResourceLoader.getInt("dialog.selectshelf.options.padding.horizontal");
        
        // Each side inset shrinks by the padding that every button adds back, so the text stays
        // where it was while the tap area reaches into the margin; e.g. a left inset of 30 with
        // padding 10 gives 20 on the pane plus 10 on the button.
        contentPane.setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left - padding, insets.bottom, insets.right - padding));
        Border buttonBorder = BorderFactory.createEmptyBorder(0, padding, 0, padding);
        
        Iterator it = shelvesInfo.iterator();
        while(it.hasNext())
        {
            final GoodreadsShelf shelf = (GoodreadsShelf)it.next();
            final JButton button = new JButton();
            
            // When currentShelf is null, equals returns false for every shelf, so no row starts
            // checked.
            final boolean selected = shelf.equals(selectedShelf);
            String text = GoodreadsUtil.getShelfDisplayName(resourceLoader, shelf, initialShelf);
            Font font = ResourceLoader.getFont("dialog.selectshelf.options.font");
            
            // The name keeps the full, untruncated text, and updateAccessibleLabel builds the
            // spoken label from it.
            button.setName(text); // Set Name for accessibility
            button.setFont(font);
            if(selected)
            {
                button.setIcon(checkmark);
                button.setPressedIcon(checkmark_xor);
            }
            
            AccessibleUtils.addAccessDataEntry(button, "accessible", Boolean.TRUE);
            updateAccessibleLabel(button, selected);
            
            button.setHorizontalTextPosition(SwingConstants.LEFT);
            button.setHorizontalAlignment(SwingConstants.LEFT);
            button.setBorder(buttonBorder);
            // Room is left for the checkmark and the gap, e.g. 500 minus a 40-pixel icon minus a
            // 4-pixel gap leaves 456 pixels of text.
            button.setText(StringUtil.truncateToWidth(button.getFontMetrics(font), text, buttonTextWidth - checkmark.getIconWidth() - button.getIconTextGap())); // text truncated to fit beside the checkmark
            button.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    JButton currentSelection = shelfButtons.get(selectedShelf);
                    // Tapping the already-selected button returns early, so a selection can be
                    // moved but never cleared.
                    if(button.equals(currentSelection))
                    {
                        return;
                    }
                    
                    button.setIcon(checkmark);
                    button.setPressedIcon(checkmark_xor);
                    updateAccessibleLabel(button, true);
                    
                    // There is no previous button when the selection was null or matched none of
                    // the listed shelves.
                    if(currentSelection != null)
                    {
                        currentSelection.setIcon(null);
                        currentSelection.setPressedIcon(null);
                        updateAccessibleLabel(currentSelection, false);
                    }
                    
                    // The selection is recorded only here; update listeners read it through
                    // getSelectedShelf.
                    selectedShelf = shelf;
                }
            });
            
            // row panel with an explicit height
            StretchyBoxPanel shelfNameBox = new StretchyBoxPanel(0, ResourceLoader.getInt("dialog.selectshelf.options.height"));
            // BorderLayout centre stretches the button across the whole fixed-height row.
            shelfNameBox.setLayout(new BorderLayout());
            shelfNameBox.add(button, BorderLayout.CENTER);
            
            // Both the tap handler and postDialog find buttons through this map.
            shelfButtons.put(shelf, button);
            contentPane.add(shelfNameBox);
        }
    }

    public void setOptions(final List<GoodreadsShelf> shelvesInfo, GoodreadsShelf currentShelf, int height)
    {
        populateShelves(shelvesInfo, currentShelf, height);
    }
    
    /**
     * add a listener to update button
     * @param listener listener to add
     */
    public void addUpdateListener(ActionListener listener)
    {
        // These listeners run in addition to the update action's empty body.
        updateButton.addActionListener(listener);
    }

    public void setActionListener(ActionListener listener)
    {
        addUpdateListener(listener);
    }

    /**
     * get selected shelf
     * @return selected shelf
     */
    public GoodreadsShelf getSelectedShelf()
    {
        return selectedShelf;
    }

    /**
     * @see com.amazon.agui.swing.KDialog#postDialog()
     */
    @Override
    public void postDialog()
    {
        // The superclass runs first so that each button has real bounds to measure below.
        super.postDialog();
        
        Iterator it = shelfButtons.entrySet().iterator();
        while(it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            
            int stringWidth = getFontMetrics(ResourceLoader.getFont("dialog.selectshelf.options.font")).stringWidth(((JButton)entry.getValue()).getText());
            JButton button = (JButton)entry.getValue();
            int iconWidth = ResourceLoader.getImageIcon("dialog.selectshelf.checkmark").getIconWidth();
            Insets buttonInsets = button.getBorder().getBorderInsets(button);
            // The gap fills the space between text and icon, e.g. width 400 minus icon 40, text
            // 200 and insets 10 and 10 gives 140. It is set on every button, so a checkmark added
            // later by a tap also lands at the right edge.
            button.setIconTextGap(button.getBounds().width - iconWidth - stringWidth - buttonInsets.left - buttonInsets.right);
        }
        
        UiUtil.disableWindowFlash(getFrame());
    }
    
    /**
     * return height of the dialog
     * @param title title of the dialog
     * @param resourceLoader resource loader
     * @return height of the dialog
     */
    public static int getPreferredHeight(String title, ResourceLoader resourceLoader)
    {
        // Only the first call measures; later calls return the cached value whatever title or
        // loader they pass.
        if (cachedHeight == -1)
        {
            SelectShelfDialog dialog = new SelectShelfDialog(title, resourceLoader);

            Insets insets = dialog.getCommandBar().getInsets();
            
            // Adds the command bar's preferred height, its bottom inset and the title bar height,
            // e.g. 60 + 10 + 50 = 120; shelf rows are not included.
            cachedHeight = dialog.getCommandBar().getPreferredSize().height + insets.bottom + dialog.getTitleBarHeight();
        }
        
        return cachedHeight;
    }

    /** Same as {@link #getPreferredHeight(String, ResourceLoader)}. */
    public static int getTitleBarHeight(String title, ResourceLoader resourceLoader)
    {
        return getPreferredHeight(title, resourceLoader);
    }
    
    /**
     * update accessible data
     * @param button button to update
     * @param selected true if the button is selected, false otherwise
     */
    private void updateAccessibleLabel(JButton button, boolean selected)
    {
        String title;
        
        if (selected)
        {
            // The label is the button name followed by "; " and the selected or not-selected
            // string.
            title = button.getName() + "; " + ResourceLoader.getString("accessibility.button.selected");
        }
        else
        {
            title = button.getName() + "; " + ResourceLoader.getString("accessibility.button.not_selected");
        }

        AccessibleUtils.addAccessDataEntry(button, "aria-label", title);
    }
}
