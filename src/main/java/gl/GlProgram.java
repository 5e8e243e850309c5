package gl;

/**
 * A linked GL program; release forgets it once it is deleted.
 */
public class GlProgram {
    public boolean initialized;
    public int programId;

    public void release() {
        programId = 0;
    }
}
