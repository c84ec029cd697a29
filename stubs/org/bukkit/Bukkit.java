// Stand-in for Bukkit and its server: players from the arguments, their commands from standard input.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public static Map<String, Object> description;

	public static void main(String[] args) throws Exception {
		for (String arg : args) {
			String[] part = arg.split(":");
			World world = () -> part[1];
			players.put(part[0], new Player(part[0], () -> world, Arrays.asList(part).subList(2, part.length)));
		}
		description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			String name = words[1].substring(1);
			// When onCommand returns false this stub prints the sender and command, whereas Bukkit
			// sends the usage text from plugin.yml.
			if (((Map<?, ?>) description.get("commands")).containsKey(name) && !plugin.onCommand(players.containsKey(words[0]) ? getPlayer(words[0]) : new org.bukkit.command.CommandSender() {}, () -> name, name, Arrays.copyOfRange(words, 2, words.length))) {
				System.out.println(words[0] + " <- /" + name);
			}
		}
	}

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}
}
