package config;

/** Stand-in for Firebase measurement's upload-service options (obfuscated name config.ServiceOptions). */
public class ServiceOptions {
}
