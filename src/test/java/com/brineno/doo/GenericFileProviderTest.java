/*
 * Checks that GenericFileProvider, under the authority com.brineno.doo.provider, turns a file in
 * external storage into a content URI and serves its type and bytes through the ContentResolver.
 */
package com.brineno.doo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The provider registered in the manifest serves a file as a content:// URI.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericFileProviderTest {

    @Test
    public void servesExternalFileAsContentUri() throws Exception {
        // Creating the provider registers it with Robolectric, so the ContentResolver calls below
        // reach it.
        Robolectric.buildContentProvider(GenericFileProvider.class).create();
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(Environment.getExternalStorageDirectory(), "shared/note.txt");
        file.getParentFile().mkdirs();
        byte[] bytes = "shared by Doo".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }

        Uri uri = FileProvider.getUriForFile(context, "com.brineno.doo.provider", file);

        // The URI is the authority, then the path name external_files for the external storage
        // root, then the file's path under that root.
        assertEquals("content://com.brineno.doo.provider/external_files/shared/note.txt", uri.toString());
        ContentResolver resolver = context.getContentResolver();
        // The type comes from the .txt extension.
        assertEquals("text/plain", resolver.getType(uri));
        try (InputStream in = resolver.openInputStream(uri)) {
            // Reading back the same bytes shows that the URI maps to the file written above.
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
