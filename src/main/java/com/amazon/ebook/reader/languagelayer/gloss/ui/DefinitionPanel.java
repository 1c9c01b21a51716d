/*
 * Shows a header line and a multi-line text view for one word sense, both formatted from patterns
 * in the dialog resource bundle. The panel starts hidden, and showSense either fills both parts
 * and makes the panel visible or hides it when the sense has neither a pronunciation nor a
 * definition. The panel reports itself as one named widget, with the header and the text as its
 * data, for UI test enumeration, and getContentHeight gives the height that the enclosing card
 * uses for scrolling.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.html.MiddleClassTextView;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel containing a definition for a sense.
 */
public class DefinitionPanel extends JPanel implements MultipleWidgetData
{
    private static final String BUNDLE_NAME = "com.amazon.ebook.reader.languagelayer.resources.DialogResources";
    private final JLabel headerLabel;
    private final MiddleClassTextView textView;
    /**
     * Compared with the string form of Locale.CHINESE to choose between the Chinese and the
     * default definition text pattern.
     */
    private final String localeTag;

    public DefinitionPanel(String localeTag)
    {
        this.localeTag = localeTag;

        final ResourceBundle rb = ResourceBundle.getBundle(BUNDLE_NAME);

        //
        // definition header
        //
        String format = rb.getString("definition.header.pattern");
        // Formatting with false and an empty source gives the label text before any sense has been
        // shown.
        String defheader = MessageFormat.format(format, new Object[]{ Boolean.FALSE , ""});
        headerLabel = new JLabel(defheader)
        {
            {
                setFont( (Font)rb.getObject("definition.header.font") );
            }
        };

        //
        // definition text
        //
        String family = rb.getString("definition.text.font.family");
        int font_size = ( (Integer)rb.getObject("definition.text.font.size") ).intValue();
        textView = new MiddleClassTextView(null, font_size, family, 0, 0, 0, 0, 0, 0);
        textView.setMultiLine(true);

        //
        // panel
        //
        setVisible(false);
        // This name matches the single entry returned by getWidgetNames.
        setName("SimpleDefinition");
        ReaderAccessibilityUtils.enableAccessibility(this);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(headerLabel);
        add(textView);
    }

    public int getContentHeight()
    {
        // Estimates the height as the header height plus the view height multiplied by the line
        // count; for example, a 20 pixel header and a 30 pixel view with 3 lines give 110.
        return headerLabel.getHeight() + textView.getHeight() * textView.getLineCount();
    }

    public void showSense(GlossWordSense sense)
    {
        // When both the pronunciation and the definition are empty, the panel is hidden instead of
        // showing a header with no text under it.
        if ( StringUtil.isEmpty(sense.getPronunciation()) &&
                StringUtil.isEmpty(sense.getDefinition()) )
        {
            setVisible(false);
        }
        else
        {
            final ResourceBundle rb = ResourceBundle.getBundle(BUNDLE_NAME);
            String format = rb.getString("definition.header.pattern");
            // The header pattern receives a flag saying whether a source exists, followed by the
            // source itself.
            boolean hasSource = StringUtil.isNotEmpty(sense.getSource());

            headerLabel.setText(MessageFormat.format(format, new Object[]{ new Boolean(hasSource), sense.getSource() }));

            boolean isChinese = localeTag.equals(Locale.CHINESE.toString());
            String defPattern = isChinese
                    ? rb.getString("definition.text.pattern.zh")
                    : rb.getString("definition.text.pattern");
            // The first argument is true when the definition is non-empty, and the pronunciation
            // and the definition follow it as the second and third arguments.
            boolean hasPronun = StringUtil.isNotEmpty(sense.getDefinition());
            String stext = MessageFormat.format(defPattern, new Object[]{new Boolean(hasPronun) ,
                                                                         sense.getPronunciation() ,
                                                                         sense.getDefinition() });

            textView.setText(stext);
            // Revalidating lets the layout size the view for the new text before the panel becomes
            // visible.
            revalidate();
            setVisible(true);
        }
    }

    @Override
    public List getWidgetNames() 
    {
        // Only one name is reported, and it matches the panel name set in the constructor.
        List ret = new ArrayList(1) {
        {
            add("SimpleDefinition");
        }
        };
        return ret;
    }

    @Override
    public UIWidgetData getWidgetInfo(final String name) 
    {
        // Whatever name is passed, the data comes from this panel: the header text is the value
        // and the text view's contents are stored under GlossText.
        ReaderUIWidgetData widget = new ReaderUIWidgetData(name, this.headerLabel.getText());
        widget.addProperty("GlossText", this.textView.getText());
	WidgetUtils.addComponentInfo(widget, this);
        return widget;
    }

    @Override
    public boolean shouldEnumerateChildren()
    {
        // The header and text are already reported through getWidgetInfo, so the child components
        // are not listed separately.
        return false;
    }
}
