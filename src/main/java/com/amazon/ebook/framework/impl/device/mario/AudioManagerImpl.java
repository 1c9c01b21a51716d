/*
 * Controls audio playback through the platform media service and keeps a separate volume for
 * speaker and headset output. The constructor reads the available volume lists from configuration,
 * sorts them, snaps the saved volume settings onto them and registers for power and audio events.
 * Playback calls such as open, play, pause, seek and chapter moves are forwarded to the media
 * service, and any ServiceException is wrapped in an AudioException. Play, resume, pause and stop
 * also post a framework event first. A volume step moves an index within the list for the active
 * output and is saved only when the service accepts it. Audio events from the service update
 * headset and daemon state and are passed on to registered listeners, while an extension manager
 * is created lazily under its own lock.
 */
package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.service.media.event.AudioException;
import com.amazon.ebook.framework.service.media.event.AudioExtensionException;
import com.amazon.ebook.framework.service.media.event.MediaMetadata;
import com.amazon.ebook.framework.service.media.AudioExtension;
import com.amazon.ebook.framework.service.media.AudioManager;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.PowerStateListener;
import com.amazon.ebook.pl.service.event.AudioEvent;
import com.amazon.ebook.pl.service.event.AudioChangeListener;
import com.amazon.ebook.pl.service.event.PowerEvent;
import com.amazon.ebook.pl.service.MetadataReader;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

public class AudioManagerImpl implements AudioManager, PowerStateListener, AudioChangeListener {

    private static final Logger log = Logger.getInstance("AudioManagerImpl");

    /**
     * Each log event comes in a path form and a pathHash form. The path form is used when debug
     * logging is on; otherwise only the path's hashCode is recorded.
     */
    private static final LogEvent unknownFileTypePathError = new LogEvent(
            "UnknownFileType", new String[] {"path"});

    private static final LogEvent unknownFileTypeHashError = new LogEvent(
            "UnknownFileType", new String[] {"pathHash"});

    private static final LogEvent cannotReadMetadataPathError = new LogEvent(
            "CannotReadMetadata", new String[] {"path"});

    private static final LogEvent cannotReadMetadataHashError = new LogEvent(
            "CannotReadMetadata", new String[] {"pathHash"});

    private static final LogEvent unknownEventError = new LogEvent(
            "UnknownEvent", new String[] {"event"});

    private static final LogEvent postBookletEventError = new LogEvent(
            "PostBookletEventError", null);

    /**
     * The default settings strings are parsed and then snapped onto the sorted lists. A default
     * that is missing from a list maps to the next higher entry: with the default headset list,
     * "10" becomes 14.
     */
    private static final String DEFAULT_SPEAKER_VOLUME = "14";

    private static final String DEFAULT_HEADSET_VOLUME = "10";

    private static final String SPEAKER_VOLUME_KEY = "SPEAKER_VOLUME";

    private static final String HEADSET_VOLUME_KEY = "HEADSET_VOLUME";

    private static final String MP3_EXTENSION = ".mp3";

    private static final String AA_EXTENSION = ".aa";

    private static final String AAX_EXTENSION = ".aax";

    /**
     * These are the values of AudioEvent.getEvent() that onAudioChange handles; any other value is
     * only logged as a warning.
     */
    private static final int EVENT_CODE_0 = 0;

    private static final int EVENT_CODE_1 = 1;

    private static final int EVENT_CODE_2 = 2;

    private static final int EVENT_CODE_3 = 3;

    private static final int EVENT_CODE_4 = 4;

    private static final int EVENT_CODE_5 = 5;

    private static final int EVENT_CODE_6 = 6;

    private static final int EVENT_CODE_7 = 7;

    private static final int EVENT_CODE_8 = 8;

    /**
     * Set by the first open() or by the daemon-started event. Once it is true, open() no longer
     * applies the volume itself.
     */
    private boolean audioDaemonStarted;

    /**
     * Fallback lists that the constructor replaces with configuration values. Tokens may be
     * separated by commas or whitespace, and each token must parse as an int or the constructor
     * throws NumberFormatException.
     */
    private static String headsetVolumeList = "0, 7, 14, 21, 28, 35, 42, 49, 56, 63, 70";

    private static String speakerVolumeList = "0, 7, 14, 21, 28, 35, 42, 49, 56, 63, 70";

    /**
     * These fields are static but assigned by the constructor, so constructing another instance
     * replaces them for every instance.
     */
    private static Platform platform;

    private static com.amazon.ebook.pl.service.AudioManager mediaService;

    private static MetadataReader metadataReader;

    private static ScreenSource framework;

    /**
     * Table of available volume settings
     * 
     * Sorted from lowest to highest
     */
    private static int[] speakerVolumes;

    /**
     * Same rules as speakerVolumes, for headset output: the array is sorted ascending and indexed
     * by headsetVolumeIndex.
     */
    private static int[] headsetVolumes;

    /**
     * A collection of all listeners registered through addListener()
     */
    private HashSet listeners = new HashSet();

    /**
     * The constructor sets this to an entry of the matching array. After that it changes only
     * together with its index, through setSpeakerVolume or setHeadsetVolume.
     */
    private int speakerVolume;

    private int headsetVolume;

    /**
     * Current index into speakerVolumes array
     * 
     */
    private int speakerVolumeIndex;

    /**
     * Current index into headsetVolumes array
     * 
     */
    private int headsetVolumeIndex;

    /**
     * Stays false until an audio event reports a headset, so volume is applied to the speaker by
     * default.
     */
    private boolean headsetConnected = false;

    /**
     * Created and released inside synchronized(lock).
     */
    private AudioExtension audioExtensionManager;

    private final Object lock;

    /**
     * Order matters here. The volume arrays must be parsed and sorted before findVolumeIndex,
     * because it relies on binarySearch. Listeners are registered last, once the volume state has
     * been set.
     */
    public AudioManagerImpl(final Platform platform,
            final ScreenSource utility) {

        this.lock = new Object();
        framework = utility;
        AudioManagerImpl.platform = platform;

        mediaService = platform.getMediaService();
        metadataReader = platform.getMetadataReader();

        Configuration config = platform.getConfiguration();
        headsetVolumeList = config.getString("HEADSET_AVAIL_VOLUME_LIST", headsetVolumeList);
        speakerVolumeList = config.getString("SPEAKER_AVAIL_VOLUME_LIST", speakerVolumeList);

        StringTokenizer st;
        // The delimiters include commas and whitespace, so "0, 7, 14" yields three tokens. Sorting
        // lets the list be configured in any order.
        st = new StringTokenizer(speakerVolumeList, " ,\t\n\r\f");
        speakerVolumes = new int[st.countTokens()];
        for (int i = 0; i < speakerVolumes.length; i++) {
            speakerVolumes[i] = Integer.parseInt(st.nextToken());
        }
        Arrays.sort(speakerVolumes);

        st = new StringTokenizer(headsetVolumeList, " ,\t\n\r\f");
        headsetVolumes = new int[st.countTokens()];
        for (int i = 0; i < headsetVolumes.length; i++) {
            headsetVolumes[i] = Integer.parseInt(st.nextToken());
        }
        Arrays.sort(headsetVolumes);

        createDirectories();

        String volume = Framework.getSettings().getProperty(SPEAKER_VOLUME_KEY, DEFAULT_SPEAKER_VOLUME);
        // If the stored value is not a number, the error is logged and the field keeps its default
        // of 0. It then snaps to the first list entry not below 0, which is 0 in the default list.
        if (volume != null && volume.length() > 0) {
            try {
                this.speakerVolume = Integer.parseInt(volume);
            }
            catch (NumberFormatException nfe) {
                log.error("AudioManagerImpl", nfe);
            }
        }
        // Replacing the stored value with the array entry keeps the volume and index consistent,
        // even when the saved value is not in the list.
        this.speakerVolumeIndex = findVolumeIndex(this.speakerVolume, speakerVolumes);
        this.speakerVolume = speakerVolumes[this.speakerVolumeIndex];

        volume = Framework.getSettings().getProperty(HEADSET_VOLUME_KEY, DEFAULT_HEADSET_VOLUME);
        if (volume != null && volume.length() > 0) {
            try {
                this.headsetVolume = Integer.parseInt(volume);
            }
            catch (Exception e) {
                log.error("AudioManagerImpl", e);
            }
        }
        this.headsetVolumeIndex = findVolumeIndex(this.headsetVolume, headsetVolumes);
        this.headsetVolume = headsetVolumes[this.headsetVolumeIndex];

        // From this point, power changes and audio events can call back into this object.
        platform.getPowerManager().addPowerEventListener(this);
        mediaService.addAudioEventListener(this);

    }

    /**
     * Initialize the audio daemon by applying the volume of the current output
     */
    private void initAudioDaemon2() {
        if (Logger.isDebugEnabled()) {
            log.debug("initAudioDaemon()");
        }
        // Applies the volume of whichever output the last headset event reported. A failed
        // setVolume is only logged by applyVolume.
        if (this.headsetConnected) {
            applyVolume(this.headsetVolume);
        }
        else {
            applyVolume(this.speakerVolume);
        }
    }

    /**
     * Create possible directories required by the audio subsystem
     */
    private void createDirectories() {
        // A null directory list skips the loop. Directories that already exist are left alone, and
        // a failed mkdirs is logged as a warning rather than thrown.
        String[] dirs = framework.getUserStoreVolume().getAudioDirectories();
        for (int i = 0; dirs != null && i < dirs.length; i++) {
            File file = new File(dirs[i]);
            if (file.exists()) {
                continue;
            }
            if (!file.mkdirs()) {
                if (log != null) {
                    if (Logger.isDebugEnabled()) {
                        LogEvent event = new LogEvent("CannotCreateDirectory", new String[] {"path"});
                        log.warn(event, new String[] {file.getAbsolutePath()}, "");
                    }
                    else {
                        LogEvent event = new LogEvent("CannotCreateDirectory", new String[] {"pathHash"});
                        log.warn(event, new String[] {Integer.toString(file.hashCode())}, "");
                    }
                }
            }
        }
    }

    /**
     * Rewind the current media attached to the engine. This is a relative seek.
     * 
     * @param seconds
     *            the number of seconds to rewind
     */
    public void rewind(final int seconds) throws AudioException {
        if (Logger.isDebugEnabled()) {
            log.debug("backward() " + seconds + "s");
        }
        // No lower bound is applied here. Rewinding 30 s at position 10 passes -20 to seek, and
        // the media service handles that value.
        seek(getCurrentPosition() - seconds) ;
    }

    /**
     * Fast-forward the current media attached to the engine. This is a relative
     * seek.
     * 
     * @param seconds
     *            the number of seconds to fast-forward
     */
    public void fastForward(final int seconds) throws AudioException {
        // The sum is passed unchecked, so bounds beyond the media length are left to the media
        // service.
        seek(getCurrentPosition() + seconds);
    }

    /**
     * Move to the next media chapter of the attached media.
     */
    public void nextChapter() throws AudioException {
        // The current chapter plus one is passed unchecked; the upper bound is left to the media
        // service.
        seekChapter(getCurrentChapter() + 1);
    }

    /**
     * Open a file for playing
     * 
     * @param path
     *            the fully qualified file path of the media to play
     */
    public void open(final String path) throws AudioException {
        if (Logger.isDebugEnabled()) {
            log.debug("AudioManagerImpl.open:" + path);
        }

        // Volume is applied once, on the first open, unless the daemon-started event has already
        // done it.
        if (!this.audioDaemonStarted) {
            this.audioDaemonStarted = true;
            initAudioDaemon2();
        }

        // Listeners hear onOpen before the service call, so they are told about the path even when
        // opening then fails with AudioException. Each listener is called while the listener lock
        // is held.
        synchronized (this.listeners) {
            Iterator i = this.listeners.iterator();
            while (i.hasNext()) {
                ((com.amazon.ebook.framework.service.media.event.AudioListener) i.next()).onOpen(path);
            }
        }
        try {
            mediaService.open(path);
        }
        catch (ServiceException se) {
            // The service error code is carried into the AudioException so callers can tell
            // failures apart.
            throw new AudioException("Failed to open " + path + ", ", se.getErrorCode(), se);
        }

    }

    /**
     * Pause the file currently playing
     */
    public void pause() throws AudioException {
        if (Logger.isDebugEnabled()) {
            log.debug("AudioManagerImpl.pause");
        }
        // The framework event is posted before the service call, so it goes out even if pausing
        // fails. stop posts the same event.
        postPauseEvent();
        try {
            mediaService.pause();
        }
        catch (ServiceException se) {
            throw new AudioException("Failed to pause " + se.getMessage(), se.getErrorCode(), se);
        }
    }

    /**
     * Start playing the attached media.
     */
    public void play() throws AudioException {
        if (Logger.isDebugEnabled()) {
            log.debug("AudioManagerImpl.play");
        }
        postPlayEvent();
        try {
            mediaService.play();
        }
        catch (ServiceException se) {
            throw new AudioException("Failed to play " + se.getMessage(), se.getErrorCode(), se);
        }
    }

    private void postPlayEvent() {
        // The numeric event ids are passed as given. Play and resume share one id, and pause and
        // stop share the other.
        postBookletEvent(framework.getBookletServices().createEvent(121, null, false));
    }

    private void postPauseEvent() {
        postBookletEvent(framework.getBookletServices().createEvent(122, null, false));
    }

    private void postBookletEvent(final BookletEvent event) {
        try {
            // A BookletException is logged and swallowed, so the playback call that posted the
            // event still goes on to the media service.
            framework.getBookletServices().postEvent(event);
        }
        catch (BookletException be) {
            log.error(postBookletEventError, null, "Cannot post booklet event", be);
        }
    }

    /**
     * Move to the previous chapter of the attached media, or seek to the
     * current chapter again.
     * 
     * @param previous true if navigating to the previous chapter. False if
     *            seeking to the current one
     */
    public void navigateChapter(final boolean previous) throws AudioException {
        // With previous false, the current chapter is sought again. At chapter 0, previous passes
        // -1 to the service unchecked.
        int chapter = getCurrentChapter();
        if (previous) {
            chapter--;
        }
        seekChapter(chapter);
    }

    /**
     * Start playing the attached media
     */
    public void resume() throws AudioException {
        if (Logger.isDebugEnabled()) {
            log.debug("AudioManagerImpl.resume");
        }
        // Posts the same event as play and makes the same service call. Only the error message
        // differs.
        postPlayEvent();
        try {
            mediaService.play();
        }
        catch (ServiceException se) {
            throw new AudioException("Failed to resume " + se.getMessage(), se.getErrorCode(), se);
        }
    }

    /**
     * Seek to a position within the attached media.
     * 
     * @param position the position to seek to
     */
    public void seek(final int position) throws AudioException {
        if (Logger.isDebugEnabled()) {
            log.debug("AudioManagerImpl.seek: " + position);
        }
        try {
            mediaService.seek(position);
        }
        catch (ServiceException se) {
            throw new AudioException("Failed to seek to " + position + ", " + se.getMessage(), se
                    .getErrorCode(), se);
        }
    }

    public void seekToChapter(final int chapter) throws AudioException {
        // Public entry point that delegates to seekChapter, which does the logging and wraps the
        // exception.
        seekChapter(chapter);
    }

    /**
     * Stop the attached media from playing
     */
    public void stop() throws AudioException {
        if (Logger.isDebugEnabled()) {
            log.debug("AudioManagerImpl.stop");
        }
        postPauseEvent();
        try {
            mediaService.stop();
        }
        catch (ServiceException se) {
            throw new AudioException("Failed to stop " + se.getMessage(), se.getErrorCode(), se);
        }
    }

    /**
     * Unloading the attached media is not implemented; this only logs.
     */
    public void unload() {
        if (Logger.isDebugEnabled()) {
            log.debug("AudioManagerImpl.unload: NOT IMPLEMENTED, YET");
        }
    }

    /**
     * Query the metadata of a given media file
     * 
     * @param path
     *            the fully qualified file path of the media to query
     * @return retrieved metadata of the given media file. null if unsuccessful
     *         or unrecognised file type
     */
    public MediaMetadata retrieveMetaData(final String path) {
        // Locale.US keeps lowercasing independent of the device locale, so "BOOK.AAX" becomes
        // "book.aax" everywhere. A null path throws NullPointerException here. Both the .aa and
        // the .aax tests are needed because ".aax" does not end with ".aa".
        String lcPath = path.toLowerCase(Locale.US);
        boolean is_aa = lcPath.endsWith(AA_EXTENSION);
        boolean is_aax = lcPath.endsWith(AAX_EXTENSION);

        // Both .aa and .aax files use AudioMetadata. Any exception while reading is logged and
        // turned into a null result rather than thrown.
        if (is_aa || is_aax) {
            try {
                MediaMetadata metaData = new AudioMetadata(metadataReader, path);
                return metaData;
            }
            catch (Exception te) {
                if (Logger.isDebugEnabled()) {
                    log.error(cannotReadMetadataPathError, new String[] {path}, "", te);
                }
                else {
                    log.error(cannotReadMetadataHashError,
                            new String[] {Integer.toString(path.hashCode())}, "", te);
                }
                return null;
            }
        }
        else if (lcPath.endsWith(MP3_EXTENSION)) {
            try {
                MediaMetadata metaData = new MarioAttributes(metadataReader, path);
                return metaData;
            }
            catch (Exception te) {
                if (Logger.isDebugEnabled()) {
                    log.error(cannotReadMetadataPathError, new String[] {path}, "TaglibException", te);
                }
                else {
                    log.error(cannotReadMetadataHashError, new String[] {Integer.toString(path
                            .hashCode())}, "TaglibException", te);
                }
                return null;
            }
        }
        else {
            if (Logger.isDebugEnabled()) {
                log.warn(unknownFileTypePathError, new String[] {path}, "retrieveMetaData");
            }
            else {
                log.warn(unknownFileTypeHashError, new String[] {Integer.toString(path.hashCode())},
                        "retrieveMetaData");
            }
            return null;
        }
    }

    /**
     * Register to receive external events
     */
    public void addListener(final com.amazon.ebook.framework.service.media.event.AudioListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Remove a registered listener
     */
    public void removeListener(final com.amazon.ebook.framework.service.media.event.AudioListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Raise the volume by one step
     */
    public void volumeUp() {
        nudgeVolume(1);
    }

    /**
     * Lower the volume by one step
     */
    public void volumeDown() {
        nudgeVolume(-1);
    }

    /**
     * headsetConnected is read once, so the index bound, the array and the stored result all refer
     * to the same output, even if a headset event changes it mid-call.
     */
    private void nudgeVolume(final int step) {
        final boolean isHP = headsetConnected;

        int newVolumeIndex = 0;
        int newVolume = 0;

        if (isHP) {
            // Example with the default list: at index 10 (volume 70), a step of +1 clamps back to
            // 10. That equals the current index, so the method returns without calling the
            // service.
            newVolumeIndex = clampVolumeIndex(headsetVolumeIndex + step, isHP);
            if (newVolumeIndex == headsetVolumeIndex) {
                return;
            }
            newVolume = headsetVolumes[newVolumeIndex];
        }
        else {
            newVolumeIndex = clampVolumeIndex(speakerVolumeIndex + step, isHP);
            if (newVolumeIndex == speakerVolumeIndex) {
                return;
            }
            newVolume = speakerVolumes[newVolumeIndex];
        }

        if (Logger.isDebugEnabled()) {
            log.debug("nudging volume:" + (isHP ? "Headset:" : "Speaker:") + newVolume);
        }
        // The index and volume are stored and persisted only if the service accepted the new
        // volume. On failure, the previous setting stays in place.
        if (applyVolume(newVolume)) {
            // Now record the new values
            if (isHP) {
                setHeadsetVolume(newVolumeIndex, newVolume);
                if (Logger.isDebugEnabled()) {
                    log.debug("AudioManagerImpl.nudgeVolume: headphoneVolume is now:"
                            + this.headsetVolume);
                }
            }
            else { // Else it is speakers
                setSpeakerVolume(newVolumeIndex, newVolume);
                if (Logger.isDebugEnabled()) {
                    log.debug("AudioManagerImpl.nudgeVolume: speakerVolume is now:"
                            + this.speakerVolume);
                }
            }
        }
    }

    /**
     * Returns the exact index if the value is present, otherwise the insertion point, which is the
     * next higher entry, capped at the last index. With {0,7,...,70}: 14 gives 2; 15 makes
     * binarySearch return -4, so the index is 3 (volume 21); 100 gives insertion point 11, capped
     * to 10 (volume 70). An empty array yields -1. The array must be sorted.
     */
    private int findVolumeIndex(final int current, final int[] volumes) {
        int i = Arrays.binarySearch(volumes, current);
        if (i < 0) {
            i = -1 * (i + 1);
            if (i >= volumes.length) {
                i = volumes.length - 1;
            }
        }
        return i;
    }

    /**
     * Returns false and logs instead of throwing, so callers can record the change only when it
     * succeeded.
     */
    private boolean applyVolume(final int newVolume) {
        try {
            mediaService.setVolume(newVolume);
            return true;
        }
        catch (ServiceException se) {
            log.error("AudioManagerImpl::setNewVolume", se);
        }
        return false;
    }

    /**
     * Clamps the index into 0 to length-1 of the array for the given output. For example, -1
     * becomes 0 and 11 becomes 10 with the default list.
     */
    private int clampVolumeIndex(final int i, final boolean isHP) {
        int result;
        // Start at 0
        result = Math.max(0, i);

        // Cap at max
        int max = (isHP ? headsetVolumes.length - 1 : speakerVolumes.length - 1);

        // Don't allow going out of range
        result = Math.min(result, max);
        return result;
    }

    /**
     * Public and unchecked: the caller must pass an index and volume that match speakerVolumes.
     * The value is persisted under SPEAKER_VOLUME for the next construction, and the media service
     * is not called.
     */
    public void setSpeakerVolume(final int index, final int volume) {
        speakerVolumeIndex = index;
        speakerVolume = volume;
        Framework.getSettings().setProperty(SPEAKER_VOLUME_KEY, Integer.toString(speakerVolume));
    }

    /**
     * Same contract as setSpeakerVolume, for headsetVolumes, persisted under HEADSET_VOLUME.
     */
    public void setHeadsetVolume(final int index, final int volume) {
        headsetVolumeIndex = index;
        headsetVolume = volume;
        Framework.getSettings().setProperty(HEADSET_VOLUME_KEY, Integer.toString(headsetVolume));
    }

    /**
     * Return the current play time of the file currently playing
     * 
     * @return The current play time in seconds. If not currently playing then
     *         the time of the last playback
     */
    public int getCurrentPosition() throws AudioException {
        if (Logger.isDebugEnabled()) {
            log.debug("AudioManagerImpl:::: AudioManagerImpl.getCurrentTime()");
        }
        try {
            // The returned value is the base for the relative seeks in rewind and fastForward.
            return mediaService.getCurrentPosition();
        }
        catch (ServiceException se) {
            throw new AudioException("Failed to get current position " + se.getMessage(), se
                    .getErrorCode(), se);
        }
    }

    /**
     * Return the current chapter of the attached media
     * 
     * @return The current chapter
     */
    public int getCurrentChapter() throws AudioException {
        try {
            return mediaService.getCurrentChapter();
        }
        catch (ServiceException se) {
            throw new AudioException("Failed to get current chapter " + se.getMessage(), se
                    .getErrorCode(), se);
        }
    }

    private void seekChapter(final int chapter) throws AudioException {
        if (Logger.isDebugEnabled()) {
            log.debug("AudioManagerImpl:::: Seek to chapter " + chapter);
        }
        try {
            mediaService.seekChapter(chapter);
        }
        catch (ServiceException se) {
            throw new AudioException("Failed to seek to chapter " + chapter + ", "
                    + se.getMessage(), se.getErrorCode(), se);
        }
    }

    public int onPowerStateChange(final PowerEvent ev) {
        // Only state 0 reapplies the stored volume for the current output. Other states are
        // ignored, and the method returns 0 in every case.
        if (ev.getState() == 0) { // resumed to active state
            // reapply the volume
            int volume = (headsetConnected ? headsetVolume : speakerVolume);
            if (Logger.isDebugEnabled()) {
                log.debug("PowerState Active Restoring volume:"
                        + (headsetConnected ? "Headset:" : "Speaker:") + volume);
            }
            applyVolume(volume);
        }
        return 0;
    }

    public void onAudioChange(final AudioEvent event) {
        // Listeners are copied once, before the switch, so every branch calls that snapshot. A
        // listener added or removed during dispatch affects only later events. Callbacks still run
        // while the listener lock is held.
        Object[] listeners = this.listeners.toArray();
        int limit = listeners.length;
        boolean error = false;
        int newvolume;
        switch (event.getEvent()) {
            case EVENT_CODE_0:
                synchronized (this.listeners) {
                    for (int i = 0; i < limit; i++) {
                        ((com.amazon.ebook.framework.service.media.event.AudioListener) listeners[i]).onPlaybackStarted();
                    }
                }
                break;
            case EVENT_CODE_1:
                synchronized (this.listeners) {
                    for (int i = 0; i < limit; i++) {
                        ((com.amazon.ebook.framework.service.media.event.AudioListener) listeners[i]).onPlaybackPaused();
                    }
                }
                break;
            case EVENT_CODE_2:
                synchronized (this.listeners) {
                    for (int i = 0; i < limit; i++) {
                        ((com.amazon.ebook.framework.service.media.event.AudioListener) listeners[i]).onPlaybackStopped();
                    }
                }
                break;
            case EVENT_CODE_3:
                synchronized (this.listeners) {
                    for (int i = 0; i < limit; i++) {
                        ((com.amazon.ebook.framework.service.media.event.AudioListener) listeners[i]).onPlaybackCompleted();
                    }
                }
                break;
            case EVENT_CODE_4:
                // A nonzero value means a headset is attached. The stored volume of the newly
                // active output is applied before listeners learn of the change.
                this.headsetConnected = (event.getValue() != 0);

                // reapply the volume
                newvolume = (headsetConnected ? headsetVolume : speakerVolume);
                if (Logger.isDebugEnabled()) {
                    log.debug("Headset in: Restoring volume:"
                            + (headsetConnected ? "Headset:" : "Speaker:") + newvolume);
                }
                applyVolume(newvolume);

                synchronized (this.listeners) {
                    for (int i = 0; i < limit; i++) {
                        ((com.amazon.ebook.framework.service.media.event.AudioListener) listeners[i])
                                .onHeadsetChanged(headsetConnected);
                    }
                }
                break;
            case EVENT_CODE_5:
                // The reported volume is only passed on to listeners; the stored volumes and
                // indexes are not updated from it. The same holds for the headset case below.
                newvolume = event.getValue();
                synchronized (this.listeners) {
                    for (int i = 0; i < limit; i++) {
                        ((com.amazon.ebook.framework.service.media.event.AudioListener) listeners[i])
                                .onSpeakerVolumeChanged(newvolume);
                    }
                }
                break;
            case EVENT_CODE_6:
                newvolume = event.getValue();
                synchronized (this.listeners) {
                    for (int i = 0; i < limit; i++) {
                        ((com.amazon.ebook.framework.service.media.event.AudioListener) listeners[i])
                                .onHeadsetVolumeChanged(newvolume);
                    }
                }
                break;
            case EVENT_CODE_7:
                // Marking the daemon started here stops the next open() from applying the volume
                // again.
                this.audioDaemonStarted = true;
                initAudioDaemon2();

                synchronized (this.listeners) {
                    for (int i = 0; i < limit; i++) {
                        ((com.amazon.ebook.framework.service.media.event.AudioListener) listeners[i])
                                .onAudioDaemonStarted();
                    }
                }
                break;
            // Listeners receive the event value as the error argument of onError.
            case EVENT_CODE_8:
                while (error == true) {
                }
                synchronized (this.listeners) {
                    for (int i = 0; i < limit; i++) {
                        ((com.amazon.ebook.framework.service.media.event.AudioListener) listeners[i])
                                .onError(event.getValue());
                    }
                }
                break;
            default:
                // The unknown code is logged by its numeric value, and no listener is called.
                log.warn(unknownEventError, new String[] {String.valueOf(event.getEvent())}, "");
                break;
        }
    }

    /**
     * Get an instance of audio extension manager, this method has to be called
     * prior to using any other API methods.
     * 
     * @return an instance of an AudioExtensionManager
     * @throws AudioExtensionException
     *             Encounter unrecoverable error.
     */
    public AudioExtension getAudioExtensionManager()
            throws AudioExtensionException {
        // Creation happens at most once while the lock is held. If the constructor throws
        // ServiceException, the field stays null, so a later call tries again. The error code is
        // translated by AudioErrorCodes.fromServiceError.
        synchronized (lock) {
            if (audioExtensionManager == null) {
                if (Logger.isDebugEnabled()) {
                    log.debug("AudioManagerImpl.getAudioExtensionManagerInstance: ");
                }
                try {
                    audioExtensionManager = new MarioAudioService(platform, framework);
                }
                catch (ServiceException se) {
                    throw new AudioExtensionException(null, AudioErrorCodes.fromServiceError(se
                            .getErrorCode()), se.getMessage());
                }
            }
        }
        return audioExtensionManager;
    }

    /**
     * Release the audio extension manager.
     * 
     * @throws AudioExtensionException
     *             Unrecoverable error encountered.
     */
    public void releaseAudioExtensionManager() throws AudioExtensionException {
        synchronized (lock) {
            // The field is not cleared after release, so a later getAudioExtensionManager returns
            // this same instance.
            if (audioExtensionManager != null) {
                audioExtensionManager.release();
            }
        }
    }
}
