package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.Acx;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.WindowMode;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An installed ACX plug-in: its id and names, the reader events it handles, how its view is
 * shown, its priority and the rule lists of its manifest (by rule key).
 */
public class AcxPlugin implements Acx {

    private final String acxId;
    private final String acxName;
    private final String displayName;
    private final Set eventTypes;
    private final WindowMode viewMode;
    private final Integer priority;
    private final Map lists;
    private final boolean requiresRegistration;

    /**
     * @param eventTypes labels of the reader events the plug-in handles
     * @param lists rule lists by rule key (e.g. "kindle.reader.selection.targetTypes"); may be null
     */
    public AcxPlugin(String acxId, String acxName, String displayName, Set eventTypes, WindowMode viewMode,
            Integer priority, Map lists, boolean requiresRegistration) {
        this.acxId = acxId;
        this.acxName = acxName;
        this.displayName = displayName;
        // The set is copied and made unmodifiable, so later changes to the caller's set don't
        // show; null becomes the empty set.
        this.eventTypes = eventTypes == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(new HashSet(eventTypes));
        this.viewMode = viewMode;
        this.priority = priority;
        // Only the map is copied; the lists in it are the caller's own objects, and getList
        // returns them as they are.
        this.lists = lists == null ? Collections.EMPTY_MAP : new HashMap(lists);
        this.requiresRegistration = requiresRegistration;
    }

    public String getAcxId() {
        return acxId;
    }

    /** The id its views are opened under: the ACX id. */
    public String getId() {
        return acxId;
    }

    public String getAcxName() {
        return acxName;
    }

    /** The name shown in menus; the ACX name when none is given. */
    public String getDisplayName() {
        // A null display name falls back to the ACX name, which may itself be null.
        return displayName != null ? displayName : acxName;
    }

    public Set getEventTypes() {
        return eventTypes;
    }

    public WindowMode getViewMode() {
        return viewMode;
    }

    public Integer getPriority() {
        return priority;
    }

    /** @return the list under the key, or an empty list */
    public List getList(String key) {
        List list = (List) lists.get(key);
        // A value under the key that isn't a List throws ClassCastException here.
        return list == null ? Collections.EMPTY_LIST : list;
    }

    public boolean requiresRegistration() {
        return requiresRegistration;
    }

    public String toString() {
        return acxId;
    }
}
