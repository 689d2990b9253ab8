/*
 * Fills a 5x5 preview grid of blocks with one randomly chosen figure. getMas first wipes color and
 * filling at indices 0 to 4 in both dimensions. It then draws a number below 189 and maps it
 * through cumulative thresholds to one of 19 figure cases. The matching switch case marks that
 * figure's cells with its color and sets filling. The caller's array is changed in place and the
 * same reference is returned, so the grid must already hold at least 5x5 non-null blocks.
 */
package com.pelsavik.gamesblocks.lines;

import java.util.Random;

public class genMas {

    /**
     * Precondition: mas has at least five rows of at least five non-null entries, or the clearing
     * loop throws. Only color and filling are reset; x, y, dx, dy and del keep whatever the caller
     * left.
     */
    blocks[][] getMas(blocks[][] mas){
        for (int i=0;i<5;i++){
            for (int j=0;j<5;j++){
                // Every cell is cleared before the draw, so a figure case only sets its own cells,
                // and cells it skips stay at color 0 and unfilled.
                mas[j][i].color = 0;
                mas[j][i].filling = false;
            }
        }

        // weighted random choice of the next figure
        Random random = new Random();
        // nextInt(189) yields 0 to 188, so the thresholds below split 189 equally likely values.
        int figur = random.nextInt(189);

        // Each bound is cumulative, so a figure's weight is its bound minus the previous one:
        // figure 0 gets 11 of 189, figure 1 gets 12, figures 3 to 10 get 5 each and figure 18 gets
        // 26, the largest share. For example, a draw of 100 fails every test up to 89, passes 100
        // < 106 and gives figure 12.
        if       (figur < 11 ) figur = 0;
        else if  (figur < 23 ) figur = 1;
        else if  (figur < 32 ) figur = 2;
        else if  (figur < 37 ) figur = 3;
        else if  (figur < 42 ) figur = 4;
        else if  (figur < 47 ) figur = 5;
        else if  (figur < 52 ) figur = 6;
        else if  (figur < 57 ) figur = 7;
        else if  (figur < 62 ) figur = 8;
        else if  (figur < 67 ) figur = 9;
        else if  (figur < 72 ) figur = 10;
        else if  (figur < 89 ) figur = 11;
        else if  (figur < 106 ) figur = 12;
        else if  (figur < 119 ) figur = 13;
        else if  (figur < 128 ) figur = 14;
        else if  (figur < 142 ) figur = 15;
        else if  (figur < 152 ) figur = 16;
        else if  (figur < 163 ) figur = 17;
        else if  (figur < 190 ) figur = 18;


        // One color is used per shape, and it is shared by that shape's turned variants. Cases 1
        // and 2 are the same pair laid along different indices, as are 11/12, 13/14 and 15/16.
        // Cases 3 to 10 are the four turns of a three-cell and of a five-cell corner shape.
        // Figures sit around [2][2]. Only cases 11 to 14 reach index 0, and only 11 and 12 reach
        // index 4.
        switch(figur){
            // A single cell at the center.
            case 0:{
                mas[2][2].color = 1;
                mas[2][2].filling = true;
                break;
            }
            // Two cells: the center and the next cell along the first index.
            case 1:{
                mas[2][2].color = 2;
                mas[2][2].filling = true;
                mas[3][2].color = 2;
                mas[3][2].filling=true;
                break;
            }
            // Same pair as case 1 but stepping along the second index, with weight 9 instead of
            // 12.
            case 2:{
                mas[2][2].color = 2;
                mas[2][2].filling = true;
                mas[2][3].color = 2;
                mas[2][3].filling=true;
                break;
            }
            // Three of the four corners of the 2x2 square at first index 2 to 3 and second index 1
            // to 2; cases 4 to 6 each leave out a different corner.
            case 3:{
                mas[2][1].color = 3;
                mas[2][1].filling = true;
                mas[2][2].color = 3;
                mas[2][2].filling = true;
                mas[3][2].color = 3;
                mas[3][2].filling = true;
                break;
            }
            case 4:{
                mas[2][1].color = 3;
                mas[2][1].filling = true;
                mas[2][2].color = 3;
                mas[2][2].filling = true;
                mas[3][1].color = 3;
                mas[3][1].filling = true;
                break;
            }
            case 5:{
                mas[3][1].color = 3;
                mas[3][1].filling = true;
                mas[3][2].color = 3;
                mas[3][2].filling = true;
                mas[2][2].color = 3;
                mas[2][2].filling = true;
                break;
            }
            case 6:{
                mas[3][1].color = 3;
                mas[3][1].filling = true;
                mas[3][2].color = 3;
                mas[3][2].filling = true;
                mas[2][1].color = 3;
                mas[2][1].filling = true;
                break;
            }
            // Two full edges of the 3x3 square spanning indices 1 to 3, here first index 1 and
            // second index 3; cases 8 to 10 use the other three edge pairs.
            case 7:{
                mas[3][3].color = 4;
                mas[3][3].filling = true;
                mas[2][3].color = 4;
                mas[2][3].filling = true;
                mas[1][3].color = 4;
                mas[1][3].filling = true;
                mas[1][2].color = 4;
                mas[1][2].filling = true;
                mas[1][1].color = 4;
                mas[1][1].filling = true;
                break;
            }
            case 8:{
                mas[3][1].color = 4;
                mas[3][1].filling = true;
                mas[2][1].color = 4;
                mas[2][1].filling = true;
                mas[1][3].color = 4;
                mas[1][3].filling = true;
                mas[1][2].color = 4;
                mas[1][2].filling = true;
                mas[1][1].color = 4;
                mas[1][1].filling = true;
                break;
            }
            case 9:{
                mas[3][1].color = 4;
                mas[3][1].filling = true;
                mas[3][2].color = 4;
                mas[3][2].filling = true;
                mas[3][3].color = 4;
                mas[3][3].filling = true;
                mas[2][3].color = 4;
                mas[2][3].filling = true;
                mas[1][3].color = 4;
                mas[1][3].filling = true;
                break;
            }
            case 10:{
                mas[3][1].color = 4;
                mas[3][1].filling = true;
                mas[3][2].color = 4;
                mas[3][2].filling = true;
                mas[3][3].color = 4;
                mas[3][3].filling = true;
                mas[2][1].color = 4;
                mas[2][1].filling = true;
                mas[1][1].color = 4;
                mas[1][1].filling = true;
                break;
            }
            // Five cells across the whole second index at first index 2; together with case 12,
            // these are the only figures touching both grid borders.
            case 11:{
                mas[2][0].color = 5;
                mas[2][0].filling = true;
                mas[2][1].color = 5;
                mas[2][1].filling = true;
                mas[2][2].color = 5;
                mas[2][2].filling = true;
                mas[2][3].color = 5;
                mas[2][3].filling = true;
                mas[2][4].color = 5;
                mas[2][4].filling = true;
                break;
            }
            case 12:{
                mas[0][2].color = 5;
                mas[0][2].filling = true;
                mas[1][2].color = 5;
                mas[1][2].filling = true;
                mas[2][2].color = 5;
                mas[2][2].filling = true;
                mas[3][2].color = 5;
                mas[3][2].filling = true;
                mas[4][2].color = 5;
                mas[4][2].filling = true;
                break;
            }
            // Four cells from index 0 to 3, so this figure leans toward index 0 instead of being
            // centered on [2][2].
            case 13:{
                mas[0][2].color = 6;
                mas[0][2].filling = true;
                mas[1][2].color = 6;
                mas[1][2].filling = true;
                mas[2][2].color = 6;
                mas[2][2].filling = true;
                mas[3][2].color = 6;
                mas[3][2].filling = true;
                break;
            }
            case 14:{
                mas[2][0].color = 6;
                mas[2][0].filling = true;
                mas[2][1].color = 6;
                mas[2][1].filling = true;
                mas[2][2].color = 6;
                mas[2][2].filling = true;
                mas[2][3].color = 6;
                mas[2][3].filling = true;
                break;
            }
            // Three cells from 1 to 3 along the first index, centered on [2][2].
            case 15:{
                mas[1][2].color = 7;
                mas[1][2].filling = true;
                mas[2][2].color = 7;
                mas[2][2].filling = true;
                mas[3][2].color = 7;
                mas[3][2].filling = true;
                break;
            }
            case 16:{
                mas[2][1].color = 7;
                mas[2][1].filling = true;
                mas[2][2].color = 7;
                mas[2][2].filling = true;
                mas[2][3].color = 7;
                mas[2][3].filling = true;
                break;
            }
            // All nine cells of the 3x3 square from 1 to 3 in both indices, the largest figure.
            case 17:{
                mas[1][1].color = 8;
                mas[1][1].filling = true;
                mas[2][1].color = 8;
                mas[2][1].filling = true;
                mas[3][1].color = 8;
                mas[3][1].filling = true;
                mas[1][2].color = 8;
                mas[1][2].filling = true;
                mas[2][2].color = 8;
                mas[2][2].filling = true;
                mas[3][2].color = 8;
                mas[3][2].filling = true;
                mas[1][3].color = 8;
                mas[1][3].filling = true;
                mas[2][3].color = 8;
                mas[2][3].filling = true;
                mas[3][3].color = 8;
                mas[3][3].filling = true;
                break;
            }
            // A 2x2 square at indices 1 and 2, off center toward index 0; it is the most frequent
            // figure, 26 of 189 draws.
            case 18:{
                mas[1][1].color = 9;
                mas[1][1].filling = true;
                mas[2][1].color = 9;
                mas[2][1].filling = true;
                mas[1][2].color = 9;
                mas[1][2].filling = true;
                mas[2][2].color = 9;
                mas[2][2].filling = true;
                break;
            }
        }


        // The returned reference is the argument itself, so callers holding the original array
        // already see the new figure.
        return mas;
    }
}
