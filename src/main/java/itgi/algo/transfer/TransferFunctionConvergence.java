/*
 * Repeats transfer rounds until a round returns a map equal to its input; with testChanged on, an
 * unchanged round returns the input itself and ends the loop.
 */
package itgi.algo.transfer;

import java.util.List;

import y.base.Edge;

public class TransferFunctionConvergence extends TransferFunction {

	@Override
	public AttributeNumberMap refine( AttributeNumberMap rhs ) {
		if ( rhs != null ) {
			get = rhs;
			testChanged = true;
			set = transfer( get );
			while ( !set.equals( get ) ) {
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
			testChanged = true;
			// The first round spans every graph edge; later rounds use only the given edges.
			set = transfer( get );
			while ( !set.equals( get ) ) {
				get = set;
				set = transfer( get, edges );
			}
			return set;
		} else
			return null;
	}
}
