/*
 * Hosts the start-actions screen as a dismissible dialog with a custom title panel and black
 * borders, and logs its show, hide and close events to reading streams. clear empties the content
 * and title panels and resets their layouts; the constructor and dismiss both call it. closeDialog
 * does not close the window itself but runs the context's close action, while dismiss logs the
 * hide, clears and then calls the superclass close. postDialog logs the widgets recorded as
 * displayed together with the current layout's name and id.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.util.GoodreadsUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class StartActionsDialog extends ReaderKDialog
{
    /**
     * Supplies resources, the layout name and id for metrics, and the close action.
     */
    private final Context       context;

    public StartActionsDialog(String title, final Context context)
    {
        super(title);
        this.context = context;

        context.getResourceLoader();
        String dialogTitle = ResourceLoader.getString("startactions.dialog.title");

        setModality("dismissible");

        setCommandBarPosition(-1);
        setAutoCenteredEnabled(false);
        setName("StartActionsDialog");
        
        ReaderAccessibilityUtils.setAccessibleRole(this, Boolean.TRUE, "alertdialog", dialogTitle, null);

        // The title panel is replaced before clear runs, because clear resets the title panel's
        // layout.
        titlePanel = new StretchyBoxPanel(0);
        setTitleBarEnabled(true);
        titlePanel.setBorder(getTitlePanelBorder());

        clear();

        // set border    
        setAutoBordersEnabled(false);

        // black outer border on left, right and bottom
        int thick = ResourceLoader.getInt("startactions.header.border.thickness");
        // The top edge gets no outer line; the title panel border draws its own line underneath
        // the title.
        setBorder(BorderFactory.createMatteBorder(0, thick, thick, thick, KindleColor.BLACK));

        // set close action
        getCloseButton().addActionListener(new ActionListener()
        {
            // Only logs the close tap; nothing here closes the dialog.
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // log close action
                ReadingStreams.logAction("StartActions", "HeaderClose");
            }});
    }

    public void clear()
    {
        JPanel p = getContentPane();
        p.removeAll();
        titlePanel.removeAll();
        titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.X_AXIS));
        // Content is stacked vertically, while the title panel above lays out horizontally.
        p.setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        context.getResourceLoader();
        int padding = ResourceLoader.getInt("startactions.dialog.content.padding.vert");
        // The white matte adds vertical padding only at the top and bottom, with none on the
        // sides.
        p.setBorder(BorderFactory.createMatteBorder(padding, 0, padding, 0, KindleColor.WHITE));
    }

    public String getWindowId()
    {
        return "StartActionsDialog";
    }

    protected Border getTitlePanelBorder()
    {
        // black line below the title
        context.getResourceLoader();
        // Only the bottom edge gets a line.
        return BorderFactory.createMatteBorder(0, 0, ResourceLoader.getInt("startactions.header.border.thickness"), 0, KindleColor.BLACK);
    }

    /**
     * @see com.amazon.agui.swing.KDialog#postDialog()
     */
    @Override
    public void postDialog()
    {
        super.postDialog();

        // log viewing context
        Map parameters = ReadingStreamsDisplayedWidgetsHelper.getDisplayedWidgets();
        // The layout tags are added straight into the map returned by the displayed-widgets helper
        // before it is logged.
        parameters.put("RefTagSuffix", context.getLayout().getLayoutName());
        parameters.put("LayoutTag", context.getLayout().getLayoutId());
        parameters.put("IsGoodreadsUser", new Boolean(GoodreadsUtil.isGoodreadsUser()));
        ReadingStreams.logShowContextWithMetadata("StartActions", parameters);
        MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.SHOW_CONTEXT_PROGRAM, MetricsIdentifiers.SHOW_CONTEXT_SOURCE, "StartActions");
    }

    /**
     * @see com.amazon.agui.swing.KDialog#closeDialog()
     */
    @Override
    public void closeDialog()
    {
        // trigger close action
        context.createCloseAction(true).actionPerformed(null);
    }

    /** Same as {@link #dismiss()}. */
    public void dismissDialog()
    {
        dismiss();
    }

    /**
     * dismiss dialog
     */
    public void dismiss()
    {
        // log hiding of the context
        ReadingStreams.logHideContext("StartActions");
        
        // clear as this is not used anymore
        clear();
        
        // Calls the superclass directly, because this class's closeDialog would run the context
        // close action instead of closing.
        super.closeDialog();
    }
}
