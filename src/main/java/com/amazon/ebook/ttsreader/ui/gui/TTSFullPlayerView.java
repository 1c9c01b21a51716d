/*
 * Builds and maintains the full text-to-speech player panel: a header with a close control, the
 * current chapter, progress text, a slider over book positions, transport buttons, reading speed
 * and sleep timer selectors, and volume and Bluetooth controls. The constructor hands the view to
 * the reader SDK, the speech service, the rotation and Bluetooth services and the sleep timer
 * controller, loads the resource bundles, then builds every row and fills it once through
 * refreshAll. Later callbacks from those sources return early unless the full player is showing,
 * and otherwise post targeted label and button updates to the Swing event thread. The position
 * slider both drives navigation when the user drags it and follows the reader's page through a
 * listener-free path, so the two never feed into each other. EH releases everything the
 * constructor registered.
 */
package com.amazon.ebook.ttsreader.ui.gui;

import com.amazon.agui.swing.KindleSeparator;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.ttsreader.model.TTSPlayerViewModel;
import com.amazon.ebook.ttsreader.player.PlayerListener;
import com.amazon.ebook.ttsreader.player.PlayerViewMode;
import com.amazon.ebook.ttsreader.player.SleepTimerController;
import com.amazon.ebook.ttsreader.player.SleepTimerListener;
import com.amazon.ebook.ttsreader.player.TTSReaderPlayerState;
import com.amazon.ebook.ttsreader.ui.common.Unloadable;
import com.amazon.ebook.ttsreader.ui.dialog.NarrationSpeedDialog;
import com.amazon.ebook.ttsreader.ui.dialog.NarrationSpeedListRow;
import com.amazon.ebook.ttsreader.ui.dialog.SleepTimerDialog;
import com.amazon.ebook.ttsreader.ui.dialog.SleepTimerListRow;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderA11yResources;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUILayoutResources;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources;
import com.amazon.ebook.ttsreader.utils.TTSActionType;
import com.amazon.ebook.ttsreader.utils.TTSMetricsUtils;
import com.amazon.ebook.ttsreader.utils.TTSReaderUtils;
import com.amazon.ebook.ttsreader.utils.TTSScreenUtils;
import com.amazon.ebook.ttsreader.utils.TTSTOCUtils;
import com.amazon.ebook.ttsreader.utils.TTSUIOperationUtils;
import com.amazon.ebook.ttsreader.utils.TTSUIUtils;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.device.BTService;
import com.amazon.kindle.device.BluetoothConnection;
import com.amazon.kindle.device.BluetoothListener;
import com.amazon.kindle.device.BluetoothSwitchOffException;
import com.amazon.kindle.device.CommunicationException;
import com.amazon.kindle.device.NoConnectionException;
import com.amazon.kindle.device.ScreenRotationEvent;
import com.amazon.kindle.device.ScreenRotationListener;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.media.volume.VolumeControlException;
import com.amazon.kindle.media.volume.VolumeControlService;
import com.amazon.kindle.reader.commons.events.NavigationHandler;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookNavigator;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContentsEntry;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.reader.commons.position.IPositionManager;
import com.amazon.kindle.reader.commons.position.ProgressType;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * TTS full player View.
 */
public class TTSFullPlayerView extends JPanel implements PlayerListener, SleepTimerListener, Unloadable, 
    MultipleAccessibilityWidgetData, BluetoothListener, ScreenRotationListener, NavigationHandler<IBook> {
 
    /**
     * Logger
     */
    private static final Log LOG = Log.uf(TTSFullPlayerView.class.getSimpleName());

    /**
     * The kindle reader SDK.
     */
    private final IKindleReaderSDK kindleReaderSDK = 
            Framework.getService(IKindleReaderSDK.class);

    /**
     * reference to tts reader service.
     */
    private final TTSReaderService ttsReaderService;

    /**
     * reference to the screen rotation service
     */
    private final ScreenRotationService screenRotationService;

    /**
     * reference to the bluetooth service
     */
    private final BTService btService;

    /**
     * reference to the volume service
     */
    private final VolumeControlService volumeService;

    /**
     * Read in the constructor before initUI runs, so each build method can pick between the
     * landscape and portrait resource keys for borders, sizes and grid constraints.
     */
    private boolean landscape;

    /**
     * layoutResources supplies borders, fonts, icons, sizes, number formats and grid bag
     * constraint objects; uiResources supplies the displayed strings such as dialog titles and the
     * Bluetooth status patterns. All lookups cast the returned object, so a resource of the wrong
     * type fails with a ClassCastException during construction.
     */
    private ResourceBundle layoutResources;
    private ResourceBundle uiResources;
    private ResourceBundle a11yResources;

    /**
     * Rows of the vertical layout, added to this panel by initUI in the order top, chapter,
     * progress, slider, buttons, selection, bottom; each field is assigned by its own build method
     * before that add.
     */
    private JPanel topPanel;
    private JPanel chapterPanel;
    private JPanel progressPanel;
    private JPanel buttonsPanel;
    private JPanel selectionPanel;
    private JPanel bottomPanel;

    /**
     * Sub-panels nested inside selectionPanel and bottomPanel; their build methods run from the
     * parent's builder before the parent adds them.
     */
    private JPanel readingSpeedPanel;
    private JPanel sleepPanel;
    private JPanel volumePanel;

    /**
     * Except for the title and the two fixed selector titles, these labels are left empty when
     * built and get their text from the update methods during refreshAll and later callbacks.
     */
    private JLabel titleLabel;
    private JLabel timeInBookLabel;
    private JButton closeButton;
    private JLabel chapterLabel;
    private JLabel pageProgressLabel;
    private JLabel chapterTimeLabel;
    private JLabel percentLabel;
    /**
     * Slider over book positions: its range is replaced by the open book's start and end, a drag
     * that ends is pushed into navigation through positionListener, and syncSliderToPosition moves
     * it back to the visible page.
     */
    private TTSSlider positionSlider;

    /**
     * Transport buttons; the two chapter buttons are enabled by updateChapterButtons and the two
     * jump buttons by updateJumpButtons, while playPauseButton only changes icons.
     */
    private JButton prevChapterButton;
    private JButton nextChapterButton;
    private JButton jumpBackButton;
    private JButton jumpForwardButton;
    private JButton playPauseButton;

    private JLabel readingSpeedTitleLabel;
    private JLabel readingSpeedLabel;
    private JButton readingSpeedButton;

    private JLabel sleepTitleLabel;
    private JLabel sleepStatusLabel;
    private JButton sleepButton;

    /**
     * Volume controls in the bottom row; all four are enabled or disabled together by
     * updateVolumeControls and updateBluetoothLabel sets the button text.
     */
    private TTSSlider volumeSlider;
    private JButton bluetoothButton;
    private JButton volumeDownButton;
    private JButton volumeUpButton;

    /**
     * Held in a field so setSliderPosition can detach and re-attach the same instance; it is only
     * assigned when a book was open while the slider was built.
     */
    private ChangeListener positionListener;

    /**
     * Selects which neighbouring table of contents entry jumpChapter targets and which metric
     * action type it records.
     */
    private enum Direction {
        FORWARD,
        REWIND
    }

    /**
     * Services are fetched and listeners registered first, then the bundles and orientation are
     * read, and initUI runs last because every build method depends on the bundles, the volume
     * service and the reader SDK.
     */
    public TTSFullPlayerView() {
        // Paired with the d(this) call on the same object in EH.
        kindleReaderSDK.cpq().c(this);

        // Needed before initUI, because buildVolumeSlider reads the volume range from it and
        // refreshAll reads the current volume.
        volumeService = Framework.getService(VolumeControlService.class);
        // The speech service supplies the rate, the seeking model and the player-state callbacks
        // that this view reacts to; EH removes the listener added here.
        ttsReaderService = Framework.getService(TTSReaderService.class);
        ttsReaderService.addListener(this);

        screenRotationService = Framework.getService(ScreenRotationService.class);
        screenRotationService.a(this);

        btService = Framework.getService(BTService.class);
        // The Bluetooth service is required, so construction fails when it is missing; the other
        // services are used without a null check.
        if (btService == null) {
            throw new RuntimeException("Cannot get BTService");
        }
        btService.a(this);

        // The sleep timer controller singleton receives this view here; EH calls removeListener on
        // the same singleton with the same view.
        SleepTimerController.getInstance().a(this);

        // This name is also the identifier passed to PanelWidgetData in createPanelWidgetData.
        setName("tts.full.player.view");

        // All three bundles must be loaded before initUI, because every build method reads
        // layoutResources and most read uiResources.
        layoutResources = TTSReaderUILayoutResources.getResourceBundle();
        uiResources = TTSReaderUIResources.getResourceBundle();
        a11yResources = TTSReaderA11yResources.getResourceBundle();

        // The orientation is read once, so layout choices stay fixed for the lifetime of this
        // view.
        landscape = TTSScreenUtils.isLandscape();

        initUI();
    }

    /* (non-Javadoc)
     * @see Screen rotation listener
     */
    public void onRotation(final ScreenRotationEvent event){
        // The reader refresh after a rotation is posted to the Swing event thread.
        SwingUtilities.invokeLater(new Runnable() { 
            public void run() {
                // The SDK is looked up again when the runnable runs on the event thread instead of
                // reusing the kindleReaderSDK field; this view's own layout is not rebuilt after a
                // rotation.
                final IKindleReaderSDK rdrSDK = 
                        Framework.getService(IKindleReaderSDK.class);
                rdrSDK.cpo().ld(true);
            }
        });
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.ttsreader.ui.common.Unloadable#EH()
     */
    @Override
    public void EH() {
        // Unregisters from every source registered in the constructor, so callbacks stop reaching
        // this view after it is unloaded.
        kindleReaderSDK.cpq().d(this);
        // Each call here mirrors one made in the constructor, so calling EH before construction
        // completes is not possible, and calling it twice repeats the removals.
        ttsReaderService.removeListener(this);
        screenRotationService.b(this);
        btService.b(this);

        SleepTimerController.getInstance().removeListener(this);
    }

    // initialization functions.
    private void initUI() {
        // A vertical box layout stacks the rows in exactly the order of the add calls below.
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Every builder assigns the field added below, so these calls must precede the adds;
        // buildBottomPanel itself builds the volume panel and Bluetooth button it contains.
        buildTopPanel();
        buildChapterPanel();
        buildProgressPanel();
        buildPositionSlider();
        buildButtonsPanel();
        buildSelectionPanel();
        buildBottomPanel();

        // layout such as:
        // top 
        // ----------
        // chapter
        // progress
        // position slider
        // transport
        // selection
        // ----------
        // other
        this.add(topPanel);
        // The horizontal separator sits between the header row and the chapter row.
        this.add(new KindleSeparator(SwingConstants.HORIZONTAL));
        this.add(chapterPanel);
        this.add(progressPanel);
        this.add(positionSlider);
        this.add(buttonsPanel);
        this.add(selectionPanel);
        this.add(bottomPanel);

        // Runs after every panel is built, because the refresh reads every label, button and
        // slider.
        refreshAll();
    }

    /**
     * Lays out the header in a grid bag layout whose cell positions come from constraint objects
     * in layout resources: title, time left in the book, a vertical separator and the close
     * control.
     */
    private void buildTopPanel() {
        topPanel = new JPanel();
        topPanel.setLayout(new GridBagLayout());

        Border border = (Border) layoutResources.getObject("full.player.top.panel.border");
        topPanel.setBorder(border);

        GridBagConstraints gc = new GridBagConstraints();

        titleLabel = new JLabel();
        titleLabel.setName("primaryTitleLabel");
        titleLabel.setFont((Font)layoutResources.getObject("full.player.top.panel.title.font"));
        titleLabel.setText(uiResources.getString("text.to.speech"));

        Object constraints = layoutResources.getObject("full.player.primary.title.label.constraints");
        topPanel.add(titleLabel, constraints);

        // Left empty here; updateBookTimeLabel fills it with the time left in the book during
        // refreshAll and after page navigation events.
        timeInBookLabel = new JLabel();
        timeInBookLabel.setName("leftTimeInBookLabel");
        timeInBookLabel.setFont((Font)layoutResources.getObject("full.player.top.panel.bottom.font"));

        constraints = layoutResources.getObject("full.player.reading.status.label.constraints");
        topPanel.add(timeInBookLabel, constraints);

        // Preferred, maximum and minimum size are set to the same dimension so the layout can
        // neither stretch nor shrink the separator.
        KindleSeparator ks = new KindleSeparator(SwingConstants.VERTICAL);
        ks.setPreferredSize((Dimension) layoutResources.getObject("full.player.extra.button.separator.size"));
        ks.setMaximumSize((Dimension) layoutResources.getObject("full.player.extra.button.separator.size"));
        ks.setMinimumSize((Dimension) layoutResources.getObject("full.player.extra.button.separator.size"));

        constraints = layoutResources.getObject("full.player.top.panel.separator.constraints");
        topPanel.add(ks, constraints);

        // The close control shows an icon only, with a separate pressed icon, and no border.
        closeButton = new JButton();
        closeButton.setName("closeButton");
        closeButton.setIcon((ImageIcon) layoutResources.getObject("full.player.pack.up.icon"));
        closeButton.setPressedIcon((ImageIcon) layoutResources.getObject("full.player.pack.up.icon.active"));
        closeButton.setBorder(null);
        closeButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) { 
                // The view model is switched to the mini player before the reader is asked to
                // refresh.
                TTSPlayerViewModel.getInstance().a(PlayerViewMode.MINI_PLAYER);
                
                kindleReaderSDK.cpo().ld(true);
            }
        });

        constraints = layoutResources.getObject("full.player.close.button.constraints");
        topPanel.add(closeButton, constraints);
    }

    /**
     * The label is centred in a border layout; its text is set only by updateChapterLabel from the
     * slider position, so it stays empty until a table of contents entry is found.
     */
    private void buildChapterPanel() {
        chapterPanel = new JPanel();
        chapterPanel.setLayout(new BorderLayout());

        Border border = landscape ? (Border) layoutResources.getObject("full.player.chapter.panel.landscape.border") : 
            (Border) layoutResources.getObject("full.player.chapter.panel.border");

        chapterLabel = new JLabel();
        chapterLabel.setBorder(border);
        chapterLabel.setName("chapterLabel");
        chapterLabel.setFont((Font)layoutResources.getObject("full.player.chapter.font"));
        chapterLabel.setHorizontalAlignment(SwingConstants.CENTER);
        chapterPanel.add(chapterLabel, BorderLayout.CENTER);        
    }

    /**
     * Three labels placed side by side in a horizontal box; updateProgressLabels prefixes the
     * second and third with a separator so the row reads as page text, separator and chapter time,
     * separator and percent.
     */
    private void buildProgressPanel() {
        progressPanel = new JPanel();

        Border border = landscape ? (Border)layoutResources.getObject("full.player.progress.panel.landscape.border")
                : (Border)layoutResources.getObject("full.player.progress.panel.border");

        progressPanel.setBorder(border);
        progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.X_AXIS));
        progressPanel.setAlignmentX(Component.CENTER_ALIGNMENT);

        // One font object is shared by all three progress labels.
        Font font = (Font)layoutResources.getObject("full.player.progress.font");

        pageProgressLabel = new JLabel();
        pageProgressLabel.setName("pageProgressLabel");
        pageProgressLabel.setFont(font);

        chapterTimeLabel = new JLabel();
        chapterTimeLabel.setName("leftTimeInChapterLabel");
        chapterTimeLabel.setFont(font);

        percentLabel = new JLabel();
        percentLabel.setName("percentProgressLabel");
        percentLabel.setFont(font);

        progressPanel.add(pageProgressLabel);
        progressPanel.add(chapterTimeLabel);
        progressPanel.add(percentLabel);
    }

    /**
     * The slider starts with the minimum and maximum from layout resources; when a book is open
     * that range is replaced below by the book's positions.
     */
    private void buildPositionSlider() {
        positionSlider = new TTSSlider(SwingConstants.HORIZONTAL, 
                (Integer)layoutResources.getObject("full.player.position.slider.min.value"),
                (Integer)layoutResources.getObject("full.player.position.slider.max.value"));

        positionSlider.setName("positionSlider");

        // init is called before the client properties and border are applied; the volume slider is
        // set up in the same order.
        positionSlider.init();

        // The thumb diameter and track height from layout resources are stored on the slider under
        // the keys cycle.diameter and slide.height.
        positionSlider.putClientProperty("cycle.diameter", 
                layoutResources.getObject("full.player.position.slider.circlediameter"));
        positionSlider.putClientProperty("slide.height", 
                layoutResources.getObject("full.player.position.slider.slideheight"));

        Border border = landscape ? (Border)layoutResources.getObject("full.player.position.slider.landscape.border")
                : (Border)layoutResources.getObject("full.player.position.slider.border");
        positionSlider.setBorder(border);

        // load book and position
        IBook book = kindleReaderSDK.cpn().baV();
        // With no open book, the slider keeps its resource range and gets no change listener, so
        // dragging it never navigates.
        if(book != null) {
            // The slider range is taken from the book's start and end positions.
            positionSlider.setRange(book.getStartPosition().avE(), book.getEndPosition().avE());
            addPositionSliderListener();
        }
    }

    /**
     * Creates the single listener held in positionListener. Change events arrive during a drag and
     * at its end, but only the final event, with getValueIsAdjusting false, refreshes the chapter
     * label and asks the reader to go to the slider's position.
     */
    private void addPositionSliderListener() {
        positionListener = new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                TTSSlider slider = (TTSSlider) e.getSource();

                // act only once dragging has finished
                if (!slider.getValueIsAdjusting()) {
                    updateChapterLabel();

                    // go to position
                    int pos = positionSlider.getPosition();
                    try {
                        // An IOException is logged and the slider keeps the new value, so slider
                        // and page can disagree until the next syncSliderToPosition.
                        kindleReaderSDK.cpp().bw(pos);
                    } catch (IOException ex) {
                        LOG.error("Unable to go to the position", ex);
                    }
                }
            }

        };

        positionSlider.addChangeListener(positionListener);
    }

    /**
     * Order left to right is previous chapter, jump back, play or pause, jump forward, next
     * chapter, with struts of two widths from layout resources placed symmetrically around the
     * central play or pause button.
     */
    private void buildButtonsPanel() {
        buttonsPanel = new JPanel();

        Border border = landscape ? (Border) layoutResources.getObject("full.player.buttons.panel.landscape.border")
                : (Border) layoutResources.getObject("full.player.buttons.panel.border");
        buttonsPanel.setBorder(border);

        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
        buttonsPanel.setAlignmentX(Component.CENTER_ALIGNMENT);

        // Both widths are cast to Integer and unboxed, so a missing or differently typed resource
        // fails here during construction.
        int chapterStrut = (Integer)layoutResources.getObject("full.player.chapter.button.left.right.struct");
        int playPauseStrut = (Integer)layoutResources.getObject("full.player.play.pause.button.left.right.struct");

        // Each builder assigns its button field; all five must run before the add calls below.
        buildPrevChapterButton();
        buildJumpBackButton();
        buildPlayPauseButton();
        buildJumpForwardButton();
        buildNextChapterButton();

        buttonsPanel.add(prevChapterButton);
        buttonsPanel.add(Box.createHorizontalStrut(chapterStrut));

        buttonsPanel.add(jumpBackButton);
        buttonsPanel.add(Box.createHorizontalStrut(playPauseStrut));

        buttonsPanel.add(playPauseButton);
        buttonsPanel.add(Box.createHorizontalStrut(playPauseStrut));

        buttonsPanel.add(jumpForwardButton);
        buttonsPanel.add(Box.createHorizontalStrut(chapterStrut));

        buttonsPanel.add(nextChapterButton);
    }

    /**
     * The action only hands the speech service to a helper; the button's enabled state comes from
     * updateJumpButtons.
     */
    private void buildJumpBackButton() {
        jumpBackButton = new JButton();
        jumpBackButton.setName("jumpBackButton");

        ImageIcon icon = (ImageIcon)layoutResources.getObject("full.player.seekbackward.button.image");
        ImageIcon activeIcon = (ImageIcon)layoutResources.getObject("full.player.seekbackward.button.image.active");
        ImageIcon disableIcon = (ImageIcon)layoutResources.getObject("full.player.seekbackward.button.image.disabled");

        // The border is removed so only the icons show; the disabled icon appears when
        // updateJumpButtons disables the button.
        jumpBackButton.setBorder(null);
        jumpBackButton.setIcon(icon);
        jumpBackButton.setPressedIcon(activeIcon);
        jumpBackButton.setDisabledIcon(disableIcon);
        jumpBackButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) {
                TTSUIOperationUtils.a(ttsReaderService);
            }
        });
    }

    /**
     * Built with the play icons; updatePlayPauseButton swaps all three icons to the pause set
     * while playback is active.
     */
    private void buildPlayPauseButton() {
        playPauseButton = new JButton();
        playPauseButton.setName("playPauseButton");

        ImageIcon icon = (ImageIcon)layoutResources.getObject("full.player.play.button.image");
        ImageIcon activeIcon = (ImageIcon)layoutResources.getObject("full.player.play.button.image.active");
        ImageIcon disableIcon = (ImageIcon)layoutResources.getObject("full.player.play.button.image.disabled");

        playPauseButton.setBorder(null);
        playPauseButton.setIcon(icon);
        playPauseButton.setPressedIcon(activeIcon);
        playPauseButton.setDisabledIcon(disableIcon);
        // The same listener serves both play and pause through playOrPause; the icons, not this
        // listener, reflect the resulting state.
        playPauseButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) { 
                TTSUIOperationUtils.playOrPause(ttsReaderService);
            }
        });
    }

    /**
     * Set up like the jump back button, with the seek forward icons and the forward helper;
     * updateJumpButtons enables it together with jump back.
     */
    private void buildJumpForwardButton() {
        jumpForwardButton = new JButton();
        jumpForwardButton.setName("jumpForwardButton");

        ImageIcon icon = (ImageIcon)layoutResources.getObject("full.player.seekforward.button.image");
        ImageIcon activeIcon = (ImageIcon)layoutResources.getObject("full.player.seekforward.button.image.active");
        ImageIcon disableIcon = (ImageIcon)layoutResources.getObject("full.player.seekforward.button.image.disabled");

        jumpForwardButton.setBorder(null);
        jumpForwardButton.setIcon(icon);
        jumpForwardButton.setPressedIcon(activeIcon);
        jumpForwardButton.setDisabledIcon(disableIcon);
        jumpForwardButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) { 
                TTSUIOperationUtils.forward(ttsReaderService);
            }
        });
    }

    /**
     * Calls jumpChapter with REWIND, which targets the entry found by findTopLevelEntry;
     * updateChapterButtons disables the button when that lookup gives no entry.
     */
    private void buildPrevChapterButton() {
        prevChapterButton = new JButton();
        prevChapterButton.setName("prevChapterButton");

        ImageIcon icon = (ImageIcon)layoutResources.getObject("full.player.chapter.left.button.icon");
        ImageIcon activeIcon = (ImageIcon)layoutResources.getObject("full.player.chapter.left.button.icon.active");
        ImageIcon disableIcon = (ImageIcon)layoutResources.getObject("full.player.chapter.left.button.icon.disabled");

        prevChapterButton.setBorder(null);
        prevChapterButton.setIcon(icon);
        prevChapterButton.setPressedIcon(activeIcon);
        prevChapterButton.setDisabledIcon(disableIcon);
        prevChapterButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) {
                jumpChapter(Direction.REWIND);
            }
        });
    }

    /**
     * Calls jumpChapter with FORWARD; updateChapterButtons disables the button when the forward
     * lookup gives no entry.
     */
    private void buildNextChapterButton() {
        nextChapterButton = new JButton();
        nextChapterButton.setName("nextChapterButton");

        ImageIcon icon = (ImageIcon)layoutResources.getObject("full.player.chapter.right.button.icon");
        ImageIcon activeIcon = (ImageIcon)layoutResources.getObject("full.player.chapter.right.button.icon.active");
        ImageIcon disableIcon = (ImageIcon)layoutResources.getObject("full.player.chapter.right.button.icon.disabled");

        nextChapterButton.setBorder(null);
        nextChapterButton.setIcon(icon);
        nextChapterButton.setPressedIcon(activeIcon);
        nextChapterButton.setDisabledIcon(disableIcon);
        nextChapterButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) {
                jumpChapter(Direction.FORWARD);
            }
        });       
    }

    /**
     * Finds the table of contents entry at the slider position, picks its neighbour in the chosen
     * direction, moves the slider there without triggering its listener, navigates the reader to
     * the entry and records a metric. Each failed lookup logs and returns with slider and reader
     * unchanged.
     */
    private void jumpChapter(Direction dir) {
        // reject when seeking is ongoing
        if (ttsReaderService.getModel().isSeeking()) {
            LOG.info("Don't jump chapter when seek is ongoing.");
            return;
        }

        // With no open book there is no table of contents, so the jump does nothing.
        IBook book = kindleReaderSDK.cpn().baV();

        if(book == null)
            return;

        // The starting chapter comes from the slider value rather than the reader's page, so after
        // a drag the slider decides which chapter the jump starts from.
        int pos = positionSlider.getPosition();

        // IOException and TOCException are caught separately, and both leave curr null so the
        // check below ends the jump.
        ITableOfContentsEntry curr = null;
        try {
            curr = TTSTOCUtils.a(pos, book);
        } catch (IOException ex) {
            LOG.error("Failed to get current TOC entry", ex);
        } catch (TOCException ex2) {
            LOG.error("Failed to get current TOC entry", ex2);
        }

        // Without a current table of contents entry there is nothing to step from, so a lookup
        // failure ends the jump silently apart from the log entry.
        if (curr == null) {
            return;
        }

        TTSActionType actionType = TTSActionType.NEXT_CHAPTER;
        ITableOfContentsEntry target;

        // The rewind branch uses findTopLevelEntry and the forward branch a different helper; both
        // read the whole table of contents, and any exception from either aborts the jump.
        if (dir == Direction.REWIND) {
            actionType = TTSActionType.PREVIOUS_CHAPTER;
            try {
                target = TTSTOCUtils.findTopLevelEntry(book.getTableOfContents(), curr);
            } catch (Exception ex) {
                LOG.error("Couldn't jump to previous chapter", ex);
                return;
            }
        } else {
            try {
                target = TTSTOCUtils.a(book.getTableOfContents(), curr);
            } catch (Exception ex) {
                LOG.error("Couldn't jump to next chapter", ex);
                return;
            }
        }

        // A null target means no neighbour exists in that direction, so nothing moves and no
        // metric is recorded.
        if (target != null) {
            // The slider is moved through the listener-free path first, so the only navigation
            // issued is the direct table of contents jump below, not a second jump from the
            // slider.
            setSliderPosition(target.se().avE());

            kindleReaderSDK.cpp().f(target);
            // Metrics are recorded only when a target entry exists; the default action type is
            // next chapter and is switched for rewind.
            TTSMetricsUtils.a(actionType, null);
        }
    }

    /**
     * Grid bag row holding a title, the current speed text and an arrow button that opens the
     * narration speed dialog; preferred, maximum and minimum size are all set to the same
     * orientation-specific dimension, fixing the panel's size.
     */
    private void buildReadingSpeedPanel() {
        readingSpeedPanel = new JPanel();

        readingSpeedPanel.setLayout(new GridBagLayout());

        Dimension size = landscape ? (Dimension)layoutResources.getObject("full.player.reading.speed.panel.landscape.size")
                : (Dimension)layoutResources.getObject("full.player.reading.speed.panel.size");

        readingSpeedPanel.setPreferredSize(size);
        readingSpeedPanel.setMaximumSize(size);
        readingSpeedPanel.setMinimumSize(size);

        Font font = (Font)layoutResources.getObject("full.player.reading.speed.font");

        // The title text is fixed at build time; the speed value label stays empty until
        // updateReadingSpeedLabel runs.
        readingSpeedTitleLabel = new JLabel(uiResources.getString("full.player.reading.speed.label.text"));
        readingSpeedTitleLabel.setName("readingSpeedTitleLabel");
        readingSpeedTitleLabel.setFont(font);

        Object constraints = layoutResources.getObject("full.player.reading.speed.title.label.constraints");
        readingSpeedPanel.add(readingSpeedTitleLabel, constraints);

        readingSpeedLabel = new JLabel();
        readingSpeedLabel.setName("readingSpeedStatusLabel");
        readingSpeedLabel.setFont(font);

        constraints = layoutResources.getObject("full.player.reading.speed.status.label.constraints");
        readingSpeedPanel.add(readingSpeedLabel, constraints);

        ImageIcon arrow = (ImageIcon)layoutResources.getObject("full.player.right.arrow.icon");
        ImageIcon arrowPressed = (ImageIcon)layoutResources.getObject("full.player.right.arrow.xor.icon");

        readingSpeedButton = new JButton();
        readingSpeedButton.setName("readingSpeedSelectionButton");

        readingSpeedButton.setBorder(null);
        readingSpeedButton.setIcon(arrow);
        readingSpeedButton.setPressedIcon(arrowPressed);

        // A new dialog is created on every press; this listener does not change the label, which
        // changes only through updateReadingSpeedLabel.
        readingSpeedButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent arg0) { 
                NarrationSpeedDialog dialog = new NarrationSpeedDialog(uiResources.getString("narration.speed.dialog.title"));
                dialog.postDialog();
            }
        });

        constraints = layoutResources.getObject("full.player.reading.speed.select.button.constraints");
        readingSpeedPanel.add(readingSpeedButton, constraints);
    }

    /**
     * Same grid bag arrangement as the reading speed panel but with no fixed size; the status
     * label is filled by updateSleepLabel from the controller's remaining time.
     */
    private void buildSleepTimerPanel() {
        sleepPanel = new JPanel();
        sleepPanel.setLayout(new GridBagLayout());

        sleepTitleLabel = new JLabel(uiResources.getString("full.player.sleep.timer.label.text"));
        sleepTitleLabel.setName("sleepTitleLabel");

        // This font is reused for the status label below.
        Font font = (Font)layoutResources.getObject("full.player.sleep.timer.font");
        sleepTitleLabel.setFont((Font)layoutResources.getObject("full.player.sleep.timer.font"));
        sleepTitleLabel.setText(uiResources.getString("full.player.sleep.timer.label.text"));

        Object constraints = layoutResources.getObject("full.player.sleep.title.label.constraints");

        sleepPanel.add(sleepTitleLabel, constraints);

        sleepStatusLabel = new JLabel();
        sleepStatusLabel.setName("sleepStatusLabel");
        sleepStatusLabel.setFont(font);

        constraints = layoutResources.getObject("full.player.sleep.status.label.constraints");
        sleepPanel.add(sleepStatusLabel, constraints);

        ImageIcon arrow = (ImageIcon)layoutResources.getObject("full.player.right.arrow.icon");
        ImageIcon arrowPressed = (ImageIcon)layoutResources.getObject("full.player.right.arrow.xor.icon");

        sleepButton = new JButton();
        sleepButton.setName("sleepTimerSelectionButton");
        sleepButton.setBorder(null);
        sleepButton.setIcon(arrow);
        sleepButton.setPressedIcon(arrowPressed);

        // Each press constructs a new sleep timer dialog; the status label follows through
        // onRemainingChanged while the full player is visible.
        sleepButton.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent arg0) { 
                SleepTimerDialog dialog = new SleepTimerDialog(uiResources.getString("sleep.timer.dialog.title"));
                dialog.postDialog();
            }
        });

        constraints = layoutResources.getObject("full.player.sleep.select.button.constraints");
        sleepPanel.add(sleepButton, constraints);
    }

    /**
     * Horizontal row of down button, slider and up button; the two buttons get their normal and
     * disabled icons here and their enabled state from updateVolumeControls.
     */
    private void buildVolumePanel() {
        volumePanel = new JPanel();
        volumePanel.setLayout(new BoxLayout(volumePanel, BoxLayout.X_AXIS));

        volumeUpButton = new JButton();
        volumeUpButton.setBorder(null);
        ImageIcon icon = (ImageIcon)layoutResources.getObject("full.player.volume.up.button.image");
        ImageIcon disableIcon = (ImageIcon)layoutResources.getObject("full.player.volume.up.button.image.disabled");

        volumeUpButton.setIcon(icon);
        volumeUpButton.setDisabledIcon(disableIcon);

        // Built between the two buttons so volumeSlider is assigned before the add calls at the
        // end of this method.
        buildVolumeSlider();

        volumeDownButton = new JButton();
        volumeDownButton.setBorder(null);
        icon = (ImageIcon)layoutResources.getObject("full.player.volume.down.button.image");
        disableIcon = (ImageIcon)layoutResources.getObject("full.player.volume.down.button.image.disabled");

        volumeDownButton.setDisabledIcon(disableIcon);
        volumeDownButton.setIcon(icon);

        volumePanel.add(volumeDownButton);
        volumePanel.add(volumeSlider);
        volumePanel.add(volumeUpButton);
    }

    /**
     * The resource minimum and maximum given to the constructor are replaced by the volume
     * service's range below.
     */
    private void buildVolumeSlider() {
        volumeSlider = new TTSSlider(SwingConstants.HORIZONTAL, 
                (Integer)layoutResources.getObject("full.player.volume.slider.min.value"),
                (Integer)layoutResources.getObject("full.player.volume.slider.max.value"));

        volumeSlider.setName("volumeSlider");

        volumeSlider.init();

        volumeSlider.putClientProperty("cycle.diameter", 
                layoutResources.getObject("full.player.volume.slider.circlediameter"));
        volumeSlider.putClientProperty("slide.height", 
                layoutResources.getObject("full.player.volume.slider.slideheight"));

        // The lower bound is one below the service's first value.
        volumeSlider.setRange(volumeService.cta() - 1, volumeService.csZ());

        Border border = (Border)layoutResources.getObject("full.player.volume.slider.border");
        volumeSlider.setBorder(border);
        // Unlike the position slider, every change event, during or after a drag, can reach the
        // volume service.
        volumeSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                TTSSlider source = (TTSSlider) e.getSource();

                // Example: dragging to 0 resets both the slider and the value to 1, and 1 is then
                // sent to the service if the current volume differs; a 0 arriving when no drag is
                // in progress is passed on unchanged.
                int volValue = source.getPosition();

                // keep the volume from being dragged down to zero
                if (source.getValueIsAdjusting() && volValue == 0) {
                    source.setPosition(1);
                    volValue = 1;       
                }
                // The volume service is called only when the value differs from the current
                // volume, so repeated change events for the same value do not reach the service.
                if (volValue != volumeService.csY()) {
                    try {
                        volumeService.qk(volValue);
                    } catch (VolumeControlException ex) {
                        // A failure is logged with the attempted value and the slider is not moved
                        // back.
                        LOG.error("setCurrentVolume(" + volValue + ")", ex);
                    }
                }               
            }  
        });
    }

    /**
     * The button comes from a helper that takes an underline thickness; its size is fixed to an
     * orientation-specific dimension and its text is set later by updateBluetoothLabel.
     */
    private void buildBluetoothButton() {
        // Bluetooth button
        Integer underlineThickness = 
                (Integer)layoutResources.getObject("full.player.button.underline.thickness");

        bluetoothButton = TTSUIUtils.jz(underlineThickness);
        bluetoothButton.setName("bluetoothButton");

        Dimension size;

        if (landscape) {
            size = (Dimension)layoutResources.getObject("full.player.bluetooth.button.landscape.size");
        } else {
            size = (Dimension)layoutResources.getObject("full.player.bluetooth.button.size");
        }

        bluetoothButton.setPreferredSize(size);
        bluetoothButton.setMinimumSize(size);
        bluetoothButton.setMaximumSize(size);

        Font font = (Font)layoutResources.getObject("full.player.bluetooth.button.font");
        bluetoothButton.setFont(font);

        bluetoothButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                LOG.info("BT button clicked.");
                // The task is submitted with the name given as the second argument, and the
                // listener returns at once so the event thread is not held by the Bluetooth call.
                ThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The Bluetooth call runs on a pool thread rather than the event
                            // thread; failures are only logged.
                            btService.ny(3);
                        } catch(CommunicationException | BluetoothSwitchOffException | NoConnectionException ex) {
                            LOG.error("Bluetooth button clicked", ex);
                        }
                    }
                }, "invoke BT ui");
            }
        });
    }

    /**
     * Builds the reading speed and sleep timer sub-panels first, then places them side by side
     * with a vertical separator in landscape or stacked with a horizontal separator in portrait,
     * each orientation with its own constraint keys.
     */
    private void buildSelectionPanel() {
        selectionPanel = new JPanel();       
        selectionPanel.setLayout(new GridBagLayout());
        selectionPanel.setLayout(new GridBagLayout());

        buildReadingSpeedPanel();
        buildSleepTimerPanel();

        Border border;

        Object constraints;

        if (landscape) {
            border = (Border)layoutResources.getObject("full.player.selection.panel.landscape.border");

            selectionPanel.add(readingSpeedPanel, layoutResources.getObject("full.player.reading.speed.panel.landscape.constraints"));
            KindleSeparator ks = new KindleSeparator(SwingConstants.VERTICAL);
            // In landscape the vertical separator gets a fixed size; in portrait the horizontal
            // separator's extent comes only from its grid bag constraints.
            ks.setPreferredSize((Dimension)layoutResources.getObject("full.player.selection.panel.separator.landscape.size"));
            ks.setMaximumSize((Dimension)layoutResources.getObject("full.player.selection.panel.separator.landscape.size"));
            ks.setMinimumSize((Dimension)layoutResources.getObject("full.player.selection.panel.separator.landscape.size"));

            constraints = layoutResources.getObject("full.player.selection.panel.separator.landscape.constraints");
            selectionPanel.add(ks, constraints);

            constraints = layoutResources.getObject("full.player.sleep.time.panel.separator.landscape.constraints");
            selectionPanel.add(sleepPanel, constraints);

        } else {
            border = (Border)layoutResources.getObject("full.player.selection.panel.border");
            constraints = layoutResources.getObject("full.player.reading.speed.panel.portrait.constraints");
            selectionPanel.add(readingSpeedPanel, constraints);

            KindleSeparator ks = new KindleSeparator(SwingConstants.HORIZONTAL);

            constraints = layoutResources.getObject("full.player.selection.panel.separator.portrait.constraints");
            selectionPanel.add(ks, constraints);

            constraints = layoutResources.getObject("full.player.sleep.time.panel.separator.portrait.constraints");
            selectionPanel.add(sleepPanel, constraints);
        }

        selectionPanel.setBorder(border);
    }

    /**
     * The volume panel and Bluetooth button must be built before this panel adds them; both
     * orientations add a horizontal separator, the volume row and the button, differing only in
     * border and constraint keys.
     */
    private void buildBottomPanel() {
        buildVolumePanel();
        buildBluetoothButton();

        bottomPanel = new JPanel();
        bottomPanel.setLayout(new GridBagLayout());

        Border border;
        Object constraints;

        if (landscape) {
            border = (Border)layoutResources.getObject("full.player.volume.and.bt.panel.landscape.border");

            constraints = layoutResources.getObject("full.player.volume.bt.panel.separator.landscape.constraints");
            bottomPanel.add(new KindleSeparator(SwingConstants.HORIZONTAL), constraints);

            constraints = layoutResources.getObject("full.player.volume.panel.landscape.constraints");
            bottomPanel.add(volumePanel, constraints);

            constraints = layoutResources.getObject("full.player.bluetooth.button.landscape.constraints");
            bottomPanel.add(bluetoothButton, constraints);
        } else {
            border = (Border)layoutResources.getObject("full.player.volume.and.bt.panel.border");

            constraints = layoutResources.getObject("full.player.volume.bt.panel.separator.portrait.constraints");
            bottomPanel.add(new KindleSeparator(SwingConstants.HORIZONTAL), constraints);

            constraints = layoutResources.getObject("full.player.volume.panel.portrait.constraints");
            bottomPanel.add(volumePanel, constraints);

            constraints = layoutResources.getObject("full.player.bluetooth.button.portrait.constraints");
            bottomPanel.add(bluetoothButton, constraints);
        }

        bottomPanel.setBorder(border);
    }

    /**
     * Picks the pause icons while playback is active and the play icons otherwise, replacing the
     * normal, pressed and disabled icons together so every button state shows the same symbol.
     */
    private void updatePlayPauseButton() {
        boolean isActive = TTSReaderUtils.isPlaybackActive();

        ImageIcon icon = isActive ? (ImageIcon)layoutResources.getObject("full.player.pause.button.image") :
            (ImageIcon)layoutResources.getObject("full.player.play.button.image");
        ImageIcon activeIcon = isActive ? (ImageIcon)layoutResources.getObject("full.player.pause.button.image.active") :
            (ImageIcon)layoutResources.getObject("full.player.play.button.image.active");
        ImageIcon disabledIcon = isActive ? (ImageIcon)layoutResources.getObject("full.player.pause.button.image.disabled") :
            (ImageIcon)layoutResources.getObject("full.player.play.button.image.disabled");


        playPauseButton.setBorder(null);
        playPauseButton.setIcon(icon);
        playPauseButton.setPressedIcon(activeIcon);
        playPauseButton.setDisabledIcon(disabledIcon);
    }

    private void updateJumpButtons() {
        // Example: when playback is not active, isPlaybackActive returns false and both jump
        // buttons are disabled, showing their disabled icons.
        boolean isJumpBackActive = TTSReaderUtils.isPlaybackActive();

        // Both jump buttons follow the same active check as the play and pause icon.
        jumpBackButton.setEnabled(isJumpBackActive);
        jumpForwardButton.setEnabled(isJumpBackActive);
    }

    private void updateBookTimeLabel() {
        // When the viewport or position manager is unavailable, getProgressText gives an empty
        // string, which clears the label.
        timeInBookLabel.setText(getProgressText(ProgressType.TIME_LEFT_IN_BOOK));
    }

    /**
     * An empty string is returned when either the viewport or the position manager is unavailable.
     */
    private String getProgressText(ProgressType pT) {
        
        // Both the navigator's viewport and the position manager must be present; the lookups are
        // chained through Optional, so a null from either SDK call skips formatting and leaves the
        // empty default.
        String progressText = "";
        Optional<IViewPort> optViewport = (Optional
                .ofNullable(kindleReaderSDK.cpn().cpw()))
                .map(IBookNavigator::oG);
        if (optViewport.isPresent()) {
            Optional<IPositionManager> optPositionMngr =
                    (Optional.ofNullable(kindleReaderSDK.cpn().cpx()));
            if (optPositionMngr.isPresent()) {
                // The position manager's result is returned as is; callers pass TIME_LEFT_IN_BOOK,
                // PAGE_NUMBERS or TIME_LEFT_IN_SECTION.
                progressText = optPositionMngr.get().a(pT, optViewport.get());
            }
        }
        
        return progressText;
    }

    /**
     * Looks up the entry at the slider's position rather than the reader's page; when the lookup
     * fails or finds nothing, the label keeps its previous text.
     */
    private void updateChapterLabel() {
        ITableOfContentsEntry tocEntry = null;
        try {
            tocEntry = TTSTOCUtils.a(positionSlider.getPosition(),
                    kindleReaderSDK.cpn().baV());
        } catch (IOException ex) {
            LOG.error("Couldn't find current toc entry", ex);
        } catch (TOCException ex2) {
            LOG.error("Couldn't find current toc entry", ex2);
        }
        
        if (null != tocEntry) {
            chapterLabel.setText(tocEntry.getLabel());
        }
    }

    private void updateProgressLabels() {
        // With a separator S from layout resources, the row reads page text, then S followed by
        // chapter time, then S followed by percent.
        String textSeparator = layoutResources.getString("full.player.scrubber.chrome.progress.separator");

        // The page label is set even when the text is empty, unlike the chapter time label below.
        String pageProgress = getProgressText(ProgressType.PAGE_NUMBERS);
        pageProgressLabel.setText(pageProgress);

        String timeLeftInChapter = getProgressText(ProgressType.TIME_LEFT_IN_SECTION);
        // The chapter time label is updated only when text is present, so an empty result leaves
        // the previous text in place.
        if((null != timeLeftInChapter) && (!timeLeftInChapter.isEmpty())) {
            timeLeftInChapter = textSeparator + timeLeftInChapter;
            chapterTimeLabel.setText(timeLeftInChapter);
        }

        String percent = "";
        // Progress comes from the navigator's current position, independently of the viewport used
        // for the other two labels; the formatter is a NumberFormat object from layout resources.
        Optional<?> readingProgress = (Optional
                .ofNullable(kindleReaderSDK.cpn().cpw()))
                .map(IBookNavigator::nX)
                .map(IPosition::avF);
        if (readingProgress.isPresent()) {
            NumberFormat percent_format =
                    (NumberFormat)layoutResources.getObject("full.player.reader.progressbar.percentage");
            // The text depends on that NumberFormat; if it is a percent instance, a value of 0.42
            // would read 42%.
            percent = percent_format.format(readingProgress.get());
        }
        // The separator is always prefixed, so the percent label shows only the separator when
        // progress is unknown.
        percent = textSeparator + percent;
        percentLabel.setText(percent);
    }
    
    /**
     * Reads two positions from the viewport and uses them as lower and upper bounds. Example:
     * bounds 1000 and 1500 with the slider at 1200 leave it alone; the slider at 900 snaps to 1000
     * through setSliderPosition, which also refreshes the chapter label.
     */
    private void syncSliderToPosition() {
        Optional<IViewPort> optViewport = (Optional
                .ofNullable(kindleReaderSDK.cpn().cpw()))
                .map(IBookNavigator::oG);
        if (optViewport.isPresent()) {
            // A missing first position leaves the slider unchanged.
            Optional<Integer> optPos1 = Optional.ofNullable(optViewport.get().mE())
                    .map(IPosition::avE);
            Optional<Integer> optPos2 = Optional.ofNullable(optViewport.get().mD())
                    .map(IPosition::avE);
            int position = positionSlider.getPosition();
            // move the slider only when it lies outside the visible range
            if (!optPos1.isPresent() || (optPos2.isPresent() && optPos1.get() <= position
                    && position <= optPos2.get())) {
                return;
            }
            // When only the start of the visible range is known, any slider value is treated as
            // outside and snaps to that start.
            setSliderPosition(optPos1.get());
        }
    }

    /**
     * Used by jumpChapter and syncSliderToPosition whenever the slider must follow the reader
     * instead of driving it.
     */
    private void setSliderPosition(int position) {
        // The change listener is detached while the slider is moved programmatically, so a sync
        // from the page does not feed back into a navigation call through the listener; it is
        // re-attached afterwards even though the label update in between can log errors.
        positionSlider.removeChangeListener(positionListener);
        // Moving the slider here never triggers a reader jump, because the listener that issues
        // the jump was removed on the line above.
        positionSlider.setPosition(position);
        // The chapter label is refreshed here because the detached listener would otherwise have
        // done it.
        updateChapterLabel();
        positionSlider.addChangeListener(positionListener);
    }

    /**
     * Repeats jumpChapter's lookups without navigating: the entry at the slider position and the
     * same two neighbour helpers decide whether each chapter button is enabled.
     */
    private void updateChapterButtons() {
        IBook book = kindleReaderSDK.cpn().baV();
        
        // With no open book the chapter buttons keep whatever enabled state they had.
        if (book == null) {
            return;
        }

        int pos = positionSlider.getPosition();
        ITableOfContentsEntry curr = null;
        try {
            curr = TTSTOCUtils.a(pos, book);
        } catch (IOException ex) {
            LOG.error("Failed to get current TOC entry", ex);
        } catch (TOCException ex2) {
            LOG.error("Failed to get current TOC entry", ex2);
        }

        // If the current entry cannot be found, the chapter buttons keep their previous enabled
        // state.
        if (null == curr) {
            return;
        }

        ITableOfContentsEntry next = null;
        ITableOfContentsEntry prev = null;

        try {
            // Unlike jumpChapter, a failure here is logged as a warning and the other direction is
            // still checked.
            prev = TTSTOCUtils.findTopLevelEntry(book.getTableOfContents(), curr);
        } catch(Exception ex) {
            LOG.warning("Book exception when trying to get previous entry :", ex);
        }

        try {
            next = TTSTOCUtils.a(book.getTableOfContents(), curr);
        } catch(Exception ex) {
            LOG.warning("Book exception when trying to get next entry :", ex);
        }

        // Each chapter button is enabled only when a neighbouring entry is found; a failed lookup
        // counts as having no neighbour.
        prevChapterButton.setEnabled(prev != null);
        nextChapterButton.setEnabled(next != null);
    }

    private void updateReadingSpeedLabel() {
        // The rate is read from the service each time and formatted with NarrationSpeedListRow's
        // static formatter.
        float currentSpeed = ttsReaderService.getRate();
        readingSpeedLabel.setText(NarrationSpeedListRow.formatSpeed(currentSpeed));
    }

    private void updateSleepLabel() {
        // The remaining time is read from the controller singleton and formatted with
        // SleepTimerListRow's static formatter.
        int remainingTime = SleepTimerController.getInstance().getRemaining();
        sleepStatusLabel.setText(SleepTimerListRow.formatLabel(remainingTime));
    }

    private void updateVolumeControls() {
        // The volume controls are enabled only while a Bluetooth connection is reported; the
        // slider is synced to the service's current volume either way.
        boolean enabled = TTSReaderUtils.isBluetoothConnected();

        volumeSlider.setEnabled(enabled);
        volumeDownButton.setEnabled(enabled);
        volumeUpButton.setEnabled(enabled);

        // If setting the position fires the volume slider's change listener, the value then equals
        // the current volume, so the listener makes no service call.
        volumeSlider.setPosition(volumeService.csY());
    }

    /**
     * Produces one of three texts: the off message, the not-connected message, or the connected
     * pattern filled in through MessageFormat, where a {0} in the pattern receives the device
     * name.
     */
    private void updateBluetoothLabel() {
        // bluetooth
        String btDevicename = null;
        // Every branch below assigns text before it is set on the button.
        String text;

        // A Bluetooth switch that is off takes precedence over any connection state.
        if (!btService.bLS()) {
            // Bluetooth off
            text = uiResources.getString("bluetooth.device.off");
        } else {
            try {
                BluetoothConnection conn = btService.bLV();
                if (conn != null) {
                    btDevicename = conn.lI();
                }
            } catch (Exception ex) {
                LOG.error("BTService.getActiveConnection", ex);
            }
            // A failed or absent connection lookup leaves the device name null, which takes the
            // not-connected branch.
            if (StringUtils.pU(btDevicename)) {
                // no connect
                text = uiResources.getString("bluetooth.device.no.connected");
            } else {
                String pattern = uiResources.getString("bluetooth.device.connected.format");
                text = MessageFormat.format(pattern, btDevicename);
            }
        }

        bluetoothButton.setText(text);
    }

    /**
     * Refreshes every control from the current service state; it expects all panels to be built
     * already.
     */
    private void refreshAll() {
        // Order matters: syncSliderToPosition runs before updateChapterButtons, so the chapter
        // buttons are judged at the synced slider position, and updateBluetoothLabel reads the
        // same service state that updateVolumeControls just used.
        updatePlayPauseButton();
        
        updateJumpButtons();
        syncSliderToPosition();
        updateBookTimeLabel();
        updateProgressLabels();
        updateChapterButtons();
        updateReadingSpeedLabel();
        updateSleepLabel();
        updateVolumeControls();
        updateBluetoothLabel();
    }

    // implements NavigationHandler
    public void a(ReaderNavigationEvent<IBook> event) {
        // Navigation events are dropped when the full player is not shown, so the labels can be
        // stale until the next full refresh.
        if (!isFullPlayerVisible()) {
            return;
        }

        // Only the three page movement events refresh the slider and progress; every other event
        // type reaches the default case and is ignored.
        switch (event.cyE()) {
            case JUMP_PAGE:
            case NEXT_PAGE:
            case PREVIOUS_PAGE:
                // UI updates are posted to the Swing event thread, because these callbacks can
                // arrive from other threads.
                SwingUtilities.invokeLater(new Runnable() { 
                    public void run() {
                        // Sync runs first so updateChapterButtons reads the slider at the new
                        // page.
                        syncSliderToPosition();
                        updateBookTimeLabel();
                        updateProgressLabels();
                        updateChapterButtons();
                    }
                });
                break;
            default:
                break;
        }
    }

    // implements player listener
    @Override
    public void b(float speed) {
        if (!isFullPlayerVisible()) {
            return;
        }

        // The speed argument is not used; the label reads the rate back from the service on the
        // event thread.
        SwingUtilities.invokeLater(new Runnable() { 
            public void run(){ 
                updateReadingSpeedLabel();
            }
        });

    }

    @Override
    public void a(TTSReaderPlayerState state) {
        if (!isFullPlayerVisible()) {
            return;
        }

        // Visibility is checked on the calling thread before posting, while the seeking check runs
        // later on the event thread.
        SwingUtilities.invokeLater(new Runnable() { 
            public void run(){ 
                // take no action while a seek is ongoing
                if (!ttsReaderService.getModel().isSeeking()) {
                    updatePlayPauseButton();
                    updateJumpButtons();
                }
            }
        });
    }

    /**
     * The view counts as visible only when the screen check passes and the view model mode is the
     * full player.
     */
    private boolean isFullPlayerVisible()  {
        // Every listener callback in this class returns early when this is false, except
        // onRotation and the empty AvrcpCommand handler.
        return TTSScreenUtils.isHeaderBarVisible() && (TTSPlayerViewModel.getInstance().getViewMode() == PlayerViewMode.FULL_PLAYER);
    }

    public void a(AvrcpCommand command) {
        // not needed
    }

    /**
     * A Bluetooth state change refreshes both the label and the volume controls, because the
     * volume controls' enabled state depends on the connection; the state argument itself is not
     * read.
     */
    public void a(final BluetoothState state) {
        if (!isFullPlayerVisible()) {
            return;
        }

        SwingUtilities.invokeLater(new Runnable() { 
            public void run() { 
                updateBluetoothLabel();
                updateVolumeControls();
            }
        });
    }

    /**
     * this event notifies that the sleep timer interval is changed
     */
    @Override
    public void onRemainingChanged(int mins) {
        if (!isFullPlayerVisible()) {
            return;
        }

        // The mins argument is not used; updateSleepLabel reads the remaining time from the
        // controller.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                updateSleepLabel();
            }
        });
    }

    /**
     * Reads the displayed speed back from readingSpeedLabel, so the result reflects the last
     * updateReadingSpeedLabel call.
     */
    private String getSpeedValueText(){
        String speedText=readingSpeedLabel.getText();
        // A single trailing "x" is removed from the speed text, so for example "1.5x" becomes
        // "1.5".
        if (speedText.endsWith("x"))
        {
            speedText=speedText.substring(0,speedText.length()-1);
        }
        return speedText;
    }

    
    /**
     * Returns null only when AccessibleUtils gives no data and the component is enabled.
     */
    private HashMap getAccessData(JComponent com){
        HashMap accessMap = AccessibleUtils.getAccessData(com);
        // For a disabled component, the unsupported markers are merged into its accessibility
        // data, or used alone when there is no data.
        if(!com.isEnabled()){
            if(accessMap!=null){
                accessMap.putAll(AccessibleUtils.getUnSupportedAccessDataMap());
            }else{
                accessMap = AccessibleUtils.getUnSupportedAccessDataMap();
            }
          
        }
        return accessMap;
    }
    
    private PanelWidgetData createPanelWidgetData(){
        // The view's component name, set in the constructor, is passed as the identifier.
        return new PanelWidgetData(this, "view-metadata", getName());
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        // No accessibility details are given for any name; getWidgetNames reports no names to ask
        // about.
        return null;
    }

    @Override
    public List getWidgetNames() {
        // Collections.EMPTY_LIST is the shared immutable empty list, so callers cannot add to it.
        return Collections.EMPTY_LIST;
    }

    public UIWidgetData getWidgetInfo(String name) {
        return null;
    }

    public boolean shouldEnumerateChildren() {
        // Returning false reports that the children of this view are not to be enumerated.
        return false;
    }       
}
