/*
 * Adds nothing to linesSettings; every field and method is inherited.
 */
package com.pelsavik.gamesblocks.icicles2;

import com.pelsavik.gamesblocks.lines.linesSettings;

public class icicles2Settings extends linesSettings {
}
