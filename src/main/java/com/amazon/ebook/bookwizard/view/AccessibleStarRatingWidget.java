package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.StarRatingWidget;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Star Rating widget meant to provide additional accessibility information over
 * the one provided by the StarRatingWidget.
 * 
 */
public class AccessibleStarRatingWidget extends StarRatingWidget implements MultipleAccessibilityWidgetData {

    public static final String STAR_RATING_WIDGET_NAME = "ratings_star_rating_widget";

    /**
     * Read once at construction, so later changes to the resource value are not picked up by this
     * instance.
     */
    private final int starCount;
    /**
     * Creates the widget, reading the number of stars from the component
     * resources.
     */
    public AccessibleStarRatingWidget() {
        super();
        starCount = ((Integer) ResourceBundle.getBundle("com.amazon.agui.swing.resources.ComponentResources")
                .getObject("StarRatingWidget.max.value")).intValue();
    }

    @Override
    /** The stars are painted, not child components: the widget names them itself. */
    public boolean shouldEnumerateChildren() {
        return false;
    }

    public List getWidgetNames() {
        List widgets = new ArrayList();
        // Names run from "ratings_star_rating_widget.0" to ".(starCount - 1)", using zero-based
        // star indexes.
        for (int i = 0; i < this.starCount; i++) {
            widgets.add(new StringBuffer(STAR_RATING_WIDGET_NAME)
                    .append(WidgetUtils.SEPARATOR)
                    .append(i).toString());
        }
        return widgets;
    }

    public UIWidgetData getWidgetInfo(String name) {
        return getAccessibilityWidgetInfo(name);
    }

    /**
     * Method to provide additional accessibility information over the one
     * provided by our parent class. For star rating widgets, we provide four
     * additional string identifiers: is_selected (custom), the enclosing rating
     * info (accessLabel), aria-selected (aria), role (aria)
     * 
     * @param name
     *            the name of the accessibility item to retrieve
     * @return the data of the star, or null if the name is not a star's name
     * 
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        UIWidgetData superData = null;
        // The name must contain the separator. Otherwise indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        int index = name.indexOf(WidgetUtils.SEPARATOR);
        String widgetKey = name.substring(0, index);
        ResourceBundle resInst = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.RatingsResources");
        if (StringUtil.isEqual(STAR_RATING_WIDGET_NAME, widgetKey)) {
            // The suffix must be an integer or NumberFormatException is thrown. It is not checked
            // against starCount.
            int selectedStar = Integer.parseInt(name.substring(index + 1));
            // Integer division, e.g. a width of 253 with 5 stars gives 50, so star 2 spans x + 100
            // to x + 150. The remaining 3 pixels at the right belong to no star, and a starCount
            // of 0 throws ArithmeticException.
            int segmentWidth = this.getWidth() / this.starCount;
            // Needs the widget to be showing on screen.
            Point p = getLocationOnScreen();
            BookWizardUIWidgetData data = new BookWizardUIWidgetData(name, null);
            data.setBounds(p.x + (selectedStar * segmentWidth), p.y, segmentWidth, getHeight());

            String labelName = MessageFormat.format(resInst
                    .getString("star.widget.accessibility.label"),
                    new Object[] { new Integer(selectedStar + 1) });
            data.setAccessibilityData(Boolean.TRUE, "radioButton", labelName, null);
            // getValue() is compared against the one-based number, so a value of 3 selects index
            // 2.
            Boolean selectedState = (selectedStar + 1 == getValue()) ? Boolean.TRUE : Boolean.FALSE;
            data.putAccessData("aria-selected", selectedState);
            Map customData = new HashMap();
            customData.put("is_selected", selectedState);
            data.setCustomData(customData);
            superData = data;
        }
        // Null when the key before the separator is not the star widget name.
        return (AccessibleWidgetData) superData;
    }

    /**
     * Retrieve the total number of stars in this widget
     * @return the number of stars
     */
    public int getStarCount() {
        return starCount;
    }
    
    
}
