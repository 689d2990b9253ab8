package com.pelsavik.gamesblocks.threeColors;

/**
 * Color Block
 * boolean filling - visible animated filling
 * boolean del - will be deleted or not
 */
public class blocks {
    int x, y, dx, dy;
    byte color;
    boolean filling;
    boolean del;

    blocks(int x, int y, byte color) {
        this.x = x;
        this.y = y;
        filling = false;
        this.color = color;
        dx = 0;
        dy = 0;
        del = false;
    }
}
