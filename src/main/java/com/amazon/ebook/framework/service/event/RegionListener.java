package com.amazon.ebook.framework.service.event;

import com.amazon.ebook.util.kgt.Region;
import java.awt.Rectangle;

/**
 * Listener to an accessible region
 */
public interface RegionListener {

	/**
	 * Called when the hit region changes.
	 *
	 * @param id
	 * @param hitRegion  region that was hit
	 * @param updatedHit the changed hit rectangle
	 */
	void onRegionChanged(int id, Region hitRegion, Rectangle updatedHit);

	/**
	 * The input event does hit the region
	 * @param y
	 * @return boolean true if the input hits this region
	 */
	boolean isHit(int y);
}
