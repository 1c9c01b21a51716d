/*
 * Shows a header label above one line of words joined by TextListFormat, and stays hidden until a
 * non-empty list arrives. It also describes itself to UI widget tooling as a single widget named
 * SimilarWords that carries both label texts.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.TextListFormat;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class SimilarWordsPanel extends JPanel implements MultipleWidgetData {

    private static final String DIALOG_BUNDLE_NAME = "com.amazon.ebook.reader.languagelayer.resources.DialogResources";

    private final JLabel titleLabel;
    private final JLabel textLabel;

    public SimilarWordsPanel() {
        final ResourceBundle bundle = ResourceBundle.getBundle(DIALOG_BUNDLE_NAME);
        titleLabel = new JLabel(bundle.getString("similar_words.header.label")) {
            {
                setFont((Font) bundle.getObject("similar_words.header.font"));
            }
        };
        textLabel = new JLabel() {
            {
                setFont((Font) bundle.getObject("similar_words.text.font"));
            }
        };
        // Starts hidden, so the panel takes no visible place until setSimilarWords receives words.
        setVisible(false);
        setBorder((Border) bundle.getObject("similar_words.border"));
        setName("SimilarWords");
        ReaderAccessibilityUtils.makeAccessible(this);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(titleLabel);
        add(textLabel);
    }

    public void setSimilarWords(List words) {
        // A null or empty list only hides the panel; the previous text stays in the label.
        if (words != null && !words.isEmpty()) {
            textLabel.setText(TextListFormat.getInstance().format(words, TextListFormat.FormatListType.STANDARD));
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

    public List getWidgetNames() {
        return new ArrayList(1) {
            {
                add("SimilarWords");
            }
        };
    }

    public UIWidgetData getWidgetInfo(String widgetName) {
        // The widget name is passed through unchanged. The title text and the joined words become
        // the widget's text and its GlossText property.
        ReaderUIWidgetData widgetData = new ReaderUIWidgetData(widgetName, titleLabel.getText());
        widgetData.putProperty("GlossText", textLabel.getText());
        WidgetUtils.addComponentInfo(widgetData, this);
        return widgetData;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

}
