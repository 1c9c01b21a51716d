/*
 * One gradient stop: an offset plus red, green, blue and alpha as doubles.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IGradientColorStop extends Disposable {
	public double getFOffset();
	public double getFRed();
	public double getFGreen();
	public double getFBlue();	
	public double getFAlpha();
}
