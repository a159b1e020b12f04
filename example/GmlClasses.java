// Example: sorts GML files into isomorphism classes with the library's GraphList, then shows a
// node mapping between the first two files of each class that holds more than one.
import itgi.algo.gi.AttributeHistogramm;
import itgi.algo.gi.AttributeNumberHistogramm;
import itgi.algo.gi.EdgeEdgeMap;
import itgi.algo.gi.GraphIsomorphyAlgorithm;
import itgi.algo.gi.GraphIsomorphyListener;
import itgi.algo.gi.NodeNodeMap;
import itgi.algo.transfer.AttributeNumber;
import itgi.util.GraphList;
import itgi.util.GraphMapListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import y.base.Graph;
import y.base.Node;
import y.view.Graph2D;

/**
 * Loads the graphs named on the command line into isomorphism classes, prints the class of each
 * file, then maps the first two files of every class that has two or more members.
 */
public class GmlClasses {
	public static void main(String[] args) {
		GraphList<File> classes = new GraphList<File>();
		// Maps each file name to the class entry its graph joined; the names of one class share
		// one entry object, which the member search matches by identity.
		TreeMap<String, Map.Entry<Graph, File>> entries = new TreeMap<String, Map.Entry<Graph, File>>();
		Map<String, Graph2D> graphs = new TreeMap<String, Graph2D>();
		// Each class is named by the smallest file name among its files.
		GraphMapListener<File> listener = (entry, file, graph2d) -> {
			// A null value means the entry was just made for this file; otherwise the file renames
			// the class only if its name sorts first, so loading b.gml and then a.gml into one
			// class leaves a.gml.
			if (entry.getValue() == null || file.getName().compareTo(entry.getValue().getName()) < 0)
				entry.setValue(file);
			entries.put(file.getName(), entry);
			graphs.put(file.getName(), graph2d);
		};
		try {
			// Only a lone argument that names a directory uses loadDir; a single plain file, or no
			// argument at all, goes through load.
			if (args.length == 1 && new File(args[0]).isDirectory())
				classes.loadDir(new File(args[0]), listener);
			else {
				File[] files = new File[args.length];
				for (int i = 0; i < args.length; i++)
					files[i] = new File(args[i]);
				classes.load(files, listener);
			}
		} catch (IOException e) {
			System.err.println("error: " + e.getMessage());
			System.exit(1);
		}
		// Printed after all loading is done, so each file shows the final name of its class.
		for (Map.Entry<String, Map.Entry<Graph, File>> e : entries.entrySet())
			System.out.println(e.getKey() + ": class of " + e.getValue().getValue().getName());
		System.out.println(classes.size() + " classes");

		for (Map.Entry<Graph, File> entry : classes.getEntrys()) {
			List<String> members = new ArrayList<String>();
			// Members come out in name order, so the first one is the class's own name.
			for (Map.Entry<String, Map.Entry<Graph, File>> e : entries.entrySet())
				if (e.getValue() == entry)
					members.add(e.getKey());
			if (members.size() < 2)
				continue;
			Graph2D muster = graphs.get(members.get(0));
			Graph2D host = graphs.get(members.get(1));
			GraphIsomorphyAlgorithm gia = new GraphIsomorphyAlgorithm();
			// Fast check is off, so check searches for a mapping; the tests show that with fast
			// check on, check can report two non-isomorphic graphs as isomorphic.
			gia.setFastCheck(false);
			gia.setGraphIsomorphyListener(new GraphIsomorphyListener() {
				// Only the first mapping found is reported, so one list of node pairs is printed
				// per class.
				public boolean enumerateAll() {
					return false;
				}
				public void receiveCode(int code) {
				}
				public void receiveDifferenceKeys(AttributeNumberHistogramm musterHist,
						AttributeNumberHistogramm hostHist, List<AttributeNumber> differenceKeys) {
				}
				public void receiveMapping(NodeNodeMap nodeMap, EdgeEdgeMap edgeMap) {
					for (Iterator<Node> iter = muster.nodeObjects(); iter.hasNext();) {
						Node node = iter.next();
						System.out.println("  " + muster.getLabelText(node) + " -> "
								+ host.getLabelText(nodeMap.get(node)));
					}
				}
				public void receiveBacktrack(int backtrack) {
				}
				public void warnClassificatorProblems(AttributeHistogramm musterHistogramm,
						AttributeHistogramm hostHistogramm) {
				}
			});
			System.out.println("mapping " + members.get(0) + " onto " + members.get(1) + ":");
			// The pairs are printed from inside check, so they come before this result.
			System.out.println("isomorphic: " + gia.check(muster, host));
		}
	}
}
