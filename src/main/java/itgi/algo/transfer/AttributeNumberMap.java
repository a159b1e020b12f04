/*
 * Keeps one AttributeNumber per node of a graph, seeded from a node classification or copied from
 * another such map, as the state that transfer rounds read and write.
 */
package itgi.algo.transfer;

import itgi.algo.classification.Attribute;
import itgi.algo.classification.AttributeMap;
import itgi.util.ds.ObjectNodeMap;

import java.util.Iterator;

import y.base.Graph;
import y.base.Node;

public class AttributeNumberMap extends ObjectNodeMap<AttributeNumber> {
	
	/**
	 * Binds to the classification's graph first, since init walks getGraph's nodes.
	 */
	public AttributeNumberMap( AttributeMap attributeMap ) {
		this(attributeMap.getGraph());
		init(attributeMap);
	}
	
	public AttributeNumberMap( AttributeNumberMap rhs ) {
		this(rhs.getGraph());
		init(rhs);
	}

	public AttributeNumberMap(Graph graph) {
		super(graph);
	}
	
	/**
	 * Each node with an attribute starts as that attribute with count 1; nodes without one get no
	 * entry here.
	 */
	public void init(AttributeMap attributeMap) {
		Iterator<Node> iter = getGraph().nodeObjects();
		while( iter.hasNext() ) {
			Node node = iter.next();
			Attribute attr = attributeMap.get(node);
			if ( attr != null ) {
				set(node, new AttributeNumber(attr, 1));
			}
		}
	}
	
	/**
	 * Takes each node's value as rhs.get returns it, without cloning here; transfer rounds stay
	 * apart because add returns new objects.
	 */
	private void init(AttributeNumberMap rhs) {
		Iterator<Node> iter = getGraph().nodeObjects();
		while( iter.hasNext() ) {
			Node node = iter.next();
			set(node, rhs.get(node));
		}
	}
	
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("\n---AttributeNumberMap---");
		Iterator<Node> iter = getGraph().nodeObjects();
		while( iter.hasNext() ) {
			Node node = iter.next();
			ret.append("\n>  "+node+" ---> "+(get(node)));
		}
		ret.append("\n--------------------\n");
		return ret.toString();
	}
}
