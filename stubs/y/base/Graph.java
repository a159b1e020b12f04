// Small replacement for the commercial graph library's Graph class: a directed graph that keeps
// its nodes and edges in creation order.
package y.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Graph {
	private final List<Node> nodes = new ArrayList<Node>();
	private final List<Edge> edges = new ArrayList<Edge>();

	public Graph() {
	}

	/**
	 * Copies the subgraph that the cursor's nodes induce: each node once, and every edge of graph
	 * between two of them.
	 */
	public Graph(Graph graph, NodeCursor nodes) {
		Map<Node, Node> copies = new HashMap<Node, Node>();
		for (; nodes.ok(); nodes.next()) {
			if (!copies.containsKey(nodes.node()))
				copies.put(nodes.node(), createNode());
		}
		for (Edge edge : graph.edges) {
			Node source = copies.get(edge.source());
			Node target = copies.get(edge.target());
			if (source != null && target != null)
				createEdge(source, target);
		}
	}

	public Node createNode() {
		Node node = new Node(this, nodes.size());
		nodes.add(node);
		return node;
	}

	public Edge createEdge(Node source, Node target) {
		Edge edge = new Edge(source, target);
		edges.add(edge);
		source.outList.add(edge);
		target.inList.add(edge);
		return edge;
	}

	public NodeMap createNodeMap() {
		return new NodeMap() {
			private final Map<Object, Object> values = new HashMap<Object, Object>();

			public Object get(Object key) {
				return values.get(key);
			}

			public void set(Object key, Object value) {
				values.put(key, value);
			}
		};
	}

	public int N() {
		return nodes.size();
	}

	public int E() {
		return edges.size();
	}

	public Iterator<Node> nodeObjects() {
		return nodes.iterator();
	}

	public Iterator<Edge> edgeObjects() {
		return edges.iterator();
	}
}
