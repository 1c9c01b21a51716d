// Stand-in for the device's speech engine (text-to-speech player): speaks nothing aloud; it takes the text it is given and reports it spoken.
package com.amazon.kindle.media;

import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONObject;

/**
 * Opens a source of a language for which the text-to-speech orchestrator (LIPC, its "voices")
 * has an installed voice. The texts given (SSML: words with {@code <mark name=".."/>} and
 * {@code <break time="..ms"/>}) are queued; while playing, each in turn is "spoken" on the
 * player's own thread, silently, taking as long as reading it aloud would: the player reports the
 * text it took (parameter "textsource"), "NewPlaybackStart", each mark as it is reached
 * ("SSMLSpeechMark"), then "TTSSynthDone". An empty text ends the content: once it is reached the
 * player reports that playback completed.
 */
public class TTSPlayer {
    /** The URI of the speech source of a language. */
    public static final MessageFormat joE = new MessageFormat("tts://{0}");

    /** Speaking time of one character at rate 1. */
    private static final long MILLIS_PER_CHAR = 60;
    private static final Pattern TAG = Pattern.compile("<(mark|break)\\s+(?:name|time)=\"([^\"]*)\"\\s*/>");

    private PlayableListener listener;
    private Player.State state = Player.State.jog;
    private final LinkedList<String> texts = new LinkedList<String>();
    private float rate = 1.0f;
    /** Counts stops and closes: a text being spoken when it changes is dropped. */
    private int generation;
    private Thread speaker;

    /** Sets the listener of the player's events. */
    public void a(PlayableListener listener) { this.listener = listener; }

    /** Opens a source. @throws AudioException when no voice of its language is installed */
    public void a(AudioSource source) {
        String language = source.getUri() == null ? null : source.getUri().getAuthority();
        if (!hasInstalledVoice(language)) {
            throw new AudioException("No installed voice for language " + language, 3);
        }
        synchronized (this) {
            texts.clear();
            generation++;
            state = Player.State.joh;
        }
        fire(PlayableEvent.EventType.jnT, null);
    }

    /** Queues a text to speak; an empty one ends the content. */
    public synchronized void Kq(String text) {
        texts.add(text == null ? "" : text);
        notifyAll();
    }

    /** Starts or resumes speaking. */
    public void jb() {
        synchronized (this) {
            if (state == Player.State.jog) {
                throw new AudioException("Player not open", 3);
            }
            state = Player.State.joj;
            if (speaker == null) {
                speaker = new Thread(this::speak, "TTSPlayer");
                speaker.setDaemon(true);
                speaker.start();
            }
            notifyAll();
        }
        fire(PlayableEvent.EventType.jnW, null);
    }

    public void pause() {
        synchronized (this) {
            state = Player.State.joi;
        }
        fire(PlayableEvent.EventType.jnX, null);
    }

    public void stop() {
        synchronized (this) {
            texts.clear();
            generation++;
            state = Player.State.joh;
            notifyAll();
        }
        fire(PlayableEvent.EventType.jnY, null);
    }

    public void close() {
        synchronized (this) {
            texts.clear();
            generation++;
            state = Player.State.jog;
            notifyAll();
        }
        fire(PlayableEvent.EventType.jnU, null);
    }

    /** Sets the speaking rate (1 is normal). */
    public synchronized void s(float rate) {
        this.rate = rate > 0 ? rate : 1.0f;
    }

    public synchronized Player.State csG() { return state; }

    /** The orchestrator's voices: whether one of the language (its code "<language>_<region>") is installed (status 0). */
    private static boolean hasInstalledVoice(String language) {
        if (language == null || language.length() == 0) {
            return false;
        }
        try {
            LipcSource source = LipcService.getInstance().createSource("com.torvolor.tts.player");
            try {
                List voices = source.getTarget("com.torvolor.tts.orchestrator").accessProperty("voices", Collections.emptyList());
                for (Iterator i = voices.iterator(); i.hasNext();) {
                    Map voice = (Map) i.next();
                    String code = String.valueOf(voice.get("LanguageCode"));
                    if (code.split("_")[0].equalsIgnoreCase(language.split("[-_]")[0])
                            && Integer.valueOf(0).equals(voice.get("Status"))) {
                        return true;
                    }
                }
            } finally {
                source.close();
            }
        } catch (Exception e) {
            // no orchestrator: no voices
        }
        return false;
    }

    /** The speaking thread: takes each queued text while playing and reports it spoken. */
    private void speak() {
        for (;;) {
            String text;
            int gen;
            synchronized (this) {
                while (state != Player.State.joj || texts.isEmpty()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                text = texts.removeFirst();
                gen = generation;
            }
            if (text.length() == 0) {
                synchronized (this) {
                    if (gen != generation) {
                        continue;
                    }
                    state = Player.State.joh;
                }
                fire(PlayableEvent.EventType.joa, null);
                continue;
            }
            speakText(text, gen);
        }
    }

    private void speakText(String text, int gen) {
        if (!param(gen, "textsource", text) || !message(gen, "NewPlaybackStart", null)) {
            return;
        }
        Matcher tag = TAG.matcher(text);
        int from = 0;
        while (tag.find()) {
            long pause = "break".equals(tag.group(1)) ? parseMillis(tag.group(2)) : 0;
            if (!waitSpoken(gen, spokenMillis(text.substring(from, tag.start())) + pause)) {
                return;
            }
            if ("mark".equals(tag.group(1)) && !message(gen, "SSMLSpeechMark", tag.group(2))) {
                return;
            }
            from = tag.end();
        }
        if (waitSpoken(gen, spokenMillis(text.substring(from)))) {
            message(gen, "TTSSynthDone", null);
        }
    }

    private synchronized long spokenMillis(String words) {
        String plain = words.replaceAll("&[a-z]+;|&#[0-9]+;", "x");
        return (long) (plain.trim().length() * MILLIS_PER_CHAR / rate);
    }

    private static long parseMillis(String time) {
        try {
            return Long.parseLong(time.replace("ms", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Lets the time pass while playing (a pause stops the clock); false when the text was dropped. */
    private synchronized boolean waitSpoken(int gen, long millis) {
        long left = millis;
        while (gen == generation) {
            if (state == Player.State.joj) {
                if (left <= 0) {
                    return true;
                }
                long start = System.currentTimeMillis();
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    return false;
                }
                if (state == Player.State.joj) {
                    left -= System.currentTimeMillis() - start;
                }
            } else {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
        return false;
    }

    private boolean message(int gen, String name, String data) {
        JSONObject json = new JSONObject();
        json.put("messageName", name);
        if (data != null) {
            json.put("messageData", data);
        }
        return fireIfCurrent(gen, PlayableEvent.EventType.jnV, json);
    }

    private boolean param(int gen, String name, String value) {
        JSONObject json = new JSONObject();
        json.put("paramName", name);
        json.put("paramValue", value);
        return fireIfCurrent(gen, PlayableEvent.EventType.jof, json);
    }

    private boolean fireIfCurrent(int gen, PlayableEvent.EventType type, JSONObject data) {
        synchronized (this) {
            if (gen != generation) {
                return false;
            }
        }
        fire(type, data);
        return true;
    }

    private void fire(PlayableEvent.EventType type, JSONObject data) {
        PlayableListener l = listener;
        if (l != null) {
            l.b(new PlayableEvent(type, 0, data));
        }
    }
}
