/*
 * Loads every game's settings and high-score tables from the libGDX preferences store named
 * "Settings" when the object is constructed, and writes them back when saveSettings is called.
 * loadSettings runs from the constructor and fills the public fields and the per-game settings
 * objects. Where the store gives back zeros or empty strings, it seeds default values.
 * saveSettings writes the same keys with the same value types and then flushes. Both methods share
 * the prefs handle that loadSettings opens, so saving relies on loading having run first.
 */
package com.pelsavik.gamesblocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.pelsavik.gamesblocks.Icicles.iciclesSettings;
import com.pelsavik.gamesblocks.coloredBlocks.coloredBlocksSettings;
import com.pelsavik.gamesblocks.icicles2.icicles2Settings;
import com.pelsavik.gamesblocks.lines.linesSettings;
import com.pelsavik.gamesblocks.threeColors.threeColorsSettings;

// Класс для сохранения в файл всех настроек игр
public class SettingsGames {
	public byte lng; // по умолчанию язык английский
	public byte typeBlock = 0; // тип блока
	public int activeItem; // активный item в цветных блоках	
	/**
	 * Stored inverted: the key "sound" holds !sound, so a missing key (read as false) turns into
	 * sound on.
	 */
	public boolean sound; // вкл/откл звуки
	public linesSettings lines; // структура с рекордами
	public threeColorsSettings threeColors; // структура с рекордами
	public coloredBlocksSettings coloredBlocks; // структура с настройками игры
	public iciclesSettings icicl; // структура с рекордами. Сосульки
	public icicles2Settings icicl2; // структура с рекордами. Сосульки набор
	
	/**
	 * Hint count, seeded on first run from the unlocked colored-block levels and persisted under
	 * "prompt".
	 */
	public int prompt;
	/**
	 * Zero only when no "flag" key has been stored yet; loadSettings then sets it to 1 and
	 * saveSettings writes it, so the prompt seeding below happens once.
	 */
	private int flag;
	
	/**
	 * Opened in loadSettings and reused by saveSettings; it stays null until loadSettings has run.
	 */
	Preferences prefs;

	/**
	 * Loading happens on construction, so Gdx.app must already be available when this object is
	 * created.
	 */
	public SettingsGames() {
		loadSettings();
	}
	
	// Загрузка настроек игры
	void loadSettings() {
		// Missing keys come back from the getters below as 0, false or an empty string, and the
		// first-run checks in this method test for exactly those values.
		prefs = Gdx.app.getPreferences("Settings");
		
		// The byte cast keeps only the low 8 bits of the stored int. lng picks the language of the
		// default score names below, where only 0, 1 and 2 are handled.
		lng = (byte)prefs.getInteger("lng");
		typeBlock = (byte)prefs.getInteger("typeBlock");
		activeItem = prefs.getInteger("activeItem");				
		sound = prefs.getBoolean("sound");
		sound = !sound;		//  при первом запуске =false, меняем на true и будет включен звук
		
		// Lines
		lines = new linesSettings();		
		// Ten slots, indexes 0 to 9, are read by fixed keys, so lines.best must hold at least ten
		// entries.
		lines.best[0] = prefs.getLong("lines.best[0]");
		lines.best[1] = prefs.getLong("lines.best[1]");
		lines.best[2] = prefs.getLong("lines.best[2]");
		lines.best[3] = prefs.getLong("lines.best[3]");
		lines.best[4] = prefs.getLong("lines.best[4]");
		lines.best[5] = prefs.getLong("lines.best[5]");
		lines.best[6] = prefs.getLong("lines.best[6]");
		lines.best[7] = prefs.getLong("lines.best[7]");
		lines.best[8] = prefs.getLong("lines.best[8]");
		lines.best[9] = prefs.getLong("lines.best[9]");
		// A zero top score marks an empty table, as on first launch, and lets lines.clear reset it
		// for the current language before the names are read.
		if (lines.best[0] == 0) lines.clear(lng);		

		// Names are read after clear, so the stored names replace whatever clear left in bestName;
		// on first launch they come back as empty strings.
		lines.bestName[0] = prefs.getString("lines.bestName[0]");
		lines.bestName[1] = prefs.getString("lines.bestName[1]");
		lines.bestName[2] = prefs.getString("lines.bestName[2]");
		lines.bestName[3] = prefs.getString("lines.bestName[3]");
		lines.bestName[4] = prefs.getString("lines.bestName[4]");
		lines.bestName[5] = prefs.getString("lines.bestName[5]");
		lines.bestName[6] = prefs.getString("lines.bestName[6]");
		lines.bestName[7] = prefs.getString("lines.bestName[7]");
		lines.bestName[8] = prefs.getString("lines.bestName[8]");
		lines.bestName[9] = prefs.getString("lines.bestName[9]");
		
		// если нет записей, то создаем их
		int result = 0;
		// Sums the name lengths over the first lines.count entries. A total of 0 means every name
		// is empty, while a single stored name such as one of length 6 makes the total 6 and
		// blocks the defaults.
		for (int i = 0; i < lines.count; i++) result += lines.bestName[i].length();
		if (result == 0) {
			// Only lng 0, 1 and 2 have default names; any other value matches no case and leaves
			// the empty names in place.
			switch (lng) {
			case 0:
				lines.bestName[0] = "Best result";
				lines.bestName[1] = "Second";
				lines.bestName[2] = "Third";
				lines.bestName[3] = "Fourth";
				lines.bestName[4] = "Fifth";
				lines.bestName[5] = "Sixth";
				lines.bestName[6] = "Seventh";
				lines.bestName[7] = "Eighth";
				lines.bestName[8] = "Ninth";
				lines.bestName[9] = "Tenth";
				break;
			case 1:
				lines.bestName[0] = "Лучший результат";
				lines.bestName[1] = "Второй";
				lines.bestName[2] = "Третий";
				lines.bestName[3] = "Четвертый";
				lines.bestName[4] = "Пятый";
				lines.bestName[5] = "Шестой";
				lines.bestName[6] = "Седьмой";
				lines.bestName[7] = "Восьмой";
				lines.bestName[8] = "Девятый";
				lines.bestName[9] = "Десятый";
				break;
			case 2:
				lines.bestName[0] = "Mejor resultado";
				lines.bestName[1] = "Segundo";
				lines.bestName[2] = "Tercera";
				lines.bestName[3] = "Cuarto";
				lines.bestName[4] = "Quinto";
				lines.bestName[5] = "Seis";
				lines.bestName[6] = "Septimo";
				lines.bestName[7] = "Octavo";
				lines.bestName[8] = "Nona";
				lines.bestName[9] = "Decima";
				break;
			}
		}
		
		// threeColors
		threeColors = new threeColorsSettings();		
		// Same load pattern as lines: ten scores, a reset through clear when the first score is
		// zero, then ten names with language defaults if all of them are empty.
		threeColors.best[0] = prefs.getLong("threeColors.best[0]");
		threeColors.best[1] = prefs.getLong("threeColors.best[1]");
		threeColors.best[2] = prefs.getLong("threeColors.best[2]");
		threeColors.best[3] = prefs.getLong("threeColors.best[3]");
		threeColors.best[4] = prefs.getLong("threeColors.best[4]");
		threeColors.best[5] = prefs.getLong("threeColors.best[5]");
		threeColors.best[6] = prefs.getLong("threeColors.best[6]");
		threeColors.best[7] = prefs.getLong("threeColors.best[7]");
		threeColors.best[8] = prefs.getLong("threeColors.best[8]");
		threeColors.best[9] = prefs.getLong("threeColors.best[9]");
		if (threeColors.best[0] == 0) threeColors.clear(lng); 
		
		threeColors.bestName[0] = prefs.getString("threeColors.bestName[0]");
		threeColors.bestName[1] = prefs.getString("threeColors.bestName[1]");
		threeColors.bestName[2] = prefs.getString("threeColors.bestName[2]");
		threeColors.bestName[3] = prefs.getString("threeColors.bestName[3]");
		threeColors.bestName[4] = prefs.getString("threeColors.bestName[4]");
		threeColors.bestName[5] = prefs.getString("threeColors.bestName[5]");
		threeColors.bestName[6] = prefs.getString("threeColors.bestName[6]");
		threeColors.bestName[7] = prefs.getString("threeColors.bestName[7]");
		threeColors.bestName[8] = prefs.getString("threeColors.bestName[8]");
		threeColors.bestName[9] = prefs.getString("threeColors.bestName[9]");

		// если нет записей, то создаем их
		result = 0;
		for (int i = 0; i < threeColors.count; i++) result += threeColors.bestName[i].length();
		if (result == 0) {
			switch (lng) {
			case 0:
				threeColors.bestName[0] = "Best result";
				threeColors.bestName[1] = "Second";
				threeColors.bestName[2] = "Third";
				threeColors.bestName[3] = "Fourth";
				threeColors.bestName[4] = "Fifth";
				threeColors.bestName[5] = "Sixth";
				threeColors.bestName[6] = "Seventh";
				threeColors.bestName[7] = "Eighth";
				threeColors.bestName[8] = "Ninth";
				threeColors.bestName[9] = "Tenth";
				break;
			case 1:
				threeColors.bestName[0] = "Лучший результат";
				threeColors.bestName[1] = "Второй";
				threeColors.bestName[2] = "Третий";
				threeColors.bestName[3] = "Четвертый";
				threeColors.bestName[4] = "Пятый";
				threeColors.bestName[5] = "Шестой";
				threeColors.bestName[6] = "Седьмой";
				threeColors.bestName[7] = "Восьмой";
				threeColors.bestName[8] = "Девятый";
				threeColors.bestName[9] = "Десятый";
				break;
			case 2:
				threeColors.bestName[0] = "Mejor resultado";
				threeColors.bestName[1] = "Segundo";
				threeColors.bestName[2] = "Tercera";
				threeColors.bestName[3] = "Cuarto";
				threeColors.bestName[4] = "Quinto";
				threeColors.bestName[5] = "Seis";
				threeColors.bestName[6] = "Septimo";
				threeColors.bestName[7] = "Octavo";
				threeColors.bestName[8] = "Nona";
				threeColors.bestName[9] = "Decima";
				break;
			}
		}
		
		// coloredBlocks
		coloredBlocks = new coloredBlocksSettings();
		// One unlock flag per level, keyed by index as "coloredBlocks.onlock[i]"; missing keys
		// read as false, meaning locked.
		for (int i = 0; i < coloredBlocks.count; i++) {
			coloredBlocks.onlock[i] = prefs.getBoolean("coloredBlocks.onlock[" + Integer.toString(i) + "]");
		}
		// Entry 0 is forced unlocked after the loop, so it is open even on first launch, whatever
		// was stored.
		coloredBlocks.onlock[0] = true;
		
		coloredBlocks.index = prefs.getInteger("coloredBlocksIndex");
		// A stored index of 0, which is also the missing-key value, is moved to 1, so index never
		// leaves loading as 0.
		if (coloredBlocks.index == 0) coloredBlocks.index++;
		
		flag = prefs.getInteger("flag");
		prompt = prefs.getInteger("prompt");
		// flag == 0 новая игра
		if (flag == 0) {  
			// Runs only when no flag was saved, and overwrites the prompt just read. prompt starts
			// at 5 and gains one for each multiple of 5 reached while walking consecutive unlocked
			// entries from 1. Example: onlock[1..7] true and onlock[8] false visits i = 1..7; only
			// i = 5 qualifies, so prompt = 6. With onlock[1] false the loop stops at once and
			// prompt stays 5.
			flag = 1; 
			prompt = 5;
			int i = 1;
			// Stops at the first locked entry or at count, so unlocked levels after a gap add no
			// hints.
			while (i < coloredBlocks.count && coloredBlocks.onlock[i]) {
				if (i % 5 == 0) prompt++;
				i++;
			}
		}
		
		// icicles
		icicl = new iciclesSettings();
		// Four slots each for best, average and games. Unlike the ranked tables, this game gets no
		// reset call and no default names when its values are zero.
		icicl.best[0] = prefs.getLong("icicl.best[0]");
		icicl.best[1] = prefs.getLong("icicl.best[1]");
		icicl.best[2] = prefs.getLong("icicl.best[2]");
		icicl.best[3] = prefs.getLong("icicl.best[3]");
		
		icicl.average[0] = prefs.getLong("icicl.average[0]");
		icicl.average[1] = prefs.getLong("icicl.average[1]");
		icicl.average[2] = prefs.getLong("icicl.average[2]");
		icicl.average[3] = prefs.getLong("icicl.average[3]");
		
		icicl.games[0] = prefs.getLong("icicl.games[0]");
		icicl.games[1] = prefs.getLong("icicl.games[1]");
		icicl.games[2] = prefs.getLong("icicl.games[2]");
		icicl.games[3] = prefs.getLong("icicl.games[3]");
		
		// Stored as an int and narrowed back to byte.
		icicl.gameMode = (byte) prefs.getInteger("icicl.gameMode");
		
		// icicles2
		icicl2 = new icicles2Settings();
		// Ten ranked scores with names, handled the same way as lines and threeColors, including
		// the clear on a zero top score and the language defaults for all-empty names.
		icicl2.best[0] = prefs.getLong("icicl2.best[0]");
		icicl2.best[1] = prefs.getLong("icicl2.best[1]");
		icicl2.best[2] = prefs.getLong("icicl2.best[2]");
		icicl2.best[3] = prefs.getLong("icicl2.best[3]");
		icicl2.best[4] = prefs.getLong("icicl2.best[4]");
		icicl2.best[5] = prefs.getLong("icicl2.best[5]");
		icicl2.best[6] = prefs.getLong("icicl2.best[6]");
		icicl2.best[7] = prefs.getLong("icicl2.best[7]");
		icicl2.best[8] = prefs.getLong("icicl2.best[8]");
		icicl2.best[9] = prefs.getLong("icicl2.best[9]");
		if (icicl2.best[0] == 0) icicl2.clear(lng); 
		
		icicl2.bestName[0] = prefs.getString("icicl2.bestName[0]");
		icicl2.bestName[1] = prefs.getString("icicl2.bestName[1]");
		icicl2.bestName[2] = prefs.getString("icicl2.bestName[2]");
		icicl2.bestName[3] = prefs.getString("icicl2.bestName[3]");
		icicl2.bestName[4] = prefs.getString("icicl2.bestName[4]");
		icicl2.bestName[5] = prefs.getString("icicl2.bestName[5]");
		icicl2.bestName[6] = prefs.getString("icicl2.bestName[6]");
		icicl2.bestName[7] = prefs.getString("icicl2.bestName[7]");
		icicl2.bestName[8] = prefs.getString("icicl2.bestName[8]");
		icicl2.bestName[9] = prefs.getString("icicl2.bestName[9]");

		// если нет записей, то создаем их
		result = 0;
		for (int i = 0; i < icicl2.count; i++) result += icicl2.bestName[i].length();
		if (result == 0) {
			switch (lng) {
			case 0:
				icicl2.bestName[0] = "Best result";
				icicl2.bestName[1] = "Second";
				icicl2.bestName[2] = "Third";
				icicl2.bestName[3] = "Fourth";
				icicl2.bestName[4] = "Fifth";
				icicl2.bestName[5] = "Sixth";
				icicl2.bestName[6] = "Seventh";
				icicl2.bestName[7] = "Eighth";
				icicl2.bestName[8] = "Ninth";
				icicl2.bestName[9] = "Tenth";
				break;
			case 1:
				icicl2.bestName[0] = "Лучший результат";
				icicl2.bestName[1] = "Второй";
				icicl2.bestName[2] = "Третий";
				icicl2.bestName[3] = "Четвертый";
				icicl2.bestName[4] = "Пятый";
				icicl2.bestName[5] = "Шестой";
				icicl2.bestName[6] = "Седьмой";
				icicl2.bestName[7] = "Восьмой";
				icicl2.bestName[8] = "Девятый";
				icicl2.bestName[9] = "Десятый";
				break;
			case 2:
				icicl2.bestName[0] = "Mejor resultado";
				icicl2.bestName[1] = "Segundo";
				icicl2.bestName[2] = "Tercera";
				icicl2.bestName[3] = "Cuarto";
				icicl2.bestName[4] = "Quinto";
				icicl2.bestName[5] = "Seis";
				icicl2.bestName[6] = "Septimo";
				icicl2.bestName[7] = "Octavo";
				icicl2.bestName[8] = "Nona";
				icicl2.bestName[9] = "Decima";
				break;
			}
		}
	}
	
	// Сохранение настроек игры
	public void saveSettings() {
		// Call only after loadSettings, which the constructor does, because prefs is set there.
		// Keys and value types must match the reads in loadSettings; renaming a key on one side
		// loses that value on the next launch.
		prefs.putInteger("lng", lng);
		prefs.putInteger("typeBlock", typeBlock);
		prefs.putInteger("activeItem", activeItem);
		// Written inverted to match the read in loadSettings, so a save followed by a load leaves
		// sound unchanged.
		prefs.putBoolean("sound", !sound);
				
		// lines
		prefs.putLong("lines.best[0]", lines.best[0]);
		prefs.putLong("lines.best[1]", lines.best[1]);
		prefs.putLong("lines.best[2]", lines.best[2]);
		prefs.putLong("lines.best[3]", lines.best[3]);
		prefs.putLong("lines.best[4]", lines.best[4]);
		prefs.putLong("lines.best[5]", lines.best[5]);
		prefs.putLong("lines.best[6]", lines.best[6]);
		prefs.putLong("lines.best[7]", lines.best[7]);
		prefs.putLong("lines.best[8]", lines.best[8]);
		prefs.putLong("lines.best[9]", lines.best[9]);
		
		prefs.putString("lines.bestName[0]", lines.bestName[0]);
		prefs.putString("lines.bestName[1]", lines.bestName[1]);
		prefs.putString("lines.bestName[2]", lines.bestName[2]);
		prefs.putString("lines.bestName[3]", lines.bestName[3]);
		prefs.putString("lines.bestName[4]", lines.bestName[4]);
		prefs.putString("lines.bestName[5]", lines.bestName[5]);
		prefs.putString("lines.bestName[6]", lines.bestName[6]);
		prefs.putString("lines.bestName[7]", lines.bestName[7]);
		prefs.putString("lines.bestName[8]", lines.bestName[8]);
		prefs.putString("lines.bestName[9]", lines.bestName[9]);
		
		// threeColors 
		prefs.putLong("threeColors.best[0]", threeColors.best[0]);
		prefs.putLong("threeColors.best[1]", threeColors.best[1]);
		prefs.putLong("threeColors.best[2]", threeColors.best[2]);
		prefs.putLong("threeColors.best[3]", threeColors.best[3]);
		prefs.putLong("threeColors.best[4]", threeColors.best[4]);
		prefs.putLong("threeColors.best[5]", threeColors.best[5]);
		prefs.putLong("threeColors.best[6]", threeColors.best[6]); 
		prefs.putLong("threeColors.best[7]", threeColors.best[7]);
		prefs.putLong("threeColors.best[8]", threeColors.best[8]);
		prefs.putLong("threeColors.best[9]", threeColors.best[9]);
		
		prefs.putString("threeColors.bestName[0]", threeColors.bestName[0]);
		prefs.putString("threeColors.bestName[1]", threeColors.bestName[1]);
		prefs.putString("threeColors.bestName[2]", threeColors.bestName[2]);
		prefs.putString("threeColors.bestName[3]", threeColors.bestName[3]);
		prefs.putString("threeColors.bestName[4]", threeColors.bestName[4]);
		prefs.putString("threeColors.bestName[5]", threeColors.bestName[5]);
		prefs.putString("threeColors.bestName[6]", threeColors.bestName[6]); 
		prefs.putString("threeColors.bestName[7]", threeColors.bestName[7]);
		prefs.putString("threeColors.bestName[8]", threeColors.bestName[8]);
		prefs.putString("threeColors.bestName[9]", threeColors.bestName[9]);
		
		// coloredBlocks
		for (int i = 0; i < coloredBlocks.count; i++) {
			prefs.putBoolean("coloredBlocks.onlock[" + Integer.toString(i) + "]", coloredBlocks.onlock[i]);
		}
		prefs.putInteger("coloredBlocksIndex", coloredBlocks.index);
		
		// icicles
		prefs.putLong("icicl.best[0]", icicl.best[0]);
		prefs.putLong("icicl.best[1]", icicl.best[1]);
		prefs.putLong("icicl.best[2]", icicl.best[2]);
		prefs.putLong("icicl.best[3]", icicl.best[3]);
		
		prefs.putLong("icicl.average[0]", icicl.average[0]);
		prefs.putLong("icicl.average[1]", icicl.average[1]);
		prefs.putLong("icicl.average[2]", icicl.average[2]);
		prefs.putLong("icicl.average[3]", icicl.average[3]);
		
		prefs.putLong("icicl.games[0]", icicl.games[0]);
		prefs.putLong("icicl.games[1]", icicl.games[1]);
		prefs.putLong("icicl.games[2]", icicl.games[2]);
		prefs.putLong("icicl.games[3]", icicl.games[3]);
		prefs.putInteger("icicl.gameMode", icicl.gameMode);
		
		// icicles2 
		prefs.putLong("icicl2.best[0]", icicl2.best[0]);
		prefs.putLong("icicl2.best[1]", icicl2.best[1]);
		prefs.putLong("icicl2.best[2]", icicl2.best[2]);
		prefs.putLong("icicl2.best[3]", icicl2.best[3]);
		prefs.putLong("icicl2.best[4]", icicl2.best[4]);
		prefs.putLong("icicl2.best[5]", icicl2.best[5]);
		prefs.putLong("icicl2.best[6]", icicl2.best[6]);
		prefs.putLong("icicl2.best[7]", icicl2.best[7]);
		prefs.putLong("icicl2.best[8]", icicl2.best[8]);
		prefs.putLong("icicl2.best[9]", icicl2.best[9]);
		
		prefs.putString("icicl2.bestName[0]", icicl2.bestName[0]);
		prefs.putString("icicl2.bestName[1]", icicl2.bestName[1]);
		prefs.putString("icicl2.bestName[2]", icicl2.bestName[2]);
		prefs.putString("icicl2.bestName[3]", icicl2.bestName[3]);
		prefs.putString("icicl2.bestName[4]", icicl2.bestName[4]);
		prefs.putString("icicl2.bestName[5]", icicl2.bestName[5]);
		prefs.putString("icicl2.bestName[6]", icicl2.bestName[6]);
		prefs.putString("icicl2.bestName[7]", icicl2.bestName[7]);
		prefs.putString("icicl2.bestName[8]", icicl2.bestName[8]);
		prefs.putString("icicl2.bestName[9]", icicl2.bestName[9]);

		// flag is non-zero after any load, so once it is saved, the prompt seeding is skipped on
		// later launches and the stored prompt is used as is.
		prefs.putInteger("prompt", prompt);
		prefs.putInteger("flag", flag);
		// The put calls only stage values in the Preferences object; flush writes them to storage,
		// and without it the changes can be lost when the app exits.
		prefs.flush();
	}
}
