package itgi.util.ds;

import y.base.Graph;
import y.base.Node;

/**
 * Holds one flag per node of a graph; a node reads as false until it is set.
 */
public class BooleanNodeMap {
	private final ObjectNodeMap<Boolean> values;

	public BooleanNodeMap(Graph graph) {
		values = new ObjectNodeMap<Boolean>(graph);
	}

	public boolean get(Node node) {
		// An unset node holds null; comparing against TRUE reads it as false instead of failing on
		// unboxing.
		return Boolean.TRUE.equals(values.get(node));
	}

	public void set(Node node, boolean value) {
		values.set(node, Boolean.valueOf(value));
	}
}
