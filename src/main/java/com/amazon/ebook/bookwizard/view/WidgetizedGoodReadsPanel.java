package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A composite panel containing the <em>Powered by GoodReads</em> label with
 * the GoodReads icon.
 * 
 * It exposes a widget named powered_by_goodreads to AGUI.
 *
 */
public class WidgetizedGoodReadsPanel extends JPanel implements MultipleAccessibilityWidgetData{

    /**
     * The logger name does not match this class's name.
     */
    private static final Log LOG = Log.getLogger("BookWizard:WidgetizedTextArea");
    
    private static final String POWERED_BY_GOODREADS_NAME = "powered_by_goodreads";
    
    public WidgetizedGoodReadsPanel(){
        super();
        
        final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources");
        
        JLabel poweredByLabel = new JLabel(resources.getString("downloads.poweredBy.goodReads.label"));
        poweredByLabel.setFont((Font)resources.getObject("downloads.poweredBy.goodReads.label.font"));
        
        this.add(poweredByLabel);
        
        // The panel's own name is the widget name that getAccessibilityWidgetInfo recognises.
        this.setName(POWERED_BY_GOODREADS_NAME);
        
        ImageIcon icon = (ImageIcon)resources.getObject("downloads.poweredBy.goodReads.icon");
        JLabel jLabel = new JLabel(icon);
        
        this.add(jLabel);
        this.setMaximumSize((Dimension)resources.getObject("downloads.poweredBy.goodReads.panel.dim"));
    }

    /**
     * Returns the widget data for powered_by_goodreads, with the value from the
     * resources as value and label, or null for any other name.
     */    
    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        // trim to prefix name
        String sanitizedName = name.substring(name.lastIndexOf('.')+1);
        if(Log.isDebugEnabled()){
            LOG.info(WidgetUtils.WIDGET_NAME_LOG_MESSAGE, new String[]{name, sanitizedName}, null);
        }
        if(StringUtil.isEqual(POWERED_BY_GOODREADS_NAME, sanitizedName)){
            final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources");
            // The accessible value comes from its own resource key, not from the visible label
            // text.
            String value = resources.getString("downloads.poweredBy.goodReads.widget.value");

            BookWizardUIWidgetData widgetData = WidgetUtils.createWidgetData(POWERED_BY_GOODREADS_NAME, value, this);
            widgetData.setAccessibilityData(Boolean.TRUE, "label", value, null);

            return widgetData;
        }
        // Returning null lets a WidgetizedPanel containing this one go on to its next widget.
        return null;
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetNames()
     */
    public List getWidgetNames() {
        List widgetList = new ArrayList();
        widgetList.add(POWERED_BY_GOODREADS_NAME);
        return widgetList;
    }

    /**
     * Returns the same info that is returned in getAccessibilityWidgetInfo
     */
    public UIWidgetData getWidgetInfo(String name) {
        return getAccessibilityWidgetInfo(name);
    }

    /**
     * Returns false so that agui does not enumerate the children of this widget.
     */
    public boolean shouldEnumerateChildren() {
        return false;
    }
}
