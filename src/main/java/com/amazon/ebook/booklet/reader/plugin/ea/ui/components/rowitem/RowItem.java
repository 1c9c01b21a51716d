/*
 * A horizontal StretchyBoxPanel row whose border carries its selection look: white side margins,
 * an XOR inset, an optional top and bottom highlight and an optional black divider on top. Each
 * setter of the highlight, divider or height rebuilds that border through updateBorder, which
 * subclasses may replace. The width given at construction, minus the current border's left and
 * right insets, is the width offered to content through getContentWidth. For tests and
 * accessibility, buildAccessibleWidgetInfo combines the getCustomData payload, the accessible
 * label and the accessibilityData flags into one widget record.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.UITestabilityUtils;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.border.Border;

/**
 * A RowItem is a StretchyBoxPanel with specialized borders for handling selection state.
 */
public class RowItem extends StretchyBoxPanel
{
    /**
     * Marks an index that was never set; getCustomData then leaves out the index entry.
     */
    private static final int NO_INDEX = -1;

    private boolean divider = false;    
    private boolean topHighlight = false;
    private boolean bottomHighlight = false;
    /**
     * Built on the first updateBorder call and reused afterwards, so later changes to the inset
     * resources do not reach them.
     */
    private Border outerBorder;
    private Border innerBorder;

    /**
     * Full row width in pixels that content widths are derived from; Short.MAX_VALUE when none is
     * given.
     */
    protected int width;
    private int index = NO_INDEX;
    private String widgetName;
    private String accessibleLabel;

    protected final ResourceLoader resourceLoader;

    protected AccessibilityData accessibilityData;

    public RowItem(ResourceLoader resourceLoader) {
        this(resourceLoader, Short.MAX_VALUE);
    }

    public RowItem(ResourceLoader resourceLoader, int width)
    {
        super(BoxLayout.X_AXIS);
        // resourceLoader is required because reset and updateBorder read resources straight away.
        Validate.notNull(resourceLoader, "resourceLoader cannot be null");

        this.resourceLoader = resourceLoader;
        // reset runs before this.width is assigned, so anything it triggers sees a width of 0; it
        // sets the list-item height and an unhighlighted border.
        reset();
        this.width = width;
        this.accessibilityData = AccessibilityData.createDefault();
    }

    // Methods for handling selection state:

    public boolean isBottomHighlight() {
        return bottomHighlight;
    }

    public void setBottomHighlight(boolean bottomHighlight) {
        this.bottomHighlight = bottomHighlight;
        updateBorder();
    }

    public boolean isTopHighlight() {
        return topHighlight;
    }

    public void setTopHighlight(boolean topHighlight) {
        this.topHighlight = topHighlight;
        updateBorder();
    }

    public boolean isDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
        updateBorder();
    }
    
    @Override
    public void setHeight(int height) {
        super.setHeight(height);
        
        // the borders depend on the height
        updateBorder();
    }

    @Override
    public void resetHeight() {
        // Restoring the natural height also marks the row selected, with both highlights on.
        setSelectedState(true);
    }

    /**
     * Restores the StretchyBoxPanel's own height and rebuilds the border; with withTop false the
     * highlight flags are left as they were, not cleared.
     */
    public void setSelectedState(boolean withTop) {
        super.resetHeight();
        if (withTop) {
            bottomHighlight = true;
            topHighlight = true;
        }
        updateBorder();
    }

    /**
     * Returns the row to its unselected state at the fixed height from booklist.listitem.height.
     */
    public void reset() { 
        bottomHighlight = false;
        topHighlight = false;
        setHeight(resourceLoader.getInt("booklist.listitem.height"));
        updateBorder();
    }

    /**
     * bindAction, setAction and addAction all just call attachAction, so overriding attachAction
     * changes all three; by default the action is bound to the row itself.
     */
    public void bindAction(Action action, String command, boolean isNoSelection, boolean shouldPassClicksToUnderlyingComponents) {
        attachAction(action, command, isNoSelection, shouldPassClicksToUnderlyingComponents);
    }

    public void setAction(Action action, String command, boolean isNoSelection, boolean shouldPassClicksToUnderlyingComponent) {
        attachAction(action, command, isNoSelection, shouldPassClicksToUnderlyingComponent);
    }

    public void addAction(Action action, String command, boolean isNoSelection, boolean shouldPassClicksToUnderlyingComponent) {
        attachAction(action, command, isNoSelection, shouldPassClicksToUnderlyingComponent);
    }

    public void setSeparatorVisible(boolean visible) { setDivider(visible); }

    /** Shows or clears the selection highlight on the row's top and bottom edges. */
    public void setHighlightEnabled(boolean enabled) {
        topHighlight = enabled;
        bottomHighlight = enabled;
        updateBorder();
    }

    /** A row that cannot be selected shows no selection highlight. */
    public void setSelectable(boolean selectable) {
        // Passing true changes nothing; any highlight already shown stays.
        if (!selectable) {
            setHighlightEnabled(false);
        }
    }

    public void setRowHeight(int height) { setHeight(height); }

    /** Names the row for accessibility and tests. */
    public void setTag(String tag) { setWidgetName(tag); }

    public void setComponentId(String id) { setWidgetName(id); }

    public void attachAction(Action action, String command, boolean isNoSelection, 
                           boolean shouldPassClicksToUnderlyingComponents) {
        ActionUtil.attachAction(this, action, command, isNoSelection,
                shouldPassClicksToUnderlyingComponents);
    }

    /**
     * Layers from outside in: the white side margin, then the divider if set, then the XOR inset,
     * then the highlight strips; e.g. with only topHighlight and widgets.inset 4, the highlight
     * border is 4 pixels on top and 0 elsewhere.
     */
    protected void updateBorder() {
        int leftInset  = getLeftInset();
        int rightInset = getRightInset();
        int inset = resourceLoader.getInt("widgets.inset");

        if (outerBorder == null) {
            outerBorder = BorderFactory.createMatteBorder(0, leftInset, 0,
                    rightInset, KindleColor.WHITE);
        }
        if (innerBorder == null) {
            // The widgets.xor.inset resource must hold an Insets object for this cast.
            Insets xorInset = (Insets)resourceLoader.getObject2("widgets.xor.inset");
            innerBorder = BorderFactory.createMatteBorder(xorInset.top, xorInset.left, xorInset.bottom, xorInset.right, KindleColor.WHITE);
        }

        Border tempInnerBorder = innerBorder;
        if (topHighlight || bottomHighlight) {
            Border hlBorder = BorderFactory.createMatteBorder(topHighlight ? inset : 0, 0, bottomHighlight ? inset : 0, 0, KindleColor.WHITE);

            // The two layered borders here work like an Exclusive OR. By making the highlight border slightly
            // smaller than the XOR border, the highlight appears to be only on the top and bottom edges.
            tempInnerBorder = BorderFactory.createCompoundBorder(innerBorder, hlBorder);
        }
        // The divider wraps the inner layers, so its black line sits above the XOR and highlight
        // borders but inside the white side margins.
        if(divider == true) {            
            Border dividerBorder = BorderFactory.createMatteBorder(resourceLoader.getInt("general.divider.height"),
                    0, 0, 0, KindleColor.BLACK);        
            tempInnerBorder = BorderFactory.createCompoundBorder(dividerBorder, tempInnerBorder);
        }
        
        Border border = BorderFactory.createCompoundBorder(outerBorder,
                tempInnerBorder);
        setBorder(border);
    }

    protected int getLeftInset() {
        return resourceLoader.getInt("widgets.inset");
    }

    protected int getRightInset() {
        return resourceLoader.getInt("widgets.inset.more");
    }

    /** Same as {@link #getContentWidth}. */
    public int getAvailableWidth() {
        return getContentWidth();
    }

    /**
     * @return The width available for contents after subtracting the left and
     * right insets of the current border.
     */
    public int getContentWidth() {
        // Only left and right insets count, so the highlight and divider strips, which are top and
        // bottom only, leave the width unchanged; e.g. width 600 with side insets of 10 and 14
        // gives 576. With no border the whole width is returned.
        Border border = getBorder();
        int borderWidth = border != null ? border.getBorderInsets(this).left +
                border.getBorderInsets(this).right : 0;
        return width - borderWidth;
    }

    public void setWidgetName(String name) {
        this.widgetName = name;
        setName(widgetName);
    }
    
    public void setAccessibleLabel(String s) {
        this.accessibleLabel = s;
    }
    
    public void setIndex(int index) {
        this.index = index;
    }

    /** Screen readers announce the row's parts one by one, not the row as a whole. */
    protected void accessAdjust() {
        this.accessibilityData = AccessibilityData.supportedOnly();
    }

    public void setAccessibilityData(AccessibilityData accessibilityData) {
        this.accessibilityData = accessibilityData;
    }

    /**
     * Empty when no widget name is set or it is empty; otherwise a one-element list.
     */
    public List getWidgetNames() {
        List names = new ArrayList();
        if (StringUtils.isEmpty(widgetName) == false) {
            names.add(widgetName);
        }
        return names;
    }

    public boolean shouldEnumerateChildren() {
        return true;
    }
    
    /**
     * This can be overridden to provide the payload.
     */
    protected HashMap getCustomData() {
        // Subclasses call this first and add their own keys to the map it returns.
        HashMap payload = new HashMap();
        if (index != NO_INDEX) {
            payload.put("index", new Integer(index));
        }
        return payload;
    }

    /**
     * Both getters return the same record built by buildAccessibleWidgetInfo.
     */
    public UIWidgetData getWidgetInfo(String parentName)
    {
    	return buildAccessibleWidgetInfo(parentName);    	
    }
    
    public AccessibleWidgetData getAccessibilityWidgetInfo(String parentName)
    {
    	return buildAccessibleWidgetInfo(parentName);
    }
    
	public AccessibleWidgetData buildAccessibleWidgetInfo(String parentName) {
		// The payload comes from the most derived getCustomData, so subclass keys such as Title
		// are included.
		HashMap payload = getCustomData();

		HashMap accessibilityDataMap = new HashMap();
		// With no accessibilityData the map passed on stays empty.
		if (accessibilityData != null) {
			accessibilityDataMap.put("accessible", accessibilityData.isAccessible()); // Turn accessible utility on/off based on the accessibilityData value that was previously set       
			// Unsupported rows get the shared unsupported entries merged in; a role, when present,
			// is sent as aria-role.
			if(!accessibilityData.isSupported())  {
				accessibilityDataMap.putAll(AccessibleUtils.getUnSupportedAccessDataMap());
			}
			if(accessibilityData.getRole() !=null) {
				accessibilityDataMap.put("aria-role", accessibilityData.getRole());
			}
		}
		
        AccessibleWidgetData accessibleWidgetData = UITestabilityUtils.getDefaultAccessibleWidget(this, parentName, accessibleLabel, payload, true, accessibilityDataMap);
		
		return accessibleWidgetData;
	}
}
