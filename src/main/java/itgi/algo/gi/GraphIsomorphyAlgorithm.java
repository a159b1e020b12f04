/*
 * Tests whether the muster graph maps onto the host graph node for node and edge for edge. Each
 * graph is classified into attributes. The attributes are turned into numbered colours, refined by
 * the transfer function, and summarised in a colour histogram; initMuster also fixes the order in
 * which muster edges are visited. check compares sizes and histograms, and in fast mode it may
 * answer from the histograms alone. Otherwise it fills candidate host edges for each muster edge
 * and runs a recursive search that extends nodeMap and edgeMap one muster edge at a time. A
 * listener, when set, gets status and protocol codes and each mapping found, and decides whether
 * the search goes on.
 */
package itgi.algo.gi;

import itgi.algo.classification.AttributeMap;
import itgi.algo.classification.Classificator;
import itgi.algo.classification.ClassificatorRegistry;
import itgi.algo.transfer.AttributeNumber;
import itgi.algo.transfer.AttributeNumberMap;
import itgi.algo.transfer.DistanceFunction;
import itgi.algo.transfer.EquivalenceFunction;
import itgi.algo.transfer.TransferFunction;
import itgi.algo.transfer.TransferFunctionConvergence;
import itgi.util.ds.BooleanEdgeMap;
import itgi.util.ds.BooleanNodeMap;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import y.base.Edge;
import y.base.EdgeCursor;
import y.base.Graph;
import y.base.Node;

/**
 * Cached classification data for muster and host persists between calls, so one muster can be
 * checked against many hosts. Each search writes nodeMap, edgeMap, isomorphy and backtrack as
 * instance fields, so an instance runs one check at a time.
 */
public class GraphIsomorphyAlgorithm {	
	/**
	 * Codes 0 to 2 report results through sendCode. Codes 3 to 12 mark the start and end of each
	 * stage and are sent only when doProtocol is on and a listener is set.
	 */
	public static final int ISOMORPHY_FOUND = 0;
	public static final int NO_ISOMORPHY_FOUND = 2;
	public static final int SAME_INSTANCE = 1;
	public static final int PROTOCOL_START_CLASSIFICATION_MUSTER = 3;
	public static final int PROTOCOL_END_CLASSIFICATION_MUSTER = 4;
	public static final int PROTOCOL_START_TRANSFER_MUSTER = 5;
	public static final int PROTOCOL_END_TRANSFER_MUSTER = 6;
	public static final int PROTOCOL_START_CLASSIFICATION_HOST = 7;
	public static final int PROTOCOL_END_CLASSIFICATION_HOST = 8;
	public static final int PROTOCOL_START_TRANSFER_HOST = 9;
	public static final int PROTOCOL_END_TRANSFER_HOST = 10;
	public static final int PROTOCOL_START_BACKTRACKING = 11;
	public static final int PROTOCOL_END_BACKTRACKING = 12;
	/**
	 * Uses the registry's default classificator in undirected mode; everything else is as in the
	 * next constructor.
	 */
	public GraphIsomorphyAlgorithm() {
		this(ClassificatorRegistry.getClassificatorRegistry().getDefault(), false);
	}
	/**
	 * Uses a convergence transfer function and fresh equivalence and distance functions, with
	 * fastCheck off and initialize on, so setMuster and setHost classify at once.
	 */
	public GraphIsomorphyAlgorithm(Classificator classificator, boolean directed) {
		this(
			new TransferFunctionConvergence(),
			new EquivalenceFunction(),
			new DistanceFunction(),
			classificator,
			directed,
			false,
			true
		);
	}
	public GraphIsomorphyAlgorithm(
		TransferFunction transferFunction,
		EquivalenceFunction equivalenceFunction,
		DistanceFunction distanceFuntion,
	    Classificator classificator,
	    boolean directed,
	    boolean fastCheck,
	    boolean initialize) {
		// The transfer function must be set before the two calls below, because those setters pass
		// their function into whatever getTransferFunction returns; a null here makes it create
		// the default one.
		setTransferFunction(transferFunction);
		setEquivalenceFunction(equivalenceFunction);
		setDistanceFuntion(distanceFuntion);
		setClassificator(classificator);
		setDirected(directed);
		setFastCheck(fastCheck);
		setInitialize(initialize);
	}
	private Classificator classificator = null;
	private DistanceFunction distanceFuntion = null;
	/**
	 * Rebuilt for every search; once the listener stops enumeration, the two maps keep the mapping
	 * just found.
	 */
	private EdgeEdgeMap edgeMap;
	/**
	 * Set true before each search. After each full mapping it takes the listener's answer, and
	 * false unwinds the recursion without undoing the mapping.
	 */
	private boolean enumerateAll = false;
	private EquivalenceFunction equivalenceFunction = null;
	private boolean fastCheck = false;
	private GraphIsomorphyListener graphIsomorphyListener = null;
	private Graph host = null;
	private AttributeMap hostAttributeMap;
	private AttributeNumberHistogramm hostAttributeNumberHistogramm;
	private AttributeNumberMap hostAttributeNumberMap;
	private boolean initialize = true;
	/**
	 * Stay false until the matching init method completes; check runs that init lazily while they
	 * are false.
	 */
	private boolean isInitializedHost;
	private boolean isInitializedMuster;
	private boolean isomorphy;
	private Graph muster = null;
	private AttributeMap musterAttributeMap;
	private AttributeNumberHistogramm musterAttributeNumberHistogramm;
	private AttributeNumberMap musterAttributeNumberMap;
	private NodeNodeMap nodeMap;
	private TransferFunction transferFunction = null;
	/**
	 * Built by initMuster; each EdgeMatch also carries host candidates, which are refilled on
	 * every check.
	 */
	private Vector<EdgeMatch> visitingOrder;
	/**
	 * Counts returns from recursive calls during one search and is passed to the listener with
	 * each mapping.
	 */
	private int backtrack;
	private boolean directed = false;
	private AttributeHistogramm musterAttributeHistogramm = null;
	private AttributeHistogramm hostAttributeHistogramm = null;
	private boolean classificatorProblems = false;
	private boolean doProtocol = false;
	public void setDoProtocol(boolean doProtocol) {
		this.doProtocol = doProtocol;
	}
	/**
	 * Tries to map visitingOrder[j] and every edge after it, given the pairs already in nodeMap
	 * and edgeMap. The case depends on which ends of the muster edge are already mapped: none,
	 * only the target, only the source, or both. Each tentative assignment is undone after the
	 * recursive call unless enumerateAll has turned false. In that case the method returns and
	 * leaves the mapping in place.
	 */
	private void backtrack(int j){
		// All muster edges are mapped one-to-one. Since check demands equal edge counts, the edge
		// mapping then covers the whole host.
		if (visitingOrder.size() == j){
			isomorphy = true;
			if (graphIsomorphyListener != null){
				this.sendCode(GraphIsomorphyAlgorithm.ISOMORPHY_FOUND);
				graphIsomorphyListener.receiveBacktrack(backtrack);
				graphIsomorphyListener.receiveMapping(nodeMap, edgeMap);
				// Without a listener, enumerateAll stays true, so the search runs through every
				// remaining mapping.
				enumerateAll = graphIsomorphyListener.enumerateAll();
			}
		} else {
			EdgeMatch currentMatch = visitingOrder.get(j);
			Edge musterEdge = currentMatch.musterEdge;
			if (edgeMap.get(musterEdge) == null){
				Node p = musterEdge.source();
				Node q = musterEdge.target();
				Node pStern = nodeMap.get(p);
				Node qStern = nodeMap.get(q);
				// Neither end is mapped yet, so only this edge's precomputed candidates are
				// scanned.
				if (pStern == null && qStern == null) {
					for (Iterator<Edge> iter = currentMatch
							.getCandidates()
							.iterator(); iter.hasNext();) {
						Edge edgeToTest = iter.next();
						// A host edge already used by another pattern edge cannot be reused, and
						// its ends must not be the images of other pattern nodes, keeping both
						// mappings one-to-one.
						if (edgeMap.getInv(edgeToTest) == null
								&& nodeMap.getInv(edgeToTest.source()) == null
								&& nodeMap.getInv(edgeToTest.target()) == null)	{
							pStern = edgeToTest.source();
							qStern = edgeToTest.target();

							// First orientation maps p to the host edge's source and q to its
							// target.
							if (musterAttributeNumberMap.get(p).equals(hostAttributeNumberMap.get(pStern))
									&& musterAttributeNumberMap.get(q).equals(hostAttributeNumberMap.get(qStern)))	{
								nodeMap.set(p, pStern);
								nodeMap.set(q, qStern);
								edgeMap.set(musterEdge, edgeToTest);
								if (enumerateAll){
									backtrack(j + 1);
									backtrack++;
								}
								// Reached after the recursion only if a full mapping switched
								// enumerateAll off; returning keeps the assignment.
								if (!enumerateAll)
									return;
								// Undo before the next option so that later candidates see these
								// nodes and this edge as free.
								nodeMap.set(p, null);
								nodeMap.set(q, null);
								edgeMap.set(musterEdge, null);
							}
							// Undirected mode only: the reversed orientation. For example, muster
							// edge p(3)-q(5) and host edge s(5)-t(3) fail above but here map p to
							// t and q to s. In directed mode a candidate whose ends are coloured
							// the other way round fails both tests.
							if (!directed
								&& musterAttributeNumberMap
									.get(p)
									.equals(hostAttributeNumberMap.get(qStern))
								&& musterAttributeNumberMap
									.get(q)
									.equals(hostAttributeNumberMap.get(pStern))) {
								nodeMap.set(p, qStern);
								nodeMap.set(q, pStern);
								edgeMap.set(musterEdge, edgeToTest);
								if (enumerateAll){
									backtrack(j + 1);
									backtrack++;
								}
								if (!enumerateAll)
									return;
								nodeMap.set(p, null);
								nodeMap.set(q, null);
								edgeMap.set(musterEdge, null);
							}
						}
					}
					return;
				}
				// Only q is mapped. The edges of qStern supply p's image as their opposite end; in
				// directed mode only incoming edges count, so the host edge points at qStern. That
				// end must be unused and have p's colour.
				if (pStern == null && qStern != null){
					EdgeCursor ec = directed
							? qStern.inEdges()
							: qStern.edges();
					for (; ec.ok(); ec.next()) {
						Edge edgeToTest = ec.edge();
						if (edgeMap.getInv(edgeToTest) == null){
							pStern = edgeToTest.opposite(qStern);
							if (nodeMap.getInv(pStern) == null
								&& musterAttributeNumberMap
									.get(p)
									.equals(hostAttributeNumberMap.get(pStern))) {
								nodeMap.set(p, pStern);
								edgeMap.set(musterEdge, edgeToTest);
								if (enumerateAll){
									backtrack(j + 1);
									backtrack++;
								}
								if (!enumerateAll)
									return;
								nodeMap.set(p, null);
								edgeMap.set(musterEdge, null);
							}
						}
					}
					return;
				}
				// Mirror of the case above: the edges of pStern supply q's image, and in directed
				// mode only outgoing edges count.
				if (pStern != null && qStern == null){
					EdgeCursor ec = directed
							? pStern.outEdges()
							: pStern.edges();
					for (; ec.ok(); ec.next()) {
						Edge edgeToTest = ec.edge();
						if (edgeMap.getInv(edgeToTest) == null){
							qStern = edgeToTest.opposite(pStern);
							if (nodeMap.getInv(qStern) == null
								&& musterAttributeNumberMap
									.get(q)
									.equals(hostAttributeNumberMap.get(qStern))) {
								nodeMap.set(q, qStern);
								edgeMap.set(musterEdge, edgeToTest);
								if (enumerateAll){
									backtrack(j + 1);
									backtrack++;
								}
								if (!enumerateAll)
									return;
								nodeMap.set(q, null);
								edgeMap.set(musterEdge, null);
							}
						}
					}
					return;
				}
				// Both ends are mapped, as for an edge that closes a cycle. A single host edge
				// between the images is looked up, so the step either extends the mapping or
				// dead-ends without branching.
				if (pStern != null && qStern != null){
					Edge edgeToTest = directed
							? pStern.getEdgeTo(qStern)
							: pStern.getEdge(qStern);
					if (edgeToTest != null) {
						if (edgeMap.getInv(edgeToTest) == null){
							edgeMap.set(musterEdge, edgeToTest);
							if (enumerateAll){
								backtrack(j + 1);
								backtrack++;
							}
							if (!enumerateAll)
								return;
							edgeMap.set(musterEdge, null);
						}
					}
				}
			}
		}
	}
	/**
	 * Fills each EdgeMatch with the host edges whose end colours equal those of the pattern edge's
	 * source and target. For example, a pattern edge with colours (3,5) collects every host edge
	 * that has one end coloured 3 and the other coloured 5. When both colours are equal only the
	 * outgoing edges are walked, so each host edge enters once.
	 */
	private void calculateCandidates(Vector<EdgeMatch> visitingOrder) {	
		// Nothing is filled while no host histogram exists.
		if (hostAttributeNumberHistogramm != null) {
			for (EdgeMatch match : visitingOrder) {
				Edge musterEdge = match.musterEdge;
				Node p = musterEdge.source();
				AttributeNumber ap = musterAttributeNumberMap.get(p);
				Node q = musterEdge.target();
				AttributeNumber aq = musterAttributeNumberMap.get(q);
				// The lists live in the EdgeMatch objects across checks against different hosts,
				// so they are emptied first.
				match.getCandidates().clear();
				List<Node> candidatesForN1 = hostAttributeNumberHistogramm
					.getList(ap);
				// A colour absent from the host gives null and therefore no candidates.
				if (candidatesForN1 != null)
					for (Node hostSource : candidatesForN1) 					
						for (EdgeCursor ec = ap.equals(aq) ? hostSource.outEdges() : hostSource.edges(); ec.ok(); ec.next()) {
							Edge hostEdge = ec.edge();
							Node hostTarget = hostEdge.opposite(hostSource);
							if (aq.equals(hostAttributeNumberMap.get(hostTarget)))
								match.getCandidates().add(hostEdge);
						}
			}
		}	
	}
	/**
	 * Breadth-first order over the pattern, starting at a node from the smallest colour class so
	 * the first edge has few candidates. Edges that close a cycle, with both ends already seen, go
	 * first in each node's batch, so they prune early. The walk starts again from each node it has
	 * not reached, so every connected part enters the order.
	 */
	private Vector<EdgeMatch> calculateVisitingOrder(Graph muster) {
		Vector<EdgeMatch> ret = new Vector<EdgeMatch>();
		List<Node> minClass = null;
		// values() holds one node list per refined colour. The smallest list wins, and on ties the
		// first one found is kept.
		for (List<Node> anClass : musterAttributeNumberHistogramm.values()) {
			if (minClass == null || anClass.size() < minClass.size())
				minClass = anClass;
		}
		// An empty order makes backtrack(0) report a match at once.
		if ((minClass == null) || (minClass.isEmpty()))
			return ret;
		else if (minClass != null) {
			BooleanNodeMap visitedNodes = new BooleanNodeMap(muster);
			BooleanEdgeMap visitedEdges = new BooleanEdgeMap(muster);
			LinkedList<Node> visitList = new LinkedList<Node>();
			Node min = minClass.get(0);
			visitList.add(min);
			visitedNodes.set(min, true);
			// This iterator over all nodes only moves forward; it supplies restart points for
			// parts not yet reached.
			Iterator<Node> unvisited = muster.nodeObjects();
			while (!visitList.isEmpty()) {
				Node ptrN = visitList.removeFirst();
				EdgeCursor ec = ptrN.edges();
				// Edges found from one node collect here, cycle-closing ones at the front, and are
				// appended as one batch.
				LinkedList<EdgeMatch> append = new LinkedList<EdgeMatch>();
				while (ec.ok()) {
					Edge ptrE = ec.edge();
					if (!visitedEdges.get(ptrE)) {
						Node n1 = ptrE.source();
						Node n2 = ptrE.target();
						EdgeMatch ptrEM = new EdgeMatch(ptrE);
						if (visitedNodes.get(n1) && visitedNodes.get(n2))
							append.addFirst(ptrEM);
						else {
							if (!visitedNodes.get(n1)) {
								visitList.add(n1);
								visitedNodes.set(n1, true);
							}
							if (!visitedNodes.get(n2)) {
								visitList.add(n2);
								visitedNodes.set(n2, true);
							}
							append.addLast(ptrEM);
						}
						// Marking the edge keeps it from being added again when it is met from its
						// other end.
						visitedEdges.set(ptrE, true);
					}
					ec.next();
				}
				ret.addAll(append);
				// When the queue is empty, the next unreached node becomes a new start. Nodes
				// without edges join the walk but add no EdgeMatch, so they never get an image in
				// nodeMap.
				while (visitList.isEmpty() && unvisited.hasNext()) {
					Node next = unvisited.next();
					if (!visitedNodes.get(next)) {
						visitList.add(next);
						visitedNodes.set(next, true);
					}
				}
			}
		}
		ret.trimToSize();
		return ret;
	}
	/**
	 * The result is true for the same instance. It is false on null, on a size mismatch or on
	 * different colour histograms. In fast mode it is the histogram result alone; otherwise it is
	 * whether the search found a mapping. The search recurses once per muster edge.
	 */
	public boolean check()
		throws
			OutOfMemoryError,
			StackOverflowError {
		// Two null graphs also take this branch and return true.
		if (muster == host){
			sendCode(SAME_INSTANCE);
			return true;
		}
		if (muster == null || host == null)
			return false;  //one or more graphs null
		if (muster.N() != host.N() || muster.E() != host.E())
			return false; //number of edges or nodes is different
		// Lazy initialisation, needed when initialize was off.
		if (!isInitializedMuster)
			initMuster();
		if (!isInitializedHost)
			initHost();
		classificatorProblems = false;
		// If either side's raw attribute histogram has at most one entry, the fast path below is
		// not taken and a full search runs.
		if (hostAttributeHistogramm.size() <= 1
				|| musterAttributeHistogramm.size() <= 1) {
			if (graphIsomorphyListener != null)
				graphIsomorphyListener.warnClassificatorProblems(musterAttributeHistogramm, hostAttributeHistogramm);
			classificatorProblems = true;
		}
		boolean equalHistogramms = musterAttributeNumberHistogramm
			.equals(hostAttributeNumberHistogramm);
		// Fast path: undirected mode, fastCheck on and a usable classification return histogram
		// equality without any search.
		if (!classificatorProblems && !directed && fastCheck) {
			return equalHistogramms;
		}
		if (equalHistogramms) {
			System.gc();
			// Candidates depend on the current host, so they are recalculated every time, even
			// when the muster is unchanged.
			calculateCandidates(visitingOrder);
			//---Initialize NodeNodeMap and EdgeEdgeMap---
			nodeMap = new NodeNodeMap(muster, host);
			edgeMap = new EdgeEdgeMap(muster, host);
			enumerateAll = true;
			//---Backtracking---
			isomorphy = false;
			backtrack = 0;
			if ((doProtocol) && (graphIsomorphyListener != null))
				graphIsomorphyListener.receiveCode(
					GraphIsomorphyAlgorithm.PROTOCOL_START_BACKTRACKING);
			backtrack(0);
			if ((doProtocol) && (graphIsomorphyListener != null))
				graphIsomorphyListener.receiveCode(
					GraphIsomorphyAlgorithm.PROTOCOL_END_BACKTRACKING);
			if (graphIsomorphyListener != null && !isomorphy)
				sendCode(NO_ISOMORPHY_FOUND);
			return isomorphy;
		} else {
			// Tells the listener which colour keys differ between the two histograms.
			if (graphIsomorphyListener != null)
				graphIsomorphyListener.receiveDifferenceKeys(
					musterAttributeNumberHistogramm,
					hostAttributeNumberHistogramm,
					musterAttributeNumberHistogramm
						.getDifferenceKeys(hostAttributeNumberHistogramm));
			return false;
		}
	}
	/**
	 * Replaces the host and initialises it when initialize is on, then checks it against the
	 * current muster.
	 */
	public boolean check(Graph host) {
		setHost(host);
		return check();
	}
	/**
	 * The muster is set first, then the host.
	 */
	public boolean check(Graph muster, Graph host) {
		setMuster(muster);
		return check(host);
	}
	public Classificator getClassificator() {
		if (classificator == null)
			classificator =
				ClassificatorRegistry.getClassificatorRegistry().getDefault();
		return classificator;
	}
	public DistanceFunction getDistanceFuntion() {
		if (distanceFuntion == null)
			distanceFuntion = new DistanceFunction();
		return distanceFuntion;
	}
	public EquivalenceFunction getEquivalenceFunction() {
		if (equivalenceFunction == null)
			equivalenceFunction = new EquivalenceFunction();
		return equivalenceFunction;
	}
	/**
	 * The lazily created default is wired to this instance's distance and equivalence functions;
	 * an injected one gets them through setDistanceFuntion and setEquivalenceFunction.
	 */
	public TransferFunction getTransferFunction() {
		if (transferFunction == null) {
			transferFunction = new TransferFunctionConvergence();
			transferFunction.setDist(this.getDistanceFuntion());
			transferFunction.setEquiv(this.getEquivalenceFunction());
		}
		return transferFunction;
	}
	/**
	 * Computes the refined colour histogram of any graph with this instance's classificator and
	 * transfer function, without touching the cached muster or host data; null gives null.
	 */
	public AttributeNumberHistogramm getHistogram(Graph graph) {
		if (graph == null)
			return null;
		AttributeMap graphAttributeMap = getClassificator().classify(graph);
		AttributeNumberMap graphColourClassesMap = new AttributeNumberMap(graphAttributeMap);
		graphColourClassesMap = getTransferFunction().refine(graphColourClassesMap);
		return new AttributeNumberHistogramm(graphColourClassesMap);
	}
	/**
	 * The flag is cleared first, so check redoes the work if a stage throws. The stages run in
	 * order: classify, build the raw attribute histogram for check's classificator test, number
	 * the attributes, refine them with the transfer function, then build the histogram of the
	 * refined colours.
	 */
	public void initHost(){
		isInitializedHost = false;
		if (host != null){
			if ((doProtocol) && (graphIsomorphyListener != null))
				graphIsomorphyListener.receiveCode(
					GraphIsomorphyAlgorithm.PROTOCOL_START_CLASSIFICATION_HOST);			
			hostAttributeMap = getClassificator().classify(host);
			if ((doProtocol) && (graphIsomorphyListener != null))
				graphIsomorphyListener.receiveCode(
					GraphIsomorphyAlgorithm.PROTOCOL_END_CLASSIFICATION_HOST);
			hostAttributeHistogramm = new AttributeHistogramm(hostAttributeMap);
			hostAttributeNumberMap = new AttributeNumberMap(hostAttributeMap);
			if ((doProtocol) && (graphIsomorphyListener != null))
				graphIsomorphyListener.receiveCode(
					GraphIsomorphyAlgorithm.PROTOCOL_START_TRANSFER_HOST);
			hostAttributeNumberMap = getTransferFunction()
				.refine(hostAttributeNumberMap);
			if ((doProtocol) && (graphIsomorphyListener != null))
				graphIsomorphyListener.receiveCode(
					GraphIsomorphyAlgorithm.PROTOCOL_END_TRANSFER_HOST);
			hostAttributeNumberHistogramm = new AttributeNumberHistogramm(
				hostAttributeNumberMap);
			isInitializedHost = true;
		}
	}
	private void sendCode(int code) {
		if (graphIsomorphyListener != null) {
			graphIsomorphyListener.receiveCode(code);
		}
	}
	public void setClassificator(Classificator classificator) {
		this.classificator = classificator;
	}
	/**
	 * Also passes the function into the transfer function, creating the default one if none is
	 * set.
	 */
	public void setDistanceFuntion(DistanceFunction distanceFuntion) {
		this.distanceFuntion = distanceFuntion;
		this.getTransferFunction().setDist(distanceFuntion);
	}
	public void setEquivalenceFunction(EquivalenceFunction equivalenceFunction) {
		this.equivalenceFunction = equivalenceFunction;
		this.getTransferFunction().setEquiv(equivalenceFunction);
	}
	public void setFastCheck(boolean fastCheck) {
		this.fastCheck = fastCheck;
	}
	public void setGraphIsomorphyListener(
		GraphIsomorphyListener graphIsomorphyListener) {
		this.graphIsomorphyListener = graphIsomorphyListener;
	}
	/**
	 * Invalidates the cached host data; with initialize off, check recomputes it lazily.
	 */
	public void setHost(Graph host) {
		this.host = host;
		isInitializedHost = false;
		if (initialize)
			initHost();
	}
	public void setInitialize(boolean initialize) {
		this.initialize = initialize;
	}
	public void setMuster(Graph muster) {
		this.muster = muster;
		isInitializedMuster = false;
		if (initialize)
			initMuster();
	}
	/**
	 * Only stores the function. Distance and equivalence reach it through later setDistanceFuntion
	 * and setEquivalenceFunction calls, as in the full constructor.
	 */
	public void setTransferFunction(TransferFunction transferFunction) {
		this.transferFunction = transferFunction;
	}
	/**
	 * Runs the same stages as initHost and then builds the visiting order. The host-dependent
	 * candidates are filled in later by check.
	 */
	public void initMuster(){
		isInitializedMuster = false;
		if (muster != null){
			if ((doProtocol) && (graphIsomorphyListener != null))
				graphIsomorphyListener.receiveCode(
					GraphIsomorphyAlgorithm.PROTOCOL_START_CLASSIFICATION_MUSTER);
			musterAttributeMap = getClassificator().classify(muster);
			if ((doProtocol) && (graphIsomorphyListener != null))
				graphIsomorphyListener.receiveCode(
					GraphIsomorphyAlgorithm.PROTOCOL_END_CLASSIFICATION_MUSTER);
			musterAttributeHistogramm = new AttributeHistogramm(musterAttributeMap);
			musterAttributeNumberMap = new AttributeNumberMap(musterAttributeMap);
			if ((doProtocol) && (graphIsomorphyListener != null))
				graphIsomorphyListener.receiveCode(
					GraphIsomorphyAlgorithm.PROTOCOL_START_TRANSFER_MUSTER);
			musterAttributeNumberMap = getTransferFunction()
				.refine(musterAttributeNumberMap);
			if ((doProtocol) && (graphIsomorphyListener != null))
				graphIsomorphyListener.receiveCode(
					GraphIsomorphyAlgorithm.PROTOCOL_END_TRANSFER_MUSTER);
			musterAttributeNumberHistogramm = new AttributeNumberHistogramm(
				musterAttributeNumberMap);
			// Relies on musterAttributeNumberHistogramm from the line above to choose the start
			// node.
			visitingOrder = calculateVisitingOrder(muster);
			isInitializedMuster = true;
		}
	}
	/**
	 * Directed mode follows edge direction when extending the mapping and rules out reversed
	 * orientations; it also disables the fast path.
	 */
	public void setDirected(boolean directed) {
		this.directed = directed;
	}
}
