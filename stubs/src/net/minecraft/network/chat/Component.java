// Stand-in for the game's text: shows its text, or its key and arguments, as they are.
package net.minecraft.network.chat;

import java.util.Arrays;

public class Component {
    private final String text;
    private final Object[] arguments;

    private Component(String text, Object... arguments) {
        this.text = text;
        this.arguments = arguments;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public static Component m_237110_(String key, Object... arguments) {
        return new Component(key, arguments);
    }

    public String toString() {
        return arguments.length == 0 ? text : text + " " + Arrays.toString(arguments);
    }
}
