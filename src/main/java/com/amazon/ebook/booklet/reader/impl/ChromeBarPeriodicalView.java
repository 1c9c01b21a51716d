/*
 * Builds the toolbar buttons for periodical reading. Each chrome action passed to addActionButton
 * becomes a button that is sized from the reader resource bundle and placed in the left or right
 * panel according to the action's alignment. The button made for a FontAction is kept so that
 * getFontButton can return it; until such an action is added, getFontButton returns null.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.FontAction;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderChromeAction;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.border.Border;

public class ChromeBarPeriodicalView extends AbstractChromeBarView
{
    private AbstractButton         fontButton;
    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    public ChromeBarPeriodicalView(ReaderSDK sdk, int position)
    {
        super(sdk, position);
    }

    @Override
    protected void addActionButton(ReaderChromeAction action)
    {
        AbstractButton button = KindleSwingUtilities.createButton(action, (String)null, false);
        ResourceBundle bundle = ResourceBundle.getBundle(resourceBundleName) ;
        action.bindButton(button);
        button.setBorder((Border)bundle.getObject("toolbar.button.border"));
        // The width starts from the bundle's fixed size and grows only for buttons with a label.
        // For example, with a bundle width of 60 and padding of 10, a label 70 pixels wide gives
        // 80, while a button with no label keeps 60.
        int buttonWidth = ((Integer)bundle.getObject("toolbar.button.size.width")).intValue();
        if (StringUtil.isNotEmpty(button.getText())) {
            Font font = button.getFont();
            FontMetrics fm = button.getFontMetrics(font);
            buttonWidth = Math.max(buttonWidth, (fm.stringWidth(button.getText()) + ((Integer)bundle.getObject("toolbar.button.padding")).intValue()));
        }
        button.setHorizontalTextPosition(0);
        button.setVerticalTextPosition(3);
        button.setPreferredSize(new Dimension(buttonWidth, ((Integer)bundle.getObject("toolbar.button.size.height")).intValue()));
        // An alignment of 0 sends the button to the left panel, and any other value sends it to
        // the right panel.
        JComponent panel = 0 == action.getAlignment() ? leftPanel : rightPanel;

        panel.add(button);
        // Only the last FontAction added is kept, so a later one replaces the earlier font button.
        if (action instanceof FontAction)
        {
            fontButton = button;
            fontButton.setAction(action);
        }
    }

    @Override
    public List getChromeItems()
    {
        return chromeActions;
    }

    public AbstractButton getFontButton()
    {
        return fontButton;
    }
}
