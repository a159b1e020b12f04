/*
 * A GraphMap that files each graph's entry in a HashMap under the attribute histogram its
 * isomorphism algorithm computes, so lookup is one hash probe and two graphs with equal histograms
 * share one entry. create, get, set and contains all go through that histogram. load and loadDir
 * read GML files and file each graph through create. The algorithm is created lazily with a
 * default setup unless one is set beforehand.
 */
package itgi.util;

import itgi.algo.classification.Classificator;
import itgi.algo.classification.ClassificatorRegistry;
import itgi.algo.gi.AttributeNumberHistogramm;
import itgi.algo.gi.GraphIsomorphyAlgorithm;
import itgi.algo.transfer.TransferFunction;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import y.base.Graph;
import y.io.GMLIOHandler;
import y.view.Graph2D;

public class GraphHash<V> extends GraphMap<V> {

	/**
	 * Couples a graph with a text label; toString prints the label line, then the graph.
	 */
	public static class Pair {
		private Graph graph;
		private String str;
		public Pair(Graph graph, String str) {
			super();
			this.graph = graph;
			this.str = str;
		}
		
		public String toString() {
			return str+"\n"+graph;
		}
	}

	
	private HashMap<AttributeNumberHistogramm, Map.Entry<Graph, V>> entrys = null;
	private GraphIsomorphyAlgorithm graphIsomorphyAlgorithm = null;
	private Classificator classificator = null;
	
	@Override
	public boolean contains(Graph graph) {
		if ( find(graph) != null )
			return true;
		else
			return false;
	}

	private TransferFunction getTransferFunction() {
		return getGraphIsomorphyAlgorithm().getTransferFunction();
	}

	@Override
	public Map.Entry<Graph, V> create(Graph graph) {
		// The histogram is computed here for the lookup and again inside the new entry, whose
		// cached copy becomes the key.
		AttributeNumberHistogramm key = getGraphIsomorphyAlgorithm().getHistogram(graph);
		Map.Entry<Graph,V> ret = find(key, graph);
		if ( ret == null ) {
			GraphEntry<V> ghret = new GraphEntry<V>(getGraphIsomorphyAlgorithm(), graph, null);
			getHashMap().put(ghret.getAttributeNumberHistogram(), ghret);
			ret = ghret;
		}
		return ret;
	}

	@Override
	public Map.Entry<Graph, V> find(Graph graph) {
		AttributeNumberHistogramm key = getGraphIsomorphyAlgorithm().getHistogram(graph);
		return find(key, graph);
	}
	
	/**
	 * Lookup is by the histogram key alone; the graph argument is not consulted.
	 */
	public Map.Entry<Graph, V> find(AttributeNumberHistogramm key, Graph graph) {
		return getHashMap().get(key);
	}

	@Override
	public V get(Graph graph) {
		Map.Entry<Graph,V> ret = find(graph);
		if ( ret != null )
			return ret.getValue();
		else
			return null;
	}
	
	private HashMap<AttributeNumberHistogramm, Map.Entry<Graph,V>> getHashMap() {
		if ( entrys == null )
			entrys = new HashMap<AttributeNumberHistogramm, Map.Entry<Graph,V>>();
		return entrys;
	}

	@Override
	public GraphIsomorphyAlgorithm getGraphIsomorphyAlgorithm() {
		// Default setup: fast check and initialization on, and the registry's default
		// classificator.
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
		// Entries made earlier keep the algorithm they were built with, since GraphEntry holds it
		// in a final field.
		this.graphIsomorphyAlgorithm = graphIsomorphyAlgorithm;
	}

	/**
	 * Stores the value in the graph's entry, creating the entry when there is none.
	 */
	@Override
	public void set(Graph graph, V value) {
		create(graph).setValue(value);
	}

	@Override
	public int size() {
		// Counts distinct histograms, which is the number of stored entries.
		return getHashMap().size();
	}

	public void setDirected(boolean b) {
		// Creates the default algorithm first if none was set.
		getGraphIsomorphyAlgorithm().setDirected(b);
	}
	

	public void loadDir( File dir, GraphMapListener<V> listener ) 
			throws FileNotFoundException, IOException {
		// A null or non-directory argument loads nothing.
		if ( dir != null && dir.isDirectory() == true ) {
			File[] files = dir.listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					if ( pathname.exists() && pathname.getName().endsWith(".gml") )
						return true;
					else return false;
				}				
			});
			load(files, listener);
		}
	}

	public void load( File[] gmlFiles, GraphMapListener<V> listener ) 
			throws FileNotFoundException, IOException {
		GMLIOHandler gmlio = new GMLIOHandler();
		for ( File file : gmlFiles ) {
			Graph2D graph2d = new Graph2D();
			// The stream closes after each read; an I/O error stops at that file, leaving earlier
			// graphs stored.
			try ( FileInputStream in = new FileInputStream(file) ) {
				gmlio.read( graph2d, in );
			}
			Map.Entry<Graph,V> entry = create(graph2d);
			if ( listener != null ) {
				listener.init( entry, file, graph2d );
			}
		}
	}

	@Override
	public Collection<Map.Entry<Graph, V>> getEntrys() {
		// This is the HashMap's live values view, so it reflects later additions.
		return getHashMap().values();
	}

}
