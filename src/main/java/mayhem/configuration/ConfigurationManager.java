package mayhem.configuration;

import java.io.File;
import java.util.HashMap;

import mayhem.Core;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads the plugin's YAML files from its data folder, saving each from the jar on first start, and
 * hands them out by file name.
 */
public class ConfigurationManager {

	public static final String CONFIG_MAIN = "config.yml";

	private static ConfigurationManager instance = new ConfigurationManager();

	private HashMap<String, FileConfiguration> configurations = new HashMap<>();

	public static ConfigurationManager getInstance() {
		return instance;
	}

	private ConfigurationManager() {}

	public void setupConfiguration() {
		File file = new File(Core.getCore().getDataFolder(), CONFIG_MAIN);
		if (!file.exists()) {
			Core.getCore().saveResource(CONFIG_MAIN, false);
		}
		configurations.put(CONFIG_MAIN, YamlConfiguration.loadConfiguration(file));
	}

	public FileConfiguration getConfiguration(String name) {
		return configurations.get(name);
	}

}
