/*
 * Groups the nodes of the map's graph by the Attribute assigned to each node, so every distinct
 * attribute keys the nodes that carry it. Nodes without an attribute are skipped. Grouping relies
 * on Attribute equals and hashCode, so value-equal attributes share one entry.
 */
package itgi.algo.gi;

import itgi.algo.classification.Attribute;
import itgi.algo.classification.AttributeMap;
import itgi.util.ds.ObjectHistogramm;

import java.util.Iterator;

import y.base.Node;

/**
 * Histogramm vom Typ Attribute.
 */
public class AttributeHistogramm extends ObjectHistogramm<Attribute,Node> {
	private static final long serialVersionUID = 1L;

	public AttributeHistogramm(final AttributeMap attributeMap) {
		init(attributeMap);
	}

	private void init(final AttributeMap attributeMap) {
		for(final Iterator<Node> iter = attributeMap.getGraph().nodeObjects(); iter.hasNext();) {
			final Node node = iter.next();
			final Attribute an = attributeMap.get(node); 
			if(an != null) {
				// Nodes are added in the graph's node iteration order, so each list keeps that
				// order.
				create(an).add(node);
			}
		}
	}
	
	@Override
	public String toString() {
		final StringBuffer ret = new StringBuffer();
		
		ret.append("\n---AttributeHistogramm---");
		for (final Attribute attr : keySet())
			ret.append("\n" + ">  " + attr + " ---> " + getList(attr));
		ret.append("\n--------------------\n");
		
		return ret.toString();
	}
}
