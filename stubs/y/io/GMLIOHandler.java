// Small replacement for the commercial graph library's GML reader; the parsing itself is done by
// JGraphT's GmlImporter.
package y.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.DirectedPseudograph;
import org.jgrapht.nio.ImportException;
import org.jgrapht.nio.gml.GmlImporter;

import y.base.Node;
import y.view.Graph2D;

public class GMLIOHandler {

	/**
	 * Adds one node per GML node, in file order and labelled with its label, and one edge
	 * source -> target per GML edge. The stream stays open; closing it is the caller's part.
	 */
	public void read(Graph2D graph, InputStream in) throws IOException {
		DirectedPseudograph<Node, DefaultEdge> read =
				new DirectedPseudograph<Node, DefaultEdge>(graph::createNode, DefaultEdge::new, false);
		GmlImporter<Node, DefaultEdge> importer = new GmlImporter<Node, DefaultEdge>();
		importer.addVertexAttributeConsumer((vertexAndKey, attribute) -> {
			if ("label".equals(vertexAndKey.getSecond()))
				graph.setLabelText(vertexAndKey.getFirst(), attribute.getValue());
		});
		try {
			importer.importGraph(read, new FilterInputStream(in) {
				public void close() {
				}
			});
		} catch (ImportException e) {
			throw new IOException(e.getMessage(), e);
		}
		for (DefaultEdge edge : read.edgeSet())
			graph.createEdge(read.getEdgeSource(edge), read.getEdgeTarget(edge));
	}
}
