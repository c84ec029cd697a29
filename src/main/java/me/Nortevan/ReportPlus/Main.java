/*
 * Handles player reports on a Bukkit server: onEnable copies config defaults, saves the file and
 * caches the prefix, syntax hint, allowed reasons and report message lines in static fields that
 * onCommand reads. A valid /report names an online player and a listed reason, and then every
 * online holder of reportplus.see gets each message line as a clickable text component. Clicking
 * one runs the second command, which teleports that staff member to the reported player.
 */
package me.Nortevan.ReportPlus;

import java.util.ArrayList;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Set in onEnable so that onCommand can reach the config through the static field.
	 */
	private static Main instance;
	private static String pr = "§7[§9Report+§7] ";
	private static String ver = pr + "§3Bitte verwende §e";
	private static ArrayList<String> reasons = new ArrayList<String>();
	private static ArrayList<String> reportmessage = new ArrayList<String>();
	
	public void onEnable() {
		instance = this;
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		// Config texts use & for colour codes, and these become § signs before sending, as in
		// every reply below.
		pr = this.getConfig().getString("Prefix").replaceAll("&", "§") + " ";
		ver = pr + this.getConfig().getString("Syntax").replaceAll("&", "§") + " ";
		reasons = (ArrayList<String>) this.getConfig().getStringList("Reasons");
		reportmessage = (ArrayList<String>) this.getConfig().getStringList("Message");	
	}
	        /**
	         * A non-player sender gets false, so the server shows the command's usage to them.
	         */
	        public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) return false;
        Player p = (Player) sender;
        if(cmd.getName().equalsIgnoreCase("report")) {
        	if(args.length >= 2){
        	Player t = Bukkit.getPlayer(args[0]);	
        	if(t != null){	
        	String grund = "";
    		// Joins every argument after the target name with single spaces, so args Steve, Kill,
    		// Aura give grund "Kill Aura".
    		for (int i = 1; i < args.length; i++) {
    			if(grund.equalsIgnoreCase("")) {
    				grund = grund+args[i];
    			} else {
    				grund = grund+" "+args[i];
    			}
    		}
    		// The match against the Reasons list is exact and case-sensitive, and the second check
    		// also accepts an entry stored with one trailing space.
    		if(reasons.contains(grund) || reasons.contains(grund+" ")) {
    			for (Player all: Bukkit.getOnlinePlayers()) {
    				if(all.hasPermission("reportplus.see")) {	
    					for(String strg : reportmessage) {
    					     TextComponent tcn = new TextComponent();
						    // Placeholders are filled in for each line, so each line of the
						    // Message list is sent as its own clickable message.
						    tcn.setText(strg.replaceAll("&", "§").replace("[REPORT]", t.getName()).replace("[REPORTER]", p.getName()).replace("[GRUND]", grund).replace("[World]", t.getLocation().getWorld().getName()));
						    tcn.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND,
                                    "/xtsfgksxbhdsbasd " + t.getName()));
						    tcn.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("TELEPORT").create()));
						    all.spigot().sendMessage(tcn);		 		
    					}
    				}
    			}
    			p.sendMessage(pr + instance.getConfig().getString("ReportThank").replaceAll("&", "§").replace("[REPORT]", t.getName()));
    			return true;
    		}else {
    			p.sendMessage(pr + instance.getConfig().getString("ReasonNotExists").replaceAll("&", "§").replace("[GRUND]", grund) );
    			return true;
    			}
        	}else {
    			p.sendMessage(pr + instance.getConfig().getString("PlayerNotOnline").replaceAll("&", "§").replace("[REPORT]", args[0]));
        	     return true;
    			}
        	}else {
        		// With fewer than two arguments, the reporter gets the allowed reasons and the
        		// syntax hint instead of a report.
        		p.sendMessage(pr + instance.getConfig().getString("ReasonList").replaceAll("&", "§"));
        		if(reasons != null) {
        			for (String strg : reasons) {
        				p.sendMessage("§8[§a"+strg+"§8]");
        			}
        		}
        		p.sendMessage(ver + "/report <Name> <Grund>");
        		return true;
        		}
        	}
        // Hidden command run by clicking a report message: teleports to the reported player
        if(cmd.getName().equalsIgnoreCase("xtsfgksxbhdsbasd")) {
        	if(p.hasPermission("reportplus.see") && args.length > 0) {
            	Player t = Bukkit.getPlayer(args[0]);
            	if(t != null) {
            		p.teleport(t);
            	}else {
            		p.sendMessage(pr + instance.getConfig().getString("PlayerNotOnline").replaceAll("&", "§").replace("[REPORT]", args[0]));	
        	}
        }
	   }
        // Reports success, so the server never prints the command's usage text.
        return true;
	   }
	}
