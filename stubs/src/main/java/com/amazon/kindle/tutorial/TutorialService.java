// Stand-in for the device's tutorial host API (tutorial): no overlay is drawn (that is the device's UI), but each
// tutorial asked for is recorded as shown, per application, in the application preferences.
package com.amazon.kindle.tutorial;

import com.amazon.ebook.util.tutorialconfig.TutorialConfig;
import com.amazon.kindle.apps.util.AppPreferences;
import java.util.Arrays;
import java.util.List;

public class TutorialService {
    private static final String SHOWN_KEY = "tutorial.shown.";

    private static List shownIds(String appId) {
        String ids = AppPreferences.getProperty(SHOWN_KEY + appId, "");
        return ids.length() == 0 ? java.util.Collections.EMPTY_LIST : Arrays.asList(ids.split(","));
    }

    /** Records the tutorial of the config as shown for its application. */
    private static synchronized void recordShown(Object config) {
        if (!(config instanceof TutorialConfig)) {
            return;
        }
        TutorialConfig tutorial = (TutorialConfig) config;
        if (tutorial.getAppId() == null || tutorial.getId() == null || shownIds(tutorial.getAppId()).contains(tutorial.getId())) {
            return;
        }
        String ids = AppPreferences.getProperty(SHOWN_KEY + tutorial.getAppId(), "");
        AppPreferences.setProperty(SHOWN_KEY + tutorial.getAppId(), ids.length() == 0 ? tutorial.getId() : ids + "," + tutorial.getId());
    }

    /** How many tutorials of the application have been shown. */
    public int getShownTutorialCount(String appId) { return shownIds(appId).size(); }
    /** Whether a tutorial overlay is up; none is drawn here. */
    public boolean isTutorialShowing() { return false; }
    public boolean isTutorialShown(String appId, String tutorialId) { return shownIds(appId).contains(tutorialId); }
    public void showToolTipTutorial(Object config, Object anchor) { recordShown(config); }
    public void showTutorial(Object config) { recordShown(config); }
    public void showTutorial(Object config, Object content) { recordShown(config); }
    public void showTutorial(Object config, Object content, boolean modal) { recordShown(config); }
}
