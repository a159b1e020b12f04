/*
 * Describes each node by the graph built from its neighbours: its isolated neighbours, its longest
 * simple path, and the set of cycle lengths. Both come from a backtracking depth-first search
 * started at every non-isolated neighbour. Results gather in fields reset at the start of
 * classify(Node), and LabelClassificator builds on this.
 */
package itgi.algo.classification;

import itgi.algo.classification.attributes.SingleNodePathCycleAttribute;
import itgi.util.ds.IntegerNodeMap;

import java.util.Iterator;
import java.util.TreeSet;

import y.base.Graph;
import y.base.Node;
import y.base.NodeCursor;

public class SingleNodePathCycleClassificator implements Classificator {
	
	@Override
	public String toString() {
		return "snpcc";
	}
	
	private static final int NOT_VISITED = -1;
	
	private IntegerNodeMap dm;
	
	private TreeSet<Integer> cycleSizes;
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
		cycleSizes = new TreeSet<Integer>();
		dm = new IntegerNodeMap(subGraph);
		
		for (Iterator<Node> j = subGraph.nodeObjects(); j.hasNext();) {
			Node n = j.next();
			if (n.degree() == 0) {
				singleNodes++;
			}
			else {
				dm.clear(NOT_VISITED);
				dm.set(n, 0);
				dfs(n, 0, dm, null);
				dm.set(n, NOT_VISITED);
			}
		}
		
		return new SingleNodePathCycleAttribute(singleNodes, longestPath, cycleSizes);		
	}

	private void dfs(Node n, int depth, IntegerNodeMap dm, Node lastNode) {
		int nextDepth = depth + 1;
		longestPath = Math.max(longestPath, depth);
						
		NodeCursor nc = n.neighbors();
		while (nc.ok()) {
			Node next = nc.node();
			if (next != lastNode) {
				if (NOT_VISITED == dm.get(next)) {
					dm.set(next, nextDepth);
					dfs(next, nextDepth, dm, n);
					dm.set(next, NOT_VISITED);
				}
				else {
					// dm holds depths only for nodes on the current path, so meeting one that is
					// not the parent closes a cycle. For neighbours x,y,z forming a triangle and
					// starting at x, z at depth 2 sees x at 0, giving 2-0+1=3. The set keeps each
					// length once.
					int zykelLength = depth - dm.get(next) + 1;
					cycleSizes.add(new Integer(zykelLength));
				}
			}
			nc.next();
		}
	}
}
