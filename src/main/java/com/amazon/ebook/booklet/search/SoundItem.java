/*
 * Wraps the sound named in the bundle under the id plus ".sound" as a single SoundCue child on
 * layer 0.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.gui.foundation.SoundCue;

import java.util.ResourceBundle;

class SoundItem extends SearchComponentBase {
	
	private String soundName;
	
	public SoundItem(String id, ResourceBundle bundle) {
		soundName = bundle.getString(id.concat(".sound"));
		setLayer(0);
    }

	public SoundCue[] getChildren() {
	    SoundCue[] children = new SoundCue[1];
	    children[0] = new SoundCue(soundName);
	    return children;
    }
}
