/*
 * Controls the browserd process by sending it signals through killall: SIGKILL in restartBrowserd,
 * SIGSTOP to suspend and SIGCONT to resume.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.BrowserControl;
import com.amazon.ebook.util.log.Logger;

public class WebRenderingService implements BrowserControl
{
	private static final Logger LOG = Logger.getInstance("WebRenderingServiceImpl");
	
	public WebRenderingService(){}
	
	public void restartBrowserd()
	{
		LOG.logInfo("Restarting browserd");
		try
		{
			// exec starts killall without waiting for it. The catch therefore sees only failures
			// to launch the command, and a killall that finds no browserd goes unreported.
			Runtime.getRuntime().exec("/usr/bin/killall -9 browserd");
		}
		catch(Exception _e)
		{
			LOG.logError("Failed to restart browserd", _e);
		}
		return;
	}

	public void resumeBrowserd()
	{
		LOG.logDebug("Resuming browserd");
		try
		{
			Runtime.getRuntime().exec("/usr/bin/killall -CONT browserd");
		}
		catch(Exception _e)
		{
			LOG.logError("Failed to resume browserd", _e);
		}
		return;
	}

	public void suspendBrowserd()
	{
		LOG.logDebug("Suspending browserd");
		try
		{
			Runtime.getRuntime().exec("/usr/bin/killall -STOP browserd");
		}
		catch(Exception _e)
		{
			LOG.logError("Failed to suspend browserd", _e);
		}
		return;
	}
}
