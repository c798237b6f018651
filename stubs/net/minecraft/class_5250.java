/* Stand-in of the game, not Minecraft itself: MutableText (net.minecraft.text.MutableText), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Optional;

/** Literal content, or a translation key with arguments (the selected language's text, else the key). */
public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    private String content() {
        if (literal != null) return literal;
        String value = class_1076.translate(key);
        if (value == null) return key;
        // Arguments are flattened to plain strings here, so in the visit below they carry no style
        // of their own, unlike the game, where text arguments keep their styles.
        Object[] strings = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
        try {
            return String.format(value, strings);
        } catch (IllegalFormatException e) {
            return value;
        }
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String string) {
        return method_10852(class_2561.method_43470(string));
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.style = style.withFormatting(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            method_27692(formatting);
        }
        return this;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(content());
        for (class_2561 sibling : siblings) {
            builder.append(sibling.getString());
        }
        return builder.toString();
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = method_27662();
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public class_5250 method_27662() {
        return new class_5250(literal, key, args);
    }

    @Override
    public <T> Optional<T> method_27658(class_5348.class_5246<T> visitor, class_2583 parent) {
        class_2583 merged = style.withParent(parent);
        Optional<T> result = visitor.accept(merged, content());
        if (result.isPresent()) return result;
        for (class_2561 sibling : siblings) {
            result = sibling.method_27658(visitor, merged);
            if (result.isPresent()) return result;
        }
        return Optional.empty();
    }

    @Override
    public String toString() {
        // Gives the plain string, unlike the game's MutableText, whose toString is a debug form of
        // content, siblings and style.
        return getString();
    }
}
