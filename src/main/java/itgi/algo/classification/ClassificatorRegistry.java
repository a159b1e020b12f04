/*
 * Holds the known classificators under short keys that match their toString values. The map is
 * filled on first access, and it offers reverse lookup by class plus a fixed default.
 */
package itgi.algo.classification;

import java.util.HashMap;
import java.util.Iterator;

public class ClassificatorRegistry extends HashMap<String, Classificator> {
	private static final long serialVersionUID = 8159635337912016922L;
	private static ClassificatorRegistry singleton = null;
	private static final Classificator defaultClassificator = new BFSAttributeClassificator();

	
	/**
	 * The map is built on the first call, and every later call returns that same instance.
	 */
	public static ClassificatorRegistry getClassificatorRegistry() {
		if (null == singleton) {
			singleton = new ClassificatorRegistry();
			singleton.put("dc", new DegreeClassificator());
			singleton.put("lpc", new LongestPathClassificator());		
			singleton.put("snpcc", new SingleNodePathCycleClassificator());
			singleton.put("cdc", new ConnectivityDegreeClassificator());
			singleton.put("lc", new LabelClassificator());
			singleton.put("bfsc", new BFSAttributeClassificator());
		}
		return singleton;
	}
	
	/**
	 * Matches by exact runtime class, so any instance of a registered class gets its key. A
	 * subclass such as LabelClassificator matches only its own entry, and an unregistered class
	 * yields an empty string.
	 */
	public String getNameFor(Classificator classificator) {
		for (Iterator<Entry<String, Classificator>> iter = entrySet().iterator(); iter.hasNext();) {
			Entry<String, Classificator> e = iter.next();
			if (classificator.getClass().equals(e.getValue().getClass())) {
				return e.getKey();
			}
		}	
		return "";		
	}

	public Classificator get(String key) {
		return super.get(key);
	}
	
	/**
	 * This instance is separate from the one stored under bfsc, though getNameFor still maps it to
	 * bfsc.
	 */
	public Classificator getDefault() {
		return defaultClassificator;
	}
}
