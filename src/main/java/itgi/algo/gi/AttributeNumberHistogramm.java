/*
 * Groups graph nodes by their AttributeNumber, as a histogram. It also gives the histogram a
 * cached hash, the sum of its key hashes, and orders histograms by that hash. Every overridden
 * mutator clears the cache, so the next hashCode call recomputes it from the current keys.
 */
package itgi.algo.gi;

import itgi.algo.transfer.AttributeNumber;
import itgi.algo.transfer.AttributeNumberMap;
import itgi.util.ds.ObjectHistogramm;

import java.util.Iterator;
import java.util.List;

import y.base.Node;

/**
 * Histogramm vom Typ AttributeNumber. Ist nach dem Hashcode
 * sortiert.
 *
 */
public class AttributeNumberHistogramm extends ObjectHistogramm<AttributeNumber,Node> implements Comparable<AttributeNumberHistogramm> {
	private static final long serialVersionUID = 1L;
	/**
	 * Null means the hash is not yet computed. It is filled lazily by hashCode.
	 */
	private Integer hash = null;

	@Override
	public int hashCode() {
		if(hash == null) {
			// Summing makes the hash independent of key order and of the node lists. Two
			// histograms with the same key set hash alike even if their counts differ. Overflow
			// wraps silently.
			hash = 0;
			
			for (final Iterator<AttributeNumber> i = keySet().iterator(); i.hasNext();)
				hash += i.next().hashCode();
		}
		
		return hash.intValue();
	}
	
	@Override
	public void clear() {
		hash = null;
		super.clear();
	}

	@Override
	public List<Node> remove(final Object key) {
		// Clearing before delegating ensures a hash read afterwards reflects the removed key.
		hash = null;
		return super.remove(key);
	}

	@Override
	public List<Node> put(final AttributeNumber key, final List<Node> value) {
		hash = null;
		return super.put(key, value);
	}

	/**
	 * Erzeugt einen Histogrammen aus Knoten und AnzNutzen.
	 * @param attributeNumberMap
	 */
	public AttributeNumberHistogramm(final AttributeNumberMap attributeNumberMap) {
		init(attributeNumberMap);
	}
	
	private void init(final AttributeNumberMap attributeNumberMap) {
		for(final Iterator<Node> iter = attributeNumberMap.getGraph().nodeObjects(); iter.hasNext();) {
			final Node node = iter.next();
			final AttributeNumber an = attributeNumberMap.get(node); 
			if(an != null) {
				create(an).add(node);
			}
		}
	}
	
	@Override
	public String toString() {
		final StringBuffer ret = new StringBuffer();
		
		ret.append("\n---AttributeNumberHistogramm---");
		for (final AttributeNumber attr : keySet())
			ret.append("\n" + ">  " + attr + " ---> " + getSize(attr));
		ret.append("\n--------------------\n");
		
		return ret.toString();
	}

	@Override
	public int compareTo(final AttributeNumberHistogramm o) {	
		// Ordering uses hashes alone, so distinct histograms with equal hashes compare as 0.
		return new Integer(hashCode()).compareTo(Integer.valueOf(o.hashCode()));
	}
	
}
