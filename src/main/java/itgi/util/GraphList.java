/*
 * A GraphMap kept as a linked list of GraphEntry items, scanned linearly. A graph matches an entry
 * when histogram hashes, node counts and edge counts agree and the isomorphism algorithm confirms
 * it. Each hit moves to the front, so recently used graphs are found sooner; new entries are also
 * added at the front.
 */
package itgi.util;

import itgi.algo.classification.Classificator;
import itgi.algo.classification.ClassificatorRegistry;
import itgi.algo.gi.GraphIsomorphyAlgorithm;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

import y.base.Graph;

public class GraphList<V> extends GraphMap<V> {
	
	@Override
	public int hashCode() {
		return 0;
	}
	
	private LinkedList<Map.Entry<Graph, V>> entrys = null;
	private GraphIsomorphyAlgorithm graphIsomorphyAlgorithm = null;
	private Classificator classificator = null;
	
	@Override
	public boolean contains(Graph graph) {
		if ( find(graph) != null )
			return true;
		else
			return false;
	}

	@Override
	public Map.Entry<Graph, V> create(Graph graph) {
		Map.Entry<Graph,V> ret = find(graph);
		if ( ret == null ) {
			ret = new GraphEntry<V>(getGraphIsomorphyAlgorithm(), graph, null);
			getEntrys().addFirst(ret);
		}
		return ret;
	}

	@Override
	public Map.Entry<Graph, V> find(Graph graph) {
		// setMuster must come before the loop, because check(ret.getKey()) compares each candidate
		// against this pattern graph. An entry's hashCode is its key's histogram hash, so it is
		// compared against the hash computed here.
		int hash = getGraphIsomorphyAlgorithm().getHistogram(graph).hashCode();
		getGraphIsomorphyAlgorithm().setMuster(graph);
		Iterator<Map.Entry<Graph, V>> iter = getEntrys().iterator();
		while ( iter.hasNext() ) {
			Map.Entry<Graph, V> ret = iter.next();
			if ( hash == ret.hashCode() ) {				
				// Cheap filters on node and edge counts run before the costly isomorphism check.
				if ( graph.N() == ret.getKey().N() && graph.E() == ret.getKey().E()) {
					if ( getGraphIsomorphyAlgorithm().check(ret.getKey()) == true ) {
						// ------------ effektivere Suche -------------------
						iter.remove();
						getEntrys().addFirst(ret);
						return ret;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Entries with a null value are passed over; a hit is moved to the front.
	 */
	public Map.Entry<Graph, V> findValue(V value) {
		Iterator<Map.Entry<Graph, V>> iter = getEntrys().iterator();
		while ( iter.hasNext() ) {
			Map.Entry<Graph, V> ret = iter.next();
			// Matches with Objects.equals, so a null value matches an entry holding null.
			if ( Objects.equals(ret.getValue(), value) ) {
				// ------------ effektivere Suche -------------------
				iter.remove();
				getEntrys().addFirst(ret);
				return ret;
			}
		}
		return null;		
	}

	@Override
	public V get(Graph graph) {
		Map.Entry<Graph,V> e = find(graph);
		return ( e!=null ? e.getValue() : null );
	}
	
	public LinkedList<Map.Entry<Graph, V>> getEntrys() {
		if ( entrys == null )
			entrys  = new LinkedList<Map.Entry<Graph, V>>();
		return entrys;
	}

	@Override
	public GraphIsomorphyAlgorithm getGraphIsomorphyAlgorithm() {
		if ( graphIsomorphyAlgorithm == null ) {
			graphIsomorphyAlgorithm = new GraphIsomorphyAlgorithm();
			graphIsomorphyAlgorithm.setFastCheck(true);
			graphIsomorphyAlgorithm.setInitialize(true);
			graphIsomorphyAlgorithm.setClassificator(ClassificatorRegistry.getClassificatorRegistry().getDefault());
		}
		return graphIsomorphyAlgorithm;
	}
	
	@Override
	public void setGraphIsomorphyAlgorithm(
			GraphIsomorphyAlgorithm graphIsomorphyAlgorithm) {
		this.graphIsomorphyAlgorithm = graphIsomorphyAlgorithm;
	}

	@Override
	public void set(Graph graph, V value) {
		// Unlike create, a new entry here gets the value at construction.
		Map.Entry<Graph, V> entry = find(graph);
		if ( entry != null ) {
			entry.setValue(value);
		} else {
			entry = new GraphEntry<V>(getGraphIsomorphyAlgorithm(), graph, value);	
			getEntrys().addFirst(entry);
		}
	}

	@Override
	public int size() {
		return getEntrys().size();
	}

	public void setDirected(boolean b) {
		getGraphIsomorphyAlgorithm().setDirected(b);
	}
	
}
