// Stand-in for the device toolkit's dialog: title bar, content pane and command bar in an undecorated window.
package com.amazon.agui.swing;

import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * A dialog of the device: a window with a title bar (title and close
 * button), a content pane and a command bar. The dialog is itself the panel
 * that holds these parts; its frame is an undecorated window that the window
 * manager places by the window parameters. Subclasses give the look through
 * the protected getters and fill the content pane; postDialog shows the
 * dialog and closeDialog hides it.
 */
public class KDialog extends JPanel {

    /** No command bar is shown. */
    public static final int COMMAND_BAR_NONE = -1;
    /** The command bar stands under the title bar. */
    public static final int COMMAND_BAR_TOP = 1;
    /** The command bar stands at the bottom of the dialog. */
    public static final int COMMAND_BAR_BOTTOM = 2;

    private static final int DEFAULT_TITLE_HEIGHT = 40;

    /** The device's 5-way select and back keys. */
    private static final int SELECT_KEY = 61451;
    private static final int BACK_KEY = 61441;

    /** The height the border adds to a dialog. */
    protected static final int BORDER_HEIGHT = 4;

    /** The id the window manager knows the dialog's window by. */
    protected String KEY_WINDOWID = "KDialog";
    /** Whether the dialog may be hidden and shown again rather than closed. */
    protected boolean isHideable;

    /** Whether the dialog is a system dialog (set by subclasses before postDialog). */
    protected boolean systemDialog;
    /** The area near the close button that also closes the dialog when tapped. */
    protected Dimension mClosearea = new Dimension(0, 0);

    protected String title;
    private boolean modal;
    private String windowId;
    protected String appId;
    private String modality;
    private String keyboardType;
    private boolean autoCentered = true;
    private boolean autoBorders = true;
    private boolean titleBarEnabled = true;
    private boolean closeIconButtonEnabled = true;
    private boolean flashOnHide;
    private int commandBarPosition = COMMAND_BAR_BOTTOM;
    protected Rectangle dialogBounds;

    private final JPanel contentPane;
    /** Subclasses may put their own title panel here before the dialog is assembled. */
    protected JPanel titlePanel;
    protected JLabel titleLabel;
    private final CommandBar commandBar;
    private JButton closeIconButton;
    private JFrame frame;
    private boolean building = true;

    public KDialog() {
        this(null);
    }

    public KDialog(String title) {
        this(title, true);
    }

    public KDialog(String title, boolean modal) {
        this(title, modal, null);
    }

    /**
     * @param windowId the id the window manager knows the window by; "dismissible", which callers
     * give as the second argument too (the reader's Go To, font and footnotes dialogs), is the modality
     */
    public KDialog(String title, String windowId) {
        this(title, true, "dismissible".equals(windowId) ? null : windowId);
        if ("dismissible".equals(windowId)) {
            setModality(windowId);
        }
    }

    public KDialog(String title, boolean modal, String windowId) {
        super(new BorderLayout());
        this.title = title;
        this.modal = modal;
        this.windowId = windowId;
        setBackground(KindleColor.WHITE);
        setForeground(KindleColor.BLACK);
        titleLabel = new JLabel();
        titlePanel = new JPanel(new BorderLayout());
        titlePanel.setOpaque(false);
        contentPane = new JPanel(new BorderLayout());
        contentPane.setOpaque(false);
        commandBar = new CommandBar();
        add(contentPane, BorderLayout.CENTER);
        building = false;
    }

    /**
     * Components added to the dialog go into its content pane.
     */
    protected void addImpl(Component comp, Object constraints, int index) {
        if (building || comp == contentPane || comp == titlePanel || comp == commandBar) {
            super.addImpl(comp, constraints, index);
        } else {
            contentPane.add(comp, constraints, index);
        }
    }

    /**
     * The layout of the dialog is that of its content pane.
     */
    public void setLayout(LayoutManager mgr) {
        if (contentPane == null) {
            super.setLayout(mgr);
        } else {
            contentPane.setLayout(mgr);
        }
    }

    public void remove(Component comp) {
        if (comp != null && comp.getParent() == contentPane) {
            contentPane.remove(comp);
        } else {
            super.remove(comp);
        }
    }

    /**
     * @return the panel holding the content of the dialog
     */
    public JPanel getContentPane() {
        return contentPane;
    }

    public CommandBar getCommandBar() {
        return commandBar;
    }

    /**
     * @param position COMMAND_BAR_NONE, COMMAND_BAR_TOP or COMMAND_BAR_BOTTOM
     */
    public void setCommandBarPosition(int position) {
        commandBarPosition = position;
        if (isShowing()) {
            assemble();
        }
    }

    public int getCommandBarPosition() {
        return commandBarPosition;
    }

    public JPanel getTitlePanel() {
        return titlePanel;
    }

    public JLabel getTitleLabel() {
        return titleLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        titleLabel.setText(title);
        if (frame != null) {
            frame.setTitle(title);
        }
    }

    public boolean isModal() {
        return modal;
    }

    /**
     * @param modality "true", "false" or "dismissible" (closed by a tap outside it)
     */
    public void setModality(String modality) {
        this.modality = modality;
        this.modal = !"false".equals(modality);
    }

    public String getWindowId() {
        return windowId != null ? windowId : KEY_WINDOWID;
    }

    /**
     * Set the keyboard the window expects ("abc", "123", or null for none).
     */
    public void setKeyboardType(String type) {
        keyboardType = type;
        if (frame != null) {
            KindleFrameFactory.getWindowParameters(frame).setExpectedKeyboard(type);
        }
    }

    /**
     * Let the listener take the mouse events over the whole window, through its glass pane.
     */
    public void setGlassPanelMouseListener(GlassPanelMouseListener listener) {
        java.awt.Component glass = getFrame().getGlassPane();
        glass.addMouseListener(listener);
        glass.addMouseMotionListener(listener);
        glass.setVisible(true);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    /** Whether the dialog is centred on the screen when shown. */
    public void setAutoCenteredEnabled(boolean enabled) {
        autoCentered = enabled;
    }

    /** Whether the dialog draws its own border around itself. */
    public void setAutoBordersEnabled(boolean enabled) {
        autoBorders = enabled;
    }

    public void setTitleBarEnabled(boolean enabled) {
        titleBarEnabled = enabled;
        if (isShowing()) {
            assemble();
        }
    }

    public boolean isTitleBarEnabled() {
        return titleBarEnabled;
    }

    /** Whether the dialog is assembled with a title bar; dialogs that decide it themselves override this. */
    public boolean hasTitleBar() {
        return titleBarEnabled;
    }

    /** Asks the dialog to show (post) or hide itself; subclasses refine what showing means. */
    public void visibleChanged(boolean visible) {
        if (visible) {
            postDialog();
        } else {
            hideDialog();
        }
    }

    public void setCloseIconButtonEnabled(boolean enabled) {
        closeIconButtonEnabled = enabled;
        if (closeIconButton != null) {
            closeIconButton.setVisible(enabled);
        }
    }

    /** Whether the screen flashes when the dialog is hidden. */
    public void forceFlashOnHideDialog(boolean flash) {
        flashOnHide = flash;
    }

    /**
     * @return the button with the close icon of the title bar
     */
    public JButton getCloseIconButton() {
        if (closeIconButton == null) {
            closeIconButton = new JButton(getCloseIcon());
            closeIconButton.addActionListener(getCloseAction());
            closeIconButton.setBorderPainted(false);
            closeIconButton.setContentAreaFilled(false);
            closeIconButton.setFocusPainted(false);
            closeIconButton.setName("KDialog.close_button");
            closeIconButton.setVisible(closeIconButtonEnabled);
        }
        return closeIconButton;
    }

    public JButton getCloseButton() {
        return getCloseIconButton();
    }

    /**
     * @return the action that closes the dialog
     */
    public Action getCloseAction() {
        return new CloseAction(this);
    }

    /**
     * Set the place and size of the dialog on the screen.
     */
    public void setDialogBounds(Rectangle bounds) {
        dialogBounds = bounds != null ? new Rectangle(bounds) : null;
        if (frame != null && dialogBounds != null) {
            frame.setBounds(dialogBounds);
            frame.validate();
        }
    }

    /**
     * Set the size of the dialog, centred on the screen.
     */
    public void setDialogBounds(Dimension size) {
        Dimension screen = getScreenSize();
        setDialogBounds(new Rectangle((screen.width - size.width) / 2, (screen.height - size.height) / 2,
                                      size.width, size.height));
    }

    /**
     * @return the bounds the dialog has or will have when shown
     */
    public Rectangle getDialogBounds() {
        if (dialogBounds != null) {
            return new Rectangle(dialogBounds);
        }
        Rectangle r = getPreferredDialogBounds();
        return r != null ? r : getDefaultDialogBounds();
    }

    /**
     * @return the bounds the dialog asks for; by default those that fit its
     * preferred size, centred if auto centring is on
     */
    Rectangle getPreferredDialogBounds() {
        Dimension pref = getPreferredSize();
        Dimension screen = getScreenSize();
        Rectangle def = getDefaultDialogBounds();
        int w = Math.min(screen.width, Math.max(pref.width, def.width));
        int h = Math.min(screen.height, pref.height);
        if (autoCentered) {
            return new Rectangle((screen.width - w) / 2, (screen.height - h) / 2, w, h);
        }
        return new Rectangle(def.x, def.y, w, h);
    }

    protected Dimension getScreenSize() {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    /**
     * Build the window and show the dialog.
     */
    public void postDialog() {
        postWindow();
    }

    /**
     * Show the dialog for the given application (a subclass's postDialog() that calls this is not
     * run again).
     */
    public void postDialog(String owner) {
        setAppId(owner);
        postWindow();
    }

    /**
     * Show the dialog.
     * @param suppressMask whether the screen behind is left undimmed (it always is here)
     */
    public void postDialog(boolean suppressMask) {
        postWindow();
    }

    /** Builds the window and shows it (every form of postDialog ends here). */
    void postWindow() {
        assemble();
        JFrame f = getFrame();
        Rectangle b = dialogBounds != null ? dialogBounds : getPreferredDialogBounds();
        f.setBounds(b);
        f.validate();
        f.setVisible(true);
        f.toFront();
    }

    /**
     * Hide the dialog, keeping its window for showing again.
     */
    public void hideDialog() {
        if (frame != null) {
            frame.setVisible(false);
        }
    }

    /**
     * Hide the dialog and let its window go.
     */
    public void closeDialog() {
        if (frame != null) {
            frame.setVisible(false);
            frame.dispose();
        }
    }

    /**
     * @return the window of the dialog, made when first asked for; in it the 5-way select key
     * presses the focused button and the back key closes the dialog
     */
    public JFrame getFrame() {
        if (frame == null) {
            frame = KindleFrameFactory.createFrame(title);
            frame.setContentPane(this);
            KindleFrameFactory.WindowParameters params = createFrameParameters();
            KindleFrameFactory.setWindowParameters(frame, params);
            frame.addWindowListener(new CloseDialogListener(this));
            JRootPane root = frame.getRootPane();
            // Shown in the frame, a dialog's window stays above the booklets' windows, also those shown after it.
            JLayeredPane.putLayer(root, JLayeredPane.MODAL_LAYER.intValue());
            root.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(SELECT_KEY, 0), "select");
            root.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(BACK_KEY, 0), "back");
            root.getActionMap().put("select", new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                    if (focused instanceof AbstractButton) {
                        ((AbstractButton) focused).doClick();
                    }
                }
            });
            root.getActionMap().put("back", getCloseAction());
        }
        return frame;
    }

    /**
     * @return the parameters the window manager is given for the dialog's window
     */
    protected KindleFrameFactory.WindowParameters createFrameParameters() {
        KindleFrameFactory.WindowParameters params =
            KindleFrameFactory.createDialogWindowParameters(appId, modal, modality);
        params.setWindowId(getWindowId());
        params.setUseAutoBorders(autoBorders);
        params.setExpectedKeyboard(keyboardType);
        if (flashOnHide) {
            params.setFlashOnHide("F");
        }
        return params;
    }

    /**
     * Lay out the title bar, content pane and command bar.
     */
    protected void assemble() {
        building = true;
        try {
            super.removeAll();
            if (hasTitleBar()) {
                createTitle();
                super.addImpl(titlePanel, BorderLayout.NORTH, -1);
            }
            if (autoBorders && getBorder() == null) {
                setBorder(new LineBorder(KindleColor.BLACK, 2));
            }
            Border contentBorder = getDefaultContentPaneBorder();
            if (contentBorder != null && contentPane.getBorder() == null) {
                contentPane.setBorder(contentBorder);
            }
            JPanel center = contentPane;
            if (commandBarPosition != COMMAND_BAR_NONE && commandBar.isEnabled()) {
                setUpCommandBar();
                Border commandBarBorder = getCommandBarBorder();
                if (commandBarBorder != null) {
                    commandBar.setBorder(commandBarBorder);
                }
                center = new JPanel(new BorderLayout());
                center.setOpaque(false);
                center.add(contentPane, BorderLayout.CENTER);
                center.add(commandBar, commandBarPosition == COMMAND_BAR_TOP ? BorderLayout.NORTH
                                                                             : BorderLayout.SOUTH);
            }
            super.addImpl(center, BorderLayout.CENTER, -1);
        } finally {
            building = false;
        }
        revalidate();
        repaint();
    }

    /**
     * Fill the title panel with the title and the close button.
     */
    protected void createTitle() {
        titlePanel.removeAll();
        titleLabel.setText(title);
        titleLabel.setFont(getTitleFont());
        titleLabel.setForeground(KindleColor.BLACK);
        titleLabel.setHorizontalAlignment(SwingConstants.LEADING);
        titlePanel.add(titleLabel, BorderLayout.CENTER);
        JButton close = getCloseIconButton();
        close.setBorder(new EmptyBorder(0, getTitleCloseGap(), 0, 0));
        titlePanel.add(close, BorderLayout.EAST);
        titlePanel.setBorder(getTitlePanelBorder());
        int h = getTitleBarHeight();
        titlePanel.setPreferredSize(new Dimension(titlePanel.getPreferredSize().width, h));
    }

    /**
     * Set the style and place of the command bar; called before the bar is shown.
     */
    protected void setUpCommandBar() {
    }

    /**
     * @return the border of the content pane, none by default
     */
    protected Border getDefaultContentPaneBorder() {
        return new EmptyBorder(8, 12, 8, 12);
    }

    /**
     * @return the border of the command bar, none (left as it is) by default
     */
    protected Border getCommandBarBorder() {
        return null;
    }

    /**
     * @return the border of the title panel
     */
    protected Border getTitlePanelBorder() {
        return new EmptyBorder(4, 12, 4, 4);
    }

    /**
     * @return the bounds of the dialog in the default orientation and size
     */
    protected Rectangle getDefaultDialogBounds() {
        Dimension screen = getScreenSize();
        int w = screen.width * 9 / 10;
        return new Rectangle((screen.width - w) / 2, screen.height / 4, w, screen.height / 2);
    }

    protected int getTitleBarHeight() {
        return DEFAULT_TITLE_HEIGHT;
    }

    protected int getTitleCloseGap() {
        return 8;
    }

    protected Font getTitleFont() {
        return (Font) java.util.ResourceBundle.getBundle("com.amazon.agui.swing.resources.ComponentResources")
                .getObject("KDialog.title.font");
    }

    protected Icon getCloseIcon() {
        return KindleIconFactory.getCloseIcon();
    }

    /**
     * The action that closes its dialog.
     */
    public static class CloseAction extends AbstractAction {
        private final KDialog dialog;

        public CloseAction(KDialog dialog) {
            super("close");
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent e) {
            dialog.closeDialog();
        }
    }

    /**
     * Closes its dialog when the window manager closes the window.
     */
    public static class CloseDialogListener extends WindowAdapter {
        private final KDialog dialog;

        public CloseDialogListener(KDialog dialog) {
            this.dialog = dialog;
        }

        public void windowClosing(WindowEvent e) {
            dialog.closeDialog();
        }
    }
}
