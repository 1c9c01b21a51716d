/*
 * Lays out and paints the search entry page: a centered header, a centered search bar image and
 * six buttons in rows centered across the screen, all configured from one resource bundle.
 * Painting any Resource runs setUpButtons. That call rebuilds the buttons, the static grid map and
 * the row counts, then refills the cursor handler with the search bar first and the buttons after
 * it in layout order. Each widget's layer equals its cursor-handler index, so resolveButton and
 * selectCursor move the cursor by layer. The row data is static, so getRowButtonCount and
 * getRowCount read whatever the latest setup stored.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.search.sdk.IntList;
import com.amazon.ebook.common.StatusBar;
import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.cursor.CursorEvent;
import com.amazon.ebook.framework.gui.cursor.CursorHandler;
import com.amazon.ebook.framework.gui.foundation.AudibleComponent;
import com.amazon.ebook.framework.gui.foundation.TextButton;
import com.amazon.ebook.framework.gui.foundation.Widget;
import com.amazon.ebook.util.kgt.DisplayToolkit;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.FontMetricsUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

class SearchEntryPageUi {
    /**
     * Label compares these values one at a time, while Image tests them as bit flags, so
     * combinations such as ALIGN_CENTER_X | ALIGN_BOTTOM (17) only take effect for images.
     */
    static final int  ALIGN_LEFT = 0,
                      ALIGN_CENTER_X = 1,
                      ALIGN_RIGHT = 2,
                      ALIGN_TOP = 4,
                      ALIGN_CENTER_Y = 8,
                      ALIGN_BOTTOM = 16;

    /**
     * Number of buttons in each row, indexed by row; null until setUpButtons first runs.
     */
    private static IntList rowCounts = null;
    /**
     * One more than the highest row index seen; setUpButtons only raises it and never resets it.
     */
    private static int rowCount = 0;
    
    /**
     * Maps each button's grid Point to the button; a later button with the same Point replaces an
     * earlier one.
     */
    static HashMap buttonsByPosition;

    static SearchEntryButton searchAllButton;
    static SearchEntryButton storeButton;
    static SearchEntryButton googleButton;
    static SearchEntryButton definitionButton;
    static SearchEntryButton wikipediaButton;
    static SearchEntryButton gotoWebButton;

    /**
     * This order fills the map and the counts; placement on screen comes from the grid positions
     * instead.
     */
    static SearchEntryButton buttons[];

    static com.amazon.ebook.booklet.search.SoundItem searchBar;
 
    private static final Log LOG = Log.getInstance("UIResources");

    UIResourcesCursorHandler cursorHandler = new UIResourcesCursorHandler();

    /**
     * Holds the page's widget list and cursor index. Only selection by index and sound playback do
     * anything: the movement, event and component methods are empty, handleKey reports every key
     * as unhandled and mapIndex returns its input.
     */
    class UIResourcesCursorHandler implements CursorHandler {        
        private ArrayList items = new ArrayList();        
        private int index = 0;
        
		/**
		 * An index outside the list gives null instead of an exception.
		 */
		public Widget getCurrentComponent()
		{
			if ((items != null) && (index < items.size()) && (index >= 0))
				return (Widget)items.get(index);
			else
				return null;
		}

		public int getCursorIndex()
		{
			return index;
		}

		public void moveCursor(int cursor)
		{
		}

		public void handleCursorEvent(CursorEvent info)
		{
		}

		public void setCursorIndex(int idx)
		{
			// The index is stored even when it is out of range; only an audible widget at that
			// index is played.
			index = idx;
			
			Widget o = getCurrentComponent();
			if (o instanceof AudibleComponent) {
				AudibleComponent component = (AudibleComponent)o;			
				com.amazon.ebook.framework.service.media.AudioService.getInstance().play(component, true);
			}
		}

		public boolean handleKey(int eventCode, int amount, int xlation)
		{
			return false;
		}

		public void setComponents(Widget[] components)
		{
		}
        
        /**
         * Run before each rebuild so widgets from an earlier layout do not stay at the front
         * indices.
         */
        public void clear() {
            items = new ArrayList();
        }
        
        public void addItem(Widget newItem) {
            items.add(newItem);            
        }

		public void onIndexChanged(int index)
		{
		}

		public int mapIndex(int index)
		{
			return index;
		}
    }    
    
    /**
     * With ignoreOffset false the origin becomes 0,0 and the size is kept; with true the screen's
     * own position is kept.
     */
    static Rectangle screenBounds(boolean ignoreOffset) {       
        Rectangle bounds = DisplayToolkit.getInstance().getScreen().getBounds();
     
        if(!ignoreOffset) {
            bounds.setBounds(0,0, bounds.width, bounds.height);
        }
        
        return bounds;
    }

    static Rectangle contentBounds(boolean ignoreOffset) {       
        Rectangle bounds = screenBounds(ignoreOffset);
        
        // For example, a 600 by 800 screen with a 40-pixel status bar gives a 600 by 760 content
        // area.
        bounds.height -= StatusBar.getHeight();
        
        return bounds;
    }
    
    static int getScreenWidth() {
        return DisplayToolkit.getInstance().getScreen().getWidth();
    }
    
    class Resource {
        // the button layout is rebuilt each time a resource is painted
        public void paint(Graphics g) { setUpButtons(); }
        
        public Rectangle getBounds() { return null; }
    }

    private class Label extends Resource {
        Font font;
        String text;
        int originX;
        int originY;
        
        int alignment = ALIGN_LEFT;
        
        @Override
		public void paint(Graphics g) {
            super.paint(g);

            g.setFont(font);
            int x = originX;

            // adjust position if alignment is not ALIGN_LEFT
            if (alignment != ALIGN_LEFT) {
                // The text is measured only when it must be shifted.
                int width = FontMetricsUtil.getMetrics(g.getFont(), g.getFontMetrics()).stringWidth(text);
                
                // A value that matches no case, such as a combined flag, leaves x at originX.
                switch (alignment) {
                    case ALIGN_CENTER_X:
                        // For example, originX 300 and a text width 120 wide give a start point of
                        // 240.
                        x -= width / 2;
                    break;
                    
                    case ALIGN_RIGHT:
                        x -= width;
                }
            }
            
            g.drawString(text, x, originY);
        }
    }
    
    private class Image extends Resource {
        String imageName;
        int originX;
        int originY;

        int alignment = ALIGN_TOP;

        @Override
		public void paint(Graphics g) {
            super.paint(g);

            // Drawing at getBounds' corner keeps the painted position and the reported bounds in
            // agreement.
            Rectangle bounds = getBounds();
            
            UIImageFactory factory = UIImageFactory.getInstance();
            factory.drawImage(imageName, g, bounds.x, bounds.y);
        }
        
        @Override
		public Rectangle getBounds() {           
            Dimension d = UIImageFactory.getInstance().getImageSize(imageName);
            
            int x = originX;
            int y = originY;
            
            // For example, ALIGN_CENTER_X with originX 300 and an image 400 wide gives x 100;
            // adding ALIGN_BOTTOM with originY 50 and height 30 gives y 20.
            if (alignment != ALIGN_TOP) {
                if ((alignment & ALIGN_CENTER_X) != 0) x -= d.width / 2;
                if ((alignment & ALIGN_RIGHT) != 0) x -= d.width;
                
                if ((alignment & ALIGN_CENTER_Y) != 0) y -= d.height / 2;
                if ((alignment & ALIGN_BOTTOM) != 0) y -= d.height;
            }
            
            return new Rectangle(x, y, d.width, d.height);
        }
        
    }
    
    /**
     * Lets a TextButton that is already positioned paint and report bounds like the other
     * resources.
     */
    private class SearchButton extends Resource {
        final TextButton button;
        
        SearchButton(TextButton button) {
            super();
            
            this.button = button;
        }
        
        @Override
		public void paint(Graphics g) {
            super.paint(g);
            
            button.paint(g);
        }
        
        @Override
		public Rectangle getBounds() {
            return button.getBounds();
        }
    }
    
    Resource createHeaderResource() {
        // The anonymous subclass's initialiser fills the fields from the bundle and centers the
        // header on the screen width.
        return new Label() {{
            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.search.resources.SearchEntryPageResources");
            
            font = (Font) bundle.getObject("search.entry.page.header.font");
            text = bundle.getString("search.entry.page.header");
            originX = getScreenWidth() / 2;
            originY = ((Integer) bundle.getObject("search.entry.page.header.y")).intValue();
            alignment = ALIGN_CENTER_X;
        }};
    }
    
    Resource createSearchBarResource() {
        // The bar is centered horizontally, and its top edge sits at the configured y because
        // ALIGN_CENTER_X leaves y untouched.
        return new Image() {{
            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.search.resources.SearchEntryPageResources");
            
            this.imageName = "Home_SearchBar2.gif";
            
            originX = getScreenWidth() / 2;
            this.originY = ((Integer) bundle.getObject("search.entry.bar.y")).intValue();
            alignment = ALIGN_CENTER_X;
        }};
    }

    void setUpButtons() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.search.resources.SearchEntryPageResources");
        
        int xSpacing = ((Integer) bundle.getObject("button.x.spacing")).intValue();
        int ySpacing = ((Integer) bundle.getObject("button.y.spacing")).intValue();

        int y = ((Integer) bundle.getObject("button.row.1.y")).intValue();
        
        searchAllButton = new SearchEntryButton("button.search.all", bundle);
        storeButton = new SearchEntryButton("button.search.store", bundle);
        googleButton = new SearchEntryButton("button.search.google", bundle);
        definitionButton = new SearchEntryButton("button.find.definition", bundle);
        wikipediaButton = new SearchEntryButton("button.search.wikipedia", bundle);
        gotoWebButton = new SearchEntryButton("button.goto.web", bundle);
        
        buttons = new SearchEntryButton[] {
            searchAllButton,
            googleButton,
            definitionButton,
            storeButton,
            wikipediaButton,
            gotoWebButton
        };
        
        buttonsByPosition = new HashMap(buttons.length);

        for (int i = 0; i < buttons.length; ++i) {
            buttonsByPosition.put(buttons[i].getGridPosition(), buttons[i]);
        }
        
        // Per-row accumulators indexed by grid y: total width including one xSpacing per button,
        // the tallest height, and the button count.
        IntList columnWidths = new IntList(new int[buttons.length]);
        IntList columnHeights = new IntList(new int[buttons.length]);
        rowCounts = new IntList(new int[buttons.length]);
        for (int i = 0; i < buttons.length; ++i) {
            SearchEntryButton button = buttons[i];
            // Despite the variable name, the grid Point's y selects the row.
            int column = button.getGridPosition().y;
            
            int width = button.getWidth();
            int height = button.getHeight();
            
            // Example: a row with buttons 100 and 120 wide and xSpacing 10 totals 240, trailing
            // spacing included.
            columnWidths.set(column, columnWidths.get(column) + width + xSpacing);
            if (columnHeights.get(column) <= height) columnHeights.set(column, height);
                
            rowCounts.set(column, rowCounts.get(column) + 1);
            if (column >= rowCount) rowCount = column+1;
        }

        // The search bar takes layer 0 and cursor index 0, ahead of every button.
        searchBar = new com.amazon.ebook.booklet.search.SoundItem("search.entry.bar", bundle);
        searchBar.setLayer(0);

        try {
        	cursorHandler.clear();
            cursorHandler.addItem(searchBar);
            
            int currentY = y;
            int layerIndex = 1;
            for (int i = 0; i < columnHeights.size(); ++i) {
                // With screen width 600 and the 240 total above, the row starts at 300 - 120 =
                // 180, and the second button starts at 180 + 100 + 10 = 290.
                int currentX = getScreenWidth()/2 - columnWidths.get(i) / 2;
                
                for (int j = 0; j < rowCounts.get(i); ++j) {
                    // Buttons are fetched by Point(j, i), so each row's x positions must run 0, 1,
                    // 2 and so on without gaps.
                    SearchEntryButton button = (SearchEntryButton)buttonsByPosition.get(new Point(j, i));
                    
                    button.setPosition(new Point(currentX, currentY));                    
                    currentX += button.getWidth() + xSpacing;
                    
                    // Layers count up from 1 in placement order, matching each button's index in
                    // the cursor handler after the search bar.
                    button.setLayer(layerIndex++);
                    
                    cursorHandler.addItem(button);
                }
                // The next row starts below this row's tallest button plus ySpacing.
                currentY += columnHeights.get(i) + ySpacing;
            }
        } catch (IndexOutOfBoundsException ex) {
            // The error is logged and placement stops; buttons already placed keep their
            // positions.
            LOG.error("Error setting up Search Entry Page UI resources.  Check Resource bundle "+ex.getMessage());
            
        }
    }
    
    static int getRowButtonCount(int row) {
        // Rows outside 0 to rowCount-1 give 0, which also covers calls made before any setup,
        // while rowCounts is still null.
        if (row >= 0 && row < rowCount) {
            return rowCounts.get(row);
        }
        
        return 0;        
    }
    
    static int getRowCount() {
        return rowCount;
    }
    
    /**
     * The button at sourceGridPosition is selected only when that position equals
     * destGridPosition. Selecting it also moves the cursor to its layer, which sounds it if it is
     * audible; otherwise the button is deselected. The result is a painting wrapper, or null when
     * no button sits at sourceGridPosition.
     */
    Resource resolveButton(Point sourceGridPosition, Point destGridPosition) {
        TextButton buttonComponent = null;
        boolean selected = sourceGridPosition.equals(destGridPosition);
        
        if (selected && buttonsByPosition.containsKey(destGridPosition)) {
            SearchEntryButton button = (SearchEntryButton)buttonsByPosition.get(sourceGridPosition);
            int layer = button.getLayer();
            cursorHandler.setCursorIndex(layer);
            buttonComponent = button.getButton();
            buttonComponent.setSelected(selected);
        } else if (buttonsByPosition.containsKey(sourceGridPosition)) {
            SearchEntryButton button = (SearchEntryButton)buttonsByPosition.get(sourceGridPosition);
            buttonComponent = button.getButton();
            buttonComponent.setSelected(selected);
        }
    
        if (buttonComponent == null) return null;
        
        return new SearchButton(buttonComponent);
    }

     /**
      * The layer is the cursor-handler index, so 0 selects the search bar and higher values select
      * buttons in layout order.
      */
     void selectCursor(int layer) {
         cursorHandler.setCursorIndex(layer);
     }
}
