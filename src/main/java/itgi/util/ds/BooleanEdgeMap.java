package itgi.util.ds;

import y.base.Edge;
import y.base.Graph;

/**
 * Holds one flag per edge of a graph; an edge reads as false until it is set.
 */
public class BooleanEdgeMap {
	private final ObjectEdgeMap<Boolean> values;

	public BooleanEdgeMap(Graph graph) {
		values = new ObjectEdgeMap<Boolean>(graph);
	}

	public boolean get(Edge edge) {
		// An unset edge holds null; comparing against TRUE reads it as false instead of failing on
		// unboxing.
		return Boolean.TRUE.equals(values.get(edge));
	}

	public void set(Edge edge, boolean value) {
		values.set(edge, Boolean.valueOf(value));
	}
}
