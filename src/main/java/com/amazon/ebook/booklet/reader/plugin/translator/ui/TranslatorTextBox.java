/*
 * Shows text in a scroll pane that only scrolls vertically, by wrapping it into lines and adding
 * one label per line to a panel stacked top to bottom. The wrap width comes from the pane's
 * preferred width, less the border padding on both sides and the scroll bar width. When bidi is
 * on, the text setters take a direction from the language tag, and right-to-left text is reordered
 * and right-aligned. Whole components can be appended in the same panel, and adding one scrolls
 * back to the top. For UI tests it reports its text and scroll bar as named widgets.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.restricted.runtime.Framework;
import com.sun.java.swing.UIManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * Display a string of translated text. This is scrollable.
 */
public class TranslatorTextBox extends JScrollPane implements MultipleWidgetData {

    private static final Log LOG = Log.getLogger(TranslatorTextBox.class.getSimpleName());

    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.translator.ui.resources.TranslatorResources";

    /** UI test ID for translated text widget */
    private static final String TRANSLATED_TEXT_WIDGET = "TranslatedText";

    /** UI test ID for scrollbar */
    private static final String SCROLL_BAR_WIDGET = "ScrollBar";

    /**
     * Vertical box panel inside the viewport; every text line label and appended component goes
     * here, and clearAll empties it.
     */
    private final JPanel textPanel;

    /**
     * Last string passed to layoutText, reported as the translated text widget's value; appending
     * components leaves it unchanged.
     */
    private String text;
    /**
     * Stays LTR from configure unless bidi is enabled, and then follows the language of the last
     * setTextWithLanguage call.
     */
    private BidiUtil.Direction direction;
    /**
     * Read once in configure, so a later change in the reader's bidi setting is not seen by an
     * existing box.
     */
    private boolean bidiEnabled;

    /**
     * Share of the viewport height scrolled per block increment; a 500 px viewport gives a 400 px
     * step.
     */
    private static final float SCROLL_PAGE_RATIO = 0.8F;

    public TranslatorTextBox(Dimension size) {
        // Horizontal scrolling is never offered, so text must be wrapped to getMaxWidth to stay
        // visible.
        super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_NEVER);
        textPanel = new TranslatorScrollablePanel();
        configure(size);
    }

    private void configure(final Dimension size) {
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
        textPanel.setBorder((Border)resources.getObject("dialog.textarea.textdisplay.border.padding"));
        textPanel.addMouseListener(new GestureDispatcher());

        setViewportView(textPanel);
        setPreferredSize(size);
        setViewportBorder(null);
        setBorder(null);

        // default to left-to-right text
        direction = BidiUtil.Direction.LTR;
        bidiEnabled = ReaderUtils.isBidiEnabled();
    }

    /**
     * remove all panels from textViewPort
     */
    public void clearAll() {
        textPanel.removeAll();
    }

    /**
     * Display text.  Removes any JComponents added to the panel (through {@link #addComponent(JComponent) addComponent()}.
     *
     * @param text
     *            string to display
     */
    public void setText(final String text) {
        setTextWithLanguage(text, null);
    }

    /**
     * Display text in the given language.
     *
     * @param text
     *            string to display
     * @param lang
     *            language tag of the text, may be empty
     */
    public void setTextWithLanguage(final String text, final String lang) {
        // Clearing first keeps earlier lines or components from piling up under the new text.
        clearAll();

        if (bidiEnabled) {
            direction = ReaderBidiUtils.getDirection(lang);
        }

        // A null or empty tag falls back to the default locale, which then drives both line
        // wrapping and each label's locale.
        layoutText(text, StringUtil.isEmpty(lang) ? Locale.getDefault()
            : LanguageTag.toLocale(lang));
    }

    /**
     * Display text.  Removes any JComponents added to the panel (through {@link #addComponent(JComponent) addComponent()}.
     *
     * @param text
     *            string to display
     * @param locale
     *            the locale of the text
     */
    public void layoutText(final String text, final Locale locale) {

        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        // Width is taken from the preferred size set in the constructor, not from the current
        // on-screen size.
        int maxWidth = getMaxWidth();
        this.text = text;

        Font textFont = (Font)resources.getObject("translator.text.panel.font");

        // The same width is used for the first and later lines, and Integer.MAX_VALUE puts no
        // limit on the number of lines.
        List<String> lines = StringUtil.wrapText(
            textPanel.getFontMetrics(textFont),
            text,
            maxWidth,
            maxWidth,
            Integer.MAX_VALUE,
            locale,
            false
        );

        // reorder lines for BiDi language
        if (bidiEnabled && (direction == BidiUtil.Direction.RTL)) {
            // Reordering uses the locale reported by the reader SDK, not the text's own locale.
            lines = ReaderBidiUtils.reorder(lines, Framework.getService(ReaderSDK.class).getLocale());
        }

        for (int i = 0; i < lines.size(); i++) {
            JLabel line = new JLabel(lines.get(i));
            line.setFont(textFont);
            line.setLocale(locale);

            // Right-to-left lines get right alignment plus base direction and orientation so the
            // box layout and the label both render them from the right.
            if (bidiEnabled && direction == BidiUtil.Direction.RTL) {
                line.setAlignmentX(Component.RIGHT_ALIGNMENT);
                KindleSwingBidiUtilities.setBaseDirection(line, BidiUtil.Direction.RTL);
                KindleSwingBidiUtilities.setComponentOrientation(line, BidiUtil.Direction.RTL);
            } else {
                line.setAlignmentX(Component.LEFT_ALIGNMENT);
            }
            textPanel.add(line);
        }
    }

    private void resetScroll() {
        final JScrollBar scrollBar = getVerticalScrollBar();

        if (null != scrollBar) { // check null pointer
            // Step is recomputed from the viewport height at each call, so it tracks the current
            // layout.
            scrollBar.setBlockIncrement((int)(SCROLL_PAGE_RATIO * getViewport().getHeight()));
            // Jumps back to the top so a newly added component is seen from its start.
            getVerticalScrollBar().setValue(0);
        }
    }

    /**
     * Display a single component.  Clears the text panel and adds the component.
     *
     * @param component
     *            component to display
     */
    public void setComponent(JComponent component) {

        clearAll();
        addComponent(component);
    }

    /**
     * Add the component separately.
     * @param component
     *            component to add
     */
    public void addComponent(JComponent component) {

        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        int maxWidth = getMaxWidth();
        // Width matches the text lines; height is capped at the pane's preferred height so one
        // component cannot grow past the visible area.
        component.setMaximumSize(new Dimension(maxWidth, getPreferredSize().height));
        component.setMinimumSize(new Dimension(maxWidth, 0));
        component.setBorder((Border)resources.getObject("about.translation.border.padding"));

        // Alignment follows the direction left by the last text call, so a component added after
        // right-to-left text aligns right.
        if (bidiEnabled && (direction == BidiUtil.Direction.RTL)) {
            component.setAlignmentX(Component.RIGHT_ALIGNMENT);
        } else {
            component.setAlignmentX(Component.LEFT_ALIGNMENT);
        }
        textPanel.add(component);
        resetScroll();
    }

    private int getMaxWidth() {

        int viewBorderPadding = (Integer)ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME).getObject("dialog.textarea.viewBorder.padding");
        int scrollBarWidth = UIManager.getInt("ScrollBar.width");
        int prefWidth = getPreferredSize().width;
        // Scroll bar width is subtracted even when the bar is hidden; a 600 px pane with 10 px
        // padding and a 20 px bar gives 600 - 20 - 20 = 560.
        int maxWidth = prefWidth - viewBorderPadding * 2 - scrollBarWidth;

        return maxWidth;
    }

    @Override
    public List getWidgetNames() {

        List<String> ids = new ArrayList<>();

        ids.add(TRANSLATED_TEXT_WIDGET);

        // The scroll bar is listed only while it is on screen, since it appears only when the text
        // overflows.
        if (getVerticalScrollBar().isShowing()) {
            ids.add(SCROLL_BAR_WIDGET);
        }

        return ids;
    }

    @Override
    public boolean shouldEnumerateChildren() {
        return true;
    }

    @Override
    public UIWidgetData getWidgetInfo(String widget) {

        if (TRANSLATED_TEXT_WIDGET.equals(widget)) {

            // The value is null if no text has been laid out yet.
            ReaderUIWidgetData data = new ReaderUIWidgetData(widget, text);
            data.setBounds(textPanel.getBounds());

            if (textPanel.isShowing()) {
                // Screen coordinates are read only while showing, because getLocationOnScreen
                // throws for a component that is not on screen.
                data.setScreenX(new Integer(textPanel.getLocationOnScreen().x));
                data.setScreenY(new Integer(textPanel.getLocationOnScreen().y));
            }

            data.setEnabled(Boolean.valueOf(textPanel.isEnabled()));
            data.setShowing(Boolean.valueOf(textPanel.isShowing()));
            return data;

        } else if (SCROLL_BAR_WIDGET.equals(widget)) {
            final JScrollBar scrollBar = getVerticalScrollBar();
            int pageNumber = scrollBar.getModel().getExtent();
            // Reading position is the top offset plus the visible extent; a value of 100 with
            // extent 300 and maximum 900 reports "400/900".
            int readingPos = scrollBar.getValue() + pageNumber;
            String scrollInfo = readingPos + Character.toString('/') + scrollBar.getMaximum();

            ReaderUIWidgetData data = new ReaderUIWidgetData(widget, scrollInfo);
            data.setBounds(scrollBar.getX(), scrollBar.getY(), scrollBar.getWidth(), scrollBar.getHeight());

            if (scrollBar.isShowing()) {
                data.setScreenX(new Integer(scrollBar.getLocationOnScreen().x));
                data.setScreenY(new Integer(scrollBar.getLocationOnScreen().y));
            }

            data.setEnabled(Boolean.valueOf(scrollBar.isEnabled()));
            return data;
        } else {
            // Names other than the two listed by getWidgetNames are logged and yield null.
            LOG.warning("Unknown widget name: " + widget);
            return null;
        }
    }

    /**
     * Same as setTextWithLanguage, so the earlier contents are cleared first.
     */
    public void setTranslatedText(String text, String lang) {
        setTextWithLanguage(text, lang);
    }

    /**
     * Same as addComponent, so the component is added after the current contents and the view
     * scrolls to the top.
     */
    public void appendComponent(JComponent component) {
        addComponent(component);
    }
}
