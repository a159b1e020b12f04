/*
 * Describes each node by the graph built from its neighbours. It counts how many of them are
 * isolated there and finds the most edges on any simple path, using a depth-first search from each
 * non-isolated neighbour. The counters and depth map are fields reset at the start of
 * classify(Node), so an instance handles one node at a time.
 */
package itgi.algo.classification;

import itgi.algo.classification.attributes.LongestPathAttribute;
import itgi.util.ds.IntegerNodeMap;

import java.util.Iterator;

import y.base.Graph;
import y.base.Node;
import y.base.NodeCursor;

public class LongestPathClassificator implements Classificator {
	
	@Override
	public String toString() {
		return "lpc";
	}
	
	private static final int NOT_VISITED = -1;
	
	private IntegerNodeMap dm;
	
	
	private int longestPath;
	private int singleNodes;
	
	public AttributeMap classify(Graph graph) {
		
		AttributeMap ret = new AttributeMap(graph);
		
		for (Iterator<Node> i = graph.nodeObjects(); i.hasNext();) {
			Node node = i.next();
			ret.set(node, classify(node)); 
		}
		
		return ret;
	}
	
	public Attribute classify(Node node) {
		Graph subGraph = new Graph(node.getGraph(), node.neighbors());
		
		singleNodes = 0;
		longestPath = 0;
		dm = new IntegerNodeMap(subGraph);
		
		for (Iterator<Node> j = subGraph.nodeObjects(); j.hasNext();) {
			Node n = j.next();
			if (n.degree() == 0) {
				singleNodes++;
			}
			else {
				dm.clear(NOT_VISITED);
				dm.set(n, 0);
				// Explores every simple path from n by backtracking; for neighbours forming a path
				// a-b-c, starting at a reaches depth 2.
				dfs(n, 0, dm, null);
				dm.set(n, NOT_VISITED);
			}
		}
		
		return new LongestPathAttribute(singleNodes, longestPath);
	}
	
	private void dfs(Node n, int depth, IntegerNodeMap dm, Node lastNode) {
		int nextDepth = depth + 1;
		longestPath = Math.max(longestPath, depth);
						
		NodeCursor nc = n.neighbors();
		while (nc.ok()) {
			Node next = nc.node();
			if ((next != lastNode) && (NOT_VISITED == dm.get(next))) {
				dm.set(next, nextDepth);
				dfs(next, nextDepth, dm, n);
				// Unmarking on return frees the node for other branches, so all simple paths are
				// tried rather than one spanning tree.
				dm.set(next, NOT_VISITED);
			}
			nc.next();
		}
	}


}
