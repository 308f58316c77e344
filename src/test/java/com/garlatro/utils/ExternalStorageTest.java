/*
 * Tests ExternalStorage's copy, move, delete and EXIF rotation on real files under the app's
 * external files directory. The test object is itself the ProgressCallback: each progress count is
 * appended to progress, and the cancelled flag is returned from isCancelled. The removed list is
 * handed to every call and collects the paths the storage code reports. Both lists keep growing
 * across all calls within one test, so assertions cover the sum of those calls.
 */
package com.garlatro.utils;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The rules of ExternalStorage's copy and move, delete and EXIF rotation, on plain files.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalStorageTest implements ProgressCallback {
	Context context;
	File dir;
	boolean cancelled;
	/**
	 * JUnit makes a fresh instance for each test, so both lists start empty in every test.
	 */
	final List<Integer> progress = new ArrayList<>();
	final List<String> removed = new ArrayList<>();

	public void onProgress(int count) {
		progress.add(count);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	@Before
	public void start() {
		context = RuntimeEnvironment.getApplication();
		// Every path the tests build is relative to this directory, so no test touches shared
		// storage.
		dir = context.getExternalFilesDir(null);
	}

	File write(String path, String text) throws IOException {
		File file = new File(dir, path);
		// Creating the parent folders lets a path such as Camera/a.png be written in one step.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()));
	}

	void copy(List<String> files, String to, boolean perAlbum, LinkedHashMap<String, String> map, boolean move) throws IOException {
		// The target is given as a full path string under dir, and the test's own removed list
		// receives the reported paths.
		ExternalStorage.copyFilesToDirectory(context, null, files, new File(dir, to).getPath(), this, perAlbum, map, move, removed);
	}

	@Test
	public void copyKeepsNamesUniqueAndMoveRemovesTheSource() throws IOException {
		File a = write("Camera/a.png", "new");
		write("out/a.png", "old");
		// out/a.png already exists, so the copy must not overwrite it and lands as a(1).png.
		copy(Arrays.asList(a.getPath()), "out", false, null, false);
		assertEquals("old", read(new File(dir, "out/a.png")));
		assertEquals("new", read(new File(dir, "out/a(1).png")));
		assertTrue(a.exists());
		assertTrue(removed.isEmpty());

		// a.png and a(1).png are both taken, so this move gets the next suffix, a(2).png.
		copy(Arrays.asList(a.getPath()), "out", false, null, true);
		assertEquals("new", read(new File(dir, "out/a(2).png")));
		assertFalse(a.exists());
		assertEquals(Arrays.asList(a.getPath()), removed);
		// Each call moved or copied one file and reported a count of 1, so the list holds one
		// entry per call.
		assertEquals(Arrays.asList(1, 1), progress);
	}

	@Test
	public void perAlbumSubfoldersAreUniqueAndReusedThroughTheMap() throws IOException {
		File a = write("Camera/a.png", "a"), b = write("Camera/b.png", "b"), c = write("Trips/c.png", "c");
		write("hidden/Camera/old.png", "old");
		LinkedHashMap<String, String> map = new LinkedHashMap<>();
		// In per-album mode each source folder gets its own subfolder; hidden/Camera already
		// exists, so Camera becomes Camera(1), while Trips has no clash.
		copy(Arrays.asList(a.getPath(), c.getPath()), "hidden", true, map, true);
		assertEquals("a", read(new File(dir, "hidden/Camera(1)/a.png")));
		assertEquals("c", read(new File(dir, "hidden/Trips/c.png")));
		assertEquals(new File(dir, "hidden/Camera(1)").getPath(), map.get(a.getParent()));

		// The same map is passed again, so b joins the Camera(1) chosen earlier rather than a new
		// Camera(2).
		copy(Arrays.asList(b.getPath()), "hidden", true, map, true);
		assertEquals("b", read(new File(dir, "hidden/Camera(1)/b.png")));
		assertFalse(a.exists() || b.exists() || c.exists());
	}

	@Test
	public void cancelCopiesNothingAndAFailedCopyIsCleanedUp() throws IOException {
		File a = write("Camera/a.png", "a");
		cancelled = true;
		// With cancellation already requested, even the target folder is never created and the
		// move leaves the source in place.
		copy(Arrays.asList(a.getPath()), "out", false, null, true);
		assertFalse(new File(dir, "out").exists());
		assertTrue(a.exists());

		cancelled = false;
		File missing = new File(dir, "Camera/gone.png");
		// A source that does not exist produces no target file and no progress. Its canonical
		// target path is still reported in removed.
		copy(Arrays.asList(missing.getPath()), "out", false, null, true);
		assertFalse(new File(dir, "out/gone.png").exists());
		assertEquals(Arrays.asList(new File(dir, "out/gone.png").getCanonicalPath()), removed);
		assertTrue(progress.isEmpty());
	}

	@Test
	public void deleteCountsDeletedAndAbsentFiles() throws IOException {
		File a = write("Camera/a.png", "a");
		List<String> files = Arrays.asList(a.getPath(), new File(dir, "gone.png").getPath());
		// An absent file counts as deleted: it is reported in removed, and the progress goes 1
		// then 2.
		ExternalStorage.deleteFiles(context, files, this, removed);
		assertFalse(a.exists());
		assertEquals(files, removed);
		assertEquals(Arrays.asList(1, 2), progress);
		try {
			// A null callback is rejected with IllegalArgumentException.
			ExternalStorage.deleteFiles(context, files, null, removed);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void exifRotationIsWrittenAndReadBack() throws IOException {
		File jpeg = new File(dir, "r.jpg");
		FileOutputStream out = new FileOutputStream(jpeg);
		// start of image, start of scan with one component, one byte of data, end of image
		out.write(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xDA, 0, 8, 1, 1, 0, 0, 0x3F, 0, 0x55, (byte) 0xFF, (byte) 0xD9 });
		out.close();
		assertEquals(0, ExternalStorage.getExifRotation(jpeg.getPath()));
		ExternalStorage.setExifRotation(jpeg.getPath(), 90);
		assertEquals(90, ExternalStorage.getExifRotation(jpeg.getPath()));
		ExternalStorage.setExifRotation(jpeg.getPath(), 270);
		assertEquals(270, ExternalStorage.getExifRotation(jpeg.getPath()));
		// 45 is not stored as a rotation, so reading the file back gives 0.
		ExternalStorage.setExifRotation(jpeg.getPath(), 45);
		assertEquals(0, ExternalStorage.getExifRotation(jpeg.getPath()));
		// A file that does not exist reads as rotation 0, not as an error.
		assertEquals(0, ExternalStorage.getExifRotation(new File(dir, "none.jpg").getPath()));
	}
}
