/* Small working replacement for the RankPlat SDK, which can't be had here: reads and writes the whole save text. */
package com.rank_plat.util;

import java.io.IOException;

public interface SaveDataUtil {
	/** Gives the saved text, or "" when nothing is saved yet. */
	String read() throws IOException;

	void write(String data) throws IOException;
}
