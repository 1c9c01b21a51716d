// Stand-in for the device's content catalog service.
package com.amazon.kindle.content;

public class DefaultCatalogContentItemModel {
}
