/*
 * Declares the operations on ad rotation state: clearing and validating it, adding one manual
 * strategy and dated rotations (which may be refused with InvalidAdRotationConfigException),
 * reporting the strategy, asking which content type is active, next or the fallback at a given
 * time, listing all types, and reordering a list of ad items.
 */
package com.amazon.ebook.framework.ad.rotation.state;

import com.amazon.ebook.framework.ad.ContentType;
import com.amazon.ebook.framework.ad.exceptions.pkg.InvalidAdRotationConfigException;
import com.amazon.ebook.framework.ad.rotation.strategy.DatedRotationStrategy;
import com.amazon.ebook.framework.ad.rotation.strategy.ManualRotationStrategy;
import com.amazon.ebook.framework.ad.rotation.strategy.RotationStrategy;

import java.util.List;
import java.util.Set;

public interface RotationState {

	public void clear();
	
	public boolean isValid();
	
	public void addStrategy(ManualRotationStrategy strategy);
	
	public void addDatedRotation(DatedRotationStrategy strategy) throws InvalidAdRotationConfigException;
	
	public boolean isEmpty();
	
	public RotationStrategy getStrategy();
	
	public ContentType getActiveType(long time);
	
	public ContentType getNextType(long time);
	
	public ContentType getFallbackType(long time);
	
	public Set getAllTypes();

	public List rotateAds(List adItems);
	
}
