/*
 * Default edge weighting: passes a neighbour's counts on unchanged and never reports a change.
 */
package itgi.algo.transfer;

import y.base.Edge;
import y.base.Node;

public class DistanceFunction {

	public AttributeNumber dist(Edge edge, Node src, Node tgt, AttributeNumber attributeNumber) {
		return attributeNumber;
	}
	
	public boolean hasChanged() {
		return false;
	}
}
