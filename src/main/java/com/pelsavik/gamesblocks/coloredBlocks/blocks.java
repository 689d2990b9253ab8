/*
 * One grid cell: x, y where its sprite rests, dx, dy where it is drawn while its colour is held, a
 * colour index into the sprite array, and filling and del flags.
 */
package com.pelsavik.gamesblocks.coloredBlocks;

public class blocks {
    int x;
    int y;
    boolean filling;
    byte color;

    int dx;
    int dy;
    boolean del;

    blocks(int x, int y, byte color){
        this.x = x;
        this.y = y;
        this.filling = false;
        this.color = color;

        dx = 0;
        dy = 0;
        del = false;

    }

}
