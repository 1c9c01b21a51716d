/*
 * TimerTask base whose final run calls execute and logs any Throwable, since one escaping run
 * would end the shared Timer thread and cancel every other task.
 */
package com.amazon.ebook.util.timer;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;

import java.util.TimerTask;

public abstract class SystemWideTimerTask extends TimerTask
{
	
	/**
	 * The logger name ends with the class name after its last dot, e.g. SystemWideTimerTask_Foo
	 * for com.x.Foo.
	 */
	private final Logger logger = Logger.getInstance("SystemWideTimerTask_" + getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1));
	
	public abstract void execute();
	
	public final void run() {
		try {
			execute();
		} catch(Throwable t) {
            try {
                logger.logError(runError, null, null, t);
            } catch(Throwable f) {
                f.printStackTrace();
            }
		}
	}
	

    private static final MessageId runError = new MessageId("SystemWideTimerTaskRunException");
}
