/*
 * Tests the isomorphism check on small graphs from TestGraphs: its answers under different
 * classificators and with directed edges, the fast check, what a listener is sent, histogram
 * equality, a caller's equivalence function, and NodeNodeList. Recorder is the listener: it stores
 * codes and difference keys, counts mappings, notes warnings and asserts that every mapping it
 * gets keeps nodes distinct and carries edges onto edges. Several tests reuse one algorithm and
 * change its listener and settings between checks.
 */
package itgi.algo.gi;

import static itgi.TestGraphs.*;
import static org.junit.jupiter.api.Assertions.*;

import itgi.algo.classification.ClassificatorRegistry;
import itgi.algo.transfer.AttributeNumber;
import itgi.algo.transfer.DistanceFunction;
import itgi.algo.transfer.EquivalenceFunction;
import itgi.algo.transfer.TransferFunctionConvergence;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import y.base.Edge;
import y.base.Graph;
import y.base.Node;
import y.view.Graph2D;

class GraphIsomorphyAlgorithmTest {

	/** Records what the algorithm sends and checks each mapping it receives. */
	static class Recorder implements GraphIsomorphyListener {
		/**
		 * True asks the algorithm for every mapping, false for the first one only.
		 */
		final boolean all;
		final List<Integer> codes = new ArrayList<Integer>();
		int mappings = 0;
		List<AttributeNumber> differenceKeys = null;
		boolean warned = false;

		Recorder(boolean all) {
			this.all = all;
		}
		public boolean enumerateAll() {
			return all;
		}
		public void receiveCode(int code) {
			codes.add(code);
		}
		public void receiveDifferenceKeys(AttributeNumberHistogramm musterHist,
				AttributeNumberHistogramm hostHist, List<AttributeNumber> differenceKeys) {
			this.differenceKeys = differenceKeys;
		}
		/**
		 * Requires as many distinct images as the host has nodes, so with equal node counts the
		 * map is one-to-one and onto; each muster edge must land on a host edge that joins the
		 * images of its ends, compared without regard to direction.
		 */
		public void receiveMapping(NodeNodeMap nodeMap, EdgeEdgeMap edgeMap) {
			mappings++;
			Set<Node> images = new HashSet<Node>();
			for (Iterator<Node> iter = nodeMap.getFromGraph().nodeObjects(); iter.hasNext();)
				images.add(nodeMap.get(iter.next()));
			assertEquals(nodeMap.getToGraph().N(), images.size());
			for (Iterator<Edge> iter = edgeMap.getFromGraph().edgeObjects(); iter.hasNext();) {
				Edge e = iter.next();
				Edge h = edgeMap.get(e);
				assertEquals(Set.of(h.source(), h.target()),
						Set.of(nodeMap.get(e.source()), nodeMap.get(e.target())));
			}
		}
		public void receiveBacktrack(int backtrack) {
		}
		public void warnClassificatorProblems(AttributeHistogramm muster_histogramm,
				AttributeHistogramm host_histogramm) {
			warned = true;
		}
	}

	private static GraphIsomorphyAlgorithm algorithm(String classificator, boolean directed) {
		return new GraphIsomorphyAlgorithm(
				ClassificatorRegistry.getClassificatorRegistry().get(classificator), directed);
	}

	@Test
	void checkBacktracksToTheRightAnswer() {
		GraphIsomorphyAlgorithm gia = new GraphIsomorphyAlgorithm();
		assertTrue(gia.check(graph(6, C6), graph(6, C6_SHUFFLED)));
		// Every node of C6 and of the two triangles has degree 2, so degrees alone don't separate
		// them.
		assertFalse(gia.check(graph(6, C6), graph(6, TWO_TRIANGLES)));
		assertFalse(algorithm("dc", false).check(graph(6, C6), graph(6, TWO_TRIANGLES)));

		GraphIsomorphyAlgorithm directed = algorithm("bfsc", true);
		// 0→1→2 against 1→2→0 is the same directed path; in the next pair node 1 has two outgoing
		// edges, so the directions rule it out.
		assertTrue(directed.check(graph(3, 0,1, 1,2), graph(3, 2,0, 1,2)));
		assertFalse(directed.check(graph(3, 0,1, 1,2), graph(3, 1,0, 1,2)));
	}

	@Test
	void everyConnectedPartIsMappedOntoFreeHostNodes() {
		// Both graphs have 10 nodes, 10 edges and degree 2 everywhere, and the check is run in
		// both directions.
		Graph twoTrianglesAndSquare = graph(10, 0,1, 1,2, 2,0, 3,4, 4,5, 5,3, 6,7, 7,8, 8,9, 9,6);
		Graph triangleAndHeptagon = graph(10, 0,1, 1,2, 2,0, 3,4, 4,5, 5,6, 6,7, 7,8, 8,9, 9,3);
		GraphIsomorphyAlgorithm gia = algorithm("dc", false);
		assertFalse(gia.check(twoTrianglesAndSquare, triangleAndHeptagon));
		assertFalse(gia.check(triangleAndHeptagon, twoTrianglesAndSquare));
	}

	@Test
	void fastCheckAnswersFromTheHistogramsUnlessTheClassesAreTooFew() {
		// Two triangles with a pendant each, and a 6-cycle with two opposite pendants: the
		// degree refinement cannot tell them apart.
		Graph pendantTriangles = graph(8, 0,1, 1,2, 2,0, 0,3, 4,5, 5,6, 6,4, 4,7);
		Graph pendantCycle = graph(8, 0,1, 1,2, 2,3, 3,4, 4,5, 5,0, 0,6, 3,7);
		GraphIsomorphyAlgorithm gia = algorithm("dc", false);
		assertFalse(gia.check(pendantTriangles, pendantCycle));
		gia.setFastCheck(true);
		// With fast check on, the same non-isomorphic pair is reported isomorphic.
		assertTrue(gia.check(pendantTriangles, pendantCycle));

		Recorder recorder = new Recorder(true);
		gia.setGraphIsomorphyListener(recorder);
		// Here the listener is warned about the classes, the result stays false, and
		// NO_ISOMORPHY_FOUND is the only code sent.
		assertFalse(gia.check(graph(6, C6), graph(6, TWO_TRIANGLES)));
		assertTrue(recorder.warned);
		assertEquals(List.of(GraphIsomorphyAlgorithm.NO_ISOMORPHY_FOUND), recorder.codes);
	}

	@Test
	void listenerReceivesMappingsDifferencesAndProtocol() {
		GraphIsomorphyAlgorithm gia = new GraphIsomorphyAlgorithm();
		Recorder all = new Recorder(true);
		gia.setGraphIsomorphyListener(all);
		assertTrue(gia.check(graph(6, C6), graph(6, C6_SHUFFLED)));
		// The 6-cycle has 12 automorphisms, 6 rotations times 2 reflections, so there are 12
		// distinct mappings onto its shuffled copy.
		assertEquals(12, all.mappings);

		Recorder first = new Recorder(false);
		gia.setGraphIsomorphyListener(first);
		gia.setDoProtocol(true);
		assertTrue(gia.check(graph(6, C6), graph(6, C6_SHUFFLED)));
		assertEquals(1, first.mappings);
		// With protocol on, the first ten codes are a fixed sequence ending in ISOMORPHY_FOUND,
		// and the last code sent is PROTOCOL_END_BACKTRACKING.
		assertEquals(List.of(3, 4, 5, 6, 7, 8, 9, 10, 11, GraphIsomorphyAlgorithm.ISOMORPHY_FOUND),
				first.codes.subList(0, 10));
		assertEquals(GraphIsomorphyAlgorithm.PROTOCOL_END_BACKTRACKING,
				first.codes.get(first.codes.size() - 1));

		Recorder failed = new Recorder(true);
		gia.setGraphIsomorphyListener(failed);
		gia.setDoProtocol(false);
		// A failed check hands over a non-empty list of difference keys and no mapping.
		assertFalse(gia.check(graph(6, C6), graph(6, TWO_TRIANGLES)));
		assertFalse(failed.differenceKeys.isEmpty());
		assertEquals(0, failed.mappings);
	}

	@Test
	void histogramsAgreeForIsomorphicGraphsOnly() {
		GraphIsomorphyAlgorithm gia = new GraphIsomorphyAlgorithm();
		AttributeNumberHistogramm c6 = gia.getHistogram(graph(6, C6));
		AttributeNumberHistogramm shuffled = gia.getHistogram(graph(6, C6_SHUFFLED));
		// Isomorphic graphs give equal histograms with equal hashes, while the two triangles give
		// a different one.
		assertEquals(c6, shuffled);
		assertEquals(c6.hashCode(), shuffled.hashCode());
		assertNotEquals(c6, gia.getHistogram(graph(6, TWO_TRIANGLES)));
	}

	@Test
	void givenEquivalenceFunctionIsUsed() {
		// A one-element array lets the anonymous class count calls, since a captured local must be
		// effectively final.
		int[] calls = { 0 };
		EquivalenceFunction counting = new EquivalenceFunction() {
			public boolean equiv(AttributeNumber next, AttributeNumber prev) {
				calls[0]++;
				return super.equiv(next, prev);
			}
		};
		GraphIsomorphyAlgorithm gia = new GraphIsomorphyAlgorithm(new TransferFunctionConvergence(),
				counting, new DistanceFunction(),
				ClassificatorRegistry.getClassificatorRegistry().getDefault(), false, false, true);
		assertTrue(gia.check(graph(6, C6), graph(6, C6_SHUFFLED)));
		// Passes only if check consults the supplied function at least once.
		assertTrue(calls[0] > 0);
	}

	@Test
	void nodeNodeListKeepsOnePairPerHostNode() {
		Graph2D muster = graph(2);
		Graph2D host = graph(2);
		NodeNodeList list = new NodeNodeList();
		list.add(node(muster, 0), node(host, 0));
		// A second pair for the same host node leaves the size at 1.
		list.add(node(muster, 1), node(host, 0));
		assertEquals(1, list.size());
		list.add(node(muster, 1), node(host, 1));
		assertEquals(2, list.size());
	}
}
