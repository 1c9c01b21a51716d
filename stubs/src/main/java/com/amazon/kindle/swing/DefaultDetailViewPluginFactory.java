// Stand-in for the library app's base detail view factory.
package com.amazon.kindle.swing;

/**
 * A base for detail view factories.
 */
public abstract class DefaultDetailViewPluginFactory implements DetailViewPluginFactory {
}
