/* Small working replacement for the RankPlat SDK, which can't be had here: keeps the save text in a file on external storage. */
package com.rank_plat.util;

import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SaveStorageUtil implements SaveDataUtil {
	private final String dir;
	private final String file;

	public SaveStorageUtil(String dir, String file) {
		this.dir = dir;
		this.file = file;
	}

	/** Resolved on each use, as the external storage directory may not be known when this is built. */
	private File saveFile() {
		return new File(new File(Environment.getExternalStorageDirectory(), dir), file);
	}

	@Override
	public String read() throws IOException {
		File saveFile = saveFile();
		if (!saveFile.exists()) {
			return "";
		}
		byte[] data = new byte[(int) saveFile.length()];
		try (DataInputStream in = new DataInputStream(new FileInputStream(saveFile))) {
			in.readFully(data);
		}
		return new String(data, "UTF-8");
	}

	@Override
	public void write(String data) throws IOException {
		File saveFile = saveFile();
		saveFile.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(saveFile)) {
			out.write(data.getBytes("UTF-8"));
		}
	}
}
