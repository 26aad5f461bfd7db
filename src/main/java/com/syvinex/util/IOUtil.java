package com.syvinex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写 Reading assets and writing images.
 */
public class IOUtil {

	/**
	 * The asset's whole text, or null when it cannot be read.
	 */
	public static String readStringFromAssets(Context context, String path) {
		try (InputStream in = context.getAssets().open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Writes the bitmap as a JPEG to <external storage>/folder/fileName, making the folder when needed.
	 */
	public static void saveImageToSD(Bitmap bitmap, String folder, String fileName) throws IOException {
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("Cannot make " + dir);
		}
		try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
				throw new IOException("Cannot write " + fileName);
			}
		}
	}
}
