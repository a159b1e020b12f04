package itgi;

import java.util.Iterator;

import y.base.Node;
import y.view.Graph2D;

/**
 * Builds the small graphs the tests share.
 */
public class TestGraphs {
	/**
	 * Node pairs, one edge per pair. C6 and TWO_TRIANGLES give every node degree 2, so degree
	 * alone cannot separate them.
	 */
	public static final int[] C6 = { 0,1, 1,2, 2,3, 3,4, 4,5, 5,0 };
	/** The 6-cycle 3-1-4-0-5-2 with its nodes and edges in another order. */
	public static final int[] C6_SHUFFLED = { 3,1, 5,0, 1,4, 2,5, 4,0, 3,2 };
	public static final int[] TWO_TRIANGLES = { 0,1, 1,2, 2,0, 3,4, 4,5, 5,3 };

	/** A graph of n nodes with an edge from edges[i] to edges[i+1] for each even i. */
	public static Graph2D graph(int n, int... edges) {
		Graph2D graph = new Graph2D();
		Node[] nodes = new Node[n];
		for (int i = 0; i < n; i++)
			nodes[i] = graph.createNode();
		// An odd-length edges array, or an index of n or more, throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < edges.length; i += 2)
			graph.createEdge(nodes[edges[i]], nodes[edges[i + 1]]);
		return graph;
	}

	public static Node node(Graph2D graph, int index) {
		Iterator<Node> iter = graph.nodeObjects();
		// Counts in nodeObjects order; an index of N or more runs the iterator past its end.
		for (int i = 0; i < index; i++)
			iter.next();
		return iter.next();
	}
}
