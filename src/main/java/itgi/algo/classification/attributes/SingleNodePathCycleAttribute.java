/*
 * Describes a graph by single-node count, longest path length and the set of cycle sizes. Equality
 * needs all three to match. Containment reduces each cycle set to its largest size and checks that
 * all three of this instance's measures fit within the other's. The hash is fixed at construction,
 * so the cycle set must not change afterwards.
 */
package itgi.algo.classification.attributes;

import itgi.algo.classification.Attribute;

import java.util.Iterator;
import java.util.Set;

/**
 * Eine Klasse enthaelt Informationen ueber die Anzahl der Einzelknoten,
 * die Pfadlaenge und die Zykluslaenge eines Graphen.
 */
public class SingleNodePathCycleAttribute extends Attribute {	
	public final int singleNodes;
	public final int longestPath;
	public final Set<Integer> cycleSizes;
	
	private final int hash;
	
	public SingleNodePathCycleAttribute(final int singleNodes, final int longestPath, final Set<Integer> cycleSizes) {
		this.singleNodes = singleNodes;
		this.longestPath = longestPath;
		this.cycleSizes = cycleSizes;
		
		// cycleSizes must be non-null here, since its hash is taken immediately.
		this.hash = singleNodes ^ longestPath ^ cycleSizes.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if(obj instanceof SingleNodePathCycleAttribute) {
			final SingleNodePathCycleAttribute npa = (SingleNodePathCycleAttribute) obj;
			
			if(this == npa || (singleNodes == npa.singleNodes && longestPath == npa.longestPath &&
					cycleSizes.equals(npa.cycleSizes)))
				return true;
			else
				return false;
		}
		else
			return false;
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public boolean isContained(final Attribute rhs) {
		if(rhs instanceof SingleNodePathCycleAttribute) {
			final SingleNodePathCycleAttribute npa = (SingleNodePathCycleAttribute)rhs;
			
			if(this == npa)
				return true;
			else {				
				// An empty set leaves the maximum at 0, so an instance without cycles always
				// passes the cycle check.
				int maxCycle = 0;
				for (final Iterator<Integer> i = cycleSizes.iterator(); i.hasNext();)
					maxCycle = Math.max(maxCycle, i.next().intValue());
				
				int maxCycleRhs = 0;
				for (final Iterator<Integer> i = npa.cycleSizes.iterator(); i.hasNext();)
					maxCycleRhs = Math.max(maxCycleRhs, i.next().intValue());
				
				// For example, s(2)-p(1)-c[3] is contained in s(0)-p(3)-c[4, 5], because 2 <= 0+3,
				// 1 <= 3 and 3 <= 5. Only the largest sizes are compared, not the sets themselves.
				if(singleNodes <= npa.singleNodes + npa.longestPath &&
				   longestPath <= npa.longestPath &&
				   maxCycle <= maxCycleRhs)
					return true;
				else
					return false;
			}
		}
		else
			return false;
	}
	
	@Override
	public String toString() {
		return "s(" + singleNodes + ")-p(" + longestPath + ")-c(" + cycleSizes +  ")";
	}
}
