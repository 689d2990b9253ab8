package com.pelsavik.gamesblocks.Icicles;

import java.util.Random;

import com.pelsavik.gamesblocks.gamesBlocks;
import com.pelsavik.gamesblocks.ice;

/**
 * Bricks game state: mas4[row][column], 11 rows by 12 columns, row 0 at the bottom. A tap removes
 * a group of two or more touching blocks of one colour; the blocks above fall, then the columns
 * (modes 0 and 1) or the rows (modes 2 and 3) close up toward the right. Modes 1 and 3 also fill
 * the tray mas_tmp, one block per move, and a full tray rises into the grid as a new bottom row.
 */
public class iciclesWorld {
    /**
     * Bottom-left corner of cell [0][0]; blocks are 64 px and laid 65 apart, so column 11 ends at
     * x 789 and row 10 at y 839, between the two panels.
     */
    static final int X0 = 10;
    static final int Y0 = 125;

    public ice mas4[][];
    /**
     * The tray: 12 slots holding colours 0..4, -1 for an empty slot, filled from index 11 down.
     */
    public int mas_tmp[];
    public int type_game;
    public int score_game, score_step;
    public boolean step, gameOver, record;

    gamesBlocks game;
    Random random = new Random();

    public iciclesWorld(gamesBlocks game) {
        this.game = game;
        type_game = game.Settings.icicl.gameMode;

        // Every cell starts full; about one in fifteen is gray, which has colour 5 so that the
        // screen draws it with sprite 5 wherever it reads the colour.
        mas4 = new ice[11][12];
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 12; j++) {
                if (random.nextInt(15) == 0) {
                    mas4[i][j] = new ice(X0 + j * 65, Y0 + i * 65, true, 5, true);
                } else {
                    mas4[i][j] = new ice(X0 + j * 65, Y0 + i * 65, random.nextInt(5));
                }
            }
        }

        mas_tmp = new int[12];
        for (int i = 0; i < 12; i++) mas_tmp[i] = -1;

        if (game.Settings.sound) game.iceStart1.play();
    }

    // A tap at x, y in the 800x1280 camera space.
    public void next(float x, float y) {
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 12; j++) {
                if (mas4[i][j].exist && x >= mas4[i][j].x && x < mas4[i][j].x + 64
                        && y >= mas4[i][j].y && y < mas4[i][j].y + 64) {
                    // Gray blocks cannot be tapped.
                    if (!mas4[i][j].gray) remove(i, j);
                    return;
                }
            }
        }
    }

    /**
     * Marks in group the blocks of colour c joined to cell [i][j] through their sides and returns
     * how many there are. Gray blocks join no group.
     */
    int mark(int i, int j, int c, boolean group[][]) {
        if (i < 0 || i > 10 || j < 0 || j > 11) return 0;
        if (group[i][j] || !mas4[i][j].exist || mas4[i][j].gray || mas4[i][j].color != c) return 0;
        group[i][j] = true;
        return 1 + mark(i + 1, j, c, group) + mark(i - 1, j, c, group) + mark(i, j + 1, c, group) + mark(i, j - 1, c, group);
    }

    void remove(int i, int j) {
        boolean group[][] = new boolean[11][12];
        int n = mark(i, j, mas4[i][j].color, group);
        // A lone block stays.
        if (n < 2) return;

        // The group goes, and so do the gray blocks beside it.
        boolean broken[][] = new boolean[11][12];
        boolean grays = false;
        for (i = 0; i < 11; i++) {
            for (j = 0; j < 12; j++) {
                if (group[i][j]) {
                    if (i < 10 && mas4[i + 1][j].exist && mas4[i + 1][j].gray) broken[i + 1][j] = true;
                    if (i > 0 && mas4[i - 1][j].exist && mas4[i - 1][j].gray) broken[i - 1][j] = true;
                    if (j < 11 && mas4[i][j + 1].exist && mas4[i][j + 1].gray) broken[i][j + 1] = true;
                    if (j > 0 && mas4[i][j - 1].exist && mas4[i][j - 1].gray) broken[i][j - 1] = true;
                }
            }
        }
        for (i = 0; i < 11; i++) {
            for (j = 0; j < 12; j++) {
                if (group[i][j] || broken[i][j]) mas4[i][j].exist = false;
                if (broken[i][j]) grays = true;
            }
        }

        // Bigger groups give more: 2 blocks 2 points, 3 blocks 6, 4 blocks 12.
        score_step = n * (n - 1);
        score_game += score_step;

        // Blocks fall down their column; dy is the height they fall from, a multiple of 65 px, which
        // drawAnimation counts down by 5 to 0.
        for (j = 0; j < 12; j++) {
            int k = 0;
            for (i = 0; i < 11; i++) {
                if (mas4[i][j].exist) {
                    if (i != k) {
                        mas4[k][j].exist = true;
                        mas4[k][j].color = mas4[i][j].color;
                        mas4[k][j].gray = mas4[i][j].gray;
                        mas4[k][j].dy = mas4[i][j].y - mas4[k][j].y;
                        mas4[i][j].exist = false;
                    }
                    k++;
                }
            }
            // A broken gray block falls away from its own height. The animation lives in an empty
            // cell of the same column (drawAnimation draws gray1 only in empty cells), and the
            // column has one empty cell at the top for every block that left it.
            for (i = 0; i < 11; i++) {
                if (broken[i][j]) {
                    mas4[k][j].gray1 = true;
                    mas4[k][j].dy = mas4[i][j].y;
                    k++;
                }
            }
        }

        if (game.Settings.sound) {
            if (grays) game.ice2.play();
            else game.ice1.play();
        }
        step = true;
    }

    // Copies cell [i][j] into [i][k] of the same row; the moved block slides in from the left.
    void move(int i, int j, int k) {
        mas4[i][k].exist = mas4[i][j].exist;
        mas4[i][k].color = mas4[i][j].color;
        mas4[i][k].gray = mas4[i][j].gray;
        if (mas4[i][k].exist) mas4[i][k].dx = mas4[i][k].x - mas4[i][j].x;
        mas4[i][j].exist = false;
    }

    // Empty columns close up toward the right (modes 0 and 1).
    public void shift_right_standart() {
        int k = 11;
        for (int j = 11; j >= 0; j--) {
            // Blocks have fallen to the bottom, so a column is empty when its bottom cell is.
            if (mas4[0][j].exist) {
                if (j != k) {
                    for (int i = 0; i < 11; i++) move(i, j, k);
                }
                k--;
            }
        }
    }

    // Within each row the blocks slide right to close the gaps (modes 2 and 3); sets step when
    // something moved.
    public void shift_right_shift() {
        for (int i = 0; i < 11; i++) {
            int k = 11;
            for (int j = 11; j >= 0; j--) {
                if (mas4[i][j].exist) {
                    if (j != k) {
                        move(i, j, k);
                        step = true;
                    }
                    k--;
                }
            }
        }
    }

    // Modes 1 and 3: one random block into the tray after every move.
    public void add_new_ice() {
        int k = 11;
        while (mas_tmp[k] > -1) k--;
        mas_tmp[k] = random.nextInt(5);
        if (k > 0) return;

        // The tray is full: it rises as the new bottom row, pushing every column up one row. A
        // block pushed out of the top row ends the game.
        for (int j = 0; j < 12; j++) {
            if (mas4[10][j].exist) gameOver = true;
            for (int i = 10; i > 0; i--) {
                mas4[i][j].exist = mas4[i - 1][j].exist;
                mas4[i][j].color = mas4[i - 1][j].color;
                mas4[i][j].gray = mas4[i - 1][j].gray;
            }
            mas4[0][j].exist = true;
            mas4[0][j].color = mas_tmp[j];
            mas4[0][j].gray = false;
            mas_tmp[j] = -1;
        }
        if (game.Settings.sound) game.hop1.play();
    }

    /**
     * Whether a group of two or more is left to remove. A game already ended by the rising tray
     * has none, so the screen counts it there.
     */
    public boolean find_next_step() {
        if (gameOver) return false;
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 12; j++) {
                if (mas4[i][j].exist && !mas4[i][j].gray) {
                    if (j < 11 && mas4[i][j + 1].exist && !mas4[i][j + 1].gray && mas4[i][j + 1].color == mas4[i][j].color) return true;
                    if (i < 10 && mas4[i + 1][j].exist && !mas4[i + 1][j].gray && mas4[i + 1][j].color == mas4[i][j].color) return true;
                }
            }
        }
        return false;
    }
}
