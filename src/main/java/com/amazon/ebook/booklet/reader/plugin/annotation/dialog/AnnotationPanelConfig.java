package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Determines the tabs and their titles that should be shown in the annotation dialog.
 */
public class AnnotationPanelConfig {

    /**
     * Tabs are listed as yours, then popular, then the optional public tab. panelConfigIterator
     * returns them in that order.
     */
    private final List panelConfigs;
    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources"; 

    public AnnotationPanelConfig(ReaderSDK sdk) {
        panelConfigs = new ArrayList();
        
        final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        // AnnotationTab compares titles with these same bundle strings to pick its empty message,
        // so the keys must stay in step.
        String displayName = bundle.getString("annotation.dialog.tab.yours.text");
        SinglePanelConfig spc = new SinglePanelConfig(displayName,
                getYoursFilter());
        panelConfigs.add(spc);
        displayName = bundle.getString("annotation.dialog.tab.popular.text");
        spc = new SinglePanelConfig(displayName, getPopularFilter());
        panelConfigs.add(spc);

        // the public annotation tab is not shown for child profiles.
        if (ReaderUtils.isPublicAnnotationsEnabled()
                && !ProfileManager.getInstance().isChildProfile()) {
            displayName = bundle.getString("annotation.dialog.tab.public.text");
            spc = new SinglePanelConfig(displayName, getPublicFilter());
            panelConfigs.add(spc);
        }
    }

    public Iterator panelConfigIterator() {
        return panelConfigs.iterator();
    }

    public Iterator getPanelConfigs() {
        return panelConfigIterator();
    }

    /**
     * Each annotation tab has a title that is displayed in the annotation dialog and a
     * filter which specifies the annotation types to be displayed in the tab. 
     */
    public class SinglePanelConfig {

        private final String title;
        private final int[] filterTypes;

        private SinglePanelConfig(final String title, final int[] filterTypes) {
            this.title = title;
            this.filterTypes = filterTypes;
        }

        public String getTitle() {
            return this.title;
        }

        public int[] getFilterTypes() {
            // Callers receive the array itself, not a copy.
            return this.filterTypes;
        }

        public int[] getCollectionIds() {
            return getFilterTypes();
        }
    }

    /**
     * The type codes are passed unchanged to the annotation provider query. Each call returns a
     * new array, so tabs never share one.
     */
    private static int[] getYoursFilter() {
        return new int[] {1, 2};
    }

    private static int[] getPopularFilter() {
        return new int[] {5, 6};
    }

    private static int[] getPublicFilter() {
        return new int[] {8, 7};
    }

}
