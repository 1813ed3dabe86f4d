// Stand-in for the Bukkit API's FileConfiguration: a YAML file read with SnakeYAML, dotted paths,
// and defaults for the paths it lacks.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;
	private final FileConfiguration defaults;

	public FileConfiguration(InputStream in, FileConfiguration defaults) {
		Map<String, Object> read = new Yaml().load(in);
		this.values = read == null ? new LinkedHashMap<>() : read;
		this.defaults = defaults;
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : String.valueOf(value);
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> value) {
			value.forEach(item -> list.add(String.valueOf(item)));
		}
		return list;
	}

	// The options are kept on the configuration itself.
	public FileConfiguration options() {
		return this;
	}

	// Copies each path this configuration lacks from its defaults.
	public FileConfiguration copyDefaults(boolean value) {
		// Copies at once and for good, whereas Bukkit's copyDefaults only sets a flag and merges
		// the defaults in when values are read out, as when saving.
		if (value && defaults != null) {
			copy(defaults.values, values);
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> into) {
		from.forEach((key, value) -> {
			Object own = into.putIfAbsent(key, value);
			if (own instanceof Map && value instanceof Map) {
				copy((Map<String, Object>) value, (Map<String, Object>) own);
			}
		});
	}

	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(values);
	}
}
