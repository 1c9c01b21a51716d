/*
 * Shows one dictionary result as a list row: the headword and short definition are rendered as
 * HTML in a text view, with an arrow icon on the right and a separator border. Sizes, margins and
 * fonts come from the resource bundle. The definition HTML is built lazily on the first paint. A
 * tap runs OpenBookAction, which flashes an XOR highlight, saves history and opens the result's
 * dictionary at the entry. Failures are logged and handed back to the SDK on a later event. The
 * cell also supplies test and accessibility widget data, named by its position in the list.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.agui.swing.AbstractCell;
import com.amazon.agui.swing.ArrowheadIcon;
import com.amazon.agui.swing.CellContainer;
import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.booklet.reader.sdk.ui.html.MiddleClassTextView;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;
import javax.swing.border.Border;

/**
 * 
 * A cell that displays one dictionary result of a homonym index.
 * Tapping the cell opens the result in its dictionary.
 */
public class HomonymIndexCell extends AbstractCell implements MultipleAccessibilityWidgetData
{
    /**
     * The logger is tagged with the view's name, so cell and view messages share one tag.
     */
    private static final Log LOG = Log.getLogger("HomonymIndexView");

    private static final String CELL_NAME = "HomonymIndexCell";
    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.systemcards.resources.HomonymIndexResources";
    private static final int FLASH_DURATION_MS = 400;
    
    /**
     * Source of the headword, definition, language, dictionary and entry location. It is read on
     * paint, on tap and for widget data.
     */
    private final DictionaryResult dictionaryResult;
    private final SeparatorBorder separatorBorder;
    private final CellContainer cellContainer;
    /**
     * Created before any other field is set, because applyLanguage in the constructor already
     * calls setLocale on it.
     */
    private final MiddleClassTextView textView;
    /**
     * Insets that shrink the flashed highlight rectangle inside the cell bounds.
     */
    private final Insets xorInsets;
    /**
     * Zero-based position in the homonym list. It is used only to build the widget name.
     */
    private final int index;
    
    /**
     * Cached HTML for the text view. It stays empty until the first paint formats it.
     */
    private String definitionText;
    /**
     * Holds the raw value given to setSeparatorThickness, even when that value is negative and the
     * border itself was clamped to 0.
     */
    private int separatorThickness;
    /**
     * Set by flashHighlight and cleared by clearHighlight. paintComponent reads it to decide
     * whether to draw the XOR fill.
     */
    private boolean highlighted = false;
    
    public HomonymIndexCell(ReaderSDK sdk, CellContainer cellContainer, DictionaryResult definition, int index)
    {
        super();
        textView = createTextView();   
        this.cellContainer = cellContainer;
        this.dictionaryResult = definition;
        this.index = index;
        final ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        
        // The bundle must store an Integer object under this key. A string value would fail this
        // cast.
        separatorThickness = (Integer) resources.getObject("index.cell.separator.thickness");
        separatorBorder = new SeparatorBorder(KindleColor.BLACK, separatorThickness);
        applyLanguage(definition.getLanguage());
       
        setLayout(new BorderLayout());
        setBorder(separatorBorder);
        this.addMouseListener(new GestureDispatcher());
        // The open action is registered under the "tap" key of the action map, alongside the
        // gesture listener added above.
        this.getActionMap().put("tap", new OpenBookAction(sdk));
                        
        JLabel tapIndicator = new JLabel(new ArrowheadIcon(3));
        tapIndicator.setBorder((Border) resources.getObject("index.cell.icon.border"));
        add(tapIndicator, BorderLayout.EAST);
        add(textView, BorderLayout.CENTER);    
        xorInsets = (Insets) resources.getObject("index.cell.xor.insets");
        
        setName(CELL_NAME);
    }

    
    /**
     * 
     * Apply the locale of the passed-in language to this cell and to the text view
     * that holds the text for this definition
     */

    public void applyLanguage(String language)
    {
        // A null or empty language, or a tag that LanguageTag cannot map, leaves locale null and
        // falls through to the device default. For example, "" gives Locale.getDefault().
        Locale locale = null;
        
        if (StringUtil.isNotEmpty(language))
        {
            locale = LanguageTag.toLocale(language);
        }
        
        if (locale == null)
        {
            // Fall back to the default locale
            locale = Locale.getDefault();
        }
        
        setLocale(locale);
        textView.setLocale(locale);
        
    }
    
    private static MiddleClassTextView createTextView()
    {
        final ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        Insets textMargins = (Insets)resources.getObject("index.cell.text.margins");
        // The constructor takes the margins in the order right, left, top, bottom, followed by the
        // title margin and the line spacing.
        MiddleClassTextView textView = new MiddleClassTextView(null, 
                ((Integer)resources.getObject("index.cell.font.size")).intValue(), 
                resources.getString("index.cell.font.family"),textMargins.right,textMargins.left, 
                textMargins.top, textMargins.bottom,
                ((Integer)resources.getObject("index.cell.title.margin")).intValue(), 
                ((Integer)resources.getObject("index.cell.line.spacing")).intValue());

        return textView;
    }

    
    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        if (highlighted)
        {
            // XOR-filling after the normal paint inverts the pixels already drawn. During a flash,
            // paintImmediately limits the clip to the inset rectangle, so only that area inverts
            // even though the fill covers the full bounds.
            g.setXORMode(KindleColor.white);
            g.setColor(KindleColor.black);
            g.fillRect(0, 0, getBounds().width, getBounds().height);
        }
        
        // format always returns at least the html and body wrapper, so the result is never empty
        // and this branch runs only once per cell.
        if (StringUtil.isEmpty(definitionText))
        {
            definitionText = DefinitionFormatter.format(dictionaryResult.getShortDef());
            textView.setText(definitionText);
        }
    }

    
    protected void setSeparatorThickness(final int thickness)
    {
        // A negative value gives a zero-width border, but the getter still returns the raw value.
        // For example, -2 draws no separator and getSeparatorThickness returns -2.
        separatorBorder.setThickness(thickness > 0 ? thickness : 0);
        separatorThickness = thickness;
    }
    
    
    protected int getSeparatorThickness()
    {
        return separatorThickness;
    }

    
    protected void setBaseSize(int width, int height)
    {
        // The clamped border thickness is added so the content keeps the requested height. For
        // example, height 80 with a 2-pixel separator gives a preferred height of 82.
        setPreferredSize(new Dimension(width, height + separatorBorder.getThickness()));
    }
    
    
    protected void updateXORInsetsBottom(int bottomInset)
    {
    }
    
    
    public JComponent getInnerComponent()
    {
        return textView;
    }
    
    
    public int requiredWidthInPixels()
    {
        return getPreferredSize().width;
    }
    
    
    public void setSeparatorInsets(int rightForwarding, int leftForwarding)
    {
        separatorBorder.setSeparatorInsets(rightForwarding, leftForwarding);
    }
    
    
    /**
     * Performs the flash only when the cell is enabled and has a Graphics object, which is null
     * while the component is not displayable.
     */
    private void flashHighlight()
    {
        // get the graphics of the component - we won't set highlight if there
        // aren't any graphics to paint...
        Graphics g = getGraphics();
        if (isEnabled() && g != null)
        {
            highlighted = true;  
            // Example: with bounds 600x80 and insets left 10, right 10, top 4, and no scrollbar,
            // the flash covers x=10, y=4, width 580, height 72. With a visible scrollbar the width
            // is 590. The bottom inset is not used; the height subtracts the top inset twice.
            int width = getBounds().width - xorInsets.left;
            
            // Without a visible scrollbar, leave the right inset as well
            if (!cellContainer.isScrollbarVisible())
            {
                width -= xorInsets.right;
            }
            paintImmediately(new Rectangle(xorInsets.left, xorInsets.top, width, getBounds().height - 2
                    * xorInsets.top));
            // A one-shot Swing timer runs clearHighlight on the event thread 400 ms later, so the
            // inversion shows only briefly.
            final Timer timer = new Timer(FLASH_DURATION_MS, new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    clearHighlight();
                }
            });
            timer.setRepeats(false);
            timer.start();
        }
    }
 
        
    private void clearHighlight()
    {
        // get the graphics of the component - we won't clear selected cell state
        // if there aren't any graphics to repaint...
        Graphics g = getGraphics();
        if (isEnabled() && g != null)
        {
            highlighted = false;
            // Repaints the whole cell with highlighted false, which removes the inversion
            // everywhere.
            paintImmediately(new Rectangle(0, 0, getBounds().width, getBounds().height));
        }
    }
    
    /**
     * Opens the tapped result's dictionary. It reads dictionaryResult and the highlight methods of
     * the enclosing cell.
     */
    private class OpenBookAction extends AbstractAction
    {
        private final ReaderSDK sdk;

        
        public OpenBookAction(ReaderSDK in)
        {
            sdk = in;
        }

        
        @Override
        public void actionPerformed(ActionEvent e)
        {
            
            // The busy indicator starts before any work and is always ended in the finally block,
            // whether the open succeeds or fails.
            FrameworkUtil.beginBusy(sdk, null, true);
            
            try
            {
                // Runs first so the user sees feedback before the slower open.
                flashHighlight();

                // The current context saves its state before the book changes, so that state is in
                // the history manager before the switch.
                sdk.getUIManager().getCurrentContext().saveHistory();
                
                // The dictionary's id doubles as the library book id used to fetch the dictionary
                // book.
                String targetBookId = dictionaryResult.getDictionary().getId();

                Book targetBook = sdk.getLibrary().getBook(targetBookId,
                        true);

                sdk.openBook(targetBook, "",
                        dictionaryResult.getDictionary().createPosition(
                                targetBook, dictionaryResult.getEntryLocation()));

                // After the open, the overlay UI is hidden, all contexts are closed and the screen
                // is refreshed, in that order.
                sdk.getUIManager().setVisible(false, 0);
                
                sdk.getUIManager().closeAll();

                sdk.getUIManager().refresh(true);
            }
            catch (Exception ex)
            {
                LOG.error("Failed to switch to book", ex);
                // By the time this runnable runs, the finally block has already ended the busy
                // state. The error reaches the user through handleException, wrapped as
                // BOOK_SWITCH_FAILED.
                sdk.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ReaderException rex = new ReaderException(ReaderExceptionCodes.BOOK_SWITCH_FAILED, ex);
                        sdk.handleException(rex);
                    } 
                });
            }
            finally
            {
                FrameworkUtil.endBusy(sdk);
            }
        }
    }
    
   /**
    * Helper class to format the pieces of a DictionaryResult 
    * so that bold headword is on its own line, and to put an html wrapper
    * around it. Both pieces are wrapped as CDATA.
    *
    */
   private static class DefinitionFormatter
   {
       private static final String BOLD_OPEN = "<b>";
       private static final String BOLD_CLOSE = "</b>";
       private static final String BR_TAG = "<br />";
       private static final String HTML_OPEN = "<html><body>";
       private static final String HTML_CLOSE = "</body></html>";
       private static final String CDATA_OPEN = "<![CDATA[";
       private static final String CDATA_CLOSE = "]]>";
       
       /**
        * Format DictionaryResult.ShortDef so that headword is in its own line in bold.
        * Also formats the definition to be shown inside a html tag.
        */
       public static String format(DictionaryResult.ShortDef def)
       {
           // Example: headword " run " and definition "to move fast" give
           // <html><body><b><![CDATA[run]]></b><br /><![CDATA[to move fast]]></body></html>. If
           // both parts are empty, only <html><body></body></html> is returned.
           StringBuffer buf = new StringBuffer(HTML_OPEN);
           
           if (StringUtil.isNotEmpty(def.headword))
           {
               //headword
               buf.append(BOLD_OPEN).append(CDATA_OPEN).append(def.headword.trim()).append(CDATA_CLOSE)
               .append(BOLD_CLOSE).append(BR_TAG);
           }
           if (StringUtil.isNotEmpty(def.definition))
           {
               //definition
               buf.append(CDATA_OPEN).append(def.definition.trim()).append(CDATA_CLOSE);
           }

           buf.append(HTML_CLOSE);
           return buf.toString();
       }
   }
    
   public UIWidgetData getWidgetInfo(String widgetPath)
   {
       return createWidgetData(widgetPath);
   }
   
   
   /**
    * Builds the widget data from the path, with the headword as the label. It adds the definition
    * text and marks the cell tappable. Both getWidgetInfo and getAccessibilityWidgetInfo return
    * this data.
    */
   public ReaderUIWidgetData createWidgetData(String widgetPath)
   {
       ReaderUIWidgetData uiWidgetData = WidgetUtils.buildWidgetData(
               widgetPath, dictionaryResult.getShortDef().headword, this);
       uiWidgetData.put("Homonym_Definition_Text", 
                    dictionaryResult.getShortDef().definition);
       uiWidgetData.put("Action_Tappable", Boolean.TRUE);
       return uiWidgetData;
   }

   public List getWidgetNames()
   {
       List widgets = new ArrayList();
       // Example: the cell at index 2 is named "HomonymIndexCell.2".
       widgets.add(CELL_NAME + "." + index);
       return widgets;
   }

   public boolean shouldEnumerateChildren()
   {
       // Returns false, so callers that check it treat the cell as one widget and do not walk its
       // text view and icon.
       return false;
   }

   public AccessibleWidgetData getAccessibilityWidgetInfo(String namespace)
   {
       return createWidgetData(namespace);
   }

}
