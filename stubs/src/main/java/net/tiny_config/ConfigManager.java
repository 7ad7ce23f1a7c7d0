// Stand-in for Tiny Config's ConfigManager: keeps a config value in config/<directory>/<name>.json as JSON.
package net.tiny_config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ConfigManager<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final String name;
    private String directory;
    private boolean sanitize;
    public T value;

    public ConfigManager(String name, T defaultValue) {
        this.name = name;
        this.value = defaultValue;
    }

    public Builder builder() {
        return new Builder();
    }

    public class Builder {
        public Builder setDirectory(String directory) {
            ConfigManager.this.directory = directory;
            return this;
        }

        public Builder sanitize(boolean sanitize) {
            ConfigManager.this.sanitize = sanitize;
            return this;
        }

        public ConfigManager<T> build() {
            return ConfigManager.this;
        }
    }

    /** Reads the file, or writes value when it is missing; sanitize writes back what was read, with defaults for missing fields. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        var path = path();
        if (!Files.exists(path)) {
            save();
            return;
        }
        try {
            value = GSON.fromJson(Files.readString(path), (Class<T>) value.getClass());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (sanitize) {
            save();
        }
    }

    public void save() {
        var path = path();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Under the working directory, read from user.dir on each call. */
    private Path path() {
        return Path.of(System.getProperty("user.dir"), "config", directory, name + ".json");
    }
}
