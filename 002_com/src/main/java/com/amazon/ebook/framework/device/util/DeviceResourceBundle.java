package com.amazon.ebook.framework.device.util;

import java.util.ListResourceBundle;

public abstract class DeviceResourceBundle extends ListResourceBundle
{
  public abstract Object[][] getGeneralContents();

  public abstract Object[][] getNavigationContents();

  public abstract Object[][] getDialogContents();

  public abstract Object[][] getErrorContents();

  public abstract Object[][] getMenuContents();

  public abstract Object[][] getToolbarContents();

  public abstract Object[][] getDefaultContents();

  public Object[][] getFallbackContents()
  {
    return getDefaultContents();
  }

  public Object[][] getBaseContents()
  {
    return getDefaultContents();
  }

  public abstract Object[][] getStatusContents();

  public abstract Object[][] getLabelContents();

  public abstract Object[][] getTooltipContents();

  public Object[][] getTooltipFallbackContents()
  {
    return getTooltipContents();
  }

  public Object[][] getTooltipBaseContents()
  {
    return getTooltipContents();
  }

  protected Object[][] getContents()
  {
    // Contents come entirely from the shared static resolver; while no resolver is set this
    // returns null rather than an empty table.
    return resolver != null ? resolver.resolveContents(this) : (Object[][])null;
  }

  protected static abstract interface DeviceRBResolver
  {
    public abstract Object[][] resolveContents(DeviceResourceBundle drb);
  }

  /**
   * One resolver is shared by every bundle instance, so setting it changes the contents of all
   * device bundles.
   */
  protected static DeviceRBResolver resolver;
}
