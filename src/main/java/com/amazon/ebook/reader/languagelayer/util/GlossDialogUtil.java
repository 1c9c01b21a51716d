package com.amazon.ebook.reader.languagelayer.util;

import com.amazon.agui.swing.ArrowheadIcon;
import com.amazon.agui.swing.KindleSeparator;
import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.KindleCell;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;
import java.util.Stack;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Factory methods for the glossary dialog widgets. Labels, fonts, borders and sizes come from the
 * GlossDialogUtilResources bundle, which is looked up on every call. Non-string entries are cast
 * to Font, Border, Integer or GridBagConstraints, so a bundle entry of another type fails with
 * ClassCastException while the widget is built.
 */
public final class GlossDialogUtil
{
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.reader.languagelayer.resources.GlossDialogUtilResources";

    private GlossDialogUtil()
    {
        // Utility class - no instances
    }

    /**
     * Creates a wrapped label for use in the glossary dialogs.
     *
     * @param labelString the string to wrap
     * @param labelName the internal name to use in black box testing
     * @param labelFont the font to use for the label
     * @param labelBorder the border to use for the label
     */
    public static JLabel createLabel(String labelString, final String labelName, final Font labelFont,
            final Border labelBorder)
    {
        // The properties are set in an instance initializer of an anonymous subclass, so they are
        // already in place when makeAccessible sees the label.
        final JLabel label = new JLabel(labelString)
        {
            {
                setName(labelName);
                setFont(labelFont);
                setBorder(labelBorder);
            }
        };
        ReaderAccessibilityUtils.makeAccessible(label);
        return label;
    }

    public static JTextArea createTextArea(String text, final Font font, final Border border)
    {
        final JTextArea textArea = new JTextArea(text)
        {
            {
                setBorder(border);
                setFont(font);
                // Both flags are needed: setLineWrap turns wrapping on, and setWrapStyleWord makes
                // it break between words instead of inside them.
                setWrapStyleWord(true);
                setLineWrap(true);
                setEditable(false);
                /* Setting this to null prevents the definition from being selectable */
                setHighlighter(null);
            }
        };

        return textArea;
    }

    public static StackButton createBackButton()
    {
        // A null action makes the button pop its own action stack when pressed.
        return createBackButtonWithAction(null);
    }

    /**
     * Creates a back button which will invoke the passed action
     */
    public static StackButton createBackButtonWithAction(Action action)
    {
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // With no action, the button runs and pops actions pushed with addAction. With a caller's
        // action, that action runs on every press and addAction and clear only change visibility.
        // The action's NAME is overwritten with the localized label, so every other component
        // sharing that action is relabelled too.
        if (action == null)
        {
            // The cast holds because styleButton returns the same button it was given.
            return (StackButton) styleDefaultButton(new StackButton(res.getString("button.back.label")), SwingConstants.CENTER);
        }
        else
        {
            action.putValue(Action.NAME, res.getString("button.back.label"));
            return (StackButton) styleDefaultButton(new StackButton(action), SwingConstants.CENTER);
        }
    }
    
    public static StackButton createMoreButton()
    {    
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);        
        return (StackButton) styleDefaultButton(new StackButton(res.getString("button.more.label")), SwingConstants.CENTER);
    }
    
    public static StackButton createMoreButtonWithAction(Action action)
    {    
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        
        // Same as createBackButtonWithAction, but with the "more" label.
        if (action == null)
        {
            return (StackButton) styleDefaultButton(new StackButton(res.getString("button.more.label")), SwingConstants.CENTER);
        }
        else
        {
            action.putValue(Action.NAME, res.getString("button.more.label"));
            return (StackButton) styleDefaultButton(new StackButton(action), SwingConstants.CENTER);
        }
    }

    public static JButton createOtherMeaningsButton(Action otherMeaningsAction)
    {
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // These calls change the passed action itself: the test ID and the localized NAME stay set
        // on it after the button is built.
        otherMeaningsAction.putValue("lab126TestID", "FullInfoOtherMeanings");
        otherMeaningsAction.putValue(Action.NAME, res.getString("button.other.label"));
        return styleDefaultButton(new JButton(otherMeaningsAction), SwingConstants.CENTER);
    }

    public static JButton createUseMeaningButton(Action useMeaningAction)
    {
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        useMeaningAction.putValue("lab126TestID", "SimpleInfoCardUseMeaningAction");
        useMeaningAction.putValue(Action.NAME, res.getString("button.use.label"));
        return styleDefaultButton(new JButton(useMeaningAction), SwingConstants.CENTER);
    }

    public static JPanel createYesNoPanel(Action yesAction, Action noAction)
    {
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        yesAction.putValue(Action.NAME, res.getString("widget.yes.label"));
        noAction.putValue(Action.NAME, res.getString("widget.no.label"));

        yesAction.putValue("lab126TestID", "FullInfoCardYesAction");
        noAction.putValue("lab126TestID", "FullInfoCardNoAction");
        
        // The panel holds a Yes button, a vertical separator and a No button. Each one's position
        // comes from GridBagConstraints in the bundle.
        final JPanel buttonPanel = new JPanel(new GridBagLayout());

        JButton yesButton = new JButton(yesAction);
        // Yes is right-aligned and No is left-aligned, so the two labels mirror each other around
        // the separator.
        yesButton = styleButton(yesButton, SwingConstants.RIGHT, (Border) res.getObject("widget.yes.label.border"),
                (Font) res.getObject("widget.font"), ((Integer) res.getObject("widget.height")).intValue());
        buttonPanel.add(yesButton, (GridBagConstraints) res.getObject("widget.yes.label.constraints"));
        
        buttonPanel.add(new KindleSeparator(SwingConstants.VERTICAL, ((Integer) res.getObject("widget.separator.thickness")).intValue()),
                (GridBagConstraints) res.getObject("widget.separator.constraints"));

        JButton noButton = new JButton(noAction);
        noButton = styleButton(noButton, SwingConstants.LEFT, (Border) res.getObject("widget.no.label.border"), 
                (Font) res.getObject("widget.font"), ((Integer) res.getObject("widget.height")).intValue());
        buttonPanel.add(noButton, (GridBagConstraints) res.getObject("widget.no.label.constraints"));
        
        // Minimum and maximum are both widget.width by widget.height, which pins the panel size in
        // layouts that honor them.
        buttonPanel.setMinimumSize(new Dimension(((Integer) res.getObject("widget.width")).intValue(), 
                ((Integer) res.getObject("widget.height")).intValue()));
        buttonPanel.setMaximumSize(new Dimension(((Integer) res.getObject("widget.width")).intValue(), 
                ((Integer) res.getObject("widget.height")).intValue()));

        return buttonPanel;
    }

    /**
     * Creates a button cell that invokes the given action.
     * 
     * @param action the action to invoke when the button is pressed
     * @param indicateHighlight whether the cell should indicate when it is rolling over
     * @return a KindleCell containing a button configured as specified
     */
    public static KindleCell createOptionCell(Action action, boolean indicateHighlight)
    {
        return createCell(action, indicateHighlight, false, false);
    }

    /**
     * Creates a button cell that behaves like a radio button.
     * 
     * @param action the action to invoke when the button is pressed
     * @param selected whether the cell starts out selected
     * @return a KindleCell containing a button configured as specified
     */
    public static KindleCell createCheckboxCell(Action action, boolean selected)
    {
        // Checkbox cells never get the rollover arrowhead, because rollover is always false here.
        return createCell(action, false, selected, true);
    }

    /**
     * Factory for creating cells
     * 
     * @param action the action the button invokes
     * @param rollover whether the button should indicate rollover
     * @param selected whether the button is selected and shown in bold
     * @param checkbox whether the button should act like a checkbox
     * @return a KindleCell containing a button configured as specified
     */
    private static KindleCell createCell(final Action action, final boolean rollover,
                final boolean selected, final boolean checkbox)
    {
        AbstractButton button;
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        // A checkbox cell is a JRadioButton that shows a checkmark as its selected icon. The
        // client properties are read by the Kindle look and feel.
        if (checkbox)
        {
            JRadioButton rb = new JRadioButton(action);
            button = KindleSwingUtilities.configureButton(rb, rollover);
            button.putClientProperty("classic.look", Boolean.TRUE);
            button.putClientProperty("radiobutton.checkbox", Boolean.TRUE);
            button.putClientProperty("highlight.normal.button", Boolean.FALSE);
            button.putClientProperty("menu.item.icon.style", Boolean.TRUE);
            button.setSelectedIcon(KindleIconFactory.getCheckmarkIcon());
            button.setSelected(selected);
        }
        else
        {
            JButton jButton = new JButton(action);
            button = KindleSwingUtilities.configureButton(jButton, rollover);
            button.putClientProperty("highlight.normal.button", Boolean.TRUE);
        }
        // Selected cells use the bold font. Option cells always pass selected as false, so they
        // always get the regular font.
        button.setFont((Font) res.getObject(selected ? "button.option.font.bold" : "button.option.font"));

        if (rollover)
        {
            // Rollover cells get an arrowhead icon
            final int iconSize = ((Integer) res.getObject("button.icon.size")).intValue();
            button.setIcon(new ArrowheadIcon(iconSize, iconSize, SwingConstants.EAST));
            button.putClientProperty("menu.item.icon.style", Boolean.TRUE);
        }

        button.setVerticalAlignment(SwingConstants.CENTER);
        button.setHorizontalAlignment(SwingConstants.LEADING);

        // Set alignment for xor
        button.putClientProperty("button.xor.insets", res.getObject("button.xor.insets"));
        ReaderAccessibilityUtils.makeAccessible(button);

        return new KindleCell(button);
    }

    private static JButton styleDefaultButton(JButton button, int alignment)
    {
        ResourceBundle res = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        return styleButton(button, alignment, null, (Font) res.getObject("button.font"),
                ((Integer) res.getObject("button.height")).intValue());
    }

    private static JButton styleButton(JButton button, int alignment, Border border, Font font, int height)
    {
        button.setFont(font);
        // Only the height is forced. The width stays the preferred width computed from the text
        // and font, which is why the font is set first.
        button.setPreferredSize(new Dimension(button.getPreferredSize().width, height));
        button.setHorizontalAlignment(alignment);
        button.setHorizontalTextPosition(alignment);
        button.putClientProperty("highlight.normal.button", Boolean.TRUE);
        // styleDefaultButton passes null here, so default buttons end up with no border.
        button.setBorder(border);
        ReaderAccessibilityUtils.makeAccessible(button);
        return button;
    }

    /**
     * A back button backed by a last-in, first-out stack of actions. When it is built from a
     * label, it stays visible only while actions remain.
     */
    public static class StackButton
        extends JButton
    {
        /**
         * The stack of actions for the back button
         */
        private final Stack actionStack = new Stack();
        
        public StackButton(Action action)
        {
            super(action);
        }
        
        public StackButton(String name)
        {
            super();
            setAction(new AbstractAction(name)
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Pressing with an empty stack only hides the button. Otherwise the most
                    // recently added action runs, and the button hides if that was the last one.
                    // For example, after adding A then B, the first press runs B and stays
                    // visible, and the second press runs A and hides.
                    if (actionStack.isEmpty())
                    {
                        setVisible(false);
                    }
                    else
                    {
                        ((Action) actionStack.pop()).actionPerformed(e);
                        setVisible(!actionStack.isEmpty());
                    }
                }
            });
        }

        /**
         * Pushing an action always shows the button, even if it was hidden after the stack
         * emptied.
         */
        public void addAction(Action action)
        {
            actionStack.push(action);
            setVisible(true);
        }
        
        public void clear()
        {
            // Clearing discards pending actions without running any of them.
            actionStack.clear();
            setVisible(false);
        }
    }

    /** A read-only wrapped text block (see createTextArea). */
    public static JTextArea createTextPanel(String text, Font font, Border border)
    {
        return createTextArea(text, font, border);
    }
}
