/*
 * Stand-in for Bukkit 1.8.8's InvalidConfigurationException: a file that is not valid YAML.
 */
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}

	public InvalidConfigurationException(String message) {
		super(message);
	}
}
