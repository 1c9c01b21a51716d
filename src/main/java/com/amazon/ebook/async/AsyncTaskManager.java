/*
 * Keeps a shared list of asynchronous tasks and sends each added task to the process-wide thread
 * pool to run. Every read or change of the list locks the list itself, so threads may add, remove,
 * peek or cancel at the same time. Dispatch to the pool happens after the lock is released.
 */
package com.amazon.ebook.async;

import com.amazon.ebook.util.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AsyncTaskManager {

	private List tasks = new ArrayList();
		
	public int getTaskCount() {
		synchronized (tasks) {
			return tasks.size();
		}
	}

	/**
	 * The task is listed before it is dispatched, so a cancelAll issued once it starts running
	 * already reaches it.
	 */
	public void addTask(AsyncTask task) {
		synchronized (tasks) {
			tasks.add(task);
		}
		ThreadPool dispatchManager;
		dispatchManager = ThreadPool.getInstance();
		dispatchManager.execute(task, "AsyncTaskManager");
	}
	
	public void addTasks(List moreTasks) {
		
		if(moreTasks == null) {
			return;
		}
			
		synchronized (tasks) {
			tasks.addAll(moreTasks);
		}
			
		for (Iterator i = moreTasks.iterator(); i.hasNext(); ) {
			ThreadPool dispatchManager;
			dispatchManager = ThreadPool.getInstance();
			dispatchManager.execute((AsyncTask) i.next(), "AsyncTaskManager");
		}
	}

	public void cancelAll() {
		synchronized (tasks) {
			for (Iterator i = this.tasks.iterator(); i.hasNext();) {
				AsyncTask task = (AsyncTask) i.next();
				task.cancel();
			}
			this.tasks.clear();
		}
	}

	public void removeTask(AsyncTask task) {
		synchronized (tasks) {
			tasks.remove(task);
		}
	}
	
	public AsyncTask peekTask() {
		synchronized (tasks) {
			return (tasks.isEmpty() ? null : (AsyncTask) tasks.get(0));
		}
	}
}
