/*
 * Keeps the clipping patterns in one static table, which the standard ListResourceBundle reads
 * through getContents. Each label pattern picks its wording from argument 0 (location, page, pdf
 * or other) and fills in arguments 1 and 2.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

public class ClippingsResources_sq extends ListResourceBundle
{
	/**
	 * In reader.clipping.pattern, argument 1 drives a choice: 0 gives a blank, and 1 or more wraps
	 * argument 2 in parentheses, so 2 with "Ch 3" gives "(Ch 3)". Argument 4 is printed twice, as
	 * a full date and a medium time. The limit pattern shows argument 0 only when argument 3 is
	 * non-zero. The range pattern joins 120 and 135 as "120-135".
	 */
	static final Object[][] contents = { 
	{ "bookmark.clipping.label.pattern", "26122「{0,select, location {Your Bookmark on Location {1}} page {Your Bookmark on page {1} | Location {2}} pdf {Your Bookmark on page {1}}other {Your Bookmark on {1}}}」" }, 
	{ "note.clipping.label.pattern", "11052「{0,select,location {Your Note on Location {1}}page {Your Note on page {1} | Location {2}}pdf {Your Note on page {1}}other {Your Note on {1}}}」" }, 
	{ "highlight.clipping.label.pattern", "16652「{0,select,location {Your Highlight on Location {1}}page {Your Highlight on page {1} | Location {2}}pdf {Your Highlight on page {1}}other {Your Highlight on {1}}}」" }, 
	{ "clip_article.clipping.label.pattern", "56109「{0,select,location {Clip This Article on Location {1}}page {Clip This Article on page {1} | Location {2}}pdf {Clip This Article on page {1}}other {Clip This Article on {1}}}」" }, 
	{ "reader.clipping.position.range.pattern", "{0}-{1}" }, 
	{ "reader.clipping.limit.pattern", "25827「{3,plural,=0 {} other {{0}}} <{1,select,passwordProtected {This item is password protected} noPublisher {You have reached the clipping limit for this item} other {You have reached the clipping limit set by the publisher, {2}}}>」" }, 
	{ "reader.clipping.pattern", "58285\u300c{0} {1,choice,0# |1#({2})}\t\n- {3} | \u00c0dd\u00e8d \u00f2n {4,date,full} {4,time,medium}\t\n\t\n{5}\t\n==========\t\n\u2014\u2014\u2014\u2014\u2014\u300d" } };

	/**
	 * Returns the shared static array itself, the same object for every instance.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
