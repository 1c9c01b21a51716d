package com.amazon.ebook.vocabbuilder.booklet.uicomponents;

import com.amazon.agui.swing.AbstractCell;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

/**
 * Adds a separator and a highlightable area around the inner {@link JComponent}
 */
public class KindleCellComponent extends AbstractCell {
    
    /**
     * Resource bundles that include this component
     */
    public static final String RESOURCES = "com.amazon.agui.swing.resources.ComponentResources";
    
    /**
     * Space between the top or bottom of the inner {@link JComponent} and the
     * outer component that is used to highlight the inner component on a tap
     */
    private int separatorThickness = KindleSwingUtilities.pixelsFromPoints(0.68f);
    
    /**
     * This is the default top inset of the XOR area, used when the inner component has no
     * "button.xor.insets" property yet.
     */
    public static final int BUTTON_XOR_TOP_BOTTOM = KindleSwingUtilities.pixelsFromPoints(1.02f);
    
    private JComponent innerComponent;
    private SeparatorBorder separatorBorder;
    
    /**
     * 
     * @param innerComponent {@link JComponent} that does not have a border.
     *  The border is added for highlighting.
     */
    public KindleCellComponent(final JComponent innerComponent) {
        
        super();
        setLayout(new GridLayout());
        
        // The check runs before the border or child is added, so a rejected cell never holds an
        // inner component.
        if (innerComponent == null) {
            throw new IllegalArgumentException("The component in a KindleCell cannot be null");
        }
        
        // The border starts with the default thickness; later changes must go through
        // setSeparatorThickness so the border and the field stay in step.
        separatorBorder = new SeparatorBorder(Color.BLACK, separatorThickness);
        this.setBorder(separatorBorder);
        this.innerComponent = innerComponent;
        add(innerComponent);
        
    }
    
    /**
     * Sets the thickness of the space between the top or bottom of the inner
     *  {@link JComponent} and the outer component that is used to highlight
     *  the inner component on a tap.
     * @param thicknessInPoints number of points (1/72 of an inch) to use.
     */
    public void setSeparatorThickness(final float thicknessInPoints) {
        setSeparatorThickness(KindleSwingUtilities.pixelsFromPoints(thicknessInPoints));
    }
    
    /**
     * Sets the thickness of the space between the top or bottom of the inner
     *  {@link JComponent} and the outer component that is used to highlight
     *  the inner component on a tap.
     * @param thicknessInPixels number of pixels to use as the separator 
     *  thickness
     */
    public void setSeparatorThickness(final int thicknessInPixels) {
        // Negative values are clamped to 0 for the border, but the field keeps the value as given,
        // so getSeparatorThickness can return a negative number.
        separatorBorder.setThickness(thicknessInPixels > 0 ? thicknessInPixels : 0);
        separatorThickness = thicknessInPixels;
    }
    
    /**
     * Sets the insets of the separator to have some spacing around the left and right  
     * @param leftInPoints
     * @param rightInPoints
     */
    public void setSeparatorInsets(final float leftInPoints, final float rightInPoints){
        setSeparatorInsets(KindleSwingUtilities.pixelsFromPoints(leftInPoints), 
                KindleSwingUtilities.pixelsFromPoints(rightInPoints));
    }
    
    protected int getSeparatorThickness(){
        return separatorThickness;
    }
    
    /**
     * Sets the insets of the separator to have some spacing around the left and right
     * @param left insets in pixels 
     * @param right insets in pixels
     */
    public void setSeparatorInsets(final int left, final int right){
        // Existing XOR insets pick up these left and right values only when updateXORInsetsBottom
        // is called again.
        separatorBorder.setSeparatorInsets(left, right);
    }
    
    /**
     * This replaces only the bottom of the XOR area. The top comes from the existing property, or
     * BUTTON_XOR_TOP_BOTTOM for a new Insets, and left and right always come from the separator.
     */
    protected void updateXORInsetsBottom(final int bottomXorInset){
        Insets buttonXorInsets = (Insets)innerComponent.getClientProperty("button.xor.insets");
        if(buttonXorInsets != null){ //clients may be sharing an Insets, don't just override
            buttonXorInsets.bottom = bottomXorInset;
        }else{
            buttonXorInsets = new Insets(BUTTON_XOR_TOP_BOTTOM, 0, bottomXorInset, 0);
        }
        if(separatorBorder != null){
            //sync the insets of the XOR area with the outer separator area
            buttonXorInsets.left = separatorBorder.getLeftInset();
            buttonXorInsets.right = separatorBorder.getRightInset();
        }
        innerComponent.putClientProperty("button.xor.insets", buttonXorInsets);
    }
    
    /**
     * 
     * @return the inner component, without the cell added to
     *  provide a separator and a highlightable area
     */
    public JComponent getInnerComponent(){
        return innerComponent;
    }
    
    @Override
    public void addMouseListener(MouseListener l){
        super.addMouseListener(l);
        // innerComponent is unset until the constructor body assigns it, so listeners added before
        // that point reach only the cell.
        if(innerComponent != null){
            innerComponent.addMouseListener(l);
        }
    }
    
    @Override
    public void removeMouseListener(MouseListener l){
        // Listeners are removed from both components, mirroring addMouseListener.
        super.removeMouseListener(l);
        innerComponent.removeMouseListener(l);
    }
    
    /**
     * Sets the core size of the bundled component, excluding the separator
     * and border, but including any XOR area inside the component.
     * 
     * For example, if using a Button inside of a Cell, you could use this
     * to set the size of the button separate from the cell.
     * 
     * @param width
     * @param height
     */
    public void setBaseSize(int width, int height){
        // Only the cell height includes the border thickness; widths are equal. Example: base
        // 200x40 with thickness 1 gives a 200x41 cell around a 200x40 inner component.
        setPreferredSize(new Dimension(width, height + separatorBorder.getThickness()));
        innerComponent.setPreferredSize(new Dimension(width, height));
    }
    
    /**
     * The width is read from the preferred size, so it reflects setBaseSize or whatever preferred
     * size the layout computes.
     */
    public int requiredWidthInPixels() {
        Dimension size = getPreferredSize();
        return size.width;
    }
    
    public float requiredWidthInPoints() {
        return KindleSwingUtilities.pointsFromPixels(requiredWidthInPixels()); 
    }
    
    
}
