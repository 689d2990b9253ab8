package com.pelsavik.gamesblocks;

import org.junit.Test;

/** The app's start here: `mvn test -Dtest=Start` runs AndroidLauncher and prints the shown screen. */
public class Start extends Driver {
	@Test
	public void run() {
		frames(30);
		System.out.println("Shown screen: " + screen().getClass().getSimpleName());
	}
}
