/*
 * Treats two attribute counts as equivalent when they have the same attribute keys, ignoring
 * counts: {A:1} and {A:5} match, {A:1} and {B:1} do not.
 */
package itgi.algo.transfer;

import itgi.algo.classification.Attribute;

import java.util.Iterator;

public class EquivalenceFunction {

	public boolean equiv(AttributeNumber next, AttributeNumber prev) {
		if ( next.size() == prev.size() ) {
			Iterator<Attribute> i = next.keySet().iterator();
			while ( i.hasNext() ) {
				Attribute next_key = i.next();
				if ( !prev.containsKey( next_key ) )
					return false;
			}
			return true;
		} else
			return false;
	}
	
}
