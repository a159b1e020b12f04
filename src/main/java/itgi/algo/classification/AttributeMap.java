/*
 * Maps each node of a graph to the Attribute a classificator computed for it, and can print that
 * mapping.
 */
package itgi.algo.classification;

import itgi.util.ds.ObjectNodeMap;

import java.util.Iterator;

import y.base.Graph;
import y.base.Node;
import y.base.NodeMap;

public class AttributeMap extends ObjectNodeMap<Attribute> {
	public AttributeMap(Graph graph) {
		super(graph);
	}

	public AttributeMap(Graph graph, NodeMap nm) {
		super(graph, nm);
	}
	
	/**
	 * Walks the graph's nodes in their order and writes one line per node, pairing the node with
	 * what get returns for it.
	 */
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		
		ret.append("\n---AttributeNodeMap---");		
		Iterator<Node> iter = getGraph().nodeObjects();
		while (iter.hasNext()) {
			Node node = iter.next();
			ret.append("\n>  " + node + " ---> " + get(node));
		}
		ret.append("\n--------------------\n");
		
		return ret.toString();
	}

}
