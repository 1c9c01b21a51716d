package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.gui.foundation.td;

import java.util.ResourceBundle;

class SoundItem extends SearchComponentBase {
	
	private String soundName;
	
	public SoundItem(String id, ResourceBundle bundle) {
		soundName = bundle.getString(id.concat(".sound"));
		// Each sound item has exactly one child, named by the ".sound" entry for its id.
		yL(0);
    }

	public td[] EG() {
	    td[] children = new td[1];
	    children[0] = new td(soundName);
	    return children;
    }
}
