package com.amazon.ebook.framework.junit;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.gui.foundation.ScreenRefreshManager;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.Menu;
import com.amazon.ebook.framework.gui.foundation.OverlayButton;
import com.amazon.ebook.framework.gui.foundation.ScreenRefreshListener;
import com.amazon.ebook.framework.gui.overlays.FeatureDrivenOverlay;
import com.amazon.ebook.framework.gui.overlays.Feature;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.gui.Spinner;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.event.KeyEventListener;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.util.net.StreamUtils;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.KeyEventDispatcher;
import java.awt.KeyEventPostProcessor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import junit.framework.TestCase;

/**
 * Framework for executing unit tests for a booklet in the runtime. All tests that are part of
 * a booklet should extend this class.  Each instance of this class represents one test case.
 */
public abstract class RuntimeTestCase extends TestCase implements ScreenRefreshListener {

    // The source component of all faked key events
    private static final Component fakeInputComponent = new Component()
    { private static final long serialVersionUID = 1L; };

    public static final long SMALL_WAIT = 100;
    public static final long NORMAL_WAIT = 1000;
    public static final long LONG_WAIT = 2000;
    public static final long EXTRA_LONG_WAIT = 5000;

    private BufferedWriter outputWriter;
    private BufferedWriter humanAssertionsWriter;
    protected volatile boolean skipNotify;
    private KeyEventDispatcher keyEventDispatcher;
    private KeyEventPostProcessor keyEventPostProcessor;
    private long defaultTimerTotal;
    private long timeOfLastReset;
    private long waitTimeout;
    private boolean stopSpinnerOnWait;
    private boolean isAltDown;
    private boolean isShiftDown;
    private boolean isControlDown;
    private int screenshotNum;
    private int originalPreventScreensaverValue;

    /**
     * Gets the BookletContext object for the booklet for this test
     */
    protected abstract BookletContext getBookletContext();

    public void screenRefreshDone() {
        // skipNotify is volatile because it is written by the test thread and read here on
        // whichever thread reports refreshes.
        if(!skipNotify) {
            // All the main methods in this class know to wait for this notification. They do this 
            // by calling RuntimeTestCase.wait()
            synchronized(this) {
                notifyAll();
            }
        }
    }

    public void setUp() throws Exception {
        defaultTimerTotal = 0;
        waitTimeout = -1;
        screenshotNum = 0;
        stopSpinnerOnWait = false;
        isAltDown = isShiftDown = isControlDown = false;
        // Registers this test for refresh callbacks. tearDown() removes the registration again, so
        // a finished test is not notified.
        ScreenRefreshManager.getInstance().addScreenRefreshListener(this);

        /**
         * Set up the runtime dispatching of keys
         */
        UiManager uiMgr = this.getUIManager();
        // The runtime's own dispatcher and post processor are captured, so fake events go through
        // the same chain as real input.
        keyEventDispatcher = uiMgr.getKeyEventDispatcher();
        keyEventPostProcessor = uiMgr.getKeyEventPostProcessor();

        // write out to the output log
        new File(getCurrentTestOutputDirectory()).mkdirs();
        outputWriter = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(new File(getCurrentTestOutputDirectory() + File.separator + "output.log")),
                "UTF-8"));
        humanAssertionsWriter = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(new File(getCurrentTestOutputDirectory() + File.separator
                    + "human-assertions.htm")),
                "UTF-8"));

        // Runs before super.setUp(). If reading the screensaver setting throws, setUp() fails with
        // the output files already open.
        this.preventScreensaver();
        super.setUp();
    }

    public void tearDown() throws Exception {
        // Returns the UI to home before the listener is removed. This press still waits for
        // drawing notifications, so it has to come before removeScreenRefreshListener.
        home();
        ScreenRefreshManager.getInstance().removeScreenRefreshListener(this);
        outputWriter.close();
        humanAssertionsWriter.close();
        // Restores the value that preventScreensaver() recorded in setUp().
        this.restorePreventScreensaver();
        super.tearDown();
    }

    /**
     * Gets the UIManager object for the booklet for this test
     */
    protected final UiManager getUIManager() {
        return getBookletContext().getUIManager();
    }

    /**
     * Gets the BookletServices object for the booklet for this test
     */
    protected final BookletServices getBookletServices() {
        return getBookletContext().getBookletServices();
    }

    /**
     * Prints a string to the test output log
     */
    protected void println(String output) {
        try {
            // Each line is flushed right away, so the log stays complete even if the test aborts.
            // Write errors are ignored.
            outputWriter.write(output);
            outputWriter.newLine();
            outputWriter.flush();
        } catch(IOException e) { }
    }

    /**
     * Asserts that a screenshot looks correct by taking a screenshot which
     * is than later evaluated by a human.
     * !!!Be sure to add comments so the human knows what to look for!!!
     */
    protected void assertScreenshot(String comments) {
        // The counter starts at 0 in setUp(), so screenshots are numbered 0, 1, 2 and so on within
        // one test's directory.
        String screenshotName = "screenshot-" + screenshotNum + ".gif";
        String screenshotPath = getCurrentTestOutputDirectory() + File.separator + screenshotName;
        try {
            humanAssertionsWriter.write("<pre>");
            // The comment text is written into HTML as it is, without escaping.
            humanAssertionsWriter.write(comments);
            humanAssertionsWriter.write("</pre><br />");
            humanAssertionsWriter.write("<img src=\"" + screenshotName + "\" />");
            humanAssertionsWriter.write("<br /><hr /><br />");
            humanAssertionsWriter.flush();
        } catch(IOException e) { }
        // The HTML entry is written and flushed before the image file is taken. The img tag refers
        // to the file by name, relative to the HTML file's own directory.
        getUIManager().takeScreenshot(new File(screenshotPath));
        screenshotNum++;
    }

    /**
     * Resets the internal timer to 0 that the timed* methods update.
     */
    protected void resetTimer() {
        defaultTimerTotal = 0;
        // Starts the wall-clock measure used by getElapsedTimeSinceLastReset(). Unlike getTime(),
        // that measure includes the fixed waits.
        timeOfLastReset = System.currentTimeMillis();
    }

    /**
     * Gets the internal timer value.  This is the accumulation of all of the timed* methods,
     * excluding the fixed waiting periods.
     */
    protected long getTime() {
        // This total is the sum of the input-handling times from the timed methods, with the fixed
        // waits excluded.
        return defaultTimerTotal;
    }

    /**
     * Gets the timer value based on System.currentTimeMillis() since the timer was last
     * reset.
     */
    protected long getElapsedTimeSinceLastReset() {
        return System.currentTimeMillis() - timeOfLastReset;
    }

    protected void setWaitTimeout(long millis) {
        waitTimeout = millis;
    }

    protected void setStopSpinnerOnWait(boolean stopSpinnerOnWait) {
        this.stopSpinnerOnWait = stopSpinnerOnWait;
    }

    protected void clearWaitTimeout() {
        waitTimeout = -1;
    }

    // ********************************************
    // * Menu Methods
    // ********************************************
    /**
     * Moves the focus in the current menu to the item whose handler has the given class
     * and selects it.
     * @param launchClass the class of the handler of the menu item to select.
     * @return the time the key presses took in ms
     */
    @SuppressWarnings("unchecked")
    protected long selectMenuItem(Class launchClass) {
        long totalTime = 0;

        Menu menu = this.getUIManager().getMenuWindow().getActiveMenu();
        this.assertNotNull(menu);
        this.assertTrue(menu.hasFocus());
        
        List menuItems = menu.getMenuItems();

        // Find which item is selected and which is the one that is desired while doing
        // a sanity check to make sure the one desired exists.
        int startSelectIndex = -1;
        int endSelectIndex = -1;
        // The scan stops as soon as both the focused index and the target index are found. If more
        // than one item has a matching handler class, the first wins.
        for(int i = 0, size = menuItems.size(); i < size && (startSelectIndex == -1
                || endSelectIndex == -1); i++) {
            MenuItem menuItem = (MenuItem)menuItems.get(i);

            if(menuItem.hasFocus()) {
                startSelectIndex = i;
            }

            // Matching uses the exact runtime class of the handler, so a subclass of launchClass
            // does not match.
            if(launchClass.equals(menuItem.getSelectableHandler().getClass())) {
                endSelectIndex = i;
            }
        }

        // Now traverse the list to get to the desired item
        if(startSelectIndex == -1) {
            this.fail("None of the menu items are selected");
        }

        if(endSelectIndex == -1) {
            this.fail("Menu item not found");
        }

        MenuItem selectedItem = (MenuItem)menuItems.get(endSelectIndex);
        this.assertTrue(selectedItem.isEnabled());

        while(!selectedItem.hasFocus()) {
            // The direction is chosen once from the starting position. Down moves toward higher
            // indices, up toward lower ones.
            if(startSelectIndex < endSelectIndex) {
                totalTime += this.fiveWayDown();
            }
            else {
                totalTime += this.fiveWayUp();
            }
        }

        this.assertTrue(selectedItem.hasFocus());
        // Selection is sent only after the target item is confirmed to have focus.
        totalTime += this.fiveWaySelect();

        return totalTime;
    }
    
    /**
     * Asserts that a given menu is being shown. This does not check the
     * content of the menu. To check content, the other assertMenu methods
     * can be used.
     * @param Class The class type of the menu to check
     */
    protected void assertMenuShown(Class Class) {
        Menu menu = this.getUIManager().getMenuWindow().getActiveMenu();
        this.assertNotNull(menu);
        this.assertEquals(Class, menu.getClass());
    }
    
    protected void assertMenuItemEnabled(Class clazz) {
        MenuItem item = getMenuItemInCurrentMenu(clazz);
        this.assertNotNull(item);
        this.assertTrue(item.isEnabled());
    }
    
    protected void assertMenuItemDisabled(Class clazz) {
        MenuItem item = getMenuItemInCurrentMenu(clazz);
        this.assertNotNull(item);
        this.assertFalse(item.isEnabled());
    }
    
    protected MenuItem getMenuItemInCurrentMenu(Class itemClazz) {        
        Menu menu = this.getUIManager().getMenuWindow().getActiveMenu();
        this.assertNotNull(menu);
        
        List menuItems = menu.getMenuItems();
        for(int i = 0, size = menuItems.size(); i < size; i++) {
            MenuItem menuItem = (MenuItem)menuItems.get(i);
            // This returns the first item whose handler's exact class equals itemClazz, or null if
            // none matches.
            if(itemClazz.equals(menuItem.getSelectableHandler().getClass())) {
                return menuItem;
            }
        }
        return null;
    }
    
    protected MenuItem getActiveMenuItem() {
        Menu menu = this.getUIManager().getMenuWindow().getActiveMenu();
        this.assertNotNull(menu);
        
        List menuItems = menu.getMenuItems();
        for(int i = 0, size = menuItems.size(); i < size; i++) {
            MenuItem menuItem = (MenuItem)menuItems.get(i);
            if(menuItem.hasFocus()) {
                return menuItem;
            }
        }
        return null;
    }
    
    /**
     * Asserts that a given overlay is on top of the screen. this does 
     * not check the contents of the overlay, just whether or not it is active.
     * @param Class The overlay class type to check
     */
    protected void assertOverlayShown(Class Class) {
        Overlay overlay = this.getUIManager().getActiveOverlay();
        this.assertNotNull(overlay);
        this.assertEquals(Class, overlay.getClass());
    }
    
    /**
     * Asserts that a button in the current feature of the active overlay is enabled.
     * Fails unless the active overlay is a FeatureDrivenOverlay.
     * @param buttonClazz the class type of the button's handler
     */
    protected void assertOverlayButtonEnabled(Class buttonClazz) {
        OverlayButton btn = this.getButtonInCurrentFeatureInOverlay(buttonClazz);
        this.assertNotNull(btn);
        this.assertTrue(btn.isEnabled());
    }
    
    /**
     * Asserts that a button in the current feature of the active overlay is disabled.
     * Fails unless the active overlay is a FeatureDrivenOverlay.
     * @param buttonClazz the class type of the button's handler
     */
    protected void assertOverlayButtonDisabled(Class buttonClazz) {
        OverlayButton btn = this.getButtonInCurrentFeatureInOverlay(buttonClazz);
        this.assertNotNull(btn);
        this.assertFalse(btn.isEnabled());
    }
    
    /**
     * Asserts that an overlay button is default.
     * Fails unless the active overlay is a FeatureDrivenOverlay.
     * @param buttonClazz the class type of the button's handler
     */
    protected void assertOverlayButtonIsDefault(Class buttonClazz) {
        OverlayButton button = getButtonInCurrentFeatureInOverlay(buttonClazz);
        this.assertNotNull(button);
        this.assertTrue(button.isDefault());
        
        Feature feature = getCurrentFeatureInOverlay();
        // Checks that the button flagged as default is also the one at the feature's default
        // index.
        Object defaultBtn = feature.getButtons().get(feature.getDefaultButtonIndex());
        this.assertEquals(defaultBtn, button);
    }
    
    protected long selectOverlayButton(Class buttonClazz) {
        return this.selectOverlayButton(buttonClazz, false);
    }
    
    /**
     * Selects an overlay button for a given class type.
     * Fails unless the active overlay is a FeatureDrivenOverlay.
     * @param buttonClazz The class type of the handler of the button to select
     * @param checkDefault whether to assert that the button is the default one
     */
    protected long selectOverlayButton(Class buttonClazz, boolean checkDefault) {
        long totalTime = 0;

        Feature feature = this.getCurrentFeatureInOverlay();
        List featureItemList = this.getCurrentFeatureInOverlay().getButtons();

        // Find which item is selected and which is the one that is desired while doing
        // a sanity check to make sure the one desired exists.
        int startSelectIndex = -1;
        int endSelectIndex = -1;
        // This uses the same search as selectMenuItem, applied to the buttons of the current
        // feature.
        for(int i = 0, size = featureItemList.size(); i < size && (startSelectIndex == -1
                || endSelectIndex == -1); i++) {
            OverlayButton button = (OverlayButton)featureItemList.get(i);

            if(button.hasFocus()) {
                startSelectIndex = i;
            }

            if(buttonClazz.equals(button.getSelectableHandler().getClass())) {
                endSelectIndex = i;
            }
        }

        // Now traverse the list to get to the desired item
        if(startSelectIndex == -1) {
            this.fail("None of the buttons in the current feature of the current overlay has focus");
        }

        if(endSelectIndex == -1) {
            this.fail("Could not find button with given SelectableHandler in the button "
                + "list of the current feature of the current overlay");
        }
        
        if(checkDefault) {
            // When checkDefault is set, the target must sit at the feature's default button index.
            this.assertEquals(feature.getDefaultButtonIndex(), endSelectIndex);
        }

        OverlayButton selectedButton = (OverlayButton)featureItemList.get(endSelectIndex);
        this.assertTrue(selectedButton.isEnabled());

        while(!selectedButton.hasFocus()) {
            // Overlay buttons are traversed with left for higher indices and right for lower ones,
            // unlike the vertical menu navigation.
            if(startSelectIndex < endSelectIndex) {
                totalTime += this.fiveWayLeft();
            }
            else {
                totalTime += this.fiveWayRight();
            }
        }

        this.assertTrue(selectedButton.hasFocus());
        totalTime += this.fiveWaySelect();

        return totalTime;
    }

    protected OverlayButton getButtonInCurrentFeatureInOverlay(Class buttonClazz) {
        Overlay activeOverlay = this.getUIManager().getActiveOverlay();
        this.assertNotNull(activeOverlay);
        this.assertTrue(activeOverlay instanceof FeatureDrivenOverlay);
        Feature feature = ((FeatureDrivenOverlay)activeOverlay).getContent().getCurrentFeature();

        List featureItemList = feature.getButtons();
        for(int i = 0, size = featureItemList.size(); i < size; i++) {
            OverlayButton button = (OverlayButton)featureItemList.get(i);
            if(buttonClazz.equals(button.getSelectableHandler().getClass())) {
                return button;
            }
        }
        return null;
    }

    protected OverlayButton getActiveButtonInCurrentFeatureInOverlay() {
        List featureItemList = getCurrentFeatureInOverlay().getButtons();
        for(int i = 0, size = featureItemList.size(); i < size; i++) {
            OverlayButton button = (OverlayButton)featureItemList.get(i);
            if(button.hasFocus()) {
                return button;
            }
        }
        return null;
    }
    
    protected OverlayButton getDefaultButtonInCurrentFeatureInOverlay() {
        Feature feature = getCurrentFeatureInOverlay();
        // This assumes the default index is within range of the button list.
        return (OverlayButton)feature.getButtons().get(feature.getDefaultButtonIndex());
    }
    
    protected Feature getCurrentFeatureInOverlay() {
        Overlay activeOverlay = this.getUIManager().getActiveOverlay();
        this.assertNotNull(activeOverlay);
        this.assertTrue(activeOverlay instanceof FeatureDrivenOverlay);
        return ((FeatureDrivenOverlay)activeOverlay).getContent().getCurrentFeature();
    }

    // *****************************************************
    // * Keypad methods
    // * These methods send a key event through the runtime's key event
    // * dispatcher, post processor and KeyEventListener. All events come
    // * from a single fake source component.
    // *****************************************************   
    protected long menu() {
        return this.menu(1);
    }
    
    protected long menu(int numTimes) {
        return this.timedPressRelease(65482, numTimes);
    }
    
    protected long nextPage() {
        return this.nextPage(1);
    }

    protected long nextPage(int numTimes) {
        return this.timedPressRelease(61449, numTimes);
    }
    
    protected long previousPage() {
        return this.previousPage(1);
    }

    protected long previousPage(int numTimes) {
        return this.timedPressRelease(61450, numTimes);
    }

    protected long back() {
        return this.back(1);
    }

    protected long back(int numTimes) {
        return this.timedPressRelease(61441, numTimes);
    }

    protected long home() {
        return this.home(1);
    }

    protected long home(int numTimes) {
        return this.timedPressRelease(KeyEvent.VK_HOME, numTimes);
    }

    protected long fiveWayLeft() {
        return this.fiveWayLeft(1);
    }

    protected long fiveWayLeft(int numTimes) {
        return this.timedPressRelease(KeyEvent.VK_LEFT, numTimes);        
    }

    protected long fiveWayRight() {
        return this.fiveWayRight(1);
    }

    protected long fiveWayRight(int numTimes) {
        return this.timedPressRelease(KeyEvent.VK_RIGHT, numTimes);
    }

    protected long fiveWayUp() {
        return this.fiveWayUp(1);
    }

    protected long fiveWayUp(int numTimes) {
        return this.timedPressRelease(KeyEvent.VK_PAGE_UP, numTimes);
    }

    protected long fiveWayDown() {
        return this.fiveWayDown(1);
    }

    protected long fiveWayDown(int numTimes) {
        return this.timedPressRelease(KeyEvent.VK_PAGE_DOWN, numTimes);
    }

    protected long fiveWaySelect() {
        return this.fiveWaySelect(1);
    }

    protected long fiveWaySelect(int numTimes) {
        return this.timedPressRelease(61451, numTimes);
    }
    
    protected long symbolsMenu() {
        return this.symbolsMenu(1);
    }
    
    protected long symbolsMenu(int numTimes) {
        return this.timedPressRelease(61443, numTimes);
    }
    
    protected long fontMenu() {
        return this.fontMenu(1);
    }
    
    protected long fontMenu(int numTimes) {
        return this.timedPressRelease(61447, numTimes);
    }
    
    protected void altDown() {
        isAltDown = true;
    }
    
    protected void altUp() {
        isAltDown = false;
    }
    
    protected void shiftDown() {
        isShiftDown = true;
    }
    
    protected void shiftUp() {
        isShiftDown = false;
    }
    
    protected void controlDown() {
        isControlDown = true;
    }
    
    protected void controlUp() {
        isControlDown = false;
    }
    
    protected long enter() {
        return this.timedType('\n');
    }
    
    protected long delete() {
        return this.delete(1);
    }
    
    protected long delete(int numTimes) {
        return this.timedPressRelease(KeyEvent.VK_BACK_SPACE, numTimes);
    }

    /**
     * Causes a key press to occur on the runtime's KeyEventListener. allows the
     * default waiting period in timedPressRelease(int, int, long)
     * @param keycode the keycode to send to the keyListener 
     * @return the amount of time the full keypress event took in ms
     */
    protected long timedPressRelease(int keycode) {
        return timedPressRelease(keycode, 1, NORMAL_WAIT);
    }

    /**
     * Causes a key press to occur on the runtime's KeyEventListener. allows the
     * default waiting period in timedPressRelease(int, int, long)
     * @param keycode the keycode to send to the keyListener
     * @param numTimes the number of times that the keycode will be pressed.
     * @return the amount of time the full keypress event took in ms
     */
    protected long timedPressRelease(int keycode, int numTimes) {
        return this.timedPressRelease(keycode, numTimes, NORMAL_WAIT);
    }
    
    /**
     * Causes a key press to occur on the runtime's KeyEventListener
     * @param keycode the keycode to send to the keyListener
     * @param numTimes the number of times that the keycode will be pressed.
     * @param timeout the amount of time to wait for drawing after each press, in ms
     * @return the amount of time the full keypress event took in ms
     */
    protected long timedPressRelease(int keycode, int numTimes, long timeout) {
        // A timeout set through setWaitTimeout() overrides the value passed by the caller, both
        // for the wait and for the time subtracted below. A value of -1 means no override.
        if(waitTimeout != -1) {
            timeout = waitTimeout;
        }

        long startTime = System.currentTimeMillis();
        
        for(int i = 0; i < numTimes; i++) {
            // Holding this monitor from injecting the key until the wait begins means that a
            // refresh notification sent in between cannot be delivered before this thread is
            // waiting, because screenRefreshDone() blocks on the same monitor.
            synchronized(this) {
                this.fakeInput(keycode);
                this.waitForAllDrawing(timeout);
            }
            // Runs an empty task through the AWT event queue and blocks until it completes, so any
            // events queued by the key handling have been processed before the next press.
            this.waitForUIThread();
        }

        // Subtracts the fixed drawing wait so that only the time spent handling input is counted.
        // For example, 3 presses with a 1000 ms timeout that took 3450 ms in total report 450 ms.
        long timeTaken = (System.currentTimeMillis() - startTime) - (timeout * numTimes);
        defaultTimerTotal += timeTaken;

        return timeTaken;
    }

    /**
     * Causes a series of chars to be typed in the KeyEventListener of the runtime
     * @param message the chars to type
     * @return the amount of time the full keypress event took in ms
     */
    protected long timedType(String message) {
        return timedType(message, 1);
    }

    /**
     * Causes a series of chars to be typed in the KeyEventListener of the runtime
     * @param message the chars to type
     * @param numTimes the number of times that the chars will be typed.
     * @return the amount of time the full keypress event took in ms
     */
    protected long timedType(String message, int numTimes) {
        // Characters in a string use a tenth of NORMAL_WAIT, which is 100 ms each, unless
        // setWaitTimeout() overrides it.
        return timedType(message, numTimes, NORMAL_WAIT / 10);
    }

    /**
     * Causes a series of chars to be typed in the KeyEventListener of the runtime
     * @param message the chars to type
     * @param numTimes the number of times that the chars will be typed.
     * @param timeout the amount of time to wait on each input, in ms
     * @return the amount of time the full keypress event took in ms
     */
    protected long timedType(String message, int numTimes, long timeout) {
        long timeTaken = 0;
        for(int x = 0; x < numTimes; x++) {
            for (int y = 0, length = message.length(); y != length; ++y) {
                final char ch = message.charAt(y);
                // Each character is timed on its own, so the total covers only input handling and
                // excludes every per-character wait.
                timeTaken += timedType(ch, 1, timeout);
            }
        }

        return timeTaken;
    }
    
    /**
     * Causes a key press to occur on the runtime's KeyEventListener
     * @param charVal the char to send to the keyListener 
     * @return the amount of time the full keypress event took in ms
     */
    protected long timedType(char charVal) {
        return timedType(charVal, 1);
    }

    /**
     * Causes a key press to occur on the runtime's KeyEventListener
     * @param charVal the char to send to the keyListener
     * @param numTimes the number of times that the char will be typed.
     * @return the amount of time the full keypress event took in ms
     */
    protected long timedType(char charVal, int numTimes) {
        return this.timedType(charVal, numTimes, NORMAL_WAIT);
    }

    /**
     * Causes a key press to occur on the runtime's KeyEventListener
     * @param charVal the char to send to the keyListener
     * @param numTimes the number of times that the char will be typed.
     * @param timeout the amount of time to wait for drawing after each input, in ms
     * @return the amount of time the full keypress event took in ms
     */
    protected long timedType(char charVal, int numTimes, long timeout) {
        // This follows the same override rule as timedPressRelease: -1 keeps the caller's timeout.
        if(waitTimeout != -1) {
            timeout = waitTimeout;
        }

        long startTime = System.currentTimeMillis();

        for(int i = 0; i < numTimes; i++) {
            synchronized(this) {
                this.fakeInput(charVal);
                this.waitForAllDrawing(timeout);
            }
            //Wait for the Queue to be clear
            this.waitForUIThread();
        }

        long timeTaken = (System.currentTimeMillis() - startTime) - (timeout * numTimes);
        defaultTimerTotal += timeTaken;
        return timeTaken;
    }

    /**
     * Causes a virtual keypress to occur on the runtime's KeyEventListener
     * This is to be used for keycodes
     * @param keyCode the keycode to send to the keyListener. 
     */
    protected void fakeInput(int keyCode) {
        // Used for both the key pressed and key released events.
        long fakeWhen = System.currentTimeMillis();
        // The pressed and released events share one timestamp and one set of modifiers, taken from
        // the alt, shift and control flags.
        int modifiers = getKeyEventModifiers();

        this.postKeyEvent(new KeyEvent(RuntimeTestCase.fakeInputComponent,
                KeyEvent.KEY_PRESSED, fakeWhen, modifiers, keyCode, ' '));

        this.postKeyEvent(new KeyEvent(RuntimeTestCase.fakeInputComponent,
                KeyEvent.KEY_RELEASED, fakeWhen, modifiers, keyCode, ' '));
    }

    /**
     * Causes a virtual keypress to occur on the runtime's KeyEventListener
     * This is to be used for chars
     * @param keyChar the char to send to the keyListener. 
     */
    protected void fakeInput(char keyChar) {
        // Use for the key typed event
        long fakeWhen = System.currentTimeMillis();

        this.postKeyEvent(new KeyEvent(RuntimeTestCase.fakeInputComponent,
                KeyEvent.KEY_TYPED, fakeWhen, getKeyEventModifiers(), KeyEvent.VK_UNDEFINED, keyChar));
    }

    /**
     * Causes the thread running the testCase to wait.
     * @param millis the number of milliseconds to wait for.
     */
    protected void sleep(long millis) {
        try {
            Thread.sleep(millis);
        }
        catch(InterruptedException e) {}
    }
    
    /** 
     * Waits until no screen refresh has been reported for the given time, so that all
     * of the redrawing caused by a previous action is complete. Refreshes are reported
     * through screenRefreshDone(), for which this test case registers with
     * ScreenRefreshManager.addScreenRefreshListener(this) in setUp().
     */
    protected synchronized void waitForAllDrawing(final long min) {
        try {
            long timeToWait = min;
            // The spinner is looked up only when setStopSpinnerOnWait(true) was called. It is
            // stopped before every wait pass, so its animation cannot keep producing refreshes
            // that would stop the loop from ending.
            Spinner spin = (this.stopSpinnerOnWait ? this.getUIManager().getSpinner() : null);

            // if the long wait timeout is set try to wait for that instead.
            if(waitTimeout != -1) {
                timeToWait = waitTimeout;
            }

            // Refresh notifications are accepted again from here on. postKeyEvent() suppresses
            // them while it dispatches, so only refreshes that arrive during this wait can shorten
            // it.
            skipNotify = false;
            do {
                if(spin != null) {
                    spin.stop();
                }

                long beginTime = System.currentTimeMillis();
                // Releases this monitor while waiting, so screenRefreshDone() can enter and call
                // notifyAll(). A notification ends the wait early, and the loop then starts
                // another full wait.
                this.wait(timeToWait);
                long endTime = System.currentTimeMillis();

                // if we were woken early by a refresh notification, wait again;
                // once a full wait passes without one, assume the screen is done drawing.
                if((endTime - beginTime) >= timeToWait - 10) {
                    break;
                }
            }
            while(true);
        }
        catch(InterruptedException e) {
            // Interruption turns into a test failure rather than a silent early return.
            this.fail(e.getMessage());
        }
    }

    /**
     * Call to wait for the UIThread to be done processing events
     */
    protected void waitForUIThread() {
        try {
            // invokeAndWait throws an Error if it is called on the event dispatch thread itself,
            // so these helpers must run on the test thread.
            EventQueue.invokeAndWait(new Runnable() {
                public void run() { }
            });
        }
        catch(InterruptedException e) {
            this.fail(e.getMessage());
        }
        catch(InvocationTargetException e) {
            this.fail(e.getMessage());
        }
    }

    private void postKeyEvent(KeyEvent postedEvent) {
        // While the synthetic event is dispatched, refreshes it triggers synchronously do not call
        // notifyAll(). The caller holds this monitor and has not started waiting yet, so such a
        // notification would find no waiter anyway.
        skipNotify = true;
        boolean consumed = keyEventDispatcher.dispatchKeyEvent(postedEvent);

        // The event goes on to the next stage unless the dispatcher both reports it handled and
        // the event itself is marked consumed. The same rule applies to the post processor below,
        // and the booklet's KeyEventListener only sees events that neither stage consumed.
        if(!consumed || !postedEvent.isConsumed()) {
            consumed = keyEventPostProcessor.postProcessKeyEvent(postedEvent);

            if(!consumed || !postedEvent.isConsumed()) {
                KeyEventListener keyListener = this.getBookletServices().getInputManager()
                        .getKeyListener();

                // Event IDs other than pressed, released and typed are dropped without reaching
                // the listener.
                switch(postedEvent.getID()) {
                    case KeyEvent.KEY_PRESSED:
                        keyListener.keyPressed(postedEvent);
                        break;

                    case KeyEvent.KEY_RELEASED:
                        keyListener.keyReleased(postedEvent);
                        break;

                    case KeyEvent.KEY_TYPED:
                        keyListener.keyTyped(postedEvent);
                        break;
                }
            }
        }
        // This is reset on every return path. No exception handling surrounds the dispatch,
        // though, so an exception thrown by a stage leaves notifications suppressed until the next
        // waitForAllDrawing() resets the flag.
        skipNotify = false;
    }
    
    /**
     * Gets the keyboard modifiers from the three key states (isAltDown, isShiftDown
     * and isControlDown)
     *
     * @return the modifiers (shift, ctrl, alt)
     */
    private int getKeyEventModifiers() {
        // The modifiers use the extended *_DOWN_MASK flags, which may be combined freely.
        int modifiers = 0;

        if(isAltDown) {
            modifiers |= InputEvent.ALT_DOWN_MASK;
        }

        if(isShiftDown) {
            modifiers |= InputEvent.SHIFT_DOWN_MASK;
        }

        if(isControlDown) {
            modifiers |= InputEvent.CTRL_DOWN_MASK;
        }

        return modifiers;
    }

    protected String getCurrentTestOutputDirectory() {
        return this.getBookletContext().getStorage().getRootPath() + File.separator + "logs" 
            + File.separator
            + this.getClass().getName() + File.separator + this.getName();
    }
    
    private void preventScreensaver() throws Exception {
        /* First get the existing value so we know what to set it back to at the
           end of the tests. */
        Runtime runtime = Runtime.getRuntime();
        // Reads the current screensaver setting through the lipc-get-prop command, so that
        // tearDown() can put it back.
        Process process2 = runtime.exec("lipc-get-prop com.torvolor.powerd preventScreenSaver");
        // The command's output is read only after it exits.
        process2.waitFor();
        
        String returnVal = StreamUtils.readToString(process2.getInputStream());        
        // The output must parse as an integer. A parse failure is thrown out of setUp().
        originalPreventScreensaverValue = Integer.parseInt(returnVal);
        
        // Now set the value to true (1)
        process2 = runtime.exec("lipc-set-prop com.torvolor.powerd preventScreenSaver -i 1");
        process2.waitFor();
    }
    
    private void restorePreventScreensaver() throws Exception {
        // Set it back to what it was before the tests were run.
        Runtime runtime = Runtime.getRuntime();
        // Writes back the integer that was saved in setUp().
        Process process2 = runtime.exec("lipc-set-prop com.torvolor.powerd preventScreenSaver -i " + 
                this.originalPreventScreensaverValue);
        process2.waitFor();
    }
}
