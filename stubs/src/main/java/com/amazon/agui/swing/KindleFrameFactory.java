// Stand-in for the device toolkit's maker of application frames and keeper of their window-manager parameters.
package com.amazon.agui.swing;

import java.awt.Component;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Makes the frames of the application windows and keeps the window
 * parameters that tell the window manager how to treat each window (its id,
 * modality, layer, screen flashes, touch and key handling).
 */
public class KindleFrameFactory {

    /** Client property of a frame's root pane holding its window parameters. */
    private static final String PARAMETERS_PROPERTY = "KindleFrameFactory.parameters";

    /**
     * How the persistent chrome (header and toolbar) is kept above a window.
     */
    public enum PersistentChromeMode {
        DEFAULT, NO_HEADER
    }

    /**
     * The parameters of one window, by the names the window manager knows.
     */
    public static class WindowParameters extends HashMap {

        public static final String WINDOW_ID = "ID";
        public static final String WINDOW_PAIR_ID = "PAIRID";
        public static final String MODALITY = "M";
        public static final String FLASH_ON_SHOW = "FLASHONSHOW";
        public static final String FLASH_ON_HIDE = "FLASHONHIDE";
        public static final String FLASH_ON_UPDATE = "FLASHONUPDATE";
        public static final String ZLAYER_TOP = "ZTOP";
        public static final String ZLAYER_BOTTOM = "ZBOTTOM";
        public static final String DISALLOWS_KEY_FOCUS = "NOKEYFOCUS";
        public static final String HIDABLE = "HIDABLE";
        public static final String CHROME_DIALOG = "CHROMEDIALOG";
        public static final String AUTO_BORDERS = "AUTOBORDERS";
        public static final String EXPECTED_KEYBOARD = "KB";
        public static final String APP_ID = "APPID";
        public static final String X = "X";
        public static final String Y = "Y";

        public WindowParameters() {
        }

        public WindowParameters(Map values) {
            super(values);
        }

        private void set(String key, Object value) {
            if (value == null) {
                remove(key);
            } else {
                put(key, value);
            }
        }

        public void setWindowId(String id) {
            set(WINDOW_ID, id);
        }

        public String getWindowId() {
            return (String) get(WINDOW_ID);
        }

        public void setWindowPairId(String id) {
            set(WINDOW_PAIR_ID, id);
        }

        /**
         * @param modality "true", "false" or "dismissible"
         */
        public void setModality(String modality) {
            set(MODALITY, modality);
        }

        public String getModality() {
            return (String) get(MODALITY);
        }

        /**
         * @param flash "F" for a full flash, "S" for none (a partial update), null for the default
         */
        public void setFlashOnShow(String flash) {
            set(FLASH_ON_SHOW, flash);
        }

        public void setFlashOnHide(String flash) {
            set(FLASH_ON_HIDE, flash);
        }

        public void setFlashOnUpdate(String flash) {
            set(FLASH_ON_UPDATE, flash);
        }

        /** Keep this window above the window of the given pair id. */
        public void setWindowZLayerTop(String pairId) {
            set(ZLAYER_TOP, pairId);
        }

        /** Keep this window below the window of the given pair id. */
        public void setWindowZLayerBottom(String pairId) {
            set(ZLAYER_BOTTOM, pairId);
        }

        public void setDisallowsKeyFocus(boolean disallows) {
            put(DISALLOWS_KEY_FOCUS, Boolean.valueOf(disallows));
        }

        public void setHidable(boolean hidable) {
            put(HIDABLE, Boolean.valueOf(hidable));
        }

        public void setChromeDialog(boolean chromeDialog) {
            put(CHROME_DIALOG, Boolean.valueOf(chromeDialog));
        }

        public void setUseAutoBorders(boolean autoBorders) {
            put(AUTO_BORDERS, Boolean.valueOf(autoBorders));
        }

        /** @param keyboard the keyboard the window expects, null for none */
        public void setExpectedKeyboard(String keyboard) {
            set(EXPECTED_KEYBOARD, keyboard);
        }

        /**
         * Give the window a border of the given width on each side, in the given colour level.
         */
        public void setCustomWindowBorder(int top, int left, int bottom, int right, int color) {
            put("BORDER", top + "," + left + "," + bottom + "," + right + "," + color);
        }

        /** Whether the window has a caret pointing at its anchor. */
        public void setHasCaret(boolean hasCaret) {
            put("CARET", Boolean.valueOf(hasCaret));
        }

        public void setAppId(String appId) {
            set(APP_ID, appId);
        }

        public Integer getX() {
            Object x = get(X);
            return x instanceof Integer ? (Integer) x : new Integer(0);
        }

        public Integer getY() {
            Object y = get(Y);
            return y instanceof Integer ? (Integer) y : new Integer(0);
        }
    }

    private KindleFrameFactory() {
    }

    /**
     * @return a new undecorated frame for an application window, shown on the device's screen
     */
    public static JFrame createFrame(String title) {
        JFrame frame = new com.amazon.kindle.booklet.BookletWindow(title);
        frame.setUndecorated(true);
        frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        return frame;
    }

    /**
     * @return the parameters of a dialog window of the application
     * @param modal whether the dialog is modal
     * @param modality the modality given the window manager ("dismissible", "true"), or null
     *        to take it from <code>modal</code>
     */
    public static WindowParameters createDialogWindowParameters(String appId, boolean modal, String modality) {
        WindowParameters params = new WindowParameters();
        params.setAppId(appId);
        params.setModality(modality != null ? modality : String.valueOf(modal));
        params.setChromeDialog(false);
        return params;
    }

    private static JRootPane rootPane(Component c) {
        if (c instanceof RootPaneContainer) {
            return ((RootPaneContainer) c).getRootPane();
        }
        if (c == null) {
            return null;
        }
        Window w = c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
        if (w instanceof RootPaneContainer) {
            return ((RootPaneContainer) w).getRootPane();
        }
        return SwingUtilities.getRootPane(c);
    }

    /**
     * @return the parameters of the window (a live map; empty if none were set)
     */
    public static WindowParameters getWindowParameters(Component frame) {
        JRootPane root = rootPane(frame);
        if (root == null) {
            return new WindowParameters();
        }
        WindowParameters params = (WindowParameters) root.getClientProperty(PARAMETERS_PROPERTY);
        if (params == null) {
            params = new WindowParameters();
            root.putClientProperty(PARAMETERS_PROPERTY, params);
        }
        return params;
    }

    /**
     * Replace the parameters of the window.
     */
    public static void setWindowParameters(Component frame, WindowParameters params) {
        JRootPane root = rootPane(frame);
        if (root != null) {
            root.putClientProperty(PARAMETERS_PROPERTY, params != null ? params : new WindowParameters());
        }
    }

    /**
     * Set one parameter of the window; a null value removes it.
     */
    public static void setWindowParameter(Component frame, Object key, Object value) {
        WindowParameters params = getWindowParameters(frame);
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    /**
     * Set how far a touch may move and still count as a tap (negative values make taps stricter).
     */
    public static void setSensitivity(Component frame, int sensitivity) {
        setWindowParameter(frame, "SENSITIVITY", new Integer(sensitivity));
    }

    /** Whether the window takes the page-press sensor events. */
    public static void setWhisperTouchSupport(Component frame, boolean support) {
        setWindowParameter(frame, "WHISPERTOUCH", Boolean.valueOf(support));
    }

    public static void enableWhisperTouchPreviousButton(Component frame, boolean enable) {
        setWindowParameter(frame, "WHISPERTOUCHPREV", Boolean.valueOf(enable));
    }

    public static void enableWhisperTouchNextButton(Component frame, boolean enable) {
        setWindowParameter(frame, "WHISPERTOUCHNEXT", Boolean.valueOf(enable));
    }

    /** Whether the window is told of its own showing and hiding. */
    public static void setShowEventMode(Component frame, boolean on) {
        setWindowParameter(frame, "SHOWEVENTS", Boolean.valueOf(on));
    }

    /** Whether the screen reader reads the window. */
    public static void setScreenReaderSupport(Component frame, boolean support) {
        setWindowParameter(frame, "SCREENREADER", Boolean.valueOf(support));
    }
}
