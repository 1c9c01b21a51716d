package com.amazon.ebook.booklet.reader.impl.utils;

import com.amazon.ebook.booklet.reader.impl.ui.ReadingPreset;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.FontUtil;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Contains all of the built-in presets, supports user defined and custom presets.  The JSON
 * document that defines a reading preset contains:
 *
 * presetDisplayName - the user-visible name associated with a preset
 * presetInternalName - the internal name associated with a preset, used in the file name
 * isShown - whether the preset name should be shown in the preset field of the font menu
 * ordinal - ordering of the preset
 *
 * fontSizeIndex, lineSpacingIndex, boldIndex, fontLangMap (language to font family),
 * justificationIndex, marginIndex, orientationIndex, readingProgress, readingProgressString, hasClock
 */
public class ReadingPresetUtils {
    /**
     * Logger
     */
    private static final Log LOG = Log.getLogger("ReadingPresetUtils");
    /**
     * The name of the subdirectory holding preset files.
     */
    public static final String PRESET_DIR_NAME = "/preset/";


    /**
     * System defined reading preset filenames start with this combination of characters, followed by a dash and
     * the reading preset internal name. For example the large preset is saved as systemDefined-large.json.
     */
    public static final String SYSTEM_DEFINED_PREFIX = "systemDefined";

    /**
     * File name format for system defined reading presets
     */
    public static final String SYSTEM_DEFINED_FILE_FORMAT = "systemDefined-%s.json";

    /**
     * The file name of the custom preset.
     */
    public static final String CUSTOM_PRESET_FILE_NAME = "readingPresetCustom.json";

    /**
     * User defined reading presets filenames start with this combination of characters, followed by a dash and
     * the reading preset internal name, for example userDefined-theme1.json.
     */
    public static final String USER_DEFINED_PREFIX = "userDefined";

    /**
     * File name format for user defined reading presets
     */
    public static final String USER_DEFINED_FILE_FORMAT = "userDefined-%s.json";

    /**
     * Display name for the preset
     */
    public static final String PRESET_DISPLAY_NAME_KEY = "presetDisplayName";
    /**
     * Internal name for the preset
     */
    public static final String PRESET_INTERNAL_NAME_KEY = "presetInternalName";
    /**
     * Whether the preset name should be shown in the preset field of the font menu
     */
    public static final String IS_SHOWN_KEY = "isShown";
    /**
     * Ordering of the preset
     */
    public static final String ORDINAL_KEY = "ordinal";
    /**
     * The type of preset (STANDARD, CUSTOM, THEME)
     */
    public static final String PRESET_TYPE_KEY = "presetType";
    /**
     * Map of language to font family
     */
    public static final String FONT_LANG_MAP_KEY = "fontLangMap";
    /**
     * Text size to be applied if this is the selected reading preset
     */
    public static final String FONT_SIZE_INDEX_KEY = "fontSizeIndex";
    /**
     * Font weight to be applied if this is the selected reading preset
     */
    public static final String BOLD_INDEX_KEY = "boldIndex";
    /**
     * Line spacing to be applied if this is the selected reading preset
     */
    public static final String LINE_SPACING_INDEX_KEY = "lineSpacingIndex";
    /**
     * Justification to be applied if this is the selected reading preset
     */
    public static final String JUSTIFICATION_INDEX_KEY = "justificationIndex";
    /**
     * Page margins to be applied if this is the selected reading preset
     */
    public static final String MARGIN_INDEX_KEY = "marginIndex";
    /**
     * Orientation to be applied if this is the selected reading preset
     */
    public static final String ORIENTATION_INDEX_KEY = "orientationIndex";
    /**
     * Style of information about reading progress to be displayed if this is the selected reading preset
     */
    public static final String READING_PROGRESS_KEY = "readingProgress";
    /**
     * Style of information about reading progress to be displayed if this is the selected reading preset
     */
    public static final String READING_PROGRESS_STRING_KEY = "readingProgressString";
    /**
     * Whether or not to display a clock if this is the selected reading preset
     */
    public static final String HAS_CLOCK_KEY = "hasClock";

    /**
     * Text is not bold
     */
    public static final int BOLD_OFF = 0;
    /**
     * Text is bold
     */
    public static final int BOLD_ON = 1;
    /**
     * Text is left justified
     */
    public static final int JUSTIFICATION_LEFT = 0;
    /**
     * Text is justified
     */
    public static final int JUSTIFICATION_JUSTIFIED = 1;
    /**
     * Narrow page margin
     */
    public static final int MARGIN_NARROW = 0;
    /**
     * Medium page margin
     */
    public static final int MARGIN_MEDIUM = 1;
    /**
     * Wide page margin
     */
    public static final int MARGIN_WIDE = 2;
    /**
     * Orientation follows the device
     */
    public static final int ORIENTATION_AUTO = 0;
    /**
     * Portrait orientation
     */
    public static final int ORIENTATION_PORTRAIT = 1;
    /**
     * Landscape orientation
     */
    public static final int ORIENTATION_LANDSCAPE = 2;

    /**
     * Compares preset2 against preset1, so presets sort by descending ordinal and the newest user
     * preset comes first. getUserPresets relies on index 0 holding the highest ordinal.
     */
    private static Comparator<ReadingPreset> PRESET_ORDINAL_COMPARATOR = new Comparator<ReadingPreset>() {
        public int compare(ReadingPreset preset1, ReadingPreset preset2) {
            return Integer.compare(preset2.getOrdinal(), preset1.getOrdinal());
        }
    };


    /**
     * Ascending order, the opposite of PRESET_ORDINAL_COMPARATOR. An object with no numeric
     * ordinal counts as -1 and sorts ahead of every ordinal of 0 or more.
     */
    private static Comparator<JSONObject> JSON_ORDINAL_COMPARATOR = new Comparator<JSONObject>() {
        public int compare(JSONObject preset1, JSONObject preset2) {
            return Integer.compare(getOrdinal(preset1), getOrdinal(preset2));
        }
    };


    /**
     * Makes the test for -1 and the seeding in getUserPresets one step with respect to nextOrdinal
     * and resetOrdinal. The atomic alone cannot join a test and a set.
     */
    private static ReentrantLock lock = new ReentrantLock();
    /**
     * -1 means not yet seeded. getUserPresets replaces it with the highest user ordinal, or 0 when
     * there are none. For example, user ordinals 3, 7 and 5 seed it to 7, and the next nextOrdinal
     * returns 8.
     */
    private static AtomicInteger ordinalCounter = new AtomicInteger(-1);
    /**
     * Maps a file name to a single File instance. putIfAbsent followed by get hands every thread
     * the first instance stored, so methods that go through this map synchronize on the same
     * monitor for a given preset file.
     */
    private static final Map<String, File> presetFiles = new ConcurrentHashMap<>();

    /**
     * Keyed only by internal name. System presets, theme presets and the custom preset share one
     * key space. Getters consult it before disk, and savePreset refreshes it after a write.
     */
    private static final ReadingPresetCache presetCache = ReadingPresetCache.getInstance();


    /**
     * Only the directory's presence is checked. The four system preset files are written only on
     * the call that first creates the directory. The method is synchronized so two threads cannot
     * both create it and write the defaults.
     */
    private static synchronized void ensureSystemPresetsExist() {

        Path path = Paths.get(FrameworkUtil.getDataDirectory(), PRESET_DIR_NAME);
        // If designated reading preset directory does not exist, create one
        if (!path.toFile().exists()) {
            // Create the preset subdirectory for preset JSON files
            path.toFile().mkdirs();

            // The first three presets take their family from the reader's language at the moment
            // the directory is created.
            final ReaderSDK sdk = Framework.getService(ReaderSDK.class);
            final String fontFamily = FontUtil.getFontFamilyFor(sdk.getLanguage());
            final ResourceBundle messageBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

            // Create "Compact", "Standard", "Large", "Low Vision Font Size" presets

            ReadingPreset readingPreset;

            // "Compact"
            readingPreset = new ReadingPreset.ReadingPresetBuilder()
                    .presetType(ReadingPreset.PresetType.STANDARD)
                    .displayName(messageBundle.getString("font.dropdown.label.compact"))
                    .internalName("compact")
                    .shown(true)
                    .fontFamily(fontFamily)
                    .fontSize(2)
                    .boldIndex(BOLD_OFF)
                    .lineSpacing(0)
                    .marginIndex(MARGIN_WIDE)
                    .justification(JUSTIFICATION_JUSTIFIED)
                    .orientationIndex(ORIENTATION_AUTO)
                    .readingProgress(ReadingPreset.ReadingProgress.NONE)
                    .hasClock(false)
                    .build();

            // savePreset calls ensureSystemPresetsExist again while this thread holds the class
            // monitor. Java monitors are reentrant, so this does not deadlock, and with the
            // directory now created the nested call skips this block.
            savePreset(readingPreset);

            // "Standard"
            readingPreset = new ReadingPreset.ReadingPresetBuilder()
                    .presetType(ReadingPreset.PresetType.STANDARD)
                    .displayName(messageBundle.getString("font.dropdown.label.standard"))
                    .internalName("standard")
                    .shown(true)
                    .fontFamily(fontFamily)
                    .fontSize(4)
                    .boldIndex(BOLD_OFF)
                    .lineSpacing(1)
                    .marginIndex(MARGIN_WIDE)
                    .justification(JUSTIFICATION_JUSTIFIED)
                    .orientationIndex(ORIENTATION_AUTO)
                    .readingProgress(ReadingPreset.ReadingProgress.PAGE_IN_BOOK)
                    .hasClock(false)
                    .build();
            savePreset(readingPreset);

            // "Large"
            readingPreset = new ReadingPreset.ReadingPresetBuilder()
                    .presetType(ReadingPreset.PresetType.STANDARD)
                    .displayName(messageBundle.getString("font.dropdown.label.large"))
                    .internalName("large")
                    .shown(true)
                    .fontFamily(fontFamily)
                    .fontSize(6)
                    .boldIndex(BOLD_ON)
                    .lineSpacing(1)
                    .marginIndex(MARGIN_WIDE)
                    .justification(JUSTIFICATION_JUSTIFIED)
                    .orientationIndex(ORIENTATION_AUTO)
                    .readingProgress(ReadingPreset.ReadingProgress.PAGE_IN_BOOK)
                    .hasClock(false)
                    .build();
            savePreset(readingPreset);

            // "Low Vision Font Size"
            readingPreset = new ReadingPreset.ReadingPresetBuilder()
                    .presetType(ReadingPreset.PresetType.STANDARD)
                    .displayName(messageBundle.getString("font.dropdown.label.lowVision"))
                    .internalName("lowVision")
                    .shown(false)
                    .fontFamily("amazon ember")
                    .fontSize(10)
                    .boldIndex(4)
                    .lineSpacing(1)
                    .marginIndex(MARGIN_WIDE)
                    .justification(JUSTIFICATION_LEFT)
                    .orientationIndex(ORIENTATION_AUTO)
                    .readingProgress(ReadingPreset.ReadingProgress.PAGE_IN_BOOK)
                    .hasClock(false)
                    .build();
            // lowVision is built with shown(false) so it stays out of the preset field of the font
            // menu. It uses a fixed family and left justification instead of the language-derived
            // family.
            savePreset(readingPreset);
        }
    }


    /**
     * Read the ordinal of a preset JSON object.
     *
     * @return the ordinal, or -1 if it is missing or not a number
     */
    public static int getOrdinal(final JSONObject jsonObject) {
        Object o = jsonObject.get(ORDINAL_KEY);

        if (null != o && o instanceof Number) {
            // intValue truncates, so an ordinal of 2.7 reads as 2.
            return ((Number) o).intValue();
        }

        // A non-numeric value such as the string "3" also yields -1.
        return -1;
    }


    /**
     * Generate a List of Reading Presets that will be used to represent the "System" ReadingPreset section
     *
     * @return the system presets (Compact, Standard, Large, and Low Vision)
     */
    public static List<ReadingPreset> getSystemPresets() {

        // Ensure that all system presets exist.  Otherwise, create them.
        ensureSystemPresetsExist();

        // The list order is fixed as compact, standard, large, lowVision, regardless of ordinal. A
        // preset whose file is missing or invalid is left out, so the list can hold fewer than
        // four.
        List<ReadingPreset> systemPresets = new ArrayList<ReadingPreset>();

        // Add "Compact" preset
        ReadingPreset compactPreset = getSystemPreset("compact");
        if (compactPreset != null) {
            systemPresets.add(compactPreset);
        }

        // Add "Standard" preset
        ReadingPreset standardPreset = getSystemPreset("standard");
        if (standardPreset != null) {
            systemPresets.add(standardPreset);
        }

        // Add "Large" preset
        ReadingPreset largePreset = getSystemPreset("large");
        if (largePreset != null) {
            systemPresets.add(largePreset);
        }

        // Add "Low Vision" preset
        ReadingPreset lowVisionPreset = getSystemPreset("lowVision");
        if (lowVisionPreset != null) {
            systemPresets.add(lowVisionPreset);
        }

        return systemPresets;
    }


    /**
     * Retrieve the specified system defined reading preset saved in persistent storage. If the file cannot be found or content cannot be
     * loaded then return null.
     *
     * @param presetInternalName The internal name of the system defined reading preset to load
     * @return ReadingPreset
     */
    public static ReadingPreset getSystemPreset(String presetInternalName) {

        ensureSystemPresetsExist();

        // Create the filename using proper format for system defined presets.
        String filename = String.format(SYSTEM_DEFINED_FILE_FORMAT, presetInternalName);
        ReadingPreset readingPreset = presetCache.get(presetInternalName);

        // Reading preset has not been loaded into the cache. Attempt to load from persistent store.
        if (readingPreset == null) {
            Path file = Paths.get(FrameworkUtil.getDataDirectory(), PRESET_DIR_NAME, filename);

            // Keyed by bare file name rather than full path, because every preset file lives in
            // the one preset directory.
            presetFiles.putIfAbsent(file.getFileName().toString(), file.toFile());

            // Load the file
            readingPreset = loadPresetFile(presetFiles.get(file.getFileName().toString()), ReadingPreset.PresetType.STANDARD);

            // Only a successful load is cached. A missing or invalid file is retried from disk on
            // every call.
            if (readingPreset != null) {
                presetCache.put(presetInternalName, readingPreset);
            }
        }

        return readingPreset;
    }


    /**
     * Retrieve the custom reading preset
     *
     * @return ReadingPreset
     */
    public static ReadingPreset getCustomPreset() {
        ensureSystemPresetsExist();

        // The custom preset does not have a unique internal name
        final String internalName = "custom";
        ReadingPreset readingPreset = presetCache.get(internalName);

        // Reading preset has not been loaded into the cache. Attempt to load from persistent store.
        if (readingPreset == null) {
            Path path = Paths.get(FrameworkUtil.getDataDirectory(), PRESET_DIR_NAME, CUSTOM_PRESET_FILE_NAME);

            // Create or get the file reference of the reading preset
            presetFiles.putIfAbsent(path.getFileName().toString(), path.toFile());

            // Load the file
            readingPreset = loadPresetFile(presetFiles.get(path.getFileName().toString()), ReadingPreset.PresetType.CUSTOM);

            if (readingPreset != null) {
                presetCache.put(internalName, readingPreset);
            }


        }

        return readingPreset;
    }


    /**
     * Retrieve the user defined reading preset saved in persistent storage. If the file cannot be found or content cannot be
     * loaded then return null. Note that this method can be used to load any ReadingPreset with any name as long as the calling method passes
     * correctly formatted internal name and the file exists (User presets are displayed in dropdown, their internal name is in the form: theme#).
     * This way this method can be used to build a lookup table used when selecting different user presets.
     *
     * @param presetInternalName The internal name of the user defined reading preset to load
     * @return ReadingPreset
     */
    public static ReadingPreset getUserPreset(String presetInternalName) {
        ensureSystemPresetsExist();

        // Create the filename using proper format for theme presets.
        String filename = String.format(USER_DEFINED_FILE_FORMAT, presetInternalName);

        ReadingPreset readingPreset = presetCache.get(presetInternalName);
        if (readingPreset == null) {
            Path path = Paths.get(FrameworkUtil.getDataDirectory(), PRESET_DIR_NAME, filename);

            // Create or get the file reference of the reading preset
            presetFiles.putIfAbsent(path.getFileName().toString(), path.toFile());

            // Load the file
            readingPreset = loadPresetFile(presetFiles.get(path.getFileName().toString()), ReadingPreset.PresetType.THEME);

            if (readingPreset != null) {
                presetCache.put(presetInternalName, readingPreset);
            }
        }

        return readingPreset;
    }


    /**
     * Retrieve all user presets used to construct dropdown menu. If no theme
     * presets are found, the method returns empty list.
     *
     * @return List<ReadingPreset> a list of user presets retrieved from the preset directory.
     */
    public static List<ReadingPreset> getUserPresets() {
        ensureSystemPresetsExist();

        List<ReadingPreset> presetData = new ArrayList<>();
        // ensureSystemPresetsExist runs first so that the preset directory exists before it is
        // listed.
        for (File presetFile : new File(
                Paths.get(FrameworkUtil.getDataDirectory(), PRESET_DIR_NAME).toString())
                .listFiles()) {
            if (presetFile.getName().startsWith(USER_DEFINED_PREFIX)) {

                // Extract the reading preset name from the file name
                String filename = presetFile.getName();
                // The internal name runs from the first "theme" up to the first ".". For example,
                // userDefined-theme12.json gives theme12, which getUserPreset turns back into the
                // same file name.
                int start = filename.indexOf("theme");
                int end = filename.indexOf(".");

                String presetInternalName = filename.substring(start, end);

                // Loading through getUserPreset also fills presetCache for each preset found.
                ReadingPreset readingPreset = getUserPreset(presetInternalName);
                if (readingPreset != null) {
                    presetData.add(readingPreset);
                }
            }
        }

        // Sort reading presets by descending ordinal.
        Collections.sort(presetData, PRESET_ORDINAL_COMPARATOR);

        // Initialize the ordinal counter from the newest user preset, which is
        // the first element after sorting, or 0 if there are no user presets.
        lock.lock();
        try {
            // Seeds only while the counter is -1. After that, only nextOrdinal and resetOrdinal
            // change it, so later calls never lower it. For example, deleting the theme with
            // ordinal 7 leaves the counter at 7.
            if (ordinalCounter.get() == -1) {
                if (presetData.size() == 0) {
                    ordinalCounter.set(0);
                } else {
                    ordinalCounter.set(presetData.get(0).getOrdinal());
                }
            }
        } finally {
            lock.unlock();
        }
        return presetData;
    }


    /**
     * Retrieve the preset matching the specified preset name.
     *
     * @param presetInternalName name of the preset to retrieve
     * @return ReadingPreset whose name matches the specified parameter, null if no preset matches
     */
    public static ReadingPreset getPresetByName(String presetInternalName) {
        ReadingPreset currentPreset = null;

        // Names starting with "theme" are user presets, exactly "custom" is the custom preset, and
        // any other name is looked up as a system file.
        if (presetInternalName.startsWith("theme")) {
            currentPreset = getUserPreset(presetInternalName);
        } else if ("custom".equals(presetInternalName)) {
            currentPreset = getCustomPreset();
        } else {
            currentPreset = getSystemPreset(presetInternalName);
        }

        return currentPreset;
    }


    /**
     * Apply the designated preset to the reader.
     *
     * @param sdk the reader SDK to apply the preset to
     * @param preset preset to apply when configuring the font preferences
     */
    public static void applyPresetToReader(ReaderSDK sdk, ReadingPreset preset) {
        ReaderUI readerUI = sdk.getReaderUI();
        FontPreferences initialPreferences = preset.toFontPreferences();
        final String fontFamily = preset.getFontFamily2();

        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - setPresetDependencies() for font family = " + fontFamily);
        }

        // must be done first because initialPreferences is considered current font preferences
        readerUI.applyFontPreferences(initialPreferences);
        // Only ORIENTATION_PORTRAIT (1) requests portrait. ORIENTATION_AUTO and
        // ORIENTATION_LANDSCAPE both pass false.
        FrameworkUtil.setPortraitOrientation(sdk, (preset.getOrientationIndex() == 1));
        ReaderUtils.setReadingProgress(preset.getReadingProgressValue(), sdk);
        ReaderUtils.setClockShown(sdk, preset.isHasClock());

        // The layout is refreshed after every preset change.
        readerUI.refreshLayout();

        // embedded_font is not a font family name to set
        if (!"embedded_font".equals(fontFamily)) {

            // user font
            if (fontFamily.startsWith("user_")) {
                // A family starting with "user_" goes through the user-font setter.
                // "embedded_font" sets neither, leaving the family that toFontPreferences
                // produced.
                // Font preferences keep a user font under its "user_" family name.
                initialPreferences.setFontFamily(fontFamily);
            }
            // built-in font
            else {
                initialPreferences.setFontFamily(fontFamily);
            }
        }
        // Called after the family is set, so applyPreset receives the final preferences.
        readerUI.setReadingPreset(preset.getInternalName2(), initialPreferences);
        preset.reportPresetSelected("PresetSelectedByUser");
        if (Log.isDebugEnabled()) {
            LOG.debug("FONTMENU - setPresetDependencies() ENABLED  = " + initialPreferences);
        }

    }


    /**
     * Save preset. A user (theme) preset first takes the font family map of the custom preset, if there is one.
     *
     * @param readingPreset the preset to save
     */
    public static void savePresetWithCustomFonts(ReadingPreset readingPreset) {
        if (readingPreset == null) {
            return;
        }

        // user preset, set current custom preset font family(ies) map
        if (readingPreset.getPresetType().equals(ReadingPreset.PresetType.THEME)) {
            // The second getCustomPreset call is served from the cache filled by the first.
            if (getCustomPreset() != null) {
                Map<String, String> fontFamilyMap = getCustomPreset().getFontLangMap();
                // The theme's own font map is replaced by the custom preset's map. With no custom
                // preset, the theme keeps its own map.
                readingPreset.setFontLangMap(fontFamilyMap);
            }
            savePreset(readingPreset);
        }
        // custom or system preset is saved as is
        else {
            savePreset(readingPreset);
        }
    }


    /**
     * Writes every field that loadPresetFile reads back, plus readingProgressString. presetType is
     * not stored, because the loader takes the type from the file-name family. Returns null for a
     * null preset.
     */
    public static JSONObject toJson(ReadingPreset readingPreset) {

        if (readingPreset == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(HAS_CLOCK_KEY, readingPreset.isHasClock());
        jsonObject.put(READING_PROGRESS_KEY, readingPreset.getReadingProgressValue());
        jsonObject.put(READING_PROGRESS_STRING_KEY, readingPreset.getReadingProgress().toString());
        jsonObject.put(ORIENTATION_INDEX_KEY, readingPreset.getOrientationIndex());
        jsonObject.put(JUSTIFICATION_INDEX_KEY, readingPreset.getJustification());
        jsonObject.put(MARGIN_INDEX_KEY, readingPreset.getMarginIndex());
        jsonObject.put(LINE_SPACING_INDEX_KEY, readingPreset.getLineSpacing());
        jsonObject.put(BOLD_INDEX_KEY, readingPreset.getBoldIndex());
        jsonObject.put(FONT_SIZE_INDEX_KEY, readingPreset.getFontSize());
        jsonObject.put(FONT_LANG_MAP_KEY, readingPreset.getFontLangMap());
        jsonObject.put(ORDINAL_KEY, readingPreset.getOrdinal());
        jsonObject.put(IS_SHOWN_KEY, readingPreset.isShown());
        jsonObject.put(PRESET_INTERNAL_NAME_KEY, readingPreset.getInternalName2());
        jsonObject.put(PRESET_DISPLAY_NAME_KEY, readingPreset.getDisplayName());

        return jsonObject;
    }


    /**
     * Save the specified ReadingPreset to disk
     *
     * @param readingPreset the ReadingPreset to serialize to disk
     */
    public static void savePreset(ReadingPreset readingPreset) {
        if (readingPreset == null) {
            return;
        }

        ensureSystemPresetsExist();

        String filename;

        // Custom preset file name is always readingPresetCustom.json
        if (readingPreset.getPresetType().equals(ReadingPreset.PresetType.CUSTOM)) {
            filename = CUSTOM_PRESET_FILE_NAME;
        }
        // Provide filename for standard reading presets
        else if (readingPreset.getPresetType().equals(ReadingPreset.PresetType.STANDARD)){
            // The filename is of the format: systemDefined-large.json
            filename = String.format(SYSTEM_DEFINED_FILE_FORMAT, readingPreset.getInternalName2());
        }
        // Provide filename for user defined reading presets (theme presets). Those
        // are presets that are added to preset directory by user.
        else {
            // The filename is of the format: userDefined-theme1.json
            filename = String.format(USER_DEFINED_FILE_FORMAT, readingPreset.getInternalName2());
        }

        JSONObject jsonObject = toJson(readingPreset);

        if (jsonObject == null) {
            return;
        }

        FileWriter writer = null;
        Path path = Paths.get(FrameworkUtil.getDataDirectory(), PRESET_DIR_NAME, filename);

        // Create or get the file reference of the reading preset
        presetFiles.putIfAbsent(filename, path.toFile());


        // Locks the shared File from presetFiles, so this write cannot interleave with a load or
        // delete that takes the same instance.
        synchronized (presetFiles.get(filename)) {

            try {
                // FileWriter truncates the existing file, so the new JSON document replaces the
                // old content entirely.
                writer = new FileWriter(presetFiles.get(filename));
                writer.write(jsonObject.toJSONString());

                // The cache is updated only when the write completes without an IOException;
                // otherwise the previous cache entry stays.
                presetCache.put(cacheKey(readingPreset), readingPreset);
            } catch (IOException e) {
                LOG.error("Cannot update preset named: " + path.toString(), e);
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        LOG.warning("Cannot close file writer : " + path.toString(), e);
                    }
                }
            }
        }
    }


    /**
     * Delete the reading preset but do not handle updating the UI.  Custom and user defined presets are deleted;
     * deletion of a system defined preset is ignored with a warning.
     *
     * @param readingPreset the ReadingPreset to delete
     */
    public static void deletePreset(ReadingPreset readingPreset) {

        if (readingPreset == null) {
            return;
        }

        // System defined presets are never deleted
        if (readingPreset.getPresetType().equals(ReadingPreset.PresetType.STANDARD)) {
            // STANDARD presets are never deleted; neither the file nor the cache entry is touched.
            LOG.warning("Deletion of system defined preset named " + readingPreset.getInternalName2() + " is attempted but ignored");
            return;
        }

        String filename;

        if (readingPreset.getPresetType().equals(ReadingPreset.PresetType.CUSTOM)) {
            filename = CUSTOM_PRESET_FILE_NAME;
        } else {
            // Provide filename for user defined reading presets (theme presets). Those
            // are presets that are added to preset directory by user.
            filename = String.format(USER_DEFINED_FILE_FORMAT, readingPreset.getInternalName2());
        }

        Path path = Paths.get(FrameworkUtil.getDataDirectory(), PRESET_DIR_NAME, filename);

        // Create or get the file reference of the reading preset
        presetFiles.putIfAbsent(filename, path.toFile());

        // Wait for exclusive access of the file and then delete.
        synchronized (presetFiles.get(filename)) {
            if (presetFiles.get(filename) != null) {
                if (!presetFiles.get(filename).delete()) {
                    LOG.error("Cannot delete preset file " + filename);
                }
            }
        }
        // Delete the preset from the cache.
        presetCache.remove(cacheKey(readingPreset));
    }

    /** The custom preset is cached as "custom", any other under its internal name. */
    private static String cacheKey(ReadingPreset readingPreset) {
        return readingPreset.getPresetType().equals(ReadingPreset.PresetType.CUSTOM)
                ? "custom" : readingPreset.getInternalName2();
    }


    /**
     * Load the reading preset from the preset directory
     *
     * @param file source file which to load preset from
     * @return the reading preset loaded from disk, or null if it cannot be loaded
     */
    private static ReadingPreset loadPresetFile(File file, ReadingPreset.PresetType presetType) {
        // Check to make sure reading preset file exists
        if (!file.exists()) {
            // If the reading preset file does not exist simply log the error and return null.
            LOG.error("No file present in preset directory named " + file.getName());
            return null;
        }

        // Obtain exclusive access to the file
        String jsonString;
        // Locks the File passed in; the callers take it from presetFiles, so this shares the
        // monitor used by savePreset and deletePreset.
        synchronized (file) {
            // Read the file
            try {
                jsonString = FileSystemUtil.readFile(file);
            } catch (IOException e) {
                LOG.error("Unable to open preset file named " + file.getName(), e);
                return null;
            }
        }

        // An empty file is logged and yields null. Text that does not parse to an object yields
        // null without logging.
        if (!jsonString.isEmpty()) {
            // Get a json object corresponding to file
            JSONObject jsonObject = (JSONObject) JSONValue.parse(jsonString);
            // If there is no json object formed then return null
            if (jsonObject == null) {
                return null;
            }

            // After this point there would be a json object formed but we still need
            // to extract data from it and perform necessary checks.

            // A preset is shown unless the file says otherwise
            Boolean isShown = true;
            // isShown defaults to true and is overridden only when the key is present.
            if (jsonObject.get(IS_SHOWN_KEY) != null) {
                isShown = JSONUtils.getBoolean(jsonObject, IS_SHOWN_KEY);
            }

            String internalName;

            if (jsonObject.get(PRESET_INTERNAL_NAME_KEY) != null) {
                internalName = (String) jsonObject.get(PRESET_INTERNAL_NAME_KEY);
            } else {
                // Without an internal name there is no cache key or file name, so the file is
                // rejected.
                return null;
            }

            // The display name falls back to the internal name.
            String displayName = internalName;
            if (jsonObject.get(PRESET_DISPLAY_NAME_KEY) != null) {
                displayName = (String) jsonObject.get(PRESET_DISPLAY_NAME_KEY);
            }

            // If some of the required values are missing in the preset, return null
            if (jsonObject.get(FONT_LANG_MAP_KEY) == null ||
                jsonObject.get(FONT_SIZE_INDEX_KEY) == null ||
                jsonObject.get(LINE_SPACING_INDEX_KEY) == null ||
                jsonObject.get(BOLD_INDEX_KEY) == null ||
                jsonObject.get(MARGIN_INDEX_KEY) == null ||
                jsonObject.get(JUSTIFICATION_INDEX_KEY) == null ||
                jsonObject.get(ORIENTATION_INDEX_KEY) == null) {
                // These seven keys are required. readingProgress, hasClock, isShown and the
                // display name are optional.
                return null;
            }

            JSONObject fontLangMap = JSONUtils.getJSONObject(jsonObject, FONT_LANG_MAP_KEY);
            Map<String, String> langMap = new HashMap<String, String>();
            for (String key : (Set<String>) fontLangMap.keySet()) {
                langMap.put(key, (String) fontLangMap.get(key));
            }

            int fontSize = JSONUtils.getInteger(jsonObject, FONT_SIZE_INDEX_KEY);
            int boldIndex = JSONUtils.getInteger(jsonObject, BOLD_INDEX_KEY);
            int lineSpacing = JSONUtils.getInteger(jsonObject, LINE_SPACING_INDEX_KEY);
            int marginIndex = JSONUtils.getInteger(jsonObject, MARGIN_INDEX_KEY);

            int justificationIndex = JSONUtils.getInteger(jsonObject, JUSTIFICATION_INDEX_KEY);
            int orientationIndex = JSONUtils.getInteger(jsonObject, ORIENTATION_INDEX_KEY);

            // A missing readingProgress defaults here to LOCATION_IN_BOOK, whereas
            // loadPresetJsonArray uses PAGE_IN_BOOK.
            int readingProgress = ReadingPreset.ReadingProgress.LOCATION_IN_BOOK.getValue();

            if (jsonObject.get(READING_PROGRESS_KEY) != null) {
                readingProgress = JSONUtils.getInteger(jsonObject, READING_PROGRESS_KEY);
            }

            boolean hasClock = JSONUtils.getBoolean(jsonObject, HAS_CLOCK_KEY);

            // The type comes from the caller, which chooses it by file-name family, not from the
            // file contents.
            ReadingPreset readingPreset = new ReadingPreset.ReadingPresetBuilder()
                    .presetType(presetType)
                    .displayName(displayName)
                    .internalName(internalName)
                    .shown(isShown)
                    .fontLangMap(langMap)
                    .fontSize(fontSize)
                    .boldIndex(boldIndex)
                    .lineSpacing(lineSpacing)
                    .marginIndex(marginIndex)
                    .justification(justificationIndex)
                    .orientationIndex(orientationIndex)
                    .readingProgressValue(readingProgress)
                    .hasClock(hasClock)
                    .build();

            return readingPreset;
        } else {
            LOG.error("Empty or invalid content present in user defined preset file: " + file.getName());
            return null;
        }
    }


    /**
     * For each systemDefined file, returns only presetInternalName and isShown, in ascending
     * ordinal order. Returns an empty array when the preset directory is missing.
     */
    public static JSONArray getSystemPresetSummaries() {

        JSONArray presetJsonArray = loadPresetJsonArray(SYSTEM_DEFINED_PREFIX);

        JSONArray systemDefinedPresetJsonArray = new JSONArray();

        if (presetJsonArray == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("No system presets found - returning empty array");
            }
            return systemDefinedPresetJsonArray;
        }

        // Iterate through systemDefined*.json files and get system defined preset info.
        // Note that this function only returns 'isShown' and 'presetInternalName' keys
        // from system defined presets.
        for (int index = 0; index < presetJsonArray.size(); index++) {
            // A file lacking a key yields a null value for that key.
            JSONObject presetObject = new JSONObject();
            JSONObject systemDefinedPreset = (JSONObject) presetJsonArray.get(index);

            presetObject.put(PRESET_INTERNAL_NAME_KEY, systemDefinedPreset.get(PRESET_INTERNAL_NAME_KEY));
            presetObject.put(IS_SHOWN_KEY, systemDefinedPreset.get(IS_SHOWN_KEY));

            systemDefinedPresetJsonArray.add(presetObject);
        }

        return systemDefinedPresetJsonArray;
    }


    /**
     * Parses every file in the preset directory whose name starts with presetPrefix and sorts the
     * results by ascending ordinal. Returns null only when the directory is missing. Unreadable,
     * empty or unparsable files are skipped, and required keys are not checked.
     */
    public static JSONArray loadPresetJsonArray(String presetPrefix) {

        Path path = Paths.get(FrameworkUtil.getDataDirectory(), PRESET_DIR_NAME);

        // If the preset directory does not exist, return null.
        if (!path.toFile().exists()) {
            return null;
        }

        String jsonString = "";
        JSONArray jsonArray = new JSONArray();


        for (File presetFile : new File(path.toString()).listFiles()) {
            if (presetFile.getName().startsWith(presetPrefix)) {

                // Obtain exclusive access to the file
                synchronized (presetFile) {
                    // Read the file
                    try {
                        jsonString = FileSystemUtil.readFile(presetFile);
                    } catch (IOException e) {
                        LOG.error("Unable to open preset file named " + presetFile.getName(), e);
                        continue;
                    }
                }

                if (!jsonString.isEmpty()) {
                    // Get a json object corresponding to file
                    JSONObject jsonObject = (JSONObject) JSONValue.parse(jsonString);

                    // If there is no json object formed then skip the file
                    if (jsonObject == null) {
                        continue;
                    }

                    // readingProgressString is always recomputed from readingProgress, overriding
                    // the stored string. Without readingProgress, the string is set to
                    // PAGE_IN_BOOK and no readingProgress key is added.
                    int readingProgress = ReadingPreset.ReadingProgress.PAGE_IN_BOOK.getValue();

                    // update readingProgressString field to be the string corresponding to the readingProgressValue int
                    jsonObject.put(READING_PROGRESS_STRING_KEY, ReadingPreset.ReadingProgress.PAGE_IN_BOOK.toString());

                    if (jsonObject.get(READING_PROGRESS_KEY) != null) {
                        readingProgress = JSONUtils.getInteger(jsonObject, READING_PROGRESS_KEY);
                        ReadingPreset.ReadingProgress mappedReadingProgress = ReadingPreset.ReadingProgress.fromValue(readingProgress);
                        jsonObject.put(READING_PROGRESS_STRING_KEY, mappedReadingProgress.toString());
                    }

                    jsonArray.add(jsonObject);

                } else {
                    LOG.error("Empty or invalid content present in user defined preset file: " + presetFile.getName());
                }
            }
        }

        // Sorts in ascending ordinal order, so files without a numeric ordinal come first as -1.
        Collections.sort(jsonArray, JSON_ORDINAL_COMPARATOR);

        return jsonArray;
    }


    /**
     * Get the last ordinal value of the user defined presets.
     *
     * @return int
     */
    public static int getLastOrdinal() {
        lock.lock();
        try {
            // Returns -1 until getUserPresets has seeded the counter or after resetOrdinal.
            return ordinalCounter.get();
        } finally {
            lock.unlock();
        }
    }


    /**
     * Compute the next available ordinal value used to prioritize preset
     *
     * @return int the ordinal value
     */
    public static int nextOrdinal() {
        lock.lock();
        try {
            // Increments and returns the counter. For example, a counter of 7 yields 8; called
            // before seeding, -1 yields 0, and getUserPresets then no longer reseeds.
            return ordinalCounter.incrementAndGet();
        } finally {
            lock.unlock();
        }
    }


    /**
     * Reset the ordinal counter back to -1.
     */
    public static void resetOrdinal() {
        lock.lock();
        try {
            // With -1, the next getUserPresets call reseeds the counter from the preset files.
            ordinalCounter.set(-1);
        } finally {
            lock.unlock();
        }
    }


    /**
     * If there are files in the preset directory that contain old values for the readingProgressValue, read and convert them to the new values.
     */
    public static void migrateReadingProgressFiles() {
        // if there are no preset files, this update is not needed, return
        Path path = Paths.get(FrameworkUtil.getDataDirectory(), PRESET_DIR_NAME);
        // No directory means there are no preset files to migrate.
        if (!path.toFile().exists()) {
            LOG.info("no presets directory - update not needed");
            return;
        }

        // convert the reading progress value of each file to the new format
        for (File presetFile : new File(path.toString()).listFiles()) {
            // Obtain exclusive access to the file
            synchronized (presetFile) {
                // Read the file
                String jsonString = "";
                try {
                    jsonString = FileSystemUtil.readFile(presetFile);
                } catch (IOException e) {
                    LOG.error("Unable to open preset file named " + presetFile.getName(), e);
                    continue;
                }

                if (jsonString.isEmpty()) {
                    LOG.error("Empty or invalid content present in preset file: " + presetFile.getName());
                } else {
                    // Get a json object corresponding to file
                    JSONObject jsonObject = (JSONObject) JSONValue.parse(jsonString);

                    if (jsonObject == null) {
                        LOG.error("Couldn't create jsonObject for preset file: " + presetFile.getName());
                    } else {
                        // Every stored readingProgress is treated as an old-format value. This
                        // must therefore run once, on files still in the old format; a second run
                        // would convert the values again.
                        Integer readingProgressValueInt = JSONUtils.getInteger(jsonObject, READING_PROGRESS_KEY);
                        String readingProgressValueString = JSONUtils.getString(jsonObject, READING_PROGRESS_STRING_KEY);
                        // A file without readingProgress is left as it is and is not rewritten.
                        if (readingProgressValueInt != null) {
                            // update progress state
                            int updatedValue = convertOldReadingProgress(readingProgressValueInt);
                            jsonObject.put(READING_PROGRESS_KEY, updatedValue);

                            // update progress string only if it is present
                            if (readingProgressValueString != null) {
                                ReadingPreset.ReadingProgress rp = ReadingPreset.ReadingProgress.fromValue(updatedValue);
                                jsonObject.put(READING_PROGRESS_STRING_KEY, rp.toString());
                            }

                            // write preset file
                            FileWriter writer = null;
                            try {
                                // Rewrites the file in place. presetCache is not touched, so any
                                // preset already cached keeps its pre-migration value.
                                writer = new FileWriter(presetFile);
                                writer.write(jsonObject.toJSONString());
                            } catch (IOException e) {
                                LOG.error("Couldn't write updated reading progress index" + e);
                            } finally {
                                if (writer != null) {
                                    try {
                                        writer.close();
                                    } catch (IOException e) {
                                        LOG.warning("Cannot close file writer : " + e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Maps an old reading progress value to the new index by way of the shared internal name: old
     * value, then old enum, then name, then new index.
     */
    private static int convertOldReadingProgress(int oldValue) {

        ReadingPreset.OldReadingProgress oldProgress = ReadingPreset.OldReadingProgress.fromValue(oldValue);
        Map<String, Integer> nameToIndexMap = ReadingPreset.ReadingProgress.getNameToIndexMap();

        return nameToIndexMap.get(oldProgress.getInternalName());
    }

    public static void updateReadingProgressIndex() { migrateReadingProgressFiles(); }
    public static void save(ReadingPreset readingPreset) { savePreset(readingPreset); }

    public static ReadingPreset parsePreset(String presetInternalName) { return getPresetByName(presetInternalName); }
    public static ReadingPreset getPreset(String presetInternalName) { return getPresetByName(presetInternalName); }
    public static ReadingPreset getReadingPreset(String presetInternalName) { return getPresetByName(presetInternalName); }
    public static void applyPreset(ReaderSDK sdk, ReadingPreset preset) { applyPresetToReader(sdk, preset); }
    /** A new preset is stored with the user-defined ones. */
    public static void addPreset(ReadingPreset preset) { savePreset(preset); }
    public static int getUserPresetCount() { return getUserPresets().size(); }

    /** The preset the reader uses now (the app state's active preset); null when none is set. */
    public static ReadingPreset getActivePreset() {
        final ReaderSDK sdk = Framework.getService(ReaderSDK.class);
        if (!(sdk instanceof com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl)) {
            return null;
        }
        final String name = ((com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl) sdk).getReaderStateData().getActivePreset();
        return name == null ? null : getPresetByName(name);
    }
}
