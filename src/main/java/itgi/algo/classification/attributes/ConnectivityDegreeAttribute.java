/*
 * Describes a graph by a count of single nodes and a connectivity degree. Instances are equal when
 * both values match. One instance is contained in another when both of its values are less than or
 * equal to the other's.
 */
package itgi.algo.classification.attributes;

import itgi.algo.classification.Attribute;

public class ConnectivityDegreeAttribute extends Attribute {
	public final int singleNodes;	
	public final Double connectivityDegree;
	
	private final int hash;

	public ConnectivityDegreeAttribute(final int singleNodes, final double connectivityDegree) {
		this.singleNodes = singleNodes;
		// Stored boxed, so equals uses Double.equals, which treats NaN as equal to NaN and tells
		// 0.0 apart from -0.0.
		this.connectivityDegree = connectivityDegree;
		
		// The cast truncates the degree, so 2.3 and 2.9 with the same single-node count share a
		// hash; equal instances still hash alike.
		hash = (int)connectivityDegree ^ singleNodes;
	}

	@Override
	public boolean equals(final Object obj) {
		if(obj instanceof ConnectivityDegreeAttribute) {
			final ConnectivityDegreeAttribute cda = (ConnectivityDegreeAttribute)obj;
			
			if(this == cda || (this.singleNodes == cda.singleNodes && this.connectivityDegree.equals(cda.connectivityDegree)))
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
		if(rhs instanceof ConnectivityDegreeAttribute) {
			final ConnectivityDegreeAttribute cda = (ConnectivityDegreeAttribute)rhs;
			
			if(this == cda)
				return true;
			else if(this.singleNodes <= cda.singleNodes && this.connectivityDegree <= cda.connectivityDegree)
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
	@Override
	public String toString() {
		return "s(" + singleNodes + ")-cd(" + connectivityDegree + ")";
	}

}
