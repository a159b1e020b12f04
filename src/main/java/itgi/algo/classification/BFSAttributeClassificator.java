/*
 * Describes each node by a breadth-first search from it: the depth of the deepest leaf and a count
 * of cycle lengths met on the way. classify(Graph) creates the shared distance map inm, runs
 * classify(Node) for every node, then drops the map again, so classify(Node) relies on being
 * called while that map exists.
 */
package itgi.algo.classification;

import itgi.algo.classification.attributes.BFSAttribute;
import itgi.util.ds.IntegerNodeMap;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;

import y.base.Graph;
import y.base.Node;
import y.base.NodeCursor;

public class BFSAttributeClassificator implements Classificator {
	
	@Override
	public String toString() {
		return "bfsc";
	}
	
	private IntegerNodeMap inm = null;
	private static final int UNDEF = -1;
	
	public AttributeMap classify(Graph graph) {
		inm = new IntegerNodeMap(graph);
		
		AttributeMap ret = new AttributeMap(graph);
		
		Iterator<Node> iter = graph.nodeObjects();
		while (iter.hasNext()) {
			Node node = iter.next();
			Attribute attribute = classify(node);
			ret.set(node, attribute); 
		}
		
		inm = null;
		
		return ret;
	}
	
	public Attribute classify(Node node) {
		int maxDepth = 0;
		TreeMap<Integer, Integer> cycles = new TreeMap<Integer, Integer>();
		
		inm.clear(UNDEF);
		LinkedList<Node> queue = new LinkedList<Node>();
		
		queue.add(node);
		inm.set(node, 0);
		
		while (!queue.isEmpty()) {
			Node n = queue.removeFirst();
			int i = inm.get(n);
			boolean leaf = true;
			
			NodeCursor nc = n.neighbors();
			while (nc.ok()) {
				Node m = nc.node();
				
				int j = inm.get(m);
				if (UNDEF == j) {
					queue.add(m);
					j = i + 1;
					inm.set(m, j);
					leaf = false;
				}
				else if (i <= j) {
					// Reaching here means the neighbour is already at the same or next level, so
					// it closes a cycle of length i+j+1; the parent (j = i-1) fails the test and
					// is skipped. In a triangle a,b,c searched from a, b and c sit at depth 1 and
					// each sees the other, so key 3 is counted twice.
					Integer key = new Integer(i + j + 1);
					Integer val = cycles.get(key);
					
					// A first sighting starts at 0, so the increment below counts it once.
					if (val == null)
						val = 0;
					
					val += 1;
					cycles.put(key, val);					
				}
								
				nc.next();
			}
			
			// A node that discovered nothing new is a leaf; the deepest such node gives maxDepth.
			if (leaf) {
				maxDepth = Math.max(maxDepth, i);
			}
		}
		
		return new BFSAttribute(maxDepth, cycles);
	}
}
