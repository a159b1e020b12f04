// Small replacement for the commercial graph library's NodeCursor: walks a fixed list of nodes.
package y.base;

import java.util.List;

public class NodeCursor {
	private final List<Node> nodes;
	private int position = 0;

	NodeCursor(List<Node> nodes) {
		this.nodes = nodes;
	}

	public boolean ok() {
		return position < nodes.size();
	}

	public void next() {
		position++;
	}

	public Node node() {
		return nodes.get(position);
	}
}
