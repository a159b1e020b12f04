package itgi.util.ds;

import java.util.Iterator;

import y.base.Graph;
import y.base.Node;

/**
 * Holds one int per node of a graph; a node without a value reads as 0.
 */
public class IntegerNodeMap {
	private final ObjectNodeMap<Integer> values;

	public IntegerNodeMap(Graph graph) {
		values = new ObjectNodeMap<Integer>(graph);
	}

	public int get(Node node) {
		Integer value = values.get(node);
		// Unset nodes hold null and read as 0, so get cannot tell an unset node from one set to 0.
		return value != null ? value.intValue() : 0;
	}

	public void set(Node node, int value) {
		values.set(node, Integer.valueOf(value));
	}

	/**
	 * Sets every node of the graph to value.
	 */
	public void clear(int value) {
		// Only nodes present at the call are written; a node created later still reads as 0,
		// whatever value was given.
		for (Iterator<Node> iter = values.getGraph().nodeObjects(); iter.hasNext();)
			set(iter.next(), value);
	}
}
