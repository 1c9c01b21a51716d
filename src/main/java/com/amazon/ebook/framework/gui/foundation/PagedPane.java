/*
 * Shows a widget taller than itself one page at a time. computePages cuts the target's height into
 * page end positions and lets the target's clampToHeight adjust each cut. paintContent paints only
 * the current page: it shifts the target up by the page's start, clips to the page height and
 * restores the target's bounds afterwards. Navigation methods move pageIndex within the computed
 * pages, and repaint requests from the target are mapped back into the parent's coordinates.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.util.log.Logger;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class PagedPane extends AbstractWidget implements Container2 {

    private static final Logger logger =
            Logger.getInstance("VerticalScrollPane");

    private AbstractWidget target = null;

    private Rectangle viewBounds = new Rectangle();

    private int pageIndex = 0;

    /**
     * Bottom y of each page in target coordinates, ascending; page i spans from entry i-1 (0 for
     * the first page) to entry i.
     */
    private ArrayList pageEnds = new ArrayList();

    private ArrayList pageOffsets = new ArrayList();

    public Dimension getPreferredSize(Graphics g) {
        return null;
    }

    public PagedPane() {
        super();
    }

    /**
     * The target must be non-null; its size fixes the paged area, pages are cut against this
     * pane's current height, and the pane becomes the target's parent.
     */
    public void setTarget(AbstractWidget target){
        Rectangle b;

        this.target = target;
        b = this.target.getBounds();

        int w = b.width;
        int h = b.height;
        this.viewBounds.setBounds(0, 0, w, h);

        computePages();

        this.target.setParent(this);
    }

    /**
     * computePages returns to page 0, so the page is saved first and restored, clamped to the new
     * last page when the content got shorter.
     */
    public void refreshPage() {
        int index = getPage();
        computePages();
        int maxIndex = getMaxPage();
        if (index > maxIndex) {
            index = maxIndex;
        }
        setPage(index);
    }

    private void computePages() {
        int y = 0;
        int pageHeight;
        ArrayList ends = new ArrayList();
        // Without a target, bounds or a positive page height, the old page list and page index are
        // kept.
        if (target == null ||
                getBounds() == null ||
                target.getBounds() == null) {
            return;
        }

        pageHeight = getBounds().height;

        if (pageHeight <= 0){
            return;
        }

        if (viewBounds.height < 1) {
            ends.add(new Integer(y));
        } else {
            // If clampToHeight returns its argument unchanged, a pane 100 high over a target 250
            // high gives ends 100, 200 and 300; when it returns y itself, y still advances by a
            // full page.
            while (y < viewBounds.height) {
                int newY = target.clampToHeight(y + pageHeight);
                if (y == newY) {
                    y += pageHeight;
                } else {
                    y = newY;
                }
                ends.add(new Integer(y));
            }
        }

        pageEnds = ends;
        resetPage();
    }

    public void paintContent(Graphics g) {
        Rectangle b;

        if (target == null || pageEnds == null) {
            return;
        }
        b =getBounds();

        g.setColor(getBackgroundColor());
        g.fillRect(b.x, b.y, b.width, b.height);
        g.setColor(getForegroundColor());

        // For ends 100, 200, 300 and page 1, the target is drawn 100 pixels higher.
        int yPage = (pageIndex == 0? 0: ((Integer)pageEnds.get(pageIndex - 1)).intValue());

        Rectangle orig = (Rectangle)target.getBounds().clone();

        Rectangle t = target.getBounds();
        t.y = orig.y - yPage;

        // Clipped to this pane's origin and the current page's height, so content past the page
        // end, which can lie above the pane's bottom after clamping, is not drawn.
        Graphics gt = g.create(b.x, b.y, b.width, this.getPageHeight());

        target.setBounds(t);
        target.paint(gt);

        target.setBounds(orig);

        gt.dispose();
    }

    private int getPageHeight(){
        if (pageIndex >= pageEnds.size()) {
            return 0;
        }
        int yEnd = ((Integer)pageEnds.get(pageIndex)).intValue();
        int yStart = ( pageIndex == 0? 0 : ((Integer)pageEnds.get(pageIndex - 1)).intValue() );
        return( yEnd - yStart );
    }

    /**
     * Never less than 1, even when no pages have been computed.
     */
    public int getPageCount() {
        int pageCount = pageEnds.size() < 1? 1 : pageEnds.size();
        pageCount = pageCount == 0? 1 : pageCount;
        return pageCount;
    }

    public String getPageInfo(){
        ResourceBundle bundle =
                ResourceBundle.getBundle(
                "com.amazon.ebook.framework.resources.FoundationResources");
        MessageFormat format =
                new MessageFormat(bundle.getString("page.information.pattern"));

        // Page numbers are shown 1-based: index 1 of three pages gives 2 and 3.
        Object[] values = {
            new Integer(pageIndex + 1),
            new Integer(getPageCount())
        };

        return format.format(values);
    }

    private Graphics createPageGraphics(Graphics g) {
        int yPage = ((pageIndex==0)?0:((Integer)pageEnds.get(pageIndex-1)).intValue());

        Rectangle orig = (Rectangle)target.getBounds().clone();
        Rectangle t = target.getBounds();

        t.y = orig.y - yPage;

        Graphics gt = g.create(bounds.x, bounds.y, bounds.width, this.getPageHeight());
        return gt;
    }

    public synchronized int getPageOffset(int page){
        if (page < pageOffsets.size()){
            return ((Integer)pageOffsets.get(page)).intValue();
        }
        return Integer.MIN_VALUE;
    }

    public boolean hasPrevious(){
        return pageIndex != 0;
    }

    public boolean hasNext(){
        return pageIndex < pageEnds.size() - 1;
    }

    public void previousPage(){
        pageIndex--;

        if (pageIndex < 0) {
            pageIndex = 0;
        }
    }

    public void nextPage(){
        pageIndex++;

        if ( pageEnds != null && pageIndex >= pageEnds.size() ){
            pageIndex = pageEnds.size() - 1;
        }
    }

    public void onSelect(Widget2 event, int flags) {
    }

    public Graphics getGraphics() {
        Graphics g = getParent().getGraphics();
        return createPageGraphics(g);
    }

    public void flushPaint() {
        Container2 parent = getParent();
        if (parent != null) {
            parent.flushPaint();
        }
    }

    public void relayout() {
        Container2 parent = getParent();
        // Climbs through nested paged panes to an AWT container, which is validated; any other
        // parent ends the climb with no action.
        if (parent instanceof PagedPane) {
            ((PagedPane) parent).relayout();
        } else if (parent instanceof java.awt.Container) {
            ((java.awt.Container) parent).validate();
        }
    }

    public void resetPage() {
        pageIndex = 0;
    }

    public void setPage(int page) {
        if (page < 0) {
            page = 0;
        }

        // Past the last page the index clamps to the last page, but only when there is more than
        // one page; with one page or none it is left as it was.
        if (page < pageEnds.size()) {
            pageIndex = page;
        } else if (pageEnds.size() > 1) {
            pageIndex = pageEnds.size() - 1;
        }
    }

    public int getPage() {
        return pageIndex;
    }

    public int getMaxPage() {
        if (null == pageEnds) {
            return 1;
        }
        return pageEnds.size() - 1;
    }

    public void repaint(long tm, int x, int y, int width, int height) {
        Container2 parent = getParent();
        if (parent == null) {
            if (Logger.isErrorEnabled()) {
                logger.error("Widget repaint - Unable to service repaint request!");
            }
            return;
        }
        Rectangle b = getBounds();
        // Example: for a pane at (10, 20) on a page starting at 100, a request at y 150 reaches
        // the parent at y 70.
        int yPage = (pageIndex == 0? 0: ((Integer)pageEnds.get(pageIndex - 1)).intValue());
        // Forwards in parent coordinates by adding this pane's origin and removing the page's start y.
        parent.repaint(tm, b.x + x, b.y + y - yPage, width, height);
    }

    public void drawBorder(Graphics g) {
    }
}
