/*
 * Describes each node by how its neighbours connect among themselves. It counts the neighbours
 * that have no edge in the graph built from them and measures that graph's edge density.
 */
package itgi.algo.classification;

import itgi.algo.classification.attributes.ConnectivityDegreeAttribute;

import java.util.Iterator;

import y.base.Graph;
import y.base.Node;

public class ConnectivityDegreeClassificator implements Classificator {
	
	public String toString() {
		return "cdc";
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
		Graph subGraph = new Graph(node.getGraph(), node.neighbors());
		
		int singleNodes = 0;
		for (Iterator<Node> j = subGraph.nodeObjects(); j.hasNext();) {
			Node neighbour = j.next();
			if (neighbour.degree() == 0) {
				singleNodes++;
			}
		}
		
		// Edges are divided by the pair count N(N-1)/2, so 3 neighbours with 2 edges give 2/3;
		// with fewer than two neighbours the double division yields NaN rather than throwing.
		double connectivityDegree = subGraph.E() / (0.5 * subGraph.N() * (subGraph.N() - 1));
			
		return new ConnectivityDegreeAttribute(singleNodes, connectivityDegree);		
	}

}
