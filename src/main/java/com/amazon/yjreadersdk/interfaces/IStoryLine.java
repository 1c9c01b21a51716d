/*
 * Declares a disposable story line exposing a structure iterator, its structure root and its
 * plugins.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IStoryLine extends Disposable {
   IStructureIterator begin();

   IStructure getStructureRoot();

   IPlugin[] getPlugins();
}
