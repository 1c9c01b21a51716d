package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Draws the triangles that indicate that a selection extends beyond
 * the current page.
 * 
 */
public class CrossPageSelectionIndicator {
    
    /**
     * The number of vertices in the triangle
     */
    static final int VERTEX_COUNT = 3;
    
    /**
     * Pointer right-angle in radians.
     */
    private static final double RIGHT_ANGLE = Math.toRadians(90);
    
    /**
     * Paints the cross page indicators if applicable.
     * 
     * @param sdk a reader sdk instance
     * @param g2d the graphics to draw onto
     * @param sinfo the screen info
     * @param annotation the annotation
     * @param rectangles the rectangles that cover this annotation
     */
    public void paintCrossPageIndicators(ReaderSDK sdk, Graphics2D g2d, 
            ScreenInfo sinfo, Annotation annotation, List rectangles) {
        // A book whose isHorizontal call returns false gets top-to-bottom triangles. Otherwise the
        // reading direction chooses left-to-right or right-to-left.
        boolean verticalLayout = sdk.getBook().isHorizontal();
        boolean leftToRight = sdk.getBook().isLeftToRight();
        Element[] elements = sinfo.getElements();
        
        SelectionUtils.DirectionEnum of;
        // paint the cross page indicators if applicable
        if (!verticalLayout) {
            of = SelectionUtils.DirectionEnum.DIR_TTB;
        } else if (!leftToRight) {
            of = SelectionUtils.DirectionEnum.DIR_RTL;
        } else {
            of = SelectionUtils.DirectionEnum.DIR_LTR;
        }
        
        // compare the positions and draw the triangle if necessary
        if (annotation.getStartPosition().compareTo(elements[0].getStartPosition()) < 0) {
            drawTriangle(g2d, of, (Rectangle) rectangles.get(0), false);
        }
        int lastIndex = rectangles.size() - 1;
        if (annotation.getEndPosition().compareTo(elements[elements.length - 1].getEndPosition()) > 0) {
            drawTriangle(g2d, of, (Rectangle)rectangles.get(lastIndex), true);      
        }
        
    }
    
    /**
     * Draws the cross page indicator triangle pointing outwards
     * 
     * @param g2d graphic to draw onto @param of orientation @param r rectangle to
     * draw triangle of @param end whether the end of the annotation or the
     * beginning
     */
    private void drawTriangle(Graphics2D g2d, SelectionUtils.DirectionEnum of, Rectangle r, boolean end) {
    	int sep = (Integer)ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources.AnnotationResources").getObject("selection.multiplage.triangle.center");
    	// mdx sets how far the tip lies from the base, and its sign sets the direction. The start
    	// arrow points backward at minus sep; the end arrow points forward at plus sep.
    	int x = 0, y = 0, mdx = 0, mdy = 0, rtlDx = 0, ttbDx = 0;
    	double rads = 0.0;
    	if (end) {
    	    mdx = sep;
    	    x = r.x + r.width;
    	    y = r.y;
    	    rtlDx = -r.width;
    	    mdy = r.height;
    	} else {
    	    mdx = -sep;
    	    x = r.x;
    	    y = r.y;
    	    rtlDx = r.width;
    	    ttbDx = r.width;
    	}
    	
    	int boxDim = 0;
    	
    	// In top-to-bottom layout the base spans the rectangle width and the shape is turned 90
    	// degrees about (x, y). The end arrow's base first moves down by the rectangle height.
    	if (of == SelectionUtils.DirectionEnum.DIR_TTB) {
    	    boxDim = r.width;
    	    x += ttbDx;
    	    y += mdy;
    	    rads = RIGHT_ANGLE;
    	} else {
    	    boxDim = r.height;
    	    if (of != SelectionUtils.DirectionEnum.DIR_LTR) {
    	        // entries are in right to left order
    	        x += rtlDx;
    	        // Right to left mirrors both the base edge and the tip direction.
    	        mdx = -mdx;
    	    }
    	}
	
    	int xpoints[],ypoints[];
    	xpoints = new int[] { x, x, x+mdx };
    	// The tip sits at half the base height. Example: y 100 and boxDim 20 put the tip at y 110.
    	ypoints = new int[] { y, y+boxDim, y + boxDim/2 };
        Polygon polygon = new Polygon(xpoints, ypoints, VERTEX_COUNT);
    	
        // save the set transform
        AffineTransform originTransform = g2d.getTransform();
        // clone the set transform 
        AffineTransform transform = g2d.getTransform();
        
        // save the antialiasing hint
        Object hint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        
        // rotate around the triangle's base point
        transform.translate(x, y);
        transform.rotate(rads);
        transform.translate(-x,-y);
        
        // clear out the clip to paint the entire triangle without clipping
        Shape clip = g2d.getClip();
        // The clip is removed so the tip can extend past the clip area; it is put back afterwards.
        g2d.setClip(null);
        
        // apply the new transform
        g2d.setTransform(transform);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
                RenderingHints.VALUE_ANTIALIAS_ON);
        
        // draw the cross page indicator
        g2d.fillPolygon(polygon);
        
        // restore hint
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, hint);
        
    	// restore the transform
        g2d.setTransform(originTransform);
        g2d.setClip(clip);
    }

    /**
     * Draws the triangle in paint mode.
     * 
     * @param g2d graphic to draw onto
     * @param of orientation
     * @param r rectangle to draw the triangle of
     * @param end whether the end of the annotation or the beginning
     */
    public void paintTriangle(Graphics2D g2d, SelectionUtils.DirectionEnum of, Rectangle r, boolean end) {
        g2d.setPaintMode();
        drawTriangle(g2d, of, r, end);
    }
}
