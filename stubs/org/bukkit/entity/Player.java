// Stand-in for Bukkit's Player: what it gets is printed as "NAME <- TEXT".
package org.bukkit.entity;

import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private Location location;
	private final List<String> permissions;

	public Player(String name, Location location, List<String> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String text) {
		System.out.println(name + " <- " + text);
	}

	/**
	 * Returns nothing and prints the move, while Bukkit's teleport returns whether it succeeded.
	 */
	public void teleport(Player target) {
		location = target.location;
		System.out.println(name + " teleported to " + target.name + " in " + location.getWorld().getName());
	}

	public Player spigot() {
		return this;
	}

	public void sendMessage(BaseComponent text) {
		sendMessage(text.toPlainText() + " [click: " + text.getClickEvent().getValue() + "]");
	}
}
