/*
 * Tests Main by building small trees of empty files in a JUnit temporary folder, calling Main.main
 * with standard output captured, and checking both the printed message and the sorted listing of
 * what remains. make builds the tree, run captures the output, and tree reads back the result.
 */
package com.renlara.preparediff;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest
{
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private void make(String... paths) throws Exception
	{
		for (String path : paths)
		{
			File file = new File(temp.getRoot(), path);
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
	}

	private String run(String... args)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try
		{
			Main.main(args);
		}
		finally
		{
			// Restored in finally so that a throwing main never leaves later tests writing into
			// the buffer.
			System.setOut(out);
		}
		return buffer.toString().trim();
	}

	private String path(String name)
	{
		return new File(temp.getRoot(), name).getAbsolutePath();
	}

	private String tree() throws Exception
	{
		Path root = temp.getRoot().toPath();
		// skip(1) drops the root itself, and sorting keeps the expected string independent of walk
		// order.
		return Files.walk(root).skip(1).map(p -> root.relativize(p).toString()).sorted().collect(Collectors.joining(" "));
	}

	@Test
	public void deletesWhatHasNoCounterpart() throws Exception
	{
		make("clear/kept", "clear/extra", "clear/both/matched", "clear/both/only/file", "clear/lone/nested/file", "clear/emptied/gone",
			"check/kept", "check/both/matched", "check/emptied/other");
		Files.createSymbolicLink(Path.of(path("clear/link")), Path.of(path("check/both")));

		// Nine entries vanish: extra, both/only and its file, lone and its two levels, emptied and
		// gone, and link, so the count includes directories and links.
		assertEquals("9 files deleted", run(path("clear"), path("check")));
		assertEquals("check check/both check/both/matched check/emptied check/emptied/other check/kept clear clear/both clear/both/matched clear/kept", tree());
	}

	@Test
	public void deletesNothingOnWrongArguments() throws Exception
	{
		make("clear/extra", "check");

		assertEquals("java -jar PrepareDiff.jar <clear_directory> <check_directory>", run(path("clear")));
		// make created check as a plain file, so the directory check rejects it.
		assertEquals(path("check") + " is not directory!", run(path("clear"), path("check")));
		assertEquals("check clear clear/extra", tree());
	}
}
