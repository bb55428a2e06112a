// Stand-in for the game's window: a size and a title, nothing shown.
package com.mojang.blaze3d.platform;

public class Window {
    public final int width;
    public final int height;
    public String title;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void m_85422_(String title) {
        this.title = title;
    }
}
