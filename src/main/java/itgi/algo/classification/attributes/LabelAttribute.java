/*
 * Adds a string label to a single-node/path/cycle attribute by copying the three fields of a given
 * instance. Equality and containment both require identical labels on top of the parent's own
 * checks.
 */
package itgi.algo.classification.attributes;

import itgi.algo.classification.Attribute;

public class LabelAttribute extends SingleNodePathCycleAttribute {	
	public final String label;

	private final int hash;
	
	public LabelAttribute(final SingleNodePathCycleAttribute spc, final String label) {
		super(spc.singleNodes, spc.longestPath, spc.cycleSizes);
		
		this.label = label;
		// The label must be non-null. The hash multiplies the label's hash with the parent's fixed
		// hash.
		this.hash = label.hashCode() * super.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if(obj instanceof LabelAttribute) {
			final LabelAttribute la = (LabelAttribute)obj;
			
			if(this.label.equals(la.label) && super.equals(obj))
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
	public String toString() {
		return "l(" + label + ")-" + super.toString();
	}

	@Override
	public boolean isContained(final Attribute rhs) {
		if(rhs instanceof LabelAttribute) {
			final LabelAttribute la = (LabelAttribute)rhs;
			
			// Labels must match exactly. The size comparison is then left to the parent's
			// containment test.
			if(this.label.equals(la.label) && super.isContained(rhs))
				return true;
			else
				return false;
		}
		else
			return false;
	}
}
