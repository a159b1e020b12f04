/*
 * Abstract base for node attributes; subclasses must define equality, hashing, containment and
 * text.
 */
package itgi.algo.classification;

public abstract class Attribute {
	@Override
	public abstract boolean equals(Object obj);
	
	@Override
	public abstract int hashCode();
	
	public abstract boolean isContained(Attribute attr);
	
	@Override
	public abstract String toString();
}
