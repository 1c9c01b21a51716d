/*
 * Exposes one shared framework object through getInstance, which returns null until a subclass
 * assigns instance; each framework supplies device directories and file access.
 */
package com.amazon.ebook.framework;

import com.amazon.ebook.framework.device.util.DeviceDirectories;
import com.amazon.ebook.util.file.FileAccess;
import com.amazon.ebook.util.log.Logger2;

public abstract class AppFramework
{
    public static Logger2 log;
    
    protected static AppFramework instance = null;
    
    public static AppFramework getInstance() {
        return instance;
    }
    
    public abstract DeviceDirectories getDeviceHelper();
    
    public abstract FileAccess getFileAccess();
}
