// Small replacement for the commercial graph library's EdgeCursor: walks a fixed list of edges.
package y.base;

import java.util.List;

public class EdgeCursor {
	private final List<Edge> edges;
	private int position = 0;

	EdgeCursor(List<Edge> edges) {
		this.edges = edges;
	}

	public boolean ok() {
		return position < edges.size();
	}

	public void next() {
		position++;
	}

	public Edge edge() {
		return edges.get(position);
	}
}
