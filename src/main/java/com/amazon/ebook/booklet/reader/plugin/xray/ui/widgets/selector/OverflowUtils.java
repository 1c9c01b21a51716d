/*
 * Styles overflow buttons and builds the action that opens a menu of overflow items. Both style
 * methods change the given button in place and return that same button, so calls can be chained.
 * applyIconStyle sets only the icon pair, alignment and gap, while applyStyle also sets the font
 * and border. The action builds a new menu on every click, so items added to the list later still
 * show up.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.selector;

import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.SwingConstants;

/**
 * Utilities to handle the styling and the actions for overflow buttons.
 */
public class OverflowUtils
{

    /**
     * Applies overflow button styles.
     */
    public static AbstractButton applyStyle(Context context, AbstractButton button)
    {
        // The icon flag picks the variant: false gives the normal icon, and true gives the pressed
        // one set on the next line.
        button.setIcon(context.getIconUtil().getOverflowIcon(false));
        button.setPressedIcon(context.getIconUtil().getOverflowIcon(true));
        button.setHorizontalAlignment(SwingConstants.RIGHT);
        // LEADING puts the text before the icon, and RIGHT alignment pins the pair to the button's
        // right edge.
        button.setHorizontalTextPosition(SwingConstants.LEADING);
        button.setIconTextGap(context.getResourceLoader().getInt("xray.overflow.button.icon.gap"));
        button.setFont(context.getResourceLoader().getFont("xray.overflow.button.font"));
        button.setBorder(context.getResourceLoader().getBorder("xray.overflow.button.border"));
        return button;
    }

    public static AbstractButton styleOverflowButton(Context context, AbstractButton button)
    {
        return applyStyle(context, button);
    }

    public static AbstractButton applyIconStyle(Context context, AbstractButton button)
    {
        button.setIcon(context.getIconUtil().getOverflowIcon(false));
        button.setPressedIcon(context.getIconUtil().getOverflowIcon(true));
        button.setHorizontalAlignment(SwingConstants.RIGHT);
        button.setHorizontalTextPosition(SwingConstants.LEADING);
        button.setIconTextGap(context.getResourceLoader().getInt("xray.overflow.button.icon.gap"));
        return button;
    }

    public static AbstractAction createOverflowAction(final List<AbstractAction> items, final Context context)
    {
        // Each run records an "Xray"/"Overflow" reading-streams action, then builds, fills and
        // shows a fresh BoundedMenu.
        return new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                ReadingStreams.recordAction("Xray", "Overflow");

                BoundedMenu menu = new BoundedMenu(context.getAppId(), context.getResourceLoader()
                        .getOrientedRectangle("dialog.bounds"));
                // The notch gap is 0 here, so the menu sits right against the button.
                menu.setMargins(context.getResourceLoader().getInt("xray.margin.medium"), 0);

                for (int i = 0; i < items.size(); i++)
                {
                    AbstractAction item = items.get(i);
                    AbstractButton button = menu.addAction(item);
                    // Each item's button gets the menu-item font, not the overflow-button font.
                    button.setFont(context.getResourceLoader().getFont("xray.menu.item.font"));
                }

                menu.setRows(context.getResourceLoader().getOrientedInt("xray.menu.max.row"));
                // The event source must be a Component, or this cast throws ClassCastException.
                menu.showRelativeTo((Component)event.getSource());
            }
        };

    }
}
