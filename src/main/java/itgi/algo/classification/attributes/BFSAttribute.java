/*
 * Describes a graph by a maximum depth and a map from integer keys to counts, and compares two
 * such descriptions by value. It also offers a containment test that holds when this depth is no
 * larger and every entry of this map recurs unchanged in the other map. The hash is computed once,
 * in the constructor, from both fields.
 */
package itgi.algo.classification.attributes;

import itgi.algo.classification.Attribute;

import java.util.Iterator;
import java.util.TreeMap;

public class BFSAttribute extends Attribute {
	public final int maxDepth;
	public final TreeMap<Integer,Integer> cycles;
	
	private final int hash;
	
	public BFSAttribute(final int maxDepth, final TreeMap<Integer,Integer> cycles) {
		this.maxDepth = maxDepth;
		this.cycles = cycles;
		
		// Because the hash is fixed here, the cycles map must stay unchanged after construction
		// for equal instances to keep equal hashes.
		this.hash = maxDepth ^ cycles.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if(obj instanceof BFSAttribute) {
			final BFSAttribute ba = (BFSAttribute)obj;
			if(maxDepth == ba.maxDepth && cycles.equals(ba.cycles))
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
		if(rhs instanceof BFSAttribute) {
			final BFSAttribute ba = (BFSAttribute)rhs;
			
			// Extra keys in rhs are allowed, but a shared key with a different count fails: {3=1}
			// is contained in {3=1, 4=2}, not in {3=2}.
			if(maxDepth > ba.maxDepth)
				return false;
			
			Integer c;
			for(final Iterator<Integer> iterator = cycles.keySet().iterator(); iterator.hasNext();) {
				c = iterator.next();
				if(!ba.cycles.containsKey(c))
					return false;
				else {
					if(!ba.cycles.get(c).equals(this.cycles.get(c)))
						return false;
				}
			}

			return true;	
		}
		else
			return false;
	}
	
	@Override
	public String toString() {
		return "[" + maxDepth + "/" + cycles + "]";
	}
}
