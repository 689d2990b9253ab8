package com.pelsavik.gamesblocks.coloredBlocks;

import java.util.ArrayList;

public class answers {
	public void getAnswer(ArrayList<myPoint> list, int stage, int item) {
	}
}
