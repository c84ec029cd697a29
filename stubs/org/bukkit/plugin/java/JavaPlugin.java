// Stand-in for Bukkit's JavaPlugin: plugins/NAME/config.yml over the config.yml in the jar.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private final File file = new File("plugins/" + Bukkit.description.get("name"), "config.yml");
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final FileConfiguration config = new FileConfiguration(values, new Yaml().load(getClass().getResourceAsStream("/config.yml")));

	public JavaPlugin() {
		// The file is read once, at construction; Bukkit reads it on the first getConfig call or
		// on reloadConfig.
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				values.putAll(new Yaml().load(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml().dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
