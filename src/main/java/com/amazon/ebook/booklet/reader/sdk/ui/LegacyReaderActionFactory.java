package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * Action factory form that also takes an order value; wrap a ReaderActionFactory in
 * UpdatedReaderActionFactory to use it here.
 */
public interface LegacyReaderActionFactory {

    
    
    /**
     * Create the action using its name and an internal id.
     * 
     * @param name Name of the ReaderAction.
     * @param id The internal action id.
     * @param order The order of the action.
     * 
     * @return ReaderAction
     */
	public abstract ReaderAction createAction(String name, String id, int order);

	/**
	 * Adapts a {@link ReaderActionFactory}; the order is ignored.
	 */
	public static class UpdatedReaderActionFactory implements LegacyReaderActionFactory {
		ReaderActionFactory factory;

		public UpdatedReaderActionFactory(ReaderActionFactory factory) {
			this.factory = factory;
		}

		@Override
		public ReaderAction createAction(String name, String id, int order) {
			// The order argument is dropped, so it has no effect on the created action.
			return factory.createAction(name, id);
		}
	}
	
	
	
	 
}
