package w4;

import java.util.concurrent.CopyOnWriteArrayList;

import c4.l_2;
import z3.u_2;

/**
 * Composite media source of the ExoPlayer copy (obfuscated name): c and d dispatch its media and DRM
 * events to the listeners added to them.
 */
public abstract class f_2 {
    public final u_2 c = new u_2(new CopyOnWriteArrayList(), 0, null);
    public final l_2 d = new l_2(new CopyOnWriteArrayList(), 0, null);
}
