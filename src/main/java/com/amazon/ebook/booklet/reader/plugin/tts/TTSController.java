/*
 * Builds the text-to-speech footer panel and passes the user's choices to a TTSProvider. From top
 * to bottom it stacks a collapsible tune area, then the options button that shows or hides it,
 * then a volume row. In the tune area a tab bar switches between the voice and rate radio buttons.
 * The volume row holds play/pause, a slider with step buttons on either side, and a close button.
 * Voice, rate and volume choices, play/pause presses and close all go to the provider, which
 * pushes engine state back through setVolume and setPlaying. Construction throws ReaderException
 * when the engine's current voice or rate cannot be shown.
 */
package com.amazon.ebook.booklet.reader.plugin.tts;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.kindle.apps.util.crumb.CrumbBar;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TTSController extends JPanel {

    private ReaderSDK sdk;
    /**
     * Receives every choice made in this panel and supplies the slider's range and starting
     * volume.
     */
    TTSProvider provider;
    private ResourceBundle resources;

    private JSlider volumeSlider;

    /**
     * Entry i is the button for display item i in the resource lists, so the engine's voice is
     * used as a position in this array.
     */
    private OptionRadioButton[] voiceButtons;
    private OptionRadioButton[] rateButtons;

    private PlayPauseButton playButton;

    private JPanel cardPanel;
    private TuneTabBar tuneTabBar;

    private JPanel tunePanel;

    private JSeparator topSeparator;
    private JButton optionsButton;

    public TTSController(ReaderSDK sdk, TTSProvider provider) throws ReaderException {
        this.sdk = sdk;
        this.provider = provider;
        // Every label, border, gap and image name comes from this bundle. A missing key throws
        // MissingResourceException, and a value of the wrong type fails at the cast.
        resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.tts.resources.TTSResources");
        int gap = (Integer)resources.getObject("tts.panel.gap");

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder((Border)resources.getObject("tts.panel.border"));

        // Must run before setOptionsVisible and before the options action fires, because both use
        // tunePanel. Null means the engine reported a negative voice or a rate below 1.
        tunePanel = createTunePanel();
        if (tunePanel == null) {
            throw new ReaderException(ReaderExceptionCodes.INITIALIZATION_FAILED, "getTunePanel() failed");
        }

        add(tunePanel);

        topSeparator = new JSeparator(SwingConstants.HORIZONTAL);
        topSeparator.putClientProperty("separator.thickness", resources.getObject("tts.separator.top.thickness"));
        add(topSeparator);

        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.setBorder((Border)resources.getObject("tts.button.panel.border"));

        // The action's name is the button text, and setOptionsVisible replaces it with the show or
        // hide label.
        optionsButton = new JButton(new AbstractAction(resources.getString("tts.options.button.show.label")) {
            public void actionPerformed(ActionEvent e) {
                // Reads the current visibility so each press flips it. Showing always starts on
                // the voice tab, and the reader UI is asked to relayout because the footer's
                // height changes.
                boolean visible = !tunePanel.isVisible();
                setOptionsVisible(visible);
                if (visible) {
                    tuneTabBar.selectSegment(TuneTabBar.VOICE_SEGMENT);
                }
                TTSController.this.sdk.getReaderUI().relayout();
            }
        });
        optionsButton.setBorder((Border)resources.getObject("tts.options.button.border"));
        optionsButton.setFont((Font)resources.getObject("tts.options.button.font"));
        optionsButton.setAlignmentX(0.5f);
        optionsButton.setMaximumSize(new Dimension(Short.MAX_VALUE, 0));
        // Has to come after optionsButton exists, because setOptionsVisible rewrites that button's
        // action name. The panel starts collapsed and shows the show label.
        setOptionsVisible(false);

        buttonPanel.add(optionsButton, BorderLayout.CENTER);
        add(buttonPanel);

        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        separator.putClientProperty("separator.thickness", resources.getObject("tts.separator.bottom.thickness"));
        add(separator);

        add(Box.createVerticalStrut(gap));

        JPanel volumePanel = new JPanel(new BorderLayout());
        volumePanel.setBorder((Border)resources.getObject("tts.volume.panel.border"));

        // create a play/pause button and add it to the volume panel
        playButton = new PlayPauseButton(true);
        volumePanel.add(playButton, BorderLayout.WEST);

        JPanel sliderPanel = new JPanel(new BorderLayout());
        // The range and starting value come from the engine. JSlider rejects a starting volume
        // outside min..max with IllegalArgumentException.
        volumeSlider = new JSlider(JSlider.HORIZONTAL, provider.getMinVolume(), provider.getMaxVolume(),
                                   provider.getVolume());
        volumeSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent ce) {
                JSlider slider = (JSlider)ce.getSource();
                // Values produced while the knob is still being dragged are ignored, so the engine
                // only hears the final position.
                if (!slider.getValueIsAdjusting()) {
                    int newVolume = slider.getValue();
                    TTSProvider ttsPlugin = TTSController.this.provider;
                    // Comparing against the provider means a value that came from the engine
                    // through setVolume is not sent back to it.
                    if (ttsPlugin.getVolume() != newVolume) {
                        // volume has changed, tell TTS engine
                        ttsPlugin.setVolume(newVolume);
                    }
                }
            }
        });
        sliderPanel.add(volumeSlider, BorderLayout.CENTER);
        // The left button steps by -1 and the right by +1, both acting on the same slider.
        sliderPanel.add(new VolumeStepButton(resources.getString("tts.volume.quieter.img"),
                                             resources.getString("tts.volume.quieter.active.img"),
                                             -1, volumeSlider), BorderLayout.WEST);
        sliderPanel.add(new VolumeStepButton(resources.getString("tts.volume.louder.img"),
                                             resources.getString("tts.volume.louder.active.img"),
                                             1, volumeSlider), BorderLayout.EAST);

        volumePanel.add(sliderPanel, BorderLayout.CENTER);

        // create a close button and add it to the volume panel
        volumePanel.add(new CloseButton(resources.getString("tts.volume.off.img"),
                        resources.getString("tts.volume.off.active.img")), BorderLayout.EAST);
        add(volumePanel);

        volumePanel.addComponentListener(new ComponentListener() {
                public void componentHidden(ComponentEvent ev) {
                }
                public void componentMoved(ComponentEvent ev) {
                }
                public void componentResized(ComponentEvent ev) {
                    JComponent c = (JComponent)ev.getSource();
                    ((BorderLayout)c.getLayout()).setHgap((TTSController.this.sdk.getReaderUI().getContentPanel().getBounds().width -
                                                          (Integer)TTSController.this.resources.getObject("tts.volume.slider.width")) / 2);
                    // Needed so the layout is redone with the new gap.
                    c.revalidate();
                }
                public void componentShown(ComponentEvent ev) {
                }
            }
        );
    }

    /**
     * Tab bar switching between the voice and rate panels.
     */
    private class TuneTabBar extends CrumbBar implements CrumbBar.CrumbListener {
        private static final int VOICE_SEGMENT = 0;
        private static final int RATE_SEGMENT = 1;
        /**
         * Same value as RATE_SEGMENT. It is used only when setting the tab's text.
         */
        private static final int RATE_TAB = 1;
        private static final int SPARE_SEGMENT = 2;

        TuneTabBar(String voiceText, String rateText) {
            super(SPARE_SEGMENT, 1);

            setText(0, VOICE_SEGMENT, voiceText);
            setText(0, RATE_TAB, rateText);

            addListener(this);
        }

        /**
         * Keeps exactly one of the two tabs selected and flips the card panel to match. Any other
         * index returns with nothing changed. The card is looked up by the tab's leading text, so
         * that text must equal the label the card was added under in createTunePanel, or
         * CardLayout shows no new card.
         */
        public void selectSegment(int segment) {
            if (segment == VOICE_SEGMENT) {
                setSelected(0, VOICE_SEGMENT, true);
                setSelected(0, RATE_SEGMENT, false);
            } else if (segment == RATE_SEGMENT) {
                setSelected(0, VOICE_SEGMENT, false);
                setSelected(0, RATE_SEGMENT, true);
            } else {
                return;
            }

            ((CardLayout)cardPanel.getLayout()).show(cardPanel, mLeadingTexts[segment].getText());
        }

        /**
         * Taps go through selectSegment so that the tab selection and the visible card stay in
         * step.
         */
        public void onTap(Segment segment) {
            selectSegment(segment.getIndex());
        }

        public int[] getActionedSegments() {
            return new int[] {VOICE_SEGMENT};
        }

    }

    /**
     * Returns null when the engine reports a negative voice or a rate below 1. tuneTabBar and cardPanel are
     * assigned even then.
     */
    private JPanel createTunePanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder((Border)resources.getObject("tts.tune.panel.border"));

        String voiceLabel = resources.getString("tts.tune.toggle.voice");
        String rateLabel = resources.getString("tts.tune.toggle.rate");

        // selectSegment reads cardPanel, which is assigned a few lines later. That is harmless
        // because selectSegment runs only from tab taps and the options action, both after
        // construction.
        tuneTabBar = new TuneTabBar(voiceLabel, rateLabel);

        panel.add(tuneTabBar, BorderLayout.NORTH);

        cardPanel = new JPanel(new CardLayout());

        JPanel voicePanel = new JPanel();
        voicePanel.setLayout(new BoxLayout(voicePanel, BoxLayout.Y_AXIS));
        voicePanel.setBorder((Border)resources.getObject("tts.voice.border"));

        ButtonGroup voiceGroup = new ButtonGroup();

        // The two lists are parallel: button i shows voiceItems[i] and carries voiceValues[i]. The
        // value list must therefore be at least as long as the display list.
        String[] voiceItems = (String[])resources.getObject("tts.speaking.voice.display.list");
        int[] voiceValues = (int[])resources.getObject("tts.speaking.voice.list");

        voiceButtons = new OptionRadioButton[voiceItems.length];
        int  index;
        for (int i = 0, items = voiceItems.length; i < items; ++i) {
            index = voiceValues[i];
            // Separators go between items, never above the first one.
            if ( i != 0) {
                voicePanel.add(new JSeparator(SwingConstants.HORIZONTAL));
            }
            // Inside this class, index resolves to the button's own inherited field, which the
            // constructor sets to voiceValues[i]. Each button therefore sends its own value, not
            // whatever the reused local holds later.
            OptionRadioButton rb = new OptionRadioButton(index, voiceItems[i]) {
                public void actionPerformed(ActionEvent ae) {
                    TTSController.this.provider.setVoice(index);
                }
            };
            // Glue on both sides spreads the voice buttons evenly over the panel's height.
            voicePanel.add(Box.createVerticalGlue());
            voicePanel.add(rb);
            voicePanel.add(Box.createVerticalGlue());
            voiceGroup.add(rb);
            voiceButtons[i] = rb;
        }

        // The engine's voice is used directly as a position in voiceButtons, so it must be below
        // the number of display items. For example, 1 selects the second button.
        int voiceIndex = provider.getVoiceIndex();
        if (voiceIndex < 0) {
            // invalid current voice
            return null;
        }

        voiceButtons[voiceIndex].setSelected(true);
        // The card is named with the same label the tab bar shows, which is how selectSegment
        // finds it.
        cardPanel.add(voicePanel, voiceLabel);

        JPanel ratePanel = new JPanel();
        ratePanel.setLayout(new BoxLayout(ratePanel, BoxLayout.Y_AXIS));
        ratePanel.setBorder((Border)resources.getObject("tts.rate.border"));

        ButtonGroup rateGroup = new ButtonGroup();

        String[] rateItems = (String[])resources.getObject("tts.speaking.rate.display.list");
        int[] rateValues = (int[])resources.getObject("tts.speaking.rate.list");

        rateButtons = new OptionRadioButton[rateItems.length];
        for (int i = 0, items = rateItems.length; i < items; ++i) {
            index = rateValues[i];
            if ( i != 0) {
                ratePanel.add(new JSeparator(SwingConstants.HORIZONTAL));
            }
            // Same pattern as the voice buttons: index here is the button's field, holding
            // rateValues[i].
            OptionRadioButton rb = new OptionRadioButton(index, rateItems[i]) {
                public void actionPerformed(ActionEvent ae) {
                    TTSController.this.provider.setRateIndex(index);
                }
            };

            ratePanel.add(rb);
            rateGroup.add(rb);
            rateButtons[i] = rb;
        }
        // The engine's rate is 1-based while the array is 0-based, so rate 1 selects
        // rateButtons[0] and rate 3 selects rateButtons[2].
        int rateIndex = provider.getRateIndex();
        if (rateIndex < 1) {
            // invalid current speaking rate
            return null;
        }
        rateButtons[rateIndex - 1].setSelected(true);
        cardPanel.add(ratePanel, rateLabel);

        // The cards are attached only after both current values proved valid.
        panel.add(cardPanel, BorderLayout.CENTER);

        return panel;
    }

    /**
     * Keeps the button label, the tune panel and the separator under it in step. Needs
     * optionsButton and tunePanel to exist already.
     */
    public void setOptionsVisible(boolean visible) {
        optionsButton.getAction().putValue(Action.NAME, resources.getString(visible ? "tts.options.button.hide.label" : "tts.options.button.show.label"));
        tunePanel.setVisible(visible);
        topSeparator.setVisible(visible);
    }

    /**
     * OptionRadioButton is the radio button for each item in a list of options
     */
    abstract class OptionRadioButton extends JRadioButton implements ActionListener {
        /**
         * Holds the value the subclass forwards to the provider when the button is chosen.
         */
        protected int index;

        public OptionRadioButton(int index, String label) {
            super(label);
            this.index = index;
            setVerticalAlignment(SwingConstants.CENTER);
            putClientProperty("classic.look", Boolean.TRUE);
            // Each button is its own listener, so a subclass only has to supply actionPerformed.
            addActionListener(this);
        }
    }

    /**
     * PlayPauseButton is a toggle button: play or pause
     */
    class PlayPauseButton extends JButton implements ActionListener {
        /**
         * True while the pause icon is shown, meaning reading is considered to be playing.
         */
        boolean playing;

        ImageIcon playIcon, playActiveIcon, pauseIcon, pauseActiveIcon;

        public PlayPauseButton(boolean playing) {
            playIcon = new ImageIcon(getClass().getResource(resources.getString("tts.volume.play.img")));
            playActiveIcon = new ImageIcon(getClass().getResource(resources.getString("tts.volume.play.active.img")));

            pauseIcon = new ImageIcon(getClass().getResource(resources.getString("tts.volume.pause.img")));
            pauseActiveIcon = new ImageIcon(getClass().getResource(resources.getString("tts.volume.pause.active.img")));

            setBorder(null);
            addActionListener(this);
        }

        /**
         * Flips the state first, then tells the provider. A press while playing pauses, and a
         * press while paused resumes.
         */
        public void actionPerformed(ActionEvent ae) {
            setPlaying(!playing);
            if (playing) {
                TTSController.this.provider.resume();
            } else {
                TTSController.this.provider.pause();
            }
        }

        /**
         * Changes only the flag and the icons and never calls the provider. This lets
         * TTSController.setPlaying sync the button without triggering playback changes.
         */
        protected void setPlaying(boolean playing) {
            this.playing = playing;
            if (playing) {
                setIcon(pauseIcon);
                setPressedIcon(pauseActiveIcon);
            } else {
                setIcon(playIcon);
                setPressedIcon(playActiveIcon);
            }
        }
    }

    /**
     * VolumeStepButton steps the volume up or down when pushed, depending on whether stepUpDown's value is 1 or -1
     */
    class VolumeStepButton extends JButton implements ActionListener {
        int volumeStep;
        JSlider slider;

        public VolumeStepButton (String normalImage, String activeImage, int stepUpDown, JSlider slider) {
            // normal image is displayed when enabled but not being pressed, active image is displayed when being pressed
            super();
            volumeStep = stepUpDown;
            this.slider = slider;
            setIcon(new ImageIcon(getClass().getResource(normalImage)));
            setPressedIcon(new ImageIcon(getClass().getResource(activeImage)));
            setBorder(null);
            addActionListener(this);
        }

        public void actionPerformed(ActionEvent ae) {
            // JSlider keeps the value within its min and max, so at a limit the press changes
            // nothing; at a maximum of 10, for example, +1 leaves 10. Any real change reaches the
            // provider through the slider's change listener.
            slider.setValue(slider.getValue() + volumeStep);
        }
    }

    /**
     * CloseButton does not actually close any window, it turns off TTS and removes the TTSController component
     */
    class CloseButton extends JButton implements ActionListener {
        public CloseButton(String normalImage, String activeImage) {
            // normal image is displayed when enabled but not being pressed, active image is displayed when being pressed
            super();
            setIcon(new ImageIcon(getClass().getResource(normalImage)));
            setPressedIcon(new ImageIcon(getClass().getResource(activeImage)));
            setBorder(null);
            addActionListener(this);
        }

        public void actionPerformed(ActionEvent ae) {
            // Turning TTS off through the provider also takes this panel out of the footer. The
            // header bar is unpinned here because setTtsEnabled(false) does not undo the pinning
            // done on enable.
            TTSController.this.provider.setTtsEnabled(false);
            ChromeHeaderBar headerBar = ((BookletContext)sdk.getContext()).getService(
                ChromeHeaderBar.class);
            // The header bar service may be absent, in which case nothing is unpinned.
            if (headerBar != null) {
                (headerBar).setPinned(false);
            }
        }
    }

    /**
     * set current volume to provided value for TTS engine
     *
     * @param newVolume volume value to set
     */
    public void setVolume(int newVolume) {
        // Setting an equal value is skipped. When the value is set, the slider's listener runs but
        // finds it equal to the provider's volume, so nothing is sent back.
        if (volumeSlider.getValue() != newVolume) {
            volumeSlider.setValue(newVolume);
        }
    }
    
    /**
     * get current volume from volume slider
     *
     * @return current volume
     */
    public int getVolume() {
        return volumeSlider.getValue();
    }
    
    /**
     * set play button state.
     *   Shows the pause icon if true (ie TTS is playing).
     *   Shows the play icon if false (ie TTS is paused).
     *
     * @param nowPlaying true if TTS is playing
     * 
     */
    public void setPlaying(boolean nowPlaying) {
        playButton.setPlaying(nowPlaying);
    }
}
