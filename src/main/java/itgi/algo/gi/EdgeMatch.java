/*
 * Pairs one pattern edge with a list of candidate host edges. The list is created lazily on first
 * request.
 */
package itgi.algo.gi;

import java.util.LinkedList;
import java.util.List;

import y.base.Edge;

/**
 * Enthaelt den musterEdge und die dazu passende Hostedges.
 * 
 *
 */
public class EdgeMatch {
	public final Edge musterEdge;
	private List<Edge> hostCandidates = null;
	
	public EdgeMatch(final Edge musterEdge) {
		this.musterEdge = musterEdge;		
	}
	
	public List<Edge> getCandidates() {
		// Until the first call, hostCandidates stays null, so toString prints null rather than an
		// empty list.
		if(hostCandidates == null)
			hostCandidates = new LinkedList<Edge>();
		
		return hostCandidates;
	}
	
	@Override
	public String toString() {
		return "\n m(" + musterEdge + "/" + hostCandidates + ")";
	}

}
