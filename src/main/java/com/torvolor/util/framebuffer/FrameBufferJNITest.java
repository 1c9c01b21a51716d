/*
 * Manual test program that shows a full-screen AWT component and drives FrameBufferJNI through
 * rotations, area and full-screen updates, and a final clear, printing sizes and orientations as
 * it goes. main builds the component, frame and image, then alternates rotateDisplay calls with
 * resizing to the new toolkit screen size and repainting. paint draws either a white screen or a
 * test pattern depending on the static erase flag, which main toggles between repaints. Any
 * exception prints a stack trace and exits with status 1; success exits with 0.
 */
package com.torvolor.util.framebuffer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class FrameBufferJNITest extends Component
{
	private static final long serialVersionUID = 1L;
	protected final static String image_path_name = "/opt/eink/images/rectangle.gif";
	protected final static Color darkGray = new Color(85, 85, 85);
	/**
	 * Size of the corner rectangles paint draws, and of the single rectangle at the origin sent as
	 * an area update, which therefore covers the dark-gray block.
	 */
	protected final static int RECT_HEIGHT = 40;
	protected final static int RECT_WIDTH  = 64;

	public static void main(String args[]) {
		FrameBufferJNITest test = new FrameBufferJNITest();
		// The fields are filled in here rather than by a constructor; paint reads screen and
		// image, so both must be set before the frame is shown.
		test.toolkit = Toolkit.getDefaultToolkit();
		test.screen = test.toolkit.getScreenSize();
		test.frame = new Frame();
		test.frame.setSize(test.screen.width, test.screen.height);
		test.frame.setResizable(true);
		test.frame.add(test);

		test.image_tracker = new MediaTracker(test);
		test.image = test.toolkit.createImage(image_path_name);
		test.image_tracker.addImage(test.image, 0);

		try {
			// Blocks until tracker id 0 finishes loading the image; the catch covers interruption
			// and ends the run.
			test.image_tracker.waitForID(0);
		} catch (Exception e) {
			System.out.println("main: exception occurred:");
			e.printStackTrace();
			System.exit(1);
		}

		try {
			System.out.println("DPI is "+FrameBufferJNI.getDisplayDPI());

			System.out.println("Rotating to portrait...");
			FrameBufferJNI.rotateDisplay(0);
			System.out.println("orientation is "+FrameBufferJNI.getDisplayOrientation());
			// After each rotation the screen size is read again and both the component and the
			// frame take it, so paint fills the area for the current orientation.
			test.screen = test.toolkit.getScreenSize();
			System.out.println("screen is "+test.screen);
			test.setSize(test.screen.width, test.screen.height);
			test.frame.setSize(test.screen.width, test.screen.height);
			System.out.println("test   is "+test.getBounds());
			System.out.println("frame  is "+test.frame.getBounds());
			test.repaint();
			// The frame becomes visible only after the portrait rotation and resize, so its first
			// paint uses that size.
			test.frame.setVisible(true);

			System.out.println("Flashing, area update...");
			Rectangle rects[] = new Rectangle[1];
			rects[0] = new Rectangle (0,0,RECT_WIDTH,RECT_HEIGHT);
			FrameBufferJNI.sendAreaUpdate(3, rects);
			// Each two-second pause lets the result be observed. After a repaint it also gives the
			// AWT thread time to draw before the next framebuffer call, since repaint only
			// schedules painting.
			Thread.sleep(2000);

			System.out.println("Rotating to portrait upside down...");
			FrameBufferJNI.rotateDisplay(1);
			System.out.println("orientation is "+FrameBufferJNI.getDisplayOrientation());
			Thread.sleep(2000);

			System.out.println("Rotating to landscape...");
			FrameBufferJNI.rotateDisplay(2);
			System.out.println("orientation is "+FrameBufferJNI.getDisplayOrientation());
			test.screen = test.toolkit.getScreenSize();
			System.out.println("screen is "+test.screen);
			test.setSize(test.screen.width, test.screen.height);
			test.frame.setSize(test.screen.width, test.screen.height);
			System.out.println("test   is "+test.getBounds());
			System.out.println("frame  is "+test.frame.getBounds());
			test.repaint();
			Thread.sleep(2000);
			FrameBufferJNI.sendFullScreenUpdate(0);

			System.out.println("Rotating to landscape upside down...");
			FrameBufferJNI.rotateDisplay(3);
			System.out.println("orientation is "+FrameBufferJNI.getDisplayOrientation());
			Thread.sleep(2000);

			System.out.println("Rotating back to portrait...");
			FrameBufferJNI.rotateDisplay(0);
			System.out.println("orientation is "+FrameBufferJNI.getDisplayOrientation());
			test.screen = test.toolkit.getScreenSize();
			System.out.println("screen is "+test.screen);
			test.setSize(test.screen.width, test.screen.height);
			test.frame.setSize(test.screen.width, test.screen.height);
			System.out.println("test   is "+test.getBounds());
			System.out.println("frame  is "+test.frame.getBounds());
			test.repaint();
			Thread.sleep(2000);
			FrameBufferJNI.sendFullScreenUpdate(0);

			System.out.println("Rotating to portrait upside down without auto-repainting...");
			// The printed step says this rotation does not repaint by itself, so the test erases
			// and redraws on its own and pushes each with a full-screen update in mode 0.
			FrameBufferJNI.rotateDisplayAndRestoreDisplayOnFlip(1, false);
			System.out.println("orientation is "+FrameBufferJNI.getDisplayOrientation());
			Thread.sleep(2000);
			System.out.println("Erasing screen...");
			// paint reads this static flag when it runs, so it is set before each repaint: true
			// gives a blank white screen, false the test pattern.
			erase = true;
			test.repaint();
			Thread.sleep(2000);
			FrameBufferJNI.sendFullScreenUpdate(0);
			System.out.println("Repainting screen...");
			erase = false;
			test.repaint();
			Thread.sleep(2000);
			FrameBufferJNI.sendFullScreenUpdate(0);
			
			
			System.out.println("Rotating back to portrait...");
			FrameBufferJNI.rotateDisplayAndRestoreDisplayOnFlip(0, true);
			System.out.println("orientation is "+FrameBufferJNI.getDisplayOrientation());
			Thread.sleep(2000);
			
			
			System.out.println("Fast update followed by slow...");
			System.out.println("Erasing screen...");
			erase = true;
			test.repaint();
			Thread.sleep(2000);
			FrameBufferJNI.sendFullScreenUpdate(0);
			System.out.println("Repainting screen...");
			erase = false;
			test.repaint();
			Thread.sleep(2000);
			// Two full-screen updates back to back, mode 2 then mode 3, under the step printed as
			// fast followed by slow.
			FrameBufferJNI.sendFullScreenUpdate(2);
			FrameBufferJNI.sendFullScreenUpdate(3);
			
			
			System.out.println("Bufferd update followed by displaying it...");
			System.out.println("Erasing screen...");
			erase = true;
			test.repaint();
			Thread.sleep(2000);
			FrameBufferJNI.sendFullScreenUpdate(0);
			System.out.println("Repainting screen...");
			erase = false;
			test.repaint();
			Thread.sleep(2000);
			// Modes 99 then 100, under the step printed as a buffered update followed by
			// displaying it.
			FrameBufferJNI.sendFullScreenUpdate(99);	
			FrameBufferJNI.sendFullScreenUpdate(100);

			System.out.println("Erasing screen...");
			erase = true;
			test.repaint();
			Thread.sleep(2000);
			FrameBufferJNI.clearScreen();
			
		} catch (Exception e) {
			System.out.println("main: exception occurred:");
			e.printStackTrace();
			System.exit(1);
		}
		System.out.println("Exiting FrameBufferJNITest");
		System.exit(0);
	}

	private static boolean erase = false;

	public MediaTracker image_tracker;
	public Dimension screen;
	public Toolkit toolkit;
	public Frame frame;
	public Image image;

	public void paint(Graphics g) {
		// The clip is reset to the whole screen so the white fill covers everything, whatever clip
		// the caller passed.
		g.setClip(0,0,screen.width,screen.height);
		System.out.println("clip   is "+g.getClip());
		g.setColor(Color.white);
		g.fillRect(0,0,screen.width,screen.height);
		if (!erase) {
			Rectangle rect = new Rectangle(0,0,RECT_WIDTH,RECT_HEIGHT);
			g.setColor(darkGray);
			g.fillRect(rect.x,rect.y,rect.width,rect.height);
			g.setColor(Color.black);
			g.fillRect(screen.width-rect.width,
					screen.height-rect.height,
					rect.width,rect.height);
			// The image is placed where a 64 by 40 rectangle would be centred, not by its own
			// size. On a 600 by 800 screen it starts at (268, 380), and the black block sits at
			// (536, 760).
			g.drawImage(image,
					(screen.width-rect.width)/2,
					(screen.height-rect.height)/2, null);
		}
	}
}
