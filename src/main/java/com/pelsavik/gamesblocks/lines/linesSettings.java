/*
 * Holds the Lines high-score table as two parallel arrays, best and bestName, indexed by rank from
 * 0 (highest) to 9. clear resets it to zero scores and rank names in one language. addScoreGame
 * slides a new score into its rank, puts the placeholder "name" beside it and reports where it
 * landed. addName can then replace a name at a given index. Screens read count, best and bestName
 * directly.
 */
package com.pelsavik.gamesblocks.lines;

public class linesSettings {
    /**
     * Public and mutable, but the arrays below are sized from its initial value of 10. Loops that
     * run to count, such as clear and the results screen's render, need count to stay at most 10.
     */
    public int count=10;
    public long best[]=new long[count];
    /**
     * Entries are null until clear runs or a name is stored.
     */
    public String bestName[]=new String[count];

    /**
     * Every score in the first count slots becomes 0, so afterwards any positive score ranks
     * first. Names change only for lng 0, 1 or 2. Each of those cases writes exactly ten names,
     * whatever count holds.
     */
    public void clear(byte lng){
        for (int i=0; i<count; i++){
            best[i]=0;
        }

        switch (lng){
            case 0:
                bestName[0]="Best result";
                bestName[1]="Second";
                bestName[2]="Third";
                bestName[3]="Fourth";
                bestName[4]="Fifth";
                bestName[5]="Sixth";
                bestName[6]="Seventh";
                bestName[7]="Eighth";
                bestName[8]="Ninth";
                bestName[9]="Tenth";
                break;
            case 1:
                bestName[0]="Лучший результат";
                bestName[1]="Второй";
                bestName[2]="Третий";
                bestName[3]="Четвертый";
                bestName[4]="Пятый";
                bestName[5]="Шестой";
                bestName[6]="Седьмой";
                bestName[7]="Восьмой";
                bestName[8]="Девятый";
                bestName[9]="Десятый";
                break;
            case 2:
                bestName[0]="Mejor resultado";
                bestName[1]="Segundo";
                bestName[2]="Tercera";
                bestName[3]="Cuarto";
                bestName[4]="Quinto";
                bestName[5]="Seis";
                bestName[6]="Septimo";
                bestName[7]="Octavo";
                bestName[8]="Nona";
                bestName[9]="Decima";
                break;

        }
    }

    /**
     * There is no bounds check. pos must be 0..9, and since it is a signed byte, -1 throws. The
     * ranks 1..9 returned by addScoreGame fit here; the top rank is returned as 100, not 0.
     */
    public void addName(String name, byte pos){
        bestName[pos]=name;
    }

    /**
     * Compares against ranks from the top and inserts at the first one the score strictly beats.
     * Every lower entry shifts down one and the old tenth is dropped, so a tie ranks below the
     * existing score. Example: with best 50, 40, 30, ... a score of 35 fails 50 and 40 and beats
     * 30. Entries 30 and below move to slots 3..9, best[2] becomes 35 and bestName[2] becomes
     * "name", and 2 is returned.
     */
    public byte addScoreGame(long score) {

        // A new best returns 100 rather than its index 0.
        if (score > best[0]) {
            best[9] = best[8];      best[8] = best[7];      best[7] = best[6];      best[6] = best[5];      best[5] = best[4];
            best[4] = best[3];      best[3] = best[2];      best[2] = best[1];      best[1] = best[0];      best[0] = score;

            bestName[9] = bestName[8];      bestName[8] = bestName[7];      bestName[7] = bestName[6];      bestName[6] = bestName[5];      bestName[5] = bestName[4];
            bestName[4] = bestName[3];      bestName[3] = bestName[2];      bestName[2] = bestName[1];      bestName[1] = bestName[0];      bestName[0] = "name";

            return  100;
        }else{
            if (score > best[1]) {
                best[9] = best[8];      best[8] = best[7];      best[7] = best[6];      best[6] = best[5];      best[5] = best[4];
                best[4] = best[3];      best[3] = best[2];      best[2] = best[1];      best[1] = score;

                bestName[9] = bestName[8];      bestName[8] = bestName[7];      bestName[7] = bestName[6];      bestName[6] = bestName[5];      bestName[5] = bestName[4];
                bestName[4] = bestName[3];      bestName[3] = bestName[2];      bestName[2] = bestName[1];      bestName[1] = "name";

                return  1;
            }else{
                if (score > best[2]) {
                    best[9] = best[8];      best[8] = best[7];      best[7] = best[6];      best[6] = best[5];      best[5] = best[4];
                    best[4] = best[3];      best[3] = best[2];      best[2] = score;

                    bestName[9] = bestName[8];      bestName[8] = bestName[7];      bestName[7] = bestName[6];      bestName[6] = bestName[5];      bestName[5] = bestName[4];
                    bestName[4] = bestName[3];      bestName[3] = bestName[2];      bestName[2] = "name";

                    return  2;
                }else{
                    if (score > best[3]) {
                        best[9] = best[8];      best[8] = best[7];      best[7] = best[6];      best[6] = best[5];      best[5] = best[4];
                        best[4] = best[3];      best[3] = score;

                        bestName[9] = bestName[8];      bestName[8] = bestName[7];      bestName[7] = bestName[6];      bestName[6] = bestName[5];      bestName[5] = bestName[4];
                        bestName[4] = bestName[3];      bestName[3] = "name";

                        return  3;
                    }else{
                        if (score > best[4]) {
                            best[9] = best[8];      best[8] = best[7];      best[7] = best[6];      best[6] = best[5];      best[5] = best[4];         best[4] = score;

                            bestName[9] = bestName[8];      bestName[8] = bestName[7];      bestName[7] = bestName[6];      bestName[6] = bestName[5];      bestName[5] = bestName[4];
                            bestName[4] = "name";

                            return  4;
                        }else{
                            if (score > best[5]) {
                                best[9] = best[8];      best[8] = best[7];      best[7] = best[6];      best[6] = best[5];      best[5] = score;

                                bestName[9] = bestName[8];      bestName[8] = bestName[7];      bestName[7] = bestName[6];      bestName[6] = bestName[5];      bestName[5] = "name";

                                return  5;
                            }else{
                                if (score > best[6]) {
                                    best[9] = best[8];      best[8] = best[7];      best[7] = best[6];      best[6] = score;

                                    bestName[9] = bestName[8];      bestName[8] = bestName[7];      bestName[7] = bestName[6];      bestName[6] = "name";

                                    return  6;
                                }else{
                                    if (score > best[7]) {
                                        best[9] = best[8];      best[8] = best[7];      best[7] = score;

                                        bestName[9] = bestName[8];      bestName[8] = bestName[7];      bestName[7] = "name";

                                        return  7;
                                    }else{
                                        if (score > best[8]) {
                                            best[9] = best[8];      best[8] = score;

                                            bestName[9] = bestName[8];      bestName[8] = "name";

                                            return  8;
                                        }else{
                                            // A score not above best[9], including 0 on a freshly
                                            // cleared table, leaves both arrays untouched and
                                            // returns -1.
                                            if (score > best[9]) {
                                                best[9] = score;

                                                bestName[9] = "name";

                                                return  9;
                                            }else{
                                                return -1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
