package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.EmailAppUIModel;
import com.amazon.ebook.readersharing.model.EmailSnippetTypeEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Generic JComponent representing a share mail editable snippet.
 */
public class EmailEditableSnippetView extends JPanel
        implements MultipleAccessibilityWidgetData {

    private static final Log LOG = Log.uf("EmailEditableTitleContentSnippet");
    /** internationalization constants */
    protected static final String SHARING_RESOURCES_BUNDLE = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    /**
     * These values are the suffixes of the resource keys for the snippet width.
     */
    protected final String ORIENTATION_LANDSCAPE = "landscape";
    protected final String ORIENTATION_PORTRAIT = "portrait";

    /** The controller of this dialog */
    protected final ShareDialogController shareDialogController;

    /** The label for section Title */
    protected final JLabel titleLabel;

    /** The text for book subject label */
    private String bookSubjectText;

    /** The edit button to take form to edit mod and back */
    protected final JButton editButton;

    /** components of the edit form */
    protected JPanel titlePanel;
    protected JPanel contentPanel;

    /** The model of the dialog */
    protected final EmailAppUIModel emailAppUIModel;

    /** The type of the current displayed snippet */
    protected final EmailSnippetTypeEnum snippetType;

    /** The height of the generic snippet */
    protected int snippetHeight;

    /** The height of the content panel*/
    protected int contentHeight;

    /** is the device bidi*/
    protected final boolean isBidiEnabled;

    /**
     * Gets the snippet panel height in pixel.
     *
     * @return The panel height
     */
    public int getSnippetHeight() {
        return snippetHeight;
    }

    /**
     * Creates a new EmailEditableSnippetView Object
     *
     * @param shareDialogController
     *        controller of the dialog
     * @param emailAppUIModel
     *        model of the view
     * @param snippetType
     *        type of this snippet
     */
    public EmailEditableSnippetView(
            ShareDialogController shareDialogController,
            EmailAppUIModel emailAppUIModel,
            EmailSnippetTypeEnum snippetType) {
        this.shareDialogController = shareDialogController;
        this.emailAppUIModel = emailAppUIModel;
        this.snippetType = snippetType;

        titleLabel = new JLabel(emailAppUIModel.a(snippetType));
        titleLabel.setName("SharingEmailSnippetTitle");
        snippetHeight = 0;

        final ResourceBundle bundle = ResourceBundle.getBundle(
                SHARING_RESOURCES_BUNDLE);
        titleLabel.setFont((Font) bundle.getObject(
                "share.dialog.email.snippet.title.font"));
        titleLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

        editButton = new JButton();
        editButton.setName("SharingEmailSnippetEditButton");
        editButton.setFont((Font) bundle.getObject(
                "share.dialog.email.snippet.title.font"));
        editButton.setAlignmentX(Component.LEFT_ALIGNMENT);
        setEditButtonText(emailAppUIModel.getActionTitle(snippetType));

        // add the gesture listener
        this.addMouseListener(new GestureDispatcher());

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.setName("SharingEmailSnippetPanel");

        isBidiEnabled = ReaderUtils.isBidiDisplaySupported();

        // The faG snippet has its padding outside the divider. The faH snippet has the divider
        // first and then the padding. All other snippet types get padding only.
        if (EmailSnippetTypeEnum.faG.equals(snippetType)) {
            final CompoundBorder compoundBorderBorder = new CompoundBorder(
                    (EmptyBorder) bundle.getObject(
                            "share.dialog.email.snippet.title.border"),
                    (MatteBorder) bundle.getObject(
                            "share.dialog.email.snippet.divider"));
            this.setBorder(compoundBorderBorder);
        } else {
            final EmptyBorder emptyBorder = (EmptyBorder) bundle.getObject(
                    "share.dialog.email.snippet.generic.border");
            if (EmailSnippetTypeEnum.faH.equals(snippetType)) {
                final CompoundBorder compoundBorderBorder = new CompoundBorder(
                        (MatteBorder) bundle.getObject(
                                "share.dialog.email.snippet.divider"),
                        emptyBorder);
                this.setBorder(compoundBorderBorder);
            } else {
                this.setBorder(emptyBorder);
            }
        }
        // The first part of snippetHeight is the border height, taken while the panel is still
        // empty. The title and content heights are added on top of it.
        snippetHeight += this.getPreferredSize().getHeight();

        // The title panel must be built before the content panel. Each one adds its own height to
        // snippetHeight, and updateSize then fixes the final size.
        add(getTitlePanel());
        add(getContentPanel());

        updateSize();
    }

    /**
     * Updates this snippet size.
     */
    protected void updateSize() {
        final ResourceBundle bundle = ResourceBundle.getBundle(
                SHARING_RESOURCES_BUNDLE);

        String orientation = ORIENTATION_PORTRAIT;
        if (FrameworkUtil.isLandscape(shareDialogController.getReaderSdk())) {
            orientation = ORIENTATION_LANDSCAPE;
        }

        final int width = ((Integer) bundle.getObject(
                "share.dialog.email.snippet.width." + orientation)).intValue();

        // Setting all three sizes to the same value stops BoxLayout from stretching or shrinking
        // the snippet. The width depends on the device orientation.
        this.setMinimumSize(new Dimension(width, snippetHeight));
        this.setPreferredSize(new Dimension(width, snippetHeight));
        this.setMaximumSize(new Dimension(width, snippetHeight));
    }

    /**
     * Gets the title JPanel.
     *
     * @return The panel at the top of the snippet
     */
    protected JPanel getTitlePanel() {

        if (titlePanel == null) {
            buildTitlePanel();
        }

        return titlePanel;
    }

    /**
     * Gets the content JPanel.
     *
     * @return The content panel of the snippet
     */
    protected JPanel getContentPanel() {

        if (contentPanel == null) {
            buildContentPanel();
        }

        return contentPanel;
    }

    /**
     * Builds the title panel.
     */
    private void buildTitlePanel() {

        titlePanel = new JPanel();
        titlePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        titlePanel.setLayout(new BorderLayout());
        titlePanel.add(titleLabel, BorderLayout.CENTER);
        titlePanel.add(editButton, BorderLayout.EAST);

        final ResourceBundle bundle
                = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);

        titlePanel.setSize((Dimension) bundle.getObject(
                "share.dialog.email.snippet.titlepanel.dimension"));
        titlePanel.setBorder((EmptyBorder) bundle.getObject(
                "share.dialog.email.snippet.titlepanel.border"));
        // The title panel's height is counted once here; the getter builds the panel only on its
        // first call.
        snippetHeight += titlePanel.getPreferredSize().getHeight();
    }

    /**
     * Builds the content panel.
     */
    private void buildContentPanel() {
        createContentPanel();

        if (EmailSnippetTypeEnum.faH.equals(snippetType)) {
            final String emailContent
                    = emailAppUIModel.getContent(snippetType);
            // The book subject is shortened and stored only on bidi devices, and only when the
            // content equals the model's aVq() text. refreshContent tests the same condition
            // before it shows bookSubjectText, so the two checks must stay the same.
            if (isBidiEnabled && emailContent.equals(
                    emailAppUIModel.getDefaultSubject())) {
                buildBookSubject();
            }
        }

        refreshContent();
    }

    /**
     * Builds the book subject text with a truncated book title.
     */
    private void buildBookSubject() {
        final ResourceBundle bundle
                = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
        final String bookTitle = emailAppUIModel.getBookTitle();
        final String template = bundle.getString(
                "share.dialog.email.snippet.content.book.subject");
        // This is the template rendered with an empty title, so its width is the fixed text around
        // the title.
        final String baseText = MessageFormat.format(template, new Object[] {""});

        final int width = ((Integer) bundle.getObject(
                "share.dialog.email.snippet.width." + (FrameworkUtil.isLandscape(
                shareDialogController.getReaderSdk())
                        ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT)))
                        .intValue();
        final FontMetrics fontMetrics = getFontMetrics(
                (Font) bundle.getObject(
                        "share.dialog.email.snippet.content.font"));
        final int baseStringLength = fontMetrics.stringWidth(
                emailAppUIModel.getContent(snippetType));
        // How much wider the model's subject string renders than the template plus the full title;
        // only a positive excess is taken off the room left for the title.
        final int subjectLineSubtract = baseStringLength
                - fontMetrics.stringWidth(baseText) - fontMetrics.stringWidth(
                        bookTitle);
        // The title may use the snippet width minus the template text and that excess. For
        // example, with width 500, template text 120 and excess 30, the title is cut to fit 350
        // pixels.
        String truncatedBookTitle = StringUtil.a(fontMetrics,
                bookTitle, width - fontMetrics.stringWidth(baseText)
                        - (subjectLineSubtract > 0 ? subjectLineSubtract : 0));

        // An RTL title that ends in the marker from StringUtil.getEllipsis() is passed through
        // ReaderBidiUtils.nk, so the marker is handled for right-to-left display.
        if (ReaderBidiUtils.getFirstStrongDirection(truncatedBookTitle)
                == BidiUtil.Direction.RTL) {
            // RTL
            if (truncatedBookTitle.endsWith(StringUtil.getEllipsis())) {
                truncatedBookTitle
                        = ReaderBidiUtils.appendDirectionMark(
                        truncatedBookTitle);
            }
        }
        // The subject is rebuilt from the same template used to measure baseText, with the
        // shortened title in its placeholder.
        bookSubjectText = MessageFormat.format(
                template, new Object[] {truncatedBookTitle});
    }

    /** Builds the content panel (subclasses build their own). */
    protected void createContentPanel() {
        contentPanel = new JPanel();
        contentPanel.setName("SharingEmailSnippetContentPanel");
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        contentHeight = 0;
    }

    /** Refreshes the content (subclasses add theirs). */
    public void refreshContent() {
        final ResourceBundle bundle
                = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);

        // refreshContent can be called from outside before the constructor has built the panel, so
        // the panel is created here if it is missing.
        if (contentPanel == null) {
            createContentPanel();
        }

        // Remove previous content
        contentPanel.removeAll();

        // Update height snippet minus existing content height
        snippetHeight -= contentHeight;

        // removeAll leaves the layout in place, but the layout and alignment are set again so a
        // refreshed panel always stacks vertically and is left aligned.
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        final int width = ((Integer) bundle.getObject(
                "share.dialog.email.snippet.width." + (FrameworkUtil.isLandscape(
                shareDialogController.getReaderSdk())
                        ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT)))
                        .intValue();

        final FontMetrics fontMetrics = getFontMetrics((Font) bundle.getObject(
                "share.dialog.email.snippet.content.font"));
        final int lines = emailAppUIModel.getNumOfLines(snippetType);
        final String emailContent
                = emailAppUIModel.getContent(snippetType);
        String displayEmailContent = emailContent;
        if (EmailSnippetTypeEnum.faH.equals(snippetType)) {
            if (isBidiEnabled && emailContent.equals(
                        emailAppUIModel.getDefaultSubject())) {
                    displayEmailContent = bookSubjectText;
            }
        }
        // This call resets contentHeight and adds one font height for each wrapped line. If no
        // lines come back, contentHeight keeps its previous value.
        addWrappedLines(contentPanel, fontMetrics,
                displayEmailContent, width, lines, null);

        /** Update snippet height with computed new content height */
        snippetHeight += contentHeight;

        // The fixed size must be set again after the content height changes, because the minimum,
        // preferred and maximum sizes all pin the height.
        updateSize();

        contentPanel.revalidate();
        contentPanel.repaint();
    }

    /**
     * Add the label of an auto wrapped line.
     *
     * @param panel
     *        The panel displaying the label
     * @param width
     *        The width of the panel
     * @param fontMetrics
     *        The font metrics
     * @param content
     *        The content to be displayed
     * @param isContentRTL
     *        Whether the content is RTL
     */
    protected void addLabel(final JPanel panel,
            final int width, final FontMetrics fontMetrics,
            final String content, final boolean isContentRTL) { a(panel, width, fontMetrics, content, isContentRTL); }

    /** Adds one line of content as a label (the message snippet adds its own). */
    protected void a(final JPanel panel,
            final int width, final FontMetrics fontMetrics,
            final String content, final boolean isContentRTL) {
        final JLabel label = new JLabel(content);
        label.setFont(fontMetrics.getFont());
        label.setPreferredSize(new Dimension(width, fontMetrics.getHeight()));
        // Each label adds exactly one font height, so the content height is the number of lines
        // times the font height.
        contentHeight += fontMetrics.getHeight();
        if (ReaderUtils.isBidiDisplaySupported() && isContentRTL) {
            KindleSwingBidiUtilities.setBaseDirection(label,
                    BidiUtil.Direction.RTL);
        }
        panel.add(label);
    }

    /**
     * Wraps lines to fit into the specified width, and display them.
     *
     * @param panel
     *        The panel to display the wrapped lines
     * @param fontMetrics
     *        The font metrics
     * @param content
     *        The content to be displayed
     * @param width
     *        The width of the panel
     * @param numLines
     *        The lines alloted to display the wrapped lines
     * @param suffix
     *        The string at the end of the wrapped lines
     */
    protected void addWrappedLines(final JPanel panel,
            final FontMetrics fontMetrics,
            final String content, final int width, final int numLines,
            final String suffix) {

        // RTL direction is decided once from the whole content and applied to every line. It only
        // applies when bidi is enabled.
        final boolean isContentRTL = ReaderUtils.isBidiDisplaySupported()
                && (ReaderBidiUtils.getFirstStrongDirection(content)
                        == BidiUtil.Direction.RTL);

        final List<String> wrappedLineList = StringUtil.b(fontMetrics,
                content, width, numLines,
                emailAppUIModel.getKeyboardLocale());

        // No wrapped lines
        if (null == wrappedLineList) {
            return;
        }

        // When there is a suffix, the last line is wrapped again into the width minus the suffix
        // width, and the suffix is appended to it.
        if (null != suffix) {
            final int suffixLength = fontMetrics.stringWidth(suffix);
            // Wrap the text from the beginning of the last line to the
            // specified width including the length of suffix string as well
            final String endingLine = wrappedLineList.get(
                    wrappedLineList.size() - 1);
            final List<String> endingWrappedLineList
                    = StringUtil.b(fontMetrics, endingLine,
                            width - suffixLength, 1,
                            emailAppUIModel.getKeyboardLocale());

            // Not null and not empty, that means the rest of the end line
            // is wrapped into one line and is added to the list.
            // If the rest of the end line is larger than the specified width,
            // it can't be wrapped into one line, so it is null, that means
            // nothing is added.
            if (null != endingWrappedLineList && !(StringUtil.pU(
                    endingWrappedLineList.get(0)))) {
                wrappedLineList.set(
                        wrappedLineList.size() - 1,
                        endingWrappedLineList.get(0) + suffix);
            }
        }

        contentHeight = 0;
        for (int i = 0; i < wrappedLineList.size(); i++) {
            // Add the wrapped line as a label
            addLabel(panel, width, fontMetrics, wrappedLineList.get(i),
                    isContentRTL);
        }
    }

    protected void a(final JPanel panel, final FontMetrics fontMetrics, final String content, final int width,
            final int numLines, final String suffix) { addWrappedLines(panel, fontMetrics, content, width, numLines, suffix); }

    /**
     * Sets the text for the edit button
     *
     * @param text
     *        Edit button text
     */
    protected void setEditButtonText(final String text) {
        editButton.setText(text);
        final ResourceBundle bundle
                = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
        editButton.setBorder((MatteBorder) bundle.getObject(
                "share.dialog.email.snippet.titlepanel.button.border"));
        // setEditButtonText can be called more than once; this check makes sure only one edit
        // listener is ever attached.
        if (editButton.getActionListeners().length == 0) {
            editButton.addActionListener(createEditListener());
        }
    }

    /** The edit button's listener (the recipient snippet gives its own). */
    protected ActionListener createEditListener() {
        // run the switch to edit mode later on the event dispatch thread
        return new ActionListener() {
            // The dialog switch is queued with invokeLater so it runs after the current click
            // event has finished being handled.
            public void actionPerformed(final ActionEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // hide the current dialog to switch to the edit one
                        shareDialogController.hideDialog();

                        // create and display the edition dialog with
                        // appropriate model
                        final EmailEditingDialogView emailEditingDialogView
                                = new EmailEditingDialogView(
                                shareDialogController, snippetType,
                                emailAppUIModel, shareDialogController
                                .getBookletContext().getName());

                        // hide the controller's other dialog
                        shareDialogController.getShareDialogView().hideDialog();

                        // post the dialog
                        emailEditingDialogView.postDialog();
                    }
                });
            }
        };
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetNames
     * ()
     */
    public List getWidgetNames() {
        final List<String> names = new ArrayList<String>();
        names.add("SharingEmailSnippetTitle");
        names.add("SharingEmailSnippetEditButton");
        names.add("SharingEmailSnippetContentPanel");
        return names;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetInfo
     * (java.lang.String)
     */
    public UIWidgetData getWidgetInfo(final String name) {
        return getAccessibilityWidgetInfo(name);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#shouldEnumerateChildren
     * ()
     */
    public boolean shouldEnumerateChildren() {
        // Children are not enumerated; the three named widgets are listed in getWidgetNames and
        // handled in getAccessibilityWidgetInfo.
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#
     * getAccessibilityWidgetInfo(java.lang.String)
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(final String name) {

        // This result is discarded.
        ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);

        ReaderUIWidgetData widgetData = null;

        if ("SharingEmailSnippetTitle".equals(name)) {
            widgetData = WidgetUtils.a("SharingEmailSnippetTitle",
                    emailAppUIModel.a(snippetType), titleLabel);
        } else if ("SharingEmailSnippetEditButton".equals(name)) {
            widgetData = WidgetUtils.a("SharingEmailSnippetEditButton",
                    emailAppUIModel.getActionTitle(snippetType), editButton);
            widgetData
                    .a(Boolean.TRUE,
                            "button",
                            emailAppUIModel.getActionTitle(snippetType),
                            ReaderAccessibilityUtils.dLJ);
        } else if ("SharingEmailSnippetContentPanel".equals(name)) {
            widgetData = WidgetUtils.a("SharingEmailSnippetContentPanel",
                    emailAppUIModel.getContent(snippetType), contentPanel);
        } else {
            LOG.error(WidgetUtils.incorrectTypeMessage(WidgetUtils.join(this
                    .getWidgetNames(), " or "), name));
        }
        return widgetData;
    }
}
