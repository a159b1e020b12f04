/*
 * Checks the registered classificators by name: the attribute each one gives a single node of a
 * fixed graph, the BFS attribute on a square, and how the registry names classificators and serves
 * its default.
 */
package itgi.algo.classification;

import static itgi.TestGraphs.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;

import org.junit.jupiter.api.Test;

import y.base.Graph;
import y.base.Node;
import y.view.Graph2D;

class ClassificatorTest {
	private static final ClassificatorRegistry REGISTRY = ClassificatorRegistry.getClassificatorRegistry();

	@Test
	void eachRegisteredClassificatorDescribesTheHubOfK4WithPendant() {
		// Node 0 is joined to the triangle 1,2,3 and to the pendant 4.
		Graph2D graph = graph(5, 0,1, 0,2, 0,3, 1,2, 2,3, 3,1, 0,4);
		Node hub = node(graph, 0);
		// Each pair is a registry name and the attribute string expected for the hub; the name
		// also serves as the failure message.
		String[][] expected = {
			{ "dc", "d(4)" },
			{ "lpc", "s(1)-p(2)" },
			{ "snpcc", "s(1)-p(2)-c([3])" },
			{ "cdc", "s(1)-cd(0.5)" },
			{ "lc", "l()-s(1)-p(2)-c([3])" },
		};
		for (String[] pair : expected)
			assertEquals(pair[1], REGISTRY.get(pair[0]).classify(graph).get(hub).toString(), pair[0]);
		// Once the hub carries a label, the label classificator shows it when it classifies that
		// single node.
		graph.setLabelText(hub, "A");
		assertEquals("l(A)-s(1)-p(2)-c([3])", REGISTRY.get("lc").classify(hub).toString());
	}

	@Test
	void bfsCountsEachNonTreeEdgeOnceOnTheSquare() {
		Graph square = graph(4, 0,1, 1,2, 2,3, 3,0);
		AttributeMap attributes = REGISTRY.get("bfsc").classify(square);
		// The square is symmetric, so every node must get the same attribute.
		for (Iterator<Node> iter = square.nodeObjects(); iter.hasNext();)
			assertEquals("[2/{4=1}]", attributes.get(iter.next()).toString());
	}

	@Test
	void registryNamesByExactClassAndKeepsItsOwnDefault() {
		assertEquals("lc", REGISTRY.getNameFor(new LabelClassificator()));
		assertEquals("", REGISTRY.getNameFor(new Classificator() {
			public AttributeMap classify(Graph graph) {
				return null;
			}
			public Attribute classify(Node node) {
				return null;
			}
		}));
		assertTrue(REGISTRY.getDefault() instanceof BFSAttributeClassificator);
		assertNotSame(REGISTRY.get("bfsc"), REGISTRY.getDefault());
	}
}
