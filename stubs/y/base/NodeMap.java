// Small replacement for the commercial graph library's NodeMap: per-node storage of values.
package y.base;

public interface NodeMap {
	Object get(Object key);

	void set(Object key, Object value);
}
