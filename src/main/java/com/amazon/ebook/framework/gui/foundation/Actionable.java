/*
 * Declares components that report their actions, where each Action pairs an Intent with source
 * text plus a priority and an enabled flag. Intent is a typesafe enum built from three constructed
 * values; SPEAK and ANNOUNCE are aliases of TEXT rather than separate values.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.util.lang.TypesafeEnum;

/**
 * Implemented by components that expose actions, each made of an intent
 * and a source text.
 */
public interface Actionable {
	
	/**
	 * Provides the actions of this component.
	 */
	public Action[] getActions();
	
	class Action {
		private static final int DEFAULT_PRIORITY = 1000;
		
		private Intent intent;
		private String source;
		private int priority;
		private boolean enabled;
		
		public Action(Actionable.Intent intent, String source, int priority, boolean enabled){
			this.intent = intent;
			this.source = source;
			this.priority = priority;
			this.enabled = enabled;
		}
		
		public Action(Actionable.Intent intent, String source){
			// The two-argument form gives a disabled action with priority 1000; use the
			// three-argument form to get an enabled one.
			this(intent, source, DEFAULT_PRIORITY, false);
		}
		
		public Action(Actionable.Intent intent, String source, boolean enabled){
			this(intent, source, DEFAULT_PRIORITY, enabled);
		}
		
		public Action(String text) {
			// Plain text becomes a TEXT action, which the two-argument constructor leaves
			// disabled.
			this(Actionable.Intent.TEXT, text);
		}
		public Actionable.Intent getIntent() {
			return intent;
		}

		/** The intent. */
		public Actionable.Intent getText() {
			return intent;
		}

		public String getSource() {
			return source;
		}

		public int getPriority() {
			return priority;
		}

		public boolean isEnabled() {
			return enabled;
		}
		
		public void setEnabled(boolean b) {
			enabled = b;
		}
	}
	
	class Intent extends TypesafeEnum {
		public static final Intent SOUND = new Intent("sound");
		public static final Intent PHONEME = new Intent("phoneme");
		public static final Intent TEXT = new Intent("text");
		/** Text to be spoken (TEXT). */
		public static final Intent SPEAK = TEXT;
		/**
		 * This is the same instance as TEXT, so an equality check cannot tell ANNOUNCE, SPEAK and
		 * TEXT apart.
		 */
		public static final Intent ANNOUNCE = TEXT;
		
		protected Intent(String name) {
			super(name);
		}
		
		public static Intent[] values() {
			return (Intent[]) valuesOf(Intent.class, new Intent[sizeOf(Intent.class)]);
		}
		
		public static Intent valueOf(String name) {
			return (Intent) lookup(Intent.class, name);
		}
	}
}
