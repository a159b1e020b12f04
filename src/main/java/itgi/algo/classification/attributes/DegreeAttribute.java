/*
 * Wraps one integer degree that serves as both value identity and hash, and is ordered for
 * containment by plain comparison.
 */
package itgi.algo.classification.attributes;

import itgi.algo.classification.Attribute;

public class DegreeAttribute extends Attribute {
	public final int degree;
	
	private final int hash;
	
	public DegreeAttribute(final int degree) {
		this.degree = degree;
		
		hash = degree;
	}

	@Override
	public boolean equals(final Object obj) {
		if(obj instanceof DegreeAttribute) {
			final DegreeAttribute da = (DegreeAttribute)obj;
			
			if(this == da || degree == da.degree)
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
		if(rhs instanceof DegreeAttribute) {
			final DegreeAttribute da = (DegreeAttribute)rhs;
			
			// A rhs of any other Attribute type gives false. Otherwise d(2) is contained in d(3),
			// but d(3) is not contained in d(2).
			if(this.degree <= da.degree)
				return true;
			else
				return false;
		}
		else
			return false;
	}

	
	@Override
	public String toString() {
		return "d(" + degree + ")";
	}
}
