/*
 * Runs a fixed N+1 transfer rounds, N being the node count: one before the loop and N inside, so a
 * 3-node graph gets 4 rounds. testChanged keeps whatever value it already has.
 */
package itgi.algo.transfer;

import java.util.List;

import y.base.Edge;

public class TransferFunctionN extends TransferFunction {

	@Override
	public AttributeNumberMap refine( AttributeNumberMap rhs ) {
		if ( rhs != null ) {
			get = rhs;
			set = transfer( get );
			for (int i=0; rhs.getGraph().N() != i; i++) {
				get = set;
				set = transfer( get );
			}
			return set;
		} else
			return null;
	}

	@Override
	public AttributeNumberMap refine( AttributeNumberMap rhs, List<Edge> edges ) {
		if ( rhs != null ) {
			get = rhs;
			set = transfer( get );
			for (int i=0; rhs.getGraph().N() != i; i++) {
				get = set;
				set = transfer( get, edges );
			}
			return set;
		} else
			return null;
	}
}
