package com.pelsavik.gamesblocks.threeColors;

import java.util.Random;

import com.pelsavik.gamesblocks.gamesBlocks;

/**
 * Play state of Three Colors. The board mas is row x col 50-pixel cells from (25, 265), centred
 * under the game-over panel; mas[i][j] is row i, column j. The three CN x CN pieces lie side by
 * side below it, in the bottom strip of the background, from x 25, 275 and 525 at y 3. A piece
 * cell carries colour 1, 2 or 3; a placed piece is emptied (colour 0).
 */
public class threeColorsWorld {
    public int CN = 5, row = 15, col = 15;
    public blocks mas[][], mas1[][], mas2[][], mas3[][];
    boolean filling_mas[] = new boolean[3];
    public int item = -1, score;
    public boolean anym1, gameOver, record;
    gamesBlocks game;
    Random random = new Random();
    int X, Y; // touch-down point of the held piece

    // The shapes, as row, column pairs around the piece's middle cell [2][2].
    static final int shapes[][] = {
        {2,2},
        {2,2, 2,3},
        {2,2, 3,2},
        {2,1, 2,2, 2,3},
        {1,2, 2,2, 3,2},
        {2,2, 2,3, 3,2},
    };

    public threeColorsWorld(gamesBlocks game) {
        this.game = game;
        mas = new blocks[row][col];
        for (int i = 0; i < row; i++)
            for (int j = 0; j < col; j++)
                mas[i][j] = new blocks(25 + j*50, 265 + i*50, (byte)0);
        mas1 = newPiece(25);
        mas2 = newPiece(275);
        mas3 = newPiece(525);
        newPieces();
    }

    blocks[][] newPiece(int x0) {
        blocks p[][] = new blocks[CN][CN];
        for (int i = 0; i < CN; i++)
            for (int j = 0; j < CN; j++)
                p[i][j] = new blocks(x0 + j*50, 3 + i*50, (byte)0);
        return p;
    }

    void newPieces() {
        for (int k = 0; k < 3; k++) {
            int s[] = shapes[random.nextInt(shapes.length)];
            for (int n = 0; n < s.length; n += 2)
                piece(k+1)[s[n]][s[n+1]].color = (byte)(1 + random.nextInt(3));
            filling_mas[k] = true;
        }
    }

    blocks[][] piece(int k) {
        if (k == 1) return mas1;
        if (k == 2) return mas2;
        return mas3;
    }

    public void next(float x, float y, byte phase) {
        switch (phase) {
        case 1: // down: pick the piece under the finger
            item = -1;
            for (int k = 0; k < 3; k++)
                if (filling_mas[k] && x >= 25 + k*250 && x < 275 + k*250 && y >= 3 && y < 253) item = k+1;
            X = (int)x;
            Y = (int)y;
            if (item != -1) drag(x, y);
            break;
        case 2: // drag: the held piece follows the finger
            if (item != -1) drag(x, y);
            break;
        case 3: // up: drop the piece; the board cell under each cell's centre takes it
            if (item != -1) {
                int offX = (int)x - X, offY = (int)y - Y;
                int di = Math.floorDiv(offY - 237, 50);
                int dj = Math.floorDiv((item-1)*250 + offX + 25, 50);
                if (fits(piece(item), di, dj)) place(piece(item), di, dj);
            }
            item = -1;
            break;
        }
    }

    void drag(float x, float y) {
        blocks p[][] = piece(item);
        for (int i = 0; i < CN; i++)
            for (int j = 0; j < CN; j++) {
                p[i][j].dx = p[i][j].x + (int)x - X;
                p[i][j].dy = p[i][j].y + (int)y - Y;
            }
    }

    /**
     * Whether piece p fits with its cell [i][j] on board cell [i+di][j+dj]. Cells marked del are
     * about to be cleared and count as free.
     */
    boolean fits(blocks p[][], int di, int dj) {
        for (int i = 0; i < CN; i++)
            for (int j = 0; j < CN; j++)
                if (p[i][j].color > 0) {
                    if (i+di < 0 || i+di >= row || j+dj < 0 || j+dj >= col) return false;
                    if (mas[i+di][j+dj].color > 0 && !mas[i+di][j+dj].del) return false;
                }
        return true;
    }

    void place(blocks p[][], int di, int dj) {
        for (int i = 0; i < CN; i++)
            for (int j = 0; j < CN; j++)
                if (p[i][j].color > 0) {
                    mas[i+di][j+dj].color = p[i][j].color;
                    mas[i+di][j+dj].filling = true;
                    p[i][j].color = 0;
                    score++;
                }
        filling_mas[item-1] = false;
        if (game.Settings.sound) game.hop1.play();

        // Runs of more than three cells of one colour, across and up; a cell in both is counted
        // once.
        for (int i = 0; i < row; i++)
            for (int j = 0; j < col; j++) {
                markRun(i, j, 0, 1);
                markRun(i, j, 1, 0);
            }
        int n = 0;
        for (int i = 0; i < row; i++)
            for (int j = 0; j < col; j++)
                if (mas[i][j].del) n++;
        if (n > 0) {
            score += n;
            anym1 = true;
            if (game.Settings.sound) game.ice1.play();
        }

        if (!filling_mas[0] && !filling_mas[1] && !filling_mas[2]) newPieces();

        gameOver = true;
        for (int k = 0; k < 3; k++)
            if (filling_mas[k])
                for (int di2 = -CN; di2 < row; di2++)
                    for (int dj2 = -CN; dj2 < col; dj2++)
                        if (fits(piece(k+1), di2, dj2)) gameOver = false;
        if (gameOver) record = game.Settings.threeColors.addScoreGame(score) != -1;
    }

    /**
     * Marks del on the run of one colour that starts at [i][j] and goes in steps of (si, sj), when
     * it is four cells or longer.
     */
    void markRun(int i, int j, int si, int sj) {
        int n = 0;
        while (i + n*si < row && j + n*sj < col && mas[i + n*si][j + n*sj].color == mas[i][j].color) n++;
        if (mas[i][j].color > 0 && n > 3)
            for (int m = 0; m < n; m++) mas[i + m*si][j + m*sj].del = true;
    }
}
