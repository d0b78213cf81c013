package com.rensalia.funs;

import android.os.Environment;

import java.io.File;

public class FileFuns {

	public static boolean renameFile(String from, String to) {
		return new File(from).renameTo(new File(to));
	}

	// true when the external storage is mounted and writable
	public static boolean isPresent() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isExistingFile(String path) {
		return new File(path).exists();
	}
}
