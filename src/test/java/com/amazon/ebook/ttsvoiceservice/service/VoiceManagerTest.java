/*
 * Each test exports a LIPC hash-array property named "voices" on one source, whose adapter returns
 * the prepared list of voice maps. It then reads the property back through a VoiceManager built on
 * a second, client source. Both sources are closed in finally, client first, whether the read
 * returns or throws. The tests check how LanguageCode becomes a Locale and Status becomes a
 * TTSVoiceStatus, and that a malformed code makes getVoices throw.
 */
package com.amazon.ebook.ttsvoiceservice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.amazon.ebook.ttsvoiceservice.exceptions.TTSVoiceServiceException;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoice;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoiceStatus;
import com.amazon.kindle.util.lipc.LipcPropertyAdapterNew;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * The text-to-speech voices are read over LIPC from the orchestrator's "voices" hash array.
 */
public class VoiceManagerTest {

    /**
     * One entry in the shape the adapter returns: keys Voice, LanguageCode and Status, with Status
     * boxed as an Integer.
     */
    private static Map voice(String name, String languageCode, int status) {
        Map m = new HashMap();
        m.put("Voice", name);
        m.put("LanguageCode", languageCode);
        m.put("Status", new Integer(status));
        return m;
    }

    /** Lists the voices the orchestrator answers with, through VoiceManager. */
    private static Set listVoices(final List answer) throws Exception {
        LipcSource orchestrator = LipcService.getInstance().createSource("com.torvolor.tts.orchestrator");
        LipcSource client = LipcService.getInstance().createSource("com.test.ttsclient");
        try {
            orchestrator.exportHasharrayProperty("voices", new LipcPropertyAdapterNew() {
                // Ignores the property name, the incoming value and the options, so every read
                // gets the same list.
                public List accessHashArrayProperty(String name, List value, Map options) {
                    return answer;
                }
            });
            // The read sits inside try, so both sources are closed even when VoiceManager throws,
            // as the second test relies on.
            return new VoiceManager(client).getVoices();
        } finally {
            client.close();
            orchestrator.close();
        }
    }

    @Test
    public void listsTheOrchestratorsVoicesWithLocaleAndStatus() throws Exception {
        List answer = new ArrayList();
        // Expected: "cmn_cn" with status 3 becomes Locale("cmn", "CN") and VOICE_NOT_INSTALLED;
        // "en_us" with status 0 becomes Locale("en", "US") and VOICE_INSTALLED.
        answer.add(voice("zhiyu", "cmn_cn", 3));
        answer.add(voice("narrator", "en_us", 0));

        Set voices = listVoices(answer);

        // Set order is not relied on; each voice is told apart by name.
        assertEquals(2, voices.size());
        for (Object o : voices) {
            TTSVoice v = (TTSVoice) o;
            if ("zhiyu".equals(v.getName())) {
                assertEquals(new Locale("cmn", "CN"), v.getLocale());
                assertEquals(TTSVoiceStatus.VOICE_NOT_INSTALLED, v.getStatus());
            } else {
                assertEquals(new Locale("en", "US"), v.getLocale());
                assertEquals(TTSVoiceStatus.VOICE_INSTALLED, v.getStatus());
            }
        }
    }

    @Test
    public void aLanguageCodeWithoutRegionFailsTheList() throws Exception {
        List answer = new ArrayList();
        // "en" has no region part after an underscore.
        answer.add(voice("narrator", "en", 0));
        try {
            listVoices(answer);
            fail("expected TTSVoiceServiceException");
        } catch (TTSVoiceServiceException e) {
            // the whole list is refused
        }
    }
}
