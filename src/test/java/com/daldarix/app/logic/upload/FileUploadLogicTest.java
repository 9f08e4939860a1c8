/*
 * Checks that the upload logic's photo upload returns a URL on the test backend that serves back
 * the uploaded bytes exactly. It also checks that a path that cannot be read ends with a null
 * value and error code -1 in the caller's Result.
 */
package com.daldarix.app.logic.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldarix.app.TestSupport;
import com.daldarix.app.logic.LogicFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

public class FileUploadLogicTest extends TestSupport {

    @Test
    public void aPhotoComesBackAsAUrlServingTheSameBytes() throws Exception {
        byte[] bytes = new byte[50000];
        // Seed 7 makes the 50000 random bytes the same on every run.
        new Random(7).nextBytes(bytes);
        File photo = File.createTempFile("logo", ".jpg");
        Files.write(photo.toPath(), bytes);

        Result<String> url = new Result<>();
        LogicFactory.getFileUploadLogic(RuntimeEnvironment.getApplication()).uploadPhoto(photo.getPath(), url);
        assertNull(url.await().errorMessage);
        assertTrue(url.value, url.value.startsWith(backend().getBaseUrl()));

        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(url.value).openStream()) {
            // The bytes array is reused as the read buffer, which is fine because the comparison
            // below reads the expected content from the file again.
            for (int n; (n = in.read(bytes)) > 0; ) {
                served.write(bytes, 0, n);
            }
        }
        assertArrayEquals(Files.readAllBytes(photo.toPath()), served.toByteArray());
    }

    @Test
    public void anUnreadableFileEndsInTheCallersError() throws Exception {
        Result<String> url = new Result<>();
        // The path does not exist, so the upload fails before any request and reports to the
        // caller.
        LogicFactory.getFileUploadLogic(RuntimeEnvironment.getApplication()).uploadPhoto("/no/such/photo.jpg", url);
        url.await();
        assertNull(url.value);
        assertEquals(-1, url.errorCode);
    }
}
