/*
 * Keeps a static stack of scissor rectangles in window pixels, so nested clip regions can only
 * shrink. push turns a scaled rectangle with a top-left origin into pixels measured from the
 * bottom, intersects it with the current top, then stores and applies it. pop drops the top and
 * reapplies the one below, or turns scissoring off once the stack is empty. Every caller shares
 * the one stack, so each push must be matched by one pop.
 */
package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Stack;

import net.minecraft.class_310;

public class ScissorStack {
    static Stack<Scissor> stack = new Stack<>();

    public static void push(float x, float y, float width, float height) {
        // The scale is cut to an int before use, so a fractional value rounds down.
        int scale = (int) class_310.method_1551().method_22683().method_4495();
        int windowHeight = class_310.method_1551().method_22683().method_4507();

        // Преобразуем координаты в пиксели (учитываем масштаб)
        int posX = Math.round(x * scale);
        // Example: window height 1080, scale 2, y 10, height 20 gives posY = 1080 - 60 = 1020, the
        // bottom edge of the box.
        int posY = windowHeight - Math.round((y + height) * scale); // Инвертируем Y (экран → OpenGL)
        int posW = Math.round(width * scale);
        int posH = Math.round(height * scale);

        // Если есть предыдущий scissor, вычисляем пересечение
        if (!stack.isEmpty()) {
            Scissor parent = stack.peek();
            int newX = Math.max(posX, parent.x);
            int newY = Math.max(posY, parent.y);
            // Размеры не уходят ниже нуля, если пересечения нет
            int newW = Math.max(0, Math.min(posX + posW, parent.x + parent.width) - newX);
            int newH = Math.max(0, Math.min(posY + posH, parent.y + parent.height) - newY);

            posX = newX;
            posY = newY;
            posW = newW;
            posH = newH;
        }

        Scissor scissor = new Scissor().set(posX, posY, posW, posH);
        stack.push(scissor);
        scissor.apply();
    }

    public static void pop() {
        if (!stack.isEmpty()) {
            // A pop on an empty stack does nothing.
            stack.pop();
            if (stack.isEmpty()) {
                RenderSystem.disableScissor();
            } else {
                // Only one scissor box is active at a time, so the parent's box is applied again.
                stack.peek().apply();
            }
        }
    }

    private static class Scissor {
        int x, y, width, height;

        public Scissor set(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public void apply() {
            RenderSystem.enableScissor(x, y, width, height);
        }
    }
}
