/*
 * Builds the start-actions dialog: a header row holding the dialog title with the positive button
 * beside it, an optional subtitle row with the book title, and a body component produced by the
 * stored Layout. The layout method creates the header widgets only when headerRow is null and
 * reuses them on later calls, refilling both titles and re-seating the positive button each time.
 * cleanUp nulls those widgets so the next layout call rebuilds them. setLayout must run before
 * layout, which reads the stored Layout for both the modified flag and the body component.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.Layout;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Configuration of the main layout for this panel
 */
public class LayoutConfiguration extends DialogConfiguration
{
    /**
     * Supplies the body component and the modified flag; it stays null until setLayout is called.
     */
    private Layout              layout;
    private TextRowItem         headerRow;
    private TextRowItem         subtitleRow;
    /**
     * Lays out headerRow followed by buttonBox horizontally.
     */
    private Box                 headerBox;
    /**
     * Stacks the positive button above vertical glue, which keeps the button at the top of the
     * header.
     */
    private Box                 buttonBox;
    
    /**
     * constructor
     */
    public LayoutConfiguration()
    {
        super(null);
    }
    
    /**
     * set layout instance 
     * @param a_layout layout instance
     */
    public void setLayout(Layout a_layout)
    {
        layout = a_layout;
    }
    
    /**
     * @see DialogConfiguration#layout(StretchyBoxPanel, JPanel, JButton, JButton, int, Context)
     */
    @Override
    protected void layout(StretchyBoxPanel title, JPanel body, JButton positive, JButton negative, int width, final Context context)
    {
        ResourceLoader resourceLoader = context.getResourceLoader();
        
        // get widget inset setting
        int inset = ResourceLoader.getInt("widgets.inset");

        // get book metadata
        BookMetadata metadata = context.getBook().getBookMetadata();

        String headerTitle = ResourceLoader.getString("startactions.dialog.title");

        // log viewing context
        ReadingStreams.logShowContext("AnyActionsLayoutConfiguration");

        // right-to-left handling of the subtitle
        boolean is_rtl = ReaderUtils.isBidiLayoutEnabled() &&
            ReaderBidiUtils.getPageDirection(context.getBook()) == BidiUtil.Direction.RTL;

        // create header UI once
        if (headerRow == null)
        {
            // The header row gets the width left over after the positive button, e.g. width 600
            // with an 80-pixel button gives 520.
            headerRow = new TextRowItem(resourceLoader, headerTitle, "", width - positive.getPreferredSize().width);
            ReaderAccessibilityUtils.setAccessibleRole(headerRow, Boolean.FALSE, "alertdialog", headerTitle, null);
            headerRow.setTitleFont(ResourceLoader.getFont("startactions.header.title.font"));
            headerRow.setTag("startactions.header.title");
            headerRow.setTitleBold(true);
            headerRow.resetHeight();
            headerRow.setSelectable(false);
            headerRow.setHighlightEnabled(false);

            // The subtitle row sits alone below the header box, so it takes the full width.
            subtitleRow = new TextRowItem(resourceLoader, metadata.getTitle(), "", width);
            subtitleRow.setTag("startactions.header.subtitle");
            subtitleRow.setTitleFont(ResourceLoader.getFont("startactions.header.subtitle.font"));
            subtitleRow.setTitleBold(true);
            subtitleRow.resetHeight();
            // Inset applies on the left, right and bottom but not the top, so the subtitle sits
            // directly under the header.
            subtitleRow.setBorder(BorderFactory.createEmptyBorder(0, inset, inset, inset));

            if (is_rtl)
            {
                // The direction is taken from the title text itself and is set only when the page
                // direction is right-to-left.
                subtitleRow.setTitleDirection(ReaderBidiUtils.getTitleDirection(metadata.getTitle()));
            }

            // vertical box that holds the positive button
            buttonBox = Box.createVerticalBox();
            // This glue is removed again by removeAll below on every call.
            buttonBox.add(Box.createGlue());

            // create header box
            headerBox = Box.createHorizontalBox();
            headerBox.add(headerRow);
            headerBox.add(buttonBox);
        }

        // Titles are set on every call because reused rows would otherwise keep the text from the
        // call that created them.
        headerRow.setTitle(headerTitle);
        subtitleRow.setTitle(metadata.getTitle());

        // Clearing first keeps the positive button from being added twice when the rows are
        // reused.
        buttonBox.removeAll();
        buttonBox.add(positive);
        buttonBox.add(Box.createVerticalGlue());

        // add header to title panel
        title.setLayout(new BoxLayout(title, BoxLayout.Y_AXIS));
        title.add(headerBox);
        
        // if layout is modified, don't display subtitle
        if (! layout.isModified())
        {
            // The subtitle is added only while the layout reports it is not modified.
            title.add(subtitleRow);
        }
        
        // reset displayed widgets tracking
        ReadingStreamsDisplayedWidgetsHelper.resetDetailWidgetsDisplayed();
        
        // The profiler brackets only the getComponent call, and dump reports it right after.
        Profiler profiler = new Profiler("StartActions_GetComponent");
        
        // get layout component
        Component component = layout.getComponent(width);
        
        profiler.dump();
        
        // put into the body
        body.add(component);
    }

    /**
     * @see DialogConfiguration#shouldKeepPanel()
     */
    @Override
    public boolean shouldKeepPanel()
    {
        return true;
    }

    /**
     * @see DialogConfiguration#cleanUp()
     */
    @Override
    protected void cleanUp()
    {
        // Because creation in layout is gated on headerRow being null, clearing these four fields
        // makes the next layout call build all of them again.
        headerRow = null;
        subtitleRow = null;
        buttonBox = null;
        headerBox = null;
    }

}
