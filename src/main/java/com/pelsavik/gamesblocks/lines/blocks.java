/*
 * Holds one grid cell: position, color code, offsets and flags; a new cell starts unfilled,
 * unmoved and unmarked.
 */
package com.pelsavik.gamesblocks.lines;

public class blocks {

    int x,y;
    byte color;
    int dx,dy;
    boolean del;
    boolean filling;

    blocks(int x,int y,byte color){
        this.x = x;
        this.y = y;
        this.filling = false;
        this.color = color;
        this.dx = 0;
        this.dy = 0;
        this.del = false;
    }
}
