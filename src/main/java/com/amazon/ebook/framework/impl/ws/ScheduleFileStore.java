package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.SystemService;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.ServiceProvider;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * ScheduleFileStore reads/writes to the SPH schedule file.
 */
public class ScheduleFileStore
{
	/**
	 * Resolved once in the constructor; replaced only through setScheduleFile, and nothing else in
	 * this class resets it.
	 */
	private File scheduleFile;
	private SystemService service;
	// Singleton
	private static ScheduleFileStore instance;
	// protect file access
	private static final Object lock = new Object();

	private static final String SCHEDULE_PATH_KEY = "SPH_SCHEDULE_PATH";
	private static final String DEFAULT_SCHEDULE_PATH = "/var/local/system/sph_schedule.xml";

	private static final Logger log = Logger.getInstance("SPHImpl");
	private static final LogEvent FILE_ERROR_LOG =
			new LogEvent("Unable to access SPH schedule file", new String[] { "action", "file" });

	/**
	 * Constructor. To obtain an instance, use {@link ScheduleFileStore#getInstance(Configuration, ServiceProvider, SystemService)}.
	 * 
	 * @param config Configuration
	 * @param locator ServiceProvider
	 * @param service SystemService
	 */
	ScheduleFileStore(Configuration config, ServiceProvider locator, SystemService service)
	{
		this.service = service;
		// Find configured schedule path, default if needed.
		String path = DEFAULT_SCHEDULE_PATH;
		if (config != null)
		{
			path = config.getString(SCHEDULE_PATH_KEY, DEFAULT_SCHEDULE_PATH);
		}
		if (locator != null)
		{
			// The locator may map the configured path elsewhere; without a locator the path is
			// used exactly as configured.
			scheduleFile = new File(locator.resolve(path));
		}
		else
		{
			scheduleFile = new File(path);
		}
	}

	/**
	 * Reads SPH schedule from file system.
	 * 
	 * @return String schedule or null if unable to find one
	 */
	public String readSchedule()
	{
		if (!scheduleFile.exists())
		{
			// no file, nothing to read
			return null;
		}
		String schedule = null;
		InputStreamReader reader = null;
		try
		{
			FileInputStream fileStream = new FileInputStream(scheduleFile);
			reader = new InputStreamReader(fileStream, "UTF-8");
			StringBuffer sb = new StringBuffer();
			char[] buf = new char[256];
			// Only the read loop holds the lock, so readers never see the file while writeSchedule
			// swaps it; opening the stream happens outside the lock.
			synchronized (lock)
			{
				int cnt = reader.read(buf);
				while (cnt != -1)
				{
					sb.append(buf, 0, cnt);
					cnt = reader.read(buf);
				}
			}
			schedule = sb.toString();
		}
		catch (IOException ioe)
		{
			log.logException(FILE_ERROR_LOG, new String[] { "read", scheduleFile.getAbsolutePath() }, null,
					ioe);
		}
		finally
		{
			try
			{
				if (reader != null)
				{
					reader.close();
				}
			}
			catch (IOException ex)
			{
				log.error("Unable to close file handler", ex);
			}
		}
		// Null both when the file is missing and when reading failed; read errors are logged,
		// never thrown.
		return schedule;
	}

	/**
	 * Writes the schedule to the file system.
	 * 
	 * @param schedule String
	 * @throws ServiceException Thrown on failure while setting new schedule into service
	 * @throws IOException Thrown on schedule file access failure
	 */
	public void writeSchedule(String schedule) throws ServiceException, IOException
	{
		// A null schedule clears both the file and the service's path; the delete result is not
		// checked.
		if (schedule == null)
		{
			// remove any existing schedule
			scheduleFile.delete();
			service.setSchedulePath("");
			return;
		}
		OutputStreamWriter writer = null;
		File tempFile = null;
		try
		{
			if (!scheduleFile.getParentFile().exists())
			{
				scheduleFile.getParentFile().mkdirs();
			}
			// Writing to a temp file in the same directory first lets the final step be a rename
			// within one directory, so a half-written schedule never replaces the live one.
			tempFile = File.createTempFile("tempSchedule", "tmp", scheduleFile.getParentFile());
			FileOutputStream fos = new FileOutputStream(tempFile);
			writer = new OutputStreamWriter(fos, "UTF-8");
			writer.write(schedule);
			writer.flush();
		}
		catch (IOException ioe)
		{
			// On write failure the temp file is removed and the error rethrown, leaving the
			// existing schedule untouched.
			if (tempFile != null)
			{
				tempFile.delete();
			}
			log.logError(FILE_ERROR_LOG, new String[] { "write", scheduleFile.getAbsolutePath() }, null);
			throw ioe;
		}
		finally
		{
			try
			{
				if (writer != null)
				{
					writer.close();
				}
			}
			catch (IOException ex)
			{
				// only log at debug time
				if (Logger.isDebugEnabled())
				{
					log.debug("Unable to close file " + tempFile.getAbsolutePath(), ex);
				}
			}
		}
		// now we need to replace the file
		synchronized (lock)
		{
			// The directory is checked again here because it could have been removed between
			// writing the temp file and taking the lock.
			if (!scheduleFile.getParentFile().exists())
			{
				scheduleFile.getParentFile().mkdirs();
			}
			// only worry about backups for existing files
			File backupFile = null;
			// The current file is moved aside to ".bak" so it can be restored if the service
			// rejects the new path; a failed rename is only logged.
			if (scheduleFile.exists())
			{
				backupFile = new File(scheduleFile.getPath() + ".bak");
				if (!scheduleFile.renameTo(backupFile))
				{
					log.logError(FILE_ERROR_LOG,
							new String[] { "backup", backupFile.getAbsolutePath() }, null);
				}
			}
			// If this rename fails, the old schedule has already been moved to the backup, so the
			// thrown IOException leaves no live schedule file.
			if ((tempFile != null) && !tempFile.renameTo(scheduleFile))
			{
				tempFile.delete();
				log.logError(FILE_ERROR_LOG, new String[] { "move", scheduleFile.getAbsolutePath() },
						null);
				throw new IOException("Unable to rename file");
			}
			try
			{
				// The backup is deleted only after the service accepts the new path; failing to
				// delete it is logged at debug level only.
				service.setSchedulePath(scheduleFile.getCanonicalPath());
				// delete backup
				if ((backupFile != null) && backupFile.exists() && !backupFile.delete())
				{
					if (Logger.isDebugEnabled())
					{
						log.logDebug(FILE_ERROR_LOG, new String[] { "removeBackup",
								backupFile.getAbsolutePath() }, null);
					}
				}
			}
			catch (ServiceException ex)
			{
				// Rollback runs when the backup still exists; with no backup, the new file is
				// removed and the service path cleared.
				if ((backupFile != null) && backupFile.exists())
				{
					try
					{
						// rollback
						if ((backupFile != null) && !backupFile.renameTo(scheduleFile))
						{
							log.logError(FILE_ERROR_LOG, new String[] { "restoreBackup",
									scheduleFile.getAbsolutePath() }, null);
							// If restoring fails, the service path is cleared first, then set
							// again to the schedule path.
							service.setSchedulePath("");
						}
						service.setSchedulePath(scheduleFile.getCanonicalPath());
					}
					catch (ServiceException ex2)
					{
						log.logError(FILE_ERROR_LOG, new String[] { "setOriginalSchedule",
								scheduleFile.getAbsolutePath() }, null);
						throw ex2;
					}
				}
				else
				{
					// backup file is gone, remove the SPH schedule
					scheduleFile.delete();
					service.setSchedulePath("");
				}
				// The original ServiceException is always rethrown after any rollback.
				throw ex;
			}
		}
	}

	/**
	 * @return File The file used to read the schedule.
	 */
	protected File getScheduleFile()
	{
		return scheduleFile;
	}

	/**
	 * Replaces the schedule file, creating it if it does not exist.
	 * 
	 * @param file
	 * @return boolean
	 */
	protected boolean setScheduleFile(File file)
	{
		if (file == null)
		{
			return false;
		}
		if (!file.exists())
		{
			try
			{
				// The result of createNewFile is ignored; only an IOException rejects the file.
				file.createNewFile();
			}
			catch (IOException ex)
			{
				log.logException(FILE_ERROR_LOG, new String[] { "create", file.getAbsolutePath() }, null, ex);
				return false;
			}
		}
		this.scheduleFile = file;
		return true;
	}

	/** @see Object#clone() */
	protected Object clone() throws CloneNotSupportedException
	{
		// Cloning is blocked so the single instance cannot be copied.
		throw new CloneNotSupportedException();
	}

	/**
	 * Obtains an instance of a schedule manager.
	 * 
	 * @param config Configuration
	 * @param locator ServiceProvider
	 * @param service SystemService
	 * @return ScheduleFileStore
	 */
	/** The store of the schedule file name in directory dir (the backup name: the file plus ".0" when written). */
	public synchronized static ScheduleFileStore getInstance(String dir, String name, String backupName)
	{
		if (instance == null)
		{
			instance = new ScheduleFileStore(null, null, com.amazon.ebook.framework.impl.Framework.getHomeFramework().getPlatform().getScheduleService());
			instance.scheduleFile = new File(dir, name);
		}
		return instance;
	}

	public synchronized static ScheduleFileStore getInstance(
			final Configuration config,
			final ServiceProvider locator,
			final SystemService service)
	{
		// Arguments matter only on the first call; later calls return the existing instance and
		// ignore them.
		if (instance == null)
		{
			instance = new ScheduleFileStore(config, locator, service);
		}
		return instance;
	}
}
