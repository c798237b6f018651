/*
 * Owns the HUD's draggable elements and routes drawing, clicks and releases to them while
 * HudModule is enabled. renderHud draws each element whose render supplier is true and moves any
 * element being dragged. Elements queue popup drawing through overlay, and renderOverlay runs that
 * queue once and empties it. Positions go out through savePositions and come back through
 * loadPositions into storedPositions; they are applied on load and again whenever an element is
 * added, so adding elements before or after loading gives the same result. A release that ends a
 * drag triggers the auto-save.
 */
package cytelin.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;

public class HudManager implements MessagePrinter {
    private final ArrayList<DraggableElement> elements = new ArrayList<>();
    /**
     * Keyed by draggable name with {x, y}; kept after loading so elements registered later still
     * pick up their saved spot.
     */
    private final Map<String, float[]> storedPositions = new HashMap<>();
    ArrayList<Runnable> overlays = new ArrayList<>();

    VoronoiShatter cutter = new VoronoiShatter().setPiecesRange(8, 20).setPieceSizeRange(0.1f, 0.3f).genCuts();

    public void addAll(DraggableElement... elements) {
        this.elements.addAll(Arrays.asList(elements));

        for (DraggableElement element : elements) {
            applyStoredPosition(element);
        }
    }

    public void add(DraggableElement elements) {
        this.elements.add(elements);
        applyStoredPosition(elements);
    }

    /**
     * Queued runnables wait for renderOverlay. When field_1755 is not a class_408, the whole queue
     * is emptied and this runnable is dropped.
     */
    public void overlay(Runnable r) {
        if (!(class_310.method_1551().field_1755 instanceof class_408)) {
            overlays.clear();
            return;
        }
        overlays.add(r);
    }

    public void renderHud(class_332 g, int mx, int my) {
        cutter.render(g.method_51448(), 100, 100, 100, 100, CyteLin.id("images/ui/background.png"));
        // The cuts regenerate only on a call where currentTimeMillis is an exact multiple of 2000.
        if (System.currentTimeMillis() % 2000 == 0) {
            cutter.genCuts();
        }

        // The cutter above is drawn even when the HUD is disabled; only the elements depend on
        // this check.
        if (!HudModule.getInstance().isEnable()) return;

        for (DraggableElement element : elements) {
            if (element.render.getAsBoolean()) {
                element.render(g, mx, my);

                if (element.draggable != null && element.draggable.isDrag()) {
                    // The new position is the mouse minus getMousePrevX/Y. Example: on a 1920-wide
                    // screen a 100-wide box keeps x within [0, 1820].
                    float dx = mx - element.draggable.getMousePrevX();
                    float dy = my - element.draggable.getMousePrevY();

                    float screenWidth = class_310.method_1551().method_22683().method_4486();
                    float screenHeight = class_310.method_1551().method_22683().method_4502();

                    // Math.max is applied last, so a box larger than the screen is pinned to 0.
                    float clampedX = Math.max(0, Math.min(dx, screenWidth - element.draggable.getWidth()));
                    float clampedY = Math.max(0, Math.min(dy, screenHeight - element.draggable.getHeight()));

                    element.draggable.setX(clampedX);
                    element.draggable.setY(clampedY);
                }
            }
        }

        // Restores blending with the default function, turns depth testing off and culling on
        // after the elements are drawn.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.enableCull();
    }

    /**
     * Queued runnables run in insertion order. The queue is cleared afterwards, so each runs once
     * per frame it was queued.
     */
    public void renderOverlay(class_332 dc, int mouseX, int mouseY) {
        for (Runnable runnable : overlays) {
            runnable.run();
        }
        overlays.clear();
    }

    public void click(int mouseX, int mouseY, int button) {
        if (!HudModule.getInstance().isEnable()) return;

        for (DraggableElement element : elements) {
            // A true result from an element (open popup) ends the loop, so later elements get
            // nothing and no drag starts.
            if (element.click(mouseX, mouseY, button)) break;

            if (element.draggable != null && GuiMath.isInPosition(element.draggable.getX(), element.draggable.getY(), element.draggable.getWidth(), element.draggable.getHeight(), mouseX, mouseY)) {
                if (element.render.getAsBoolean() && class_310.method_1551().field_1755 instanceof class_408) {
                    // Only the left button starts a drag, only for an element being rendered while
                    // field_1755 is a class_408. The break leaves overlapping later elements
                    // undragged.
                    if (button == 0) {
                        element.draggable.setDrag(mouseX, mouseY, true);
                        break;
                    }
                }
            }
        }
    }

    public void release(int button) {
        if (!HudModule.getInstance().isEnable()) return;

        boolean anyDragging = false;

        for (DraggableElement element : elements) {
            element.release(button);
            if (element.draggable != null) {
                // Whether anything was dragging is recorded before every drag flag is cleared. A
                // save happens only in that case, and only when a config manager exists.
                anyDragging |= element.draggable.isDrag();
                element.draggable.setDrag(0, 0, false);
            }
        }

        if (anyDragging && CyteLin.getInstance().getConfigManager() != null) {
            CyteLin.getInstance().getConfigManager().saveAutoConfig();
        }
    }

    /**
     * Produces {name: {"x": …, "y": …}}. Elements that share a draggable name overwrite each
     * other, and the last one in the list wins.
     */
    public JsonObject savePositions() {
        JsonObject root = new JsonObject();

        for (DraggableElement element : elements) {
            if (element.draggable == null) continue;

            JsonObject position = new JsonObject();
            position.addProperty("x", element.draggable.getX());
            position.addProperty("y", element.draggable.getY());
            root.add(element.draggable.getName(), position);
        }

        return root;
    }

    public void loadPositions(JsonObject object) {
        // Clearing first means names missing from the new object lose their stored position.
        // Entries that are not objects, or that lack x or y, are skipped.
        storedPositions.clear();

        object.entrySet().forEach(entry -> {
            if (!entry.getValue().isJsonObject()) return;

            JsonObject position = entry.getValue().getAsJsonObject();
            if (!position.has("x") || !position.has("y")) return;

            storedPositions.put(entry.getKey(), new float[]{
                    position.get("x").getAsFloat(),
                    position.get("y").getAsFloat()
            });
        });

        for (DraggableElement element : elements) {
            applyStoredPosition(element);
        }
    }

    /**
     * A null element, a null draggable or a name with no stored entry leaves the current position
     * untouched.
     */
    private void applyStoredPosition(DraggableElement element) {
        if (element == null || element.draggable == null) return;

        float[] stored = storedPositions.get(element.draggable.getName());
        if (stored == null) return;

        element.draggable.setX(stored[0]);
        element.draggable.setY(stored[1]);
    }

    /**
     * The getters hand out the live collections, so changes made by callers act on this manager
     * directly.
     */
    public ArrayList<DraggableElement> getElements() {
        return elements;
    }

    public Map<String, float[]> getStoredPositions() {
        return storedPositions;
    }

    public ArrayList<Runnable> getOverlays() {
        return overlays;
    }

    public VoronoiShatter getCutter() {
        return cutter;
    }
}
