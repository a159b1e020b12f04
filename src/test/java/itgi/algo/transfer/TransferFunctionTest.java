/*
 * Tests the transfer functions, which carry per-node attribute counts along edges, the isContained
 * rules of each attribute type, and how AttributeNumber matches the attributes of two counts
 * against each other.
 */
package itgi.algo.transfer;

import static itgi.TestGraphs.*;
import static org.junit.jupiter.api.Assertions.*;

import itgi.algo.classification.ClassificatorRegistry;
import itgi.algo.classification.attributes.BFSAttribute;
import itgi.algo.classification.attributes.ConnectivityDegreeAttribute;
import itgi.algo.classification.attributes.DegreeAttribute;
import itgi.algo.classification.attributes.LabelAttribute;
import itgi.algo.classification.attributes.LongestPathAttribute;
import itgi.algo.classification.attributes.SingleNodePathCycleAttribute;

import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import y.base.Edge;
import y.base.Node;
import y.view.Graph2D;

class TransferFunctionTest {
	private static final DegreeAttribute D1 = new DegreeAttribute(1), D2 = new DegreeAttribute(2),
			D3 = new DegreeAttribute(3), D4 = new DegreeAttribute(4), D5 = new DegreeAttribute(5);

	@Test
	void refinementCarriesDegreesAlongTheGivenEdges() {
		// Node 0 has three leaves and the path 0-4-5-6; degree 4 needs three rounds to reach 6.
		Graph2D broom = graph(7, 0,1, 0,2, 0,3, 0,4, 4,5, 5,6);
		Node end = node(broom, 6);
		// Node 4's only incoming edge is 0→4, the one that joins the hub to the path.
		Edge hubToPath = node(broom, 4).inEdges().edge();
		for (TransferFunction function : List.of(new TransferFunctionConvergence(), new TransferFunctionN())) {
			AttributeNumberMap degrees = new AttributeNumberMap(
					ClassificatorRegistry.getClassificatorRegistry().get("dc").classify(broom));
			// With every edge in use, the hub's degree 4 reaches node 6 through nodes 4 and 5.
			assertTrue(function.refine(degrees).get(end).get(D4) > 0);
			// With only 0→4 given, node 6 receives none of degree 4.
			assertEquals(0, function.refine(degrees, List.of(hubToPath)).get(end).get(D4));
			// A distance function that returns null for every edge leaves node 6 with nothing but
			// its own degree 1, counted once.
			function.setDist(new DistanceFunction() {
				public AttributeNumber dist(Edge edge, Node src, Node tgt, AttributeNumber attributeNumber) {
					return null;
				}
			});
			assertEquals(new AttributeNumber(D1, 1), function.refine(degrees).get(end));
		}
	}

	@Test
	void attributesAreContainedByTheirOwnRules() {
		assertTrue(D2.isContained(D5));
		assertFalse(D5.isContained(D2));
		assertFalse(D2.isContained(new LongestPathAttribute(0, 2)));
		// In these two cases a smaller second value is contained whatever the first value is, and
		// a larger one is not.
		assertTrue(new LongestPathAttribute(3, 1).isContained(new LongestPathAttribute(1, 2)));
		assertFalse(new LongestPathAttribute(1, 3).isContained(new LongestPathAttribute(1, 2)));
		assertTrue(new ConnectivityDegreeAttribute(1, 0.5).isContained(new ConnectivityDegreeAttribute(2, 0.5)));
		assertFalse(new ConnectivityDegreeAttribute(3, 0.5).isContained(new ConnectivityDegreeAttribute(2, 0.5)));
		// The triangle attribute is contained in the square one but not the reverse; wrapped in
		// labels, containment also needs the labels to match.
		SingleNodePathCycleAttribute triangle = new SingleNodePathCycleAttribute(0, 2, Set.of(3));
		SingleNodePathCycleAttribute square = new SingleNodePathCycleAttribute(0, 2, Set.of(4));
		assertTrue(triangle.isContained(square));
		assertFalse(square.isContained(triangle));
		assertTrue(new LabelAttribute(triangle, "A").isContained(new LabelAttribute(square, "A")));
		assertFalse(new LabelAttribute(triangle, "A").isContained(new LabelAttribute(square, "B")));
		TreeMap<Integer, Integer> one = new TreeMap<Integer, Integer>(java.util.Map.of(3, 1));
		TreeMap<Integer, Integer> two = new TreeMap<Integer, Integer>(java.util.Map.of(3, 1, 4, 1));
		// A smaller first value with a subset of the entries is contained; a larger entry set, or
		// a larger first value, is not.
		assertTrue(new BFSAttribute(1, one).isContained(new BFSAttribute(2, two)));
		assertFalse(new BFSAttribute(2, two).isContained(new BFSAttribute(2, one)));
		assertFalse(new BFSAttribute(2, one).isContained(new BFSAttribute(1, two)));
	}

	@Test
	void attributeNumberPairsEachAttributeWithItsOwnPartner() {
		AttributeNumber d1d2 = new AttributeNumber(D1, 1);
		d1d2.set(D2, 1);
		// Two distinct attributes can't fit into a count that holds only one.
		assertFalse(d1d2.isContained(new AttributeNumber(D2, 1)));
		assertTrue(new AttributeNumber(D1, 1).isContained(new AttributeNumber(D2, 1)));
		// Two of D1 can't fit into one of D2.
		assertFalse(new AttributeNumber(D1, 2).isContained(new AttributeNumber(D2, 1)));
		// d(1) twice fits only d(4) twice, so the two slots of rhs must be swapped.
		AttributeNumber twiceD1 = new AttributeNumber(D1, 2);
		twiceD1.set(D3, 1);
		AttributeNumber rhs = new AttributeNumber(D3, 1);
		rhs.set(D4, 2);
		assertTrue(twiceD1.isContained(rhs));
	}
}
