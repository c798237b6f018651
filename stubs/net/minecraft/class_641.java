/* Stand-in of the game, not Minecraft itself: ServerList (net.minecraft.client.option.ServerList), only what the mod calls. */
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cytelin.mixin.FeaturedServerListMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * The saved servers. Kept in servers.txt in the game directory, one server a line: "hidden" or "shown",
 * name and address, tab-separated.
 */
public class class_641 {
    private final class_310 client;
    final List<class_642> field_3749 = new ArrayList<>();
    final List<class_642> field_39438 = new ArrayList<>();
    /** The mod's FeaturedServerListMixin (abstract; its pinned entries live here as they do on the list in the game). */
    private final FeaturedServerListMixin hooks = new FeaturedServerListMixin() { };

    public class_641(class_310 client) {
        this.client = client;
    }

    private File file() {
        return new File(client.field_1697, "servers.txt");
    }

    public void method_2981() {
        load();
        // FeaturedServerListMixin's return hook; it casts itself to the list to save, so that call is made here.
        if ((boolean) Launcher.hook(hooks, this, "cytelin$ensureFeatured")) {
            method_2987();
        }
    }

    private void load() {
        field_3749.clear();
        field_39438.clear();
        if (!file().exists()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file().toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t", 3);
                if (parts.length == 3) {
                    class_642 server = new class_642(parts[1], parts[2], class_642.class_8678.field_45611);
                    ("hidden".equals(parts[0]) ? field_39438 : field_3749).add(server);
                }
            }
        } catch (IOException e) {
            System.err.println("Couldn't load server list: " + e);
        }
    }

    public void method_2987() {
        Launcher.hook(hooks, this, "cytelin$onSave", new CallbackInfo("saveFile", false));
        List<String> lines = new ArrayList<>();
        field_3749.forEach(s -> lines.add("shown\t" + s.field_3752 + "\t" + s.field_3761));
        field_39438.forEach(s -> lines.add("hidden\t" + s.field_3752 + "\t" + s.field_3761));
        try {
            Files.write(file().toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("Couldn't save server list: " + e);
        }
    }
}
