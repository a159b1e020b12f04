/*
 * Tests GraphList and GraphHash, which keep one value per class of isomorphic graphs, their
 * loading of GML files through a listener, and the equality of GraphEntry. gml builds the text of
 * a small GML file, and TestGraphs supplies the in-memory graphs.
 */
package itgi.util;

import static itgi.TestGraphs.*;
import static org.junit.jupiter.api.Assertions.*;

import itgi.algo.gi.GraphIsomorphyAlgorithm;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import y.base.Graph;

class GraphMapTest {
	/**
	 * Six nodes like C6, but a path, so it forms a class of its own.
	 */
	private static final Graph PATH = graph(6, 0,1, 1,2, 2,3, 3,4, 4,5);

	/**
	 * An argument starting with - opens an edge from the rest of it to the next argument, which
	 * ++i consumes; any other argument is a node id that is also its label, so gml("1", "2", "-1",
	 * "2") gives two nodes and the edge 1→2.
	 */
	private static String gml(String... nodesAndEdges) {
		StringBuilder gml = new StringBuilder("Creator \"test\"\ngraph [\n  directed 1\n");
		for (int i = 0; i < nodesAndEdges.length; i++) {
			if (nodesAndEdges[i].startsWith("-"))
				gml.append("  edge [ source ").append(nodesAndEdges[i].substring(1))
					.append(" target ").append(nodesAndEdges[++i]).append(" graphics [ fill \"#000000\" ] ]\n");
			else
				gml.append("  node [ id ").append(nodesAndEdges[i]).append(" label \"").append(nodesAndEdges[i])
					.append("\" graphics [ x 1.0 y 2.0 ] LabelGraphics [ text \"x\" ] ]\n");
		}
		return gml.append("]\n").toString();
	}

	@Test
	void graphListStoresGraphsUpToIsomorphism() {
		GraphList<String> list = new GraphList<String>();
		list.set(PATH, "p");
		Map.Entry<Graph, String> c6 = list.create(graph(6, C6));
		// An isomorphic graph gets the same entry object back instead of a new one.
		assertSame(c6, list.create(graph(6, C6_SHUFFLED)));
		assertEquals(PATH, list.findValue("p").getKey());
		assertNull(list.findValue("none"));
		assertTrue(list.contains(graph(6, C6_SHUFFLED)));
		assertFalse(list.contains(graph(6, TWO_TRIANGLES)));
		// Setting through the shuffled copy replaces the value of the C6 class and still leaves
		// two classes.
		list.set(graph(6, C6_SHUFFLED), "c");
		assertEquals("c", list.get(graph(6, C6)));
		assertSame(c6, list.find(graph(6, C6)));
		assertEquals(2, list.size());
	}

	@Test
	void graphHashStoresGraphsByTheirHistograms() {
		GraphHash<String> hash = new GraphHash<String>();
		hash.set(graph(6, C6), "x");
		assertEquals("x", hash.get(graph(6, C6_SHUFFLED)));
		Map.Entry<Graph, String> path = hash.create(PATH);
		// Edge 5→4 points against the path, so this graph matches PATH only when directions are
		// ignored, yet find returns the path's entry.
		assertSame(path, hash.find(graph(6, 5,4, 3,4, 2,3, 1,2, 0,1)));
		assertTrue(hash.contains(PATH));
		assertFalse(hash.contains(graph(6, TWO_TRIANGLES)));
		assertEquals(2, hash.size());
		assertEquals(2, hash.getEntrys().size());
	}

	@Test
	void loadingGmlFilesGroupsThemAndSkipsOthers(@TempDir Path dir) throws IOException {
		// a.gml and b.gml are 4-cycles with different ids and edge order; c.gml is a triangle with
		// a pendant, also with four nodes and four edges.
		Files.writeString(dir.resolve("a.gml"), gml("1", "2", "3", "4", "-1", "2", "-2", "3", "-3", "4", "-4", "1"));
		Files.writeString(dir.resolve("b.gml"), gml("40", "30", "20", "10", "-30", "20", "-10", "40", "-20", "10", "-30", "40"));
		Files.writeString(dir.resolve("c.gml"), gml("1", "2", "3", "4", "-1", "2", "-2", "3", "-3", "1", "-1", "4"));
		Files.writeString(dir.resolve("notes.txt"), "not a graph");
		for (GraphMap<File> map : List.<GraphMap<File>>of(new GraphList<File>(), new GraphHash<File>())) {
			Map<String, Map.Entry<Graph, File>> entries = new HashMap<String, Map.Entry<Graph, File>>();
			map.loadDir(dir.toFile(), (entry, file, graph2d) -> {
				// assertNull fails if any file is reported twice.
				assertNull(entries.put(file.getName(), entry));
				assertEquals(4, graph2d.N());
			});
			assertEquals(Set.of("a.gml", "b.gml", "c.gml"), entries.keySet());
			assertSame(entries.get("a.gml"), entries.get("b.gml"));
			assertNotSame(entries.get("a.gml"), entries.get("c.gml"));
			assertEquals(2, map.size());
		}
	}

	@Test
	void loadingClosesEachFileAndFailsOnMalformedGml(@TempDir Path dir) throws IOException {
		File path = dir.resolve("a.gml").toFile();
		Files.writeString(path.toPath(), gml("1", "2", "3", "-1", "2", "-2", "3"));
		File[] files = new File[100];
		Arrays.fill(files, path);
		for (GraphMap<File> map : List.<GraphMap<File>>of(new GraphList<File>(), new GraphHash<File>())) {
			// Counts this process's open descriptors on Linux before and after reading one file
			// 100 times; keeping one descriptor per file would exceed the slack of 10.
			long open = Files.list(Path.of("/proc/self/fd")).count();
			map.load(files, null);
			assertTrue(Files.list(Path.of("/proc/self/fd")).count() < open + 10);
		}

		File bad = dir.resolve("bad.gml").toFile();
		// A truncated GML file must come out of load as an IOException.
		Files.writeString(bad.toPath(), "graph [ node [ id 1 ");
		assertThrows(IOException.class, () -> new GraphHash<File>().load(new File[] { bad }, null));
	}

	@Test
	void graphEntriesOfIsomorphicGraphsAreEqual() {
		GraphIsomorphyAlgorithm gia = new GraphIsomorphyAlgorithm();
		GraphEntry<String> c6 = new GraphEntry<String>(gia, graph(6, C6), null);
		GraphEntry<String> shuffled = new GraphEntry<String>(gia, graph(6, C6_SHUFFLED), "s");
		// Entries compare by isomorphism of their graphs; the differing values, null and "s",
		// don't matter.
		assertEquals(c6, shuffled);
		assertEquals(c6.hashCode(), shuffled.hashCode());
		assertNotEquals(c6, new GraphEntry<String>(gia, graph(6, TWO_TRIANGLES), null));
	}
}
