package com.amazon.ebook.booklet.reader.plugin.common.ui.tutorial;

import com.amazon.agui.swing.AnchoredDialog;
import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.plaf.kindle.NotchBorder;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.kindle.agui.util.AccessibleInterface;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * A tutorial dialog anchored to a component.
 * It displays a title or heading, optionally followed by a descriptive text and a set of action
 * buttons represented as text links.
 */
public class AnchoredTutorial extends AnchoredDialog
{
    private final ResourceLoader resourceLoader;
    private JPanel panel;
    private JTextArea headingArea;
    private JTextArea textArea;
    private AbstractAction action;
    private int dialogWidth;
    private String titleText;
    private String text;
    private ReaderSDK sdk;

    /**
     * Create and return the dialog.
     * @param titleText the main title displayed in the dialog.
     * @param invoker the component used as position reference for displaying the dialog.
     * @param resourceLoader ResourceLoader instance used to get the resources to be displayed.
     * @return the AnchoredTutorial created or null if the title or invoker component are null.
     */
    public static AnchoredTutorial create(String titleText,
                    JComponent invoker,
                    ResourceLoader resourceLoader,
                    final ReaderSDK sdk)
    {
        if (titleText == null || invoker == null)
        {
            return null;
        }
        else
        {
            return new AnchoredTutorial(titleText, invoker, resourceLoader, sdk);
        }
    }

    /**
     * Constructor.
     * @param titleText the main title displayed in the dialog.
     * @param invoker the component used as position reference for displaying the dialog.
     * @param resourceLoader ResourceLoader instance used to get the resources to be displayed.
     */
    private AnchoredTutorial(String titleText, JComponent invoker, ResourceLoader resourceLoader, ReaderSDK sdk)
    {
        // The second argument is passed as false; its meaning belongs to the AnchoredDialog
        // constructor.
        super(titleText, false);
        this.titleText = titleText;
        this.resourceLoader = resourceLoader;
        // The width is fixed here from the orientation at construction time, so later rotation
        // does not change it.
        dialogWidth = getDefaultWidth();
        this.sdk = sdk;

        setInvoker(invoker);
        setName("tutorial.dialog");
        // The dialog starts with no command bar; the first addAction call brings it back.
        hideCommandBar();
    }

    /**
     * Initialize the dialog's components.
     */
    public void initUI()
    {
        // Borders, fonts and sizes come from the shared component bundle, so this dialog matches
        // the look of the toolkit tooltips.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.agui.swing.resources.ComponentResources");
        // Hide the title bar and place the notch
        setTitleBarEnabled(false);
        setNotchOrientation(1);
        setNotchEdge(1); // Notch is on top

        // Create panel for text and buttons
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        Insets insets = ((Border)bundle.getObject("tooltip.panel.border"))
                        .getBorderInsets(panel);
        // The top, left and right insets come from the tooltip border, but the bottom uses its own
        // padding resource.
        Border border = BorderFactory.createEmptyBorder(insets.top, insets.left, resourceLoader
                        .getInt("autoshelving.tutorial.startactions.panel.padding.bottom"), insets.right);
        panel.setBorder(border);

        // The constructor stores titleText in the field, and setTitleText may replace it before
        // this call.
        if (titleText != null)
        {
            // Initialize heading text area
            headingArea = new JTextArea();
            headingArea.setFocusable(false);
            headingArea.setEditable(false);
            headingArea.setLineWrap(true);
            headingArea.setWrapStyleWord(true);
            headingArea.setFont(getTitleFont());
            headingArea.setName("tooltip.dialog.heading");
            headingArea.setBorder((Border)bundle.getObject("tooltip.text.area.border"));
            panel.add(headingArea);

            // The gap is added only when both text areas exist, and updateDialogBounds adds the
            // same separation to the height.
            if (text != null)
            {
                // Add some separation between the two text boxes
                panel.add(Box.createRigidArea(new Dimension(0, getTextSeparation())));
            }
        }

        if (text != null)
        {
            // Initialize text area
            textArea = new JTextArea();
            textArea.setFocusable(false);
            textArea.setEditable(false);
            textArea.setLineWrap(true);
            textArea.setWrapStyleWord(true);
            textArea.setFont(getTextFont());
            textArea.setName("tooltip.dialog.text");
            textArea.setBorder((Border)bundle.getObject("tooltip.text.area.border"));
            panel.add(textArea);
        }

        // Set the aria role and allow screen reader to focus on this component
        AccessibleUtils
                        .addAccessDataEntry(panel, "accessible",
                                        AccessibleInterface.PROPERTY_VALUE_TRUE);

        AccessibleUtils.addAccessDataEntry(panel, "aria-role", "alertdialog");

        if (headingArea != null)
        {
            AccessibleUtils.addAccessDataEntry(headingArea, "aria-role",
                            "label");
        }

        if (textArea != null)
        {
            AccessibleUtils.addAccessDataEntry(textArea, "aria-role",
                            "label");
        }

        // This must run after the text areas are added and the panel border is set, because the
        // widths come from the panel insets.
        updateDialogBounds();

        Container contentPane = getContentPane();
        // The cast assumes the content pane uses a FlowLayout; any other layout throws
        // ClassCastException here.
        FlowLayout layout = (FlowLayout)contentPane.getLayout();
        layout.setVgap(0);
        contentPane.add(panel);
    }

    /**
     * Update the dialog dimensions according to the current display configurations.
     */
    private void updateDialogBounds()
    {
        // Calculate the text area height if we use the entire width
        // Calculate how big the text area must be to contain the text.
        Dimension textSize = new Dimension();
        if (headingArea != null)
        {
            // Setting the width first makes the wrapped preferred height follow that width. For
            // example, a width of 300 with two wrapped lines gives a preferred height of two line
            // heights.
            headingArea.setSize(getTextAreaWidth(), getMinTextAreaHeight());
            headingArea.setText(titleText);
            headingArea.setSize(headingArea.getPreferredSize());
        }

        if (textArea != null)
        {
            textArea.setSize(getTextAreaWidth(), getMinTextAreaHeight());
            textArea.setText(text);
            textArea.setSize(textArea.getPreferredSize());
            textSize = textArea.getPreferredSize();
        }


        // Set the preferred size of the panel
        Insets panelInsets = panel.getInsets();
        // The panel width comes from the wider of the detail text and the heading, plus the insets.
        int panelWidth = Math.max((int)textSize.getWidth(),
                        headingArea != null ? (int)headingArea.getPreferredSize().getWidth() : 0)
                        + panelInsets.left + panelInsets.right;
        int panelHeight = (int)textSize.getHeight() + panelInsets.top + panelInsets.bottom
                        + (headingArea != null ? (int)headingArea.getPreferredSize().getHeight() : 0);
        int separation = 0;
        if (headingArea != null && textArea != null)
        {
            separation = getTextSeparation();
        }

        panel.setPreferredSize(new Dimension(panelWidth, panelHeight + separation));
        Rectangle bounds = new Rectangle();

        // This assumes the dialog border is a NotchBorder; the bounds add the notch height plus
        // both edge thicknesses.
        NotchBorder border = (NotchBorder)getBorder();
        CommandBar commandBar = getCommandBar();
        int buttonPanelHeight = 0;
        // The command bar height counts only once addAction has enabled the bar.
        if (commandBar.isEnabled())
        {
            // Since we don't set preferred size here, commandBar will calculate the layout and
            // preferred size itself.
            if (resourceLoader.isLandscape())
            {
                // In landscape the top padding is replaced, the side and bottom insets are kept,
                // and the preferred height is measured afterward.
                Insets commandBarInsets = commandBar.getBorder().getBorderInsets(commandBar);
                // Replace the command bar border, keeping its insets but using a custom top padding.
                commandBar
                                .setBorder(BorderFactory
                                                .createEmptyBorder(
                                                                resourceLoader
                                                                                .getInt("autoshelving.tutorial.startactions.commandbar.padding.top"),
                                                                commandBarInsets.left,
                                                                commandBarInsets.bottom,
                                                                commandBarInsets.right));
            }
            buttonPanelHeight = commandBar.getPreferredSize().height;
        }

        // Allow room for the dialog border and command bar
        bounds.width = panelWidth + border.getMinEdgeThickness() + border.getMaxEdgeThickness();
        // For example, a panel 100 high, notch 10, edges 2 and 4, buttons 30 and separation 8
        // gives a height of 154.
        bounds.height = panelHeight + border.getNotchHeight() + border.getMinEdgeThickness()
                        + border.getMaxEdgeThickness() + buttonPanelHeight + separation;

        setDialogBounds(bounds);
    }

    /**
     * @return the screen size, with width and height swapped when the screen is in portrait mode
     *         while the resource loader reports landscape.
     */
    private Dimension getOrientedScreenSize()
    {
        int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        // The return value is discarded; the call has effect only through whatever
        // FrameworkUtil.getPlatform does.
        FrameworkUtil.getPlatform(sdk);
        // A portrait screen with a landscape layout swaps the sides, so the clamping below uses
        // the rotated extent.
        if (isPortrait() && resourceLoader.isLandscape())
        {
            return new Dimension(screenHeight, screenWidth);
        } else {
            return new Dimension(screenWidth, screenHeight);
        }
    }

    /**
     * @return true if the current screen dimensions are in portrait mode.
     */
    private boolean isPortrait()
    {
        java.awt.Dimension size = Toolkit.getDefaultToolkit().getScreenSize();

        return (size.height > size.width);
    }

    @Override
    protected int calculateXPosition(Component anchor, Rectangle dialogBounds,
                    int desiredLeftInset)
    {
        // Get the screen dimensions
        int screenWidth = getOrientedScreenSize().width;

        // The tooltip is centered on the invoker
        int x = APP_INSET; // Initialize x to left inset of the app in case an invalid notchEdge is
                           // set
        if ((1 == notchEdge)
                        || (2 == notchEdge))
        {
            int invokerCenter = invoker.getLocationOnScreen().x + invoker.getWidth() / 2;
            x = invokerCenter - dialogBounds.width / 2;
        }
        else
        {
            throw new IllegalArgumentException(
                            "notchEdge must be set to NotchBorder.NOTCH_EDGE_TOP or"
                                            + "NotchBorder.NOTCH_EDGE_BOTTOM");
        }

        // Is x past the right edge of the screen?
        if (x + dialogBounds.width > screenWidth - APP_INSET)
        {
            // Bump left position to keep right edge of tooltip one border thickness
            // away from right edge of screen
            x = screenWidth - APP_INSET - dialogBounds.width;
        }

        // Is x past the left edge of the screen?
        if (x < APP_INSET)
        {
            x = APP_INSET; // Bump left position to keep left edge of tooltip one border thickness
                           // away from left edge of screen
        }
        return x;
    }

    @Override
    protected int calculateYPosition(Component anchor, Rectangle dialogBounds,
                    int desiredLeftInset)
    {
        int screenHeight = getOrientedScreenSize().height;
        // Place the tooltip on the side denoted by notchEdge, but allow flipping the notch edge to
        // the other side
        // if there isn't enough room for bounds.height on the selected side of the invoker.
        int y = 0;
        // Edge 1 places the dialog below the invoker. It flips above only when the flipped y is
        // positive.
        if (1 == notchEdge)
        {
            y = invoker.getLocationOnScreen().y + invoker.getHeight() + notchGap
                            - getInvokerBottomInset();
            // The invoker's bottom border inset is subtracted so the notch touches the visible
            // edge, not the border.
            if (y + dialogBounds.height > screenHeight)
            {
                // Flip notch edge to BOTTOM because top won't fit
                // but only if the result of flipping looks better (position greater than zero)
                int desiredY = invoker.getLocationOnScreen().y - notchGap - dialogBounds.height
                                + getInvokerTopInset();
                if (desiredY > 0)
                {
                    // This changes notchEdge as a side effect, and calculateNotchOffset and the
                    // border then use the flipped edge.
                    notchEdge = 2;
                    y = desiredY;
                }
            }
        }
        else if (2 == notchEdge)
        {
            // Edge 2 places the dialog above the invoker. It flips below only when the whole
            // dialog then fits under the screen height.
            y = invoker.getLocationOnScreen().y - notchGap - dialogBounds.height
                            + getInvokerTopInset();
            if (y < 0)
            {
                // Flip notch edge to TOP because BOTTOM won't fit
                // but only if the result of flipping will fit
                int desiredY = invoker.getLocationOnScreen().y + invoker.getHeight() + notchGap
                                - getInvokerBottomInset();
                if (desiredY + dialogBounds.height < screenHeight)
                {
                    notchEdge = 1;
                    y = desiredY;
                }
            }
        }
        else
        {
            throw new IllegalArgumentException(
                            "notchEdge must be set to NotchBorder.NOTCH_EDGE_TOP or"
                                            + "NotchBorder.NOTCH_EDGE_BOTTOM");
        }

        return y;
    }

    /**
     * Calculate notch offset relative to the tooltip
     */
    @Override
    protected int calculateNotchOffset(Component anchor, int halfNotchWidth, int arcDiameter)
    {
        int x = 0;
        if ((1 == notchEdge)
                        || (2 == notchEdge))
        {
            int invokerCenter = invoker.getLocationOnScreen().x + invoker.getWidth() / 2;
            // The offset is the invoker's on-screen centre minus half the notch width. For
            // example, an invoker at x=200 that is 100 wide with a half-notch of 12 gives 238.
            x = invokerCenter - halfNotchWidth;
        }
        else
        {
            throw new IllegalArgumentException(
                            "notchEdge must be set to NotchBorder.NOTCH_EDGE_TOP or"
                                            + "NotchBorder.NOTCH_EDGE_BOTTOM");
        }

        return x;
    }

    @Override
    protected KindleFrameFactory.WindowParameters createFrameParameters()
    {
        KindleFrameFactory.WindowParameters result = super.createFrameParameters();
        result.setChromeDialog(true);
        result.setHasCaret(true);
        return result;
    }

    /**
     * Post the dialog to the screen.
     */
    @Override
    public void postDialog()
    {
        KindleFrameFactory.WindowParameters params =
                        KindleFrameFactory.getWindowParameters(getFrame());
        // The flash flag goes into the frame's parameters before positioning and showing the
        // dialog.
        params.setFlashOnShow("S");

        KindleFrameFactory.setWindowParameters(getFrame(), params);
        // The position is worked out again at each post, so a moved invoker or a flipped edge is
        // picked up.
        calculatePositioning();
        super.postDialog();
    }

    /**
     * Set the title text.
     * @param titleText the heading text to display.
     */
    public void setTitleText(String titleText)
    {
        this.titleText = titleText;
    }

    /**
     * Set the sub-title or description of the main title.
     * @param detailText text to display just below the title.
     */
    public void setDetailText(String detailText)
    {
        text = detailText;
    }

    /**
     * Add a link to the tutorial dialog.
     * @param title the text to display in the link.
     * @param listener the action associated with the link
     */
    public void addAction(String title, final ActionListener listener)
    {
        showCommandBar();
        // Each call adds another link; earlier links are cleared only when the bar is first
        // enabled.
        getCommandBar().add(new NamedAction(title)
        {
            public void actionPerformed(ActionEvent e)
            {
                listener.actionPerformed(e);
            }
        });
    }

    /**
     * Hides the command bar, the one with the clickable links.
     */
    private void hideCommandBar()
    {
        // A position of -1 goes with disabling the bar, and showCommandBar later restores position
        // 2.
        setCommandBarPosition(-1);
        CommandBar commandBar = getCommandBar();
        commandBar.setEnabled(false);
    }

    /**
     * Shows the command bar, the one with the clickable links.
     */
    private void showCommandBar()
    {
        CommandBar commandBar = getCommandBar();
        // The check keeps later addAction calls from clearing links that were already added.
        if (!commandBar.isEnabled())
        {
            setCommandBarPosition(2);
            commandBar.removeAll();
            commandBar.setButtonLayout(5);
            commandBar.setEnabled(true);
        }
    }

    /**
     * @return subtract the panel insets from the dialog width.
     */
    private int getTextAreaWidth()
    {
        // The panel border must be set before this call, or the insets would be zero.
        return dialogWidth - panel.getInsets().left - panel.getInsets().right;
    }

    /**
     * @return current consistent tutorial dialog default width.
     */
    private int getDefaultWidth()
    {
        ResourceLoader loader = resourceLoader;
        return resourceLoader.isLandscape() ?
                        loader.getInt("autoshelving.tutorial.startactions.width")
                        : ((Integer)ResourceBundle.getBundle(
                                        "com.amazon.agui.swing.resources.ComponentResources")
                                        .getObject("tooltip.dialog.width")).intValue();
    }

    /**
     * @return the font to display the title.
     */
    protected Font getTitleFont()
    {
        return (Font)ResourceBundle.getBundle(
                        "com.amazon.agui.swing.resources.ComponentResources")
                        .getObject("KDialog.title.font");
    }

    /**
     * @return the font to display the text.
     */
    private Font getTextFont()
    {
        return (Font)ResourceBundle.getBundle(
                        "com.amazon.agui.swing.resources.ComponentResources")
                        .getObject("tooltip.dialog.font");
    }

    /**
     * @return the min height to use when calculating the preferred size.
     */
    private int getMinTextAreaHeight()
    {
        return ((Integer)ResourceBundle.getBundle(
                        "com.amazon.agui.swing.resources.ComponentResources")
                        .getObject("tooltip.text.area.min.height"))
                        .intValue();
    }

    /**
     * @return the size of the rigid area that will separate the two text areas.
     */
    private int getTextSeparation()
    {
        // This calls getInt statically on ResourceLoader, unlike the instance calls elsewhere in
        // this class.
        return ResourceLoader.getInt("autoshelving.tutorial.startactions.text.separation");
    }

    /**
     * An abstract action that has a name.
     */
    abstract class NamedAction extends AbstractAction
    {
        private final String name;
        NamedAction(String name)
        {
            this.name = name;
            setEnabled(true);
        }

        @Override
        public Object getValue(String key)
        {
            // The name is returned for the "Name" key, which the command bar reads as the link
            // text; other keys use AbstractAction storage.
            Object value = "Name".equals(key) ? this.name : super.getValue(key);
            return value;
        }
    }

    /**
     * @return bottom inset of the component
     */
    private int getInvokerBottomInset()
    {
        return getBorderInsets(invoker).bottom;
    }

    /**
     * @return top inset of the component
     */
    private int getInvokerTopInset()
    {
        return getBorderInsets(invoker).top;
    }

    /**
     * @param c The component to return the insets for.
     * @return the current component's insets.
     */
    private Insets getBorderInsets(Component c)
    {
        // Components that are not a JComponent, or have no border, give zero insets, so null is
        // never returned.
        if (c == null || !(c instanceof JComponent))
        {
            return new Insets(0, 0, 0, 0);
        }
        JComponent jc = (JComponent)c;
        return jc.getBorder() != null && jc.getBorder().getBorderInsets(c) != null ? jc
        .getBorder().getBorderInsets(c) : new Insets(0, 0, 0, 0);
    }
}
