/*
 * Describes each node only by its degree, computing each attribute independently and collecting
 * them into an AttributeMap for the whole graph.
 */
package itgi.algo.classification;

import itgi.algo.classification.attributes.DegreeAttribute;

import java.util.Iterator;

import y.base.Graph;
import y.base.Node;

public class DegreeClassificator implements Classificator {
	
	public String toString() {
		return "dc";
	}

	public AttributeMap classify(Graph graph) {
		
		AttributeMap ret = new AttributeMap(graph);
		
		for (Iterator<Node> i = graph.nodeObjects(); i.hasNext();) {
			Node node = i.next();
			ret.set(node, classify(node)); 
		}
		
		return ret;
	}

	public Attribute classify(Node node) { 
		return new DegreeAttribute(node.degree());
	}
}
