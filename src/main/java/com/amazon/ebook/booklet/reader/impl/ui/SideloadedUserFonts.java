/*
 * Keeps one shared registry of sideloaded user fonts, read from a JSON config file and grouped by
 * language key, and keeps it in step with font scan events. loadUserFonts parses the default
 * config path, sorts the "all" list by display name and rebuilds the internal-to-display name map.
 * onLipcEvent takes the config path from a FontsUpdate event, reparses it, closes any open font
 * dialog and resets to the default font when the selected user font is gone. Parsing is skipped
 * when the file's hash matches the last one seen, so the registry state carries over between
 * calls. setReaderSdk must be called before isSelectedFontMissing or a FontsUpdate event, because
 * both read the current settings through it.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.SortUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.ibm.icu.text.Collator;

import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

/**
 * The hash that decides whether to reparse is static, so it is not part of this class's serialized
 * state.
 */
public class SideloadedUserFonts implements LipcEventListener, Serializable {

    private static final Log LOG = Log.getLogger("SideloadedUserFonts");
    private static final long serialVersionUID = -1489912201581232585L;

    private static final String FONT_USER_PATH = "/var/local/font/userfonts/userFontsConfig.json";
    /**
     * Internal family names of sideloaded fonts start with this prefix, and isSelectedFontMissing
     * throws for any selected family that lacks it.
     */
    static final String FONT_USER_PREFIX = "user_";
    /**
     * parseFontsJson compares each file's hash with this case-insensitively and skips reparsing on
     * a match, which leaves fontsByLanguage as it was.
     */
    private static String savedHash; // hash of the most recently processed JSON file

    /**
     * Created eagerly, and the private constructor makes getInstance the only way to reach it.
     */
    private static final SideloadedUserFonts instance = new SideloadedUserFonts();

    // user font definitions grouped by language key
    private Map<String, List<UserFontDefinition>> fontsByLanguage = new HashMap<String, List<UserFontDefinition>>();

    /**
     * Maps a font's internal family name to its display label. Only loadUserFonts rebuilds it,
     * from the sorted "all" list, so it stays empty until that runs.
     */
    private Map<String, String> displayNames = new HashMap<String, String>();

    private ReaderSDKImpl readerSdk;

    private ReflowableFontDialog fontDialog;

    private SideloadedUserFonts() {
    }

    public static SideloadedUserFonts getInstance() {
        return instance;
    }

    public void setReaderSdk(ReaderSDKImpl readerSdk) {
        this.readerSdk = readerSdk;
    }

    public void setFontDialog(ReflowableFontDialog fontDialog) {
        this.fontDialog = fontDialog;
    }

    /**
     * Appends to the list for the language and creates the list on first use. A family listed
     * under two languages is stored once per language, and adding it twice under one language
     * gives a duplicate entry.
     */
    public void addFont(final String language, final String displayLabel, final String fontFamily, final String bitmapPath, final String bitmapPathAaMenu) {
        UserFontDefinition fontDef = new UserFontDefinition(language, displayLabel, fontFamily, bitmapPath, bitmapPathAaMenu);
        if (fontsByLanguage.containsKey(language)) {
            if (Log.isDebugEnabled()) {
                LOG.debug("FONTMENU - Language key = " + language + " so appending to ArrayList");
            }
            fontsByLanguage.get(language).add(fontDef);
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("FONTMENU - Language key = " + language + " does NOT exist so generating new ArrayList");
            }
            ArrayList<UserFontDefinition> fontList = new ArrayList<UserFontDefinition>();
            fontList.add(fontDef);
            fontsByLanguage.put(language, fontList);
        }
    }

    /**
     * Returns the live list held in the map, not a copy, so sorting it changes the registry.
     * Returns null after a warning both when nothing is loaded and when the language has no entry.
     */
    public List<UserFontDefinition> getFontsForLanguage(final String language) {
        if (fontsByLanguage.isEmpty()) {
            LOG.warning("FONTMENU - request for Custom User Fonts but no User Fonts sideloaded");
            return null;
        } else {
            List<UserFontDefinition> fonts = fontsByLanguage.get(language);
            if (fonts == null) {
                LOG.warning("FONTMENU - no Custom User Fonts found for language req = " + language);
                return null;
            }
            return fonts;
        }
    }

    public String getDisplayName(String internalName) {
        return displayNames.get(internalName);
    }

    /**
     * if user removes the custom font that is active from the userFonts directory
     * then the web page in renderer knows nothing about this.  So we need to
     * notify the renderer that the default should be set.
     *
     * @return true if the selected user font is no longer available
     */
    public boolean isSelectedFontMissing() {
        // readerSdk must already be set, or this line fails.
        final String selectedFont = readerSdk.getCurrentSettings().getFontFamily();
        if (!selectedFont.startsWith(FONT_USER_PREFIX)) {
            throw new UnsupportedOperationException("FONTMENU - can only call this method on User Sideloaded Font");
        }
        if (fontsByLanguage.isEmpty()) {
            LOG.warning("FONTMENU - request for Custom User Fonts but the user must have deleted the entire directory");
            return true;
        }
        FontPreferences fontProfile = readerSdk.getPreferences().getFontPreferences();
        // fontIndex ends as the match's position in the "all" list, or as the list size when
        // nothing matches. With three fonts and no match it ends at 3.
        int fontIndex = 0;
        boolean isFontMissing = true;
        List<UserFontDefinition> fonts = getFontsForLanguage("all");
        if (fonts != null) {
            for (UserFontDefinition fontDef : fonts) {
                if (selectedFont.equalsIgnoreCase(fontDef.internalName)) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("FONTMENU - Custom Font selection is still there");
                    }
                    isFontMissing = false;
                    if (Log.isDebugEnabled()) {
                        LOG.debug("FONTMENU - Selected for rendering = " + selectedFont + " persisted index = " + fontProfile.getSelectedFontIndex() +
                                " index in current list = " + fontIndex);
                    }
                    break;
                }
                fontIndex++;
            }
        } else {
            // Having no "all" list counts as not missing, and the index stays 0.
            isFontMissing = false;
        }
        // Selection and index are written to the font preferences whether or not the font was
        // found.
        fontProfile.setSelectedFontFamily(selectedFont);
        fontProfile.setSelectedFontIndex(fontIndex);
        return isFontMissing;
    }

    /* sorts font definitions by display name using the locale collator */
    private static final Comparator<UserFontDefinition> fontNameComparator = new Comparator() {
        // The collator is frozen in the initializer below so it cannot be changed afterwards while
        // this static comparator shares it.
        private final Collator collator = SortUtil.getCollator();

        {
            collator.freeze();
        }

        public int compareDefinitions(UserFontDefinition item1, UserFontDefinition item2) {
	        return collator.compare(item1.displayName, item2.displayName);
        }

        @Override
        public int compare(final Object o, final Object o1) {
            return compareDefinitions((UserFontDefinition) o, (UserFontDefinition) o1);
        }
    };

    /**
     * Checks the main dialog and its sub-dialog separately, so a showing sub-dialog is closed even
     * when the main one is hidden. Does nothing if no dialog was set.
     */
    private void closeDialogs() {
        if (fontDialog != null) {
            if (fontDialog.isShowing()) {
                fontDialog.closeDialog();
            }
            if (fontDialog.getSubDialog() != null) {
                if (fontDialog.getSubDialog().isShowing()) {
                    fontDialog.getSubDialog().closeDialog();
                }
            }
        }

    }

    /**
     * Sorts the "all" list in place. The put stores the same list object back, so only the sort
     * changes state.
     */
    private void sortAllFonts() {
        Profiler profiler = new Profiler("FONTMENU sort user font list");
        List<UserFontDefinition> fonts = getFontsForLanguage("all");
        if (fonts != null) {
            Collections.sort(fonts, fontNameComparator);
            fontsByLanguage.put("all", fonts);
        }
        profiler.dump();
    }

    /**
     * Loads the user font configuration file.
     *
     * @return true if user fonts were loaded
     */
    public boolean loadUserFonts() {
        // True can also mean the hash matched and nothing was reparsed; the steps below then
        // re-sort and rebuild the names from the existing registry.
        if (!parseFontsJson(FONT_USER_PATH)) {
            return false;
        }

        List<UserFontDefinition> fonts = getFontsForLanguage("all");
        if (fonts == null) {
            return false;
        }

        sortAllFonts();
        // maps internal font names to their display names
        final Profiler profiler = new Profiler("FONTMENU - time to create mapInternalToDisplayName");
        // A new map replaces the old one rather than being merged into it, so names of removed
        // fonts do not remain.
        displayNames = new HashMap<String, String>();
        // fonts is the list sortAllFonts just sorted, so both the map fill and the debug output
        // run in display-name order.
        for (UserFontDefinition fontDef : fonts) {
            displayNames.put(fontDef.internalName, fontDef.displayName);
        }
        profiler.dump();
        if (Log.isDebugEnabled()) {
            for (UserFontDefinition fontDef : fonts) {
                LOG.debug("FONTMENU - fontDef = " + fontDef);
            }
        }
        return true;
    }

    private boolean parseFontsJson(final String fileName) {
        final String JSON_KEY_HASH = "hash";
        final String JSON_KEY_FAMILIES = "families";
        final String JSON_KEY_FAMILY_NAME = "family_name";
        final String JSON_KEY_DISPLAY_NAME = "display_name";
        final String JSON_KEY_LANGUAGES = "languages";
        final String JSON_KEY_BITMAP_PATH = "bitmap_path";
        final String JSON_KEY_BITMAP_PATH_AA_MENU = "bitmap_path_aa_menu";
        Profiler profiler;
        JSONObject jsonObject = null;
        JSONArray families;

        profiler = new Profiler("FONTMENU parsing JSON file");
        try {
            // Expects a top-level object that holds a "hash" string and a "families" array of
            // objects.
            jsonObject = (JSONObject) JSONValue.parseWithException(new FileReader(fileName));
            final String currentHash = (String) jsonObject.get(JSON_KEY_HASH);
            if (Log.isDebugEnabled()) LOG.debug("FONTMENU - parseUserFontsFromJson() saved hash = " + savedHash + " this hash = " + currentHash);
            if (currentHash.equalsIgnoreCase(savedHash)) {
                if (Log.isDebugEnabled()) LOG.debug("FONTMENU - User Font Data has not changed so no need to process.  Hash = " + currentHash);
                profiler.dump("Quick exit as cache data still valid");
                return true;
            }
            // The new hash is saved before "families" is checked, so a file without that key is
            // not reparsed again until its hash changes.
            savedHash = currentHash;
            families = (JSONArray) jsonObject.get(JSON_KEY_FAMILIES);
            if (families == null) {
                LOG.error("FONTMENU - Did not find " + JSON_KEY_FAMILIES + "keyword. Failed to parse JSON data from Renderer");
                return false;
            }
        } catch (IOException fnfex) {
            LOG.error("FONTMENU - No User Side-loadable Fonts recognized. Failed to open file path to JSON config file", fnfex);
            return false;
        } catch (ParseException pex) {
            LOG.error("FONTMENU - No User Side-loadable Fonts recognized. Failed to parse contents inside JSON config file", pex);
            return false;
        }
        // The old registry is replaced only after the file has parsed and "families" was found;
        // failures before this point leave it untouched.
        fontsByLanguage = new HashMap<String, List<UserFontDefinition>>();
        // These variables are declared outside the loop, so a key that is absent in one family
        // keeps the value read from an earlier family.
        String language = null, internalName = null, displayLabel = null, bitmapPath = null, bitmapPathAaMenu = null;
        JSONArray languages = null;
        // Each family is a JSON object. Its entries are scanned once and matched against the known
        // keys, and unknown keys are ignored.
        for (final Object family : families) {
            final Iterator iterator = ((Map) family).entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry) iterator.next();
                if (Log.isDebugEnabled()) LOG.debug("FONTMENU - in onLipcEvent key:value = " + entry.getKey() + " : " + entry.getValue());
                if (JSON_KEY_FAMILY_NAME.equals(entry.getKey())) internalName = (String) entry.getValue();
                if (JSON_KEY_DISPLAY_NAME.equals(entry.getKey())) displayLabel = (String) entry.getValue();
                if (JSON_KEY_LANGUAGES.equals(entry.getKey())) languages = (JSONArray) entry.getValue();
                if (JSON_KEY_BITMAP_PATH.equals(entry.getKey())) bitmapPath = (String) entry.getValue();
                if (JSON_KEY_BITMAP_PATH_AA_MENU.equals(entry.getKey())) bitmapPathAaMenu = (String) entry.getValue();
            }
            // One definition is added per listed language, so a family with languages "all" and
            // "en" appears in both lists.
            if (languages != null) {
                final Iterator it = languages.iterator();
                while (it.hasNext()) {
                    language = (String) it.next();
                    // A family with no family_name or display_name, or a null language entry, is
                    // skipped with an error; bitmap paths may be null.
                    if (language == null || internalName == null || displayLabel == null) {
                        LOG.error("No User Side-loadable Fonts recognized. One or more values of language, internalName, displayLabel are empty");
                        continue;
                    }
                    addFont(language, displayLabel, internalName, bitmapPath, bitmapPathAaMenu);
                }
            }
        }
        profiler.dump();
        // Returns false even though the previous registry has already been replaced by this empty
        // map.
        if (fontsByLanguage.isEmpty()) {
            LOG.info("FONTMENU - there are no Custom User Fonts to process but this could happen if some other file was added or changed on /mnt/us/fonts");
            return false;
        }
        return true;
    }

    /**
     * Handles the font scan events sent by the renderer.
     *
     * @param event the received LIPC event
     */
    public void onLipcEvent(final LipcEvent event) {
        // Only FontsUpdate does any work. ScanStarted is only logged, and other event names are
        // ignored.
        final String LABEL_MSG_SCAN_START = "ScanStarted";
        final String LABEL_MSG_SCAN_COMPLETED = "FontsUpdate";
        final String JSON_KEY_PATH = "path";
        String eventName;
        if (event == null) {
            LOG.error("FONTMENU - Cannot process User Sideloaded Fonts.  LIPC Message Event is null");
            return;
        }
        eventName = event.getEventName();
        if (Log.isDebugEnabled()) LOG.debug("FONTMENU - LIPC event received - processing = " + eventName);
        if (LABEL_MSG_SCAN_START.equals(eventName)) {
            if (Log.isDebugEnabled()) LOG.debug("FONTMENU - in onLipcEvent received START message");
        } else if (LABEL_MSG_SCAN_COMPLETED.equals(eventName)) {
            final int argCount = event.getArgCount();
            if (argCount == 0) {
                LOG.warning("FONTMENU - No User Side-loadable Fonts Data was received with " + eventName + " so no action taken");
                return;
            }
            final Profiler profiler = new Profiler("FONTMENU processing update onLipcEvent");

            // The first argument is a JSON object whose "path" value names the config file to
            // parse.
            final String jsonDataStr = (String) event.getArg(0);
            JSONObject jsonObject;
            String fileName = null;
            try {
                jsonObject = (JSONObject) JSONValue.parseWithException(jsonDataStr);
                fileName = (String) jsonObject.get(JSON_KEY_PATH);
                if (Log.isDebugEnabled()) LOG.debug("FONTMENU - path to User Sideloaded Fonts config file = " + fileName);
            } catch (ParseException pex) {
                LOG.error("FONTMENU - No User Side-loadable Fonts recognized. Failed to parse path to JSON file = " + JSON_KEY_PATH, pex);
                return;
            }
            // The result is not checked, so a failed parse or an unchanged hash still leads to the
            // dialog close, the missing-font check and the metric below.
            parseFontsJson(fileName);
            profiler.dump();
            closeDialogs();
            // The startsWith test below runs first, so isSelectedFontMissing is never called for a
            // built-in font, for which it would throw.
            final String selectedFont = readerSdk.getCurrentSettings().getFontFamily();
            // is user currently using a Custom Font and deleted all custom fonts OR active font?
            if (selectedFont.startsWith(FONT_USER_PREFIX) &&
                    isSelectedFontMissing()) {
                LOG.info("FONTMENU - onLipcEvent() User removed active Custom Font from /mnt/us/fonts so reset to default font");
                // The reset happens only when both a plugin container and a font dialog exist.
                if (readerSdk.getPluginContainer() != null && fontDialog != null) {
                    fontDialog.resetToDefaultFont();
                }
            }
            List<UserFontDefinition> fonts = getFontsForLanguage("all");
            if (fonts != null) {
                // Records the size of the "all" list only, not any per-language count.
                ReadingStreams.recordMetric(ReadingStreamsIdentifiers.SIDELOADED_FONTS, "SideLoadedFontsCount", fonts.size(), true, null);
            }
        }
    }
}
