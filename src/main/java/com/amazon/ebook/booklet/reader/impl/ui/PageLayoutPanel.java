/*
 * Builds the page-layout section of the font menu: line spacing, words per line (margins), page
 * orientation and text alignment, each a labelled row of image toggle buttons. The constructor
 * builds every section and its button group from the reader resource bundle but attaches only an
 * empty grid. setupPagePane2 fills that grid with the sections the renderer supports and copies
 * the current reader settings into the button selections. refreshSettings re-syncs those
 * selections later. A line-spacing click stores the new value in readerUI, then a one-shot Swing
 * Timer hands the layout refresh to readerSDK.invokeLater.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;

/**
 * Stacks its children vertically, but its only direct child is pagePanel, whose contents are
 * chosen per book in setupPagePane2.
 */
public class PageLayoutPanel extends JPanel {
   
    static final Log LOG = Log.getLogger("PageLayoutPanel");
    
    /**
     * Delay in milliseconds for the one-shot timer in scheduleRefresh; it is narrowed to int when
     * the Timer is built.
     */
    private static final long refreshDelay = 10;
    
    /**
     * These values double as positions in orientationButtons: getOrientationIndex returns one of
     * them and setupOrientation selects the button at that position.
     */
    private static final int ORIENTATION_PORTRAIT = 0;
    private static final int ORIENTATION_LANDSCAPE = 1;
    
    private int horizontalMargin;
    /**
     * A single Insets instance shared by every FontImageButton through getInsets, so changing its
     * fields changes the padding of all buttons at once.
     */
    private Insets imageMargin;
    
    private JLabel lineSpacingLabel;
    private JLabel wordsPerLineLabel;
    private JLabel orientationLabel;
    private JLabel alignmentLabel;
    /**
     * Grid that holds whichever section panels setupPagePane2 chooses; it is emptied and refilled
     * on each call.
     */
    private JPanel pagePanel;

    
    /**
     * Each section panel holds its heading label in the north and its button row in the center;
     * built once in initUI and only re-added to pagePanel when shown.
     */
    private JPanel lineSpacingPanel;
    private JPanel wordsPerLinePanel;
    private JPanel orientationPanel;
    private JPanel alignmentPanel;
    
    /**
     * Each array runs parallel to its bundle image list, so element i holds the button whose index
     * is i; one ButtonGroup per array keeps at most one button selected.
     */
    FontImageButton[] lineSpacingButtons;
    FontImageButton[] orientationButtons; 
    FontImageButton[] marginButtons;
    FontImageButton[] alignmentButtons;
    
    /**
     * Fallback selections read from the bundle by the create methods; the setup methods use them
     * whenever the reader's stored value cannot be mapped to a button.
     */
    private int defaultLineSpacingIndex;
    private int defaultOrientationIndex;
    private int defaultMarginIndex;
    private int defaultAlignmentIndex;
  
    /**
     * Recorded at the end of each setupWordsPerLine2 call as the position of the margin button
     * that was selected.
     */
    int selectedMarginIndex;
    /**
     * Margin values in the same order as marginButtons, reloaded from the bundle on every
     * setupWordsPerLine2 call so that it follows the current book.
     */
    int[] marginList;
    final ReaderSDKImpl readerSDK;
    private final boolean isPdf;
    final ReaderUIImpl readerUI;
    /**
     * May be null; the line-spacing click handler checks for null before it publishes.
     */
    final FontReadingStreamsPublisher fontStreamsPublisher;

    
    /**
     * Fields are assigned before initUI because the create methods read isPdf and readerSDK; no
     * button reflects reader state until setupPagePane2 or refreshSettings runs.
     */
    public PageLayoutPanel(final ReaderSDKImpl readerSDK, final ReaderUIImpl readerUI, FontReadingStreamsPublisher fontStreamsPublisher, final boolean isPdf){
        this.readerSDK = readerSDK;
        this.readerUI = readerUI;
        this.isPdf = isPdf;
        this.fontStreamsPublisher = fontStreamsPublisher;
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        String borderSpacingName = "font.menu.border.spacing";
        // The border object itself comes from the resource bundle, so its spacing is set there.
        this.setBorder((Border) ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources").getObject(borderSpacingName));
        initUI();
    }
    
    /**
     *  init the UI
     */
    private void initUI() {
        // Every size, border, font and label string below is looked up in the same bundle, so
        // layout changes are made in the resources rather than here.
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        horizontalMargin = ((Integer)rb.getObject("font.menu.horizontal.margin")).intValue();
        imageMargin = (Insets) rb.getObject("font.menu.image.margin");
        
        pagePanel = new JPanel();
        // Zero rows lets the grid add rows as needed for the configured column count; panels fill
        // it left to right, then top to bottom, in the order setupPagePane2 adds them.
        pagePanel.setLayout(new GridLayout(0, ((Integer)rb.getObject("font.menu.pagelayout.columns")).intValue(), ((Integer)rb.getObject("font.menu.pagelayout.button.hgap")).intValue(), 0));
        pagePanel.setBorder((Border) rb.getObject("font.menu.border.spacing"));

        lineSpacingPanel = new JPanel(new BorderLayout());
        lineSpacingPanel.setBorder((Border) rb.getObject("font.menu.border.panel"));
        lineSpacingLabel = new JLabel(rb.getString("font.menu.label.linespacing"));
        lineSpacingPanel.add(lineSpacingLabel, BorderLayout.NORTH);
        lineSpacingLabel.setBorder(BorderFactory.createEmptyBorder(0, ((Integer)rb.getObject("font.menu.left.border")).intValue(), 0, 0));
        lineSpacingLabel.setFont((Font) rb.getObject("font.menu.pagepanel.label.font"));
        lineSpacingPanel.setName("Font_Line_Spacing_Option");
        ReaderAccessibilityUtils.setAccessibility( lineSpacingPanel, Boolean.TRUE, "panel", rb.getString("font.line_space.option.label.accessibility"), null );
        lineSpacingLabel.setHorizontalAlignment(SwingConstants.LEFT);
        // createLineSpacingButtons also reads the default index and fills lineSpacingButtons, so
        // it must run before any setup method indexes that array; the other create calls below do
        // the same for their arrays.
        lineSpacingPanel.add(createLineSpacingButtons(), BorderLayout.CENTER);

        wordsPerLinePanel = new JPanel(new BorderLayout());
        wordsPerLinePanel.setBorder((Border) rb.getObject("font.menu.border.panel"));
        wordsPerLineLabel = new JLabel(rb.getString("font.menu.label.wordsperline"));
        wordsPerLinePanel.add(wordsPerLineLabel, BorderLayout.NORTH);
        wordsPerLineLabel.setHorizontalAlignment(SwingConstants.LEFT);
        wordsPerLineLabel.setBorder(BorderFactory.createEmptyBorder(0, ((Integer)rb.getObject("font.menu.left.border")).intValue(), 0, 0));
        wordsPerLineLabel.setFont((Font) rb.getObject("font.menu.pagepanel.label.font"));
        wordsPerLinePanel.add(createMarginButtons(), BorderLayout.CENTER);
        wordsPerLinePanel.setName("Font_Margin_Option");
        ReaderAccessibilityUtils.setAccessibility( wordsPerLinePanel, Boolean.TRUE, "panel", rb.getString("font.margin.option.label.accessibility"), null );

        orientationPanel = new JPanel(new BorderLayout());
        orientationPanel.setBorder((Border) rb.getObject("font.menu.border.panel"));
        orientationLabel = new JLabel(rb.getString("font.menu.label.pageorientation"));
        orientationPanel.add(orientationLabel, BorderLayout.NORTH);
        orientationLabel.setHorizontalAlignment(SwingConstants.LEFT);
        orientationLabel.setBorder(BorderFactory.createEmptyBorder(0, ((Integer)rb.getObject("font.menu.left.border")).intValue(), 0, 0));
        orientationLabel.setFont((Font) rb.getObject("font.menu.pagepanel.label.font"));
        orientationPanel.add(createOrientationButtons(), BorderLayout.CENTER);
        
        alignmentPanel = new JPanel(new BorderLayout());
        alignmentPanel.setBorder((Border) rb.getObject("font.menu.border.panel"));
        alignmentLabel = new JLabel(rb.getString("font.menu.label.alignment"));
        alignmentPanel.add(alignmentLabel, BorderLayout.NORTH);
        alignmentPanel.setName("Font_Alignment_Option");
        ReaderAccessibilityUtils.setAccessibility( alignmentPanel, Boolean.TRUE, "panel", rb.getString("font.alignment.option.label.accessibility"), null );
        alignmentLabel.setHorizontalAlignment(SwingConstants.LEFT);
        alignmentLabel.setBorder(BorderFactory.createEmptyBorder(0, ((Integer)rb.getObject("font.menu.left.border")).intValue(), 0, 0));
        alignmentLabel.setFont((Font) rb.getObject("font.menu.pagepanel.label.font"));
        alignmentPanel.add(createAlignmentButtons(), BorderLayout.CENTER);

        // Only pagePanel is attached here; the four section panels stay detached until
        // setupPagePane2 decides which ones to add.
        this.add(pagePanel);
        
    }

    private void setupLineSpacing(final RendererCapabilities rendererCapabilities, final boolean isFixedLayout){
        // Enabled only when readerUI allows line spacing and either the layout is fixed or the
        // renderer supports it; for example, a fixed-layout book with line spacing allowed gets
        // enabled buttons even if the renderer lacks support.
        final boolean enableLineSpacing = readerUI.isLineSpacingEnabled() && (isFixedLayout ||  rendererCapabilities.supportsLineSpacing());
        this.lineSpacingLabel.setEnabled(enableLineSpacing);
        for (int i = 0;  i < lineSpacingButtons.length; i++) {
            this.lineSpacingButtons[i].setEnabled(enableLineSpacing);
        }
        // A stored index outside the button range, such as -1, falls back to the bundle default
        // rather than throwing.
        int lineSpacingIndex  = this.readerUI.getLineSpacingIndex();
        if (lineSpacingIndex < 0 || lineSpacingIndex >= lineSpacingButtons.length)
            lineSpacingIndex = defaultLineSpacingIndex;
        // The ButtonGroup clears the previous selection in this group when this button is
        // selected.
        lineSpacingButtons[lineSpacingIndex].setSelected(true);
        AccessibleUtils.addAccessDataEntry(lineSpacingButtons[lineSpacingIndex], "aria-selected", Boolean.TRUE );
    }
    
    
    private void setupWordsPerLine2(final RendererCapabilities rendererCapabilities, final boolean isFixedLayout){
       // Unlike line spacing, no readerUI switch applies here: the buttons are enabled for fixed
       // layouts or when the renderer supports margins.
       final boolean enableMarginButtons =  isFixedLayout || rendererCapabilities.supportsMargins();
       wordsPerLineLabel.setEnabled(enableMarginButtons);
      for(int i = 0; i < marginButtons.length; i++) {
          marginButtons[i].setEnabled(enableMarginButtons);
      }
      // Reloaded before the search below because the list depends on the current book's type.
      this.loadMarginList();
      if (Log.isDebugEnabled())
      {
          LOG.debug("FONTMENU - setupWordsPerLine() margin list = " + Arrays.toString(marginList));
      }
      final int left = readerUI.getLeftMargin();
      final int top = readerUI.getTopMargin();
      // The larger of the two margins is what gets matched; with left 40 and top 60 the search
      // looks for 60.
      final int applicableMargin = Math.max(left, top);
      
      int marginIndex = defaultMarginIndex;
      
      // Takes the first entry exactly equal to the margin; if no entry matches, the bundle default
      // index stays selected.
      for (int i = 0; i < marginList.length; i++) 
      {
          int x = marginList[i];
          if (applicableMargin == x) 
          {
             marginIndex = i;
             break;
          }
      }
      
      if (Log.isDebugEnabled())
      {
          LOG.debug("FONTMENU - setupWordsPerLine() computed margin index = " + marginIndex + " using applicable margin = " + applicableMargin + " from top = " + top + " left = " + left);
      }
      
      marginButtons[marginIndex].setSelected(true);
      
      // Kept after the selection so other code in the package can read which margin button is
      // active.
      this.selectedMarginIndex = marginIndex;
      AccessibleUtils.addAccessDataEntry(marginButtons[marginIndex], "aria-selected", Boolean.TRUE );
      
  }
    
    private void setupAlignment(){

        // Maps a justification value from readerUI to a position in alignmentButtons; the value is
        // first used as an index into this mapping.
        final int textJustificationMapping[] = (int[]) ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources").getObject("font.justification.index.mapping");
        final int justificationIndex = this.readerUI.getTextJustification();

        int textAlignmentIndex = defaultAlignmentIndex;
        // A justification value outside the mapping keeps the default alignment index.
        if (justificationIndex >= 0 && justificationIndex < textJustificationMapping.length) {
            textAlignmentIndex = textJustificationMapping[readerUI.getTextJustification()];
        }
        // For PDF books, whether the buttons are enabled follows whether the controller reports a
        // reflowable layout, and the mapped selection is kept.
        if (ReaderUtils.isPdfBook(readerSDK.getBook())) {
            final boolean isReflowable = readerSDK.getBookController().isReflowable();
            for (FontImageButton b: alignmentButtons) {
                b.setEnabled(isReflowable);
            }
        } else if(!this.supportsAlignment(readerSDK.getBook()))
        {
            for (FontImageButton b: this.alignmentButtons)
            {
                b.setEnabled(false);
            }
            this.alignmentButtons[defaultAlignmentIndex].setEnabled(true);
            textAlignmentIndex = defaultAlignmentIndex;
        }
        

        // Guards against a mapping entry that points past the button row, for example when the
        // bundle mapping and image list differ in length.
        if (textAlignmentIndex < 0 || textAlignmentIndex >= alignmentButtons.length)
            textAlignmentIndex = defaultAlignmentIndex;
        
        alignmentButtons[textAlignmentIndex].setSelected(true);
        AccessibleUtils.addAccessDataEntry(alignmentButtons[textAlignmentIndex], "aria-selected", Boolean.TRUE );
    }
    
    private boolean supportsAlignment(Book book)
    {
        // False for a null book or missing metadata; otherwise the book type must be one of the
        // listed values, the metadata must not mark it fixed-format, and the book must report
        // isHorizontal.
        return book != null && book.getMetadata() != null &&
                (book.getType() == 4 || book.getType() == 1 || book.getType() == 0 || book.getType() == 2)
                && !book.getMetadata().isFixedFormat() && book.isHorizontal();
    }
    
        /*
         * Page Layout Options.
         */
    public void setupPagePane2(final RendererCapabilities rendererCapabilities, boolean isFixedLayout) {
        // Rebuilds the visible sections for the current book and renderer and syncs their
        // selections; calling it again is safe because the grid is emptied first.
        if(Log.isDebugEnabled()) LOG.debug("FONTMENU - setupPagePane()");
        pagePanel.removeAll();  // Start from a clean panel.
        
        // Orientation is always shown, so it is set up before the branches that decide which other
        // sections join it.
        this.setupOrientation();
        
        // Only show Line Spacing if enabled.
        if (readerSDK.getReaderConfig().isLineSpacingAvailable() && rendererCapabilities.supportsMargins())
        {
            // Line spacing is shown only when the reader config makes it available and the
            // renderer supports margins, even though its enabled state inside uses the separate
            // line-spacing test.
            this.setupLineSpacing(rendererCapabilities, isFixedLayout);
            this.setupWordsPerLine2(rendererCapabilities, isFixedLayout);

            pagePanel.add(lineSpacingPanel);
            pagePanel.add(wordsPerLinePanel);
            pagePanel.add(orientationPanel);
        }
        else
        {
            // Without line-spacing availability, margins still appear when the renderer supports
            // them; otherwise only orientation is shown.
            if (rendererCapabilities.supportsMargins())
            {
                this.setupWordsPerLine2(rendererCapabilities, isFixedLayout);
                pagePanel.add(wordsPerLinePanel);  // Only add the wordsPerLine.
                pagePanel.add(orientationPanel);
 
            }
            else 
            {
                pagePanel.add(orientationPanel);
            }  
        }

        // setupAlignment runs here only for supported books, so its branch for unsupported books
        // is reached only through refreshSettings.
        if(this.supportsAlignment(readerSDK.getBook()))
        {
            this.setupAlignment();
            pagePanel.add(alignmentPanel);
        }

    }
 

    /**
     *  setup the screen orientation 
     */
    public void setupOrientation(){

        // The index is 0 or 1, taken from FrameworkUtil.isLandscape, not from any stored menu
        // setting.
        final boolean isEnabled = readerUI.isOrientationEnabled(readerSDK);
        final int orientationIndex = getOrientationIndex(readerSDK);
        orientationLabel.setEnabled(isEnabled);
        
        for (int i = 0; i < orientationButtons.length; i++) {
            orientationButtons[i].setEnabled(isEnabled);
        }
        // When disabled, no selection is made here, so the group keeps whatever selection it
        // already had.
        if (isEnabled)
            orientationButtons[orientationIndex].setSelected(true);

    }

    /**
     * Create the line spacing buttons.
     * 
     * @return line spacing buttons
     */
    private JPanel createLineSpacingButtons() {

        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        final JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        // The border key gets a ".pdf" suffix for PDF menus, for example
        // "font.menu.border.button.pdf".
        panel.setBorder((Border) rb.getObject("font.menu.border.button" + (isPdf ? ".pdf" : "")));
        
        final ButtonGroup buttonGroup = new ButtonGroup();
        defaultLineSpacingIndex = ((Integer)rb.getObject("font.linespacing.default")).intValue();
        final String[] lineSpaceButtonImages = 
            (String[]) rb.getObject("font.linespacing.image.list");
        final String[] lineSpacingLabelAccessibility = (String[]) rb.getObject("font.linespacing.label.accessibility");
        // The accessibility label list is read with the same index as the image list, so it must
        // be at least as long.
        lineSpacingButtons = new FontImageButton[lineSpaceButtonImages.length];

        for (int i = 0; i < lineSpaceButtonImages.length; i++) {
            final FontImageButtonParams params = new FontImageButtonParams(i, lineSpaceButtonImages[i]);
            params.useVerticalVariant  = true;
            // Each button captures its own index from the params, which the click handler compares
            // with readerUI's current line spacing.
            FontImageButton button = new FontImageButton(params){
                @Override
                public void mouseClicked(final MouseEvent me) {
                    final int currentIndex = readerUI.getLineSpacingIndex();
                    // update the selection.
                    if ((index != currentIndex) && this.isEnabled()) {
                        // The accessibility flag moves from the button at the current stored index
                        // to this one before the new index is stored, because currentIndex was
                        // read earlier.
                        updateAccessibleSelection(lineSpacingButtons[currentIndex], this);
                        readerUI.setLineSpacing(index, true);
                        this.setSelected(true);
                        // false requests a layout refresh rather than an orientation toggle; the
                        // setting is already stored in readerUI at this point.
                        scheduleRefresh(false);
                        
                        if (fontStreamsPublisher != null) {
                            fontStreamsPublisher.publishPageLayoutChange(true);
                        }
                    }
                }
            };
            button.setName("Font_Image_Button.LineSpacing." + i);
            ReaderAccessibilityUtils.setAccessibility( button, Boolean.TRUE, "radioButton", lineSpacingLabelAccessibility[i], ReaderAccessibilityUtils.RADIO_BUTTON_ACCESS_DATA );
            AccessibleUtils.addAccessDataEntry(button, "aria-selected", Boolean.FALSE );
            AccessibleUtils.addAccessDataEntry(button, "parent", "Font_Line_Spacing_Option" );
            buttonGroup.add(button);
            panel.add(button);
            // A strut follows every button, the last one included, so each row ends with a gap.
            panel.add(Box.createHorizontalStrut(((Integer) rb.getObject("font.menu.button.horizontal.gap")).intValue()));
            lineSpacingButtons[i] = button;
        }
        
        return panel;
    }

    /**
     * Create the words per line buttons
     * 
     * @return buttons to select margin
     */
    private JPanel createMarginButtons() {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");


        final JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.setBorder((Border) rb.getObject("font.menu.border.button" + (isPdf ? ".pdf" : "")));

        final ButtonGroup buttonGroup = new ButtonGroup();
        final String[] imageList = (String[]) rb.getObject("font.wordsperline.image.list");
        final String[] labelAccessibility = (String[]) rb.getObject("font.wordsperline.label.accessibility");

        // Must be set before setupWordsPerLine2 runs, since that method starts its search from
        // this index.
        defaultMarginIndex = ((Integer)rb.getObject("font.wordsperline.default")).intValue();
        marginButtons = new FontImageButton[imageList.length];
        for (int i = 0; i < imageList.length; i++) {
            final FontImageButtonParams params = new FontImageButtonParams(i, imageList[i]);
            params.useVerticalVariant  = true;
            // The margin button's behavior is supplied by PageLayoutPanelClosure2, which is given
            // this panel, the params and the bundle.
            final FontImageButton button = new PageLayoutPanelClosure2(this, params, rb);
            button.setName("Font_Image_Button.Margins." + i);
            ReaderAccessibilityUtils.setAccessibility( button, Boolean.TRUE, "radioButton", labelAccessibility[i],  ReaderAccessibilityUtils.RADIO_BUTTON_ACCESS_DATA );
            AccessibleUtils.addAccessDataEntry(button, "aria-selected", Boolean.FALSE );
            AccessibleUtils.addAccessDataEntry(button, "parent", "Font_Margin_Option" );
            buttonGroup.add(button);
            panel.add(button);
            panel.add(Box.createHorizontalStrut(((Integer) rb.getObject("font.menu.button.horizontal.gap")).intValue()));
            marginButtons[i] = button;
        }

        return panel;
    }

    /**
     * Creates the page orientation buttons
     * 
     * @return the buttons to select the page orientation
     */
    private JPanel createOrientationButtons() {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        final JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.setBorder((Border) rb.getObject("font.menu.border.button" + (isPdf ? ".pdf" : "")));
        
        final ButtonGroup buttonGroup = new ButtonGroup();
        
        defaultOrientationIndex = ((Integer)rb.getObject("font.orientation.default")).intValue();
        final String[] orientationButtonImages = (String[]) rb.getObject("font.screenorientation.image.list");
        final String[] orientationLabelAccessibility = (String[]) rb.getObject("font.orientation.label.accessibility");
        orientationButtons = new FontImageButton[orientationButtonImages.length];
        
        for (int i = 0; i < orientationButtonImages.length; i++) {
            
            final FontImageButtonParams params = new FontImageButtonParams(i, orientationButtonImages[i]);
            // Disabled orientation buttons show a "_Disabled" image; with no disabled-selected
            // variant, a disabled selected button reuses that same image.
            params.hasDisabledIcon = true;
            params.useVerticalVariant  = true;

            final FontImageButton button = new PageLayoutPanelClosure3(this, params);
            button.setName("Font_Image_Button.Orientation." + i);
            ReaderAccessibilityUtils.setAccessibility( button, Boolean.FALSE, "radioButton", orientationLabelAccessibility[i], ReaderAccessibilityUtils.RADIO_BUTTON_ACCESS_DATA );
            AccessibleUtils.addAccessDataEntry(button, "aria-selected", Boolean.FALSE );
            AccessibleUtils.addAccessDataEntry(button, "parent", "Font_Orientation_Option" );
            buttonGroup.add(button);
            panel.add(button);
            panel.add(Box.createHorizontalStrut(((Integer) rb.getObject("font.menu.button.horizontal.gap")).intValue()));
            orientationButtons[i] = button;        
            
        }
        
        return panel;
    }
    
    /**
     * Creates the text alignment buttons
     * 
     * @return the buttons to select the text alignment
     */
    private JPanel createAlignmentButtons() {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        final JPanel panel = new JPanel();

        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        // Unlike the other rows, this border key has no PDF variant.
        panel.setBorder((Border) rb.getObject("font.menu.border.button"));
        
        final ButtonGroup buttonGroup = new ButtonGroup();
        // The Integer from the bundle is auto-unboxed; a missing or non-Integer entry fails here
        // during construction.
        defaultAlignmentIndex = ((Integer)rb.getObject("font.textalignment.button.default"));
        
        final String[] alignmentButtonImages;
        final String[] alignmentLabelAccessibility;
        
        // The RTL or LTR image and label lists are chosen once, at construction, from the book
        // that readerSDK reports at that time.
        if (ReaderUtils.isBidiEnabled() && ReaderBidiUtils.getDirection(readerSDK.getBook()) == BidiUtil.Direction.RTL) {
            alignmentButtonImages = (String[]) rb.getObject("font.textalignment.image.list.rtl");
            alignmentLabelAccessibility = (String[]) rb.getObject("font.textalignment.label.accessibility.rtl");
        } else {
            alignmentButtonImages = (String[]) rb.getObject("font.textalignment.image.list.ltr");
            alignmentLabelAccessibility = (String[]) rb.getObject("font.textalignment.label.accessibility.ltr");
        }

        alignmentButtons = new FontImageButton[alignmentButtonImages.length];
        for (int i = 0; i < alignmentButtonImages.length; i++) {
            
            final FontImageButtonParams params = new FontImageButtonParams(i, alignmentButtonImages[i]);
            // Both disabled variants are requested, and no "_Vert" variant, so alignment icon
            // paths never get that suffix.
            params.hasDisabledIcon = true;   
            params.hasDisabledSelectedIcon = true;
            // Click behavior for alignment buttons comes from PageLayoutPanelClosure4, which is
            // given this panel, the params and the bundle.
            final FontImageButton button = new PageLayoutPanelClosure4(this, params, rb);
            button.setName("Font_Image_Button.Alignment." + i);
            ReaderAccessibilityUtils.setAccessibility( button, Boolean.TRUE, "radioButton", alignmentLabelAccessibility[i], ReaderAccessibilityUtils.RADIO_BUTTON_ACCESS_DATA );
            AccessibleUtils.addAccessDataEntry(button, "aria-selected", Boolean.FALSE );
            AccessibleUtils.addAccessDataEntry(button, "parent", "Font_Alignment_Option" );
            buttonGroup.add(button);
            panel.add(button);
            panel.add(Box.createHorizontalStrut(((Integer) rb.getObject("font.menu.button.horizontal.gap")).intValue()));
            alignmentButtons[i] = button;        
        }
        
        return panel;
    }

    final int getOrientationIndex(final ReaderSDKImpl readerSDK) {
        
        // Reads the device state through FrameworkUtil, so the result reflects the screen, not the
        // menu selection.
        if(FrameworkUtil.isLandscape(readerSDK)) {
            return ORIENTATION_LANDSCAPE;
        }
        return ORIENTATION_PORTRAIT;
    }

    public void toggleOrientation(final ReaderSDKImpl readerSDK) {
        int curOrientationIndex = getOrientationIndex(readerSDK);
        // Flips between the two constants: portrait (0) becomes landscape (1), and anything else
        // becomes portrait.
        int desiredOrientationIndex = (curOrientationIndex == ORIENTATION_PORTRAIT ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT);
        // The new orientation is stored in readerUI before the rotation-lock action runs, so the
        // action sees the desired value.
        this.readerUI.setOrientation(desiredOrientationIndex);
        // A fresh action is created on every toggle and later invoked directly with a null event.
        final ReaderAction lockRotationAction = FrameworkUtil.LockRotationAction.create((BookletContext)readerSDK.getContext(), readerSDK);
        
        //set lab126 Test Id on the action
        lockRotationAction.putValue("lab126TestID", "Orientation_Action");
        
        // now call actionPerformed on the action
        lockRotationAction.actionPerformed(null); 
        // The page is refreshed last, after both the stored orientation and the rotation action
        // have been applied.
        readerUI.refreshPage();
    }

    /**
     * Picks the margin list matching the current book type.
     */
    private void loadMarginList() {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        // A book whose getType returns 3 uses the list under the ".pdf" key; a null book or any
        // other type uses the general list.
        if (readerSDK.getBook() != null && readerSDK.getBook().getType() == 3) {
            marginList = (int[]) rb.getObject("font.wordsperline.margin.list.pdf");
        } else {
            marginList = (int[]) rb.getObject("font.wordsperline.margin.list");
        }
    }
    
    /**
     * Runs the deferred work of scheduleRefresh; the flag chosen at construction decides between
     * an orientation toggle and a layout refresh.
     */
    class DelayedRefreshListener implements ActionListener 
    {
        private boolean orientationChange;
        
        public DelayedRefreshListener(boolean orientationChange0)
        {
            super();
            orientationChange = orientationChange0;
        }
        
        public void actionPerformed(ActionEvent e) {
            // The timer fires on the Swing event thread, and the actual work is passed on again
            // through readerSDK.invokeLater.
            PageLayoutPanel.this.readerSDK.invokeLater(new Runnable(){
                public void run()
                {
                    if (orientationChange) {
                        PageLayoutPanel.this.toggleOrientation(readerSDK);
                    } else {
                        // Layout settings are applied first; the page is then redrawn only for
                        // books whose type is not PDF.
                        readerUI.getLayoutSettings().apply();
                        if(!IBook.BookType.PDF.equals(readerSDK.getBook().getBookType())) {
                            readerUI.refreshPage();
                        }
                    }
                }
            });
        }
    }
    
    protected void scheduleRefresh(boolean orientationChange)
    {
        // Every call builds its own timer and listener, so rapid clicks each produce a separate
        // refresh about 10 ms later.
        DelayedRefreshListener l = new DelayedRefreshListener(orientationChange);
        Timer timer = new Timer((int)refreshDelay, l);
        // One-shot: without this the timer would repeat the refresh every 10 ms.
        timer.setRepeats(false);
        timer.start();
    }

    public void refreshSettings() {
        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - refreshSettings()");
        }
        // Orientation and alignment are synced before the null checks, so they update even when no
        // controller or renderer capabilities exist.
        this.setupOrientation();
        this.setupAlignment();
        final BookController controller = readerSDK.getBookController();
        // With no controller or capabilities, line spacing and margins keep their previous
        // selections and enabled states.
        if (controller == null) {
            return;
        }
        final RendererCapabilities rendererCapabilities = controller.getRendererCapabilities();
        if (rendererCapabilities == null) {
            return;
        }
        final boolean isFixedLayout = readerUI.getLayoutSettings().isFixedLayout();
        this.setupLineSpacing(rendererCapabilities, isFixedLayout);
        this.setupWordsPerLine2(rendererCapabilities, isFixedLayout);
    }

    /**
     * Moves the aria-selected flag from one button to another: the first is marked false, the
     * second true.
     */
    static void updateAccessibleSelection(JComponent current, JComponent future) {
        AccessibleUtils.addAccessDataEntry(current, "aria-selected", Boolean.FALSE );
        AccessibleUtils.addAccessDataEntry(future, "aria-selected", Boolean.TRUE );
    }

    /**
     * Delegates unchanged to updateAccessibleSelection with the same argument order.
     */
    static void access$200(JComponent current, JComponent future) {
        updateAccessibleSelection(current, future);
    }
    
    /**
     * Construction options for FontImageButton: index is the button's position in its row and name
     * is its image file name; the flags pick which icon variants get their own paths.
     */
    public class FontImageButtonParams {
        
        public boolean hasDisabledIcon = false;
        public boolean hasDisabledSelectedIcon = false;
        public boolean useVerticalVariant = false;
        public final int index;
        public final String name;
        
        public FontImageButtonParams(int index, String name) {
            this.name = name;
            this.index = index;
        }
    }
    
    /**
     * Toggle button showing one of up to four icons for normal, selected, disabled and
     * disabled-selected states; subclasses supply mouseClicked, and selection changes are left to
     * them.
     */
    abstract class FontImageButton extends JToggleButton implements MouseListener {

        protected int index;
        protected String name;
        private String iconPath;
        private String activeIconPath;
        private String disabledIconPath;
        private String disabledSelectedIconPath;
        private ButtonModel model;

        /**
         * All four icon paths are computed before initUI because loadIcons reads them.
         */
        public FontImageButton(FontImageButtonParams params) {
            this.index = params.index;
            this.name = params.name;
            
            // With a name such as "a.png", the four paths are "a.png", "a_Active.png",
            // "a_Disabled.png" and "a_DisabledSelected.png", plus "_Vert" before the state suffix
            // when that variant applies.
            iconPath = buildIconPath(name, "", params.useVerticalVariant);
            activeIconPath = buildIconPath(name, "_Active", params.useVerticalVariant);
            // if there is a disabled icon, use it as the disabled icon otherwise use
            // the regular icon
            disabledIconPath = params.hasDisabledIcon ? buildIconPath(name, "_Disabled", params.useVerticalVariant) : iconPath; 
            // if there is a disabled selected icon, use it as the disabled icon otherwise use
            // the disabled icon.
            disabledSelectedIconPath = params.hasDisabledSelectedIcon ? buildIconPath(name, "_DisabledSelected", params.useVerticalVariant) : disabledIconPath;
            
            initUI();
        }

        /**
         * does the basic initializing.
         */
        public void initUI() {
            putClientProperty("classic.look", Boolean.TRUE);
            // No border, so the only padding around the icon is imageMargin from getInsets.
            setBorder(null);
            setHorizontalTextPosition(SwingConstants.CENTER);
            setVerticalTextPosition(SwingConstants.CENTER);
            // A generic name; each create method later overwrites it with a name that includes its
            // section.
            setName("Font_Image_Button." + index);
            addMouseListener(this);
            
            // The model is cached so that mousePressed can reset its armed and pressed states.
            model = this.getModel();
            
            loadIcons();
        }

        public void loadIcons() {
            // Each path is resolved with PageLayoutPanel.class.getResource, so a path without a
            // leading slash is taken as relative to this class's package.
            setIcon(new ImageIcon(PageLayoutPanel.class.getResource(iconPath)));
            setSelectedIcon(new ImageIcon(PageLayoutPanel.class.getResource(activeIconPath)));
            setDisabledIcon(new ImageIcon(PageLayoutPanel.class.getResource(disabledIconPath)));
            setDisabledSelectedIcon(new ImageIcon(PageLayoutPanel.class.getResource(disabledSelectedIconPath)));
        }
        
        @Override
        public Insets getInsets() {
            // The same Insets object is returned for every button and every call, not a copy.
            return imageMargin;
        }

        private String buildIconPath(String iconName, String type, boolean verticalOverrideNeeded) {
             // Splits at the last dot so that suffixes go before the extension.
             int i = iconName.lastIndexOf('.');
             final String verticalOverride = (verticalOverrideNeeded && !isVerticalLayout() ? "_Vert" : "");
             // A name with no dot, or a dot only at position 0, is returned unchanged, so every
             // state then uses the same image path.
             return i > 0 ? new StringBuffer(iconName.substring(0, i)).append(verticalOverride).append(type).append(iconName.substring(i)).toString() : iconName;
        }
        
        private boolean isVerticalLayout() {
            Book book = readerSDK.getBook();
            // Returns true when there is no book, otherwise the book's isHorizontal value;
            // buildIconPath adds "_Vert" only when this returns false.
            return (book == null) ? true : book.isHorizontal();
        }

        public void mousePressed(MouseEvent me) {
            // clear all the states, so regardless of whether
            // it will stay selected depend on whether it
            // will be selected. mouseClick takes care of that.
            model.setArmed(false);
            // Disarming before releasing the press means the release does not count as a click in
            // the toggle model, so the built-in toggle does not fire.
            model.setPressed(false);
        }

        /**
         * These listener methods are left empty; mouseClicked in each subclass carries all
         * selection behavior.
         */
        public void mouseReleased(MouseEvent me){};
        public void mouseEntered(MouseEvent me) {};
        public void mouseExited(MouseEvent me){};

    }

    
}
