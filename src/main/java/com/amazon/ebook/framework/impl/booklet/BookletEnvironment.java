/*
 * Declares what a booklet environment exposes on top of ScreenSource: a Platform returned as the
 * plugin registry, UDL storage, the catalog and the device service, plus a setter for named
 * boolean options.
 */
package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.impl.catalog.Catalog;
import com.amazon.ebook.framework.impl.catalog.UDLStorage;
import com.amazon.ebook.framework.impl.device.DeviceService;
import com.amazon.ebook.pl.Platform;

public abstract interface BookletEnvironment extends ScreenSource
{
  public abstract Platform getPluginRegistry();

  public abstract UDLStorage getStorage();

  public abstract Catalog getCatalog();

  public abstract void setOption(String paramString, boolean paramBoolean);

  public abstract DeviceService getDeviceService();
}
