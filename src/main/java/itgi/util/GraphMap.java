/*
 * Defines a store of values keyed by graphs up to isomorphism, all judged by a swappable
 * isomorphism algorithm. find and get look a graph up, create adds an entry if none matches, and
 * set stores a value. loadDir and load fill the store from GML files, handing each entry, file and
 * read graph to an optional listener.
 */
package itgi.util;

import itgi.algo.gi.GraphIsomorphyAlgorithm;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import y.base.Graph;
import y.io.GMLIOHandler;
import y.view.Graph2D;

public abstract class GraphMap<V> {
	public abstract boolean contains(Graph graph);
	public abstract Map.Entry<Graph, V> create(Graph graph);
	public abstract Map.Entry<Graph, V> find(Graph graph);
	public abstract V get(Graph graph);
	public abstract void set(Graph graph, V value);
	public abstract int size();

	public abstract void setGraphIsomorphyAlgorithm(
			GraphIsomorphyAlgorithm graphIsomorphyAlgorithm);

	public abstract GraphIsomorphyAlgorithm getGraphIsomorphyAlgorithm();
	
	public abstract Collection<Map.Entry<Graph,V>> getEntrys();
	
	public void loadDir( File dir, GraphMapListener<V> listener ) 
			throws FileNotFoundException, IOException {
		// Only existing files whose names end in .gml are passed on; a null or non-directory
		// argument loads nothing.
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

	/**
	 * Each file becomes a new Graph2D, and create adds it unless an equivalent graph is already
	 * stored. Each file's stream is closed once read; a read error aborts the remaining files.
	 */
	public void load( File[] gmlFiles, GraphMapListener<V> listener ) 
			throws FileNotFoundException, IOException {
		GMLIOHandler gmlio = new GMLIOHandler();
		for ( File file : gmlFiles ) {
			Graph2D graph2d = new Graph2D();
			try ( FileInputStream in = new FileInputStream(file) ) {
				gmlio.read( graph2d, in );
			}
			Map.Entry<Graph,V> entry = create(graph2d);
			// The listener also receives entries that already existed, since create returns a
			// matching stored entry.
			if ( listener != null ) {
				listener.init( entry, file, graph2d );
			}
		}
	}

}
