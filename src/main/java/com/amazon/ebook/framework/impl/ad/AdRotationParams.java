/*
 * Holds a rotation index and a label, which it also exposes through AdStatus as purchase limit and
 * merchant name. create fills a new instance through the setters, so a negative index or a label
 * that TextUtil2.isValid rejects is ignored and the defaults, 1 and an empty string, remain.
 */
package com.amazon.ebook.framework.impl.ad;

import com.amazon.ebook.framework.ad.AdStatus;
import com.amazon.ebook.util.text.TextUtil2;

public class AdRotationParams implements AdStatus {

	private int rotationIndex = 1;
	private String label = "";
	
	private AdRotationParams() {
	}

	public int getRotationIndex() {
		return rotationIndex;
	}

	public String getLabel() {
		return label;
	}

	public int getPurchaseLimit() { return getRotationIndex(); }

	public String getMerchantName() { return getLabel(); }

	public void setRotationIndex(int rotationIndex) {
		if (rotationIndex >= 0) {
		    this.rotationIndex = rotationIndex;
		}
	}

	public void setLabel(String label) {
		if (TextUtil2.isValid(label)) {
		    this.label = label;
		}
	}

	public static AdStatus create(int index, String label) {
		AdRotationParams rotationParams = new AdRotationParams();
		rotationParams.setRotationIndex(index);
		rotationParams.setLabel(label);
		return rotationParams;
	}
}
