/*
 * A map entry keyed by a graph whose equality is graph isomorphism as judged by the shared
 * algorithm, and whose hash is the hash of that algorithm's attribute histogram for the graph.
 * Equal entries therefore hash alike when isomorphic graphs yield equal histograms. Each entry
 * also gets a sequence number from a counter shared by all instances, starting at 1.
 */
package itgi.util;

import itgi.algo.gi.AttributeNumberHistogramm;
import itgi.algo.gi.GraphIsomorphyAlgorithm;

import java.util.Map;

import y.base.Graph;

public class GraphEntry<V> implements Map.Entry<Graph,V> {

	private final GraphIsomorphyAlgorithm gia;
	private final Graph key;
	private V value;
	private final long id;
	
	@Override
	public int hashCode() {
		// Recomputes the histogram on every call, unlike the cached getAttributeNumberHistogram.
		return gia.getHistogram(key).hashCode();
	}
	
	@Override
	public boolean equals( Object obj ) {
		if ( obj instanceof GraphEntry ) {
			GraphEntry rhs = (GraphEntry)obj;
			return gia.check(key, rhs.key);
		} else {
			return super.equals(obj);
		}
	}

	public long getID() {
		return id;
	}
	
	static long ID = 1;
	
	public GraphEntry( GraphIsomorphyAlgorithm gia, Graph key, V value ) {
		this.gia = gia;
		this.key = key;
		setValue(value);
		id = ID++;
	}
	
	public Graph getKey() {
		return key;
	}

	public V getValue() {
		return value;
	}

	public V setValue(V value) {
		V ret = this.value;
		this.value = value;
		return ret;
	}
	
	private AttributeNumberHistogramm anh = null;
	
	public AttributeNumberHistogramm getAttributeNumberHistogram() {
		if ( anh == null )
			anh = gia.getHistogram(key);
		return anh;
	}

}
