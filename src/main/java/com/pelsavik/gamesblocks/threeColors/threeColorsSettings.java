/*
 * Keeps the three-colour top-ten table as two parallel arrays, scores in best and names in
 * bestName, ordered from the highest score at index 0 downward. clear fills the table with zeros
 * and language-dependent default labels. addScoreGame inserts a score at its rank by pushing lower
 * entries down one place and dropping the last one. addName then replaces the placeholder name at
 * a given index.
 */
package com.pelsavik.gamesblocks.threeColors;

public class threeColorsSettings {
    /**
     * Sets the array size, but clear and addScoreGame address indexes 0 to 9 directly, so both
     * assume count is 10.
     */
    public int count = 10;
    public long[] best;
    public String[] bestName;

    /**
     * Scores start at 0, and names start as null until clear or addName fills them.
     */
    public threeColorsSettings() {
        best = new long[count];
        bestName = new String[count];
    }

    // clear results
    public void clear(byte lng) {
        for (int i = 0; i < count; i++) {
            best[i] = 0;
        }
        // For an lng other than 0, 1 or 2, only the scores are zeroed and the names keep their
        // current values.
        switch (lng) {
            case 0: {
                // Eng
                bestName[0]= "Best result";
                bestName[1]= "Second";
                bestName[2]= "Third";
                bestName[3]= "Fourth";
                bestName[4]= "Fifth";
                bestName[5]= "Sixth";
                bestName[6]= "Seventh";
                bestName[7]= "Eighth";
                bestName[8]= "Ninth";
                bestName[9]= "Tenth";
                break;
            }

            case 1: {
                // Rus
                bestName[0] = "Лучший результат";
                bestName[1] = "Второй";
                bestName[2] = "Третий";
                bestName[3] = "Четвертый";
                bestName[4] = "Пятый";
                bestName[5] = "Шестой";
                bestName[6] = "Седьмой";
                bestName[7] = "Восьмой";
                bestName[8] = "Девятый";
                bestName[9] = "Десятый";
                break;
            }

            case 2: {
                // Esp
                bestName[0] = "Mejor resultado";
                bestName[1] = "Segundo";
                bestName[2] = "Tercera";
                bestName[3] = "Cuarto";
                bestName[4] = "Quinto";
                bestName[5] = "Seis";
                bestName[6] = "Septimo";
                bestName[7] = "Octavo";
                bestName[8] = "Nona";
                bestName[9] = "Decima";
                break;
            }
        }
    }

    /**
     * Writes the name straight into the slot. An index outside 0 to 9, including the 100 that
     * addScoreGame returns for first place, throws ArrayIndexOutOfBoundsException.
     */
    public void addName(String nName, byte nPosition) {
        bestName[nPosition] = nName;
    }

    /**
     * Finds the first slot whose score is strictly lower than the new one and moves that slot and
     * all below it down one step, losing the old tenth entry. It stores the score with the
     * placeholder "name" and returns the slot index, except that first place returns 100 instead
     * of 0. A score equal to an existing one goes below it, and a score not above best[9] changes
     * nothing and returns -1. Example: with best starting 500, 300, 200, a score of 250 fails
     * against 500 and 300, beats 200, takes index 2, pushes 200 to index 3 and returns 2.
     */
    public byte addScoreGame(long score) {
        if (score > best[0]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = best[4];
            best[4] = best[3];
            best[3] = best[2];
            best[2] = best[1];
            best[1] = best[0];
            best[0] = score;

            // Names shift in step with the scores, so each name stays beside its own score.
            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = bestName[4];
            bestName[4] = bestName[3];
            bestName[3] = bestName[2];
            bestName[2] = bestName[1];
            bestName[1] = bestName[0];
            bestName[0] = "name";
            return 100;
        } else if (score > best[1]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = best[4];
            best[4] = best[3];
            best[3] = best[2];
            best[2] = best[1];
            best[1] = score;

            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = bestName[4];
            bestName[4] = bestName[3];
            bestName[3] = bestName[2];
            bestName[2] = bestName[1];
            bestName[1] = "name";
            return 1;
        } else if (score > best[2]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = best[4];
            best[4] = best[3];
            best[3] = best[2];
            best[2] = score;

            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = bestName[4];
            bestName[4] = bestName[3];
            bestName[3] = bestName[2];
            bestName[2] = "name";
            return 2;
        } else if (score > best[3]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = best[4];
            best[4] = best[3];
            best[3] = score;

            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = bestName[4];
            bestName[4] = bestName[3];
            bestName[3] = "name";
            return 3;
        } else if (score > best[4]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = best[4];
            best[4] = score;

            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = bestName[4];
            bestName[4] = "name";
            return 4;
        } else if (score > best[5]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = best[5];
            best[5] = score;

            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = bestName[5];
            bestName[5] = "name";
            return 5;
        } else if (score > best[6]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = best[6];
            best[6] = score;

            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = bestName[6];
            bestName[6] = "name";
            return 6;
        } else if (score > best[7]) {
            best[9] = best[8];
            best[8] = best[7];
            best[7] = score;
            bestName[9] = bestName[8];
            bestName[8] = bestName[7];
            bestName[7] = "name";
            return 7;
        } else if (score > best[8]) {
            best[9] = best[8];
            best[8] = score;
            bestName[9] = bestName[8];
            bestName[8] = "name";
            return 8;
        } else if (score > best[9]) {
            best[9] = score;
            bestName[9] = "name";
            return 9;
        }
        return -1;
    };
}
