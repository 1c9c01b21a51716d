/*
 * Builds the reader toolbar. Each chrome action passed to addActionButton is disabled unless the
 * UI context's enabled-action mask contains its type bit. The action is then turned into a button
 * with an optional accessibility label, sized from the reader resource bundle and placed by
 * addButtonToPanel. That helper picks the left or right panel from the action's alignment and
 * adds, in order, an optional leading separator, the button, a rigid spacer and an optional
 * trailing separator. The buttons for FontAction and the post-goto dialog action are kept for
 * their getters, which return null until such an action is added.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.agui.swing.KindleSeparator;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.FontAction;
import com.amazon.ebook.booklet.reader.impl.ui.GotoDialogImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderChromeAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.border.Border;

public class ChromeBarReaderView extends AbstractChromeBarView
{
    /**
     * Supplies the enabled-action mask that is read for every added button; it is set once, in the
     * constructor.
     */
    protected final ReaderUIContext uiContext;
    private AbstractButton          fontButton;
    private AbstractButton          gotoButton;

    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    public ChromeBarReaderView(ReaderSDK sdk, int position, ReaderUIContext uiFactory)
    {
        super(sdk, position);
        this.uiContext = uiFactory;
    }

    @Override
    protected void addActionButton(ReaderChromeAction action)
    {
        // bit mask of the action types that may be enabled in the current context
        int enabledActionTypes = uiContext.getEnabledActions();
        // An action that is already disabled stays disabled. An enabled action stays enabled only
        // if its type shares a bit with the mask: for example, a type of 4 passes against a mask
        // of 6 but fails against a mask of 3.
        action.setEnabled((action.isEnabled()) && ((enabledActionTypes & action.getType()) != 0));
        AbstractButton button = KindleSwingUtilities.createButton(action, (String)null, false);
        // An action may carry no accessibility data, and then its button gets no aria-label entry.
        AccessibilityData accessibilityData = (AccessibilityData)action.getValue("accessibility_property");
        if (accessibilityData != null) {
            AccessibleUtils.addAccessDataEntry(button, "aria-label", accessibilityData.getLabel());
        }
        ResourceBundle bundle = ResourceBundle.getBundle(resourceBundleName) ;
        action.bindButton(button);
        button.setBorder((Border)bundle.getObject("toolbar.button.border"));
        // The width is the larger of the bundle's fixed width and the label width plus padding,
        // while the height is always the bundle value.
        int buttonWidth = ((Integer)bundle.getObject("toolbar.button.size.width")).intValue();
        if (StringUtil.isNotEmpty(button.getText())) {
            Font font = button.getFont();
            FontMetrics fm = button.getFontMetrics(font);
            buttonWidth = Math.max(buttonWidth, (fm.stringWidth(button.getText()) + ((Integer)bundle.getObject("toolbar.button.padding")).intValue()));
        }
        button.setPreferredSize(new Dimension(buttonWidth, ((Integer) bundle
                .getObject("toolbar.button.size.height"))
                .intValue()));

        addButtonToPanel(button, action);

        if (action instanceof FontAction)
        {
            fontButton = button;
            fontButton.setAction(action);
        } 
        else if(action instanceof GotoDialogImpl.GotoDialogActionFactory.PostGotoDialogAction) 
        {
            gotoButton = button;
            gotoButton.setAction(action);
        }
    }

    public AbstractButton getFontButton()
    {
        return fontButton;
    }

    public AbstractButton getGotoButton()
    {
        return gotoButton;
    }

    /**
     * Each call builds a new separator, so the same component is never added to a panel twice.
     */
    private JSeparator createSeparator()
    {
        ResourceBundle bundle = ResourceBundle.getBundle(resourceBundleName) ;
        JSeparator separator = new KindleSeparator(1, ((Integer)bundle.getObject("toolbar.separator.thickness")).intValue());
        separator.setPreferredSize((Dimension)bundle.getObject("toolbar.separator.size"));
        
        return separator;
    }

    private void addButtonToPanel(AbstractButton button, ReaderChromeAction action)
    {
        ResourceBundle bundle = ResourceBundle.getBundle(resourceBundleName) ;
        boolean isLeft = 0 == action.getAlignment();
        JComponent panel = isLeft ? leftPanel : rightPanel;
        // Builds the key toolbar.panel.rigidarea.left or toolbar.panel.rigidarea.right, whose
        // Dimension sets the spacing after the button.
        String box_key = new StringBuffer("toolbar.panel").append(".rigidarea.").append(isLeft ? "left" : "right").toString();
        button.setHorizontalTextPosition(0);

        // 0: separator before the button, 1: separator after it
        if (0 == action.getSeparator())
        {
            panel.add(createSeparator());
        }
        button.setVerticalTextPosition(3);
        panel.add(button);
        panel.add(Box.createRigidArea((Dimension) bundle.getObject(box_key)));
        // A separator value other than 0 or 1 adds no separator at all.
        if (1 == action.getSeparator())
        {
            panel.add(createSeparator());
        }
    }

    @Override
    public List getChromeItems()
    {
        return chromeActions;
    }
}
