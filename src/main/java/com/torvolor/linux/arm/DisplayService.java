package com.torvolor.linux.arm;

import com.amazon.ebook.pl.PlatformLog;
import com.amazon.ebook.pl.service.FrameBufferService;
import com.torvolor.util.framebuffer.FrameBufferJNI;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.image.ColorModel;

/**
 * Display implementation built on the default AWT screen device. Construction creates a frame
 * covering the whole screen and a FrameBufferUpdater as the event service.
 */
public class DisplayService
            implements com.amazon.ebook.pl.service.Display {

    private static final String FRAME_BUFFER_PATH = "/proc/eink_fb/virtual_fb";
    private static final String SYSTEM_SERVICE_NAME = "com.torvolor.system";
    private static final String WAVEFORM_VERSION_PROPERTY = "waveformversion";

    private Container frame;
    private FrameBufferService eventService;
    /**
     * Shared by all instances. Once a non-null version is read it is returned from then on. A
     * failed or null read leaves it null, so the next call asks again.
     */
    private static String cachedWaveformVersion = null;
    private GraphicsConfiguration graphicsConfig = null;

    public DisplayService() {

        // Has to run first: getBounds() below reads graphicsConfig and returns null until this
        // sets it.
        initGraphics();

        DisplayServiceFrameImpl f =  new DisplayServiceFrameImpl() {
            private static final long serialVersionUID = 1L;

            //repaint is OVERRIDE below
            @Override
            public void update(java.awt.Graphics g) {
                // Calls paint directly and skips the background clear that AWT's default update
                // does first, so the frame is drawn in one pass.
                paint(g);
            }
        };

        // With no layout manager, children keep the bounds they are given.
        f.setLayout(null);
        f.setSize(getBounds().getSize());
        f.setVisible(true);

        frame = f;

        // Initialize eventService to an instance of FrameBufferUpdater()
        eventService = new FrameBufferUpdater();

        // The device's keyboard driver: keys reach the frame with the device's key codes.
        java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(
                new com.torvolor.util.input.KeyboardDriver());

        PlatformLog.info(SERVICE_NAME, "initialized", null, null, "DisplayService completed initialization", null);

    }

    /**
     * Initialize access to low-level graphics API
     */
    private void initGraphics() {
        GraphicsEnvironment graphEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice graphDevice = graphEnvironment.getDefaultScreenDevice();
        if (graphDevice == null) {
            PlatformLog.error(SERVICE_NAME, "initLowLevelGraphics", null, null, "graphEnvironment.getDefaultScreenDevice() returned null", null);
            return;
        }

        graphicsConfig = graphDevice.getDefaultConfiguration();
        if (graphicsConfig == null) {
            PlatformLog.error(SERVICE_NAME, "initLowLevelGraphics", null, null, "graphDevice.getDefaultConfiguration() returned null", null);
        }
    }


    public Container getFrame() {
        return frame;
    }

    public FrameBufferService getEventService() {
        return eventService;
    }


    /**
     * This method returns offsets and width & height of the screen as given by
     * the default graphics configuration.  Coordinates are in pixels.
     *
     * @return Rectangle, with parameters set such that they describe the location and dimensions of
     *  the screen, or null if no graphics configuration is available.
     */
    public Rectangle getBounds() {
        if (graphicsConfig != null) {
            return graphicsConfig.getBounds();
        }
        return null;
    }


    /**
     * This method returns the number of bits per pixel as calculated from
     * the graphics configuration color model.
     *
     * @return number of bits in each pixel, or 0 if no graphics configuration is available.
     */
    public int getPixelSize2() {
        int returnValue = 0;
        if (graphicsConfig != null) {
            ColorModel colorModel = graphicsConfig.getColorModel();
            returnValue = colorModel.getPixelSize();
        }
        return returnValue;
    }


    /**
     * Opens the frame buffer as an InputStream. The client should close
     * the stream when finished.
     *
     * @return Frame buffer as an InputStream or null on error.
     */
    public java.io.InputStream openFrameBuffer()
    {
        try
        {
            // Each call opens a new stream; the caller owns it and must close it.
            return new java.io.FileInputStream(FRAME_BUFFER_PATH);
        }
        catch (java.io.FileNotFoundException e)
        {
            // A missing or unreadable frame buffer is logged and reported as null, not thrown.
            PlatformLog.exception("PL-mario-DisplayService", "DisplayService", null, null, "Cant access frame buffer", e);
            return null;
        }
    }

    public int getDisplayDpi() {
        return FrameBufferJNI.getDisplayDPI();
    }

    public String getWaveformVersion() {
        if (cachedWaveformVersion != null) {
            return cachedWaveformVersion;
        }

        try {
            // Any exception from the lookup is logged and swallowed, so a failure returns null.
            cachedWaveformVersion = DBus.getStringProperty(SYSTEM_SERVICE_NAME, WAVEFORM_VERSION_PROPERTY);
        } catch (Exception e) {
            PlatformLog.exception(SERVICE_NAME, "ErrReadingProp", new String[]{"src", "prop"},
                    new String[]{SYSTEM_SERVICE_NAME, WAVEFORM_VERSION_PROPERTY }, "", e);
        }
        return cachedWaveformVersion;
    }

    /**
     * @see com.amazon.ebook.pl.service.Display#drawBarcode()
     */
    public void drawBarcode() {
        com.torvolor.util.misc.Util.drawBarcode();
    }



    /**
     * Every AWT repaint() overload ends in this one, also the repaints of the lightweight windows
     * the frame holds: it schedules the update that paints them.
     */
    class DisplayServiceFrameImpl extends Frame {
        private static final long serialVersionUID = 1L;
        public void repaint(long time, int x, int y, int width, int height) {
            super.repaint(time, x, y, width, height);
        }
    }

    private static final String SERVICE_NAME = "PL-mario-DisplayService";
}
