/*
 * Holds muster-to-host node pairs in insertion order, with at most one pair per host node.
 */
package itgi.algo.gi;

import java.util.Iterator;
import java.util.LinkedList;

import y.base.Node;

public class NodeNodeList extends LinkedList<NodeNodeList.NodePair> {	
	public static class NodePair {		
		public final Node hostNode, musterNode;		
		public NodePair(Node musterNode, Node hostNode) {
			super();
			this.musterNode = musterNode;
			this.hostNode = hostNode;
		}
		/**
		 * Equality ignores the muster node, so (a --> x) equals (b --> x).
		 */
		public boolean equals(Object obj) {
			if (obj instanceof NodePair) {
				 return hostNode.equals(((NodePair) obj).hostNode);
			} else return false;
		}
		public String toString() {
			return new StringBuilder()
			.append("(")
			.append(musterNode)
			.append(" --> ")
			.append(hostNode)
			.append(")").toString();
		}
	}
	private static final long serialVersionUID = 1L;
	private String text = null;
	/**
	 * Because of NodePair.equals, a pair whose host node is already listed is dropped and the
	 * first pair is kept.
	 */
	public void add(Node muster, Node host) {
		NodePair np = new NodePair(muster, host);
		if (!this.contains(np))
			this.add(np);
	}
	/**
	 * Checks only that each pair here has a pair with the same host node in obj. So [(a --> x)]
	 * equals [(b --> x), (c --> y)], but not the other way round.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof NodeNodeList) {
			NodeNodeList nnl = (NodeNodeList) obj;
			for (Iterator<NodePair> iter = this.iterator(); iter.hasNext();) {
				NodePair np = iter
						.next();
				if (!nnl.contains(np))
					return false;
			}
			return true;
		} else
			return false;
	}
	public void setText(String txt){
		text = txt;
	}
	public String toString() {
		return (text != null) ? text : super.toString();
	}
}
