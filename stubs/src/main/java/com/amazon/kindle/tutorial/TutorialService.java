// Stand-in for the device's tutorial host API (tutorial): a plain stand-in that answers empty.
package com.amazon.kindle.tutorial;

public class TutorialService {
    public int getShownTutorialCount(String a0) { return 0; }
    public boolean isTutorialShowing() { return false; }
    public boolean isTutorialShown(String a0, String a1) { return false; }
    public void showToolTipTutorial(Object a0, Object a1) { }
    public void showTutorial(Object a0) { }
    public void showTutorial(Object a0, Object a1) { }
    public void showTutorial(Object a0, Object a1, boolean a2) { }
}
