/*
 * Builds the author profile dialog from a book's sidecar. initUI loads the sidecar and picks the
 * no-sidecar view, one author (by the ASIN in params, or the only author) or the multi-author
 * list. Each view fills a list of components that layoutComponents stacks top to bottom in a
 * scroll pane, registering their tap targets with the glass panel listener. The params map is
 * shared state: the inner actions write the author ASIN and the from-multi-author flag into it,
 * and ViewAuthorAction saves it as history state before leaving for a store page.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.history.commands.StoreViewDetailPageCommand;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.AuthorAdapter;
import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.Sidecar;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.ui.DialogUtils;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.Base64;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.json.simple.JSONObject;

public class AuthorProfilesDialog extends ReaderKDialog
{
    private static final Log LOG = Log.tm("AuthorProfilesDialog");

    public static final String AUTHOR_ASIN_KEY = "authorAsin";
    public static final String FROM_MULTI_AUTHOR_KEY = "fromMultiAuthor";

    private final ReaderSDK readerSDK;
    private final HistoryAdapter historyAdapter;
    private final Map params;
    private final Sidecar sidecar;
    private BidiUtil.Direction textDirection;
    private JComponent backButton;
    private ExtendedGlassPanelListener glassPanelListener;

    public AuthorProfilesDialog(ReaderSDK readerSDK, HistoryAdapter historyAdapter, Sidecar sidecar, Map params)
    {
        super(((BookletContext) readerSDK.getRegistry()).getName());
        KEY_WINDOWID = "AuthorProfiles";
        this.readerSDK = readerSDK;
        this.historyAdapter = historyAdapter;
        this.sidecar = sidecar;
        // A null map is replaced so that later put and containsKey calls need no null checks. A
        // non-null map is kept as the same object, so the actions below change the caller's map.
        this.params = null != params ? params : new HashMap();
        this.textDirection = ReaderBidiUtils.getBookDirection(readerSDK.getCurrentBook());

        // initUI runs last because it reads sidecar, params and textDirection, all of which are
        // set above.
        initUI();
    }

    /**
     * A fresh loader on each call reads the orientation at that moment, so bounds and sizes follow
     * the current portrait or landscape state.
     */
    protected ResourceLoader createResourceLoader()
    {
        return new ResourceLoader(FrameworkUtil.isPortrait(readerSDK));
    }

    @Override
    public void postDialog()
    {
        super.postDialog();
        KindleFrameFactory.setSensitivity(getFrame(), -5);
        ReadingStreams.JA("AuthorProfiles");
    }


    @Override
    public void closeDialog()
    {
        super.closeDialog();
        ReadingStreams.JB("AuthorProfiles");
    }

    public ExtendedGlassPanelListener Xm()
    {
        return getGlassPanelListener();
    }

    public ExtendedGlassPanelListener getGlassPanelListener()
    {
        return glassPanelListener;
    }

    private void initUI()
    {
        setTitleBarEnabled(true);
        setModality("dismissible");
        setCommandBarPosition(-1);

        // The listener must exist before any view is shown, since layoutComponents clears and
        // fills its targets.
        glassPanelListener = new ExtendedGlassPanelListener(this);
        setGlassPanelMouseListener(glassPanelListener);

        if (sidecar.Xe()) {
            try {
                // Authors are read only after a successful load; a failed load logs the error and
                // ends on the no-sidecar view.
                sidecar.load();
            }
            catch (Sidecar.SidecarException e) {
                LOG.error("invalid sidecar", e);
                showNoSidecarView();
                return;
            }

            // An ASIN passed in params wins over the author count. If no author carries that ASIN,
            // the no-sidecar view is shown.
            if (hasAuthorAsin()) {
                if (!selectAuthorByAsin()) {
                    showNoSidecarView();
                }
            }
            else {
                if (sidecar.getAuthors().size() > 1) {
                    showMultiAuthorView();
                }
                else {
                    // This branch is reached with zero or one author and reads the first entry, so
                    // the sidecar must list at least one author here.
                    showSingleAuthor(new AuthorAdapter((JSONObject)sidecar.getAuthors().get(0)), false);
                }
            }
        }
        else {
            showNoSidecarView();
        }
    }

    private boolean hasAuthorAsin()
    {
        return params.containsKey(AUTHOR_ASIN_KEY);
    }

    /**
     * Scans the authors in order and shows the first whose ASIN equals the requested one, so
     * duplicates resolve to the earliest. The back button appears whenever the from-multi-author
     * key is present, whatever its value. Returns false without showing anything when none
     * matches.
     */
    private boolean selectAuthorByAsin()
    {
        List authors = sidecar.getAuthors();
        String authorAsin = (String)params.get(AUTHOR_ASIN_KEY);
        for (int i = 0; i < authors.size(); i++) {
            AuthorAdapter author = new AuthorAdapter((JSONObject)authors.get(i));
            if (authorAsin.equals(author.getAsin())) {
                showSingleAuthor(author, params.containsKey(FROM_MULTI_AUTHOR_KEY));
                return true;
            }
        }
        return false;
    }

    private JPanel createContentPanel()
    {
        Rectangle rect = createResourceLoader().getDialogBounds();
        JPanel panel = new LimitedScrollContentPane();
        panel.setLayout(new GridBagLayout());
        panel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        panel.setAlignmentY(JPanel.TOP_ALIGNMENT);
        JScrollPane scrollPane = new JScrollPane(panel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // The scroll area gets the dialog size minus the title bar: for example, bounds of 600 by
        // 800 with a 60 pixel title give 600 by 740. Since horizontal scrolling is off, content
        // must fit that width.
        Dimension size = new Dimension(rect.width, rect.height - getTitlePanel().getPreferredSize().height);
        scrollPane.setPreferredSize(size);
        scrollPane.setAlignmentX(JScrollPane.LEFT_ALIGNMENT);
        scrollPane.setBorder(null);

        JPanel contentPane = getContentPane();
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
        // Each call adds another scroll pane to the content pane, and resetContent removes all of
        // them.
        contentPane.add(scrollPane);

        return panel;
    }

    private void layoutComponents(List components)
    {
        // Clearing first stops targets from the previous view from still receiving taps.
        glassPanelListener.clearTargets();

        JPanel panel = createContentPanel();
        GridBagConstraints constraints = new GridBagConstraints();
        // No gridy is set, so each add goes to the next row of column 0. GridBagLayout copies
        // constraints on add, so changing this object later does not alter rows already placed.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridx = 0;
        constraints.weightx = 0.1;

        GridBagConstraints constraints2 = new GridBagConstraints();
        constraints2.fill = GridBagConstraints.NONE;
        constraints2.anchor = GridBagConstraints.NORTHWEST;
        constraints2.gridx = 0;
        constraints2.weightx = 0.1;

        for (int i = 0; i < components.size(); i++) {
            JComponent component = (JComponent)components.get(i);
            // Image-with-text rows keep their preferred size, anchored top left. Every other row
            // is stretched across the width and named by its index.
            if (component instanceof ImageWithWrappedTextComponent) {
                panel.add(component, constraints2);
            }
            else {
                component.setName("AuthorComponent." + i);
                panel.add(component, constraints);
            }

            if (component instanceof ClickTargets) {
                List targets = ((ClickTargets)component).getClickTargets();
                for (int j = 0; j < targets.size(); j++) {
                    JComponent target = (JComponent)targets.get(j);
                    // Targets are named by row and position; for example, the second target of row
                    // 3 becomes Author_Profile_Targets.3.1.
                    target.setName("Author_Profile_Targets." + i + "." + j);
                    glassPanelListener.addTarget(target);
                }
            }
        }

        // A trailing empty panel holding all the vertical weight takes the leftover height, so the
        // rows stay packed at the top.
        constraints.weighty = 1.0;
        panel.add(new JPanel(), constraints);
    }

    private void showMultiAuthorView()
    {
        List components = new ArrayList();
        new MultiAuthorView(this).a(createResourceLoader(), components, sidecar, textDirection);
        layoutComponents(components);
    }

    private void showSingleAuthor(AuthorAdapter author, boolean showBackButton)
    {
        List components = new ArrayList();
        new SingleAuthorView(this).a(createResourceLoader(), components, sidecar, author, showBackButton, textDirection);
        layoutComponents(components);
    }

    private void showNoSidecarView()
    {
        ResourceLoader resourceLoader = createResourceLoader();
        List components = new ArrayList();
        new NoSidecarView(this).a(resourceLoader, components);
        layoutComponents(components);
    }

    void resetContent()
    {
        // Clears the current view, restores the bounds for the current orientation, and removes
        // any back button while returning the title to left alignment.
        getContentPane().removeAll();
        getContentPane().repaint();
        setDialogBounds(createResourceLoader().getDialogBounds());

        if (backButton != null) {
            getTitlePanel().remove(backButton);
            findTitleLabel().setHorizontalAlignment(SwingConstants.LEFT);
            backButton = null;
        }
    }

    /**
     * Same as createSingleAuthorAction.
     */
    AbstractAction a(AuthorAdapter author) { return createSingleAuthorAction(author); }

    void showBackButton()
    {
        // The button is kept in backButton so that resetContent can remove it later.
        backButton = createBackButton();
        titlePanel.add(backButton, BorderLayout.WEST);
        findTitleLabel().setHorizontalAlignment(SwingConstants.CENTER);
    }

    public void setTitle(String title)
    {
        createTitle();
        JLabel titleLabel = findTitleLabel();
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        int gap = createResourceLoader().getComponentPadding();
        titleLabel.setBorder(BorderFactory.createEmptyBorder(0, gap, 0, gap));
        // Room for the close button is reserved on both sides plus the padding. For example, a 600
        // pixel dialog with a 50 pixel close button and a gap of 10 leaves 600 - 100 - 20 = 480
        // for the text.
        int maxWidth = getDialogBounds().getSize().width - getCloseButton().getSize().width * 2 - 2 * gap;
        super.setTitle(StringUtil.a(getFontMetrics(titleLabel.getFont()), title, maxWidth));
    }

    /**
     * Returns the first JLabel child of the title panel, or null when there is none; callers use
     * the result without a null check.
     */
    private JLabel findTitleLabel()
    {
        Component[] children = titlePanel.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JLabel) {
                return (JLabel)children[i];
            }
        }
        return null;
    }

    JComponent createAuthorImage(AuthorAdapter author, Dimension rect)
    {
        Icon imageIcon = loadAuthorIcon(author, rect);
        return new JLabel(imageIcon);
    }

    /**
     * Returns null when the author has no image data or the data does not decode. Otherwise it
     * scales the image's natural size to fit rect, falling back to the unscaled icon if scaling
     * yields null.
     */
    Icon loadAuthorIcon(AuthorAdapter author, Dimension rect)
    {
        String image = author.getImageData();
        if (null == image) {
            return null;
        }

        byte[] decoded = Base64.decode(image);
        if (null == decoded) {
            return null;
        }

        ImageIcon icon = new ImageIcon(decoded);
        Image img = icon.getImage();
        Dimension imageNaturalSize = new Dimension(img.getWidth(null), img.getHeight(null));
        Dimension imageDisplayedSize = ImageUtils.fitDimension(imageNaturalSize, rect);

        Icon scaledIcon = ImageUtils.a(img, imageDisplayedSize);
        return scaledIcon != null ? scaledIcon: icon;
    }

    AbstractAction createViewAction(String title, String pageId, String asin)
    {
        return new ViewAuthorAction(title, pageId, asin);
    }

    AbstractAction createSingleAuthorAction(AuthorAdapter author)
    {
        return new SingleAuthorAction(author);
    }

    private JComponent createBackButton()
    {
        return DialogUtils.createBackButton(new BackAction());
    }

    protected Border getTitlePanelBorder()
    {
        return DialogUtils.createBackTitleBorder();
    }

    private class ViewAuthorAction extends AbstractAction
    {
        private static final String PAGE_SOURCE = "author_profiles";
        private final String pageId;
        private final String asin;

        public ViewAuthorAction(String name, String pageId, String asin)
        {
            super(name);
            this.pageId = pageId;
            this.asin = asin;
        }

        public void actionPerformed(ActionEvent e)
        {
            // The ASIN is stored before setState so that the saved history state reopens this
            // author through the ASIN branch of initUI.
            params.put(AUTHOR_ASIN_KEY, asin);
            historyAdapter.setState(params);
            historyAdapter.a(getCloseAction()).a(new StoreViewDetailPageCommand(pageId, PAGE_SOURCE));
        }
    }

    private class SingleAuthorAction extends AbstractAction
    {
        private final AuthorAdapter author;

        public SingleAuthorAction(AuthorAdapter author)
        {
            super(author.getName());
            this.author = author;
        }

        public void actionPerformed(ActionEvent e)
        {
            // Recording the flag keeps the back button when this state is later restored through
            // selectAuthorByAsin.
            params.put(FROM_MULTI_AUTHOR_KEY, Boolean.TRUE.toString());
            showSingleAuthor(author, true);
        }
    }

    private class BackAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            // Dropping the flag stops a later restore from showing a back button.
            params.remove(FROM_MULTI_AUTHOR_KEY);
            showMultiAuthorView();
        }
    }
}
