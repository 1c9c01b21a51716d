/*
 * Describes one embedded font by path, family, weight, style and stretch, with a stream to its
 * data.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.EFontStretch;
import com.amazon.yjreadersdk.EFontStyle;
import com.amazon.yjreadersdk.EFontWeight;

public interface IEmbeddedFontRecord extends Disposable {
	public String getFFullPath();
	public String getFLocation();
	public String getFFamilyName();
	public EFontWeight getFFontWeight();
	public EFontStyle getFFontStyle();
	public EFontStretch getFFontStretch();
	public abstract ISimpleIStream getStream();
}
