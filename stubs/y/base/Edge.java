// Small replacement for the commercial graph library's Edge class.
package y.base;

public class Edge {
	private final Node source;
	private final Node target;

	Edge(Node source, Node target) {
		this.source = source;
		this.target = target;
	}

	public Node source() {
		return source;
	}

	public Node target() {
		return target;
	}

	public Node opposite(Node node) {
		return node == source ? target : source;
	}

	public String toString() {
		return source + "->" + target;
	}
}
