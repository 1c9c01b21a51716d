/*
 * A ListResourceBundle whose lookup table is not listed here but chosen at run time by a static
 * resolver shared by every bundle. Subclasses supply one table per category, and the resolver
 * receives the bundle itself, so it can choose among those tables and the per-device-family
 * tables. The fallback, base and common tables all fall back to the default table, and the two
 * tooltip variants fall back to the tooltip table, unless a subclass overrides them.
 */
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

  /** @return the table common to all devices: the default contents */
  public Object[][] getCommonContents()
  {
    return getDefaultContents();
  }

  // Tables of one device family that override the common one; a bundle without such a table
  // answers null.
  public Object[][] getContentsForA13V1IB3VIYZZH() { return null; }
  public Object[][] getContentsForA1F83G8C2ARO7P() { return null; }
  public Object[][] getContentsForA1PA6795UKMFR9() { return null; }
  public Object[][] getContentsForA1VC38T7YXB528() { return null; }
  public Object[][] getContentsForA1X6FK5RDHNB96() { return null; }
  public Object[][] getContentsForA3AEGXETSR30VB() { return null; }
  public Object[][] getContentsForA3DWYIK6Y9EEQB() { return null; }
  public Object[][] getContentsForA3JWKAKR8XB7XF() { return null; }
  public Object[][] getContentsForA3P5ROKL5A1OLE() { return null; }
  public Object[][] getContentsForA3R76HOPU0Z2CB() { return null; }
  public Object[][] getContentsForA3UN6WX5RRO2AG() { return null; }
  public Object[][] getContentsForAMMK0LS9EDNM8() { return null; }
  public Object[][] getContentsForAN1VRQENFRJN5() { return null; }

  protected Object[][] getContents()
  {
    // With no resolver installed this yields null rather than any table, so lookups depend on the
    // resolver being set before the bundle is first queried.
    return resolver != null ? resolver.resolveContents(this) : (Object[][])null;
  }

  /**
   * Hook that turns a bundle into its effective table; it may call any of the category or device
   * getters on the bundle it is given.
   */
  protected static abstract interface DeviceRBResolver
  {
    public abstract Object[][] resolveContents(DeviceResourceBundle drb);
  }

  /**
   * Static, so one resolver serves every DeviceResourceBundle subclass at once; it stays null
   * until something assigns it.
   */
  protected static DeviceRBResolver resolver;
}
