/*
 * Keeps a two-way mapping between the nodes of one graph and the nodes of another in two node
 * maps. Both the image and the preimage of a node are found by direct lookup, and backtrack uses
 * getInv to keep its mapping one-to-one.
 */
package itgi.algo.gi;

import itgi.util.ds.ObjectNodeMap;

import java.util.Iterator;

import y.base.Graph;
import y.base.Node;

public class NodeNodeMap {
	private ObjectNodeMap<Node> fromMap = null;
	private ObjectNodeMap<Node> toMap = null;
	public NodeNodeMap(Graph fromGraph, Graph toGraph){
		fromMap = new ObjectNodeMap<>(fromGraph);
		toMap = new ObjectNodeMap<>(toGraph);
	}
	public void clear(){
		fromMap.clear();
		toMap.clear();
	}
	public Node get(Node from){
		return fromMap.get(from);
	}
	public Graph getFromGraph(){
		return fromMap.getGraph();
	}
	public Node getInv(Node to){
		return toMap.get(to);
	}
	public Graph getToGraph(){
		return toMap.getGraph();
	}
	/**
	 * A non-null pair is written in both directions, but any earlier partner of either node is
	 * left in place. backtrack therefore always unsets a pair before its nodes get new partners. A
	 * null side clears the pair, finding the other side through the stored entry.
	 */
	public void set(Node from, Node to){
		if (from != null && to != null){
			fromMap.set(from, to);
			toMap.set(to, from);
		} else if (from != null && to == null) {
			to = fromMap.get(from);
			toMap.set(to, null);
			fromMap.set(from, null);
		} else if (from == null && to != null){
			from = toMap.get(to);
			toMap.set(to, null);
			fromMap.set(from, null);
		}
	}
	/**
	 * Lists the forward entry of every from-graph node, then the inverse entry of every to-graph
	 * node; unmapped nodes show null.
	 */
	public String toString(){
		StringBuffer ret = new StringBuffer();
		ret.append("\n---NodeNodeMap---");
		for (Iterator<Node> iter = getFromGraph().nodeObjects(); iter.hasNext();) {
			Node nk = iter
					.next();
			ret.append("\n  " + nk + " --> " + get(nk));
		}
		ret.append("\n-----------------\n");
		for (Iterator<Node> iter = getToGraph().nodeObjects(); iter.hasNext();) {
			Node nk = iter
					.next();
			ret.append("\n  " + getInv(nk) + " <-- " + nk);
		}
		ret.append("\n*****************\n");
		return ret.toString();
	}
}
