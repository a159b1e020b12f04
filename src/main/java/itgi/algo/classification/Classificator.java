/*
 * Contract for computing an Attribute for a single node or for every node of a graph.
 */
package itgi.algo.classification;

import y.base.Graph;
import y.base.Node;

public interface Classificator {
	public abstract AttributeMap classify(Graph graph);
	
	public abstract Attribute classify(Node node);
}
