package com.amazon.ebook.booklet.reader.plugin.jit.tutorials;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleInterface;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.DeviceFeatureUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.control.util.DialogUtils;
import com.amazon.kindle.device.ScreenRotationEvent;
import com.amazon.kindle.device.ScreenRotationListener;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.screenReader.ScreenReaderService;
import com.amazon.kindle.screenReader.ScreenReaderStatusListener;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Modal tutorial card shown when a book opens. It lists how to turn pages and bring up the
 * toolbar, and shows an image that follows the screen orientation. It listens for rotation and
 * screen reader changes from construction until closeDialog, which must run to release both
 * listeners.
 */
public class PageTurnOnBookOpenDialog extends KDialog implements ScreenRotationListener, ScreenReaderStatusListener
{
    /**
     * Default Logger for the class
     */
    private static final Log LOG = Log.getLogger("PageTurnTutorialDialog");

    /**
     * Resource bundle containing the strings and other resources needed for the tutorial dialog
     */
    private static final String TUTORIAL_RESOURCE_BUNDLE =
            "com.amazon.ebook.booklet.reader.plugin.jit.resources.PageTurnTutorialDialogResources";

    private static final String ORIENTATION_HORIZONTAL = "horizontal";
    private static final String ORIENTATION_VERTICAL = "vertical";
    /**
     * Passed to each list item label as the "maxRows" client property, so an item is limited to
     * three rows.
     */
    private static final Integer MAX_ROWS = 3;
    private static final String PERIOD = ".";
    private static final String LIST_ITEM_SYMBOL = "\u2022";
    private static final String SPACE = " ";

    /**
     * Holds three entries after loadContent: next page, previous page and toolbar. createListPanel
     * relies on at least one entry.
     */
    private List<String> tutorialTexts;
    private String mTitle;
    /**
     * Maps every device orientation to one of two images. PORTRAIT and LANDSCAPE_LEFT get the
     * right-handed image; PORTRAIT_INVERTED and LANDSCAPE_RIGHT get the left-handed one.
     */
    private Map<ScreenRotationService.Orientation, ImageIcon> orientationIcons;

    /**
     * These services may be null when unavailable. Every use checks for null first, except
     * imageLabel updates in onRotation, which only run once a listener was registered.
     */
    private ScreenRotationService rotationService =
            Framework.getService(ScreenRotationService.class);
    private ScreenReaderService screenReaderService =
            Framework.getService(ScreenReaderService.class);
    private JLabel imageLabel;
    private ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);

    public PageTurnOnBookOpenDialog()
    {
        // The app id is set before content and layout are built.
        setAppId(FrameworkUtil.getAppId(readerSDK));
        AccessibleUtils.addAccessDataEntry(this, "accessible", AccessibleInterface.PROPERTY_VALUE_TRUE);
        AccessibleUtils.addAccessDataEntry(this, "aria-role", "alertdialog");
        // Content must load before initGUI, because getHeaderPanel reads orientationIcons and
        // createListPanel reads tutorialTexts.
        loadContent();
        initGUI();
    }

    /**
     * Loads the content for this tutorial
     */
    private void loadContent()
    {
        // Builds the text list from the resource bundle. A missing key throws
        // MissingResourceException and aborts construction.
        final ResourceBundle resBundle = ResourceBundle
                .getBundle(TUTORIAL_RESOURCE_BUNDLE);
        mTitle = resBundle.getString("jitt.tutorial.title");
        orientationIcons = new HashMap<ScreenRotationService.Orientation, ImageIcon>();
        tutorialTexts = new ArrayList<String>();
        // Add tutorial text
        if (DeviceFeatureUtils.hasPageTurnButtons((Booklet) readerSDK.getBooklet())) {
            tutorialTexts.add(resBundle.getString("jitt.tutorial.nextPageByButton.text"));
            tutorialTexts.add(resBundle.getString("jitt.tutorial.prevPageByButton.text"));
        }
        else {
            tutorialTexts.add(resBundle.getString("jitt.tutorial.nextPageByTap.text"));
            tutorialTexts.add(resBundle.getString("jitt.tutorial.prevPageByTap.text"));
        }
        tutorialTexts.add(resBundle.getString("jitt.tutorial.bring.toolbar.text"));
        final String baseImageKey = "jitt.tutorial.turnPage.image.";
        // Text orientation, not screen orientation, picks the image variant. For example,
        // horizontal text gives the key "jitt.tutorial.turnPage.image.right_handed.horizontal".
        final String orientation = getOrientationKey();
        final ImageIcon rightImageIcon = loadImageIcon (baseImageKey + "right_handed", orientation);
        final ImageIcon leftImageIcon = loadImageIcon (baseImageKey + "left_handed", orientation);
        // Load the image and put it in the map against the orientation
        orientationIcons.put(ScreenRotationService.Orientation.PORTRAIT, rightImageIcon);
        // An inverted or right-landscape screen uses the left-handed image, so the pictured side
        // stays correct after rotation.
        orientationIcons.put(ScreenRotationService.Orientation.PORTRAIT_INVERTED, leftImageIcon);
        orientationIcons.put(ScreenRotationService.Orientation.LANDSCAPE_LEFT, rightImageIcon);
        orientationIcons.put(ScreenRotationService.Orientation.LANDSCAPE_RIGHT, leftImageIcon);
    }

    /**
     * Returns the orientation of the device
     *
     * @return orientation of device, portrait if the rotation service is unavailable
     */
    private ScreenRotationService.Orientation currentOrientation()
    {
        // A missing rotation service is logged, and the dialog falls back to portrait, which shows
        // the right-handed image.
        if (rotationService == null)
        {
            LOG.log(Log.ERROR, new String[]{"ScreenRotationService"}, " failed to retrieve device orientation");
            return ScreenRotationService.Orientation.PORTRAIT;
        }
        return rotationService.getOrientation();
    }

    /**
     * returns the orientation key value used in the resource bundle as part of the key
     * @return key value depending on orientation
     */
    private String getOrientationKey()
    {
        return JITTUtils.getTextOrientation(readerSDK).isHorizontal() ? ORIENTATION_HORIZONTAL:
                ORIENTATION_VERTICAL;
    }

    /**
     * Set up the GUI of the tutorial dialog.
     * It has a header with the image and a close icon, a separator, a title and a list of items,
     * and a button in the command bar for closing the dialog.
     */
    private void initGUI()
    {
        // Adds components in order: header, separator, title, list. Where each one lands comes
        // from the bundle's GridBagConstraints.
        final ResourceBundle resBundle = ResourceBundle
                .getBundle(TUTORIAL_RESOURCE_BUNDLE);
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder((Border) resBundle.getObject("jitt.tutorial.dialog.border"));
        panel.add(getHeaderPanel(), (GridBagConstraints) resBundle.getObject("jitt.tutorial.imgpanel.constraints"));
        panel.add(new JSeparator(SwingConstants.HORIZONTAL), (GridBagConstraints) resBundle.getObject("jitt.tutorial.separator.constraints"));
        panel.add(createTitleLabel(), (GridBagConstraints) resBundle.getObject("jitt.tutorial.title.constraints"));
        panel.add(createListPanel(), (GridBagConstraints) resBundle.getObject("jitt.tutorial.listview.constraints"));
        getContentPane().add(panel);
        String closeText = resBundle.getString("jitt.tutorial.closebtn.text");
        getCommandBar().add(DialogUtils.createCloseButton(this, closeText));
        // Registered last, so onRotation cannot fire before imageLabel exists.
        registerListeners();
    }

    /**
     * reads the image located at key and returns a scaled imageIcon
     * @param key resource key of the image without the orientation suffix
     * @param orientation orientation suffix of the resource key
     * @return imageIcon for drawing
     */
    private ImageIcon loadImageIcon(final String key, final String orientation)
    {
        final ResourceBundle resBundle = ResourceBundle
                .getBundle(TUTORIAL_RESOURCE_BUNDLE);
        // The bundle value is a classpath resource path, resolved relative to this class.
        return ImageUtils.createImageIcon((getClass())
                .getResource(resBundle.getString(key + PERIOD + orientation)));
    }

    /**
     * create title label for the tutorial
     */
    private JLabel createTitleLabel() {
        JLabel label = new JLabel(mTitle);
        label.setHorizontalAlignment(SwingConstants.LEFT);
        label.setFont(getTextFont());
        return label;
    }

    /**
     * Creates a header panel that consists of an image and close icon button
     * @return headerPanel
     */
    private JPanel getHeaderPanel() {
        final ResourceBundle resBundle = ResourceBundle
                .getBundle(TUTORIAL_RESOURCE_BUNDLE);
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        // Create a label to hold the image to be drawn
        imageLabel = new JLabel();
        imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Preferred and minimum sizes are both set, so GridBagLayout does not shrink the image
        // area when space is tight.
        imageLabel.setPreferredSize((Dimension) resBundle.getObject("jitt.tutorial.imglabel.dimension"));
        imageLabel.setMinimumSize((Dimension) resBundle.getObject("jitt.tutorial.imglabel.dimension"));
        // Chooses the starting image; later rotations replace it in onRotation.
        imageLabel.setIcon(orientationIcons.get(currentOrientation()));
        // Add the image label to the panel
        final GridBagConstraints imgConstraints = (GridBagConstraints) resBundle.getObject("jitt.tutorial.imglabel.constraints");
        panel.add(imageLabel, imgConstraints );
        // close icon button
        panel.add(getCloseIconButton(), (GridBagConstraints) resBundle.getObject("jitt.tutorial.closebtn.constraints"));
        return panel;
    }

    /**
     * returns the Font
     * @return font font displaying the text
     */
    private Font getTextFont()
    {
        return (Font) (ResourceBundle.getBundle(TUTORIAL_RESOURCE_BUNDLE)).getObject("jitt.tutorial.dialog.font");
    }

    /**
     * returns the dimension of the content area holding the list items
     */
    private Dimension getContentDimension() {
        final ResourceBundle resBundle = ResourceBundle
                .getBundle(TUTORIAL_RESOURCE_BUNDLE);
        return (Dimension) (resBundle.getObject("jitt.tutorial.content.dimension"));
    }

    /**
     * Creates a listItem label
     * @return listItemLabel
     */
    private JLabel createListItemLabel(String labelText)
    {
        JLabel listItemLabel = new JLabel(labelText);
        Font viewFont = getTextFont();
        listItemLabel.setFont(viewFont);
        // These client properties are read by the label's UI to draw a bullet and wrap the text.
        listItemLabel.putClientProperty("listItemSymbol", LIST_ITEM_SYMBOL);
        listItemLabel.putClientProperty("maxRows", MAX_ROWS);
        //  leave room for the list item symbol within the content width
        FontMetrics metrics = listItemLabel.getFontMetrics(viewFont);
        // The wrap width is the content width minus the width of the bullet plus a space. For
        // example, a 500 px area with a 20 px bullet prefix leaves 480. maxColumns is given in
        // pixels because columnWidth is 1.
        int boundsWidth = getContentDimension().width - metrics.stringWidth(LIST_ITEM_SYMBOL + SPACE);
        listItemLabel.putClientProperty("maxColumns", boundsWidth);
        listItemLabel.putClientProperty("columnWidth", 1);
        return listItemLabel;
    }

    /**
     * returns the default gridBagConstraints for the list item
     * @return listItemConstraints gridBagConstraints used by item
     */
    private GridBagConstraints getListItemConstraints()
    {
        final ResourceBundle resBundle = ResourceBundle
                .getBundle(TUTORIAL_RESOURCE_BUNDLE);
        // Returns a clone because createListPanel changes gridy and weighty. Changing the bundle's
        // shared instance would leak into other callers.
        return (GridBagConstraints)((GridBagConstraints)resBundle.getObject("jitt.tutorial.listitem.constraints")).clone();
    }

    /**
     *
     * @return panel containing the list items
     */
    private JPanel createListPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints listItemConstraints  = getListItemConstraints();
        Dimension contentDimension = getContentDimension();
        panel.setPreferredSize(contentDimension);
        panel.setMinimumSize(contentDimension);
        // An empty tutorialTexts would make get(len - 1) throw. loadContent always adds three
        // entries.
        int len = tutorialTexts.size();
        for (int i = 0; i < len - 1; i++) {
            panel.add(createListItemLabel(tutorialTexts.get(i)), listItemConstraints);
            listItemConstraints.gridy += 1;
        }
        // Only the last item takes the remaining vertical space, which keeps the items packed at
        // the top.
        listItemConstraints.weighty = 1.0;
        panel.add(createListItemLabel(tutorialTexts.get(len - 1)), listItemConstraints);
        return panel;
    }

    /**
     * Registers the screen orientation and screen reader status listeners
     */
    private void registerListeners() {
        if (rotationService != null)
        {
            rotationService.addScreenRotationListener(this);
        }
        else
        {
            LOG.log(Log.ERROR,
                    new String[]{"ScreenRotationService"},
                    "adding Screen orientation listener to tutorial dialog failed");
        }
        if (screenReaderService != null)
        {
            screenReaderService.addScreenReaderStatusListener(this);
        }
        else
        {
            LOG.log(Log.ERROR,
                    new String[]{"ScreenReaderService"},
                    "adding Screen reader status listener to tutorial dialog failed");
        }
    }

    /**
     * This function will be called when the dialog is being closed.
     * Use this method to unregister any orientation change listener or screen reader listeners.
     */
    private void unregisterListeners() {
        if (rotationService != null)
        {
            rotationService.removeScreenRotationListener(this);
        }
        if (screenReaderService != null)
        {
            screenReaderService.removeScreenReaderStatusListener(this);
        }
    }

    // overriding methods from KDialog

    @Override
    protected Rectangle getDefaultDialogBounds()
    {
        return (Rectangle) (ResourceBundle.getBundle(TUTORIAL_RESOURCE_BUNDLE)).getObject("jitt.tutorial.dialog.bounds");
    }

    @Override
    protected Border getCommandBarBorder()
    {
        return (Border) (ResourceBundle.getBundle(TUTORIAL_RESOURCE_BUNDLE)).getObject("jitt.tutorial.commandbar.border");
    }

    /**
     * Listeners are removed on every close, so the services hold no reference to a closed dialog.
     * Both this method and applyConfig's finally block may call it for the same dialog.
     */
    @Override
    public void closeDialog() {
        super.closeDialog();
        unregisterListeners();
    }

    @Override
    public void onRotation(final ScreenRotationEvent event) {
        // Rotation events are moved onto the Swing event thread before the label is changed.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                imageLabel.setIcon(orientationIcons.get(event.getOrientation()));
                imageLabel.repaint();
            }
        });

    }

    @Override
    public void onScreenReaderStatusChange(int status) {
        // close the dialog when the screen reader is turned on
        if (status == 2) closeDialog();
    }

}
