package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A composite panel containing the <em>KindleUnlimited</em> logo icon 
 * It exposes a widget named Kindle_Unlimited_Logo to AGUI.
 * 
 *
 */
public class WidgetizedKULogoPanel extends JPanel implements MultipleAccessibilityWidgetData{
        
    private static final String KINDLE_UNLIMITED_LOGO_NAME = "Kindle_Unlimited_Logo";
    private static final String KINDLE_UNLIMITED_TEXT = "KindleUnlimited";
        
    public WidgetizedKULogoPanel(){
        super();
        
        final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWImageResource");
        JLabel jLabel = new JLabel((ImageIcon)resources.getObject("kuLogo.image"));
        
        this.add(jLabel); 
        
        final ResourceBundle kuResourceBundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.KUDownloadsResources");
        // The size limit comes from a different bundle than the logo image.
        this.setMaximumSize((Dimension)kuResourceBundle.getObject("downloads.kindleunlimited.panel.dim"));
        
        this.setName(KINDLE_UNLIMITED_LOGO_NAME);
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetNames()
     */
    public List getWidgetNames() {
        List widgetList = new ArrayList();
        widgetList.add(KINDLE_UNLIMITED_LOGO_NAME);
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
    
    /**
     * Returns 
     * "MultipleAccessibilityWidgetData
     * #Kindle_Unlimited_Logo<br>
     * &nbsp;&nbsp;&nbsp;value: KindleUnlimited<br>
     * &nbsp;&nbsp;accessibilityData:<br>
     * &nbsp;&nbsp;&nbsp;&nbsp;visible:true<br>
     * &nbsp;&nbsp;&nbsp;&nbsp;label:KindleUnlimited<br>
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        // Only the logo's own name gets widget data back; other names get null, so inside a
        // WidgetizedPanel lookups for other widgets pass on to them.
        if (!KINDLE_UNLIMITED_LOGO_NAME.equals(name)) {
            return null;
        }
        BookWizardUIWidgetData widgetData = WidgetUtils.createWidgetData(name, KINDLE_UNLIMITED_TEXT, this);
        // The fixed text stands in for the image, which has no text of its own.
        widgetData.setAccessibilityData(Boolean.TRUE, "label", KINDLE_UNLIMITED_TEXT, null);

        return widgetData;
    }
}
