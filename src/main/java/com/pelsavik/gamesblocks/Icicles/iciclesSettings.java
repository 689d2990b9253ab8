package com.pelsavik.gamesblocks.Icicles;

public class iciclesSettings {
	public long best[] = new long[4];
	public long average[] = new long[4];
	public long games[] = new long[4];
	public byte gameMode;

	public void addCountGame(long score) {
	}

	public boolean addScoreGame(long score) {
		return false;
	}
}
