/*
 * Loads one image element as a pooled task, drawing through a graphics context created from the
 * root window when the task is built, then records in the page metrics whether an image resulted.
 * Cancelling asks the element to stop loading and does not call the superclass cancel.
 */
package com.amazon.ebook.async;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.gui.GuiFramework;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.xyml.instructions.elements.ImageElement;

import java.awt.Graphics;

public class ImageDownloadTask extends AsyncTask {

	private static final Logger LOG = Logger.getInstance("ImageDownloadTask");
	ImageGroupDownloadTask owner;
	ImageElement element;
	/**
	 * Each task creates its own graphics copy at construction.
	 */
	Graphics graphics = GuiFramework.getInstance().getRootWindow().getGraphics().create();
	
	
	public ImageDownloadTask(AsyncTaskManager taskManager, ImageGroupDownloadTask owner, ImageElement element) {
		super(taskManager);
		this.owner = owner;
		this.element = element; 
		
	}
	
	public void cancel() {
		element.cancelLoad();
	}
	
	protected void doWork() throws AsyncTaskCancelledException {
    
		if (Logger.isDebugEnabled()) {
			LOG.debug("processItem url=" + element.getUrl());
		}
		
		element.loadImage(graphics);
	
		if (Logger.isDebugEnabled()) {
			LOG.debug("Task.processItem done url=" + element.getUrl());
		}
	
		StoreBooklet.metrics.recordPageResult(element.getImage() != null);
	}
}
