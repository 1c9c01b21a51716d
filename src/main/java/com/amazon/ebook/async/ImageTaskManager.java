/*
 * Tells the owning image group of each removed task, which must be an ImageDownloadTask.
 */
package com.amazon.ebook.async;

public class ImageTaskManager extends AsyncTaskManager {

	private ImageGroupDownloadTask owner;

	public ImageTaskManager(ImageGroupDownloadTask owner) {
		this.owner = owner;
	}
	
	public void removeTask(AsyncTask task) {
		super.removeTask(task);
		owner.onImageDone((ImageDownloadTask)task);
	}
}
