/*
 * Shows two side-by-side buttons, hide and show, split by a vertical line, that run the caller's
 * actions for turning Word Wise hints off and on. The widget holds no on/off state of its own:
 * setEnabled only restyles the pair, bolding and selecting the button that matches the given
 * state, and the buttons stay clickable either way. doLayout places the buttons by hand around the
 * centre line, and the accessibility methods report each button's caption and selected flag under
 * fixed names.
 */
package com.amazon.ebook.reader.languagelayer.difficultycontrol;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * A widget for toggling the display of Word Wise hints.  Word Wise hints are
 * either hidden or shown (turned OFF or ON).
 */
public class DifficultyControlToggleWidget extends JComponent implements MultipleAccessibilityWidgetData {

    private static final Log LOG = Log.getLog("KLL:DifficultyControlToggleWidget");


    // the language layer
    private final LanguageLayerImpl languageLayer;

    // the button for hiding Word Wise hints
    private final JButton hideButton;

    // the button for showing Word Wise hints
    private final JButton showButton;


    /**
     * Construct a new toggle widget.
     * @param languageLayer    the language layer
     * @param hideAction       the action for hiding hints
     * @param showAction       the action for showing hints
     */
    public DifficultyControlToggleWidget(final LanguageLayerImpl languageLayer, final Action hideAction,
                                         final Action showAction) {
        this.languageLayer = languageLayer;
        setName("DifficultyControlToggleWidget");
        // Each button is an anonymous subclass whose initializer runs after the JButton(Action)
        // constructor, so the bundle text, font and border set here replace what the action
        // supplied. The test ID is stored on the action object itself, not on the button.
        hideButton = new JButton(hideAction) {{
            final ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getReaderContext().getResourceBundleName());
            hideAction.putValue("lab126TestID", "WordWiseHideButton");
            putClientProperty("highlight.normal.button", Boolean.TRUE);
            setText(bundle.getString("widget.hide.label"));
            setFont((Font) bundle.getObject("widget.button.font"));
            setBorder((Border) bundle.getObject("widget.button.border"));
            // Right alignment pushes the hide caption toward the centre divider; the show button
            // mirrors this with left alignment.
            setHorizontalAlignment(SwingConstants.RIGHT);
            setHorizontalTextPosition(SwingConstants.RIGHT);
        }};
        showButton = new JButton(showAction) {{
            final ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getReaderContext().getResourceBundleName());
            showAction.putValue("lab126TestID", "WordWiseShowButton");
            putClientProperty("highlight.normal.button", Boolean.TRUE);
            setText(bundle.getString("widget.show.label"));
            setFont((Font) bundle.getObject("widget.button.font"));
            setBorder((Border) bundle.getObject("widget.button.border"));
            setHorizontalAlignment(SwingConstants.LEFT);
            setHorizontalTextPosition(SwingConstants.LEFT);
        }};
        add(hideButton);
        add(showButton);
    }

    /**
     * Enable or disable the widget.  There is little difference here, except
     * that the text is bolded for the selected button.
     * @param enabled   Whether or not this widget is enabled.
     * @see javax.swing.JComponent#setEnabled(boolean)
     */
    @Override
    public void setEnabled(boolean enabled) {
        // JComponent.setEnabled is not called, so neither the widget nor its buttons change their
        // enabled state. For true the show button becomes bold and selected and the hide button
        // plain and unselected; false reverses both.
        final ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getReaderContext().getResourceBundleName());
        hideButton.setFont(enabled ? (Font) bundle.getObject("widget.button.font") : (Font) bundle.getObject("widget.button.font.bold"));
        hideButton.setSelected(!enabled);
        showButton.setFont(enabled ? (Font) bundle.getObject("widget.button.font.bold") : (Font) bundle.getObject("widget.button.font"));
        showButton.setSelected(enabled);
    }

    /** {@inheritDoc} */
    @Override
    public void doLayout() {
        // The widget has no layout manager, so the buttons are sized here: each is its text width
        // in its current font plus left and right insets, and as tall as the widget, so a caption
        // bolded by setEnabled gets a wider button.
        final FontMetrics hideMetrics = getFontMetrics(hideButton.getFont());
        final Insets hideInsets = hideButton.getInsets();
        hideButton.setSize(hideMetrics.stringWidth(hideButton.getText()) + hideInsets.left + hideInsets.right, getHeight());
        // The hide button ends 1 pixel left of centre and the show button starts 1 pixel right of
        // it; for a 300-pixel width and an 80-pixel hide button, hide spans x 69 to 148 and show
        // starts at 151, leaving 149 and 150 free around the divider at 150.
        hideButton.setBounds(getWidth() / 2 - hideButton.getWidth() - 1, 0, hideButton.getWidth(), hideButton.getHeight());

        final FontMetrics showMetrics = getFontMetrics(showButton.getFont());
        final Insets showInsets = showButton.getInsets();
        showButton.setSize(showMetrics.stringWidth(showButton.getText()) + showInsets.left + showInsets.right, getHeight());
        showButton.setBounds(getWidth() / 2 + 1, 0, showButton.getWidth(), showButton.getHeight());
    }

    /** {@inheritDoc} */
    @Override
    protected void paintComponent(Graphics g) {
        // The divider is drawn at half the width in the graphics' current colour; the buttons are
        // painted afterwards by paintChildren, and the gap around the centre keeps them off the
        // line.
        this.drawDivider(g, getWidth() / 2);
        super.paintComponent(g);
    }

    private void drawDivider(Graphics g, int x) {
        g.drawLine(x, 0, x, getHeight());
    }


    /** {@inheritDoc} */
    public final List getWidgetNames() {
        List names = new ArrayList();
        names.add("WordWiseHideButton");
        names.add("WordWiseShowButton");
        return names;
    }

    /** {@inheritDoc} */
    public UIWidgetData getWidgetInfo(String widgetName) {
        return getAccessibilityWidgetInfo(widgetName);
    }

    /** {@inheritDoc} */
    public boolean shouldEnumerateChildren() {
        return false;
    }

    /** {@inheritDoc} */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        final ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getReaderContext().getResourceBundleName());
        ReaderUIWidgetData data = null;
        if ("WordWiseHideButton".equals(widgetName)) {
            data = WidgetUtils.createWidgetData("WordWiseHideButton", bundle.getString("widget.hide.label"), hideButton);
            // Is_Selected reflects the flag last set by setEnabled, so it tells which state the
            // pair is styled for.
            data.putAttribute("Is_Selected", Boolean.valueOf(hideButton.isSelected()));
        } else if ("WordWiseShowButton".equals(widgetName)) {
            data = WidgetUtils.createWidgetData("WordWiseShowButton", bundle.getString("widget.show.label"), showButton);
            data.putAttribute("Is_Selected", Boolean.valueOf(showButton.isSelected()));
        } else {
            // Unknown names are logged and yield null.
            LOG.error(WidgetUtils.getUnknownWidgetMessage("WordWiseHideButton or WordWiseShowButton", widgetName));
        }
        return data;
    }

}
