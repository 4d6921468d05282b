/*
 * Validates two directory arguments, prunes the first against the second with Cleaner, then prints
 * the deletion count, which also counts removed directories.
 */
package com.renlara.preparediff;

import java.io.File;

public final class Main
{
	public static void main(String[] args)
	{
		if (args.length != 2)
		{
			System.out.println("java -jar PrepareDiff.jar <clear_directory> <check_directory>");
			return;
		}

		File folderClear = new File(args[0]);
		File folderCheck = new File(args[1]);

		// Both paths are checked first because Cleaner.clear silently does nothing when either is
		// not a directory.
		for (File file : new File[] { folderClear, folderCheck })
			if (!file.isDirectory())
			{
				System.out.println(file.getAbsolutePath() + " is not directory!");
				return;
			}

		Cleaner cleaner = new Cleaner();
		cleaner.clear(folderClear, folderCheck);
		System.out.println(cleaner.getFilesDeleted() + " files deleted");
	}
}
