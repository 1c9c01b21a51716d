/*
 * Shows a button labelled with the current choice, and clicking it opens a menu of the given
 * actions. The widget and its menu listeners share selectedIndex, which reset and selectItem also
 * write. Each time the menu opens, it reads that index to mark which item is selected. The label
 * text is cut to maxWidth when a width has been set.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.selector;

import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;

public class SelectorWidget extends StretchyBoxPanel
{
    private static final Log LOG = Log.getLogger("SelectorWidget");

    private JButton button;

    private final String defaultText;

    private final Context context;

    private final Font font;

    private int selectedIndex;

    private int maxWidth = -1;

    public SelectorWidget(final Context context, JButton button, final List<AbstractAction> actions,
            String defaultText, int selectedIndex)
    {
        super(0);
        this.context = context;
        this.button = button;
        this.defaultText = defaultText;
        this.font = context.getResourceLoader().getFont("filter.font");
        this.selectedIndex = selectedIndex;

        // A new menu is built on each click, so the selection mark always matches the latest
        // selectedIndex.
        AbstractAction actionForTheButton = new AbstractAction()
        {

            public void actionPerformed(ActionEvent event)
            {
                BoundedMenu menu = new BoundedMenu(context.getAppId(), context.getResourceLoader()
                        .getOrientedRectangle("dialog.bounds"));
                menu.setMargins(context.getResourceLoader().getInt("xray.margin.medium"), context
                        .getResourceLoader().getInt("xray.sort.selector.menu.gap"));

                for (int i = 0; i < actions.size(); i++)
                {
                    final AbstractAction item = actions.get(i);
                    // The test ID is the action's name with spaces turned into underscores. For
                    // example, "Sort by Name" becomes "Selector_Action_Sort_by_Name".
                    item.putValue("lab126TestID",
                            "Selector_Action_" + StringUtil.replace((String)item.getValue(Action.NAME), " ", "_"));
                    AbstractButton button = menu.addAction(item);
                    final int finalIndex = i;
                    // This listener runs alongside the item's own action and records which index
                    // was picked.
                    button.addActionListener(new ActionListener()
                    {
                        @Override
                        public void actionPerformed(ActionEvent actionEvent)
                        {
                            SelectorWidget.this.selectedIndex = finalIndex;
                        }
                    });
                    if (i == SelectorWidget.this.selectedIndex)
                    {
                        button.setSelected(true);
                    }
                }
                menu.showRelativeTo((Component)event.getSource());
            }
        };

        this.button.setName("Selector_Button");
        // setAction resets the button's properties from the action, so the icon style, font and
        // text must be applied after it.
        this.button.setAction(actionForTheButton);
        // The cast holds because applyIconStyle returns the same button it was given.
        this.button = (JButton)OverflowUtils.applyIconStyle(context, button);
        this.button.setFont(font);
        this.button.setText(defaultText);
        add(this.button);
        // The glue takes up the spare width, which keeps the button at the left.
        add(Box.createHorizontalGlue());
    }

    public void setMaxWidth(int maxWidth)
    {
        this.maxWidth = maxWidth;
    }

    public void reset()
    {
        updateText(defaultText, font);
        // An index of -1 matches no menu row, so no item shows as selected until one is picked
        // again.
        this.selectedIndex = -1;
    }

    public void updateText(String text, Font font)
    {
        if (this.maxWidth != -1)
        {
            // The text is cleared first so the preferred width counts only the icon, gap and
            // border. For example, with maxWidth 300 and a label width of 40, the text is cut to
            // fit 260 pixels.
            button.setText("");
            int labelWidth = button.getPreferredSize().width;
            text = StringUtil.truncateToWidth(button.getFontMetrics(font), text, maxWidth - labelWidth);
        }
        button.setText(text);
        button.setFont(font);
        button.repaint();
    }

    public void selectItem(int index, String text)
    {
        selectedIndex = index;
        // The widget's default filter font is used, not a font given by the caller.
        updateText(text, font);
    }

    public AbstractButton getButton()
    {
        return button;
    }
}
