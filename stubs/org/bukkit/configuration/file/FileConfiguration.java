// Stand-in for Bukkit's FileConfiguration: values over defaults.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	private final Map<String, Object> values, defaults;

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * The argument is ignored and defaults are copied at once; Bukkit only sets a flag.
	 */
	public void copyDefaults(boolean copy) {
		defaults.forEach(values::putIfAbsent);
	}

	public String getString(String path) {
		return (String) values.getOrDefault(path, defaults.get(path));
	}

	public List<String> getStringList(String path) {
		return new ArrayList<String>((List<String>) values.getOrDefault(path, defaults.get(path)));
	}
}
