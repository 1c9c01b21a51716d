/*
 * Runs each Task once after a delay: a shared Timer fires, then the Task runs on the SDK's thread
 * via invokeLater. A Task has at most one pending schedule, so scheduling it again while pending
 * does nothing.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.util.Timer;
import java.util.TimerTask;

public class RTimer {
	private final ReaderSDK sdk;
	public abstract class Task implements Runnable{
		private TimerTask pendingTask;
		public void cancel(){
			if(pendingTask != null){
				pendingTask.cancel();
				pendingTask = null;
			}
		}
		public void scheduleAfter(long time){
			RTimer.this.scheduleTask(this, time);
		}
	}
	public RTimer(ReaderSDK sdk){
		this.sdk = sdk;
	}
	
	private Timer timer = new Timer();
	public void scheduleTask(final Task task, long time){
		
		if(task.pendingTask == null){
			final TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {
					// run the task on the SDK's thread
					sdk.invokeLater(new Runnable() {
						@Override
						public void run() {
							// Skips the run if cancel cleared pendingTask between the timer firing
							// and this callback.
							if(task.pendingTask != null){
								task.run();
								task.pendingTask = null;
							}
						}
					});
				}				
			};
			task.pendingTask = timerTask;
			timer.schedule(timerTask, time);
		}
	}
	public void cancelTask(Task task){
		task.cancel();
	}
}
