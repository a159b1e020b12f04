/*
 * Receives from GraphIsomorphyAlgorithm its status and protocol codes, each mapping found with the
 * backtrack count, and the differing colour keys. It also gets warnings about weak classification,
 * and after each mapping enumerateAll decides whether the search continues.
 */
package itgi.algo.gi;

import itgi.algo.transfer.AttributeNumber;

import java.util.List;

public interface GraphIsomorphyListener {	
	public boolean enumerateAll();
	public void receiveCode(int code);
	public void receiveDifferenceKeys(
		AttributeNumberHistogramm musterHist,
		AttributeNumberHistogramm hostHist,
		List<AttributeNumber> differenceKeys);
	public void receiveMapping(NodeNodeMap nodeMap, EdgeEdgeMap edgeMap);
	public void receiveBacktrack(int backtrack);
	public void warnClassificatorProblems(AttributeHistogramm muster_histogramm, AttributeHistogramm host_histogramm);
}
