package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.readingtime.badge.booklet.controller.BadgeHomeController;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.NumberUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.behavior.event.PageTurnEvent;
import com.amazon.kindle.control.util.DialogUtils;
import com.amazon.kindle.control.util.PageUtils;
import com.amazon.kindle.keyboard.KeyboardUtils;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This dialog lets the user jump to a page by typing its number, then turns pages one at a time
 * until it is reached.
 */
public class BadgeGotoPageDialog extends ReaderKDialog{


    /** to log message */
    private static final Log LOG = Log.vd("GoToPageDialog");

    private static final int FIRST_PAGE = 1;

    /**
     * Window ID for this dialog.
     */
    private final String KEY_WINDOWID = "GoToPageDialog";

    private JLabel pageLabel;

    private JTextField pageInput;

    private JButton okButton;

    /**
     * Controller for the current DisplayController instance.
     */
    private final BadgeHomeController homeController;

    /** If map is null, use pageItemCount. */
    private Map pageMap;
    /**
     * This is used only when pageMap is null.
     */
    private int pageItemCount;

    /**
     * Create the dialog.
     *
     * @param controller
     *            The current DisplayController.
     * @throws IllegalArgumentException
     *             If currentPanel is not a ContentTable
     */
    public BadgeGotoPageDialog(BadgeHomeController controller) {
        super(controller.bCi().getName(), true, "pad");
        homeController = controller;
        JPanel currentPanel = controller.getContentPanel();
        if (currentPanel instanceof ContentTable) {
            // brr() decides which source the page count comes from: the page map, or the item
            // count per page.
            if (((ContentTable) currentPanel).brr()) {
                pageMap = (((ContentTable) currentPanel).getPageMap());
            } else {
                pageItemCount = (((ContentTable) currentPanel).getPageItemCount());
            }
            initGUI();
        } else
            throw new IllegalArgumentException("Panel is not a ContentTable");
    }

    /**
     * Initialize UI of this GotoPageDialog
     */
    private void initGUI() {
        ResourceBundle gotoPageResources = ResourceBundle.getBundle("com.amazon.kindle.control.resources.DialogResources");

        // pre-initialize dialog sets
        setTitleBarEnabled(true);
        setTitle(gotoPageResources.getString("gotoPage.dialog.title"));
        setCloseIconButtonEnabled(false);
        setCommandBarPosition(2);

        // layout dialog sets
        Container gotoPageDialogPane = getContentPane();
        gotoPageDialogPane.setLayout(new GridBagLayout());

        Dimension inputSize = (Dimension) gotoPageResources.getObject("gotoPage.inputField.size");
        int inputAlignment = ((Integer) gotoPageResources.getObject("gotoPage.inputField.horzAlignment")).intValue();

        // prepare the page input component
        pageInput = new JTextField();

        KeyboardUtils.configure(pageInput, ":pad:");
        // The document caps how many characters can be typed.
        pageInput.setDocument(DialogUtils.createLimitedDocument(((Integer) gotoPageResources.getObject("gotoPage.pageInput.maxChars")).intValue()));
        pageInput.addKeyListener(keyListener);
        pageInput.addFocusListener(focusListener);
        // initialize the okButton for going to a page
        pageInput.getDocument().addDocumentListener(documentListener);

        pageInput.setHorizontalAlignment(inputAlignment);
        pageInput.setPreferredSize(inputSize);
        pageInput.setMinimumSize(inputSize);
        pageInput.setName("gotoPage.pageInput.layout");
        gotoPageDialogPane.add(pageInput, gotoPageResources.getObject("gotoPage.pageInput.layout"));

        // prepare the page label
        pageLabel = new JLabel(createLabelText());
        pageLabel.setVerticalTextPosition(SwingConstants.CENTER);
        pageLabel.setName("gotoPage.pageInput.label.layout");
        gotoPageDialogPane.add(pageLabel, gotoPageResources.getObject("gotoPage.pageInput.label.layout"));

        // prepare the OK button and add it to the command bar
        okButton = DialogUtils.a(new AbstractAction() {
            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            public void actionPerformed(ActionEvent e) {
                submit();
            }
        }, gotoPageResources.getString("gotoPage.okButton.label"));

        okButton.setName("gotoPage.okButton.label");
        // The button starts disabled; updateOkButton enables it once the input text passes
        // StringUtil.wG.
        okButton.setEnabled(false);

        // add the buttons to the command bar
        CommandBar commandBar = getCommandBar();

        commandBar.add(DialogUtils.createCancelButton(this));
        commandBar.add(okButton);

        // set the gotoPage dialog properly
        Rectangle gotoPageDialogBounds = getDialogBounds();


        gotoPageDialogBounds.setSize((Dimension) gotoPageResources.getObject("gotoPage.dialog.size"));

        setDialogBounds(gotoPageDialogBounds);

    }

    public String getWindowId() {
        return KEY_WINDOWID;
    }

    private void updateOkButton() {
        okButton.setEnabled(StringUtil.wG(pageInput.getText()));
    }

    private FocusAdapter focusListener = new FocusAdapter() {

        /*
         * (non-Javadoc)
         *
         * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
         */
        public void focusGained(FocusEvent event) {
            // clear the entry since we do not display the current page
            pageInput.setText("");
        }
    };

    private DocumentListener documentListener = new DocumentListener() {
        /*
         * (non-Javadoc)
         *
         * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
         */
        public void changedUpdate(DocumentEvent event) {
            updateOkButton();
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
         */
        public void insertUpdate(DocumentEvent event) {
            updateOkButton();
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
         */
        public void removeUpdate(DocumentEvent event) {
            updateOkButton();
        }
    };

    private KeyAdapter keyListener = new KeyAdapter() {
        /*
         * (non-Javadoc)
         *
         * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
         */
        public void keyReleased(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // consume this event since we will process it here.
                e.consume();
                // Enter submits directly, but submit() still does nothing unless the OK button is
                // enabled.
                submit();
            }
        }
    };

    /**
     * Go to the input page if it's valid.
     */
    private void submit() {
        // Get out if button is not enabled
        if (!okButton.isEnabled())
            return;

        boolean pageTurned = false;
        // Cannot resolve page number if no input
        if (StringUtil.wG(pageInput.getText()))
            pageTurned = goToEnteredPage();

        if (pageTurned) {
            PageTurnEvent.bEo().fire();
        } else {
            LOG.error("Go to page operation failed.");
        }
        // The dialog closes and the panel is repainted whether or not the page turn succeeded.
        closeDialog();
        homeController.getContentPanel().repaint();
    }

    /**
     * Get a formatted label message string
     * @return a formatted label message string
     */
    private String createLabelText() {
        return MessageFormat.format(ResourceBundle.getBundle("com.amazon.kindle.control.resources.DialogResources")
                    .getString("gotoPage.pageInput.label.template"), new Object[] { new Integer(getPageCount()) });
    }

    protected int getPageCount() {
        if (pageMap == null) {
            // FIRST_PAGE - 1 gives the zero-based start used by PageUtils.
            return PageUtils.A(FIRST_PAGE - 1, FIRST_PAGE - 1, pageItemCount);
        }
        return PageUtils.a(FIRST_PAGE - 1, FIRST_PAGE - 1, pageMap);
    }

    /**
     * Get the entered page from the submission and handle it.
     *
     * @return {@code true} if a page was able to be turned to, {@code false} otherwise
     */
    private boolean goToEnteredPage() {
        int pageCount = getPageCount();
        // With fewer than 2 pages there is nowhere to go, so the jump is treated as a failure.
        if (pageCount < 2) {
            return false;
        }

        NumberFormat numberFormat = NumberUtil.getIntegerFormat();
        ParsePosition parsePosition = new ParsePosition(0);

        // Parsing starts at the first character; text that is not a number makes parse return null
        // and intValue throw.
        int pageTogoTo = numberFormat.parse(pageInput.getText(), parsePosition).intValue();

        // Out-of-range input is clamped. For example, with 10 pages, 0 becomes 1 and 25 becomes
        // 10.
        if (pageTogoTo < FIRST_PAGE) {
            pageTogoTo = FIRST_PAGE;
        } else if (pageTogoTo > pageCount) {
            pageTogoTo = pageCount;
        }
        return goToPage(pageTogoTo);
    }

    /**
     * Go to the given page.
     *
     * @param pageNumber
     *            the page number (starting at FIRST_PAGE)
     * @return {@code true} if a page was able to be turned to, {@code false} otherwise
     */
    protected boolean goToPage(int pageNumber) {
        if (homeController == null) {
            return false;
        }

        // Pages are turned one call per step, from the page the model's cursor is on, forward
        // or backward to the target.
        int current = PageUtils.getPageNumber(homeController.getModel().getCursor(), pageItemCount);
        for (int index = current; index < pageNumber; index++) {
            homeController.nextPage();
        }
        for (int index = current; index > pageNumber; index--) {
            homeController.aBn();
        }
        return true;
    }

    /**
     * @return the current DisplayController
     */
    protected DisplayController getDisplayController() {
        return homeController;
    }
}
