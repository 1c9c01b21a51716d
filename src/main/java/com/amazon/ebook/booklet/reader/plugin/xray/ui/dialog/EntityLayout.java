/*
 * Builds an X-ray page for one entity, or for the whole book when the entity id is 0, as a
 * vertical stack: an optional description, a filter bar, and the page of the selected filter. The
 * constructor loads the entity data and creates one FilterItem per tab. It then picks the starting
 * tab and calls that tab's onSelect. Each onSelect builds its page and hands it to showPage.
 * showPage swaps the page in and stores the outgoing page's scroll position in filterCursors,
 * keyed by tab index. saveState writes the tab index and those cursors into the context state map,
 * and the next construction for the same entity reads them back and clears them.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.loader.AllImagesExcerptLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.db.loader.EntityLayoutLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.db.loader.ExcerptLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.EntityType;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Excerpt;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.ExcerptLoaderResult;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.WidgetNameConstants;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.EntityDescriptionComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.error.ErrorMessageLayout;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.entityfilter.FilterId;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.entityfilter.FilterWidget;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.entityfilter.FilterWidget.FilterItem;
import com.amazon.ebook.booklet.reader.plugin.xray.util.spoilers.SpoilerUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.tab.TabUtil;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The layout for an entity page or the book overview.  Displays a filter bar
 * and the page of the selected filter (top mentions, all mentions,
 * entities of a type, images).
 */
public class EntityLayout extends JPanel {

    private static final Log LOG = Log.getLogger("EntityLayout");

    /**
     * Key fragments for the context state map. For entity 7, the cursor of tab 2 is stored under
     * "ENTITY_ID_7_FILTER_CURSOR_INDEX_2".
     */
    private static final String ENTITY_ID_PREFIX = "ENTITY_ID_";
    private static final String SELECTED_FILTER_INDEX_SUFFIX = "_SELECTED_FILTER_INDEX";
    private static final String NUMBER_OF_FILTERS_SUFFIX = "_NUMBER_OF_FILTERS";
    private static final String FILTER_CURSOR_INDEX_PREFIX = "_FILTER_CURSOR_INDEX_";

    /**
     * Marks that no tab has been chosen yet, so the constructor's fallbacks can tell whether an
     * earlier step already picked one.
     */
    private static final int UNSET_INDEX = -1;

    public static final int FIRST_INDEX = 0;
    public static final int INVALID_INDEX = -1;

    private final int entityId;
    private String entityLabel;

    private final Context context;
    private final ResourceLoader resourceLoader;

    /**
     * Tab order in this list is the index used by filterCursors, entityTypeTabIndices and the
     * saved state.
     */
    private List<FilterItem> filterItems;
    private FilterItem selectedFilterItem;
    /**
     * Null until the first onSelect runs; showPage uses null to skip saving a previous position.
     */
    private PageScrollable currentPage;

    /**
     * Maps a tab index to the scroll position its page last had; a missing entry reads as 0
     * through getCursor.
     */
    private Map<Integer, Integer> filterCursors;
    private int selectedFilterIndex;
    /**
     * Tab indices of the per-entity-type tabs, filled only in book view when the loader returns
     * entity types; resetTypeCursors zeroes these entries.
     */
    private int[] entityTypeTabIndices;

    private boolean isBookView;

    /**
     * Sets only the identity fields; the public constructor chains here and builds the rest.
     */
    EntityLayout(Context context, int entityId) {
        this.context = context;
        this.resourceLoader = context.getResourceLoader();
        this.entityId = entityId;
    }

    /**
     * Create a layout for an entity page.
     *
     * @param context              The current context
     * @param adapter              SidecarDatabaseAdapter for loaders
     * @param availableHeight      The available height in which to draw the layout
     * @param entityId             The id number of the entity
     * @param defaultTabType       Name of the tab type that should be selected (NOTABLE_CLIPS, IMAGES, etc)
     * @param highlightedExcerptId Id number of the excerpt that should be selected
     * @param helpAction           The action passed to the entity description component
     */
    public EntityLayout(Context context,
                        SidecarDatabaseAdapter adapter,
                        int availableHeight,
                        int entityId,
                        String defaultTabType,
                        int highlightedExcerptId,
                        Action helpAction) {
        this(context, entityId);
        filterItems = new ArrayList<FilterItem>();

        // Runs before any tab is built so that selectedFilterIndex and filterCursors hold either
        // the saved values or the unset defaults.
        restoreState(context.getStateMap());

        setLayout(new BoxLayout(this, 1));

        final EntityLayoutLoader loader = new EntityLayoutLoader(adapter, entityId);
        final EntityLayoutLoader.Result result = loader.loadEntityLayout();
        // A null result means loading failed; the panel then shows only an error message and no
        // tabs are created.
        if (result == null) {
            LOG.warning("EntityLayoutLoader failed, displaying error message");
            add(new ErrorMessageLayout(context));
            return;
        }

        context.updateSettingsButton(result.hasTopMentions);
        context.setInteractive(result.interactive);
        Entity entity = result.entity;
        entityLabel = entity.label;
        // entity id 0 stands for the book itself
        isBookView = entity.id == 0;

        EntityDescriptionComponent descriptionComponent = null;
        if (!isBookView) {
            descriptionComponent = new EntityDescriptionComponent(context, entity, helpAction);
            add(descriptionComponent);
        }
        
        int filterHeight = resourceLoader.getInt("xray.filter.height");
        // Height taken by the filter bar plus, only when a description is shown, the oriented
        // description height; the page gets what remains of availableHeight.
        final int N = filterHeight + (descriptionComponent == null ? 0 : context.getResourceLoader().getOrientedInt("xray.entity.description.height"));

        int pageHeight = availableHeight - N;

        // Flags which tabs exist; it is recorded with the view event once the tabs are built.
        final Map<String, Object> model = new HashMap<String, Object>();
        model.put("EntityId", Integer.valueOf(entity.id));
        if (result.hasTopMentions) {
            String tabText = result.title;
            // Falls back to a localized label when the loader gives no title: "overview" for the
            // book, "top mentions" for an entity.
            if (tabText == null) {
                tabText = resourceLoader.getString(
                        isBookView ? "xray.string.overview" : "xray.string.top.mentions");
            }

            FilterItem topMentionsFilterItem = new FilterItem(
                    tabText, WidgetNameConstants.OVERVIEW_TOP_MENTIONS_FILTER, true) {
                @Override
                public void onSelect() {
                    resetTypeCursors();
                    ExcerptLoaderResult allExcerpts = new ExcerptLoader(adapter, entityId).loadExcerpts();
                    int index = filterItems.indexOf(this);
                    if (allExcerpts == null) {
                        LOG.warning("ExcerptLoader failed, displaying error message");
                        showPage(new ErrorMessageLayout(context), index);
                        return;
                    }
                    // In book view with no saved cursor, resolveCursor starts the carousel at the
                    // excerpt around the end of the current page range; otherwise the saved
                    // cursor, or 0, is used.
                    int cursor = entityId == 0
                            ? resolveCursor(
                                allExcerpts.excerpts, Xray.sdkUtil.getPageRange().getEnd(), index)
                            : getCursor(index);
                    ReadingStreams.recordAction("XrayTab_TopMentions");
                    // Called before showPage, so the metric compares against the previous tab
                    // while showPage still sees the old selectedFilterIndex when it saves the
                    // outgoing cursor.
                    selectFilter(this);
                    CarouselLayout carouselPane = new CarouselLayout(context,
                            pageHeight,
                            result.entity,
                            allExcerpts,
                            cursor,
                            SpoilerUtil.getInstance().isShowingSpoilers(context.isInteractive()),
                            false);
                    showPage(carouselPane, index);
                }

                @Override
                public String getText() {
                    // These tab ids are what defaultTabType and the tab id saved through TabUtil
                    // are matched against.
                    return isBookView ? "NOTABLE_CLIPS" : "TOP_MENTIONS";
                }
            };
            filterItems.add(topMentionsFilterItem);
            model.put("HasTab_TopMentions", Boolean.valueOf(true));
        }

        if (!isBookView) {
            FilterItem allMentionsFilterItem = new FilterItem(
                    resourceLoader.getString("xray.string.all.mentions"), WidgetNameConstants.ALL_MENTIONS_FILTER, true) {
                @Override
                public void onSelect() {
                    resetTypeCursors();
                    int index = filterItems.indexOf(this);
                    ReadingStreams.recordAction("XrayTab_AllMentions");
                    selectFilter(this);
                    AllMentionsLayout allMentionsPane = new AllMentionsLayout(context, adapter, pageHeight, result.entity, getCursor(index));
                    showPage(allMentionsPane, index);
                    context.addAccessData("default-focus", "Settings_Button");
                }

				@Override
				public String getText() {
					return "ALL_MENTIONS";
				}
            };

            filterItems.add(allMentionsFilterItem);
            model.put("HasTab_AllMentions", Boolean.valueOf(true));
        }

        List<EntityType> entityTypes = result.entityList;
        if (isBookView && entityTypes != null) {
            entityTypeTabIndices = new int[entityTypes.size()];

            for (int i = 0; i < entityTypes.size(); i++) {
                final EntityType currentI = entityTypes.get(i);
                FilterItem typeFilter = new FilterItem(
                        currentI.pluralLabel, FilterId.ofNameAndType("All_Entity_Type", currentI.id), true) {

                    @Override
                    public void onSelect() {
                        resetTypeCursors();
                        int index = filterItems.indexOf(this);
                        int cursor = getCursor(index);
                        ReadingStreams.recordAction("XrayTab_AllOfType" + currentI.id);
                        selectFilter(this);
                        EntityListLayout layout = new EntityListLayout(context, adapter, pageHeight, currentI, cursor);
                        showPage(layout, index);
                        context.addAccessData("default-focus", "Settings_Button");
                    }

                    @Override
                    public String getText() {
                        return "ALL_OF_ENTITY_TYPE_" + currentI.id;
                    }
                };
                filterItems.add(typeFilter);
                model.put("HasTab_AllOfType" + currentI.id, Boolean.valueOf(true));
                // Records the index this type tab just received, so a sort change on any type page
                // can reset all type tab cursors.
                entityTypeTabIndices[i] = filterItems.size() - 1;
            }
        }

        if (isBookView && result.hasImages) {
            FilterItem imagesFilterItem = new FilterItem(
                    resourceLoader.getString("xray.string.images"), WidgetNameConstants.IMAGES_FILTER, true) {
                @Override
                public void onSelect() {
                    resetTypeCursors();
                    // This local result holds the images load and hides the constructor's layout
                    // result inside this method.
                    ExcerptLoaderResult result = new AllImagesExcerptLoader(adapter).loadExcerpts();
                    int index = filterItems.indexOf(this);
                    ReadingStreams.recordAction("XrayTab_Images");
                    selectFilter(this);
                    if (result == null) {
                        LOG.warning("AllImagesExcerptLoader failed, displaying error message");
                        showPage(new ErrorMessageLayout(context), index);
                        return;
                    }
                    CarouselLayout carouselPane = new CarouselLayout(context, pageHeight, entity, result, getCursor(index), true, true);
                    showPage(carouselPane, index);
                    context.addAccessData("default-focus", "Settings_Button");
                }

                @Override
                public String getText() {
                    return "IMAGES";
                }
            };
            filterItems.add(imagesFilterItem);
            model.put("HasTab_Images", Boolean.valueOf(true));
        }

        // Tab choice order: defaultTabType first, then in book view the tab saved through TabUtil,
        // then the first tab. An index restored from state survives only if defaultTabType matches
        // nothing, because both later fallbacks run only when the index is still unset.
        if (StringUtil.isNotEmpty(defaultTabType)) {
            for (int i = 0; i < filterItems.size(); i++) {
                if (defaultTabType.equals(filterItems.get(i).getText())) {
                    selectedFilterIndex = i;
                    // When an excerpt is to be highlighted, the excerpts for that tab are loaded
                    // and the excerpt's position is stored as the tab's cursor, so the carousel
                    // opens on it. This applies only to the top-mentions, notable-clips and images
                    // tabs. If the id is not found, the cursor is left as it was.
                    if (highlightedExcerptId != INVALID_INDEX) {
                        ExcerptLoaderResult allExcerpts = null;
                        if (result.hasTopMentions && (defaultTabType.equals("NOTABLE_CLIPS") || defaultTabType.equals("TOP_MENTIONS"))) {
                            allExcerpts = new ExcerptLoader(adapter, entityId).loadExcerpts();
                        } else if (result.hasImages && defaultTabType.equals("IMAGES")) {
                            allExcerpts = new AllImagesExcerptLoader(adapter).loadExcerpts();
                        }

                        if (allExcerpts != null) {
                            for (int j = 0; j < allExcerpts.excerpts.size(); j++) {
                                if (((Excerpt) allExcerpts.excerpts.get(j)).id == highlightedExcerptId) {
                                    filterCursors.put(Integer.valueOf(selectedFilterIndex), Integer.valueOf(j));
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }

        if (selectedFilterIndex == UNSET_INDEX && isBookView) {
            String tab = TabUtil.getInstance().getTabId();
            if (StringUtil.isNotEmpty(tab)) {
                for (int i = 0; i < filterItems.size(); i++) {
                    if (tab.equals(filterItems.get(i).getText())) {
                        selectedFilterIndex = i;
                        break;
                    }
                }
            }
        }

        if (selectedFilterIndex == UNSET_INDEX) {
            selectedFilterIndex = FIRST_INDEX;
        }

        // The filter widget is given the chosen index so its highlighted tab matches the page that
        // onSelect shows next.
        add(new FilterWidget(context, filterItems, filterHeight, selectedFilterIndex));
        if (isBookView) {
            ReadingStreams.recordView("XrayBookView", model);
        } else {
            ReadingStreams.recordView("XrayEntityView", model);
        }

        // Builds the first page. currentPage is still null here, so showPage neither saves a
        // cursor nor saves the tab id for this initial selection.
        filterItems.get(selectedFilterIndex).onSelect();
    }

    /**
     * Switches whisper-touch back to its default mode on every tab change. If the page being left
     * reports a changed sort, every entity-type tab's cursor is set to 0, since saved positions
     * refer to the old list order.
     */
    private void resetTypeCursors() {
        Xray.readerSdk.getUiManager().getWhisperTouchManager().setMode(context.getFrame(), WhisperTouchModesEnum.DEFAULT);
        if (currentPage != null && currentPage.isSortChanged()) {
            for (int index : entityTypeTabIndices) {
                filterCursors.put(index, Integer.valueOf(0));
            }
        }
    }

    /**
     * Records a filter metric for the newly selected tab, keyed by its entity type id or its query
     * name. The previous tab supplies the source: its entity type id, the images list, or notable
     * clips for any other tab. Before any tab is selected, during construction, the source is the
     * chrome. The new tab then becomes selectedFilterItem.
     */
    void selectFilter(FilterItem filterItem) {
        final Optional<Integer> entityTypeId = filterItem.filterId.getEntityTypeId();
        XrayMetric.Builder.FilterBuilder filterBuilder = XrayMetric.filter();
        XrayMetric.Builder builder = entityTypeId.isPresent() ? filterBuilder.entityType(entityTypeId.get()) : filterBuilder.query(filterItem.filterId.getName());
        if (selectedFilterItem != null) {
            final Optional<Integer> selectedFilterEntityTypeId = selectedFilterItem.filterId.getEntityTypeId();
            final String selectedName = selectedFilterItem.filterId.getName();
            builder = selectedFilterEntityTypeId.isPresent()
                    ? builder.setEntityTypeId(selectedFilterEntityTypeId.get())
                    : selectedName.equals(WidgetNameConstants.IMAGES_FILTER.getName()) ? builder.imagesList() : builder.notableClipsList();
        } else {
            builder = builder.chrome();
        }

        context.getMetricRecorder().addAccessData(builder);
        selectedFilterItem = filterItem;
    }

    private void showPage(PageScrollable page, int newFilterIndex) {
        if (currentPage != null) {
            // Stores the outgoing page's position under the old tab index before
            // selectedFilterIndex is overwritten below.
            filterCursors.put(selectedFilterIndex, currentPage.getScrollPosition());

            remove((Component) currentPage);

            if (isBookView) {
                // Only in book view, and only on a real switch, is the new tab id saved through
                // TabUtil; the constructor's fallback reads it back for the next book view.
                TabUtil.getInstance().saveTabId(filterItems.get(newFilterIndex).getText());
            }
        }

        add((Component) page);

        // Revalidation and repaint make Swing lay out and draw the newly added page.
        invalidate();
        repaint();

        this.currentPage = page;
        selectedFilterIndex = newFilterIndex;
    }

    private int getCursor(int index) {
        Integer cursor = filterCursors.get(index);
        return cursor == null ? 0 : cursor;
    }

    /**
     * A saved cursor wins. Without one, the index is derived from the reading position.
     */
    private int resolveCursor(List<Excerpt> excerpts, int currentPosition, int index) {
        Integer cursor = filterCursors.get(index);
        return cursor == null ? findExcerptIndex(excerpts, currentPosition) : cursor;
    }

    /**
     * Returns the index i of the first excerpt whose successor starts after currentPosition, or
     * the last index when none does. With starts 10, 50, 90 and position 60, i=0 fails (50 is not
     * above 60) and i=1 returns 1; with position 100 it returns 2. An empty list yields -1.
     */
    private int findExcerptIndex(List<Excerpt> excerpts, int currentPosition) {
        for (int i = 0; i < excerpts.size() - 1; i++) {
            if (excerpts.get(i + 1).start > currentPosition) {
                return i;
            }
        }
        return excerpts.size() - 1;
    }

    public int getEntityId() {
        return entityId;
    }

    /**
     * For the book (id 0), the book title is formatted into the localized title pattern; otherwise
     * the entity label is returned.
     */
    public String getDisplayTitle() {
        if (entityId == 0) {
            return MessageFormat.format(
                    resourceLoader.getString("book.view.title"),
                    Xray.readerSdk.getCurrentBook().getMetadata().getTitle());
        }
        return entityLabel;
    }

    /**
     * Requires a page to be shown, since it reads currentPage first to capture the live scroll
     * position. Every tab then gets a cursor entry, 0 when none was stored, so tryRestoreState can
     * read one per tab.
     */
    public void saveState() {
        filterCursors.put(selectedFilterIndex, currentPage.getScrollPosition());

        context.getStateMap().put(ENTITY_ID_PREFIX + entityId + SELECTED_FILTER_INDEX_SUFFIX, selectedFilterIndex + "");
        context.getStateMap().put(ENTITY_ID_PREFIX + entityId + NUMBER_OF_FILTERS_SUFFIX, filterItems.size() + "");
        for (int i = 0; i < filterItems.size(); i++) {
            Integer index = filterCursors.get(new Integer(i));
            context.getStateMap().put(
                    ENTITY_ID_PREFIX + entityId + FILTER_CURSOR_INDEX_PREFIX + "" + i,
                    index == null ? 0 + "" : index + "");
        }

    }

    public PageScrollable getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Removes this entity's selected index, tab count and cursor entries, walking cursor keys from
     * 0 upward until one is absent.
     */
    private void clearState() {
        context.getStateMap().remove(ENTITY_ID_PREFIX + entityId + SELECTED_FILTER_INDEX_SUFFIX);
        context.getStateMap().remove(ENTITY_ID_PREFIX + entityId + NUMBER_OF_FILTERS_SUFFIX);
        int i = 0;
        while (context.getStateMap().containsKey(ENTITY_ID_PREFIX + entityId + FILTER_CURSOR_INDEX_PREFIX + "" + i)) {
            context.getStateMap().remove(ENTITY_ID_PREFIX + entityId + FILTER_CURSOR_INDEX_PREFIX + "" + i);
            i++;
        }
    }

    /**
     * State is cleared whether or not restoring succeeded, so saved values are used by at most one
     * construction unless saveState writes them again.
     */
    private void restoreState(Map<String, String> stateMap) {
        if (!tryRestoreState(stateMap)) {
            resetState();
        }
        clearState();
    }

    private boolean tryRestoreState(Map<String, String> stateMap) {
        if (stateMap == null) {
            return false;
        }

        try {
            // A missing key makes parseInt or valueOf throw NumberFormatException, a subclass of
            // IllegalArgumentException. This is caught below, and resetState then replaces any
            // partly filled fields.
            selectedFilterIndex = Integer.parseInt(stateMap.get(ENTITY_ID_PREFIX + entityId + SELECTED_FILTER_INDEX_SUFFIX));
            int numFilters = Integer.parseInt(stateMap.get(ENTITY_ID_PREFIX + entityId + NUMBER_OF_FILTERS_SUFFIX));
            filterCursors = new HashMap<Integer, Integer>(numFilters);
            for (int i = 0; i < numFilters; i++) {
                filterCursors.put(i, Integer.valueOf(stateMap.get(ENTITY_ID_PREFIX + entityId + FILTER_CURSOR_INDEX_PREFIX + "" + i)));
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            LOG.debug("Invalid instance state, ignoring");
            return false;
        }
        return true;
    }

    private void resetState() {
        selectedFilterIndex = UNSET_INDEX;
        filterCursors = new HashMap<Integer, Integer>();
    }

}
