package itgi.util.ds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups objects under their key. Two histograms are equal when they hold the same keys with the
 * same counts, whatever objects the lists hold, so histograms of different graphs can be compared.
 */
public class ObjectHistogramm<K, V> extends HashMap<K, List<V>> {
	private static final long serialVersionUID = 1L;

	/**
	 * The list for key, put as a new empty list when there is none.
	 */
	public List<V> create(K key) {
		// The list is returned live: adding to it raises that key's count in getSize and equals.
		List<V> ret = getList(key);
		if (ret == null) {
			ret = new ArrayList<V>();
			put(key, ret);
		}
		return ret;
	}

	public List<V> getList(K key) {
		return super.get(key);
	}

	/**
	 * The length of the key's list, 0 when the key is absent.
	 */
	public int getSize(K key) {
		List<V> list = getList(key);
		return list != null ? list.size() : 0;
	}

	/**
	 * The keys, from either histogram, whose counts differ between the two.
	 */
	public List<K> getDifferenceKeys(ObjectHistogramm<K, V> rhs) {
		List<K> ret = new ArrayList<K>();
		for (K key : keySet())
			if (getSize(key) != rhs.getSize(key) || !rhs.containsKey(key))
				ret.add(key);
		for (K key : rhs.keySet())
			if (!containsKey(key))
				ret.add(key);
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		// Any ObjectHistogramm qualifies, whatever its type arguments; only keys and list lengths
		// count, so {a=[x, y]} equals {a=[p, q]} but not {a=[x]}.
		if (!(obj instanceof ObjectHistogramm))
			return false;
		Map<?, ?> rhs = (Map<?, ?>) obj;
		if (size() != rhs.size())
			return false;
		for (Map.Entry<K, List<V>> entry : entrySet()) {
			List<?> rhsList = (List<?>) rhs.get(entry.getKey());
			if (rhsList == null || rhsList.size() != entry.getValue().size())
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Keys only, which equal histograms always share, so this agrees with equals.
		return keySet().hashCode();
	}
}
