/*
 * Shows a compact text-to-speech bar whose content depends on whether a voice is installed and on
 * the state of its download. The constructor registers this component with the reader SDK through
 * cpq().c, with TTSReaderService and with VoiceDownloadHelper, then builds three panels and fills
 * them once. After that, player-state, download-status and restart callbacks schedule updateView
 * on the Swing event thread through refresh, but only while isMiniPlayerShown holds. updateView
 * picks one show method; each show method clears and refills the left, center and right panels and
 * reuses the single titleLabel. EH removes the three registrations made in the constructor.
 */
package com.amazon.ebook.ttsreader.ui.gui;

import com.amazon.agui.swing.KindleSeparator;
import com.amazon.ebook.ttsreader.model.TTSPlayerViewModel;
import com.amazon.ebook.ttsreader.player.PlayerListener;
import com.amazon.ebook.ttsreader.player.PlayerViewMode;
import com.amazon.ebook.ttsreader.player.TTSReaderPlayerState;
import com.amazon.ebook.ttsreader.ui.common.Unloadable;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderA11yResources;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUILayoutResources;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources;
import com.amazon.ebook.ttsreader.utils.TTSReaderUtils;
import com.amazon.ebook.ttsreader.utils.TTSScreenUtils;
import com.amazon.ebook.ttsreader.utils.TTSUIOperationUtils;
import com.amazon.ebook.ttsreader.utils.TTSUIUtils;
import com.amazon.ebook.ttsreader.utils.VoiceDownloadUtils;
import com.amazon.ebook.ttsreader.voice.VoiceDownloadHelper;
import com.amazon.ebook.ttsreader.voice.VoiceDownloadListener;
import com.amazon.ebook.ttsreader.voice.VoiceDownloadStatusData;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.ttsvoiceservice.models.TTSDownloadStatus;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoiceStatus;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.control.util.TransferUtils;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.reader.commons.events.NavigationHandler;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookNavigator;
import com.amazon.kindle.reader.commons.position.ProgressType;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionListener;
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

/**
 * Acts as a listener for player state, voice download events and reader page navigation. It also
 * supports unloading through EH, which must be called to undo the registrations made by the
 * constructor.
 */
public class TTSMiniPlayerView extends JComponent implements PlayerListener,
        Unloadable,
        VoiceDownloadListener, NavigationHandler<IBook> {

    private static final Log LOG = Log.uf(TTSMiniPlayerView.class.getSimpleName());

    /**
     * Obtained from Framework when the field is initialised. Calls through cpq, cpo and cpn on it
     * are used for registration, for view calls from buttons and navigation, and for the time-left
     * lookup.
     */
    private IKindleReaderSDK kindleReaderSdk =
            Framework.getService(IKindleReaderSDK.class);
    /**
     * Kept after the constructor registers this view on it. Button actions pass it to
     * TTSUIOperationUtils, and the player-state callback reads its model to check whether a seek
     * is in progress.
     */
    private TTSReaderService ttsReaderService;

    /**
     * The three panels and the title label are each created once. Later state changes only replace
     * their children.
     */
    private JPanel leftPanel;
    private JPanel centerPanel;
    private JPanel rightPanel;
    /**
     * The one title label is shared by every state. Each show method sets its text, then removes
     * it from centerPanel and adds it back, so it appears in only one place.
     */
    private JLabel titleLabel;

    /**
     * Borders, fonts, icons and integer sizes are looked up by key and cast at each use. A key
     * holding a value of another type fails with ClassCastException at the cast.
     */
    private final ResourceBundle layoutResources;
    private final ResourceBundle uiResources;

    /**
     * Both bundles are assigned before initUI runs, because every init and show method reads them.
     */
    public TTSMiniPlayerView() {
        kindleReaderSdk.cpq().c(this);
        ttsReaderService = Framework.getService(TTSReaderService.class);
        ttsReaderService.addListener(this);
        VoiceDownloadHelper.getInstance().a(this);
        this.layoutResources = TTSReaderUILayoutResources.getResourceBundle();
        this.uiResources = TTSReaderUIResources.getResourceBundle();

        initUI();
    }

    private void initUI() {
        // BorderLayout places a separator across the top and the three panels west, center and
        // east.
        setLayout(new BorderLayout());

        initLeftPanel();

        initCenterPanel();

        initRightPanel();

        add(new KindleSeparator(0), BorderLayout.NORTH);
        add(leftPanel, BorderLayout.WEST);
        add(centerPanel, BorderLayout.CENTER);
        add(rightPanel, BorderLayout.EAST);

        // The first fill runs directly inside the constructor. Later fills go through refresh and
        // invokeLater.
        updateView();
    }

    private void initLeftPanel() {
        leftPanel = new JPanel();
        leftPanel.setBorder((Border) layoutResources.getObject("mini.player.left.panel.border"));
        // X_AXIS lays the left panel's single icon, button or spinner out in a row.
        leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.X_AXIS));
    }

    private void initCenterPanel() {
        centerPanel = new JPanel();
        // Y_AXIS stacks the title above a second line, which is either a button or a label.
        centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));

        // The label is created here but not added to any panel. Each show method adds it to
        // centerPanel after clearing that panel.
        titleLabel = new JLabel(uiResources.getString("text.to.speech"));
        titleLabel.setFont((Font) layoutResources.getObject("mini.player.top.label.font"));
        titleLabel.setBorder((Border) layoutResources.getObject("mini.player.title.label.border"));
    }

    private void initRightPanel() {
        rightPanel = new JPanel();
        // Holds a row of controls in the error and player states and is left empty in the other
        // states.
        rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.X_AXIS));
    }

    /**
     * Swing components should only be changed on the event dispatch thread. Queuing updateView
     * there lets listener callbacks call this method from any thread.
     */
    public void refresh() {
        SwingUtilities.invokeLater(this::updateView);
    }

    /**
     * Refreshes are skipped while the header bar is hidden or the view mode is not MINI_PLAYER.
     */
    private void refreshIfMiniPlayerShown() {
        if (isMiniPlayerShown()) {
            refresh();
        }
    }

    /**
     * Reads the voice status and the latest download data, then chooses one layout. For example,
     * VOICE_NOT_INSTALLED_DOWNLOAD_IN_PROGRESS with data status DOWNLOAD_IN_PROGRESS leads to
     * showDownloading. If that voice status comes with null data or an unlisted data status, no
     * branch runs and the panels keep their previous content.
     */
    private void updateView() {
        final TTSVoiceStatus status = VoiceDownloadUtils.getVoiceStatus();
        VoiceDownloadStatusData downloadStatusData = VoiceDownloadHelper.getInstance().getDownloadStatus();

        // When the voice is not installed, failure data shows the error and retry layout. Null
        // data, or data that is not a failure, shows the download button.
        if (status == TTSVoiceStatus.VOICE_NOT_INSTALLED) {
            // A null downloadStatusData gives an empty Optional, so the filter is never evaluated
            // and control reaches showDownloadButton.
            if (Optional.ofNullable(downloadStatusData)
                    .filter(data -> VoiceDownloadUtils.isFailure(downloadStatusData)).isPresent()) {
                showDownloadError(downloadStatusData.errorCode);
            } else {
                showDownloadButton();
            }
        } else if (status == TTSVoiceStatus.VOICE_NOT_INSTALLED_DOWNLOAD_IN_PROGRESS) {
            if (Optional.ofNullable(downloadStatusData).filter(d -> d.status == TTSDownloadStatus.DOWNLOAD_SCHEDULED)
                    .isPresent()) {
                showDownloadQueued();
            } else if (Optional.ofNullable(downloadStatusData).filter(d -> d.status == TTSDownloadStatus.DOWNLOAD_IN_PROGRESS)
                    .isPresent()) {
                showDownloading();
            } else if (Optional.ofNullable(downloadStatusData).filter(d -> d.status == TTSDownloadStatus.INSTALLATION_IN_PROGRESS)
                    .isPresent()) {
                showInstalling();
            } else if (Optional.ofNullable(downloadStatusData).filter(d -> d.status == TTSDownloadStatus.DOWNLOAD_DEFERRED)
                    .isPresent()) {
                showDownloadDeferred(downloadStatusData.errorCode);
            }
        } else if (status == TTSVoiceStatus.VOICE_INSTALLED) {
            showPlayerControls();
        } else if (status == TTSVoiceStatus.VOICE_NOT_READY) {
            if (Optional.ofNullable(downloadStatusData).filter(d -> d.status == TTSDownloadStatus.INSTALLATION_IN_PROGRESS)
                    .isPresent()) {
                showInstalling();
            } else {
                showConsistencyCheck();
            }
        } else {
            // Any other status, including null, is only logged. The panels are left unchanged, and
            // null download data is logged as an empty string.
            LOG.error("Unexpected state: voice status: " + status + ", download status: " +
                    (downloadStatusData == null ? "" : downloadStatusData.status + "/" + downloadStatusData.errorCode));
        }

        // Children were removed and added, so the layout has to be recomputed before the repaint
        // shows the new content.
        revalidate();
        repaint();
    }

    /**
     * The same listener is attached to both the icon button and the text button, so either one
     * starts the download.
     */
    private void showDownloadButton() {
        // startDownload runs on a ThreadPool task named "Download Voice", and its boolean result
        // is only logged. The panels change only when a later callback or refresh runs updateView.
        final ActionListener downloadAction = e -> ThreadPool.getInstance().execute(() -> {
            if (VoiceDownloadHelper.getInstance().startDownload("cmn_cn")) {
                LOG.info("Start downloading voice.");
            } else {
                LOG.error("Fail to start downloading voice.");
            }
        }, "Download Voice");

        // Each show method clears a panel before filling it, so components from the previous state
        // do not pile up.
        leftPanel.removeAll();
        JButton downloadButton = new JButton();
        downloadButton.setIcon((ImageIcon) layoutResources.getObject("mini.player.download.image"));
        downloadButton.setPressedIcon((ImageIcon) layoutResources.getObject("mini.player.download.image.active"));
        downloadButton.setBorder(null);
        downloadButton.addActionListener(downloadAction);
        leftPanel.add(downloadButton);

        centerPanel.removeAll();
        titleLabel.setText(uiResources.getString("text.to.speech"));
        // The text button comes from TTSUIUtils.a, which is given the underline thickness and the
        // button border from the layout bundle. The same call builds the bottom button in every
        // state that has one.
        JButton downloadTextButton = TTSUIUtils.a(
                (int) layoutResources.getObject("mini.player.button.underline.thickness"),
                (Border) layoutResources.getObject("mini.player.underline.button.border"));
        downloadTextButton.setFont((Font) layoutResources.getObject("mini.player.bottom.button.font"));
        downloadTextButton.setText(uiResources.getString("mini.player.download.button.default.text"));
        downloadTextButton.addActionListener(downloadAction);
        // The tag names stay the same across states. The title is always "Mini_Title_Label" and
        // the bottom button is always "Mini_Download_Button", whatever text it shows.
        TTSUIUtils.a(titleLabel, Boolean.TRUE, "Mini_Title_Label");
        TTSUIUtils.a(downloadTextButton, Boolean.TRUE, "Mini_Download_Button");
        centerPanel.add(titleLabel);
        centerPanel.add(downloadTextButton);

        // States with an action button use the default center border. The installing,
        // consistency-check and player states use the download.success border.
        Border hoverBorder = (Border) layoutResources.getObject("mini.player.center.panel.default.border");
        centerPanel.setBorder(hoverBorder);

        // Emptying the right panel removes the close button or player controls left over from an
        // earlier state.
        rightPanel.removeAll();
    }

    private void showDownloadQueued() {
        leftPanel.removeAll();
        // A new spinner is created on every rebuild; the previous one is dropped when leftPanel is
        // cleared.
        ProgressSpinner progressSpinner = new ProgressSpinner();
        progressSpinner.setVerticalAlignment(SwingConstants.CENTER);
        progressSpinner.setHorizontalAlignment(SwingConstants.CENTER);
        leftPanel.add(progressSpinner);

        centerPanel.removeAll();
        titleLabel.setText(uiResources.getString("mini.player.download.queued.text"));
        JButton cancelButton = TTSUIUtils.a(
                (int) layoutResources.getObject("mini.player.button.underline.thickness"),
                (Border) layoutResources.getObject("mini.player.underline.button.border"));
        cancelButton.setFont((Font) layoutResources.getObject("mini.player.bottom.button.font"));
        cancelButton.setText(uiResources.getString("mini.player.download.button.cancel.text"));
        // cancelDownload runs directly on the event thread. The view changes once the helper's
        // callbacks trigger another refresh.
        cancelButton.addActionListener(e -> VoiceDownloadHelper.getInstance().cancelDownload());
        TTSUIUtils.a(titleLabel, Boolean.TRUE, "Mini_Title_Label");
        TTSUIUtils.a(cancelButton, Boolean.TRUE, "Mini_Download_Button");
        centerPanel.add(titleLabel);
        centerPanel.add(cancelButton);

        Border hoverBorder = (Border) layoutResources.getObject("mini.player.center.panel.default.border");
        centerPanel.setBorder(hoverBorder);

        rightPanel.removeAll();
    }

    private void showDownloadError(int errorCode) {
        leftPanel.removeAll();
        JLabel iconLabel = new JLabel((ImageIcon) layoutResources.getObject("mini.player.download.error.icon"));
        leftPanel.add(iconLabel);

        centerPanel.removeAll();
        titleLabel.setText(uiResources.getString("mini.player.title.label.error.text"));
        JButton retryButton = TTSUIUtils.a(
                (int) layoutResources.getObject("mini.player.button.underline.thickness"),
                (Border) layoutResources.getObject("mini.player.underline.button.border"));
        retryButton.setFont((Font) layoutResources.getObject("mini.player.bottom.button.font"));
        retryButton.setText(uiResources.getString("mini.player.download.button.retry.text"));
        // Retry cancels any existing download first, then starts a new one with the same voice
        // identifier the download button uses. Only the outcome of startDownload is logged.
        retryButton.addActionListener(e -> {
            VoiceDownloadHelper.getInstance().cancelDownload();
            if (VoiceDownloadHelper.getInstance().startDownload("cmn_cn")) {
                LOG.info("Retry downloading voice.");
            } else {
                LOG.error("Fail to retry downloading voice.");
            }
        });

        TTSUIUtils.a(titleLabel, Boolean.TRUE, "Mini_Title_Label");
        TTSUIUtils.a(retryButton, Boolean.TRUE, "Mini_Download_Button");

        centerPanel.add(titleLabel);
        centerPanel.add(retryButton);

        Border hoverBorder = (Border) layoutResources.getObject("mini.player.center.panel.default.border");
        centerPanel.setBorder(hoverBorder);

        // Only the error layout puts a close control on the right panel.
        rightPanel.removeAll();
        rightPanel.add(new KindleSeparator(1));
        ImageIcon closeImage = (ImageIcon) layoutResources.getObject("mini.player.close.image");
        ImageIcon closeImageActive = (ImageIcon) layoutResources.getObject("mini.player.close.image.active");
        JButton closeButton = new JButton();
        closeButton.setBorder(null);
        closeButton.setIcon(closeImage);
        closeButton.setPressedIcon(closeImageActive);
        // Closing cancels the download, passes PlayerViewMode.HIDDEN to the view model's a method,
        // then calls cpo().ld(true) on the SDK.
        closeButton.addActionListener(e -> {
            VoiceDownloadHelper.getInstance().cancelDownload();

            TTSPlayerViewModel.getInstance().a(PlayerViewMode.HIDDEN);
            kindleReaderSdk.cpo().ld(true);
        });
        // The close button is tagged "Mini_Close_Button" and given the "close.label" text from the
        // accessibility bundle.
        TTSUIUtils.a(closeButton, Boolean.TRUE, "Mini_Close_Button",
                TTSReaderA11yResources.getResourceBundle().getString("close.label"));
        rightPanel.add(new KindleSeparator(1));
        rightPanel.add(closeButton);
    }

    /**
     * The title takes the helper's current progress text. Later progress callbacks change only
     * this text, without rebuilding the panels.
     */
    private void showDownloading() {
        leftPanel.removeAll();
        ProgressSpinner progressSpinner = new ProgressSpinner();
        progressSpinner.setVerticalAlignment(SwingConstants.CENTER);
        progressSpinner.setHorizontalAlignment(SwingConstants.CENTER);
        leftPanel.add(progressSpinner);

        centerPanel.removeAll();
        titleLabel.setText(VoiceDownloadHelper.getInstance().getDownloadProgressText());
        JButton cancelButton = TTSUIUtils.a(
                (int) layoutResources.getObject("mini.player.button.underline.thickness"),
                (Border) layoutResources.getObject("mini.player.underline.button.border"));
        cancelButton.setFont((Font) layoutResources.getObject("mini.player.bottom.button.font"));
        cancelButton.setText(uiResources.getString("mini.player.download.button.cancel.text"));
        cancelButton.addActionListener(e -> VoiceDownloadHelper.getInstance().cancelDownload());
        TTSUIUtils.a(titleLabel, Boolean.TRUE, "Mini_Title_Label");
        TTSUIUtils.a(cancelButton, Boolean.TRUE, "Mini_Download_Button");
        centerPanel.add(titleLabel);
        centerPanel.add(cancelButton);

        Border hoverBorder = (Border) layoutResources.getObject("mini.player.center.panel.default.border");
        centerPanel.setBorder(hoverBorder);

        rightPanel.removeAll();
    }

    /**
     * The first matching test picks the title. Active-transfer codes get the connection-required
     * text, codes accepted by TransferUtils.nj get the insufficient-space text, and any other code
     * gets the queued text. A code that passes both tests therefore shows connection-required.
     */
    private void showDownloadDeferred(int errorCode) {
        leftPanel.removeAll();
        ProgressSpinner progressSpinner = new ProgressSpinner();
        progressSpinner.setVerticalAlignment(SwingConstants.CENTER);
        progressSpinner.setHorizontalAlignment(SwingConstants.CENTER);
        leftPanel.add(progressSpinner);

        centerPanel.removeAll();
        String defferedDownloadText;
        if (VoiceDownloadUtils.isTransferActive(errorCode)) {
            defferedDownloadText = uiResources.getString("mini.player.download.connection.required.text");
        } else if (TransferUtils.nj(errorCode)) {
            defferedDownloadText = uiResources.getString("mini.player.download.insufficient.space.text");
        } else {
            defferedDownloadText = uiResources.getString("mini.player.download.queued.text");
        }
        titleLabel.setText(defferedDownloadText);
        JButton cancelButton = TTSUIUtils.a(
                (int) layoutResources.getObject("mini.player.button.underline.thickness"),
                (Border) layoutResources.getObject("mini.player.underline.button.border"));
        cancelButton.setFont((Font) layoutResources.getObject("mini.player.bottom.button.font"));
        cancelButton.setText(uiResources.getString("mini.player.download.button.cancel.text"));
        cancelButton.addActionListener(e -> VoiceDownloadHelper.getInstance().cancelDownload());
        TTSUIUtils.a(titleLabel, Boolean.TRUE, "Mini_Title_Label");
        TTSUIUtils.a(cancelButton, Boolean.TRUE, "Mini_Download_Button");
        centerPanel.add(titleLabel);
        centerPanel.add(cancelButton);

        Border hoverBorder = (Border) layoutResources.getObject("mini.player.center.panel.default.border");
        centerPanel.setBorder(hoverBorder);

        rightPanel.removeAll();
    }

    /**
     * No button is offered while installing. The spinner, the title and a hint label are shown
     * until a later status change rebuilds the panels.
     */
    private void showInstalling() {
        leftPanel.removeAll();
        ProgressSpinner progressSpinner = new ProgressSpinner();
        progressSpinner.setVerticalAlignment(SwingConstants.CENTER);
        progressSpinner.setHorizontalAlignment(SwingConstants.CENTER);
        leftPanel.add(progressSpinner);

        centerPanel.removeAll();
        titleLabel.setText(uiResources.getString("mini.player.download.installing.text"));
        JLabel progressLabel = new JLabel(uiResources.getString("mini.player.download.installing.hint.text"));
        progressLabel.setFont((Font) layoutResources.getObject("mini.player.bottom.button.font"));
        TTSUIUtils.a(titleLabel, Boolean.TRUE, "Mini_Title_Label");
        TTSUIUtils.a(progressLabel, Boolean.TRUE, "Mini_Progress_Label");
        centerPanel.add(titleLabel);
        centerPanel.add(progressLabel);

        Border border = (Border) layoutResources.getObject("mini.player.center.panel.download.success.border");
        centerPanel.setBorder(border);

        rightPanel.removeAll();
    }

    /**
     * Same layout as installing, with the consistency-check title and hint text.
     */
    private void showConsistencyCheck() {
        leftPanel.removeAll();
        ProgressSpinner progressSpinner = new ProgressSpinner();
        progressSpinner.setVerticalAlignment(SwingConstants.CENTER);
        progressSpinner.setHorizontalAlignment(SwingConstants.CENTER);
        leftPanel.add(progressSpinner);

        centerPanel.removeAll();
        titleLabel.setText(uiResources.getString("mini.player.download.consistency.check.text"));
        JLabel progressLabel = new JLabel(uiResources.getString("mini.player.download.consistency.check.hint.text"));
        progressLabel.setFont((Font) layoutResources.getObject("mini.player.bottom.button.font"));
        TTSUIUtils.a(titleLabel, Boolean.TRUE, "Mini_Title_Label");
        TTSUIUtils.a(progressLabel, Boolean.TRUE, "Mini_Progress_Label");
        centerPanel.add(titleLabel);
        centerPanel.add(progressLabel);

        Border border = (Border) layoutResources.getObject("mini.player.center.panel.download.success.border");
        centerPanel.setBorder(border);

        rightPanel.removeAll();
    }

    /**
     * The left panel stays empty. The center shows the title and the time left, and the right
     * panel holds seek, play or pause, and extended-view buttons.
     */
    private void showPlayerControls() {
        leftPanel.removeAll();

        centerPanel.removeAll();
        titleLabel.setText(uiResources.getString("text.to.speech"));
        JLabel timeLeftLabel = new JLabel();
        timeLeftLabel.setFont((Font) layoutResources.getObject("mini.player.bottom.button.font"));
        // The label stays empty if the time-left lookup finds nothing.
        setTimeLeftText(timeLeftLabel);
        TTSUIUtils.a(titleLabel, Boolean.TRUE, "Mini_Title_Label");
        TTSUIUtils.a(timeLeftLabel, Boolean.TRUE, "Mini_Progress_Label");
        centerPanel.add(titleLabel);
        centerPanel.add(timeLeftLabel);

        Border border = (Border) layoutResources.getObject("mini.player.center.panel.download.success.border");
        centerPanel.setBorder(border);

        rightPanel.removeAll();
        // Playback state is read once per rebuild. Icons, enabled state and accessibility labels
        // stay as built until the next player-state callback rebuilds them.
        final boolean isPlaying = TTSReaderUtils.isPlaybackActive();
        JButton seekBackwardButton = new JButton();
        seekBackwardButton.setBorder(null);
        final ImageIcon seekBackwardImage = (ImageIcon) layoutResources.getObject("mini.player.seekbackward.button.image");
        final ImageIcon seekBackwardImageActive = (ImageIcon) layoutResources.getObject("mini.player.seekbackward.button.image.active");
        final ImageIcon seekBackwardImageDisabled = (ImageIcon) layoutResources.getObject("mini.player.seekbackward.button.image.disabled");
        seekBackwardButton.setIcon(seekBackwardImage);
        seekBackwardButton.setPressedIcon(seekBackwardImageActive);
        seekBackwardButton.setDisabledIcon(seekBackwardImageDisabled);
        // Seeking backward is enabled only during playback; otherwise the disabled icon is shown.
        seekBackwardButton.setEnabled(isPlaying);
        // The click passes the reader service to TTSUIOperationUtils.a.
        seekBackwardButton.addActionListener(e -> TTSUIOperationUtils.a(ttsReaderService));
        TTSUIUtils.a(seekBackwardButton, isPlaying, "Mini_Seek_Button",
                TTSReaderA11yResources.getResourceBundle().getString("rewind.label"));

        JButton playButton = new JButton();
        playButton.setBorder(null);
        // While playing, the button shows the pause icons and the "pause.label" accessibility
        // text; otherwise it shows the play icons and "play.label". Both cases call playOrPause.
        final ImageIcon playImage = isPlaying ? (ImageIcon) layoutResources.getObject("mini.player.pause.button.image") :
                (ImageIcon) layoutResources.getObject("mini.player.play.button.image");
        final ImageIcon playImageActive = isPlaying ? (ImageIcon) layoutResources.getObject("mini.player.pause.button.image.active") :
                (ImageIcon) layoutResources.getObject("mini.player.play.button.image.active");
        playButton.setIcon(playImage);
        playButton.setPressedIcon(playImageActive);
        playButton.addActionListener(e -> TTSUIOperationUtils.playOrPause(ttsReaderService));
        TTSUIUtils.a(playButton, Boolean.TRUE, "Mini_Play_Button",
                TTSReaderA11yResources.getResourceBundle().getString(isPlaying ? "pause.label" : "play.label"));

        JButton extendViewButton = new JButton();
        extendViewButton.setBorder(null);
        final ImageIcon extendViewImage = (ImageIcon) layoutResources.getObject("mini.player.extend.view.image");
        final ImageIcon extendViewImageActive = (ImageIcon) layoutResources.getObject("mini.player.extend.view.image.active");
        extendViewButton.setIcon(extendViewImage);
        extendViewButton.setPressedIcon(extendViewImageActive);
        // Passes PlayerViewMode.FULL_PLAYER to the view model, then calls cpo().ld(true), matching
        // the close button's sequence but with a different mode.
        extendViewButton.addActionListener(e -> {
            TTSPlayerViewModel.getInstance().a(PlayerViewMode.FULL_PLAYER);
            kindleReaderSdk.cpo().ld(true);
        });
        TTSUIUtils.a(extendViewButton, Boolean.TRUE, "Mini_Extra_Button",
                TTSReaderA11yResources.getResourceBundle().getString("more.tts.options.label"));

        // The strut widths are integers from the layout bundle. The row order is seek, strut,
        // play, strut, separator, then the extended-view button.
        int seekBackwardButtonStrut = (int) layoutResources.getObject("mini.player.seek.backward.button.right.strut");
        int playButtonStrut = (int) layoutResources.getObject("mini.player.play.button.right.strut");

        rightPanel.add(seekBackwardButton);
        rightPanel.add(Box.createHorizontalStrut(seekBackwardButtonStrut));
        rightPanel.add(playButton);
        rightPanel.add(Box.createHorizontalStrut(playButtonStrut));
        rightPanel.add(new KindleSeparator(1));
        rightPanel.add(extendViewButton);
    }

    /**
     * Text is set only when cpn().cpw() is non-null, its oG value is non-null, and cpn().cpx() is
     * non-null. The text is whatever the position manager's a method returns for TIME_LEFT_IN_BOOK
     * at that viewport.
     */
    private void setTimeLeftText(JLabel timeLeftLabel) {
        Optional.ofNullable(kindleReaderSdk.cpn().cpw())
                .map(IBookNavigator::oG)
                .ifPresent(currentViewPort -> Optional.ofNullable(kindleReaderSdk.cpn().cpx())
                        .ifPresent(positionManager -> timeLeftLabel.setText(
                                positionManager.a(ProgressType.TIME_LEFT_IN_BOOK, currentViewPort))));
    }

    /*
    Navigation handler
     */
    public void a(ReaderNavigationEvent<IBook> readerNavigationEvent) {
        // Only page jumps and next or previous page turns are handled. They return early when the
        // header bar is hidden or the full player is showing; otherwise cpo().ld(false) is queued
        // on the event thread.
        switch (readerNavigationEvent.cyE()) {
            case JUMP_PAGE:
            case NEXT_PAGE:
            case PREVIOUS_PAGE:
                if (!TTSScreenUtils.isHeaderBarVisible() || TTSPlayerViewModel.getInstance().getViewMode() ==
                        PlayerViewMode.FULL_PLAYER) {
                    return;
                }
                SwingUtilities.invokeLater(
                        () -> kindleReaderSdk.cpo().ld(false));
                break;
            default: // Ignore unintended events.
        }
    }

    /**
     * State changes during a seek are skipped, so a seek does not rebuild the panels on every
     * step. Other changes refresh only while the mini player is shown.
     */
    @Override
    public void a(TTSReaderPlayerState ttsReaderPlayerState) {
        if (!ttsReaderService.getModel().isSeeking()) {
            refreshIfMiniPlayerShown();
        }
    }

    /**
     * Both conditions are required. A visible header with the HIDDEN or FULL_PLAYER mode returns
     * false, which suppresses refreshes and navigation handling.
     */
    private boolean isMiniPlayerShown() {
        return TTSScreenUtils.isHeaderBarVisible() && TTSPlayerViewModel.getInstance().getViewMode() ==
                PlayerViewMode.MINI_PLAYER;
    }

    /**
     * Undoes the constructor's registrations, calling cpq().d and then removing the listener from
     * the reader service and from the download helper.
     */
    @Override
    public void EH() {
        kindleReaderSdk.cpq().d(this);
        ttsReaderService.removeListener(this);
        VoiceDownloadHelper.getInstance().removeListener(this);
    }

    /**
     * Update the title with the current download progress text
     */
    @Override
    public void e(long startAudioMark, long endAudioMark) {
        // Updates only the title text and its tag on the event thread, without clearing or
        // rebuilding any panel.
        if (isMiniPlayerShown()) {
            SwingUtilities.invokeLater(() -> {
                titleLabel.setText(VoiceDownloadHelper.getInstance().getDownloadProgressText());
                TTSUIUtils.a(titleLabel, Boolean.TRUE, "Mini_Title_Label");
            });
        }
    }

    /**
     * Update view with respective downloading status
     */
    @Override
    public void a(TTSDownloadStatus status, long progressPercent) {
        // The status and percent are not read here. updateView queries the voice status and
        // download data itself.
        refreshIfMiniPlayerShown();
    }

    /**
     * Update view with respective downloading status
     */
    @Override
    public void onOrchestratorRestarted() {
        // Same as a download-status change: the layout is rebuilt from freshly queried status, if
        // the mini player is shown.
        refreshIfMiniPlayerShown();
    }
}
