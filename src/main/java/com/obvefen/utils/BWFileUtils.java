/*
 * Static file helpers over java.io.File and StatFs: creating a directory or an empty file,
 * removing files, checking existence, renaming, and measuring free space under a path.
 */
package com.obvefen.utils;

import android.os.StatFs;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

public class BWFileUtils {

	/**
	 * Returns true only when it made the directory on this call, and false for a directory that
	 * already exists. A plain file at that path is deleted and replaced by a directory, and a
	 * failed create throws RuntimeException.
	 */
	public static boolean createGameDirectory(String gamePath) {

		boolean created = false;
		File gameDir = new File(gamePath);

		if (!gameDir.exists()) {

			created = gameDir.mkdirs();
			if (!created) {
				throw new RuntimeException("Could not create dir: " + gameDir.getAbsolutePath());
			}
		}

		if (!gameDir.isDirectory()) {

			gameDir.delete();
			created = gameDir.mkdirs();
			if (!created) {
				throw new RuntimeException("Could not create dir: " + gameDir.getAbsolutePath());
			}
		}

		return created;
	}

	public static boolean createFile(String fileName) throws IOException {

		boolean created = false;

		File ofile = new File(fileName);
		if (!ofile.exists()) {

			// An existing file returns false without an exception; only a failed createNewFile
			// throws.
			created = ofile.createNewFile();
			if (!created) {
				throw new RuntimeException("Could not create file: " + fileName);
			}
		} else {
			BWLogger.info("dst file exists: " + fileName);
		}

		return created;
	}

	public static long getAvailableMemorySize(String path) {

		StatFs stat = new StatFs(path);

		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();

		// Both factors are long, so 1000 available blocks of 4096 bytes give 4,096,000 bytes with
		// no int overflow.
		return availableBlocks * blockSize;
	}

	public static boolean deleteFile(String pathToFile) {

		return new File(pathToFile).delete();
	}

	public static void deleteGameResource(String path) {

		File gameResPath = new File(path);
		if (gameResPath.exists()) {

			File[] files = gameResPath.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String filename) {
					// Entries whose names end in ".save" are kept, so "slot1.save" stays while
					// "slot1.dat" is deleted; the listing covers only the top level.
					return !(filename.endsWith(".save"));
				}
			});

			for (int i = 0; i < files.length; i++) {
				files[i].delete();
			}

		}
	}

	public static boolean existsFile(String pathToFile) {

		return new File(pathToFile).exists();
	}

	public static boolean renameFile(String src, String dst) {

		boolean ok = false;

		// A null path returns false instead of throwing.
		if (src == null || dst == null) {
			return ok;
		}

		File fsrc = new File(src);
		File fdst = new File(dst);

		ok = fsrc.renameTo(fdst);

		return ok;
	}
}
