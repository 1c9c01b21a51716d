/*
 * Builds a dialog with a title row and, when there is any text, a block of wrapped body text that
 * scrolls. Callers store the title and text with setTextAndTitle or setText before the dialog is
 * shown. layout passes its arguments to populate. populate puts the optional back button, the
 * title and the close button in the title panel. It then adds the scrolling text to the content
 * panel. shouldKeepPanel returns false, so the stored strings are read again each time layout
 * runs.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.VerticalScrollablePanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Configuration for dialog used to display some text such as instruction or help information.
 */
public class TextConfiguration extends DialogConfiguration
{
    private String text;
    private String title;
    
    public TextConfiguration(DialogConfiguration config)
    {
        super(config);
    }
    
    /**
     * Either value may be null. A null or empty text means populate adds nothing to the content
     * panel, so only the title row is filled.
     */
    public void setTextAndTitle(String text, String title) {
        this.text = text;
        this.title = title;
    }

    /** The controller's form: title first. */
    public void setText(String title, String text) {
        setTextAndTitle(text, title);
    }

    /** The text panel is built again at each display. */
    @Override
    public boolean shouldKeepPanel()
    {
        return false;
    }

    @Override
    protected void layout(StretchyBoxPanel titlePanel, JPanel contentPanel, JButton closeButton, JButton backButton,
                          int contentWidth, Context context)
    {
        populate(titlePanel, contentPanel, closeButton, backButton, contentWidth, context);
    }

    @Override
    public boolean isDismissible()
    {
        return false;
    }

    @Override
    protected void cleanUp()
    {
    }

    protected void populate(StretchyBoxPanel layoutPanel,
            JPanel contentPanel, JButton button, JButton leftButton, int width, Context context)
    {
        // The reading-streams context name is set on every populate call, before any component is
        // built.
        ReadingStreams.setContext("AnyActionsTextConfiguration");

        final ResourceLoader rl = context.getResourceLoader();
        final int INSET = ResourceLoader.getInt("widgets.inset");
        // This is the width left for wrapped text. For example, a width of 600 with insets of 10
        // and 20 leaves 570.
        final int width_less_insets = width - INSET - ResourceLoader.getInt("widgets.inset.more");
        
        if (leftButton != null)
            layoutPanel.add(leftButton);
        
        // There is glue on both sides of the title, with the buttons at the outer ends, so the
        // title sits in the space between them.
        layoutPanel.add(Box.createHorizontalGlue());
        
        // The title gets whatever width the buttons leave. For example, 600 wide with an 80-pixel
        // back button and a 60-pixel close button gives 460. The close button must not be null,
        // because its preferred size is read here and it is added below.
        int leftButtonWidth = leftButton != null ? leftButton.getPreferredSize().width : 0;
        TextRowItem titleText = new TextRowItem(rl, this.title, "", width - leftButtonWidth - button.getPreferredSize().width);
        titleText.setWidgetName("text.configuration.header.title");
        titleText.resetHeight();
        titleText.setStretchable(false);
        titleText.setTitleFont(ResourceLoader.getFont("font.dialog.bold.nine"));
        titleText.setBorder(null);
        // The title is exposed to accessibility as a label.
        ReaderAccessibilityUtils.setAccessibilityData(titleText, Boolean.TRUE, "label", this.title, null);
        
        layoutPanel.add(titleText);
        layoutPanel.add(Box.createHorizontalGlue());
        
        layoutPanel.add(button);
        
        VerticalScrollablePanel textPanel = new VerticalScrollablePanel(width);
        textPanel.setBorder(BorderFactory.createEmptyBorder(INSET, INSET, INSET, INSET));
        // Only non-empty text creates the text panel and scroll pane. Otherwise the content panel
        // is left as it was passed in.
        if (!StringUtils.isEmpty(this.text)) {
            StretchyBoxPanel panelText = new StretchyBoxPanel(1);
            panelText.setStretchable(false);
            panelText.setBorder(null);
            
            UiUtil.addWrappedText(panelText, this.text, ResourceLoader.getFont("font.dialog.plain.eight"), width_less_insets);             
            panelText.setAlignmentX(Component.LEFT_ALIGNMENT);
            
            textPanel.add(panelText);
            // There is no horizontal scroll bar because the text is already wrapped to
            // width_less_insets. Long text scrolls vertically only.
            JScrollPane scrollPane = new JScrollPane(textPanel,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            // The view starts at the top of the text.
            scrollPane.getViewport().setViewPosition(new Point(0, 0));            
            scrollPane.setBorder(null);
            
            textPanel.setName("text.configuration.text");
            ReaderAccessibilityUtils.setAccessibilityData(textPanel, Boolean.TRUE, "label", this.text, null);            
            contentPanel.add(scrollPane);
        }        
    }
}
