package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.DelayedScreenInfoManager;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoManager;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.exception.RenderingException;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.LanguageUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.metrics.MetricsIdentifiers;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;

public class YJBookView extends BookView {

    /** The logger for this class. */
    private static final Log LOG = Log.getLog(YJBookView.class.getSimpleName());

    /** The logging message used when a font index is invalid. */
    private static final LogMessage invalidFontIndexMessage = new LogMessage("InvalidFontIndex", new String[] { "Bad Index" });

    /** The name of the reader resources bundle. */
    private static final String readerResourcesBaseName = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    /** The name of the YJ reader implementation resources bundle. */
    private static final String implResourcesBaseName = "com.amazon.ebook.booklet.yjreader.impl.resources.YJReaderImplResources";

    /** The delay (in milliseconds) returned by getRefreshDelay. */
    private static final long refreshDelayMs = 350;

    /** Whether the flash indicator is painted. */
    private static final boolean enableFlash = true;

    /** Whether a render operation has been marked as pending for this view. */
    private boolean renderPending = false;

    /** The document this view is looking at. */
    private final YJBook book;

    /** The controller that created and holds this view. */
    private final YJBookController controller;

    /** The bounds of this BookView as of the last paint. */
    private Rectangle bounds = new Rectangle();

    /** A rectangle object that contains the view's bounds. */
    private Rectangle viewBounds = new Rectangle();

    /** The page bounds as of the last paint. */
    private Rectangle contentBounds = new Rectangle();

    /** The rectangle containing the page's bounds. */
    private Rectangle pageBounds = new Rectangle();

    /** The left margin of the page in pixels. */
    private int leftMargin = -1;

    /** The right margin of the page in pixels. */
    private int rightMargin = -1;

    /** The top margin of the page in pixels. */
    private int topMargin = -1;

    /** The bottom margin of the page in pixels. */
    private int bottomMargin = -1;

    /** The height of the footer in pixels. */
    private int footerHeight = 0;

    private int[] layoutCache;

    /** The view's initial bounds. */
    private Rectangle initialBounds;

    /** The currently selected font. */
    private String fontFamily;

    /** The font size index. */
    private int fontSizeIndex = -1;

    /** The line spacing index. */
    private int lineSpacingIndex = -1;

    /** The letter spacing index. */
    private int letterSpacingIndex = -1;

    /** The bold enhancement index. */
    private int boldIndex = -1;

    /** The justification index. */
    private int justification = -1;

    /** The screen info manager for the current screen size and current font settings. */
    private ScreenInfoManager fineScreenInfoManager;

    /** A screen info manager used to cache screen infos with reduced level of detail. */
    private ScreenInfoManager coarseScreenInfoManager;

    /** Set when a layout setting changed and the page must be drawn again in full. */
    private boolean refreshRequested;

    /** The line height values supported. */
    private float[] lineSpacingValues;

    private String[] fontNames;

    private static ImageIcon flashIcon = null;

    static final int STATE_IDLE = 0;
    static final int STATE_FLASH_ONE = 1;

    private static final int FLASH_STEP_ONE = 1;
    private static final int FLASH_STEP_TWO = 2;
    private static final int FLASH_STEP_THREE = 3;
    private static final int FLASH_STEP_FOUR = 4;
    static final int FLASH_STEP_LAST = FLASH_STEP_FOUR;

    /** Tracks the number of flash indicators to paint (1 - 4). */
    private int flashIndicatorCount = 0;

    /** flag to track if set bounds is called. */
    boolean boundsSet = false;

    /**
     * Stores the orientation before it is changed for the book
     */
    private ScreenRotationService.Orientation savedOrientation = null;

    /**
     * Construct a BookView with a reference to the Book model and the Controller.
     */
    public YJBookView( final YJBook book, final YJBookController controller ) {
        this.book = book;
        this.controller = controller;

        // Lock the orientation requested by the book, if it has one.
        final ReaderSDK readerSDK = controller.getReaderSDK();
        final int orientationMode = book.getMetadata().getOrientationMode();
        // Only orientation mode 1 locks the orientation. savedOrientation is kept so that close()
        // can put the previous orientation back, and it stays null when no lock was made.
        if ( orientationMode == 1 ) {
            ScreenRotationService rotationService = (ScreenRotationService) readerSDK.getService( ScreenRotationService.class );
            final String orientationPref = readerSDK.getCurrentBook().getMetadata().getOrientation();
            
            if ( "portrait".equals( orientationPref ) ) {
                savedOrientation = rotationService.getCurrentOrientation();
                FrameworkUtil.lockOrientation( readerSDK, false );  // false means set orientation to PORTRAIT
            } else if ( "landscape".equals( orientationPref ) ) {
                savedOrientation = rotationService.getCurrentOrientation();
                FrameworkUtil.lockOrientation( readerSDK, true );   // true means set orientation to LANDSCAPE
            }
        }

        // Setup infrastructure for managing screen infos from the renderer.
        this.fineScreenInfoManager = new DelayedScreenInfoManager( new YJScreenInfoFactory(), controller );
        this.coarseScreenInfoManager = new DelayedScreenInfoManager( new YJCoarseScreenInfoFactory(), controller );
    }

    public synchronized void resetScreenInfo() {
        fineScreenInfoManager.resumeUpdates();
        YJRenderer.resetPreviewBuffer();
    }

    /**
     * This does nothing unless an orientation was locked. The saved value is cleared afterwards,
     * so a second close() does nothing.
     */
    public void close() {
        // Orientation never changed, no need to reset it
        if ( savedOrientation == null ) {
            return;
        }

        FrameworkUtil.restoreOrientation( controller.getReaderSDK(), savedOrientation );
        savedOrientation = null;
    }

    public void onPageIndexChanged( int newIndex ) {
        if ( book.getMetadata().isFixedLayout() ) {
        }
    }

    public ScreenInfo getPageScreenInfo() {
        if ( book == null ) {
            LOG.error( "Getting coarse screen info when the book is null" );
            return null;
        }

        // The coarse screen info is used only when the book language supports it and it already
        // has elements; until then the fine info is returned.
        if ( LanguageUtils.supportsCoarseScreenInfo( book.getMetadata().getLanguage( false ) ) && null !=
             ( coarseScreenInfoManager.getScreenInfo().getElements() ) ) {
            return coarseScreenInfoManager.getScreenInfo();
        }

        return fineScreenInfoManager.getScreenInfo();
    }

    /**
     * Gets the positions that can be used for a preview. This is the first in the current screen info element block.
     * @return The position of the first screen info element.
     */
    public Position[] getPreviewPositions() {
        if ( book == null ) {
            LOG.error( "Getting preview screen info when the book is null" );
            return null;
        }

        ScreenInfo screenInfo = getCurrentScreenInfo();

        if ( screenInfo == null ) {
            return null;
        }

        // Get the position of the first element.
        Element[] elements = screenInfo.getElements();

        if ( elements == null || elements.length <= 0 ) {
            return null;
        }

        Position startPosition = elements[0].getPosition();

        return new Position[] { startPosition };
    }

    /**
     * Get the position of the first page element.
     *
     * @return The position of the first page element.
     */
    @Override
    public Position getFirstPosition() {
        // Fixed layout books take the page range start from the fixed layout controller;
        // reflowable books take the first element, or null when the screen has no elements.
        if ( book.getMetadata().isFixedLayout() ) {
            return ( getScreenInfo().getPageRange().getStartPosition() );
        } else {
            Element[] elements = getScreenInfo().getElements();
            if ( null != elements && elements.length > 0 ) {
                return ( elements[0].getPosition() );
            }

            return ( null );
        }
    }

    /**
     * Until any screen info exists, the navigator decides whether a page exists; after that the
     * cached screen info decides.
     */
    public boolean hasPreviousPage() {
        if ( null == getCurrentScreenInfo() ) {
            return controller.getNavigator().hasPreviousPage();
        }

        return ( (YJScreenInfo)getCurrentScreenInfo() ).hasPrevious;
    }

    public boolean hasNextPage() {
        if ( null == getCurrentScreenInfo() ) {
            return controller.getNavigator().hasNextPage();
        }

        return ( (YJScreenInfo)getCurrentScreenInfo() ).hasNext;
    }

    @Override
    public ScreenInfo getScreenInfo() {
        if ( book == null ) {
            LOG.error( "getting fine screen info when the book is null" );
            return null;
        }

        if ( book.getMetadata().isFixedLayout() ) {
            return controller.getFixedLayoutController().getScreenInfo();
        } else {
            return fineScreenInfoManager.getScreenInfo();
        }
    }

    @Override
    public ScreenInfo getPendingScreenInfo() {
        if ( book == null ) {
            LOG.error( "getting fine screen info when the book is null" );
            return null;
        }

        return fineScreenInfoManager.getPendingScreenInfo();
    }

    void updateScreenInfo() {
        final YJScreenUpdate screenUpdate = new YJScreenUpdate( controller, book );
        this.fineScreenInfoManager.postUpdate( screenUpdate );

        if ( LanguageUtils.needsCoarseScreenInfo( controller.getReaderSDK().getCurrentBook().getMetadata().getLanguage( true ) ) ) {
            YJCoarseScreenUpdate coarseScreenUpdate = new YJCoarseScreenUpdate( fineScreenInfoManager, false, book );
            this.coarseScreenInfoManager.postUpdate( coarseScreenUpdate );
        }
    }

    /**
     * Keeps track of the page bounds and triggers a resize if necessary.
     * @param bounds The BookView's new bounds.
     */
    public void setBounds( Rectangle bounds ) {
        // Null, negative-origin or empty bounds are ignored, and so are all bounds while in data
        // table mode, which leaves the previous layout in place.
        if ( bounds == null || bounds.x < 0 || bounds.y < 0 || bounds.width <= 0 || bounds.height <= 0 || DataTablesUtil.isDataTableMode() ) {
            return;
        }

        // Despite the names, both flags are true when the width is greater than the height, so
        // they mean landscape. The old flag is not used below.
        boolean oldPortraitLock = viewBounds.getBounds().width > viewBounds.getBounds().height;
        boolean newPortraitLock = bounds.width > bounds.height;

        final ReaderSDK sdk = this.controller.getReaderSDK();
        final ScreenRotationService rotationService = (ScreenRotationService) sdk.getService( ScreenRotationService.class );
        final ScreenRotationService.Orientation currentOrientation = rotationService.getOrientation( (BookletContext) sdk.getBookletContext() );

        // The bounds are rejected when their shape disagrees with the orientation the booklet
        // context reports. For example, landscape bounds arriving while the context is still
        // portrait are ignored, so a layout is never sent for a half-finished rotation.
        if ( ( !newPortraitLock && ( currentOrientation == ScreenRotationService.Orientation.ANY_LANDSCAPE ||
                currentOrientation == ScreenRotationService.Orientation.LANDSCAPE_LEFT ||
                currentOrientation == ScreenRotationService.Orientation.LANDSCAPE_RIGHT ) ) ||
             ( newPortraitLock && ( currentOrientation == ScreenRotationService.Orientation.ANY_PORTRAIT ||
                currentOrientation == ScreenRotationService.Orientation.PORTRAIT ||
                currentOrientation == ScreenRotationService.Orientation.PORTRAIT_INVERTED ) ) ) {
            // The new bounds don't match the current orientation, so bail early
            return;
        }

        // These bounds represent the rectangle of the book view.
        this.viewBounds.setBounds( bounds );

        if ( !book.getMetadata().isFixedLayout() ) {
            // These bounds are what get passed to the renderer.
            final Rectangle oldPageBounds = pageBounds.getBounds();
            final int oldLeftMargin = this.leftMargin;
            final int oldRightMargin = this.rightMargin;
            final int oldTopMargin = this.topMargin;
            final int oldBottomMargin = this.bottomMargin;
            this.pageBounds.setBounds( bounds );

            // Read the margins from the reader chrome and the footer height from the bundle.
            final ReaderUI readerUI = controller.getReaderSDK().getReaderUI();
            final ResourceBundle readerResources = ResourceBundle.getBundle( readerResourcesBaseName );
            footerHeight = (Integer) readerResources.getObject( "reader.progressbar.footer.height" );
            leftMargin = readerUI.getLeftMargin();
            rightMargin = readerUI.getRightMargin();
            topMargin = readerUI.getTopMargin();

            // When the book has its own footer text, the bottom margin comes from the bundle;
            // otherwise the progress bar footer height is added to the chrome's bottom margin so
            // that text stays clear of the footer.
            if ( book.hasFooterText() ) {
                bottomMargin = (Integer) readerResources.getObject( "reader.content.bottomMargin" );
            } else {
                bottomMargin = readerUI.getBottomMargin() + footerHeight;
            }

            // Expand the page bounds by the margins.
            pageBounds.x -= leftMargin;
            pageBounds.width += ( leftMargin + rightMargin );
            pageBounds.y -= topMargin;
            pageBounds.height += ( topMargin + bottomMargin );

            // It's only necessary to update the margins or the bounds if something has changed.
            if ( !pageBounds.equals( oldPageBounds ) ||
                 oldLeftMargin != leftMargin ||
                 oldRightMargin != rightMargin ||
                 oldBottomMargin != bottomMargin ||
                 oldTopMargin != topMargin ) {
                // The bounds and margins are set in two separate try blocks, so a failure to set
                // bounds is logged and the margins are still applied.
                try {
                    YJRenderer.setBounds( pageBounds );

                } catch ( IOException ioException ) {
                    LOG.error( "The renderer failed to set bounds", ioException );
                }

                try {
                    YJRenderer.setAllMargins( topMargin, rightMargin, bottomMargin, leftMargin );

                } catch ( IOException ioException ) {
                    LOG.error( "The renderer failed to set margins", ioException );
                }
            }
        }

        // This flag is set even for fixed layout books; paint refuses to draw until it is true.
        boundsSet = true;
    }

    /**
     * Get the bounds of the BookView as of the last paint
     * @return the bounds of the BookView
     */
    public Rectangle getBounds() {
        return bounds;
    }
    
    public Rectangle getContentBounds() {
        return contentBounds;
    }

    /**
     * @return the view's initial bounds
     */
    public Rectangle getInitialBounds() {
        return initialBounds;
    }

    /**
     * Gets the bounds last set on the BookView.
     * @return The view bounds.
     */
    public Rectangle getViewBounds() {
        return viewBounds;
    }

    /**
     * Sets the font family to use.
     * @param fontFamily The font name to use.
     * @param refresh Set to true to request a refresh.
     */
    public void setFontFamily( final String fontFamily, final boolean refresh ) {
        // Null and the "_INVALID_" marker are ignored, and names are compared ignoring case, so
        // only a real change of family reaches the renderer.
        if ( fontFamily == null || fontFamily.equalsIgnoreCase( "_INVALID_" ) ) {
            return;
        }

        if ( !fontFamily.equalsIgnoreCase( this.fontFamily ) ) {
            try {
                YJRenderer.setFontFamily( fontFamily );
                // The family is only recorded after the renderer accepts it, so a failed call is
                // retried the next time the same family is set.
                this.fontFamily = fontFamily;

                // set bold based on font instead of font size
                final BookMetadata bookMetadata = controller.getBook().getMetadata();
                // The bold weight depends on the typeface: a publisher's embedded font, or a font
                // without bold support for this book, gets weight 0; otherwise the chrome's bold
                // index is normalized and sent.
                if ( ( bookMetadata.hasEmbeddedFonts() && "embedded_font".equals( fontFamily ) ) || UIUtils.isBoldUnsupported( fontFamily, bookMetadata ) ) {
                    YJRenderer.setEmboldenWeight( 0 );
                    if ( Log.isDebugEnabled() ) LOG.debug( "FONTMENU - Using publisher font or system font with language having no bold support. "  +
                                                "Typeface = " + fontFamily + " - bold forced to 0" );
                } else {
                    final int boldIndex = controller.getReaderSDK().getReaderUI().getBoldIndex();
                    YJRenderer.setEmboldenWeight( UIUtils.normalizeBoldIndex( boldIndex ) );
                    if ( Log.isDebugEnabled() ) LOG.debug( "FONTMENU - Typeface = " + fontFamily + " bold index = " + boldIndex + "  normalized sent to Renderer = " + UIUtils.normalizeBoldIndex( boldIndex ) );
                }

                if( refresh ) {
                    refreshRequested = true;
                }
            } catch ( final IOException ioException ) {
                LOG.error( "The renderer failed to change font family", ioException );
            }
        }
    }

    public float[] getFontSizes() {
        return controller.getFontSizes();
    }
    
    /**
     * Sets the font size.
     * @param fontSizeIndex The index into the list of available font sizes.
     * @param refresh Set to true to request a refresh.
     */
    public void setFontSizeIndex( int fontSizeIndex, final boolean refresh ) {
        // This debug line indexes the font size array before the range check below, so an
        // out-of-range index fails here when debug logging is on.
        if ( Log.isDebugEnabled() ) LOG.debug( "FONTMENU - size index=" + fontSizeIndex +
                " - To Renderer[pts]=" + getFontSizes()[fontSizeIndex] +
                " from " + Arrays.toString( getFontSizes() ) );
        if ( this.fontSizeIndex != fontSizeIndex ) {
            final ResourceBundle resources =
                ResourceBundle.getBundle( readerResourcesBaseName );
            final int fontSizeSliderLevels =
                (Integer) resources.getObject( "font.size.slider.levels" );
            // An index outside the slider levels is replaced with the default from the bundle, and
            // that default is what gets cached and sent to the renderer.
            if ( fontSizeIndex < 0 || fontSizeIndex >= fontSizeSliderLevels ) {
                LOG.error( "Font size index = " + fontSizeIndex + " is out of range - set to default" );
                fontSizeIndex = (Integer) resources.getObject( "font.menu.size.default" );
            }
            // The index is cached before the renderer call, so if the renderer fails the same
            // index is not resent until it changes.
            this.fontSizeIndex = fontSizeIndex;
            try {
                YJRenderer.setFloatFontSize( getFontSizes()[fontSizeIndex] );

                if( refresh ) {
                    refreshRequested = true;
                }
            } catch ( IOException ioException ) {
                LOG.error( "The renderer failed to change font size", ioException );
            }
        }
    }

    /**
     * Returns the line spacing values.
     * @return The line spacing values.
     */
    private float[] getLineSpacingValues() {
        // The table is loaded once and cached for the life of this view: Arabic values for Arabic
        // script under an Arabic locale, Japanese values for Japanese books, and the default table
        // otherwise.
        if ( lineSpacingValues == null ) {
            // Load up the lookup table for YJ line spacing values.
            final ResourceBundle implResources = ResourceBundle.getBundle( implResourcesBaseName );

            if ( ReaderUtils.isArabicLocale() && book.getMetadata().isArabicScript() ) {
                lineSpacingValues = (float[]) implResources.getObject( "font.yj.linespacing.values.ar" );

            } else if ( book.getMetadata().isJapanese() ) {
                lineSpacingValues = (float[]) implResources.getObject( "font.yj.linespacing.values.jp" );

            } else {
                lineSpacingValues = (float[]) implResources.getObject( "font.yj.linespacing.values" );
            }
        }

        return ( lineSpacingValues );
    }

    /**
     * Sets the justification.
     *
     * @param justification The justification method.
     * @param refresh Set to true to request a refresh.
     */
    public void setJustification( int justification, final boolean refresh ) {
        if ( this.justification != justification ) {
            this.justification = justification;
            try {
                YJRenderer.setJustification( justification );

                if( refresh ) {
                    refreshRequested = true;
                }
            } catch ( IOException ioException ) {
                LOG.error( "The renderer failed to change justification", ioException );
            }
        }
    }

    /**
     * Sets the line spacing.
     * @param lineSpacingIndex The index into the line spacing values.
     * @param refresh Set to true to request a refresh.
     */
    public void setLineSpacing( int lineSpacingIndex, final boolean refresh ) {
        if ( this.lineSpacingIndex != lineSpacingIndex ) {
            this.lineSpacingIndex = lineSpacingIndex;
            try {
                // The index is used directly on the loaded table and is not range checked here.
                YJRenderer.setLineSpacing( getLineSpacingValues()[lineSpacingIndex] );

                if( refresh ) {
                    refreshRequested = true;
                }
            } catch ( IOException ioException ) {
                LOG.error( "The renderer failed to change line spacing", ioException );
            }
        }
    }

    /**
     * Sets the letter spacing.
     * @param letterSpacingIndex The letter spacing index passed to the renderer.
     * @param refresh Set to true to request a refresh.
     */
    public void setLetterSpacing( int letterSpacingIndex, final boolean refresh ) {
        if ( this.letterSpacingIndex != letterSpacingIndex ) {
            this.letterSpacingIndex = letterSpacingIndex;
            try {
                // The letter spacing index is sent through setWordWiseRuby with a fixed second
                // argument of 1. Unlike the other setters, a refresh is requested even when the
                // renderer call fails.
                YJRenderer.setWordWiseRuby( letterSpacingIndex, 1 );

            } catch ( IOException ioException ) {
                LOG.error( "The renderer failed to change letter spacing", ioException );
            }

            if ( refresh ) {
                refreshRequested = true;
            }
        }
    }

    /**
     * @param boldIndex The bold enhancement index.
     * @param refresh Set to true to request a refresh.
     */
    public void setBoldIndex( final int boldIndex, final boolean refresh ) {
        if ( this.boldIndex != boldIndex ) {
            this.boldIndex = boldIndex;
            try {
                // Books without bold support always get weight 0, whatever the index is.
                if ( !controller.getBookCapabilities().supportsBold() ) {
                    // There is not bold support - force to no bold
                    YJRenderer.setEmboldenWeight( 0 );
                    if ( Log.isDebugEnabled() ) LOG.debug( "FONTMENU - Using book with no bold support - bold forced to 0" );
                } else {
                    if ( Log.isDebugEnabled() ) LOG.debug( "FONTMENU - bold index = " + boldIndex + "  normalized sent to Renderer = " + UIUtils.normalizeBoldIndex( boldIndex ) );
                    YJRenderer.setEmboldenWeight( UIUtils.normalizeBoldIndex( boldIndex ) );
                }

                if( refresh ) {
                    refreshRequested = true;
                }
            } catch ( IOException ioException ) {
                LOG.error( "The renderer failed to set boldness font control", ioException );
            }
        }
    }

    /**
     * Indicate that a render operation is pending for this view.
     */
    void markRenderPending() {
        renderPending = true;
    }

    /**
     * Returns whether the current page is a full screen page.
     *
     * @return Whether the current page is a full screen page.
     */
    public boolean isFullScreenPage() {
        if ( book.getMetadata().isFixedLayout() ) {
            return true;
        }

        // This assumes the fine manager already holds a YJScreenInfo; a null screen info fails
        // here.
        return ( ( YJScreenInfo ) this.fineScreenInfoManager.getScreenInfo() ).fullScreen;
    }

    /**
     * Screen info updates are suspended while the preview renders and resumed in finally, so a
     * preview never replaces the page's screen info. The caller's clip is restored in the same
     * place.
     */
    public boolean renderPreview( final Graphics2D gfx, final JFrame frame, final Insets pageInsets, final Position pos ) {
        // Make sure the book isn't in the process of shutting down or has been closed.
        if ( book != controller.getBook() ) {
            LOG.error( "Book no longer loaded" );
            return false;
        }

        boolean rendered = false;

        final Rectangle parentClip = gfx.getClipBounds();

        // initialize to no clip
        gfx.setClip( null );

        try {
            fineScreenInfoManager.suspendUpdates();

            if ( book.getMetadata().isFixedLayout() ) {
                return controller.getFixedLayoutController().getView().renderPreviewContent( gfx, frame, pageInsets );
            } else {
                rendered = YJRenderer.renderPreview( gfx, frame, getPreviewBounds( frame, pageInsets ) );
            }
        } catch( IOException ioException ) {
            LOG.error( "Failed to render the preview page content", ioException );
        } finally {
            gfx.setClip( parentClip );
            fineScreenInfoManager.resumeUpdates();
        }

        return ( rendered );
    }

    /**
     * Returns the bounds to use when rendering a preview, based on orientation and insets.
     *
     * @param frame the window the preview is for.
     * @param pageInsets The insets to apply to the preview when rendering.
     * @return The bounds of the preview.
     */
    private Rectangle getPreviewBounds( final JFrame frame, final Insets pageInsets ) {
        final ResourceBundle yjResources = ResourceBundle.getBundle( implResourcesBaseName );
        // The bounds object returned from the bundle has its x and width changed here, so the
        // bundle's own rectangle is altered as well. Only its y and height come from the bundle.
        final Rectangle pageRect = FrameworkUtil.isLandscape( controller.getReaderSDK() ) ? (Rectangle) yjResources.getObject( "preview.pane.landscape.bounds" ) : (Rectangle) yjResources.getObject( "preview.pane.potrait.bounds" );
        final Rectangle viewRect = frame.getBounds();
        pageRect.x = pageInsets.left;
        // The width is the frame width minus both insets, for example 600 - (20 + 20) = 560.
        pageRect.width = viewRect.width - ( pageInsets.left + pageInsets.right );
        return pageRect;
    }

    /**
     * Returns the page alignment value for this book.
     *
     * @return -7 or -1 depending on the book metadata, otherwise the default.
     */
    @Override
    public int getPageAlignment() {
        // Content format 1 aligns at -7 and books that use margin alignment align at -1; every
        // other book uses the default from the superclass.
        int pageAlignment = -7;

        if ( book.getMetadata().getContentFormat() == 1 ) {
            pageAlignment = -7;

        } else if ( book.getMetadata().usesMarginAlignment() ) {
            pageAlignment = -1;

        } else {
            return super.getPageAlignment();
        }

        return pageAlignment;
    }

    /**
     * Fixed layout books never get a preview page here. A renderer failure is reported together
     * with the book format and, when metadata is present, its ASIN.
     */
    public boolean renderPreviewPage( final JFrame frame, final Insets pageInsets ) {
        if ( book.getMetadata().isFixedLayout() ) {
            return false;
        }
        
        // Make sure the book isn't in the process of shutting down or has been closed.
        if ( book != controller.getBook() ) {
            LOG.error( "Book no longer loaded" );
            return false;
        }

        boolean rendered = false;

        try {
            fineScreenInfoManager.suspendUpdates();

            rendered = YJRenderer.renderPreviewPage( frame, getPreviewBounds( frame, pageInsets ) );

        } catch ( IOException ioException ) {
            LOG.error( "Failed to render the preview page content", ioException );
            final ReaderException reException = new ReaderException( ReaderException.RENDER_ERROR,
                                                                     ioException );

            final Map extraDetails = new HashMap();
            extraDetails.put( MetricsIdentifiers.BOOK_FORMAT, "YJ" );

            if ( book != null && book.getMetadata() != null ) {
                extraDetails.put( MetricsIdentifiers.BOOK_ASIN, book.getMetadata().getASIN() );
            }

            reException.setExtraDetails( extraDetails );

            controller.getReaderSDK().reportError( reException );
        }

        return ( rendered );
    }

    /**
     * Paint the BookView into the graphics object.
     * @param gfx The graphics object for drawing graphics.
     */
    public void paint( Graphics2D gfx ) {
        // Make sure the book isn't in the process of shutting down or has been closed.
        if ( book != controller.getBook() ) {
            LOG.error( "Book no longer loaded" );
            return;
        }

        // Painting requires the bounds to have been set first.
        if ( !boundsSet ) {
            LOG.warning( "Set bounds is not called" );
            return;
        }

        final Rectangle parentClip = gfx.getClipBounds();

        try {
            // initialize to no clip
            gfx.setClip( null );

            // See if this is the first time rendering this layout
            boolean firstRender = initialBounds == null;

            boolean fixedLayout = book.getMetadata().isFixedLayout();

            // render page content
            YJRenderer.drawPageSetRect( pageBounds.x, pageBounds.y, pageBounds.width, pageBounds.height - footerHeight );
            boolean endPage = YJRenderer.renderPage( (BookletContext)controller.getReaderSDK().getBookletContext(), gfx, controller.getReaderSDK() );

            bounds.setBounds( viewBounds );     // the view border bounds
            contentBounds.setBounds( pageBounds );

            if ( firstRender ) {
                initialBounds = new Rectangle( bounds );
            }

            // pageTurned is worked out here but not read anywhere in this method.
            boolean pageTurned = !firstRender && endPage && !fixedLayout && ( (YJScreenInfo)fineScreenInfoManager.getScreenInfo() ).fullScreen;

            final YJScreenUpdate screenUpdate = new YJScreenUpdate( controller, book, firstRender, endPage );
            // The page layout may have changed, so update the screen infos accordingly.
            if ( fixedLayout ) {
                if ( endPage ) {
                    fineScreenInfoManager.postUpdate( screenUpdate );
                }
            } else {
                this.fineScreenInfoManager.postUpdate( screenUpdate );

                final ReaderSDK sdk = controller.getReaderSDK();
                boolean language = LanguageUtils
                        .needsCoarseScreenInfo( sdk.getCurrentBook().getMetadata().getLanguage( true ) );
                if ( language ) {
                    // coarse screen update should be also done when first rendered or when rendering finished
                    final boolean forceCoarseUpdate = firstRender || endPage;
                    YJCoarseScreenUpdate coarseScreenUpdate =
                        new YJCoarseScreenUpdate(
                                fineScreenInfoManager, forceCoarseUpdate, book );
                    this.coarseScreenInfoManager.postUpdate( coarseScreenUpdate );
                }
            }

            // update the status information
            if ( endPage ) {
                if ( fixedLayout ) {
                    if ( ReaderUtils.getBookInfo( book ) != null && ReaderUtils.getBookInfo( book ).isSupported() && book.isOpen() ) {
                    }
                } else {
                    YJScreenInfo screenInfo = (YJScreenInfo)fineScreenInfoManager.getScreenInfo();

                    // Rotate the screen if the page requests an orientation.
                    final ReaderSDK readerSDK = controller.getReaderSDK();
                    ScreenRotationService rotationService = (ScreenRotationService) readerSDK.getService( ScreenRotationService.class );

                    // The orientation a page asks for is 1 for portrait and 2 for landscape, and
                    // the screen is locked only when the current orientation differs. The
                    // orientation from before the first lock is kept in savedOrientation and is
                    // not overwritten by later locks. A value of 0 puts that saved orientation
                    // back if it differs from the current one.
                    switch ( screenInfo.orientation ) {
                        case 0:
                            if ( savedOrientation != null && savedOrientation != rotationService.getCurrentOrientation() ) {
                                FrameworkUtil.restoreOrientation( readerSDK, savedOrientation );
                            }
                            break;

                        case 1:
                            if ( FrameworkUtil.isLandscape( readerSDK ) ) {
                                if ( savedOrientation == null ) {
                                    savedOrientation = rotationService.getCurrentOrientation();
                                }
                                FrameworkUtil.lockOrientation( readerSDK, false );
                            }
                            break;

                        case 2:
                            if ( !FrameworkUtil.isLandscape( readerSDK ) ) {
                                if ( savedOrientation == null ) {
                                    savedOrientation = rotationService.getCurrentOrientation();
                                }
                                FrameworkUtil.lockOrientation( readerSDK, true );
                            }
                            break;

                        default:
                            // DO NOTHING
                    }

                    final ProgressBar progressBar = controller.getReaderSDK().getReaderUI().getProgressBar();
                    if ( progressBar.isHidden() != screenInfo.hideProgressBar ) {
                        progressBar.setHidden( screenInfo.hideProgressBar );
                    }

                    if ( !DataTablesUtil.isDataTableMode() && screenInfo.fullScreen ) {
                        controller.getReaderSDK().getReaderUI().requestFullRefresh();
                    }
                }
            }
            // Paints the border on current screen.
            paintBorder( gfx );
            // Paints the footer on current screen.
            paintFooter( gfx );
            // Paints the flash indicator
            if ( enableFlash ) {
                paintFlashIndicator( gfx );
            }
        } catch ( NullPointerException npe ) {
            npe.printStackTrace( System.err );
            LOG.warning( "No screen info update; keeping existing info" );

        } catch ( IOException e ) {
            LOG.error( "Failed to render the page content", e );

            final RenderingException reException = new RenderingException( ReaderException.RENDER_ERROR, e );

            // A render failure while a sideloaded user font is chosen resets the reader to the
            // default font, so the same bad font does not fail on every paint.
            if ( controller.getReaderSDK().getReaderUI().getFontFamily().startsWith( "user_" ) ) {
                LOG.error( "FONTMENU - A Rendering failure has occurred with a User Sideloaded Font - set to default font as this User Font may be bad." );
                UIUtils.resetToDefaultFont( controller.getReaderSDK() );
            }

            final Map extraDetails = new HashMap();
            extraDetails.put( MetricsIdentifiers.BOOK_FORMAT, "YJ" );

            if ( book != null && book.getMetadata() != null ) {
                extraDetails.put( MetricsIdentifiers.BOOK_ASIN, book.getMetadata().getASIN() );
            }

            reException.setExtraDetails( extraDetails );

            controller.getReaderSDK().reportError( reException );

        } finally {
            gfx.setClip( parentClip );
        }

    }

    /**
     * Paints the border on current screen. Does nothing at present.
     *
     * @param gfx The graphics object.
     */
    private void paintBorder( Graphics2D gfx ) {
    }

    /**
     * Paints the footer on current screen. Does nothing at present.
     *
     * @param gfx The graphics object.
     */
    private void paintFooter( Graphics2D gfx ) {
    }

    /**
     * Sets the number of indicators to paint.
     *
     * @param flashIndicatorCount The number of indicators to paint (1 - 4, or outside that range to not paint).
     */
    synchronized void setFlashIndicatorCount( final int flashIndicatorCount ) {
        this.flashIndicatorCount = flashIndicatorCount;
    }

    /**
     * Paints the flash indicator.
     *
     * @param gfx The graphics object.
     */

    private synchronized void paintFlashIndicator( Graphics gfx ) {

        // The flash indicator is only painted in data table mode; in every other mode this returns
        // at once.
        if ( ! DataTablesUtil.isDataTableMode() ) {
            return;
        }

        // Check if there isn't a flash indicator to paint
        if ( flashIndicatorCount < 1 ) {
            return;
        }

        // Check if there is a selection
        if ( controller.getNavigator().hasSelection() ) {
            controller.getRefreshController().setFullRefresh( true );
            // Clear the selection
            final YJBookNavigator bookNavigator = controller.getNavigator();
            if ( bookNavigator instanceof YJBookNavigator ) {
                bookNavigator.clearSelection();
            }
            // Repaint the content panel
            final JComponent contentPanel = controller.getReaderSDK().getReaderUI().getContentComponent();
            if ( (Object)contentPanel instanceof ContentPanel ) {
                contentPanel.repaint();
            }
            // Done
            return;
        }

        if ( flashIndicatorCount >= 1 &&
                flashIndicatorCount <= FLASH_STEP_LAST ) {
            // Retrieve sprite dimensions and colors
            final ResourceBundle resources =
                ResourceBundle.getBundle( implResourcesBaseName );
            final int width =
                    (Integer)resources.getObject( "viewer.flash.indicator.width" );
            final int border =
                    (Integer)resources.getObject( "viewer.flash.indicator.border" );
            // Save the entry graphics color
            final Color entryColor = gfx.getColor();
            final Color fg =
                    (Color)resources.getObject( "viewer.flash.indicator.foreground" );
            final Color bg =
                    (Color)resources.getObject( "viewer.flash.indicator.background" );
            // Loop thru painting sprites
            for ( int ii = 1; ii <= flashIndicatorCount; ++ii ) {
                // Paint a border
                final Point point = getFlashIndicatorPoint( ii );
                gfx.setColor( bg );
                gfx.fillRect( point.x, point.y, width, width );
                // Paint a square in the middle of the border
                gfx.setColor( fg );
                gfx.fillRect( point.x + border, point.y + border,
                                width - ( 2 * border ), width - ( 2 * border ) );
            }

            // Restore the entry graphics color
            gfx.setColor( entryColor );

            // On the last square the next refresh is switched from partial to full.
            if ( flashIndicatorCount == FLASH_STEP_LAST) {
                DataTablesUtil.getRefreshController().setFullRefresh( true );
                DataTablesUtil.getRefreshController().setPartialRefresh( false );
            }

            // The count advances on every paint, so steps 1 to 4 take four paints and the fifth
            // paint (count 5) takes the reset branch below instead of drawing.
            flashIndicatorCount++;

        } else if ( flashIndicatorCount == FLASH_STEP_LAST + 1 ) {
            // Reset the flash indicator state
            flashIndicatorCount = 0;
            controller.getNavigator().clearSelection();
            // Change the draw mode later on the UI thread
            controller.getReaderSDK().invokeLater( new Runnable() {
                @Override
                public void run() {
                    ((BookletContext)controller.getReaderSDK().getBookletContext()).setDrawMode( BookletContext.DrawMode.FULL );
                }
            } );
        }
    }

    /**
     * Returns the upper-left coordinates for each flash indicator sprite.
     *
     * @param flashIndicatorStep The flash indicator step count (1-4).
     *
     * @return The upper-left coordinates for the flash indicator sprite.
     */

    private Point getFlashIndicatorPoint( final int flashIndicatorStep ) {
        // Load sprite parameters
        final ResourceBundle resources =
            ResourceBundle.getBundle( implResourcesBaseName );
        final int width =
                (Integer)resources.getObject( "viewer.flash.indicator.width" );
        // Check if this is portrait or landscape
        final Point basePoint;
        // Orientation is judged from the bounds saved at the last paint, not the bounds last set,
        // and a square view counts as landscape.
        if ( this.bounds.width < this.bounds.height ) {
            basePoint =
                    (Point)resources.getObject( "viewer.flash.indicator.portrait.point" );
        } else {
            basePoint =
                    (Point)resources.getObject( "viewer.flash.indicator.landscape.point" );
        }

        // Given the sprite step count, compute the offsets from the base point
        int xOffset = basePoint.x;
        int yOffset = basePoint.y;

        // Step 1 keeps the base point, step 2 moves down one width, step 3 moves down and right,
        // step 4 moves right, so the four squares form a 2x2 block. With a width of 20 and a base
        // of (100, 50), step 3 lands at (120, 70).
        switch ( flashIndicatorStep ) {
        case FLASH_STEP_TWO: {
            yOffset += width;
            break;
        }
        case FLASH_STEP_THREE: {
            xOffset += width;
            yOffset += width;
            break;
        }
        case FLASH_STEP_FOUR: {
            xOffset += width;
            break;
        }
        }

        // Return the computed point
        return new Point( xOffset, yOffset );
     }

    /**
     * Gets the refresh delay, in milliseconds.
     */
    public long getRefreshDelay() {
        return refreshDelayMs;
    }

    /**
     * Fixed layout books take their screen info from the fixed layout controller's view, and
     * reflowable books from the fine manager.
     */
    public ScreenInfo getCurrentScreenInfo() {
        if ( book.getMetadata().isFixedLayout() ) {
            return controller.getFixedLayoutController().getView().getCurrentScreenInfo();
        } else {
            return fineScreenInfoManager.getCurrentScreenInfo();
        }
    }

    public void notifyBookOpened() {
        if ( book.getMetadata().isFixedLayout() ) {
            controller.getFixedLayoutController().getView().sendEvent( "open", null);
        }
    }
}
