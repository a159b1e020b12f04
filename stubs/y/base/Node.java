// Small replacement for the commercial graph library's Node class.
package y.base;

import java.util.ArrayList;
import java.util.List;

public class Node {
	private final Graph graph;
	private final int index;
	final List<Edge> inList = new ArrayList<Edge>();
	final List<Edge> outList = new ArrayList<Edge>();

	Node(Graph graph, int index) {
		this.graph = graph;
		this.index = index;
	}

	public Graph getGraph() {
		return graph;
	}

	public int degree() {
		return inList.size() + outList.size();
	}

	/** Outgoing edges first, then incoming ones; a self-loop stands in both. */
	public EdgeCursor edges() {
		List<Edge> all = new ArrayList<Edge>(outList);
		all.addAll(inList);
		return new EdgeCursor(all);
	}

	public EdgeCursor inEdges() {
		return new EdgeCursor(inList);
	}

	public EdgeCursor outEdges() {
		return new EdgeCursor(outList);
	}

	/** The opposite end of each incident edge, in the order of edges(). */
	public NodeCursor neighbors() {
		List<Node> neighbors = new ArrayList<Node>();
		for (EdgeCursor ec = edges(); ec.ok(); ec.next())
			neighbors.add(ec.edge().opposite(this));
		return new NodeCursor(neighbors);
	}

	public Edge getEdgeTo(Node node) {
		for (Edge edge : outList)
			if (edge.target() == node)
				return edge;
		return null;
	}

	public Edge getEdge(Node node) {
		Edge edge = getEdgeTo(node);
		return edge != null ? edge : node.getEdgeTo(this);
	}

	public String toString() {
		return "n" + index;
	}
}
