/*
 * Holds a count per Attribute, with absent attributes reading as zero, and combines such counts in
 * two ways. add sums two of them into a new map. isContained tests whether every attribute here
 * can be matched one-to-one to an attribute of another map that contains it with at least the same
 * count. Transfer rounds use add to merge neighbour counts into a node's own.
 */
package itgi.algo.transfer;

import itgi.algo.classification.Attribute;

import java.util.HashMap;

public class AttributeNumber extends HashMap<Attribute, Integer> {
	
	public AttributeNumber() {
		super();
	}
	
	public AttributeNumber(Attribute attribute, int coefficient) {
		set(attribute, coefficient);
	}
	
	/**
	 * Works on a clone, so neither operand changes; a null rhs returns this same object. Example:
	 * {A:2} add {A:1,B:3} gives {A:3,B:3}.
	 */
	public AttributeNumber add(AttributeNumber rhs) {
		if (rhs != null) {
			AttributeNumber ret = (AttributeNumber)clone();
			for(Attribute attr : rhs.keySet()) { 
				ret.set(attr, get(attr)+rhs.get(attr));
			}
			return ret;
		} else
			return this;
	}
	
	private static final long serialVersionUID = 1L;

	/**
	 * Absent keys yield 0, so add can sum a key that only one side holds.
	 */
	public int get(Attribute attribute) {
		Integer i = super.get(attribute);
		return i != null ? i.intValue() : 0;
	}
	
	/**
	 * Pairs this[i] with rhs[i] in key-set order. On a failed pair it swaps in a later rhs
	 * attribute (first match) or, failing that, an earlier one that matches both ways with an
	 * equal count (last match). An empty map is contained in any non-null rhs; a null rhs gives
	 * false.
	 */
	public boolean isContained(AttributeNumber rhs) {
		if ( rhs != null ) {
			Attribute[] thisAttributes = new Attribute[this.keySet().size()];
			this.keySet().toArray(thisAttributes);
			Attribute[] rhsAttributes = new Attribute[rhs.keySet().size()];
			rhs.keySet().toArray(rhsAttributes);
			// Each attribute here needs its own partner in rhs.
			if ( thisAttributes.length > rhsAttributes.length )
				return false;
			Attribute thisAttribute = null;
			Attribute rhsAttribute = null;
			for ( int i = 0; thisAttributes.length != i; i++ ) {
				thisAttribute = thisAttributes[i];
				rhsAttribute = rhsAttributes[i];
				if ( ( thisAttribute.isContained(rhsAttribute) == false ) 
						|| ( this.get(thisAttribute) > rhs.get(rhsAttribute) ) ) {
					Attribute switchAttribute = null;
					int switchPos = i;
					for ( int j = i+1; ( rhsAttributes.length != j ) && ( switchAttribute == null); j++ )
						if ( thisAttribute.isContained(rhsAttributes[j]) 
								&& ( this.get(thisAttribute) <= rhs.get(rhsAttributes[j]) ) ) {
							switchAttribute = rhsAttributes[j];
							switchPos = j;
						}
					if ( switchAttribute == null )
						for ( int k = 0; k < i; k++ )
							if ( thisAttribute.isContained(rhsAttributes[k]) 
									&& ( this.get(thisAttribute) <= rhs.get(rhsAttributes[k]) )
									&& rhsAttributes[k].isContained(thisAttribute) 
									&& ( rhs.get(rhsAttributes[k]) <= this.get(thisAttribute) ) ) {
								switchAttribute = rhsAttributes[k];
								switchPos = k;
							}
					if ( ( switchAttribute == null ) || ( i == switchPos ) )
						return false;
					else {
						Attribute tmp = rhsAttributes[i];
						rhsAttributes[i] = rhsAttributes[switchPos];
						rhsAttributes[switchPos] = tmp;
					}
				}
			}
			return true;
		} else 
			return false;
	}

	public void set(Attribute attribute, int coefficient) {
		super.put(attribute, new Integer(coefficient));
	}
}
