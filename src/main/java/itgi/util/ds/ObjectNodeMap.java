package itgi.util.ds;

import java.util.Iterator;

import y.base.Graph;
import y.base.Node;
import y.base.NodeMap;

/**
 * Holds one value per node of a graph; a node without a value reads as null.
 */
public class ObjectNodeMap<T> {
	private final Graph graph;
	private final NodeMap nodeMap;

	public ObjectNodeMap(Graph graph) {
		this(graph, graph.createNodeMap());
	}

	/**
	 * Keeps its values in the given map.
	 */
	public ObjectNodeMap(Graph graph, NodeMap nodeMap) {
		// The given map is kept, not copied: writes through it and through this object see each
		// other.
		this.graph = graph;
		this.nodeMap = nodeMap;
	}

	@SuppressWarnings("unchecked")
	public T get(Node node) {
		return (T) nodeMap.get(node);
	}

	public void set(Node node, T value) {
		nodeMap.set(node, value);
	}

	public Graph getGraph() {
		return graph;
	}

	/**
	 * Unsets every node of the graph.
	 */
	public void clear() {
		// Only nodes in the graph now are unset; values stored under other keys of a shared map
		// stay.
		for (Iterator<Node> iter = graph.nodeObjects(); iter.hasNext();)
			set(iter.next(), null);
	}
}
