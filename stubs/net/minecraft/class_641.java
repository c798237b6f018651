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
 * name and address, tab-separated. The mod's FeaturedServerListMixin is its superclass, as if applied: its hooks run
 * on the list itself, after load and at the head of save, remove, set and swap.
 */
public class class_641 extends FeaturedServerListMixin {
    private final class_310 client;
    final List<class_642> field_3749 = new ArrayList<>();
    final List<class_642> field_39438 = new ArrayList<>();

    public class_641(class_310 client) {
        this.client = client;
    }

    private File file() {
        // The game keeps servers.dat, an NBT file; this stub reads and writes plain text.
        return new File(client.field_1697, "servers.txt");
    }

    /** loadFile. */
    public void method_2981() {
        load();
        Launcher.hook(this, this, "cytelin$onLoad", new CallbackInfo("loadFile", false));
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

    /** saveFile. */
    public void method_2987() {
        Launcher.hook(this, this, "cytelin$onSave", new CallbackInfo("saveFile", false));
        List<String> lines = new ArrayList<>();
        field_3749.forEach(s -> lines.add("shown\t" + s.field_3752 + "\t" + s.field_3761));
        field_39438.forEach(s -> lines.add("hidden\t" + s.field_3752 + "\t" + s.field_3761));
        try {
            Files.write(file().toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("Couldn't save server list: " + e);
        }
    }

    /** remove: the server leaves the list (the mod's head hook may refuse). */
    public void method_2983(class_642 server) {
        CallbackInfo info = new CallbackInfo("remove", true);
        Launcher.hook(this, this, "cytelin$protectRemoval", server, info);
        if (!info.isCancelled()) {
            // Only the shown list here; the game also takes the server out of the hidden list.
            field_3749.remove(server);
        }
    }

    /** set: the server at the index is replaced (the mod's head hook may refuse). */
    public void method_2980(int index, class_642 server) {
        CallbackInfo info = new CallbackInfo("set", true);
        Launcher.hook(this, this, "cytelin$protectReplacement", index, server, info);
        if (!info.isCancelled()) {
            field_3749.set(index, server);
        }
    }

    /** swapEntries: two servers change places and the list is saved (the mod's head hook may refuse). */
    public void method_2985(int first, int second) {
        CallbackInfo info = new CallbackInfo("swapEntries", true);
        Launcher.hook(this, this, "cytelin$keepFirst", first, second, info);
        if (!info.isCancelled()) {
            field_3749.set(first, field_3749.set(second, field_3749.get(first)));
            method_2987();
        }
    }
}
