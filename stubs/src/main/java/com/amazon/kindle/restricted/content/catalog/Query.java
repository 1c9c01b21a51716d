// Stand-in: TODO
package com.amazon.kindle.restricted.content.catalog;

public class Query {
}
