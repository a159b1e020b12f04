package itgi.util.ds;

import java.util.HashMap;

import y.base.Edge;
import y.base.Graph;

/**
 * Holds one value per edge of a graph; an edge without a value reads as null.
 */
public class ObjectEdgeMap<T> {
	private final Graph graph;
	/**
	 * Keys are not checked against graph, so an edge of any graph can be stored.
	 */
	private final HashMap<Edge, T> values = new HashMap<Edge, T>();

	public ObjectEdgeMap(Graph graph) {
		this.graph = graph;
	}

	public T get(Edge edge) {
		return values.get(edge);
	}

	public void set(Edge edge, T value) {
		values.put(edge, value);
	}

	public Graph getGraph() {
		return graph;
	}

	/**
	 * Drops every entry, whereas ObjectNodeMap.clear only unsets the graph's current nodes.
	 */
	public void clear() {
		values.clear();
	}
}
