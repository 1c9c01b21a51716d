package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ResourceBundle;

/**
 * Draws a start or end handle, a body image plus a tail, at one edge of the highlight area. It
 * records the area the handle covers, grown by margins taken from resources.
 */
public class SelectionHandle
{
    private final ReaderSDKImpl readerSdk;
    private static final Log LOG = Log.getLogger("SelectionHandle");

    public static final int HANDLE_START = 0;

    public static final int HANDLE_END = 1;

    protected int tailWidth;

    protected int tailHeight;

    protected int unusedOffset;

    protected int bodyWidth;

    private Image bodyImage;

    private Image tailImage;

    private final int handleType;

    private Rectangle bounds = null;

    private Rectangle highlightArea = null;

    private static final double RIGHT_ANGLE_RADIANS = Math.toRadians(90.0d);

    private SelectionUtils.DirectionEnum direction = SelectionUtils.DirectionEnum.DIR_NONE;

    public SelectionHandle(ReaderSDKImpl readerSdk,
                           Image bodyImage,
                           Image tailImage,
                           int handleType)
    {

        this.readerSdk = readerSdk;
        this.bodyImage = bodyImage;
        this.tailImage = tailImage;
        this.handleType = handleType;

        // Sizes are read once, with no image observer, so the images must already be loaded.
        bodyWidth = bodyImage.getWidth(null);

        tailWidth = tailImage.getWidth(null);
        tailHeight = tailImage.getHeight(null);
    }

    /**
     * get tail height
     * tail is the arrow to show the end of the highlight
     */
    public int getTailHeight()
    {
        return tailHeight;
    }

    /**
     * get tail width
     * tail is the arrow to show the end of the highlight
     */
    public int getTailWidth()
    {
        return tailWidth;
    }

    /**
     * Get the X coordinate that is the center of the handle
     */
    public double getCenterX()
    {
           // bounds is null until paint has run at least once with a highlight area set.
           return bounds.getCenterX();
    }

    /**
     * Get the Y coordinate that is the center of the handle
     */
    public double getCenterY()
    {
           return bounds.getCenterY();
    }

    /**
     * Get the bounding rectangle for the handle.
     * @return The bounding rectangle
     */
    public Rectangle getBounds2()
    {
        return bounds;
    }

    public Rectangle getHandleBounds()
    {
        return getBounds2();
    }

    /** Where the handle is drawn; null until it has been painted. */
    public Point getLocation()
    {
        return bounds == null ? null : bounds.getLocation();
    }

    public void setHighlightArea(Rectangle r)
    {
        highlightArea = r;
    }

    public void setDirection(SelectionUtils.DirectionEnum direction)
    {
        this.direction = direction;
    }

    public void reset()
    {
        // always reset the selection
        setHighlightArea(null);
        setDirection(SelectionUtils.DirectionEnum.DIR_NONE);
    }

    public Rectangle getHighlightArea()
    {
        return highlightArea;
    }

    private SelectionUtils.DirectionEnum getDirection()
    {
        return direction;
    }

    public void paint(Graphics g)
    {
        // Returning early leaves bounds at its previous value.
        if (highlightArea == null)
            return; //no area selected , so don't paint the handles

        // scale factors, x is flipped to mirror the handle
        Point translation = new Point(1, 1);
        Point position;
        double angle = 0;
        int bodyHeight;

        // if in paged mode we draw drag handles on the end of highlighted area
        if (readerSdk.getBook().isPaginated())
        {
            // In paged mode the body spans the highlight's height and the tail hangs below it.
            bodyHeight = highlightArea.height;

            // In paginated view, the start and end handles are
            // mirrored on RTL
            if (!ReaderUtils.isRightToLeft(readerSdk.getBook())) {             
                // For left-to-right books direction is forced to LTR, and that value stays in the
                // field. For right-to-left books the value from setDirection is used. If it is
                // neither LTR nor RTL, both handles take the right edge unmirrored.
                direction = SelectionUtils.DirectionEnum.DIR_LTR;
            }

            if ((handleType == HANDLE_START && direction == SelectionUtils.DirectionEnum.DIR_LTR) ||
                (handleType == HANDLE_END   && direction == SelectionUtils.DirectionEnum.DIR_RTL))
            {
                position = new Point(highlightArea.x,highlightArea.y);
                // Scaling x by -1 about position makes the images extend leftward from the
                // highlight's left edge.
                translation.x = -1;
            }
            else
            {
                position = new Point(highlightArea.x+highlightArea.width,highlightArea.y);
            }
        }
        else // scrolling mode: the handles are rotated to the sides of the highlighted area
          {
            // The handle is turned 90 degrees, so its length runs along the highlight's width.
            bodyHeight = highlightArea.width;
            if (this.handleType == HANDLE_START)
            {
                position = new Point(highlightArea.x,highlightArea.y);
                // At -90 degrees the image's downward axis points right, so this body runs along
                // the top edge from the top-left corner. At +90 degrees the end handle runs left
                // along the bottom edge from the bottom-right corner.
                angle = -RIGHT_ANGLE_RADIANS;
            }
            else
            {
                position = new Point(highlightArea.x+highlightArea.width,
                                     highlightArea.y+highlightArea.height);
                angle = RIGHT_ANGLE_RADIANS;
            }
        }

        Graphics2D g2d = (Graphics2D)g;

        //save the clip as we will need to reset it later
        Shape clip = g2d.getClip();

        //IMPORTANT: clip has to be removed BEFORE the transform happens!
        g2d.setClip(null);

        // get the transform matrixes and use on this drawing only
        AffineTransform transform    = g2d.getTransform();
        // getTransform returns a copy, so changing transform leaves oldTransform intact for the
        // restore.
        AffineTransform oldTransform = g2d.getTransform();

        // rotate and scale around the handle position
        transform.translate(position.x,position.y);
        transform.rotate(angle);
        transform.scale(translation.x,translation.y);
        transform.translate(-position.x,-position.y);

        ResourceBundle resources =
          ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources.AnnotationResources");
        Integer tmp = (Integer)resources.getObject("selection.handle.area.grow.horizontal");
        int horizontalMargin = tmp.intValue();
        tmp = (Integer)resources.getObject("selection.handle.area.grow.base");
        int baseMargin = tmp.intValue();

        // Example: tailWidth 20 and a horizontal margin of 8 give a width of 36, starting 8 left
        // of position. The height is tailHeight + bodyHeight + base margin.
        Shape shape = new Rectangle(position.x - horizontalMargin,
                                    position.y,
                                    tailWidth+2* horizontalMargin,
                                    tailHeight + bodyHeight + baseMargin);

        shape = transform.createTransformedShape(shape);
        Rectangle rect = shape.getBounds();
        // y is shifted up by the root panel's height minus the content panel's, with a floor of 0.
        // With root 800 and content 740, a rect.y of 300 gives 240 and a rect.y of 40 gives 0.
        this.bounds = new Rectangle(rect.x,
                                    Math.max(0,rect.y - (readerSdk.getUI().getRootPanel().getHeight()-readerSdk.getUI().getContentPanel().getHeight())),
                                    rect.width,
                                    rect.height);

        //draw the body rotated , scaled and translated
        g2d.setTransform(transform);
        // The body is stretched to bodyWidth x bodyHeight. The tail is drawn at its natural size
        // directly after the body.
        g2d.drawImage(bodyImage, position.x, position.y, bodyWidth, bodyHeight, null);

        //draw the tail rotated , scaled and translated
        g2d.drawImage(tailImage,position.x, position.y+bodyHeight, null);

        //set the transform back to original
        g2d.setTransform(oldTransform);
        //reset clip to original
        g2d.setClip(clip);
    }
}
