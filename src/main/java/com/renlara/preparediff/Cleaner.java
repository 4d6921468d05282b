package com.renlara.preparediff;

import java.io.File;
import java.nio.file.Files;

final class Cleaner
{
	private int filesDeleted;

	public int getFilesDeleted()
	{
		return this.filesDeleted;
	}

	// Deletes everything in folderClear that has no counterpart of the same name in folderCheck,
	// then removes folderClear itself if it ends up empty
	public void clear(File folderClear, File folderCheck)
	{
		if (folderClear.isDirectory() && folderCheck.isDirectory())
		{
			File[] filesClear = folderClear.listFiles();

			if (filesClear != null)
				for (File fileClear : filesClear)
				{
					File fileCheck = new File(folderCheck, fileClear.getName());

					if (fileCheck.exists())
						this.clear(fileClear, fileCheck);
					else
						this.delete(fileClear);
				}

			// Listed again after the deletions, so a folder emptied here is removed too,
			// folderClear itself included.
			String[] contents = folderClear.list();
			if (contents != null && contents.length == 0)
				this.delete(folderClear);
    	}
	}

	private void delete(File file)
    {
		// A symlinked directory is not descended, so only the link is deleted and its target's
		// contents stay.
		if (file.isDirectory() && !Files.isSymbolicLink(file.toPath()))
		{
			File[] files = file.listFiles();

			if (files != null)
				for (File f : files)
					this.delete(f);
		}

		if (file.delete())
			filesDeleted++;
    }
}
