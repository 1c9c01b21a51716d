/*
 * Turns a book's Start Actions sidecar JSON into a Layout and builds the widgets a layout asks
 * for. resolveLayout finds and parses the sidecar, keeps its layouts, data, book info and widget
 * definitions in public fields, then tries each layout in array order until one builds.
 * GroupLayout.create is handed this resolver, whose fields and whose resolveWidgets and
 * createWidget methods expose the parsed sidecar. resolveLayout must run first, because
 * createWidget reads widgetsById. Widgets pass display-context and persisted display-count checks
 * before being dispatched on their class, and the outcome is reported as metrics through
 * ReadingStreams.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.sidecar;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.LocalizationHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.Layout;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget;
import com.amazon.ebook.booklet.reader.plugin.ea.util.FileUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.layout.GroupLayout;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.AaMenuMovedInfoWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.AuthorBioListWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.AutoShelvingWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.BookDetailWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.ExpandableTextWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.GoodreadsTeaserWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.HeaderWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.MarkAsReadingWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.PositionInSeriesWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.ReaderSettingsWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.SendFeedbackWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.ShovelerWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.SimpleTextWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.TimeToReadWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.XrayTeaserWidget;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.AppPreferences;
import com.amazon.kindle.apps.util.KPPUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class LayoutResolver {

    private static final Log LOG = Log.getLogger("LayoutResolver");

    public final Context context;

    /**
     * Display counts are stored under this prefix plus the sidecar's displayLimitKey value; for
     * example, key "foo" is stored as START_ACTIONS_DISPLAY_LIMIT_KEY_foo.
     */
    private static final String displayLimitKeyPrefix = "START_ACTIONS_DISPLAY_LIMIT_KEY_";

    /**
     * Maps a widget id to its built Widget, or to null when a slot-level creation failed. It is
     * created once and never cleared, so it spans every layout tried and every resolveLayout call
     * on this instance.
     */
    private final Map widgetCache;
    /**
     * Widget id to raw JSON definition, rebuilt on each resolveLayout; a later definition with a
     * repeated id replaces the earlier one.
     */
    public Map widgetsById;
    public JSONArray layouts;
    public JSONObject sidecarData;
    public JSONObject bookInfo;
    public String refTagSuffix;
    public LocalizationHelper localizationHelper;
    /** The sidecar's data objects and string resolver. */
    public JSONObject dataMap;
    public JSONObject dataObjects;
    public JSONObject dataByKey;
    public LocalizationHelper localizer;
    public LocalizationHelper stringResolver;
    public LocalizationHelper textResolver;
    /** The ref tag suffix the layout is named after (the sidecar's, else the caller's). */
    public String sourceName;
    /** The sidecar's cache metadata (its "timestamp" dates the cached shelf data). */
    public JSONObject cacheMetadata;
    /**
     * Per-profile store holding the display counts used by createWidget.
     */
    private UserPreferences preferences;

    public LayoutResolver(final Context context) {
        this.context = context;

        widgetCache = new HashMap();

        // The profile is read once, so display counts always go to the profile that was active
        // when this resolver was built.
        String profileId = FrameworkUtil.getProfileManager().getActiveProfileId();

        // For profile id "p1" this is <preferences path>/p1.StartActions.preferences, so each
        // profile keeps its own counts.
        String persistablePrefsPath = FrameworkUtil.getPreferencesPath() + File.separator + profileId + ".StartActions.preferences";
        preferences = new UserPreferences(persistablePrefsPath, "Start Actions");
    }

    /**
     * Returns the first layout in the sidecar that builds, or null. The argument is used only as
     * the ref tag suffix fallback when the sidecar's book info has none.
     */
    public Layout resolveLayout(final String refTagSuffix) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Resolving layout.");
        }

        // metrics reported to ReadingStreams
        Map metrics = new HashMap(2);

        // Any exception in here is logged and ends as AllLayoutsRejected=true and a null result.
        // This covers a missing "widgets" or "bookInfo" section, which throws
        // NullPointerException, and a wrongly typed section, which throws ClassCastException.
        try {
            FileUtil fileUtil = new FileUtil();
            File file = fileUtil.findSidecarFile(context.getReaderSDK().getBook(), "StartActions", "data");
            boolean hasSidecar = file != null;

            metrics.put("HasSidecar", new Boolean(hasSidecar));

            // With no sidecar, only HasSidecar=false is recorded, AllLayoutsRejected is left out,
            // and no error is logged.
            if (!hasSidecar) {
                ReadingStreams.recordMetrics("StartActions", metrics);
                return null;
            }

            JSONObject sidecar = fileUtil.readJson(file);
            // An unreadable sidecar records HasSidecar=true alone and returns without trying any
            // layout.
            if (sidecar == null) {
                ReadingStreams.recordMetrics("StartActions", metrics);
                return null;
            }

            layouts = (JSONArray) sidecar.get("layouts");
            sidecarData = (JSONObject) sidecar.get("data");
            // All four fields refer to the one parsed data object, so a change made through one is
            // seen through the others.
            dataMap = dataObjects = dataByKey = sidecarData;
            bookInfo = (JSONObject) sidecar.get("bookInfo");
            cacheMetadata = (JSONObject) sidecar.get("cacheMetadata");

            JSONArray widgets = (JSONArray) sidecar.get("widgets");
            widgetsById = new HashMap(widgets.size());
            for (Iterator iter = widgets.iterator(); iter.hasNext();) {
                JSONObject widgetsJson = (JSONObject) iter.next();
                widgetsById.put(widgetsJson.get("id"), widgetsJson);
            }

            // A missing or empty sidecar value falls back to the caller's suffix; for example, ""
            // in the book info with "abc" passed in gives "abc".
            this.refTagSuffix = (String) bookInfo.get("refTagSuffix");
            if (StringUtils.isEmpty(this.refTagSuffix)) {
                this.refTagSuffix = refTagSuffix;
            }
            sourceName = this.refTagSuffix;

            // The default locale is captured at each resolution, so a locale change takes effect
            // only on the next resolveLayout.
            localizationHelper = new LocalizationHelper(Locale.getDefault());
            stringResolver = textResolver = localizer = localizationHelper;

            // Layouts that fail still leave their successfully built widgets in widgetCache, and
            // later layouts reuse those widgets instead of rebuilding them.
            for (int i = 0; i < layouts.size(); i++) {
                Layout layout = createLayout(i);

                if (layout != null) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Found and using layout " + i + " with metrics tag " + layout.getLayoutId());
                    }

                    metrics.put("AllLayoutsRejected", Boolean.FALSE);
                    ReadingStreams.recordMetrics("StartActions", metrics);
                    return layout;
                } else {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Layout " + i + " could not be resolved.  Trying the next one.");
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("Exception resolving the Start Actions sidear, not just with a single layout or widget.", e);
        }

        // Reached when every layout returns null, when the layouts array is empty, or after an
        // exception.
        metrics.put("AllLayoutsRejected", Boolean.TRUE);
        ReadingStreams.recordMetrics("StartActions", metrics);

        LOG.error("Failed to create a Start Actions layout from the sidecar.");

        return null;
    }

    public Layout resolve(final String refTagSuffix) {
        return resolveLayout(refTagSuffix);
    }

    /**
     * Returns one widget per slot that can be filled, or an empty list when any required id cannot
     * be built. Required widgets are built first; a failed required widget is not cached, so a
     * later call retries it. The caller's requiredWidgetIds array is changed: each placed id is
     * removed once.
     */
    public List resolveWidgets(JSONArray mainWidgetSlots, JSONArray requiredWidgetIds) {
        List ret = new ArrayList();

        // iterate through the list of required widgets and create them all if they are not already in the cache
        for (Iterator iter = requiredWidgetIds.iterator(); iter.hasNext();) {
            String widgetId = (String) iter.next();
            if (widgetCache.containsKey(widgetId)) {
                // Only the slot loop below stores null, so a required widget that already failed
                // in an earlier slot pass rejects this call immediately.
                if (widgetCache.get(widgetId) == null) {
                    // a required widget that already failed to build rejects this layout too
                    return new ArrayList();
                }
                continue;
            }

            Widget widget = createWidget(widgetId);
            if (widget == null) {
                // if any required widget couldn't be created, an empty list is returned
                return new ArrayList();
            }

            widgetCache.put(widgetId, widget);
        }

        // now that all the required widgets have been created, walk the widget slots and take the first widget of each slot that can be created
        for (int i = 0; i < mainWidgetSlots.size(); i++) {
            // Each slot lists alternative widget ids in priority order, and the first one that
            // builds fills the slot.
            JSONArray widgetSlot = (JSONArray) mainWidgetSlots.get(i);

            for (int j = 0; j < widgetSlot.size(); j++) {
                String widgetId = (String) widgetSlot.get(j);

                Widget widget = (Widget) widgetCache.get(widgetId);
                // A cached null counts as absent, so creation is retried and the new result,
                // possibly null again, is cached.
                if (widget == null) {
                    widget = createWidget(widgetId);
                    widgetCache.put(widgetId, widget);
                }

                if (widget != null) {
                    ret.add(widget);
                    // After the method returns, requiredWidgetIds holds only the required ids that
                    // no slot placed.
                    requiredWidgetIds.remove(widgetId);
                    break;
                }

                // If no alternative in a slot builds, the slot adds nothing, so the list can be
                // shorter than the slot count. Example: slots [["a","b"],["c"]] where "a" fails
                // gives [b, c] and caches a→null.
                if (Log.isDebugEnabled()) {
                    LOG.debug("\"" + widgetId + "\" at slot " + i + " index " + j + " could not be created.");
                }
            }
        }

        return ret;
    }

    /**
     * layoutId is an index into layouts. Only the groupedLayoutWithFooter class builds; a missing
     * class throws on equals and, like any exception, yields null.
     */
    private Layout createLayout(int layoutId) {
        try {
            JSONObject layout = (JSONObject) layouts.get(layoutId);
            String layoutType = (String) layout.get("class");
            String metricsTags = (String) layout.get("metricsTag");

            if (layoutType.equals("groupedLayoutWithFooter")) {
                return GroupLayout.create(this, layout, metricsTags);
            } else {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Layout type " + layoutType + " not recongized.");
                }
                return null;
            }
        } catch (Exception e) {
            LOG.error("Exception caught trying to create layout " + layoutId, e);
        }

        return null;
    }

    /**
     * Every rejection returns null and nothing is thrown. Called before resolveLayout, widgetsById
     * is null, the lookup throws, and the catch returns null.
     */
    public Widget createWidget(String widgetId) {
        try {
            JSONObject widget = (JSONObject) widgetsById.get(widgetId);

            if (widget == null) {
                LOG.error("Widget json is null for widgetID " + widgetId + "; no widget created.");
                return null;
            }

            String widgetType = (String) widget.get("class");
            String metricsTags = (String) widget.get("metricsTag");

            JSONObject options = (JSONObject) widget.get("options");
            // if a display context is included in the widget, reject the widget when it doesn't fit the current context
            if (options != null) {
                String displayContextValue = (String) options.get(SidecarTags.displayContextKey);
                // A widget with no context value passes in both states. "firstOpen" passes only
                // while isEnabled() is false, "bookInfo" only while it is true, and any other
                // value always passes.
                if (!StringUtils.isEmpty(displayContextValue)) {
                    // a "firstOpen" widget is rejected while the context reports isEnabled()
                    if (this.context.isEnabled() && displayContextValue.equals(SidecarTags.firstOpenValue)) {
                        LOG.info("\"" + widgetId + "\": invalid for display context " + displayContextValue + ".");
                        return null;
                    } else
                    // a "bookInfo" widget is rejected while the context doesn't report isEnabled()
                    if (!this.context.isEnabled() && displayContextValue.equals(SidecarTags.bookInfoValue)) {
                        LOG.info("Invalid for display context " + displayContextValue + "; " + widgetId + " invalid.");
                        return null;
                    }
                }
            }

            // track the impressions of this widget and see if it has been displayed more times than the optional displayLimit will allow
            // if it is at or over the display limit, then don't allow the widget to be created
            if (options != null) {
                // lookup the key with which to store the display count for this widget
                String displayLimitKey = (String) options.get("displayLimitKey");
                // if the display limit key was found, see if this widget has a display limit
                if (!StringUtils.isEmpty(displayLimitKey)) {
                    // The check needs both the key and an integer limit; if either is missing, no
                    // count is read or written.
                    Integer maxDisplayLimit = JsonUtil.getInteger(options, "displayLimit");
                    if (maxDisplayLimit != null) {
                        // combine the prefix and the key name from the sidecar
                        String persistableKey = displayLimitKeyPrefix + displayLimitKey;
                        // UserPreferences is read first. Only when it holds no positive count is
                        // AppPreferences read, and a positive value found there is moved over and
                        // zeroed. A non-numeric AppPreferences value throws NumberFormatException
                        // and the widget becomes null.
                        int displayCount = preferences.getProperty(persistableKey, 0);
                        if (displayCount <= 0) {
                            // otherwise, try to read from AppPreferences
                            displayCount = Integer.parseInt(AppPreferences.getProperty(persistableKey, "0"));
                            if (displayCount > 0) {
                                // found an old value in AppPreferences, but none in UserPreferences... copy the value over to UserPreferences and then zero it in AppPreferences
                                preferences.setProperty(persistableKey, displayCount);
                                AppPreferences.storeProperty(persistableKey, "0");
                            }
                        }
                        // With limit 3, stored counts 0, 1 and 2 pass and save 1, 2 and 3; count 3
                        // rejects. A limit of 0 always rejects. The count is saved before the
                        // factory runs, so a factory that returns null still uses up a display.
                        if (displayCount >= maxDisplayLimit.intValue()) {
                            LOG.info("" + widgetId + " with limit key " + displayLimitKey + " is over the limit of " + maxDisplayLimit.intValue() + ". Widget invalid.");
                            return null;
                        } else {
                            // if it's not over the limit... save it and proceed
                            preferences.setProperty(persistableKey, displayCount + 1);
                        }
                    }
                }
            }

            // Each branch returns its factory's result, which may itself be null; a missing class
            // throws on equals and ends in the catch.
            if (widgetType.equals("authors")) {
                return AuthorBioListWidget.create(this, widget, widgetId, metricsTags, options);
            } else if (widgetType.equals("bookDetail")) {
                return BookDetailWidget.createWidget(this, widget, widgetId, metricsTags, options);
            } else if (widgetType.equals("expandableText")) {
                return ExpandableTextWidget.createWidget(this, widget, widgetId, metricsTags, options);
            } else if (widgetType.equals("header")) {
                return HeaderWidget.create(this, widget, widgetId, metricsTags, options);
            } else if (widgetType.equals("grokTeaser")) {
                return GoodreadsTeaserWidget.create(this, widgetId, metricsTags);
            } else if (widgetType.equals("markReading")) {
                // attempt to create the newer AutoShelving widget first
                AutoShelvingWidget autoShelvingWidget = AutoShelvingWidget.createWidget(this, widget, widgetId, metricsTags, options, this.context.isEnabled());
                // When the auto-shelving widget returns null for this definition, the
                // mark-as-reading widget is tried with the same arguments.
                if (autoShelvingWidget != null) {
                    return autoShelvingWidget;
                }
                return MarkAsReadingWidget.create(this, widget, widgetId, metricsTags, options);
            } else if (widgetType.equals("positionInSeries")) {
                return PositionInSeriesWidget.createFromLayout(this, widget, widgetId, metricsTags, options);
            } else if (widgetType.equals("readerSettings")) {
                // when the Aa menu has moved, an info message about it is shown instead of the reader settings
                if (KPPUtils.isAaMenuMoved()) {
                    // After the Aa menu move, no widget is built when there is no book, no layout
                    // settings, or standard settings; otherwise an info widget replaces the
                    // settings widget.
                    if (null==this.context.getBook() || null==this.context.getBook().getLayoutSettings() || this.context.getBook().getLayoutSettings().isStandard() ) {
                        return null;
                    } else {
                        return new AaMenuMovedInfoWidget(this.context, widgetId);
                    }
                } else {
                    return ReaderSettingsWidget.createFromLayout(this, widget, widgetId, metricsTags);
                }
            } else if (widgetType.equals("feedback")) {
                return SendFeedbackWidget.createFromLayout(this, widgetId, metricsTags);
            } else if (widgetType.equals("shoveler")) {
                return ShovelerWidget.create(this, widget, widgetId, metricsTags, options);
            } else if (widgetType.equals("simpleText")) {
                return SimpleTextWidget.create(this, widget, widgetId, metricsTags, options);
            } else if (widgetType.equals("readingTime")) {
                return TimeToReadWidget.create(this, widget, widgetId, metricsTags, options);
            } else if (widgetType.equals("xrayTeaser")) {
                return XrayTeaserWidget.parseTeaser(this, widget, widgetId, metricsTags, options);
            }

            // An unrecognized class is reported only at debug level, so in normal logs it looks
            // like a silent rejection.
            if (Log.isDebugEnabled()) {
                LOG.debug("Widget type " + widgetType + " not recongized; no widget created.");
            }
            return null;
        } catch (Exception e) {
            // Turning every exception into null confines a bad definition to its own slot or
            // required check instead of aborting the whole layout.
            LOG.error("Exception caught trying to create widget " + widgetId, e);
        }

        return null;
    }
}
