/*
 * Adds the node's label text to the inherited path-and-cycle description. The inherited
 * classify(Graph) calls this overriding classify(Node), so graph-wide results carry labels too.
 */
package itgi.algo.classification;

import itgi.algo.classification.attributes.LabelAttribute;
import itgi.algo.classification.attributes.SingleNodePathCycleAttribute;

import y.base.Node;
import y.view.Graph2D;

public class LabelClassificator extends SingleNodePathCycleClassificator {
	
	@Override
	public String toString() {
		return "lc";
	}
	
	@Override
	public Attribute classify(Node node) {
		SingleNodePathCycleAttribute spc = (SingleNodePathCycleAttribute) super.classify(node);
		String label = getLabel(node);
		
		return new LabelAttribute(spc, label);
	}
	
	/**
	 * Only a Graph2D has label text; for any other graph the label is empty.
	 */
	private String getLabel(Node node) {
		if (node.getGraph() instanceof Graph2D) {
			Graph2D graph2d = (Graph2D) node.getGraph();
			return graph2d.getLabelText(node);
		}
		else
			return "";
	}
}
