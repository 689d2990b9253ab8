package com.pelsavik.gamesblocks.Icicles;

/**
 * Bricks results for each of the four game modes (index = gameMode 0..3): best score, average
 * score and number of finished games, plus the mode chosen in iciclesScreenSettings.
 */
public class iciclesSettings {
    public long best[] = new long[4];
    public long average[] = new long[4];
    public long games[] = new long[4];
    public byte gameMode;

    // Counts a finished game of the current mode and updates its average.
    public void addCountGame(long score) {
        games[gameMode]++;
        // The average is kept whole: the old total (average times the old count) plus the new
        // score, divided by the new count. Averages 10 over 2 games and a score of 40 give 20.
        average[gameMode] = (average[gameMode] * (games[gameMode] - 1) + score) / games[gameMode];
    }

    // Returns true, and stores the score, when it beats the best of the current mode.
    public boolean addScoreGame(long score) {
        if (score > best[gameMode]) {
            best[gameMode] = score;
            return true;
        }
        return false;
    }
}
