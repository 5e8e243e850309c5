package com.vungle.warren.utility;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * File helper (obfuscated name): f writes a serializable value to a file.
 */
public final class l_2 {
    private l_2() {
    }

    public static void f(Object file, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream((File) file))) {
            out.writeObject(value);
        } catch (IOException e) {
            Log.e("l", "cannot write " + file, e);
        }
    }
}
