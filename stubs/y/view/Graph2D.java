// Small replacement for the commercial graph library's Graph2D: a graph whose nodes carry label
// text; nothing is drawn.
package y.view;

import java.util.HashMap;
import java.util.Map;

import y.base.Graph;
import y.base.Node;

public class Graph2D extends Graph {
	private final Map<Node, String> labels = new HashMap<Node, String>();

	/** The node's label text, "" for a node without a label. */
	public String getLabelText(Node node) {
		String label = labels.get(node);
		return label != null ? label : "";
	}

	public void setLabelText(Node node, String text) {
		labels.put(node, text);
	}
}
