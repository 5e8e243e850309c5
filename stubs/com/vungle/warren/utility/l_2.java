// Stand-in for an internal of the Vungle SDK (not served here): its file utility (obfuscated name).
package com.vungle.warren.utility;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * f writes an object to a file by Java serialization; c deletes a file or folder with its content.
 */
public final class l_2 {
    private l_2() {
    }

    public static void f(File file, Serializable object) {
        if (file.exists()) {
            c(file);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            Log.e("FileUtility", "Cannot write " + file, e);
        }
    }

    public static void c(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                c(child);
            }
        }
        file.delete();
    }
}
