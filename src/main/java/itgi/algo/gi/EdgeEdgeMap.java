/*
 * Maps edges of a pattern graph to edges of a host graph and back. It keeps two edge maps, one
 * keyed in each graph, which set updates together so each stored pair can be looked up from either
 * side.
 */
package itgi.algo.gi;

import itgi.util.ds.ObjectEdgeMap;

import java.util.Iterator;

import y.base.Edge;
import y.base.Graph;

/**
 * Mappt Kanten des musters auf Kanten des hosts und umgekehrt.
 * 
 *
 */
public class EdgeEdgeMap {
	/**
	 * fromMap is keyed by edges of the from-graph and toMap by edges of the to-graph. Each pair is
	 * written into both.
	 */
	private ObjectEdgeMap<Edge> fromMap = null, toMap = null;
	
	public EdgeEdgeMap(final Graph fromGraph, final Graph toGraph) {
		fromMap = new ObjectEdgeMap<Edge>(fromGraph);
		toMap = new ObjectEdgeMap<Edge>(toGraph);		
	}
	
	public void clear() {
		fromMap.clear();
		toMap.clear();
	}
	
	public Edge get(final Edge from) {
		return fromMap.get(from);
	}
	
	public Graph getFromGraph() {
		return fromMap.getGraph();
	}
	
	public Edge getInv(final Edge to) {
		return toMap.get(to);
	}
	
	public Graph getToGraph() {
		return toMap.getGraph();
	}
	
	/**
	 * Passing one edge with null removes that edge's current pairing from both maps. Passing two
	 * nulls does nothing.
	 */
	public void set(Edge from, Edge to) {
		if(from != null && to != null) {
			fromMap.set(from, to);
			toMap.set(to, from);
		}
		else if(from != null && to == null) {
			// The partner is fetched first so that its reverse entry can also be cleared.
			to = fromMap.get(from);
			toMap.set(to,null);
			fromMap.set(from, null);
		}
		else if(from == null && to != null) {
			from = toMap.get(to);
			toMap.set(to, null);
			fromMap.set(from, null);
		}
	}
	
	@Override
	public String toString() {
		final StringBuffer ret = new StringBuffer();
		
		ret.append("\n---EdgeEdgeMap---");
		
		/* get -> x */
		for (final Iterator<Edge> iter = getFromGraph().edgeObjects(); iter.hasNext();) {
			final Edge edge = iter.next();
			ret.append("\n" + "  " + edge + " --> " + get(edge));
		}
		
		ret.append("\n-----------------\n");
		
		/* x <-> getInv */
		for (final Iterator<Edge> iter = getToGraph().edgeObjects(); iter.hasNext();) {
			final Edge edge = iter.next();
			ret.append("\n" + "  " + getInv(edge) + " <-- " + edge);			
		}
		
		ret.append("\n*****************\n");
		
		return ret.toString();
	}
}
