/*
 * Describes a graph by its number of single nodes and its longest path length, compared by value.
 * It offers a containment test in which the other side's path may absorb surplus single nodes.
 */
package itgi.algo.classification.attributes;

import itgi.algo.classification.Attribute;

public class LongestPathAttribute extends Attribute {
	public final int singleNodes;
	public final int longestPath;
	
	private final int hash;
	
	public LongestPathAttribute(final int singleNodes, final int longestPath) {
		this.singleNodes = singleNodes;
		this.longestPath = longestPath;	
		
		// XOR makes swapped values collide: s(2)-p(3) and s(3)-p(2) share a hash but are not
		// equal.
		this.hash = singleNodes ^ longestPath;
	}

	@Override
	public boolean equals(final Object obj) {
		if(obj instanceof LongestPathAttribute) {
			final LongestPathAttribute lp = (LongestPathAttribute) obj;
			
			if(this == lp || (singleNodes == lp.singleNodes && longestPath == lp.longestPath))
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
		if(rhs instanceof LongestPathAttribute) {
			final LongestPathAttribute lp = (LongestPathAttribute)rhs;
			
			if(this == lp)
				return true;
			else if(singleNodes <= lp.singleNodes + lp.longestPath &&
					longestPath <= lp.longestPath)
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
	@Override
	public String toString() {
		return "s(" + singleNodes + ")-p(" + longestPath + ")";
	}
}
