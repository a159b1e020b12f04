/*
 * Spreads each node's attribute counts to its neighbours in rounds. A round reads a fixed snapshot
 * get, accumulates into a fresh copy set, and reports whether any endpoint's key set changed.
 * Subclasses' refine decides how many rounds to run. dist shapes each passed-on count and equiv
 * judges change, and both are created with defaults on first use.
 */
package itgi.algo.transfer;

import java.util.Iterator;
import java.util.List;

import y.base.Edge;
import y.base.Graph;
import y.base.Node;

/**
 * 
 * Überträgt die Attribute jedes Knotens entlang der Kanten auf die Nachbarknoten.
 * Die Funktionen dist und equiv sind austauschbar.
 *
 */

public abstract class TransferFunction {

	protected AttributeNumberMap get;
	protected AttributeNumberMap set;
	protected DistanceFunction dist = null;
	protected EquivalenceFunction equiv = null;
	
	/**
	 * When true, a round in which no key set changed returns its input object itself, which lets
	 * callers detect a fixed point.
	 */
	protected boolean testChanged = true;
	protected boolean notEquivalent;
	
	public DistanceFunction getDist() {
		if ( dist == null )
			dist = new DistanceFunction();
		return dist;
	}
	
	public EquivalenceFunction getEquiv() {
		if ( equiv == null )
			equiv = new EquivalenceFunction();
		return equiv;
	}

	public abstract AttributeNumberMap refine( AttributeNumberMap rhs );
	
	public abstract AttributeNumberMap refine( AttributeNumberMap rhs, List<Edge> edges );

	public void setDist(DistanceFunction dist) {
		this.dist = dist;
	}
	
	public void setEquiv(EquivalenceFunction equiv) {
		this.equiv = equiv;
	}
	
	/**
	 * hasChanged must be read after every edge, because transfer(Edge) overwrites notEquivalent. A
	 * null rhs gives null.
	 */
	public AttributeNumberMap transfer( AttributeNumberMap rhs ) {
		if ( rhs != null ) {
			get = rhs;
			set = new AttributeNumberMap( get ); 
			boolean hasChanged = false;
			Graph graph = rhs.getGraph();
			Iterator<Edge> i = graph.edgeObjects();
			while ( i.hasNext() ) {
				Edge e = i.next();
				transfer( e );
				hasChanged = (hasChanged || notEquivalent);
			}
			if ( testChanged ) {
				if ( hasChanged )
					return set;
				else
					return get;
			} else
				return set;
		} else
			return null;
	}
	
	public AttributeNumberMap transfer( AttributeNumberMap rhs, List<Edge> edges ) {
		if ( rhs != null ) {
			get = rhs;
			set = new AttributeNumberMap( get ); 
			boolean hasChanged = false;
			Iterator<Edge> i = edges.iterator();
			while ( i.hasNext() ) {
				Edge e = i.next();
				transfer( e );
				hasChanged = (hasChanged || notEquivalent);
			}
			if ( testChanged ) {
				if ( hasChanged )
					return set;
				else
					return get;
			} else
				return set;
		} else
			return null;
	}
	
	protected void transfer( Edge edge ){
		Node s = edge.source();
		Node t = edge.target();
		// Both endpoints read neighbour values from get, not set, so the order of edges within a
		// round does not affect the result. Example: get(s)={A:1}, get(t)={B:1} gives
		// set(s)={A:1,B:1}.
		set.set(s, set.get(s).add(getDist().dist(edge, t, s, get.get(t))));
		set.set(t, set.get(t).add(getDist().dist(edge, s, t, get.get(s))));
		notEquivalent = ( !getEquiv().equiv(set.get(s), get.get(s) ) 
				|| !getEquiv().equiv(set.get(t), get.get(t) ) );
	}
}
