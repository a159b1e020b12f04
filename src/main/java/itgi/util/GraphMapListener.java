/*
 * Callback run after each GML file is read and its entry created.
 */
package itgi.util;

import java.io.File;
import java.util.Map;

import y.base.Graph;
import y.view.Graph2D;

public interface GraphMapListener<V> {
	void init(Map.Entry<Graph, V> entry, File file, Graph2D graph2d);
}
