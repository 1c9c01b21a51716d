/*
 * Paints an annotation snippet: a label line, then book text laid out in wrapped lines, with each
 * drawn piece recorded as a WordElement holding its screen rectangle and position. paintComponent
 * lays out non-CJK text from a word iterator. It hands CJK languages to paintLocalized, which in
 * turn hands books of type 0 to paintRightToLeft. The paint methods write the shared fields
 * elements, startPosition, endPosition, direction and annotationElements, which SnippetScreenInfo,
 * WordElement and the widget-name methods read later, so those report only the latest paint. reset
 * clears the elements and positions until the next paint records new ones.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.impl.ReaderStateData;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.AnnotationElementWidgetData;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.WordIteratorFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.SnippetWidget;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.LanguageUtils;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.ibm.icu.text.BreakIterator;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A widget that represents a Note or Highlight annotation, with its
 * surrounding text ("the context")
 */
public class SnippetWidgetImpl extends SnippetWidget implements MultipleWidgetData
{
    private ReaderSDK readerSDK;
    private ReaderUI readerUI;
    /**
     * A view over this widget's own fields that is handed to the renderer; it also finds the book
     * through the superclass viewport.
     */
    private SnippetScreenInfo screenInfo;
    /**
     * Indexed by readerUI.getFontSize() as the base pixel size; fontScales and altFontScales use
     * the same index to give the derived size for non-CJK and CJK text.
     */
    private int[] fontSizes;
    private float[] fontScales;
    private float[] altFontScales;
    /**
     * Extra vertical pixels per line, indexed by readerUI.getLineSpacing().
     */
    private int[] lineSpacingValues;
    private int gap;
    /**
     * Extra line gap indexed by font size; only paintLocalized adds it to the line pitch.
     */
    private int[] gapCjk;
    private int margin;
    /**
     * Written by the paint methods: 2 when the book's reading direction is
     * LanguageTag.TextDirection.fHl, otherwise 1. Every WordElement reads it live through oW().
     */
    private int direction;
    private int labelHeight;
    private Font font;
    /**
     * Pieces drawn in the last paint that had a book, in drawing order; null after reset. Index i
     * matches the widget name suffix _Word.i.
     */
    private Element[] elements;
    /**
     * startPosition and endPosition are what SnippetScreenInfo returns from mv() and ms(); the
     * layout loops keep startPosition null until the first piece is drawn.
     */
    private Position startPosition;
    private Position endPosition;
    /**
     * The renderer's result from the end of painting; getWidgetInfo casts its entry 0 to
     * AnnotationElement.
     */
    private List annotationElements;

    /**
     * Character count paintRightToLeft aims for; the shortfall after the annotation's own text
     * decides how far past its end to fetch more text.
     */
    private static final int TARGET_TEXT_LENGTH = 175;
    /**
     * Multiplier for that shortfall; e.g. a 75-character annotation leaves 100 characters, so the
     * fetch reaches endPosition.avE() + 400.
     */
    private static final int POSITION_STEP = 4;

    private static Log LOG = Log.uf( "SnippetWidgetImpl" );

    /**
     * Constructor
     */
    public SnippetWidgetImpl( ReaderSDK readerSDK, Viewport info, WordIteratorFactory wwf  )
    {
        // The superclass is given the viewport before any field is set; the viewport used during painting
        // comes from that superclass, and getBook() returns null when it is null.
        super( info, wwf );

        // The SDK is kept for language, app state and content lookups at paint time.
        this.readerSDK = readerSDK;
        readerUI = readerSDK.getReaderUI();
        screenInfo = new SnippetScreenInfo();

        // All layout constants below come from this bundle; getObject throws
        // MissingResourceException for an absent key, and each cast fails with ClassCastException
        // if a key holds another type.
        ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.resources.ReaderResources" );

        // fontSizes, fontScales and altFontScales are all indexed with the same
        // readerUI.getFontSize() value when painting, so they need matching lengths.
        fontSizes = UIUtils.a( readerSDK.getReaderUI().getFontSizeMapping() );
        fontScales = readerSDK.getReaderUI().getLatinFontSizes();
        altFontScales = readerSDK.getReaderUI().getCjkFontSizes();
        lineSpacingValues = (int[]) resources.getObject( "font.default.linespacing.values" );
        gap = (Integer) resources.getObject( "snippet.widget.gap" );
        gapCjk = (int[]) resources.getObject( "snippet.widget.gap.cjk" );
        margin = (Integer) resources.getObject( "snippet.widget.margin" );
        labelHeight = (Integer) resources.getObject( "snippet.widget.label.height" );
        font = (Font) resources.getObject( "snippet.widget.font" );

        // Mouse events on the widget are passed to a GestureDispatcher.
        addMouseListener( new GestureDispatcher() );
    }

    /**
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    protected void paintComponent( Graphics graphics )
    {
        // Superclass painting runs first, so everything below is drawn over it.
        super.paintComponent( graphics );
        WordIterator wordIterator = null;
        // The finally block closes the iterator on every exit, including the CJK return (where it
        // is still null) and a break out of the layout loop.
        try
        {
            String languageId = readerSDK.getLanguage();
            // CJK languages use separate line breaking and the altFontScales table, so this method
            // stops after delegating.
            if ( LanguageUtils.isCjk( languageId ) )
            {
                paintLocalized( graphics, LanguageTag.vp( languageId ) );
                return;
            }
            

            // Text runs from leftMargin up to getWidth() minus rightMargin; e.g. a 600-pixel
            // widget with a 20-pixel right margin wraps a word that would pass x = 580.
            int leftMargin = readerUI.getMarginLeft();
            int rightMargin = readerUI.getMarginRight();

            int hPos = leftMargin;
            int vPos;

            int maxWidth = getWidth() - rightMargin;
            int maxHeight = getHeight();

            int lineNumber = 0;

            // The label's baseline sits labelHeight pixels from the top; vPos then moves down by
            // the label font's descent so the text block is placed under it.
            vPos = labelHeight;

            // Draw label of popup
            graphics.setFont( font );
            FontMetrics fontMetric = graphics.getFontMetrics();
            String label = getLabel();
            label = TextUtils.a( label, fontMetric, maxWidth );
            // The label starts at the fixed margin from the bundle, not at readerUI's left margin
            // used for the text.
            graphics.drawString( label, margin, vPos );
            vPos = vPos + fontMetric.getDescent();

            // Draw text
            wordIterator = createIterator();
            List words = null;
            // Without a book no words list is built, so nothing is recorded and elements keeps its
            // previous value.
            Book book = screenInfo.getBook();
            if ( book != null )
            {
                words = new ArrayList();
                direction = (book.getReadingDirection() == LanguageTag.TextDirection.fHl)?2:1;
            }
            else /* ltr */
            {
                direction = 1;
            }

            if ( wordIterator != null )
            {
                // The font family comes from the reader preferences for this language and the base
                // size from fontSizes; the font is then derived at the fontScales size for the
                // same index.
                Font baseFont = new Font( ((ReaderStateData)readerSDK.getAppState().get( "reader.state.preferences" )).fD( languageId ), Font.PLAIN, fontSizes[readerUI.getFontSize()] );
                graphics.setFont( baseFont.deriveFont( baseFont.getStyle(), fontScales[readerUI.getFontSize()] ) );
                fontMetric = graphics.getFontMetrics();

                int maxAscent = fontMetric.getAscent();
                int maxDescent = fontMetric.getDescent();
                int maxLeading = fontMetric.getLeading();
                // Line pitch counts the descent twice plus leading, ascent and line spacing; e.g.
                // ascent 20, descent 5, leading 2, spacing 4 gives 36 pixels, while fontHeight is
                // 27.
                int lineHeight = maxDescent + maxDescent + maxLeading + maxAscent + lineSpacingValues[readerUI.getLineSpacing()];
                int fontHeight = maxDescent + maxLeading + maxAscent;
                int spaceWidth = fontMetric.charWidth( ' ' );

                /*
                 * Depending on the font size, get baseline or the label descent which ever is the maximum to fix the baseline.
                 */
                int labelDescent = vPos;
                // Example: labelHeight 30, gap 10, leading 2, ascent 20 gives 62; if the label put
                // vPos at 34 and fontHeight is 27, 34 + 27 = 61 is smaller, so 62 stays.
                int baseLine = labelHeight + (gap + maxLeading + maxAscent);
                if (baseLine < (labelDescent + fontHeight) )
                {
                    baseLine = (labelDescent + fontHeight);
                }

                vPos = baseLine;
                // Lowering the limit by the descent keeps the descenders of the last drawn line
                // inside the widget.
                maxHeight = maxHeight - maxDescent;
                // Positions are cleared so the first piece drawn in this paint sets the start.
                startPosition = null;
                endPosition = null;
                lineNumber = 0;
                // Keeps the very first word from opening a new line when it alone is wider than
                // the line; it is drawn at the left margin even if it overflows.
                boolean isFirstWordInLine = true;

                while ( wordIterator.hasNext() == true )
                {
                    // using word iterator, get next word (and punct) and try to draw
                    WordEntry entry = wordIterator.next();
                    String text = entry.text;

                    // Figure out how to display the word (on screen)
                    int sizeText = fontMetric.stringWidth( text );
                    // A space is added only between words on the same line; a leading space at the
                    // left margin is dropped.
                    if ( (entry.hasLeadingSpace()) && (hPos != leftMargin) )
                    {
                        hPos += spaceWidth;
                    }

                    // word wrap
                    if ( (hPos + sizeText) > maxWidth )
                    {
                        hPos = leftMargin;
                        if ( !isFirstWordInLine )
                        {
                            vPos += lineHeight;
                            lineNumber += 1;
                        }

                        // When the entries carry their own whitespace, leading whitespace is cut
                        // from a wrapped word so the new line starts flush, and the width is
                        // measured again; an entry made only of whitespace stays as it is.
                        if ( wordIterator.isSpaceIncluded() )
                        {
                            for ( int i = 0; i < text.length(); i++ )
                            {
                                char ch = text.charAt( i );
                                if ( Character.isWhitespace( ch ) == false )
                                {
                                    text = text.substring( i );
                                    sizeText = fontMetric.stringWidth( text );
                                    break;
                                }
                            }
                        }
                    }

                    // Don't draw anything that would go down past the last line
                    if ( vPos > maxHeight )
                    {
                        break;
                    }

                    graphics.drawString( text, hPos, vPos );

                    isFirstWordInLine = false;
                    if ( book != null )
                    {
                        // Each recorded word carries entry.dsz as its single position, and
                        // endPosition follows the last drawn word.
                        endPosition = entry.dsz;
                        // The first drawn word sets startPosition, clamped so it never lies after
                        // the viewport start viewport.mv().
                        if (startPosition == null)
                        {
                            Position startPage = viewport.mv();
                            // Only the first word is compared with viewport.mv(); endPosition for
                            // later words is taken as is.
                            if (endPosition.compareTo(startPage) > 0)
                            {
                                endPosition = startPage;
                            }
                            startPosition = endPosition;
                        }

                        // The rectangle starts fontHeight above the baseline and is lineHeight
                        // tall, so it ends where the next line's rectangle begins and consecutive
                        // lines meet without a gap.
                        Rectangle region = new Rectangle( hPos, vPos - fontHeight, sizeText, lineHeight );
                        WordElement word = new WordElement( endPosition, region, lineNumber, text );
                        words.add( word );
                    }
                    // hPos advances by the width after any trimming; the space before the next
                    // word is added at the top of the loop.
                    hPos += sizeText;
                }
            }
            else
            {
                // no text available

                if ( book != null )
                {
                    // With no iterator the positions come from viewport.mv() and viewport.ms(),
                    // and words stays empty, so elements becomes an empty array.
                    startPosition = viewport.mv();
                    endPosition = viewport.ms();
                }
            }

            // Elements and the renderer output change only when a book exists and both positions
            // are known; otherwise the values from the previous paint remain.
            if ( (book != null) && (startPosition != null) && (endPosition != null) )
            {
                elements = (Element[]) words.toArray( new Element[words.size()] );

                // Create Screen info.
                Annotation annotation = (Annotation) getClientProperty( "annotation" );

                ElementList elementList = new ElementList();
                // Every painting path keeps the returned annotation elements. getWidgetInfo reads
                // index 0 of them for the note superscript.
                annotationElements = readerUI.getRenderer().a( screenInfo, (Graphics2D) graphics, getBounds(), annotation, elementList );
            }
        }
        finally
        {
            if ( wordIterator != null )
            {
                wordIterator.close();
            }
        }
    }

    /**
     * Lays out CJK text with an ICU line BreakIterator for the locale, so a wide entry can be
     * split at a legal break inside it instead of moving as a whole. It also aligns the first
     * entry with the annotation start. Each drawn piece is tagged with annStartPos until the piece
     * holding the annotation end has been split, and pieces after that carry endPosition.
     */
    private void paintLocalized( Graphics graphics, Locale locale )
    {
        BreakIterator boundary;
        WordIterator wordIterator = null;
        Book book = screenInfo.getBook();

        try
        {
            // Books whose getType() is 0 are drawn by paintRightToLeft; if that throws
            // IOException, the widget is cleared and this method carries on with the layout below.
            if ( (book != null) && (book.getType() == 0) )
            {
                paintRightToLeft( graphics, locale );
                return;
            }
        }
        catch ( IOException e )
        {
            graphics.clearRect( 0, 0, this.getWidth(), this.getHeight() );
        }

        // The line instance gives the legal break offsets inside one entry's text when that text
        // does not fit.
        boundary = BreakIterator.getLineInstance( locale );
        try
        {
            String languageId = readerSDK.getLanguage();

            int leftMargin = readerUI.getMarginLeft();
            int rightMargin = readerUI.getMarginRight();

            int hPos = leftMargin;
            int vPos;

            int maxWidth = getWidth() - rightMargin;
            int maxHeight = getHeight();

            int lineNumber = 0;

            vPos = labelHeight;

            // Draw label of popup
            graphics.setFont( font );
            FontMetrics fontMetric = graphics.getFontMetrics();
            String label = getLabel();
            label = TextUtils.a( label, fontMetric, maxWidth );
            graphics.drawString( label, margin, vPos );
            vPos = vPos + fontMetric.getDescent();

            // Draw text
            wordIterator = createIterator();
            // Unlike paintComponent, a null iterator ends painting here with only the label drawn,
            // leaving elements and positions from the previous paint.
            if ( wordIterator == null )
            {
                return;
            }

            List words = null;
            Position annStartPos = null;
            Position annEndPos = null;
            if ( book != null )
            {
                Annotation annotation = (Annotation) getClientProperty( "annotation" );
                // With a book present, the client property must hold an Annotation, since its
                // positions are read without a null check.
                annStartPos = annotation.mv();
                annEndPos = annotation.ms();
                words = new ArrayList();
                direction = (book.getReadingDirection() == LanguageTag.TextDirection.fHl)?2:1;
            }
            else /* ltr */
            {
                direction = 1;
            }

            Font baseFont = new Font( ((ReaderStateData)readerSDK.getAppState().get( "reader.state.preferences" )).fD( languageId ), Font.PLAIN, fontSizes[readerUI.getFontSize()] );
            // The derived size comes from altFontScales rather than fontScales.
            graphics.setFont( baseFont.deriveFont( baseFont.getStyle(), altFontScales[readerUI.getFontSize()] ) );
            fontMetric = graphics.getFontMetrics();

            int maxAscent = fontMetric.getAscent();
            int maxDescent = fontMetric.getDescent();
            int maxLeading = fontMetric.getLeading();
            // Line pitch adds gapCjk for the current font size on top of the line spacing.
            int lineHeight = maxDescent + maxDescent + maxLeading + maxAscent + (gapCjk[readerUI.getFontSize()] + lineSpacingValues[readerUI.getLineSpacing()]);
            int fontHeight = maxDescent + maxLeading + maxAscent;
            // Rectangles use the mean of lineHeight and fontHeight, e.g. (40 + 27) / 2 = 33, so
            // they are shorter than a full line.
            int highlightHeight = ( lineHeight + fontHeight ) / 2;
            int spaceWidth = fontMetric.charWidth( ' ' );

            /*
             * Depending on the font size, get baseline or the label descent which ever is the maximum to fix the baseline.
             */
            int labelDescent = vPos;
            int baseLine = labelHeight + (gap + maxLeading + maxAscent);
            if ( baseLine < ( labelDescent + fontHeight ) )
            {
                baseLine = ( labelDescent + fontHeight );
            }

            vPos = baseLine;
            maxHeight = maxHeight - maxDescent;
            startPosition = null;
            endPosition = null;
            lineNumber = 0;
            // Set once the piece holding the annotation end has been split into an annotation part
            // and a trailing part; from then on pieces are tagged with endPosition.
            boolean annSplit = false;

            // Align the first word with the start of the annotation
            WordEntry entry1 = null;
            WordEntry entry = null;
            WordEntry entry2 = null;
            // Only the first entry is adjusted, and only when its position differs from
            // annStartPos.
            if(wordIterator.hasNext() == true)
            {
                // using word iterator, get next word (and punct) and try to draw
                entry1 = wordIterator.next();
                if(entry1.dsz != null && annStartPos != null && !entry1.dsz.equals( annStartPos ))
                {
                    // The entry starts after the annotation start, so the book text between the
                    // two is drawn first as its own entry, and the original entry waits in entry2
                    // to be drawn next.
                    if(entry1.dsz.compareTo( annStartPos ) > 0)
                    {
                        String trimmedWord = book.getWords(annStartPos, entry1.dsz).trim();
                        // A single fetched character equal to the entry's text means both sources
                        // already agree on the word, so the entry is drawn unchanged.
                        if(trimmedWord.length() == 1 && trimmedWord.equals( entry1.text ))
                        {
                            LOG.warning( "Word iterator not aligned with getWords" );
                        }
                        else
                        {
                            entry2 = entry1;
                            entry1 = new WordEntry( entry1.ayd, trimmedWord, annStartPos, entry1.dsz );
                        }
                    }
                    else if(entry1.dsz.compareTo( annStartPos ) < 0 )
                    {

                        // When the iterator starts before the annotation, the entry is moved to
                        // the annotation start and the text before it is cut from its front. The
                        // entry keeps its end (dsA).
                        String uniqueStartWord = book.getWords(entry1.dsz, annStartPos ).trim();
                        entry1 = new WordEntry( entry1.ayd, entry1.text, annStartPos, entry1.dsA );
                        int index = entry1.text.indexOf( uniqueStartWord );
                        // If the fetched prefix is not found in the entry's text, the full text is
                        // drawn and an error is logged.
                        if (index != -1)
                        {
                            entry1.text = entry1.text.substring( index + uniqueStartWord.length() );
                        }
                        else
                        {
                            LOG.error( "Can't trim text" );
                        }
                    }
                    else
                    {
                        LOG.error( "Incompatible comparison" );
                    }
                }
            }
            // entry is the piece drawn this round and entry1 the lookahead; a set entry2 must be
            // drawn before the iterator is read again.
            while ( entry1 != null)
            {
                entry = entry1;
                if(entry2 != null)
                {
                    entry1 = entry2;
                    entry2 = null;
                }
                else if(wordIterator.hasNext() == true)
                {
                    entry1 = wordIterator.next();
                } else {
                    entry1 = null;
                }
                // Figure out how to display the word (on screen)
                String text = entry.text;
                int sizeText = fontMetric.stringWidth( text );
                if ( (entry.hasLeadingSpace()) && (hPos != leftMargin) )
                {
                    hPos += spaceWidth;
                }

                // word wrap
                if ( (hPos + sizeText) > maxWidth )
                {
                    // break the line
                    boundary.setText( text );
                    int lastBreak = -1;
                    String lastWord = null;
                    boundary.first();
                    // Each break offset is tried as a prefix; fitting prefixes update lastWord and
                    // lastBreak, and the first that does not fit ends the search unless no prefix
                    // has fit yet.
                    for (int next = boundary.next(); next != BreakIterator.DONE; next = boundary.next())
                    {
                        // A break at offset 0 would give an empty prefix, so it is skipped.
                        if (next == 0)
                            continue;
                        String word = text.substring( 0, next );
                        if (hPos + fontMetric.stringWidth(word) <= maxWidth)
                        {
                           lastWord = word;
                           lastBreak = next;
                           continue;
                        }
                        // Not even the shortest prefix fits, so the line advances and the search
                        // goes on from the left margin; a later failing prefix then splits the
                        // text there.
                        if (lastWord == null)
                        {
                            int i;
                            hPos = leftMargin;
                            vPos += lineHeight;
                            lineNumber += 1;

                            if (wordIterator.isSpaceIncluded())
                            {
                                for ( i = 0; i < text.length(); i++ )
                                {
                                    char ch = text.charAt( i );
                                    if ( Character.isWhitespace( ch ) == false )
                                    {
                                        break;
                                    }
                                }
                                text = text.substring(i);
                                // After the iterator gets the trimmed text, first() restarts it,
                                // and the loop's next() yields the first break of that text.
                                boundary.setText(text);
                                boundary.first();
                            }
                        }
                        else
                        {
                            // split the word: draw the fitting part now, the rest comes next
                            entry2 = entry1;
                            // The remainder's position is the next entry's position, or the
                            // current one when there is no next entry. It is pulled back to
                            // annEndPos when the annotation end lies between this entry and the
                            // next, so the remainder is still treated as before the end when
                            // tagged below.
                            Position firstPosition = (entry2 != null) ? entry2.dsz : entry.dsz ;
                            Position secondPosition = (firstPosition.compareTo(annEndPos) > 0 && entry.dsz.compareTo(annEndPos) <= 0)?annEndPos:firstPosition;
                            // The drawn part keeps the current position as both ends of its entry.
                            entry = new WordEntry( entry.ayd, lastWord, entry.dsz, entry.dsz );
                            entry1 = new WordEntry( false, text.substring( lastBreak ), secondPosition, secondPosition);
                            text = lastWord;
                            sizeText = fontMetric.stringWidth( text );
                            break;
                         }
                     }
                 }

                 // Don't draw anything that would go down past the last line
                 if (vPos > maxHeight)
                 {
                     break;
                 }

                 graphics.drawString( text, hPos, vPos );
                 // Recording and position clamping follow the same rules as in paintComponent.
                 if (book != null)
                 {
                     endPosition = entry.dsz;

                     if (startPosition == null)
                     {
                         Position startPage = viewport.mv();
                         if (endPosition.compareTo(startPage) > 0)
                         {
                             endPosition = startPage;
                         }
                         startPosition = endPosition;
                     }

                     // The annotation end lies before the next entry, so this piece holds it: the
                     // book text from endPosition to annEndPos is measured to split the piece's
                     // rectangle into an annotation part and a trailing part.
                     if ( !annSplit && entry1 != null && entry1.dsz != null && annEndPos != null && entry1.dsz.compareTo( annEndPos ) > 0)
                     {
                         String textTemp = "";
                         // textTemp stays empty when endPosition is already past annEndPos, which
                         // gives the first part zero width.
                         if(endPosition != null && endPosition.compareTo( annEndPos ) <=0)
                         {
                             textTemp = book.getWords( endPosition, annEndPos ).trim();
                         }
                         // A fetched tail longer than the drawn text can't be placed inside this
                         // piece, so the whole piece is tagged with annStartPos and annSplit stays
                         // false.
                         if(textTemp.length() <= text.length())
                         {
                             int sizeTemp = fontMetric.stringWidth( textTemp );
                             annSplit = true;
                             Rectangle region = new Rectangle( hPos, vPos - fontHeight, sizeTemp, highlightHeight );
                             WordElement word = new WordElement( entry.dsz, region, lineNumber, textTemp );
                             words.add( word );

                             // Example: a 6-character text 60 pixels wide with a 2-character
                             // textTemp 20 pixels wide gives a 20-pixel rectangle at hPos and a
                             // 40-pixel one at hPos + 20 holding text.substring(2).
                             Rectangle region1 = new Rectangle( hPos + sizeTemp, vPos - fontHeight, sizeText - sizeTemp, highlightHeight );
                             WordElement word1 = new WordElement( entry1.dsz, region1, lineNumber, text.substring( textTemp.length() ) );
                             words.add( word1 );
                         }
                         else
                         {
                             Rectangle region = new Rectangle( hPos, vPos - fontHeight, sizeText, highlightHeight );
                             WordElement word = new WordElement( annStartPos, region, lineNumber, text );
                             words.add( word );
                         }
                     }
                     else if ( !annSplit )
                     {
                         Rectangle region = new Rectangle( hPos, vPos - fontHeight, sizeText, highlightHeight );
                         WordElement word = new WordElement( annStartPos, region, lineNumber, text );
                         words.add( word );
                     }
                     else
                     {
                         Rectangle region = new Rectangle( hPos, vPos - fontHeight, sizeText, highlightHeight );
                         WordElement word = new WordElement( endPosition, region, lineNumber, text );
                         words.add( word );
                     }
                 }

                 hPos += sizeText;
             }

            // As in paintComponent, elements and renderer output change only when a book exists
            // and both positions are known.
            if ( (book != null) && (startPosition != null) && (endPosition != null) )
            {
                elements = (Element[]) words.toArray( new Element[words.size()] );

                // Create Screen info.
                Annotation annotation = (Annotation) getClientProperty( "annotation" );

                ElementList elementList = new ElementList();
                annotationElements = readerUI.getRenderer().a( screenInfo, (Graphics2D) graphics, getBounds(), annotation, elementList );
            }
        }
        finally
        {
            if ( wordIterator != null )
            {
                wordIterator.close();
            }
        }
    }

    /**
     * Draws the annotation's own text, fetched from the book between its positions and broken with
     * the ICU line iterator, then one more fetch of following text to fill about
     * TARGET_TEXT_LENGTH characters. Only first-pass segments are recorded, each tagged with the
     * annotation start. startPosition and endPosition are the annotation's own positions, not the
     * drawn ones.
     */
    private void paintRightToLeft( Graphics graphics, Locale locale ) throws IOException
    {
        BreakIterator boundary;
        Book book = screenInfo.getBook();
        // Without a book nothing is drawn, not even the label.
        if ( book == null )
        {
            return;
        }

        String languageId = readerSDK.getLanguage();

        int leftMargin = readerUI.getMarginLeft();
        int rightMargin = readerUI.getMarginRight();

        int hPos = leftMargin;
        int vPos;

        int maxWidth = getWidth() - rightMargin;
        int maxHeight = getHeight();

        int lineNumber = 0;

        vPos = labelHeight;

        // Draw label of popup
        graphics.setFont( font );
        FontMetrics fontMetric = graphics.getFontMetrics();
        String label = getLabel();
        label = TextUtils.a( label, fontMetric, maxWidth );
        graphics.drawString( label, margin, vPos );
        vPos = vPos + fontMetric.getDescent();

        // Draw text
        List words = new ArrayList();
        Annotation annotation = (Annotation) getClientProperty( "annotation" );
        startPosition = annotation.mv();
        endPosition = annotation.ms();
        direction = (book.getReadingDirection() == LanguageTag.TextDirection.fHl)?2:1;

        Font baseFont = new Font( ((ReaderStateData)readerSDK.getAppState().get( "reader.state.preferences" )).fD( languageId ), Font.PLAIN, fontSizes[readerUI.getFontSize()] );
        graphics.setFont( baseFont.deriveFont( baseFont.getStyle(), altFontScales[readerUI.getFontSize()] ) );
        fontMetric = graphics.getFontMetrics();

        int maxAscent = fontMetric.getAscent();
        int maxDescent = fontMetric.getDescent();
        int maxLeading = fontMetric.getLeading();
        // No gapCjk here, unlike paintLocalized.
        int lineHeight = maxDescent + maxDescent + maxLeading + maxAscent + lineSpacingValues[readerUI.getLineSpacing()];
        int fontHeight = maxDescent + maxLeading + maxAscent;

        /*
         * Depending on the font size, get baseline or the label descent which ever is the maximum to fix the baseline.
         */
        int labelDescent = vPos;
        int baseLine = labelHeight + (gap + maxLeading + maxAscent);
        if ( baseLine < labelDescent + fontHeight )
        {
            baseLine = labelDescent + fontHeight;
        }

        vPos = baseLine;
        maxHeight = maxHeight - maxDescent;

        // The first pass draws only the text between the annotation's positions.
        String annText = book.getWords(startPosition, endPosition);

        boundary = BreakIterator.getLineInstance( locale );
        boundary.setText( annText );
        boolean isFirstPass = true;
        int first = boundary.first();
        int next = boundary.next();
        lineNumber = 0;
        int offset = 0;
        // Each iteration draws one segment lying between two consecutive break offsets.
        while ( next != BreakIterator.DONE )
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append( annText.substring( first, next ) );
            // Width is measured before whitespace is trimmed, so the wrap tests and the advance of
            // hPos use the untrimmed width.
            int sizeText = fontMetric.stringWidth( buffer.toString() );
            // A segment that starts a line loses its leading whitespace.
            if ( hPos == leftMargin )
            {
                // remove leading whitespace
                int i;
                for ( i = 0; i < buffer.length(); i++ )
                {
                    char ch = buffer.charAt( i );
                    if ( Character.isWhitespace( ch ) == false )
                    {
                        break;
                    }
                }
                buffer.delete( 0, i );
            }
            // A segment that would overflow loses its trailing whitespace, and the same test then
            // moves it to the next line.
            if ( hPos + sizeText > maxWidth )
            {
                // remove trailing whitespace
                int i;
                for ( i = buffer.length(); i > 0; i-- )
                {
                    char ch = buffer.charAt( i - 1 );
                    if ( Character.isWhitespace( ch ) == false )
                    {
                        break;
                    }
                }
                buffer.delete( i, buffer.length() );
            }
            if ( hPos + sizeText > maxWidth )
            {
                hPos = leftMargin;
                vPos += lineHeight;
                lineNumber += 1;

                // Stops before drawing once the next line would pass maxHeight; segments already
                // recorded are kept.
                if ( vPos > maxHeight )
                {
                    break;
                }
            }

            String str = buffer.toString();
            graphics.drawString( str, hPos, vPos );
            // Highlight only the annotation's own text, not the text appended after it
            if ( isFirstPass )
            {
                // The clipped branch happens only for a segment wider than a whole line, since an
                // overflowing segment has just been moved to the left margin.
                if ( hPos + sizeText <= maxWidth )
                {
                    Rectangle region = new Rectangle( hPos, vPos - fontHeight, sizeText, lineHeight );
                    WordElement word = new WordElement( startPosition, region, lineNumber, str );
                    words.add( word );
                }
                else
                {
                    Rectangle region = new Rectangle( hPos, vPos - fontHeight, maxWidth - hPos, lineHeight );
                    WordElement word = new WordElement( startPosition, region, lineNumber, str );
                    words.add( word );
                }

            }
            hPos += sizeText;
            first = next;
            next = boundary.next();
            // Segments of the current text continue; when it runs out, the first pass fetches more
            // text and the second pass ends the loop.
            if ( next != BreakIterator.DONE )
            {
                continue;
            }
            if ( isFirstPass == false )
            {
                break;
            }

            // get more text and keep going
            int remainingSpace = TARGET_TEXT_LENGTH - annText.length();
            offset = endPosition.avE() + (POSITION_STEP * remainingSpace);

            // The offset is passed as a decimal string to the book's position factory to get a
            // position.
            Position nextPosition = readerSDK.getContentSDK().getPositionFactory( book ).a( Integer.toString( offset ), book );

            // The second pass continues the same line flow from the annotation end to that
            // position without recording segments.
            annText = book.getWords(endPosition, nextPosition);
            boundary.setText( annText );

            first = boundary.first();
            next = boundary.next();
            isFirstPass = false;
        }

        // Both positions were taken from the annotation before the loop, so this fails only if the
        // annotation returned null for one of them.
        if (startPosition != null && endPosition != null)
        {
            elements = (Element[]) words.toArray( new Element[words.size()] );

            // Create Screen info.
            ElementList elementList = new ElementList();
            annotationElements = readerUI.getRenderer().a( screenInfo, (Graphics2D) graphics, getBounds(), annotation, elementList );
        }
    }

    /**
     * Clears the recorded pieces and positions; getWidgetNames then returns null and
     * SnippetScreenInfo reports null positions until the next paint.
     */
    public void reset()
    {
        elements = null;
        startPosition = null;
        endPosition = null;
    }

    /**
     * ScreenInfo and Viewport of the snippet, backed by this widget's
     * elements and positions.
     */
    public class SnippetScreenInfo extends ScreenInfo implements Viewport
    {
        /**
         * Return the elements on this page.
         */
        public Element[] oE()
        {
            // Returns the widget's current array itself, so it reflects whichever paint ran last.
            return elements;
        }

        public int[] getOffsets()
        {
            // No per-element offsets or texts are supplied; both methods return null.
            return null;
        }

        public String[] getTexts()
        {
            return null;
        }

        /**
         * The IElement, IViewPort and IPosition methods delegate to their Element, Viewport and
         * Position counterparts, so mD() is the end and mE() the start.
         */
        public IElement[] oF()
        {
            return oE();
        }

        public IViewPort oG()
        {
            return oD();
        }

        public IPosition mD()
        {
            return ms();
        }

        public IPosition mE()
        {
            return mv();
        }


        /**
         * Get this ScreenInfo as a Viewport (interface view that the elements
         * have of the viewport containing them)
         */
        public Viewport oD()
        {
            return this;
        }

        public Element[] getElements() { return oE(); }
        public Viewport getViewport() { return oD(); }
        public Position getStartPosition() { return mv(); }
        public Position getEndPosition() { return ms(); }
        public Position getMiddlePosition() { return sf(); }

        public Book getBook()
        {
            // Reads the superclass viewport given to the constructor, not this object, even though
            // this object is also a Viewport.
            Viewport viewport = SnippetWidgetImpl.this.viewport;
            return (viewport == null) ? null : viewport.getBook();
        }

        public Position ms()
        {
            return endPosition;
        }

        public int getHeight()
        {
            return SnippetWidgetImpl.this.getHeight();
        }

        public Position mv()
        {
            return startPosition;
        }

        public Position sf()
        {
            // The middle position is the start position.
            return mv();
        }

        public int getWidth()
        {
            return SnippetWidgetImpl.this.getWidth();
        }

        public boolean contains( Position position )
        {
            // Every position is treated as inside the snippet.
            return true;
        }

        public void refresh()
        {
        }
    }


    /**
     * An Element for one drawn piece: a zero-length interval at a single position, one rectangle,
     * a line number and the text. Its direction is read from the widget field on each call, so it
     * follows later paints rather than the paint that created it.
     */
    class WordElement implements Element
    {
        Interval positions;
        Rectangle bounds;
        int lineNumber;
        String text;

        public WordElement( Position position, Rectangle bounds, int number, String text )
        {
            // Start and end are the same position, so getStartPosition and getEndPosition always
            // agree.
            this.positions = Interval.create( position, position );
            this.bounds = bounds;
            lineNumber = number;
            this.text = text;
        }

        public Rectangle ar( int pageWidth )
        {
            // The argument is ignored; the same rectangle is returned for any page width or index.
            return bounds;
        }

        public int getRectangleCount()
        {
            return 1;
        }

        public int at( int pageWidth )
        {
            return lineNumber;
        }

        public int oW()
        {
            return direction;
        }

        public int oX()
        {
            return 0;
        }

        public Rectangle au( int pageNumber )
        {
            return null;
        }

        public String getVisibleText()
        {
            return text;
        }

        public String as( int page )
        {
            return getVisibleText();
        }

        public boolean oY()
        {
            // True only for non-null, non-empty text.
            return ( (getVisibleText() != null) && (getVisibleText().length() > 0) );
        }

        public boolean aw( int pageNumber )
        {
            return false;
        }

        public ElementActionHandler getActionHandler( int pageNumber )
        {
            return null;
        }

        public Position ms()
        {
            return positions.getEndPosition();
        }

        public Position mv()
        {
            return positions.getStartPosition();
        }

        public Interval getInterval()
        {
            return positions;
        }

        public int hashCode()
        {
            // text must be non-null here, as text.hashCode() is called directly.
            return positions.hashCode() + (223 * text.hashCode());
        }

        public boolean equals( Object obj )
        {
            // Equal when the texts match (not checked when this text is null) and the intervals
            // compare equal.
            if (obj instanceof WordElement == false)
            {
                return false;
            }
            boolean result = true;
            if (text != null)
            {
                result = text.equals(((WordElement) obj).getVisibleText());
            }
            return result && (compareTo(obj) == 0);
        }

        public int compareTo( Object obj )
        {
            // Ordering uses the interval only; an argument that is not an Interval.HasInterval
            // causes ClassCastException.
            return getInterval().compareTo( ((Interval.HasInterval) obj).getInterval() );
        }

        public boolean pd()
        {
            return false;
        }

        public List getWidgetNames()
        {
            // A piece has no named children.
            return Collections.EMPTY_LIST;
        }

        public UIWidgetData getWidgetInfo( String widgetName )
        {
            return null;
        }

        public boolean shouldEnumerateChildren()
        {
            return false;
        }

        public int pe()
        {
            return 0;
        }

        public ElementType getType()
        {
            return ElementType.dDa;
        }

        public IPosition mD()
        {
            return ms();
        }
        public IPosition mE()
        {
            return mv();
        }

        /**
         * These index arguments reach methods that ignore them, so every index gives the same
         * result.
         */
        public Rectangle getRectangle( int index ) { return ar( index ); }
        public int getOffset( int index ) { return oX(); }
        public Position getStartPosition() { return mv(); }
        public Position getEndPosition() { return ms(); }
        public String getTextAt( int index ) { return as( index ); }
    }

    /**
     * Returns a list of widget names which have this SnippetWidget as an ancestor. Expects the form <Name.x>, where 'x' refers to the 'x'th element on the
     * page. Returns null if there are no elements on the page.
     */
    public List getWidgetNames()
    {
        if ( elements == null )
        {
            return null;
        }

        List names = new ArrayList( elements.length );

        for ( int i = 0; i < elements.length; i++ )
        {
            // Example: a widget named Snippet gives Snippet_Word.0, Snippet_Word.1 and so on,
            // which getWidgetInfo splits on the dot.
            names.add( getName() + "_Word." + i );
        }

        Annotation annotation = (Annotation) getClientProperty( "annotation" );
        // Type 2 adds the superscript name; the annotation client property must be set whenever
        // elements exist.
        if ( annotation.getType() == 2 )
        {
            names.add( getName() + ".NoteSuperScript" );
        }

        return names;
    }

    /**
     * Returns the widget info for widgets with names of the form <Name.x>, where 'x' is either 'NoteSuperScript' or integer. Only returns widget info for
     * widget names of this SnippetWidget's form, otherwise returns null.
     */
    public UIWidgetData getWidgetInfo( String widgetName )
    {
        // Example: Snippet_Word.3 splits into Snippet_Word and 3, and Snippet.NoteSuperScript into
        // Snippet and NoteSuperScript; only the second part is used, and a name with another dot
        // gives null.
        String[] splitName = StringUtil.split( widgetName, '.' );

        if ( splitName.length != 2 )
        {
            LOG.warning( "Improper format for the widget name. Expected <Element.x>" );
            return null;
        }

        Annotation annotation = (Annotation) getClientProperty( "annotation" );

        if ( splitName[1].equals( "NoteSuperScript" ) )
        {

            // annotationElements is filled by each painting path that builds screen info, and index
            // 0 must exist there.
            AnnotationElement annotationElement = (AnnotationElement) annotationElements.get( 0 );
            // The annotation must be a Note here or the cast fails.
            Note note = (Note) annotation;
            AnnotationElementWidgetData data = new AnnotationElementWidgetData( widgetName, annotationElement, 0, annotation.getType(), true,
                    label,
                    String.valueOf( note.getNumber() ) );
            // The note's text becomes the value of the returned data.
            data.setValue( note.getText() );

            return data;
        }

        String indexString = splitName[1];

        try
        {
            // A suffix that is not a number is caught below and gives null.
            int index = Integer.parseInt( indexString );

            // elements must be non-null here; valid indexes run from 0 to elements.length - 1.
            if ( (elements.length <= index) || (index < 0) )
            {
                LOG.warning( "Widget index is out of bounds" );
                return null;
            }

            // A piece is active when its interval overlaps the annotation's interval.
            boolean active = elements[index].getInterval().overlaps( annotation.getInterval() );
            return new AnnotationElementWidgetData( widgetName, elements[index], 0, annotation.getType(), active, label );
        }
        catch ( NumberFormatException e )
        {
            LOG.warning( "Unable to parse the index", e );
            return null;
        }
    }

    public boolean shouldEnumerateChildren()
    {
        return false;
    }
}
